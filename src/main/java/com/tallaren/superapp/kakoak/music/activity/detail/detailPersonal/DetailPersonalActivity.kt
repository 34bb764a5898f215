/*
 * Shows one personal collection's items as a paged list and hosts a mini player that mirrors the
 * music service. onCreate inflates the binding, registers the broadcast receiver, then initView
 * creates the view model, adapter and result observer, and setupListeners wires refresh, endless
 * scrolling and the mini-player buttons. Service broadcasts update the mini player's title, play
 * icon and seek bar, using the song or podcast list copied from MiniPlayerManager in onResume.
 * Button taps go back to the service as intent actions through startService. The page and
 * isLoadMore fields coordinate paging between the scroll listener, the refresh handler and the
 * observer.
 */
package com.tallaren.superapp.kakoak.music.activity.detail.detailPersonal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.ActivityDetailPersonalBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PersonalModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class DetailPersonalActivity  : AppCompatActivity() {

    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var binding: ActivityDetailPersonalBinding

    private lateinit var adapter : PersonalDetailAdapter

    /**
     * Set to true when a next page is requested, and set back to false only when the observer
     * receives non-null data.
     */
    private var isLoadMore : Boolean = false

    private var collectionId                : Int?              = null
    private var collectionName               : String?           = null

    /**
     * Zero-based page index. It goes up by one for each next-page request and is reset to 0 on
     * swipe refresh.
     */
    private var page     : Int = 0

    /**
     * Page size sent with every request. The scroll listener's 10-item threshold matches it.
     */
    private val initSize : Int = 10

    private var isMini = false
    private var selectedSong: SongModel? = null
    private var selectPodcast:EpisodeModel?  = null
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    /**
     * Filled in onResume from MiniPlayerManager. handleSongChange looks up the broadcast song
     * index in this list or in podcastPlaylist.
     */
    private var songList: ArrayList<SongModel>? = null
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can arrive while the activity is finishing. Returning here keeps the
            // handlers from touching views that are being torn down.
            if (isFinishing || isDestroyed) return

            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> {
                    handleSongChange(intent)
                }

                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> {
                    handlePlaybackState(intent)
                }

                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> {
                    handleSeekBarUpdate(intent)
                }
            }
        }
    }

    /**
     * The extras are in milliseconds and are shown as whole seconds. For example, a position of
     * 95,400 and a duration of 210,000 give progress 95 and max 210. Nothing changes when the
     * duration is 0 or missing.
     */
    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L

        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    /**
     * A null intent or a missing extra gives null, so the play icon is shown.
     */
    private fun handlePlaybackState(intent: Intent?) {
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false)

        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying == true) R.drawable.icon_pause_black else R.drawable.icon_play_black
        )
    }

    /**
     * A missing index defaults to 0. MiniPlayerManager.isPodcast picks which list is read. If the
     * list is null or the index is out of range, the mini player is redrawn with the previous
     * title, artists and avatar.
     */
    private fun handleSongChange(intent: Intent?) {
        val songIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0

        if (MiniPlayerManager.isPodcast) {
            if (podcastPlaylist != null && songIndex >= 0 && songIndex < podcastPlaylist!!.size) {
                val episode = podcastPlaylist!![songIndex]
                selectPodcast = episode
                Common.saveSelectedPodcastEpisode(episode)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
                updateMiniPlayer(songName, artists, avatar)
            } else {
                updateMiniPlayer(songName, artists, avatar)
            }
        } else {
            if (songList != null && songIndex >= 0 && songIndex < songList!!.size) {
                val song = songList!![songIndex]
                selectedSong = song
                Common.saveSelectedSong(song)
                songName = selectedSong?.songName
                // Artist aliases are joined with a comma, and a null alias becomes an empty
                // string. For example, aliases "A" and null give "A, ".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
                updateMiniPlayer(songName, artists, avatar)
            } else {
                updateMiniPlayer(songName, artists, avatar)
            }
        }
    }

    private fun initView() {

        // The list stays hidden and the loading view shows until the first response arrives.
        binding.swipeToRefresh.visibility = View.GONE
        binding.loadingView.loadBegin()

        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]

        adapter = PersonalDetailAdapter(this)
        binding.rcvList.adapter = adapter

        adapter.setRecyclerViewWidth(Common.getSizeDevice(this, 36f))

        // getIntExtra returns 0 when the extra is absent, so collectionId is non-null from here
        // on.
        collectionId    = this.intent.getIntExtra("INTENT_COLLECTION_PERSONAL_ID", 0)
        collectionName  = this.intent.getStringExtra("INTENT_COLLECTION_PERSONAL_NAME")

        binding.tvTitle.text                       = collectionName

        viewModel.getDataDetailPersonal(collectionId?: -1, page, initSize)

        // An empty adapter marks the first page. In that case an empty result shows the empty
        // state and a non-empty one shows the list. Once items exist, any non-null result keeps
        // the list visible.
        viewModel.responseDataPersonalDetail.observe(this) { data ->
            if (data != null) {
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
                // The result is copied into a new ArrayList before it is handed to the adapter.
                adapter.updateDetail(ArrayList(data))
                isLoadMore = false
            } else {
                // Kiểm tra nếu đây là lỗi từ lần gọi đầu tiên hay loadMore
                if (adapter.listSize == 0) {
                    binding.swipeToRefresh.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }
    }

    private fun refreshData(id : Int) {
        // Acts only while the swipe layout reports refreshing, which is the state its refresh
        // listener is called in.
        if (binding.swipeToRefresh.isRefreshing) {
            page = 0
            // Clearing the adapter makes the next response take the first-page branch in the
            // observer, so an empty refresh shows the empty state.
            adapter.clearData()
            // The spinner is stopped right away instead of waiting for the response, because the
            // loading view covers the wait.
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getDataDetailPersonal(id, page, initSize)
        }
    }

    private fun registerReceivers() {
        val commonFilter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // On API 26 and higher the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it. Older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this, commonReceiver, commonFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, commonFilter)
        }
    }

    /**
     * Each mini-player control is one startService call carrying an action string, and the service
     * reacts to that action.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply { this.action = action }
        startService(intent)
    }

    private fun setupListeners() {

        adapter.setListener(
            object : PersonalDetailAdapter.PersonalListener {
                // Opens the album screen with the item's itemType under the playlist key and its
                // id under the album key.
                override fun onClickItem(item: PersonalModel) {
                    val intent = Intent(this@DetailPersonalActivity, AlbumDetailActivity::class.java)
                    intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                    intent.putExtra("INTENT_ALBUM_ID", item.id)
                    startActivity(intent)
                }

            }
        )

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            refreshData(collectionId ?: -1)
        }

        binding.rcvList.addOnScrollListener(
            object : OnEndlessScrollListener(3) {
                // Requests the next page only when no request is in flight and the list holds at
                // least 10 items, which is one full page. The page number is raised before the
                // request is sent.
                override fun onLoadNextPage(view: View?) {
                    super.onLoadNextPage(view)
                    if (!isLoadMore) {
                        if (adapter.listSize >= 10) {
                            isLoadMore = true
                            page++
                            viewModel.getDataDetailPersonal(collectionId?: -1, page, initSize)
                        }
                    }

                }
            }
        )

        binding.linerMiniPlayer.setOnClickListener {
            // Tells the full player whether the current item is a podcast, taken from the shared
            // MiniPlayerManager state.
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

        // Hides the mini player, resets the shared manager state and sends STOP, so other screens
        // see no mini player on their next resume.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    private fun updateMiniPlayer(songName: String?, artists: String?, avatar: String?) {
        if (isFinishing || isDestroyed) return

        // Glide shows the default music image while the avatar loads, and also when the avatar is
        // null or fails to load.
        Glide.with(this)
            .load(avatar)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)

        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artists

        // Scrolling text cho các TextView
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draws the layout behind a transparent status bar and uses dark status-bar icons on the
        // light background.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // Registered after the binding is inflated, because the receiver's handlers write to
        // binding views.
        registerReceivers()

        initView()

        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the receiver lives for the whole lifetime of
        // the activity.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so playback changes made on other screens show up here. The
        // lists copied here are the ones handleSongChange indexes into.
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
