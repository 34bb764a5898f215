/*
 * Shows a bottom sheet of actions for one song, with its picture, name and artists and rows for
 * timer, add to playlist, view album and share. newInstance hands in the song and listener, and
 * onViewCreated sizes the sheet once the dialog shows, fills in the song and wires the rows. Each
 * row closes the sheet and forwards the choice to the listener.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.R
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetMoreSongPlayerBinding
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class MoreSongPlayerBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetMoreSongPlayerBinding
    private var songModel: SongModel? = null
    private var moreSongPlayerListener: MoreSongPlayerListener? = null

    /**
     * Every row calls dismiss before calling back, so the listener acts while the sheet closes;
     * with no listener set, a tap only closes the sheet.
     */
    private fun setListener() {
        binding.linerTimer.setOnClickListener {
            dismiss()
            moreSongPlayerListener?.onClickTimer()
        }
        binding.linerAddToPlaylist.setOnClickListener {
            dismiss()
            moreSongPlayerListener?.onClickPlaylist()
        }
        binding.linerViewAlbum.setOnClickListener {
            dismiss()
            moreSongPlayerListener?.onClickViewAlbum()
        }
        binding.linerShare.setOnClickListener {
            dismiss()
            moreSongPlayerListener?.onClickShare()
        }
    }

    /**
     * This is called on an existing instance because it is not in a companion object; it builds a
     * fresh sheet and assigns the song and listener to its fields directly rather than through a
     * Bundle.
     */
    fun newInstance(songModel: SongModel?, listener: MoreSongPlayerListener): MoreSongPlayerBottomSheet {
        val fragment = MoreSongPlayerBottomSheet()
        fragment.songModel = songModel
        fragment.moreSongPlayerListener = listener
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetMoreSongPlayerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Only registering the listener is inside the try; the lambda runs later, when the
            // dialog is shown, so exceptions thrown there are not caught here.
            dialog?.setOnShowListener { d: DialogInterface? ->
                val d1 = d as? Dialog
                val bottomSheet: View? = d1?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

                // If the Material sheet container is not found, the default sizing and background
                // are kept.
                if (bottomSheet == null) return@setOnShowListener
                val behavior = BottomSheetBehavior.from(
                    bottomSheet
                )
                behavior.peekHeight =
                    binding.root.layoutParams.height
                // The sheet may grow to at most four fifths of the screen height
                behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_background)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        val context = binding.imgAvatar.context
        SCImageLoader.setImageMusic(context, binding.imgAvatar, songModel?.avatar)
        binding.songName.text = songModel?.songName
        // Null aliases become empty entries and a null artist list gives an empty string, e.g.
        // aliases "A" and null give "A, ".
        binding.artist.text =
            songModel?.artists?.joinToString(", ") { it.aliasName.orEmpty() } ?: ""
        setListener()
    }

    interface MoreSongPlayerListener {
        fun onClickPlaylist()
        fun onClickTimer()
        fun onClickShare()
        fun onClickViewAlbum()
    }
}
