/*
 * Tests VideoStage in its three uses: a chapter's video played to its end, a progress bar that
 * seeks where it is tapped, and a bar of word parts that each seek to their own start. The parts'
 * times are given in milliseconds while the stage's time field is in seconds, so 54400 becomes
 * 54.4. The last test replaces Gdx.audio with a mock that passes everything to the real audio
 * except wav music. For wav music it captures the file and returns a mock Music, so the play, seek
 * and dispose calls can be verified.
 */
package com.elrotro.videoStage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseScreen;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl3.audio.Wav;
import com.badlogic.gdx.files.FileHandle;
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
        // The video must end and bring back the menu within 21 seconds.
        until(LessonTest::onMenu, 21);
    }

    @Test
    void tapOnTheProgressBarSeeksThere() throws Exception {
        play(VideoStage.class, "ch5", 0, VideoStage.VideoType.videoBar);
        step(1);
        // The bar starts at x 110 and is 1203 wide, so this tap lands at 80 percent of it; 16 s
        // there means a 20 s length.
        tapAt(110 + 1203 * 0.8f, 30);
        assertEquals(16, (float) field(stage(), "time"), 0.1f);
        Actor progress = stage().getRoot().findActor("progress");
        // The progress width only follows the new time on the next frame, so one frame passes
        // before it is read.
        step(FRAME);
        assertEquals(0.8f, progress.getWidth() / 1203, 0.01f);
        // About 4 s of the 20 remain after the seek, and the menu must come within 4.5.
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

    @Test
    void theSoundTrackPlaysFromATappedWordUntilTheStageIsLeft() throws Exception {
        Audio lesson = Gdx.audio;
        Music sound = mock(Music.class);
        FileHandle[] track = new FileHandle[1];
        // stubOnly keeps no record of calls, and each call that is not stubbed goes to the real
        // audio.
        Gdx.audio = mock(Audio.class, withSettings().stubOnly().defaultAnswer(delegatesTo(lesson)));
        doAnswer(i -> {
            track[0] = i.getArgument(0);
            return sound;
        }).when(Gdx.audio).newMusic(argThat(file -> file.extension().equals("wav")));
        try {
            play(VideoStage.class, "ch1", 0, VideoStage.VideoType.wordsBar,
                    new Integer[]{0, 20300, 37000, 54400, 72000, 85500});
        } finally {
            // Restored in finally, once play has opened the track, so later tests get the real
            // audio even if play fails.
            Gdx.audio = lesson;
        }
        Wav.WavInputStream wav = new Wav.WavInputStream(track[0]);
        wav.close();
        // Bytes left divided by two bytes per sample, times channels, times sample rate, gives
        // seconds, so the track must run 90 s.
        assertEquals(90, wav.dataRemaining / (2f * wav.channels * wav.sampleRate), 0.1f);
        verify(sound).play();
        step(1);
        BaseImage[] parts = field(stage(), "parts");
        tap(parts[3]);
        // The seek goes to the tapped part's time, 54400 ms as 54.4 s.
        verify(sound).setPosition(54.4f);
        // Leaving the stage must dispose the track, after which the captured file is gone from
        // disk.
        BaseScreen.getScreen().onBack(true);
        step(FRAME);
        verify(sound).dispose();
        assertFalse(track[0].exists());
    }
}
