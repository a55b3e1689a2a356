/*
 * Maps asset files to String constants, so other code can name each image, sound, video, animation
 * or config file through a qualified field instead of a literal path. The nested classes follow
 * the folder tree of the paths. The outer class holds the root config file and the videos,
 * knapsack, cover and claz folders, then one class for each chapter folder ch1 to ch5; each
 * chapter has a splash class and, except ch5, further folders below it. There are no methods,
 * instances or mutable state, so no call order matters. Callers read values such as
 * Rl00rz001.ch4.g028.sound.LVO_BGM_MP3 directly.
 */
package com.elrotro.R;

/**
 * All paths are relative, with forward slashes and no leading slash, so they resolve only against
 * whatever root the caller supplies. The file name is the value, not the constant name. Names drop
 * prefixes such as "l00rz001_" and "rgb888_", and files differ in which prefix they carry. Every
 * field is a compile-time constant, so Java copies its value into each class that reads it.
 * Changing a literal therefore takes effect in a reader only when that reader is recompiled.
 */
public class Rl00rz001 {
    /**
     * This is the only path in the class with no folder part, so it sits directly at the asset
     * root. The mixed-case file name matters on case-sensitive lookups, so keep the literal
     * exactly as written.
     */
    public static final String SYSTEMCONFIGURATION_JSON = "SystemConfiguration.json";

    /**
     * This class and all the nested classes below are inner classes, not static nested ones.
     * Callers still reach their fields without an instance because each field is a constant
     * variable. Before Java 16, an inner class may declare only such constant static fields. On
     * those language levels, adding a static method or a static field whose value is not a
     * constant expression to any of these classes fails to compile.
     */
    public class videos {
        /**
         * Of the three video paths, only the two chapter clips carry a numeric suffix; the folder
         * is shared with the intro video.
         */
        public static final String CH5_0_MP4 = "videos/l00rz001_ch5_0.mp4";
        public static final String INTRO_MP4 = "videos/l00rz001_intro.mp4";
        public static final String CH1_0_MP4 = "videos/l00rz001_ch1_0.mp4";
    }

    /**
     * Holds a single image, kept in its own folder apart from the chapter assets.
     */
    public class knapsack {
        public static final String BAG_PNG = "knapsack/l00rz001_bag.png";
    }

    /**
     * Holds a single cover image with the same prefixed file-name pattern as the videos and the
     * knapsack image.
     */
    public class cover {
        public static final String COVER_PNG = "cover/l00rz001_cover.png";
    }

    /**
     * Groups the paths under the claz folder, which sits outside the ch1 to ch5 folders. It holds
     * a splash screen with one music file and one image, plus a main stage with a background
     * image, music and one animation for each chapter name.
     */
    public class claz {
        /**
         * Both files in this splash folder lack the "l00rz001_" prefix, as their constant names
         * do, so here the names and the file stems line up apart from case.
         */
        public class splash {
            public static final String LVO_BGM_RZ_TITLE_MP3 = "claz/splash/lvo_bgm_rz_title.mp3";
            public static final String SPLASH_PNG = "claz/splash/splash.png";
        }

        /**
         * The mainStage folder splits its files by kind into sound, image and anim subfolders.
         * Each kind has its own nested class, so the qualifier in a reference shows the folder.
         */
        public class mainStage {
            public class sound {
                /**
                 * This constant name is also declared in ch4.g028.sound, ch2.g026.sound and
                 * ch2.g025.sound, each time with a different path. After static-importing more
                 * than one of them, a bare LVO_BGM_MP3 reference is ambiguous, so keep references
                 * qualified.
                 */
                public static final String LVO_BGM_MP3 = "claz/mainStage/sound/lvo_bgm.mp3";
            }
            public class image {
                public static final String BG_PNG = "claz/mainStage/image/bg.png";
            }
            /**
             * Holds one animation for each of ch1 to ch5. Each animation is a set of three files,
             * JSON, atlas and PNG, sharing one base name in one folder. Renaming a file means
             * updating every constant of its set. These ch1 to ch5 classes are separate from the
             * top-level classes with the same names. Single-type imports of both by simple name in
             * one source file do not compile.
             */
            public class anim {
                /**
                 * The chapter classes are listed from ch5 down to ch1. Their order in the source
                 * has no effect on any value or on how they are referenced.
                 */
                public class ch5 {
                    public static final String DIANSHI_JSON = "claz/mainStage/anim/ch5/dianshi.json";
                    public static final String DIANSHI_ATLAS = "claz/mainStage/anim/ch5/dianshi.atlas";
                    public static final String DIANSHI_PNG = "claz/mainStage/anim/ch5/dianshi.png";
                }

                public class ch4 {
                    public static final String GUATU_JSON = "claz/mainStage/anim/ch4/guatu.json";
                    public static final String GUATU_ATLAS = "claz/mainStage/anim/ch4/guatu.atlas";
                    public static final String GUATU_PNG = "claz/mainStage/anim/ch4/guatu.png";
                }

                public class ch3 {
                    public static final String FANGTI_JSON = "claz/mainStage/anim/ch3/fangti.json";
                    public static final String FANGTI_ATLAS = "claz/mainStage/anim/ch3/fangti.atlas";
                    public static final String FANGTI_PNG = "claz/mainStage/anim/ch3/fangti.png";
                }

                public class ch2 {
                    public static final String ERDUO_JSON = "claz/mainStage/anim/ch2/erduo.json";
                    public static final String ERDUO_ATLAS = "claz/mainStage/anim/ch2/erduo.atlas";
                    public static final String ERDUO_PNG = "claz/mainStage/anim/ch2/erduo.png";
                }

