/*
 * Shows one album or playlist: the intent's type and id pick which HomeMusicViewModel requests
 * run, and LiveData observers then fill a blurred header, a like button, a comment badge, a song
 * list revealed five rows at a time and, for albums, up to five related albums. Tapping a related
 * album pushes the current id onto albumIdStack and reloads in place, while the back button and
 * system back pop that stack before closing. A mini player copies MiniPlayerManager state on
 * resume, follows music-service broadcasts for the activity's lifetime and sends control actions
 * back to MusicService. Like and comment changes also move through greenrobot EventBus subscribers
 * marked sticky.
 */
package com.tallaren.superapp.kakoak.music.activity.album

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityAlbumDetailBinding
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.PlaylistModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.DataAlbumLiked
import com.tallaren.superapp.kakoak.music.activity.comment.CommentMusicAllActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic.NewMusicAdapter
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter.AlbumLikedAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MorePlaylistAlbumBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ReloadAlbumLikedEvent
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeAlbumEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import com.tallaren.superapp.kakoak.music.utils.events.UpdateCommentEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService
import java.util.Stack
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transformation.BlurTransform
import transformation.ColorOverlayTransform

class AlbumDetailActivity : BaseSlidingFragmentActivity() {

    private lateinit var pagerAdapter: AlbumPagerAdapter
    private lateinit var binding: ActivityAlbumDetailBinding
    private lateinit var adapter: NewMusicAdapter
    private lateinit var adapterAlbum: AlbumLikedAdapter
    /**
     * One view model serves both modes; the observers attached once in initData also handle every
     * later response, including reloads, likes and comment refreshes.
     */
    internal lateinit var viewModel: HomeMusicViewModel
    /**
     * Set by onUpdateNumCommentEvent so that the next album or playlist info response only
     * refreshes the comment badge; the info observers clear it once they have used it.
     */
    private var isUpdateComment: Boolean = false
    /**
     * Id of the album or playlist on screen, -1 when the intent carries none; related-album taps
     * and back navigation replace it.
     */
    private var playlistAlbumId: Int = -1
    /**
     * Page and page size sent with every song-list request; loadAlbum puts page back to 0.
     */
    private var page: Int = 0
    private var size: Int = 10
    /**
     * Mode string. Only "album" and "playlist" load content; initData overwrites this default from
     * the intent, and any other value leaves the screen in its empty state.
     */
    internal var typeCate: String = "album"
    internal var selectedSong: SongModel? = null
    /**
     * Song waiting to be added to a playlist that is being created, also set when a song is liked;
     * -1 makes the create-playlist observer report an error instead of adding.
     */
    internal var songId: Int = -1
    internal var albumModel: AlbumModel? = null
    internal var playlistModel: PlaylistModel? = null
    private var selectPodcast: EpisodeModel? = null
    private var songList: ArrayList<SongModel>? = null
    private var podcastPlaylist: ArrayList<EpisodeModel>? = ArrayList()
    private var songName: String? = null
    private var artists: String? = null
    private var avatar: String? = null
    /**
     * Like state of the header item. The click handler flips it before the request is sent, and
     * the like observers flip it back through setClickLike when the request fails.
     */
    internal var isLike: Boolean = false
    private var isMini: Boolean = false
    /**
     * Complete song list from the last response; the adapter only ever receives slices of it.
     */
    private var fullList: ArrayList<SongModel>? = null
    /**
     * Rows shown after a reset, never more than five.
     */
    private var currentDisplayCount: Int = 5
    // Previously opened album ids, used to navigate back through related albums
    private val albumIdStack = Stack<Int>()

