/*
 * Wraps one illustration in a group sized to the image. It also keeps the top-measured point that
 * Stage024 converts into the card's stage position.
 */
package com.elrotro.g024;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.math.Vector2;

class ImageCard extends BaseGroup {

    private BaseImage image;
    private Vector2 position;

    public ImageCard(String img, Vector2 position) {
        image = new BaseImage(img);
        setSize(image.getWidth(), image.getHeight());
        this.position = position;
        addActor(image);
    }

    public BaseImage getImage() {
        return image;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    public Vector2 getPosition() {
        return position;
    }

    /**
     * This overload only replaces the stored point and does not move the actor; Stage024 positions
     * the card with the float setPosition.
     */
    public void setPosition(Vector2 position) {
        this.position = position;
    }
}