                public class ch1 {
                    public static final String MAOBI_JSON = "claz/mainStage/anim/ch1/maobi.json";
                    public static final String MAOBI_ATLAS = "claz/mainStage/anim/ch1/maobi.atlas";
                    public static final String MAOBI_PNG = "claz/mainStage/anim/ch1/maobi.png";
                }
            }
        }
    }

    /**
     * Chapter ch5 declares only a splash folder, with one voice clip and one three-file animation
     * set that share the splash base name.
     */
    public class ch5 {
        public class splash {
            public static final String SVO_YOUSHENGYUEDU_MP3 = "ch5/splash/svo_youshengyuedu.mp3";
            public static final String YOUSHENGYUEDU_JSON = "ch5/splash/youshengyuedu.json";
            public static final String YOUSHENGYUEDU_ATLAS = "ch5/splash/youshengyuedu.atlas";
            public static final String YOUSHENGYUEDU_PNG = "ch5/splash/youshengyuedu.png";
        }
    }

    /**
     * Chapter ch4 has a splash folder and one game folder, g028. Its splash folder follows the
     * same pattern as the other chapters: one voice clip and one three-file animation set.
     */
    public class ch4 {
        public class splash {
            public static final String JUZIPAIXU_JSON = "ch4/splash/juzipaixu.json";
            public static final String JUZIPAIXU_ATLAS = "ch4/splash/juzipaixu.atlas";
            public static final String JUZIPAIXU_PNG = "ch4/splash/juzipaixu.png";
            /**
             * This constant has the same name as g028.sound.SVO_JUZIPAIXU_MP3, but it points to a
             * different file in a different folder. The two constants are not interchangeable, and
             * only the enclosing class tells them apart in a reference.
             */
            public static final String SVO_JUZIPAIXU_MP3 = "ch4/splash/svo_juzipaixu.mp3";
        }

        /**
         * Game folder g028 splits its files into sound, image and anim subfolders. Each one has
         * the same-named nested class, so paths here are four segments deep, counting the file.
         */
        public class g028 {
            public class sound {
                /**
                 * Every file in this folder carries the "l00rz001_" prefix except sfx_show.mp3.
                 * The constant names drop that prefix, so the value must be read rather than built
                 * by adding a prefix to a lowercased name.
                 */
                public static final String LVO_BGM_MP3 = "ch4/g028/sound/l00rz001_lvo_bgm.mp3";
                public static final String SFX_INTOWATER_MP3 = "ch4/g028/sound/l00rz001_sfx_intowater.mp3";
                public static final String SFX_FROGJUMP_MP3 = "ch4/g028/sound/l00rz001_sfx_frogjump.mp3";
                public static final String SFX_PICKUP_MP3 = "ch4/g028/sound/l00rz001_sfx_pickup.mp3";
                public static final String SFX_IMPLANT_MP3 = "ch4/g028/sound/l00rz001_sfx_implant.mp3";
                public static final String SVO_JUZIPAIXU_MP3 = "ch4/g028/sound/l00rz001_svo_juzipaixu.mp3";
                public static final String SVO_CLOUD_MP3 = "ch4/g028/sound/l00rz001_svo_cloud.mp3";
                public static final String SVO_FIRE_MP3 = "ch4/g028/sound/l00rz001_svo_fire.mp3";
                public static final String SVO_SUN_MP3 = "ch4/g028/sound/l00rz001_svo_sun.mp3";
                public static final String SVO_WATER_MP3 = "ch4/g028/sound/l00rz001_svo_water.mp3";
                public static final String SVO_MOOM_MP3 = "ch4/g028/sound/l00rz001_svo_moom.mp3";
                public static final String SVO_MOUTAIN_MP3 = "ch4/g028/sound/l00rz001_svo_moutain.mp3";
                public static final String SFX_RIGHT_MP3 = "ch4/g028/sound/l00rz001_sfx_right.mp3";
                public static final String SFX_WRONG_MP3 = "ch4/g028/sound/l00rz001_sfx_wrong.mp3";
                /**
                 * This is the only file in this folder without the "l00rz001_" prefix. Code that
                 * derives paths by adding the prefix to a constant's stem would reach a path that
                 * this class does not declare.
                 */
                public static final String SFX_SHOW_MP3 = "ch4/g028/sound/sfx_show.mp3";
                /**
                 * The voice clips S1 to S6 each come with parts _0 and _1, twelve constants in
                 * all. A lookup by step and part has a declared path only for steps 1 to 6 and
                 * parts 0 and 1. For example, step 3 part 1 gives
                 * "ch4/g028/sound/l00rz001_svo_s3_1.mp3".
                 */
                public static final String SVO_S1_0_MP3 = "ch4/g028/sound/l00rz001_svo_s1_0.mp3";
                public static final String SVO_S1_1_MP3 = "ch4/g028/sound/l00rz001_svo_s1_1.mp3";
                public static final String SVO_S2_0_MP3 = "ch4/g028/sound/l00rz001_svo_s2_0.mp3";
                public static final String SVO_S2_1_MP3 = "ch4/g028/sound/l00rz001_svo_s2_1.mp3";
                public static final String SVO_S3_0_MP3 = "ch4/g028/sound/l00rz001_svo_s3_0.mp3";
                public static final String SVO_S3_1_MP3 = "ch4/g028/sound/l00rz001_svo_s3_1.mp3";
                public static final String SVO_S4_0_MP3 = "ch4/g028/sound/l00rz001_svo_s4_0.mp3";
                public static final String SVO_S4_1_MP3 = "ch4/g028/sound/l00rz001_svo_s4_1.mp3";
                public static final String SVO_S5_0_MP3 = "ch4/g028/sound/l00rz001_svo_s5_0.mp3";
                public static final String SVO_S5_1_MP3 = "ch4/g028/sound/l00rz001_svo_s5_1.mp3";
                public static final String SVO_S6_0_MP3 = "ch4/g028/sound/l00rz001_svo_s6_0.mp3";
                public static final String SVO_S6_1_MP3 = "ch4/g028/sound/l00rz001_svo_s6_1.mp3";
                /**
                 * This clip is declared last in the class. Field order in these classes has no
                 * bearing on values, loading or lookup.
                 */
                public static final String LVO_BEGIN_MP3 = "ch4/g028/sound/l00rz001_lvo_begin.mp3";
            }

