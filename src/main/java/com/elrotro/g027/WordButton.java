/*
 * A group that shows one of two images at a time, either the normal button image or the
 * wrong-answer image, sized to the button image and scaled about its centre. It also carries a
 * third image and two points, which it only stores for callers.
 */
package com.elrotro.g027;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

/**
 * 主要存有图片的分组，
 */

public class WordButton extends BaseGroup {
    private BaseImage word_btn;
    private BaseImage word_wrong;
    private BaseImage word_img;
    private Vector2 point;
    private Vector2 wordPoint;
    public WordButton(BaseImage word_btn,BaseImage word_wrong,BaseImage word_img,Vector2 point,Vector2 wordPoint) {
        this.setWidth(word_btn.getWidth());
        this.setHeight(word_btn.getHeight());
        this.setOrigin(Align.center);
        this.word_btn = word_btn;
        this.word_wrong = word_wrong;
        this.word_img = word_img;
        this.point = point;
        this.wordPoint = wordPoint;
        // Attaching the word image as the button's user object lets code that holds only the
        // button actor reach the matching word image.
        this.word_btn.setUserObject(this.word_img);
        this.addActor(this.word_btn);
    }

    public BaseImage getWord_btn() {
        return word_btn;
    }

    /**
     * Swapping an image here does not change what is on screen until refresh or wrong rebuilds the
     * children.
     */
    public void setWord_btn(BaseImage word_btn) {
        this.word_btn = word_btn;
    }

    public BaseImage getWord_wrong() {
        return word_wrong;
    }

    public void setWord_wrong(BaseImage word_wrong) {
        this.word_wrong = word_wrong;
    }

    public BaseImage getWord_img() {
        return word_img;
    }

    public void setWord_img(BaseImage word_img) {
        this.word_img = word_img;
    }

    public Vector2 getPoint() {
        return point;
    }

    public void setPoints(Vector2 point) {
        this.point = point;
    }
    public Vector2 getWordPoint() {
        return wordPoint;
    }

    public void setWordPoints(Vector2 wordPoint) {
        this.wordPoint = wordPoint;
    }
    /**
     * Clearing all children first keeps the button and wrong images from being shown together.
     */
    public void refresh(){
        this.clearChildren();
        this.addActor(word_btn);
    }
    public void wrong(){
        this.clearChildren();
        this.addActor(word_wrong);
    }
}
