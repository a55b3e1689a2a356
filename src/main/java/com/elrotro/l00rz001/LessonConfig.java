package com.elrotro.l00rz001;

import cn.ayogame.utils.BaseGame;

import com.badlogic.gdx.math.Vector2;
import com.elrotro.access.Config;

public class LessonConfig extends Config {
	// sun
	public static final String WRD_SUN = "rz_wrd0002"; // 生词lesson
	public static final String CHA_SUN = "rz_cha0002"; // 汉字lesson
	public static final String SEN_SUN = "rz_sen0002"; // 句子lesson
	// moon
	public static final String WRD_MOON = "rz_wrd0003"; // 生词lesson
	public static final String CHA_MOON = "rz_cha0003"; // 汉字lesson
	public static final String SEN_MOON = "rz_sen0003"; // 句子lesson
	// mountain
	public static final String WRD_MOUNTAIN = "rz_wrd0004"; // 生词lesson
	public static final String CHA_MOUNTAIN = "rz_cha0004"; // 汉字lesson
	public static final String SEN_MOUNTAIN = "rz_sen0004"; // 句子lesson
	// water
	public static final String WRD_WATER = "rz_wrd0005"; // 生词lesson
	public static final String CHA_WATER = "rz_cha0005"; // 汉字lesson
	public static final String SEN_WATER = "rz_sen0005"; // 句子lesson
	// fire
	public static final String WRD_FIRE = "rz_wrd0006"; // 生词lesson
	public static final String CHA_FIRE = "rz_cha0006"; // 汉字lesson
	public static final String SEN_FIRE = "rz_sen0006"; // 句子lesson
	// cloud
	public static final String WRD_CLOUD = "rz_wrd0001"; // 生词lesson
	public static final String CHA_CLOUD = "rz_cha0001"; // 汉字lesson
	public static final String SEN_CLOUD = "rz_sen0001"; // 句子lesson
	/**
	 * Fixes the virtual screen at 1423 by 800 before the main screen reads these settings.
	 */
	public LessonConfig() {
		BaseGame.EVENT.setNew(true);
		BaseGame.WIDTH = 1423;
		BaseGame.HEIGHT = 800;

		bgPath = "claz/mainStage/image/bg.png";
		bgmPath = "claz/mainStage/sound/lvo_bgm.mp3";

		buttonPath = new String[] { "claz/mainStage/anim/ch1/maobi.atlas",
				"claz/mainStage/anim/ch2/erduo.atlas",
				"claz/mainStage/anim/ch3/fangti.atlas",
				"claz/mainStage/anim/ch4/guatu.atlas",
				"claz/mainStage/anim/ch5/dianshi.atlas" };

		// One position per entry in buttonPath, in the same order; every button stands wholly
		// within WIDTH.
		chapterPos = new Vector2[] { new Vector2(121, 420),
				new Vector2(412, 681), new Vector2(817, 567),
				new Vector2(1245, 479), new Vector2(1061, 617) };

		// play the intro video only on the first study, if the lesson's config supports it
		if (pyLevel != -1) {
			// A missing key counts as true, so a fresh install plays the intro.
			if (BaseGame.PREF.getBoolean("firstStudy", true)) {
				try {
					Class<?> targClazz = BaseGame.getLessonLoader().loadClass(
							"com.elrotro." + BaseGame.EVENT.getClassId()
									+ ".LessonConfig");
					try {
						// Only probes that the lesson's LessonConfig declares logoMp4Path; the
						// value it holds is not read.
						targClazz.getField("logoMp4Path");
						logoMp4Path = "videos/l00rz001_intro.mp4";
						// The flag is cleared only once the path is set, so a missing class or
						// field leaves it true and the check runs again next launch.
						BaseGame.PREF.putBoolean("firstStudy", false);
						BaseGame.PREF.flush();
					} catch (NoSuchFieldException e1) {
						e1.printStackTrace();
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
