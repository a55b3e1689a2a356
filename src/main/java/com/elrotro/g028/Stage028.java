/*
 * Runs the sentence-assembly round, in which two draggable leaves each carry half of a sentence
 * and the player drops them onto two slots in order. asyncLoad builds the scene, and show plays
 * the intro voice, then calls next and enables the leaves. next draws a sentence without
 * replacement from six, shuffles which leaf gets which half and slides the leaves home. A
 * completed drop calls dragSuccess: a right order joins the halves, advances the bar and starts
 * the next round after the frog's jump, while a wrong order counts a mistake and sends the leaves
 * back. When no sentences remain, the finish callback runs.
 */
package com.elrotro.g028;

import cn.ayogame.utils.Base;
import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseSound;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.elrotro.UI.GameBar;
import com.elrotro.l00rz001.LessonConfig;
import com.elrotro.widget.SpineGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 显示一条一条句子
 */
public class Stage028 extends BaseStage {
    private BaseImage bg;
    private BaseImage sentenceImage1,sentenceImage2;
    private BaseGroup lotusLeaf1,lotusLeaf2;
    private SpineGroup frog;
    private Sentence currentSentence;
    /**
     * Pool of sentences not yet played; next removes one each round, and an empty pool ends the
     * stage.
     */
    private List<Sentence> sentences=new ArrayList<Sentence>();
    /**
     * The two draggable leaves; next reshuffles this list each round, and each leaf's index equals
     * its position here, which the leaves use to find each other.
     */
    private List<LotusLeafSpineGroup> leafSpineGroups=new ArrayList<LotusLeafSpineGroup>();
    private GameBar bar;
    private BaseImage juhao;
    /**
     * Public because the leaves play the pickup and implant sounds through it.
     */
    public BaseSound sounds;
    /**
     * Scale for each of the four decorative lotus flowers, paired by position with lotusPoints.
     */
    private float[] scales=new float[]{0.8f,0.5f,0.6f,0.3f};
    /**
     * Given with y measured from the top; initLotus converts it with getHeight() minus y.
     */
    private Vector2[] lotusPoints =new Vector2[]{new Vector2(-30,458),new Vector2(730,210),new Vector2(8,550),new Vector2(696,227)};
    /**
     * Mistake count, costing three points each in getScore.
     */
    private int wrongNum;
    /**
     * Maps a sentence number to the LessonConfig id passed to setWrong when that sentence is
     * answered wrongly.
     */
    private HashMap<Integer,String> wrongId;
    public Stage028(String name) {
        super(name);
    }

    public void asyncLoad() {
        initStage();
    }

    @Override
    public void show() {
        super.show();
        BaseMusic begin=new BaseMusic(this,"ch4/g028/sound/l00rz001_lvo_begin.mp3",1);
        begin.setFinish(new Runnable() {
            @Override
            public void run() {
                next();
                setLotusLeafTouchable(Touchable.enabled);
            }
        });
        begin.play(false);
        playBgm("ch4/g028/sound/l00rz001_lvo_bgm.mp3",-1);
    }

