/*
 * Runs music and podcast playback in a foreground Android service that is driven by intents.
 * onStartCommand sends each action string to a handler, which edits the playlist state held in the
 * companion object and drives one ExoPlayer. Results reach clients only as broadcasts: playback
 * state, song change, seek-bar position every second, and sleep-timer ticks. They also reach a
 * custom RemoteViews notification whose buttons send the same action intents back to the service.
 * Songs and podcast episodes each keep their own list and index, and the isPodcast flag picks
 * which pair every handler uses. A CountDownTimer implements the sleep timers that pause playback
 * when they run out.
 */
package com.tallaren.superapp.kakoak.music.utils.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.tallaren.superapp.R
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.StateMusic
import com.tallaren.superapp.v5.utils.ToastUtils

/**
 * Playback state lives in the companion object, not in the instance, so it is shared by every
 * instance of the service. Other code in the module can reach mPlayer and isTimer because they are
 * internal.
 */
class MusicService : Service() {
    /**
     * Channel creation and both notification builders use this id, so they must stay the same
     * value.
     */
    val channelId = "MUSIC_CHANNEL_ID"
    val channelName = "Music Channel"

    /**
     * Makes only the first start command post the placeholder foreground notification.
     * handleClose, handleStop and onTaskRemoved clear it, so the next command posts the
     * placeholder again.
     */
    private var isStarted = false

