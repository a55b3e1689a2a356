/*
 * Runs a six-round word-matching game on a scene2d stage. Each round pops a picture into view,
 * plays its spoken prompt, and waits for the player to tap the word button whose word image links
 * to that picture. Images are chained through user objects (word image to picture, picture to
 * scene actor); asyncLoad builds these chains, and show starts the animation. A correct tap flies
 * the word to its slot. success then raises successTimes and animates the scene actor, whose
 * callback calls change. change starts the next round, switches to night after the fourth, or
 * finishes after the sixth. setTouchable gates input and the prompt-repeat timer between these
 * steps.
 */
package com.elrotro.g027;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseStage;
import cn.ayogame.utils.TimeListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.elrotro.UI.GameBar;
import com.elrotro.l00rz001.LessonConfig;
import com.elrotro.widget.SpineGroup;

import java.util.HashMap;

public class Stage027 extends BaseStage {

    private SpineGroup mountain, sun, moon, river, fire;
    /**
     * shading is the white layer that change() fades in and out over the whole stage to hide the
     * switch from day to night.
     */
    private BaseImage cloud, dayBg, nightBg, ground, shading = new BaseImage(1, 1);
    /**
     * totalTimes is the number of rounds. successTimes counts correct answers so far, and change()
     * compares it with 4 and with totalTimes. wrongTimes only feeds the penalty in getScore.
     */
    private int totalTimes = 6, successTimes, wrongTimes;
    private GameBar bar;
    private BaseGroup fillingGroup;
    private BaseImage baiyun, dashan, luori, yueliang, heshui, huoba;
    /**
     * images follows round order, not button order (river comes before moon here), so a tapped
     * button is matched by its word's linked picture, never by its index.
     */
    private BaseImage[] images;
    private BaseImage currentFilling, currentWord;
    private BaseImage cloud_btn, mountain_btn, sun_btn, moon_btn, water_btn, fire_btn,btn_bg;
    private BaseImage yun, shan, ri, yue, shui, huo;
    private WordButton[] buttons;
    private BaseSound sounds;
    /**
     * Maps each picture's name to the LessonConfig word id that is reported through setWrong when
     * the player taps a wrong button in that picture's round.
     */
    private HashMap<String, String> wrongId;
    private ClickListener listener;
    private TimeListener timeListener;
    /**
     * Both tables give y measured down from the top of the stage, so every use converts it with
     * getHeight() minus y.
     */
    private Vector2[] fillingPoints ,wordSlots;

    public Stage027(String name) {
        super(name);
    }

    @Override
    public void asyncLoad() {
        // listener and timeListener must exist before initButton attaches the listener and before
        // setTouchable restarts the timer; setListener also adds the timer to the stage.
        setListener();
        bar = new GameBar(this, 0, totalTimes);
        dayBg = new BaseImage("ch3/image/day_bg.png");
        nightBg = new BaseImage("ch3/image/rgb888_night_bg.png");
        ground = new BaseImage("ch3/image/ground.png");
        BaseImage fg = new BaseImage("ch3/image/fg.png");
        // The -1 x scale flips the image to extend leftwards from its x, which is why it is placed
        // at the stage width rather than at 0.
        fg.setScaleX(-1);
        fg.setPosition(getWidth(), 0);
        shading.setColor(Color.WHITE);
        // Stretched by the stage width and height so the layer covers the stage when change()
        // fades it in.
        shading.setScale(getWidth(),getHeight());
        btn_bg = new BaseImage("ch3/image/button.png");

        fillingPoints = new Vector2[]{
            new Vector2(388,281),//白云
            new Vector2(882,297),//大山
            new Vector2(205,319),//太阳
            new Vector2(955,535),//河水
            new Vector2(355,332),//月亮
            new Vector2(778,382)//火把
        };
        wordSlots = new Vector2[]{
            new Vector2(514,257),//白云
            new Vector2(1002,251),//大山
            new Vector2(327,272),//太阳
            new Vector2(1070,489),//河水
            new Vector2(410,308),//月亮
            new Vector2(828,338)//火把
        };

        wrongId = new HashMap<String, String>();
        wrongId.put("baiyun", LessonConfig.WRD_CLOUD);
        wrongId.put("luori", LessonConfig.WRD_SUN);
        wrongId.put("yueliang", LessonConfig.WRD_MOON);
        wrongId.put("dashan", LessonConfig.WRD_MOUNTAIN);
        wrongId.put("heshui", LessonConfig.WRD_WATER);
        wrongId.put("huoba", LessonConfig.WRD_FIRE);

        // The order matters: initFilling stores the scene actors made by initBody as user objects,
        // and initWord stores the pictures made by initFilling. In any other order those links
        // would be null.
        initBody();
        initFilling();
        initWord();

        // Actors are added back to front. moon and fire are left out here and only inserted during
        // the night switch in change(), and the buttons are added later by initButton in show().
        addActor(dayBg);
        addActor(sun);
        addActor(ground);
        addActor(mountain);
        addActor(cloud);
        addActor(river);
        addActor(fg);
        addActor(fillingGroup);
        addActor(bar);
        initAudio();
    }

