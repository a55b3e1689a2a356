/*
 * Tests the radish-picking stage Stage025 and the shuffle bag it draws from. The asked word is
 * read from the stage's currentWord field in each round, so the tests follow whatever order the
 * bag gives. pick taps a radish, then waits until the stage is clickable again or the menu is
 * back, which keeps each tap inside one round. One miss over seven rounds ends at 97. Tapping the
 * five other radishes in each of seven rounds reports 35 misses and ends at 0.
 */
package com.elrotro.g025;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrotro.LessonTest;
import com.elrotro.utils.RandomUtil;

import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Stage025Test extends LessonTest {
    private static final Map<String, String> IDS = Map.of("cloud", "rz_cha0001", "sun", "rz_cha0002",
            "moon", "rz_cha0003", "moutain", "rz_cha0004", "water", "rz_cha0005", "fire", "rz_cha0006");

    @Test
    void sevenRightPicksFinishAndAMissIsReported() throws Exception {
        play(Stage025.class, "ch2");
        step(FRAME);
        String asked = field(stage(), "currentWord");
        // other gives a word that cannot be the one asked, so this tap is a miss.
        pick(other(asked));
        assertEquals(List.of(IDS.get(asked)), wrongs);
        for (int i = 0; i < 7; i++) {
            pick(field(stage(), "currentWord"));
        }
        until(LessonTest::onMenu, 5);
        assertEquals(List.of("Stage025 97"), scores);
    }

    @Test
    void thirdMissHintsTheWordAndTheScoreStopsAtZero() throws Exception {
        play(Stage025.class, "ch2");
        step(FRAME);
        for (int round = 0; round < 7; round++) {
            String asked = field(stage(), "currentWord");
            for (RadishSpineGroup radish : find(RadishSpineGroup.class)) {
                if (radish.getWord().equals(asked)) continue;
                pick(radish.getWord());
                // After the second miss of the first round, the asked word's image must still be
                // at its resting scale of 0.3.
                if (round == 0 && wrongs.size() == 2) {
                    step(0.3f);
                    assertEquals(0.3f, radish(asked).getWordImage().getScaleX(), 0.001f, "no hint before the third miss");
                }
            }
            // By now round 0 has five misses, past the third, so the asked word's image must be
            // growing above 0.33.
            if (round == 0) {
                step(0.3f);
                assertTrue(radish(asked).getWordImage().getScaleX() > 0.33f, "the third miss pulses the word asked");
            }
            pick(asked);
        }
        until(LessonTest::onMenu, 5);
        assertEquals(35, wrongs.size());
        assertEquals(List.of("Stage025 0"), scores);
    }

    @Test
    void shuffleBagGivesEachItemOnceARound() {
        // Two rounds of five draws each must each give all five items once, so the bag is expected
        // to refill once it is emptied.
        RandomUtil<Integer> bag = new RandomUtil<>(new Integer[]{0, 1, 2, 3, 4});
        for (int round = 0; round < 2; round++) {
            Set<Integer> drawn = new HashSet<>();
            for (int i = 0; i < 5; i++) drawn.add(bag.getListRandom());
            assertEquals(Set.of(0, 1, 2, 3, 4), drawn);
        }
    }

    /**
     * Taps the radish with the word and waits until the next pick is taken.
     */
    private void pick(String word) throws Exception {
        tap(radish(word));
        step(FRAME);
        // The clickable field is read by reflection; its checked exception is rethrown unchecked
        // because the lambda cannot throw it.
        until(() -> {
            try {
                return onMenu() || (Boolean) field(stage(), "clickable");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10);
    }

    private static RadishSpineGroup radish(String word) {
        for (RadishSpineGroup radish : find(RadishSpineGroup.class)) {
            if (radish.getWord().equals(word)) return radish;
        }
        throw new AssertionError("no radish " + word);
    }

    /**
     * Any word but the one asked makes a miss: cloud, or fire when cloud is the word asked.
     */
    private static String other(String word) {
        return word.equals("cloud") ? "fire" : "cloud";
    }
}
