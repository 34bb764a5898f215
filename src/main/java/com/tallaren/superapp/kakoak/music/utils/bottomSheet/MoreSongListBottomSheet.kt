/*
 * Shows a bottom sheet of actions for a single song, built through newInstance with the song, a
 * type string and a MoreSongListListener. onViewCreated sizes the sheet once the dialog shows,
 * fills the header from the song, marks the library row as liked or not, and wires the rows. Each
 * click dismisses the sheet before calling the matching listener method, leaving the action itself
 * to the caller.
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
import com.tallaren.superapp.databinding.BottomSheetMoreSongListBinding
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class MoreSongListBottomSheet : BottomSheetDialogFragment() {
    private var songModel: SongModel? = null
    private var moreSongListListener: MoreSongListListener? = null
    /**
     * Defaults to "album", which hides the view-album row; any other value shows it.
     */
    private var type: String = "album"
    private lateinit var binding: BottomSheetMoreSongListBinding

    private fun setLikeSong() {
        // isLike equal to 1 selects the filled heart and the remove text; anything else, including
        // a null song, shows the add text.
        if (songModel?.isLike == 1) {
            binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_selected)
            binding.tvAddToLibrary.text = getString(R.string.music_remove_to_library_text)
        } else {
            binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_black)
            binding.tvAddToLibrary.text = getString(R.string.music_add_to_library_text)
        }
    }

    private fun setListener() {
        // Only the exact string "album" hides the row; its click handler below is still attached
        // but cannot be reached while the row is gone.
        if (type == "album") {
            binding.linerViewAlbum.visibility = View.GONE
        } else binding.linerViewAlbum.visibility = View.VISIBLE
        binding.linerAddToLibrary.setOnClickListener {
            dismiss()
            moreSongListListener?.onClickLibrary()
        }
        binding.linerAddToPlaylist.setOnClickListener {
            dismiss()
            moreSongListListener?.onClickPlaylist()
        }
        binding.linerViewAlbum.setOnClickListener {
            dismiss()
            moreSongListListener?.onClickViewAlbum()
        }
        binding.linerShare.setOnClickListener {
            dismiss()
            moreSongListListener?.onClickShare()
        }
    }

    /**
     * An instance method, not a companion one, that returns a fresh fragment with the song,
     * listener and type assigned directly; the receiver is left unchanged.
     */
    fun newInstance(songModel: SongModel?, type: String, listener: MoreSongListListener): MoreSongListBottomSheet {
        val fragment = MoreSongListBottomSheet()
        fragment.songModel = songModel
        fragment.moreSongListListener = listener
        fragment.type = type
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMoreSongListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Sizing is deferred to the show listener because the sheet container exists only
            // after the dialog is shown; peek height follows the root's layout height and the cap
            // is four fifths of the screen height.
            dialog?.setOnShowListener { dialog ->
                val d = dialog as? Dialog
                val bottomSheetInternal = d?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    val params = binding.root.layoutParams
                    behavior.peekHeight = params.height
                    behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                    bottomSheetInternal.setBackgroundResource(R.drawable.bottom_sheet_background)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, songModel?.avatar)
        // A null song or name leaves the title empty, since a TextView shows null text as empty.
        binding.songName.text = songModel?.songName
        // Artist aliases are joined with ", ", null aliases becoming empty entries; a null or
        // empty artist list gives an empty string.
        binding.artist.text = songModel?.artists?.joinToString(", ") { it.aliasName ?: "" } ?: ""
        setLikeSong()
        setListener()
    }

    interface MoreSongListListener {
        fun onClickLibrary()
        fun onClickPlaylist()
        fun onClickViewAlbum()
        fun onClickShare()
    }

}
