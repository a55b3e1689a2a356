/*
 * Runs a swimming fish that carries a word bubble: each frame it compares its x with the lane
 * bounds to choose a facing, and mirrors both its skeleton and the bubble to match. Clicks are
 * counted and tint the bubble, a bite freezes the fish and hides the bubble, and escape restores
 * both. setWord must be called before any method that touches the bubble.
 */
package com.elrotro.g026;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.elrotro.widget.SpineGroup;

public class FishSpineGroup extends SpineGroup {
    private static String[] fishPaths = new String[]{
            "ch2/g026/anim/l00rz001_fish1.atlas",
            "ch2/g026/anim/l00rz001_fish2.atlas",
            "ch2/g026/anim/l00rz001_fish3.atlas",
            "ch2/g026/anim/l00rz001_fish4.atlas",
            "ch2/g026/anim/l00rz001_fish5.atlas",
    };
    private BubbleSpineGroup bubble;
    private int fishIndex;
    /**
     * x is the left turning point and y the right one.
     */
    private Vector2 laneX;
    private orientation facing;
    private int clickTimes = 0;
    private boolean flip = true;


    public FishSpineGroup(int i) {
        // i must be 0 to 4, or the array lookup throws.
        super(fishPaths[i]);
        fishIndex = i;
        playAnim("idle", true);
    }

    public int getFishIndex() {
        return fishIndex;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        swim();
    }

    public void swim() {
        if (flip && laneX != null) {
            // For example, with a lane of (100, 600), a fish at x 90 turns right and flips, and
            // keeps that facing until its x reaches 600.
            if (getX() <= laneX.x) {
                facing = orientation.right;
            } else if (getX() >= laneX.y) {
                facing = orientation.left;
            }
            // facing stays null until the fish first reaches a turning point, and switching on
            // null throws, so the start position must lie outside the range.
            switch (facing) {
                case left:
                    setFlipX(false);
                    break;
                case right:
                    setFlipX(true);
                    break;
            }
        }
    }

    public orientation getFacing() {
        return facing;
    }

    public void setLaneX(Vector2 vector2) {
        laneX = vector2;
        setSizeToSpine();
    }

    @Override
    public void setFlipX(boolean value) {
        getSpine().getSkeleton().setFlipX(value);
        // The bubble is mirrored along with the fish so that it turns with it.
        if (bubble != null) bubble.setFlipX(value);
    }

    public Stage026.words getWord() {
        return bubble.getWords();
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setWord(Stage026.words w) {
        bubble = new BubbleSpineGroup(w);
        bubble.playAnim("idle", true);
        bubble.setSizeToSpine();
        bubble.setOrigin(Align.center);
        // Placed in the fish's local coordinates, centred 50 across and 150 up from the group's
        // origin.
        bubble.setPosition(50, 150, Align.center);
        addActor(bubble);
    }

    public void click() {
        clickTimes++;
        setBubbleColor();
    }

    public void setClickTimes(int c) {
        clickTimes = c;
        setBubbleColor();
    }

    private void setBubbleColor() {
        // Only exactly one click tints the bubble yellow; zero, two or more clicks leave it white,
        // which lets setClickTimes reset the tint.
        if (clickTimes == 1) {
            bubble.getSpine().setColor(Color.YELLOW);
        } else {
            bubble.getSpine().setColor(Color.WHITE);
        }
    }

    public int getClickTimes() {
        return clickTimes;
    }

    enum orientation {
        left, right
    }

    public void getBite() {
        // Clearing actions stops any movement the fish was running, and turning off flip keeps
        // swim from changing its facing while it is held.
        clearActions();
        flip = false;
        setFlipX(false);
        bubble.setVisible(false);
    }

    public void escape() {
        playAnim("idle", true);
        flip = true;
        setRotation(0);
        bubble.setVisible(true);
    }

    public void prompt() {
        // Five cycles of 0.2 s orange and 0.2 s white flash the bubble for 2 s and leave it white,
        // whatever click tint it had before.
        bubble.addAction(Actions.repeat(5, Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                bubble.getSpine().setColor(Color.ORANGE);
            }
        }), Actions.delay(0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                bubble.getSpine().setColor(Color.WHITE);
            }
        }), Actions.delay(0.2f))));
    }


}
