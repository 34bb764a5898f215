/*
 * Plays one chat message's video in a full-window VideoView with auto-hiding bars, a seek bar and
 * a play/pause control. onCreate binds the views, wires the buttons, loads the message named by
 * the intent's thread_id and id extras, and then either plays the message's local file path at
 * once or starts a download whose success callback supplies the path. Playback always goes through
 * scheduleVideoPlayback, which moves to the main thread before calling playVideo. After
 * onPrepared, a once-a-second runnable on the shared handler moves the seek bar and time labels,
 * and a CountDownTimer hides the bars. onPause stops playback and cancels both.
 */
package com.lordenix.kakoak.activity;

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
import android.support.v4.content.ContextCompat;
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

import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.helper.FileTransferHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.network.file.DownloadedFile;
import com.lordenix.kakoak.network.file.FileDownloadListener;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ProgressWheel;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

/**
 * Acts as its own listener for the VideoView's prepare, completion and error events, for the seek
 * bar, and for file downloads reported through FileTransferHelper.
 */
public class VideoLordeNixActivity extends BaseSlidingFragmentActivity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, FileDownloadListener {

    private static final String TAG = "VideoLordeNixActivity";


    /**
     * Local file to play, taken from the message in onCreate or from a finished download.
     */
    private String videoPath;
    private VideoView videoView;
    private RelativeLayout topBar, bottomBar;
    private ImageButton backButton;
    private ImageView fullscreenButton, switchButton;
    private TextView currentTimeText, fullTimeText;
    private SeekBar seekBar;
    private ProgressLoading progressLoading;
    private ProgressWheel progressWheel;
    /**
     * Timer that hides the bars. It is replaced on each showControlsAndHideLater call and
     * cancelled on completion and in onPause.
     */
    private CountDownTimer hideControlsTimer;
    private MessageManager dataManager;
    /**
     * Created on the main thread in onCreate. It runs progressUpdater and the playback requests
     * posted from other threads.
     */
    private Handler handler;
    /**
     * Message loaded from the intent extras. It stays null when an extra is missing or no message
     * is found.
     */
    private ChatMessage currentVideo;

    /**
     * Display height, read once when the views are bound. onTouchEvent derives its tap bands from
     * it.
     */
    private int screenHeight;
    /**
     * Set by showControlsAndHideLater and cleared by the timer's first tick after that, so a full
     * tick interval passes before the bars hide.
     */
    boolean controlsVisible = true;
    /**
     * Becomes true once onPrepared has run. Play/pause taps are ignored until then.
     */
    boolean prepared = false;
    private boolean preparing = false;
    private boolean fullScreen = false;
    /**
     * Formatted total duration, cached in onPrepared and reused by every progress label update.
     */
    private String durationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
            Logger.debug(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        ApplicationController app = (ApplicationController) getApplicationContext();
        setContentView(R.layout.activity_lordenix_playvideo);
        setStatusBarBackground(true);
        // The views must be bound before onInviteRequested attaches listeners to them.
        onSelectFromGallery();
        onInviteRequested();
        initHandler();
        // dataManager must be assigned before onCaptureImage, which queries it.
        dataManager = app.getMessageManager();
        onCaptureImage();
        // A null message (missing extras, or no match) ends setup here. For missing extras,
        // onCaptureImage has already called finish().
        if (currentVideo == null) {
            return;
        }
        // Message types other than 5 and 2 play straight from their stored file path. For those
        // two types a download is started, and onDownloadSuccess later supplies the path.
        if (currentVideo.getMessageType() != 5
                && currentVideo.getMessageType() != 2) {
            videoPath = currentVideo.getFilePath();
            scheduleVideoPlayback();
        } else {
            app.getContactManager().startDownload(currentVideo);
        }
    }

    private void onInviteRequested() {
        // The v_p_full view held in fullscreenButton is the play/pause control. switchButton
        // toggles full screen, but it is hidden when the views are bound.
        fullscreenButton.setOnClickListener(view -> togglePlayPause(view));
        backButton.setOnClickListener(this::onBackButtonClick);
        switchButton.setOnClickListener(this::onSwitchButtonClick);
    }

