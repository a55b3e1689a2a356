/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game a lesson extends: holds the bridge to the host, the virtual screen size that the
 * lesson's config sets, and the lesson's preferences.
 */
public abstract class BaseGame extends Game {
	public static BaseEvent EVENT;
	public static int WIDTH = 1280;
	public static int HEIGHT = 720;
	public static Preferences PREF;
	private static ClassLoader lessonLoader;

	public BaseGame(BaseEvent event) {
		EVENT = event;
		lessonLoader = getClass().getClassLoader();
	}

	@Override
	public void create() {
		PREF = Gdx.app.getPreferences(EVENT.getClassId());
	}

	/**
	 * The loader that holds the lesson's classes, the one that loaded the running game.
	 */
	public static ClassLoader getLessonLoader() {
		return lessonLoader;
	}
}
