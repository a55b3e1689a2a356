/*
 * Holds one sentence's number and maps it to that sentence's asset paths: a full voice clip, two
 * part voice clips and four images. Each path is picked from a six-entry array by that number.
 * Stage028 builds one Sentence per number from 0 to 5 and draws them at random.
 */
package com.elrotro.g028;

/**
 * 存句子内容图片以及句子音效资源
 * 将随机打乱
 */
public class Sentence {
    /**
     * Selects the entry in every path array, so it must lie between 0 and 5 or the getters throw
     * ArrayIndexOutOfBoundsException.
     */
    private int index=0;
    /**
     * Whole-sentence voice clips, registered by Stage028 under the keys s0 to s5.
     */
    private String[] sentenceSoundPaths=new String[]{"ch4/g028/sound/l00rz001_svo_cloud.mp3",
            "ch4/g028/sound/l00rz001_svo_moutain.mp3",
            "ch4/g028/sound/l00rz001_svo_sun.mp3",
            "ch4/g028/sound/l00rz001_svo_moom.mp3",
            "ch4/g028/sound/l00rz001_svo_water.mp3",
            "ch4/g028/sound/l00rz001_svo_fire.mp3"};
    /**
     * Voice clips for the first part of each sentence, registered as s0_0 to s5_0; the next array
     * holds the second parts as s0_1 to s5_1.
     */
    private String[] sentenceSound0Paths=new String[]{"ch4/g028/sound/l00rz001_svo_s1_0.mp3",
            "ch4/g028/sound/l00rz001_svo_s2_0.mp3",
            "ch4/g028/sound/l00rz001_svo_s3_0.mp3",
            "ch4/g028/sound/l00rz001_svo_s4_0.mp3",
            "ch4/g028/sound/l00rz001_svo_s5_0.mp3",
            "ch4/g028/sound/l00rz001_svo_s6_0.mp3"};
    private String[] sentenceSound1Paths=new String[]{"ch4/g028/sound/l00rz001_svo_s1_1.mp3",
            "ch4/g028/sound/l00rz001_svo_s2_1.mp3",
            "ch4/g028/sound/l00rz001_svo_s3_1.mp3",
            "ch4/g028/sound/l00rz001_svo_s4_1.mp3",
            "ch4/g028/sound/l00rz001_svo_s5_1.mp3",
            "ch4/g028/sound/l00rz001_svo_s6_1.mp3"};
    /**
     * Images for keys 0 and 1 go on the two draggable leaves; keys 2 and 3 below are shown on the
     * two fixed leaves.
     */
    private String[] sentenceImage0Paths=new String[]{"ch4/g028/image/l00rz001_sentence_0_0.png",
            "ch4/g028/image/l00rz001_sentence_1_0.png",
            "ch4/g028/image/l00rz001_sentence_2_0.png",
            "ch4/g028/image/l00rz001_sentence_3_0.png",
            "ch4/g028/image/l00rz001_sentence_4_0.png",
            "ch4/g028/image/l00rz001_sentence_5_0.png",};
    private String[] sentenceImage1Paths=new String[]{"ch4/g028/image/l00rz001_sentence_0_1.png",
            "ch4/g028/image/l00rz001_sentence_1_1.png",
            "ch4/g028/image/l00rz001_sentence_2_1.png",
            "ch4/g028/image/l00rz001_sentence_3_1.png",
            "ch4/g028/image/l00rz001_sentence_4_1.png",
            "ch4/g028/image/l00rz001_sentence_5_1.png",};
    /**
     * Key 2 reads files ending in _3 and key 3 reads files ending in _4, so the key does not equal
     * the file suffix.
     */
    private String[] sentenceImage2Paths=new String[]{"ch4/g028/image/l00rz001_sentence_0_3.png",
            "ch4/g028/image/l00rz001_sentence_1_3.png",
            "ch4/g028/image/l00rz001_sentence_2_3.png",
            "ch4/g028/image/l00rz001_sentence_3_3.png",
            "ch4/g028/image/l00rz001_sentence_4_3.png",
            "ch4/g028/image/l00rz001_sentence_5_3.png",};
    private String[] sentenceImage3Paths=new String[]{"ch4/g028/image/l00rz001_sentence_0_4.png",
            "ch4/g028/image/l00rz001_sentence_1_4.png",
            "ch4/g028/image/l00rz001_sentence_2_4.png",
            "ch4/g028/image/l00rz001_sentence_3_4.png",
            "ch4/g028/image/l00rz001_sentence_4_4.png",
            "ch4/g028/image/l00rz001_sentence_5_4.png",};
    public Sentence(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
    /**
     * Any key other than 0 to 3 falls through the switch and returns null.
     */
    public String getSentenceImagePath(int key){
        String result=null;
        switch (key){
            case 0:
                result= sentenceImage0Paths[index];
                break;
            case 1:
                result= sentenceImage1Paths[index];
                break;
            case 2:
                result= sentenceImage2Paths[index];
                break;
            case 3:
                result= sentenceImage3Paths[index];
                break;
        }
        return result;
    }
    public String getSentenceSoundPath0(){
        return sentenceSound0Paths[index];
    }
    public String getSentenceSoundPath1(){
        return sentenceSound1Paths[index];
    }
    public String getSentenceSoundPath(){
        return sentenceSoundPaths[index];
    }
}
