/*
 * Builds a bottom sheet of episode actions for the player: toggling the episode in the library,
 * and a watch action. A caller gets the sheet from newInstance, which stores the episode and
 * listener on a new fragment. onViewCreated registers a show handler that caps the sheet height
 * and sets its background. It then labels the library row from the like flag and hooks both rows
 * to the listener, so the episode must not be null by that point.
 */
package com.tallaren.superapp.kakoak.music.utils.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.common.utils.ScreenManager
import com.tallaren.superapp.databinding.BottomSheetMoreEpisodePlayerBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel

class MoreEpisodePlayerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMoreEpisodePlayerBinding

    private var moreEpisodePlayerListener: MoreEpisodePlayerListener? = null
    private var episodeModel: EpisodeModel? = null

    private fun setLikePodcastEpisode() {
        // Only a like value of exactly 1 selects the filled icon and the remove text; every other
        // value falls to the add state.
        if (episodeModel!!.isLike() == 1) {
            binding.imgAddToLibraryPodcast.setImageResource(AppResources.drawable.icon_save_more_selected)
            binding.tvAddToLibraryPodcast.text = getString(AppResources.string.music_remove_to_library_text)
        } else {
            binding.imgAddToLibraryPodcast.setImageResource(AppResources.drawable.icon_save_more)
            binding.tvAddToLibraryPodcast.text = getString(AppResources.string.music_add_to_library_text)
        }
    }

    /**
     * Dismissal comes before each callback; without a listener a tap simply closes the sheet.
     */
    private fun setListener() {
        binding.linerAddToLibraryPodcast.setOnClickListener {
            dismiss()
            moreEpisodePlayerListener?.onClickLibrary()
        }

        binding.linerWatchProgramBeing.setOnClickListener {
            dismiss()
            moreEpisodePlayerListener?.onClickWatch()
        }
    }

    /**
     * Creates a separate fragment rather than configuring the one it is called on; the episode and
     * listener are kept only in fields.
     */
    fun newInstance(episodeModel: EpisodeModel?, listener: MoreEpisodePlayerListener): MoreEpisodePlayerBottomSheet {
        val fragment = MoreEpisodePlayerBottomSheet()
        fragment.moreEpisodePlayerListener = listener
        fragment.episodeModel = episodeModel

        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMoreEpisodePlayerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The behavior can only be taken from the container found inside the shown dialog, so
            // this work is deferred to the show event.
            dialog?.setOnShowListener { dialogInterface ->
                val dialog = dialogInterface as? Dialog
                val layout = dialog?.findViewById<View>(AppResources.id.design_bottom_sheet)

                layout?.let {
                    val behavior = BottomSheetBehavior.from(layout)
                    behavior.peekHeight = binding.root.layoutParams.height
                    // Four fifths of the screen, rounded down by the first division: a height of
                    // 1999 gives 399 * 4 = 1596.
                    behavior.maxHeight = ScreenManager.getHeight(activity) / 5 * 4
                    layout.setBackgroundResource(AppResources.drawable.bottom_sheet_background)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setLikePodcastEpisode()
        setListener()

    }

    interface MoreEpisodePlayerListener {
        fun onClickLibrary()
        fun onClickWatch()
    }
}
