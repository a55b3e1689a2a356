/*
 * Runs a word-matching fishing game on a scene2d stage: six fish, each carrying a different word,
 * swim back and forth in fixed lanes while a picture of the target word is shown and its sound is
 * played. asyncLoad builds the scene, and show starts an intro voice whose finish spawns the fish.
 * A tap sends a fish to the cat, where it is checked against currentWord: a match counts toward
 * the bar and calls next, and a miss adds a penalty and lets the fish escape back to its lane.
 * After six correct catches next shows a summary board, plays each word in turn, then runs the
 * finish callback.
 */
package com.elrotro.g026;

import cn.ayogame.utils.Base;
import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.elrotro.UI.GameBar;
import com.elrotro.l00rz001.LessonConfig;
import com.elrotro.utils.RandomUtil;
import com.elrotro.widget.Cloud;
import com.elrotro.widget.SpineGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Stage026 extends BaseStage {

    private BaseImage bg, bg2, showImage, fishBox;
    private BaseGroup showGroup;
    private GameBar bar;
    /**
     * Five images, one per fish art, start transparent inside the box and become visible once a
     * fish with that art is caught.
     */
    private BaseImage[] fishes;
    private int successNum = 0;
    private RandomUtil<words> randomWords;
    private BaseSound sound;
    private words currentWord;
    /**
     * Pool of enum ordinals filled 0..5 by initEnum and drained by initFish, so each of the six
     * fish gets a different word; it is empty afterwards, so initFish can only run once.
     */
    private List<Integer> wordIndices = new ArrayList<Integer>();
    /**
     * Per-lane distance from the stage top; index i pairs with fishX[i].
     */
    private float[] fishY = {560, 560, 560, 700, 700, 700};
    /**
     * Each Vector2 holds two horizontal endpoints for a lane (x and y are both x positions), which
     * fishAction swims between; it is not a point.
     */
    private Vector2[] fishX = {new Vector2(100, 580), new Vector2(570, 980), new Vector2(780, 1200), new Vector2(120, 460), new Vector2(480, 890), new Vector2(750, 1020)};
    private List<FishSpineGroup> fishs = new ArrayList<FishSpineGroup>();
    /**
     * Lane and height of the last fish tapped, kept so a wrongly caught fish can be sent back to
     * its lane after it escapes.
     */
    private Vector2 currentLaneX;
    private float currentY;
    private RandomUtil<Integer> randomFishIndex = new RandomUtil<Integer>(new Integer[]{0, 1, 2, 3, 4});
    private CatSpineGroup cat;
    /**
     * Maps the target word to the id passed to setWrong when a wrong fish is caught.
     */
    private HashMap<words, String> wrongId;
    /**
     * Counts wrong catches; each one takes 3 points off the score.
     */
    private int wrongNum;
    private BaseMusic beginMusic, end;


    public Stage026(String name) {
        super(name);
    }

    /**
     * Builds the whole scene; it must run before show, because initFish reads the fields set here.
     */
    public void asyncLoad() {
        initStage();
    }

    @Override
    public void show() {
        super.show();
        // Fish are created only when this intro voice finishes, so nothing can be tapped before
        // then.
        beginMusic = new BaseMusic(this, "ch2/g026/sound/l00rz001_lvo_begin.mp3", 1.0f);
        beginMusic.setFinish(new Runnable() {
            @Override
            public void run() {
                initFish();
            }
        });
        beginMusic.play(false);
        playBgm("ch2/g026/sound/l00rz001_lvo_bgm.mp3", -1.0f);
    }

    public int getScore() {
        // Integer math, e.g. 5 of 6 with 1 miss gives 500/6 = 83, minus 3 = 80; 6 of 6 with 2
        // misses gives 100 - 6 = 94; enough misses push the result below zero, which is clamped to
        // 0.
        int score = bar.getTimes() * 100 / bar.getMaxTimes() - wrongNum * 3;
        return score <= 0 ? 0 : score;
    }

    private void initStage() {
        // Must come before initSound, which reads the soundPath values set here.
        initEnum();
        randomWords = new RandomUtil<words>(words.values());
        initSound();
        bar = new GameBar(this, 0, 6);
        bg = new BaseImage("ch2/g026/image/l00rz001_bg.png");
        bg2 = new BaseImage("ch2/g026/image/l00rz001_bg2.png");
        showGroup = new BaseGroup();
        BaseImage label = new BaseImage("ch2/g026/image/l00rz001_label.png");
        showImage = new BaseImage();
        showGroup.addActor(label);
        showGroup.setSize(label.getWidth(), label.getHeight());
        showGroup.addActor(showImage);
        showImage.setPosition(10, 120);
        showGroup.setPosition(279, getHeight() - 360);
        SpineGroup island = new SpineGroup("ch2/g026/anim/l00rz001_island.atlas");
        fishBox = new BaseImage("ch2/g026/image/l00rz001_fish_box.png");
        BaseImage sea = new BaseImage("ch2/g026/image/l00rz001_sea.png");
        fishBox.setPosition(710, 476);
        cat = new CatSpineGroup();
        cat.setPosition(650, getHeight() - 300);
        cat.playAnim("idle2", true);
        Bubble bubble1 = new Bubble();
        bubble1.setPosition(150, 0);
        Bubble bubble2 = new Bubble();
        bubble2.setPosition(1050, 0);
        island.playAnim("animation", true);
        island.setSizeToSpine();
        island.setPosition(200, getHeight() - 380);
        Cloud cloud = new Cloud(this, 3);
        cloud.setPosition(0, getHeight() * 2 / 3);
        wrongId = new HashMap<words, String>();
        wrongId.put(words.cloud, LessonConfig.CHA_CLOUD);
        wrongId.put(words.sun, LessonConfig.CHA_SUN);
        wrongId.put(words.moom, LessonConfig.CHA_MOON);
        wrongId.put(words.moutain, LessonConfig.CHA_MOUNTAIN);
        wrongId.put(words.water, LessonConfig.CHA_WATER);
        wrongId.put(words.fire, LessonConfig.CHA_FIRE);
        // Add order sets draw order: fish images sit behind fishBox, then bg2, bubbles and sea
        // cover the lower scene, and the cat and bar are on top; the fish added later in initFish
        // draw above all of these.
        addActor(bg);
        addActor(cloud);
        addActor(island);
        fishes = new BaseImage[5];
        // Pairs of x and distance-from-top for the five boxed fish images.
        final float fishPos[] = {739, 296, 786, 298, 761, 282, 772, 286, 789, 314};
        for (int i = 0; i < 5; i++) {
            // Replacing "fish1" with fish + (i+1) gives the files fish1 to fish5 for i = 0..4.
            fishes[i] = new BaseImage("ch2/g026/image/fish1.png".replace("fish1", "fish" + (i + 1)));
            fishes[i].setPosition(fishPos[i * 2], getHeight() - fishPos[i * 2 + 1]);
            fishes[i].setColor(1, 1, 1, 0);
            addActor(fishes[i]);
        }
        addActor(fishBox);
        addActor(showGroup);
        addActor(bg2);
        addActor(bubble1);
        addActor(bubble2);
        addActor(sea);
        addActor(cat);
        addActor(bar);
    }

    private void initSound() {
        sound = new BaseSound(this, 1.0f);
        // Each word sound is registered under the enum constant's name, which is the key that
        // sound.play(word.toString()) uses elsewhere.
        for (words w : words.values()) {
            sound.add(w.toString(), w.soundPath, 1.0f);
        }
        sound.add("right", "ch2/g026/sound/l00rz001_sfx_shanggou.mp3", 1.0f);
        sound.add("wrong", "ch2/g026/sound/l00rz001_sfx_taoli.mp3", 1.0f);
        sound.add("show", "ch2/g026/sound/sfx_show.mp3", 1.0f);
    }

    /**
     * Writes the asset paths into the shared enum constants and fills wordIndices; a second call
     * would add ordinals 0..5 again.
     */
    private void initEnum() {
        words.cloud.path = "ch2/g026/image/l00rz001_yun.png";
        words.fire.path = "ch2/g026/image/l00rz001_huo.png";
        words.moom.path = "ch2/g026/image/l00rz001_yue.png";
        words.moutain.path = "ch2/g026/image/l00rz001_shan.png";
        words.sun.path = "ch2/g026/image/l00rz001_ri.png";
        words.water.path = "ch2/g026/image/l00rz001_shui.png";
        //声音文件路径
        words.cloud.soundPath = "ch2/g026/sound/l00rz001_svo_cloud.mp3";
        words.fire.soundPath = "ch2/g026/sound/l00rz001_svo_fire.mp3";
        words.moom.soundPath = "ch2/g026/sound/l00rz001_svo_moon.mp3";
        words.moutain.soundPath = "ch2/g026/sound/l00rz001_svo_moutain.mp3";
        words.sun.soundPath = "ch2/g026/sound/l00rz001_svo_sun.mp3";
        words.water.soundPath = "ch2/g026/sound/l00rz001_svo_water.mp3";
        //图像路径
        words.cloud.showImagePath = "ch2/g026/image/l00rz001_cloud.png";
        words.fire.showImagePath = "ch2/g026/image/l00rz001_fire.png";
        words.moom.showImagePath = "ch2/g026/image/l00rz001_moon.png";
        words.moutain.showImagePath = "ch2/g026/image/l00rz001_mountain.png";
        words.sun.showImagePath = "ch2/g026/image/l00rz001_sun.png";
        words.water.showImagePath = "ch2/g026/image/l00rz001_water.png";
        for (int i = 0; i < 6; i++) {
            wordIndices.add(i);
        }
    }

    private void initFish() {
        // Picked first, so the target word is shown and spoken while the fish swim in.
        pickCurrentWord();
        for (int i = 0; i < fishX.length; i++) {
            // A random slot in the shrinking pool: six choices for the first fish, then five, and
            // so on down to one.
            int randomInt = MathUtils.random(0, wordIndices.size() - 1);
            final FishSpineGroup fish = new FishSpineGroup(randomFishIndex.getListRandom());
            final boolean flipx = MathUtils.randomBoolean();
            // A flipped fish starts off-screen on the left at -200, otherwise off the right edge
            // at 1600.
            final float startX = (flipx) ? -200 : 1600;
            final float y = getHeight() - fishY[i];
            final Vector2 laneX = fishX[i];
            final int index = i;
            fish.setPosition(startX, y);
            fish.setFlipX(flipx);
            fish.setLaneX(laneX);
            fish.setWord(words.values()[wordIndices.get(randomInt)]);
            wordIndices.remove(randomInt);
            // Staggers the starts using bg as a timer: fish 0 starts at once, and fish i waits
            // between 0.01*i and 0.1*i seconds, at most 0.5 s.
            bg.addAction(sequence(delay(MathUtils.random(0.01f, 0.1f) * index), run(new Runnable() {
                @Override
                public void run() {
                    fish.addAction(fishAction(laneX, y));
                }
            })));
            fish.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float touchX, float touchY) {
                    // Saves this fish's count, zeroes every fish, then restores this one, so only
                    // the fish tapped last keeps a tap count.
                    int clickTimes = fish.getClickTimes();
                    setFishClickTimes();
                    fish.setClickTimes(clickTimes);
                    fish.click();
                    sound.play(fish.getWord().toString(), false);
                    // Reset to 0 so a later tap on this fish starts counting again.
                    if (fish.getClickTimes() == 1) {
                        fish.setClickTimes(0);
                        // Every fish is blocked while a catch plays out, so only one catch runs at
                        // a time; the pull or break callback enables them again.
                        setFishTouchable(Touchable.disabled);
                        fish.setOrigin(Align.center);
                        Vector2 fishVector2 = cat.getFishVector2();
                        fish.setFlip(false);
                        // Flips the fish according to whether it lies left or right of the cat's
                        // catch point.
                        if (fish.getX() < fishVector2.x) {
                            fish.setFlipX(true);
                        } else {
                            fish.setFlipX(false);
                        }
                        currentLaneX = laneX;
                        currentY = y;
                        // The fish's centre travels to the cat's catch point over 1 second before
                        // the word check runs.
                        fish.addAction(sequence(moveToAligned(fishVector2.x, fishVector2.y, Align.center, 1), run(new Runnable() {
                            @Override
                            public void run() {
                                fish.getBite();
                                cat.setCurrentFish(fish);
                                // Enum identity check against the target; only the fish holding
                                // currentWord can match.
                                if (currentWord == fish.getWord()) {
                                    sound.play("right", false);
                                    bar.addTimes(true);
                                    // When the pull ends, touch is enabled again, the cat is freed
                                    // and next() advances the round.
                                    cat.playAnim("pull", false, new Runnable() {
                                        @Override
                                        public void run() {
                                            setFishTouchable(Touchable.enabled);
                                            cat.setCurrentFish(null);
                                            cat.playAnim("idle2", true);
                                            next();
                                        }
                                    });
                                    // At 0.53 s a copy of the caught fish drops into the box over
                                    // 0.5 s; on arrival the matching boxed image and then the box
                                    // are brought to the front so the box stays over it, the image
                                    // is revealed, and the falling copy is removed.
                                    cat.addAction(delay(0.53f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            BaseImage f = new BaseImage("ch2/g026/image/fish1.png".replace("fish1", "fish" + (fish.getFishIndex() + 1)));
                                            f.setPosition(720, 800, Align.bottom);
                                            f.addAction(sequence(moveToAligned(779, 531, Align.bottom, 0.5f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    fishes[fish.getFishIndex()].toFront();
                                                    fishBox.toFront();
                                                    fishes[fish.getFishIndex()].setColor(1, 1, 1, 1);
                                                }
                                            }), removeActor()));
                                            addActor(f);

                                        }
                                    })));
                                    // Hides the caught fish partway through the pull; next() makes
                                    // it visible again when the fish are recycled.
                                    cat.addAction(delay(0.6f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            fish.setVisible(false);
                                        }
                                    })));
                                } else {
                                    wrongNum++;
                                    sound.play("wrong", false);
                                    // Shows the wrong-answer feedback for the target word and
                                    // prompts the fish that carries the target, not the one
                                    // caught.
                                    setWrong(wrongId.get(currentWord));
                                    getCurrentFish().prompt();
                                    fish.playAnim("struggle", true);
                                    cat.playAnim("break", false, new Runnable() {
                                        @Override
                                        public void run() {
                                            setFishTouchable(Touchable.enabled);
                                            cat.playAnim("idle2", true);
                                        }
                                    });
                                    // After 2 s the fish escapes and resumes swimming between the
                                    // saved lane endpoints; touch has already come back from the
                                    // break animation's callback.
                                    cat.addAction(delay(2, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            cat.setCurrentFish(null);
                                            fish.escape();
                                            fish.addAction(fishAction(currentLaneX, currentY));
                                        }
                                    })));
                                }
                            }
                        })));

                    }
                }
            });
            fishs.add(fish);
            addActor(fish);
        }
    }

    private void setFishClickTimes() {
        for (FishSpineGroup fish : fishs) {
            fish.setClickTimes(0);
        }
    }

    /**
     * Linear search for the fish whose word is the target; since initFish spreads all six words
     * over the six fish, one fish holds each word.
     */
    private FishSpineGroup getCurrentFish() {
        for (FishSpineGroup fish : fishs) {
            if (fish.getWord() == currentWord) {
                return fish;
            }
        }
        return null;
    }

    /**
     * Picks a random target word, swaps the displayed picture and speaks the word.
     */
    private void pickCurrentWord() {
        currentWord = randomWords.getListRandom();
        System.out.println(currentWord.name());
        showImage.setDrawable(currentWord.showImagePath);
        sound.play(currentWord.toString(), false);
    }

    private void next() {
        successNum++;
        // successNum reaches 6 on the sixth correct catch, which ends the game.
        if (successNum > 5) {
            final BaseGroup bank = new BaseGroup();
            final BaseImage bankBg = new BaseImage("ch2/g026/image/bank.png", Texture.TextureFilter.Linear);
            bank.setSize(bankBg.getWidth(), bankBg.getHeight());
            bank.addActor(bankBg);
            bank.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            bank.setOrigin(Align.center);
            Base.intPos(bank);
            // Starts at 0.3 scale and transparent, then pops to 1.2 while fading in over 0.5 s and
            // settles to 1 over 0.3 s.
            bank.setScale(0.3f);
            bank.setColor(1, 1, 1, 0);

            final BaseImage[] wordImg = new BaseImage[6];
            // wordNames, wordValues and the pairs in wordVec are parallel: entry i names the image
            // file, the word to speak and its x,y inside the board, laid out in two rows of three.
            String[] wordNames = new String[]{"yun", "shan", "ri", "yue", "shui", "huo"};
            final words[] wordValues = new words[]{words.cloud, words.moutain, words.sun, words.moom, words.water, words.fire};
            float[] wordVec = {177, 403, 471, 395, 749, 395, 172, 217, 458, 208, 740, 210};
            for (int i = 0; i < 6; i++) {
                wordImg[i] = new BaseImage("ch2/g026/image/yun_word.png".replace("yun", wordNames[i]), Texture.TextureFilter.Linear);
                wordImg[i].setPosition(wordVec[i * 2], wordVec[i * 2 + 1]);
                wordImg[i].setOrigin(Align.center);
                bank.addActor(wordImg[i]);
            }
            addActor(bank);
            sound.play("show", false);
            bank.addAction(sequence(parallel(scaleTo(1.2f, 1.2f, 0.5f), alpha(1, 0.5f)), scaleTo(1, 1, 0.3f), run(new Runnable() {
                @Override
                public void run() {
                    end = new BaseMusic(Stage026.this, "ch2/g026/sound/lvo_end.mp3");
                    end.play(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < 6; i++) {
                                final int index = i;
                                // Word i starts at 0.3 + 2i seconds and its cycle lasts 0.5 + 0.3
                                // + 1.2 = 2 s, so the pulses never overlap; the last, index 5,
                                // ends at 12.3 s and is the only one that runs the finish
                                // callback.
                                wordImg[i].addAction(sequence(delay(0.3f + 2f * i), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        sound.play(wordValues[index].toString(), false);
                                    }
                                }), scaleTo(1.2f, 1.2f, 0.5f), scaleTo(1, 1, 0.3f), delay(1.2f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (index == 5) {
                                            getOnFinish().run();
                                        }
                                    }
                                })));

                            }
                        }
                    });

                }
            })));
        } else {
            // Picks a new target; each fish keeps its word, swims off-screen and returns to its
            // lane.
            pickCurrentWord();
            for (int i = 0; i < fishs.size(); i++) {
                final FishSpineGroup fish = fishs.get(i);
                // Stops the endless lane loop and any other running action before the exit move is
                // queued.
                fish.clearActions();
                fish.setFlip(false);
                float x = 0;
                // A fish facing right leaves past the right edge at 1600, and one facing left
                // leaves past -200.
                switch (fish.getFacing()) {
                    case right:
                        x = 1600;
                        break;
                    case left:
                        x = -200;
                        break;
                }
                final Vector2 laneX = fishX[i];
                final float y = getHeight() - fishY[i];
                // Takes 1 s off-screen at the current height, then resets state, makes caught fish
                // visible again, snaps to the lane height and restarts the lane loop.
                fish.addAction(sequence(moveTo(x, fish.getY(), 1), run(new Runnable() {
                    @Override
                    public void run() {
                        fish.escape();
                        fish.setVisible(true);
                        fish.setPosition(fish.getX(), y);
                    }
                }), fishAction(laneX, y)));
            }

        }
    }

    /**
     * Loops forever between the lane's two x endpoints at height y; MathUtils.random(int, int) is
     * inclusive, so each leg lasts a whole 6 to 10 seconds, chosen once when this action is built.
     */
    private Action fishAction(Vector2 laneX, float y) {
        return forever(sequence(moveTo(laneX.x, y, MathUtils.random(6, 10)), moveTo(laneX.y, y, MathUtils.random(6, 10))));
    }

    private void setFishTouchable(Touchable touchable) {
        for (FishSpineGroup fish : fishs) {
            fish.setTouchable(touchable);
        }
    }


    /**
     * The constants act as keys for sounds, wrongId and the fish words; their mutable path fields
     * are filled by initEnum, and toString returns the constant name used as the sound key.
     */
    public enum words {
        cloud, fire, moom, moutain, sun, water;
        String path;
        String showImagePath;
        String soundPath;
    }
}
