/*
 * Plays voicemail audio from message files or URLs through one reused MediaPlayer and keeps the
 * chat rows' play icon, elapsed time and progress in step with playback. A play call resets and
 * synchronously prepares the player, and onPrepared then pauses any running music controller,
 * applies speaker routing, starts playback and schedules mUpdateTimeTask on the Handler. That task
 * re-posts itself every 200 ms while the player plays and draws progress into the row bound to the
 * playing message, either as a seek bar layout or a reveal layout depending on isSeekBar.
 * Completion and stops restore the message's stored duration, clear its playing flag and redraw
 * the list, and can let music resume. The static accessors let other classes in the package read
 * or replace private fields.
 */
package com.tallaren.superapp.helper.voicemail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.ThreadDetailRecyclerViewAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.network.AudioVoicemailManager;
import com.tallaren.superapp.ui.imageview.RevealView;
import com.tallaren.superapp.util.Log;

import java.io.IOException;

public class AudioVoicemailPlayerImpl2 implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Single player shared by every playback; playAudio resets it before each new source, so
     * starting one voicemail always replaces the previous one.
     */
    private MediaPlayer mp = null;
    private boolean needToPause = false;
    private String TAG = AudioVoicemailPlayerImpl2.class.getSimpleName();
    private ReengMessage currentPlayingVoicemail;
    /**
     * Duration in seconds copied from the message when it becomes current; the update task
     * overwrites the message's own duration, so this copy is what stop and reset write back.
     */
    private int voicemailDuration;
    private StopWatch stopWatch;
    private Handler mHandler;
    private ThreadDetailRecyclerViewAdapter chatAdapter;
    private Activity activity;
    private AudioManager audioManager;
    /**
     * Starts true, is overwritten from preferences on each playVoicemail, and is applied to
     * routing in onPrepared.
     */
    private boolean externalSpeakerEnabled = true;
    private SharedPreferences mPref;
    /**
     * Chooses which row layout the update task and private resetUI draw into: seek bar views when
     * true, the reveal progress views when false.
     */
    private boolean isSeekBar;
    /**
     * Row views cached by the update task on each seek-bar tick; they stay null until the first
     * tick has run, which is why resetUI checks them.
     */
    private AppCompatImageView ivPlay;
    private AppCompatTextView tvDuration;
    private SeekBar seekBar;
    private ApplicationController mApplicationController;

    /**
     * Static accessors for package code holding an instance; they only read or assign the field
     * and perform no checks or side effects.
     */
    static ReengMessage getCurrentPlayingVoicemail(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.currentPlayingVoicemail;
    }

    static ThreadDetailRecyclerViewAdapter getChatAdapter(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.chatAdapter;
    }

    static boolean isSeekBarMode(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.isSeekBar;
    }

    static AppCompatImageView getIvPlay(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.ivPlay;
    }

    static Handler getHandler(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.mHandler;
    }

    static Runnable getUpdateTimeTask(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.mUpdateTimeTask;
    }

    static MediaPlayer getMediaPlayer(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.mp;
    }

    static boolean isNeedToPause(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.needToPause;
    }

    static SeekBar getSeekBar(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.seekBar;
    }

    static StopWatch getStopWatch(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.stopWatch;
    }

    static int getVoicemailDuration(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.voicemailDuration;
    }

    static AppCompatTextView getTvDuration(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.tvDuration;
    }

    static void setIvPlay(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2, AppCompatImageView iriPlay) {
        audioVoicemailPlayerImpl2.ivPlay = iriPlay;
    }

    static void setTvDuration(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2, AppCompatTextView itvDuration) {
        audioVoicemailPlayerImpl2.tvDuration = itvDuration;
    }

    static void setSeekBarView(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2, SeekBar iseekBar) {
        audioVoicemailPlayerImpl2.seekBar = iseekBar;
    }

    static String getTag(AudioVoicemailPlayerImpl2 audioVoicemailPlayerImpl2) {
        return audioVoicemailPlayerImpl2.TAG;
    }

    /**
     * Progress loop on the Handler's thread: each run reads position and duration, redraws the
     * matching row, then re-posts itself only if the player is still playing.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if(mp.isPlaying()){
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();
                // Returning here also ends the loop, because the re-post at the bottom is skipped.
                if (currentPlayingVoicemail == null) return;
                View convertView = AudioVoicemailManager.getConvertViewByMessageId(currentPlayingVoicemail.getId());
                // Rows are recycled, so the view is used only if it is still bound to the playing
                // message's id; otherwise this tick draws nothing but the loop continues.
                if (convertView != null && AudioVoicemailManager.getMessageIdByConvertView(convertView) == currentPlayingVoicemail.getId()) {
                    if (isSeekBar) {
                        // update time audio
                        ivPlay = (AppCompatImageView) convertView.findViewById(AppResources.id.iv_play);
                        tvDuration = (AppCompatTextView) convertView.findViewById(AppResources.id.tv_duration);
                        seekBar = (SeekBar) convertView.findViewById(AppResources.id.sb_audio);
                        ivPlay.setImageResource(AppResources.drawable.ic_pause_search_voice);
                        // Elapsed seconds, e.g. 65,400 ms becomes 65 s and is formatted as minutes
                        // and seconds.
                        tvDuration.setText(StopWatch.convertSecondInMMSSForm(false, (int) currentDuration / 1000));
                        // Percentage played, e.g. 15,000 ms of 60,000 ms gives 25.
                        int progress = (int) (currentDuration * 100.0 / totalDuration);
                        seekBar.setProgress(progress);
                        currentPlayingVoicemail.setPlayingProgressPercentage(progress);
                        // Stores the player's real length in seconds on the message; stop and
                        // reset later put back voicemailDuration.
                        currentPlayingVoicemail.setDuration(mp.getDuration() / 1000);
                    } else {
                        // update voicemail time layout
                        TextView duration = (TextView) convertView.findViewById(AppResources.id.voicemail_detail_length);
                        ImageView buttonPlay = (ImageView) convertView.findViewById(AppResources.id.voicemail_detail_button_play);
                        buttonPlay.setImageResource(AppResources.drawable.ic_voicemail_pause);
                        int progress = (int) (currentDuration * 100.0 / totalDuration);
                        RevealView revealView = (RevealView) convertView.findViewById(AppResources.id.image_progress);
                        revealView.setPercentage(progress);
                        Log.i(TAG, "progress: " + progress);
                        currentPlayingVoicemail.setPlayingProgressPercentage(progress);
                        currentPlayingVoicemail.setDuration(mp.getDuration() / 1000);
                        duration.setText(StopWatch.convertSecondInMMSSForm(false, (int) currentDuration / 1000));
                    }
                }
                // Running this thread after 200 milliseconds
                mHandler.postDelayed(this, 200);
            }
        }
    };

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the player should be
     * built on a thread with one, such as the main thread.
     */
    public AudioVoicemailPlayerImpl2(ApplicationController applicationController) {
        mp = new MediaPlayer();
        mp.setOnCompletionListener(this);
        mp.setOnPreparedListener(this);
        mp.setVolume(1, 1);
        mHandler = new Handler();
        mApplicationController = applicationController;
    }

    /**
     * Reset returns the player to idle so a new data source is accepted even after a stop or
     * completion. Failures are only logged; then onPrepared never fires and nothing plays.
     */
    private void playAudio(String path) {
        try {
            mp.reset();
            mp.setDataSource(path);
            mp.prepare();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException", e);
        } catch (IllegalStateException e) {
            Log.e(TAG, "IllegalStateException", e);
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        }
    }

    private void setInputSource(ReengMessage voicemail) {
        currentPlayingVoicemail = voicemail;
        voicemailDuration = voicemail.getDuration();
    }

    private void startStopWatch() {
        stopWatch = new StopWatch();
        stopWatch.start();
        mHandler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                while (mp.isPlaying() && !needToPause) {
                    try {
                        int currentSec = voicemailDuration - (int) stopWatch.getElapsedTimeSecs();
                        if (currentSec >= 0) {
                            currentPlayingVoicemail.setDuration(currentSec);
                            if (mHandler == null) return;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    chatAdapter.notifyDataSetChanged();
                                }
                            });
                            Thread.sleep(1000);
                        } else {
                            break;
                        }
                    } catch (InterruptedException e) {
                        Log.i(TAG, "" + e.toString());
                    }
                }
            }
        }).start();
    }

    /**
     * Safe to call before any stop watch exists.
     */
    private void stopStopWatch() {
        if (stopWatch != null) {
            stopWatch.stop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer play) {
        Log.d(TAG, "Conpletion");
        // Pending ticks are removed first so the update task cannot redraw the row after the reset
        // below.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // After completion the player no longer reports playing, so this call mainly lets music
        // resume.
        stopVoicemail(true);
        try {
            resetUI();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * On Prepared Listener
     */
    @Override
    public void onPrepared(MediaPlayer play) {
        Log.i(TAG, "onPrepared(MediaPlayer play)");
        // If music is playing it is marked for resumption and toggled off, so a later
        // stopVoicemail(true) can bring it back through checkAndResumeMusic.
        if (mApplicationController.getPlayMusicController() != null) {
            if (mApplicationController.getPlayMusicController().isPlaying()) {
                mApplicationController.getPlayMusicController().setStateResumePlaying(true);
                mApplicationController.getPlayMusicController().toggleMusic();
            }
            mApplicationController.getPlayMusicController().setOtherAudioPlaying(true);
        }
        // Uses the preference read in playVoicemail; URL playback keeps whatever value was last
        // set.
        setSpeakerOn(externalSpeakerEnabled);
        play.start();
        if (currentPlayingVoicemail != null) currentPlayingVoicemail.setPlaying(true);
        // Starts the 200 ms progress loop and wires the cached play button for pause and resume.
        updateProgressBar();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Stops any current playback and prepares the URL, leaving the current message, adapter and
     * speaker preference as they were.
     */
    public void playVoiceByUrl(String url, Activity activity) {
        Log.i(TAG, "playVoicemail by url:" + url);
        if (mp.isPlaying()) {
            resetUI();
            stopVoicemail(true);
        }
        this.activity = activity;
        // The AudioManager is fetched once from the first activity and reused afterwards.
        if (audioManager == null)
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        playAudio(url);
    }

    /**
     * Acts as a toggle: tapping the message that is playing stops it and returns without
     * restarting, while tapping another stops the current one and starts the new one.
     */
    public void playVoicemail(ReengMessage voicemail, ThreadDetailRecyclerViewAdapter chatAdapter, Activity activity) {
        Log.i(TAG, "playVoicemail clicked");
        this.chatAdapter = chatAdapter;
        if (mp.isPlaying()) {
            resetUI();
            stopVoicemail(true);
            // needToPause marks the same-message stop; it is cleared again on the next playback
            // start below.
            if (voicemail != null && voicemail.getId() == currentPlayingVoicemail.getId()) {
                needToPause = true;
                return;
            }
        }
        this.activity = activity;
        if (audioManager == null)
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Preferences are opened once from the first activity; the speaker choice is read under
        // key pref_speaker with true as default.
        if (mPref == null) {
            mPref = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        Log.d(TAG, " playVoicemail externalSpeakerEnabled " + externalSpeakerEnabled);
        externalSpeakerEnabled = mPref.getBoolean("pref_speaker", true);
        // needToPause ends up false, so a pause left by a same-message tap does not carry into the
        // new playback.
        needToPause = true;
        setInputSource(voicemail);
        needToPause = false;
        playAudio(currentPlayingVoicemail.getFilePath());
    }

    /**
     * Public variant that also stores the adapter and activity and always refreshes the adapter,
     * whatever isSeekBar is; it does not stop the player.
     */
    public void resetUI(ThreadDetailRecyclerViewAdapter chatAdapter, Activity activity) {
        Log.d(TAG, "resetUI()");
        this.chatAdapter = chatAdapter;
        this.activity = activity;
        stopStopWatch();
        if (currentPlayingVoicemail != null) {
            currentPlayingVoicemail.setPlaying(false);
            currentPlayingVoicemail.setDuration(voicemailDuration);
        }
        if (activity != null)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Posted to the Handler so the adapter refresh runs on the Handler's thread even if this
        // is called elsewhere.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AudioVoicemailPlayerImpl2.this.chatAdapter != null) {
                    AudioVoicemailPlayerImpl2.this.chatAdapter.notifyDataSetChanged();
                    Log.d(TAG, "chatAdapter.notifyDataSetChanged()");
                }
            }
        });
    }

    /**
     * Only records whether music should resume later; it does not pause or play anything itself.
     */
    public void setMusicPlaying(boolean isMusicPlaying) {
        if (mApplicationController.getPlayMusicController() != null) {
            mApplicationController.getPlayMusicController().setStateResumePlaying(isMusicPlaying);
        }
    }

    public void setSeekBar(boolean isSeekBar) {
        this.isSeekBar = isSeekBar;
    }

    /**
     * The flag is stored even without an AudioManager, so it takes effect at the next onPrepared.
     * Off switches to in-call mode with the speakerphone disabled, routing sound away from the
     * loudspeaker.
     */
    public void setSpeakerOn(boolean isOn) {
        externalSpeakerEnabled = isOn;
        if (audioManager == null) return;
        if (isOn) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Only a playing player is stopped and its message restored; the music resume check runs
     * either way when isResumeMusic is true.
     */
    public void stopVoicemail(boolean isResumeMusic) {
        if (mp.isPlaying()) {
            mp.stop();
            if (currentPlayingVoicemail != null) {
                currentPlayingVoicemail.setPlaying(false);
                currentPlayingVoicemail.setDuration(voicemailDuration);
            }
        }
        if (mApplicationController.getPlayMusicController() != null && isResumeMusic)
            mApplicationController.getPlayMusicController().checkAndResumeMusic();
    }


    /**
     * The first tick runs after 200 ms; the listener is attached only if a play button was already
     * cached by an earlier tick.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 200);
        if (ivPlay != null) {
            ivPlay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Pausing removes the pending tick so progress freezes; resuming posts it
                    // again to restart the loop.
                    if (mp.isPlaying()) {
                        mp.pause();
                        ivPlay.setImageResource(AppResources.drawable.ic_play_search_voice);
                        mHandler.removeCallbacks(mUpdateTimeTask);
                    } else {
                        mp.start();
                        ivPlay.setImageResource(AppResources.drawable.ic_pause_search_voice);
                        mHandler.postDelayed(mUpdateTimeTask, 200);
                    }
                }
            });

        }

    }

    /**
     * Stops playback and restores the message duration only; the playing flag, music state and row
     * views are left unchanged.
     */
    public void stopVoicemail(View v, ReengMessage voicemail) {
        if (mp.isPlaying()) {
            mp.stop();
            currentPlayingVoicemail.setDuration(voicemailDuration);
            stopStopWatch();
        }
    }

    /**
     * Clears playing state and keep-screen-on, then redraws either the cached seek bar views
     * directly or the whole list through the adapter.
     */
    private void resetUI() {
        Log.d(TAG, "resetUI()");
        stopStopWatch();
        if (currentPlayingVoicemail != null) {
            currentPlayingVoicemail.setPlaying(false);
            currentPlayingVoicemail.setDuration(voicemailDuration);
        }
        if (activity != null)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSeekBar) {
                    // The cached views exist only once an update tick has run, so before that the
                    // seek bar layout is left untouched.
                    if (seekBar == null || ivPlay == null || tvDuration == null) {
                        return;
                    }
                    seekBar.setProgress(0);
                    ivPlay.setImageResource(AppResources.drawable.ic_play_search_voice);
                    if (currentPlayingVoicemail != null) {
                        // Shows the stored duration, since the message's duration was restored
                        // above before this runnable was posted.
                        tvDuration.setText(StopWatch.convertSecondInMMSSForm(false, currentPlayingVoicemail.getDuration()));
                    }
                } else {
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                        Log.d(TAG, "chatAdapter.notifyDataSetChanged()");
                    }
                }

            }
        });
    }
}
