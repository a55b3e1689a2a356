/*
 * Plays chapter 1 through, and plays the word-card stage Stage024 on its own. The chapter test
 * follows splash, video, Stage023, Stage024 and then the menu. It reuses Stage023Test.sayAll for
 * the speech stage and taps each asked card in WORDS order, then expects full scores from both
 * stages. The second test taps wrong cards to check three things: each miss reports the id of the
 * word asked, the right card pulses only from the third miss, and five misses bring the score to
 * 85.
 */
package com.elrotro.g024;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrotro.LessonTest;
import com.elrotro.UI.GameBar;
import com.elrotro.g023.Stage023;
import com.elrotro.g023.Stage023Test;
import com.elrotro.videoStage.VideoStage;
import com.elrotro.widget.BaseSplash;
import com.elrotro.widget.ChapterManager;

import org.junit.jupiter.api.Test;

import java.util.List;

class Chapter1Test extends LessonTest {
    private static final String[] WORDS = {"cloud", "mountain", "sun", "moon", "water", "fire"};

    @Test
    void chapterRunsItsStagesInOrderBackToTheMenu() throws Exception {
        start(false);
        ChapterManager.getInstance().gotoChapter(1);
        assertTrue(stage() instanceof BaseSplash);
        until(() -> stage() instanceof VideoStage, 1);
        // The video is given up to 90 seconds to end.
        until(() -> stage() instanceof Stage023, 90);
        Stage023Test.sayAll(this);
        until(() -> stage() instanceof Stage024, 10);
        step(1);
        // WORDS is the order the rounds ask in: one tap per round, with 5 seconds for the next
        // card to come.
        for (String word : WORDS) {
            tap(card(word));
            step(5);
        }
        until(LessonTest::onMenu, 10);
        assertEquals(List.of("Stage023 100", "Stage024 100"), scores);
    }

    @Test
    void wrongTapsAreReportedHintedAndScored() throws Exception {
        play(Stage024.class, "ch1");
        step(1);
        GameBar bar = field(stage(), "bar");
        tap(card("fire"));
        step(1);
        tap(card("sun"));
        step(1);
        // After two wrong taps the right card still rests at scale 1.
        assertEquals(1f, card("cloud").getScaleX());
        tap(card("moon"));
        step(0.2f);
        assertEquals(1.2f, card("cloud").getScaleX(), 0.05f, "the right card pulses from the third wrong tap");
        assertEquals(List.of("rz_cha0001", "rz_cha0001", "rz_cha0001"), wrongs);
        step(1);
        tap(card("cloud"));
        assertEquals(1, bar.getRightTimes());
        step(5);
        tap(card("sun"));
        step(1);
        tap(card("water"));
        step(1);
        assertEquals("rz_cha0004", wrongs.get(4), "the word asked is reported, not the one tapped");
        // Round 0 was cloud, so the loop starts at 1 and taps mountain, the word still asked after
        // the two misses.
        for (int round = 1; round < 6; round++) {
            tap(card(WORDS[round]));
            step(5);
        }
        until(LessonTest::onMenu, 10);
        assertEquals(List.of("Stage024 85"), scores);
    }

    /**
     * Looks up the card by its word among those on the stage, and fails the test if no card
     * carries it.
     */
    private static WordCard card(String word) {
        for (WordCard card : find(WordCard.class)) {
            if (card.getWord().equals(word)) return card;
        }
        throw new AssertionError("no card " + word + " on the stage");
    }
}