    /**
     * Does nothing until onPrepared has set prepared. Pausing swaps the icon to play. Resuming
     * sets the seek bar to 0, starts the video and restarts progressUpdater, whose next run sets
     * the bar from the real position.
     */
    private void togglePlayPause(View view) {
        if (prepared && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                fullscreenButton.setBackgroundResource(R.drawable.ic_video_play);
            } else {
                seekBar.setProgress(0);
                videoView.start();
                fullscreenButton.setBackgroundResource(R.drawable.ic_video_pause);
                onToggleScreen();
            }
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onSwitchButtonClick(View view) {
        toggleFullScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeListener in onPause, so download callbacks reach this activity only
        // while it is resumed.
        FileTransferHelper.getInstance().addListener(this);
    }

    @Override
    protected void onStop() {
        Logger.debug(TAG, "onDestroy: ");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
            Logger.debug(TAG, "onDestroy: ");
        super.onDestroy();
    }

    private void onCaptureImage() {
        // Both extras must be present. -1 marks a missing one, and the activity then finishes
        // without loading anything.
        int videoData = getIntent().getIntExtra("thread_id", -1);
        int videoId = getIntent().getIntExtra("id", -1);
        if (videoData != -1 && videoId != -1) {
            ChatThread chatThread = dataManager.getThreadById(videoData);
            currentVideo = dataManager.getMessageById(videoId, chatThread);
        } else {
            finish();
        }
    }

    private void onSelectFromGallery() {
        // The full-screen window flag and keep-screen-on are set before the views are looked up.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_loading);
        seekBar = (SeekBar) findViewById(R.id.v_p_seekbar);
        videoView = (VideoView)findViewById(R.id.video);
        topBar = (RelativeLayout)findViewById(R.id.video_topbar);
        bottomBar = (RelativeLayout)findViewById(R.id.video_bot_bar);
        progressLoading = (ProgressLoading)findViewById(R.id.video_progress);
        currentTimeText = (TextView)findViewById(R.id.v_p_text);
        fullTimeText = (TextView)findViewById(R.id.v_p_fulltime);
        switchButton = (ImageView)findViewById(R.id.btnSwitch);
        fullscreenButton = (ImageView)findViewById(R.id.v_p_full);
        backButton = (ImageButton)findViewById(R.id.btn_back);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // hack disable sẵn nút on doi screen
        switchButton.setVisibility(View.GONE);
    }

    private void initHandler() {
        handler = new Handler();
    }

    private void scheduleVideoPlayback() {
        // Download callbacks may arrive off the main thread, and VideoView calls must run on it,
        // so those callbacks post to the handler.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            playVideo();
        } else {
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(() -> playVideo());
        }
    }