    /**
     * The six picture names double as sound keys, so images[successTimes].getName() plays the
     * prompt of the current round wherever it is used.
     */
    private void initAudio() {
        sounds = new BaseSound(this);
        sounds.add("baiyun", "ch3/sound/l00rz001_svo_baiyun.mp3", 1f);
        sounds.add("dashan", "ch3/sound/l00rz001_svo_dashan.mp3", 1f);
        sounds.add("luori", "ch3/sound/l00rz001_svo_luori.mp3", 1f);
        sounds.add("yueliang", "ch3/sound/l00rz001_svo_yueliang.mp3", 1f);
        sounds.add("heshui", "ch3/sound/l00rz001_svo_heshui.mp3", 1f);
        sounds.add("huoba", "ch3/sound/l00rz001_svo_huoba.mp3", 1f);
        sounds.add("right", "ch3/sound/l00rz001_sfx_right.mp3", 1f);
        sounds.add("wrong", "ch3/sound/l00rz001_sfx_wrong.mp3", 1f);
        sounds.add("click", "ch3/sound/sfx_click.mp3");
        sounds.add("show", "ch3/sound/sfx_show.mp3");
        sounds.add("in", "ch3/sound/sfx_in.mp3");
        sounds.add("fire", "ch3/sound/sfx_fire.mp3");
        sounds.add("water", "ch3/sound/sfx_water.mp3");
    }

    /**
     * Links each word image to its picture through its user object; touchUp compares that user
     * object with images[successTimes] to decide right or wrong.
     */
    private void initWord() {
        yun = new BaseImage("ch3/image/yun.png", Texture.TextureFilter.Linear);
        shan = new BaseImage("ch3/image/shan.png", Texture.TextureFilter.Linear);
        ri = new BaseImage("ch3/image/ri.png", Texture.TextureFilter.Linear);
        yue = new BaseImage("ch3/image/yue.png", Texture.TextureFilter.Linear);
        shui = new BaseImage("ch3/image/shui.png", Texture.TextureFilter.Linear);
        huo = new BaseImage("ch3/image/huo.png", Texture.TextureFilter.Linear);

        yun.setUserObject(baiyun);
        shan.setUserObject(dashan);
        ri.setUserObject(luori);
        yue.setUserObject(yueliang);
        shui.setUserObject(heshui);
        huo.setUserObject(huoba);

        cloud_btn = new BaseImage("ch3/image/cloud_btn.png");
        mountain_btn = new BaseImage("ch3/image/mountain_btn.png");
        sun_btn = new BaseImage("ch3/image/sun_btn.png");
        moon_btn = new BaseImage("ch3/image/moon_btn.png");
        water_btn = new BaseImage("ch3/image/water_btn.png");
        fire_btn = new BaseImage("ch3/image/fire_btn.png");
        // With this order the first four rounds happen by day, and the moon and torch rounds come
        // after change() switches to night at successTimes 4.
        images = new BaseImage[]{baiyun, dashan, luori, heshui, yueliang, huoba};
    }

    /**
     * Creates the pictures and links each to its scene actor; the names set here are the keys used
     * by sounds and wrongId.
     */
    private void initFilling() {
        fillingGroup = new BaseGroup();
        baiyun = new BaseImage("ch3/image/baiyun.png");//云
        dashan = new BaseImage("ch3/image/dashan.png");//山
        luori = new BaseImage("ch3/image/luori.png");//日
        yueliang = new BaseImage("ch3/image/yueliang.png");//月
        heshui = new BaseImage("ch3/image/heshui.png");//水
        huoba = new BaseImage("ch3/image/huoba.png");//火

        baiyun.setUserObject(cloud);
        dashan.setUserObject(mountain);
        luori.setUserObject(sun);
        yueliang.setUserObject(moon);
        heshui.setUserObject(river);
        huoba.setUserObject(fire);

        baiyun.setName("baiyun");
        dashan.setName("dashan");
        luori.setName("luori");
        yueliang.setName("yueliang");
        heshui.setName("heshui");
        huoba.setName("huoba");
    }