            /**
             * The images here are the backgrounds, a single-character image, a lotus-leaf image
             * and the numbered sentence images. Two of the files, ju.png and rgb888_bg.png, lack
             * the "l00rz001_" prefix.
             */
            public class image {
                public static final String JU_PNG = "ch4/g028/image/ju.png";
                /**
                 * The constant name drops the "rgb888_" prefix that the file name carries. The
                 * BG_PNG constants in ch1.g024.image and ch1.g023.image do the same, while the ch2
                 * BG_PNG files carry "l00rz001_" instead.
                 */
                public static final String BG_PNG = "ch4/g028/image/rgb888_bg.png";

                /**
                 * The sentence images form six groups, 0 to 5. Each group declares parts 0, 1, 3
                 * and 4 only. A loop over parts 0 to 4 would reach a part-2 path, such as
                 * "l00rz001_sentence_0_2.png", that has no constant here.
                 */
                public static final String SENTENCE_0_0_PNG = "ch4/g028/image/l00rz001_sentence_0_0.png";
                public static final String SENTENCE_0_1_PNG = "ch4/g028/image/l00rz001_sentence_0_1.png";
                public static final String SENTENCE_0_3_PNG = "ch4/g028/image/l00rz001_sentence_0_3.png";
                public static final String SENTENCE_0_4_PNG = "ch4/g028/image/l00rz001_sentence_0_4.png";
                /**
                 * This has the same constant name as anim.LOTUS_LEAF_PNG, but it points into the
                 * image folder rather than the anim folder. The two refer to different files and
                 * only the class qualifier separates them.
                 */
                public static final String LOTUS_LEAF_PNG = "ch4/g028/image/l00rz001_lotus_leaf.png";
                public static final String SENTENCE_1_0_PNG = "ch4/g028/image/l00rz001_sentence_1_0.png";
                public static final String SENTENCE_1_1_PNG = "ch4/g028/image/l00rz001_sentence_1_1.png";
                public static final String SENTENCE_1_3_PNG = "ch4/g028/image/l00rz001_sentence_1_3.png";
                public static final String SENTENCE_1_4_PNG = "ch4/g028/image/l00rz001_sentence_1_4.png";

                public static final String SENTENCE_2_0_PNG = "ch4/g028/image/l00rz001_sentence_2_0.png";
                public static final String SENTENCE_2_1_PNG = "ch4/g028/image/l00rz001_sentence_2_1.png";
                public static final String SENTENCE_2_3_PNG = "ch4/g028/image/l00rz001_sentence_2_3.png";
                public static final String SENTENCE_2_4_PNG = "ch4/g028/image/l00rz001_sentence_2_4.png";

                public static final String SENTENCE_3_0_PNG = "ch4/g028/image/l00rz001_sentence_3_0.png";
                public static final String SENTENCE_3_1_PNG = "ch4/g028/image/l00rz001_sentence_3_1.png";
                public static final String SENTENCE_3_3_PNG = "ch4/g028/image/l00rz001_sentence_3_3.png";
                public static final String SENTENCE_3_4_PNG = "ch4/g028/image/l00rz001_sentence_3_4.png";

                public static final String SENTENCE_4_0_PNG = "ch4/g028/image/l00rz001_sentence_4_0.png";
                public static final String SENTENCE_4_1_PNG = "ch4/g028/image/l00rz001_sentence_4_1.png";
                public static final String SENTENCE_4_3_PNG = "ch4/g028/image/l00rz001_sentence_4_3.png";
                public static final String SENTENCE_4_4_PNG = "ch4/g028/image/l00rz001_sentence_4_4.png";

                public static final String SENTENCE_5_0_PNG = "ch4/g028/image/l00rz001_sentence_5_0.png";
                public static final String SENTENCE_5_1_PNG = "ch4/g028/image/l00rz001_sentence_5_1.png";
                public static final String SENTENCE_5_3_PNG = "ch4/g028/image/l00rz001_sentence_5_3.png";
                public static final String SENTENCE_5_4_PNG = "ch4/g028/image/l00rz001_sentence_5_4.png";
            }

            /**
             * Holds three animation sets, frog, lotus_leaf and lotus. Each set is a JSON, a PNG
             * and an atlas sharing one prefixed base name in this folder. Renaming one file of a
             * set means editing all three constants.
             */
            public class anim {
                public static final String FROG_JSON = "ch4/g028/anim/l00rz001_frog.json";
                public static final String FROG_PNG = "ch4/g028/anim/l00rz001_frog.png";
                public static final String FROG_ATLAS = "ch4/g028/anim/l00rz001_frog.atlas";