    public int getScore() {
        // Multiplying before dividing keeps integer precision: with 4 of 6 rounds done and 2
        // mistakes, 4*100/6 = 66, minus 6 gives 60; a negative result is clamped to 0.
        int score=bar.getTimes()*100/bar.getMaxTimes()-wrongNum*3;
        return score<=0?0:score;
    }
    private void initStage(){
        // Sounds must be created before initSentence, which registers each sentence's clips on the
        // same BaseSound.
        initSoundAndMusic();
        initSentence();
        wrongId=new HashMap<Integer, String>();
        wrongId.put(0,LessonConfig.SEN_CLOUD);
        wrongId.put(1,LessonConfig.SEN_MOUNTAIN);
        wrongId.put(2,LessonConfig.SEN_SUN);
        wrongId.put(3,LessonConfig.SEN_MOON);
        wrongId.put(4,LessonConfig.SEN_WATER);
        wrongId.put(5,LessonConfig.SEN_FIRE);
        bar=new GameBar(this,0,6);
        bg=new BaseImage("ch4/g028/image/rgb888_bg.png");
        lotusLeaf1 =new BaseGroup();
        lotusLeaf2 =new BaseGroup();
        BaseImage image1=new BaseImage("ch4/g028/image/l00rz001_lotus_leaf.png");
        BaseImage image2=new BaseImage("ch4/g028/image/l00rz001_lotus_leaf.png");
        lotusLeaf1.addActor(image1);
        lotusLeaf2.addActor(image2);
        lotusLeaf1.setSize(image1.getWidth(),image1.getHeight());
        lotusLeaf2.setSize(image2.getWidth(),image2.getHeight());
        sentenceImage1=new BaseImage();
        sentenceImage2=new BaseImage();
        lotusLeaf1.addActor(sentenceImage1);
        lotusLeaf2.addActor(sentenceImage2);
        // The fixed leaves sit on the drop slots and show the images for keys 2 and 3, set in
        // next.
        lotusLeaf1.setPosition(LotusLeafSpineGroup.slots[0].x,LotusLeafSpineGroup.slots[0].y);
        lotusLeaf2.setPosition(LotusLeafSpineGroup.slots[1].x,LotusLeafSpineGroup.slots[1].y);
        lotusLeaf1.setOrigin(Align.center);
        lotusLeaf2.setOrigin(Align.center);
        lotusLeaf1.setScale(0.8f);
        lotusLeaf2.setScale(0.8f);

        addActor(bg);
        addActor(lotusLeaf1);
        addActor(lotusLeaf2);
        // Called after the fixed leaves are added, so the flowers and draggable leaves draw above
        // them; the frog and bar are added later still and draw on top.
        initLotus();
        frog=new SpineGroup("ch4/g028/anim/l00rz001_frog.atlas");
        frog.setSizeToSpine();
        // The y is given as a distance of 720 from the top, turned into libGDX's bottom-up
        // coordinates.
        frog.setPosition(145,getHeight()-720);
        frog.playAnim("idle",true);
        addActor(frog);

        addActor(bar);
        // Created but not added here; dragSuccess inserts it into the scene and next removes it.
        juhao=new BaseImage("ch4/g028/image/ju.png");
    }

    private void initSoundAndMusic(){
        sounds=new BaseSound(this);
        sounds.add("jump","ch4/g028/sound/l00rz001_sfx_frogjump.mp3",1);
        sounds.add("intowater","ch4/g028/sound/l00rz001_sfx_intowater.mp3",1);
        sounds.add("pickup","ch4/g028/sound/l00rz001_sfx_pickup.mp3",1);
        sounds.add("implant","ch4/g028/sound/l00rz001_sfx_implant.mp3",1);
        sounds.add("right","ch4/g028/sound/l00rz001_sfx_right.mp3",1);
        sounds.add("wrong","ch4/g028/sound/l00rz001_sfx_wrong.mp3",1);
        sounds.add("wrong","ch4/g028/sound/l00rz001_sfx_wrong.mp3",1);
        sounds.add("show","ch4/g028/sound/sfx_show.mp3");


    }
    private void initSentence(){
        for (int i = 0; i < 6; i++) {
            Sentence sentence=new Sentence(i);
            sentences.add(sentence);
            // Keys follow the pattern s<n>, s<n>_0 and s<n>_1, the same names next and dragSuccess
            // build from the sentence index.
            sounds.add("s"+i,sentence.getSentenceSoundPath(),1);
            sounds.add("s"+i+"_0",sentence.getSentenceSoundPath0(),1);
            sounds.add("s"+i+"_1",sentence.getSentenceSoundPath1(),1);
        }
    }
    private void initLotus(){
        for (int i = 0; i < 4; i++) {
            SpineGroup lotus=new SpineGroup("ch4/g028/anim/l00rz001_lotus.atlas",scales[i]);
            lotus.setFlipX(true);
            lotus.playAnim("idle",true);
            lotus.setSizeToSpine();
            Vector2 vector2=lotusPoints[i];
            lotus.setPosition(vector2.x,getHeight()-vector2.y);
            this.addActor(lotus);
        }
        Polygon polygon=new Polygon(new float[]{249,580,933,611,1335,466,1335,82,249,320});
        LotusLeafSpineGroup leaf1=new LotusLeafSpineGroup(polygon);
        // Home points, again converted from top-measured y; reset slides each leaf back to its
        // own.
        leaf1.setPosition(new Vector2(212,getHeight()-352));
        LotusLeafSpineGroup leaf2=new LotusLeafSpineGroup(polygon);
        leaf2.setPosition(new Vector2(839,getHeight()-671));
        this.addActor(leaf1);
        this.addActor(leaf2);
        leafSpineGroups.add(leaf1);
        leafSpineGroups.add(leaf2);
    }

