package com.elrotro.widget;

import cn.ayogame.utils.BaseGroup;

import com.badlogic.gdx.math.Vector2;

/**
 * A group around one Spine skeleton, read from the atlas path and the .json beside it.
 */
public class SpineGroup extends BaseGroup {
    private final SpineActor spine;

    public SpineGroup(String atlasPath) {
        this(atlasPath, 1f);
    }

    /**
     * The skeleton is scaled when it is read, so bones and bounds are in scaled units.
     */
    public SpineGroup(String atlasPath, float scale) {
        spine = new SpineActor(atlasPath, scale);
        addActor(spine);
    }

    public SpineActor getSpine() {
        return spine;
    }

    public void playAnim(String name, boolean loop) {
        playAnim(name, loop, null);
    }

    /**
     * runnable, if not null, runs once, when the animation first completes.
     */
    public void playAnim(String name, boolean loop, Runnable runnable) {
        // -1 keeps the mix time set on the actor.
        spine.play(name, loop, -1, runnable);
    }

    public void playAnim(String name, boolean loop, float mix, Runnable runnable) {
        spine.play(name, loop, mix, runnable);
    }

    /**
     * Sizes the group to the skeleton's bounds and moves the skeleton so they start at the
     * group's (0, 0).
     */
    public void setSizeToSpine() {
        Vector2 offset = new Vector2();
        Vector2 size = new Vector2();
        spine.getBounds(offset, size);
        setSize(size.x, size.y);
        // Bounds starting at (-30, -5) put the skeleton at (30, 5). Only the current pose counts,
        // so later frames may reach outside the group.
        spine.setPosition(-offset.x, -offset.y);
    }

    public void setFlipX(boolean flipX) {
        // Flipping mirrors about the skeleton's origin and leaves the group's size and position as
        // they were.
        spine.getSkeleton().setFlipX(flipX);
    }
}
