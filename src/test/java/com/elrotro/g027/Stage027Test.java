/*
 * Tests the button stage Stage027, where six word buttons answer six rounds and the background
 * turns to night partway through. RIGHT maps each round to the index of its right button: river
 * takes water at 4, moon takes 3 and torch takes fire at 5. press taps a button and then waits for
 * one of two things. Either successTimes has grown and the button is touchable with no actions
 * left, or the menu is back; so the next press lands on a ready round. The other tests check that
 * a wrong press is reported and disables that button for the round only, and that a release is
 * judged by its distance from the button.
 */
package com.elrotro.g027;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.ayogame.utils.BaseImage;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.elrotro.LessonTest;

import org.junit.jupiter.api.Test;

import java.util.List;

class Stage027Test extends LessonTest {
    /**
     * Buttons stand cloud, mountain, sun, moon, water, fire; the rounds ask cloud, mountain, sun,
     * river, then at night moon and torch.
     */
    private static final int[] RIGHT = {0, 1, 2, 4, 3, 5};

    @Test
    void sixRightPressesTurnDayToNightAndFinish() throws Exception {
        play(Stage027.class, "ch3");
        step(1);
        BaseImage nightBg = field(stage(), "nightBg");
        for (int round = 0; round < 5; round++) {
            press(RIGHT[round]);
            // nightBg has no stage for rounds 0 to 2 and is on the stage from round 3, the fourth
            // right press.
            assertEquals(round < 3, nightBg.getStage() == null, "night comes after the fourth, round " + round);
        }
        press(RIGHT[5]);
        until(LessonTest::onMenu, 10);
        assertEquals(List.of("Stage027 100"), scores);
    }

    @Test
    void wrongPressIsReportedAndDisablesTheButton() throws Exception {
        play(Stage027.class, "ch3");
        step(1);
        WordButton sun = buttons().get(2);
        // Sun is wrong for the first round, which asks cloud, and the id reported belongs to that
        // round.
        tap(sun);
        assertEquals(List.of("rz_wrd0001"), wrongs);
        assertEquals(Touchable.disabled, sun.getTouchable());
        press(0);
        assertEquals(Touchable.enabled, sun.getTouchable(), "enabled again in the next round");
    }

    @Test
    void releaseAwayFromTheButtonIsNoPress() throws Exception {
        play(Stage027.class, "ch3");
        step(1);
        WordButton cloud = buttons().get(0);
        float x = cloud.getX() + cloud.getWidth() / 2;
        float y = cloud.getY() + cloud.getHeight() / 2;
        // 70 px up lies outside the 65 px allowed, so nothing is judged, neither wrong nor right.
        drag(x, y, x, y + 70);
        step(3);
        assertTrue(wrongs.isEmpty());
        assertEquals(0, (int) field(stage(), "successTimes"));
        step(1);
        // The same drag stopped at 60 px falls inside the limit and counts as a right press for
        // cloud.
        drag(x, y, x, y + 60);
        step(3);
        assertEquals(1, (int) field(stage(), "successTimes"), "a release within 65 px is a press");
    }

    private List<WordButton> buttons() {
        return find(WordButton.class);
    }

    /**
     * Presses a button and waits until the next round takes presses, or the stage ends.
     */
    private void press(int button) throws Exception {
        int before = field(stage(), "successTimes");
        tap(buttons().get(button));
        until(() -> {
            try {
                // && binds tighter than ||, so the wait ends on the menu alone or on all three
                // round checks together.
                return onMenu() || (int) field(stage(), "successTimes") > before
                        && buttons().get(button).isTouchable() && buttons().get(button).getActions().size == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 15);
    }
}
