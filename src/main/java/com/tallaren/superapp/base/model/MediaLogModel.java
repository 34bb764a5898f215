package com.tallaren.superapp.base.model;

import java.io.Serializable;

/**
 * A record of one playback. The SRC_ codes mark where playback started. They are listed out of
 * numeric order and use 0 to 32 with 7 and 10 unused, so check every existing value before adding
 * a code.
 */
public class MediaLogModel implements Serializable {
    private static final long serialVersionUID = -608513355636646718L;
    public static final int SRC_OFFLINE = 1;
    public static final int SRC_MIX = 4;
    public static final int SRC_RANK = 3; //tu bxh
    public static final int SRC_SEARCH = 2; //tu ket qua search
    public static final int SRC_RELATE = 0; //tu relate list ben tab relate
    public static final int SRC_FEED = 6; // tu feed
    public static final int SRC_ALBUM = 8; // play single album
    public static final int SRC_PLAYLIST = 9; // play single mix
    public static final int SRC_SINGER = 5; //tu trang singer
    public static final int SRC_TOPIC = 11; //tu trang topic singer
    public static final int SRC_HOT_HOME = 12;
    public static final int SRC_EDM_HOME = 18;
    public static final int SRC_EDM_FLASH = 19;
    public static final int SRC_MOVIES_FLASH = 31;
    public static final int SRC_RADIO_STATION_LIST = 24;
    public static final int SRC_HISTORY = 27;
    public static final int SRC_FAVORITE = 13; //tu my music
    public static final int SRC_NOTIFICATION = 14; //tu thong bao
    public static final int SRC_TOP_HIT = 15; //tu trang topics
    public static final int SRC_FLASH_HOT = 16; //tu trang flash hot
    public static final int SRC_CATEGORY = 17; //tu trang the loai
    public static final int SRC_INBOX = 20; //tu inbox
    public static final int SRC_UPLOAD = 21; // file upload
    public static final int SRC_SONG_LIST = 22; // list all bai hat
    public static final int SRC_VIDEO_LIST = 23; // list all video
    public static final int SRC_EDM_SONG_LIST = 25;
    public static final int SRC_EDM_VIDEO_LIST = 26; // list all video
    public static final int SRC_YOUTUBE_LIST = 28; // list all video
    public static final int SRC_DEEP_LINK = 30;
    public static final int SRC_KEENG_AWARD = 32;
    public static final int SRC_OTHER_APP = 29;

    //hanh dong
    public static final int ACT_IGNORE = 1; //bo ngang
    public static final int ACT_FINISH = 2; //chay xong
    public static final int ACT_REPEAT = 3; // lap lai

    long id = 0;
    int item_type = 0;
    int pc = 0; // % thoi gian nghe vd 20%
    long time_play = 0;//thoi gian luc bat dau nghe
    int action = 0;
    int location = 0;
    int duration = 0;
    int isSeek = 0;
    String device_id = "";
    String buffer = "";
    /**
     * Nothing in this class sets client_type, so it stays 1.
     */
    int client_type = 1;
    String state = "";
    String time = "";

    public int getAction() {
        return action;
    }

    public long getId() {
        return id;
    }

    public int getItemType() {
        return item_type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBuffer(String buffer) {
        this.buffer = buffer;
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemType(int item_type) {
        this.item_type = item_type;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * setPc and setPercentListen both write the same pc field.
     */
    public void setPc(int pc) {
        this.pc = pc;
    }

    public void setPercentListen(int pc) {
        this.pc = pc;
    }

    /**
     * Stores the flag as 1 or 0. The int overload below stores any value unchecked.
     */
    public void setSeek(boolean isSeek) {
        if (isSeek) {
            this.isSeek = 1;
        } else {
            this.isSeek = 0;
        }
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimePlay(long time_play) {
        this.time_play = time_play;
    }

    /**
     * Unlike setSeek(boolean), this does not limit the value to 0 or 1.
     */
    public void setSeek(int isSeek) {
        this.isSeek = isSeek;
    }
}