                public static final String LOTUS_LEAF_JSON = "ch4/g028/anim/l00rz001_lotus_leaf.json";
                public static final String LOTUS_LEAF_PNG = "ch4/g028/anim/l00rz001_lotus_leaf.png";
                public static final String LOTUS_LEAF_ATLAS = "ch4/g028/anim/l00rz001_lotus_leaf.atlas";

                public static final String LOTUS_JSON = "ch4/g028/anim/l00rz001_lotus.json";
                public static final String LOTUS_PNG = "ch4/g028/anim/l00rz001_lotus.png";
                public static final String LOTUS_ATLAS = "ch4/g028/anim/l00rz001_lotus.atlas";
            }
        }
    }

    /**
     * Chapter ch3 keeps its sound, image and anim folders directly under the chapter folder, with
     * no intermediate folder such as g028 or g026. Its paths are therefore one level shallower
     * than the game paths of ch1, ch2 and ch4.
     */
    public class ch3 {
        public class splash {
            public static final String SVO_ZUCITIANKONG_MP3 = "ch3/splash/svo_zucitiankong.mp3";
            public static final String ZUCITIANKONG_JSON = "ch3/splash/zucitiankong.json";
            public static final String ZUCITIANKONG_ATLAS = "ch3/splash/zucitiankong.atlas";
            public static final String ZUCITIANKONG_PNG = "ch3/splash/zucitiankong.png";
        }

        /**
         * File prefixes are mixed in this folder. The sfx_fire, sfx_click, sfx_water, sfx_show and
         * sfx_in effects have no prefix. The heshui and other voice clips, the begin clip, the
         * background music and the right and wrong effects carry "l00rz001_".
         */
        public class sound {
            public static final String SVO_HESHUI_MP3 = "ch3/sound/l00rz001_svo_heshui.mp3";
            public static final String SFX_FIRE_MP3 = "ch3/sound/sfx_fire.mp3";
            public static final String SFX_CLICK_MP3 = "ch3/sound/sfx_click.mp3";
            public static final String SFX_WATER_MP3 = "ch3/sound/sfx_water.mp3";
            public static final String SFX_SHOW_MP3 = "ch3/sound/sfx_show.mp3";
            public static final String SFX_IN_MP3 = "ch3/sound/sfx_in.mp3";
            public static final String LVO_BEGIN_MP3 = "ch3/sound/l00rz001_lvo_begin.mp3";
            public static final String SVO_BAIYUN_MP3 = "ch3/sound/l00rz001_svo_baiyun.mp3";
            public static final String SVO_DASHAN_MP3 = "ch3/sound/l00rz001_svo_dashan.mp3";
            public static final String SVO_HUOBA_MP3 = "ch3/sound/l00rz001_svo_huoba.mp3";
            public static final String SVO_LUORI_MP3 = "ch3/sound/l00rz001_svo_luori.mp3";
            public static final String SVO_YUELIANG_MP3 = "ch3/sound/l00rz001_svo_yueliang.mp3";
            public static final String BGM_CH3_MP3 = "ch3/sound/l00rz001_bgm_ch3.mp3";

            /**
             * These right and wrong effects are this chapter's own files. They have the same
             * constant names as those in ch1.g024.sound and ch4.g028.sound but different paths.
             */
            public static final String SFX_RIGHT_MP3 = "ch3/sound/l00rz001_sfx_right.mp3";
            public static final String SFX_WRONG_MP3 = "ch3/sound/l00rz001_sfx_wrong.mp3";
        }

        /**
         * For moon, mountain, cloud, fire, sun and water there is both a _BTN and a _WRONG image,
         * six pairs in all. The remaining images use single stems. None of the files in this
         * folder carry the "l00rz001_" prefix.
         */
        public class image {
            public static final String BAIYUN_PNG = "ch3/image/baiyun.png";
            public static final String BANK_PNG = "ch3/image/bank.png";
            public static final String GROUND_PNG = "ch3/image/ground.png";
            public static final String BUTTON_PNG = "ch3/image/button.png";
            public static final String DASHAN_PNG = "ch3/image/dashan.png";
            public static final String FG_PNG = "ch3/image/fg.png";
            public static final String HESHUI_PNG = "ch3/image/heshui.png";
            public static final String LUORI_PNG = "ch3/image/luori.png";
            public static final String MOON_WRONG_PNG = "ch3/image/moon_wrong.png";
            public static final String MOON_BTN_PNG = "ch3/image/moon_btn.png";
            public static final String MOUNTAIN_WRONG_PNG = "ch3/image/mountain_wrong.png";
            public static final String MOUNTAIN_BTN_PNG = "ch3/image/mountain_btn.png";
            /**
             * This background file carries the "rgb888_" prefix while DAY_BG_PNG's file does not.
             * The day and night paths therefore differ in more than the day or night stem, and
             * neither can be built from the other.
             */
            public static final String NIGHT_BG_PNG = "ch3/image/rgb888_night_bg.png";
            public static final String RI_PNG = "ch3/image/ri.png";
            public static final String SHAN_PNG = "ch3/image/shan.png";
            public static final String HUOBA_PNG = "ch3/image/huoba.png";
            public static final String HUO_PNG = "ch3/image/huo.png";
            public static final String CLOUD_BTN_PNG = "ch3/image/cloud_btn.png";
            public static final String CLOUD_WRONG_PNG = "ch3/image/cloud_wrong.png";
            public static final String CLOUD_PNG = "ch3/image/cloud.png";
            public static final String FIRE_WRONG_PNG = "ch3/image/fire_wrong.png";
            public static final String FIRE_BTN_PNG = "ch3/image/fire_btn.png";
            public static final String YUN_PNG = "ch3/image/yun.png";
            public static final String YUELIANG_PNG = "ch3/image/yueliang.png";
            public static final String YUE_PNG = "ch3/image/yue.png";
            public static final String SHUI_PNG = "ch3/image/shui.png";
            public static final String DAY_BG_PNG = "ch3/image/day_bg.png";
            public static final String SUN_BTN_PNG = "ch3/image/sun_btn.png";
            public static final String SUN_WRONG_PNG = "ch3/image/sun_wrong.png";
            public static final String WATER_BTN_PNG = "ch3/image/water_btn.png";
            public static final String WATER_WRONG_PNG = "ch3/image/water_wrong.png";
        }


