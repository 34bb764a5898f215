/*
 * Shows a paged list of albums related to the album id passed in the launching intent, together
 * with a mini player bar for whatever the music service is playing. initData creates
 * HomeMusicViewModel and AlbumLikedAdapter, requests page 0 and observes responseAlbumRelated;
 * each response is handed to the adapter and drives the loading, empty and error states.
 * setListener wires refresh, endless scrolling, item clicks and the mini player buttons, which
 * only send actions to MusicService through startService. The receiver and onResume keep the mini
 * player in step: onResume copies the current lists from MiniPlayerManager, and song-change
 * broadcasts then index into those lists.
 */
package com.tallaren.superapp.kakoak.music.activity.album

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityAlbumRelatedBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataAlbumLiked
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter.AlbumLikedAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreAlbumBottomSheet
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class AlbumRelatedActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityAlbumRelatedBinding
    lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: AlbumLikedAdapter


    /**
     * page is the zero-based page sent to getRelatedAlbum with size 10. isLoadMore is true while a
     * request is in flight and is cleared by the response observer, so only one request runs at a
     * time.
     */
    private var page = 0
    private val size = 10
    private var isLoadMore = false
    /**
     * Stays -1 when the intent carries no INTENT_ALBUM_ID, and is then passed unchanged to every
     * request.
     */
    private var albumId = -1

    /**
     * Last values shown in the mini player. handleSongChange keeps and redraws them when a
     * broadcast index cannot be resolved.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isMini: Boolean = false

    /**
     * Filled in onResume from MiniPlayerManager. The podcast list starts empty and the song list
     * starts null, so before onResume runs no index resolves for either list.
     */
    private var songList: ArrayList<SongModel>? = null
    private var selectedSong: SongModel? = null
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var selectPodcast: EpisodeModel? = null


    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intentOutput: Intent?,
        ) {
            // Each handler writes to binding views, so broadcasts that arrive while the activity
            // is finishing or destroyed are dropped.
            if(isFinishing || isDestroyed){
                return
            }
            when (intentOutput?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intentOutput)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intentOutput)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intentOutput)
            }
        }
    }

    /**
     * Resolves the broadcast index against the list for the current mode, then saves that item
     * through Common and copies its name, artists and avatar. updateMiniPlayer runs in every case,
     * so an invalid index just redraws the previous values.
     */
    private fun handleSongChange(intent: Intent?) {
        // A null intent and a missing extra both give index 0.
        val newSongIndex =
            intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0

        // Kiểm tra xem có phải podcast hay không
        val isPodcast = MiniPlayerManager.isPodcast()

        // The branch follows MiniPlayerManager's current mode, not anything in the broadcast.
        if (isPodcast) {
            // XỬ LÝ PODCAST
            // Kiểm tra podcastPlaylist có null không
            if (podcastPlaylist != null && newSongIndex >= 0) {
                // Kiểm tra newSongIndex có trong phạm vi hợp lệ không
                if (newSongIndex < podcastPlaylist!!.size) {
                    // Example: with five episodes, index 4 is loaded, while index 5 fails the size
                    // check and the old details stay.
                    val newPodcast = podcastPlaylist!![newSongIndex]
                    selectPodcast = newPodcast
                    Common.saveSelectedPodcastEpisode(newPodcast)

                    // Lấy thông tin từ podcast
                    songName = selectPodcast?.episodeName
                    // Podcast không có artists, dùng creatorName
                    artists = selectPodcast?.creatorName
                    avatar = selectPodcast?.avatar
                } else {
                    // Giữ nguyên thông tin cũ khi dữ liệu không hợp lệ
                }
            } else {
                // Giữ nguyên thông tin cũ khi dữ liệu không hợp lệ
            }
        } else {
            // XỬ LÝ BÀI HÁT BÌNH THƯỜNG
            // Kiểm tra songList có null không
            if (songList != null && newSongIndex >= 0) {
                // Kiểm tra newSongIndex có trong phạm vi hợp lệ không
                if (newSongIndex < songList!!.size) {
                    val newSong = songList!![newSongIndex]
                    selectedSong = newSong
                    Common.saveSelectedSong(newSong)

                    // Lấy thông tin từ bài hát
                    songName = selectedSong?.songName
                    // Artist aliases are joined with ", ", and a null alias becomes an empty
                    // entry. For example, aliases "A" and null give "A, ".
                    artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                    avatar = selectedSong?.avatar
                } else {
                    // Giữ nguyên thông tin cũ khi dữ liệu không hợp lệ
                }
            } else {
                // Giữ nguyên thông tin cũ khi dữ liệu không hợp lệ
            }
        }

        // Cập nhật MiniPlayer với thông tin hiện tại
        updateMiniPlayer(songName, artists, avatar)
    }

    /**
     * Handle update playback state
     */
    private fun handlePlaybackState(intentOutput: Intent?) {
        // A missing extra or a null intent leaves isPlaying false or null, which shows the play
        // icon.
        val isPlaying =
            intentOutput?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false)
        if (isPlaying == true) {
            binding.imgPlayPauseMini.setImageResource(R.drawable.icon_pause_black)
        } else {
            binding.imgPlayPauseMini.setImageResource(R.drawable.icon_play_black)
        }
    }

    /**
     * Handle update seek bar
     */
    private fun handleSeekBarUpdate(intentOutput: Intent?) {
        // Positions arrive in milliseconds and the seek bar works in whole seconds. For example,
        // 65500 ms becomes progress 65, and a duration of 200000 ms becomes max 200.
        val current =
            intentOutput?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0) ?: 0L
        val duration = intentOutput?.getLongExtra("INTENT_MUSIC_DURATION", 0) ?: 0L
        // Updates with zero or missing duration are ignored, so the bar is never given a max of 0.
        if (duration > 0) {
            binding.seekBar.progress = (current / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun initData() {
        // The list stays hidden while the loading view runs, until the first response decides what
        // to show.
        binding.swipeToRefresh.visibility = View.GONE
        binding.loadingView.loadBegin()
        albumId = intent.getIntExtra("INTENT_ALBUM_ID", -1)

        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // Page 0 is requested before the observer is attached. LiveData delivers the latest value
        // once the observer becomes active, so the result is still handled.
        viewModel.getRelatedAlbum(albumId, page, size)

        adapter = AlbumLikedAdapter(this)
        binding.rcvList.adapter = adapter

        // One observer handles first-page, load-more and refresh responses alike.
        viewModel.responseAlbumRelated.observe(this) { response ->
            if (response?.data != null) {
                // An empty adapter means this is the first page, or the first page after a
                // refresh. An empty result then shows the empty state instead of the list.
                if (adapter.listSize == 0) {
                    if (response.data!!.isEmpty()) {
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

                // Every non-null page, even an empty one, goes to updateDetail.
                adapter.updateDetail(response.data!!)

                // Releases the in-flight guard so that the scroll listener may request the next
                // page.
                isLoadMore = false
                binding.rcvList.clearOnScrollListeners()

            } else {
                // A null response shows the error state only when nothing is listed yet. Items
                // already shown stay visible.
                if (adapter.listSize == 0) {
                    binding.swipeToRefresh.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }
    }

    /**
     * Runs only while the swipe layout reports refreshing. It resets to page 0, empties the
     * adapter and sets isLoadMore so that scrolling cannot request pages during the reload. The
     * spinner is then swapped for the loading view.
     */
    private fun refreshData() {
        if (binding.swipeToRefresh.isRefreshing) {
            binding.rcvList.clearOnScrollListeners()
            page = 0
            adapter.clearData()
            isLoadMore = true

            binding.swipeToRefresh.isRefreshing = false
            binding.loadingView.loadBegin()

            viewModel.getRelatedAlbum(albumId, page, size)
        }
    }

    /**
     * Register receivers
     */
    private fun registerReceivers() {
        // These three actions match the cases in commonReceiver's when block.
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // On API 26 and later the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this, commonReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    /**
     * Passes the action string as the intent action to MusicService. Playback changes come back
     * only through the registered broadcasts.
     */
    private fun sendActionToService(action: String) {
        val serviceIntent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(serviceIntent)
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            refreshData()
        }

        adapter.setListener(object : AlbumLikedAdapter.AlbumLikedListener {
            override fun onClickItem(item: DataAlbumLiked) {
                // Opens the album's detail screen with its id and itemType, plus a flag saying it
                // was opened from this related list.
                val intent = Intent(this@AlbumRelatedActivity, AlbumDetailActivity::class.java)
                intent.putExtra("INTENT_ALBUM_ID", item.id)
                intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                intent.putExtra("INTENT_BACK_TO_ALBUM_RELATED", true)
                startActivity(intent)

            }

            override fun onClickMore(item: DataAlbumLiked) {
                showMoreBottomSheet(item)
            }
        })

        binding.rcvList.addOnScrollListener(object :
            OnEndlessScrollListener(3) {
            // A new page is requested only when no request is in flight and the list holds at
            // least one full page of 10. For example, if the first page returns 7 albums, no
            // further page is ever requested.
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                if (!isLoadMore) {
                    if (adapter.listSize >= 10) {
                        isLoadMore = true
                        page++
                        viewModel.getRelatedAlbum(albumId, page, size)
                    }
                }
            }
        })

        // Opens the full player and tells it whether the current item is a podcast.
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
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
        // Hides the bar, clears MiniPlayerManager's state and asks the service to stop.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    /** Handle more bottom dialog */
    private fun showMoreBottomSheet(item: DataAlbumLiked) {
        val bottomSheet = MoreAlbumBottomSheet().newInstance(object :
            MoreAlbumBottomSheet.MoreAlbumBottomSheetListener {
            override fun onAddToLibrary() {
                if (item.id != null && item.albumName != null) {
                    // Sends "UNLIKE" with the id converted to Int. Nothing is posted unless both
                    // the id and the album name are present.
                    viewModel.postLikeAlbum(item.id!!.toInt(), "UNLIKE", item.albumName!!)
                }

            }

            // Shares the album link as plain text through a system chooser, with a subject built
            // from the album name.
            override fun onShare() {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        item.link.toString()
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.music_share_text, item.albumName)
                    )
                    type = "text/plain"
                }

                val shareIntent =
                    Intent.createChooser(sendIntent, getString(R.string.music_share_via_text))
                startActivity(shareIntent)
            }
        })
        bottomSheet.show(supportFragmentManager, "MoreAlbumBottomSheet")
    }

    private fun updateMiniPlayer(name: String?, artists: String?, avatar: String?) {
        // This guards against Glide and view updates after the activity is finishing or destroyed,
        // because broadcasts and onResume can both call here. The default image covers both the
        // loading and failed cases.
        if(!isFinishing && !isDestroyed){
            Glide.with(this)
                .load(avatar)
                .placeholder(R.drawable.img_music_default)
                .error(R.drawable.img_music_default)
                .into(binding.imgMusicMini)
            binding.tvNameSongMini.text = name
            binding.tvArtistsMini.text = artists
            // Selecting the text views lets a marquee ellipsize, if the layout sets one, scroll
            // long titles.
            binding.tvNameSongMini.isSelected = true
            binding.tvArtistsMini.isSelected = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumRelatedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draws the layout behind a transparent status bar and uses dark status bar icons.
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        getWindow().decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Order matters: setListener uses the adapter and viewModel that initData creates.
        registerReceivers()
        initData()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate.
        unregisterReceiver(commonReceiver)
    }

    /**
     * This runs on every return to the screen, so changes made in the full player show here. It
     * also refreshes the lists that handleSongChange indexes into.
     */
    override fun onResume() {
        super.onResume()
        // Kiểm tra MiniPlayerManager
        val isMini = MiniPlayerManager.isMini()
        if (isMini) {
            binding.linerMiniPlayer.visibility = View.VISIBLE

            // 1. Xác định xem đang phát podcast hay bài hát
            val isPodcast = MiniPlayerManager.isPodcast()

            // 2. Cập nhật thông tin từ MiniPlayerManager và gán vào biến instance
            if (isPodcast) {
                // Đang phát PODCAST
                selectPodcast = MiniPlayerManager.getCurrentPodcast()
                // Replaces the local playlist so that later index broadcasts match what the
                // service is playing.
                podcastPlaylist = MiniPlayerManager.getPodcastList()

                // Cập nhật thông tin hiển thị từ podcast
                songName = selectPodcast?.episodeName
                // Podcast sử dụng creatorName thay vì artists
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            } else {
                // Đang phát BÀI HÁT bình thường
                selectedSong = MiniPlayerManager.getCurrentSong()
                songList = MiniPlayerManager.getSongList()

                // Cập nhật thông tin hiển thị từ bài hát
                songName = selectedSong?.songName
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }

            // 3. Cập nhật UI với thông tin đã đồng bộ
            updateMiniPlayer(songName, artists, avatar)
        } else {
            // With no active mini player, the bar stays hidden and the stored song details are
            // left unchanged.
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }
}
