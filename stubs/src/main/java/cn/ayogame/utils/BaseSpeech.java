/*
 * Stand-in for the host's speech recogniser, part of the replacement for the missing cn.ayogame
 * framework: these machines have no recogniser, so what the learner says is a line typed on
 * standard input.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * While started, takes the next line typed on standard input as what was said, compares it with
 * the words set, case and spaces aside, and answers once on the render thread.
 */
public class BaseSpeech {
	private static BaseSpeech instance;
	private volatile boolean listening;
	private OnResult onResult;
	private String words;

	public static BaseSpeech getInstance() {
		if (instance == null) {
			instance = new BaseSpeech();
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					instance.read();
				}
			}, "BaseSpeech");
			reader.setDaemon(true);
			reader.start();
		}
		return instance;
	}

	public void setOnResult(OnResult onResult) {
		this.onResult = onResult;
	}

	public void setWords(String words) {
		this.words = words;
	}

	/**
	 * Listens for one answer.
	 */
	public void start() {
		listening = true;
	}

	private void read() {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				if (!listening) continue;
				listening = false;
				final String heard = line;
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						boolean right = plain(heard).equals(plain(words));
						onResult.result(right, right ? 100 : 0);
					}
				});
			}
		} catch (IOException e) {
			Gdx.app.error("BaseSpeech", "standard input closed", e);
		}
	}

	private static String plain(String text) {
		return text == null ? "" : text.replaceAll("\\s+", "").toLowerCase();
	}

	/**
	 * Receives what the recogniser made of one answer.
	 */
	public abstract class OnResult {
		/**
		 * showScore is the recogniser's display option; the stand-in shows nothing, so it is not
		 * kept.
		 */
		public OnResult(boolean showScore) {
		}

		public abstract void result(boolean right, int score);
	}
}
