/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The group that the lesson's composite actors extend.
 */
public class BaseGroup extends Group {
	public BaseGroup() {
	}
}
