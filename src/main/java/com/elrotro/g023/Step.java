/*
 * Holds one round of the speaking game: a word, its word picture and its illustration, with both
 * images loaded when the step is built. It also holds the two top-measured points that Stage023
 * converts into stage positions.
 */
package com.elrotro.g023;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.math.Vector2;

public class Step {


    private String word;
    private BaseImage wordimage;
    private BaseImage image;


    private Vector2 wordPosition;
    private Vector2 imagePosition;

    /**
     * The points are stored as given, not copied, so a later change to a passed Vector2 also moves
     * where the stage places that step.
     */
    public Step(String word,String wordpath,String imagepath, Vector2 wordPosition, Vector2 imagePosition) {
        this.word=word;
        this.wordimage = new BaseImage(wordpath);
        this.image = new BaseImage(imagepath);
        this.wordPosition = wordPosition;
        this.imagePosition = imagePosition;

    }


    public BaseImage getWordimage() {
        return wordimage;
    }

    public void setWordimage(BaseImage wordimage) {
        this.wordimage = wordimage;
    }

    public BaseImage getImage() {
        return image;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    public Vector2 getWordPosition() {
        return wordPosition;
    }

    public void setWordPosition(Vector2 wordPosition) {
        this.wordPosition = wordPosition;
    }

    public Vector2 getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(Vector2 imagePosition) {
        this.imagePosition = imagePosition;
    }
}