        /**
         * Holds five animation sets, moom, mountain, sun, water and fire. Each set is an atlas, a
         * JSON and a PNG with one base name and no prefix. The order of the three constants inside
         * a set does not matter.
         */
        public class anim {
            public static final String MOOM_ATLAS = "ch3/anim/moom.atlas";
            public static final String MOOM_JSON = "ch3/anim/moom.json";
            public static final String MOOM_PNG = "ch3/anim/moom.png";

            public static final String MOUNTAIN_ATLAS = "ch3/anim/mountain.atlas";
            public static final String MOUNTAIN_JSON = "ch3/anim/mountain.json";
            public static final String MOUNTAIN_PNG = "ch3/anim/mountain.png";

            public static final String SUN_ATLAS = "ch3/anim/sun.atlas";
            public static final String SUN_JSON = "ch3/anim/sun.json";
            public static final String SUN_PNG = "ch3/anim/sun.png";

            public static final String WATER_ATLAS = "ch3/anim/water.atlas";
            public static final String WATER_JSON = "ch3/anim/water.json";
            public static final String WATER_PNG = "ch3/anim/water.png";

            public static final String FIRE_ATLAS = "ch3/anim/fire.atlas";
            public static final String FIRE_JSON = "ch3/anim/fire.json";
            public static final String FIRE_PNG = "ch3/anim/fire.png";
        }
    }

    /**
     * Chapter ch2 has a splash folder and two game folders, listed as g026 before g025. Each game
     * folder has its own sound, image and anim classes, so equal constant names across them point
     * to different files.
     */
    public class ch2 {
        public class splash {
            public static final String SVO_BIANZIBIANYIN_MP3 = "ch2/splash/svo_bianzibianyin.mp3";
            public static final String BIANZIBIANYIN_JSON = "ch2/splash/bianzibianyin.json";
            public static final String BIANZIBIANYIN_ATLAS = "ch2/splash/bianzibianyin.atlas";
            public static final String BIANZIBIANYIN_PNG = "ch2/splash/bianzibianyin.png";
        }

        public class g026 {
            public class sound {
                /**
                 * Every file here carries the "l00rz001_" prefix except sfx_show.mp3 and
                 * lvo_end.mp3. Their constant names look just like the prefixed ones, so only the
                 * value shows the difference.
                 */
                public static final String SFX_TAOLI_MP3 = "ch2/g026/sound/l00rz001_sfx_taoli.mp3";
                public static final String SFX_SHANGGOU_MP3 = "ch2/g026/sound/l00rz001_sfx_shanggou.mp3";
                public static final String SVO_CLOUD_MP3 = "ch2/g026/sound/l00rz001_svo_cloud.mp3";
                public static final String SVO_FIRE_MP3 = "ch2/g026/sound/l00rz001_svo_fire.mp3";
                public static final String SVO_SUN_MP3 = "ch2/g026/sound/l00rz001_svo_sun.mp3";
                public static final String SVO_WATER_MP3 = "ch2/g026/sound/l00rz001_svo_water.mp3";
                public static final String SVO_MOON_MP3 = "ch2/g026/sound/l00rz001_svo_moon.mp3";
                public static final String SVO_MOUTAIN_MP3 = "ch2/g026/sound/l00rz001_svo_moutain.mp3";
                public static final String LVO_BGM_MP3 = "ch2/g026/sound/l00rz001_lvo_bgm.mp3";
                public static final String SFX_SHOW_MP3 = "ch2/g026/sound/sfx_show.mp3";
                public static final String LVO_END_MP3 = "ch2/g026/sound/lvo_end.mp3";
                public static final String LVO_BEGIN_MP3 = "ch2/g026/sound/l00rz001_lvo_begin.mp3";
            }

