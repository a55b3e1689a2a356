package com.elrotro.widget;

import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseStage;

/**
 * A chapter's opening: the background, the title animation and the music, and the title voice
 * that stands beside the atlas (svo_&lt;name&gt;.mp3 for &lt;name&gt;.atlas); when the voice has
 * ended the splash finishes.
 */
public class BaseSplash extends BaseStage {
    private final String bgPath;
    private final String atlasPath;
    private final String bgmPath;

    public BaseSplash(String bgPath, String atlasPath, String bgmPath) {
        super("splash");
        this.bgPath = bgPath;
        this.atlasPath = atlasPath;
        this.bgmPath = bgmPath;
    }

    @Override
    public void asyncLoad() {
        addActor(new BaseImage(bgPath));
        SpineGroup title = new SpineGroup(atlasPath);
        title.setSizeToSpine();
        // The title is sized to its bounds first, so these lines center the visible pose.
        title.setPosition((getWidth() - title.getWidth()) / 2, (getHeight() - title.getHeight()) / 2);
        // The title loops, so only the voice's end finishes the splash.
        title.playAnim("animation", true);
        addActor(title);
    }

    @Override
    public void show() {
        super.show();
        playBgm(bgmPath);
        // Only the file name changes, so ui/title.atlas plays ui/svo_title.mp3.
        new BaseMusic(this, atlasPath.replaceFirst("([^/]+)\\.atlas$", "svo_$1.mp3")).play(getOnFinish());
    }
}