    /**
     * Called from show rather than asyncLoad, so buttons, and anything looping over them such as
     * setTouchable, is usable only after show.
     */
    private void initButton() {
        buttons = new WordButton[6];
        Vector2[] buttonPoints = new Vector2[]{
            new Vector2(265, 755),//云
            new Vector2(420, 755),//山
            new Vector2(573, 755),//日
            new Vector2(728, 755),//月
            new Vector2(882, 755),//水
            new Vector2(1036, 755)//火
        };
        Vector2[] wordPoints = new Vector2[]{
            new Vector2(303, 716),//云
            new Vector2(461, 715),//山
            new Vector2(618, 712),//日
            new Vector2(769, 711),//月
            new Vector2(919, 714),//水
            new Vector2(1073, 714)//火
        };
        BaseImage[] btns = new BaseImage[]{cloud_btn, mountain_btn, sun_btn, moon_btn, water_btn, fire_btn};
        BaseImage[] wrongs = new BaseImage[]{
            new BaseImage("ch3/image/cloud_wrong.png"),
            new BaseImage("ch3/image/mountain_wrong.png"),
            new BaseImage("ch3/image/sun_wrong.png"),
            new BaseImage("ch3/image/moon_wrong.png"),
            new BaseImage("ch3/image/water_wrong.png"),
            new BaseImage("ch3/image/fire_wrong.png")
        };
        BaseImage[] words = new BaseImage[]{yun, shan, ri, yue, shui, huo};
        for (int i = 0; i < 6; i++) {
            buttons[i] = new WordButton(btns[i], wrongs[i], words[i], buttonPoints[i], wordPoints[i]);
            // Button points are measured from the top of the stage, hence the y flip.
            buttons[i].setPosition(buttons[i].getPoint().x, getHeight()-buttons[i].getPoint().y);
            buttons[i].addListener(listener);
            // A zero x scale hides the button until show or change stretches it to 1.05 and back
            // to 1.
            buttons[i].setScale(0, 1);
            buttons[i].setOrigin(Align.center);
            addActor(buttons[i]);
        }
    }

