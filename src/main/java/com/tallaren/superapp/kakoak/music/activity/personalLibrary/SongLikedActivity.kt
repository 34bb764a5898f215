/*
 * Shows the user's liked songs as a paged list plus a mini player for whatever is currently
 * playing. initData asks HomeMusicViewModel for page 0 and observes four responses: liked-song
 * pages, like toggles, playlist creation and adding a song to that playlist. Scrolling near the
 * end requests the next page, and swipe-to-refresh restarts from page 0. The mini player copies
 * its state from MiniPlayerManager in onResume and is kept current by a broadcast receiver for
 * song, playback and seek updates; its buttons send actions to MusicService, while EventBus
 * delivers like changes made on other screens.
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
import com.tallaren.superapp.databinding.ActivitySongLikedBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic.NewMusicAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Owns the receiver between onCreate and onDestroy and the EventBus registration between onStart
 * and onStop, so both are set up and torn down in separate lifecycle pairs.
 */
class SongLikedActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivitySongLikedBinding
    private lateinit var adapter: NewMusicAdapter
    /**
     * Zero-based page index sent with each request; it is incremented on load-more and reset to 0
     * on refresh.
     */
    private var page = 0
    /**
     * Set when a next-page request is in flight and cleared when a page with data arrives, so
     * repeated scroll callbacks do not request the same page twice.
     */
    private var isLoadMore = false
    /**
     * Page size sent to the view model; the load-more check also compares the list size against
     * 20.
     */
    private val size = 20
    /**
     * These fields hold the mini player's current item, the queue it came from and the texts last
     * shown, as copied from MiniPlayerManager in onResume.
     */
    private var selectPodcast: EpisodeModel? = null
    private var selectedSong: SongModel? = null
    private var songList: ArrayList<SongModel>? = null
    /**
     * Starts as an empty list while songList starts null; either way an index lookup before
     * onResume fails the bounds check and only redraws old values.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isMini = false
    lateinit var viewModel: HomeMusicViewModel

    // Song waiting to be added once a new playlist has been created
    var songId = -1

    /**
     * initData must run before setListener because it creates the adapter that setListener uses;
     * with the order swapped the lateinit adapter would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySongLikedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draws behind a transparent status bar with dark status bar icons, letting the layout
        // extend to the top of the screen.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        registerReceivers()
        initData()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate, so the receiver is released only when the
        // activity is destroyed.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Re-reads the shared player state each time the screen returns, since playback may have
        // changed while another screen was in front.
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
                // Joins artist alias names with ", ", using an empty string for a null alias, so
                // artists "A" and "B" become "A, B", and a null artist list gives "".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else binding.linerMiniPlayer.visibility = View.GONE
    }

    /**
     * Sticky delivery on the main thread means a like change posted before this screen registered
     * is still delivered when onStart registers, after the adapter already exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        // Only an event with both a song id and a like value updates the row; any null part is
        // ignored.
        event?.songId?.let { songId ->
            event.isLike?.let { isLike ->
                adapter.updateLikeStatus(songId, isLike, binding.rcvList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores broadcasts that arrive while the activity is closing, so views and Glide are
            // not touched after teardown.
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)

                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)

                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    /**
     * Looks up the new index in the queue captured from MiniPlayerManager, picking the podcast or
     * song queue by the current mode. An in-range index becomes the new selection, is saved
     * through Common and redrawn before returning; a missing extra is treated as index 0, and an
     * out-of-range index or null queue falls through to redraw the previous values. For example,
     * index 3 in a 3-item queue keeps the old song on screen.
     */
    private fun handleSongChange(intent: Intent?) {
        val newIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0

        if (MiniPlayerManager.isPodcast) {
            podcastPlaylist?.let {
                if (newIndex >= 0 && newIndex < it.size) {
                    val newPodcast = it[newIndex]
                    selectPodcast = newPodcast
                    Common.saveSelectedPodcastEpisode(newPodcast)

                    songName = selectPodcast?.episodeName
                    artists = selectPodcast?.creatorName
                    avatar = selectPodcast?.avatar

                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
            "Podcast index out of bounds: $newIndex, size: ${podcastPlaylist?.size ?: 0}"
        } else {
            songList?.let {
                if (newIndex >= 0 && newIndex < it.size) {
                    val newSong = it[newIndex]
                    selectedSong = newSong
                    Common.saveSelectedSong(newSong)

                    songName = selectedSong?.songName
                    artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" }
                        ?: ""
                    avatar = selectedSong?.avatar

                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
            "Song index out of bounds: $newIndex, size: ${songList?.size ?: 0}"
        }

        // Reached only when the index did not match a queue entry, so the mini player keeps
        // showing the last known item.
        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        // Shows the pause icon while playing and the play icon otherwise; a missing extra counts
        // as not playing.
        binding.imgPlayPauseMini.setImageResource(if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black)
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition =
            intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // Skips updates with no known duration. Both values are divided by 1000, so a position of
        // 95000 and duration of 180000 give progress 95 of max 180.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    /**
     * Shows the loading view with the list hidden, starts the first page request, then attaches
     * the adapter and the observers that react to each response.
     */
    private fun initData() {
        binding.swipeToRefresh.visibility = View.GONE
        binding.loadingView.loadBegin()
        viewModel =
            ViewModelProvider(this).get(HomeMusicViewModel::class.java)
        viewModel.getListSongLiked(page, size)
        adapter = NewMusicAdapter(this)
        binding.rcvList.adapter = adapter

        viewModel.responseListLiked.observe(this) { response ->
            response?.data?.let { data ->
                if (adapter.listSize == 0) {
                    if (data.isEmpty()) {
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
                // Pages are passed to the adapter in arrival order; isLoadMore is cleared only
                // here, after a page with data.
                adapter.updateDetail(data)
                isLoadMore = false
            } ?: run {
                // A failed response shows the error state only when nothing is loaded yet;
                // otherwise the songs already shown stay on screen.
                if (adapter.listSize == 0) {
                    binding.swipeToRefresh.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }

        viewModel.responseLikeSong.observe(this) { response ->
            if (response != null) {
                val data = response.data
                if (data != null) {
                    // A like or unlike response first removes the song with that id from this
                    // liked list, then updates its like status, and finally tells other screens to
                    // reload the user library.
                    data.songId?.let { songId ->
                        adapter.removeSongToId(songId.toInt(), binding.rcvList)
                    }
                    data.songId?.let { songId ->
                        data.isLike?.let { isLike ->
                            adapter.updateLikeStatus(
                                songId.toInt(),
                                isLike.toInt(),
                                binding.rcvList
                            )
                        }
                    }
                    EventBus.getDefault().post(ReloadUserLibraryEvent())
                } else {
                    // A response with no data and a null response both end in the same generic
                    // error toast.
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // Second half of create-and-add: songId was set in onClickConfirm before the create
        // request, so a new playlist id lets the song be added. A missing song id or playlist id
        // (both default to -1) ends the flow by hiding the loading dialog and showing an error.
        viewModel.responseCreatePlaylist.observe(this) { response ->
            response?.data?.let {
                val newPlaylistId = it.id ?: -1
                if (songId != -1 && newPlaylistId != -1) {
                    viewModel.postAddSongToPlaylist(songId, newPlaylistId, "SongLikedActivity")
                } else {
                    hideLoadingDialog()
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } ?: run {
                hideLoadingDialog()
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        viewModel.responseAddSongToPlaylist.observe(this) {
            // Closes the loading dialog opened in onClickConfirm, on success and failure alike.
            hideLoadingDialog()
            it?.data?.let {
                showToast(getString(R.string.music_add_success))
            } ?: run {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

    }

    /**
     * Runs only while the swipe spinner is active. It resets page to 0 and clears the adapter, so
     * the next response is handled as a first page, then swaps the spinner for the full loading
     * view.
     */
    private fun refreshData() {
        if (binding.swipeToRefresh.isRefreshing) {
            page = 0
            adapter.clearData()
            binding.swipeToRefresh.isRefreshing = false
            binding.swipeToRefresh.visibility = View.GONE
            binding.loadingView.loadBegin()
            viewModel.getListSongLiked(page, size)
        }
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // From API 26 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this, commonReceiver,
                filter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    /**
     * Delivers a control action string to MusicService through startService; the mini player
     * buttons use it for next, previous, play/pause and stop.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply { this.action = action }
        startService(intent)
    }

    private fun setListener() {
        adapter.setListener(object : NewMusicAdapter.NewMusicListener {
            // Opens the full player with the tapped song and a mode value of 1 under
            // INTENT_START_MUSIC_ACTIVITY.
            override fun onClickItem(item: SongModel, listItem: ArrayList<SongModel>) {
                val intent =
                    Intent(this@SongLikedActivity, PlayerMusicActivityActivity::class.java)
                intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
                intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                startActivity(intent)
            }

            override fun onClickMore(item: SongModel) {
                showMoreBottomSheet(item)
            }
        })
        binding.imgBack.setOnClickListener { finish() }
        binding.swipeToRefresh.setOnRefreshListener { refreshData() }
        binding.rcvList.addOnScrollListener(object :
            OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // Asks for another page only when no request is pending and at least one full page
                // of 20 songs is loaded, so a short first page never triggers load-more.
                if (!isLoadMore && adapter.listSize >= 20) {
                    isLoadMore = true
                    page++
                    viewModel.getListSongLiked(page, size)
                    "onLoadNextPage: $page"
                }
            }
        })
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // Tells the player screen whether the mini player is in podcast mode, so it opens on
            // the matching content.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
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

        // Hides the mini player, clears the shared player state and stops playback in the service.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    private fun showMoreBottomSheet(item: SongModel) {
        val bottomSheet = MoreSongListBottomSheet().newInstance(
            item,
            "",
            object : MoreSongListBottomSheet.MoreSongListListener {
                // Toggles the like: a song whose isLike is 0 is sent as "LIKE", and any other
                // value, such as 1, as "UNLIKE". The result arrives in the responseLikeSong
                // observer.
                override fun onClickLibrary() {
                    viewModel.postLikeSong(
                        item,
                        if (item.isLike == 0) "LIKE"
                        else "UNLIKE"
                    )
                }

                override fun onClickPlaylist() {
                    showPlaylistBottomSheet(item)
                }

                override fun onClickShare() {
                    // Shares plain text through the system chooser: the subject is built from the
                    // song name and the body is the song link as a string.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_SUBJECT, getString(
                                R.string.music_share_text, item.songName
                            )
                        )
                        putExtra(
                            Intent.EXTRA_TEXT, item.link.toString()
                        )
                    }
                    val shareIntent =
                        Intent.createChooser(sendIntent, getString(R.string.music_share_via_text))
                    startActivity(shareIntent)
                }

                override fun onClickViewAlbum() {
                    // Uses the first album's id, or -1 when the song has no albums or the first
                    // has no id, in which case a not-found toast is shown instead.
                    val idAlbum = item.albums?.firstOrNull()?.id ?: -1
                    if (idAlbum == -1) {
                        showToast(getString(R.string.music_album_not_found))
                    } else {
                        val intent = Intent(this@SongLikedActivity, AlbumDetailActivity::class.java)
                        intent.putExtra("INTENT_PLAYLIST_ID", "album")
                        intent.putExtra("INTENT_ALBUM_ID", idAlbum)
                        startActivity(intent)
                    }
                }

            })
        bottomSheet.show(supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(item: SongModel) {
        val playlistBottomSheet = PlaylistBottomSheet().newInstance(
            this,
            item,
            object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                // Starts create-and-add: on confirm, the song id is stored in songId and a loading
                // dialog is shown before the create request. The responseCreatePlaylist observer
                // then adds the song and responseAddSongToPlaylist closes the dialog.
                override fun onCreateAndAddSong() {
                    val dialog =
                        CreatePlaylistDialog.newInstance(object : CreatePlaylistDialog.CreatePlaylistDialogListener {
                            override fun onClickConfirm(playlistName: String, isShare: Int) {
                                songId = item.id?.toInt() ?: -1
                                showLoadingDialog("", "")
                                viewModel.postCreatePlaylist(
                                    playlistName,
                                    "",
                                    "",
                                    isShare,
                                    "SongLikedActivity"
                                )
                            }
                        })
                    dialog.show(supportFragmentManager, "CreatePlaylistDialog")
                }

                override fun onClickAddSong() {}
            })
        playlistBottomSheet.show(supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * Skips all work once the activity is finishing or destroyed, since Glide refuses to load into
     * a destroyed activity. A null or failing image URL falls back to the default music image.
     */
    private fun updateMiniPlayer(name: String?, artistName: String?, imageUrl: String?) {
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).load(imageUrl)
                .placeholder(R.drawable.img_music_default)
                .error(R.drawable.img_music_default)
                .into(binding.imgMusicMini)
            binding.tvNameSongMini.text = name
            binding.tvArtistsMini.text = artistName

            // Selecting the title and artist views enables TextView marquee scrolling for long
            // names.
            binding.tvNameSongMini.isSelected = true
            binding.tvArtistsMini.isSelected = true
        }
    }

}
