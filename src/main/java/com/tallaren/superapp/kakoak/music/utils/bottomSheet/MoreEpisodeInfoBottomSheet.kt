/*
 * Builds a bottom sheet of extra actions for one episode: adding it to or removing it from the
 * library, and viewing its podcast. newInstance copies the episode and listener into a fresh
 * fragment. When the view is created, onViewCreated defers sizing and styling until the dialog
 * shows, then sets the library row from the like flag and wires both rows to the listener. The
 * episode must be non-null by then, because the like check uses !!.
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
import com.tallaren.superapp.databinding.BottomSheetMoreEpisodeInfoBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel

class MoreEpisodeInfoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMoreEpisodeInfoBinding

    private var moreEpisodeInfoListener: MoreEpisodeInfoListener? = null
    private var episodeModel: EpisodeModel? = null

    /**
     * Only an isLike() value of exactly 1 counts as liked and shows the remove label; any other
     * value shows the add label.
     */
    private fun setLikePodcastEpisode() {
        if (episodeModel!!.isLike() == 1) {
            binding.imgAddToLibraryPodcast.setImageResource(AppResources.drawable.icon_save_more_selected)
            binding.tvAddToLibraryPodcast.text = getString(AppResources.string.music_remove_to_library_text)
        } else {
            binding.imgAddToLibraryPodcast.setImageResource(AppResources.drawable.icon_save_more)
            binding.tvAddToLibraryPodcast.text = getString(AppResources.string.music_add_to_library_text)
        }
    }

    /**
     * Each row dismisses the sheet before calling back; with a null listener a tap only closes the
     * sheet.
     */
    private fun setListener() {
        binding.linerAddToLibraryPodcast.setOnClickListener {
            dismiss()
            moreEpisodeInfoListener?.onClickLibrary()
        }

        binding.linerViewPodcast.setOnClickListener {
            dismiss()
            moreEpisodeInfoListener?.onClickViewPodcast()
        }
    }

    /**
     * Ignores its receiver and returns a new fragment whose values live in plain fields rather
     * than in fragment arguments.
     */
    fun newInstance(episodeModel: EpisodeModel?, listener: MoreEpisodeInfoListener): MoreEpisodeInfoBottomSheet {
        val fragment = MoreEpisodeInfoBottomSheet()
        fragment.moreEpisodeInfoListener = listener
        fragment.episodeModel = episodeModel

        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMoreEpisodeInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The sheet's container view is looked up only once the dialog shows, so the behavior
            // settings wait for the show event.
            dialog?.setOnShowListener { dialogInterface ->
                val dialog = dialogInterface as? Dialog
                val layout = dialog?.findViewById<View>(AppResources.id.design_bottom_sheet)

                layout?.let {
                    val behavior = BottomSheetBehavior.from(layout)
                    behavior.peekHeight = binding.root.layoutParams.height
                    // Integer division runs first: a screen height of 2001 gives 2001 / 5 = 400,
                    // then 400 * 4 = 1600.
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

    interface MoreEpisodeInfoListener {
        fun onClickLibrary()
        fun onClickViewPodcast()
    }
}
