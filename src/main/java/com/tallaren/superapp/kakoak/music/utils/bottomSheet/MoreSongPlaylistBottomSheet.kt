/*
 * Shows a bottom sheet of playlist actions (search in the list, choose songs and delete all) and
 * forwards the tapped one to a listener. newInstance hands in a song and listener, and
 * onViewCreated sizes the sheet once its dialog shows and wires the rows. Each row closes the
 * sheet before calling back.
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
import com.tallaren.superapp.databinding.BottomSheetMoreSongPlaylistBinding
import com.tallaren.superapp.kakoak.data.models.model.SongModel

class MoreSongPlaylistBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetMoreSongPlaylistBinding
    private var songModel: SongModel? = null
    private var moreSongPlaylistListener: MoreSongPlaylistListener? = null

    /**
     * With no listener set, a tap only closes the sheet; otherwise the listener runs after dismiss
     * has been called.
     */
    private fun setListener() {
        binding.linerSearchInTheList.setOnClickListener {
            dismiss()
            moreSongPlaylistListener?.onClickSearch()
        }
        binding.linerChooseSong.setOnClickListener {
            dismiss()
            moreSongPlaylistListener?.onClickChoose()
        }
        binding.linerDeleteAll.setOnClickListener {
            dismiss()
            moreSongPlaylistListener?.onClickDeleteAll()
        }
    }

    /**
     * This must be called on an existing instance; the returned sheet gets its fields assigned
     * directly, not through a Bundle.
     */
    fun newInstance(songModel: SongModel?, listener: MoreSongPlaylistListener): MoreSongPlaylistBottomSheet {
        val fragment = MoreSongPlaylistBottomSheet()
        fragment.songModel = songModel
        fragment.moreSongPlaylistListener = listener
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetMoreSongPlaylistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The try covers only the registration; the sizing below runs later, when the dialog
            // is shown.
            dialog?.setOnShowListener { d: DialogInterface? ->
                val d1 = d as? Dialog
                val bottomSheet: View? = d1?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

                // Without the Material sheet container, the default sizing and background stay.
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
        setListener()
    }

    interface MoreSongPlaylistListener {
        fun onClickSearch()
        fun onClickChoose()
        fun onClickDeleteAll()
    }
}
