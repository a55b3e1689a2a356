/*
 * Turns a chapter number into a playable chapter. gotoChapter maps ids 1 to 5 to a new
 * BaseChapter, adds its stages in play order and then hands it to the current BaseScreen. Each
 * chapter opens with a BaseSplash stage that every chapter builds from the same background and
 * music, with its own atlas. The splash is followed by a video stage, numbered stages or both. Any
 * other id builds nothing and sends the screen back.
 */
package com.elrotro.l00rz001;

import cn.ayogame.utils.BaseChapter;
import cn.ayogame.utils.BaseScreen;

import com.elrotro.g023.Stage023;
import com.elrotro.g024.Stage024;
import com.elrotro.g025.Stage025;
import com.elrotro.g026.Stage026;
import com.elrotro.g027.Stage027;
import com.elrotro.g028.Stage028;
import com.elrotro.videoStage.VideoStage;
import com.elrotro.widget.BaseSplash;

public class ChapterManager extends com.elrotro.widget.ChapterManager {
	public static final String CLASS_ID = "";
	public static final String CH_1 = "ch1";
	public static final String CH_2 = "ch2";
	public static final String CH_3 = "ch3";
	public static final String CH_4 = "ch4";
	public static final String CH_5 = "ch5";
	/**
	 * Shared by the splash stage of all five chapters, so changing either path changes every
	 * chapter's splash.
	 */
	private String splashBg = "claz/splash/splash.png";
	private String bgmPath = "claz/splash/lvo_bgm_rz_title.mp3";

	@Override
	public void gotoChapter(int id) {
		BaseScreen screen = BaseScreen.getScreen();
		// Ids below 1 or above 5, including 0, fall through to the default branch.
		switch (id) {
		case 1: {
			BaseChapter chapter = new BaseChapter(CH_1);
			chapter.addStage(BaseSplash.class , splashBg, "ch1/splash/renshihanzi.atlas", bgmPath);
			// Chapter 1 passes VideoStage the wordsBar type plus a value array, while chapter 5
			// uses videoBar with no array.
			chapter.addStage(VideoStage.class , chapter.getChapterId(), 0,  VideoStage.VideoType.wordsBar ,new Integer[]{0, 20300, 37000, 54400, 72000, 85500});
			chapter.addStage(Stage023.class , chapter.getChapterId());
			chapter.addStage(Stage024.class , chapter.getChapterId());
			// The chapter is handed over only after all its stages have been added, so they are in
			// place before the screen receives it.
			screen.setChapter(chapter);
			break;
		}
		case 2: {
			BaseChapter chapter = new BaseChapter(CH_2);
			chapter.addStage(BaseSplash.class ,splashBg, "ch2/splash/bianzibianyin.atlas", bgmPath);
			chapter.addStage(Stage025.class , chapter.getChapterId());
			chapter.addStage(Stage026.class , chapter.getChapterId());
			screen.setChapter(chapter);
			break;
		}
		case 3: {
			BaseChapter chapter = new BaseChapter(CH_3);
			chapter.addStage(BaseSplash.class ,splashBg, "ch3/splash/zucitiankong.atlas", bgmPath);
			chapter.addStage(Stage027.class , chapter.getChapterId());
			screen.setChapter(chapter);
			break;
		}
		case 4: {
			BaseChapter chapter = new BaseChapter(CH_4);
			chapter.addStage(BaseSplash.class ,splashBg, "ch4/splash/juzipaixu.atlas", bgmPath);
			chapter.addStage(Stage028.class , chapter.getChapterId());
			screen.setChapter(chapter);
			break;
		}
		case 5: {
			BaseChapter chapter = new BaseChapter(CH_5);
			chapter.addStage(BaseSplash.class ,splashBg, "ch5/splash/youshengyuedu.atlas", bgmPath);
			chapter.addStage(VideoStage.class , chapter.getChapterId(), 0,  VideoStage.VideoType.videoBar);
			screen.setChapter(chapter);
			break;
		}
		default: {
			// An unknown id creates no chapter and leaves the screen's current chapter unchanged.
			screen.onBack(true);
			break;
		}
		}
	}
}
