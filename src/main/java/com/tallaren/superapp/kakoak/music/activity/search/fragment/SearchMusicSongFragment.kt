/*
 * Shows the song results of a music search as a paged list, and lets the user play, like, share,
 * open the album of, or add to a new playlist any result. Queries and server replies pass through
 * an activity-scoped HomeMusicViewModel. A new query clears the adapter and requests page 0, and
 * each reply fills the list and switches between the list and the empty view. Scrolling near the
 * end requests the next page, and isLoadMore allows one request in flight at a time. EventBus,
 * registered only between onStart and onStop, brings loading and like-status updates from other
 * screens.
 */
package com.tallaren.superapp.kakoak.music.activity.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.FragmentSearchMusicSongBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import com.tallaren.superapp.kakoak.data.room.MusicDao
import com.tallaren.superapp.kakoak.data.room.MusicDatabase
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.activity.search.SearchMusicAdapter
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SearchLoadEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMusicSongFragment : RBaseFragment<FragmentSearchMusicSongBinding>() {

    private lateinit var adapter: SearchMusicAdapter
    /**
     * Room access for the locally stored recently played songs, read and trimmed in onClickItem.
     */
    lateinit var musicDao: MusicDao
    /**
     * Zero-based index of the last requested result page; reset to 0 by every new query.
     */
    private var page = 0
    private var size = 20
    /**
     * Starts true so no scroll load can run before the first reply arrives; set true while a page
     * request is pending and false once a reply with data comes back.
     */
    private var isLoadMore = true
    /**
     * Kept so that later pages are requested for the same query the first page was loaded with.
     */
    private var currentQuery = ""
    /**
     * Taken from the activity's ViewModelProvider, so other screens of the same activity see the
     * same LiveData; the flag checks on playlist replies rely on this.
     */
    lateinit var viewModel: HomeMusicViewModel
    /**
     * Song chosen in the create-playlist dialog, kept until the create reply arrives so it can
     * then be added to the new playlist; -1 means none.
     */
    var songId: Int = -1

    override fun init() {
        musicDao = MusicDatabase.getInstance(requireActivity()).musicDao()
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        adapter = SearchMusicAdapter(requireActivity())
        binding.rcv.visibility = View.GONE
        binding.rcv.adapter = adapter
        binding.rcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Null or empty queries are ignored, so the previous results stay on screen.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            if (!query.isNullOrEmpty()) {
                currentQuery = query
                page = 0
                // Clearing first makes listSize 0, which the reply observer uses to tell a first
                // page from a later one.
                if (adapter.listSize > 0) {
                    adapter.clearData()
                }
                binding.loadingView.loadBegin()
                viewModel.getSearchGroup(query = query, category = "song", page = page, limit = size)
            }
        }
        // Handles both first pages and appended pages; the empty view is shown only when a first
        // page comes back with no items.
        viewModel.responseSearchGroupSong.observe(viewLifecycleOwner) { response ->
            binding.loadingView.loadFinish()
            if (response?.data != null) {
                if (adapter.listSize == 0) {
                    if (response.data!!.isEmpty()) {
                        binding.clEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.GONE
                    } else {
                        binding.clEmpty.visibility = View.GONE
                        binding.rcv.visibility = View.VISIBLE
                    }
                } else {
                    binding.clEmpty.visibility = View.GONE
                    binding.rcv.visibility = View.VISIBLE
                }
                if (response.data != null) {
                    adapter.updateDetail(response.data!!)
                    // A new first page jumps back to the top; appended pages keep the scroll
                    // position.
                    if (page == 0) {
                        binding.rcv.scrollToPosition(0)
                    }
                }
                isLoadMore = false
            } else {
                binding.clEmpty.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            }
        }
        // On success the row's heart is updated in place and the user library is told to reload.
        viewModel.responseLikeSong.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.data != null) {
                    // Shadows the songId field; only the reply's song id is used here.
                    val songId = response.data!!.songId!!
                    val isLike = response.data!!.isLike!!
                    adapter.updateLikeStatus(songId, isLike, binding.rcv)
                    EventBus.getDefault().post(ReloadUserLibraryEvent())
                } else {
                    parentActivity.showToast(getString(AppResources.string.e601_error_but_undefined))
                }
            } else {
                parentActivity.showToast(getString(AppResources.string.e601_error_but_undefined))
            }
        }
        viewModel.responseCreatePlaylist.observe(viewLifecycleOwner) { response ->
            if (response?.data != null) {
                // Creating a playlist is the first of two requests: once it succeeds, the stored
                // songId is added to the new playlist, and the loading dialog stays up until the
                // add reply comes back.
                if (response.flag == "SearchMusicSongFragment") {
                    val id = response.data!!.id ?: -1
                    // Either id being -1 means there is nothing to add, so the dialog opened in
                    // onClickConfirm is closed here instead.
                    if (songId != -1 && id != -1) {
                        viewModel.postAddSongToPlaylist(songId, id, "SearchMusicSongFragment")
                    } else {
                        parentActivity.hideLoadingDialog()
                        parentActivity.showToast(getString(AppResources.string.e601_error_but_undefined))
                    }
                }
            } else {
                parentActivity.hideLoadingDialog()
                parentActivity.showToast(getString(AppResources.string.e601_error_but_undefined))
            }
        }
        // Closes the loading dialog shown in onClickConfirm whatever the result; the success toast
        // appears only for requests tagged by this fragment.
        viewModel.responseAddSongToPlaylist.observe(viewLifecycleOwner) { response ->
            parentActivity.hideLoadingDialog()
            if (response?.data != null) {
                if (response.flag == "SearchMusicSongFragment") {
                    parentActivity.showToast(getString(AppResources.string.music_add_success))
                }
            } else {
                parentActivity.showToast(getString(AppResources.string.e601_error_but_undefined))
            }
        }
    }

    override fun initEvent() {
        adapter.setListener(object : SearchMusicAdapter.SearchMusicListener {
            override fun onClickItem(item: ItemSearchResponse) {
                // Store the song in the local recent list and keep only the first 20 entries
                lifecycleScope.launch {
                    val isExist = item.songInfo?.id?.let { musicDao.getSongById(it) }
                    if (isExist == null) {
                        item.songInfo?.addedTime = System.currentTimeMillis()
                        item.songInfo?.let { musicDao.insert(it) }
                        val notes = musicDao.getAllNotes()
                        if (notes.size > 20) {
                            val oldNotes = notes.subList(20, notes.size)
                            for (note in oldNotes)
                                musicDao.delete(note)
                        }
                    }
                }

                // The first category id, or null when there is none, is passed as the player's
                // category.
                val intent = Intent(requireActivity(), PlayerMusicActivityActivity::class.java)
                    .putExtra("INTENT_MUSIC_CATE_TYPE", "New")
                    .putExtra("INTENT_MUSIC_CATE_ID", item.songInfo?.categories?.firstOrNull()?.id)
                    .putExtra("INTENT_START_MUSIC_SELECT_SONG", item.songInfo)
                    .putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                startActivity(intent)
            }

            override fun onClickMore(item: ItemSearchResponse) {
                item.songInfo?.let { showMoreBottomSheet(it) }
            }
        })
        binding.rcv.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                // Skips while a request is pending. A full previous page is the signal that more
                // may exist: with size 20 and page 0, 20 items load page 1, while 15 items mean
                // the results have ended.
                if (!isLoadMore) {
                    if (adapter.listSize >= (page + 1) * size) {
                        isLoadMore = true
                        page++
                        viewModel.getSearchGroup(
                            query = currentQuery,
                            category = "song",
                            page = page,
                            limit = size
                        )
                        "onLoadNextPage: $page"
                    }
                }
            }
        })
    }

    /**
     * Each action in the sheet sends its own request or opens another screen.
     */
    private fun showMoreBottomSheet(songModel: SongModel) {
        MoreSongListBottomSheet().newInstance(songModel, "",
            object : MoreSongListBottomSheet.MoreSongListListener {
                override fun onClickLibrary() {
                    // An isLike of 0 sends LIKE; any other value sends UNLIKE, and the reply is
                    // handled by the responseLikeSong observer.
                    viewModel.postLikeSong(songModel, if(songModel.isLike == 0) "LIKE" else "UNLIKE")
                }

                override fun onClickPlaylist() {
                    showPlaylistBottomSheet(songModel)
                }

                override fun onClickShare() {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody = getString(AppResources.string.music_share_text, songModel.songName)
                    val shareSub = songModel.link.toString()
                    // The subject carries the formatted song-name text and the body carries the
                    // song link.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
                    parentActivity.startActivity(Intent.createChooser(shareIntent, getString(AppResources.string.music_share_via_text)))
                }

                override fun onClickViewAlbum() {
                    // The first album's id is used; with no albums the id becomes -1 and the
                    // not-found toast is shown.
                    val albums: List<AlbumModel?>? = songModel.albums
                    val albumId: Int? = if (!albums.isNullOrEmpty()) {
                        albums[0]?.id
                    } else {
                        -1
                    }
                    if (albumId == null || albumId != -1) {
                        val intent = Intent(requireActivity(), AlbumDetailActivity::class.java)
                        intent.putExtra("INTENT_PLAYLIST_ID", "album")
                        intent.putExtra("INTENT_ALBUM_ID", albumId)
                        startActivity(intent)
                    } else {
                        parentActivity.showToast(getString(AppResources.string.music_album_not_found))
                    }
                }
            }).show(requireActivity().supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(songModel: SongModel) {
        PlaylistBottomSheet().newInstance(parentActivity, songModel,
            object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                override fun onClickAddSong() {
                }

                // Stores the song id and shows the loading dialog before the create request,
                // because the create reply observer reads songId and the add-song reply closes the
                // dialog.
                override fun onCreateAndAddSong() {
                    CreatePlaylistDialog.newInstance(object : CreatePlaylistDialog.CreatePlaylistDialogListener {
                        override fun onClickConfirm(s: String, chooseImage : Int) {
                            songId = songModel.id ?: -1
                            parentActivity.showLoadingDialog("", "")
                            viewModel.postCreatePlaylist(
                                title = s,
                                decs = "",
                                slug = "",
                                chooseImage = chooseImage,
                                flag = "SearchMusicSongFragment"
                            )
                        }

                    }).show(parentActivity.supportFragmentManager, "CreatePlaylistDialog")
                }
            }).show(parentActivity.supportFragmentManager, "PlaylistBottomSheet")
    }

    /**
     * Shows the loader and hides both the list and the empty view until the next search reply
     * decides which one to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLoadEvent(event: SearchLoadEvent) {
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.clEmpty.visibility = View.GONE
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Sticky, so a like change posted while this fragment was stopped is delivered as soon as it
     * registers again in onStart. The event is not removed here, so the same change is applied
     * again on every later registration. Events with a missing song id or like flag are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        if (event == null) return
        val songId = event.songId ?: return
        val isLike = event.isLike ?: return
        adapter.updateLikeStatus(songId, isLike, binding.rcv)
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means events posted after onStop are not delivered, apart
        // from sticky ones, which arrive on the next registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchMusicSongBinding {
        return FragmentSearchMusicSongBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SearchMusicSongFragment()
    }

}
