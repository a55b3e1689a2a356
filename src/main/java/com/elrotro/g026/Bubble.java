/*
 * Spawns bubbles in an endless loop: after each wait, a bubble image starts at zero size near the
 * group's corner, grows while drifting upward, fades and removes itself.
 */
package com.elrotro.g026;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Bubble extends BaseGroup {
    public Bubble() {
        initBubble();
    }

    private void initBubble() {
        // The delay is computed once, when this action is built, so every cycle waits the same
        // whole number of seconds: 2, 3 or 4.
        addAction(Actions.forever(Actions.sequence(Actions.delay(MathUtils.random(2, 4), Actions.run(new Runnable() {
            @Override
            public void run() {
                BaseImage image = new BaseImage("ch2/g026/image/l00rz001_bubble.png");
                image.setScale(0);
                image.setPosition(MathUtils.random(0, 50), MathUtils.random(0, 10));


                float scale = MathUtils.random(0.5f, 1.0f);
                float time = MathUtils.random(10, 20);
                float amountY = MathUtils.random(350, 400);
                addActor(image);
                // For example, with time 15 and amountY 380, the bubble rises 380 units in 15
                // seconds, then fades over half a second before being removed.
                image.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(scale, scale, time), Actions.moveBy(0, amountY, time)), Actions.alpha(0, 0.5f), Actions.removeActor()));
            }
        })))));

    }
}
