/*
 * Shows one ranked song list whose id and title arrive in the launching intent, loads it from
 * HomeMusicViewModel twenty songs at a time, and lets the user play songs, like them, share them,
 * open their album, or add them to a new playlist. onCreate must run its setup steps in order: the
 * intent data sets the id that the first request uses, and the adapter must exist before the
 * observers and listeners use it. A bottom mini player mirrors MusicService: broadcasts update it,
 * its buttons send action intents to the service, and onResume reloads the current track and queue
 * from MiniPlayerManager. Like changes made on other screens arrive as EventBus events while the
 * screen is started.
 */
package com.tallaren.superapp.kakoak.music.activity.detail.detailRank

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
import com.tallaren.superapp.databinding.ActivityDetailRankBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.rank.RankAdapter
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
 * The cached track fields and lists below are filled in onResume and then kept in step by the
 * song-change broadcast.
 */
class DetailRankActivity: BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityDetailRankBinding
    lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: RankAdapter
    /**
     * The category id read from the intent; getIntExtra defaults to 0, so after getIntentData this
     * is never null and the later "?: -1" fallbacks do not apply.
     */
    private var idCate: Int? = null
    private var name: String? = null
    private var isMini: Boolean = false
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var selectedSong: SongModel? = null
    /**
     * Null until onResume finds the mini player active; until then a song-change broadcast falls
     * into the out-of-bounds branch.
     */
    private var songList: ArrayList<SongModel>? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * Starts empty rather than null, which also sends the podcast branch of handleSongChange to
     * its fallback until onResume replaces it.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    /**
     * Set when a next-page request is sent and cleared when any non-null page arrives, so scroll
     * callbacks do not fire duplicate requests while one is pending.
     */
    private var isLoadMore = false
    /**
     * Zero-based page index sent to the view model; it is reset to 0 only by a pull-to-refresh.
     */
    private var page = 0
    private val size = 20
    /**
     * Song id held between the create-playlist confirmation and its response, because the response
     * observer needs to know which song to add; -1 means none.
     */
    private var songId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent status bar and fullscreen layout flags let the content draw behind the
        // status bar, and the light-status-bar flag switches to dark status icons.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The list container stays hidden while loadingView shows progress, until the first
        // response decides between content, empty, and error.
        binding.apply {
            swipeToRefresh.visibility = View.GONE
            loadingView.loadBegin()
        }

        // Receivers are registered before any data loads so that playback broadcasts can update
        // the mini player from the start; they are unregistered only in onDestroy.
        registerReceivers()
        getIntentData()
        setupViewModel()
        setupRecyclerView()
        observeData()
        setupListeners()
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }

        // On API 26 and above the receiver is registered as not exported, so only broadcasts from
        // within the app reach it; older versions use the plain registration.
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

    /**
     * Defined as a property, so it already exists when onCreate calls registerReceivers even
     * though it appears later in the class.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can still arrive while the activity is closing, and touching its views
            // then is skipped.
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun getIntentData() {
        idCate = intent.getIntExtra("INTENT_DETAIL_RANK_ID", 0)
        name = intent.getStringExtra("INTENT_DETAIL_RANK_NAME")
        binding.tvTitle.text = name
    }

    /**
     * The broadcast carries only an index into the queue, so the matching track is looked up in
     * the cached list for the current mode, podcast or song. For example, index 3 with a queue of
     * 10 selects the fourth item, saves it through Common, and repaints the mini player.
     */
    private fun handleSongChange(intent: Intent?) {
        val index = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0

        if (MiniPlayerManager.isPodcast) {
            // Podcast
            if (podcastPlaylist.isNullOrEmpty() || index < 0 || index >= podcastPlaylist!!.size) {
                Common.logB("Podcast index out of bounds: $index, size: ${podcastPlaylist?.size ?: 0}")
                updateMiniPlayer(songName, artists, avatar)
            } else {
                selectPodcast = podcastPlaylist!![index]
                Common.saveSelectedPodcastEpisode(selectPodcast!!)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
                updateMiniPlayer(songName, artists, avatar)
            }
        } else {
            // Song
            if (songList.isNullOrEmpty() || index < 0 || index >= songList!!.size) {
                Common.logB("Song index out of bounds: $index, size: ${songList?.size ?: 0}")
                updateMiniPlayer(songName, artists, avatar)
            } else {
                selectedSong = songList!![index]
                Common.saveSelectedSong(selectedSong!!)
                songName = selectedSong?.songName
                // Joins all artist alias names with commas, using an empty string for a missing
                // alias, so two artists "A" and null give "A, ".
                artists =
                    selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
                updateMiniPlayer(songName, artists, avatar)
            }
        }
    }

    private fun handlePlaybackState(intent: Intent?) {
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black
        )
    }

    /**
     * Both values are divided by 1000 with integer division before being set on the seek bar, so
     * 95500 and 240000 become progress 95 of max 240. A zero or missing duration leaves the bar
     * untouched.
     */
    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        if (duration > 0L) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // Requests the first page (page 0, size 20) as soon as the view model exists; the result
        // arrives through responseDataRankDetail.
        viewModel.getDataDetailRank(idCate ?: -1, page, size)
    }

    private fun setupRecyclerView() {
        adapter = RankAdapter(this)
        binding.rcvList.adapter = adapter
    }

    private fun observeData() {
        // The placeholder state depends on whether the adapter was empty before this page arrived.
        // An empty first page shows the empty view, a non-empty one shows the list, and any later
        // page keeps the list visible.
        viewModel.responseDataRankDetail.observe(this) { songsResponse ->
            if (songsResponse != null) {
                if (adapter.getListSize() == 0) {
                    if (songsResponse.isEmpty()) {
                        binding.apply {
                            swipeToRefresh.visibility = View.GONE
                            loadingView.loadEmpty()
                        }
                    } else {
                        binding.apply {
                            swipeToRefresh.visibility = View.VISIBLE
                            loadingView.loadFinish()
                            rcvList.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.apply {
                        swipeToRefresh.visibility = View.VISIBLE
                        loadingView.loadFinish()
                        rcvList.visibility = View.VISIBLE
                    }
                }
                // The page is handed to adapter.updateDetail as a new ArrayList copy, and clearing
                // isLoadMore here allows the next scroll to request another page.
                adapter.updateDetail(ArrayList(songsResponse))
                isLoadMore = false
            } else {
                // A null response shows the error view only when nothing is listed yet, so a
                // failed later page leaves the loaded songs on screen.
                if (adapter.getListSize() == 0) {
                    binding.apply {
                        swipeToRefresh.visibility = View.GONE
                        loadingView.loadError()
                    }
                }
            }
        }

        // A successful like or unlike updates that row's state and posts ReloadUserLibraryEvent so
        // that other screens can reload the library; a missing data payload shows a generic error
        // toast.
        viewModel.responseLikeSong.observe(this) { response ->
            response?.data?.let { likeSongResponse ->
                likeSongResponse.songId?.let { songId ->
                    likeSongResponse.isLike?.let { isLike ->
                        adapter.updateLikeStatus(songId, isLike, binding.rcvList)
                    }
                }
                EventBus.getDefault().post(ReloadUserLibraryEvent())
            } ?: showToast(getString(R.string.e601_error_but_undefined))
        }

        // The second step of creating a playlist and adding a song: the new playlist id and the
        // stored songId are passed to postAddSongToPlaylist. The loading dialog opened in
        // onClickConfirm stays up through that call and is closed here only if this step fails.
        viewModel.responseCreatePlaylist.observe(this) { response ->
            response?.data?.let { createPlaylistResponse ->
                val idPlaylist = createPlaylistResponse.id ?: -1
                if (songId != -1 && idPlaylist != -1) {
                    viewModel.postAddSongToPlaylist(songId, idPlaylist, "DetailRankActivity")
                } else {
                    hideLoadingDialog()
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } ?: run {
                hideLoadingDialog()
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // The final step of the playlist flow, which closes the loading dialog whatever the
        // result.
        viewModel.responseAddSongToPlaylist.observe(this) { response ->
            hideLoadingDialog()
            response?.data?.let {
                showToast(getString(R.string.music_add_success))
            } ?: showToast(getString(R.string.e601_error_but_undefined))
        }
    }

    private fun setupListeners() {
        adapter.setListener(object : RankAdapter.RankListener {
            override fun onClickItem(item: SongModel, listItem: ArrayList<SongModel>) {
                openPlayerMusicActivity(item, listItem)
            }

            override fun onClickMore(item: SongModel) {
                showMoreBottomSheet(item)
            }
        })

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            refreshData(idCate ?: -1)
        }

        // OnEndlessScrollListener is built with the value 3. A next page is requested only when no
        // request is pending and the adapter holds at least one full page: after the first 20
        // songs, 20 >= 20, so page 1 is requested.
        binding.rcvList.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                if (!isLoadMore) {
                    if (adapter.getListSize() >= size) {
                        isLoadMore = true
                        page++
                        viewModel.getDataDetailRank(idCate ?: -1, page, size)
                        Common.logB("onLoadNextPage: $page")
                    }
                }
            }
        })

        // Opens the full player and tells it whether the current track is a podcast episode or a
        // song.
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
            startActivity(intent)
        }

        // The mini player buttons below send action intents to MusicService through startService,
        // and the UI changes only when the service answers with a broadcast.
        binding.imgNextMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.NEXT")
        }

        binding.imgPreviousMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS")
        }

        binding.imgPlayPauseMini.setOnClickListener {
            sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE")
        }

        // Closing hides the mini player, resets MiniPlayerManager, and sends STOP to the service,
        // so onResume will keep the bar hidden afterwards.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    /**
     * Runs only when h() on the swipe layout returns true. It then goes back to page 0, empties
     * the adapter so the observer treats the next response as a first page, and stops the refresh
     * spinner before starting the request.
     */
    private fun refreshData(songCateId: Int) {
        if (binding.swipeToRefresh.h()) {
            page = 0
            adapter.clearData()
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getDataDetailRank(songCateId, page, size)
        }
    }

    /**
     * The player receives the chosen song, the "Rank" source type, and this category's id; the
     * tapped list passed in is not added to the intent.
     */
    private fun openPlayerMusicActivity(model: SongModel, list: ArrayList<SongModel>) {
        val intent = Intent(this, PlayerMusicActivityActivity::class.java)
        intent.putExtra("INTENT_MUSIC_CATE_TYPE", "Rank")
        intent.putExtra("INTENT_MUSIC_CATE_ID", idCate)
        intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", model)
        intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
        startActivity(intent)
    }

    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(intent)
    }

    /**
     * Glide loads the avatar into the mini player and falls back to the default music image while
     * loading, on error, or for a null URL. Selecting both text views lets single-line marquee
     * text scroll.
     */
    private fun updateMiniPlayer(songName: String?, artists: String?, avatar: String?) {
        if (isFinishing || isDestroyed) return
        Glide.with(this)
            .load(avatar)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.apply {
            tvNameSongMini.text = songName
            tvArtistsMini.text = artists
            tvNameSongMini.isSelected = true
            tvArtistsMini.isSelected = true
        }
    }

    private fun showMoreBottomSheet(item: SongModel) {
        val bottomSheet = MoreSongListBottomSheet()
            .newInstance(item, "", object : MoreSongListBottomSheet.MoreSongListListener {
                override fun onClickLibrary() {
                    // An isLike value of 0 means the song is not liked yet, so LIKE is sent; any
                    // other value sends UNLIKE. The result comes back through responseLikeSong.
                    if (item.isLike == 0) {
                        viewModel.postLikeSong(item, "LIKE")
                    } else {
                        viewModel.postLikeSong(item, "UNLIKE")
                    }
                }

                override fun onClickPlaylist() {
                    showPlaylistBottomSheet(item)
                }

                override fun onClickViewAlbum() {
                    // Only the first album of the song is used, and a song with no albums or an
                    // album without an id shows "album not found" instead of opening the album
                    // screen.
                    val album = item.albums?.firstOrNull()
                    val id_album = album?.id ?: -1
                    if (id_album == -1) {
                        showToast(getString(R.string.music_album_not_found))
                    } else {
                        val intent = Intent(this@DetailRankActivity, AlbumDetailActivity::class.java)
                        intent.putExtra("INTENT_PLAYLIST_ID", "album")
                        intent.putExtra("INTENT_ALBUM_ID", id_album)
                        startActivity(intent)
                    }
                }

                override fun onClickShare() {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.music_share_text, item.songName))
                    // The shared text is the song's link turned into a string, so a null link is
                    // sent as the text "null".
                    intent.putExtra(Intent.EXTRA_TEXT, item.link.toString())
                    startActivity(Intent.createChooser(intent, getString(R.string.music_share_via_text)))
                }
            })
        bottomSheet.show(supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(_item: SongModel) {
        val bottomSheet = PlaylistBottomSheet().newInstance(this, _item, object :
            PlaylistBottomSheet.PlaylistBottomSheetListener {
            override fun onClickAddSong() {
            }

            override fun onCreateAndAddSong() {
                val dialogCreate =
                    CreatePlaylistDialog.newInstance(object : CreatePlaylistDialog.CreatePlaylistDialogListener {
                        // songId is stored before the create request starts so that the
                        // responseCreatePlaylist observer can add this song once the new playlist
                        // id arrives. The isAdd flag from the dialog is passed on unchanged.
                        override fun onClickConfirm(namePlaylist: String, isAdd: Int) {
                            songId = _item.id ?: -1
                            showLoadingDialog("", "")
                            viewModel.postCreatePlaylist(namePlaylist, "", "", isAdd, "DetailRankActivity")
                        }
                    })
                dialogCreate.show(supportFragmentManager, "CreatePlaylistDialog")
            }
        })
        bottomSheet.show(supportFragmentManager, "PlaylistBottomSheet")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so broadcasts are received the whole time the
        // activity exists, including while it is stopped in the background.
        unregisterReceiver(commonReceiver)
    }

    /**
     * The track and queue are read again from MiniPlayerManager each time the screen returns,
     * because playback may have changed on another screen while this one was not visible.
     */
    override fun onResume() {
        super.onResume()
        if (MiniPlayerManager.isMini()) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            if (MiniPlayerManager.isPodcast) {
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
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    /**
     * Sticky delivery means the most recently posted SetLikeSongEvent is handed over again on each
     * register in onStart. Both ids are converted with toInt before the adapter row is updated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        event ?: return
        event.songId?.toInt()?.let { songId ->
            event.isLike?.toInt()?.let { isLike ->
                adapter.updateLikeStatus(songId, isLike, binding.rcvList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents registering the same subscriber twice; onStop undoes the
        // registration, so events reach this screen only while it is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
