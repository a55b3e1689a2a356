/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectFloatMap;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Short sounds of one stage, each played by its key; they stop and are freed with the stage.
 */
public class BaseSound {
	private final ObjectMap<String, Sound> sounds = new ObjectMap<>();
	private final ObjectFloatMap<String> volumes = new ObjectFloatMap<>();
	private final float volume;

	public BaseSound(BaseStage stage) {
		this(stage, 1f);
	}

	public BaseSound(BaseStage stage, float volume) {
		this.volume = volume;
		stage.add(this);
	}

	public void add(String key, String path) {
		add(key, path, volume);
	}

	public void add(String key, String path, float volume) {
		Sound old = sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
		if (old != null) old.dispose();
		volumes.put(key, volume);
	}

	public void play(String key, boolean loop) {
		Sound sound = sounds.get(key);
		if (loop) {
			sound.loop(volumes.get(key, volume));
		} else {
			sound.play(volumes.get(key, volume));
		}
	}

	public void stop() {
		for (Sound sound : sounds.values()) sound.stop();
	}

	public void stop(String key) {
		sounds.get(key).stop();
	}

	void dispose() {
		for (Sound sound : sounds.values()) sound.dispose();
		sounds.clear();
	}
}
