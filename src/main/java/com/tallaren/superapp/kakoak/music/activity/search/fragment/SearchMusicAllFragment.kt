/*
 * Shows combined music search results from a view model shared with the host activity and handles
 * what the user does with each result. Query changes from that view model start a search, and the
 * response fills a sectioned adapter. Row clicks either open the player, album or artist screens,
 * or open a song menu. That menu sends like and playlist requests back through the same view
 * model, and their responses update the list or show a toast. Responses for playlist creation and
 * song adding are matched by the "SearchMusicAllFragment" flag. The EventBus handlers receive
 * events only between onStart and onStop.
 */
package com.tallaren.superapp.kakoak.music.activity.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.R
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.FragmentSearchMusicAllBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.room.MusicDao
import com.tallaren.superapp.kakoak.data.room.MusicDatabase
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.artist.ArtistDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.search.SearchMusicParentAdapter
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ChangeTabEvent
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SearchLoadEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMusicAllFragment : RBaseFragment<FragmentSearchMusicAllBinding>() {

    /**
     * Scoped to the activity, so every LiveData observed here can also carry results of requests
     * made by other screens sharing it.
     */
    lateinit var viewModel: HomeMusicViewModel
    lateinit var musicDao: MusicDao

    /**
     * Song waiting to be added to a playlist that is being created; -1 means none. It is set in
     * onClickConfirm and read when the create-playlist response arrives.
     */
    var songId = -1
    private lateinit var adapter: SearchMusicParentAdapter
    /**
     * Adapter position of the row last played or opened through its menu. Like updates use it to
     * find the row to redraw; it stays -1 until a row is clicked.
     */
    private var currentPosition = -1

    companion object {
        @JvmStatic
        fun newInstance() = SearchMusicAllFragment()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchMusicAllBinding {
        return FragmentSearchMusicAllBinding.inflate(layoutInflater, container, false)
    }

    override fun init() {
        // The DAO, view model and adapter are created before the observers below and before
        // initEvent, because all of them use these fields.
        musicDao = MusicDatabase.getInstance(requireActivity()).musicDao()
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        adapter = SearchMusicParentAdapter(requireActivity())
        // The list and the empty view both start hidden, so only the loading view can show until
        // the first response arrives.
        binding.rcv.isVisible = false
        binding.clEmpty.isVisible = false

        with(binding.rcv) {
            adapter = this@SearchMusicAllFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    R.drawable.divider_default,
                    true
                )
            )
        }

        // Null or empty queries are ignored, so the results of the previous search stay on screen.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            if (!query.isNullOrEmpty()) {
                // Old results are cleared before the new request so they do not show under the
                // loading view.
                if (adapter.listSize > 0) {
                    adapter.clearData()
                }
                binding.loadingView.loadBegin()
                viewModel.getSearchAll(query)
            }
        }

        viewModel.responseSearchAll.observe(viewLifecycleOwner) {
            binding.loadingView.loadFinish()
            // A null response and a response with empty data both show the empty state.
            if (it?.data.isNullOrEmpty()) {
                binding.rcv.isVisible = false
                binding.clEmpty.isVisible = true
            } else {
                binding.rcv.isVisible = true
                binding.clEmpty.isVisible = false
                it?.data?.let { item -> adapter.update(item) }
                // Jumps back to the top so a new result set is not shown at the scroll offset of
                // the previous one.
                binding.rcv.scrollToPosition(0)
            }
        }

        // With data present, the row at currentPosition gets the new like state and
        // ReloadUserLibraryEvent is posted. With a null response or null data, only a generic
        // error toast is shown.
        viewModel.responseLikeSong.observe(viewLifecycleOwner) { response ->
            response?.data?.run {
                if (songId != null && isLike != null) {
                    adapter.updateChildItem(
                        currentPosition,
                        songId!!.toInt(),
                        isLike!!.toInt(),
                        binding.rcv
                    )
                }
                EventBus.getDefault().post(ReloadUserLibraryEvent())
            } ?: run {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // Missing data hides the loading dialog and shows an error whatever the flag. Data flagged
        // for another screen is ignored.
        viewModel.responseCreatePlaylist.observe(viewLifecycleOwner) {
            it?.data?.let { item ->
                if (it.flag == "SearchMusicAllFragment") {
                    // Example: a new playlist id 42 with songId 7 leads to
                    // postAddSongToPlaylist(7, 42, ...). If either value is -1, no second request
                    // is made, so the loading dialog must be closed here.
                    val id = item.id ?: -1

                    if (songId != -1 && id != -1) {
                        viewModel.postAddSongToPlaylist(songId, id, "SearchMusicAllFragment")
                    } else {
                        parentActivity.hideLoadingDialog()
                        parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                    }
                }

            } ?: run {
                parentActivity.hideLoadingDialog()
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        // The loading dialog is closed on every emission, which ends the flow started in
        // onClickConfirm. The success toast is shown only for this fragment's flag.
        viewModel.responseAddSongToPlaylist.observe(viewLifecycleOwner) {
            parentActivity.hideLoadingDialog()
            it?.data?.let { _ ->
                if (it.flag == "SearchMusicAllFragment") {
                    parentActivity.showToast(getString(R.string.music_add_success))
                }
            } ?: run {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    override fun initEvent() {
        adapter.setListener(object : SearchMusicParentAdapter.SearchMusicParentListener {
            override fun onClickMore(type: String) {
                // Maps a section type to a tab index: "song" to 1, "playlist_album" to 2,
                // "author_artist" to 3, and any other value to 0. The index is posted as
                // ChangeTabEvent.
                val position = when (type) {
                    "song" -> {
                        1
                    }
                    "playlist_album" -> {
                        2
                    }
                    "author_artist" -> {
                        3
                    }
                    else -> {
                        0
                    }
                }

                EventBus.getDefault().post(ChangeTabEvent(position))
            }

            // Navigation depends on itemType. Songs are also stored in the local recent list
            // before the player opens.
            override fun onClickPlay(item: ItemSearchResponse, position: Int) {
                when (item.itemType) {
                    "song" -> {
                        //Lưu bài hát
                        lifecycleScope.launch {
                            val existingSong =
                                item.songInfo?.id?.let { musicDao.getSongById(it.toInt()) }
                            // Only a song not already stored is inserted, stamped with the current
                            // time as addedTime.
                            if (existingSong == null) {
                                item.songInfo?.addedTime = System.currentTimeMillis()
                                item.songInfo?.let { musicDao.insert(it) }

                                //Giới hạn danh sách phát gần đây
                                val allSongs = musicDao.getAllNotes()
                                // Entries from index 20 onward, in the order getAllNotes returns
                                // them, are deleted. Example: with 23 stored songs, subList(20,
                                // 23) deletes 3. Which songs survive depends on that query's
                                // ordering.
                                if (allSongs.size > 20) {
                                    val songsToDelete = allSongs.subList(20, allSongs.size)
                                    songsToDelete.forEach { musicDao.delete(it) }
                                }
                            }
                        }

                        // Saved so a like change sent back from the player through
                        // SetLikeSongEvent updates this row.
                        currentPosition = position
                        val intent =
                            Intent(requireActivity(), PlayerMusicActivityActivity::class.java)
                        intent.putExtra("INTENT_MUSIC_CATE_TYPE", "New")
                        // The category id comes from the song's first category, or -1 when there
                        // is none.
                        intent.putExtra(
                            "INTENT_MUSIC_CATE_ID",
                            item.songInfo?.categories?.firstOrNull()?.id ?: -1
                        )
                        intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", item.songInfo)
                        intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                        startActivity(intent)
                    }
                    "album", "playlist" -> {
                        val intent = Intent(requireActivity(), AlbumDetailActivity::class.java)
                        // This extra carries the item type ("album" or "playlist") rather than an
                        // id. onClickViewAlbum passes "album" under the same key.
                        intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                        intent.putExtra("INTENT_ALBUM_ID", item.id)
                        startActivity(intent)
                    }
                    "artist", "author" -> {
                        val intent = Intent(requireActivity(), ArtistDetailActivity::class.java)
                        intent.putExtra("INTENT_ARTIST_DETAIL", item)
                        startActivity(intent)
                    }
                    else -> {
                        // Item types not matched above show the generic error instead of
                        // navigating.
                        parentActivity.showToast(parentActivity.getString(R.string.e601_error_but_undefined))
                    }
                }
            }

            override fun onClickSongMore(item: ItemSearchResponse, position: Int) {
                currentPosition = position
                // Rows without songInfo open nothing.
                item.songInfo?.run {
                    showMoreBottomSheet(this)
                }
            }
        })
    }

    /**
     * Each menu action works on the given song. Like and playlist actions go through the view
     * model, and their results come back to the observers in init.
     */
    private fun showMoreBottomSheet(item: SongModel) {
        MoreSongListBottomSheet().newInstance(item, "", object : MoreSongListBottomSheet.MoreSongListListener {
            override fun onClickLibrary() {
                // A song with isLike 0 is sent as "LIKE", and any other value is sent as "UNLIKE".
                // The result arrives through responseLikeSong.
                viewModel.postLikeSong(
                    item, if (item.isLike == 0) {
                        "LIKE"
                    } else {
                        "UNLIKE"
                    }
                )
            }

            override fun onClickPlaylist() {
                showPlaylistBottomSheet(item)
            }

            override fun onClickViewAlbum() {
                // Uses the first album's id, or -1 when the album list is null or empty.
                val albumId = if (item.albums.isNullOrEmpty()) {
                    -1
                } else {
                    item.albums!![0].id
                }

                // Any id other than -1 opens the album screen; -1 shows the album-not-found toast.
                if (albumId == null || albumId != -1) {
                    val intent = Intent(requireActivity(), AlbumDetailActivity::class.java)
                    intent.putExtra("INTENT_PLAYLIST_ID", "album")
                    intent.putExtra("INTENT_ALBUM_ID", albumId)
                    startActivity(intent)
                } else {
                    parentActivity.showToast(getString(R.string.music_album_not_found))
                }
            }

            override fun onClickShare() {
                // Shares as plain text through a chooser, with the song name in the subject and
                // the link in the body.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.music_share_text, item.songName)
                    )
                    putExtra(Intent.EXTRA_TEXT, "${item.link}")
                }
                parentActivity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.music_share_via_text)
                    )
                )
            }
        })
            .show(requireActivity().supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(item: SongModel) {
        PlaylistBottomSheet()
            .newInstance(
                parentActivity
                , item
                , object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                    // Adding to an existing playlist needs no action from this fragment.
                    override fun onClickAddSong() {}

                    override fun onCreateAndAddSong() {
                        CreatePlaylistDialog
                            .newInstance(object : CreatePlaylistDialog.CreatePlaylistDialogListener {
                                override fun onClickConfirm(playlistName: String, status: Int) {
                                    // Stored before the create request so the create-playlist
                                    // observer can add this song afterwards. A null song id stores
                                    // -1, and that observer then shows the error toast.
                                    songId = item.id ?: -1

                                    // Opened here and closed by either the create-playlist
                                    // observer or the add-song observer.
                                    parentActivity.showLoadingDialog("", "")
                                    viewModel.postCreatePlaylist(
                                        playlistName,
                                        "",
                                        "",
                                        status,
                                        "SearchMusicAllFragment"
                                    )
                                }
                            })
                            .show(parentActivity.supportFragmentManager, "CreatePlaylistDialog")
                    }
                })
            .show(parentActivity.supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * Delivered only while registered, because it is not sticky. It shows loading and hides both
     * the list and the empty view. The event is then removed from the sticky store so later sticky
     * subscribers do not replay it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLoadEvent(event: SearchLoadEvent) {
        binding.loadingView.loadBegin()
        binding.rcv.isVisible = false
        binding.clEmpty.isVisible = false
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Sticky, so a like change posted while this fragment was stopped is delivered when onStart
     * registers it again. The event is not removed here, so it is replayed on every registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        event?.songId?.run {
            if (event.isLike != null) {
                adapter.updateChildItem(currentPosition, this, event.isLike!!, binding.rcv)
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onStop limits event handling to the period when
     * the view and binding exist.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
