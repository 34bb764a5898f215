/*
 * Shows a paged list of songs for the category id passed in the intent, together with a mini
 * player bar that follows playback in MusicService. onCreate reads the intent, asks
 * HomeMusicViewModel for page 0 and observes its LiveData for list pages, like results, playlist
 * creation and song-to-playlist results. Playback changes arrive through a broadcast receiver
 * registered in onCreate and released in onDestroy, while taps on the mini bar go back to
 * MusicService as action intents. onResume reloads the current track and its queue from
 * MiniPlayerManager, and song-change broadcasts are looked up by index in that queue. Like changes
 * made on other screens arrive through a sticky EventBus subscription that is active between
 * onStart and onStop.
 */
package com.tallaren.superapp.kakoak.music.activity.detail.detailNewMusic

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
import com.tallaren.superapp.databinding.ActivityDetailNewMusicBinding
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

class DetailNewMusicActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityDetailNewMusicBinding
    lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: NewMusicAdapter
    /**
     * Current song shown in the mini bar when the music queue is active; replaced on each in-range
     * song-change broadcast.
     */
    private var selectedSong: SongModel? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * Music queue loaded from MiniPlayerManager in onResume; stays null until the mini player is
     * found active there, and song-change indexes are resolved against it.
     */
    private var songList: ArrayList<SongModel>? = null
    /**
     * Category id sent with every page request and passed on to the player; set from the intent,
     * with -1 when the extra is missing.
     */
    private var idCate: Int? = -1
    private var name: String? = null
    /**
     * Zero-based page index, raised by one for each load-more request and reset to 0 on
     * pull-to-refresh.
     */
    private var page = 0
    /**
     * Starts true and is cleared after each non-null page response, so the scroll listener cannot
     * request a page before the previous one has arrived.
     */
    private var isLoadMore = true
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    /**
     * Page size for every list request.
     */
    private val size = 20
    private var isMini = false
    /**
     * Podcast queue used instead of songList when MiniPlayerManager reports podcast playback;
     * replaced in onResume.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = arrayListOf()
    /**
     * Song picked for a new playlist, kept here between the create dialog and the create-playlist
     * response; -1 means none.
     */
    var songId = -1
    private var isRe = false

    /**
     * The setup order matters. The binding is inflated before any view is touched, the intent is
     * read before the first request so it carries idCate, and the adapter is created before
     * observeData and setupListeners, which both use the lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailNewMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bật edge-to-edge
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The list stays hidden behind the loading view until the first response tells the
        // observer whether to show content, an empty state or an error.
        binding.swipeToRefresh.visibility = View.GONE
        binding.loadingView.loadBegin()
        // Register receivers
        registerReceivers()

        getIntentData()
        setupViewModel()
        setupRecyclerView()
        observeData()
        setupListeners()
    }

    /**
     * On API 26 and above the receiver is registered as not exported, so only this app can deliver
     * these actions to it. Older versions use the plain registration.
     */
    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this, commonReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs one-to-one with the single registration in onCreate.
        unregisterReceiver(commonReceiver)
    }

    private fun getIntentData() {
        // The title text is set from the name extra even when it is null.
        idCate = intent.getIntExtra("INTENT_DETAIL_NEW_MUSIC_ID", -1)
        name = intent.getStringExtra("INTENT_DETAIL_NEW_MUSIC_NAME")
        binding.tvTitle.text = name
    }

    /**
     * Broadcasts that reach a finishing or destroyed activity are dropped so no views are updated
     * on a dying screen. A null intent or an unknown action matches no branch and does nothing.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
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

    /**
     * The queue is chosen by MiniPlayerManager.isPodcast(), and the broadcast index is looked up
     * in it. An in-range item is saved through Common, and its title, artist and avatar are cached
     * in the fields and pushed to the mini bar. For example, with five songs an index of 2 selects
     * the third song, while an index of 5, or a null list, falls through to the last line and
     * shows the previous cached values again. A missing extra counts as index 0.
     */
    private fun handleSongChange(intent: Intent?) {
        val newSongIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        val isPodcast = MiniPlayerManager.isPodcast()
        if (isPodcast) {
            podcastPlaylist.let { playlist ->
                if (playlist != null && newSongIndex >= 0 && newSongIndex < playlist.size) {
                    selectPodcast = playlist[newSongIndex]
                    Common.saveSelectedPodcastEpisode(selectPodcast)
                    songName = selectPodcast?.episodeName
                    artists = selectPodcast?.creatorName
                    avatar = selectPodcast?.avatar
                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
        } else {
            songList.let { list ->
                if (list != null && newSongIndex >= 0 && newSongIndex < list.size) {
                    selectedSong = list[newSongIndex]
                    Common.saveSelectedSong(selectedSong)
                    songName = selectedSong?.songName
                    // Artist alias names are joined with ", ", and null names become empty
                    // strings, so artists "A" and null give "A, ". A null song or artist list
                    // yields "".
                    artists =
                        selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" }.orEmpty()
                    avatar = selectedSong?.avatar
                    updateMiniPlayer(songName, artists, avatar)
                    return
                }
            }
        }
        // Index out of bounds: refresh the mini player with the current values
        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A missing extra counts as not playing, which shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        val iconRes =
            if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black
        binding.imgPlayPauseMini.setImageResource(iconRes)
    }

    /**
     * Both values are divided by 1000 before they reach the seek bar. For example, position 95500
     * and duration 240000 give progress 95 with max 240. Updates with a zero or missing duration
     * are ignored.
     */
    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L

        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun setupViewModel() {
        // The provider is scoped to this activity. The first request asks for page 0 with size 20.
        viewModel = ViewModelProvider(this).get(HomeMusicViewModel::class.java)
        viewModel.getDataDetail(idCate ?: -1, page, size)
    }

    private fun setupRecyclerView() {
        adapter = NewMusicAdapter(this@DetailNewMusicActivity)
        binding.rcvList.adapter = adapter
    }

    private fun observeData() {
        // A null value means the request failed, and a non-null list is one page of songs.
        viewModel.responseDataDetail.observe(this@DetailNewMusicActivity) {
            it?.let { response ->
                if (adapter.getListSize() == 0) {
                    if (response.isEmpty()) {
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
                // Each page is passed to the adapter as a new ArrayList, and clearing isLoadMore
                // allows the next load-more request.
                adapter.updateDetail(ArrayList(response))
                isLoadMore = false
            } ?: run {
                // A failure shows the error view only when nothing is loaded yet, so rows already
                // on screen stay put.
                if (adapter.getListSize() == 0) {
                    binding.swipeToRefresh.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }

        // A successful response updates the heart state of the matching row and posts
        // ReloadUserLibraryEvent. A null response or null data only shows the generic error toast.
        viewModel.responseLikeSong.observe(this@DetailNewMusicActivity) {
            if (it != null) {
                it.data?.let { data ->
                    data.songId?.let { songId ->
                        val like = data.isLike()
                        // A null like state skips the row update, but the library reload event is
                        // still posted.
                        if (like != null) {
                            adapter.updateLikeStatus(songId, like, binding.rcvList)
                        }
                    }
                    EventBus.getDefault().post(ReloadUserLibraryEvent())
                }
                    ?: showToast(getString(R.string.e601_error_but_undefined))
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }

        }

        // Creating a playlist is the first step of create-and-add. Its response starts adding the
        // song saved in songId, and the loading dialog opened in onClickConfirm stays up until the
        // add response arrives. If either id is -1 or the data is missing, the dialog closes here
        // with an error toast.
        viewModel.responseCreatePlaylist.observe(this@DetailNewMusicActivity) { response ->
            response?.data?.let { data ->
                val playListId = data.id ?: -1
                if (songId != -1 && playListId != -1) {
                    viewModel.postAddSongToPlaylist(
                        songId,
                        playListId,
                        "DetailNewMusicActivity"
                    )
                } else {
                    hideLoadingDialog()
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } ?: run {
                hideLoadingDialog()
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // This is the final step of create-and-add. The dialog is always hidden here, and success
        // depends only on the data being non-null.
        viewModel.responseAddSongToPlaylist.observe(this@DetailNewMusicActivity) {
            hideLoadingDialog()
            it?.data?.let {
                showToast(getString(R.string.music_add_success))
            } ?: run {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    private fun setupListeners() {
        adapter.setListener(object : NewMusicAdapter.NewMusicListener {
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
            // idCate is always assigned from getIntExtra before this listener can fire, so it is
            // non-null here.
            refreshData(idCate!!)
        }

        // The listener is built with 3, and loading is gated on two conditions: no request in
        // flight, and at least 20 rows, meaning one full first page. For example, after page 0
        // returns 20 songs, scrolling near the end sets isLoadMore and requests page 1. Further
        // scroll events do nothing until that page's response clears the flag.
        binding.rcvList.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                if (!isLoadMore && adapter.getListSize() >= 20) {
                    isLoadMore = true
                    page += 1
                    viewModel.getDataDetail(idCate ?: -1, page, size)
                }
            }
        })

        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // The podcast flag tells the player which kind of queue the mini bar stands for.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast())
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

        // Closing the bar hides it, resets MiniPlayerManager and then tells the service to stop.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    /**
     * Each control is sent as a service start with only an action set, and MusicService decides
     * what the action means.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(intent)
    }

    /**
     * The player receives the category type "New", the category id, the tapped song and a start
     * marker of 1.
     */
    private fun openPlayerMusicActivity(item: SongModel, listItem: ArrayList<SongModel>) {
        val intent = Intent(this@DetailNewMusicActivity, PlayerMusicActivityActivity::class.java)
        intent.putExtra("INTENT_MUSIC_CATE_TYPE", "New")
        intent.putExtra("INTENT_MUSIC_CATE_ID", idCate)
        intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
        intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
        startActivity(intent)
    }

    private fun showMoreBottomSheet(item: SongModel) {
        val more = MoreSongListBottomSheet().newInstance(item, "", object : MoreSongListBottomSheet.MoreSongListListener {
            override fun onClickPlaylist() {
                showPlaylistBottomSheet(item)
            }

            override fun onClickLibrary() {
                // A like state of 0 sends "LIKE" and any other value sends "UNLIKE". The result
                // arrives through responseLikeSong.
                viewModel.postLikeSong(
                    item,
                    if (item.isLike() == 0) "LIKE" else "UNLIKE"
                )
            }

            override fun onClickShare() {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.music_share_text, item.songName)
                    )
                    putExtra(Intent.EXTRA_TEXT, item.link.toString())
                }
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        getString(R.string.music_share_via_text)
                    )
                )
            }

            override fun onClickViewAlbum() {
                // The first album of the song is used. No albums, or a null id, gives -1, which
                // shows a toast instead of opening the album screen.
                val albumId = item.albums?.firstOrNull()?.id ?: -1
                if (albumId == -1) {
                    showToast(getString(R.string.music_album_not_found))
                    return
                }
                startActivity(
                    Intent(
                        this@DetailNewMusicActivity,
                        AlbumDetailActivity::class.java
                    )
                        .putExtra("INTENT_PLAYLIST_ID", "album")
                        .putExtra("INTENT_ALBUM_ID", albumId)
                )
            }
        })
        more.show(supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(item: SongModel) {
        val bottomSheet = PlaylistBottomSheet().newInstance(
            this@DetailNewMusicActivity,
            item,
            object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                override fun onCreateAndAddSong() {
                    CreatePlaylistDialog.newInstance(object :
                        CreatePlaylistDialog.CreatePlaylistDialogListener {
                        override fun onClickConfirm(name: String, type: Int) {
                            // The song id is stored before the request so the create-playlist
                            // observer can add this song once the playlist exists. A null song id
                            // becomes -1, which that observer rejects.
                            songId = item.id ?: -1
                            showLoadingDialog("", "")
                            viewModel.postCreatePlaylist(
                                name,
                                "",
                                "",
                                type,
                                "DetailNewMusicActivity"
                            )
                        }
                    }).show(supportFragmentManager, "CreatePlaylistDialog")
                }

                override fun onClickAddSong() {
                    // nothing
                }
            })
        bottomSheet.show(supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * The refresh runs only while the swipe layout reports refreshing, which is the case when its
     * refresh listener calls it. The page resets to 0 and the adapter is cleared so the next
     * response goes through the first-page branch of the observer. The spinner is stopped at once,
     * without waiting for data.
     */
    private fun refreshData(cateId: Int) {
        if (binding.swipeToRefresh.isRefreshing) {
            page = 0
            adapter.clearData()
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getDataDetail(cateId, page, size)
        }
    }

    private fun updateMiniPlayer(songName: String?, artists: String?, avatar: String?) {
        // Song-change broadcasts can arrive late, so a finishing or destroyed activity gets no
        // Glide load or view update.
        if (isFinishing || isDestroyed) return
        // A failed avatar load shows the default music image, and the same image is shown while
        // loading.
        Glide.with(this)
            .load(avatar)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artists
        // Setting the selected state lets these texts scroll when the layout uses marquee
        // ellipsizing.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    /**
     * The mini bar is rebuilt from MiniPlayerManager on every resume, which also refreshes
     * songList or podcastPlaylist for later song-change broadcasts. When the manager reports no
     * mini player, the bar is hidden and the cached fields keep their old values.
     */
    override fun onResume() {
        super.onResume()
        val isMiniPlayerActive = MiniPlayerManager.isMini()
        if (isMiniPlayerActive) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            val isPodcast = MiniPlayerManager.isPodcast()
            if (isPodcast) {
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
                    selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" }.orEmpty()
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    /**
     * Because the subscription is sticky, registering in onStart delivers the last posted like
     * event, so a like changed elsewhere while this screen was stopped still updates the row.
     * Delivery on the main thread is needed because the adapter and RecyclerView are touched. An
     * event with a null song id or like state is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        event?.let {
            it.songId?.let { songId ->
                it.isLike()?.let { like ->
                    adapter.updateLikeStatus(songId, like, binding.rcvList)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber is registered twice, so registration happens
        // only when this activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so no events are delivered while the screen
        // is not visible.
        EventBus.getDefault().unregister(this)
    }
}
