/*
 * Plays a vertically paged feed of videos through the single shared player held by PlayerManager,
 * and attaches that player's output to whichever list item has snapped into view. The list is
 * seeded from the launching intent. Type 3 loads a channel's videos. Any other type loads one
 * video's info and then pages of related videos, and more pages are fetched on load-more. Player
 * state callbacks drive the loading spinner and audio focus. They also fill per-video timing
 * strings (lag spans, play spans, bandwidth and network samples), which are sent to the view model
 * as a CLICK record when logStart runs and as an END record when logEnd runs. Event-bus
 * subscribers and bottom sheets handle follow state, comments and replies for the current item.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.TimeBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.common.utils.SharedPrefs
import com.tallaren.superapp.databinding.ActivityVideoNewBinding
import com.tallaren.superapp.databinding.ItemVideoNewBinding
import com.tallaren.superapp.helper.LogAppHelper
import com.tallaren.superapp.helper.NetworkHelper
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.adapter.VideoNewAdapter
import com.tallaren.superapp.kakoak.video.adapter.VideoNewHolder
import com.tallaren.superapp.kakoak.video.ultils.PlayerManager
import com.tallaren.superapp.kakoak.video.ultils.bottomSheet.CommentVideoNewBottomSheet
import com.tallaren.superapp.kakoak.video.ultils.bottomSheet.ReplyVideoNewBottomSheet
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.kakoak.video.ultils.event.PlayerEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.VideoNewListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.newui.eventbus.ShowCommentV2Event
import com.tallaren.superapp.ui.view.tab_video.VideoPlayerView
import com.tallaren.superapp.util.Utilities
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the adapter's item-action listener, the list's load-more listener and a listener on
 * the shared player. initView adds it to the player after PlayerManager.init, and onDestroy stops
 * and releases that player.
 */
