/*
 * Holds four playback flags (play, repeat, shuffle, end) in static fields reached through the one
 * INSTANCE, so every caller in the process reads and writes the same values.
 */
package com.tallaren.superapp.kakoak.music.utils;

public final class StateMusic {
    public static final StateMusic INSTANCE = new StateMusic();
    private static boolean isEnd;
    private static boolean isPlay;
    private static boolean isRepeat;
    private static boolean isShuffle;

    private StateMusic() {
    }

    public final boolean isPlay() {
        return isPlay;
    }

    public final void setPlay(boolean play) {
        isPlay = play;
    }

    public final boolean isRepeat() {
        return isRepeat;
    }

    public final void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public final boolean isShuffle() {
        return isShuffle;
    }

    public final void setShuffle(boolean shuffle) {
        isShuffle = shuffle;
    }

    public final boolean isEnd() {
        return isEnd;
    }

    public final void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * Sets all four flags back to false, their starting values.
     */
    public final void reset() {
        isPlay = false;
        isRepeat = false;
        isShuffle = false;
        isEnd = false;
    }
}
