/*
 * Shows a bottom sheet of actions for either an album or a playlist, chosen by the type string
 * "album" or "playlist". A caller builds it through newInstance, which fills the fields on a fresh
 * fragment before it is shown. onViewCreated then sizes the sheet once the dialog shows, fills the
 * header from whichever model matches the type, sets the library row's heart and label, and wires
 * the rows. Each row click dismisses the sheet and then forwards to the MorePlaylistAlbumListener,
 * so the caller performs the actual action.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.R
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetMorePlaylistAlbumBinding
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.model.PlaylistModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class MorePlaylistAlbumBottomSheet : BottomSheetDialogFragment() {
    private var morePlaylistAlbumListener: MorePlaylistAlbumListener? = null
    private lateinit var binding: BottomSheetMorePlaylistAlbumBinding
    private var albumModel: AlbumModel? = null
    private var playlistModel: PlaylistModel? = null
    /**
     * Selects which model drives the header and like state; only "album" and "playlist" are acted
     * on, and any other value leaves the header and library row as the layout defines them.
     */
    private var type = ""

    /**
     * Picks the heart icon and label from the model matching type: isLike equal to 1 shows the
     * selected heart with the remove text, while any other value, or a null model, shows the add
     * text.
     */
    private fun setLikeSong() {
        if (type == "album") {
            if (albumModel?.isLike == 1) {
                binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_selected)
                binding.tvAddToLibrary.text = getString(R.string.music_remove_to_library_text)
            } else {
                binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_black)
                binding.tvAddToLibrary.text = getString(R.string.music_add_to_library_text)
            }
        } else if (type == "playlist") {
            if (playlistModel?.isLike == 1) {
                binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_selected)
                binding.tvAddToLibrary.text = getString(R.string.music_remove_to_library_text)
            } else {
                binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_black)
                binding.tvAddToLibrary.text = getString(R.string.music_add_to_library_text)
            }
        }
    }

    private fun setListener() {
        // Each handler dismisses first and then calls the listener; with no listener set, a click
        // only closes the sheet.
        binding.linerAddToLibrary.setOnClickListener {
            dismiss()
            morePlaylistAlbumListener?.onAddToLibrary()
        }
        binding.linerAddToPlaylist.setOnClickListener {
            dismiss()
            morePlaylistAlbumListener?.onAddToPlaylist()
        }
        binding.linerAddToPlayingList.setOnClickListener {
            dismiss()
            morePlaylistAlbumListener?.onAddToPlayingList()
        }
        binding.linerComment.setOnClickListener {
            dismiss()
            morePlaylistAlbumListener?.onComment()
        }
        binding.linerShare.setOnClickListener {
            dismiss()
            morePlaylistAlbumListener?.onShare()
        }
    }

    /**
     * Declared on the instance rather than in a companion, so a caller needs an existing sheet to
     * call it; it returns a new fragment with the fields assigned directly and leaves the receiver
     * unchanged.
     */
    fun newInstance(
        type: String,
        albumModel: AlbumModel?,
        playlistModel: PlaylistModel?,
        listener: MorePlaylistAlbumListener
    ): MorePlaylistAlbumBottomSheet {
        val fragment = MorePlaylistAlbumBottomSheet()
        fragment.type = type
        fragment.albumModel = albumModel
        fragment.playlistModel = playlistModel
        fragment.morePlaylistAlbumListener = listener
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMorePlaylistAlbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The internal sheet container is only reachable once the dialog is shown, so sizing
            // waits for the show listener, which runs after this method has returned.
            dialog?.setOnShowListener { dialog ->
                val d = dialog as? Dialog
                val bottomSheetInternal = d?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    val params = binding.root.layoutParams
                    // Peek height follows whatever height the root view's layout params hold at
                    // show time.
                    behavior.peekHeight = params.height
                    // Caps the sheet at four fifths of the screen height, dividing before
                    // multiplying in integer math; a 2400-pixel screen gives 2400 / 5 = 480, then
                    // 480 * 4 = 1920.
                    behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                    bottomSheetInternal.setBackgroundResource(R.drawable.bottom_sheet_background)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (type) {
            "album" -> {
                SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, albumModel?.avatar)
                binding.songName.text = albumModel?.albumName ?: ""
                // Albums show only the first artist's alias, or an empty string when there are no
                // artists, while playlists list every artist.
                binding.artist.text = albumModel?.artists?.firstOrNull()?.aliasName ?: ""
            }

            "playlist" -> {
                SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, playlistModel?.avatar)
                binding.songName.text = playlistModel?.playlistName ?: ""
                // A null alias becomes an empty entry, so aliases A, null, B yield "A, , B"; a
                // null artist list gives an empty string.
                binding.artist.text = playlistModel?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
            }
        }

        // Runs after the header is filled and before the clicks are wired; both steps read the
        // fields set by newInstance.
        setLikeSong()
        setListener()
    }

    interface MorePlaylistAlbumListener {
        fun onAddToLibrary()

        fun onAddToPlaylist()

        fun onAddToPlayingList()

        fun onComment()

        fun onShare()
    }
}
