/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A timer counted in stage time while it runs; once the time is up it stops and calls timeUp.
 * It counts only while it is on a stage.
 */
public abstract class TimeListener extends Actor {
	private final float seconds;
	private float time;
	private boolean running;

	public TimeListener(float seconds) {
		this.seconds = seconds;
	}

	public abstract void timeUp();

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!running) return;
		time += delta;
		if (time >= seconds) {
			running = false;
			time = 0;
			timeUp();
		}
	}

	/**
	 * Runs on from the time counted so far.
	 */
	public void start() {
		running = true;
	}

	/**
	 * Runs from zero.
	 */
	public void reStart() {
		time = 0;
		running = true;
	}

	public void pause() {
		running = false;
	}

	/**
	 * Stops, back at zero.
	 */
	public void reset() {
		running = false;
		time = 0;
	}
}
