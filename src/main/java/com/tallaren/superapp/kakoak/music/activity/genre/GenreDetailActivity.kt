/*
 * Shows the items of one genre, fetched through HomeMusicViewModel, and hosts a mini player that
 * mirrors the music service. onCreate sets up an edge-to-edge window and registers a broadcast
 * receiver, then builds the views and the click listeners. The list arrives through a LiveData
 * observer that moves the loading view to its empty, error or finished state. Service broadcasts
 * update the mini player's track text, play/pause icon and seek bar, and the mini player's buttons
 * send action intents back to the service. onResume reloads the current track and its playlist
 * from MiniPlayerManager, the state shared with other screens, and handleSongChange indexes into
 * that playlist.
 */
package com.tallaren.superapp.kakoak.music.activity.genre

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
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityGenreDetailBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.GenreModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class GenreDetailActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityGenreDetailBinding
    private var collectionId: Int? = null
    private var avatarGenre: String? = null
    private var itemName: String? = null
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: GenreDetailAdapter
    private var selectedSong: SongModel? = null
    private var selectPodcast: EpisodeModel? = null
    private var songList: ArrayList<SongModel>? = null
    /**
     * podcastPlaylist starts empty and songList starts null, so handleSongChange updates nothing
     * until onResume copies the lists from MiniPlayerManager.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isMini: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // LAYOUT_FULLSCREEN lets the content draw under the transparent status bar, and
            // LIGHT_STATUS_BAR switches the status bar icons to a dark colour.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // initEvent must run after initView, because it uses the lateinit adapter that initView
        // creates and would otherwise throw UninitializedPropertyAccessException.
        registerReceivers()
        initView()
        initEvent()
    }


    private fun handlePlaybackState(intent: Intent?) {
        // A null intent or a missing extra counts as paused and shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying) R.drawable.icon_pause_black
            else R.drawable.icon_play_black
        )
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // A zero duration leaves the seek bar unchanged. Both values are whole seconds with
        // truncation, so a position of 65,500 ms in a 180,000 ms track gives progress 65 and max
        // 180.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }


    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive while the activity is finishing or destroyed are dropped
            // before any view is touched.
            if (isFinishing || isDestroyed) {
                return
            }
            // Any other action falls through the when and is ignored.
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }

        // From API 26 on, registration goes through ContextCompat with a flags argument, and older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, commonReceiver, filter,  4)
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the single registration made in onCreate, so each instance unregisters exactly
        // once.
        unregisterReceiver(commonReceiver)
    }



    private fun handleSongChange(intent: Intent?) {
        // A missing index extra defaults to 0, which selects the first item of the playlist.
        val newSongIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        val isPodcast = MiniPlayerManager.isPodcast
        // MiniPlayerManager.isPodcast picks the list, and the index must fall within it. With
        // three songs, index 3 is outside 0..2, so neither branch runs, and the mini player is
        // redrawn with the values from the previous update.
        if (isPodcast && podcastPlaylist != null && newSongIndex in podcastPlaylist!!.indices) {
            selectPodcast = podcastPlaylist!![newSongIndex]
            Common.saveSelectedPodcastEpisode(selectPodcast!!)
            songName = selectPodcast?.episodeName
            artists = selectPodcast?.creatorName
            avatar = selectPodcast?.avatar
        } else if (!isPodcast && songList != null && newSongIndex in songList!!.indices) {
            selectedSong = songList!![newSongIndex]
            Common.saveSelectedSong(selectedSong!!)
            songName = selectedSong!!.songName
            // A null alias becomes an empty string, so artists named "A", null and "B" display as
            // "A, , B".
            artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
            avatar = selectedSong!!.avatar
        }

        updateMiniPlayer(songName, artists, avatar)
    }

    private fun initEvent() {
        adapter.setListener(object : GenreDetailAdapter.GenreDetailListener {
            override fun onClickItem(item: GenreModel) {
                val intent = Intent(this@GenreDetailActivity, AlbumDetailActivity::class.java)
                intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                intent.putExtra("INTENT_ALBUM_ID", item.id)
                startActivity(intent)
            }
        })

        binding.imgBack.setOnClickListener {
            finish()
        }

        // Passes whether the current playback is a podcast, so the player screen knows which kind
        // of item it is showing.
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java).apply {
                putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
            }
            startActivity(intent)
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

        // Closing hides the mini player, clears the shared MiniPlayerManager state so that
        // onResume on this or other screens keeps it hidden, and stops the service.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }


    private fun initView() {
        binding.rcvGenreSong.visibility = View.GONE
        binding.loadingView.loadBegin()

        // getIntExtra returns -1 when the genre id extra is absent, and that value is still sent
        // to getGenreDetail.
        collectionId = intent.getIntExtra("INTENT_DETAIL_GENRE_ID", -1)
        avatarGenre = intent.getStringExtra("INTENT_DETAIL_GENRE_AVATAR")
        itemName = intent.getStringExtra("INTENT_DETAIL_GENRE_NAME")
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]

        viewModel.getGenreDetail(collectionId ?: -1)

        adapter = GenreDetailAdapter(this)
        binding.rcvGenreSong.adapter = adapter
        adapter.setRecyclerViewWidth(Common.getSizeDevice(this, 36f))

        binding.tvTitle.text = itemName
        SCImageLoader.setImageMusic(this, binding.imgAvatar, avatarGenre)

        // A null items list counts as an error, an empty list shows the empty state, and any other
        // list is shown in the RecyclerView.
        viewModel.responseDataGenreDetail.observe(this) {
            if (it?.items != null) {
                if (it?.items!!.isEmpty()) {
                    binding.rcvGenreSong.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                } else {
                    binding.rcvGenreSong.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                    adapter.updateData(it?.items as ArrayList<GenreModel>)
                }
            } else {
                binding.rcvGenreSong.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }
    }

    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java)
        intent.action = action
        // Each button press goes to the service as a separate start command, carried by the
        // intent's action.
        startService(intent)
    }


    private fun updateMiniPlayer(title: String?, artistNames: String?, imageUrl: String?) {
        // Called from both the receiver and onResume. The guard stops Glide from starting a load
        // for an activity that is finishing or destroyed, since Glide rejects such loads.
        if (isFinishing || isDestroyed) {
            return
        }

        // A null or failing image URL falls back to the default music image.
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)

        binding.tvNameSongMini.text = title
        binding.tvArtistsMini.text = artistNames
        // Selecting the TextViews is what lets a marquee ellipsize scroll long titles and artist
        // names.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }


    override fun onResume() {
        super.onResume()
        // The shared state is re-read on every resume, so changes made on other screens while this
        // one was paused appear here. The playlist that handleSongChange indexes into is refreshed
        // at the same time.
        if (MiniPlayerManager.isMini) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            if (MiniPlayerManager.isPodcast) {
                selectPodcast = MiniPlayerManager.currentPodcast
                podcastPlaylist = MiniPlayerManager.podcastList
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            } else {
                selectedSong = MiniPlayerManager.currentSong
                songList = MiniPlayerManager.songList
                songName = selectedSong?.songName
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }
}
