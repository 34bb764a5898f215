/*
 * Shows a paged list of podcasts for the one genre passed in the launch intent, plus a mini player
 * bar that mirrors and controls what the music service is playing. onCreate registers a broadcast
 * receiver, initData builds the adapter and view model and requests page 0, and setListener wires
 * clicks and endless scrolling. Genre results flow from HomeMusicViewModel.getDataTopPodcast
 * through the responseDataTopPodcast observer into the adapter. Service broadcasts flow through
 * commonReceiver into the handle methods, which repaint the mini player. onResume reloads the
 * current item and playlist from MiniPlayerManager, and handleSongChange relies on those cached
 * lists to turn a broadcast index into an item.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary.detail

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
import com.tallaren.superapp.databinding.ActivityPodcastGenreDetailBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataPodcastGenre
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.topPodcast.TopPodcastAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.podcastInfo.PodcastInfoActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class PodcastGenreDetailActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityPodcastGenreDetailBinding
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: TopPodcastAdapter
    /**
     * Blocks a second page request while one is pending; onLoadNextPage sets it true and the
     * observer clears it when a non-null list arrives.
     */
    private var isLoadMore = false
    /**
     * Page index sent to getDataTopPodcast; it starts at 0 and only ever increments, while size
     * stays at 10 items per request.
     */
    private var page = 0
    private var size = 10
    private var podcastGenre: DataPodcastGenre? = null
    private var isMini = false
    private var selectPodcast: EpisodeModel? = null
    private var selectedSong: SongModel? = null
    /**
     * songName, avatar and artists hold the text last shown in the mini player, filled either from
     * a song-change broadcast or from MiniPlayerManager in onResume.
     */
    private var songName: String? = null
    private var avatar: String? = null
    private var artists: String? = null
    private var songList: ArrayList<SongModel>? = null
    /**
     * Starts as an empty list, but onResume replaces it with MiniPlayerManager.podcastList, which
     * may be null, so handleSongChange checks for null before indexing.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can still arrive after finish() and before onDestroy unregisters the
            // receiver, so the views are not touched then.
            if (isFinishing || isDestroyed) {
                return
            }

            // A null intent or any other action matches no branch and is ignored.
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing extra yields index 0, so such a broadcast selects the first item of the cached
        // list.
        val songIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0

        // MiniPlayerManager.isPodcast decides which cached list the index refers to; for example,
        // index 2 in podcast mode picks podcastPlaylist[2].
        if (MiniPlayerManager.isPodcast) {

            // An index outside the list leaves the previous songName, artists and avatar
            // unchanged, and the mini player is redrawn with those values.
            if (podcastPlaylist != null && songIndex >= 0 && songIndex < podcastPlaylist!!.size) {
                selectPodcast = podcastPlaylist!![songIndex]
                Common.saveSelectedPodcastEpisode(selectPodcast)

                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar

            }
        } else {
            val currentIndex = songIndex

            if (songList != null && currentIndex >= 0 && currentIndex < songList!!.size) {
                selectedSong = songList!![currentIndex]
                Common.saveSelectedSong(selectedSong)

                songName = selectedSong?.songName
                // Artist aliases are joined with ", " and a null alias becomes an empty entry, so
                // aliases "A", null, "B" give "A, , B"; a null artist list gives "".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar

            }
        }

        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        val isPlaying =
            intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false

       // Only the play/pause icon reflects playback state; the bar's visibility is set in onResume
       // and by imgClose.
       binding.imgPlayPauseMini.setImageResource(if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black)

    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val current =
            intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L

        // A zero or missing duration skips the update, so the bar keeps its last values.
        if (duration > 0) {
            // Positions arrive in milliseconds and are shown in whole seconds; for example,
            // current 65400 and duration 180000 give progress 65 and max 180.
            binding.seekBar.progress = (current / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()

        }
    }

    private fun initData() {
        // The list stays hidden behind the loading view until the first response chooses between
        // the content, empty and error states.
        binding.loadingView.loadBegin()
        binding.rcvTopPodcast.visibility = View.GONE
        adapter = TopPodcastAdapter(this)
        binding.rcvTopPodcast.adapter = adapter
        // 72 / 2f evaluates to 36f before it is passed to Common.getSizeDevice.
        adapter.recyclerViewWidth = Common.getSizeDevice(this, 72 / 2f)
        // Without this extra, no request is made and the screen goes straight to the empty state.
        podcastGenre = intent.getParcelableExtra("INTENT_PODCAST_GENRE_DETAIL")
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        if (podcastGenre != null) {
            binding.tvTitle.text = podcastGenre?.cateName
            // The genre id is converted with toInt before it is sent; a null id sends no request,
            // and the loading view keeps running.
            podcastGenre?.id?.let { viewModel.getDataTopPodcast(it.toInt(), page, size) }
        } else {
            binding.loadingView.loadEmpty()
            binding.rcvTopPodcast.visibility = View.GONE
        }

        viewModel.responseDataTopPodcast.observe(this) {
            if (it != null) {
                // The empty-or-content choice is made only while the adapter holds nothing; once
                // items exist, any later response just keeps the list visible.
                if (adapter.listSize == 0){
                    if (it.isEmpty()){
                        binding.rcvTopPodcast.visibility = View.GONE
                        binding.loadingView.loadEmpty()
                    }else{
                        binding.rcvTopPodcast.visibility = View.VISIBLE
                        binding.loadingView.loadFinish()
                    }
                }else{
                    binding.rcvTopPodcast.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                }
                // Every non-null response, for the first page and for later ones, goes through
                // updateDetail; how items are merged is up to the adapter.
                adapter.updateDetail(ArrayList(it))
                isLoadMore = false
            } else {
                // A null response shows the error state only when nothing has loaded yet;
                // otherwise the existing list stays on screen.
                if (adapter.listSize == 0){
                    binding.rcvTopPodcast.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }

    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }

        // From API 26 the receiver is registered through ContextCompat with RECEIVER_NOT_EXPORTED,
        // so only broadcasts from this app reach it; older versions use the plain overload.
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
     * The command travels as the action of the service's start intent, so this works whether or
     * not the service is already running.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(intent)
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        adapter.setListener(object : TopPodcastAdapter.TopPodcastListener {

            override fun onClickItem(item: PodcastModel) {
                val intent = Intent(
                    this@PodcastGenreDetailActivity,
                    PodcastInfoActivity::class.java
                )
                intent.putExtra("INTENT_PODCAST_ID", item.id)
                startActivity(intent)
            }

        })
        binding.rcvTopPodcast.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                if (!isLoadMore) {
                    // A new page is requested only when no request is pending and the adapter
                    // already holds at least 20 items; page is incremented before the call, so
                    // requests go 1, 2 and so on.
                    if (adapter.listSize >= 20) {
                        isLoadMore = true
                        page++
                        podcastGenre?.id?.let {
                            viewModel.getDataTopPodcast(
                                it.toInt(),
                                page,
                                size
                            )
                        }
                    }
                }
            }
        })
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // Tells the player screen whether the current item is a podcast episode, using
            // MiniPlayerManager's flag.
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

        // Closing hides the bar, clears MiniPlayerManager so onResume keeps the bar hidden
        // afterwards, and asks the service to stop playback.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }


    private fun updateMiniPlayer(
        songName: String?,
        artistsName: String?,
        avatarUrl: String?
    ) {
        // Glide.with throws for a destroyed activity, so late calls from the receiver return
        // early.
        if (isFinishing || isDestroyed) return

        Glide.with(this)
            .load(avatarUrl)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artistsName
        // Selecting the TextViews lets marquee ellipsizing scroll long names, if the layout
        // enables it.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastGenreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        // Draw behind a transparent status bar with dark status bar icons
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // setListener must run after initData, because it uses the adapter created there; the
        // receiver is registered first so that no broadcast is missed once the views exist.
        registerReceivers()
        initData()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate, so the receiver stays active for the whole
        // life of the activity, including while it is in the background.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()
         // Read again on every return to the foreground, so the bar reflects changes made on the
         // player screen; the lists cached here are the ones handleSongChange indexes into.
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
                artists =
                    selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }

            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }
}
