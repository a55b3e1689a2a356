package com.elrotro.access;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.JsonReader;

/**
 * What the main screen shows, set by each lesson's config; pyLevel comes from the lesson's
 * SystemConfiguration.json, and is -1 when the file or its key is missing.
 */
public class Config {
    public String bgPath;
    public String bgmPath;
    public String[] buttonPath;
    public Vector2[] chapterPos;
    public int pyLevel;
    /**
     * A video played once before the menu; null for none.
     */
    public String logoMp4Path;

    /**
     * Only pyLevel is set here. The other fields stay null until the lesson sets them, and the
     * menu reads them unchecked.
     */
    public Config() {
        FileHandle file = Gdx.files.internal("SystemConfiguration.json");
        pyLevel = file.exists() ? new JsonReader().parse(file).getInt("pyLevel", -1) : -1;
    }
}
