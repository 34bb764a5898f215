/*
 * Runs the music home screen: a five-page ViewPager2 that only the custom bottom tab bar can
 * switch, plus a mini player bar that mirrors playback in MusicService. onCreate asks the view
 * model to start loading page data, builds the pager, registers one broadcast receiver and wires
 * every click. Mini player buttons send action intents to MusicService through startService, and
 * the service's broadcasts about track changes, play state and seek position come back through
 * commonReceiver to handlers that redraw the bar. onResume reloads the current track and playlist
 * from MiniPlayerManager, and handleSongChange resolves broadcast indexes against those cached
 * lists.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic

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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.activity.HomeActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.databinding.ActivityHomeMusicBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.genre.GenreFragment
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic.NewMusicFragment
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.personal.PersonalFragment
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.rank.RankFragment
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.topPodcast.TopPodcastFragment
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.search.SearchMusicActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.StateMusic
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.newui.utils.ImageHelperNew

class HomeMusicActivity : BaseSlidingFragmentActivity() {
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var binding: ActivityHomeMusicBinding
    /**
     * Icon of the highlighted tab; switchTab compares the clicked icon against it to know which
     * tab to dim.
     */
    private lateinit var currentTab: AppCompatImageView
    /**
     * Null until onResume copies the song list from MiniPlayerManager; until then song-change
     * broadcasts cannot resolve an index.
     */
    private var songList: ArrayList<SongModel>? = null
    private var podcastPlaylist: ArrayList<EpisodeModel>? = arrayListOf()
    private var selectedSong: SongModel? = null
    private var selectPodcast: EpisodeModel? = null
    /**
     * songName, artists and avatar hold what the mini player last showed, so an out-of-range index
     * can redraw the same values.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    private var isStartHome = false
    private var isMini = false
    private var isPodcast = false

    /**
     * One receiver handles all three service broadcasts; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can still arrive while the activity is closing, and the handlers touch
            // views, so they are dropped then.
            if (isFinishing || isDestroyed) return
            // Any other action is ignored; only the three actions added in registerReceivers reach
            // this receiver.
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar is made transparent and the layout extends under it, with dark status bar
        // icons for a light background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // Data loads start for the personal, genre, new music and rank pages; no load for the top
        // podcast page is started here.
        viewModel.getDataPersonal()
        viewModel.getDataGenre()
        viewModel.getDataNewMusic()
        viewModel.getDataRank()
        initPager()

        Common.initialize(this)
        registerReceivers()

        // The new music tab starts highlighted, matching page 0, which the pager shows first.
        currentTab = binding.imgNewMusic
        setTabSelected(currentTab, binding.tvNewMusic)
        setupTabClickListeners()

        // Any failure while reading the account or loading the avatar is swallowed, leaving the
        // avatar view unchanged.
        try {
            val account = ApplicationController.self().reengAccountBusiness.currentAccount
            val number = account.jidNumber
            val lastChangeAvatar = account.lastChangeAvatar
            val url =
                ImageHelperNew.getInstance().getAvatarUrl(lastChangeAvatar, number, account.avatarVerify)
            SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, url)
        } catch (_: Exception) {}

        // Visibility is set here and set again in onResume, which also fills in the track details.
        if (MiniPlayerManager.isMini()) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }

        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // Tells the player screen whether the mini player holds a podcast episode or a song.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast())
            startActivity(intent)
        }

        binding.imgNextMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.NEXT") }
        binding.imgPreviousMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS") }

        binding.imgPlayPauseMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE") }

        // Closing clears MiniPlayerManager, hides the bar and sends STOP to the service, so
        // onResume will keep the bar hidden afterwards.
        binding.imgClose.setOnClickListener {
            MiniPlayerManager.reset()
            binding.linerMiniPlayer.visibility = View.GONE
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
        binding.imgBack.setOnClickListener {
            // When isStartHome is true, back opens HomeActivity instead of finishing; it starts
            // false and nothing shown here sets it.
            if (isStartHome) {
                startActivity(Intent(this, HomeActivity::class.java))
            } else {
                finish()
            }
        }

        binding.linerSearch.setOnClickListener {
            startActivity(Intent(this, SearchMusicActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; the receiver stays registered while the
        // activity is paused or stopped.
        unregisterReceiver(commonReceiver)

    }

    @SuppressLint("WrongConstant")
    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // Above this version the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this@HomeMusicActivity,
                commonReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    /**
     * The new index is looked up in whichever cached list matches MiniPlayerManager's current
     * mode, not the mode sent in the broadcast. A missing extra gives index 0, the first item.
     */
    private fun handleSongChange(intent: Intent?) {
        val newIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        if (MiniPlayerManager.isPodcast()) {
            // Example: with three cached episodes, index 2 selects the last one, while index 3
            // skips this branch and falls through to the redraw at the end.
            if (podcastPlaylist != null && newIndex >= 0 && newIndex < podcastPlaylist!!.size) {
                selectPodcast = podcastPlaylist!![newIndex]
                // The chosen item is also stored through Common, so the selection is kept there as
                // well as on screen.
                Common.saveSelectedPodcastEpisode(selectPodcast)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
                updateMiniPlayer(songName, artists, avatar)
                return
            } else {
                val size = podcastPlaylist?.size ?: 0
                val message = "Podcast index out of bounds: $newIndex, size: $size"
            }
        } else {
            if (songList != null && newIndex >= 0 && newIndex < songList!!.size) {
                selectedSong = songList!![newIndex]
                Common.saveSelectedSong(selectedSong)
                songName = selectedSong?.songName
                // Artist aliases are joined with a comma and space; a null alias becomes an empty
                // string, so aliases "A" and null give "A, ". No artist list gives "".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
                updateMiniPlayer(songName, artists, avatar)
                return
            } else {
                val size = songList?.size ?: 0
                val message = "Song index out of bounds: $newIndex, size: $size"
            }
        }
        // Index out of range: refresh the mini player with the current values
        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A missing or false extra shows the play icon; only an explicit true shows pause.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) == true
        binding.imgPlayPauseMini.setImageResource(if (isPlaying) AppResources.drawable.icon_pause_black else AppResources.drawable.icon_play_black)
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition =
            intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // A duration of 0 or less, including a missing extra, leaves the seek bar untouched.
        if (duration > 0) {
            // Both values are divided by 1000 and truncated, e.g. position 65400 and duration
            // 180000 give progress 65 out of max 180.
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun initPager() {
        binding.vp2Main.adapter = HomeMusicPagerAdapter(supportFragmentManager, lifecycle)
        // Swiping is disabled, so pages change only through switchTab.
        binding.vp2Main.isUserInputEnabled = false
        // A limit of 4 keeps the other four pages alive beside the visible one, so all five stay
        // created instead of being recreated on each tab switch.
        binding.vp2Main.offscreenPageLimit = 4
    }

    /**
     * Maps a tab icon's view id to its highlighted drawable; an unknown id falls back to the new
     * music icon.
     */
    private fun getSelectedIcon(viewId: Int): Int {
        return when (viewId) {
            AppResources.id.img_new_music -> AppResources.drawable.icon_music_selected
            AppResources.id.img_personal -> AppResources.drawable.icon_personal_selected
            AppResources.id.img_top_podcast -> AppResources.drawable.icon_podcast_selected
            AppResources.id.img_rank -> AppResources.drawable.icon_rank_selected
            AppResources.id.img_genre -> AppResources.drawable.icon_genre_selected
            else -> AppResources.drawable.icon_music_selected
        }
    }

    /**
     * Same mapping as getSelectedIcon but returns the dimmed drawables.
     */
    private fun getUnselectedIcon(viewId: Int): Int {
        return when (viewId) {
            AppResources.id.img_new_music -> AppResources.drawable.icon_music_unselected
            AppResources.id.img_personal -> AppResources.drawable.icon_personal_unselected
            AppResources.id.img_top_podcast -> AppResources.drawable.icon_podcast_unselected
            AppResources.id.img_rank -> AppResources.drawable.icon_rank_unselected
            AppResources.id.img_genre -> AppResources.drawable.icon_genre_unselected
            else -> AppResources.drawable.icon_music_unselected
        }
    }

    private fun setTabSelected(tab: AppCompatImageView, textView: TextView) {
        tab.setImageResource(getSelectedIcon(tab.id))
        textView.setTextColor(ContextCompat.getColor(this, AppResources.color.bg_kakoak))
    }

    /**
     * Only the icon is kept in currentTab, so the matching label is found from the icon's id
     * before it is greyed.
     */
    private fun setTabUnselected(tab: AppCompatImageView) {
        val textView = when (tab.id) {
            AppResources.id.img_new_music -> binding.tvNewMusic
            AppResources.id.img_personal -> binding.tvPersonal
            AppResources.id.img_top_podcast -> binding.tvTopPodcast
            AppResources.id.img_rank -> binding.tvRank
            AppResources.id.img_genre -> binding.tvGenre
            else -> binding.tvNewMusic
        }
        tab.setImageResource(getUnselectedIcon(tab.id))
        textView.setTextColor(ContextCompat.getColor(this, AppResources.color.colorGrey))
    }

    /**
     * index is the pager position this tab opens, so it must match the order in
     * HomeMusicPagerAdapter.
     */
    private fun setClickListeners(tab: AppCompatImageView, textView: TextView, index: Int) {
        tab.setOnClickListener { switchTab(tab, textView, index) }
    }

    private fun setupTabClickListeners() {
        // Positions 0 to 4 here follow the same order as createFragment: new music, personal, top
        // podcast, rank, genre.
        setClickListeners(binding.imgNewMusic, binding.tvNewMusic, 0)
        setClickListeners(binding.imgPersonal, binding.tvPersonal, 1)
        setClickListeners(binding.imgTopPodcast, binding.tvTopPodcast, 2)
        setClickListeners(binding.imgRank, binding.tvRank, 3)
        setClickListeners(binding.imgGenre, binding.tvGenre, 4)
    }

    private fun switchTab(tab: AppCompatImageView, textView: TextView, index: Int) {
        // A new tab is highlighted and the old one dimmed; tapping the current tab just keeps it
        // highlighted.
        if (tab != currentTab) {
            setTabSelected(tab, textView)
            setTabUnselected(currentTab)
            currentTab = tab
        } else {
            setTabSelected(tab, textView)
        }
        // The pager moves with a smooth scroll even when the tab was already current.
        binding.vp2Main.setCurrentItem(index, true)
    }

    /**
     * Each mini player control is a plain action string sent to MusicService by startService; the
     * result comes back later as a broadcast, not as a return value.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java)
        intent.action = action
        startService(intent)

    }

    override fun onResume() {
        super.onResume()
        // The play icon is set from StateMusic directly instead of waiting for the next playback
        // broadcast.
        val isPlaying = StateMusic.isPlay()
        binding.imgPlayPauseMini.setImageResource(if (isPlaying) AppResources.drawable.icon_pause_black else AppResources.drawable.icon_play_black)
        if (MiniPlayerManager.isMini()) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            if (MiniPlayerManager.isPodcast()) {
                // The playlist is cached along with the current item so later song-change indexes
                // can be resolved against it.
                selectPodcast = MiniPlayerManager.getCurrentPodcast()
                podcastPlaylist = MiniPlayerManager.getPodcastList()
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            } else {
                selectedSong = MiniPlayerManager.getCurrentSong()
                songList = MiniPlayerManager.getSongList()
                songName = selectedSong?.songName
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            // Redraws the bar from the fields just read, so it shows the current track each time
            // the screen returns.
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    private fun updateMiniPlayer(songName: String?, artists: String?, avatar: String?) {
        // Glide and the views must not be used once the activity is closing.
        if (isFinishing || isDestroyed) return
        // A null or failing image URL shows the default music image; the same image is shown while
        // loading.
        Glide.with(this).load(avatar)
            .placeholder(AppResources.drawable.img_music_default)
            .error(AppResources.drawable.img_music_default).into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artists
        // A TextView must be selected for marquee scrolling to run on long titles and artist
        // names.
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    /**
     * Builds the five pages by position; the else branch is never hit because getItemCount is 5,
     * so positions run 0 to 4.
     */
    private class HomeMusicPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount() = 5
        override fun createFragment(position: Int) = when (position) {
            0 -> NewMusicFragment()
            1 -> PersonalFragment()
            2 -> TopPodcastFragment()
            3 -> RankFragment()
            4 -> GenreFragment()
            else -> NewMusicFragment()
        }
    }
}
