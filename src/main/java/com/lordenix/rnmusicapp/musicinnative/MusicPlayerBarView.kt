/*
 * Shows a compact now-playing bar with artwork, title, artist, progress and play/pause, next and
 * stop buttons. Each constructor first seeds the track JSON and playing state from what
 * MusicModules saved, then inflates the layout and draws from those values. While attached to a
 * window the bar is registered on EventHub, and the two sticky handlers replace the stored JSON or
 * state on the main thread and redraw only the affected part. Button taps do not change local
 * state; they send remote commands through MusicModules, and the icon changes only when a state
 * event arrives.
 */
package com.lordenix.rnmusicapp.musicinnative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.lordenix.rnmusicapp.musicinnative.pojos.MusicDataEvent
import com.lordenix.rnmusicapp.musicinnative.pojos.MusicPlayingStateEvent
import databinding.MusicPlayerBarBinding
import eventbus.EventHub
import eventbus.OnBusEvent
import org.greenrobot.eventbus.ThreadMode
import res.Drawables

class MusicPlayerBarView : FrameLayout {

    private lateinit var binding: MusicPlayerBarBinding
    private var musicDataInString: String? = ""
    private var playingState: String? = ""
    /**
     * Last artwork URL handed to Glide; starting empty means a first draw whose artwork is also
     * empty loads nothing.
     */
    private var artworkUrl = ""

    constructor(context: Context) : super(context) {
        musicDataInString = MusicModules.getSavedCurrentMusicItem(context)
        playingState = MusicModules.getSavedCurrentPlayingState(context)
        artworkUrl = ""

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        musicDataInString = MusicModules.getSavedCurrentMusicItem(context)
        playingState = MusicModules.getSavedCurrentPlayingState(context)
        artworkUrl = ""

        initViews()
    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        musicDataInString = MusicModules.getSavedCurrentMusicItem(context)
        playingState = MusicModules.getSavedCurrentPlayingState(context)
        artworkUrl = ""

        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this FrameLayout makes the inflated layout the bar's only content.
        binding = MusicPlayerBarBinding.inflate(inflater, this, true)

        updateMusicData()
        updatePlayPauseIcon()
        setClickListeners()
    }

    private fun updateMusicData() {
        // Missing JSON keys fall back to 0.0 or "", so a partial track object still draws.
        val duration = JsonUtils.getDouble(musicDataInString, "duration", 0.0)
        val position = JsonUtils.getDouble(musicDataInString, "position", 0.0)
        val artwork = JsonUtils.getString(musicDataInString, "artwork", "")

        /**
         * Hide the bar when there is no saved music data
         * */
        visibility = if (musicDataInString!!.isNotEmpty()) View.VISIBLE else View.GONE

        /**
         * Only load the artwork again when its URL has changed
         * */
        if (artworkUrl != artwork) {
            Glide.with(context)
                .load(artwork)
                .d()
                .m(Drawables.img_default_song_artwork)
                .into(binding.imgArtwork)

            artworkUrl = artwork
        }
        binding.tvTitle.text = JsonUtils.getString(musicDataInString, "title", "")
        binding.tvArtist.text = JsonUtils.getString(musicDataInString, "artist", "")
        // Percent of the track played: position 30 and duration 120 give 0.25 × 100 = 25.
        binding.progressBar.progress = ((position / duration) * 100).toInt()
    }

    private fun setClickListeners() {
        binding.btnPlayPause.setOnClickListener {
            // Only the exact string "PLAYING" counts as playing; any other state, including an
            // empty one, makes the button send play.
            val isPlaying = playingState != "PAUSED" && playingState == "PLAYING"
            if (isPlaying) {
                MusicModules.pause(context)
            } else {
                MusicModules.play(context)
            }
        }
        binding.btnNext.setOnClickListener { MusicModules.nextTrack(context) }
        binding.btnStop.setOnClickListener { MusicModules.stop(context) }
    }

    private fun updatePlayPauseIcon() {
        // Uses the same rule as the button, so the icon and the tap action stay in step: pause
        // icon only for "PLAYING".
        val isPlaying = playingState != "PAUSED" && playingState == "PLAYING"
        Glide.with(context)
            .load(if (isPlaying) Drawables.ic_pause_music_player_bar else Drawables.ic_play_music_player_bar)
            .into(binding.btnPlayPause)
    }

    @OnBusEvent(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceivedMusicDataEvent(event: MusicDataEvent) {
        // As a sticky subscriber this can also fire right after registration with the last posted
        // track, bringing a fresh bar up to date.
        musicDataInString = event.dataInString
        updateMusicData()
    }

    @OnBusEvent(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceivedMusicPlayingStateEvent(event: MusicPlayingStateEvent) {
        playingState = event.state
        updatePlayPauseIcon()
    }

    fun getCurrentMusicDataInString(): String? {
        return musicDataInString
    }

    /**
     * Only stores the string; nothing redraws until the next music data event calls
     * updateMusicData.
     */
    fun setCurrentMusicDataInString(data: String?) {
        musicDataInString = data
    }

    /**
     * Registering here, not in a constructor, ties event delivery to the time the bar is actually
     * on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        /**
         * Event Bus Start
         * */
        EventHub.getDefault().register(this)
    }

    /**
     * Unregistering balances the register in onAttachedToWindow, so a detached bar stops receiving
     * events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        /**
         * Event Bus Stop listener
         * */
        EventHub.getDefault().unregister(this)
    }
}
