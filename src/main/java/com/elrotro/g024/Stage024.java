/*
 * Runs a six-round word-matching game. Each round shows one illustration and six word cards and
 * voices the word, and the player taps the card that names it. show plays the intro voice and,
 * when it ends, calls nextLevel, which lays out the picture and cards for the current index. The
 * shared click listener judges each tap against words[index] and animates a right or wrong answer.
 * A right answer leads to the next nextLevel call or, after the sixth round, to the ribbon and the
 * finish callback. A self-restarting timer replays the word every 4 seconds while the player
 * waits, and the clickable flag blocks input while animations run.
 */
package com.elrotro.g024;

import cn.ayogame.actions.AyoActions;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseStage;
import cn.ayogame.utils.TimeListener;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.elrotro.UI.GameBar;
import com.elrotro.l00rz001.LessonConfig;
import com.elrotro.widget.Ribbon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Stage024 extends BaseStage {

    private GameBar bar;

    private BaseImage bg;
    private TimeListener timeListener;

    private ClickListener clickListener;

    /**
     * images[i] is the picture for words[i]; nextLevel picks it by index.
     */
    private List<ImageCard> images;
    private int index = 0;

    private ImageCard currentImg;
    /**
     * Card whose word matches the current round. nextLevel sets it, and it is pulsed as a hint
     * after repeated misses.
     */
    private WordCard currentRightCard;


    private WordCard[] wordCards;
    private List<Vector2> wordPoints;

    private String[] words;


    private BaseSound sounds;

    /**
     * Maps each word to its LessonConfig constant; the constant is passed to setWrong whenever
     * that word's round gets a miss.
     */
    private HashMap<String, String> wrongId;

    /**
     * wrongTimes counts misses over the whole game and lowers the score. currentWrong counts
     * misses in the current round and is reset by nextLevel.
     */
    private int wrongTimes = 0;
    private int currentWrong = 0;

    /**
     * Stays off until the intro voice ends. Every accepted tap turns it off. A wrong answer turns
     * it back on after its animation, while a right one leaves it off until nextLevel.
     */
    private boolean clickable=false;

    public Stage024(String screenName) {
        super(screenName);
    }

    @Override
    public void asyncLoad() {
        initStage();
    }

    private void initStage() {

        // initListener must run before the card loop below, which attaches clickListener to every
        // card. initPoint must run before nextLevel reads wordPoints.
        initPoint();
        initImages();
        initListener();

        bg = new BaseImage("ch1/g024/image/rgb888_bg.png");
        addActor(bg);

        bar = new GameBar(this, 0, 6);
        addActor(bar);

        // timeUp restarts its own timer, so the current word is replayed every 4 seconds. words is
        // assigned further down, but timeUp only reads it once play has begun.
        timeListener = new TimeListener(4f) {
            @Override
            public void timeUp() {
                sounds.play(words[index], false);
                timeListener.reStart();
            }
        };
        addActor(timeListener);


        words = new String[]{"cloud", "mountain", "sun", "moon", "water", "fire"};
        final String[] wordCardPath = {
                "ch1/g024/image/l00rz001_cloud_word.png",
                "ch1/g024/image/l00rz001_mountain_word.png",
                "ch1/g024/image/l00rz001_sun_word.png",
                "ch1/g024/image/l00rz001_moon_word.png",
                "ch1/g024/image/l00rz001_water_word.png",
                "ch1/g024/image/l00rz001_fire_word.png"
        };

        // wordCards[i] holds words[i], so a card's slot in this array equals its word's round
        // index. The fade-out loop in the click handler relies on this.
        wordCards = new WordCard[6];
        for (int i = 0; i < 6; i++) {
            wordCards[i] = new WordCard(words[i], wordCardPath[i]);
            wordCards[i].addListener(clickListener);
        }

        String[] soundPath = {
                "ch1/g024/sound/svo_cloud.mp3",
                "ch1/g024/sound/svo_mountain.mp3",
                "ch1/g024/sound/svo_sun.mp3",
                "ch1/g024/sound/svo_moon.mp3",
                "ch1/g024/sound/svo_water.mp3",
                "ch1/g024/sound/svo_fire.mp3"
        };

        sounds = new BaseSound(this, 1f);
        for (int i = 0; i < 6; i++) {
            sounds.add(words[i], soundPath[i], 1f);
        }
        sounds.add("in", "ch1/g024/sound/sfx_in.mp3");
        sounds.add("out", "ch1/g024/sound/sfx_out.mp3");
        sounds.add("right", "ch1/g024/sound/sfx_right.mp3");
        sounds.add("wrong", "ch1/g024/sound/sfx_wrong.mp3");

        wrongId = new HashMap<>();
        wrongId.put("cloud", LessonConfig.CHA_CLOUD);
        wrongId.put("sun", LessonConfig.CHA_SUN);
        wrongId.put("moon", LessonConfig.CHA_MOON);
        wrongId.put("mountain", LessonConfig.CHA_MOUNTAIN);
        wrongId.put("water", LessonConfig.CHA_WATER);
        wrongId.put("fire", LessonConfig.CHA_FIRE);
    }


    private void initPoint() {
        wordPoints = new ArrayList<>();
        // These are card home points measured from the top. nextLevel places a card at y =
        // getHeight() - point.y, so the first card sits at getHeight() - 272.
        wordPoints.add(new Vector2(787, 272));
        wordPoints.add(new Vector2(800, 654));
        wordPoints.add(new Vector2(1036, 654));
        wordPoints.add(new Vector2(801, 469));
        wordPoints.add(new Vector2(1011, 469));
        wordPoints.add(new Vector2(1012, 272));
    }

    private void initImages() {

        List<Vector2> points = new ArrayList<>();
        points.add(new Vector2(238, 582));
        points.add(new Vector2(270, 571));
        points.add(new Vector2(238, 606));
        points.add(new Vector2(280, 593));
        points.add(new Vector2(260, 592));
        points.add(new Vector2(285, 578));
        images = new ArrayList<>();
        String[] imagePath = {
                "ch1/g024/image/l00rz001_cloud.png",
                "ch1/g024/image/l00rz001_mountain.png",
                "ch1/g024/image/l00rz001_sun.png",
                "ch1/g024/image/l00rz001_moon.png",
                "ch1/g024/image/l00rz001_water.png",
                "ch1/g024/image/l00rz001_fire.png"
        };
        for (int i = 0; i < 6; i++) {
            images.add(new ImageCard(imagePath[i], points.get(i)));
        }
    }

    private void initListener() {
        clickListener = new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                // Taps made during animations and taps from a second finger are ignored.
                if (!clickable) {
                    return;
                }
                if (event.getPointer() > 0) {
                    return;
                }
                // Clicks are shut off at once so that a second tap cannot be judged while this one
                // is still animating.
                timeListener.reset();
                clickable = false;

                final WordCard card = (WordCard) event.getListenerActor();
                card.toFront();
                if (card.getWord().equals(words[index])) {
                    sounds.play("right", false);
                    card.setOrigin(Align.center);
                    card.addAction(sequence(
                            scaleTo(1.1f, 1.1f, 0.2f),
                            scaleTo(1f, 1f, 0.2f)
                    ));
                    // The right card moves to the centre while growing to 1.5, speaks its word,
                    // pulses to 1.8 and back, then fades out and leaves the stage. This takes 2.5
                    // seconds in all (0.5 + 0.2 + 0.5 + 0.5 + 0.8).
                    card.addAction(sequence(
                            parallel(
                                    moveToAligned(getWidth() / 2f, getHeight() / 2f, Align.center, 0.5f),
                                    scaleTo(1.5f, 1.5f, 0.5f)
                            ),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    sounds.play(words[index], false);
                                }
                            })
                            , delay(0.2f),
                            scaleTo(1.8f, 1.8f, 0.5f),
                            scaleTo(1.5f, 1.5f, 0.5f),
                            fadeOut(0.8f),
                            removeActor()
                    ));

                    // The centre origin makes the scaling grow around the middle of the
                    // picture.
                    currentImg.setOrigin(Align.center);
                    // The picture waits, pulses, pauses, fades and waits again, so index advances
                    // 4 seconds after the tap (0.7 + 0.5 + 0.5 + 0.5 + 0.8 + 1), after the right
                    // card has already gone.
                    currentImg.addAction(sequence(
                            delay(0.7f),
                            scaleTo(1.1f, 1.1f, 0.5f),
                            scaleTo(1f, 1f, 0.5f),
                            delay(0.5f),
                            fadeOut(0.8f),
                            delay(1f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    currentImg.remove();
                                    index++;

                                    // After the last round the cards are laid out once more with
                                    // no picture, and clickable stays false, so the finished board
                                    // cannot be played. The ribbon and end voice follow 1 second
                                    // later, and the finish callback runs 4 seconds after that.
                                    if (index == 6) {
                                        for (int i = 0; i < 6; i++) {
                                            Vector2 point = wordPoints.get(i);
                                            wordCards[i].setPosition(point.x, getHeight() - point.y);
                                            wordCards[i].setScale(1f);
                                            wordCards[i].setColor(1f, 1f, 1f, 0f);
                                            wordCards[i].addAction(alpha(1f, 0.5f));
                                            wordCards[i].remove();
                                            addActor(wordCards[i]);
                                        }
                                        bg.addAction(delay(1f, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                Ribbon.show(Stage024.this);
                                                new BaseMusic(Stage024.this, "ch1/g024/sound/lvo_end.mp3").play(false);
                                                bg.addAction(delay(4f, Actions.run(getOnFinish())));
                                            }
                                        })));
                                    } else {
                                        nextLevel();
                                    }
                                }
                            })
                    ));

                    // Two seconds after the tap, the other cards still on the stage fade out.
                    // Cards removed after a wrong tap fail the contains check. wordCards[index] is
                    // skipped because its own sequence removes it.
                    bg.addAction(delay(2, run(new Runnable() {
                        @Override
                        public void run() {
                            sounds.play("out", false);
                            for (int i = 0; i < 6; i++) {
                                if (getActors().contains(wordCards[i], false)) {
                                    if (i == index) {
                                        continue;
                                    }
                                    wordCards[i].addAction(sequence(
                                            alpha(0f, 0.5f),
                                            removeActor()
                                    ));
                                }
                            }
                        }
                    })));

                    // The round is counted on the bar at tap time, before the animations finish.
                    bar.addTimes(true);
                } else {
                    wrongTimes++;
                    currentWrong++;
                    sounds.play("wrong", false);
                    // From the third miss in a round onward, the right card pulses twice as a
                    // hint.
                    if (currentWrong > 2) {
                        currentRightCard.setOrigin(Align.center);
                        currentRightCard.addAction(repeat(2, sequence(
                                scaleTo(1.2f, 1.2f, 0.2f),
                                scaleTo(1f, 1f, 0.2f)
                        )));
                    }

                    setWrong(wrongId.get(words[index]));

                    card.setOrigin(Align.center);
                    // The wrong card shakes, shrinks and fades. It then replays the word, restarts
                    // the timer and turns clicks back on before removing itself, so it stays off
                    // the board until nextLevel adds it back.
                    card.addAction(sequence(
                            AyoActions.shake(5f, 0.05f, 2),
                            parallel(
                                    fadeOut(0.2f),
                                    scaleTo(0.5f, 0.5f, 0.2f)
                            ),
                            run(new Runnable() {
                                @Override
                                public void run() {

                                    sounds.play(words[index], false);
                                    timeListener.reStart();

                                    clickable=true;
                                }
                            }),
                            removeActor()
                    ));
                }
            }
        };
    }

    @Override
    public void show() {
        super.show();
        playBgm("ch1/g024/sound/bgm_ch1.mp3");
        final BaseMusic begin = new BaseMusic(this, "ch1/g024/sound/lvo_ch1_g024.mp3");
        begin.setFinish(new Runnable() {
            @Override
            public void run() {
                clickable=true;
                timeListener.reStart();
                // nextLevel plays the word, so it is heard once when the first round begins.
                nextLevel();

            }
        });
        begin.play(false);
    }

    /**
     * Starts the round for index. It resets the per-round miss count, shows that round's picture,
     * and returns every card to its home point at full size, transparent and fading in.
     */
    private void nextLevel() {
        currentWrong = 0;
        sounds.play("in", false);
        currentImg = images.get(index);
        currentImg.setPosition(images.get(index).getPosition().x, getHeight() - images.get(index).getPosition().y);
        currentImg.addAction(fadeIn(0.5f));
        addActor(currentImg);

        for (int i = 0; i < 6; i++) {
            Vector2 point = wordPoints.get(i);
            wordCards[i].setPosition(point.x, getHeight() - point.y);
            wordCards[i].setScale(1f);
            wordCards[i].setColor(1f, 1f, 1f, 0f);
            wordCards[i].addAction(alpha(1f, 0.5f));
            // Removing and re-adding each card puts it back on the stage after removeActor, and
            // draws it above the picture.
            wordCards[i].remove();
            addActor(wordCards[i]);
            if (wordCards[i].getWord().equals(words[index])) {
                currentRightCard = wordCards[i];
            }
        }


        clickable=true;
        sounds.play(words[index], false);
        timeListener.reStart();
    }

    /**
     * Returns the percentage of right rounds minus 3 points per miss over the whole game, clamped
     * to 0..100. With getRightTimes 6, getMaxTimes 6 and 4 misses the result is 100 - 12 = 88;
     * with 40 misses the result of -20 is clamped to 0.
     */
    public int getScore() {
        return MathUtils.clamp(bar.getRightTimes() * 100 / bar.getMaxTimes() - wrongTimes * 3, 0, 100);
    }
}
