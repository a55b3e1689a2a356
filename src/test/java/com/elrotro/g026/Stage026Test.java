/*
 * Tests the fishing stage Stage026, where fish carrying the six words swim past and a tap catches
 * one. First it checks that each enum constant is dealt to exactly one of the six fish. catchFish
 * waits until the target fish's centre is within x 0 to 1423 and the stage's own hit test at that
 * tap point lands on the fish, so nothing in front takes the tap. It then taps and waits until the
 * fish is touchable again or the menu is back. One wrong catch followed by six right ones ends at
 * 97, with the asked word's id reported for the miss.
 */
package com.elrotro.g026;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.elrotro.LessonTest;

import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

class Stage026Test extends LessonTest {
    @Test
    void sixCatchesFinishAndABreakIsReported() throws Exception {
        play(Stage026.class, "ch2");
        step(FRAME);
        List<FishSpineGroup> fish = find(FishSpineGroup.class);
        Set<Stage026.words> dealt = EnumSet.noneOf(Stage026.words.class);
        for (FishSpineGroup one : fish) dealt.add(one.getWord());
        assertEquals(6, fish.size());
        assertEquals(EnumSet.allOf(Stage026.words.class), dealt, "every word lands on one fish");

        Stage026.words asked = field(stage(), "currentWord");
        catchFish(asked == Stage026.words.cloud ? Stage026.words.fire : Stage026.words.cloud);
        assertEquals(List.of(idOf(asked)), wrongs, "the word asked is reported");
        for (int i = 0; i < 6; i++) {
            catchFish(field(stage(), "currentWord"));
        }
        until(LessonTest::onMenu, 20);
        assertEquals(List.of("Stage026 97"), scores);
    }

    private static String idOf(Stage026.words word) {
        // The id numbers the word by its place in the list, counting from 1, so cloud gives
        // rz_cha0001.
        return "rz_cha000" + (List.of("cloud", "sun", "moom", "moutain", "water", "fire").indexOf(word.name()) + 1);
    }

    /**
     * Taps the fish that carries the word once it swims in view and nothing is over it, and
     * waits until the cat has let it go or pulled it in.
     */
    private void catchFish(Stage026.words word) throws Exception {
        // Without a break the last fish carrying the word is kept; the first test shows each word
        // is on one fish only.
        FishSpineGroup target = null;
        for (FishSpineGroup fish : find(FishSpineGroup.class)) {
            if (fish.getWord() == word) target = fish;
        }
        final FishSpineGroup fish = target;
        final Vector2 centre = new Vector2();
        until(() -> {
            // centre is reused across polls, and each poll recomputes it since the fish keeps
            // swimming.
            fish.localToStageCoordinates(centre.set(fish.getWidth() / 2, fish.getHeight() / 2));
            // the point the stage will hit for a tap there, in whole screen pixels
            Vector2 touch = stage().screenToStageCoordinates(new Vector2((int) centre.x, (int) (800 - centre.y)));
            Actor hit = stage().hit(touch.x, touch.y, true);
            return centre.x > 0 && centre.x < 1423 && hit != null && hit.isDescendantOf(fish);
        }, 20);
        tapAt(centre.x, centre.y);
        until(() -> fish.isTouchable() || onMenu(), 10);
    }
}
