/*
 * Runs a six-word listen-and-repeat game. Each step shows a word picture and an illustration,
 * plays the word, then opens speech recognition, and each recognition result moves on to the next
 * word. asyncLoad builds the steps, the sounds and the recognizer callback in initStage, then
 * places the actors in showStage. show then plays the intro voice and starts the first prompt.
 * playSpeech and next share the index field, which picks the step, the sound key and the
 * recognizer word; after the sixth word the ribbon is shown and the finish callback runs.
 */
package com.elrotro.g023;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseSpeech;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.elrotro.UI.GameBar;
import com.elrotro.widget.PraiseVoice;
import com.elrotro.widget.Ribbon;
import com.elrotro.widget.SpineGroup;

import java.util.ArrayList;
import java.util.List;

public class Stage023 extends BaseStage {

    private SpineGroup magic;

    /**
     * Position in words and stepList. It stays between 0 and 5 during play and reaches 6 only in
     * next, which then ends the stage.
     */
    private int index = 0;
    /**
     * Each word is also the BaseSound key for its voice clip and the text handed to the
     * recognizer. Its position must match the path and point lists built in initStage.
     */
    private String[] words = {"cloud", "mountain", "sun", "moon", "water", "fire"};
    private List<Step> stepList;
    private BaseImage bg;
    private BaseSound sounds;
    private BaseSpeech speech;
    GameBar bar;

    /**
     * These holder groups are added to the stage once; next clears them and puts the new step's
     * images inside.
     */
    private BaseGroup currentWordImg;
    private BaseGroup currentImg;
    public Stage023(String screenName) {
        super(screenName);
    }

    @Override
    public void asyncLoad() {
        // initStage must come first, because showStage reads stepList and the holder groups that
        // initStage creates.
        initStage();
        showStage();
    }

