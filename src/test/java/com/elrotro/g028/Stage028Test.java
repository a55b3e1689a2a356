/*
 * Tests the lotus-leaf stage Stage028, where two leaves carrying the words of a sentence are
 * dragged into two slots. drop drags a leaf from its centre, in stage coordinates, to a point
 * inside a slot. Before each round, awaitLeaves waits until the first leaf takes touches and has
 * no actions running. Leaf 0 into the first slot and leaf 1 into the second is the right order.
 * Swapping them is reported and sends both leaves back where they started. A leaf dropped off the
 * slots leaves the round unjudged, with the score still 0.
 */
package com.elrotro.g028;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.elrotro.LessonTest;

import org.junit.jupiter.api.Test;

import java.util.List;

class Stage028Test extends LessonTest {
    /**
     * Points inside the first and the second slot.
     */
    private static final Vector2[] SLOTS = {new Vector2(500, 300), new Vector2(1000, 450)};

    @Test
    void sixRightOrdersFinishWithFullScore() {
        play(Stage028.class, "ch4");
        for (int round = 0; round < 6; round++) {
            // Each round deals new leaves, so the first leaf must be settled before it is dragged.
            awaitLeaves();
            drop(0, SLOTS[0]);
            drop(1, SLOTS[1]);
            step(1.5f);
        }
        until(LessonTest::onMenu, 5);
        assertEquals(List.of("Stage028 100"), scores);
    }

    @Test
    void wrongOrderIsReportedAndSendsTheLeavesHome() throws Exception {
        play(Stage028.class, "ch4");
        awaitLeaves();
        Sentence sentence = field(stage(), "currentSentence");
        List<LotusLeafSpineGroup> leaves = leaves();
        Vector2 home0 = new Vector2(leaves.get(0).getX(), leaves.get(0).getY());
        Vector2 home1 = new Vector2(leaves.get(1).getX(), leaves.get(1).getY());
        drop(0, SLOTS[1]);
        drop(1, SLOTS[0]);
        // The ids are not in sentence order: sentence index 1 reports rz_sen0004 and index 2
        // reports rz_sen0002.
        String[] ids = {"rz_sen0001", "rz_sen0004", "rz_sen0002", "rz_sen0003", "rz_sen0005", "rz_sen0006"};
        assertEquals(List.of(ids[sentence.getIndex()]), wrongs);
        // After 1.2 s the leaves must be back at the positions saved before the drops, and
        // touchable again.
        step(1.2f);
        assertEquals(home0, new Vector2(leaves.get(0).getX(), leaves.get(0).getY()));
        assertEquals(home1, new Vector2(leaves.get(1).getX(), leaves.get(1).getY()));
        assertEquals(Touchable.enabled, leaves.get(0).getTouchable());
    }

    @Test
    void dropOutsideTheSlotsIsNotJudged() {
        play(Stage028.class, "ch4");
        awaitLeaves();
        drop(0, new Vector2(700, 650));
        drop(1, SLOTS[1]);
        step(1.5f);
        assertTrue(wrongs.isEmpty());
        // Leaf 1 alone in its slot is no answer, so the score stays 0.
        assertEquals(0, ((Stage028) stage()).getScore());
    }

    private static List<LotusLeafSpineGroup> leaves() {
        return ((Stage028) stage()).getLeafSpineGroups();
    }

    private void awaitLeaves() {
        until(() -> leaves().get(0).isTouchable() && leaves().get(0).getActions().size == 0, 5);
    }

    /**
     * Drags the leaf that carries word 0 or 1 of the sentence to the point.
     */
    private static void drop(int word, Vector2 to) {
        LotusLeafSpineGroup leaf = leaves().get(word);
        // The drag starts from the leaf's centre, converted to stage coordinates, the same space
        // as the drop points in SLOTS.
        Vector2 from = leaf.localToStageCoordinates(new Vector2(leaf.getWidth() / 2, leaf.getHeight() / 2));
        drag(from.x, from.y, to.x, to.y);
    }
}
