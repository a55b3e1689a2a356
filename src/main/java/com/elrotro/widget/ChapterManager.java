package com.elrotro.widget;

/**
 * Starts a chapter by its number; each lesson registers its own manager at start-up.
 */
public abstract class ChapterManager {
    private static ChapterManager instance;

    public static void init(ChapterManager manager) {
        instance = manager;
    }

    /**
     * This is null until init is called, and the menu's buttons call gotoChapter on it unchecked.
     */
    public static ChapterManager getInstance() {
        return instance;
    }

    public abstract void gotoChapter(int id);
}
