/*
 * Runs a full-screen player for a queue of songs or podcast episodes. Playback itself lives in
 * MusicService, which this screen drives with startService intents and follows through local
 * broadcasts for item change, play state and seek position. onCreate reads the launch extras and
 * hands off to one of four loaders: type 0 restores a queue saved in Common, type 1 starts from
 * one song and fetches a related list, type 2 loads an album and type 3 starts a single episode.
 * Every loader that finds content ends in updateUI and setupViewPager, and types 1 to 3 also send
 * the queue to the service. Shuffle and repeat flags are shared through the StateMusic object, and
 * sticky EventBus events from other screens can replace the song, extend the episode queue or
 * restore the player view. On back or zoom-out the current queue is copied into MiniPlayerManager.
 */
package com.tallaren.superapp.kakoak.music.activity.player

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityPlayerMusicActivityBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.comment.CommentMusicAllActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.fragment.playListMusic.PlayListV2Fragment
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.StateMusic
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreEpisodePlayerBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongPlayerBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.TimerBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.AddPodcastPlaylistEvent
import com.tallaren.superapp.kakoak.music.utils.events.BackToPodcastEvent
import com.tallaren.superapp.kakoak.music.utils.events.PlayListEvent
import com.tallaren.superapp.kakoak.music.utils.events.PlaySongEvent
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import com.tallaren.superapp.kakoak.music.utils.events.ShuffleEvent
import com.tallaren.superapp.kakoak.music.utils.events.UpdateCommentEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import com.tallaren.superapp.ui.tabvideo.service.VideoService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transformations.BlurTransform
import transformations.ColorFilterTransform

class PlayerMusicActivityActivity : BaseSlidingFragmentActivity() {
    /**
     * Launch type read from INTENT_START_MUSIC_ACTIVITY, 0 when absent. It picks the loader in
     * handleIntentData and later decides which info request onUpdateNumCommentEvent repeats.
     * onPlaySongEvent forces it to 1.
     */
    private var isActivity: Int? = null
    /**
     * Album id from INTENT_START_MUSIC_ID, or -1 when the extra is missing. handleActivityType2
     * treats -1 as the empty state.
     */
    private var idAlbum: Int? = null
    /**
     * Local like state. setClickLike flips it before a like request so the request carries the new
     * state. The server response or the info observers in updateUI then overwrite it, and a failed
     * response flips it back.
     */
    private var isLike = false
    /**
     * Set by onUpdateNumCommentEvent so that the next info response only refreshes the comment
     * count and leaves the like state alone. The observer clears it after that one use.
     */
    private var isUpdateComment = false

    private lateinit var binding: ActivityPlayerMusicActivityBinding
    lateinit var viewModel: HomeMusicViewModel
    /**
     * Replaced with a new adapter on every setupViewPager call.
     */
    private lateinit var viewPager: PlayerMusicPagerAdapter

    /**
     * Song handed over by PlaySongEvent. handleActivityType1 uses it once in preference to the
     * intent extra, then resets it to null so a later call falls back to the extra.
     */
    private var newSong: SongModel? = null
    /**
     * Episode used once by handleActivityType3 in preference to the intent extra, then reset to
     * null.
     */
    private var newPodcast: EpisodeModel? = null
    /**
     * Chooses between the song fields and the episode fields in nearly every method. It is read in
     * onCreate and read again in handleActivityType3.
     */
    var isPodcast: Boolean = false

    /**
     * Unshuffled song queue. Indices into this list are what startMusicService and shuffle() send
     * to the service.
     */
    var songPlaylist = ArrayList<SongModel>()               //danh sach bai hat
    var selectedSong: SongModel? = null                     //bai hat duoc chon

    var podcastPlaylist = ArrayList<EpisodeModel>()         //danh sach podcast
    var selectPodcast: EpisodeModel? = null                 //podcast duoc chon

    private var isRepeatSelected: Boolean = false           //trang thai Repeat
    /**
     * Id of the item whose info was last requested. handleSongChange compares against it so that a
     * repeated broadcast for the same item does not trigger another getSongInfo or getEpisodeInfo
     * call.
     */
    private var currentId: Int? = -1

    /**
     * Shuffled queues with the current item at index 0. They are rebuilt by shuffle() and restored
     * from Common in type 0. handleSongChange and the playing-list screen read them instead of the
     * plain queues while StateMusic.isShuffle is set.
     */
    private var listShufflePodcast = ArrayList<EpisodeModel>()
    private var listShuffleSong = ArrayList<SongModel>()

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val REQUEST_CODE_FOREGROUND_SERVICE = 1001001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerMusicActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Read before handleIntentData because handleActivityType0 branches on it without reading
        // the intent again.
        isPodcast = intent.getBooleanExtra("INTENT_PODCAST", false)

