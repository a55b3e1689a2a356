/*
 * The lesson is driven on libGDX's headless backend with Mockito mocks for GL, graphics, audio and
 * input, all set up once in a static block shared by every test. Tests call start, launch or play
 * to build MainGame, then move game time with step or until, which render the current screen frame
 * by frame and run posted runnables between frames. The current stage is found through the input
 * processor the game last set, and tap, drag, find and field act on it. Spoken words go through a
 * pipe installed as standard input, and event callbacks are collected in wrongs and scores.
 */
package com.elrotro;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import cn.ayogame.utils.BaseChapter;
import cn.ayogame.utils.BaseEvent;
import cn.ayogame.utils.BaseScreen;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.elrotro.l00rz001.MainGame;

import org.mockito.Answers;
import org.mockito.stubbing.Answer;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the lesson on libGDX's headless backend: GL is a mock that reports its shaders built,
 * music reports its end as soon as it is played, and what the learner says is written to the
 * standard input that the speech stand-in reads.
 */
public abstract class LessonTest {
    /**
     * Fixed frame length; every duration given to step and until is game time counted in these
     * frames.
     */
    protected static final float FRAME = 1 / 30f;
    /**
     * One headless application per JVM, shared by every test.
     */
    private static final HeadlessApplication APP;
    /**
     * Bytes written here come out of the piped stream installed as standard input.
     */
    private static final PipedOutputStream SAID = new PipedOutputStream();
    private static PipedInputStream heard;
    private static InputProcessor input;

    /**
     * Ids reported through onWrong, in order.
     */
    protected final List<String> wrongs = new ArrayList<>();
    /**
     * Scores as the game name, a space and the score, as in "game 3".
     */
    protected final List<String> scores = new ArrayList<>();
    protected MainGame game;

