/*
 * Drives playback of one current auto-play video at a time. It holds the active holder and model,
 * runs a once-per-second main-thread tick that redraws time and progress, passes player events to
 * one registered listener, and sends view logs at play start and at 5 and 30 seconds. Callers set
 * the item with setCurrentItem; the holder's player then reports through the notify methods, and
 * notifyPrepared starts the tick. onPause and onResume form a pair that restarts only playback
 * this class paused itself. release stops the tick and frees the current player.
 */
package com.tallaren.superapp.ui.autoplay;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.AutoPlayVideoModel;
import com.tallaren.superapp.database.model.onmedia.SieuHaiModel;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.httprequest.MediaRequestHelper;
import com.tallaren.superapp.holder.onmedia.AutoPlayVideoHolder;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class AutoPlayManager {

    private static final String TAG = AutoPlayManager.class.getSimpleName();
    /**
     * Created on the first getInstance call; later calls return the same object and ignore their
     * argument.
     */
    private static AutoPlayManager mInstance;
    private ApplicationController mApplication;

    private WSOnMedia wsOnMedia;

    public interface MediaStateListener {
        void updateProgress(boolean showControl);

        void onError();

        void onPrepared(MediaPlayer mp);

        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    private MediaStateListener mediaStateListener;

    public boolean isPause() {
        return isPause;
    }

    /**
     * isPause tracks the onPause/onResume lifecycle; isAutoPause is set only when onPause itself
     * paused a playing player, so onResume knows to restart it.
     */
    private boolean isPause = false;
    private boolean isAutoPause = false;

    private AutoPlayVideoModel mCurrentModel;
    private AutoPlayVideoHolder mCurrentHolder;
    /**
     * Reschedules itself 1 s after each run, so it keeps ticking until stopTimer removes it; each
     * tick also checks the 5 s and 30 s log thresholds.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentHolder != null) {
                mCurrentHolder.drawTimeAndProgress();
            }
            if (mediaStateListener != null) {
                mediaStateListener.updateProgress(false);
            }

            reportWatchingVideo();


            if (mHandler != null) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Runs 3 s after controls are shown; it passes true to updateProgress, where the periodic tick
     * passes false.
     */
    private Runnable mAutoHideControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentHolder != null) {
                mCurrentHolder.hideControlTask();
            }
            if (mediaStateListener != null) {
                mediaStateListener.updateProgress(true);
            }
        }
    };

    /**
     * Bound to the main looper so both tasks touch views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    private AutoPlayManager(ApplicationController application) {
        mApplication = application;
        wsOnMedia = new WSOnMedia(mApplication);
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized AutoPlayManager getInstance(ApplicationController application) {
        if (mInstance == null) {
            mInstance = new AutoPlayManager(application);
        }
        return mInstance;
    }

    public void setMediaStateListener(MediaStateListener mediaStateListener) {
        this.mediaStateListener = mediaStateListener;
    }

    /**
     * Both scheduled tasks are removed before the player is released so no tick runs against it;
     * clearing holder and model makes later calls see no current item.
     */
    public void release() {
        stopTimer();
        mHandler.removeCallbacks(mAutoHideControlTask);
        if (mCurrentHolder != null && mCurrentHolder.getMediaPlayer() != null) {
            mCurrentHolder.getMediaPlayer().stop();
            mCurrentHolder.getMediaPlayer().release();
        }
        mCurrentHolder = null;
        mCurrentModel = null;
    }

    public void notifyError() {
        if (mediaStateListener != null) {
            mediaStateListener.onError();
        }
    }

    /**
     * The tick starts only after prepare, and startTimer schedules it only if a holder is set.
     */
    public void notifyPrepared(MediaPlayer mp) {
        startTimer();
        if (mediaStateListener != null) {
            mediaStateListener.onPrepared(mp);
        }
    }

    public void notifySizeChanged(int width, int height) {
        if (mediaStateListener != null) {
            mediaStateListener.onVideoSizeChanged(width, height);
        }
    }

    /**
     * The previous holder is deactivated only if it is still active. The timer is not started
     * here.
     */
    public void setCurrentItem(AutoPlayVideoHolder holder, AutoPlayVideoModel msg) {
        if (mCurrentHolder != null && mCurrentHolder.isActive()) {
            Log.d(TAG, "***************");
            mCurrentHolder.onDeActive();
        }
        mCurrentHolder = holder;
        mCurrentModel = msg;

    }

    /**
     * The isLogPlay flag on the model makes the streaming log go out at most once per model.
     */
    public void reportPlayVideo(AutoPlayVideoModel msg, String mediaUrl) {
        if (msg.isLogPlay()) {
            Log.d(TAG, "ready log play this video: " + msg.getOnMediaModel().getFeedContent().getItemName());
            return;
        }
        msg.setLogPlay(true);
        wsOnMedia.logViewSieuHai(msg.getOnMediaModel().getFeedContent().getItemId(), mediaUrl, Constants.SieuHai.SieuHaiEnum.LogStreaming);
    }

    /**
     * Example: at 12000 ms the 5 s log is sent if not yet flagged, then the method returns at the
     * 30000 check; at 31000 ms both logs are checked. Each flag is set before its request, so each
     * log is sent once per model.
     */
    public void reportWatchingVideo() {
        if (mCurrentModel == null || mCurrentHolder == null || mCurrentHolder.getMediaPlayer() == null) {
            return;
        }
        long position = mCurrentHolder.getMediaPlayer().getCurrentPosition();
        if (position < 5000) {
            return;
        }
        if (!mCurrentModel.isLog5s()) {
            mCurrentModel.setLog5s(true);
            wsOnMedia.logViewSieuHai(mCurrentModel.getOnMediaModel().getFeedContent().getItemId(),
                    mCurrentModel.getOnMediaModel().getFeedContent().getMediaUrl(),
                    Constants.SieuHai.SieuHaiEnum.log5s);
        }
        if (position < 30000) {
            return;
        }
        if (!mCurrentModel.isLog30s()) {
            mCurrentModel.setLog30s(true);
            wsOnMedia.logViewSieuHai(mCurrentModel.getOnMediaModel().getFeedContent().getItemId(),
                    mCurrentModel.getOnMediaModel().getFeedContent().getMediaUrl(),
                    Constants.SieuHai.SieuHaiEnum.log30s);
        }

    }

    /**
     * Removing the task first keeps repeated calls from stacking several tick chains.
     */
    public void startTimer() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mCurrentHolder != null) {
            mHandler.postDelayed(mUpdateTimeTask, 1000);
        }
    }

    /**
     * With no player yet, the holder is asked to start playback; with no holder, nothing happens.
     */
    public void toggleVideo() {
        if (mCurrentModel == null || mCurrentHolder == null || mCurrentHolder.getMediaPlayer() == null) {
            if (mCurrentHolder != null)
                mCurrentHolder.forcePlayVideo();
            else
                Log.d(TAG, "toggleVideo error");
            return;
        }

        if (mCurrentHolder.getMediaPlayer().isPlaying()) {
            mCurrentHolder.getMediaPlayer().pause();
            mCurrentModel.setUserPause(true);
            return;
        }
        mCurrentHolder.getMediaPlayer().start();
        // A saved position above 0 is applied after start and then reset to -1.
        // drawTimeAndProgress reads -1 as "use the live player position".
        if (mCurrentModel.getCurrentDuration() > 0) {
            mCurrentHolder.getMediaPlayer().seekTo(mCurrentModel.getCurrentDuration());
            mCurrentModel.setCurrentDuration(-1);
        }
        mCurrentModel.setUserPause(false);
    }

    /**
     * Showing restarts the 3 s auto-hide countdown; hiding cancels it.
     */
    public void showOrHideControl(ImageView imgToggle, View layoutControl, boolean forceShow) {
        if (forceShow) {
            imgToggle.setVisibility(View.VISIBLE);
            layoutControl.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(mAutoHideControlTask);
            mHandler.postDelayed(mAutoHideControlTask, 3000);
        } else {
            imgToggle.setVisibility(View.GONE);
            layoutControl.setVisibility(View.GONE);
            mHandler.removeCallbacks(mAutoHideControlTask);
        }
    }

    /**
     * Same as showOrHideControl, with a header view shown and hidden too.
     */
    public void showOrHideControlFull(ImageView imgToggle, View layoutControl, View header, boolean forceShow) {
        if (forceShow) {
            imgToggle.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            layoutControl.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(mAutoHideControlTask);
            mHandler.postDelayed(mAutoHideControlTask, 3000);
        } else {
            imgToggle.setVisibility(View.GONE);
            layoutControl.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            mHandler.removeCallbacks(mAutoHideControlTask);
        }
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Without a player, this only restarts the tick.
     */
    public void seekVideo(int currentProgress) {
        if (mCurrentModel == null || mCurrentHolder == null || mCurrentHolder.getMediaPlayer() == null) {
            startTimer();
            return;
        }

        // Seekbar progress is mapped to milliseconds against the player's total duration.
        int currentPosition = Utilities.progressToTimer(currentProgress, mCurrentHolder.getMediaPlayer().getDuration());
        mCurrentHolder.getMediaPlayer().seekTo(currentPosition);

        // If the user had paused, pause is called again after the seek so the video stays paused.
        if (mCurrentModel.isUserPause()) {
            mCurrentHolder.getMediaPlayer().pause();
        }
        startTimer();
    }

    /**
     * The total duration is cached in the model once the player is prepared. Until then it stays
     * -1, so progress is 0 and the max label shows "--:--".
     */
    public void drawTimeAndProgress(AutoPlayVideoModel model, AutoPlayVideoHolder holder, SeekBar sbMedia, TextView txtCurrentTime, TextView txtMaxTime) {
        if (model == null || holder == null) {
            return;
        }
        int totalDuration = -1;
        MediaPlayer mp = holder.getMediaPlayer();
        if (model.getTotalDuration() <= 0) {
            if (mp != null && holder.isPrepared()) {
                totalDuration = mp.getDuration();
                model.setTotalDuration(totalDuration);
            }
        } else {
            totalDuration = model.getTotalDuration();
        }

        int currentDuration;
        // A saved position of 0 or more takes priority over the live player position; with
        // neither, 0 is shown.
        if (model.getCurrentDuration() >= 0)
            currentDuration = model.getCurrentDuration();
        else
        if (mp != null) {
            currentDuration = mp.getCurrentPosition();
        } else {
            currentDuration = 0;
        }

        int progress = 0;
        String sTimeMax = "--:--";
        if (totalDuration > 0) {
            progress = Utilities.getProgressPercentage(currentDuration, (long) totalDuration);
            sTimeMax = Utilities.milliSecondsToTimer((long) totalDuration);
        }

        Log.d(TAG, "drawTimeAndProgress: " + currentDuration);
        txtCurrentTime.setText(Utilities.milliSecondsToTimer(currentDuration));
        txtMaxTime.setText(sTimeMax);
        sbMedia.setProgress(progress);
    }

    /**
     * The video is fitted inside the view at its own aspect ratio and centered; videoWidth must be
     * nonzero. Example: view 1080x1920, video 1920x1080 gives ratio 0.5625 and 1080*0.5625 = 607.
     * Since 1920 > 607, the size becomes 1080x607, offset (0, 656).
     */
    public void adjustAspectRatio(TextureView mTextureView, int viewWidth, int viewHeight,
                                  int videoWidth, int videoHeight) {
        double aspectRatio = (double) videoHeight / videoWidth;

        int newWidth, newHeight;
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / aspectRatio);
        }

        int newX = (viewWidth - newWidth) / 2;
        int newY = (viewHeight - newHeight) / 2;

        Matrix txform = new Matrix();
        mTextureView.getTransform(txform);
        // The scale is about the origin; the translation then shifts the scaled content so it is
        // centered.
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);

        txform.postTranslate(newX, newY);
        mTextureView.setTransform(txform);
    }

    public AutoPlayVideoHolder getCurrentHolder() {
        return mCurrentHolder;
    }

    public AutoPlayVideoModel getCurrentModel() {
        return mCurrentModel;
    }

    /**
     * Only a player that is actually playing is paused and flagged, so a video the user paused is
     * not marked.
     */
    public void onPause() {
        isPause = true;
        if (mCurrentHolder != null && mCurrentHolder.getMediaPlayer() != null) {
            if (mCurrentHolder.getMediaPlayer().isPlaying()) {
                mCurrentHolder.getMediaPlayer().pause();
                isAutoPause = true;
            }
        }
        stopTimer();
    }

    /**
     * The player restarts only if onPause paused it. The tick restarts regardless, and startTimer
     * skips it when no holder is set.
     */
    public void onResume() {
        isPause = false;
        if (mCurrentHolder != null && isAutoPause) {
            if (mCurrentHolder.getMediaPlayer() != null) {
                isAutoPause = false;
                mCurrentHolder.getMediaPlayer().start();
            }
        }
        startTimer();
    }

    /**
     * The request is asynchronous. On success the model's media URL is replaced; on error the
     * model is left unchanged.
     */
    public void getDetailVideo(ApplicationController application, final AutoPlayVideoModel model) {
        String itemID = model.getOnMediaModel().getFeedContent().getItemId();
        MediaRequestHelper.getInstance(application).getDetailVideoSieuHai(String.valueOf(itemID), new MediaRequestHelper.GetDetailVideoListener() {
            @Override
            public void onResponseGetDetailVideo(SieuHaiModel sieuHaiModel) {
                model.updateMediaUrl(sieuHaiModel.getVideoUrl());
            }

            @Override
            public void onErrorGetDetailVideo(int errorCode) {

            }
        });
    }
}
