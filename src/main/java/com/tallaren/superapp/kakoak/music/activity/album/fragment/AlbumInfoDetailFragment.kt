/*
 * Shows the details of either an album or a playlist from a ViewModel shared with the host
 * activity, and lets the user like or unlike it. init gets the activity-scoped HomeMusicViewModel
 * and observes four LiveData streams: album info, playlist info and the two like responses. A tap
 * on the heart flips the local state and count first, then sends the request chosen by the "type"
 * argument; a null response or one with null data flips it back. Every like change is posted as a
 * SetLikeAlbumEvent, which this fragment also receives through its own subscriber while it is
 * started.
 */
package com.tallaren.superapp.kakoak.music.activity.album.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.FragmentAlbumInfoDetailBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.model.PlaylistModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.utils.events.SetLikeAlbumEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumInfoDetailFragment : RBaseFragment<FragmentAlbumInfoDetailBinding>() {
    private var albumModel: AlbumModel? = null
    private var playlistModel: PlaylistModel? = null
    private lateinit var viewModel: HomeMusicViewModel
    /**
     * Count shown in tvTotalLike; it is set from the info response and then moved by one on each
     * local toggle, since like responses never refresh it.
     */
    private var totalLike = 0
    private var isLike = false

    private fun observerAlbum() {
        viewModel.responseAlbumInfo.observe(viewLifecycleOwner) { response ->
            if (response?.data != null) {
                albumModel = response.data
                // Unlike the playlist path, a null totalLiked here throws instead of falling back
                // to 0.
                totalLike = response.data.totalLiked!!
                binding.linerRoot.visibility = View.VISIBLE
                binding.tvAlbumName.text = response.data.albumName
                // Each artist missing an alias shows as "--", a null list shows "--", and an empty
                // list gives an empty string.
                binding.tvNameArtist.text =
                    response.data.artists?.joinToString(", ", transform = { it.aliasName ?: "--" })
                        ?: "--"
                binding.tvNameCategory.text =
                    response.data.categories?.joinToString(", ", transform = { it.cateName ?: "--" })
                        ?: "--"
                binding.tvNameUpdate.text = response.data.updatedAt
                // Only the value 1 counts as liked; any other value, null included, shows the
                // empty heart.
                isLike = response.data.isLike == 1
                setLike()
                binding.tvTotalLike.text = "$totalLike"
                binding.tvTotalListen.text = "${response.data.totalListens}"
            } else {
                binding.linerRoot.visibility = View.GONE
            }
        }
        // A null response or null data undoes the toggle made on tap: with 10 likes, a tap shows
        // 11 and a failure returns it to 10. On success the server's isLike replaces the local
        // one, but the count stays as toggled.
        viewModel.responseLikeAlbum.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                setClickLike()
            } else {
                if (response.data != null) {
                    isLike = response.data.isLike == 1
                    EventBus.getDefault().post(SetLikeAlbumEvent(isLike))
                    setLike()
                } else {
                    parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                    setClickLike()
                }
            }

        }
    }

    private fun observerPlaylist() {
        viewModel.responsePlaylistInfo.observe(viewLifecycleOwner) { response ->
            if (response?.data != null) {
                playlistModel = response.data
                // A missing total defaults to 0 here.
                totalLike = response.data.totalLiked ?: 0
                binding.linerRoot.visibility = View.VISIBLE
                binding.tvAlbumName.text = response.data.playlistName
                binding.tvNameArtist.text =
                    response.data.artists?.joinToString(", ", transform = { it.aliasName ?: "--" })
                        ?: "--"
                binding.tvNameCategory.text =
                    response.data.categories?.joinToString(", ", transform = { it.cateNameEn ?: "--" })
                        ?: "--"
                binding.tvNameUpdate.text = response.data.updatedAt
                isLike = response.data.isLike == 1
                setLike()
                binding.tvTotalLike.text = "$totalLike"
                binding.tvTotalListen.text = "${response.data.totalListens}"
            } else {
                binding.linerRoot.visibility = View.GONE
            }
        }
        // Same success and revert handling as the album like response.
        viewModel.responseLikePlaylist.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                setClickLike()
            } else {
                if (response.data != null) {
                    isLike = response.data.isLike == 1
                    EventBus.getDefault().post(SetLikeAlbumEvent(isLike))
                    setLike()
                } else {
                    parentActivity.showToast(getString(R.string.e601_error_but_undefined))
                    setClickLike()
                }
            }

        }
    }

    // Toggles the like state locally; a failed request calls this again to revert it.
    private fun setClickLike() {
        if (isLike) {
            isLike = false
            totalLike--
            binding.tvTotalLike.text = "$totalLike"
            binding.ivLike.setImageResource(R.drawable.icon_heart_black)
        } else {
            isLike = true
            totalLike++
            binding.tvTotalLike.text = "$totalLike"
            binding.ivLike.setImageResource(R.drawable.icon_heart_selected)
        }
        // Posted to every registered subscriber, this fragment included, whose onSetLikeAlbumEvent
        // redraws the icon from the same value.
        EventBus.getDefault().post(SetLikeAlbumEvent(isLike))
    }

    private fun getType(): String? {
        // Returns null when there are no arguments; null or any value other than "album" or
        // "playlist" takes the error-toast branch on tap.
        return arguments?.getString("type")
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    override fun init() {
        // Scoped to the activity, so the observers below see responses loaded through that
        // activity's ViewModel; they are bound to viewLifecycleOwner, so init must run once the
        // view exists.
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)
        observerAlbum()
        observerPlaylist()
    }

    override fun initEvent() {
        binding.ivLike.setOnClickListener {
            // Toggles before sending, so the request carries the new state: "LIKE" if now liked.
            // If the model, its id or its name is null, no request goes out and the toggle stays.
            setClickLike()
            if (getType() == "album") {
                albumModel?.apply {
                    id?.let { album_id ->
                        albumName?.let { name ->
                            viewModel.postLikeAlbum(
                                album_id.toInt(),
                                if (this@AlbumInfoDetailFragment.isLike) "LIKE" else "UNLIKE",
                                name
                            )
                        }
                    }
                }
            } else if(getType() == "playlist"){
                playlistModel?.apply {
                    id?.let { play_list_id ->
                        playlistName?.let { name ->
                            viewModel.postLikePlaylist(
                                play_list_id.toInt(),
                                if (this@AlbumInfoDetailFragment.isLike) "LIKE" else "UNLIKE",
                                name
                            )
                        }
                    }
                }
            } else{
                // The toggle made above is not reverted in this branch.
                parentActivity.showToast(getString(R.string.e601_error_but_undefined))
            }
        }
    }

    private fun setLike() {
        if (isLike) {
            binding.ivLike.setImageResource(R.drawable.icon_heart_selected)
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_heart_black)
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater; the passed inflater and container are not
     * used.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumInfoDetailBinding =
        FragmentAlbumInfoDetailBinding.inflate(layoutInflater)

    /**
     * With sticky set, an event posted with postSticky before registration is delivered when
     * onStart registers; removing it afterwards stops it being delivered again. A null event or
     * null isLike throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSetLikeAlbumEvent(eventLike: SetLikeAlbumEvent?) {
        isLike = eventLike?.isLike!!
        setLike()
        EventBus.getDefault().removeStickyEvent(eventLike)
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop keeps events from touching the binding while
        // the fragment is not visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
