/*
 * Throws 60 small ribbons from above the stage that fall and spin together for 2.5 seconds, then
 * drops the whole group.
 */
package com.elrotro.widget;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A short shower of coloured ribbons over the whole stage, which then removes itself.
 */
public class Ribbon {
    private static final Color[] COLORS = {Color.RED, Color.GOLD, Color.LIME, Color.SKY, Color.PINK, Color.ORANGE};
    private static final float TIME = 2.5f;

    public static void show(BaseStage stage) {
        BaseGroup ribbons = new BaseGroup();
        ribbons.setTouchable(Touchable.disabled);
        for (int i = 0; i < 60; i++) {
            BaseImage ribbon = new BaseImage(12, 28);
            // Colours repeat in the array's order, so each of the six colours appears ten times.
            ribbon.setColor(COLORS[i % COLORS.length]);
            ribbon.setOrigin(6, 14);
            // Starts at a random x and up to 200 above the top edge.
            ribbon.setPosition(MathUtils.random(stage.getWidth()), stage.getHeight() + MathUtils.random(200f));
            // Falling by the stage height plus 250 ends each ribbon between 250 and 50 below the
            // bottom edge, whatever its start.
            ribbon.addAction(Actions.parallel(
                    Actions.moveBy(MathUtils.random(-150f, 150f), -stage.getHeight() - 250, TIME),
                    Actions.rotateBy(MathUtils.random(-720f, 720f), TIME)));
            ribbons.addActor(ribbon);
        }
        // The group is removed after the fall's own duration, taking every ribbon with it.
        ribbons.addAction(Actions.delay(TIME, Actions.removeActor()));
        stage.addActor(ribbons);
    }
}
