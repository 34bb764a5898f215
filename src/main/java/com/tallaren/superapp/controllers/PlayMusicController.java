/*
 * Drives one Android MediaPlayer through a queue of MediaModel items. It fetches missing stream
 * links over HTTP, handles audio focus, retries after player errors, runs a one-second progress
 * timer and keeps an ongoing notification with next, play/pause and close buttons. Callers load
 * songs with getPlayingListDetail or setPlayList, which lead to playSong; playSong resets the
 * player and calls prepareAsync, and the callbacks onPrepared, onCompletion and onError then start
 * playback, advance or schedule a retry. Every state change goes through updateStatePlayMusic,
 * which also informs the application's music business object and fans the event out to a static
 * list of OnPlayMusicStateChange listeners. Once mStatePlaying holds PLAYING_CLOSED, playSong does
 * nothing until getPlayingListDetail or setPlayList puts it back to zero.
 */
package com.tallaren.superapp.controllers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.request.target.NotificationTarget;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.app.IMService;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.MusicRequestHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.easyvideoplayer.Util;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Random;

/**
 * The instance registers itself as the listener on its own player in initMedia and passes itself
 * to requestAudioFocus in startMusic. All of these callbacks read and write the same state fields
 * without locking.
 */
public class PlayMusicController implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,AudioManager.OnAudioFocusChangeListener{
    private final static String TAG = "PlayMusicController";
    /**
     * Created lazily by initMedia and set back to null by releaseMusic. Code that runs after a
     * close must either check for null or go through playSong, which calls initMedia again.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The current queue, indexed by mCurrentSongIndex. setPlayList and getPlayingListDetail
     * replace its contents in place, while setDataSong swaps in the caller's own list object.
     */
    private ArrayList<MediaModel> mDataSong = new ArrayList<>();
    private ApplicationController mApplication;
    /**
     * Passed to listeners through onCallLoadDataFail. The paths that set it before
     * UPDATE_LOAD_FAIL all use one generic error string; the other paths reuse whatever it held
     * last.
     */
    private String mMessageError = "";
    private MediaSessionCompat mSession;
    private Handler mHandler;
    /**
     * True while no timer chain is scheduled. startTimerUpdate posts mRunnable only when this is
     * true and then clears it, so repeated calls keep a single one-second chain.
     */
    private boolean isStopTimer = true;// Biến đếm
    private final static long TIMER_UPDATE_STATE = 1000;
    private int currentProgress = 0;
    private int currentMediaPosition;
    private int currentBuffer = 0;
    /**
     * Codes 0 to 7 serve both as values of mStatePlaying and as events for updateStatePlayMusic.
     * Codes from 40 upward are events only and are never stored as a state.
     */
    private final static int UPDATE_STATE_NONE = 0;
    private final static int UPDATE_STATE_GET_DATA = 1;
    private final static int UPDATE_STATE_PREPARING = 3;
    private final static int UPDATE_STATE_PREPARED = 4;
    private final static int UPDATE_STATE_PLAYING = 5;
    private final static int UPDATE_STATE_PAUSED = 6;
    private final static int PLAYING_CLOSED = 7;
    private final static int UPDATE_PROGRESS = 40;
    private final static int UPDATE_BUFFER = 41;
    private final static int UPDATE_STATE_REPEAT = 51;
    private final static int UPDATE_CLOSE_MUSIC = 52;
    private final static int UPDATE_LOAD_FAIL = 54;
    private final static int UPDATE_ACTION_CLICK_PLAY = 55;
    private final static int UPDATE_ACTION_USER = 53;
    private final static int UPDATE_SONG_DATA = 56;

    /**
     * Current player state: one of the UPDATE_STATE_* codes or PLAYING_CLOSED, with zero meaning
     * nothing loaded. isPlaying and isPaused compare against this field instead of asking
     * MediaPlayer, so it must follow every start, pause and stop.
     */
    private int mStatePlaying = 0;
    /**
     * Repeat mode. The value 1 makes onCompletion replay the current song; any other value lets
     * playback move on.
     */
    private int mStateRepeat = 0;
    /**
     * Shuffle mode. The value 1 makes onCompletion, playNextMusic and playForwardMusic pick a
     * random, different index through getRandom.
     */
    private int mStateShuffle = 0;
    /**
     * When set, the next onPrepared leaves the new song paused instead of starting it. onPrepared
     * clears it after use, and a notification play click clears it through
     * UPDATE_ACTION_CLICK_PLAY.
     */
    private boolean statePauseChangeSong = false;
    /**
     * Set by onPrepared when a song became ready while other audio was playing.
     * checkAndResumeMusic consumes it to start that held song.
     */
    private boolean stateResumePlaying = false;
    /**
     * Set from outside through setOtherAudioPlaying and cleared by checkAndResumeMusic. While
     * true, onPrepared pauses a freshly prepared song instead of starting it.
     */
    private boolean otherAudioPlaying = false;
    private boolean isPlayFromFeed = false;
    /**
     * Static, so listeners are shared by every controller instance and stay registered until
     * removed. addPlayMusicStateChange keeps the list free of duplicates.
     */
    private static ArrayList<OnPlayMusicStateChange> mPlayMusicStateChanges = new ArrayList<>();
    private int mCurrentSongIndex = 0;
    private int mLoadDetailErrorCount = 0; // số lần getAlbum/getSong bị lỗi
    /**
     * Tells user skips apart from player failures. Next and previous add 2, onPrepared sets it to
     * 0, each onError subtracts 1, and onError asks for a retry only while it is zero or below.
     * Example: two quick next clicks give 4, so a following error leaves it at 3 and playback
     * moves on instead of replaying the song.
     */
    private int clickNext = 0;
    /**
     * Counts replays of the same song after player errors. onCompletion raises it after each
     * scheduled retry, and onError reports failure once it reaches 5. Manual next and previous
     * reset it.
     */
    private int mMediaErrorCount = 0; // số lần mediaPlayer bị lỗi
    /**
     * Counts exceptions thrown while setting up songs in playSong. At 5, playSong stops trying
     * further songs and reports a load failure.
     */
    private int mPlaySongErrorCount = 0;// số lần playmusic bị lỗi
    private AudioManager mAudioManager;
    /**
     * True when playback was paused by a transient focus loss during play. Only then does
     * regaining focus restart the music.
     */
    private boolean mIsHuman = false;
    private String mCurrentPlaylistName;
    /**
     * Set by onError so that the completion callback that follows replays the current song after a
     * delay instead of advancing.
     */
    private boolean isRetryWhenError = false;
    private boolean isRunningKeengPlayerActivity;// keengplayer is running

    /**
     * Counts consecutive IO errors answered by fetching a fresh link with forceGetSongDetail.
     * After 5 it resets to 0 and the error is reported instead.
     */
    private int countErrorIo = 0;
    /**
     * The model whose link forceGetSongDetail is refreshing; the response writes the new URL into
     * this same object.
     */
    private MediaModel forceSongDetail;
    private boolean isPrepared = false;

    /**
     * True from the start of each song until the player first reports MEDIA_INFO_BUFFERING_END.
     */
    private boolean isBufferFirst = true;//buffer lan dau tien;
    /**
     * Wall-clock time at which playSong began preparing. logKQIBuffer uses it to measure how long
     * preparation took.
     */
    private long timeBufferStart = 0;

    /**
     * Device description placed first in every error report. Report fields are joined by '|' as
     * manufacturer-brand-model, connection type, media URL and reason.
     */
    String USER_AGENT = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;

