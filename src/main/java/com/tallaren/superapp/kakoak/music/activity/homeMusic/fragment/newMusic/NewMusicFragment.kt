/*
 * Shows new-music collections from a view model shared with the host activity, switching between
 * loading, empty, error and content states as the list response arrives. Taps in the nested
 * adapter open the category detail, the player or a "more" bottom sheet, whose like,
 * create-playlist and share actions run through the view model. Those results come back as
 * LiveData observed here, and playlist results carry the flag "NewMusicFragment" so this screen
 * reacts only to its own requests. The collection of the last play or more tap is kept so like
 * results, and sticky like events received while the fragment is started, can refresh the matching
 * child row.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.tallaren.superapp.R
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.FragmentNewMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionSong
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.detail.detailNewMusic.DetailNewMusicActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter.NewMusicParentAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMusicFragment : RBaseFragment<FragmentNewMusicBinding>() {

    /**
     * Stays -1 until a play or more tap; the callbacks' second argument (named songId) is stored
     * here and later passed to updateChildItem to find the row whose like state changed.
     */
    private var collectionId: Int = -1
    /**
     * Set to the song's id, or -1 if it has none, when the create-playlist dialog is confirmed;
     * read when the create-playlist response arrives to add that song.
     */
    var songId: Int = -1
    private var song: List<CollectionSong>? = null

    lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapterParent: NewMusicParentAdapter
    override fun init() {
        // Scoped to the activity, so responses triggered by other screens can reach these
        // observers too, which is why the playlist observers check the flag.
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)
        // Content stays hidden behind the loading view until the first list response picks a
        // state.
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingView.loadBegin()
        adapterParent = NewMusicParentAdapter(requireActivity())
        binding.rcvParent.adapter = adapterParent
        binding.rcvParent.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                R.drawable.divider_default,
                true
            )
        )
        adapterParent.setListener(object : NewMusicParentAdapter.NewMusicParentListener {
            override fun onClickMore(songId: Int, cateName: String) {
                // The detail screen is keyed by the id and category name the adapter reports.
                startActivity(
                    Intent(requireActivity(), DetailNewMusicActivity::class.java).apply {
                        putExtra("INTENT_DETAIL_NEW_MUSIC_ID", songId)
                        putExtra("INTENT_DETAIL_NEW_MUSIC_NAME", cateName)
                    }
                )
            }

            override fun onClickPlay(item: SongModel, songId: Int) {
                // Remembered before leaving so a like made later can be applied to the right
                // collection's row.
                collectionId = songId
                startActivity(
                    Intent(requireActivity(), PlayerMusicActivityActivity::class.java).apply {
                        putExtra("INTENT_MUSIC_CATE_TYPE", "New")
                        putExtra("INTENT_MUSIC_CATE_ID", songId)
                        putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
                        putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                    }
                )
            }

            override fun onClickSongMore(item: SongModel, songId: Int) {
                showMoreBottomSheet(item)
                // The sheet's actions only run on later taps, so collectionId is already set when
                // they fire.
                collectionId = songId
            }
        })
    }

    override fun initEvent() {
        // Null means the request failed and shows the error state; an empty list shows the empty
        // state; anything else fills the adapter and reveals the content.
        viewModel.responseDataNewMusic.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                if (list.isNotEmpty()) {
                    song = list
                    // The adapter gets a new ArrayList built from the response list, not the
                    // LiveData's own list.
                    adapterParent.update(ArrayList(list))
                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                } else {
                    binding.nestedScrollView.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                }
            } else {
                binding.loadingView.loadError()
                binding.nestedScrollView.visibility = View.GONE
            }
        }
        // Uses whatever collectionId is current when the response arrives, so a like on a song
        // from one collection followed by a tap in another refreshes the later collection.
        viewModel.responseLikeSong.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.data != null) {
                    val likedSongId = it.data!!.songId
                    val isLike = it.data!!.isLike
                    if (likedSongId != null && isLike != null) {
                        adapterParent.updateChildItem(
                            this.collectionId,
                            likedSongId.toInt(),
                            isLike.toInt(),
                            binding.rcvParent
                        )
                    }
                    // Posted whenever the response has data, even if songId or isLike were
                    // missing, so library screens reload.
                    EventBus.getDefault().post(ReloadUserLibraryEvent())
                } else {
                    getParentActivity().showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                getParentActivity().showToast(getString(R.string.e601_error_but_undefined))
            }
        }
        viewModel.responseCreatePlaylist.observe(viewLifecycleOwner) {
            // A null response or null data shows the error and hides the loading dialog whatever
            // screen asked; a successful response for another flag is ignored.
            if (it != null && it.data != null) {
                if (it.flag == "NewMusicFragment") {
                    // A missing id becomes -1 and is handled as an error; for example id 12 leads
                    // to postAddSongToPlaylist(songId, 12, "NewMusicFragment"), and the loading
                    // dialog stays up until that response.
                    val playlistId = it.data!!.id ?: -1
                    if (playlistId != -1) {
                        viewModel.postAddSongToPlaylist(songId, playlistId, "NewMusicFragment")
                    } else {
                        getParentActivity().hideLoadingDialog()
                        getParentActivity().showToast(getString(R.string.e601_error_but_undefined))
                    }
                }
            } else {
                getParentActivity().hideLoadingDialog()
                getParentActivity().showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        viewModel.responseAddSongToPlaylist.observe(viewLifecycleOwner) {
            // Hidden on every add response, including ones flagged for other screens; the success
            // toast appears only for this screen's flag.
            getParentActivity().hideLoadingDialog()
            if (it != null && it.data != null) {
                if (it.flag == "NewMusicFragment") {
                    getParentActivity().showToast(getString(R.string.music_add_success))
                }
            } else {
                getParentActivity().showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    private fun showMoreBottomSheet(item: SongModel) {
        MoreSongListBottomSheet().newInstance(
            item, "",
            object : MoreSongListBottomSheet.MoreSongListListener {
                override fun onClickViewAlbum() {
                    // Only the first album is used; no albums or a null id gives -1 and a
                    // not-found toast instead of navigating.
                    val albumId = item.albums?.firstOrNull()?.id ?: -1
                    if (albumId == -1) {
                        getParentActivity().showToast(getString(R.string.music_album_not_found))
                    } else {
                        // chuyen man hinh
                        startActivity(
                            Intent(
                                requireActivity(),
                                AlbumDetailActivity::class.java
                            ).apply {
                                putExtra("INTENT_PLAYLIST_ID", "album")
                                putExtra("INTENT_ALBUM_ID", albumId)
                            }
                        )
                    }
                }

                override fun onClickPlaylist() {
                    showPlaylistBottomSheet(item)
                }

                override fun onClickLibrary() {
                    // An isLike of 0 sends "LIKE"; any other value, such as 1, sends "UNLIKE"; the
                    // result arrives in the responseLikeSong observer.
                    viewModel.postLikeSong(item, if (item.isLike != 0) "UNLIKE" else "LIKE")
                }

                override fun onClickShare() {
                    // Plain-text share whose subject is built from the song name and whose body is
                    // the song link as a string, offered through the system chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.music_share_text, item.songName)
                        )
                        putExtra(Intent.EXTRA_TEXT, item.link.toString())
                    }
                    getParentActivity().startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.music_share_via_text)
                        )
                    )
                }
            }
        ).show(requireActivity().supportFragmentManager, "MoreSongListBottomSheet")
    }

    private fun showPlaylistBottomSheet(item: SongModel) {
        PlaylistBottomSheet().newInstance(
            getParentActivity(),
            item,
            object : PlaylistBottomSheet.PlaylistBottomSheetListener {
                override fun onCreateAndAddSong() {
                    CreatePlaylistDialog.newInstance(object :
                        CreatePlaylistDialog.CreatePlaylistDialogListener {
                        override fun onClickConfirm(name: String, typePlaylist: Int) {
                            // Stored before the request because the create-playlist observer reads
                            // it to add this song once the playlist exists.
                            this@NewMusicFragment.songId = item.id ?: -1
                            // Hidden again by the create-playlist observer on failure or by the
                            // add-song observer.
                            getParentActivity().showLoadingDialog("", "")
                            viewModel.postCreatePlaylist(
                                name,
                                "",
                                "",
                                typePlaylist,
                                "NewMusicFragment"
                            )
                        }

                    }).show(getParentActivity().supportFragmentManager, "CreatePlaylistDialog")

                }

                override fun onClickAddSong() {

                }
            }
        ).show(getParentActivity().supportFragmentManager, "PlaylistBottomSheet")
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped if it already happened.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so like events are not delivered while the fragment is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so the last posted SetLikeSongEvent is delivered again on each registration in
     * onStart, applying a like changed on another screen when this one returns; it runs on the
     * main thread and uses the current collectionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        if (event != null) {
            val likedSongId = event.songId
            val isLike = event.isLike
            if (likedSongId != null && isLike != null) {
                adapterParent.updateChildItem(
                    this.collectionId,
                    likedSongId,
                    isLike,
                    binding.rcvParent
                )
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewMusicBinding {
        // The container is ignored and the binding is inflated without a parent.
        return FragmentNewMusicBinding.inflate(inflater)
    }
}
