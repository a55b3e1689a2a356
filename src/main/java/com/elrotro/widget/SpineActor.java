package com.elrotro.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * Draws and animates one Spine skeleton, read from the .json beside its atlas. The skeleton stays
 * at (0, 0) in its own space and is drawn at this actor's position, so bone world points plus
 * this actor's position are points in its parent. The actor's color tints the skeleton.
 */
public class SpineActor extends Actor {
    private static final SkeletonRenderer RENDERER = new SkeletonRenderer();
    /**
     * Atlases are cached by path and skeleton data by path and scale, so one atlas at two scales
     * shares its textures. Nothing here disposes them.
     */
    private static final ObjectMap<String, TextureAtlas> ATLASES = new ObjectMap<String, TextureAtlas>();
    private static final ObjectMap<String, SkeletonData> SKELETONS = new ObjectMap<String, SkeletonData>();

    private final Skeleton skeleton;
    private final AnimationState state;
    private final Matrix4 parentTransform = new Matrix4();
    private final Matrix4 transform = new Matrix4();
    private String defaultAnim;

    public SpineActor(String atlasPath, float scale) {
        skeleton = new Skeleton(skeletonData(atlasPath, scale));
        // World transforms are set up front so bounds are valid before the first act, as
        // setSizeToSpine needs right after construction.
        skeleton.updateWorldTransform();
        state = new AnimationState(new AnimationStateData(skeleton.getData()));
    }

    private static SkeletonData skeletonData(String atlasPath, float scale) {
        String key = atlasPath + "@" + scale;
        SkeletonData data = SKELETONS.get(key);
        if (data == null) {
            TextureAtlas atlas = ATLASES.get(atlasPath);
            if (atlas == null) {
                atlas = new TextureAtlas(Gdx.files.internal(atlasPath));
                ATLASES.put(atlasPath, atlas);
            }
            SkeletonJson json = new SkeletonJson(atlas);
            json.setScale(scale);
            // The JSON sits beside the atlas, so a/b.atlas reads a/b.json.
            data = json.readSkeletonData(Gdx.files.internal(atlasPath.replaceFirst("\\.atlas$", ".json")));
            SKELETONS.put(key, data);
        }
        return data;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    /**
     * Time to blend one animation into the next.
     */
    public void setMixTime(float mixTime) {
        state.getData().setDefaultMix(mixTime);
    }

    /**
     * Loops after each animation played once.
     */
    public void setDefaultAnim(String defaultAnim) {
        this.defaultAnim = defaultAnim;
    }

    public String currentAnim() {
        AnimationState.TrackEntry entry = state.getCurrent(0);
        return entry == null ? null : entry.getAnimation().getName();
    }

    /**
     * Plays an animation; a negative mix keeps the mix time set; done, if any, runs once when the
     * animation first completes.
     */
    void play(String name, boolean loop, float mix, final Runnable done) {
        AnimationState.TrackEntry entry = state.setAnimation(0, name, loop);
        if (mix >= 0) entry.setMixDuration(mix);
        if (done != null) {
            entry.setListener(new AnimationState.AnimationStateAdapter() {
                // complete fires at the end of every loop, so the flag limits done to one run.
                private boolean ran;

                @Override
                public void complete(AnimationState.TrackEntry entry) {
                    if (ran) return;
                    ran = true;
                    done.run();
                }
            });
        }
        // The default loop is queued behind a one-shot; a later setAnimation on track 0 replaces
        // whatever was queued.
        if (!loop && defaultAnim != null) state.addAnimation(0, defaultAnim, true, 0);
    }

    /**
     * Bounds of the skeleton's current pose, in its own space: offset to the bottom left corner,
     * and size.
     */
    void getBounds(Vector2 offset, Vector2 size) {
        skeleton.getBounds(offset, size, new FloatArray());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Order matters: advance the state, pose the skeleton, then compute world transforms,
        // which drawing and bounds read.
        state.update(delta);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Alpha is multiplied by parentAlpha so a fading parent fades the skeleton too.
        skeleton.getColor().set(getColor()).a *= parentAlpha;
        parentTransform.set(batch.getTransformMatrix());
        // Only the actor's position moves the skeleton; its scale and rotation are not applied.
        // The batch matrix is restored afterwards.
        batch.setTransformMatrix(transform.set(parentTransform).translate(getX(), getY(), 0));
        RENDERER.draw(batch, skeleton);
        batch.setTransformMatrix(parentTransform);
    }
}