    /**
     * The fade of the previous picture and word starts when setFilling itself is called, not when
     * its Runnable runs. In change() at 4, the call happens while the action sequence is built, so
     * the old picture fades as the night switch begins. currentFilling is only non-null after a
     * correct answer has also set currentWord, so both are faded together.
     */
    private Runnable setFilling() {
        if (currentFilling != null) {
            currentFilling.addAction(Actions.sequence(Actions.alpha(0, 0.3f), Actions.removeActor()));
            currentWord.addAction(Actions.sequence(Actions.alpha(0, 0.3f), Actions.removeActor()));
        }
        return new Runnable() {

            @Override
            public void run() {
                sounds.play("show", false);
                // successTimes is the round index; images, fillingPoints and wordSlots share one
                // order: cloud, mountain, sun, river, moon, torch.
                BaseImage filling = images[successTimes];
                filling.setOrigin(Align.center);
                filling.setScale(0);
                filling.setPosition(fillingPoints[successTimes].x, getHeight()-fillingPoints[successTimes].y);
                filling.addAction(Actions.sequence(Actions.scaleTo(1.08f, 1.08f, 0.22f), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Round 0 is skipped because show's music-finish callback plays
                                // the first prompt and opens input itself. Later rounds refresh
                                // the buttons, play the new prompt and reopen input only once the
                                // picture has finished popping in.
                                if (successTimes != 0) {
                                    for (int i = 0; i < 6; i++) {
                                        buttons[i].refresh();
                                    }
                                    sounds.play(images[successTimes].getName(), false);
                                    setTouchable(true);
                                }
                            }
                        })));
                fillingGroup.addActor(filling);
                currentFilling = filling;
            }
        };
    }

    /**
     * Loads the cloud image and five Spine groups; the names set here are handed to playAnim in
     * success() as the animation to play.
     */
    private void initBody() {
        cloud = new BaseImage("ch3/image/cloud.png");
        mountain = new SpineGroup("ch3/anim/mountain.atlas");
        sun = new SpineGroup("ch3/anim/sun.atlas");
        moon = new SpineGroup("ch3/anim/moom.atlas");
        river = new SpineGroup("ch3/anim/water.atlas");
        fire = new SpineGroup("ch3/anim/fire.atlas");

        mountain.setSizeToSpine();
        sun.setSizeToSpine();
        moon.setSizeToSpine();
        river.setSizeToSpine();
        fire.setSizeToSpine();

        cloud.setPosition(150, 580);
        mountain.setPosition(701, 330);
        sun.setPosition(106, 120);
        moon.setPosition(147, 443);
        river.setPosition(252, -10);
        fire.setPosition(702, 260);

        cloud.setUserObject(new Vector2(486, 688));
        mountain.setUserObject(new Vector2(939,609));
        sun.setUserObject(new Vector2(153,528));
        moon.setUserObject(new Vector2(448, 658));
        river.setUserObject(new Vector2(1070, 311));
        fire.setUserObject(new Vector2(948, 462));

        mountain.setName("mountain");
        sun.setName("sun");
        moon.setName("moom");
        river.setName("water");
        fire.setName("fire");
    }

    /**
     * Buttons are built first, then the first picture pops in after 0.8 s while the opening voice
     * line plays. When that line ends, the buttons are stretched in, the first prompt plays and
     * input opens.
     */
    @Override
    public void show() {
        super.show();
        initButton();
        fillingGroup.addAction(Actions.delay(0.8f, Actions.run(setFilling())));
        BaseMusic begin = new BaseMusic(this, "ch3/sound/l00rz001_lvo_begin.mp3", 1f);
        begin.setFinish(new Runnable() {

            @Override
            public void run() {
                sounds.play("in", false);
                for (int i = 0; i < 6; i++) {
                    buttons[i].addAction(Actions.sequence(Actions.scaleTo(1.05f, 1, 0.5f), Actions.scaleTo(1, 1, 0.05f)));
                }
                sounds.play(images[successTimes].getName(), false);
                setTouchable(true);
            }
        });
        begin.play(false);
        playBgm("ch3/sound/l00rz001_bgm_ch3.mp3");
    }

    /**
     * Builds the single click listener shared by all six buttons and the timer that repeats the
     * current prompt.
     */
    private void setListener() {
        listener = new ClickListener() {
            Vector2 initVec = new Vector2();

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer is accepted. Returning false here, or for a button still
                // running an action, means scene2d delivers no touchUp for that touch.
                if (pointer <= 0) {
                    sounds.play("click", false);
                    Actor actor = event.getListenerActor();
                    if (actor.getActions().size > 0) {
                        return false;
                    }
                    initVec.set(actor.getX(), actor.getY());
                    actor.setOrigin(Align.center);
                    // The press shrinks the button to 0.8 over a time tied to its current scale:
                    // from scale 1 this is (1.2 - 1) / 2 = 0.1 s.
                    actor.addAction(Actions.scaleTo(0.8f, 0.8f, (1.2f - actor.getScaleX()) / 2f));
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, final float x, final float y, int pointer, int button) {
                final WordButton btn = (WordButton) event.getListenerActor();
                btn.setOrigin(Align.center);
                final SequenceAction action = new SequenceAction();
                // pos is the button centre in stage coordinates, ignoring scale, and temp is the
                // release point. A release within 65 pixels of the centre counts as a tap;
                // otherwise the button just scales back to 1 over 0.2 s.
                final Vector2 pos = new Vector2(btn.getX() + btn.getWidth() / 2, btn.getY() + btn.getHeight() / 2);
                Vector2 temp = btn.localToStageCoordinates(new Vector2(x, y));
                if (pos.sub(temp).len() < 65) {
                    // Right when the word's linked picture equals the picture of the current
                    // round.
                    if (btn.getWord_img().getUserObject().equals(images[successTimes])) {
                        // Input is closed, which also resets the repeat timer, before the word
                        // animation starts, so no second answer can land in this round.
                        setTouchable(false);
                        sounds.play("right", false);
                        // The button keeps only the shared background. The word image is moved
                        // onto the stage at the button's word point so it can fly from there to
                        // its slot.
                        btn.clearChildren();
                        btn.addActor(btn_bg);
                        final BaseImage word = btn.getWord_img();
                        word.setOrigin(Align.center);
                        word.setPosition(btn.getWordPoint().x, getHeight()-btn.getWordPoint().y);
                        addActor(word);

                       // Straight-line distance in stage coordinates from where the word now sits
                       // to its target slot in wordSlots; the y of wordSlots is flipped the same
                       // way as in moveTo below.
                       final float distance = (float) Math.sqrt((word.getX() - wordSlots[successTimes].x) * (word.getX() - wordSlots[successTimes].x)+ (word.getY() - getHeight()+wordSlots[successTimes].y) * (word.getY() - getHeight()+wordSlots[successTimes].y)); 
                        sounds.stop(images[successTimes].getName());
                        sounds.play(images[successTimes].getName(), false);
                        action.addAction(Actions.scaleTo(1, 1, 0.2f));
                        action.addAction(Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                SequenceAction wordAction = new SequenceAction();
                                // A duration of distance / 2000 gives a speed of 2000 pixels per
                                // second, so a word 1000 pixels away arrives in 0.5 s. It then
                                // blinks out and in, pulses to 1.2, and only after that calls
                                // success.
                                wordAction.addAction(Actions.moveTo(wordSlots[successTimes].x, getHeight()-wordSlots[successTimes].y,distance/2000f));
                                wordAction.addAction(Actions.delay(0.5f,Actions.alpha(0, 0.2f)));
                                wordAction.addAction(Actions.delay(0.5f,Actions.alpha(1, 0.2f)));
                                wordAction.addAction(Actions.scaleTo(1.2f, 1.2f, 0.3f));
                                wordAction.addAction(Actions.scaleTo(1, 1, 0.2f));
                                wordAction.addAction(Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        success(btn);
                                    }
                                }));
                                word.addAction(wordAction);
                                currentWord = word;
                            }
                        }));
                    } else {
                        sounds.play("wrong", false);
                        // Reports the expected word id, counts a mistake for getScore, and
                        // disables this button so it cannot be picked again until
                        // setTouchable(true) reopens every button in the next round.
                        setWrong(wrongId.get(images[successTimes].getName()));
                        wrongTimes++;
                        btn.wrong();
                        btn.setOrigin(Align.center);
                        // Scaling back from the pressed 0.8 takes (1.2 - 0.8) / 2 = 0.2 s.
                        action.addAction(Actions.scaleTo(1, 1, (1.2f - btn.getScaleX()) / 2f));
                        btn.setTouchable(Touchable.disabled);
                    }
                } else {
                    action.addAction(Actions.scaleTo(1, 1, 0.2f));
                }
                btn.addAction(action);
            }
        };
        // When the timer built with 8 fires, it replays the current prompt and restarts itself.
        // setTouchable restarts the timer whenever input opens and resets it when input closes, so
        // the prompt only repeats while the player is expected to answer.
        timeListener = new TimeListener(8) {

            @Override
            public void timeUp() {
                sounds.play(images[successTimes].getName(), false);
                timeListener.reStart();
            }
        };
        addActor(timeListener);
    }

    /**
     * Walks from word image to picture to scene actor through the two user objects. successTimes
     * is raised here, before the scene animation, so change() already sees the new count and
     * setFilling picks the next picture.
     */
    private void success(Actor actor) {
        WordButton btn = (WordButton) actor;
        Actor body = (Actor) ((Actor) btn.getWord_img().getUserObject()).getUserObject();
        bar.addTimes(true);
        successTimes++;
        // The cloud has no Spine animation, so it gets the floating action, whose callback leads
        // to change(). The Spine bodies reach change() through playAnim's callback instead.
        if (body == cloud) {
            cloud.setOrigin(Align.center);
            cloud.addAction(floating(new Runnable() {

                @Override
                public void run() {
                    change();
                }
            }));
        } else if (body instanceof SpineGroup) {
            SpineGroup sg = (SpineGroup) body;
            if(sg==fire){
                sounds.play("fire", false);
            }else if(sg==river){
                sounds.play("water", false);
            }
            sg.playAnim(sg.getName(), true, new Runnable() {

                @Override
                public void run() {
                    change();
                }
            });
        }
    }

    /**
     * Picks the next step from successTimes. At 4 the river round is done and the scene turns to
     * night before the moon round. At totalTimes the game ends. Any other count starts the next
     * round after 0.8 s.
     */
    private void change() {
        if (successTimes == 4) {
            // The sun sinks until its top edge is at y 300; for example, from a top of 700 it
            // moves by -400 over 1.5 s, then removes itself.
            sun.addAction(Actions.sequence(Actions.moveBy(0, 300 - sun.getY(Align.top), 1.5f), Actions.removeActor()));
            for (int i = 0; i < 6; i++) {
                buttons[i].addAction(Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(0, 1, 0.5f)));
            }
            shading.setColor(1, 1, 1, 0);
            addActor(shading);
            // While the screen is fully white, the day background and cloud go and the night
            // background is put at the bottom of the draw order. The moon is dropped so its top
            // sits at y 300 and rises back to its old y over 2 s behind the ground, and fire is
            // drawn just below the pictures. The white then fades out over 2 s, the moon picture
            // pops in and the buttons stretch back before the layer removes itself.
            shading.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 1), Actions.run(new Runnable() {

                @Override
                public void run() {
                    dayBg.remove();
                    cloud.remove();
                    getRoot().addActorAt(0, nightBg);                   
                    float moonHeight = moon.getY();
                    moon.setPosition(moon.getX(), 300,Align.topLeft);
                    moon.addAction(Actions.moveTo(moon.getX(), moonHeight, 2));
                    getRoot().addActorBefore(ground, moon);
                    getRoot().addActorBefore(fillingGroup, fire);
                }
            }), Actions.delay(0.2f), Actions.alpha(0, 2), Actions.run(setFilling()), Actions.delay(0.2f),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < 6; i++) {
                                buttons[i].addAction(Actions.sequence(Actions.scaleTo(1.05f, 1, 0.5f), Actions.scaleTo(1, 1, 0.05f)));
                            }
                        }
                    }), Actions.removeActor()));
        } else if (successTimes == totalTimes) {
            // In the final round the last word and all pictures fade over 3 s. The buttons then
            // shrink away, and one second later the stage's finish callback runs.
            huo.addAction(Actions.alpha(0, 3));
            fillingGroup.addAction(Actions.sequence(Actions.alpha(0, 3), Actions.run(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < 6; i++) {
                        buttons[i].addAction(Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(0, 1, 0.5f)));
                    }
                }
            }), Actions.delay(1), Actions.run(new Runnable() {

                @Override
                public void run() {
                    getOnFinish().run();
                }
            })));
        } else {
            fillingGroup.addAction(Actions.delay(0.8f, Actions.run(setFilling())));
        }
    }

    /**
     * Builds a pulse and a 30-pixel drift left, then the callback, then two endless loops in
     * parallel. The loops never end, so the callback must come before them. From x0 the cloud
     * drifts to x0 - 30, then sways between x0 + 30 and x0 - 30 every 5 s while pulsing every 2 s.
     */
    private Action floating(Runnable run) {
        SequenceAction action = Actions.sequence();
        action.addAction(Actions.scaleTo(1.05f, 1.05f, 0.5f));
        action.addAction(Actions.scaleTo(1f, 1f, 0.5f));
        action.addAction(Actions.moveBy(-30, 0, 1f));
        if (run != null) {
            action.addAction(Actions.run(run));
        }
        SequenceAction forever = Actions.sequence();
        forever.addAction(Actions.moveBy(60, 0, 2.5f));
        forever.addAction(Actions.moveBy(-60, 0, 2.5f));
        SequenceAction pulse = Actions.sequence();
        pulse.addAction(Actions.scaleTo(1.05f, 1.05f, 0.5f));
        pulse.addAction(Actions.scaleTo(1f, 1f, 0.5f));
        pulse.addAction(Actions.delay(1));
        ParallelAction para = Actions.parallel(Actions.forever(forever), Actions.forever(pulse));
        action.addAction(para);
        return action;
    }

    /**
     * The score is the integer percentage of right answers minus 3 per wrong tap, clamped to
     * 0..100. For example, 6 right of 6 with 2 wrong gives 100 - 6 = 94, and 4 right of 6 gives
     * 400 / 6 = 66 before the penalty.
     */
    @Override
    public int getScore() {
        return MathUtils.clamp(bar.getRightTimes() * 100 / bar.getMaxTimes() - wrongTimes * 3, 0, 100);
    }

    /**
     * Opens or closes all six buttons together and ties the prompt timer to that state: opening
     * restarts it and closing resets it. Needs initButton to have run.
     */
    public void setTouchable(boolean touchable) {
        if (touchable) {
            for (int i = 0; i < 6; i++) {
                buttons[i].setTouchable(Touchable.enabled);
            }
            timeListener.reStart();
        } else {
            for (int i = 0; i < 6; i++) {
                buttons[i].setTouchable(Touchable.disabled);
            }
            timeListener.reset();
        }
    }
}
