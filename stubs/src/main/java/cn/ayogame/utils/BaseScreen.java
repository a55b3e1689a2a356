/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * Shows one stage at a time: its own menu, or the stages of a chapter in order, and the menu
 * again after the last one.
 */
public abstract class BaseScreen implements Screen {
	private static BaseScreen screen;
	private BaseStage stage;
	private BaseChapter chapter;
	private int stageIndex;

	public BaseScreen() {
		screen = this;
	}

	/**
	 * The screen showing now.
	 */
	public static BaseScreen getScreen() {
		return screen;
	}

	/**
	 * Shows this screen's menu stage, through setStage.
	 */
	protected abstract void showMenu();

	/**
	 * Leaves the current stage, then loads and shows the next one.
	 */
	protected void setStage(BaseStage next) {
		if (stage != null) stage.leave();
		stage = next;
		next.asyncLoad();
		next.show();
	}

	public void setChapter(BaseChapter chapter) {
		this.chapter = chapter;
		stageIndex = 0;
		setStage(chapter.createStage(0));
	}

	/**
	 * Moves to the chapter's next stage, or back to the menu after its last.
	 */
	void next() {
		if (chapter != null && ++stageIndex < chapter.size()) {
			setStage(chapter.createStage(stageIndex));
		} else {
			onBack(false);
		}
	}

	/**
	 * Leaves any running chapter and shows the menu again; the flag tells whether the host asked
	 * for it, which this replacement does not need to know.
	 */
	public void onBack(boolean fromHost) {
		chapter = null;
		showMenu();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (stage == null) return;
		stage.act(delta);
		// The stage may have handed on to the next one while acting; that one is drawn.
		stage.getViewport().apply();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// A new stage takes the window's size when it is made; the one showing follows it.
		if (stage != null && width > 0 && height > 0) stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		if (stage != null) stage.leave();
		stage = null;
	}
}
