/*
 * Artist detail screen whose working part is a mini player bar that mirrors a MusicService. On
 * each resume it copies the current item and its queue (songs or podcast episodes) from
 * MiniPlayerManager. Broadcasts from the service then switch the play/pause icon, move the seek
 * bar, or, on a track change, pick the new item by index from the cached queue, save it through
 * Common and redraw the bar. The bar's buttons send action intents back to the service via
 * startService. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.tallaren.superapp.kakoak.music.activity.artist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityArtistDetailBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.service.MusicService

class ArtistDetailActivity : BaseSlidingFragmentActivity() {

    private lateinit var binding: ActivityArtistDetailBinding

    /**
     * The current item; which of these two fields is used depends on MiniPlayerManager.isPodcast()
     * at the time of use.
     */
    private var selectedSong: SongModel? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * Display values shared by onResume and handleSongChange, then passed to updateMiniPlayer.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isMini = false

    /**
     * Queue used to turn a broadcast index into an episode; it starts empty and is replaced from
     * MiniPlayerManager on resume.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = arrayListOf()
    /**
     * Stays null until a resume in song mode; while it is null, song-change broadcasts leave the
     * song fields unchanged.
     */
    private var songList: ArrayList<SongModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtistDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status bar config
        window.apply {
            // Draws a transparent status bar over full-screen content, with the light-status-bar
            // flag asking for dark icons.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        binding.loadingView.loadEmpty()

        // Register receivers
        registerReceivers()

        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate, so the receiver lives exactly as long as this
        // activity instance.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, because playback may have changed while another screen was in
        // front.
        if (MiniPlayerManager.isMini()) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            if (MiniPlayerManager.isPodcast()) {
                selectPodcast = MiniPlayerManager.getCurrentPodcast()
                podcastPlaylist = MiniPlayerManager.getPodcastList()

                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar

            } else {

                selectedSong = MiniPlayerManager.getCurrentSong()
                songList = MiniPlayerManager.getSongList()
                songName = selectedSong?.songName
                artists = selectedSong?.artists
                    ?.joinToString(", ") { it.aliasName.orEmpty() }.orEmpty()
                avatar = selectedSong?.avatar

            }

            updateMiniPlayer(songName, artists, avatar)

        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }


    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts arriving while the activity is finishing or destroyed are dropped, so
            // views are not touched.
            if (isFinishing || isDestroyed) return

            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }

    }

    private fun handlePlaybackState(intent: Intent?) {
        // A null intent or a missing extra counts as paused, which shows the play icon.
        val isPlaying = intent?.getBooleanExtra(
            "INTENT_MUSIC_IS_PLAYING", false
        ) ?: false
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying) AppResources.drawable.icon_pause_black
            else AppResources.drawable.icon_play_black
        )


    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentMs = intent?.getLongExtra(
            "INTENT_MUSIC_CURRENT_POSITION", 0L
        ) ?: 0L
        val durationMs = intent?.getLongExtra(
            "INTENT_MUSIC_DURATION", 0L
        ) ?: 0L
        // Skipped when the duration is unknown (0). Values are converted from ms to whole seconds:
        // 95400 ms of 240000 ms gives progress 95 and max 240.
        if (durationMs > 0) {
            binding.seekBar.progress = (currentMs / 1000).toInt()
            binding.seekBar.max = (durationMs / 1000).toInt()
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing extra defaults to index 0, the first item in the queue.
        val newIndex = intent?.getIntExtra(
            "INTENT_MUSIC_NEW_SONG_INDEX", 0
        ) ?: 0

        // Checks the manager's current mode, not the mode seen at the last resume, to choose which
        // cached queue to index.
        if (MiniPlayerManager.isPodcast()){
            // An out-of-range index keeps the previous item, but the bar is still redrawn below
            // with the unchanged values.
            if (podcastPlaylist != null && newIndex >= 0 && newIndex < podcastPlaylist!!.size) {
                val song = podcastPlaylist!![newIndex]
                selectPodcast = song
                Common.saveSelectedPodcastEpisode(song)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            }
        }else{
            if (songList != null && newIndex >= 0 && newIndex < songList!!.size) {
                val song = songList!![newIndex]
                selectedSong = song
                Common.saveSelectedSong(song)

                songName = selectedSong?.songName
                artists = selectedSong?.artists
                    ?.joinToString(", ") { it.aliasName.orEmpty() }.orEmpty()
                avatar = selectedSong?.avatar
            }
        }



        updateMiniPlayer(songName, artists, avatar)
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }

        // From API 26 up, registers through ContextCompat with RECEIVER_NOT_EXPORTED, so other
        // apps cannot deliver these actions; older versions use plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this,
                commonReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }


    private fun initView() {

    }

    private fun setListener() {
        binding.apply {
            imgBack.setOnClickListener { finish() }

            linerMiniPlayer.setOnClickListener {
                startActivity(
                    Intent(
                        this@ArtistDetailActivity,
                        PlayerMusicActivityActivity::class.java
                    ).apply {
                        // Tells the player screen whether the current item is a podcast episode or
                        // a song.
                        putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast())
                    }
                )
            }

            imgNextMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.NEXT") }
            imgPreviousMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS") }
            imgPlayPauseMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE") }

            // Closing hides the bar, clears MiniPlayerManager and tells the service to stop, so
            // the next onResume finds no mini player.
            imgClose.setOnClickListener {
                isMini = false
                linerMiniPlayer.visibility = View.GONE
                MiniPlayerManager.reset()
                sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
            }
        }
    }


    private fun updateMiniPlayer(name: String?, artists: String?, avatar: String?) {
        // Repeated here because this method is reached both from onResume and from broadcasts.
        if (isFinishing || isDestroyed) return

        // Uses the default music image while the avatar loads, and also when it is null or fails
        // to load.
        Glide.with(this)
            .load(avatar)
            .placeholder(AppResources.drawable.img_music_default)
            .error(AppResources.drawable.img_music_default)
            .into(binding.imgMusicMini)

        binding.tvNameSongMini.text = name
        binding.tvArtistsMini.text = artists

        // Selecting the text views lets long titles scroll when the layout sets marquee
        // ellipsizing.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    private fun sendActionToService(action: String) {
        // An explicit intent to MusicService that carries only an action string; startService
        // delivers it even if the service is already running.
        val intent = Intent(this, MusicService::class.java).apply { this.action = action }
        startService(intent)
    }
}
