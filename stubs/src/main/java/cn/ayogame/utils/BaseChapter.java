/*
 * Replacement for the missing cn.ayogame framework, which no registry serves: a small working
 * version written from this lesson's calls, not the framework's own code.
 */
package cn.ayogame.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;

/**
 * A chapter's stages in order, each kept as its class and constructor arguments and built only
 * when the screen reaches it.
 */
public class BaseChapter {
	private final String chapterId;
	private final Array<Class<? extends BaseStage>> stageClasses = new Array<>();
	private final Array<Object[]> stageArgs = new Array<>();

	public BaseChapter(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void addStage(Class<? extends BaseStage> stageClass, Object... args) {
		stageClasses.add(stageClass);
		stageArgs.add(args);
	}

	int size() {
		return stageClasses.size;
	}

	/**
	 * Builds stage i with the constructor whose parameters take the arguments given to addStage.
	 */
	BaseStage createStage(int i) {
		Object[] args = stageArgs.get(i);
		for (Constructor<?> constructor : stageClasses.get(i).getConstructors()) {
			Class<?>[] types = constructor.getParameterTypes();
			if (types.length != args.length) continue;
			boolean fits = true;
			for (int p = 0; p < types.length && fits; p++) {
				Class<?> type = MethodType.methodType(types[p]).wrap().returnType();
				fits = args[p] == null ? !types[p].isPrimitive() : type.isInstance(args[p]);
			}
			if (!fits) continue;
			try {
				return (BaseStage) constructor.newInstance(args);
			} catch (ReflectiveOperationException e) {
				throw new GdxRuntimeException("Cannot build " + stageClasses.get(i).getName(), e);
			}
		}
		throw new GdxRuntimeException("No constructor of " + stageClasses.get(i).getName() + " takes its arguments");
	}
}
