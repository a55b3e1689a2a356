/*
 * Animates a cat skeleton that can hold a fish; while a fish is set, each frame pins the fish's
 * top to the skeleton's fish bone and turns it with that bone.
 */
package com.elrotro.g026;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.Bone;
import com.elrotro.widget.SpineGroup;

public class CatSpineGroup extends SpineGroup {
    private FishSpineGroup currentFish;
    private Bone fish;
    private Vector2 fishVector2 = new Vector2();

    public CatSpineGroup() {
        super("ch2/g026/anim/l00rz001_lianmao_fish.atlas", 0.7f);
        fish = getSpine().getSkeleton().findBone("fish");
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (currentFish != null) {
            currentFish.setPosition(fish.getWorldX() + getX(), fish.getWorldY() + getY(), Align.top);
            // A bone rotation of 135 degrees leaves the fish unrotated; 180 tilts it by 45.
            currentFish.setRotation(fish.getRotation() - 135f);
        }
    }

    public void setCurrentFish(FishSpineGroup currentFish) {
        this.currentFish = currentFish;
    }

    public Vector2 getFishVector2() {
        // Returns one shared vector that the next call overwrites, so callers must copy it to keep
        // the value.
        fishVector2.set(fish.getWorldX() + getX(), fish.getWorldY() + getY());
        return fishVector2;
    }

}
