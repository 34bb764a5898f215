/*
 * Shows podcast genres in a two-column grid and a mini player bar that mirrors and controls
 * playback in MusicService. onCreate starts the genre request, and the LiveData observer swaps the
 * loading view for either the grid or an empty state; tapping a genre opens its detail screen with
 * the item as an extra. onResume copies the current track and its playlist from MiniPlayerManager
 * into this activity's fields. Broadcasts from the service then update the bar using those cached
 * fields. The bar's buttons send action strings back to the service, and the receiver registered
 * in onCreate is unregistered in onDestroy.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityPodcastCateBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataPodcastGenre
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter.PodcastGenreAdapter
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.detail.PodcastGenreDetailActivity
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.service.MusicService

class PodcastCateActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityPodcastCateBinding
    private var adapter: PodcastGenreAdapter? = null
    private var viewModel: HomeMusicViewModel? = null
    /**
     * The current item, playlist and display strings here are cached by onResume; handleSongChange
     * later indexes into songList or podcastPlaylist, so a song-change broadcast can only move to
     * a new item after onResume has filled them.
     */
    private var selectedSong: SongModel? = null
    private var songList: ArrayList<SongModel>? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * Starts as an empty list rather than null, so a podcast song-change before onResume fails the
     * bounds check and just redraws the existing text.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()

    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isMini = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastCateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Status bar
        val window = window
        // Together with the next two lines, the status bar becomes transparent with content laid
        // out behind it and dark status icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Registered before anything loads so service broadcasts update the bar for the whole life
        // of the screen; this pairs with the unregister in onDestroy.
        registerReceivers()
        // The grid stays hidden until the observer below sees a response.
        binding.loadingView.loadBegin()
        binding.rcvPodcastGenre.visibility = View.GONE

        viewModel = ViewModelProvider(this).get(HomeMusicViewModel::class.java)
        // The request starts before the observer is attached; LiveData still delivers its latest
        // value to an observer added afterwards, so no response is lost.
        viewModel!!.getPodcastGenre()

        adapter = PodcastGenreAdapter(this)
        adapter!!.setRecyclerViewWidth(Common.getSizeDevice(this, 20f))
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.rcvPodcastGenre.layoutManager = gridLayoutManager
        binding.rcvPodcastGenre.adapter = adapter

        viewModel!!.responsePodcastGenre.observe(this){
            // A null response or a response with null data both end in the empty state with the
            // grid hidden.
            if (it?.data != null){
                binding.loadingView.loadFinish()
                binding.rcvPodcastGenre.visibility = View.VISIBLE
                adapter!!.update(it.data)
            }else{
                binding.loadingView.loadEmpty()
                binding.rcvPodcastGenre.visibility = View.GONE
            }
        }

        adapter!!.setListener(object :PodcastGenreAdapter.PodcastGenreListener{
            override fun onClickItem(item: DataPodcastGenre) {
                val intent = Intent(this@PodcastCateActivity, PodcastGenreDetailActivity::class.java)
                // The whole genre item travels as the extra, so DataPodcastGenre must be a type
                // putExtra accepts.
                intent.putExtra("INTENT_PODCAST_GENRE_DETAIL", item)
                startActivity(intent)
            }
        })


        val activity = this
        binding.imgBack.setOnClickListener { activity.finish() }

        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(activity, PlayerMusicActivityActivity::class.java)
            // Tells the full player whether the current item is a podcast episode or a song.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
            activity.startActivity(intent)
        }

        binding.imgNextMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.NEXT")
        }

        binding.imgPreviousMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS")
        }

        binding.imgPlayPauseMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE")
        }
        // Closing hides the bar, clears MiniPlayerManager and stops the service, so onResume will
        // keep the bar hidden afterwards.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the single registration in onCreate.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()
        val miniPlayerManager = MiniPlayerManager
        val isMini = miniPlayerManager.isMini
        if (isMini) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            // Which branch runs depends on the manager's podcast flag, which also decides which
            // list handleSongChange will index.
            if (miniPlayerManager.isPodcast) {
                selectPodcast = miniPlayerManager.currentPodcast
                podcastPlaylist = miniPlayerManager.podcastList
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            } else {
                selectedSong = miniPlayerManager.currentSong
                songList = miniPlayerManager.songList
                songName = selectedSong?.songName
                // Artist aliases are joined with commas and a null alias becomes an empty string,
                // e.g. aliases "Ana" and null give "Ana, "; a null song or artist list gives "".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    private fun updateMiniPlayer(name: String?, artist: String?, avatarUrl: String?) {
        // Glide refuses to start a load for a destroyed activity, and broadcasts can arrive while
        // the activity is finishing.
        if (isFinishing || isDestroyed) return
        Glide.with(this).load(avatarUrl)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = name
        binding.tvArtistsMini.text = artist
        // The selected state is what lets a TextView set to marquee ellipsizing scroll long names.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // From API 26 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered; older versions take the plain registration.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.registerReceiver(
                this,
                commonReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED  // NOT_EXPORTED = internal only, safe for internal broadcasts
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Drops broadcasts once the activity is finishing, so the view is never touched after
            // teardown.
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A missing extra or null intent counts as paused and shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black
        )
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // A zero duration is skipped so the bar keeps its last state; otherwise both values are
        // divided by 1000, e.g. position 95500 and duration 240000 give progress 95 and max 240.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing index defaults to 0, the first item of the cached list.
        val index = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        // Reads the manager's current mode rather than a cached flag, while the lists used below
        // are the ones cached in onResume.
        val isPodcast = MiniPlayerManager.isPodcast
        if (isPodcast) {
            if (podcastPlaylist != null && index >= 0 && index < podcastPlaylist!!.size) {
                selectPodcast = podcastPlaylist!![index]
                // The newly selected episode is stored through Common before the bar is redrawn;
                // the song branch does the same with saveSelectedSong.
                Common.saveSelectedPodcastEpisode(selectPodcast)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar

                updateMiniPlayer(songName, artists, avatar)
                return
            }
        } else {
            if (songList != null && index >= 0 && index < songList!!.size) {
                selectedSong = songList!![index]
                Common.saveSelectedSong(selectedSong)
                songName = selectedSong?.songName
                artists =
                    selectedSong?.artists?.joinToString(", ") { artist -> artist.aliasName ?: "" }
                        ?: ""
                avatar = selectedSong?.avatar

                updateMiniPlayer(songName, artists, avatar)
                return
            }
        }
        // Index out of range: refresh with the current values
        updateMiniPlayer(songName, artists, avatar)

    }

    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        // Each button press starts the service with only an action string; the service decides
        // what to do from that action.
        startService(intent)
    }
}
