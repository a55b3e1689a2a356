/*
 * A draggable lotus-leaf Spine animation that carries one sentence-part image and must be dropped
 * onto one of two fixed slots. The word image tracks the skeleton's word bone each frame until
 * following is switched off. On release the leaf snaps to a free slot. Once both leaves sit in the
 * two slots, it reports to Stage028.dragSuccess whether its part index matches the slot it filled.
 * Otherwise it slides back to the home point set through setPosition(Vector2). Touch starts
 * disabled and is switched on by the stage.
 */
package com.elrotro.g028;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.Bone;
import com.elrotro.widget.SpineGroup;

/**
 * 主要主负责显示单词和句子，
 * 单词和句子的顺序
 * 需要被拖动
 */
public class LotusLeafSpineGroup extends SpineGroup {
    private Polygon polygon;
    /**
     * Bottom-left corners of the two target slots in stage coordinates; Stage028 also places its
     * two fixed leaves there.
     */
    public static Vector2[] slots={new Vector2(374,207),new Vector2(765,365)};
    /**
     * A drop counts for a slot when the release point lies within 400 to the right of and 200
     * above that slot's corner, e.g. for slot 0, x in (374,774) and y in (207,407).
     */
    private static final float dragX=400f;
    private static final float dragY=200f;
    private Vector2 position;
    private int index;
    private Bone wordBone;
    private BaseImage wordImage;
    private String soundName;
    private boolean wordFollow=true;
    public LotusLeafSpineGroup(Polygon polygon) {
        super("ch4/g028/anim/l00rz001_lotus_leaf.atlas");
        this.polygon=polygon;
        this.setTouchable(Touchable.disabled);
        wordImage = new BaseImage();
        this.addActor(wordImage);
        wordBone=getSpine().getSkeleton().findBone("word");
        setSizeToSpine();
        playAnim("idle",true);
        this.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer may drag a leaf; returning false ignores other touches.
                if(pointer > 0) return false;
                Vector2 v2=new Vector2(x,y);
                v2=localToStageCoordinates(v2);
                setPosition(v2.x,v2.y,Align.center);
                ((Stage028)getStage()).sounds.play("pickup",false);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Vector2 v2=new Vector2(x,y);
                v2=localToStageCoordinates(v2);
                for (int i = 0; i < slots.length; i++) {
                    Vector2 pos=slots[i];
                    // index is this leaf's position in the stage's list, set by setWordImage, so
                    // the other list entry is the other leaf.
                    LotusLeafSpineGroup otherLeaf=((Stage028)getStage()).getLeafSpineGroups().get(index==1?0:1);
                    boolean isDrag=v2.x>pos.x & v2.x<pos.x+dragX & v2.y<pos.y+dragY & v2.y>pos.y;
                    if(isDrag){
                        // 目标位置未被另一片荷叶占据时才放置
                        if(otherLeaf.getX()!=pos.x | otherLeaf.getY()!=pos.y){
                            ((Stage028)getStage()).sounds.play("implant",false);
                            setPosition(pos.x,pos.y,Align.bottomLeft);
                            // Both slots are filled only if the other leaf sits exactly on the
                            // other slot; e.g. the leaf with index 1 dropped in slot 1 while the
                            // other is on slot 0 gives dragSuccess(true).
                            if(otherLeaf.getX()==slots[(i+1)%2].x & otherLeaf.getY()==slots[(i+1)%2].y) {
                                ((Stage028)getStage()).dragSuccess(index==i);
                            }
                            return;
                        }
                    }
                }
                // Released outside both slots or over the other leaf: it slides home.
                setTouchable(Touchable.disabled);
                reset();
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                Vector2 v2=new Vector2(x,y);
                v2=localToStageCoordinates(v2);
                setPosition(v2.x,v2.y,Align.center);
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(wordBone!=null && wordFollow){
            // Bone world coordinates are relative to the skeleton, so the spine actor's offset is
            // added to place the image in this group's space.
            wordImage.setPosition(wordBone.getWorldX()+getSpine().getX(),wordBone.getWorldY()+getSpine().getY(),Align.center);
        }
    }

    public void setWordFollow(boolean wordFollow) {
        this.wordFollow = wordFollow;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public void setWordImage(String path,int index) {
        wordImage.setDrawable(path);
        this.index=index;
    }

    public BaseImage getWordImage() {
        return wordImage;
    }

    /**
     * Records the home point that reset slides back to; reset needs this to have been called
     * first.
     */
    public void setPosition(Vector2 position) {
        this.position=position;
        super.setPosition(position.x, position.y);
    }

    public void reset(){
        // After the one-second slide, every leaf, not just this one, becomes touchable again.
        this.addAction(Actions.sequence(Actions.moveTo(position.x,position.y,1f),Actions.run(new Runnable() {
            @Override
            public void run() {
                ((Stage028)getStage()).setLotusLeafTouchable(Touchable.enabled);
            }
        })));
    }
}
