/*
 * Plays the video attached to a chat message, using either its stored file or a fresh download.
 * onCreate reads a thread id and message id from the intent and looks up the message. Depending on
 * the message status, it either starts a download or plays the saved path. Both routes end in
 * showVideo, which runs doShowVideo on the main thread to bind the VideoView. After onPrepared, a
 * handler task refreshes the elapsed time and seek bar every second, and a CountDownTimer decides
 * every 8 seconds whether the controller bars stay visible. The activity is its own listener for
 * player, seek bar and download events. onPause stops playback, cancels both timers and drops the
 * download registration that onResume adds.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.network.file.DownloadListener;
import com.tallaren.superapp.network.file.DownloadRequest;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ProgressWheel;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class VideoLordeNixActivity extends BaseSlidingFragmentActivity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnErrorListener, DownloadListener {
    private static final String TAG = "VideoLordeNixActivity";
    /**
     * Compared with the "what" code in onError; together with extra == 0 it selects the second
     * error message.
     */
    private static final int ERROR_SUPPORT_MEDIA = -38;
    /**
     * Set by hideBar so the next timer tick keeps the bars shown; that tick clears it, so a later
     * tick hides them.
     */
    boolean mFocusShow = true;
    boolean isPrepared = false;
    /**
     * Repeating timer from hideBar that shows or hides the controller bars; it is cancelled before
     * being replaced, on completion and in onPause.
     */
    private CountDownTimer cdHide;
    /**
     * Created on the main thread in setComponentViews; it runs mUpdateTimeTask, and showVideo
     * posts through it from other threads.
     */
    private Handler mHandler;

    ////////////////////////////////////////////////////////////////////////////
    private ProgressWheel mProgress;
    private SeekBar mSeekbar;
    private VideoView mVideoView;
    private RelativeLayout barTopPlayer, barBotPlayer;
    private ProgressLoading vProgress;
    private TextView tTime, tFulltime;
    private ImageView btnFullScreen, bPause;
    /**
     * When true, every timer tick keeps the bars visible; doShowVideo resets it to false for each
     * new video.
     */
    private boolean flagAlwaysShowController = false;
    private boolean isFullScreen = false;
    /**
     * Formatted total duration, computed once in onPrepared and reused by the refresh task and by
     * seek bar drags.
     */
    private String msToClockTime;
    ////////////////////////////////////////////////////////////////////////////
    private String videoPath;
    private ReengMessage mReengMesage;
    private MessageBusiness mMessageBusiness;
    /**
     * Window height captured once in findComponentViews; onTouchEvent uses it to ignore taps near
     * the top and bottom edges.
     */
    private int height;

    private ImageButton bBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        ApplicationController applicationController = (ApplicationController) getApplicationContext();
        setContentView(AppResources.layout.activity_lordenix_playvideo);
        changeStatusBar(true);
        findComponentViews();
        setViewListener();
        setComponentViews();
        // Must be assigned before getMediaData, which looks up the thread and message through it.
        mMessageBusiness = applicationController.getMessageBusiness();
        getMediaData();
        if (mReengMesage != null) {
            // Status 5 or 2 starts a download, and playback begins later in onDownloadComplete;
            // any other status plays the message's file path directly.
            if (mReengMesage.getStatus() == 5 || mReengMesage.getStatus() == 2) {// start download
                applicationController.getTransferFileBusiness().startDownloadMessageFile(mReengMesage);
            } else {// play local video
                videoPath = mReengMesage.getFilePath();
                showVideo();
            }
        }
        // Sends the pause action to the music service so background audio stops when the video
        // screen opens.
        Common.INSTANCE.sendActionToService(VideoLordeNixActivity.this, "com.lumitel.superapp.lordenix.music.PAUSE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; a download that finishes while the activity is paused
        // does not reach onDownloadComplete.
        ListenerHelper.getInstance().addDownloadListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onDestroy: ");
        super.onStop();
    }

    /**
     * Shown for any player error other than the ERROR_SUPPORT_MEDIA pair; pressing OK closes the
     * activity.
     */
    private void showError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoLordeNixActivity.this);
        builder.setMessage(""+getString(AppResources.string.video_load_fail_support2));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setIcon(AppResources.mipmap.ic_launcher);
        builder.show();
    }
    /**
     * Shown only for the ERROR_SUPPORT_MEDIA pair; it differs from showError only in its message
     * string.
     */
    private void showError2(){
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoLordeNixActivity.this);
        builder.setMessage(""+getString(AppResources.string.video_load_fail_support));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setIcon(AppResources.mipmap.ic_launcher);
        builder.show();
    }
    private void showVideo() {
        // VideoView calls must run on the main thread, so a call from any other thread is posted
        // through mHandler, which was created on the main thread in onCreate.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            doShowVideo();
        } else {
            if (mHandler == null)
                mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    doShowVideo();
                }
            });
        }
    }

    private void doShowVideo() {
        try {
            // Each new video starts with auto-hide enabled.
            flagAlwaysShowController = false;
            mVideoView.setVideoPath(videoPath);
            // The loading indicator stays up until onPrepared hides it.
            vProgress.setVisibility(View.VISIBLE);
            mVideoView.requestFocus();
            mVideoView.start();
            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);
            mSeekbar.setOnSeekBarChangeListener(VideoLordeNixActivity.this);
            // Hides the download progress wheel once the player has a path.
            mProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    private void findComponentViews() {
        // Hides the status bar and keeps the screen awake during playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mProgress = (ProgressWheel) findViewById(AppResources.id.progress_loading);
        mSeekbar = (SeekBar) findViewById(AppResources.id.v_p_seekbar);
        mVideoView = (VideoView) findViewById(AppResources.id.video);
        barTopPlayer = (RelativeLayout) findViewById(AppResources.id.video_topbar);
        barBotPlayer = (RelativeLayout) findViewById(AppResources.id.video_bot_bar);
        vProgress = (ProgressLoading) findViewById(AppResources.id.video_progress);
        tTime = (TextView) findViewById(AppResources.id.v_p_text);
        tFulltime = (TextView) findViewById(AppResources.id.v_p_fulltime);
        btnFullScreen = (ImageView) findViewById(AppResources.id.btnSwitch);
        bPause = (ImageView) findViewById(AppResources.id.v_p_full);
        bBack = (ImageButton) findViewById(AppResources.id.btn_back);
        height = getWindowManager().getDefaultDisplay().getHeight();

        // The toggle is hidden, so its click listener cannot fire while the button stays gone.
        btnFullScreen.setVisibility(View.GONE);

    }

    private void setComponentViews() {
        mHandler = new Handler();
    }

    private void setViewListener() {
        bPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the music pause action on every tap, including taps before the player is
                // ready.
                Common.INSTANCE.sendActionToService(VideoLordeNixActivity.this ,"com.lumitel.superapp.lordenix.music.PAUSE");

                // Taps before onPrepared only send the pause action; play and pause need a
                // prepared player.
                if (isPrepared && mVideoView != null) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        bPause.setBackgroundResource(AppResources.drawable.ic_video_play);
                    } else {
                        // Resets the bar to 0 before resuming; one second later
                        // updateProgressBar's task overwrites it with the real position.
                        mSeekbar.setProgress(0);
                        mVideoView.start();
                        bPause.setBackgroundResource(AppResources.drawable.ic_video_pause);
                        updateProgressBar();
                    }
                }
            }
        });
        bBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toogleScreen();
            }
        });
    }


    private void getMediaData() {
        // A missing extra defaults to -1, and either one missing finishes the activity.
        // mReengMesage then stays null, so onCreate skips playback.
        int threadId = getIntent().getIntExtra("thread_id", -1);
        int messageId = getIntent().getIntExtra("id", -1);
        if (threadId != -1 && messageId != -1) {
            ThreadMessage mThreadMessage = mMessageBusiness.getThreadById(threadId);
            mReengMesage = mMessageBusiness.getMessageByMessageIdInThread(messageId, mThreadMessage);
        } else {
            finish();
        }
    }


    public void updateProgressBar() {
        // Removing any pending run first keeps a single one-second refresh chain, even after
        // repeated play taps or seeks.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mVideoView != null)
            mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private final Runnable mUpdateTimeTask = new Runnable() {

        public void run() {
            // The chain ends once playback stops; the play button, onPrepared and the end of a
            // seek restart it through updateProgressBar.
            if (mVideoView.isPlaying() == false)
                return;
            int totalDuration = mVideoView.getDuration();
            long currentDuration = mVideoView.getCurrentPosition();

            // Displaying time completed playing
            tTime.setText(Utilities.milliSecondsToTimer(currentDuration));
            tFulltime.setText(msToClockTime);
            // Updating progress bar
            int progress = Utilities.getProgressPercentage(currentDuration, totalDuration);
            mSeekbar.setProgress(progress);
            // Running this thread after 1000 milliseconds
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * At the end of playback the controls are forced visible and the hide timer is cancelled, so
     * they stay on screen. The refresh chain stops by itself because isPlaying is now false.
     */
    public void onCompletion(MediaPlayer mp) {
        bPause.setBackgroundResource(AppResources.drawable.ic_video_play);
        mSeekbar.setProgress(100);
        bPause.setVisibility(View.VISIBLE);
        barTopPlayer.setVisibility(View.VISIBLE);
        barBotPlayer.setVisibility(View.VISIBLE);
        if (cdHide != null)
            cdHide.cancel();
    }

    @SuppressLint("SetTextI18n")
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared: ");
        // Once true, the play/pause button starts to act.
        isPrepared = true;
        mp.start();

        // The duration is known only once the player is prepared, so the total-time label is built
        // here.
        msToClockTime = TimeHelper.msToClockTime(mVideoView.getDuration());
        bPause.setBackgroundResource(AppResources.drawable.ic_video_pause);
        tTime.setText("00:00 ");
        tFulltime.setText(msToClockTime);

        // Starts the one-second refresh chain; its first update comes after one second, until then
        // the label shows 00:00.
        updateProgressBar();

        // Starts the auto-hide cycle with the bars visible.
        hideBar();
        vProgress.setVisibility(View.GONE);
    }

    private void hideBar() {
        barTopPlayer.setVisibility(View.VISIBLE);
        barBotPlayer.setVisibility(View.VISIBLE);
        bPause.setVisibility(View.VISIBLE);

        mFocusShow = true;
        if (cdHide != null)
            cdHide.cancel();
        // Runs for one hour and ticks every 8 seconds, which is 450 ticks. onFinish does nothing,
        // so after that the bars keep their last state until hideBar runs again.
        cdHide = new CountDownTimer(60 * 60 * 1000, 8000) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: after hideBar sets mFocusShow, the next tick shows the bars and clears
                // the flag, and the tick 8 seconds later hides them unless
                // flagAlwaysShowController is set.
                if (flagAlwaysShowController || mFocusShow) {
                    barTopPlayer.setVisibility(View.VISIBLE);
                    barBotPlayer.setVisibility(View.VISIBLE);
                    // The pause button is kept hidden while the loading indicator is still
                    // showing.
                    if(vProgress.getVisibility() != View.VISIBLE)
                        bPause.setVisibility(View.VISIBLE);

                    mFocusShow = false;
                } else {
                    barTopPlayer.setVisibility(View.INVISIBLE);
                    barBotPlayer.setVisibility(View.INVISIBLE);
                    bPause.setVisibility(View.INVISIBLE);
                }
            }
        };
        cdHide.start();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        // Only user drags update the labels; the refresh task's setProgress calls arrive with
        // fromTouch false.
        if (fromTouch) {
            int totalDuration = mVideoView.getDuration();
            // Converts a percentage to milliseconds; for example, progress 50 on a 120000 ms video
            // gives 50 * 120000 / 100 = 60000 ms.
            int currentDuration = progress * totalDuration / 100;
            tTime.setText(Utilities.milliSecondsToTimer(currentDuration));
            tFulltime.setText(msToClockTime);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stops the pending refresh, seeks to the dropped position, then restarts the one-second
        // chain from there.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mVideoView != null) {
            int totalDuration = mVideoView.getDuration();
            int currentPosition = Utilities.progressToTimer(
                    seekBar.getProgress(), totalDuration);

            mVideoView.seekTo(currentPosition);
            updateProgressBar();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns to the small layout instead of closing the activity.
        if (isFullScreen)
            toogleScreen();
        else
            super.onBackPressed();
    }

    private void toogleScreen() {
        if (!isFullScreen) {
            fullScreen();
        } else {
            smallScreen();
        }
    }

    private void fullScreen() {
        // Swaps the force-not-fullscreen flag for the fullscreen flag; smallScreen reverses the
        // swap.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = true;
        // Requests landscape here; smallScreen requests portrait through the same method.
        rotateScreen();
        btnFullScreen.setImageResource(AppResources.drawable.ic_om_video_smallscreen);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mVideoView
                .getLayoutParams();
        // The video is stretched to the full display size with no margins.
        param.width = dm.widthPixels;
        param.height = dm.heightPixels;
        param.leftMargin = 0;
        param.topMargin = 0;
        param.bottomMargin = 0;
        param.rightMargin = 0;
        Log.i(TAG, "VideoPlayerActivity.fullScreen() p" + " " + dm.widthPixels + "/ " + dm.heightPixels);
        if (barTopPlayer != null)
            barTopPlayer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),android.R.color.transparent));
        if (barBotPlayer != null)
            barBotPlayer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),android.R.color.transparent));
        mVideoView.setLayoutParams(param);
        // The parent is asked to lay out again so the new size takes effect.
        mVideoView.getParent().requestLayout();
    }

    private void smallScreen() {
        isFullScreen = false;
        rotateScreen();
        btnFullScreen.setImageResource(AppResources.drawable.ic_om_video_fullscreen);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (barTopPlayer != null)
            barTopPlayer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),android.R.color.transparent));
        if (barBotPlayer != null)
            barBotPlayer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),android.R.color.transparent));
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mVideoView
                .getLayoutParams();
        param.width = dm.widthPixels;
        // The small layout is 200 dp high; for example, density 2.0 gives 400 px.
        param.height = (int) (dm.density * 200);
        Log.i(TAG, "VideoPlayerActivity.smallScreen() p" + " " + dm.widthPixels + "/ " + dm.heightPixels);
        mVideoView.setLayoutParams(param);
        mVideoView.getParent().requestLayout();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void rotateScreen() {
        if (isFullScreen)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the height stored at creation, not the current window size.
        int y = height;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // ignore touches in the top and bottom 10% of the screen
            if (event.getY() < (int) (y * 0.1) || event.getY() > (int) (y * 0.9)) {
                return false;
            }
            // Each tap in the middle band flips all three controls together; returning true
            // consumes the tap.
            if (barTopPlayer.getVisibility() == View.GONE) {
                barTopPlayer.setVisibility(View.VISIBLE);
                barBotPlayer.setVisibility(View.VISIBLE);
                bPause.setVisibility(View.VISIBLE);
            } else {
                barTopPlayer.setVisibility(View.GONE);
                barBotPlayer.setVisibility(View.GONE);
                bPause.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Both branches return true, which tells MediaPlayer the error is handled, so onCompletion
        // is not called afterwards.
        if (what == ERROR_SUPPORT_MEDIA && extra == 0) {
            showError2();
            return true;
        }
        Log.i(TAG, "onError"+ what+"/"+extra);
        showError();
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeDownloadListener(this);
        // Playback is stopped rather than paused; onResume only re-registers the download
        // listener, so the video is not restarted.
        if (mVideoView != null)
            mVideoView.stopPlayback();
        // Stops the refresh chain and the auto-hide timer so neither touches views after the
        // activity leaves the foreground.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (cdHide != null)
            cdHide.cancel();
    }

    @Override
    public void onDownloadStarted(DownloadRequest downloadRequest) {
        // Puts a small non-zero value on the wheel's degree scale when the download begins.
        mProgress.setProgress(1);
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        Log.d(TAG, "onDownloadSuccess: fileUri" + downloadRequest.getFilePath());
        // The downloaded file's path replaces videoPath before playback starts; showVideo handles
        // a call from a background thread.
        videoPath = downloadRequest.getFilePath();
        showVideo();
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String err) {

    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long transfered, long length, int fileProgress) {
        // Converts a 0 to 100 percentage to the wheel's 0 to 360 degree scale; for example, 25
        // gives 25 * 360 / 100 = 90.
        int progressDegree = (fileProgress * 360) / 100;
        mProgress.setProgress(progressDegree);
    }
}