        // Stops any running VideoService before this screen sets up audio playback.
        VideoService.stop(this)
        // The dialog is hidden again by setupViewPager, by the empty-state branches or by a
        // failing create-playlist response.
        showLoadingDialog("", "")
        // Must run before handleIntentData, because every loader reads from or saves to Common.
        Common.initialize(this)
        // Registered before any loader sends INIT to the service, so that broadcasts sent in
        // response to that intent reach this screen.
        registerReceivers()
        // The view model has to exist before handleIntentData, since the loaders call its requests
        // and observe its LiveData.
        initializeViewModel()
        handleIntentData()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids registering twice. Because onStop unregisters, each new start registers
        // again, and sticky events posted while the screen was stopped are delivered at that
        // moment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // On Android 14 and above, asks for FOREGROUND_SERVICE_MEDIA_PLAYBACK if it is not yet
        // granted. A refusal finishes the activity through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK),
                    REQUEST_CODE_FOREGROUND_SERVICE
                )
            }
        }
        // Resyncs the play or pause icon from StateMusic.isPlay each time the screen comes back to
        // the front.
        binding.imgPlay.setImageResource(
            if (StateMusic.isPlay) AppResources.drawable.icon_pause_music else AppResources.drawable.icon_play_music
        )
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceivers in onCreate.
        unregisterReceiver(commonReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Screen width in pixels minus 100dp. For example, 1080 px at density 3.0 gives 100dp = 300 px
     * and a result of 780. This size and the height below are passed to PlayerMusicPagerAdapter.
     */
    private fun getSizeWidthPlayer(): Int {
        val displayMetrics = binding.vp2DetailMusic.resources.displayMetrics
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100f, displayMetrics
        )
        return (displayMetrics.widthPixels - padding).toInt()
    }

    /**
     * Screen height in pixels minus 100dp. For example, 2400 px at density 3.0 gives 2400 - 300 =
     * 2100.
     */
    private fun getSizeHeightPlayer(): Int {
        val displayMetrics = binding.vp2DetailMusic.resources.displayMetrics
        val percent = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100f, displayMetrics
        )
        return (displayMetrics.heightPixels - percent).toInt()
    }

    private fun initializeViewModel() {
        // These observers are registered once for the whole activity lifecycle.
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]

        viewModel.responseLikeSong.observe(this) { likeSongResponse ->
            val likeSongData = likeSongResponse?.data

            if (likeSongData != null) {
                // A server value of 1 means liked, and any other value means not liked.
                isLike = likeSongData.isLike == 1
                // Tells other screens to refresh the user library and the like flag for this song
                // id.
                EventBus.getDefault().post(ReloadUserLibraryEvent())
                EventBus.getDefault()
                    .post(SetLikeSongEvent(selectedSong?.id, likeSongData.isLike))
                setLike()

            } else {
                showToast(getString(AppResources.string.e601_error_but_undefined))
                // A null response reverts the optimistic toggle made in the click handler.
                setClickLike()
            }
        }

        // Episode likes follow the same path as songs but post no events.
        viewModel.responseLikePodcastEpisode.observe(this) { likePodcastResponse ->
            val likePodcastData = likePodcastResponse?.data
            if (likePodcastData != null) {
                isLike = likePodcastData.isLike == 1
                setLike()
            } else {
                showToast(getString(AppResources.string.e601_error_but_undefined))
                setClickLike()
            }
        }

        viewModel.responseCreatePlaylist.observe(this) { data ->
            val createData = data?.data
            if (createData != null) {
                // The new playlist id falls back to -1 when the response has none. The loading
                // dialog stays up on success until the add-song observer below hides it.
                val playlistId = createData.id ?: -1
                // The song added is the current selectedSong, and nothing is added when there is
                // no current song.
                selectedSong?.id?.let { songId ->
                    viewModel.postAddSongToPlaylist(songId, playlistId, "PlayerMusicActivityActivity")
                }
            } else {
                hideLoadingDialog()
                showToast(getString(AppResources.string.e601_error_but_undefined))
            }
        }

        viewModel.responseAddSongToPlaylist.observe(this) { addResponse ->
            hideLoadingDialog()
            val addData = addResponse?.data
            if (addData != null) {
                showToast(getString(AppResources.string.music_add_success))
            } else {
                showToast(getString(AppResources.string.e601_error_but_undefined))
            }
        }
    }

    private fun handleIntentData() {
        // A missing extra gives 0, which takes the restore-from-Common path.
        isActivity = intent.getIntExtra("INTENT_START_MUSIC_ACTIVITY", 0)
        idAlbum = intent.getIntExtra("INTENT_START_MUSIC_ID", -1)

        when (isActivity) {
            0 -> handleActivityType0()
            1 -> handleActivityType1()
            2 -> handleActivityType2()
            3 -> handleActivityType3()
            else -> "Invalid Activity type: $isActivity"
        }
    }

    /**
     * Restores the queue, selection and shuffled lists that Common holds from an earlier session,
     * using empty lists when nothing was saved. This path does not send INIT to the service, so
     * playback continues as it already was.
     */
    private fun handleActivityType0() {
        updateState()
        setVisibleEmptySongView(false)
        songPlaylist = Common.getSongList() ?: ArrayList()
        selectedSong = Common.getSelectedSong()
        podcastPlaylist = Common.getPodcastEpisodeList() ?: ArrayList()
        selectPodcast = Common.getSelectedPodcastEpisode()
        listShuffleSong = Common.getSongListShuffle() ?: ArrayList()
        listShufflePodcast = Common.getPodcastEpisodeListShuffle() ?: ArrayList()

        if (isPodcast) {
            // Only the info request runs here. Its result reaches the observer that updateUI
            // registers next.
            selectPodcast?.let { viewModel.getEpisodeInfo(it.id) }
            currentId = selectPodcast?.id
            updateUI()
            // The adapter gets no song list in podcast mode, only the episode.
            setupViewPager(null, null, selectPodcast)
        } else {
            selectedSong?.id?.let { viewModel.getSongInfo(it) }
            currentId = selectedSong?.id
            updateUI()
            setupViewPager(selectedSong, songPlaylist, null)
        }
    }

    private fun handleActivityType1() {
        // A fresh song start always begins with shuffle and repeat off, and updateState redraws
        // their icons to match.
        StateMusic.isShuffle = false
        StateMusic.isRepeat = false
        updateState()
        // A song from PlaySongEvent takes precedence over the one in the launch intent.
        if (newSong == null) {
            selectedSong =
                intent.getParcelableExtra("INTENT_START_MUSIC_SELECT_SONG")
        } else {
            selectedSong = newSong
            newSong = null
        }
        val type = intent.getStringExtra("INTENT_MUSIC_CATE_TYPE")
        val id = intent.getIntExtra("INTENT_MUSIC_CATE_ID", -1)

        // Without a song there is nothing to load, so the empty view is shown and no request is
        // made.
        if (selectedSong == null){
            hideLoadingDialog()
            setVisibleEmptySongView(true)
            binding.loadingView.loadEmpty()
            return
        }
        // Requests up to 100 related songs starting at offset 0.
        selectedSong?.id?.let { viewModel.getPlayListSong(it, 0, 100) }
        selectedSong?.id?.let { viewModel.getSongInfo(it) }
        currentId = selectedSong?.id

        // Fallback chain. When the related list is empty and a category id was given, "New" or
        // "Rank" loads that category's detail list. Otherwise the queue becomes just the selected
        // song. For example, an empty response with type "Rank" and id 7 leads to
        // getDataDetailRank(7, 0, 100) and then responseDataRankDetail.
        viewModel.responsePlayListSong.observe(this) { songList ->
            if (songList.isNullOrEmpty()) {
                if (id == -1) {
                    handleSongListResponse(null)
                } else {
                    when (type) {
                        "New" -> viewModel.getDataDetail(id, 0, 100)
                        "Rank" -> viewModel.getDataDetailRank(id, 0, 100)
                        else -> handleSongListResponse(null)
                    }
                }
            } else {
                handleSongListResponse(songList)
            }
        }

        viewModel.responseDataDetail.observe(this) { songList ->
            handleSongListResponse(songList)
        }

        viewModel.responseDataRankDetail.observe(this) { songList ->
            handleSongListResponse(songList)
        }
    }

    /**
     * Loads the first page of up to 10 songs of the album and plays from the first of them.
     */
    private fun handleActivityType2() {
        StateMusic.isShuffle = false
        StateMusic.isRepeat = false
        updateState()
        if (idAlbum == -1) {
            hideLoadingDialog()
            setVisibleEmptySongView(true)
            binding.loadingView.loadEmpty()
            return
        }
        idAlbum?.let { viewModel.getSongListOfAlbum(it, 0, 10) }
        viewModel.responseDataListSong.observe(this) { songList ->
            if (songList.isNullOrEmpty()) {
                hideLoadingDialog()
                setVisibleEmptySongView(true)
                binding.loadingView.loadEmpty()
            } else {
                setVisibleEmptySongView(false)
                songPlaylist = ArrayList(songList)
                // The list is known to be non-empty here, so index 0 exists.
                selectedSong = songList[0]
                Common.saveSongList(songPlaylist)
                Common.saveSelectedSong(selectedSong)
                updateUI()
                setupViewPager(selectedSong, songPlaylist, null)
                startMusicService()
            }
        }
    }

    private fun handleActivityType3() {
        StateMusic.isShuffle = false
        StateMusic.isRepeat = false
        updateState()
        // Read again so that isPodcast matches this launch intent even when the method is reached
        // after onCreate.
        val isPodcast = intent.getBooleanExtra("INTENT_PODCAST", false)
        this.isPodcast = isPodcast

        if (newPodcast == null) {
            selectPodcast =
                intent.getParcelableExtra("INTENT_START_MUSIC_SELECT_PODCAST")
        } else {
            selectPodcast = newPodcast
            newPodcast = null
        }
        if (selectPodcast == null) {
            hideLoadingDialog()
            setVisibleEmptySongView(true)
            binding.loadingView.loadEmpty()
        } else {
            selectPodcast?.id?.let { viewModel.getEpisodeInfo(it) }
            currentId = selectPodcast?.id
            // The episode is appended to the existing podcastPlaylist. On a first launch that list
            // is empty, so the queue holds just this episode.
            podcastPlaylist.add(selectPodcast!!)
            Common.savePodcastEpisodeList(podcastPlaylist)
            Common.saveSelectedPodcastEpisode(selectPodcast)
            updateUI()
            setupViewPager(null, null, selectPodcast)
            startMusicService()
        }
    }

    private fun setupViewPager(
        song: SongModel?,
        songList: ArrayList<SongModel>?,
        episode: EpisodeModel?
    ) {
        // Sizes are recomputed from the current display metrics each time the adapter is rebuilt.
        viewPager = PlayerMusicPagerAdapter(this, song, songList, episode, getSizeWidthPlayer(), getSizeHeightPlayer())
        binding.vp2DetailMusic.adapter = viewPager
        // Page 1 is the initial page and is selected without animation. handlePageChange shows the
        // like and comment rows only on this page.
        binding.vp2DetailMusic.setCurrentItem(1, false)
        // Keeps up to two pages on each side of the current one alive.
        binding.vp2DetailMusic.offscreenPageLimit = 2
        binding.dotsIndicator.f(binding.vp2DetailMusic)
        // Ends the loading state started in onCreate or onPlaySongEvent.
        hideLoadingDialog()
    }

    /**
     * Builds the song queue, makes the song that was picked the current item, saves both to Common
     * and starts playback. An empty or null list leaves a queue of just the selected song, or an
     * empty queue if there is none.
     */
    private fun handleSongListResponse(songList: List<SongModel>?) {
        if (songList.isNullOrEmpty()) {
            songPlaylist.clear()
            selectedSong?.let { songPlaylist.add(it) }
        } else {
            setVisibleEmptySongView(false)
            songPlaylist.clear()
            // The current song is only put in front when the response does not contain it
            val newSong = songList.firstOrNull { it.id == selectedSong?.id }
                ?: selectedSong?.also { songPlaylist.add(it) }
            // When no song was selected and none matches, the selection becomes null.
            selectedSong = newSong
            songPlaylist.addAll(songList)

        }
        Common.saveSongList(songPlaylist)
        Common.saveSelectedSong(selectedSong)
        updateUI()
        setupViewPager(selectedSong, songPlaylist, null)
        startMusicService()
    }

    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Dispatches on the action string, and actions not listed are ignored.
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    private fun registerReceivers() {
        val filter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }

        // From API 26 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, commonReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(commonReceiver, filter)
        }
    }

    private fun handleSongChange(intent: Intent?) {
        // A missing intent or extra gives index 0.
        val songIndex = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        if (listShuffleSong.size > songIndex || songPlaylist.size > songIndex) {
            if (isPodcast) {
                // The service's index refers to the shuffled list while shuffle is on, so the same
                // list must be picked here.
                val list = if (StateMusic.isShuffle) listShufflePodcast else podcastPlaylist
                selectPodcast = list[songIndex]
                Common.saveSelectedPodcastEpisode(selectPodcast)
                updateUI()
                selectPodcast?.let { selectedSong ->
                    val id = selectedSong.id
                    // Only a change of item triggers selectSong and a new info request. For
                    // example, with currentId 12, a broadcast for the item with id 12 only
                    // refreshes the UI.
                    if (currentId == null || id != currentId) {
                        currentId = selectedSong.id
                        viewModel.selectSong(id)
                        viewModel.getEpisodeInfo(id)
                    }
                }
            } else {
                val list = if (StateMusic.isShuffle) listShuffleSong else songPlaylist
                selectedSong = list[songIndex]
                Common.saveSelectedSong(selectedSong)
                updateUI()
                selectedSong?.let { selectedSong ->
                    val id = selectedSong.id
                    if (id != null && (currentId == null || id != currentId)) {
                        currentId = selectedSong.id
                        viewModel.selectSong(id)
                        viewModel.getSongInfo(id)
                    }
                }
            }
        }
    }

    private fun handlePlaybackState(intent: Intent?) {
        // A null intent or a missing extra shows the play icon.
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false)
        binding.imgPlay.setImageResource(
            if (isPlaying == true) AppResources.drawable.icon_pause_music
            else AppResources.drawable.icon_play_music
        )
    }

    /**
     * The service reports milliseconds, and the bar works in whole seconds. For example, position
     * 65000 and duration 200000 give progress 65 and max 200, with the start label showing 65000
     * and the end label showing the remaining 135000.
     */
    private fun handleSeekBarUpdate(intent: Intent?) {
        val currentPosition = intent?.getLongExtra("INTENT_MUSIC_CURRENT_POSITION", 0L) ?: 0L
        val duration = intent?.getLongExtra("INTENT_MUSIC_DURATION", 0L) ?: 0L
        // Updates are skipped until the service reports a positive duration.
        if (duration > 0) {
            binding.seekBar.progress = (currentPosition / 1000).toInt()
            binding.seekBar.max = (duration / 1000).toInt()
            binding.tvStartTime.text = Common.formatTime(currentPosition)
            binding.tvEndTime.text = Common.formatTime(duration - currentPosition)
        }
    }

    private fun setupListeners() {
        binding.apply {
            imgMore.setOnClickListener {
                // The options sheet and its listener depend on whether an episode or a song is
                // current.
                if (isPodcast) {
                    val bottomSheet =
                        MoreEpisodePlayerBottomSheet().newInstance(
                            selectPodcast,
                            BottomSheetMoreEpisodeListener(this@PlayerMusicActivityActivity)
                        )
                    bottomSheet.show(
                        supportFragmentManager,
                        "MoreEpisodePlayerBottomSheet"
                    )
                } else {
                    val bottomSheet =
                        MoreSongPlayerBottomSheet().newInstance(
                           selectedSong,
                            BottomSheetMoreSongListener(this@PlayerMusicActivityActivity)
                        )
                    bottomSheet.show(
                        supportFragmentManager,
                        "MoreSongPlayerBottomSheet"
                    )
                }
            }
            imgShuffle.setOnClickListener {
                // The shared flag is flipped before shuffle() runs, because shuffle() reads the
                // new value to decide which list to build and send.
                StateMusic.isShuffle = !StateMusic.isShuffle
                imgShuffle.setImageResource(
                    if (StateMusic.isShuffle) AppResources.drawable.icon_shuffle_selected else AppResources.drawable.icon_shuffle
                )
                shuffle()
            }
            imgRepeat.setOnClickListener {
                // The new repeat state is sent to the service, which acts on it.
                StateMusic.isRepeat = !StateMusic.isRepeat
                imgRepeat.setImageResource(
                    if (StateMusic.isRepeat) AppResources.drawable.icon_repeat_selected else AppResources.drawable.icon_repeat
                )
                val serviceIntent = Intent(this@PlayerMusicActivityActivity, MusicService::class.java).apply {
                    action = "com.lumitel.superapp.lordenix.music.REPEAT"
                    putExtra("INTENT_MUSIC_REPEAT", StateMusic.isRepeat)
                }
                startService(serviceIntent)
            }
            imgLike.setOnClickListener {
                // Flips isLike first, so a song that was liked sends "UNLIKE". A failed response
                // flips it back through the observers in initializeViewModel.
                setClickLike()
                if (isPodcast) {
                    selectPodcast?.let { episode ->
                        viewModel.postLikePodcastEpisode(episode, if (isLike) "LIKE" else "UNLIKE")
                    }
                } else {
                    selectedSong?.let { song ->
                        viewModel.postLikeSong(song, if (isLike) "LIKE" else "UNLIKE")
                    }
                }
            }
            // The timer sheet gets this activity and is shown with an empty tag.
            imgClock.setOnClickListener {
                val bottomSheet = TimerBottomSheet().newInstance(this@PlayerMusicActivityActivity)
                bottomSheet.show(supportFragmentManager, "")
            }
            linerComment.setOnClickListener {
                val intent = Intent(this@PlayerMusicActivityActivity, CommentMusicAllActivity::class.java)
                if (isPodcast) {
                    // The comment screen is told the content type, with 0 for an episode and 1 for
                    // a song, plus the id and name of the current item.
                    intent.putExtra("INTENT_TYPE_COMMENT", 0)
                    intent.putExtra("INTENT_COMMENT_CONTENT_ID", selectPodcast?.id)
                    intent.putExtra("INTENT_COMMENT_SONG_NAME", selectPodcast?.episodeName)
                } else {
                    intent.putExtra("INTENT_TYPE_COMMENT", 1)
                    intent.putExtra("INTENT_COMMENT_CONTENT_ID", selectedSong?.id)
                    intent.putExtra("INTENT_COMMENT_SONG_NAME", selectedSong?.songName)
                }
                startActivity(intent)
            }
            imgPlay.setOnClickListener {
                // Play, next and previous only send an action to the service. The UI follows
                // through the broadcasts handled by commonReceiver.
                sendActionToService("com.lumitel.superapp.lordenix.music.PLAY_PAUSE")
            }
            imgNext.setOnClickListener {
                sendActionToService("com.lumitel.superapp.lordenix.music.NEXT")
            }
            imgPrevious.setOnClickListener {
                sendActionToService("com.lumitel.superapp.lordenix.music.PREVIOUS")
            }
            imgZoomOut.setOnClickListener {
                if (songPlaylist.isEmpty()) {
                    finish()
                }
                // Stores the same mini-player state as onBackPressed, then calls the base back
                // behaviour directly.
                MiniPlayerManager.mini = true
                MiniPlayerManager.currentSong = selectedSong
                MiniPlayerManager.songList = songPlaylist
                MiniPlayerManager.currentPodcast = selectPodcast
                MiniPlayerManager.podcastList = podcastPlaylist
                MiniPlayerManager.podcast = isPodcast
                super.onBackPressed()
            }
            imgBack.setOnClickListener {
                finish()
            }
            // Opens the playing-list fragment with the queue in its current order, shuffled when
            // shuffle is on, plus the selected id. setGone(false) hides the player views and adds
            // the fragment to the back stack, and PlayListEvent later brings the player back with
            // setGone(true).
            linerPlayingList.setOnClickListener {
                val fragment = PlayListV2Fragment()
                val bundle = Bundle()
                bundle.putBoolean("INTENT_PODCAST", isPodcast)
                if (isPodcast) {
                    val listPodcast = if (StateMusic.isShuffle) listShufflePodcast else podcastPlaylist
                    bundle.putParcelableArrayList("INTENT_PLAYLIST_SONG_LIST", listPodcast)
                    selectPodcast?.let { bundle.putInt("INTENT_PLAYLIST_SELECT_SONG", it.id) }
                } else {
                    val listSong = if (StateMusic.isShuffle) listShuffleSong else songPlaylist
                    bundle.putParcelableArrayList("INTENT_PLAYLIST_SONG_LIST", listSong)
                    selectedSong?.id?.let { bundle.putInt("INTENT_PLAYLIST_SELECT_SONG", it) }
                }
                fragment.arguments = bundle
                setGone(false)

                val transaction = supportFragmentManager.l().apply {
                    replace(AppResources.id.fragment_container, fragment)
                    addToBackStack(null)
                }
                transaction.i()
            }
            vp2DetailMusic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    handlePageChange(position)
                }
            })
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user seek. Updates set by handleSeekBarUpdate do not echo
                    // back to the service. Progress in seconds is sent as milliseconds, so 65
                    // becomes 65000.
                    if (fromUser) {
                        val intenService = Intent(this@PlayerMusicActivityActivity, MusicService::class.java).apply {
                            action = "com.lumitel.superapp.lordenix.music.SEEK"
                            putExtra("INTENT_MUSIC_POSITION", progress * 1000L)
                        }
                        startService(intenService)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /**
     * The like and comment rows are visible only on page 1. setGone passes 2 to hide them while
     * the playing-list fragment is open.
     */
    private fun handlePageChange(position: Int) {
        binding.linerLikeList.isVisible = position == 1
        binding.linerComment.isVisible = position == 1
    }

    /**
     * true restores the player layout. false swaps it for the fragment container.
     */
    private fun setGone(boolean: Boolean) {
        if (boolean) {
            binding.fragmentContainer.isGone = true
            binding.imgZoomOut.isVisible = true
            binding.vp2DetailMusic.isVisible = true
            binding.imgMore.isVisible = true
            binding.dotsIndicator.isVisible = true
            binding.linearLayout2.isVisible = true
            handlePageChange(1)
        } else {
            binding.fragmentContainer.isVisible = true
            binding.vp2DetailMusic.isGone = true
            binding.imgMore.isGone = true
            binding.imgZoomOut.isGone = true
            binding.dotsIndicator.isGone = true
            binding.linearLayout2.isGone = true
            handlePageChange(2)
        }
    }

    /**
     * true shows the loading or empty view with a back button instead of the player layout. false
     * shows the player layout.
     */
    private fun setVisibleEmptySongView(boolean: Boolean) {
        if (boolean) {
            binding.constraintContainer.isGone = true
            binding.imgBack.isVisible = true
            binding.loadingView.isVisible = true
        } else {
            binding.constraintContainer.isVisible = true
            binding.imgBack.isGone = true
            binding.loadingView.isGone = true
        }
    }

    /**
     * Offers the given song for adding to a playlist. Creating a new playlist opens
     * CreatePlaylistDialog. When the playlist is created, the responseCreatePlaylist observer adds
     * selectedSong to it.
     */
    fun showPlaylistBottomSheet(
        songModel: SongModel
    ) {
        val bottomSheet =
            PlaylistBottomSheet().newInstance(
                this,
                songModel,
                object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                    override fun onCreateAndAddSong() {
                        val imageFragment = CreatePlaylistDialog.newInstance(CreatePlaylistDialogListener(this@PlayerMusicActivityActivity))
                        imageFragment.show(
                            supportFragmentManager,
                            "CreatePlaylistDialog"
                        )
                    }

                    override fun onClickAddSong() {
                    }
                }
            )
        bottomSheet.show(supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * Sends the service the list to play from. When shuffle is on, the current item goes first and
     * the rest of the queue follows in random order. For example, with queue [A, B, C, D] and C
     * current, the result is C followed by A, B and D in random order. No index is sent in that
     * case, because the current item sits at position 0.
     */
    private fun shuffle() {
        val intent = Intent(this@PlayerMusicActivityActivity, MusicService::class.java).apply {
            action = "com.lumitel.superapp.lordenix.music.SHUFFLE"
        }
        if (StateMusic.isShuffle) {
            if (isPodcast) {
                // When nothing is selected, the previous shuffled list is kept and sent unchanged.
                selectPodcast?.let { selectedEpisode ->
                    val shuffledList = podcastPlaylist.filter { it.id != selectedEpisode.id }.shuffled()
                    listShufflePodcast.clear()
                    listShufflePodcast.add(selectedEpisode)
                    listShufflePodcast.addAll(shuffledList)
                }
                Common.savePodcastEpisodeListShuffle(listShufflePodcast)
                intent.putExtra("INTENT_MUSIC_SHUFFLE_LIST", listShufflePodcast)
            } else {
                selectedSong?.let { selectedSong ->
                    val shuffledList = songPlaylist.filter { it.id != selectedSong.id }.shuffled()
                    listShuffleSong.clear()
                    listShuffleSong.add(selectedSong)
                    listShuffleSong.addAll(shuffledList)
                }
                Common.saveSongListShuffle(listShuffleSong)
                intent.putExtra("INTENT_MUSIC_SHUFFLE_LIST", listShuffleSong)
            }
            // Both shuffled lists are posted whichever mode is active, so listeners get the song
            // and episode lists together.
            EventBus.getDefault().post(ShuffleEvent(listShuffleSong, listShufflePodcast))
        } else {
            // When shuffle is turned off, the original list is sent with the index of the current
            // item, so the service keeps playing the same item. indexOf gives -1 when the item is
            // not in the list.
            if (isPodcast) {
                intent.putExtra("INTENT_MUSIC_SHUFFLE_LIST", podcastPlaylist)
                intent.putExtra(
                    "INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX",
                    podcastPlaylist.indexOf(selectPodcast)
                )
            } else {
                intent.putExtra("INTENT_MUSIC_SHUFFLE_LIST", songPlaylist)
                intent.putExtra(
                    "INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX",
                    songPlaylist.indexOf(selectedSong)
                )
            }
            EventBus.getDefault().post(ShuffleEvent(songPlaylist, podcastPlaylist))
        }
        intent.putExtra("INTENT_PODCAST", isPodcast)
        startService(intent)
    }

    /**
     * Draws the heart from isLike without changing the state.
     */
    private fun setLike() {
        if (isLike) {
            binding.imgLike.setImageResource(AppResources.drawable.icon_heart_selected)
        } else {
            binding.imgLike.setImageResource(AppResources.drawable.icon_heart_white)
        }
    }

    /**
     * Flips isLike and redraws the heart. It is used for the optimistic toggle and for reverting
     * it after a failed request.
     */
    private fun setClickLike() {
        if (isLike) {
            isLike = false
            binding.imgLike.setImageResource(AppResources.drawable.icon_heart_white)
        } else {
            isLike = true
            binding.imgLike.setImageResource(AppResources.drawable.icon_heart_selected)
        }
    }

    /**
     * Shows the name, artist line and blurred cover of the current item. It also registers an
     * observer on the matching info LiveData, which sets the like state and comment count from the
     * server.
     */
    private fun updateUI() {
        if (isPodcast) {
            binding.nameSong.text = selectPodcast?.episodeName
            viewModel.responseDataEpisodeInfo.observe(this) {
                if (it != null) {
                    if (isUpdateComment) {
                        binding.tvCmtCount.text = it.totalComment.toString()
                        isUpdateComment = false
                    } else {
                        // Only a server value of 1 counts as liked, and a null value counts as not
                        // liked.
                        isLike = it.isLike?.equals(1) == true
                        binding.tvCmtCount.text = it.totalComment.toString()
                        setLike()
                    }
                }
            }
            // The cover is center-cropped, blurred and darkened with a black overlay at alpha 130.
            // The blurred default image, with the same treatment, is shown as a thumbnail until
            // the cover loads.
            Glide.with(this)
                .load(selectPodcast?.avatar)
                .transform(
                    CenterCrop(),
                    BlurTransform(100, 5),
                    ColorFilterTransform(
                        Color.argb(130, 0, 0, 0)
                    )
                )
                .thumbnail(
                    Glide.with(this)
                        .load(AppResources.drawable.img_music_default)
                        .transform(CenterCrop(),
                            BlurTransform(100, 5),
                            ColorFilterTransform(
                                Color.argb(130, 0, 0, 0)
                            )
                        )
                )
                .into(binding.imgBackground)
            binding.tvArtists.text = selectPodcast?.creatorName

        } else {
            binding.nameSong.text = selectedSong?.songName
            viewModel.responseDataSongInfo.observe(this) {
                if (it != null) {
                    if (isUpdateComment) {
                        binding.tvCmtCount.text = it.totalComment.toString()
                        isUpdateComment = false
                    } else {
                        // Copies the comment count and albums from the info response into the
                        // selected song object, so later screens that receive this object see
                        // them.
                        selectedSong?.totalComment = it.totalComment

                        selectedSong?.albums = it.albums
                        isLike = it.isLike?.equals(1) == true
                        binding.tvCmtCount.text = selectedSong?.totalComment.toString()
                        setLike()
                    }
                }
            }
            // Songs use a lighter overlay than episodes, alpha 100 instead of 130, with the same
            // blur and default thumbnail.
            Glide.with(this)
                .load(selectedSong?.avatar)
                .transform(
                    CenterCrop(),
                    BlurTransform(100, 5),
                    ColorFilterTransform(
                        Color.argb(100, 0, 0, 0)
                    )
                )
                .thumbnail(
                    Glide.with(this)
                        .load(AppResources.drawable.img_music_default)
                        .transform(CenterCrop(),
                            BlurTransform(100, 5),
                            ColorFilterTransform(
                                Color.argb(100, 0, 0, 0)
                            )
                        )
                )
                .into(binding.imgBackground)
            // Artist aliases are joined with ", ", and a missing alias contributes an empty
            // string.
            binding.tvArtists.text = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" }
        }
    }

    /**
     * Sends INIT with the full queue and the index of the current item. The index is -1 when the
     * current item is not in the queue.
     */
    private fun startMusicService() {
        val musicIntent = Intent(this, MusicService::class.java).apply {
            action = "com.lumitel.superapp.lordenix.music.INIT"
        }
        if (isPodcast) {
            musicIntent.putExtra("INTENT_PODCAST", true)
            musicIntent.putParcelableArrayListExtra(
                "INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST",
                podcastPlaylist
            )
            musicIntent.putExtra(
                "INTENT_MUSIC_SERVICE_CURRENT_PODCAST_EPISODE_INDEX",
                podcastPlaylist.indexOf(selectPodcast)
            )
        } else {
            musicIntent.putParcelableArrayListExtra("INTENT_MUSIC_SERVICE_SONG_LIST", songPlaylist)
            musicIntent.putExtra(
                "INTENT_MUSIC_SERVICE_CURRENT_SONG_INDEX",
                songPlaylist.indexOf(selectedSong)
            )
        }
        startService(musicIntent)
    }

    /**
     * Redraws the shuffle and repeat icons from StateMusic. The loaders call it after resetting
     * those flags.
     */
    private fun updateState() {
        binding.imgShuffle.setImageResource(
            if (StateMusic.isShuffle) AppResources.drawable.icon_shuffle_selected else AppResources.drawable.icon_shuffle
        )
        binding.imgRepeat.setImageResource(
            if (StateMusic.isRepeat) AppResources.drawable.icon_repeat_selected else AppResources.drawable.icon_repeat
        )
    }

    /**
     * Sends an action with no extras to MusicService.
     */
    private fun sendActionToService(action: String) {
        val intent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_FOREGROUND_SERVICE) {
            // An empty result, as when the request is cancelled, is treated like a denial and
            // closes the screen.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateNumCommentEvent(event: UpdateCommentEvent?) {
        // Makes the next info response refresh only the comment count. Only launch types 1 and 3
        // request new info.
        isUpdateComment = true
        when (isActivity) {
            1 -> selectedSong?.id?.let { viewModel.getSongInfo(it) }
            3 -> viewModel.getEpisodeInfo(selectPodcast!!.id)
            else -> "Invalid Activity type: $isActivity"
        }
        // Each sticky handler removes its event after use, so the event is not delivered again at
        // the next register in onStart.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddPodcastPlaylistEvent(event: AddPodcastPlaylistEvent?) {
        event?.let {
            // Only episodes whose id is not already queued are added. For example, a queue of [1,
            // 2] and an event list of [2, 3] give [1, 2, 3].
            val newEpisodes = it.episodeList.filter { newEpisode ->
                podcastPlaylist.none { existing -> existing.id == newEpisode.id }
            }
            podcastPlaylist.addAll(newEpisodes)
            // The stored list is cleared and saved again, MiniPlayerManager is updated, and the
            // service receives the whole new list through ACTION_UPDATE_LIST.
            Common.clearPodcastEpisodePlaylist()
            Common.savePodcastEpisodeList(podcastPlaylist)
            MiniPlayerManager.podcastList = podcastPlaylist
            val serviceIntent = Intent(this, MusicService::class.java).apply {
                action = "com.lumitel.superapp.lordenix.music.ACTION_UPDATE_LIST"
                putParcelableArrayListExtra("INTENT_MUSIC_SERVICE_PODCAST_EPISODE_LIST", podcastPlaylist)
            }
            startService(serviceIntent)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBackToPodcastEvent(event: BackToPodcastEvent?) {
        // Goes through the overridden onBackPressed, so the mini-player state is saved before
        // leaving.
        onBackPressed()
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMiniPlayerEvent(event: PlayListEvent?) {
        // Brings back the player views that were hidden when the playing-list fragment opened.
        setGone(true)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlaySongEvent(event: PlaySongEvent?) {
        // Stops current playback, switches this screen to the type 1 path with the event's song,
        // then scrolls the pager back to page 1 with animation.
        showLoadingDialog("", "")
        sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        isActivity = 1
        newSong = event?.song
        handleActivityType1()
        binding.vp2DetailMusic.setCurrentItem(1, true)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Copies the current queue, selection and mode into MiniPlayerManager and turns on its mini
     * flag before the activity closes.
     */
    override fun onBackPressed() {
        MiniPlayerManager.mini = true
        MiniPlayerManager.currentSong = selectedSong
        MiniPlayerManager.songList = songPlaylist
        MiniPlayerManager.currentPodcast = selectPodcast
        MiniPlayerManager.podcastList = podcastPlaylist
        MiniPlayerManager.podcast = isPodcast
        super.onBackPressed()
    }

}
