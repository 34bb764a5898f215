/*
 * Bottom sheet of actions for one podcast episode. It shows the episode's avatar, name and
 * creator, sets the library row to add or remove, and forwards library and playlist taps to a
 * listener. newInstance supplies the episode and the listener. onViewCreated then sizes the sheet
 * on show, fills the header and wires the clicks. Each click dismisses first and then calls the
 * listener.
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
import com.tallaren.superapp.databinding.BottomSheetMoreEpisodeBinding
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class MoreEpisodeBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMoreEpisodeBinding

    private var episodeModel: EpisodeModel? = null
    private var moreEpisodeInfoListener: MoreEpisodeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMoreEpisodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The sheet is sized once shown, when design_bottom_sheet is on the dialog; the max
            // height divides before multiplying, so 2000 px gives 2000 / 5 * 4 = 1600.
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
        // With a null episode the safe calls leave the header empty, but setLikePodcastEpisode
        // asserts non-null and throws.
        SCImageLoader.setImageMusic(
            binding.imgAvatar.context, binding.imgAvatar, episodeModel?.avatar
        )
        binding.songName.text = episodeModel?.episodeName
        binding.artist.text = episodeModel?.creatorName

        setLikePodcastEpisode()
        setListener()
    }


    private fun setLikePodcastEpisode() {
        // An isLike of 1 means saved and shows the selected icon with the remove text; 0 or any
        // other value shows the add state.
        val isLike = episodeModel!!.isLike
        if (isLike == 1) {
            binding.imgAddToLibraryPodcast.setImageResource(R.drawable.icon_save_more_selected)
            binding.tvAddToLibraryPodcast.text =
                getString(R.string.music_remove_to_library_text)
        } else {
            binding.imgAddToLibraryPodcast.setImageResource(R.drawable.icon_save_more)
            binding.tvAddToLibraryPodcast.text =
                getString(R.string.music_add_to_library_text)
        }
    }

    private fun setListener() {
        // The sheet is dismissed before the listener reacts; with no listener set, a tap only
        // closes the sheet.
        binding.linerAddToLibraryPodcast.setOnClickListener {
            dismiss()
            moreEpisodeInfoListener?.onClickLibrary()
        }
        binding.linerAddToPlaylistPodcast.setOnClickListener {
            dismiss()
            moreEpisodeInfoListener?.onClickPlaylist()
        }
    }

    /**
     * Creates a new fragment carrying the episode and the listener. The episode may be null here,
     * although the like check needs it.
     */
    fun newInstance(
        episodeModel: EpisodeModel?,
        listener: MoreEpisodeListener
    ): MoreEpisodeBottomSheet {
        val frg = MoreEpisodeBottomSheet()
        frg.episodeModel = episodeModel
        frg.moreEpisodeInfoListener = listener
        return frg
    }

    interface MoreEpisodeListener {
        fun onClickLibrary()

        fun onClickPlaylist()
    }
}