    /**
     * The Handler is bound to the calling thread's looper. The progress timer and the delayed
     * retry in onCompletion are posted to it.
     */
    public PlayMusicController(ApplicationController mApplication) {
        this.mApplication = mApplication;
        mHandler = new Handler();// khoi tao bo dem
        mAudioManager = (AudioManager) mApplication.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Adds a listener only once, so each registered object receives every event exactly one time.
     */
    public static void addPlayMusicStateChange(OnPlayMusicStateChange playMusicStateChange) {
        if (!mPlayMusicStateChanges.contains(playMusicStateChange)) {
            mPlayMusicStateChanges.add(playMusicStateChange);
        }
    }

    public static void removePlayMusicStateChange(OnPlayMusicStateChange playMusicStateChange) {
        if (mPlayMusicStateChanges.contains(playMusicStateChange)) {
            mPlayMusicStateChanges.remove(playMusicStateChange);
        }
    }

    /**
     * Handles Intents passed on by the service. Notification button Intents carry the shared
     * action string plus an int extra that selects the command. Any other Intent, or null, only
     * restarts the progress timer and drops the notification when nothing is queued.
     */
    public void actionNotification(Intent intent) {
        if (intent != null && "com.viettel.LordeNix.keeng".equals(intent.getAction())) {
            Log.d(TAG, "actionNotification ");
            // A missing extra reads as -10, which matches no case and is ignored.
            int action = intent.getIntExtra("com.viettel.LordeNix.action", -10);
            switch (action) {
                // Actions 4 and 5 both close playback; 4 is the value sent by the close button.
                case 4:
                case 5:
                    updateStatePlayMusic(UPDATE_CLOSE_MUSIC);
                    closeMusic();
                    break;
                // Action 3 steps to the previous song; no button built in createNotification sends
                // it.
                case 3:
                    playForwardMusic();
                    break;
                // Action 2 comes from the play/pause button. The click event afterwards clears
                // statePauseChangeSong, so the next prepared song starts normally.
                case 2:
                    toggleMusic();
                    updateStatePlayMusic(UPDATE_ACTION_CLICK_PLAY);
                    break;
                // Action 1 is the value sent by the button bound to R.id.play_next.
                case 1:
                    playNextMusic();
                    break;
                default:
                    break;
            }

        } else {// fist open activity from notification
            // Harmless when the timer already runs, because startTimerUpdate keeps a single chain.
            startTimerUpdate();
            if (mDataSong == null || mDataSong.isEmpty()) {
                closeNotifyMusicAndClearDataSong();
            }
        }
    }

    /**
     * Linear scan comparing ids with equals, so a different object with the same id counts as
     * contained. An empty queue gives false.
     */
    public boolean checkContainMediaModel(MediaModel mediaModel) {
        boolean result = false;
        for (MediaModel model : mDataSong) {
            if (model.getId().equals(mediaModel.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Must run before the pause, because afterwards isPlaying is false and the focus-loss mark
     * would not be set.
     */
    private void checkSetIsHuman() {
        if (isPlaying()) {
            mIsHuman = true;
        }
    }

    /**
     * Called when other audio ends. It clears the flag and, if onPrepared held a song back for
     * that reason and it is still paused, starts it through toggleMusic.
     */
    public void checkAndResumeMusic(){
        otherAudioPlaying = false;
        if (stateResumePlaying) {
            stateResumePlaying = false;
            if (isPaused()) {
                Log.d(TAG, "resume music");
                toggleMusic();
            }
        }
    }

    /**
     * Full teardown. It first drops pending link requests so a late response cannot restart a
     * song, then stops the timer, stops and releases the player and session, and marks the state
     * closed.
     */
    public void closeMusic() {
        Log.i(TAG, "closeMusic ");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_ALBUM");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_SONG");
        stopTimerUpdate();
        stopMusic();
        releaseMusic();
        // PLAYING_CLOSED blocks playSong, makes onPrepared stop the player and makes onCompletion
        // return early. It lasts until getPlayingListDetail or setPlayList resets the state to
        // zero.
        mStatePlaying = PLAYING_CLOSED;
        if (mApplication.isReady()) {
            mApplication.cancelNotification(2147483646);
        }
        // This event also calls the music business object's closeMusic, and the listener loop
        // zeroes the progress fields.
        updateStatePlayMusic(UPDATE_CLOSE_MUSIC);
        clearMusicNotification();
    }

    /**
     * Same teardown as closeMusic, but it also empties the queue and ends with a NONE event
     * instead of a close event, so the music business object's closeMusic is not called.
     */
    public void closeNotifyMusicAndClearDataSong() {
        Log.d(TAG, "closeNotifyMusicAndClearDataSong");
        // With songs queued the state ends as NONE, so a later playSong is still allowed; with an
        // empty queue it ends as PLAYING_CLOSED.
        if (mDataSong != null && !mDataSong.isEmpty()) {
            mDataSong.clear();
            mStatePlaying = UPDATE_STATE_NONE;
        } else {
            mStatePlaying = PLAYING_CLOSED;
        }
        stopTimerUpdate();
        stopMusic();
        releaseMusic();
        if (mApplication.isReady()) {
            mApplication.cancelNotification(2147483646);
        }
        updateStatePlayMusic(UPDATE_STATE_NONE);
        clearMusicNotification();
    }

    /**
     * Refetches the stream link for one model; onError calls this after an IO error. On success
     * the fresh URL is stored into that model and playback restarts through playSong. Models of
     * type 2 and models with song type 1 are refused at once with a load failure and an error
     * report, and no request is sent.
     */
    public void forceGetSongDetail(final MediaModel object) {
        if (object.getType() == 2) {
            mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
            updateStatePlayMusic(UPDATE_LOAD_FAIL);
            String reportCases = USER_AGENT + "|"
                    + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                    + object.getMedia_url()
                    + "|" + "MediaModel.TYPE_ALBUM";
            ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                    reportCases);
            return;
        } else if (object.getSongType() == 1) {
            Log.i(TAG, "song upload -> link not found");
            mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
            updateStatePlayMusic(UPDATE_LOAD_FAIL);
            String reportCases = USER_AGENT + "|"
                    + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                    + object.getMedia_url()
                    + "|" + "MediaModel.SONG_TYPE_UPLOAD";
            ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                    reportCases);
            return;
        }

        forceSongDetail = object;
        // Cancelling both tags first leaves only this request in flight, so an older album or song
        // response cannot replace the queue afterwards.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_ALBUM");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_SONG");
        updateStatePlayMusic(UPDATE_STATE_GET_DATA);
        MusicRequestHelper.getInstance(mApplication).getMediaDetail(object.getIdInt(), object.getIdentify(), new MusicRequestHelper.GetSongListener() {
            @Override
            public void onError(String error) {
                mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
                logErrorPlayMusic(error);
                updateStatePlayMusic(UPDATE_LOAD_FAIL); //play fail

                String reportCases = USER_AGENT + "|"
                        + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                        + object.getMedia_url()
                        + "|" + "forceGetSongDetail fail MediaModel.SONG_TYPE_UPLOAD";
                ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                        reportCases);
            }

            @Override
            public void onResponse(MediaModel object1) {
                // A response that fails isValid is treated like a network error, and the model
                // keeps its old link.
                if (!object1.isValid()) {
                    mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
                    updateStatePlayMusic(UPDATE_LOAD_FAIL); //play fail

                    String reportCases = USER_AGENT + "|"
                            + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                            + object.getMedia_url()
                            + "|" + "!object.isValid";
                    ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                            reportCases);
                } else {
                    // forceSongDetail is the model that onError took from the queue via
                    // getCurrentSong, so this updates the queue entry itself.
                    forceSongDetail.setMedia_url(object1.getMedia_url());
                    Log.d(TAG, " forceGetPlayingListDetail() ");
                    playSong(0);
                }
            }
        }, "GET_SONG");
    }