    static {
        try {
            heard = new PipedInputStream(SAID);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Standard input is replaced before any game code reads it.
        System.setIn(heard);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate makes the headless loop never render, so frames come only from step.
        config.updatesPerSecond = -1;
        // A directory of its own keeps test preferences apart from others.
        config.preferencesDirectory = ".prefs-l00rz001-test/";
        // The application listener is empty; the game is created and rendered by the test itself.
        APP = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Shader and program status queries report success only for compile and link status;
        // create and gen calls return handle 1; everything else gets Mockito defaults.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int param = invocation.getArgument(1);
                boolean ok = param == GL20.GL_COMPILE_STATUS || param == GL20.GL_LINK_STATUS;
                // The result goes into index 0 of the IntBuffer passed as the third argument.
                invocation.<IntBuffer>getArgument(2).put(0, ok ? 1 : 0);
                return null;
            }
            if (name.startsWith("glCreate") || name.startsWith("glGen")) return 1;
            return Answers.RETURNS_DEFAULTS.answer(invocation);
        }));
        // Graphics calls reach the real headless methods except the sizes stubbed below.
        Graphics graphics = mock(MockGraphics.class, withSettings().spiedInstance(Gdx.graphics)
                .defaultAnswer(Answers.CALLS_REAL_METHODS).stubOnly());
        doReturn(1423).when(graphics).getWidth();
        doReturn(1423).when(graphics).getBackBufferWidth();
        // The 800 height matches the y flip done in drag.
        doReturn(800).when(graphics).getHeight();
        doReturn(800).when(graphics).getBackBufferHeight();
        Gdx.graphics = graphics;
        Audio audio = mock(Audio.class, withSettings().stubOnly());
        // Sounds are inert mocks, while each new Music comes from music().
        when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class, withSettings().stubOnly()));
        when(audio.newMusic(any())).thenAnswer(i -> music());
        Gdx.audio = audio;
        Input mockInput = mock(Input.class, withSettings().stubOnly());
        // Captures the processor the game sets, which stage() reads back as the current stage.
        doAnswer(i -> input = i.getArgument(0)).when(mockInput).setInputProcessor(any());
        when(mockInput.getInputProcessor()).thenAnswer(i -> input);
        Gdx.input = mockInput;
    }

    /**
     * Playing music that is not looping posts its completion listener, so the end arrives at the
     * next runnable pass between frames, not during the play call.
     */
    private static Music music() {
        Music music = mock(Music.class, withSettings().stubOnly());
        final Music.OnCompletionListener[] listener = new Music.OnCompletionListener[1];
        final boolean[] looping = new boolean[1];
        doAnswer(i -> listener[0] = i.getArgument(0)).when(music).setOnCompletionListener(any());
        doAnswer(i -> looping[0] = i.getArgument(0)).when(music).setLooping(anyBoolean());
        doAnswer((Answer<Void>) i -> {
            if (!looping[0] && listener[0] != null) Gdx.app.postRunnable(() -> listener[0].onCompletion(music));
            return null;
        }).when(music).play();
        return music;
    }

    /**
     * Starts the game as the desktop launcher does, with the first study already done unless
     * firstStudy is true.
     */
    protected void start(boolean firstStudy) {
        // Preferences are cleared first so earlier runs cannot carry over, and flush writes them
        // before the game reads them.
        Gdx.app.getPreferences("l00rz001").clear();
        if (!firstStudy) Gdx.app.getPreferences("l00rz001").putBoolean("firstStudy", false);
        Gdx.app.getPreferences("l00rz001").flush();
        launch();
    }

    /**
     * Starts the game as the desktop launcher does, with the preferences as they are.
     */
    protected void launch() {
        game = new MainGame(new BaseEvent("l00rz001") {
            @Override
            public void onWrong(String id) {
                wrongs.add(id);
            }

            @Override
            public void onScore(String game, int score) {
                scores.add(game + " " + score);
            }
        });
        game.create();
        // One frame lets the first screen show before the test goes on.
        step(FRAME);
    }

    /**
     * Starts the game and runs a chapter of the given stages on its screen, as ChapterManager
     * does.
     */
    protected void play(Class<? extends BaseStage> stage, Object... args) {
        start(false);
        BaseChapter chapter = new BaseChapter("test");
        chapter.addStage(stage, args);
        // The chapter is handed to the current screen, the same screen the launch showed.
        BaseScreen.getScreen().setChapter(chapter);
    }

    protected static BaseStage stage() {
        // The current stage is whatever input processor the game set last.
        return (BaseStage) input;
    }

    protected static boolean onMenu() {
        // True when the current stage's root carries the name MainScreen gives its menu stage.
        return stage().getRoot().getName().equals("menu");
    }

    /**
     * Lets the given game time pass, frame by frame, running what was posted between frames.
     */
    public void step(float seconds) {
        // Runnables run before each frame and once more after the last, so completions posted by
        // the last frame have run on return; step(1) renders about 30 frames.
        for (float t = 0; t < seconds; t += FRAME) {
            APP.executeRunnables();
            game.getScreen().render(FRAME);
        }
        APP.executeRunnables();
    }

    /**
     * Steps until the condition holds, failing after the given game time.
     */
    protected void until(BooleanSupplier condition, float seconds) {
        // The condition is checked before each frame, and the test fails once the waited time
        // reaches seconds.
        for (float t = 0; !condition.getAsBoolean(); t += FRAME) {
            assertTrue(t < seconds, "not reached in " + seconds + " s");
            step(FRAME);
        }
    }

    protected static void tap(Actor actor) {
        // Stage coordinates of the actor's centre.
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapAt(p.x, p.y);
    }

    protected static void tapAt(float x, float y) {
        drag(x, y, x, y);
    }

    /**
     * Presses at one stage point, moves to another and releases there.
     */
    protected static void drag(float x, float y, float toX, float toY) {
        BaseStage stage = stage();
        // Touch events take y from the top of the 800-high screen, so a stage y of 100 is sent as
        // 700.
        stage.touchDown((int) x, (int) (800 - y), 0, 0);
        stage.touchDragged((int) toX, (int) (800 - toY), 0);
        stage.touchUp((int) toX, (int) (800 - toY), 0, 0);
    }

    /**
     * Says a word to the speech stand-in and waits until it has heard it.
     */
    protected static void say(String words) throws Exception {
        // The newline ends the line so a line-based reader receives the words.
        SAID.write((words + "\n").getBytes(StandardCharsets.UTF_8));
        SAID.flush();
        while (heard.available() > 0) Thread.sleep(5);
        // Once the pipe is drained the reader gets a short pause to act on the words.
        Thread.sleep(50);
    }

    /**
     * The stage's actors of a type, in drawing order.
     */
    protected static <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        // Depth first, each actor before its children, in child order.
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) collect((Group) actor, type, found);
        }
    }

    /**
     * A private field of an object, read as the stage keeps it.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only one class's own fields, so the search walks up through each
        // superclass.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached when no class in the hierarchy declares the field.
        throw new NoSuchFieldException(name);
    }
}
