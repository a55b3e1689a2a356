package com.elrotro.UI;

import cn.ayogame.utils.BaseGroup;
import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A game's progress at the top of the stage: one mark per round, filled as rounds are played,
 * green for a right one.
 */
public class GameBar extends BaseGroup {
    private static final int MARK = 36;
    private static final int GAP = 12;
    private final BaseImage[] marks;
    private int times;
    private int rightTimes;

    public GameBar(BaseStage stage, int times, int maxTimes) {
        setTouchable(Touchable.disabled);
        marks = new BaseImage[maxTimes];
        // Marks are MARK wide with GAP between them and none after the last, so 5 marks take 5 *
        // 48 - 12 = 228.
        setSize(maxTimes * (MARK + GAP) - GAP, MARK);
        setPosition((stage.getWidth() - getWidth()) / 2, stage.getHeight() - MARK - 16);
        for (int i = 0; i < maxTimes; i++) {
            marks[i] = new BaseImage(MARK, MARK);
            marks[i].setColor(Color.GRAY);
            marks[i].setX(i * (MARK + GAP));
            addActor(marks[i]);
        }
        // Rounds already played count as right ones. A times above maxTimes throws here.
        for (int i = 0; i < times; i++) {
            addTimes(true);
        }
    }

    /**
     * Counts one round played, and a right one when right, and fills its mark.
     */
    public void addTimes(boolean right) {
        // At most getMaxTimes() rounds can be counted in all, including the constructor's; one
        // more indexes past the marks.
        marks[times].setColor(right ? Color.LIME : Color.ORANGE);
        times++;
        if (right) rightTimes++;
    }

    public int getTimes() {
        return times;
    }

    public int getRightTimes() {
        return rightTimes;
    }

    public int getMaxTimes() {
        return marks.length;
    }
}
