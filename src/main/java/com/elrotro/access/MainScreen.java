package com.elrotro.access;

import cn.ayogame.utils.BaseImage;
import cn.ayogame.utils.BaseScreen;
import cn.ayogame.utils.BaseStage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elrotro.videoStage.VideoStage;
import com.elrotro.widget.ChapterManager;
import com.elrotro.widget.SpineGroup;

/**
 * The lesson's menu: the background, its music and one button per chapter; the config's intro
 * video, if any, plays first. A chapter's end brings the menu back.
 */
public class MainScreen extends BaseScreen {
    private final Config config;

    public MainScreen(Config config) {
        this.config = config;
    }

    @Override
    public void show() {
        if (config.logoMp4Path != null) {
            // The intro is a stage of its own; when it finishes the screen shows the menu.
            setStage(new VideoStage(config.logoMp4Path));
        } else {
            showMenu();
        }
    }

    @Override
    protected void showMenu() {
        // Tests tell the menu is showing by this name, read from the stage's root.
        setStage(new BaseStage("menu") {
            @Override
            public void asyncLoad() {
                addActor(new BaseImage(config.bgPath));
                // chapterPos goes by the same index as buttonPath, so it needs at least as many
                // entries.
                for (int i = 0; i < config.buttonPath.length; i++) {
                    // Chapters are numbered from 1, and each listener keeps its own copy of the
                    // number.
                    final int chapter = i + 1;
                    SpineGroup button = new SpineGroup(config.buttonPath[i]);
                    button.playAnim("animation", true);
                    // The button is sized first, so the position below places the bounds'
                    // bottom-left corner.
                    button.setSizeToSpine();
                    // Positions are given with y from the top, so y is flipped.
                    button.setPosition(config.chapterPos[i].x, getHeight() - config.chapterPos[i].y);
                    button.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            ChapterManager.getInstance().gotoChapter(chapter);
                        }
                    });
                    addActor(button);
                }
            }

            @Override
            public void show() {
                super.show();
                // The music starts when the menu is shown, not while it loads.
                playBgm(config.bgmPath);
            }
        });
    }
}
