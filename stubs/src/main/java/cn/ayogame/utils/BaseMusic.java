/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * A streamed voice or music of one stage, which can run something when it ends; it stops and is
 * freed with the stage.
 */
public class BaseMusic {
	private final Music music;
	private Runnable finish;

	public BaseMusic(BaseStage stage, String path) {
		this(stage, path, 1f);
	}

	public BaseMusic(BaseStage stage, String path, float volume) {
		music = Gdx.audio.newMusic(Gdx.files.internal(path));
		music.setVolume(volume);
		music.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				if (finish != null) finish.run();
			}
		});
		stage.add(this);
	}

	public void play(boolean loop) {
		music.setLooping(loop);
		music.play();
	}

	/**
	 * Plays once, then runs finish.
	 */
	public void play(Runnable finish) {
		setFinish(finish);
		play(false);
	}

	/**
	 * Runs when the music ends.
	 */
	public void setFinish(Runnable finish) {
		this.finish = finish;
	}

	void stop() {
		music.stop();
	}

	void dispose() {
		finish = null;
		music.dispose();
	}
}
