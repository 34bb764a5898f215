/*
 * Holds one shared set of five MediaPlayer instances for the lucky wheel game: a looping
 * background track and four one-shot effects, each created from a raw resource. Callers get the
 * instance through getInstance, start sounds with the play methods and rewind them with the stop
 * methods. The good-luck sound lowers the background volume while it plays, and the volume comes
 * back either on completion or in stopGoodluck. Every method catches and logs exceptions instead
 * of throwing. release frees all players and clears the static instance, so the next getInstance
 * builds fresh players.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.tallaren.superapp.R;
import com.tallaren.superapp.util.Log;

public class LuckyWheelSoundEffects {

    /**
     * Shared instance; null before the first getInstance call and again after a successful
     * release.
     */
    private static LuckyWheelSoundEffects luckyWheelSoundEffects;
    private static final String TAG = LuckyWheelSoundEffects.class.getSimpleName();

    private final MediaPlayer backGroundSound,
            spinningSound,
            prizeSound,
            missionSound,
            goodLuckSound;

    /**
     * goodLuckSound keeps the player's default volume; the background starts at 0.8 and loops
     * until it is paused or released.
     */
    private LuckyWheelSoundEffects(Context context) {
        this.backGroundSound = MediaPlayer.create(context, R.raw.background);
        this.spinningSound = MediaPlayer.create(context, R.raw.spin2);
        this.prizeSound = MediaPlayer.create(context, R.raw.prizewinning);
        this.missionSound = MediaPlayer.create(context, R.raw.missionsound);
        this.goodLuckSound = MediaPlayer.create(context, R.raw.goodluck);


        backGroundSound.setLooping(true);
        backGroundSound.setVolume(0.8f, 0.8f);
        spinningSound.setVolume(0.8f, 0.8f);
        prizeSound.setVolume(0.7f, 0.7f);
        missionSound.setVolume(1f, 1f);
    }

    /**
     * Creates the players on the first call only, so later context arguments are ignored until
     * release resets the field.
     */
    public static LuckyWheelSoundEffects getInstance(Context context) {
        if (luckyWheelSoundEffects == null) {
            luckyWheelSoundEffects = new LuckyWheelSoundEffects(context);
        }

        return luckyWheelSoundEffects;
    }

    public void pauseBackground() {
        Log.d(TAG, "pauseBackground");
        try {
            this.backGroundSound.pause();
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects pauseBackground", e.getMessage());
        }
    }

    public void playBackground() {
        try {
            // The isPlaying check leaves a running track untouched instead of calling start again.
            if (!this.backGroundSound.isPlaying()) {
                Log.d(TAG, "playBackground");
                this.backGroundSound.start();
            }
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects playBackground", e.getMessage());
        }
    }

    public void playGoodluck() {
        Log.d(TAG, "playGoodluck");
        try {
            // duck the background music while the good-luck sound plays
            this.backGroundSound.setVolume(0.2f, 0.2f);
            this.goodLuckSound.start();
            // The listener is set on every call and replaces the previous one. It restores 0.7
            // rather than the constructor's 0.8, so the background stays at 0.7 after the first
            // good-luck sound.
            this.goodLuckSound.setOnCompletionListener(mp -> backGroundSound.setVolume(0.7f, 0.7f));
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects playGoodluck", e.getMessage());
        }
    }

    public void playMission() {
        Log.d(TAG, "playMission");
        try {
            this.missionSound.start();
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects playMission", e.getMessage());
        }
    }

    public void playPrize() {
        Log.d(TAG, "playPrize");
        try {
            this.prizeSound.start();
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects playPrize", e.getMessage());
        }
    }

    public void playSpin() {
        Log.d(TAG, "playSpin");
        try {
            this.spinningSound.start();
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects playSpin", e.getMessage());
        }
    }

    public void release() {
        Log.d(TAG, "release");
        // If any release call throws, the players after it are not released and the static field
        // is not cleared, so getInstance keeps returning this instance.
        try {

            this.backGroundSound.release();
            this.spinningSound.release();
            this.prizeSound.release();
            this.missionSound.release();
            this.goodLuckSound.release();

            luckyWheelSoundEffects = null;
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects release", e.getMessage());
        }
    }

    public void stopGoodluck() {
        Log.d(TAG, "stopGoodluck");
        try {
            // Pausing and seeking to 0 makes the next playGoodluck start from the beginning. The
            // volume is restored here because the completion listener does not run for a paused
            // player.
            if (this.goodLuckSound.isPlaying()) {
                this.goodLuckSound.pause();
                this.goodLuckSound.seekTo(0);
                this.backGroundSound.setVolume(0.7f, 0.7f);
            }
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects stopGoodluck", e.getMessage());
        }
    }

    public void stopMission() {
        Log.d(TAG, "stopMission");
        try {
            // Rewinds only a sound that is still playing. A sound that has already finished is
            // left as is, and MediaPlayer restarts a completed track from the beginning on start.
            if (this.missionSound.isPlaying()) {
                this.missionSound.pause();
                this.missionSound.seekTo(0);
            }
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects stopMission", e.getMessage());
        }

    }

    public void stopPrize() {
        Log.d(TAG, "stopPrize");
        try {
            if (this.prizeSound.isPlaying()) {
                this.prizeSound.pause();
                this.prizeSound.seekTo(0);
            }
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects stopPrize", e.getMessage());
        }
    }

    public void stopSpin() {
        Log.d(TAG, "stopSpin");
        try {
            if (this.spinningSound.isPlaying()) {
                this.spinningSound.pause();
                this.spinningSound.seekTo(0);
            }
        } catch (Exception e) {
            Log.e("LuckyWheelSoundEffects stopSpin", e.getMessage());
        }
    }
}
