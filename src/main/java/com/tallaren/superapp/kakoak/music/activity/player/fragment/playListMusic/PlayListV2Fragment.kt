/*
 * Shows the current play queue as either songs or podcast episodes, chosen once from the fragment
 * arguments, and keeps the highlight and scroll position in step with the player. init must read
 * the arguments first, because isPodcast decides which of the two adapters is created, and every
 * later step chooses between them by the same flag. Selection changes come through selectedSongId
 * on the activity-scoped HomeMusicViewModel. Reshuffled lists come as a sticky ShuffleEvent on
 * EventBus while the fragment is started. A tapped row is sent to MusicService as a position, and
 * closing the list posts a PlayListEvent.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.playListMusic

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.FragmentPlaylistV2Binding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.fragment.playList.PlayListSongAdapter
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongPlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.TimerBottomSheet
import com.tallaren.superapp.kakoak.music.utils.events.PlayListEvent
import com.tallaren.superapp.kakoak.music.utils.events.ShuffleEvent
import com.tallaren.superapp.kakoak.music.utils.service.MusicService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayListV2Fragment : RBaseFragment<FragmentPlaylistV2Binding>() {
    /**
     * Scoped to the activity, so the fragment sees the same selectedSongId that the rest of the
     * player updates.
     */
    private lateinit var viewModel: HomeMusicViewModel

    /**
     * Only one of these two adapters is initialised, depending on isPodcast. Reading the other one
     * would throw because it is lateinit and never set.
     */
    private lateinit var adapter: PlayListSongAdapter
    private lateinit var podcastAdapter: PlayListPodcastAdapter

    private var songList: ArrayList<SongModel>? = arrayListOf()
    private var podcastEpisodeList: ArrayList<EpisodeModel>? = arrayListOf()
    /**
     * Currently selected item id. It is used as the scroll target after layout and after a
     * shuffle, and the observer replaces it.
     */
    private var id: Int? = null
    /**
     * Set by the close button so that onDestroyView does not post a second PlayListEvent.
     */
    private var isClosedByClick = false
    private var isPodcast: Boolean = false

    /**
     * The order matters: the arguments set isPodcast, the adapters must exist before the observer
     * and the listeners use them.
     */
    override fun init() {
        getArgumentsData()
        setupViewModel()
        setupRecyclerView()
        observeSelectedSongId()
        setupAdapterListener()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            return super.defaultViewModelCreationExtras
        }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
    }

    private fun getArgumentsData() {
        // Both modes read the same list key. Only the list that matches the flag is filled, and
        // the other one stays an empty list.
        isPodcast = arguments?.getBoolean("INTENT_PODCAST", false)!!
        if (isPodcast) {
            podcastEpisodeList = arguments?.getParcelableArrayList("INTENT_PLAYLIST_SONG_LIST")
        } else {
            songList = arguments?.getParcelableArrayList("INTENT_PLAYLIST_SONG_LIST")
        }
        id = arguments?.getInt("INTENT_PLAYLIST_SELECT_SONG")
    }

    private fun setupRecyclerView() {
        if (isPodcast) {
            podcastAdapter = PlayListPodcastAdapter(requireActivity())
            binding.rcvPlayList.adapter = podcastAdapter
        } else {
            adapter = PlayListSongAdapter(requireActivity())
            binding.rcvPlayList.adapter = adapter
        }

        // The title shows the item count of the active list, for example 12 for twelve episodes,
        // and 0 when that list is null.
        binding.tvTitle.text = getString(
            R.string.music_playlist_num_text,
            if (isPodcast) podcastEpisodeList?.size ?: 0 else songList?.size ?: 0
        )
        if (isPodcast) {
            podcastEpisodeList?.let { if (it.isNotEmpty()) podcastAdapter.update(it, id) }
        } else {
            songList?.let { if (it.isNotEmpty()) adapter.update(it, id) }
        }

        // The scroll is posted after a short delay so the RecyclerView has been laid out and has a
        // height to offset against.
        binding.rcvPlayList.postDelayed({
            id?.let { selectedSongId ->
                scrollToSelectedSong(selectedSongId)
            }
        }, 100)
    }

    private fun observeSelectedSongId() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null id is ignored.
        viewModel.selectedSongId.observe(viewLifecycleOwner) { songId ->
            songId?.let {
                updateSelectedSong(it)
                scrollToSelectedSong(it)
            }
        }
    }

    /**
     * The index is looked up in the fragment's own list, and an unknown id means no scroll. Index
     * 0 is pinned to the top. Any other row has its top placed at half the list height, so with a
     * height of 800 px the row starts 400 px down.
     */
    private fun scrollToSelectedSong(songId: Int) {
        val index = if (isPodcast) {
            podcastEpisodeList?.indexOfFirst { it.id == songId } ?: -1
        } else {
            songList?.indexOfFirst { it.id == songId } ?: -1
        }
        if (index != -1) {
            val layoutManager = binding.rcvPlayList.layoutManager as LinearLayoutManager
            if (index == 0) {
                layoutManager.scrollToPositionWithOffset(index, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(
                    index,
                    binding.rcvPlayList.height / 2
                )
            }
        }
    }

    /**
     * The id is stored here as well, so a later shuffle scrolls to the newest selection.
     */
    private fun updateSelectedSong(songId: Int) {
        id = songId
        if (isPodcast) {
            id?.let { podcastAdapter.setSelectSongId(it, binding.rcvPlayList) }
        } else {
            id?.let { adapter.setSelectSongId(it, binding.rcvPlayList) }
        }
    }

    override fun initEvent() {
        // The flag is set before popBackStack so that the onDestroyView that follows sees it and
        // skips its own post.
        binding.imgClose.setOnClickListener {
            isClosedByClick = true
            EventBus.getDefault().post(PlayListEvent())
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers teardown that does not come from the close button, for example a back press, so
        // listeners still get exactly one PlayListEvent.
        if (!isClosedByClick) {
            EventBus.getDefault().post(PlayListEvent())
        }
    }

    private fun setupAdapterListener() {
        if (isPodcast) {
            podcastAdapter.setListener(object : PlayListPodcastAdapter.PlayListSongListener {
                override fun onClick(item: EpisodeModel, position: Int) {
                    // Only the row position bound with that row is passed on; the clicked item
                    // itself is not used.
                    startMusicService(position)
                }
            })
        } else {
            adapter.setListener(object : PlayListSongAdapter.PlayListSongListener {
                override fun onClick(item: SongModel, position: Int) {
                    startMusicService(position)
                }
            })
        }

        binding.imgClock.setOnClickListener {
            TimerBottomSheet().newInstance(requireActivity())
                .show(requireActivity().supportFragmentManager, "")
        }

        binding.imgMore.setOnClickListener {
            MoreSongPlaylistBottomSheet().newInstance(null, BottomSheetMoreListener())
                .show(requireActivity().supportFragmentManager, "")
        }
    }

    class BottomSheetMoreListener : MoreSongPlaylistBottomSheet.MoreSongPlaylistListener {
        override fun onClickChoose() {
        }

        override fun onClickSearch() {
        }

        override fun onClickDeleteAll() {
        }
    }

    /**
     * MusicService gets the tapped index in the current list as an extra under the select-song
     * action.
     */
    private fun startMusicService(position: Int) {
        val intent = Intent(requireActivity(), MusicService::class.java).apply {
            action = "com.example.superapp.lordenix.music.SELECT_SONG"
            putExtra("INTENT_MUSIC_SERVICE_CURRENT_SELECT_SONG", position)
        }
        activity?.startService(intent)
    }

    /**
     * Because the event is sticky, one posted while the fragment was stopped is still delivered
     * when onStart registers. The list for the current mode is replaced, the selected id is kept,
     * and the list scrolls back to that item after layout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShuffleEventEvent(event: ShuffleEvent?) {
        event?.let {
            if (isPodcast) {
                podcastEpisodeList = it.listPodcast
                podcastAdapter.update(podcastEpisodeList!!, id)
            } else {
                songList = it.listSong
                adapter.update(songList!!, id)
            }
            binding.rcvPlayList.postDelayed({
                scrollToSelectedSong(id!!)
            }, 100)
        }
        // Removing the sticky event stops it from being delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop. A shuffle posted outside
        // that window waits as a sticky event.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlaylistV2Binding {
        return FragmentPlaylistV2Binding.inflate(inflater)
    }
}