    public int getCurrentBuffer() {
        return currentBuffer;
    }

    public int getCurrentMediaPosition() {
        return currentMediaPosition;
    }

    /**
     * lấy tên playlist hiện tại.
     */
    public String getCurrentPlayListName() {
        return TextUtils.isEmpty(mCurrentPlaylistName) ? mApplication.getString(R.string.now_playing) : mCurrentPlaylistName;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public MediaModel getCurrentSong() {
        return mDataSong != null && mCurrentSongIndex < mDataSong.size() ?
                mDataSong.get(mCurrentSongIndex) : null;
    }

    public int getCurrentSongIndex() {
        return mCurrentSongIndex;
    }

    public ArrayList<MediaModel> getDataSong() {
        return mDataSong;
    }

    public String getDurationString() {
        if (mMediaPlayer == null) {
            return "--:--";
        }
        return Util.getDurationString(mMediaPlayer.getDuration(), false);
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * get thong tin bai hat : download link
     */
    public void getPlayingListDetail(final MediaModel object) {
        // Resets all error counters and sets the state to zero (NONE), which also lifts an earlier
        // PLAYING_CLOSED, then cancels older requests. A model that already has a link is played
        // alone. Otherwise its detail is fetched, and the response replaces the queue with that
        // single song for type 1 or with the returned song list for other types.
        mMediaErrorCount = 0;
        mLoadDetailErrorCount = 0;// so lan lay nhac bi loi
        mPlaySongErrorCount = 0;
        mStatePlaying = 0;
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_ALBUM");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_SONG");
        updateStatePlayMusic(UPDATE_STATE_GET_DATA);
        if (!TextUtils.isEmpty(object.getMedia_url())) {
            Log.i(TAG, "link found");
            mDataSong.clear();
            mDataSong.add(object);
            playSong(0);
        } else if (object.getSongType() == 1) {
            Log.i(TAG, "song upload -> link not found");
            mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
            updateStatePlayMusic(UPDATE_LOAD_FAIL);
            String reportCases = USER_AGENT + "|"
                    + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                    + object.getMedia_url()
                    + "|" + "MediaModel.SONG_TYPE_UPLOAD";
            ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                    reportCases);
        } else {
            Log.i(TAG, "link not found");
            // The tag matches the names cancelled elsewhere, so later loads and closeMusic can
            // drop this request.
            String serverPathType = (object.getType() == 1) ? "GET_SONG" : "GET_ALBUM";
            MusicRequestHelper.getInstance(mApplication).getMediaDetail(object.getIdInt(), object.getIdentify(), new MusicRequestHelper.GetSongListener() {
                @Override
                public void onError(String error) {
                    mMessageError = mApplication.getString(R.string.e601_error_but_undefined);
                    updateStatePlayMusic(UPDATE_LOAD_FAIL);
                    String reportCases = USER_AGENT + "|"
                            + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                            + object.getMedia_url()
                            + "|" + "Get detail fail MediaModel.SONG_TYPE_UPLOAD";
                    ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                            reportCases);
                }

                @Override
                public void onResponse(MediaModel object1) {
                    mDataSong.clear();
                    // For non-song types, an empty returned song list leaves the queue empty, and
                    // playSong then returns without playing.
                    if (object.getType() == 1) {
                        mDataSong.add(object1);
                    } else {
                        mDataSong.addAll(object1.getSong_list());
                    }
                    playSong(0);
                }
            }, serverPathType);
        }

    }

    /**
     * get trang thai cua Bai hat : buffering, playing,....
     *
     * @return State Music
     */
    public int getStatePlaying() {
        return mStatePlaying;
    }

    /**
     * e tra ve trang thai hien tai : view all, repeat ca loa.
     */
    public int getStateRepeat() {
        // Returns the raw repeat value; only 1 has a special meaning in this class.
        return mStateRepeat;
    }

    public int getStateShuffle() {
        return mStateShuffle;
    }

    /**
     * init MediaPlayer.
     */
    public void initMedia() {
        // The player is created once, but the prepared, error, completion and info listeners are
        // registered again on every call. setUpMediaSession builds a new session on each call,
        // including the call from onAudioFocusChange when focus returns and no player exists.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnBufferingUpdateListener(this);
        }
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        setUpMediaSession();
    }

    public boolean isBufferFirst() {
        return isBufferFirst;
    }

    public boolean isPaused() {
        return mStatePlaying == UPDATE_STATE_PAUSED;
    }

    public boolean isPlayFromFeed() {
        return isPlayFromFeed;
    }

    public boolean isPlaying() {
        return mStatePlaying == UPDATE_STATE_PLAYING;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Reacts to focus changes after the request in startMusic. A permanent loss pauses without
     * marking, so regaining focus does not restart. A transient loss while playing sets mIsHuman
     * first, so a later gain restarts playback at full volume. A gain with no player only
     * recreates the player.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d(TAG, "onAudioFocusChange haike: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mMediaPlayer != null) {//bo qua
                    if (mIsHuman) {//  neu lan truoc phai dung do audiofocus
                        try {
                            mIsHuman = false;
                            startMusic();
                            mMediaPlayer.setVolume(1.0f, 1.0f);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }
                } else {
                    initMedia();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mMediaPlayer != null && isPlaying()) {
                    pauseAutoMusic();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mMediaPlayer != null && isPlaying()) {
                    checkSetIsHuman();
                    pauseAutoMusic();
                }
                break;
        }
    }

    /**
     * Stores the buffered percentage (0 to 100), which onCompletion uses to detect a partly loaded
     * track, and forwards it to listeners.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.d(TAG, "onBufferingUpdate : percent :> " + percent);
        currentBuffer = percent;
        updateStatePlayMusic(UPDATE_BUFFER);
    }

    /**
     * Decides what follows the end of a track, and also of a failed track, because onError returns
     * false for non-IO errors and MediaPlayer then calls this method. Checks run in order: closed,
     * no active listening session, empty queue or paused, pending retry, then repeat, shuffle or
     * plain advance.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion : mStatePlaying :> " + mStatePlaying);
        if (mStatePlaying == PLAYING_CLOSED) {
            mApplication.getMusicBusiness().resetSessionMusic();
            return;
        } else if (!mApplication.getMusicBusiness().isExistListenMusic()
                && !mApplication.getMusicBusiness().isListenAlbum()) {
            mApplication.getMusicBusiness().resetSessionMusic();
            closeNotifyMusicAndClearDataSong();
            return;
        }
        if (mDataSong.size() == 0 || isPaused()) {
            Log.i(TAG, "dataSong empty || isPaused");
            return;//khong tu dong next bai khi da pause
        }

        // The same index is replayed after 2000 ms and the retry count rises. Once the count
        // reaches 5, the next onError reports failure instead of asking for another retry.
        if (isRetryWhenError) {// neu sai goi ham playnext k biet lan thu may
            isRetryWhenError = false;
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSong(mCurrentSongIndex);
                    mMediaErrorCount++;
                }
            }, 2000);
        } else {
            Log.d(TAG, "onCompletion : mStateRepeat :> " + mStateRepeat);
            if (mStateRepeat == 1) {// lap lai 1 bai
                // In repeat-one mode, a track whose buffer stopped between 1 and 98 percent is
                // stopped and reset rather than restarted. A track at 0 or at least 99 percent is
                // started again, and MediaPlayer plays it from the beginning after completion.
                if (currentBuffer > 0 && currentBuffer < 99) {// truong hop auto load khong lap dc
                    stopAutoMusic();
                    currentBuffer = 0;
                } else {
                    startMusic();
                }
            } else if (mStateShuffle == 1) {
                mCurrentSongIndex = getRandom(mCurrentSongIndex);
                playSong(mCurrentSongIndex);
            } else {// hien thi view all
                // At the last index this passes the queue size, and playSong wraps it to 0, so the
                // list loops.
                playSong(mCurrentSongIndex + 1);
            }
        }
    }

    /**
     * Two paths. For extra -1004, the value of MediaPlayer.MEDIA_ERROR_IO, the link is refetched
     * and true is returned while fewer than 5 such retries have run, so no completion follows.
     * Otherwise false is returned and MediaPlayer calls onCompletion, which replays or advances.
     * Example: with clickNext 0 and mMediaErrorCount 2, the flag is set, clickNext drops to -1,
     * and the song is replayed two seconds later with the count at 3.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.i(TAG, "onError: what: " + what + " extra: " + extra);
        MediaModel object = getCurrentSong();
        if (object != null && extra == -1004) {
            Log.i(TAG, "getPlayingListDetail go go go!!!!! mMediaErrorCount: " + mMediaErrorCount);
            if (countErrorIo < 5) {
                forceGetSongDetail(object);
                countErrorIo++;
                return true;
            } else {
                countErrorIo = 0;
                logErrorPlayMusic(" extra-> " + extra);
                updateStatePlayMusic(UPDATE_LOAD_FAIL);
                String reportCases = USER_AGENT + "|"
                        + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                        + object.getMedia_url()
                        + "|" + extra;
                ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                        reportCases);
            }
        } else {
            Log.d(TAG, " onError mErrorCount: " + mMediaErrorCount + " clickNext: " + clickNext);
            // Retries only when no user skip is pending; the decrement lets each error use up part
            // of the 2 added per skip.
            isRetryWhenError = (clickNext <= 0);
            clickNext--;
            // At 5 retries the flag is cleared so onCompletion advances instead of replaying, and
            // the count starts again from 0.
            if (mMediaErrorCount >= 5) {
                isRetryWhenError = false;
                mMediaErrorCount = 0;
                logErrorPlayMusic(" extra-> " + extra);
                updateStatePlayMusic(UPDATE_LOAD_FAIL);

                String reportCases = USER_AGENT + "|"
                        + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                        + object.getMedia_url()
                        + "|" + extra;
                ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                        reportCases);
            }
        }

        return false;
    }

    /**
     * Only buffering start and end are passed on, as info codes 8 and 9, to every listener; the
     * first buffering end also clears isBufferFirst. Other codes are only logged, and true is
     * returned for every code.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.i(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.i(TAG, "state: MEDIA_INFO_BUFFERING_START extra: " + extra);
                for (OnPlayMusicStateChange listener : mPlayMusicStateChanges) {
                    listener.onChangeStateInfo(8);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                isBufferFirst = false;
                Log.i(TAG, "state: MEDIA_INFO_BUFFERING_END extra: " + extra);
                for (OnPlayMusicStateChange listener : mPlayMusicStateChanges) {
                    listener.onChangeStateInfo(9);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.i(TAG, "MEDIA_INFO_BAD_INTERLEAVING extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.i(TAG, "MEDIA_INFO_METADATA_UPDATE extra: " + extra);
                break;
            case 703: // network bandwidth info
                Log.i(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.i(TAG, "MEDIA_INFO_NOT_SEEKABLE extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                Log.i(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                Log.i(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                Log.i(TAG, "MEDIA_INFO_UNKNOWN extra: " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START extra: " + extra);
                break;
        }
        return true;
    }

    /**
     * Runs when prepareAsync from playSong finishes, and clears the skip counter. If the
     * controller was closed meanwhile, it stops the player. Otherwise it holds the song paused (on
     * a pause request, or while other audio plays, leaving checkAndResumeMusic to start it), or
     * marks it prepared and starts it. Preparation time is logged in every case.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        clickNext = 0;
        Log.d(TAG, "onPrepared--clickNext haike: " + clickNext);
        if (mStatePlaying == PLAYING_CLOSED) {
            mMediaPlayer.stop();
        } else {
            Log.d(TAG, "onPrepared:-> mStatePlaying " + mStatePlaying + "  statePauseChangeSong: " + statePauseChangeSong);
            if (statePauseChangeSong) {
                mStatePlaying = UPDATE_STATE_PAUSED;
                Log.d(TAG, "state: PLAYING_PAUSED");
                statePauseChangeSong = false;
                pauseMusic();
            } else if(otherAudioPlaying){
                mStatePlaying = UPDATE_STATE_PAUSED;
                Log.d(TAG, "state: PLAYING_PAUSED");
                stateResumePlaying = true;
                pauseMusic();
            }
            else {
                // The state must leave PREPARING before startMusic runs, because startMusic does
                // not start the player while the state is PREPARING.
                mStatePlaying = UPDATE_STATE_PREPARED;
                Log.d(TAG, "state: PLAYING_PREPARED");
                startMusic();
            }
        }
        logKQIBuffer();
    }

    /**
     * dugn dephone --> pause bai
     */
    private void pauseAutoMusic() {
        // Pause used for focus loss and toggling. It pauses only while playing, sends a playing
        // event so listeners refresh their icon, and rebuilds the notification so its button shows
        // play.
        Log.d(TAG, "pauseAutoMusic: " + mDataSong.size());
        if (mDataSong.size() == 0)
            return;
        if (isPlaying()) {
            mMediaPlayer.pause();
            mStatePlaying = UPDATE_STATE_PAUSED;
            updateStatePlayMusic(UPDATE_STATE_PLAYING);
        }
        updateNotification();
    }

    private void buildNotification() {
    }

    /**
     * nguoi dung click --> pause bai
     */
    public void pauseMusic() {
        // Pause for a direct user action. Unlike pauseAutoMusic it removes the notification
        // instead of updating it, and it sends the refresh event even when nothing was playing.
        Log.d(TAG, "pauseMusic");
        if (mDataSong.size() == 0)
            return;
        if (isPlaying()) {
            mMediaPlayer.pause();
            mStatePlaying = UPDATE_STATE_PAUSED;
        }
        updateStatePlayMusic(UPDATE_STATE_PLAYING);// update Icon
        if (mApplication.isReady()) {
            mApplication.cancelNotification(2147483646);
        }
    }

    /**
     * Click previous
     */
    public void playForwardMusic() {
        // Steps back one song. It clears the retry count and adds 2 to clickNext, so an error on
        // the new song moves on rather than retrying. Shuffle picks a random other index. Index 0
        // wraps to the last song (index 0 of a 5-song queue gives 4); otherwise the index drops by
        // one in either repeat mode.
        if (mDataSong.size() == 0) {
            return;
        }
        clickNext += 2;
        mMediaErrorCount = 0;
        if (mStateShuffle == 1) {
            Log.d(TAG, "playNextMusic-> Random ");
            mCurrentSongIndex = getRandom(mCurrentSongIndex);
            playSong(mCurrentSongIndex);
        } else if (mCurrentSongIndex == 0) {// first
            mCurrentSongIndex = mDataSong.size() - 1;
            Log.d(TAG, " playForwardMusic-> firstIndex");
            playSong(mCurrentSongIndex);
        } else { // index
            if (mStateRepeat == 1) {// lặp lại một bài
                Log.d(TAG, "playNextMusic-> lap lai 1 bai hat ");
                playSong(mCurrentSongIndex - 1);
            } else {// hien thi tat ca bai hat
                Log.d(TAG, " playForwardMusic-> index-1");
                playSong(mCurrentSongIndex - 1);
            }
        }
    }

    /**
     * Click next
     */
    public void playNextMusic() {
        // Steps forward one song with the same counter handling as playForwardMusic. The last
        // index wraps to 0, and repeat-one mode still advances here.
        if (mDataSong.size() == 0)
            return;
        clickNext += 2;
        Log.d(TAG, "playNextMusic  clickNext-> " + clickNext);
        mMediaErrorCount = 0;
        if (mStateShuffle == 1) {
            Log.d(TAG, "playNextMusic-> Random ");
            mCurrentSongIndex = getRandom(mCurrentSongIndex);
            playSong(mCurrentSongIndex);
        } else if (mCurrentSongIndex == mDataSong.size() - 1) {// last
            Log.d(TAG, "playNextMusic-> lastIndex");
            mCurrentSongIndex = 0;
            playSong(mCurrentSongIndex);
        } else {// index
            if (mStateRepeat == 1) {// lặp lại một bài
                Log.d(TAG, "playNextMusic-> lap lai 1 bai hat ");
                playSong(mCurrentSongIndex + 1);
            } else {// hiển thị tất cả bài hát
                Log.d(TAG, "playNextMusic-> index+1)");
                playSong(mCurrentSongIndex + 1);
            }
        }
    }

    /**
     * Loads queue entry index and starts asynchronous preparation, after which onPrepared takes
     * over. It stops the video service and cancels pending link requests first, and refuses to run
     * when closed or when the queue is empty. Any setup exception leads to an attempt on the
     * following index, and after 5 such exceptions it reports a load failure and stops.
     */
    public void playSong(int index) {
        VideoService.stop(mApplication);
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_ALBUM");
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("GET_SONG");
        Log.i(TAG, "playSong");
        try {
            if (mStatePlaying == PLAYING_CLOSED) {
                Log.i(TAG, "mStatePlaying CLOSED");
                return;
            }
            if (mDataSong == null || mDataSong.size() == 0) {
                return;
            }
            if (mMediaPlayer == null)
                initMedia();

            // The counter is reset only here and in getPlayingListDetail, so failures spread over
            // separate calls add up toward this limit.
            if (mPlaySongErrorCount >= 5) {
                Log.i(TAG, "playSong  error > mExceptionCount: " + mPlaySongErrorCount);
                mPlaySongErrorCount = 0;
                updateStatePlayMusic(UPDATE_LOAD_FAIL);
                MediaModel tempModel = mDataSong.get(mCurrentSongIndex);
                if (tempModel != null) {
                    String reportCases = USER_AGENT + "|"
                            + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                            + tempModel.getMedia_url()
                            + "|" + "MUSIC_RETRY_MAX_COUNT";
                    ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                            reportCases);
                }
                return;
            }
            startTimerUpdate();
            Log.i(TAG, "playSong : startCountdownUpdate");
            // truong hop play bi loi thi index=0
            if (index >= mDataSong.size()) {
                index = 0;
            }
            // The new song's flags are reset before reset() so that isPrepared stays false until
            // onPrepared, and timeBufferStart marks the start for logKQIBuffer.
            isPrepared = false;
            isBufferFirst = true;
            timeBufferStart = System.currentTimeMillis();

            // dung nhac cu khi chay nhac moi
            mMediaPlayer.reset();
            // The index becomes current before the link check, so an entry with an empty link
            // becomes current and the method returns with the player reset but not preparing.
            mCurrentSongIndex = index;
            String media_url = mDataSong.get(index).getMedia_url();//link tu local
            if (TextUtils.isEmpty(media_url))
                return;
            Log.i(TAG, "media_url: " + media_url);
            media_url = getParamMsisdn(media_url);
            Log.i(TAG, "media_url after add param msisdn: " + media_url);
            currentBuffer = 0;
            mMediaPlayer.setDataSource(media_url);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The state becomes PREPARING before prepareAsync, so a startMusic call in between
            // leaves the unprepared player alone.
            mStatePlaying = UPDATE_STATE_PREPARING;
            updateStatePlayMusic(UPDATE_STATE_REPEAT );
            updateStatePlayMusic(UPDATE_STATE_PREPARING);
            mMediaPlayer.prepareAsync();
            /**
             * update list nhac dang choi. -> view, bai khac no se lay
             * th nay lay trong list tai day
             */
            updateStatePlayMusic(UPDATE_SONG_DATA);
            updateNotification();
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
            // Any exception, for example from setDataSource, counts toward the limit and moves on
            // to index + 1 unless paused; an index past the end wraps to 0 on that call.
            mPlaySongErrorCount += 1;
            Log.d(TAG, " playNextWhenError mExceptionCount: " + mPlaySongErrorCount);
            if (!isPaused()) {
                playSong(index + 1);
            }
        }
    }

    public void setCurrentSongIndex(int currentSongIndex) {
        // Only moves the index; nothing plays until playSong or onCompletion uses it.
        this.mCurrentSongIndex = currentSongIndex;
    }

    public void setDataSong(ArrayList<MediaModel> mediaList) {
        // Stores the caller's list object itself, so both sides see later changes, including
        // clears made by this controller.
        mDataSong = mediaList;
    }

    public void setIsHuman(boolean mIsHuman) {
        this.mIsHuman = mIsHuman;
    }

    public void setIsPlayFromFeed(boolean playFromFeed) {
        isPlayFromFeed = playFromFeed;
    }

    public void setOtherAudioPlaying(boolean otherAudioPlaying){
        this.otherAudioPlaying = otherAudioPlaying;
    }

    public void setPlayList(ArrayList<MediaModel> mediaList, int index) {
        // Copies the given songs into the existing queue, then resets the retry count and sets the
        // state to zero, which lifts PLAYING_CLOSED. An index past the end starts at 0.
        mDataSong.clear();
        mDataSong.addAll(mediaList);
        mMediaErrorCount = 0;
        mStatePlaying = 0;
        playSong(index);
    }

    public void setPlayListName(String mCurrentPlaylistName) {
        this.mCurrentPlaylistName = mCurrentPlaylistName;
    }

    public void setRunningKeengPlayerActivity(boolean runningKeengPlayerActivity) {
        isRunningKeengPlayerActivity = runningKeengPlayerActivity;
    }

    public void setStatePauseChangeSong(boolean statePauseChangeSong) {
        this.statePauseChangeSong = statePauseChangeSong;
    }

    public void setStateRepeat(int stateRepeat) {
        this.mStateRepeat = stateRepeat;
    }

    public void setStateResumePlaying(boolean stateResumePlaying) {
        this.stateResumePlaying = stateResumePlaying;
    }

    public void setStateShuffle(int stateShuffle) {
        this.mStateShuffle = stateShuffle;
    }


    /**
     * start nhac
     */
    public void startMusic() {
        // Requests audio focus on every call, then starts the player unless it is still preparing;
        // the notification is refreshed either way. Any exception, such as a null player or one in
        // the wrong state, is reported as a load failure.
        Log.d(TAG, "startMusic() ");
        if (mDataSong.size() == 0)
            return;
        try {
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (mStatePlaying != UPDATE_STATE_PREPARING && mStatePlaying != 2) {
                mMediaPlayer.start();
                mStatePlaying = UPDATE_STATE_PLAYING;// dang choi
                updateStatePlayMusic(UPDATE_STATE_PLAYING);
            }
            updateNotification();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            logErrorPlayMusic(e.getMessage());
            updateStatePlayMusic(UPDATE_LOAD_FAIL);
            String reportCases = USER_AGENT + "|"
                    + NetworkHelper.getTextTypeConnectionForLog(mApplication) + "|"
                    + null
                    + "|" + "startMusic exeption: " + e.getMessage();
            ReportHelper.reportError(mApplication, "TOGHETHER_MUSIC",
                    reportCases);
        }
    }

    /**
     * tự động next bài.
     */
    public void stopAutoMusic() {
        // Used in repeat-one mode when a track ended only partly buffered. It stops the timer and,
        // if still playing, stops and resets the player and marks it paused. The NONE event that
        // follows overwrites that state with NONE when listeners are registered.
        stopTimerUpdate();
        Log.i(TAG, "stopAutoMusic ");
        if (mDataSong.size() == 0)
            return;
        if (isPlaying()) {
            stopMusic();

            mMediaPlayer.reset();
            mStatePlaying = UPDATE_STATE_PAUSED;// buffer no choi
        }
        updateStatePlayMusic(UPDATE_STATE_NONE);
    }

    /**
     * Kiểm tra xem có bài nhạc nào đang chơi không
     */
    public void toggleMusic() {
        // Chooses by mStatePlaying alone: from any non-playing state, including NONE or PREPARED,
        // it calls startMusic.
        Log.d(TAG, "toggleMusic() ");
        if (mDataSong.size() == 0)
            return;
        startTimerUpdate();// tao bo dem thoi gian
        if (isPlaying()) {
            pauseAutoMusic();// k play next
        } else {
            startMusic();
        }

    }

    private void startTimerUpdate() {
        // Schedules mRunnable one second ahead only when no chain runs; the Runnable then reposts
        // itself while isStopTimer is false.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (!isStopTimer) {
            return;
        }
        isStopTimer = false;
        mHandler.postDelayed(mRunnable, TIMER_UPDATE_STATE);
    }

    private void stopTimerUpdate() {
        // Removing the pending Runnable and marking the chain stopped means a Runnable already
        // running will not repost.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        isStopTimer = true;
    }

    private void stopMusic() {
        Log.i(TAG, "stopMusic ");
        // Calls stop only while MediaPlayer reports playing, so a paused or preparing player is
        // left as it is; the per-song flags are reset either way.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        isPlayFromFeed = false;
        isPrepared = false;
        isBufferFirst = true;
    }

    /**
     * random lấy 1 bai.
     */
    private int getRandom(int lastSongIndex) {
        // Draws until the index differs from lastSongIndex, recursing on a repeat. A queue of 0 or
        // 1 songs returns 0, since no different index exists. Example: with 3 songs and last index
        // 1, only 0 or 2 can come back.
        if (mDataSong.size() == 0 || mDataSong.size() == 1) {
            return 0;
        }
        Random rand = new Random();
        int index = rand.nextInt(mDataSong.size());
        if (index == lastSongIndex) {
            // tranh duplicate
            return getRandom(lastSongIndex);
        }
        return index;
    }

    private void logClick(MediaModel mediaModel) {
        try {
            if (mediaModel.getFromSource() == 1) {
                new WSOnMedia(mApplication).logClickLink(mediaModel.getUrl(), "MC_MUSIC", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "callApiLogView response: " + response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "VolleyError", error);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception logClick exception");
        }
    }

    /**
     * gan msisdn len link music
     */
    private String getParamMsisdn(String url) {
        // Appends the account's JID number, URL-encoded, as an msisdn query parameter. A URL
        // without a query gets '?msisdn=' and one that already has a query gets '&msisdn='. A
        // malformed URL leaves query null, so it also gets '?'.
        StringBuilder builder = new StringBuilder();
        String query = null;
        try {
            URL u = new URL(url);
            query = u.getQuery();
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException", e);
        }
        if (TextUtils.isEmpty(query)) {
            builder.append(url).append("?msisdn=").append(Uri.encode(mApplication.getReengAccountBusiness().getJidNumber()));
        } else {
            builder.append(url).append("&msisdn=").append(Uri.encode(mApplication.getReengAccountBusiness().getJidNumber()));
        }
        return builder.toString();
    }

    /**
     * Logs the time spent buffering the current song.
     */
    private void logKQIBuffer() {
        // Logs the milliseconds from timeBufferStart to now under one of two keys, chosen by the
        // song's source. Example: a song set up at 1000 ms and prepared at 3500 ms logs 2500. Any
        // exception, such as an index outside the queue, is ignored.
        try {
            if (mDataSong.get(mCurrentSongIndex).getFromSource() == 1) {
                LogKQIHelper.getInstance(mApplication).saveLogKQI("MUSIC_GET_SONG_BUFFER", (System.currentTimeMillis() - timeBufferStart) + "", System.currentTimeMillis() + "", Constants.LogKQI.StateKQI.SUCCESS.getValue());
            } else {
                LogKQIHelper.getInstance(mApplication).saveLogKQI("LordeNix_SONG_BUFFER", (System.currentTimeMillis() - timeBufferStart) + "", System.currentTimeMillis() + "", Constants.LogKQI.StateKQI.SUCCESS.getValue());
            }

        } catch (Exception e) {

        }
    }

    private void logErrorPlayMusic(String error) {
    }

    private void releaseMusic() {
        // Dropping the player reference makes the next playSong build a fresh player through
        // initMedia. The session is deactivated and released, but the field keeps the old object
        // until setUpMediaSession replaces it.
        Log.i(TAG, "releaseMusic ");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();// giai phong bo nho
            mMediaPlayer = null;
        }
        if (mSession != null) {
            mSession.setActive(false);
        }
        if (mSession != null) {
            mSession.release();
        }
    }

    private void setUpMediaSession() {
        // Builds a session that claims media buttons and transport controls, then activates it.
        // Creation failures are logged and do not stop initMedia.
        try {
            ComponentName mediaButtonReceiver = new ComponentName(mApplication, MediaButtonReceiver.class);
            mSession = new MediaSessionCompat(mApplication, "Mocha", mediaButtonReceiver, null);
            mSession.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPlay() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onSkipToNext() {
                }

                @Override
                public void onSkipToPrevious() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onSeekTo(long position) {
                }
            });
            mSession.setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            );
            mSession.setActive(true);
        }
        catch (IllegalStateException ex){
            Log.e(TAG,"MediaSessionCompat IllegalStateException Error");
        }
        catch (RuntimeException ex){
            Log.e(TAG,"MediaSessionCompat RuntimeException Error");

        }
    }

    private Runnable mRunnable = new Runnable() {
        // Reposts itself first, so the chain continues even when no song plays. It sends the
        // position and progress percentage only while the state is playing.
        public void run() {
            if (!isStopTimer) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mHandler.postDelayed(this, TIMER_UPDATE_STATE);
            }
            if (mMediaPlayer != null && isPlaying()) {
                currentMediaPosition = mMediaPlayer.getCurrentPosition();
                currentProgress = TimeHelper.getProgressPercentage(currentMediaPosition, mMediaPlayer.getDuration());
                updateStatePlayMusic(UPDATE_PROGRESS);
            }
        }
    };

    /**
     * ham tra ve view khi co su thay doi trang thai.
     */
    private void updateStatePlayMusic(int stateUpdate) {
        // Single dispatch point for every state event: it logs the event, forwards close and
        // load-failure events to the music business object, then calls the matching method on each
        // registered listener. NONE, GET_DATA and PREPARING are stored into mStatePlaying inside
        // the listener loop, so with no listener registered these events leave the state
        // unchanged.
        switch (stateUpdate) {
            case UPDATE_STATE_NONE:
                Log.d(TAG, "state: UPDATE_STATE_NONE");
                break;
            case UPDATE_STATE_GET_DATA:
                Log.d(TAG, "state: UPDATE_STATE_GET_DATA");
                break;
            case UPDATE_STATE_PREPARING:
                Log.d(TAG, "state: UPDATE_STATE_PREPARING");
                break;
            case UPDATE_STATE_PLAYING:
                Log.d(TAG, "state: UPDATE_STATE_PLAYING");
                break;
            case UPDATE_PROGRESS:
            case UPDATE_BUFFER:
                break;
            case UPDATE_LOAD_FAIL:
                Log.d(TAG, "state: UPDATE_LOAD_FAIL");
                break;
            case UPDATE_ACTION_USER:
            case UPDATE_ACTION_CLICK_PLAY:
                break;
            case UPDATE_SONG_DATA:
                Log.d(TAG, "state: UPDATE_SONG_DATA");
                break;
            case UPDATE_STATE_REPEAT:
                Log.d(TAG, "state: UPDATE_STATE_REPEAT");
                break;
            case UPDATE_CLOSE_MUSIC:
                Log.d(TAG, "state: UPDATE_CLOSE_MUSIC");
                break;
        }
        // These side effects run whether or not any listener is registered.
        if (stateUpdate == UPDATE_CLOSE_MUSIC) {
            mApplication.getMusicBusiness().closeMusic();
        } else if (stateUpdate == UPDATE_LOAD_FAIL) {
            mApplication.getMusicBusiness().onMediaPlayerTimeOut();
        } else if (stateUpdate == UPDATE_ACTION_CLICK_PLAY) {
            setStatePauseChangeSong(false);
        }

        if (mPlayMusicStateChanges != null && !mPlayMusicStateChanges.isEmpty()) {
            try {
                // If a listener adds or removes listeners during delivery, the loop can throw
                // ConcurrentModificationException. It is swallowed and ends this event's delivery
                // to the rest of the list.
                for (OnPlayMusicStateChange listener : mPlayMusicStateChanges) {
                    switch (stateUpdate) {
                        case UPDATE_STATE_NONE:
                            mStatePlaying = stateUpdate;
                            listener.onChangeStateNone();
                            break;
                        case UPDATE_STATE_GET_DATA:
                            mStatePlaying = stateUpdate;
                            listener.onChangeStateGetData();
                            break;
                        case UPDATE_CLOSE_MUSIC:
                            listener.onCloseMusic();
                            currentProgress = 0;
                            currentMediaPosition = 0;
                            break;
                        case UPDATE_STATE_PREPARING:
                            mStatePlaying = stateUpdate;
                            listener.onChangeStatePreparing(getCurrentSong());
                            break;
                        case UPDATE_STATE_PLAYING:
                            // The video pause broadcast goes out once per listener for every
                            // playing event, including the icon refreshes from pauseMusic and
                            // pauseAutoMusic.
                            Context context = mApplication;
                            if (context != null) {
                                mApplication.sendBroadcast(new Intent("com.viettel.mocha.ui.tabvideo.service.PAUSE_VIDEO_SERVICE"));
                            }
                            listener.onChangeStatePlaying(getCurrentSong());
                            break;
                        case UPDATE_BUFFER:
                            listener.onUpdateSeekBarBuffering(currentBuffer);
                            break;
                        case UPDATE_PROGRESS:
                            listener.onUpdateSeekBarProgress(currentProgress, currentMediaPosition);
                            break;
                        // Ends the listener's state mirroring at its current values; no state
                        // field is written.
                        case UPDATE_ACTION_USER:
                            listener.onActionFromUser(getCurrentSong());
                            break;
                        case UPDATE_LOAD_FAIL:
                            Log.d(TAG, "onCallLoadDataFail playmusicService");
                            listener.onCallLoadDataFail(mMessageError);
                            break;
                        case UPDATE_SONG_DATA:
                            listener.onUpdateData(getCurrentSong());
                            break;
                        case UPDATE_STATE_REPEAT:
                            listener.onChangeStateRepeat(mStateRepeat);
                            break;
                    }
                }
            } catch (ConcurrentModificationException ex) {

            }
        } else {
            Log.d(TAG, "updateStatePlayMusic no listener mStatePlaying: " + mStatePlaying);
        }
    }

    private void clearMusicNotification() {
        // Cancels the player notification and stops IMService; both close paths call this last.
        Log.i(TAG, "clearMusicNotification");
        if (mApplication.isReady()) {
            mApplication.cancelNotification(2147483646);
        }
        mNotificationPostTime = 0;
        IMService.stop(mApplication);
    }

    private void updateNotification() {
        // Posts or refreshes the notification for the current song under the same fixed id used to
        // cancel it. When the music business object's first check is true, buildNotification runs
        // instead. Afterwards it starts the service if it is not running.
        if (mDataSong.size() == 0) {
            return;
        }
        if (mApplication.getMusicBusiness().isPlayFromKeengMusic()) {
            buildNotification();
        } else {
            Notification notify = createNotification(getCurrentSong());
            if (mApplication.isReady()) {
                mApplication.notifyWrapper(2147483646, notify, 2147483646);
            }
        }
        if (!IMService.isReady()) {
            if (mApplication != null) {
                mApplication.startService();
            }
        }
    }

    private long mNotificationPostTime = 0L;

    private Notification createNotification(MediaModel model) {
        // Builds the custom small and big layouts for one song. Each button sends IMService an
        // Intent with the shared action string, and actionNotification reads its action extra: 1
        // for R.id.play_next, 2 for play/pause and 4 for close.
        String channelId = Utilities.getChannelIdMusicPlayer(mApplication);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mApplication, channelId);
        RemoteViews remoteViewSmall = new RemoteViews(mApplication.getPackageName(), R.layout.notification_keeng_normal);
        RemoteViews remoteViewBig = new RemoteViews(mApplication.getPackageName(), R.layout.notification_keeng);

        String songName = model.getName();
        /// listen button
        ComponentName componentName = new ComponentName(mApplication, IMService.class);
        Intent tempIntent = new Intent(mApplication, IMService.class);
        tempIntent.setAction("com.viettel.LordeNix.keeng");
        tempIntent.putExtra("com.viettel.LordeNix.action", 1);
        tempIntent.setComponent(componentName);
        Intent tempIntent2 = new Intent(mApplication, IMService.class);
        tempIntent2.setAction("com.viettel.LordeNix.keeng");
        tempIntent2.putExtra("com.viettel.LordeNix.action", 2);
        tempIntent2.setComponent(componentName);
        Intent tempIntent3 = new Intent(mApplication, IMService.class);
        tempIntent3.setAction("com.viettel.LordeNix.keeng");
        tempIntent3.putExtra("com.viettel.LordeNix.action", 4);
        tempIntent3.setComponent(componentName);
        // Distinct request codes keep the three PendingIntents apart, because Intents that differ
        // only in extras would otherwise resolve to the same PendingIntent.
        PendingIntent pendingForwardMusic = PendingIntent.getService(mApplication, 1, tempIntent, PendingIntent.FLAG_MUTABLE);
        PendingIntent pendingPlay = PendingIntent.getService(mApplication, 2, tempIntent2, PendingIntent.FLAG_MUTABLE);
        PendingIntent pendingClose = PendingIntent.getService(mApplication, 4, tempIntent3, PendingIntent.FLAG_MUTABLE);
        //remote view
        remoteViewBig.setOnClickPendingIntent(R.id.play_next, pendingForwardMusic);
        remoteViewBig.setOnClickPendingIntent(R.id.play_pause, pendingPlay);
        remoteViewBig.setOnClickPendingIntent(R.id.play_close, pendingClose);
        remoteViewSmall.setOnClickPendingIntent(R.id.play_next, pendingForwardMusic);
        remoteViewSmall.setOnClickPendingIntent(R.id.play_pause, pendingPlay);
        remoteViewSmall.setOnClickPendingIntent(R.id.play_close, pendingClose);

        // A cached cover is shown at once. Otherwise the placeholder is shown and Glide fills in
        // the cover later through the NotificationTarget blocks below.
        Bitmap bitmap = mApplication.getAvatarBusiness().getBitmapFromCache(model.getImage());
        if (bitmap == null) {
            remoteViewBig.setImageViewResource(R.id.cover, R.drawable.ic_keeng);
            remoteViewSmall.setImageViewResource(R.id.cover, R.drawable.ic_keeng);
        } else {
            remoteViewBig.setImageViewBitmap(R.id.cover, bitmap);
            remoteViewSmall.setImageViewBitmap(R.id.cover, bitmap);
        }
        // The icon reflects mStatePlaying at build time, so the notification is rebuilt after each
        // pause and start.
        int imageResource = isPlaying() ? R.drawable.ic_player_notify_pause : R.drawable.ic_player_notify_play;
        remoteViewBig.setImageViewResource(R.id.play_pause, imageResource);
        remoteViewSmall.setImageViewResource(R.id.play_pause, imageResource);

        // The next button shows only for a listening room that plays a playlist, or for an album.
        // When hidden it is INVISIBLE in the big layout, keeping its space, and GONE in the small
        // one.
        if (mApplication.getMusicBusiness().isExistListenerRoom()) {
            if (mApplication.getMusicBusiness().isPlayList()) {
                remoteViewBig.setViewVisibility(R.id.play_next, View.VISIBLE);
                remoteViewSmall.setViewVisibility(R.id.play_next, View.VISIBLE);
            } else {
                remoteViewBig.setViewVisibility(R.id.play_next, View.INVISIBLE);
                remoteViewSmall.setViewVisibility(R.id.play_next, View.GONE);
            }
        } else if (mApplication.getMusicBusiness().isListenAlbum()) {
            remoteViewBig.setViewVisibility(R.id.play_next, View.VISIBLE);
            remoteViewSmall.setViewVisibility(R.id.play_next, View.VISIBLE);
        } else {
            remoteViewBig.setViewVisibility(R.id.play_next, View.INVISIBLE);
            remoteViewSmall.setViewVisibility(R.id.play_next, View.GONE);
        }

        remoteViewBig.setTextViewText(R.id.title, songName);
        remoteViewBig.setTextViewText(R.id.artist, model.getSinger());
        remoteViewSmall.setTextViewText(R.id.title, songName);
        remoteViewSmall.setTextViewText(R.id.artist, model.getSinger());

        Notification pushNotification = mBuilder
                .setContentTitle(songName)
                .setSmallIcon(R.drawable.ic_stat_notify_listen)
                .setCustomContentView(remoteViewSmall)
                .setCustomBigContentView(remoteViewBig)
                .build();

        if (bitmap == null) {
            // Each target loads the image into its own RemoteViews and posts the notification
            // again under the same id, so both layouts get the cover once loading finishes.
            NotificationTarget target = new NotificationTarget(
                    mApplication,
                    R.id.cover,
                    remoteViewBig,
                    pushNotification,
                    2147483646);
            ImageBusiness.setNotification(mApplication, model.getImage(), R.drawable.ic_keeng,
                    target);

            NotificationTarget target2 = new NotificationTarget(
                    mApplication,
                    R.id.cover,
                    remoteViewSmall,
                    pushNotification,
                    2147483646);
            ImageBusiness.setNotification(mApplication, model.getImage(), R.drawable.ic_keeng,
                    target2);
        }

        pushNotification.flags |= 0x00000002;
        pushNotification.tickerText = songName;
        ThreadMessage currentThreadMessage = null;
        Bundle data = null;
        Intent notificationIntent = null;

        // Chooses where a tap leads: a group thread (THREAD_IS_GROUP 1), a room thread (3), a
        // one-to-one chat by number with id -1 (0), or the feed screen with type_fragment 8. If
        // the group or room thread is not found, later choices are not tried and the home screen
        // opens.
        if (mApplication.getMusicBusiness().isExistListenerGroup()) {
            currentThreadMessage = mApplication.getMessageBusiness().findGroupThreadByServerId(mApplication.getMusicBusiness().getCurrentGroupId());
            if (currentThreadMessage != null) {// find group
                data = new Bundle();
                data.putInt("id", currentThreadMessage.getId());
                data.putInt("THREAD_IS_GROUP", 1);
            }
        } else if (mApplication.getMusicBusiness().isExistListenerRoom()) {
            currentThreadMessage = mApplication.getMessageBusiness().findRoomThreadByRoomId(mApplication.getMusicBusiness().getCurrentRoomId());
            if (currentThreadMessage != null) {
                data = new Bundle();
                data.putInt("id", currentThreadMessage.getId());
                data.putInt("THREAD_IS_GROUP", 3);
            }
        } else if (!TextUtils.isEmpty(mApplication.getMusicBusiness().getCurrentNumberFriend())) {// chi 1-1
            String numberNewUser = mApplication.getMusicBusiness().getCurrentNumberFriend();
            data = new Bundle();
            data.putInt("id", -1);
            data.putString("number_new_user", numberNewUser);
            data.putInt("THREAD_IS_GROUP", 0);
        } else if (isPlayFromFeed()) { //ve trang on media
            data = new Bundle();
            data.putInt("type_fragment", 8);
        }

        if (data != null) {
            // The activity depends on isPlayFromFeed alone, so a feed flag set together with a
            // chat bundle opens OnMediaActivityNew with chat extras.
            if (isPlayFromFeed()) {
                notificationIntent = new Intent(mApplication, OnMediaActivityNew.class);
                notificationIntent.putExtras(data);
            } else {
                notificationIntent = new Intent(mApplication, ChatActivity.class);
                notificationIntent.putExtras(data);
            }
        } else {
            notificationIntent = new Intent(mApplication, HomeActivity.class);
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT makes the reused PendingIntent carry the extras from the latest
        // build.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(mApplication, 2147483646, notificationIntent, flag);
        // display notification
        pushNotification.contentIntent = pendingIntent;
        return pushNotification;
    }

    /**
     * Callbacks fired by updateStatePlayMusic, plus onChangeStateInfo from onInfo with 8 at
     * buffering start and 9 at buffering end.
     */
    public interface OnPlayMusicStateChange {
        void onActionFromUser(MediaModel currentSong);

        void onUpdateData(MediaModel currentSong);

        /**
         * Receives the percentage from TimeHelper and the position in milliseconds, once a second
         * while playing.
         */
        void onUpdateSeekBarProgress(int progressPercentage, int currentTime);

        /**
         * Receives the buffered percentage, 0 to 100, as last reported by the player.
         */
        void onUpdateSeekBarBuffering(int bufferedPercent);

        void onChangeStateGetData();

        void onChangeStatePreparing(MediaModel key);

        void onChangeStatePlaying(MediaModel key);

        void onChangeStateRepeat(int stateRepeat);

        void onChangeStateNone();

        void onCloseMusic();

        void onChangeStateInfo(int whatInfo);

        /**
         * Receives mMessageError, which may still hold an earlier message on failure paths that do
         * not set it.
         */
        void onCallLoadDataFail(String message);

    }
}
