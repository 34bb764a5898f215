/*
 * Shows the user's playlists page by page, lets the user create a new playlist, and keeps a mini
 * player bar in step with the music service. onCreate registers the broadcast receiver and then
 * calls initData, which creates the adapter, the observers and the first page request, and only
 * then setListener, which needs that adapter. Broadcasts for song, playback and seek changes
 * update the mini player. onResume reloads the current track and its list from MiniPlayerManager,
 * so later song-change indices are looked up in that list. The fields page and isLoadMore control
 * when the next page is requested.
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
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityPlaylistCreateBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataUserPlaylist
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter.PlaylistAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class PlaylistCreateActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityPlaylistCreateBinding
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: PlaylistAdapter
    /**
     * Page size sent to the view model, and also the threshold for paging: a next page is only
     * asked for once the adapter holds at least 20 items.
     */
    private val size = 20
    /**
     * Zero-based page index; refresh sets it back to 0, and load-more increments it before each
     * request.
     */
    private var page = 0
    /**
     * Set to true when a next-page request starts, and set back to false only when a response with
     * non-null data arrives.
     */
    private var isLoadMore = false

    private var selectedSong: SongModel? = null
    private var selectPodcast: EpisodeModel? = null
    private var isMini: Boolean = false
    /**
     * Holds the song queue and podcast queue taken from MiniPlayerManager in onResume;
     * handleSongChange looks up broadcast indices in these lists.
     */
    private var songList: ArrayList<SongModel>? = null
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    /**
     * Last values shown in the mini player, reused when a song-change index cannot be resolved.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can arrive after the activity starts finishing, and the binding views
            // must not be touched then.
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(
                    intent
                )

                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun handlePlaybackState(intent: Intent?) {
        // If the extra is missing, isPlaying is false, so the play icon is shown.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black)
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        // The service reports milliseconds but the seek bar works in whole seconds: 125500 ms
        // becomes progress 125. Nothing is changed while the duration is unknown or 0.
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0) ?: 0
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0) ?: 0
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing extra gives index 0. A valid index updates the selection, saves it through
        // Common, redraws and returns early; any other index falls through to the cached redraw at
        // the end.
        val songIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        if (MiniPlayerManager.isPodcast()) {
            podcastPlaylist?.let { podcasts ->
                if (songIndex >= 0 && songIndex < podcasts.size) {
                    selectPodcast = podcasts[songIndex].also {
                        Common.saveSelectedPodcastEpisode(it)
                    }
                    songName = selectPodcast?.episodeName
                    artists = selectPodcast?.creatorName
                    avatar = selectPodcast?.avatar
                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
        } else {
            songList?.let { songs ->
                if (songIndex >= 0 && songIndex < songs.size) {
                    selectedSong = songs[songIndex].also {
                        Common.saveSelectedSong(it)
                    }
                    songName = selectedSong?.songName
                    // A null alias becomes an empty entry, so artists A, null and B are shown as
                    // "A, , B"; with no artist list the text is empty.
                    artists =
                        selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                    avatar = selectedSong?.avatar
                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
        }
        // Reached when the list is null or the index is out of range, so the mini player shows the
        // last known values again.
        updateMiniPlayer(songName, artists, avatar)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaylistCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Draws the content under a transparent status bar and asks for dark status bar icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        registerReceivers()
        initData()
        setListener()
    }

    private fun initData() {
        binding.swipeToRefresh.visibility = View.GONE
        // The list stays hidden behind the loading view until the first response decides between
        // the list, empty and error states.
        binding.loadingView.loadBegin()
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        viewModel.getListUserPlaylist(page, size)
        adapter = PlaylistAdapter(this)
        binding.rcvList.adapter = adapter
        viewModel.responseListUserPlaylist.observe(this) {
            if (it?.data != null) {
                // On the first page, or right after a refresh clears the adapter, an empty result
                // shows the empty state. Once items exist, every response shows the list.
                if (adapter.getListSize() == 0) {
                    if (it.data.isEmpty()) {
                        binding.swipeToRefresh.visibility = View.GONE
                        binding.loadingView.loadEmpty()
                    } else {
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        binding.loadingView.loadFinish()
                        binding.rcvList.visibility = View.VISIBLE
                    }
                } else {
                    binding.swipeToRefresh.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                    binding.rcvList.visibility = View.VISIBLE
                }
                adapter.updateDetail(it.data)
                isLoadMore = false
            } else {
                // A failed response shows the error state only when nothing is listed yet. Items
                // already loaded stay visible.
                if (adapter.getListSize() == 0) {
                    binding.swipeToRefresh.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }

        viewModel.responseCreatePlaylist.observe(this) {
            // Closes the loading dialog opened in onClickConfirm, whatever the result.
            hideLoadingDialog()
            if (it?.data != null) {
                // Copies only id, name, avatar and itemType from the response. owner is set to
                // "user" and link to empty, and the item is inserted at the top of the list
                // instead of reloading.
                val res = DataUserPlaylist().apply {
                    this.id = it.data.id
                    this.playlistName = it.data.playlistName
                    this.avatar = it.data.avatar
                    this.owner = "user"
                    this.itemType = it.data.itemType
                    this.link = ""
                }
                adapter.addCommentToTop(res, binding.rcvList)
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

    }

    private fun registerReceivers() {
        val intentFilter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // On API 26 and later the receiver is registered as not exported, so broadcasts from other
        // apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this,
                commonReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onCreate.
        unregisterReceiver(commonReceiver)
    }

    private fun refreshData() {
        // Does nothing unless the swipe indicator is active. Otherwise it empties the adapter and
        // requests page 0 behind the loading view, so the observer handles the response as a first
        // page.
        if (binding.swipeToRefresh.isRefreshing) {
            page = 0
            adapter.clearData()
            binding.swipeToRefresh.isRefreshing = false
            binding.swipeToRefresh.visibility = View.GONE
            binding.loadingView.loadBegin()
            viewModel.getListUserPlaylist(page, size)
        }
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.swipeToRefresh.setOnRefreshListener {
            refreshData()
        }
        binding.imgMore.setOnClickListener {

        }
        binding.linerCreatePlaylist.setOnClickListener {
            val dialogFragment =
                CreatePlaylistDialog.newInstance(object :
                    CreatePlaylistDialog.CreatePlaylistDialogListener {
                    override fun onClickConfirm(playlistName: String, privacy: Int) {
                        // The loading dialog stays open until the responseCreatePlaylist observer
                        // hides it.
                        showLoadingDialog("", "")
                        viewModel.postCreatePlaylist(
                            playlistName,
                            "",
                            "",
                            privacy,
                            "PlaylistCreateACtivity"
                        )
                    }
                })
            dialogFragment.show(supportFragmentManager, "CreatePlaylistDialog")

        }
        adapter.setListener(object : PlaylistAdapter.PlaylistListener {
            override fun onClickItem(item: DataUserPlaylist) {
                val intent = Intent(this@PlaylistCreateActivity, AlbumDetailActivity::class.java)
                // The playlist's itemType goes under INTENT_PLAYLIST_ID and its id under
                // INTENT_ALBUM_ID.
                intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                intent.putExtra("INTENT_ALBUM_ID", item.id)
                startActivity(intent)
            }
        })
        binding.rcvList.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                // Example: after a first page of 20 items, page becomes 1 and page 1 is requested.
                // If the first page had fewer than 20 items, no further requests are made.
                if (!isLoadMore && adapter.getListSize() >= size) {
                    isLoadMore = true
                    page++
                    viewModel.getListUserPlaylist(page, size)
                }
            }
        })

        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // Tells the full player whether the current item is a podcast episode.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast())
            startActivity(intent)
        }

        binding.imgNextMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.NEXT") }
        binding.imgPreviousMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS")
        }
        binding.imgPlayPauseMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE")
        }

        // Hides the bar, clears MiniPlayerManager so onResume keeps it hidden, and tells the
        // service to stop.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    /**
     * Sends a command to MusicService through startService; the service receives it as the intent
     * action.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(intent)
    }

    override fun onResume() {
        super.onResume()
        // The mini player state and queue live in MiniPlayerManager, so they are read again each
        // time the activity comes to the front.
        val mini = MiniPlayerManager.isMini()
        if (mini) {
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
                artists =
                    selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else binding.linerMiniPlayer.visibility = View.GONE
    }

    /**
     * Glide shows the default image both while loading and when the avatar is null or fails to
     * load. The text views are set to selected so that marquee scrolling, if the layout sets it,
     * can run.
     */
    private fun updateMiniPlayer(name: String?, artists: String?, avatar: String?) {
        if (isFinishing || isDestroyed) return
        Glide.with(this).load(avatar).placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default).into(binding.imgMusicMini)
        binding.tvNameSongMini.text = name
        binding.tvArtistsMini.text = artists
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }
}