    public void next(){
        if(sentences.size()==0) {
            getOnFinish().run();
        }else{
            // Fewer than six left means this is not the first round, so the frog plays its in
            // animation before returning to idle.
            if(sentences.size()<6){
                frog.playAnim("in",false,0,new Runnable() {
                    @Override
                    public void run() {
                        frog.playAnim("idle",true);
                    }
                });
            }
            // MathUtils.random with ints is inclusive at both ends, so any remaining sentence can
            // be drawn; removing it prevents repeats.
            int i= MathUtils.random(0,sentences.size()-1);
            currentSentence=sentences.get(i);
            sentences.remove(i);
            playSound("s"+currentSentence.getIndex());
            sounds.play("show",false);
            // Shuffling decides which physical leaf gets part 0; the loop then gives the leaf at
            // position l image key l and index l, so the right answer is whichever leaf now holds
            // part 0 going into slot 0.
            Collections.shuffle(leafSpineGroups);
            for (int l = 0; l < leafSpineGroups.size(); l++) {
                leafSpineGroups.get(l).setWordFollow(true);
                leafSpineGroups.get(l).setWordImage(currentSentence.getSentenceImagePath(l),l);
                leafSpineGroups.get(l).setSoundName("s"+currentSentence.getIndex()+"_"+l);
                leafSpineGroups.get(l).reset();
            }
            sentenceImage1.setDrawable(currentSentence.getSentenceImagePath(2));
            sentenceImage2.setDrawable(currentSentence.getSentenceImagePath(3));
            // Both images use lotusLeaf1's size, which matches lotusLeaf2 because both fixed
            // leaves are built from the same picture.
            sentenceImage1.setPosition(lotusLeaf1.getWidth()/2,lotusLeaf1.getHeight()/2,Align.center);
            sentenceImage2.setPosition(lotusLeaf1.getWidth()/2,lotusLeaf1.getHeight()/2,Align.center);
            juhao.remove();
        }
    }
    public void dragSuccess(boolean isRight){
        // Touch stays off until a reset action finishes, either from the wrong branch below or
        // from the next round.
        setLotusLeafTouchable(Touchable.disabled);
        if(isRight) {
            sounds.play("right",false);
            playSound("s"+currentSentence.getIndex());
            BaseImage image1 = leafSpineGroups.get(0).getWordImage();
            BaseImage image2 = leafSpineGroups.get(1).getWordImage();
            leafSpineGroups.get(0).setWordFollow(false);
            leafSpineGroups.get(1).setWordFollow(false);
            image1.toFront();
            image2.toFront();
            // The word images are children of their leaves, so the targets subtract each leaf's
            // position. Leaf 0's image is right-aligned and leaf 1's left-aligned at a shared
            // point shifted by half the width difference, which centres the pair: with widths 200
            // and 100, x is -50, the join sits at W/2+50 and the pair spans W/2-150 to W/2+150.
            float x=image2.getWidth() / 2 - image1.getWidth()/2;
            image1.addAction(Actions.moveToAligned(getWidth()/2-leafSpineGroups.get(0).getX()-x, 0.7f*getHeight()-leafSpineGroups.get(0).getY(),Align.right,0.5f));
            image2.addAction(Actions.moveToAligned(getWidth()/2-leafSpineGroups.get(1).getX()-x, 0.7f*getHeight()-leafSpineGroups.get(1).getY(),Align.left,0.5f));
            // The full stop goes just right of the joined pair, at the same height, and fades in
            // once the half-second move is over.
            juhao.setPosition(getWidth() / 2 + (image1.getWidth() + image2.getWidth()) / 2, getHeight() * 0.7f-image1.getHeight() / 2f);
            Base.intPos(juhao);
            juhao.setColor(1,1,1,0);
            // Placing it just before the frog in its parent keeps the frog drawn over it.
            frog.getParent().addActorBefore(frog,juhao);
            juhao.addAction(Actions.delay(0.5f,Actions.fadeIn(0.2f)));
            bar.addTimes(true);
            sounds.play("jump",false);
            frog.playAnim("jump", false, 0, new Runnable() {
                @Override
                public void run() {
                    // next is deferred to the next frame rather than run inside the frog's
                    // animation callback.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            next();
                        }
                    });
                }
            });
            // bg only serves as a holder for this timed sequence: after one second leaf 0 plays
            // in, and after another second leaf 1 does, each with a jump sound.
            bg.addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    sounds.play("jump", false);
                    leafSpineGroups.get(0).playAnim("in", false, 0, new Runnable() {
                        @Override
                        public void run() {
                            leafSpineGroups.get(0).playAnim("idle", true);
                        }
                    });
                }
            })),Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    sounds.play("jump", false);
                    leafSpineGroups.get(1).playAnim("in", false, 0, new Runnable() {
                        @Override
                        public void run() {
                            leafSpineGroups.get(1).playAnim("idle", true);
                        }
                    });
                }
            }))));
        }else{
            sounds.play("wrong",false);
            wrongNum++;
            System.out.println(wrongId.get(currentSentence.getIndex()));
            setWrong(wrongId.get(currentSentence.getIndex()));
            // Each reset slides a leaf home and re-enables touch on both leaves once its slide
            // ends.
            for (LotusLeafSpineGroup lotusLeafSpineGroup:leafSpineGroups){
                lotusLeafSpineGroup.reset();
            }

            // Clearing bg's actions cancels any pending timed sequence before the splash sound is
            // scheduled one second later.
            bg.clearActions();
            bg.addAction(Actions.delay(1,Actions.run(new Runnable() {
                @Override
                public void run() {
                    sounds.play("intowater",false);
                }
            })));
            // The frog dives, then on the next frame plays in and settles back to idle.
            frog.playAnim("diving",false,0,new Runnable() {
                @Override
                public void run() {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            frog.playAnim("in",false,0,new Runnable() {
                                @Override
                                public void run() {
                                    frog.playAnim("idle",true);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    public void playSound(String name)
    {
        // Calls sounds.stop before playing, unlike the direct sounds.play calls elsewhere in this
        // class.
        sounds.stop();
        sounds.play(name,false);
    }

    public SpineGroup getFrog() {
        return frog;
    }

    public List<LotusLeafSpineGroup> getLeafSpineGroups() {
        return leafSpineGroups;
    }

    /**
     * Used by show, by each leaf's reset and by dragSuccess to switch dragging on or off for both
     * leaves at once.
     */
    public void setLotusLeafTouchable(Touchable touchable) {
        for (LotusLeafSpineGroup lotusLeafSpineGroup:leafSpineGroups){
            lotusLeafSpineGroup.setTouchable(touchable);
        }
    }
}
