/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AyoActions {
	/**
	 * Moves the actor amount to one side and to the other, times times, each move of one amount
	 * taking stepDuration, and ends where it was.
	 */
	public static Action shake(float amount, float stepDuration, int times) {
		return Actions.repeat(times, Actions.sequence(
				Actions.moveBy(amount, 0, stepDuration),
				Actions.moveBy(-2 * amount, 0, 2 * stepDuration),
				Actions.moveBy(amount, 0, stepDuration)));
	}
}
