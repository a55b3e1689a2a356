/*
 * Wraps one word picture in a group sized to it and tags the group with its word. Stage024
 * compares that word against the current round to judge a tap.
 */
package com.elrotro.g024;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.graphics.Texture;

class WordCard extends BaseGroup {

    private String word;
    private BaseImage image;

    public WordCard(String word, String img) {
        this.word = word;
        // Linear filtering keeps the picture smooth while the stage scales cards up to 1.8.
        image = new BaseImage(img, Texture.TextureFilter.Linear);
        setSize(image.getWidth(), image.getHeight());
        addActor(image);
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public BaseImage getImage() {
        return image;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    /**
     * Hides only the child image; the group itself stays on the stage.
     */
    public void setWordCardVisible(boolean visible) {
        image.setVisible(visible);
    }
}