    @Override
    public void show() {
        super.show();

        playBgm("ch1/g023/sound/bgm-ch1-gendu.mp3");
        // bg is created in showStage, so asyncLoad must have run before this. The intro voice
        // starts 1 second in, and the first word prompt starts 3 seconds after that.
        bg.addAction(Actions.delay(1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                new BaseMusic(Stage023.this, "ch1/g023/sound/lvo_ch1_g023.mp3").play(false);
                bg.addAction(Actions.delay(3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playSpeech(words[index]);
                    }
                })));
            }
        })));

    }

    private void initStage() {
        bar = new GameBar(this, 0, 6);

        String[] wordPath = {
                "ch1/g023/image/l00rz001_cloud_word.png",
                "ch1/g023/image/l00rz001_mountain_word.png",
                "ch1/g023/image/l00rz001_sun_word.png",
                "ch1/g023/image/l00rz001_moon_word.png",
                "ch1/g023/image/l00rz001_water_word.png",
                "ch1/g023/image/l00rz001_fire_word.png"
        };

        String[] imagePath = {
                "ch1/g023/image/l00rz001_cloud.png",
                "ch1/g023/image/l00rz001_mountain.png",
                "ch1/g023/image/l00rz001_sun.png",
                "ch1/g023/image/l00rz001_moon.png",
                "ch1/g023/image/l00rz001_water.png",
                "ch1/g023/image/l00rz001_fire.png"
        };

        // Points are measured from the top edge. showStage and next turn them into stage y with
        // getHeight() - y - 42, so a word at y 510 ends up at getHeight() - 552.
        List<Vector2> wordPoints = new ArrayList<>();
        wordPoints.add(new Vector2(274, 510));
        wordPoints.add(new Vector2(308, 515));
        wordPoints.add(new Vector2(332, 518));
        wordPoints.add(new Vector2(311, 520));
        wordPoints.add(new Vector2(283, 518));
        wordPoints.add(new Vector2(276, 506));

        List<Vector2> points = new ArrayList<>();
        points.add(new Vector2(758, 531));
        points.add(new Vector2(789, 519));
        points.add(new Vector2(758, 553));
        points.add(new Vector2(800, 540));
        points.add(new Vector2(780, 539));
        points.add(new Vector2(796, 530));

        String[] soundsPath = {
                "ch1/g023/sound/svo_cloud.mp3",
                "ch1/g023/sound/svo_mountain.mp3",
                "ch1/g023/sound/svo_sun.mp3",
                "ch1/g023/sound/svo_moon.mp3",
                "ch1/g023/sound/svo_water.mp3",
                "ch1/g023/sound/svo_fire.mp3"
        };

        stepList = new ArrayList<>();

        sounds = new BaseSound(this);

        // One index ties together the word, its two pictures, both points and the voice clip, so
        // all five lists must stay in the same order and hold at least six entries.
        for (int i = 0; i < 6; i++) {
            stepList.add(new Step(words[i], wordPath[i], imagePath[i], wordPoints.get(i), points.get(i)));
            sounds.add(words[i], soundsPath[i], 1f);
        }
        sounds.add("mic", "ch1/g023/sound/sfx_mic.mp3");
        sounds.add("next", "ch1/g023/sound/sfx_next.mp3");


        currentWordImg = new BaseGroup();
        currentImg = new BaseGroup();

        speech = BaseSpeech.getInstance();
        // On each result the callback counts one round on the bar, plays praise and passes next as
        // the runnable to PraiseVoice, so the next prompt is started through the praise voice.
        speech.setOnResult(speech.new OnResult(true) {
            @Override
            public void result(boolean result, int speechScore) {
                bar.addTimes(true);
                PraiseVoice.getInstance().play(Stage023.this, PraiseVoice.Type.praise, new Runnable() {
                    @Override
                    public void run() {
                        next();
                    }
                });
            }
        });

        magic = new SpineGroup("ch1/g023/anim/magic/l00rz001_magic.atlas");
    }

    private void showStage() {
        // bg is added first so it is drawn behind everything else; the bar is added last so it
        // stays on top.
        bg = new BaseImage("ch1/g023/image/rgb888_bg.png");
        addActor(bg);

        Step step = stepList.get(index);
        currentWordImg.clear();
        currentWordImg.addActor(step.getWordimage());
        currentWordImg.setPosition(step.getWordPosition().x, getHeight() - step.getWordPosition().y - 42);

        currentImg.clear();
        currentImg.addActor(step.getImage());
        currentImg.setPosition(step.getImagePosition().x, getHeight() - step.getImagePosition().y - 42);

        addActor(currentWordImg);
        addActor(currentImg);

        magic.setScale(1.011f);
        magic.setPosition(725, 150);
        addActor(magic);

        addActor(bar);
    }

    /**
     * Plays the word, then 2 seconds later plays the mic cue and starts recognition. The
     * recognizer gets words[index] as it stands when the delay ends, not the word parameter.
     */
    private void playSpeech(String word) {
        magic.playAnim("idle", false);
        sounds.play(word, false);
        addAction(Actions.delay(2, Actions.run(new Runnable() {
            @Override
            public void run() {
                sounds.play("mic", false);
                speech.setWords(words[index]);
                speech.start();
            }
        })));

    }

    /**
     * Runs once per recognition result. It moves to the next step, or after the sixth word waits 1
     * second, shows the ribbon and runs the finish callback 3 seconds later.
     */
    final void next() {
        index++;
        if (index == 6) {
            bg.addAction(Actions.delay(1f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    Ribbon.show(Stage023.this);
                    bg.addAction(Actions.delay(3f, Actions.run(getOnFinish())));
                }
            })));
        } else {
            sounds.play("next", false);
            Step step = stepList.get(index);
            // Clearing first leaves only the current step's images in each holder. The holder
            // keeps its place in the actor order, so the bar stays drawn above it.
            currentWordImg.clear();
            currentWordImg.addActor(step.getWordimage());
            currentWordImg.setPosition(step.getWordPosition().x, getHeight() - step.getWordPosition().y - 42);

            currentImg.clear();
            currentImg.addActor(step.getImage());
            currentImg.setPosition(step.getImagePosition().x, getHeight() - step.getImagePosition().y - 42);
            playSpeech(words[index]);
        }
    }

    /**
     * Returns the percentage of rounds counted on the bar, using integer division. With
     * getMaxTimes 6, a count of 6 gives 100 and a count of 5 gives 500 / 6 = 83.
     */
    public int getScore() {
        return bar.getTimes() * 100 / bar.getMaxTimes();
    }


}