    private void playVideo() {
        try {
            // Clears preparing, which the hide timer reads to decide whether to keep the bars up.
            preparing = false;
            videoView.setVideoPath(videoPath);
            // The loading indicator stays visible until onPrepared hides it.
            progressLoading.setVisibility(View.VISIBLE);
            videoView.requestFocus();
            // VideoView accepts start before preparation finishes and begins once prepared.
            // onPrepared also starts the player.
            videoView.start();
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            seekBar.setOnSeekBarChangeListener(this);
            // Hides the download wheel that onDownloadProgress was turning.
            progressWheel.setVisibility(View.GONE);
        } catch (Exception ex) {
            Logger.error(TAG, "Exception", ex);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The pair -38/0 gets the load-failure dialog. Any other pair is logged and gets the
        // playback-error dialog. Returning true marks the error as handled, so MediaPlayer does
        // not go on to call onCompletion.
        if (what == -38 && extra == 0) {
            showLoadErrorDialog();
            return true;
        }
        Logger.info(TAG, "onError" + what + "/" + extra);
        showPlaybackErrorDialog();
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
            Logger.debug(TAG, "onPrepared: ");
        prepared = true;
        mediaPlayer.start();
        // The duration is formatted once here; progressUpdater and seek-bar drags reuse the text.
        durationText = TimeUtils.formatDuration(videoView.getDuration());
        fullscreenButton.setBackgroundResource(R.drawable.ic_video_pause);
        currentTimeText.setText("00:00 ");
        fullTimeText.setText(durationText);
        // Starts the once-a-second progress updates, then the auto-hide timer.
        onToggleScreen();
        showControlsAndHideLater();
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (fromUser) {
            // Treats the bar value as a percentage of the duration: 50 on a 120000 ms video gives
            // 60000 ms. The product is an int, so it stays exact only while the duration is under
            // Integer.MAX_VALUE / 100 ms. Only the labels change here; the seek itself waits for
            // onStopTrackingTouch.
            int currentVideo = (i * videoView.getDuration()) / 100;
            currentTimeText.setText(ListUtils.formatTime((long) currentVideo));
            fullTimeText.setText(durationText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stops updates during the seek so that a pending run cannot overwrite the dragged
        // position. onToggleScreen restarts them a second later.
        handler.removeCallbacks(progressUpdater);
        if (videoView != null) {
            int currentVideo = videoView.getDuration();
            int i = ListUtils.progressToPosition(seekBar.getProgress(), currentVideo);
            videoView.seekTo(i);
            onToggleScreen();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        fullscreenButton.setBackgroundResource(R.drawable.ic_video_play);
        // Shows the bar as full and cancels the timer, so the controls stay visible after the end.
        seekBar.setProgress(100);
        fullscreenButton.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps in the middle 80% of the screen toggle the bars and the play button, and taps in
        // the top or bottom 10% fall through. With screenHeight 2000, the toggling band runs from
        // y 200 to 1800.
        final double heightFraction = 0.1;
        int rect1 = (int) (screenHeight * heightFraction);
        int rect2 = (int) (screenHeight * (1 - heightFraction));

        // Only ACTION_UP is acted on, so one tap toggles once. Every other event returns false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!(event.getY() < rect1)) {
                if (!(event.getY() > rect2)) {
                    // The top bar's GONE state decides which way to toggle. controlsVisible is
                    // left unchanged, so the timer can hide bars shown here on its next tick.
                    if (topBar.getVisibility() == View.GONE) {
                        topBar.setVisibility(View.VISIBLE);
                        bottomBar.setVisibility(View.VISIBLE);
                        fullscreenButton.setVisibility(View.VISIBLE);
                    } else {
                        topBar.setVisibility(View.GONE);
                        bottomBar.setVisibility(View.GONE);
                        fullscreenButton.setVisibility(View.GONE);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void showControlsAndHideLater() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        fullscreenButton.setVisibility(View.VISIBLE);
        controlsVisible = true;

        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }
        // Runs for one hour, ticking every 8 seconds.
        hideControlsTimer = new CountDownTimer(60 * 60 * 1000, 8 * 1000) {
            @Override
            public void onTick(long l) {
                // A tick that finds controlsVisible set keeps the bars shown and clears the flag.
                // The next tick then hides them unless preparing is set. The play button is not
                // shown again while the loading indicator is visible.
                if (!preparing && !controlsVisible) {
                    topBar.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                    fullscreenButton.setVisibility(View.INVISIBLE);
                } else {
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    if (progressLoading.getVisibility() != View.VISIBLE) {
                        fullscreenButton.setVisibility(View.VISIBLE);
                    }
                    controlsVisible = false;
                }
            }

            @Override
            public void onFinish() {
            }
        };
        hideControlsTimer.start();
    }

    private void exitFullScreen() {
        fullScreen = false;
        applyOrientation();
        switchButton.setImageResource(R.drawable.ic_om_video_fullscreen);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FORCE_NOT_FULLSCREEN replaces the FULLSCREEN flag that was set when the views were
        // bound.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (topBar != null) {
            topBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        if (bottomBar != null) {
            bottomBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        videoParams.width = displayMetrics.widthPixels;
        // In small mode the video is full width with a fixed 200 dp height converted by density,
        // for example 600 px at density 3.
        videoParams.height = (int) (200 * displayMetrics.density);
        Logger.info(TAG, "VideoPlayerActivity.smallScreen() p " + displayMetrics.widthPixels + "/ " + displayMetrics.heightPixels);
        videoView.setLayoutParams(videoParams);
        // Asks the parent to lay out again so the new size takes effect.
        videoView.getParent().requestLayout();
    }

    private void enterFullScreen() {
        // Reverses exitFullScreen: the window flags are swapped, the orientation becomes
        // landscape, and the video is stretched to the display with zero margins.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
        applyOrientation();
        switchButton.setImageResource(R.drawable.ic_om_video_smallscreen);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
        videoParams.width = displayMetrics.widthPixels;
        videoParams.height = displayMetrics.heightPixels;
        videoParams.leftMargin = 0;
        videoParams.topMargin = 0;
        videoParams.bottomMargin = 0;
        videoParams.rightMargin = 0;
        Logger.info(TAG, "VideoPlayerActivity.fullScreen() p " + displayMetrics.widthPixels + "/ " + displayMetrics.heightPixels);
        if (topBar != null) {
            topBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        if (bottomBar != null) {
            bottomBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        videoView.setLayoutParams(videoParams);
        videoView.getParent().requestLayout();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void applyOrientation() {
        // Orientation follows fullScreen, so callers must set the flag before calling this.
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void toggleFullScreen() {
        if (!fullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Runs once a second while the video plays. Once playback has stopped it returns without
     * rescheduling, which ends the chain until onToggleScreen starts it again.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (!videoView.isPlaying()) {
                return;
            }
            int duration = videoView.getDuration();
            long pos = videoView.getCurrentPosition();
            currentTimeText.setText(ListUtils.formatTime(pos));
            fullTimeText.setText(durationText);

            int progress = ListUtils.getProgressPercentage(pos, duration);
            seekBar.setProgress(progress);

            handler.postDelayed(this, 1000);
        }
    };

    public void onToggleScreen() {
        // Removing the callback first keeps at most one progressUpdater pending, however often
        // this is called.
        handler.removeCallbacks(progressUpdater);
        if (videoView != null) {
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back first leaves full screen, and only a second press closes the
        // activity.
        if (fullScreen) {
            toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FileTransferHelper.getInstance().removeListener(this);
        if (videoView != null) {
            // Playback is stopped, not paused. The progress runnable and the hide timer are also
            // cancelled, so neither touches the views while the activity is not in front.
            videoView.stopPlayback();
        }
        handler.removeCallbacks(progressUpdater);
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            Logger.debug(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        setActivityForResult(false);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showLoadErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shown for the -38/0 error; confirming finishes the activity.
        builder.setMessage("" + getString(R.string.video_load_fail_support));
        builder.setPositiveButton("Ok", this::onLoadErrorConfirmed);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
    }

    private void onLoadErrorConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void showPlaybackErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shown for every other error; confirming also finishes the activity.
        builder.setMessage("" + getString(R.string.video_load_fail_support2));
        builder.setPositiveButton("Ok", this::onPlaybackErrorConfirmed);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
    }

    private void onPlaybackErrorConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onDownloadSuccess(DownloadedFile df) {
        Logger.debug(TAG, "onDownloadSuccess: fileUri" + df.getFilePath());
        // The downloaded file's path replaces videoPath, and playback is then scheduled, possibly
        // from a background thread.
        this.videoPath = df.getFilePath();
        scheduleVideoPlayback();
    }

    @Override
    public void onDownloadProgress(DownloadedFile df, long downloaded, long total, int progress) {
        // Converts the percentage to degrees for the wheel: 50 gives 180, and 33 gives 118 after
        // integer division.
        int angle = progress * 360 / 100;
        progressWheel.setProgress(angle);
    }

    @Override
    public void onDownloadFailed(DownloadedFile df, int errorCode, String failedMessage) {
    }

}