    /**
     * initView must run before initData and setListener: it creates the adapters that setListener
     * attaches listeners to, and it registers the broadcast receiver that onDestroy later removes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout may draw under a transparent status bar, and the light-status-bar flag
        // switches the status bar icons to dark so they stay visible on the pale blurred header.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        initView()
        initData()
        setListener()
    }

    /**
     * Balances the single registration made from initView, so the receiver stays active while the
     * activity is stopped and is removed only when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(commonReceiver)
    }

    /**
     * Copies the current item and its queue from MiniPlayerManager into local fields.
     * handleSongChange later indexes into songList or podcastPlaylist, so these fields must match
     * the playing queue before any broadcast arrives.
     */
    override fun onResume() {
        super.onResume()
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
                // Artist alias names are joined with ", "; a null alias adds an empty entry, so
                // aliases "A" and null give "A, ".
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
            }
            updateMiniPlayer(songName, artists, avatar)
        } else {
            binding.linerMiniPlayer.visibility = View.GONE
        }
    }

    /**
     * The pager adapter receives typeCate while it still holds its "album" default, because
     * initData reads the intent only afterwards. Content stays hidden behind the loading view
     * until an info response arrives.
     */
    private fun initView() {
        pagerAdapter = AlbumPagerAdapter(this@AlbumDetailActivity, typeCate)
        registerReceivers()
        binding.vp2DetailAlbum.adapter = pagerAdapter
        binding.vp2DetailAlbum.setCurrentItem(0, false)
        binding.vp2DetailAlbum.offscreenPageLimit = 1
        binding.dotsIndicator.f(binding.vp2DetailAlbum)
        adapter = NewMusicAdapter(this)
        binding.rcvList.adapter = adapter
        adapterAlbum = AlbumLikedAdapter(this)
        binding.rcvListAlbum.adapter = adapterAlbum

        binding.nestedScrollView.visibility = View.GONE
        binding.tvTotalComment.visibility = View.GONE
        binding.loadingView.loadBegin()
    }


    private fun initData() {
        viewModel = ViewModelProvider(this)[HomeMusicViewModel::class.java]
        // A missing extra turns into the string "null" here, which falls into the else branch
        // below and shows the empty state.
        typeCate = intent.getStringExtra("INTENT_PLAYLIST_ID").toString()
        playlistAlbumId = intent.getIntExtra("INTENT_ALBUM_ID", -1)
        // Albums request their detail, the first song page and up to ten related albums. Playlists
        // have no related section, so only detail and songs are requested.
        when (typeCate) {
            "album" -> {
                viewModel.getAlbumDetail(playlistAlbumId)
                viewModel.getSongListOfAlbum(playlistAlbumId, page, size)
                viewModel.getRelatedAlbum(playlistAlbumId, 0, 10)
            }

            "playlist" -> {
                viewModel.getPlaylistDetail(playlistAlbumId)
                viewModel.getSongListOfPlaylist(playlistAlbumId, page, size)
            }

            else -> {
                binding.nestedScrollView.visibility = View.GONE
                binding.loadingView.loadEmpty()
            }
        }
        // The observers are attached after the requests have started; LiveData hands its latest
        // value to an observer that is attached while the owner is active, so a response that
        // arrives early still reaches the screen.
        observeAlbum()
        observePlaylist()

    }

    /**
     * Reloads the screen in place for another album. typeCate is forced to "album" and page is
     * reset to 0, and the content is hidden behind the loading view until the new info response
     * calls loadFinish.
     */
    private fun loadAlbum(albumId: Int) {
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingView.loadBegin()
        page = 0
        typeCate = "album"
        viewModel.getAlbumDetail(albumId)
        viewModel.getSongListOfAlbum(albumId, page, size)
        viewModel.getRelatedAlbum(albumId, 0, 10)
        // Scrolls back to the top so the new album opens at its header instead of the scroll
        // position of the previous album.
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    private fun observeAlbum() {
        // Responses to a full load replace albumModel, the background and the like state. A
        // response caused by a comment refresh (isUpdateComment) touches only the badge. A null
        // body or null data shows the empty state.
        viewModel.responseAlbumInfo.observe(this) {
            if (it?.data != null) {
                if (isUpdateComment) {
                    val totalComment = it.data.totalComment ?: 0
                    if (totalComment <= 0) {
                        binding.tvTotalComment.visibility = View.GONE
                    } else {
                        binding.tvTotalComment.visibility = View.VISIBLE
                        binding.tvTotalComment.text =
                            if (totalComment <= 99) totalComment.toString() else "99+"
                    }
                    isUpdateComment = false
                } else {
                    albumModel = it.data
                    val totalComment = it.data.totalComment ?: 0
                    if (totalComment <= 0) {
                        binding.tvTotalComment.visibility = View.GONE
                    } else {
                        binding.tvTotalComment.visibility = View.VISIBLE
                        binding.tvTotalComment.text =
                            if (totalComment <= 99) totalComment.toString() else "99+"
                    }
                    // The cover is drawn through CenterCrop, BlurTransform and
                    // ColorOverlayTransform with white at alpha 220 of 255. The default drawable,
                    // passed through the same chain, serves as the thumbnail until the cover has
                    // loaded.
                    Glide.with(this)
                        .load(it.data.avatar)
                        .transform(
                            CenterCrop(),
                            BlurTransform(100, 5),
                            ColorOverlayTransform(Color.argb(220, 255, 255, 255))
                        )
                        .thumbnail(
                            Glide.with(this)
                                .load(R.drawable.img_music_default)
                                .transform(
                                    CenterCrop(), BlurTransform(100, 5),
                                    ColorOverlayTransform(Color.argb(220, 255, 255, 255))
                                )
                        )
                        .into(binding.ivBackground)

                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                    // The server reports the like state as an int; only 1 counts as liked.
                    isLike = it.data.isLike == 1
                    setLike()
                }
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.tvTotalComment.visibility = View.GONE
                binding.loadingView.loadEmpty()
            }
        }

        // Each new list goes through setupList, which shows the first five songs again. An empty
        // or null list only hides the "see more" button and leaves the old rows in place.
        viewModel.responseDataListSong.observe(this) { listData ->
            if (!listData.isNullOrEmpty()) {
                setupList(ArrayList(listData))
            } else {
                binding.btnSeeMoreCollection1.visibility = View.GONE
            }
        }
        // On success the confirmed state is written into isLike and albumModel, and the reload and
        // like events go out. A null body or null data calls setClickLike to undo the toggle the
        // click handler already made.
        viewModel.responseLikeAlbum.observe(this) {
            if (it != null) {
                if (it.data != null) {
                    isLike = it.data.isLike == 1
                    albumModel?.isLike = it.data.isLike
                    EventBus.getDefault().q(ReloadUserLibraryEvent())
                    EventBus.getDefault().q(ReloadAlbumLikedEvent())
                    EventBus.getDefault().q(SetLikeAlbumEvent(isLike))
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

        // Up to ten related albums are fetched but at most five are shown. For example, eight
        // results show five rows plus the "see more" button, which opens AlbumRelatedActivity.
        viewModel.responseAlbumRelated.observe(this) { listData ->
            val relatedAlbums = listData?.data
            if (!relatedAlbums.isNullOrEmpty()) {
                if (relatedAlbums.size > 5) {
                    binding.btnSeeMoreCollection2.visibility = View.VISIBLE
                } else {
                    binding.btnSeeMoreCollection2.visibility = View.GONE
                }
                binding.tvTitleSimilarAlbum.visibility = View.VISIBLE
                adapterAlbum.update(ArrayList(relatedAlbums.take(5)))
            } else {
                binding.tvTitleSimilarAlbum.visibility = View.GONE
                binding.btnSeeMoreCollection2.visibility = View.GONE
            }
        }
    }

    private fun observePlaylist() {
        // Same flow as the album info observer, applied to playlistModel. It runs in both modes
        // because both observers are always attached, but only playlist requests feed it.
        viewModel.responsePlaylistInfo.observe(this) {
            if (it?.data != null) {
                if (isUpdateComment) {
                    val totalComment = it.data.totalComment ?: 0
                    if (totalComment <= 0) {
                        binding.tvTotalComment.visibility = View.GONE
                    } else {
                        binding.tvTotalComment.visibility = View.VISIBLE
                        binding.tvTotalComment.text =
                            if (totalComment <= 99) totalComment.toString() else "99+"
                    }
                    isUpdateComment = false
                } else {
                    playlistModel = it.data
                    val totalComment = it.data.totalComment ?: 0
                    if (totalComment <= 0) {
                        binding.tvTotalComment.visibility = View.GONE
                    } else {
                        binding.tvTotalComment.visibility = View.VISIBLE
                        binding.tvTotalComment.text =
                            if (totalComment <= 99) totalComment.toString() else "99+"
                    }
                    Glide.with(this)
                        .load(it.data.avatar)
                        .transform(
                            CenterCrop(),
                            BlurTransform(100, 5),
                            ColorOverlayTransform(Color.argb(220, 255, 255, 255))
                        )
                        .thumbnail(
                            Glide.with(this)
                                .load(R.drawable.img_music_default)
                                .transform(
                                    CenterCrop(), BlurTransform(100, 5),
                                    ColorOverlayTransform(Color.argb(220, 255, 255, 255))
                                )
                        )
                        .into(binding.ivBackground)

                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                    isLike = it.data.isLike == 1
                    setLike()
                }
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.tvTotalComment.visibility = View.GONE
                binding.loadingView.loadEmpty()
            }
        }

        // Unlike the album song observer, an empty result here leaves the "see more" button
        // unchanged.
        viewModel.responseDataListSongPlaylist.observe(this) { listData ->
            if (!listData.isNullOrEmpty()) {
                setupList(ArrayList(listData))
            }
        }
        // Same confirm-or-undo flow as album likes. No ReloadAlbumLikedEvent is sent from this
        // observer.
        viewModel.responseLikePlaylist.observe(this) {
            if (it != null) {
                if (it.data != null) {
                    isLike = it.data.isLike == 1
                    playlistModel?.isLike = it.data.isLike
                    EventBus.getDefault().q(ReloadUserLibraryEvent())
                    EventBus.getDefault().q(SetLikeAlbumEvent(isLike))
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
        // Song likes are not toggled in advance. The adapter row is updated only when the response
        // carries both songId and isLike, converted to Int.
        viewModel.responseLikeSong.observe(this) {
            if (it != null) {
                if (it.data != null) {
                    EventBus.getDefault().q(ReloadUserLibraryEvent())
                    EventBus.getDefault().q(SetLikeSongEvent(selectedSong?.id, it.data?.isLike))
                    val songId = it.data?.songId
                    val isLike = it.data?.isLike
                    if (songId != null && isLike != null) {
                        adapter.updateLikeStatus(songId.toInt(), isLike.toInt(), binding.rcvList)
                    }
                } else {
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        // Second step of "create playlist and add song": the new playlist's id and the songId
        // saved before the request together trigger the add call. If either is missing, the
        // loading dialog opened in onCreateConfirm is closed here.
        viewModel.responseCreatePlaylist.observe(this) { data ->
            if (data?.data != null) {
                val playlistId = data.data.id ?: -1
                if (songId != -1 && playlistId != -1) {
                    viewModel.postAddSongToPlaylist(
                        songId,
                        playlistId,
                        "AlbumDetailActivity"
                    )
                } else {
                    hideLoadingDialog()
                    showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                hideLoadingDialog()
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // Last step of the create-and-add chain; it closes the loading dialog in every case before
        // showing the result.
        viewModel.responseAddSongToPlaylist.observe(this) {
            hideLoadingDialog()
            if (it?.data != null) {
                showToast(getString(R.string.music_add_success))
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    /**
     * Listens for song change, playback state and seek position broadcasts, all routed to
     * commonReceiver.
     */
    @SuppressLint("WrongConstant")
    private fun registerReceivers() {
        val intentFilter = IntentFilter().apply {
            addAction("com.lumitel.superapp.lordenix.music.SONG_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED")
            addAction("com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR")
        }
        // From API 26 the receiver is registered as not exported, so only broadcasts sent from
        // inside the app are delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                this, commonReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(commonReceiver, intentFilter)
        }
    }

    /**
     * This property is initialised when the activity object is constructed, so it already exists
     * when onCreate reaches registerReceivers. Broadcasts that arrive while the activity is
     * finishing are ignored.
     */
    private val commonReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isFinishing || isDestroyed) return
            when (intent?.action) {
                "com.lumitel.superapp.lordenix.music.SONG_CHANGED" -> handleSongChange(intent)
                "com.lumitel.superapp.lordenix.music.PLAYBACK_STATE_CHANGED" -> handlePlaybackState(intent)
                "com.lumitel.superapp.lordenix.music.UPDATE_SEEK_BAR" -> handleSeekBarUpdate(intent)
            }
        }
    }

    /**
     * The new index selects an entry from the queue copied in onResume. For example, index 3 in a
     * five-song list selects the fourth song. An index outside the list, or a null list, only
     * redraws the mini player with the previous values.
     */
    private fun handleSongChange(intent: Intent?) {
        val index = intent?.getIntExtra("INTENT_MUSIC_NEW_SONG_INDEX", 0) ?: 0
        if (MiniPlayerManager.isPodcast) {
            if (podcastPlaylist != null && index in podcastPlaylist!!.indices) {
                selectPodcast = podcastPlaylist!![index]
                Common.saveSelectedPodcastEpisode(selectPodcast)
                songName = selectPodcast?.episodeName
                artists = selectPodcast?.creatorName
                avatar = selectPodcast?.avatar
                updateMiniPlayer(songName, artists, avatar)
                return
            }
        } else {
            if (songList != null && index in songList!!.indices) {
                selectedSong = songList!![index]
                Common.saveSelectedSong(selectedSong)
                songName = selectedSong?.songName
                artists = selectedSong?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
                avatar = selectedSong?.avatar
                updateMiniPlayer(songName, artists, avatar)
                return
            }
        }
        updateMiniPlayer(songName, artists, avatar)
    }

    /**
     * A missing extra counts as paused and shows the play icon.
     */
    private fun handlePlaybackState(intent: Intent?) {
        val isPlaying = intent?.getBooleanExtra("INTENT_MUSIC_IS_PLAYING", false) ?: false
        binding.imgPlayPauseMini.setImageResource(
            if (isPlaying) R.drawable.icon_pause_black
            else R.drawable.icon_play_black
        )
    }

    /**
     * Position and duration are both divided by 1000 before they reach the seek bar, so 185000
     * becomes 185. A duration of 0 or less leaves the bar untouched.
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
     * Every mini-player button reaches MusicService through this one path: an explicit intent
     * whose action string names the command.
     */
    private fun sendActionToService(action: String) {
        val serviceIntent = Intent(this, MusicService::class.java).apply {
            this.action = action
        }
        startService(serviceIntent)
    }

    /**
     * Resets the list to at most five rows. For example, 12 songs give 5 rows with "see more", and
     * 3 songs give 3 rows with the button hidden.
     */
    private fun setupList(listData: ArrayList<SongModel>) {
        fullList = listData
        if (adapter.listSize > 0) {
            adapter.clearData()
        }
        currentDisplayCount = min(5, listData.size)
        adapter.updateDetail(ArrayList(listData.take(currentDisplayCount)))
        updateMoreButton()
    }

    /**
     * Flips the like state and its icon, and is called twice for one failed request: first by the
     * click, then by the error branch of a like observer to undo it.
     */
    internal fun setClickLike() {
        if (isLike) {
            isLike = false
            binding.imgLike.setImageResource(R.drawable.icon_heart_white)
        } else {
            isLike = true
            binding.imgLike.setImageResource(R.drawable.icon_heart_selected_white)
        }
        EventBus.getDefault().q(SetLikeAlbumEvent(isLike))
    }

    /**
     * Draws the icon from isLike without changing the state.
     */
    private fun setLike() {
        if (isLike) {
            binding.imgLike.setImageResource(R.drawable.icon_heart_selected_white)
        } else {
            binding.imgLike.setImageResource(R.drawable.icon_heart_white)
        }
    }

    private fun setListener() {
        // Each tap adds the next slice of up to five songs after the rows already shown; once
        // every row is shown, the next tap collapses the list back to five. With 12 songs, rows go
        // 5, 10, 12, then back to 5.
        binding.btnSeeMoreCollection1.setOnClickListener {
            fullList?.let { fullSongs ->
                if (adapter.listSize < fullSongs.size) {
                    val newItems = fullSongs.subList(
                        adapter.listSize,
                        minOf(adapter.listSize + 5, fullSongs.size)
                    )
                    adapter.updateDetail(ArrayList(newItems))
                } else {
                    if (adapter.listSize > 0) {
                        adapter.clearData()
                    }
                    currentDisplayCount = min(5, fullSongs.size)
                    adapter.updateDetail(ArrayList(fullSongs.take(currentDisplayCount)))
                }
                updateMoreButton()
            }
        }

        // When the intent says this screen was opened from AlbumRelatedActivity, the clear-top and
        // single-top flags return to that existing instance instead of stacking a new one;
        // otherwise a new one opens for the current album id.
        binding.btnSeeMoreCollection2.setOnClickListener {
            val isBackToAlbumRelated = intent.getBooleanExtra("INTENT_BACK_TO_ALBUM_RELATED", false)
            if (isBackToAlbumRelated) {
                val intent = Intent(this, AlbumRelatedActivity::class.java).apply {
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(intent)
            } else {
                val intent = Intent(this, AlbumRelatedActivity::class.java).apply {
                    putExtra("INTENT_ALBUM_ID", playlistAlbumId)
                }
                startActivity(intent)
            }
        }
        // In album mode back first returns to the album that was open before the last
        // related-album tap; it closes the screen only when the stack is empty.
        binding.imgBack.setOnClickListener {
            if (typeCate == "album") {
                if (!albumIdStack.isEmpty()) {
                    playlistAlbumId = albumIdStack.pop()
                    loadAlbum(playlistAlbumId)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        // The bottom sheet receives both models; the share callback copies the link of whichever
        // one matches typeCate.
        binding.imgMore.setOnClickListener {
            MorePlaylistAlbumBottomSheet().newInstance(
                typeCate, albumModel, playlistModel, object :
                    MorePlaylistAlbumBottomSheet.MorePlaylistAlbumListener {
                    override fun onShare() {
                        if (typeCate == "album") {
                            Common.copyLinkAlbum(this@AlbumDetailActivity, albumModel?.id)
                        } else if (typeCate == "playlist") {
                            Common.copyLinkPlaylist(this@AlbumDetailActivity, playlistModel?.id)
                        }
                    }

                    override fun onAddAlbum() {
                    }
                })
                .show(supportFragmentManager, "MorePlaylistAlbumBottomSheet")
        }
        binding.imgComment.setOnClickListener {
            goToComment()
        }
        // Needs at least one song in the adapter; the adapter's randomPlayMusic is passed to the
        // player as the selected song.
        binding.btnRandomPlayMusic.setOnClickListener {
            if (adapter.listSize == 0) {
                showToast(R.string.music_no_songs)
            } else {
                val intent = Intent(this, PlayerMusicActivityActivity::class.java)
                intent.putExtra(
                    "INTENT_START_MUSIC_SELECT_SONG",
                    adapter.randomPlayMusic
                )
                intent.putExtra(
                    "INTENT_START_MUSIC_ACTIVITY",
                    1
                )
                startActivity(intent)
            }
        }
        // setClickLike runs first, so isLike already holds the requested state: a tap on an
        // unliked album sends "LIKE". If the model or its name is still null, the click returns
        // after the icon has been flipped.
        binding.imgLike.setOnClickListener {
            setClickLike()
            if (typeCate == "album") {
                val id = albumModel?.id ?: return@setOnClickListener
                val albumName = albumModel?.albumName ?: return@setOnClickListener
                viewModel.postLikeAlbum(
                    id,
                    if (isLike) "LIKE" else "UNLIKE",
                    albumName
                )
            } else if (typeCate == "playlist") {
                val id = playlistModel?.id ?: return@setOnClickListener
                val playlistName = playlistModel?.playlistName ?: return@setOnClickListener
                viewModel.postLikePlaylist(
                    id,
                    if (isLike) "LIKE" else "UNLIKE",
                    playlistName
                )
            } else {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // A tap on a row opens the player with that song; the second argument, listItem, is not
        // forwarded to the player.
        adapter.setListener(object : NewMusicAdapter.NewMusicListener {
            override fun onClickItem(
                item: SongModel,
                listItem: ArrayList<SongModel>
            ) {
                val intent = Intent(
                    this@AlbumDetailActivity,
                    PlayerMusicActivityActivity::class.java
                )
                intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
                intent.putExtra(
                    "INTENT_START_MUSIC_ACTIVITY",
                    1
                )
                startActivity(intent)
            }

            override fun onClickMore(item: SongModel) {
                MoreSongListBottomSheet().newInstance(
                    item,
                    typeCate,
                    object : MoreSongListBottomSheet.MoreSongListBottomSheetListener {
                        override fun onAddToPlaylist() {
                            showPlaylistBottomSheet(item)
                        }

                        override fun onShare() {
                            Common.copyLinkSong(this@AlbumDetailActivity, item.id)
                        }

                        override fun onComment() {
                            val intent =
                                Intent(this@AlbumDetailActivity, CommentMusicAllActivity::class.java)
                            intent.putExtra("INTENT_TYPE_COMMENT", 1)
                            intent.putExtra(
                                "INTENT_COMMENT_CONTENT_ID",
                                item.id
                            )
                            intent.putExtra("INTENT_COMMENT_SONG_NAME", item.songName)
                            startActivity(intent)
                        }

                        // The request asks for the opposite of the song's current isLike: 1 sends
                        // "UNLIKE", anything else sends "LIKE".
                        override fun onLike() {
                            songId = item.id ?: -1
                            viewModel.postLikeSong(
                                item.id, if (item.isLike == 1)
                                    "UNLIKE" else "LIKE", item.songName
                            )
                        }
                    })
                    .show(supportFragmentManager, "MoreSongListBottomSheet")
            }
        })
        // Tapping the album already on screen does nothing, so the stack never receives a
        // duplicate of the current id.
        adapterAlbum.setListener(object : AlbumLikedAdapter.AlbumLikedListener {
            override fun onClickItem(item: DataAlbumLiked) {
                if (item.id != playlistAlbumId) {
                    albumIdStack.push(playlistAlbumId)
                    playlistAlbumId = item.id!!
                    loadAlbum(playlistAlbumId)
                }
            }

            override fun onClickMore(item: DataAlbumLiked) {
            }

        })

        // The player is told whether the mini player currently holds a podcast or a song.
        binding.linerMiniPlayer.setOnClickListener {
            val intent = Intent(this, PlayerMusicActivityActivity::class.java)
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
        // Hides the mini player, resets MiniPlayerManager and sends the STOP action to the
        // service.
        binding.imgClose.setOnClickListener {
            isMini = false
            binding.linerMiniPlayer.visibility = View.GONE
            MiniPlayerManager.reset()
            sendActionToService("com.lumitel.superapp.lordenix.music.STOP")
        }

    }

    /**
     * Only the create-new-playlist path has a handler here; onClickAddSong is empty.
     */
    internal fun showPlaylistBottomSheet(item: SongModel) {
        PlaylistBottomSheet().newInstance(
            this,
            item, object :
                PlaylistBottomSheet.PlaylistBottomSheetListener {
                override fun onCreateAndAddSong() {
                    CreatePlaylistDialog.newInstance(object :
                        CreatePlaylistDialog.CreatePlaylistDialogListener {
                        override fun onCreateConfirm(isConfirm: Boolean, playlistName: String?) {
                            if (isConfirm) {
                                // songId must be saved before the create request, because the
                                // create-playlist observer reads it to add the song once the new
                                // playlist id arrives.
                                songId = item.id ?: -1
                                showLoadingDialog()
                                viewModel.postCreatePlaylist(playlistName ?: "")
                            }
                        }

                    })
                        .show(supportFragmentManager, "CreatePlaylistDialog")
                }

                override fun onClickAddSong() {

                }
            })
            .show(supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * Ignores calls made after the activity has begun finishing. Both texts are set selected,
     * which TextView needs in order to run a marquee when its layout uses one.
     */
    private fun updateMiniPlayer(songName: String?, artists: String?, avatar: String?) {
        if (isFinishing || isDestroyed) return
        Glide.with(this)
            .load(avatar)
            .placeholder(R.drawable.img_music_default)
            .error(R.drawable.img_music_default)
            .into(binding.imgMusicMini)
        binding.tvNameSongMini.text = songName
        binding.tvArtistsMini.text = artists
        binding.tvNameSongMini.isSelected = true
        binding.tvArtistsMini.isSelected = true
    }

    /**
     * Five songs or fewer hide the button. Above five, the button reads "see more" with a down
     * arrow while rows are still hidden, and "see less" with an up arrow once all are shown.
     */
    private fun updateMoreButton() {
        val fullSongs = fullList!!
        if (fullSongs.size <= 5) {
            binding.btnSeeMoreCollection1.visibility = View.GONE
        } else {
            if (adapter.listSize < fullSongs.size) {
                binding.tvSeeMore.text = getString(R.string.see_more)
                binding.btnSeeMoreCollection1.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.icon_arrow_down_grey)
            } else {
                binding.tvSeeMore.text = getString(R.string.see_less)
                binding.btnSeeMoreCollection1.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.icon_arrow_up_grey)
            }
        }
    }

    /**
     * System back follows the same album stack as the on-screen back button, but without checking
     * typeCate.
     */
    override fun onBackPressed() {
        if (!albumIdStack.isEmpty()) {
            playlistAlbumId = albumIdStack.pop()
            loadAlbum(playlistAlbumId)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * The comment screen receives type 2 for albums and 3 for playlists (song comments use 1),
     * together with the id and the name of the current model.
     */
    internal fun goToComment() {
        val intent = Intent(this, CommentMusicAllActivity::class.java)
        when (typeCate) {
            "album" -> {
                intent.putExtra("INTENT_TYPE_COMMENT", 2)
                intent.putExtra("INTENT_COMMENT_CONTENT_ID", albumModel?.id)
                intent.putExtra("INTENT_COMMENT_SONG_NAME", albumModel?.albumName)
            }

            "playlist" -> {
                intent.putExtra("INTENT_TYPE_COMMENT", 3)
                intent.putExtra("INTENT_COMMENT_CONTENT_ID", playlistModel?.id)
                intent.putExtra("INTENT_COMMENT_SONG_NAME", playlistModel?.playlistName)
            }

            else -> {
                showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        startActivity(intent)
    }

    /**
     * Because the subscription is sticky, the latest SetLikeAlbumEvent also reaches this screen
     * when its subscriber is registered, not only events sent while it is active.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeAlbumEvent(eventData: SetLikeAlbumEvent?) {
        isLike = eventData?.isLike!!
        setLike()
        EventBus.getDefault().u(eventData)
    }

    /**
     * Updates the matching song row only when the event carries both a songId and an isLike value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeSongEvent(eventData: SetLikeSongEvent?) {
        eventData?.songId?.let { songId ->
            eventData.isLike?.let {
                adapter.updateLikeStatus(songId, it, binding.rcvList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().s(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().w(this)
    }

    /**
     * Repeats the initial requests with isUpdateComment set. The info observers therefore only
     * refresh the badge, but the song list still goes back to its first five rows through
     * setupList.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateNumCommentEvent(eventData: UpdateCommentEvent?) {
        isUpdateComment = true
        when (typeCate) {
            "album" -> {
                viewModel.getAlbumDetail(playlistAlbumId)
                viewModel.getSongListOfAlbum(playlistAlbumId, page, size)
                viewModel.getRelatedAlbum(playlistAlbumId, 0, 10)
            }

            "playlist" -> {
                viewModel.getPlaylistDetail(playlistAlbumId)
                viewModel.getSongListOfPlaylist(playlistAlbumId, page, size)
            }

            else -> {
                binding.nestedScrollView.visibility = View.GONE
                binding.loadingView.loadEmpty()
            }
        }
        EventBus.getDefault().u(eventData)
    }
}
