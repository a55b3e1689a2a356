/*
 * Combines the radish Spine animation with a word picture and keeps the picture centred on the
 * skeleton's "word" bone every frame while following is on. The stage reads getWord to judge a
 * pick and shows or hides the picture. It can also detach the picture with setFollowRadish(false),
 * animate it on its own, then re-pin it with setFollowRadish(true).
 */
package com.elrotro.g025;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.Bone;
import com.elrotro.widget.SpineGroup;

public class RadishSpineGroup extends SpineGroup {
    private BaseImage wordImage;
    private String word;
    private Bone wordBone;
    private boolean followRadish = true;

    public RadishSpineGroup(float scale, String word, String wordPath) {
        super("ch2/g025/anim/radish/l00rz001_radish.atlas", scale);
        this.word = word;
        // Spine's findBone returns null when the skeleton has no bone of that name, and act checks
        // for null, so the picture then stays where it was last placed.
        wordBone = getSpine().getSkeleton().findBone("word");
        wordImage = new BaseImage(wordPath, Texture.TextureFilter.Linear);
        wordImage.setOrigin(Align.center);
        wordImage.setScale(0.3f);
        addActor(wordImage);
        getSpine().setMixTime(0);
        playAnim("idle", true);
        setSizeToSpine();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // keep the word image attached to the "word" bone while following
        if (wordBone != null && followRadish)
            wordImage.setPosition(wordBone.getWorldX() + getSpine().getX(), wordBone.getWorldY() + getSpine().getY(), Align.center);
    }

    public String getWord() {
        return word;
    }

    public void setWordImageVisible(boolean visible) {
        wordImage.setVisible(visible);
    }

    public void setFollowRadish(boolean followRadish) {
        this.followRadish = followRadish;
    }

    public BaseImage getWordImage() {
        return wordImage;
    }
}
