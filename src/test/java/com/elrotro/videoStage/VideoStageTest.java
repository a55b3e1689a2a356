package com.elrotro.videoStage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.elrotro.LessonTest;
import com.elrotro.widget.BaseSplash;
import com.elrotro.widget.ChapterManager;

import org.junit.jupiter.api.Test;

class VideoStageTest extends LessonTest {
    @Test
    void chapter5PlaysItsVideoBackToTheMenu() {
        start(false);
        ChapterManager.getInstance().gotoChapter(5);
        assertTrue(stage() instanceof BaseSplash);
        until(() -> stage() instanceof VideoStage, 1);
        until(LessonTest::onMenu, 21);
    }

    @Test
    void tapOnTheProgressBarSeeksThere() throws Exception {
        play(VideoStage.class, "ch5", 0, VideoStage.VideoType.videoBar);
        step(1);
        tapAt(110 + 1203 * 0.8f, 30);
        assertEquals(16, (float) field(stage(), "time"), 0.1f);
        Actor progress = stage().getRoot().findActor("progress");
        step(FRAME);
        assertEquals(0.8f, progress.getWidth() / 1203, 0.01f);
        until(LessonTest::onMenu, 4.5f);
    }

    @Test
    void tapOnAWordSeeksToItsTime() throws Exception {
        play(VideoStage.class, "ch1", 0, VideoStage.VideoType.wordsBar,
                new Integer[]{0, 20300, 37000, 54400, 72000, 85500});
        step(1);
        BaseImage[] parts = field(stage(), "parts");
        tap(parts[3]);
        assertEquals(54.4f, (float) field(stage(), "time"), 0.01f);
        step(FRAME);
        assertEquals(Color.GOLD, parts[3].getColor());
        assertEquals(Color.LIGHT_GRAY, parts[0].getColor());
    }
}