    /**
     * Cancels any running sleep timer and replaces it. A total of zero or less is ignored and
     * leaves the old timer cancelled. The new timer ticks once a second and broadcasts the
     * milliseconds left. isTimerEnd tells a timer that lasts to the end of the track (true) apart
     * from one set in minutes (false).
     */
    private fun countDownTimerMusic(totalTimeMillis: Long, isTimerEnd: Boolean) {
        if (totalTimeMillis > 0) {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(totalTimeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // isTimer is set on each tick, not when the timer is created. It stays set
                    // until handleStopCountDownOffMusic clears it.
                    isTimer = isTimerEnd
                    val intent = Intent(UPDATE_TIME_OFF_MUSIC)
                    intent.putExtra("INTENT_SERVICE_CURRENT_OFF_TIME", millisUntilFinished)
                    "${"millisUntilFinished: "} $millisUntilFinished"
                    "${"millisUntilFinished: "} $isTimer"
                    sendBroadcast(intent)
                }

                override fun onFinish() {
                    mPlayer?.pause()
                    // This flips the flag instead of setting it to false, so it reads false only
                    // if it was true when the timer ran out.
                    isPlaying = !isPlaying
                    notifyPlaybackStateChanged()
                    updateNotification()
                    // Clears the finished timer and broadcasts -1 so listeners reset their
                    // countdown display.
                    handleStopCountDownOffMusic()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * When a track ends, the listener moves to the next item unless the index is the last one.
     * Example with a list of 3: at index 1 it calls handleNext and plays index 2. At index 2 it
     * falls through and sets StateMusic.isEnd, which makes handlePlayPause restart the current
     * item. With a null list, -1 is compared, so index 0 goes into handleNext. There the bound is
     * 0 and nothing moves.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                if (isPodcast) {
                    if (currentPodcastEpisodeIndex != (podcastEpisodeList?.let { it.size - 1 }
                            ?: -1)) {
                        handleNext()
                        notifyPlaybackStateChanged()
                        return
                    }
                } else {
                    if (currentSongIndex != (songList?.let { it.size - 1 } ?: -1)) {
                        handleNext()
                        notifyPlaybackStateChanged()
                        return
                    }
                }
                isPlaying = false
                StateMusic.play = isPlaying
                StateMusic.isEnd = true
                notifyPlaybackStateChanged()
            }
            // Runs for every state change, so the ended case broadcasts its state twice.
            notifyPlaybackStateChanged()
        }

        // Network failures and bad HTTP status share one media-path message. Every other code
        // shows the generic error text followed by the ExoPlayer error code name.
        override fun onPlayerError(error: PlaybackException) {

            when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    ToastUtils.showToast(
                        baseContext,
                        this@MusicService.getString(R.string.music_error_media_path)
                    )
                }

                else -> {
                    ToastUtils.showToast(
                        baseContext,
                        "${getString(R.string.error)}: ${error.errorCodeName}"
                    )
                }
            }
        }

    }

    /**
     * The channel is created before any notification can be built. The player exists before the
     * listener is attached. The media session sends system transport controls straight to the
     * player, bypassing the flags kept by the intent handlers. Last, the 1-second seek-bar loop
     * starts.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        Common.initialize(this)

        // initialize exoplayer and add listener
        mPlayer = ExoPlayer.Builder(this).build()
        mPlayer?.addListener(playerListener)

        // action for the button of the notification
        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    mPlayer?.play()
                }

                override fun onPause() {
                    mPlayer?.pause()
                }

                // Marks the session inactive, so it stops taking transport controls until it is
                // set active again.
                override fun onStop() {
                    mPlayer?.stop()
                    isActive = false
                }
            })
            isActive = true
        }

        updateSeekBarPeriodically()
    }

    /**
     * Removing every message on the shared main-looper handler ends the seek-bar loop. Setting
     * mPlayer to null afterwards makes later ?. calls on it do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * The placeholder notification goes up before any action is handled, because Android expects a
     * service started in the foreground to call startForeground soon. A null intent matches no
     * branch. The !! uses are reached only when the action, and so the intent, is non-null.
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isStarted) {
            startForeground(NOTIFICATION_ID, createNotificationFirst())
            isStarted = true
        }
        when (intent?.action) {
            ACTION_INIT -> handleInit(intent!!)
            ACTION_PLAY_PAUSE -> handlePlayPause()
            ACTION_PLAY -> handlePlay()
            ACTION_PAUSE -> handlePause()
            ACTION_STOP -> handleStop()
            ACTION_PREVIOUS -> handlePrevious()
            ACTION_NEXT -> handleNext()
            ACTION_SEEK -> handleSeek(intent!!)
            ACTION_SELECT_SONG -> handleSelectSong(intent!!)
            ACTION_REPEAT -> handleRepeat(intent!!)
            ACTION_SHUFFLE -> handleShuffle(intent!!)
            ACTION_GET_PLAYBACK_STATE -> handleGetPlaybackState()
            ACTION_UPDATE_LIST -> handleUpdateList(intent)
            ACTION_CLOSE -> handleClose()
            ACTION_START_COUNT_DOWN_OFF_MUSIC -> handleStartCountDownOffMusic(intent!!)
            ACTION_START_COUNT_DOWN_OFF_MUSIC_END -> handleStartCountDownOffMusicEnd()
        }
        return START_NOT_STICKY
    }

    /**
     * When the app's task is swiped away, the notification is removed (the flag form on API 24+,
     * the boolean form before that), the shared UI state objects are reset, and the service stops
     * itself.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (isStartedForeground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else stopForeground(true)
            isStarted = false
        }
        StateMusic.reset()
        MiniPlayerManager.reset()
        stopSelf()
    }

    /**
     * Starts a sleep timer that ends with the current track. If the track is playing and ready,
     * the time is duration minus (position + 100). Example: 180000 - (60000 + 100) = 119900 ms.
     * Otherwise it waits for the player to reach READY and then uses the full duration.
     */
    private fun handleStartCountDownOffMusicEnd() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying && mPlayer!!.playbackState == Player.STATE_READY) {
                val totalTimeMillis: Long =
                    (mPlayer!!.duration - (mPlayer?.currentPosition!! + 100))
                "${"totalTimeMillis (isPlaying): "} $totalTimeMillis"
                if (totalTimeMillis != C.TIME_UNSET)
                    countDownTimerMusic(totalTimeMillis, true)
            } else {
                mPlayer?.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            val totalTimeMillis: Long = mPlayer!!.duration
                            "${"totalTimeMillis (onPlaybackStateChanged): "} $totalTimeMillis"
                            // C.TIME_UNSET means the duration is not known yet, and in that case
                            // no timer is started.
                            if (totalTimeMillis != C.TIME_UNSET)
                                countDownTimerMusic(totalTimeMillis, true)
                        }
                    }
                })
            }
        }
    }

    /**
     * Both modes read the new list from the same shuffle-list extra. With StateMusic.isShuffle on,
     * the index goes back to 0 so play continues from the head of the shuffled list. Otherwise the
     * client's index is used. The current track keeps playing, and only later next, previous or
     * select calls use the new list.
     */
    private fun handleShuffle(intent: Intent) {
        isPodcast = intent.getBooleanExtra("INTENT_PODCAST", false)

        if (StateMusic.isShuffle) {
            if (isPodcast) {
                currentPodcastEpisodeIndex = 0
                podcastEpisodeList = intent.getParcelableArrayListExtra("INTENT_MUSIC_SHUFFLE_LIST")
            } else {
                currentSongIndex = 0
                songList = intent.getParcelableArrayListExtra("INTENT_MUSIC_SHUFFLE_LIST")
            }
        } else {
            if (isPodcast) {
                currentPodcastEpisodeIndex =
                    intent.getIntExtra("INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX", 0)
                podcastEpisodeList = intent.getParcelableArrayListExtra("INTENT_MUSIC_SHUFFLE_LIST")
            } else {
                currentSongIndex = intent.getIntExtra("INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX", 0)
                songList = intent.getParcelableArrayListExtra("INTENT_MUSIC_SHUFFLE_LIST")
            }
        }
    }

    /**
     * The runnable posts itself again every 1000 ms on the main handler. Only the handler cleanup
     * in onDestroy ends the loop.
     */
    private fun updateSeekBarPeriodically() {
        val updateRunnable = object : Runnable {
            override fun run() {
                updateSeekbar()
                mHandler.postDelayed(this, 1000L)
            }
        }
        mHandler.post(updateRunnable)
    }


    /**
     * The service is started, never bound. Clients talk to it only through command intents and the
     * broadcasts it sends.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    //region handle data from client
    private fun handleInit(intent: Intent) {
        // handlePlay and handlePause do nothing until this flag is set here, so play and pause
        // commands before the first init are ignored.
        isStatePlay = true

        // Both lists are read from every init. Playback starts only when exactly one of them is
        // present.
        songList = intent.getParcelableArrayListExtra("INTENT_MUSIC_SERVICE_SONG_LIST")
        currentSongIndex = intent.getIntExtra("INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX", 0)

        isPodcast = intent.getBooleanExtra("INTENT_PODCAST", false)
        podcastEpisodeList =
            intent.getParcelableArrayListExtra("INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST")
        currentPodcastEpisodeIndex =
            intent.getIntExtra("INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX", 0)

        val currentPodcastIndexTemp = currentPodcastEpisodeIndex

        // playSong picks its list by isPodcast, not by which list is non-null. A song list sent
        // with INTENT_PODCAST true therefore looks up the null podcast list and plays nothing. If
        // both lists or neither are present, nothing plays, but the notification is still built.
        if (songList != null && podcastEpisodeList == null) {
            playSong(currentSongIndex)
        } else if (songList == null && podcastEpisodeList != null) {
            playSong(currentPodcastIndexTemp)
        }

        // Builds the full notification even if nothing played, showing whatever current item and
        // flag are already set.
        createNotification()
    }

    /**
     * Replaces only the podcast list. The episode index is kept, and a missing extra sets the list
     * to null.
     */
    private fun handleUpdateList(intent: Intent?) {
        val episodeList = intent?.getParcelableArrayListExtra<EpisodeModel>(
            "INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST"
        )
        podcastEpisodeList = episodeList
    }

    /**
     * After the last item has ended, this replays the current index rather than resuming.
     * Otherwise it toggles the player based on the service's own isPlaying flag, not on what the
     * player reports.
     */
    private fun handlePlayPause() {
        if (StateMusic.isEnd) {
            if (songList != null && podcastEpisodeList == null) {
                playSong(currentSongIndex)
            } else if (songList == null && podcastEpisodeList != null) {
                playSong(currentPodcastEpisodeIndex)
            }
        } else {
            if (isPlaying()) {
                mPlayer?.pause()
            } else {
                mPlayer?.play()
            }
            isPlaying = !isPlaying
            StateMusic.play = isPlaying
            notifyPlaybackStateChanged()
            updateNotification()
        }
    }

    /**
     * Ignored before handleInit has run. It always sets the flag to true, whatever the player
     * does.
     */
    private fun handlePlay() {
        if (isStatePlay) {
            mPlayer?.play()
            isPlaying = true
            StateMusic.play = isPlaying
            notifyPlaybackStateChanged()
            updateNotification()
        }
    }

    /**
     * Ignored before handleInit has run. handleClose also uses it to pause before leaving the
     * foreground.
     */
    private fun handlePause() {
        "${"handlePause: "} $isStatePlay"
        if (isStatePlay) {
            mPlayer?.pause()
            isPlaying = false
            StateMusic.play = isPlaying
            notifyPlaybackStateChanged()
            updateNotification()
        }
    }

    /**
     * Pauses and removes the foreground notification, but the service keeps running and holds its
     * state. isStartedForeground is not cleared here.
     */
    @SuppressLint("NewApi")
    private fun handleClose() {
        handlePause()
        stopForeground(true)
        isStarted = false
    }

    /**
     * Full teardown in this order: stop the player, reset the shared UI state, clear the podcast
     * playlist held by Common, leave the foreground, cancel the sleep timer, then stop the
     * service. The player itself is released only in onDestroy.
     */
    private fun handleStop() {
        mPlayer?.stop()
        StateMusic.reset()
        MiniPlayerManager.reset()
        Common.clearPodcastEpisodePlaylist()
        if (isStartedForeground) {
            // Any exception from stopForeground is caught and printed so the rest of the teardown
            // still runs.
            try {
                stopForeground(true)
                isStarted = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isStartedForeground = false
        }
        handleStopCountDownOffMusic()
        stopSelf()
    }

    /**
     * The -1 value under INTENT_SERVICE_OFF_TIME tells listeners that no timer is running.
     */
    private fun handleStopCountDownOffMusic() {
        countDownTimer?.cancel()
        countDownTimer = null
        isTimer = false
        val intent = Intent(ACTION_STOP_COUNT_DOWN_OFF_MUSIC)
        intent.putExtra("INTENT_SERVICE_OFF_TIME", -1)
        sendBroadcast(intent)
    }

    /**
     * isSongChanged is set first so that playSong broadcasts SONG_CHANGED. At index 0 nothing
     * plays and the flag stays set until the next playSong call. Any running sleep timer is
     * cancelled even when the index did not move.
     */
    private fun handlePrevious() {
        isSongChanged = true
        if (isPodcast) {
            if (currentPodcastEpisodeIndex > 0) {
                --currentPodcastEpisodeIndex
                playSong(currentPodcastEpisodeIndex)
                notifyPlaybackStateChanged()
            }
        } else {
            if (currentSongIndex > 0) {
                --currentSongIndex
                playSong(currentSongIndex)
                notifyPlaybackStateChanged()
            }
        }
        if (isTimer) {
            handleStopCountDownOffMusic()
        }
    }

    /**
     * The upper bound is size - 1, and a null list gives a bound of 0, so nothing moves. Example
     * with size 5: at index 4, 4 < 4 is false, so playback stays put. A running sleep timer is
     * cancelled either way, as in handlePrevious.
     */
    private fun handleNext() {
        isSongChanged = true
        if (isPodcast) {
            if (currentPodcastEpisodeIndex < (podcastEpisodeList?.let { it.size - 1 } ?: 0)) {
                ++currentPodcastEpisodeIndex
                playSong(currentPodcastEpisodeIndex)
                notifyPlaybackStateChanged()
            }
        } else {
            if (currentSongIndex < (songList?.let { it.size - 1 } ?: 0)) {
                ++currentSongIndex
                playSong(currentSongIndex)
                notifyPlaybackStateChanged()
            }
        }
        if (isTimer) {
            handleStopCountDownOffMusic()

        }
    }


    /**
     * The position is in milliseconds. A missing extra seeks to the start.
     */
    private fun handleSeek(intent: Intent) {
        val position = intent.getLongExtra("INTENT_MUSIC_POSITION", 0)
        mPlayer?.seekTo(position)
    }

    /**
     * The index is stored without a range check. If it is out of range, playSong plays nothing,
     * but later next and previous calls start from the stored value.
     */
    private fun handleSelectSong(intent: Intent) {
        val newPosition =
            intent.getIntExtra("INTENT_MUSIC_SERVICE_CURRENT_SELECT_SONG", 0)
        isSongChanged = true
        if (isPodcast) {
            currentPodcastEpisodeIndex = newPosition
            playSong(currentPodcastEpisodeIndex)
        } else {
            currentSongIndex = newPosition
            playSong(currentSongIndex)
        }
    }

    /**
     * REPEAT_MODE_ONE makes ExoPlayer loop the item, so STATE_ENDED is not reached and the
     * listener does not auto-advance.
     */
    private fun handleRepeat(intent: Intent) {
        val isRepeat = intent.getBooleanExtra("INTENT_MUSIC_REPEAT", false)
        mPlayer?.repeatMode = if (isRepeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /**
     * Reports the player's real isPlaying, while notifyPlaybackStateChanged reports the service's
     * own flag. The two can differ, for example while the player is buffering.
     */
    private fun handleGetPlaybackState() {
        val isPlaying: Boolean = mPlayer?.isPlaying ?: false
        val intent = Intent(PLAYBACK_STATE_CHANGED)
        intent.putExtra("INTENT_MUSIC_IS_PLAYING", isPlaying)
        sendBroadcast(intent)
    }

    /**
     * The extra is in minutes. Example: 15 * 60 * 1000 = 900000 ms. A missing extra or 0 gives 0,
     * which countDownTimerMusic ignores.
     */
    private fun handleStartCountDownOffMusic(intent: Intent) {
        val totalTimeMillis = intent.getLongExtra("INTENT_SERVICE_OFF_TIME", 0) * 60 * 1000
        "${"totalTimeMillis: "} $totalTimeMillis}"
        countDownTimerMusic(totalTimeMillis, false)
    }

    // endregion

    // region display status state of player

    private fun notifyPlaybackStateChanged() {
        // Sends the service's own flag, which follows the commands handled here rather than what
        // the player reports.
        val intent = Intent(PLAYBACK_STATE_CHANGED)
        intent.putExtra("INTENT_MUSIC_IS_PLAYING", isPlaying)
        sendBroadcast(intent)
    }

    /**
     * Both branches use the same extra key. The value is the index into whichever list is active.
     */
    private fun notifySongChanged() {
        if (isPodcast) {
            val intent = Intent(SONG_CHANGED)
            intent.putExtra("INTENT_MUSIC_NEW_SONG_INDEX", currentPodcastEpisodeIndex)
            sendBroadcast(intent)
        } else {
            val intent = Intent(SONG_CHANGED)
            intent.putExtra("INTENT_MUSIC_NEW_SONG_INDEX", currentSongIndex)
            sendBroadcast(intent)
        }
    }

    /**
     * Before an item is prepared, the duration can be C.TIME_UNSET, so receivers must handle
     * values that are not real durations.
     */
    private fun updateSeekbar() {
        val intent = Intent(UPDATE_SEEK_BAR)
        intent.putExtra("INTENT_MUSIC_CURRENT_POSITION", mPlayer?.currentPosition)
        intent.putExtra("INTENT_MUSIC_DURATION", mPlayer?.duration)
        sendBroadcast(intent)
    }

    // endregion

    // region playing music with exoplayer and state

    private fun playSong(index: Int) {
        // Does nothing for a null list or an out-of-range index. Otherwise it replaces the media
        // item, prepares and plays it, and marks the state as not ended. It then refreshes the
        // notification and broadcasts SONG_CHANGED once if a handler asked for it.
        if (isPodcast) {
            if (podcastEpisodeList != null && index >= 0 && index < podcastEpisodeList!!.size) {
                val episode = podcastEpisodeList!![index]
                val mediaItem = MediaItem.fromUri(episode.mediaPath ?: "")
                mPlayer?.setMediaItem(mediaItem)
                mPlayer?.prepare()
                mPlayer?.play()
                isPlaying = true
                StateMusic.play = isPlaying
                StateMusic.isEnd = false
                currentPodcastEpisode = episode
                updateNotification()
                if (isSongChanged) {
                    isSongChanged = false
                    notifySongChanged()
                }
            }
        } else {
            if (songList != null && index >= 0 && index < songList!!.size) {
                val song = songList!![index]
                val mediaItem = MediaItem.fromUri(song.mediaPath ?: "")
                mPlayer?.setMediaItem(mediaItem)
                mPlayer?.prepare()
                mPlayer?.play()
                isPlaying = true
                StateMusic.play = isPlaying
                StateMusic.isEnd = false
                currentSong = song
                updateNotification()
                if (isSongChanged) {
                    isSongChanged = false
                    notifySongChanged()
                }
            }
        }
        "${"SONG: "} $isTimer"
    }
    // endregion

    // Notification update
    internal fun updateNotification() {

        // Without the notification permission the notification is not rebuilt and
        // isStartedForeground is not set here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Tạo kênh thông báo nếu Android phiên bản 8.0 trở lên
            createNotificationChannel()

            val notificationLayout =
                RemoteViews(packageName, R.layout.layout_notification_music_control)

            // The icon follows the service's flag, so the notification matches what the intent
            // handlers last set.
            val playPauseIcon = if (isPlaying()) R.drawable.icon_pause_black else R.drawable.icon_play_black

            notificationLayout.setImageViewResource(R.id.img_play_pause_notify, playPauseIcon)

            //region set action for button of notification
            val activityIntent = Intent(this, PlayerMusicActivityActivity::class.java).apply {
                putExtra("INTENT_PODCAST", isPodcast)
            }
            val pendingIntentMusicPlayerActivity = PendingIntent.getActivity(
                this,
                0,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Play/pause, next and previous all use request code 0. Their intents have different
            // actions, so PendingIntent keeps them apart, and FLAG_UPDATE_CURRENT refreshes each
            // one in place.
            val playPausePendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_PLAY_PAUSE),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notificationLayout.setOnClickPendingIntent(
                R.id.img_play_pause_notify,
                playPausePendingIntent
            )

            val nextPendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_NEXT),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(R.id.img_next_notify, nextPendingIntent)

            val previousPendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_PREVIOUS),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(
                R.id.img_previous_notify,
                previousPendingIntent
            )

            // Close uses its own request code, 123, in addition to its own action.
            val closePendingIntent = PendingIntent.getService(
                this,
                123,
                Intent(this, MusicService::class.java).setAction(ACTION_CLOSE),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(R.id.img_close, closePendingIntent)
            //endregion

            if (isPodcast) {
                currentPodcastEpisode?.let { podcast ->
                    notificationLayout.setTextViewText(R.id.tv_name_song_notify, podcast.episodeName)
                    notificationLayout.setTextViewText(
                        R.id.tv_artists_notify,
                        podcast.creatorName
                    )
                }
            } else {
                currentSong?.let { song ->
                    notificationLayout.setTextViewText(R.id.tv_name_song_notify, song.songName)
                    notificationLayout.setTextViewText(
                        R.id.tv_artists_notify,
                        song.artists?.joinToString(", ") { it.aliasName ?: "" })
                }
            }

            // The text views above must be filled in before building, because the built
            // Notification carries this RemoteViews.
            val builder = NotificationCompat.Builder(this, channelId)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout)
                .setSmallIcon(R.drawable.icon_headset_white)
                .setContentIntent(pendingIntentMusicPlayerActivity)
                .setColor(Color.WHITE)
                .setOnlyAlertOnce(true)
                .build()

            // Update Avatar
            val target = NotificationTarget(
                this,
                R.id.img_music_notify,
                notificationLayout,
                builder,
                NOTIFICATION_ID
            )

            // Glide loads the avatar in the background. NotificationTarget puts the bitmap into
            // img_music_notify and posts the notification again under NOTIFICATION_ID.
            if (isPodcast) {
                Glide.with(this)
                    .asBitmap()
                    .load(currentPodcastEpisode?.avatar)
                    .into(target)
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(currentSong?.avatar)
                    .into(target)
            }

            // Calling startForeground again with the same id replaces the shown notification. The
            // flag set next is what handleStop and onTaskRemoved check before leaving the
            // foreground.
            startForeground(NOTIFICATION_ID, builder)
            isStartedForeground = true
        }
    }

    /**
     * Channels exist only on API 26+. Creating an existing channel again does no harm, which is
     * why the notification builders call this on every update. Low importance keeps the channel
     * silent.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_LOW
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Builds the same notification as updateNotification, with the same layout ids, request codes
     * and avatar loading. A change to one must be made to the other to keep them alike. handleInit
     * calls this one.
     */
    private fun createNotification() {

        // Check notify permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Tạo kênh thông báo nếu Android phiên bản 8.0 trở lên
            createNotificationChannel()

            val notificationLayout =
                RemoteViews(packageName, R.layout.layout_notification_music_control)

            val playPauseIcon = if (isPlaying()) R.drawable.icon_pause_black else R.drawable.icon_play_black

            notificationLayout.setImageViewResource(R.id.img_play_pause_notify, playPauseIcon)

            //region set action for button of notification
            val activityIntent = Intent(this, PlayerMusicActivityActivity::class.java).apply {
                putExtra("INTENT_PODCAST", isPodcast)
            }
            val pendingIntentMusicPlayerActivity = PendingIntent.getActivity(
                this,
                0,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val playPausePendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_PLAY_PAUSE),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(
                R.id.img_play_pause_notify,
                playPausePendingIntent
            )

            val nextPendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_NEXT),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(R.id.img_next_notify, nextPendingIntent)

            val previousPendingIntent = PendingIntent.getService(
                this, 0,
                Intent(this, MusicService::class.java).setAction(ACTION_PREVIOUS),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationLayout.setOnClickPendingIntent(
                R.id.img_previous_notify,
                previousPendingIntent
            )

            val closePendingIntent = PendingIntent.getService(
                this,
                123,
                Intent(this, MusicService::class.java).setAction(ACTION_CLOSE),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notificationLayout.setOnClickPendingIntent(R.id.img_close, closePendingIntent)
            //endregion

            if (isPodcast) {
                currentPodcastEpisode?.let { episode ->
                    notificationLayout.setTextViewText(
                        R.id.tv_name_song_notify,
                        episode.episodeName
                    )
                    notificationLayout.setTextViewText(
                        R.id.tv_artists_notify,
                        episode.creatorName
                    )
                }
            } else {
                currentSong?.let { song ->
                    notificationLayout.setTextViewText(R.id.tv_name_song_notify, song.songName)
                    notificationLayout.setTextViewText(
                        R.id.tv_artists_notify,
                        song.artists?.joinToString(", ") { it.aliasName ?: "" })
                }
            }

            val notification = NotificationCompat.Builder(this, channelId)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout)
                .setSmallIcon(R.drawable.icon_headset_white)
                .setContentIntent(pendingIntentMusicPlayerActivity)
                .setColor(Color.WHITE)
                .setOnlyAlertOnce(true)
                .build()

            // Update Avatar
            val target = NotificationTarget(
                this,
                R.id.img_music_notify,
                notificationLayout, notification,
                NOTIFICATION_ID
            )

            if (isPodcast) {
                Glide.with(this)
                    .asBitmap()
                    .load(currentPodcastEpisode?.avatar)
                    .into(target)
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(currentSong?.avatar)
                    .into(target)
            }

            startForeground(NOTIFICATION_ID, notification)
            isStartedForeground = true
        }
    }

    /**
     * A minimal notification with no custom view and no buttons. It lets the first startForeground
     * succeed before any track data or permission check exists.
     */
    private fun createNotificationFirst(): Notification {

        return NotificationCompat.Builder(this, channelId)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentText("Đang phát nhạc")
            .setSmallIcon(R.drawable.icon_headset_white)
            .setColor(Color.WHITE)
            .setOnlyAlertOnce(true)
            .build()
    }


    /**
     * Every action and broadcast name starts with TAG_ACTION. Because these are compile-time
     * constants, TAG_ACTION can be declared after the names that use it.
     */
    companion object {

        const val UPDATE_TIME_OFF_MUSIC = TAG_ACTION + "UPDATE_TIME_OFF_MUSIC"
        const val UPDATE_SEEK_BAR = TAG_ACTION + "UPDATE_SEEK_BAR"
        const val PLAYBACK_STATE_CHANGED = TAG_ACTION + "PLAYBACK_STATE_CHANGED"
        const val SONG_CHANGED = TAG_ACTION + "SONG_CHANGED"
        const val NO_MORE_SONGS = TAG_ACTION + "NO_MORE_SONGS"

        private const val TAG_ACTION = "com.lumitel.superapp.lordenix.music."

        const val ACTION_INIT = TAG_ACTION + "INIT"
        const val ACTION_PLAY_PAUSE = TAG_ACTION + "PLAY_PAUSE"
        const val ACTION_PLAY = TAG_ACTION + "PLAY"
        const val ACTION_PAUSE = TAG_ACTION + "PAUSE"
        const val ACTION_STOP = TAG_ACTION + "STOP"
        const val ACTION_PREVIOUS = TAG_ACTION + "PREVIOUS"
        const val ACTION_NEXT = TAG_ACTION + "NEXT"
        const val ACTION_SEEK = TAG_ACTION + "SEEK"
        const val ACTION_SELECT_SONG = TAG_ACTION + "SELECT_SONG"
        const val ACTION_REPEAT = TAG_ACTION + "REPEAT"
        const val ACTION_SHUFFLE = TAG_ACTION + "SHUFFLE"
        const val ACTION_GET_PLAYBACK_STATE = TAG_ACTION + "GET_PLAYBACK_STATE"
        const val ACTION_UPDATE_LIST = TAG_ACTION + "ACTION_UPDATE_LIST"
        const val ACTION_CLOSE = TAG_ACTION + "CLOSE"
        const val ACTION_START_COUNT_DOWN_OFF_MUSIC =
            TAG_ACTION + "ACTION_START_COUNT_DOWN_OFF_MUSIC"
        const val ACTION_STOP_COUNT_DOWN_OFF_MUSIC =
            TAG_ACTION + "ACTION_STOP_COUNT_DOWN_OFF_MUSIC"
        const val ACTION_START_COUNT_DOWN_OFF_MUSIC_END =
            TAG_ACTION + "ACTION_START_COUNT_DOWN_OFF_MUSIC_END"
        /**
         * updateNotification, createNotification and NotificationTarget all use this id, so each
         * refresh replaces the same notification.
         */
        const val NOTIFICATION_ID = 116 // ID thông báo
        /**
         * Null before onCreate and after onDestroy. Every use in this file goes through ?. or is
         * guarded by a null check.
         */
        internal var mPlayer: ExoPlayer? = null

        /**
         * Bound to the main looper, so the seek-bar runnable and any posted work run on the UI
         * thread.
         */
        private val mHandler = Handler(Looper.getMainLooper())
        private var mediaSession: MediaSessionCompat? = null
        private var songList: ArrayList<SongModel>? = null
        private var currentSong: SongModel? = null
        private var currentSongIndex: Int = 0

        private var podcastEpisodeList: ArrayList<EpisodeModel>? = null
        private var currentPodcastEpisode: EpisodeModel? = null
        private var currentPodcastEpisodeIndex: Int = 0

        private var isPodcast: Boolean = false
        private var isStartedForeground: Boolean = false
        /**
         * The last playing state set by this service's handlers, which can differ from
         * mPlayer.isPlaying.
         */
        private var isPlaying: Boolean = false
        /**
         * Set by handleInit. It is the gate that handlePlay and handlePause check.
         */
        private var isStatePlay: Boolean = false
        /**
         * Marks a track change requested by a handler, so that the next playSong broadcasts
         * SONG_CHANGED and clears it.
         */
        private var isSongChanged: Boolean = false
        /**
         * True while a sleep timer has ticked at least once. handlePrevious and handleNext read it
         * to cancel the timer when the track changes.
         */
        internal var isTimer: Boolean = false
        private var countDownTimer: CountDownTimer? = null

        /**
         * Lets the notification code and other callers read the flag while keeping it private for
         * writing.
         */
        fun isPlaying(): Boolean {
            return isPlaying
        }
    }

}