@UnstableApi
class VideoPlayerV2Activity : BaseSlidingFragmentActivity(),
    VideoNewListener, RBaseAdapter.OnLoadMoreListener ,Player.Listener{
    private lateinit var binding: ActivityVideoNewBinding
    private lateinit var viewModel: VideoViewModel
    /**
     * Adapter index of the item that owns the player. -1 means nothing has started yet, so the
     * next playVideo call starts item 0. Handlers that index videos with it expect it to be a
     * valid index when they run.
     */
    private var currentPlayingPosition = -1

    private val videos = arrayListOf<Video>()
    private lateinit var adapter: VideoNewAdapter
    /**
     * Overwritten by the "videoNewId" extra in initView and onNewIntent before any request uses
     * it.
     */
    private var videoId: String? = "-1"
    private var channelId: String? = ""
    private var cateId = "1711"
    private var typeVideo = 0
    /**
     * Zero-based page counter, raised by one in onLoadMore before each further request.
     */
    private var page = 0
    private val size = 10
    private var isFullScreen = false
    private var scrollingUp = false
    private var heightView = 0
    private var isLandscape = false
    private var marginView = 0
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Set by the list observers whenever a non-empty page arrives. onLoadMore reads it to decide
     * whether to request the next page.
     */
    private var canLoadMore = false
    private var orientationListener: OrientationEventListener? = null
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
    private var isVideoPlayed = false
    /**
     * Last playback state seen by onPlaybackStateChanged. It is assigned only after updateLog
     * runs, so updateLog always compares the incoming state with the previous one.
     */
    private var currentState = 0
    /**
     * Set in logStart. updateLog measures the first buffering time from this moment.
     */
    private var timeStart: Long = 0
    private var isStartVideo = false // for tracking video start
    /**
     * Pipe-separated accumulators for the current video. lagArr holds "ms:seekFlag|" entries and
     * playArr holds "ms|" entries. bandwidthArr and networkArr gain one sample per closed play
     * span or first-ready event. resetParamLog empties all of them after every log call.
     */
    private var lagArr = ""
    private var playArr = ""
    private var bandwidthArr = ""
    private var networkArr = ""
    private var errorDesc = ""
    private var timeLagStart: Long = 0 // for tracking lag start
    private var timePlayStart: Long = 0
    private var totalTimePlay: Long = 0
    /**
     * Written as the 1 or 0 suffix of each lag entry, and cleared each time a lag span is closed.
     */
    private var isSeekBeforeBuffering = false
    private var defaultBandwidthMeter: DefaultBandwidthMeter? = null
    /**
     * Length in ms of the first buffering span after a start. It is set once per start, in
     * updateLog or logEnd, and sent as the first field of the END timeLog.
     */
    private var timeBufferFirst: Long = 0

    /**
     * Builds one log record on the video and sends it. For an END record, the watched time is the
     * full duration if the player reached STATE_ENDED, and the current position otherwise. For a
     * CLICK record, the time is 0, the lag, play, error and total accumulators are cleared, and
     * timeLog is all zeros. In both cases resetParamLog runs afterwards, so the next record starts
     * from empty accumulators.
     */
    private fun callLogVideo(video: Video?) {
        if (video == null) return
        val timePlay = if (video.stateLog == "END") {
            if (currentState == Player.STATE_ENDED) {
                PlayerManager.player?.duration ?: 0L
            } else PlayerManager.player?.currentPosition ?: 0L
        } else {
            lagArr = ""
            playArr = ""
            errorDesc = ""
            totalTimePlay = 0
            0L
        }
        // Converts to whole seconds by integer division. For example, 4,999 ms becomes 4 and falls
        // into the else branch below, clearing every milestone flag.
        val tFull = timePlay/1000
        // Marks which 5, 15 and 30 second milestones were reached. For example, 17,400 ms gives
        // tFull 17, which sets isLog5 and isLog15 and leaves isLog30 false. The result is
        // "timeBufferFirst|17400|1|1|0|seek|played", where the last two fields are the video's
        // isSeek flag and isVideoPlayed as 1 or 0.
        val timeLog = if (video.stateLog == "END") {
            when {
                tFull >= 5 && tFull < 15 -> {
                    if (!video.isLog5) {
                        video.isLog5 = true
                        video.isLog15 = false
                        video.isLog30 = false
                    }
                }

                tFull >= 15 && tFull < 30 -> {
                    if (!video.isLog15) {
                        video.isLog5 = true
                        video.isLog15 = true
                        video.isLog30 = false
                    }
                }

                tFull >= 30 -> {
                    if (!video.isLog30) {
                        video.isLog5 = true
                        video.isLog15 = true
                        video.isLog30 = true
                    }
                }

                else -> {
                    video.isLog5 = false
                    video.isLog15 = false
                    video.isLog30 = false
                }
            }
            "$timeBufferFirst|$timePlay|${ if (video.isLog5) 1 else 0 }|${ if (video.isLog15) 1 else 0 }|" +
                    "${ if (video.isLog30) 1 else 0 }|${ if (video.isSeek) 1 else 0 }|${ if (isVideoPlayed) 1 else 0 }"
        } else {
            "0|0|0|0|0|0|0"
        }
        // Copies the accumulators onto the video before viewModel.logVideo. resetParamLog then
        // wipes the activity's copies, so the record keeps the values as they were at this call.
        video.timeLog = timeLog
        video.lagArr = lagArr
        video.bandwidthArr = bandwidthArr
        video.networkArr = networkArr
        video.playArr = playArr
        video.errorDes = errorDesc
        video.totalTimePlay = totalTimePlay
        video.surfaceName =
            if (VideoPlayerView.useTextureView) "TextureView" else "SurfaceView"
        video.codecNeedsSetOutputSurfaceWorkaround = true
        // Fills the duration only when the video has none, using the player's duration in ms
        // converted to text.
        if (video.duration == null) video.duration = PlayerManager.player?.duration.toString()
        // Stores the music-stream volume as a fraction of its maximum. For example, level 6 of 15
        // gives 0.4. The value is 0 when there is no audio manager or the maximum is 0, and 0.5 if
        // the query throws.
        video.volume = try{
            mAudioManager?.let {
                val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                if (maxVolume > 0f) it.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume else 0f
            } ?: 0f } catch (e:Exception){0.5f}
        viewModel.logVideo(video)// video.statelog: END or CLICK
        resetParamLog()
    }
    /**
     * Focus bookkeeping. isHasAudioFocus makes changeAudioFocus idempotent, and
     * isLossTransientCanDuck records that the volume was lowered and must be restored on regain.
     */
    private var isLossTransientCanDuck = false
    private var isLossTransient = false
    private var isHasAudioFocus = false
    private var mAudioManager: AudioManager? = null
    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        handleAudioFocusChange(focusChange)
    }
    /**
     * Last width/height ratio reported by onVideoSizeChanged. It starts above the 1.2 landscape
     * threshold, so before any size arrives the orientation listener treats the video as
     * landscape.
     */
    private var aspectRatio = 1.7777778f
    /**
     * Requests focus only when not already held and releases it only when held, so repeated READY
     * or ENDED transitions do not stack requests. The held flag is set only when the request is
     * granted.
     */
    private fun changeAudioFocus(acquire: Boolean) {
        if (mAudioManager == null) return
        if (acquire) {
            if (!isHasAudioFocus) {
                // Requesting audio focus
                val result = mAudioManager!!.requestAudioFocus(
                    mOnAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )

                // Check if audio focus is granted
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mAudioManager!!.setParameters("bgm_state=true")
                    isHasAudioFocus = true
                }
            }
        } else {
            if (isHasAudioFocus) {
                mAudioManager!!.abandonAudioFocus(mOnAudioFocusChangeListener)
                mAudioManager!!.setParameters("bgm_state=false")
                isHasAudioFocus = false
            }
        }
    }

    @SuppressLint("Range")
    private fun handleAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (PlayerManager.player?.playWhenReady == true) {
                PlayerManager.player?.volume = 36 / 100f
                isLossTransientCanDuck = true
            }
            if (PlayerManager.player?.playWhenReady == true) {
                isLossTransient = true
                PlayerManager.player?.volume = 36 / 100f
                isLossTransientCanDuck = true
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (PlayerManager.player?.playWhenReady == true) {
                isLossTransient = true
                changeAudioFocus(false)
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (PlayerManager.player?.playWhenReady == true) {
                changeAudioFocus(false)
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (isLossTransientCanDuck) {
                PlayerManager.player?.volume = 100 / 100f
                isLossTransientCanDuck = false
            }
        }
    }

    /**
     * Each call posts its own 10 second fade on a new main-looper handler. Earlier posts are not
     * cancelled, so the bar fades 10 seconds after whichever call was queued first.
     */
    private fun hideProgressAfterDelay() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.exoProgress?.alpha = 0f
        }, 10000)
    }

    /**
     * Wires list scrolling, the scrub bar, the close button and the orientation listener. The
     * orientation listener is only created here. onResume enables it and onPause disables it.
     */
    private fun initEvent() {
        binding.rvListVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When a swipe settles, playVideo compares the snapped item with
                    // currentPlayingPosition and moves the player if they differ.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        playVideo()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding.exoProgress?.alpha = 0f
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // True when the last scroll step moved toward later items (positive dy). playVideo
                // then checks the first visible item instead of the last.
                scrollingUp = dy > 0
                // RecyclerView reports a zero-distance scroll after layout, so a freshly filled
                // list starts playing without any user gesture.
                if (dy == 0) playVideo()
                showImageTarget()
            }
        })
        // Scrubbing shows the time label and hides the overlays. Releasing seeks, resumes,
        // restores the overlays and schedules the bar to fade.
        binding.exoProgress.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                binding.tvProgress.text = Utilities.formatTimeVideo(position)
                binding.tvProgress.visibility = View.VISIBLE
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                setUIStartChangeSeekBar(currentPlayingPosition)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                PlayerManager.player?.seekTo(position)
                PlayerManager.play()
                setUIStopChangeSeekBar(currentPlayingPosition)
                hideProgressAfterDelay()
            }
        })
        binding.exoClose.setOnClickListener { finish() }
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Sensor angles near 90 or 270 degrees mean the device is held sideways. Full
                // screen opens only once and only for a video whose last ratio is above 1.2.
                if (orientation in 80..100 || orientation in 260..280) {
                    if (!isFullScreen) {
                        if (aspectRatio > 1.2f) {
                            if (videos.isNotEmpty() && currentPlayingPosition >= 0) {
                                val currentVideo = videos[currentPlayingPosition]
                                fullScreenClick(currentVideo, currentPlayingPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * PagerSnapHelper settles the list one item per swipe and is attached only once.
     * RBaseAdapter's load-more hook calls onLoadMore on this activity.
     */
    private fun initRecycleListVideo() {
        adapter = VideoNewAdapter(this, this)
        binding.rvListVideo.adapter = adapter
        adapter.setItems(videos)
        binding.rvListVideo.layoutManager = layoutManager
        if (snapHelper == null) snapHelper = PagerSnapHelper().apply {
            this.attachToRecyclerView(binding.rvListVideo)
        }
        RBaseAdapter.setRecyclerViewLoadMore(binding.rvListVideo, this)
    }

    /**
     * Reads the intent extras before issuing requests and builds the adapter before the observers
     * that notify it. Type 3 requires both the channel and video extras, because they are
     * dereferenced with !!.
     */
    private fun initView() {
        binding.exoProgress?.alpha = 0f
        binding.exoProgress?.setEnabled(true)
        videoId = intent.getStringExtra("videoNewId")
        channelId = intent.getStringExtra("channelNewId")
        typeVideo = intent.getIntExtra("typeVideoNew", 0)
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        initRecycleListVideo()
        if (typeVideo == 3) {
            viewModel.getVideoChannelById(channelId!!, videoId!!, page)
        } else {
            videoId?.let { viewModel.getVideoInfo(it) }
        }
        // Updates the progress bar from the player every 250 ms for the activity's lifetime by
        // reposting itself. It skips ticks while the duration is not positive.
        val handler = Handler(Looper.getMainLooper())
        val updateRunnable = object : Runnable {
            override fun run() {
                val position = PlayerManager.player?.currentPosition
                val duration = PlayerManager.player?.duration
                if (duration != null && duration > 0) {
                    // Cập nhật progress bar
                    binding.exoProgress.setDuration(duration)
                    if (position != null) binding.exoProgress?.setPosition(position)
                }
                handler.postDelayed(this, 250) // Lặp lại sau mỗi 250ms
            }
        }
        handler.post(updateRunnable)
        // Puts the requested video at index 0 and then asks for the first page of related videos
        // with the same id. A null result shows an error toast and closes the screen.
        viewModel.responseVideoInfo.observe(this) {
            if (it != null) {
                videos.add(0, it)
                videoId?.let { it1 -> viewModel.getListVideoRelated(it1, page, size) }
            } else {
                showToast(R.string.e601_error_but_undefined)
                finish()
            }
        }
        // Appends a related page and allows more pages when its size is a multiple of 10. For
        // example, 10 items give true and 7 give false. An empty or null page leaves canLoadMore
        // as it was, but the adapter is still refreshed.
        viewModel.responseListVideo.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    videos.addAll(it)
                    canLoadMore = it.size % 10 == 0
                }
            }
            adapter.notifyDataSetChanged()
        }
        viewModel.responseListVideoByChannel.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    videos.addAll(it)
                    canLoadMore = it.size % 10 == 0
                }
            }
            adapter.notifyDataSetChanged()
        }
        // On a successful like/unlike response, logs EVENT_VIDEO_UNLIKE if the current item is
        // still marked liked, and EVENT_VIDEO_LIKE otherwise.
        viewModel.responseLikeVideo.observe(this) {
            if (it == true) {
                if (videos[currentPlayingPosition].isLike) {
                    LogAppHelper.getInstance().logAppAction(
                        "EVENT_VIDEO_UNLIKE",
                        videos[currentPlayingPosition].id.toString()
                    )
                } else {
                    LogAppHelper.getInstance().logAppAction(
                        "EVENT_VIDEO_LIKE",
                        videos[currentPlayingPosition].id.toString()
                    )
                }
            }
        }
        // The player must exist before this activity can be added as its listener. The audio
        // manager and bandwidth meter come from the application context and are read later by
        // changeAudioFocus and updateBandwidthArr.
        PlayerManager.init(this)
        PlayerManager.player?.addListener(this)
        mAudioManager = ApplicationController.self()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        defaultBandwidthMeter = DefaultBandwidthMeter.Builder(ApplicationController.self()).build()
    }


    /**
     * Sends at most one END record per start, guarded by isCallLogEnd, which logStart clears. It
     * first closes whichever span is open. For example, READY at t=1,000 and scrolling away at
     * t=6,200 adds "5200|" to playArr and 5,200 to totalTimePlay.
     */
    private fun logEnd(video: Video?) {
        if (video == null) return
        if (video.isCallLogEnd) return
            if (currentState == Player.STATE_BUFFERING
                || currentState == Player.STATE_IDLE
            ) {
                val lagLength: Long = System.currentTimeMillis() - timeLagStart
                if (lagLength > 0 && timeLagStart > 0) {
                    lagArr += "$lagLength:${if (isSeekBeforeBuffering) 1 else 0}|"
                    // Takes this lag as the first buffer time only if updateLog has not already
                    // recorded one.
                    if (timeBufferFirst == 0L) timeBufferFirst = lagLength
                }
                isSeekBeforeBuffering = false
            } else if (currentState == Player.STATE_READY) {
                val playLength: Long = System.currentTimeMillis() - timePlayStart
                if (playLength > 0 && timePlayStart > 0) {
                    playArr += "$playLength|"
                    totalTimePlay += playLength
                    updateBandwidthArr()
                }
            }
        video.stateLog = "END" // [CLICK, END] lịch sử xem video
        callLogVideo(video)
        video.isCallLogEnd = true
    }


    /**
     * Picks the item that should own the player. The first call (position -1) starts item 0 and
     * sends its CLICK record. Later calls check the first visible item after a positive dy and the
     * last visible one otherwise. A switch happens only when that item differs from the current
     * one and a completely visible item exists; otherwise the method returns and waits for the
     * snap to finish. For example, with item 2 playing and a forward swipe, the first visible and
     * first completely visible item become 3, so 2 is ended and 3 is prepared.
     */
    private fun playVideo() {
        if (videos.isEmpty()) return

        if (currentPlayingPosition < 0) {
            prepareExo(0)
            currentPlayingPosition = 0
            logStart(videos[currentPlayingPosition])
            setUIPlay(0)
        } else {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            var lastFullVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
            val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            val checkVideoPlaying = if (scrollingUp) firstVisibleItem else lastVisibleItem

            if (checkVideoPlaying != currentPlayingPosition) {
                if (!scrollingUp) {
                    if (lastFullVisibleItem < 0) return
                } else {
                    if (firstCompletelyVisible < 0) return
                    lastFullVisibleItem = firstCompletelyVisible
                }
                // Runs before the index changes, so the END record and its open span belong to the
                // outgoing video.
                logEnd(videos[currentPlayingPosition])
                currentPlayingPosition = lastFullVisibleItem
                PlayerManager.stop()
                prepareExo(currentPlayingPosition)
                setUIPlay(currentPlayingPosition)
            } else {
                setUIPlay(currentPlayingPosition)
            }
        }
    }

    /**
     * Loads one item into the shared player with playWhenReady set, so it starts as soon as it is
     * ready. With AUTO_PLAY_VIDEO on, repeat is off and STATE_ENDED can trigger the auto-scroll.
     * With it off, the item loops.
     */
    private fun prepareExo(i: Int) {
        val video = videos[i]
        val mediaItem = MediaItem.Builder()
            .setMediaId(video.id.toString())
            .setUri(video.originalPath?.let { Uri.parse(it) })
            .build()
        PlayerManager.player?.playWhenReady = true
        PlayerManager.player?.setMediaItems(listOf(mediaItem))
        PlayerManager.player?.prepare()
        if (SharedPrefs.getInstance().get("AUTO_PLAY_VIDEO", Boolean::class.java)) {
            PlayerManager.repeatModeOff()
        } else {
            PlayerManager.repeatModeOne()
        }
        // Preloads only when a next item exists. A preload is not triggered when the current item
        // is the last loaded one.
        if (i + 1 < videos.size) {
            val nextVideo = videos[i + 1]
            val mediaItemNext = MediaItem.Builder()
                .setMediaId(nextVideo.id.toString())
                .setUri(nextVideo.originalPath?.let { Uri.parse(it) })
                .build()
            PlayerManager.preload(this, mediaItemNext)
        }
    }

    /**
     * Clears every accumulator and timer. It runs after each log call and on a new intent, so
     * spans never carry over between videos.
     */
    private fun resetParamLog() {
        timeBufferFirst = 0
        lagArr = ""
        bandwidthArr = ""
        networkArr = ""
        playArr = ""
        errorDesc = ""
        timeLagStart = 0
        timePlayStart = 0
        totalTimePlay = 0
        isVideoPlayed = false
    }

    /**
     * Pausing shows the play icon on the current item and makes the progress bar visible.
     */
    private fun setUIClickPause(i: Int) {
        PlayerManager.pause()
        binding.exoProgress?.alpha = 1f
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {
            item.binding.ivPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Resuming hides the play icon and makes the progress bar visible. itemClick then schedules
     * the fade.
     */
    private fun setUIClickPlay(i: Int) {
        PlayerManager.play()
        binding.exoProgress?.alpha = 1f
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {
            item.binding.ivPlay.visibility = View.GONE
        }
    }

    /**
     * Attaches the shared player to the item's view and starts playback only if the holder is
     * currently bound. An item not yet laid out receives nothing here. The bar is reset to 0 and
     * faded back in for 10 seconds.
     */
    private fun setUIPlay(i: Int) {
        binding.exoProgress?.alpha = 0f
        binding.exoProgress?.setPosition(0L)
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {
            val playView = item.binding.playView
            playView.player = PlayerManager.player
            item.binding.tvError.visibility = View.GONE
            item.binding.ivPlay.visibility = View.INVISIBLE
            item.binding.llOptionVideo.visibility = View.VISIBLE
            item.binding.llCaptionVideo.visibility = View.VISIBLE
            PlayerManager.play()
            binding.exoProgress?.alpha = 1f
            hideProgressAfterDelay()
        }
    }

    /**
     * Hides the play icon, options and caption while the user drags the bar.
     */
    private fun setUIStartChangeSeekBar(i: Int) {
        binding.exoProgress?.alpha = 1f
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {
            item.binding.ivPlay.visibility = View.INVISIBLE
            item.binding.llOptionVideo.visibility = View.INVISIBLE
            item.binding.llCaptionVideo.visibility = View.INVISIBLE
        }
    }

    /**
     * Undoes setUIStartChangeSeekBar after a scrub and hides the time label.
     */
    private fun setUIStopChangeSeekBar(i: Int) {
        binding.exoProgress?.alpha = 1f
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {
            item.binding.ivPlay.visibility = View.INVISIBLE
        }
        binding.tvProgress.visibility = View.INVISIBLE
        if (item is VideoNewHolder) {
            item.binding.llOptionVideo.visibility = View.VISIBLE
            item.binding.llCaptionVideo.visibility = View.VISIBLE
        }
    }

    /**
     * Detaches the shared player from a neighbouring item so that only the current item renders
     * frames.
     */
    private fun setUITargetItem(i: Int) {
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(i)
        if (item is VideoNewHolder) {

            item.binding.ivPlay.visibility = View.INVISIBLE
            item.binding.playView.player = null

        }
    }

    /**
     * While two items are visible mid-scroll, the one that is not playing loses the player. For
     * example, with item 4 playing, visible items 4–5 detach 5, and visible items 3–4 detach 3.
     */
    private fun showImageTarget() {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (firstVisibleItemPosition != lastVisibleItemPosition) {
            if (firstVisibleItemPosition == currentPlayingPosition) {
                setUITargetItem(lastVisibleItemPosition)
            } else setUITargetItem(firstVisibleItemPosition)
        }
    }

    override fun avatarClick(channel: Channel) {
        val intent = Intent(this, ChannelDetailActivity::class.java)
        intent.putExtra("CHANNEL_DETAIL", channel)
        startActivity(intent)
    }

    /**
     * Waits through post until the player view has a measured height, then records that height and
     * the space below it and opens the comment sheet with the height. In landscape, a bottom
     * margin lifts the video above the sheet. In portrait, the view shrinks. For example, on a
     * 1080×2340 screen the height becomes 1080*9/16 = 607, the width 607*9/16 = 341 and the bottom
     * margin 2340−607 = 1733, all in integer pixels. playerEvent restores the layout.
     */
    override fun commentClick(video: Video) {

        // Opens the comment sheet once the player view has been laid out
        fun ItemVideoNewBinding.addGlobalLayoutListener() {
            playView.post {
                heightView = playView.height
                // Resources.getSystem().displayMetrics.heightPixels trả về chiều cao của màn hình theo pixel
                marginView = Resources.getSystem().displayMetrics.heightPixels - heightView
                val fm = supportFragmentManager
                val cmtBtsFragment = CommentVideoNewBottomSheet().newInstance(
                    this@VideoPlayerV2Activity, video, this@VideoPlayerV2Activity, heightView, isLandscape
                )
                cmtBtsFragment.show(fm, "CommentVideoBottomSheet")
                if (isLandscape){
                    val layoutParams = playView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = marginView

                    playView.layoutParams = layoutParams
                }else {
                    val layoutParams = playView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.height = Resources.getSystem().displayMetrics.widthPixels * 9 / 16
                    layoutParams.width = layoutParams.height * 9 / 16
                    layoutParams.bottomMargin = Resources.getSystem().displayMetrics.heightPixels - layoutParams.height
                    playView.layoutParams = layoutParams
                }
            }
        }

        val currentPosition =
            binding.rvListVideo.findViewHolderForAdapterPosition(currentPlayingPosition)
        if (currentPosition is VideoNewHolder){
            currentPosition.binding.addGlobalLayoutListener()
        }

    }

    override fun followClick(channelId: String, follow: Boolean) {
        viewModel.followChannel(channelId, follow)
    }

    /**
     * Sets isFullScreen so that the orientation listener does not reopen full screen and onResume
     * reattaches the player. Detaches the shared player from the list item.
     */
    override fun fullScreenClick(video: Video, position: Int) {
        isFullScreen = true
        val intent = Intent(this, FullScreenVideoNewActivity::class.java)
        intent.putExtra("CURRENT_VIDEO", video)
        startActivity(intent)
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(currentPlayingPosition)
        if (item is VideoNewHolder) {
            item.binding.playView.player = null
        }
    }

    /**
     * Toggles play/pause on the current item according to the player state, whatever position is
     * passed.
     */
    override fun itemClick(position: Int) {
        if (PlayerManager.player?.isPlaying == true) {
            setUIClickPause(currentPlayingPosition)
        } else {
            setUIClickPlay(currentPlayingPosition)
            hideProgressAfterDelay()
        }
    }

    /**
     * Anonymous sessions get the login dialog instead of a like request.
     */
    override fun likeClick(video: Video, action: String) {
        if (ApplicationController.self().reengAccountBusiness.isAnonymousLogin) showDialogLogin()
        else viewModel.likeOrUnlike(action, video)
    }

    /**
     * Stamps the start time and isStartVideo so that updateLog can measure the first buffer. It
     * then sends the CLICK record, which also resets the accumulators, and clears isCallLogEnd so
     * the next logEnd can send an END record.
     */
    fun logStart(currentVideo: Video) {
            isStartVideo = true
            timeStart = System.currentTimeMillis()
        currentVideo.stateLog = "CLICK" // [CLICK, END] lịch sử xem video
        callLogVideo(currentVideo)
        currentVideo.isCallLogEnd = false
    }

    /**
     * Window features must be requested before content is set, so these flags precede
     * super.onCreate and setContentView. initView must run before initEvent's listeners can react
     * to data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initView()
        initEvent()
    }

    /**
     * Stops and releases the shared player and removes the bus registration made in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.stop()
        PlayerManager.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Requests the next page only after a page whose size was a multiple of 10, using the same
     * channel or related-video source chosen at start.
     */
    override fun onLoadMore() {
        if (canLoadMore) {
            page++
            if (typeVideo == 3) {
                viewModel.getVideoChannelById(channelId!!, videoId!!, page)
            } else videoId?.let { viewModel.getListVideoRelated(it, page, size) }
        }
    }

    /**
     * Clears the list and resets the position to -1, so the next playVideo starts at item 0 of the
     * new data. The non-null assertion on typeVideo requires a non-null intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        currentPlayingPosition = -1
        resetParamLog()
        videos.clear()
        adapter.notifyDataSetChanged()
        binding.exoProgress?.alpha = 0f
        binding.exoProgress?.setEnabled(true)
        videoId = intent?.getStringExtra("videoNewId")
        channelId = intent?.getStringExtra("channelNewId")
        typeVideo = intent?.getIntExtra("typeVideoNew", 0)!!
        if (typeVideo == 3) {
            viewModel.getVideoChannelById(channelId!!, videoId!!, page)
        } else {
            videoId?.let { viewModel.getVideoInfo(it) }
        }
    }

    /**
     * Pauses playback only if a video is actually playing, and stops orientation updates while the
     * screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        if (videos.isNotEmpty() && PlayerManager.player?.isPlaying == true) {
            PlayerManager.pause()
        }
        this.orientationListener?.disable()
    }
    /**
     * Shows the error label on the current item. setUIPlay hides it again for the next item.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(currentPlayingPosition)
        if (item is VideoNewHolder) {
            item.binding.tvError.visibility = View.VISIBLE
        }
    }

    /**
     * updateLog runs first, while currentState still holds the previous state. UI changes apply
     * only on a real change. READY marks the video as played and takes focus. ENDED releases focus
     * and, with AUTO_PLAY_VIDEO on, scrolls to the next item, which the scroll listener then
     * plays.
     */
    override fun onPlaybackStateChanged(state: Int) {
            updateLog(state)
        if (currentState != state) {
                when (state) {
                    Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                        binding.exoLoading.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        isVideoPlayed = true
                        changeAudioFocus(true)
                        binding.exoLoading.visibility = View.GONE
                    }

                    Player.STATE_ENDED -> {
                        changeAudioFocus(false)
                        val auto_play =
                            SharedPrefs.getInstance().get("AUTO_PLAY_VIDEO", Boolean::class.java)

                        if (auto_play) {
                            scrollToNextItem(
                                binding.rvListVideo, snapHelper!!
                            )
                        }
                    }
                }
            }

        currentState = state
    }

    /**
     * Closes timing spans on transitions. Buffering or idle to READY ends a lag span. The first
     * such span after logStart is measured from timeStart and becomes timeBufferFirst. READY or
     * ENDED to BUFFERING ends a play span. For example, logStart at t=10,000 and READY at t=10,850
     * give "850:0|". BUFFERING at t=14,850 then adds "4000|" to playArr.
     */
    private fun updateLog(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                if (currentState == Player.STATE_BUFFERING || currentState == Player.STATE_IDLE) {
                    timePlayStart = System.currentTimeMillis()
                    if (isStartVideo) {
                        timeBufferFirst = timePlayStart - timeStart
                        updateBandwidthArr()
                        isStartVideo = false
                        lagArr += "$timeBufferFirst:${if (isSeekBeforeBuffering) 1 else 0}|"
                    } else {
                        val lagLength: Long = timePlayStart - timeLagStart
                        if (lagLength > 0 && timeLagStart > 0) {
                            lagArr += "$lagLength:${if (isSeekBeforeBuffering) 1 else 0}|"

                        }
                    }
                    isSeekBeforeBuffering = false
                }
            }
            Player.STATE_BUFFERING -> {
                timeLagStart = System.currentTimeMillis()
                if (currentState == Player.STATE_READY || currentState == Player.STATE_ENDED) {
                    val playLength: Long = timeLagStart - timePlayStart
                    if (playLength > 0 && timePlayStart > 0) {
                        playArr += "$playLength|"
                        totalTimePlay += playLength
                        updateBandwidthArr()
                    }
                }
            }
        }
    }

    /**
     * Appends the meter's bitrate estimate in bits per second and the current network subtype, one
     * sample each per call.
     */
    private fun updateBandwidthArr() {
        bandwidthArr += "${defaultBandwidthMeter?.bitrateEstimate}|"
        networkArr += "${NetworkHelper.getNetworkSubType(ApplicationController.self())}|"
    }

    /**
     * The subscription is sticky, so a follow posted before onStart registered still arrives. It
     * flips isFollow on the current item instead of reading the event, then redraws the follow
     * button. The sticky event is removed only when the current holder is bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reloadListFollow(event: FollowVideoEvent) {
        videos[currentPlayingPosition].channel.isFollow = !videos[currentPlayingPosition].channel.isFollow
        val item = binding.rvListVideo.findViewHolderForAdapterPosition(currentPlayingPosition)
        if (item is VideoNewHolder) {
            if (videos[currentPlayingPosition].channel?.isMyChannel == true) item.binding.llFollow.visibility =
                View.GONE else {
                item.binding.llFollow.visibility = View.VISIBLE
                if (videos[currentPlayingPosition].channel?.isFollow == true) {
                    item.binding.tvFollow.setText(R.string.onmedia_follow_channel)
                    item.binding.llFollow.background = ContextCompat.getDrawable(
                        this@VideoPlayerV2Activity, R.drawable.bg_boder_follow_short_video
                    )
                    item.binding.ivFollowV2.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@VideoPlayerV2Activity,
                            R.drawable.ic_sub_channel_v5
                        )
                    )
                } else {
                    item.binding.tvFollow.setText(R.string.onmedia_follow)
                    item.binding.llFollow.background = ContextCompat.getDrawable(
                        this@VideoPlayerV2Activity, R.drawable.bg_border_call_phone_v1
                    )
                    item.binding.ivFollowV2.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@VideoPlayerV2Activity,
                            R.drawable.ic_v5_add
                        )
                    )

                }
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * When returning from full screen, reattaches the player after the list's next layout pass
     * through post. Playback resumes whenever videos are loaded.
     */
    override fun onResume() {
        super.onResume()
        if (videos.isNotEmpty() && isFullScreen) {
            isFullScreen = false
            binding.rvListVideo.post {
                setUIPlay(currentPlayingPosition)
            }
        }
        if (videos.isNotEmpty()) {
            if (PlayerManager.player?.isPlaying == false) {
                PlayerManager.play()
            }
        }
        this.orientationListener?.enable()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so registration is checked first to
        // avoid a second register call.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Swaps width and height when the frames carry an unapplied 90 or 270 degree rotation. For
     * example, 1920×1080 rotated 90 gives 1080/1920 = 0.5625, which is portrait: a 9:16 ratio with
     * no full-screen button. A ratio above 1.2 switches to 16:9 and sets isLandscape, which
     * commentClick and playerEvent read.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pair = when (videoSize.unappliedRotationDegrees) {
            90, 270 ->
                videoSize.let {
                    Pair(videoSize.height, videoSize.width)
                }
            else ->  videoSize.let { Pair(videoSize.width, videoSize.height) }
        }
        // Check if width and height are positive
        val (width, height) = pair
        if (width > 0 && height > 0) {
            aspectRatio = width.toFloat() / height
            // Calculate the aspect ratio
            val ratio = if (aspectRatio > 1.2f) "16:9" else "9:16"

            val item = binding.rvListVideo.findViewHolderForAdapterPosition(
                currentPlayingPosition
            )
            if (item is VideoNewHolder) {
                val layoutParams = item.binding.playView.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.dimensionRatio = ratio
                item.binding.playView.layoutParams = layoutParams
                item.binding.ivVideo.visibility = View.GONE
                // if landscaper
                 if (aspectRatio > 1.2f) {
                    item.binding.ivBackground.visibility = View.VISIBLE
                    item.binding.llFullScreen.visibility = View.VISIBLE
                    isLandscape = true
                } else {
                    item.binding.ivBackground.visibility = View.GONE
                    item.binding.llFullScreen.visibility = View.GONE
                    isLandscape = false
                }
                item.binding.playView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Restores the player view after the comment sheet resized it by removing the bottom margin.
     * In portrait, it also sets height 0 with full width, which in a ConstraintLayout means the
     * size is taken from the constraints and the dimension ratio.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerEvent (event: PlayerEvent) {
            val currentPosition = binding.rvListVideo.findViewHolderForAdapterPosition(currentPlayingPosition)
            if (currentPosition is VideoNewHolder) {
                currentPosition.binding.playView.post {
                    if (isLandscape) {
                        val layoutParams = currentPosition.binding.playView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = 0
                        currentPosition.binding.playView.layoutParams = layoutParams
                    } else {
                        val layoutParams = currentPosition.binding.playView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.height = 0
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.bottomMargin = 0
                        currentPosition.binding.playView.layoutParams = layoutParams

                    }

                }
                EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Locates the snapped item, which must exist because of the non-null assertion, and
     * smooth-scrolls to the next index if one is loaded. Playback then follows through the idle
     * callback of the scroll listener.
     */
    fun scrollToNextItem(recyclerView: RecyclerView, snapHelper: PagerSnapHelper) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val currentPositionSub = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager)!!)
        if (currentPositionSub == RecyclerView.NO_POSITION) {
            return
        }

        // Lấy vị trí tiếp theo
        val nextItemPosition = currentPositionSub + 1

        // Kiểm tra xem vị trí tiếp theo có tồn tại không
        if (nextItemPosition < recyclerView.adapter!!.itemCount) {
            // Scroll đến vị trí tiếp theo
            recyclerView.smoothScrollToPosition(nextItemPosition)
        }
    }

    override fun shareClick(video: Video) {
        ShareUtils.shareVideoV2(this, video)
    }

    /**
     * Opens the reply sheet for the event's comment model on the current video, then clears any
     * sticky copy of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCommentV2(event: ShowCommentV2Event){
        val replyBottomSheet = ReplyVideoNewBottomSheet()
        replyBottomSheet
            .newInstance(
                this,
                videos[currentPlayingPosition],
                event.model,
                this
            )
            .show(supportFragmentManager, "ReplyVideoNewBottomSheet")
        EventBus.getDefault().removeStickyEvent(event)
    }

}
