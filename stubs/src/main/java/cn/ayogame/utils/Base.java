/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Base {
	/**
	 * Rounds the actor's position to whole pixels, so its texture is drawn sharp.
	 */
	public static void intPos(Actor actor) {
		actor.setPosition(Math.round(actor.getX()), Math.round(actor.getY()));
	}
}
