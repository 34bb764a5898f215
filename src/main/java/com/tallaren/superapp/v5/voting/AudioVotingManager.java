/*
 * Plays one voting entry's audio at a time through a single ExoPlayer and mirrors playback on the
 * current row's holder: play/pause icon, elapsed time and reveal percentage. The constructor
 * builds the player, the HTTP data sources and a state listener that starts progress polling while
 * active and stops and resets the row on end. playVoicemail stores the holder, stops any current
 * playback, then prepares a media source chosen from the URL's content type. A Handler runnable
 * polls the position every 200 ms while playing, and updateProgressBar binds the button that
 * pauses or resumes and starts or cancels that polling.
 */
package com.tallaren.superapp.v5.voting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailMusicHolder;
import com.tallaren.superapp.v5.voting.model.MemberVottingModel;

@SuppressLint("UnsafeOptInUsageError")
public class AudioVotingManager {

    private int voicemailDuration;
    private StopWatch stopWatch;

    /**
     * One player, created in the constructor, is reused for every entry; each new URL replaces the
     * previous media source.
     */
    private ExoPlayer mp = null;
    private boolean needToPause = false;
    private boolean isSeekBar;

    private String TAG = "AudioVotingManager";
    /**
     * Row that receives UI updates; each playVoicemail call replaces it, and posted runnables read
     * it when they run, not when posted.
     */
    private VottingDetailMusicHolder holder;
    /**
     * Reschedules itself only while the player is playing, so pausing, stopping or ending breaks
     * the 200 ms chain without an explicit removal.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mp.isPlaying()) {
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();

                if (holder == null) return;
                holder.getBinding().ivPlayVoice.setImageResource(R.drawable.ic_pause_sieuhai);
                // The cast applies before the division, so 65400 ms becomes 65 seconds, shown in
                // minutes and seconds.
                holder.getBinding().tvDuration.setText(StopWatch.convertSecondInMMSSForm(false, (int) currentDuration / 1000));

                // Percentage of the track played, truncated; for example 30000 ms of 120000 ms
                // gives 25.
                int progress = (int) (currentDuration * 100.0 / totalDuration);
                holder.getBinding().revealProgress.setPercentage(progress);
                Log.i(TAG, "progress: " + progress);

                mHandler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Starts true, then is replaced in the constructor by the stored "pref_speaker" value and
     * later by setSpeakerOn.
     */
    private boolean externalSpeakerEnabled = true;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so every posted UI change
     * runs on that thread.
     */
    private Handler mHandler = new Handler();
    private SharedPreferences mPref;
    private ApplicationController mApplicationController;
    private AudioManager audioManager;