            /**
             * For huo, yue, shui, ri, shan and yun there is a picture and a _WORD image. Each
             * picture carries the "l00rz001_" prefix and each _WORD file does not. For example,
             * HUO_PNG is "l00rz001_huo.png" while HUO_WORD_PNG is "huo_word.png".
             */
            public class image {
                public static final String BG_PNG = "ch2/g026/image/l00rz001_bg.png";
                public static final String BANK_PNG = "ch2/g026/image/bank.png";
                public static final String BG2_PNG = "ch2/g026/image/l00rz001_bg2.png";
                public static final String LABEL_PNG = "ch2/g026/image/l00rz001_label.png";
                public static final String CLOUD_PNG = "ch2/g026/image/l00rz001_cloud.png";
                public static final String FIRE_PNG = "ch2/g026/image/l00rz001_fire.png";
                public static final String HUO_PNG = "ch2/g026/image/l00rz001_huo.png";
                public static final String HUO_WORD_PNG = "ch2/g026/image/huo_word.png";
                public static final String YUE_PNG = "ch2/g026/image/l00rz001_yue.png";
                public static final String YUE_WORD_PNG = "ch2/g026/image/yue_word.png";
                public static final String SHUI_PNG = "ch2/g026/image/l00rz001_shui.png";
                public static final String SHUI_WORD_PNG = "ch2/g026/image/shui_word.png";
                public static final String BUBBLE_SMALL_PNG = "ch2/g026/image/l00rz001_bubble_small.png";
                /**
                 * BUBBLE_PNG also exists in anim below, with the same file name,
                 * "l00rz001_bubble.png", but a different folder. Code that mixes up
                 * image.BUBBLE_PNG and anim.BUBBLE_PNG still gets a path, just the wrong file.
                 */
                public static final String BUBBLE_PNG = "ch2/g026/image/l00rz001_bubble.png";
                public static final String MOON_PNG = "ch2/g026/image/l00rz001_moon.png";
                public static final String MOUNTAIN_PNG = "ch2/g026/image/l00rz001_mountain.png";
                public static final String RI_PNG = "ch2/g026/image/l00rz001_ri.png";
                public static final String RI_WORD_PNG = "ch2/g026/image/ri_word.png";
                public static final String SEA_PNG = "ch2/g026/image/l00rz001_sea.png";
                public static final String SHAN_WORD_PNG = "ch2/g026/image/shan_word.png";
                public static final String SHAN_PNG = "ch2/g026/image/l00rz001_shan.png";
                public static final String SUN_PNG = "ch2/g026/image/l00rz001_sun.png";
                public static final String WATER_PNG = "ch2/g026/image/l00rz001_water.png";
                public static final String YUN_PNG = "ch2/g026/image/l00rz001_yun.png";
                public static final String YUN_WORD_PNG = "ch2/g026/image/yun_word.png";
                /**
                 * The five fish images here have no prefix. The anim class declares FISH1_PNG to
                 * FISH5_PNG again for "l00rz001_fishN.png" in the anim folder, so only the
                 * enclosing class decides which file a reference names.
                 */
                public static final String FISH1_PNG = "ch2/g026/image/fish1.png";
                public static final String FISH2_PNG = "ch2/g026/image/fish2.png";
                public static final String FISH3_PNG = "ch2/g026/image/fish3.png";
                public static final String FISH4_PNG = "ch2/g026/image/fish4.png";
                public static final String FISH5_PNG = "ch2/g026/image/fish5.png";
                public static final String FISH_BOX_PNG = "ch2/g026/image/l00rz001_fish_box.png";
            }

            /**
             * Holds eight animation sets: bubble, fish4, fish3, fish2, fish5, fish1, island and
             * lianmao_fish. Each is a JSON, PNG and atlas with one prefixed base name in this flat
             * folder. The fish sets are not declared in numeric order.
             */
            public class anim {
                public static final String BUBBLE_JSON = "ch2/g026/anim/l00rz001_bubble.json";
                public static final String BUBBLE_PNG = "ch2/g026/anim/l00rz001_bubble.png";
                public static final String BUBBLE_ATLAS = "ch2/g026/anim/l00rz001_bubble.atlas";

                public static final String FISH4_JSON = "ch2/g026/anim/l00rz001_fish4.json";
                public static final String FISH4_PNG = "ch2/g026/anim/l00rz001_fish4.png";
                public static final String FISH4_ATLAS = "ch2/g026/anim/l00rz001_fish4.atlas";

                public static final String FISH3_JSON = "ch2/g026/anim/l00rz001_fish3.json";
                public static final String FISH3_PNG = "ch2/g026/anim/l00rz001_fish3.png";
                public static final String FISH3_ATLAS = "ch2/g026/anim/l00rz001_fish3.atlas";

                public static final String FISH2_JSON = "ch2/g026/anim/l00rz001_fish2.json";
                public static final String FISH2_PNG = "ch2/g026/anim/l00rz001_fish2.png";
                public static final String FISH2_ATLAS = "ch2/g026/anim/l00rz001_fish2.atlas";

                public static final String FISH5_JSON = "ch2/g026/anim/l00rz001_fish5.json";
                public static final String FISH5_PNG = "ch2/g026/anim/l00rz001_fish5.png";
                public static final String FISH5_ATLAS = "ch2/g026/anim/l00rz001_fish5.atlas";

                public static final String FISH1_JSON = "ch2/g026/anim/l00rz001_fish1.json";
                public static final String FISH1_PNG = "ch2/g026/anim/l00rz001_fish1.png";
                public static final String FISH1_ATLAS = "ch2/g026/anim/l00rz001_fish1.atlas";

                public static final String ISLAND_JSON = "ch2/g026/anim/l00rz001_island.json";
                public static final String ISLAND_ATLAS = "ch2/g026/anim/l00rz001_island.atlas";
                public static final String ISLAND_PNG = "ch2/g026/anim/l00rz001_island.png";

                public static final String LIANMAO_FISH_JSON = "ch2/g026/anim/l00rz001_lianmao_fish.json";
                public static final String LIANMAO_FISH_ATLAS = "ch2/g026/anim/l00rz001_lianmao_fish.atlas";
                public static final String LIANMAO_FISH_PNG= "ch2/g026/anim/l00rz001_lianmao_fish.png";
            }
        }

