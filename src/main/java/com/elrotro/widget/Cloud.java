package com.elrotro.widget;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Clouds drifting across the stage's width, forever; each comes back on the left once it has
 * left on the right.
 */
public class Cloud extends BaseGroup {
    public Cloud(BaseStage stage, int count) {
        setTouchable(Touchable.disabled);
        float width = stage.getWidth();
        for (int i = 0; i < count; i++) {
            BaseImage cloud = new BaseImage(MathUtils.random(140, 220), MathUtils.random(50, 80));
            float y = MathUtils.random(0f, 120f);
            float x = MathUtils.random(0f, width);
            // Seconds to cross from one edge to the other.
            float time = MathUtils.random(40f, 70f);
            float span = width + cloud.getWidth();
            cloud.setPosition(x, y);
            // The first leg lasts in proportion to the distance left, so it moves at the speed of
            // later laps, which jump back to just off the left edge. x = 640 of 1280 with a
            // 160-wide cloud and time 60 takes 60 * 640 / 1440 ≈ 26.7 s.
            cloud.addAction(Actions.sequence(
                    Actions.moveTo(width, y, time * (width - x) / span),
                    Actions.forever(Actions.sequence(
                            Actions.moveTo(-cloud.getWidth(), y),
                            Actions.moveTo(width, y, time)))));
            addActor(cloud);
        }
    }
}
