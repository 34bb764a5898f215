/*
 * Bottom sheet of album actions that passes the tapped action to a listener and then closes. The
 * listener is attached only through newInstance. onCreateView inflates the binding. onViewCreated
 * then sizes the sheet once the dialog shows, fixes the library row in its remove state and wires
 * the row clicks. With no listener set, a tap only dismisses the sheet.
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
import com.tallaren.superapp.databinding.BottomSheetMoreAlbumBinding

class MoreAlbumBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMoreAlbumBinding

    private var moreAlbumBottomSheetListener: MoreAlbumBottomSheetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMoreAlbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Sizing waits for the show callback because the design_bottom_sheet container is
            // looked up on the shown dialog. The max height is four fifths of the screen with the
            // division done first, so a 2003 px screen gives 400 * 4 = 1600.
            dialog?.setOnShowListener { dialog ->
                val d = dialog as? Dialog
                val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.peekHeight = binding.root.layoutParams.height
                    val maxH = ScreenManager.getHeight(activity) / 5 * 4
                    behavior.maxHeight = maxH
                    it.setBackgroundResource(R.drawable.bottom_sheet_background)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setLikeSong()
        setListener()
    }

    /**
     * Always shows the selected heart and the remove-from-library text; no like state is read
     * here.
     */
    private fun setLikeSong() {
        binding.imgIconAddToLibrary.setImageResource(R.drawable.icon_heart_selected)
        binding.tvAddToLibrary.text = getString(R.string.music_remove_to_library_text)
    }

    private fun setListener() {
        binding.linerAddToLibrary.setOnClickListener {
            moreAlbumBottomSheetListener?.onAddToLibrary()
            dismiss()
        }

        binding.linerShare.setOnClickListener {
            moreAlbumBottomSheetListener?.onShare()
            dismiss()
        }
    }

    /**
     * Builds a separate fragment and stores the listener on it; the instance this is called on is
     * not changed.
     */
    fun newInstance(listener: MoreAlbumBottomSheetListener): MoreAlbumBottomSheet {
        val fragment = MoreAlbumBottomSheet()
        fragment.moreAlbumBottomSheetListener = listener
        return fragment
    }

    interface MoreAlbumBottomSheetListener {
        fun onAddToLibrary()
        fun onShare()
    }
}
