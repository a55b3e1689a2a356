/*
 * Runs a listening game in which six radishes each carry a word picture, a word is spoken, and the
 * player clicks the matching radish while a rabbit runs to it. asyncLoad builds the data and then
 * the actors. show plays an intro voice, and when it finishes the first word is picked and spoken,
 * clicks open and a reminder timer starts. A right pick flies the word to the centre, adds a
 * success to the bar and calls next, which reshuffles the radishes and picks a new word; the
 * seventh success runs the finish callback instead. A wrong pick counts a miss, hides that
 * radish's word and disables the radish for the round. The clickable and clicked flags are shared
 * by the timer and the listeners, and they gate input and the spoken reminders.
 */
package com.elrotro.g025;

import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseStage;
import cn.ayogame.utils.TimeListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.elrotro.UI.GameBar;
import com.elrotro.l00rz001.LessonConfig;
import com.elrotro.utils.RandomUtil;
import com.elrotro.widget.PraiseVoice;
import com.elrotro.widget.SpineGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Stage025 extends BaseStage {

    /**
     * wordPaths, soundPaths and words are parallel arrays: index i gives one word's picture, voice
     * clip and key. That key is what currentWord and RadishSpineGroup.getWord hold.
     */
    private String[] wordPaths = new String[]{"ch2/g025/image/l00rz001_cloud.png",
            "ch2/g025/image/l00rz001_fire.png",
            "ch2/g025/image/l00rz001_moon.png",
            "ch2/g025/image/l00rz001_mountain.png",
            "ch2/g025/image/l00rz001_sun.png",
            "ch2/g025/image/l00rz001_water.png",};

    private String[] soundPaths = new String[]{"ch2/g025/sound/l00rz001_svo_cloud.mp3",
            "ch2/g025/sound/l00rz001_svo_fire.mp3",
            "ch2/g025/sound/l00rz001_svo_moon.mp3",
            "ch2/g025/sound/l00rz001_svo_moutain.mp3",
            "ch2/g025/sound/l00rz001_svo_sun.mp3",
            "ch2/g025/sound/l00rz001_svo_water.mp3",};
    private String[] words = new String[]{"cloud", "fire", "moon", "moutain", "sun", "water"};


    private BaseImage bg;
    private SpineGroup rabbit;
    /**
     * Holds the six radishes in creation order; next() pairs radish i with points.get(i) after
     * shuffling the points.
     */
    private List<RadishSpineGroup> radishSpineGroups = new ArrayList<>();
    private String currentWord = "cloud";
    private RandomUtil<String> randomUtil;
    /**
     * Counts correct picks; next() ends the game once this passes 6, that is, on the seventh
     * correct pick.
     */
    private int successNum = 0;
    private GameBar bar;
    /**
     * Total misses over the whole game, each costing 3 score points. currentWordWrongTimes counts
     * misses for the current word only and is reset in next().
     */
    private int wrongNum;
    private HashMap<String, String> wrongId;
    private TimeListener timer;
    private int currentWordWrongTimes = 0;

    public Stage025(String name) {
        super(name);
    }

    /**
     * initStage must run first, because showStage reads points for placement and its listeners use
     * the sounds, bar and wrongId that initStage creates.
     */
    public void asyncLoad() {
        initStage();
        showStage();
    }

    @Override
    public void show() {
        super.show();
        // Repeats the spoken word when timeUp fires and nothing was picked since the last firing.
        // A pick sets clicked and this clears it, so one pick skips just one reminder. The click
        // listeners use timer only once clickable is true, and that happens only after the intro
        // voice finishes, by which time timer exists.
        timer = new TimeListener(5) {
            @Override
            public void timeUp() {
                if (!clicked) {
                    sounds.play(currentWord, false);
                }
                clicked = false;
                timer.reStart();
            }
        };
        addActor(timer);
        beginMusic = new BaseMusic(this, "ch2/g025/sound/l00rz001_lvo_begin.mp3", 1.0f);
        // Clicks stay closed until the intro voice finishes; then the first word is chosen and
        // spoken, and the reminder timer starts.
        beginMusic.setFinish(new Runnable() {
            @Override
            public void run() {
                pickCurrentWord();
                sounds.play(currentWord, false);
                clickable = true;
                timer.start();
            }
        });
        beginMusic.play(false);
        playBgm("ch2/g025/sound/l00rz001_lvo_bgm.mp3", -1.0f);
    }

    private BaseMusic beginMusic;

    @Override
    public void act() {
        super.act();
    }

    public int getScore() {
        // Integer arithmetic: with getTimes 7 of 7 and 4 misses, 700 / 7 = 100, minus 12 gives 88.
        // With 3 of 7 and no misses, 300 / 7 truncates to 42. Negative results are clamped to 0.
        int score = bar.getTimes() * 100 / bar.getMaxTimes() - wrongNum * 3;
        if (score <= 0) score = 0;
        return score;
    }

    private void initStage() {
        // The bar is created with 0 and 7, which matches the seven correct picks next() requires,
        // each added through addTimes(true).
        bar = new GameBar(this, 0, 7);
        wrongId = new HashMap<>();
        // Maps each word key to the id passed to setWrong on a miss. The keys use the same
        // spellings as the words array, including "moutain".
        wrongId.put("cloud", LessonConfig.CHA_CLOUD);
        wrongId.put("sun", LessonConfig.CHA_SUN);
        wrongId.put("moon", LessonConfig.CHA_MOON);
        wrongId.put("moutain", LessonConfig.CHA_MOUNTAIN);
        wrongId.put("water", LessonConfig.CHA_WATER);
        wrongId.put("fire", LessonConfig.CHA_FIRE);
        randomUtil = new RandomUtil<>(words);
        // Six radish spots, one per radish, with y measured from the top and converted with
        // getHeight() - y when placed. Spots with x below 710 are on the left side, the rest on
        // the right.
        points.add(new Vector2(306, 295));
        points.add(new Vector2(297, 505));
        points.add(new Vector2(294, 714));
        points.add(new Vector2(920, 309));
        points.add(new Vector2(911, 519));
        points.add(new Vector2(907, 729));
        initSound();
    }

    private void initSound() {
        sounds = new BaseSound(this, 1.0f);
        // Each voice clip is registered under its word key, so sounds.play(currentWord) speaks the
        // current target.
        for (int i = 0; i < soundPaths.length; i++) {
            sounds.add(words[i], soundPaths[i], 1.0f);
        }
        sounds.add("right", "ch2/g025/sound/l00rz001_sfx_baluobo_right.mp3", 1.0f);
        sounds.add("wrong", "ch2/g025/sound/l00rz001_sfx_baluobo_wrong.mp3", 1.0f);
    }

    private BaseSound sounds;

    private void showStage() {
        bg = new BaseImage("ch2/g025/image/l00rz001_bg.png");
        rabbit = new SpineGroup("ch2/g025/anim/rabbit/l00rz001_rabbit.atlas", 0.9f);

        addActor(bg);
        addActor(new ScareCrowSpineGroup(1));
        // Radish i starts at spot i, and radishes placed right of x 710 have their skeleton
        // flipped horizontally.
        for (int i = 0; i < wordPaths.length; i++) {
            final RadishSpineGroup radish = new RadishSpineGroup(0.9f, words[i], wordPaths[i]);
            final Vector2 vector2 = points.get(i);
            radish.setPosition(vector2.x, getHeight() - vector2.y);
            radish.getSpine().getSkeleton().setFlipX(radish.getX() > 710);
            radish.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // clickable admits one pick at a time; it is cleared here and set again only
                    // when the pick's animations finish.
                    if (clickable) {
                        timer.pause();
                        clickable = false;
                        clicked = true;
                        // The rabbit goes to the front first and the chosen radish after it, so
                        // the rabbit draws above the other radishes and the chosen radish draws
                        // above the rabbit.
                        rabbit.toFront();
                        radish.toFront();
                        //兔子跑过去
                        rabbit.playAnim("walk", true);
                        float x0 = 0;
                        // The rabbit stops to the right of a left-side radish, unflipped, at x +
                        // width - 40, and to the left of a right-side radish, flipped, at x -
                        // width - 100. For a radish at x 306 with width 200, x0 is 466.
                        if (radish.getX() < 710) {
                            rabbit.getSpine().getSkeleton().setFlipX(false);
                            x0 = radish.getX() + radish.getWidth() - 40;
                        } else {
                            rabbit.getSpine().getSkeleton().setFlipX(true);
                            x0 = radish.getX() - radish.getWidth() - 100;
                        }
                        // Travel time is distance divided by 400 units per second, with the target
                        // 50 above the radish. An offset of 400 by 300 is 500 units, so the walk
                        // takes 1.25 s.
                        float time = (float) Math.sqrt(Math.pow(Math.abs(rabbit.getX()) - x0, 2) + Math.pow(Math.abs(rabbit.getY() - radish.getY() - 50), 2)) / 400;
                        rabbit.addAction(Actions.sequence(
                                Actions.moveTo(x0, radish.getY() + 50, time),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The pick is judged only after the rabbit arrives at the
                                        // radish.
                                        if (radish.getWord().equals(currentWord)) {
                                            // The right sound starts 0.3 s after the pull
                                            // animation begins; the wrong branch uses the same
                                            // delay.
                                            addAction(Actions.delay(0.3f, Actions.run(new Runnable() {

                                                @Override
                                                public void run() {
                                                    sounds.play("right", false);

                                                }
                                            })));
                                            rabbit.playAnim("pull_up", false);
                                            bar.addTimes(true);
                                            radish.playAnim("pull_up", false, new Runnable() {
                                                @Override
                                                public void run() {
                                                    // postRunnable runs the word's flight on a later
                                                    // frame instead of inside the animation callback.
                                                    Gdx.app.postRunnable(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The picture is unpinned first so act() does not
                                                            // snap it back to the bone during the flight.
                                                            radish.setFollowRadish(false);
                                                            // The picture is a child of the radish, so the
                                                            // target subtracts the radish's position. It grows
                                                            // from 0.3 to full scale while moving, is spoken,
                                                            // then holds for 1.5 s.
                                                            radish.getWordImage().addAction(Actions.sequence(
                                                                    Actions.parallel(
                                                                            Actions.scaleTo(1, 1, 0.5f),
                                                                            Actions.moveToAligned(getWidth() / 2 - radish.getX(),
                                                                                    getHeight() / 2 - radish.getY(),
                                                                                    Align.center, 0.5f)),
                                                                    Actions.run(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            sounds.play(currentWord, false);
                                                                        }
                                                                    }),
                                                                    Actions.delay(1.5f),
                                                                    Actions.run(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // The picture's small scale is restored and it is
                                                                            // re-pinned before next() moves the radishes.
                                                                            radish.getWordImage().setScale(0.3f);
                                                                            radish.setFollowRadish(true);
                                                                            next();
                                                                        }
                                                                    })
                                                            ));
                                                        }
                                                    });


                                                }
                                            });
                                        } else {
                                            addAction(Actions.delay(0.3f, Actions.run(new Runnable() {

                                                @Override
                                                public void run() {
                                                    sounds.play("wrong", false);

                                                }
                                            })));
                                            // A miss counts both for the score and for this word's
                                            // hint threshold.
                                            wrongNum++;
                                            currentWordWrongTimes++;
                                            setWrong(wrongId.get(currentWord));
                                            rabbit.playAnim("rooted", false);
                                            radish.playAnim("rooted", false, new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The word is repeated 2 s later through a delayed
                                                    // action run on bg.
                                                    bg.addAction(Actions.delay(2, Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sounds.play(currentWord, false);
                                                        }
                                                    })));
                                                    PraiseVoice.getInstance().play(Stage025.this, PraiseVoice.Type.encourage);
                                                    // Picking reopens and the timer restarts, but the
                                                    // missed radish stays on screen unclickable with its
                                                    // word hidden until next() resets it. With six
                                                    // radishes at most five misses per word are
                                                    // possible, so the hint can fire on the third,
                                                    // fourth and fifth.
                                                    clickable = true;
                                                    timer.reStart();

                                                    // after three misses, pulse the correct word as a hint
                                                    if (currentWordWrongTimes >= 3) {
                                                        for (RadishSpineGroup spineGroup : radishSpineGroups) {
                                                            if (spineGroup.getWord().equals(currentWord)) {
                                                                // Three pulses from 0.3 up to 0.4 scale and back,
                                                                // one second each, on the first radish that holds
                                                                // the current word.
                                                                spineGroup.getWordImage().addAction(Actions.repeat(3, Actions.sequence(Actions.scaleTo(0.4f, 0.4f, 0.5f), Actions.scaleTo(0.3f, 0.3f, 0.5f))));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    radish.playAnim("idle", true, 0.2f, null);
                                                    radish.setWordImageVisible(false);
                                                    radish.setTouchable(Touchable.disabled);

                                                }
                                            });
                                        }
                                    }
                                })
                        ));
                    }
                }
            });
            radishSpineGroups.add(radish);
            addActor(radish);
        }
        // The rabbit is added after the radishes so it starts drawn above them, and the bar is
        // added last.
        rabbit.setSizeToSpine();
        rabbit.playAnim("idle", true);
        rabbit.getSpine().setDefaultAnim("idle");
        rabbit.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(rabbit);
        addActor(bar);
    }

    private boolean clickable = false;
    private boolean clicked = false;

    private void pickCurrentWord() {
        currentWord = randomUtil.getListRandom();
    }

    private List<Vector2> points = new ArrayList<>();

    private void next() {
        // The reminder timer and this word's miss count reset for the coming round.
        timer.reStart();
        currentWordWrongTimes = 0;
        successNum++;
        // successNum reaches 7 on the seventh correct pick, which runs the finish callback instead
        // of starting another round.
        if (successNum > 6)
            getOnFinish().run();
        else {
            // Each radish is removed from the root here and re-added below, which puts it at the
            // end of the root's children and so draws it above actors added earlier.
            for (int i = 0; i < radishSpineGroups.size(); i++) {
                getRoot().removeActor(radishSpineGroups.get(i));
            }
            pickCurrentWord();
            // Shuffling the six spots and pairing spot i with radish i gives every radish a random
            // place. Each radish is flipped by side and stays hidden and disabled until its up
            // animation callback runs.
            Collections.shuffle(points);
            for (int i = 0; i < radishSpineGroups.size(); i++) {
                final Vector2 vector2 = points.get(i);
                final RadishSpineGroup radish = radishSpineGroups.get(i);
                radish.setPosition(vector2.x, getHeight() - vector2.y);
                radish.getSpine().getSkeleton().setFlipX(radish.getX() > 710);
                radish.setWordImageVisible(false);
                radish.setTouchable(Touchable.disabled);
                final int index = i;
                radishSpineGroups.get(i).playAnim("up", false, 0, new Runnable() {
                    @Override
                    public void run() {
                        clickable = true;
                        radish.playAnim("idle", true, 0.2f, null);
                        radish.setWordImageVisible(true);
                        radish.setTouchable(Touchable.enabled);
                        // Every callback reopens clicks and restores its own radish, but only
                        // radish 0's callback speaks the word, so the prompt is heard once per
                        // round.
                        if (index == 0) {
                            sounds.play(currentWord, false);
                        }
                    }
                });
                addActor(radishSpineGroups.get(i));
            }

        }
    }

}
