/*
 * Runs the music search screen: an idle view with trending keywords, a featured-content grid and
 * stored search history, which switches to a four-tab results pager once the query field holds
 * text. Text edits are debounced through a main-thread Handler, so
 * HomeMusicViewModel.setSearchQuery receives only the text left standing 800 ms after the last
 * real change. A mini player shows the current track from MiniPlayerManager, read in onResume. App
 * broadcasts then keep its title, artwork, play state and seek bar current. Its buttons send
 * action intents to MusicService through startService. The broadcast receiver lives from onCreate
 * to onDestroy, while the EventBus subscription for tab switching lives only from onStart to
 * onStop.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivitySearchMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.base.RBaseViewPagerAdapter
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.room.MusicDao
import com.tallaren.superapp.kakoak.data.room.MusicDatabase
import com.tallaren.superapp.kakoak.music.activity.genre.GenreDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.search.fragment.SearchMusicAllFragment
import com.tallaren.superapp.kakoak.music.activity.search.fragment.SearchMusicArtistFragment
import com.tallaren.superapp.kakoak.music.activity.search.fragment.SearchMusicPlaylistAlbumFragment
import com.tallaren.superapp.kakoak.music.activity.search.fragment.SearchMusicSongFragment
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.events.ChangeTabEvent
import com.tallaren.superapp.kakoak.music.utils.events.SearchLoadEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse

class SearchMusicActivity : BaseSlidingFragmentActivity() {
    private lateinit var binding: ActivitySearchMusicBinding
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var topKeyAdapter: SearchTopKeyAdapter
    private lateinit var topContentAdapter: SearchTopContentAdapter
    private lateinit var historyAdapter: HistorySearchSongAdapter
    private var adapterViewPager: RBaseViewPagerAdapter? = null
    /**
     * Snapshot of the now-playing queue and item, filled in onResume from MiniPlayerManager.
     * handleSongChange indexes into podcastPlaylist or songList, so until onResume finds an active
     * mini player these stay empty or null and every incoming index is rejected.
     */
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var selectPodcast: EpisodeModel? = null
    private var songList: ArrayList<SongModel>? = null
    /**
     * Last title, artist text and artwork shown in the mini player; handleSongChange passes them
     * on unchanged when it rejects an index.
     */
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null

    private var selectedSong: SongModel? = null
    /**
     * Written only by the close button; onResume decides the mini player's visibility from
     * MiniPlayerManager.isMini, not from this field.
     */
    private var isMini: Boolean = false

    /**
     * Created once with the activity and given to the pager in initViewV1, in the same order as
     * the tab titles there.
     */
    private val fragmentAll = SearchMusicAllFragment.newInstance()
    private val fragmentSong = SearchMusicSongFragment.newInstance()
    private val fragmentPlaylistAlbum = SearchMusicPlaylistAlbumFragment.newInstance()
    private val fragmentArtist = SearchMusicArtistFragment.newInstance()
    lateinit var musicDao: MusicDao

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, here the main
     * thread, so the delayed search runs on the UI thread.
     */
    private val handlerSearch = Handler()
    /**
     * Must be non-null before the first text change, because the watcher dereferences it with !!;
     * setListener assigns it before any input can arrive.
     */
    private var runnableSearch: Runnable? = null

    /**
     * keySearch is the current field text; oldKeySearch is the text seen at the previous
     * onTextChanged, compared so an unchanged text does not restart the debounce.
     */
    private var keySearch = ""
    private var oldKeySearch = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window: Window = window
        // Draws content behind a transparent status bar and requests dark status-bar icons for a
        // light background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Registered here and unregistered in onDestroy, so broadcasts are handled even while the
        // activity is stopped. commonReceiver is a property initialized at construction, so it
        // already exists at this point.
        registerReceivers()
        musicDao = MusicDatabase.getInstance(this).musicDao()
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // Section headers start hidden and are shown only when their data arrives.
        binding.tvTopKey.visibility = View.GONE
        binding.tvCollectionName.visibility = View.GONE
        binding.tvRecentSearch.visibility = View.GONE

        topKeyAdapter = SearchTopKeyAdapter(this)
        topContentAdapter = SearchTopContentAdapter(this)
        historyAdapter = HistorySearchSongAdapter(this)

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.n0(1)
        flexboxLayoutManager.o0(0)
        binding.rcvSearchTopKey.setLayoutManager(flexboxLayoutManager)
        binding.rcvSearchTopKey.adapter = topKeyAdapter

        binding.ivClearText.visibility = View.GONE

        topContentAdapter.setRecyclerViewWidth(Common.getSizeDevice(this, 20f))
        // Featured content is laid out as a two-column vertical grid.
        binding.rcvSearchTopContent.setLayoutManager(GridLayoutManager(this, 2, RecyclerView.VERTICAL, false))
        binding.rcvSearchTopContent.adapter = topContentAdapter

        binding.rcvRecentSearch.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.rcvRecentSearch.adapter = historyAdapter
        // The field's end margin tracks the clear button: dimen20dp while the field is empty,
        // dimen0dp once text appears and the button is shown (see onTextChanged).
        val params = binding.edtSearch.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = resources.getDimensionPixelSize(R.dimen.dimen20dp)
        binding.edtSearch.layoutParams = params

        // Start with the idle content visible and the results pager hidden.
        initViewV2(false)
        initViewV1()
        setListener()
        loadHistorySongs()
    }

    private fun initViewV1() {
        // LiveData replays its latest value to a new observer, so observing after the request does
        // not miss the result. Each section is shown or hidden on its own, and a null response
        // hides all of them.
        viewModel.getSearchTop()
        viewModel.responseSearchTop.observe(this) { it ->
            if (it != null) {
                if (it.topKeyword != null) {
                    binding.rcvSearchTopKey.visibility = View.VISIBLE
                    binding.tvTopKey.visibility = View.VISIBLE
                    topKeyAdapter.update(it.topKeyword)
                } else {
                    binding.rcvSearchTopKey.visibility = View.GONE
                    binding.tvTopKey.visibility = View.GONE
                }

                // A null topContent also falls to the else branch through the safe call.
                if (it.topContent?.items != null) {
                    binding.tvCollectionName.visibility = View.VISIBLE
                    binding.rcvSearchTopContent.visibility = View.VISIBLE
                    binding.tvCollectionName.text = it.topContent.collectionName
                    topContentAdapter.update(it.topContent.items)
                } else {
                    binding.tvCollectionName.visibility = View.GONE
                    binding.rcvSearchTopContent.visibility = View.GONE
                }
            } else {
                binding.rcvSearchTopKey.visibility = View.GONE
                binding.tvCollectionName.visibility = View.GONE
                binding.rcvSearchTopContent.visibility = View.GONE
                binding.tvTopKey.visibility = View.GONE
            }
        }

        val tabTitles = arrayOf(getString(R.string.search_tab_all), getString(R.string.music_song_text_v2), getString(R.string.music_playlist_album_text), getString(R.string.music_artists_text))
        // Titles and fragments pair by index, so both lists must keep the same order and length.
        val fragments = listOf<RBaseFragment>(fragmentAll, fragmentSong, fragmentPlaylistAlbum, fragmentArtist)
        val adapter = ViewPagerAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        // With four pages, a limit of 3 keeps every page's fragment alive whichever tab is
        // current, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        // Each tab gets an inflated custom view; its tabTitle TextView is the one the selection
        // listener below recolors.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(this).inflate(
                R.layout.tab_item,
                null
            )
            val title = customTabView.findViewById<TextView>(R.id.tabTitle)
            title.text = tabTitles[position]


            tab.customView = customTabView
        }.attach()
        // Added after attach(), so it recolors titles on later selection changes: the selected tab
        // turns orange_new and the one left turns color_231A.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabTitle)?.apply {
                    setTextColor(ContextCompat.getColor(this@SearchMusicActivity, R.color.orange_new))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabTitle)?.apply {
                    setTextColor(ContextCompat.getColor(this@SearchMusicActivity, R.color.color_231A))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * true shows the tabbed results and hides the idle scroll content; false does the reverse.
     */
    private fun initViewV2(isShow: Boolean) {
        if (isShow) {
            binding.linerSearchTab.visibility = View.VISIBLE
            binding.nestedScrollView.visibility = View.GONE
        } else {
            binding.linerSearchTab.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Called from onCreate, after a history delete and after the clear button, so the list and its
     * header always reflect the stored rows.
     */
    fun loadHistorySongs() {
        lifecycleScope.launch {
            val songs = musicDao.getAllNotes()
            // Keep at most 20 entries in the stored search history
            if (songs.size > 20) {
                // Everything from index 20 onward is deleted; for example, 25 stored rows means
                // indices 20–24 are removed. Which rows survive depends on the order getAllNotes
                // returns.
                val songsDelete = songs.subList(20, songs.size)
                for (a in songsDelete) {
                    musicDao.delete(a)
                }
            }
            // The "recent search" header is shown only when at least one row was read.
            if (songs.isNotEmpty()) {
                binding.tvRecentSearch.visibility = View.VISIBLE
            } else {
                binding.tvRecentSearch.visibility = View.GONE
            }
            historyAdapter.update(ArrayList(songs))
        }
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        topKeyAdapter.setListener(object : SearchTopKeyAdapter.SearchTopKeyListener {
            // Setting the text fires the TextWatcher, which switches to results and schedules the
            // search; the explicit initViewV2(true) repeats that switch.
            override fun onClickItem(topKey: String) {
                binding.edtSearch.setText(topKey)
                initViewV2(true)
            }
        })

        topContentAdapter.setListener(object : SearchTopContentAdapter.SearchTopContentListener {
            override fun onClickItem(item: ItemSearchResponse) {
                val intent = Intent(this@SearchMusicActivity, GenreDetailActivity::class.java)
                // These extra keys must match the ones GenreDetailActivity reads.
                intent.putExtra("INTENT_DETAIL_GENRE_ID", item.id)
                intent.putExtra("INTENT_DETAIL_GENRE_AVATAR", item.avatar)
                intent.putExtra("INTENT_DETAIL_GENRE_NAME", item.itemName)
                startActivity(intent)
            }
        })

        historyAdapter.setListener(object : HistorySearchSongAdapter.HistorySearchSongListener {
            override fun onClickDelete(item: SongModel) {
                // Deletes the row, then reloads the whole history, which also updates the header's
                // visibility.
                lifecycleScope.launch {
                    musicDao.delete(item)
                    loadHistorySongs()
                }
            }

            override fun onClickItem(item: SongModel) {
                val intent = Intent(
                    this@SearchMusicActivity,
                    PlayerMusicActivityActivity::class.java
                ).apply {
                    putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
                    putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                }
                startActivity(intent)
            }
        })

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Posted on every change, including when the field is cleared, before the query
                // fields are updated.
                EventBus.getDefault().post(SearchLoadEvent())
                keySearch = binding.edtSearch.text.toString()
                // An empty field returns to the idle view and resets oldKeySearch, so typing the
                // same text again counts as a change.
                if (TextUtils.isEmpty(keySearch)) {
                    oldKeySearch = ""
                    binding.ivClearText.visibility = View.GONE
                    val params = binding.edtSearch.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.dimen20dp)
                    binding.edtSearch.layoutParams = params
                    initViewV2(false)
                } else {
                    binding.ivClearText.visibility = View.VISIBLE
                    val params = binding.edtSearch.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.dimen0dp)
                    binding.edtSearch.layoutParams = params
                    // Only a real change restarts the debounce. For example, typing "r", "ro",
                    // "roc" 300 ms apart cancels two pending runs and searches "roc" once, 800 ms
                    // after the last key.
                    if (keySearch != oldKeySearch) {
                        // Debounce: run the search only after typing pauses
                        handlerSearch.removeCallbacks(runnableSearch!!)
                        initViewV2(true)
                        handlerSearch.postDelayed(runnableSearch!!, 800L)
                    }
                }
                // Updated on every call so the next comparison sees the latest text.
                oldKeySearch = keySearch
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.ivClearText.setOnClickListener {
            // setText("") fires the watcher's empty branch, which hides the clear button and
            // restores the margin; the history is then reloaded.
            binding.edtSearch.setText("")
            initViewV2(false)
            loadHistorySongs()
        }

        runnableSearch = Runnable {
            searchData()
        }

        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
            // Tells the player screen whether the mini player currently holds a podcast or a song.
            intent.putExtra("INTENT_PODCAST", MiniPlayerManager.isPodcast)
            startActivity(intent)
        }
        binding.imgNextMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.NEXT") }
        binding.imgPreviousMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS") }
        binding.imgPlayPauseMini.setOnClickListener { sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE") }
        binding.imgClose.setOnClickListener {
            // Clears both the local flag and the shared MiniPlayerManager state, hides the bar and
            // asks the service to stop.
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }
    }

    private fun searchData() {
        // keySearch is read when the delayed runnable fires, so it holds the latest text rather
        // than the text at scheduling time.
        viewModel.setSearchQuery(keySearch)
    }

    private fun updateMiniPlayer(songName1: String?, artists1: String?, avatar1: String?) {
        // Glide.with rejects a destroyed activity, so broadcasts that arrive during teardown must
        // not reach the load.
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).load(avatar1)
                .placeholder(R.drawable.img_music_default)
                .error(R.drawable.img_music_default)
                .into(binding.imgMusicMini)
            binding.tvNameSongMini.text = songName1
            binding.tvArtistsMini.text = artists1
            // The selected state is what lets TextViews scroll as a marquee when their layout uses
            // marquee ellipsizing.
            binding.tvNameSongMini.isSelected = true
            binding.tvArtistsMini.isSelected = true
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop. tabIndex goes straight to
     * the pager, whose four pages are 0–3. Any sticky copy of the event is then removed so it is
     * not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabEvent(selectTabEvent: ChangeTabEvent) {
        binding.viewPager.setCurrentItem(selectTabEvent.tabIndex, true)
        EventBus.getDefault().removeStickyEvent(selectTabEvent)
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, because playback may have changed while another screen was on
        // top. The queue snapshot taken here is what handleSongChange indexes into later.
        if (MiniPlayerManager.isMini) {
            binding.linerMiniPlayer.visibility = View.VISIBLE
            if (MiniPlayerManager.isPodcast) {
                selectPodcast = MiniPlayerManager.currentPodcast
                podcastPlaylist = MiniPlayerManager.getPodcastList()
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
            } else {
                selectedSong = MiniPlayerManager.currentSong
                songList = MiniPlayerManager.songList
                songName = selectedSong?.songName
                // A null alias becomes an empty string, so the artists "A" and null produce "A, ".
                // A null song gives "".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so tab-change events are delivered only while the
        // screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration made in onCreate through registerReceivers.
        unregisterReceiver(commonReceiver)
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the receiver is registered as not exported, so broadcasts from
            // other apps are not delivered to it.
            ContextCompat.registerReceiver(this, commonReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores broadcasts that arrive while the activity is finishing or destroyed, before
            // any view is touched.
            if (isFinishing || isDestroyed) return

            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing extra or a null intent both yield index 0.
        val newIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        if (MiniPlayerManager.isPodcast) {
            // The index must fall within the snapshot taken in onResume. For example, with 5
            // episodes, index 5 is rejected and logged as "5, size: 5".
            if (podcastPlaylist != null && newIndex in 0 until podcastPlaylist!!.size) {
                podcastPlaylist!![newIndex].also { song ->
                    selectPodcast = song
                    Common.saveSelectedPodcastEpisode(song)
                    songName = selectPodcast?.episodeName
                    artists = selectPodcast?.creatorName
                    avatar = selectPodcast?.avatar
                }
            } else Log.w("MusicActivity", "Podcast index out of bounds: $newIndex, size: ${podcastPlaylist?.size ?: 0}")
        } else {
            if (songList != null && newIndex in 0 until songList!!.size) {
                songList!![newIndex].also { song ->
                    selectedSong = song
                    Common.saveSelectedSong(song)
                    songName = selectedSong?.songName
                    artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                    avatar = selectedSong?.avatar
                }
            } else Log.w("MusicActivity", "Song index out of bounds: $newIndex, size: ${songList?.size ?: 0}")
        }
        // Runs even after a rejected index, redisplaying the previous title, artist and artwork.
        updateMiniPlayer(songName, artists, avatar)
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A missing extra counts as not playing, which shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(if (isPlaying) R.drawable.icon_pause_black else R.drawable.icon_play_black)
    }

    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentTime = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // A zero or missing duration leaves the bar untouched. Otherwise milliseconds become whole
        // seconds: 65400 and 210000 give progress 65 and max 210.
        if (duration > 0) {
            binding.seekBar.progress = (currentTime / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
        }
    }

    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        // Each control is a startService call that carries only an action string; the service
        // decides what to do with it.
        startService(intent)
    }
}
