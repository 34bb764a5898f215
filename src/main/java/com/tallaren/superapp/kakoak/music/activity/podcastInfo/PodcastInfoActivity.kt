/*
 * Shows one podcast's details: its header, genre list and episode list, loaded through
 * HomeMusicViewModel, with follow, like, play and add-to-playlist actions. A mini-player bar
 * mirrors the music service. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy updates its title, artwork, play icon and seek bar, while the bar's buttons send
 * action intents back to MusicService. onResume reloads the current song or podcast and its list
 * from MiniPlayerManager, and handleSongChange later indexes into that same list. initView must
 * run before initListeners, because the listeners are attached to adapters that initView creates.
 */
package com.tallaren.superapp.kakoak.music.activity.podcastInfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityPodcastInfoBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PodcastDtoModel
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataPodcastGenre
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.detail.PodcastGenreDetailActivity
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.podcastEpisodeInfo.PodcastEpisodeInfoActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreEpisodeBottomSheet
import com.tallaren.superapp.kakoak.music.utils.events.AddPodcastPlaylistEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import org.greenrobot.eventbus.EventBus

class PodcastInfoActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivityPodcastInfoBinding
    private lateinit var episodeAdapter: EpisodeAdapter
    private lateinit var catePodcastDtoAdapter: CatePodcastDtoAdapter
    private lateinit var viewModel: HomeMusicViewModel
    /**
     * Read from the launching intent in initView and used for both the info and episode requests.
     */
    private var podcastId: Int? = null
    /**
     * Stays null until the info response arrives, so tapping follow before then sends nothing to
     * the server but still flips the local state.
     */
    private var podcastModel: PodcastModel? = null
    /**
     * Local follow state: seeded from isLike == 1, flipped at once on tap, then overwritten or
     * flipped back by the follow response observer.
     */
    private var isFollow: Boolean = false
    //mini track
    private var isMini: Boolean = false
    /**
     * Mini-player snapshot filled in onResume; selectedSong/songList serve the music path and
     * selectPodcast/podcastPlaylist the podcast path, while songName, artists and avatar are
     * shared by both.
     */
    private var selectedSong: SongModel? = null
    private var songList: ArrayList<SongModel>? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * Starts as an empty list, but onResume replaces it with whatever MiniPlayerManager returns,
     * which may be null.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null

    /**
     * Handles the three actions added in registerReceivers; the isFinishing/isDestroyed check
     * keeps late broadcasts from touching views of a closing screen.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isFinishing || isDestroyed) return

            when (intent?.action) {
                "com.example.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.example.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.example.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun handlePlaybackState(intent: Intent?) {
        // Nullable when the intent is null; only a true value shows the pause icon, while false or
        // null shows play.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false)
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying == true) R.drawable.icon_pause_black else R.drawable.icon_play_black
        )
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition =
            intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // Positions arrive in milliseconds and the bar works in seconds, e.g. 125400 ms becomes
        // progress 125; a zero duration skips the update entirely.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing extra defaults to index 0, which selects the first item of the current list.
        val newSongIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        // The list to index is chosen by MiniPlayerManager's current mode; an out-of-range index
        // or a null list keeps the previous name, artists and avatar, yet updateMiniPlayer still
        // redraws with them.
        if (MiniPlayerManager.isPodcast()) {
            if (podcastPlaylist != null && newSongIndex >= 0 && newSongIndex < (podcastPlaylist?.size
                    ?: 0)
            ) {
                selectPodcast = podcastPlaylist!![newSongIndex]
                // Persists the new episode through Common so it stays the selected one beyond this
                // screen.
                Common.saveSelectedPodcastEpisode(selectPodcast)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            }
        } else {
            if (songList != null && newSongIndex >= 0 && newSongIndex < (songList?.size ?: 0)) {
                val newSong = songList!![newSongIndex]
                selectedSong = newSong
                Common.saveSelectedSong(newSong)
                songName = selectedSong?.songName
                // Artist aliases are joined with ", ", and a null alias becomes an empty string,
                // e.g. aliases "A" and null give "A, ".
                artists =
                    selectedSong?.artists?.joinToString(", ") { artistItem -> artistItem.aliasName ?: "" }
                        ?: ""
                avatar = selectedSong?.avatar
            }
        }
        updateMiniPlayer(songName, artists, avatar)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets content draw behind a transparent status bar, with dark status icons for a light
        // background.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The binding is already set above, so broadcasts that arrive right after registration can
        // safely update views.
        registerReceivers()
        initView()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate.
        unregisterReceiver(commonReceiver)
    }

    private fun initListeners() {
        // A genre tap opens the genre detail screen with a DataPodcastGenre carrying only the id
        // and name.
        catePodcastDtoAdapter.setListener(object : CatePodcastDtoAdapter.CatePodcastDtoListener {
            override fun onClickItem(item: PodcastDtoModel) {
                val intent = Intent(this@PodcastInfoActivity, PodcastGenreDetailActivity::class.java)
                val model = DataPodcastGenre()
                model.id = item.cateId
                model.cateName = item.cateName
                intent.putExtra("INTENT_PODCAST_GENRE_DETAIL", model)
                startActivity(intent)
            }
        })

        episodeAdapter.setListener(object : EpisodeAdapter.EpisodeListener {
            override fun onClickItem(item: EpisodeModel) {
                val intent = Intent(this@PodcastInfoActivity, PodcastEpisodeInfoActivity::class.java)
                intent.putExtra("INTENT_PODCAST_EPISODE_ID", item.id)
                startActivity(intent)
            }

            override fun onClickDownload(item: EpisodeModel) {
            }

            override fun onClickSave(item: EpisodeModel) {
                // Toggles by current state: isLike 0 sends LIKE and any other value sends UNLIKE;
                // the row is updated only when responseLikePodcastEpisode reports back.
                viewModel.postLikePodcastEpisode(item, if (item.isLike == 0) "LIKE" else "UNLIKE")
            }

            override fun onClickPlay(item: EpisodeModel) {
                // Starts the player with this episode in podcast mode (activity code 3); only this
                // path adds INTENT_BACK_TO_PODCAST.
                val intent = Intent(this@PodcastInfoActivity, PlayerMusicActivityActivity::class.java)
                intent.putExtra("INTENT_START_MUSIC_SELECT_PODCAST", item)
                intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 3)
                intent.putExtra("INTENT_PODCAST", true)
                intent.putExtra("INTENT_BACK_TO_PODCAST", true)
                startActivity(intent)
            }

            override fun onClickMore(item: EpisodeModel, index: Int) {
                // Opens the more-options sheet for the episode; "Library" repeats the like toggle
                // and "Playlist" depends on the player's mode.
                MoreEpisodeBottomSheet().newInstance(
                    item,
                    object : MoreEpisodeBottomSheet.MoreEpisodeListener {
                        override fun onClickLibrary() {
                            viewModel.postLikePodcastEpisode(
                                item,
                                if (item.isLike == 0) "LIKE" else "UNLIKE"
                            )
                        }

                        override fun onClickPlaylist() {
                            // When podcasts are already playing, the episode is appended to the
                            // stored playlist and an AddPodcastPlaylistEvent with that playlist is
                            // posted on EventBus; otherwise the player is started with this
                            // episode.
                            if (MiniPlayerManager.isPodcast()) {
                                showToast(getString(R.string.music_add_success))
                                Common.addPodcastEpisodeToPlaylist(item)
                                EventBus.getDefault().post(
                                    Common.getPodcastEpisodePlaylist()
                                        ?.let { AddPodcastPlaylistEvent(it) }
                                )
                            } else {
                                val intent = Intent(
                                    this@PodcastInfoActivity,
                                    PlayerMusicActivityActivity::class.java
                                )
                                intent.putExtra(
                                    "INTENT_START_MUSIC_SELECT_PODCAST",
                                    item
                                )
                                intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 3)
                                intent.putExtra("INTENT_PODCAST", true)
                                startActivity(intent)
                            }
                        }
                    }
                )
                    .show(supportFragmentManager, "")
            }
        })

        binding.imgBack.setOnClickListener {
            finish()
        }

        // The request uses the old state (following sends UNLIKE), and the button is flipped
        // before any reply; the follow observer then confirms or reverts it.
        binding.btnCare.setOnClickListener {
            podcastModel?.let {
                viewModel.followUnfollowPodcast(it, if (isFollow) "UNLIKE" else "LIKE")
            }
            isFollow = !isFollow
            setFollow()
        }

        // Opens the full player in whichever mode MiniPlayerManager reports.
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast())
            startActivity(intent)
        }

        binding.imgNextMini.setOnClickListener {
            sendActionToService("com.example.superapp.lordenix.music.NEXT")
        }

        binding.imgPreviousMini.setOnClickListener {
            sendActionToService("com.example.superapp.lordenix.music.PREVIOUS")
        }

        binding.imgPlayPauseMini.setOnClickListener {
            sendActionToService("com.example.superapp.lordenix.music.PLAY_PAUSE")
        }

        // Closing hides the bar, clears MiniPlayerManager so onResume keeps it hidden, and stops
        // playback in the service.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.example.superapp.lordenix.music.STOP")
        }
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.example.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.example.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.example.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // On API 26 and above, registration goes through ContextCompat with RECEIVER_NOT_EXPORTED,
        // so other apps cannot deliver these actions to the receiver.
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

    private fun sendActionToService(action: String) {
        // Each command reaches MusicService as the action of a startService intent.
        val intent = Intent(this, MusicService::class.java).apply { this.action = action }
        startService(intent)
    }

    private fun initView() {
        // Content stays hidden behind the loading view until a response arrives.
        binding.rcvListEpisode.visibility = View.GONE
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingView.loadBegin()
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // Defaults to -1 when the extra is absent, and that value is passed unchanged to both
        // requests.
        podcastId = intent.getIntExtra("INTENT_PODCAST_ID", -1)
        viewModel.getPodcastInfo(podcastId!!)
        viewModel.getEpisodeList(podcastId!!)
        episodeAdapter = EpisodeAdapter(this)
        catePodcastDtoAdapter = CatePodcastDtoAdapter(this)
        binding.rcvListEpisode.adapter = episodeAdapter
        binding.rcvCatePodcastDto.adapter = catePodcastDtoAdapter
        // A null result is treated as failure: content is hidden and the loading view shows its
        // error state.
        viewModel.responseDataPodcastInfo.observe(this) { dataPodcastInfo ->
            if (dataPodcastInfo != null) {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                podcastModel = dataPodcastInfo
                SCImageLoader.setImageMusic(this, binding.imgAvatar, dataPodcastInfo.avatar)
                SCImageLoader.setImageMusic(
                    this,
                    binding.imgCreatorAvatar,
                    dataPodcastInfo.creatorAvatar
                )
                binding.tvPodcastName.text = dataPodcastInfo.podcastName ?: "--"
                binding.tvCreatorName.text = dataPodcastInfo.creatorName ?: "--"
                binding.tvInfo.text = dataPodcastInfo.info ?: "--"
                // Shows the description collapsed at 150 characters, with see-more/see-less
                // toggles styled in black and the bold font.
                Common.setupExpandableTextView(
                    this,
                    binding.tvInfo,
                    dataPodcastInfo.info ?: "--",
                    150,
                    this.getString(R.string.music_see_more),
                    this.getString(R.string.music_see_less),
                    ContextCompat.getColor(this, R.color.black),
                    R.font.inter_700
                )
                // Only isLike == 1 counts as following; any other value shows the follow label.
                isFollow = dataPodcastInfo.isLike == 1
                binding.btnCare.text = this.getString(
                    if (isFollow) R.string.music_unfollow_text else R.string.music_follow_text
                )
                // The genre list is cast to ArrayList before it is handed to the adapter.
                this.catePodcastDtoAdapter.updateData(dataPodcastInfo.catePodcastDto as ArrayList<PodcastDtoModel>)
            } else {
                binding.rcvListEpisode.visibility = View.GONE
                binding.nestedScrollView.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }
        viewModel.responseDataPodcastEpisode.observe(this) { episodes ->
            if (episodes != null && episodes.isNotEmpty()) {
                binding.rcvListEpisode.visibility = View.VISIBLE
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.tvTitleAllEpisode.text =
                    this.getString(R.string.music_all_episodes, episodes.size)
                this.episodeAdapter.updateData(ArrayList(episodes))
            } else if (episodes == null) {
                binding.rcvListEpisode.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
            } else {
                binding.rcvListEpisode.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
            }
            binding.loadingView.loadFinish()
        }

        // Data in the reply sets the state from the server; a missing reply or missing data undoes
        // the optimistic flip from the follow button and shows a generic error.
        viewModel.responseFollowUnFollowPodcast.observe(this) { response ->
            if (response != null) {
                if (response.data != null) {
                    isFollow = response.data?.isLike == 1
                    setFollow()
                } else {
                    isFollow = !isFollow
                    setFollow()
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                isFollow = !isFollow
                setFollow()
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        viewModel.responseLikePodcastEpisode.observe(this) { response ->
            if (response != null) {
                if (response.data != null) {
                    // A reply without an episode id or like flag is dropped without updating the
                    // row or showing an error.
                    val episodeId = response.data?.episodeId ?: return@observe
                    val isLike = response.data?.isLike ?: return@observe
                    episodeAdapter.updateLikeStatus(episodeId, isLike, binding.rcvListEpisode)
                } else {
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    /**
     * Keeps the button label in step with isFollow after a tap or a follow reply.
     */
    private fun setFollow() {
        binding.btnCare.text =
            getString(if (isFollow) R.string.music_unfollow_text else R.string.music_follow_text)
    }

    /**
     * Called from both onResume and handleSongChange; the same guard as the receiver prevents
     * Glide from loading into a finishing activity.
     */
    private fun updateMiniPlayer(songName: String?, artists: String?, avatarUrl: String?) {
        if (isFinishing || isDestroyed) return

        Glide.with(this)
            .load(avatarUrl)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artists
        // Selecting the text views lets a marquee ellipsize, if set in the layout, scroll long
        // names.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the shared player state on every resume, so changes made in the player screen
        // show up here, and refreshes the list that handleSongChange indexes.
        if (MiniPlayerManager.isMini) {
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
                artists = selectedSong?.artists?.joinToString(", ") { artistItem ->
                    artistItem.aliasName ?: ""
                } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }
}
