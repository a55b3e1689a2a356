/*
 * Launches the lesson through libGDX's LWJGL3 desktop backend in a 1067 by 600 window, giving
 * MainGame a BaseEvent built from the same string as the window title.
 */
package com.elrotro.l00rz001;

import cn.ayogame.utils.BaseEvent;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the lesson in a desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("l00rz001");
		config.setWindowedMode(1067, 600);
		new Lwjgl3Application(new MainGame(new BaseEvent("l00rz001")), config);
	}
}
