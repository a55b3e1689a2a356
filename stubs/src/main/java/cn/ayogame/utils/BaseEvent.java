/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

/**
 * The bridge to the host app: it names the lesson and receives what the learner did. Here the
 * host is the console, so each report is printed as one line.
 */
public class BaseEvent {
	private final String classId;

	public BaseEvent(String classId) {
		this.classId = classId;
	}

	public String getClassId() {
		return classId;
	}

	/**
	 * Marks the lesson as new to the host; the console shows no such mark, so nothing is kept.
	 */
	public void setNew(boolean isNew) {
	}

	/**
	 * Receives the id of a wrong answer.
	 */
	public void onWrong(String id) {
		System.out.println("wrong " + id);
	}

	/**
	 * Receives the score of a finished game.
	 */
	public void onScore(String game, int score) {
		System.out.println("score " + game + " " + score);
	}
}
