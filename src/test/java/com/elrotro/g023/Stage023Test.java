package com.elrotro.g023;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elrotro.LessonTest;

import org.junit.jupiter.api.Test;

import java.util.List;

public class Stage023Test extends LessonTest {
    static final String[] WORDS = {"cloud", "mountain", "sun", "moon", "water", "fire"};

    @Test
    void sixHeardAnswersFinishWithFullScore() throws Exception {
        play(Stage023.class, "ch1");
        Stage023 speech = (Stage023) stage();
        sayAll(this);
        // One count for each word heard.
        assertEquals(6, speech.bar.getTimes());
        until(LessonTest::onMenu, 10);
        assertEquals(List.of("Stage023 100"), scores);
    }

    /**
     * Says each word once the mic cue has started listening: 6 s into the game, then 2 s after
     * each next word is shown.
     */
    public static void sayAll(LessonTest test) throws Exception {
        // The extra half second on each wait lets the mic start listening before the word is said.
        test.step(6.5f);
        for (String word : WORDS) {
            say(word);
            test.step(2.5f);
        }
    }
}
