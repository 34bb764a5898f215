/*
 * Shows one podcast episode, fetched by id through HomeMusicViewModel, and lets the user bookmark
 * it, open its comments, open the player or a more-options sheet. It also hosts a mini player for
 * whatever MusicService is playing. onCreate shows a loading view, registers the broadcast
 * receiver, then initData starts the fetch and observes the results, and setListener wires the
 * clicks. The fetched episode lands in episodeModel, which the bookmark, comment and player
 * actions all read, and isSuccess holds those actions back until a load succeeds. Mini player
 * state is copied from MiniPlayerManager in onResume, then advanced by SONG_CHANGED broadcasts,
 * and button taps go back to MusicService as start-service actions.
 */
package com.tallaren.superapp.kakoak.music.activity.podcastEpisodeInfo

import android.annotation.SuppressLint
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
import com.tallaren.superapp.databinding.ActivityPodcastEpisodeInfoBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.comment.CommentMusicAllActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreEpisodeInfoBottomSheet
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PodcastEpisodeInfoActivity : BaseSlidingFragmentActivity() {
    /**
     * Created in initData, so nothing may touch it before onCreate has called initData.
     */
    internal lateinit var viewModel: HomeMusicViewModel
    private lateinit var binding: ActivityPodcastEpisodeInfoBinding

    /**
     * The podcast episode now shown in the mini player, picked from podcastPlaylist by broadcast
     * index or copied from MiniPlayerManager in onResume.
     */
    private var selectPodcast: EpisodeModel? = null
    private var selectedSong: SongModel? = null
    /**
     * Read from the launching intent; getIntExtra returns -1 when the extra is missing, so the
     * value is never null after initData.
     */
    private var episodeId: Int? = null
    /**
     * songName, artists and avatar cache the mini player's current texts and image URL for either
     * a song or a podcast episode.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    /**
     * The episode returned by the info request; null until the first successful response, and the
     * object whose isLike the bookmark code reads and writes.
     */
    internal var episodeModel: EpisodeModel? = null
    private var songList: ArrayList<SongModel>? = null
    /**
     * Starts empty, so a podcast SONG_CHANGED index fails the bounds check until onResume copies
     * the list from MiniPlayerManager.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = arrayListOf()
    private var isMini: Boolean = false
    /**
     * Set only after a non-null episode response; the comment and more-options clicks do nothing
     * while it is false.
     */
    private var isSuccess: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastEpisodeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the layout draw behind a transparent status bar with dark status icons.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The content and the comment counter stay hidden while the loading view runs; the info
        // observer reveals them.
        binding.constrainView.visibility = View.GONE
        binding.tvTotalComment.visibility = View.GONE
        binding.loadingView.loadBegin()

        // Registered before the data load and undone in onDestroy, so broadcasts can arrive as
        // soon as the screen exists.
        registerReceivers()
        initData()
        setListener()
    }
    private fun initData() {
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]

        episodeId = intent.getIntExtra("INTENT_PODCAST_EPISODE_ID", -1)
        // Starts the request before the observers below are attached; the LiveData delivers the
        // result to them once the activity is observing.
        viewModel.getEpisodeInfo(episodeId!!)

        // A null value means the request failed: the content stays hidden and the loading view
        // switches to its error state.
        viewModel.responseDataEpisodeInfo.observe(this) {
            if (it != null) {
                binding.constrainView.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                episodeModel = it
                SCImageLoader.setImageMusic(this, binding.imgAvatar, it.avatar)
                binding.tvPodcastName.text = it.podcastName
                binding.tvEpisodeName.text = it.episodeName
                binding.tvDateTime.text = getString(
                    R.string.music_episode_desc,
                    Common.formatTimestamp(it.createdAt),
                    Common.convertToRoundedMinutes(it.duration)
                )
                // The counter is hidden for zero or negative counts and capped in text, so 150
                // shows as "99+" and 42 as "42".
                if (it.totalComment <= 0) {
                    binding.tvTotalComment.visibility = View.GONE
                } else {
                    binding.tvTotalComment.visibility = View.VISIBLE
                    if (it.totalComment > 99) {
                        binding.tvTotalComment.text = "99+"
                    } else {
                        binding.tvTotalComment.text = it.totalComment.toString()
                    }
                }
                binding.tvInfo.text = it.info
                // Sets the bookmark icon from the freshly loaded isLike.
                setLike()
                isSuccess = true
            } else {
                binding.constrainView.visibility = View.GONE
                binding.loadingView.loadError()
            }

        }

        // On a successful like or unlike, the server's isLike replaces the local one and the icon
        // is redrawn from it; on a null response or missing data a toast is shown and setClickLike
        // runs on the icon.
        viewModel.responseLikePodcastEpisode.observe(this) { obj ->
            if (obj != null) {
                if (obj.data != null) {
                    episodeModel!!.isLike = obj.data!!.isLike!!
                    setLike()
                } else {
                    showToast(getString(R.string.e601_error_but_undefined))
                    setClickLike()
                }
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
                setClickLike()
            }
        }

    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            // The three actions this screen follows from the player service: track change,
            // play/pause state and playback position.
            addAction("com.example.superapp.player.music.SONG_CHANGED")
            addAction("com.example.superapp.player.music.PLAYBACK_STATE_CHANGED")
            addAction("com.example.superapp.player.music.UPDATE_SEEK_BAR")
        }
        // From API 26 the receiver is registered through ContextCompat with RECEIVER_NOT_EXPORTED,
        // so it takes only broadcasts from inside the app.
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
     * A property initializer, so it exists before onCreate calls registerReceivers even though it
     * is declared below it.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores broadcasts that arrive while the activity is being torn down, so no view is
            // touched then.
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.example.superapp.player.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.example.superapp.player.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.example.superapp.player.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    /**
     * The new index is looked up in whichever list matches MiniPlayerManager.isPodcast; an index
     * outside that list leaves the cached texts as they were, but the mini player is still redrawn
     * with them.
     */
    private fun handleSongChange(intent: Intent?) {
        val index = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        val isPodcast = MiniPlayerManager.isPodcast

        if (isPodcast) {
            // Handle podcast
            val playlist = podcastPlaylist
            if (playlist != null && index >= 0 && index < playlist.size) {
                selectPodcast = playlist[index]
                // Stores the newly selected episode through Common before the mini player texts
                // change.
                Common.saveSelectedPodcastEpisode(selectPodcast!!)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            }
        } else {
            // Handle song
            val playlist = songList
            if (playlist != null && index >= 0 && index < playlist.size) {
                selectedSong = playlist[index]
                Common.saveSelectedSong(selectedSong!!)
                songName = selectedSong?.songName
                // Artist alias names are joined with ", ", a null alias becoming an empty piece,
                // so two artists "A" and null give "A, ".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
        }

        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A missing intent or extra yields false, which shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false)
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying == true) R.drawable.icon_pause_black else R.drawable.icon_play_black
        )
    }

    /**
     * Positions come in milliseconds and the seek bar counts whole seconds, so 65,400 ms of
     * 180,000 ms gives progress 65 of max 180.
     */
    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // Updates with zero or no duration are skipped, leaving the bar as it was.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    /**
     * Control goes to MusicService as a start-service intent whose action names the command.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java)
        intent.action = action
        startService(intent)
    }

    /**
     * Shows the icon for the state opposite to episodeModel.isLike without changing isLike itself,
     * so after a tap the icon flips before the server answers.
     */
    private fun setClickLike() {
        if (episodeModel!!.isLike == 1) {
            episodeModel!!.isLike
            binding.imgSave.setImageResource(R.drawable.icon_bookmark)
        } else {
            episodeModel!!.isLike
            binding.imgSave.setImageResource(R.drawable.icon_bookmark_selected)
        }
    }

    /**
     * Draws the icon straight from isLike, where 1 means bookmarked.
     */
    private fun setLike() {
        if (episodeModel!!.isLike == 1) {
            binding.imgSave.setImageResource(R.drawable.icon_bookmark_selected)
        } else {
            binding.imgSave.setImageResource(R.drawable.icon_bookmark)
        }
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener { finish() }
        // Opens the player on this episode in podcast mode; btnPlay below starts the same intent.
        binding.imgPlaying.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            intent.putExtra("INTENT_START_MUSIC_SELECT_PODCAST", episodeModel)
            intent.putExtra(
                "INTENT_START_MUSIC_ACTIVITY", 3
            )
            intent.putExtra("INTENT_PODCAST", true)
            intent.putExtra("INTENT_BACK_TO_PODCAST", true)
            startActivity(intent)
        }
        binding.imgDownload.setOnClickListener {
            //TODO: Chức năng tải xuống
        }

        binding.btnPlay.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            intent.putExtra("INTENT_START_MUSIC_SELECT_PODCAST", episodeModel)
            intent.putExtra(
                "INTENT_START_MUSIC_ACTIVITY", 3
            )
            intent.putExtra("INTENT_PODCAST", true)
            intent.putExtra("INTENT_BACK_TO_PODCAST", true)
            startActivity(intent)
        }

        // Sends LIKE when isLike is 0 and UNLIKE otherwise, then flips the icon at once; the like
        // observer later sets the icon from the server's answer.
        binding.imgSave.setOnClickListener {
            episodeModel?.let { it1 ->
                val action =
                    if (it1.isLike == 0) "LIKE" else "UNLIKE"
                viewModel.postLikePodcastEpisode(
                    it1,
                    action
                )
            }
            setClickLike()
        }

        // Opens all comments for this episode, with type 0, its id and name; imgComment below does
        // the same.
        binding.tvTotalComment.setOnClickListener {
            if (isSuccess) {
                val intent = Intent(this, CommentMusicAllActivity::class.java)
                intent.putExtra("INTENT_TYPE_COMMENT", 0)
                intent.putExtra("INTENT_COMMENT_CONTENT_ID", episodeModel?.id)
                intent.putExtra("INTENT_COMMENT_SONG_NAME", episodeModel?.episodeName)
                startActivity(intent)
            }
        }

        binding.imgComment.setOnClickListener {
            if (isSuccess) {
                val intent = Intent(this, CommentMusicAllActivity::class.java)
                intent.putExtra("INTENT_TYPE_COMMENT", 0)
                intent.putExtra("INTENT_COMMENT_CONTENT_ID", episodeModel?.id)
                intent.putExtra("INTENT_COMMENT_SONG_NAME", episodeModel?.episodeName)
                startActivity(intent)
            }
        }

        binding.imgMore.setOnClickListener {
            if (isSuccess) {
                // The sheet's library action toggles the bookmark with the same LIKE/UNLIKE rule
                // as imgSave, and its view-podcast action closes this screen.
                MoreEpisodeInfoBottomSheet().newInstance(episodeModel,
                    object : MoreEpisodeInfoBottomSheet.MoreEpisodeInfoListener {
                        override fun onClickLibrary() {
                            viewModel.postLikePodcastEpisode(
                                episodeModel!!,
                                if (episodeModel!!.isLike == 0) "LIKE" else "UNLIKE"
                            )
                        }

                        override fun onClickViewPodcast() {
                            finish()
                        }

                    }).show(
                    supportFragmentManager, "MoreEpisodeInfoBottomSheet"
                )
            }
        }
        //Mini Player

        binding.linerMiniPlayer.setOnClickListener {
            // Opens the full player for whatever is in the mini player, telling it only whether
            // that is a podcast.
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
            startActivity(intent)
        }

        binding.imgNextMini.setOnClickListener {
            sendActionToService("com.example.superapp.player.music.NEXT")
        }

        binding.imgPreviousMini.setOnClickListener {
            sendActionToService("com.example.superapp.player.music.PREVIOUS")
        }

        binding.imgPlayPauseMini.setOnClickListener {
            sendActionToService("com.example.superapp.player.music.PLAY_PAUSE")
        }

        // Hides the mini player, clears MiniPlayerManager and tells the service to stop.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.example.superapp.player.music.STOP")
        }
    }
    /**
     * Bails out when the activity is finishing, because Glide and the views should not be used
     * then.
     */
    @SuppressLint("SetTextI18n")
    private fun updateMiniPlayer(songName: String?, artistsName: String?, avatarUrl: String?) {
        if (isFinishing || isDestroyed) return
        Glide.with(this)
            .load(avatarUrl)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artistsName
        // Selecting the title and artist views lets them scroll text that does not fit, if the
        // layout enables marquee.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(commonReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the mini player from MiniPlayerManager on each resume, copying the playlist so
        // later SONG_CHANGED indexes resolve against the list the service is playing.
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
