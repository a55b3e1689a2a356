package com.elrotro.widget;

import cn.ayogame.utils.BaseMusic;
import cn.ayogame.utils.BaseStage;

/**
 * The voice that praises a right answer or encourages after a wrong one.
 */
public class PraiseVoice {
    public enum Type {
        praise, encourage
    }

    private static final PraiseVoice INSTANCE = new PraiseVoice();

    public static PraiseVoice getInstance() {
        return INSTANCE;
    }

    public void play(BaseStage stage, Type type) {
        new BaseMusic(stage, path(type)).play(false);
    }

    /**
     * Plays the voice, then runs after.
     */
    public void play(BaseStage stage, Type type, Runnable after) {
        new BaseMusic(stage, path(type)).play(after);
    }

    private static String path(Type type) {
        // Files are named by the constant: widget/sound/praise.mp3 and widget/sound/encourage.mp3.
        // Renaming a constant means renaming its file.
        return "widget/sound/" + type + ".mp3";
    }
}
