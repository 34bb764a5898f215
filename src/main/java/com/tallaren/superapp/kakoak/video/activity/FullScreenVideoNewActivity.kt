/*
 * Shows the player held by PlayerManager in full screen, with its own controls for play/pause,
 * seeking and closing. onCreate attaches that player to playView, keeps the screen on, reads the
 * Video passed as "CURRENT_VIDEO" for the title and channel name, starts playback and calls init
 * to wire up the controls. A main-thread Handler loop refreshes the time bar every 250 ms. While
 * the user scrubs, isMove hands the time labels over to the scrub listener. onResume hides the
 * system bars and enables an orientation listener that closes the screen once the device is turned
 * upright.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityFullScreenVideoNewBinding
import com.tallaren.superapp.kakoak.video.ultils.PlayerManager
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.util.Utilities

@UnstableApi
class FullScreenVideoNewActivity : BaseSlidingFragmentActivity() {
    // Quản lý cờ video portrait
    private var isPortraitHandled = false

    // Quản lý OrientationEventListener
    private var orientationListener: OrientationEventListener? = null

    // Quản lý video
    private var video: Video? = null

    private var ivPlay: AppCompatImageView? = null

    private lateinit var binding: ActivityFullScreenVideoNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenVideoNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // get current video
        video = intent.getSerializableExtra("CURRENT_VIDEO") as Video?
        // đang play video này
        val videoPlayer = PlayerManager.player
        // The player is taken from PlayerManager rather than created here, so this screen shows
        // whatever that shared instance has loaded.
        binding.playView.player = videoPlayer
        binding.playView.hideController() // hide controller
        PlayerManager.play()
        init()

    }

    private fun init() {
        ivPlay = binding.playView.findViewById(AppResources.id.iv_play_pause_video_new)
        val ivBack = binding.playView.findViewById<AppCompatImageView>(AppResources.id.iv_back_video_new)
        val ivExitFullScreen = binding.playView.findViewById<AppCompatImageView>(AppResources.id.iv_exit_full_screen)

        val tvCurrentTimeBar = binding.playView.findViewById<AppCompatTextView>(AppResources.id.current_time)
        val tvEndTimeBar = binding.playView.findViewById<AppCompatTextView>(AppResources.id.end_time)
        val timeBar = binding.playView.findViewById<DefaultTimeBar>(AppResources.id.exo_progress_video_new)
        val tvTitle = binding.playView.findViewById<AppCompatTextView>(AppResources.id.tv_title)
        val tvNameChannel = binding.playView.findViewById<AppCompatTextView>(AppResources.id.tv_channel_name)

        tvTitle.text  = video?.title
        tvNameChannel.text  = video?.channel?.name

        ivBack.setOnClickListener {
            finish()
        }

        ivExitFullScreen.setOnClickListener {
            finish()
        }

        // The icon is set once to match the current state, then again after each tap flips between
        // pause and play.
        setPlayPause()
        ivPlay?.setOnClickListener {
            if (PlayerManager.player?.isPlaying == true) PlayerManager.pause()
            else PlayerManager.play()
            setPlayPause()
        }

        val handle = Handler(Looper.getMainLooper())
        handle.post(object : Runnable {
            override fun run() {
                // Media3 reports an unknown duration as a negative value, which the positive check
                // skips. For example, with duration 90000 and position 30000 the labels show
                // formatTimeVideo(30000) and formatTimeVideo(60000), so the right label is the
                // time remaining.
                val now = PlayerManager.player?.currentPosition
                duration = PlayerManager.player?.duration
                if(duration != null){
                    if (duration!! > 0L) {
                        timeBar.setDuration(duration!!)
                        if (now != null) {
                            timeBar.setPosition(now)
                            // While a drag is in progress, these labels follow the drag instead of
                            // the playback position.
                            if (!isMove) {
                                tvCurrentTimeBar.text = Utilities.formatTimeVideo(now)
                                tvEndTimeBar.text = Utilities.formatTimeVideo(duration!! - now)
                            }
                        }
                    }
                }
                handle.postDelayed(this, 250)
            }
        })


        timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                isMove = true
                tvCurrentTimeBar.text = Utilities.formatTimeVideo(position)
                tvEndTimeBar.text = Utilities.formatTimeVideo(duration?.minus(position) ?: 0)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                isMove = false
                // On release the player jumps to the dropped position and resumes, even if it was
                // paused before the drag.
                PlayerManager.player?.seekTo(position)
                PlayerManager.play()
            }
        })

        // Orientation Listener
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(sensorOrientation: Int) {
                // An angle counts as portrait when it is within 20 degrees of upright or of upside
                // down. For example, 10 and 180 qualify, 90 does not, and -1, which is reported
                // when the device lies flat, matches no range.
                val isPortrait = sensorOrientation in 340..360 || sensorOrientation in 0 until 21 || sensorOrientation in 160..200
                // The flag makes finish run only once, although the sensor keeps reporting angles
                // until the listener is disabled.
                if (!isPortraitHandled && isPortrait) {
                    isPortraitHandled = true
                    finish()
                    return
                }
            }
        }
    }

    private var isMove = false
    private var duration: Long? = 0

    override fun onResume() {
        super.onResume()
        // Hiệu ứng khi ở trạng thái toàn màn ảnh
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the window draws behind the bars and hides them, and a swipe
            // shows them briefly. Older versions get the same effect through the deprecated system
            // UI flags.
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            controller?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
        // The listener runs only between onResume and onPause, so rotation is ignored while the
        // screen is not in the foreground.
        orientationListener?.enable()
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }


    private fun setPlayPause() {
        if (PlayerManager.player?.isPlaying == true) ivPlay?.setImageResource(AppResources.drawable.ic_pause_video)
        else ivPlay?.setImageResource(AppResources.drawable.ic_play_video)
    }
}
