/*
 * Drives the whole game from launch to check the chapter menu and the intro video. Each test calls
 * start first, then reads the live stage, private fields of the current screen and the shared
 * preferences to see where control went. The intro test relies on the firstStudy preference: after
 * the first run it is false, so a second launch goes straight to the menu. The pinyin test swaps
 * Gdx.files for a spy that serves an empty config, and puts the real one back before any assert
 * runs.
 */
package com.elrotro.access;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;

import cn.ayogame.utils.BaseChapter;
import cn.ayogame.utils.BaseGame;
import cn.ayogame.utils.BaseScreen;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.elrotro.LessonTest;
import com.elrotro.videoStage.VideoStage;
import com.elrotro.widget.BaseSplash;
import com.elrotro.widget.ChapterManager;
import com.elrotro.widget.SpineGroup;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

class MainGameTest extends LessonTest {
    @Test
    void menuButtonsStartTheirChapters() throws Exception {
        // The game is started anew for each chapter, because tapping a button leaves the menu for
        // a splash.
        for (int chapter = 1; chapter <= 5; chapter++) {
            start(false);
            assertTrue(onMenu());
            List<SpineGroup> buttons = find(SpineGroup.class);
            assertEquals(5, buttons.size());
            SpineGroup button = buttons.get(chapter - 1);
            assertTrue(button.getX() >= 0 && button.getX() + button.getWidth() <= 1423, "button " + chapter + " on screen");
            tap(button);
            assertTrue(stage() instanceof BaseSplash);
            BaseChapter started = field(BaseScreen.getScreen(), "chapter");
            assertEquals("ch" + chapter, started.getChapterId());
        }
    }

    @Test
    void introPlaysOnTheFirstStudyOnly() {
        start(true);
        assertTrue(stage() instanceof VideoStage);
        assertFalse(BaseGame.PREF.getBoolean("firstStudy", true));
        // The intro ends by itself, and the menu must follow within 5 seconds.
        until(LessonTest::onMenu, 5);

        launch();
        assertTrue(onMenu());
    }

    @Test
    void noIntroWithoutPinyinLevel(@TempDir Path dir) throws Exception {
        File config = dir.resolve("SystemConfiguration.json").toFile();
        new FileHandle(config).writeString("{}", false);
        Files files = Gdx.files;
        Gdx.files = spy(files);
        // Only the internal lookup of this one path is redirected; the spy passes every other call
        // to the real Files.
        doReturn(new FileHandle(config)).when(Gdx.files).internal("SystemConfiguration.json");
        try {
            start(true);
        } finally {
            Gdx.files = files;
        }
        assertTrue(onMenu());
        assertTrue(BaseGame.PREF.getBoolean("firstStudy", true));
    }

    @Test
    void unknownChapterLeavesTheMenu() {
        start(false);
        // Chapter 6 is past the five buttons; the game must stay on the menu with all its buttons.
        ChapterManager.getInstance().gotoChapter(6);
        step(FRAME);
        assertTrue(onMenu());
        assertEquals(5, find(SpineGroup.class).size());
    }
}
