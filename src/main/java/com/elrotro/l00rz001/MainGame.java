/*
 * Starts the lesson by running base setup, registering this package's ChapterManager, then showing
 * a MainScreen built from LessonConfig.
 */
package com.elrotro.l00rz001;

import cn.ayogame.utils.BaseEvent;
import cn.ayogame.utils.BaseGame;

import com.elrotro.access.MainScreen;

public class MainGame extends BaseGame {
	public MainGame(BaseEvent event) {
		super(event);
	}

	@Override
	public void create() {
		super.create();
		ChapterManager.init(new ChapterManager());
		setScreen(new MainScreen(new LessonConfig()));
	}
}
