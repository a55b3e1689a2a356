/*
 * Shows a word image on an animated Spine bubble, keeping the image centred each frame on the
 * skeleton's word bone so it follows the animation.
 */
package com.elrotro.g026;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.Bone;
import com.elrotro.widget.SpineGroup;

public class BubbleSpineGroup extends SpineGroup {
    private Stage026.words words;
    private BaseImage wordImage;
    private Bone word;

    public BubbleSpineGroup(Stage026.words w) {
        super("ch2/g026/anim/l00rz001_bubble.atlas", 1.2f);
        words = w;
        wordImage = new BaseImage(w.path);
        word = getSpine().getSkeleton().findBone("word");
        addActor(wordImage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (word != null) {
            // Bone world coordinates do not include the spine actor's own offset, so that offset
            // is added before centring the image on the bone.
            wordImage.setPosition(word.getWorldX() + getSpine().getX(), word.getWorldY() + getSpine().getY(), Align.center);
        }
    }

    public Stage026.words getWords() {
        return words;
    }


    @Override
    public void setFlipX(boolean value) {
        getSpine().getSkeleton().setFlipX(value);
    }


}
