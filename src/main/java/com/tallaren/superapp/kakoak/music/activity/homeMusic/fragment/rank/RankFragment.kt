/*
 * Shows ranked song collections as a parent list of collections with their songs, and handles the
 * per-song actions: play, like or unlike, add to a new playlist, view album and share. Data
 * arrives through LiveData on a HomeMusicViewModel scoped to the host activity, so other screens
 * may trigger the same responses. The "RankFragment" flag keeps this fragment from reacting to
 * their playlist results. Creating a playlist and then adding the song is a two-step chain: a
 * dialog confirm stores songId, the create response calls postAddSongToPlaylist, and the add
 * response closes the loading dialog. Like-state changes reach the adapter either from the like
 * response or from a sticky SetLikeSongEvent delivered through EventBus.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.rank

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallaren.superapp.R
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.FragmentRankBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionSong
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.detail.detailRank.DetailRankActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter.RankParentAdapter
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.PlaylistBottomSheet
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeSongEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankFragment : RBaseFragment<FragmentRankBinding>() {
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its LiveData are
     * shared with the host activity and any sibling fragments using it.
     */
    internal lateinit var viewModel: HomeMusicViewModel
    /**
     * Holds the last non-empty rank list that was received.
     */
    private var song: List<CollectionSong>? = null
    /**
     * Collection of the song whose "more" menu was last opened, or -1 before any. It tells
     * updateChildItem which collection to patch, and onClickPlay also sends it.
     */
    private var collectionId = -1
    private lateinit var adapterParent: RankParentAdapter
    /**
     * Song id kept between confirming the create-playlist dialog and the create response; -1 when
     * the song has no id.
     */
    internal var songId = -1

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankBinding {
        return FragmentRankBinding.inflate(inflater)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun init() {
        // Must run before initEvent, which observes this lateinit property.
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        // Content stays hidden behind the loading view until the first rank response decides
        // between the content, empty and error states.
        binding.nestedScrollView.visibility = View.GONE
        binding.loadingView.loadBegin()

        adapterParent = RankParentAdapter(requireActivity())
        binding.rcvParent.adapter = adapterParent
        binding.rcvParent.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                R.drawable.divider_default,
                true
            )
        )

        adapterParent.setListener(object : RankParentAdapter.RankParentListener {
            override fun onClickMore(collectionId: Int, cateName: String) {
                val intent = Intent(requireActivity(), DetailRankActivity::class.java)
                intent.putExtra("INTENT_DETAIL_RANK_ID", collectionId)
                intent.putExtra("INTENT_DETAIL_RANK_NAME", cateName)
                startActivity(intent)
            }

            // The collection id is recorded so later like results update the right child row.
            override fun onClickSongMore(item: SongModel, collectionId: Int) {
                showMoreBottomSheet(item)
                this@RankFragment.collectionId = collectionId
            }

            // Uses the fragment's collectionId field, not the clicked item's collection, because
            // the listener gets no collection id here.
            override fun onClickPlay(item: SongModel) {
                val intent = Intent(requireActivity(), PlayerMusicActivityActivity::class.java)
                intent.putExtra("INTENT_MUSIC_CATE_TYPE", "Rank")
                intent.putExtra("INTENT_MUSIC_CATE_ID", collectionId)
                intent.putExtra("INTENT_START_MUSIC_SELECT_SONG", item)
                intent.putExtra("INTENT_START_MUSIC_ACTIVITY", 1)
                startActivity(intent)
            }
        })
    }

    override fun initEvent() {
        // A null value means the request failed and shows the error state. An empty list shows the
        // empty state. Anything else is copied into a new ArrayList for the adapter and replaces
        // the loading view.
        viewModel.responseDataRank.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    song = it
                    adapterParent.update(ArrayList(it))
                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                } else {
                    binding.nestedScrollView.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                }
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }

        // No flag filter here: any like result on the shared view model updates the adapter, using
        // the collectionId last stored by onClickSongMore.
        viewModel.responseLikeSong.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.data != null) {
                    // Both songId and isLike must convert to Int, or the row is left unchanged.
                    // The library reload event is still posted in that case.
                    it.data!!.songId?.toInt()
                        ?.let { it1 -> it.data!!.isLike?.toInt()?.let { it2 ->
                            adapterParent.updateChildItem(
                                collectionId, it1, it2, binding.rcvParent)
                        } }

                    EventBus.getDefault().post(ReloadUserLibraryEvent())
                } else {
                    parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        viewModel.responseCreatePlaylist.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.data != null) {
                    // Results flagged by another screen are ignored, and their loading dialog is
                    // not touched here.
                    if (it.flag == "RankFragment") {
                        // A missing id is mapped to -1 and treated as failure. Otherwise the
                        // loading dialog stays open until the add-song response arrives.
                        val playlistId = it.data!!.id ?: -1
                        if (playlistId != -1) {
                            viewModel.postAddSongToPlaylist(songId, playlistId, "RankFragment")
                        } else {
                            parentActivity.hideLoadingDialog()
                            parentActivity.showToast(
                                getString(R.string.e601_error_but_undefined)
                            )
                        }
                    }
                } else {
                    parentActivity.hideLoadingDialog()
                    parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                parentActivity.hideLoadingDialog()
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }

        viewModel.responseAddSongToPlaylist.observe(viewLifecycleOwner) {
            // Runs before the flag check, so any add-song result closes the loading dialog, but
            // only this fragment's own success shows a toast.
            parentActivity.hideLoadingDialog()
            if (it != null) {
                if (it.data != null) {
                    if (it.flag == "RankFragment") {
                        parentActivity.showToast(getString(R.string.music_add_success))
                    }
                } else {
                    parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                }
            } else {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    private fun showMoreBottomSheet(item: SongModel) {
        val musicMoreBottomSheet = MoreSongListBottomSheet()
        musicMoreBottomSheet.newInstance(item, "", object :
            MoreSongListBottomSheet.MoreSongListListener {
            override fun onClickPlaylist() {
                showPlaylistBottomSheet(item)
            }

            override fun onClickLibrary() {
                // The type toggles the current state: isLike 0 sends "LIKE"; 1, any other value or
                // null sends "UNLIKE".
                viewModel.postLikeSong(
                    song = item,
                    type = "LIKE".takeIf { item.isLike != null && item.isLike == 0 }
                        ?: "UNLIKE"
                )
            }

            override fun onClickViewAlbum() {
                // Only the first album is opened; no album or a null id gives -1 and a toast
                // instead.
                val albumId = item.albums?.firstOrNull()?.id ?: -1
                if (albumId == -1) parentActivity.showToast(getString(R.string.music_album_not_found))
                else {
                    val intent = Intent(requireActivity(), AlbumDetailActivity::class.java)
                    intent.putExtra("INTENT_PLAYLIST_ID", "album")
                    intent.putExtra("INTENT_ALBUM_ID", albumId)
                    startActivity(intent)
                }
            }

            override fun onClickShare() {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.music_share_text, item.songName)
                    )
                    putExtra(Intent.EXTRA_TEXT, "${item.link}")
                }
                val shareIntent = Intent.createChooser(
                    sendIntent,
                    getString(R.string.music_share_via_text)
                )
                // Started from the parent activity with a system chooser so the user picks the
                // target app.
                parentActivity.startActivity(shareIntent)
            }
        }).show(
            requireActivity().supportFragmentManager, "MoreSongListBottomSheet"
        )
    }

    private fun showPlaylistBottomSheet(item: SongModel) {
        val playlistBottomSheet = PlaylistBottomSheet()
        playlistBottomSheet.newInstance(parentActivity, item, object :
            PlaylistBottomSheet.PlaylistBottomSheetListener {
            // Adding to an existing playlist needs no handling here.
            override fun onClickAddSong() {}
            override fun onCreateAndAddSong() {
                CreatePlaylistDialog.newInstance(object :
                    CreatePlaylistDialog.CreatePlaylistDialogListener {
                    override fun onClickConfirm(name: String, type: Int) {
                        // Saved before the request because the create response arrives later and
                        // only carries the new playlist, not the song.
                        songId = item.id ?: -1
                        parentActivity.showLoadingDialog("", "")
                        viewModel.postCreatePlaylist(
                            playlistName = name,
                            playlistDescription = "",
                            playlistImage = "",
                            playlistType = type,
                            type = "RankFragment"
                        )
                    }
                }).show(
                    parentActivity.supportFragmentManager,
                    "CreatePlaylistDialog"
                )
            }
        }).show(parentActivity.supportFragmentManager, "PlaylistBottomSheet")
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop stops events while the fragment is not visible. Because the
        // subscription is sticky, the last posted SetLikeSongEvent is redelivered on the next
        // onStart.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Received on the main thread because it touches the RecyclerView. A sticky event may arrive
     * right after registration in onStart, which follows init, so adapterParent is already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSetLikeSongEvent(event: SetLikeSongEvent?) {
        if (event != null) {
            // Skipped unless both songId and isLike are present; the stored collectionId picks the
            // collection to update.
            event.songId
                ?.let { it1 -> event.isLike?.let { it2 ->
                    adapterParent.updateChildItem(
                        collectionId, it1, it2, binding.rcvParent)
                }
            }
        }
    }
}