    /**
     * Used for media data and HLS, with the bandwidth meter as transfer listener; the manifest
     * factory below serves only SmoothStreaming and DASH manifests.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultBandwidthMeter defaultBandwidthMeter;
    private DataSource.Factory manifestDataSourceFactory;

    private Activity activity;


    public AudioVotingManager(ApplicationController mApplicationController, Activity activity) {
        this.mApplicationController = mApplicationController;

        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // Minimum and maximum buffer are both 50000 ms, so loading aims to keep about 50 seconds
        // ahead; the thresholds for starting playback stay at library defaults.
        builder.setBufferDurationsMs(
                50000,
                50000,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
        DefaultLoadControl loadControl = builder.build();

        mp = new ExoPlayer.Builder(activity).setLoadControl(loadControl).build();
        mp.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                    case Player.STATE_BUFFERING:
                    // Each of these state changes posts another polling task; extra copies stop on
                    // their own once playback is no longer active.
                    case Player.STATE_READY: {
                        Log.d(TAG, "onPlayerStateChanged: " + playbackState);
                        updateProgressBar();
                        break;
                    }
                    // On end, polling is cancelled, playback is stopped with a request to resume
                    // background music, and the row is reset; a UI exception is logged so it does
                    // not escape the listener.
                    case Player.STATE_ENDED: {
                        Log.d(TAG, "onPlayerStateChanged");
                        mHandler.removeCallbacks(mUpdateTimeTask);
                        stopVoicemail(true);
                        try {
                            resetUI();
                        } catch (Exception ex) {
                            Log.e(TAG, "Exception", ex);
                        }
                        break;
                    }
                }
            }
        });


        defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(activity).build();
        manifestDataSourceFactory = new DefaultDataSourceFactory(mApplicationController,
                Util.getUserAgent(mApplicationController, activity.getString(R.string.app_name)));

        mediaDataSourceFactory = createDataSourceFactory(mApplicationController,
                Util.getUserAgent(mApplicationController, activity.getString(R.string.app_name)),
                defaultBandwidthMeter);
        this.activity = activity;

        if (audioManager == null) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mPref == null) {
            mPref = activity.getSharedPreferences("com.viettel.reeng.app",
                    Context.MODE_PRIVATE);
        }
        // setup speaker controller
        Log.d(TAG, " playVoicemail externalSpeakerEnabled " + externalSpeakerEnabled);
        // The speaker flag is only read here; routing changes only when setSpeakerOn is called.
        externalSpeakerEnabled = mPref.getBoolean("pref_speaker",
                true);
        needToPause = false;
    }

    /**
     * The type is inferred from the URI, for example a path ending in .m3u8 gives HLS, .mpd gives
     * DASH and a plain audio file gives a progressive source; other types throw, which playAudio
     * catches and logs.
     */
    private MediaSource buildMediaSource(String mediaUrl) {
        new StringBuilder().append("Link play live:").append(mediaUrl);
        Uri contentUri = Uri.parse(mediaUrl);
        int type = Util.inferContentType(contentUri);
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUri));
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(contentUri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(contentUri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private static DefaultDataSource.Factory createDataSourceFactory(
            Context context, String userAgent, TransferListener transferListener) {
        // Connects and reads time out after 8000 ms each, and redirects may switch between http
        // and https; wrapping in DefaultDataSource also lets local file and content URIs load.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(transferListener)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true);
        return new DefaultDataSource.Factory(context, factory);
    }

    private void playAudio(String url) {
        try {
            // Both flags reset position and state, so every URL starts from the beginning; on
            // failure the exception is only logged and the row is left as it was.
            mp.prepare(buildMediaSource(url), true, true);
            mp.setPlayWhenReady(true);
        } catch (Exception e) {
            Log.e(TAG, "IOException", e);
        }
    }

    /**
     * Clears the keep-screen-on flag and, through the Handler, restores the play icon and zero
     * progress on whichever holder is current when the task runs.
     */
    private void resetUI() {
        Log.d(TAG, "resetUI()");
        stopStopWatch();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (holder != null) {
                    holder.getBinding().ivPlayVoice.setImageResource(R.drawable.ic_play_music_vote);
                    holder.getBinding().revealProgress.setPercentage(0);
                }
            }
        });
    }

    private void stopStopWatch() {
        if (stopWatch != null) {
            stopWatch.stop();
        }
    }

    /**
     * The holder is set before stopping, so the icon and progress resets posted by stopVoicemail
     * and resetUI apply to the newly passed holder.
     */
    public void playVoicemail(MemberVottingModel voicemail, VottingDetailMusicHolder holder) {
        Log.i(TAG, "playVoicemail clicked");
        this.holder = holder;
        if (mp.isPlaying()) {
            stopVoicemail(true);
            resetUI();
        }
        playAudio(voicemail.getMediaPath());
    }

    /**
     * Forwards the resume state to the application's music controller, doing nothing when there is
     * none.
     */
    public void setMusicPlaying(boolean state) {
        if (mApplicationController.getPlayMusicController() != null) {
            mApplicationController.getPlayMusicController().setStateResumePlaying(state);
        }
    }

    public void setSeekBar(boolean state) {
        this.isSeekBar = state;

    }

    /**
     * True selects normal mode with speakerphone on; false selects in-call mode with speakerphone
     * off. The flag is stored even when no AudioManager is available, and nothing here writes it
     * back to preferences.
     */
    public void setSpeakerOn(boolean enable) {
        this.externalSpeakerEnabled = enable;
        if (audioManager == null) {
            return;
        }
        if (externalSpeakerEnabled) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        }
    }


    /**
     * The player is stopped only if it is playing, but the resume request below runs whenever
     * checkResume is true and a music controller exists.
     */
    public void stopVoicemail(boolean checkResume) {
        if (mp.isPlaying()) {
            mp.stop();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (holder != null) {
                        holder.getBinding().ivPlayVoice.setImageResource(R.drawable.ic_play_music_vote);
                    }
                }
            });
        }

        if (mApplicationController.getPlayMusicController() != null && checkResume) {
            mApplicationController.getPlayMusicController().checkAndResumeMusic();
        }
    }


    /**
     * Schedules progress updates and binds the play/pause button.
     */
    public void updateProgressBar() {
        // Posts one polling task and replaces the button's click listener on each call, so only
        // the latest binding toggles the player.
        mHandler.postDelayed(mUpdateTimeTask, 200);
        if (holder != null) {
            holder.getBinding().ivPlayVoice.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mp.isPlaying()) {
                        // Pausing through playWhenReady keeps the position, unlike stop, so a
                        // later tap resumes where it left off.
                        mp.setPlayWhenReady(false);
                        holder.getBinding().ivPlayVoice.setImageResource(R.drawable.ic_play_music_vote);
                        mHandler.removeCallbacks(mUpdateTimeTask);
                    } else {
                        mp.setPlayWhenReady(true);
                        holder.getBinding().ivPlayVoice.setImageResource(R.drawable.ic_pause_sieuhai);
                        mHandler.postDelayed(mUpdateTimeTask, 200);
                    }
                }
            });

        }
    }
}
