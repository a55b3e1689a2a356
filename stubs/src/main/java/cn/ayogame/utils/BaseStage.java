/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * One stage of a chapter (a splash, a game or a video) on the lesson's virtual screen. It keeps
 * the sounds and music it makes, and stops and frees them when it is left.
 */
public abstract class BaseStage extends Stage {
	private static final float BGM_VOLUME = 0.5f;
	private final Array<BaseSound> sounds = new Array<>();
	private final Array<BaseMusic> musics = new Array<>();
	private BaseMusic bgm;

	public BaseStage(String name) {
		super(new FitViewport(BaseGame.WIDTH, BaseGame.HEIGHT));
		getRoot().setName(name);
	}

	/**
	 * Builds the stage's actors; the screen calls it before show.
	 */
	public abstract void asyncLoad();

	/**
	 * The stage starts: it takes the input.
	 */
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	public void playBgm(String path) {
		playBgm(path, -1);
	}

	/**
	 * Loops background music; a negative volume keeps the default.
	 */
	public void playBgm(String path, float volume) {
		if (bgm != null) bgm.stop();
		bgm = new BaseMusic(this, path, volume < 0 ? BGM_VOLUME : volume);
		bgm.play(true);
	}

	/**
	 * Ends this stage: reports its score, if it is a game, and hands on to the screen.
	 */
	public Runnable getOnFinish() {
		return new Runnable() {
			@Override
			public void run() {
				int score = getScore();
				if (score >= 0) BaseGame.EVENT.onScore(BaseStage.this.getClass().getSimpleName(), score);
				BaseScreen.getScreen().next();
			}
		};
	}

	/**
	 * Reports a wrong answer by its id.
	 */
	public void setWrong(String id) {
		BaseGame.EVENT.onWrong(id);
	}

	/**
	 * The game's score from 0 to 100; a stage that is not a game has none (-1).
	 */
	public int getScore() {
		return -1;
	}

	void add(BaseSound sound) {
		sounds.add(sound);
	}

	void add(BaseMusic music) {
		musics.add(music);
	}

	/**
	 * Stops the stage's sounds and music now, and frees them and the stage once the frame that
	 * may still be acting on it is over.
	 */
	void leave() {
		for (BaseSound sound : sounds) sound.stop();
		for (BaseMusic music : musics) music.stop();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for (BaseSound sound : sounds) sound.dispose();
				for (BaseMusic music : musics) music.dispose();
				dispose();
			}
		});
	}
}