        /**
         * Game folder g025 has sound, image and anim classes. Its anim class nests a further class
         * for each animation.
         */
        public class g025 {
            public class sound {
                public static final String SVO_CLOUD_MP3 = "ch2/g025/sound/l00rz001_svo_cloud.mp3";
                public static final String SVO_FIRE_MP3 = "ch2/g025/sound/l00rz001_svo_fire.mp3";
                public static final String SVO_SUN_MP3 = "ch2/g025/sound/l00rz001_svo_sun.mp3";
                public static final String SVO_WATER_MP3 = "ch2/g025/sound/l00rz001_svo_water.mp3";
                public static final String SVO_MOON_MP3 = "ch2/g025/sound/l00rz001_svo_moon.mp3";
                public static final String SVO_MOUTAIN_MP3 = "ch2/g025/sound/l00rz001_svo_moutain.mp3";
                /**
                 * These two effects have names and files of their own. They are separate from the
                 * SFX_RIGHT_MP3 and SFX_WRONG_MP3 constants declared in ch1.g024, ch3 and
                 * ch4.g028.
                 */
                public static final String SFX_BALUOBO_RIGHT_MP3 = "ch2/g025/sound/l00rz001_sfx_baluobo_right.mp3";
                public static final String SFX_BALUOBO_WRONG_MP3 = "ch2/g025/sound/l00rz001_sfx_baluobo_wrong.mp3";
                public static final String LVO_BGM_MP3 = "ch2/g025/sound/l00rz001_lvo_bgm.mp3";
                public static final String LVO_BEGIN_MP3 = "ch2/g025/sound/l00rz001_lvo_begin.mp3";
            }

            /**
             * Holds a background and six pictures, all with the "l00rz001_" prefix. There are no
             * _WORD images here, unlike ch2.g026.image and the ch1 image folders.
             */
            public class image {
                public static final String BG_PNG = "ch2/g025/image/l00rz001_bg.png";
                public static final String CLOUD_PNG = "ch2/g025/image/l00rz001_cloud.png";
                public static final String FIRE_PNG = "ch2/g025/image/l00rz001_fire.png";
                public static final String MOON_PNG = "ch2/g025/image/l00rz001_moon.png";
                public static final String MOUNTAIN_PNG = "ch2/g025/image/l00rz001_mountain.png";
                public static final String SUN_PNG = "ch2/g025/image/l00rz001_sun.png";
                public static final String WATER_PNG = "ch2/g025/image/l00rz001_water.png";
            }

            /**
             * Each animation here has its own subfolder and nested class, unlike the flat anim
             * folder of g026, so paths gain one level. For example, the radish JSON is
             * "ch2/g025/anim/radish/l00rz001_radish.json".
             */
            public class anim {
                public class radish {
                    public static final String RADISH_JSON = "ch2/g025/anim/radish/l00rz001_radish.json";
                    public static final String RADISH_ATLAS = "ch2/g025/anim/radish/l00rz001_radish.atlas";
                    public static final String RADISH_PNG = "ch2/g025/anim/radish/l00rz001_radish.png";
                }

                public class scarecrow {
                    public static final String SCARECROW_JSON = "ch2/g025/anim/scarecrow/l00rz001_scarecrow.json";
                    public static final String SCARECROW_ATLAS = "ch2/g025/anim/scarecrow/l00rz001_scarecrow.atlas";
                    public static final String SCARECROW_PNG = "ch2/g025/anim/scarecrow/l00rz001_scarecrow.png";
                }

                public class rabbit {
                    public static final String RABBIT_JSON = "ch2/g025/anim/rabbit/l00rz001_rabbit.json";
                    public static final String RABBIT_ATLAS = "ch2/g025/anim/rabbit/l00rz001_rabbit.atlas";
                    public static final String RABBIT_PNG = "ch2/g025/anim/rabbit/l00rz001_rabbit.png";
                }
            }
        }
    }

    /**
     * Chapter ch1 has a splash folder and two game folders, listed as g024 before g023. Only g023
     * declares an anim class.
     */
    public class ch1 {
        public class splash {
            public static final String SVO_RENSHIHANZI_MP3 = "ch1/splash/svo_renshihanzi.mp3";
            public static final String RENSHIHANZI_JSON = "ch1/splash/renshihanzi.json";
            public static final String RENSHIHANZI_ATLAS = "ch1/splash/renshihanzi.atlas";
            public static final String RENSHIHANZI_PNG = "ch1/splash/renshihanzi.png";
        }

        public class g024 {
            public class sound {
                /**
                 * No file in this folder carries the "l00rz001_" prefix. The voice constants here
                 * match the file stems once lowercased, for example SVO_MOON_MP3 and
                 * "svo_moon.mp3".
                 */
                public static final String SFX_RIGHT_MP3 = "ch1/g024/sound/sfx_right.mp3";
                public static final String SFX_IN_MP3 = "ch1/g024/sound/sfx_in.mp3";
                public static final String SFX_OUT_MP3 = "ch1/g024/sound/sfx_out.mp3";
                public static final String SFX_WRONG_MP3 = "ch1/g024/sound/sfx_wrong.mp3";
                public static final String BGM_CH1_MP3 = "ch1/g024/sound/bgm_ch1.mp3";
                public static final String SVO_CLOUD_MP3 = "ch1/g024/sound/svo_cloud.mp3";
                public static final String SVO_FIRE_MP3 = "ch1/g024/sound/svo_fire.mp3";
                public static final String SVO_SUN_MP3 = "ch1/g024/sound/svo_sun.mp3";
                public static final String SVO_WATER_MP3 = "ch1/g024/sound/svo_water.mp3";
                public static final String SVO_MOON_MP3 = "ch1/g024/sound/svo_moon.mp3";
                public static final String SVO_MOUNTAIN_MP3 = "ch1/g024/sound/svo_mountain.mp3";
                public static final String LVO_END_MP3 = "ch1/g024/sound/lvo_end.mp3";
                /**
                 * This file name repeats its own chapter and game folder names, and the constant
                 * name keeps them too. Moving the file to another folder would leave a name that
                 * no longer matches its path.
                 */
                public static final String LVO_CH1_G024_MP3 = "ch1/g024/sound/lvo_ch1_g024.mp3";
            }

