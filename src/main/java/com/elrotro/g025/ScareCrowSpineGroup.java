/*
 * Builds the scarecrow Spine actor, looping idle2 as its default animation, with its bottom-left
 * corner placed at (1065, 340).
 */
package com.elrotro.g025;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.elrotro.widget.SpineGroup;

public class ScareCrowSpineGroup extends SpineGroup {
    public ScareCrowSpineGroup(float scale) {
        super("ch2/g025/anim/scarecrow/l00rz001_scarecrow.atlas", scale);
        getSpine().setDefaultAnim("idle2");
        playAnim("idle2", true);
        setSizeToSpine();
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The hello wave starts only from idle2, so clicks while hello is playing do not
                // restart it.
                if (getSpine().currentAnim().equals("idle2"))
                    playAnim("hello", false);
            }
        });
        setPosition(1065, 340, Align.bottomLeft);
    }
}