            /**
             * Each of the six pictures has a _WORD partner, and all twelve files carry the
             * "l00rz001_" prefix. g023.image declares the same constant names and file names under
             * ch1/g023, so only the folder segment differs between the two classes.
             */
            public class image {
                public static final String BG_PNG = "ch1/g024/image/rgb888_bg.png";
                public static final String SUN_PNG = "ch1/g024/image/l00rz001_sun.png";
                public static final String SUN_WORD_PNG = "ch1/g024/image/l00rz001_sun_word.png";
                public static final String MOON_PNG = "ch1/g024/image/l00rz001_moon.png";
                public static final String MOON_WORD_PNG = "ch1/g024/image/l00rz001_moon_word.png";
                public static final String MOUNTAIN_PNG = "ch1/g024/image/l00rz001_mountain.png";
                public static final String MOUNTAIN_WORD_PNG = "ch1/g024/image/l00rz001_mountain_word.png";
                public static final String WATER_PNG = "ch1/g024/image/l00rz001_water.png";
                public static final String WATER_WORD_PNG = "ch1/g024/image/l00rz001_water_word.png";
                public static final String FIRE_PNG = "ch1/g024/image/l00rz001_fire.png";
                public static final String FIRE_WORD_PNG = "ch1/g024/image/l00rz001_fire_word.png";
                public static final String CLOUD_PNG = "ch1/g024/image/l00rz001_cloud.png";
                public static final String CLOUD_WORD_PNG = "ch1/g024/image/l00rz001_cloud_word.png";
            }

        }

        /**
         * Game folder g023 has sound, image and anim classes. Its anim class holds a single
         * subfolder with one three-file animation set.
         */
        public class g023 {
            public class sound {
                public static final String SFX_NEXT_MP3 = "ch1/g023/sound/sfx_next.mp3";
                public static final String SFX_MIC_MP3 = "ch1/g023/sound/sfx_mic.mp3";
                public static final String SVO_CLOUD_MP3 = "ch1/g023/sound/svo_cloud.mp3";
                public static final String SVO_FIRE_MP3 = "ch1/g023/sound/svo_fire.mp3";
                public static final String SVO_SUN_MP3 = "ch1/g023/sound/svo_sun.mp3";
                public static final String SVO_WATER_MP3 = "ch1/g023/sound/svo_water.mp3";
                public static final String SVO_MOON_MP3 = "ch1/g023/sound/svo_moon.mp3";
                public static final String SVO_MOUNTAIN_MP3 = "ch1/g023/sound/svo_mountain.mp3";
                /**
                 * The file name uses hyphens where the constant uses underscores, so this path
                 * cannot be produced from the constant name by changing case and separators alone.
                 */
                public static final String BGM_CH1_GENDU_MP3 = "ch1/g023/sound/bgm-ch1-gendu.mp3";
                public static final String LVO_CH1_G023_MP3 = "ch1/g023/sound/lvo_ch1_g023.mp3";
            }

            public class image {
                public static final String BG_PNG = "ch1/g023/image/rgb888_bg.png";
                public static final String SUN_PNG = "ch1/g023/image/l00rz001_sun.png";
                public static final String SUN_WORD_PNG = "ch1/g023/image/l00rz001_sun_word.png";
                public static final String MOON_PNG = "ch1/g023/image/l00rz001_moon.png";
                public static final String MOON_WORD_PNG = "ch1/g023/image/l00rz001_moon_word.png";
                public static final String MOUNTAIN_PNG = "ch1/g023/image/l00rz001_mountain.png";
                public static final String MOUNTAIN_WORD_PNG = "ch1/g023/image/l00rz001_mountain_word.png";
                public static final String WATER_PNG = "ch1/g023/image/l00rz001_water.png";
                public static final String WATER_WORD_PNG = "ch1/g023/image/l00rz001_water_word.png";
                public static final String FIRE_PNG = "ch1/g023/image/l00rz001_fire.png";
                public static final String FIRE_WORD_PNG = "ch1/g023/image/l00rz001_fire_word.png";
                public static final String CLOUD_PNG = "ch1/g023/image/l00rz001_cloud.png";
                public static final String CLOUD_WORD_PNG = "ch1/g023/image/l00rz001_cloud_word.png";
            }

            public class anim {
                /**
                 * The magic set gets its own subfolder and nested class, the same layout as
                 * ch2.g025.anim. Its JSON, atlas and PNG share the base name "l00rz001_magic".
                 */
                public class magic {
                    public static final String MAGIC_JSON = "ch1/g023/anim/magic/l00rz001_magic.json";
                    public static final String MAGIC_ATLAS = "ch1/g023/anim/magic/l00rz001_magic.atlas";
                    public static final String MAGIC_PNG = "ch1/g023/anim/magic/l00rz001_magic.png";
                }
            }
        }
    }
}
