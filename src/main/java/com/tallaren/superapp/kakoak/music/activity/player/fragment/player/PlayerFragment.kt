/*
 * Shows the cover image for whatever the shared music view model reports as the current song or
 * podcast episode, and sizes that image from player dimensions passed in the fragment arguments.
 * init gets the activity-scoped view model, reads the arguments and subscribes to two LiveData
 * streams, and each stream loads its avatar into the same image view, so the latest emission from
 * either stream wins. initEvent dereferences the stored sizes with !!, so it needs init to have
 * run with arguments present.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.FragmentPlayerBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel

class PlayerFragment : RBaseFragment<FragmentPlayerBinding>() {
    private lateinit var viewModel: HomeMusicViewModel
    private var currentId: Int?= null
    private var selectedSong : SongModel? = null
    private var selectedPodcastEpisode : EpisodeModel? = null
    private var sizeWidthPlayer : Int? = null
    private var sizeHeightPlayer : Int? = null

    override fun init() {
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)
        selectedSong = arguments?.getParcelable("INTENT_MUSIC_FRAGMENT_SELECT_SONG")
        // Bundle.getInt returns 0 for a missing key, so these stay null only when the fragment has
        // no arguments at all.
        sizeWidthPlayer = arguments?.getInt("INTENT_MUSIC_SIZE_WIDTH_PLAYER")
        sizeHeightPlayer = arguments?.getInt("INTENT_MUSIC_SIZE_HEIGHT_PLAYER")


        observeSongInfo()
        observePodcastEpisode()
    }

    override fun initEvent() {
        // This is width minus height: 1080 wide by 800 high gives 280, so the image width becomes
        // 800, while 700 by 900 gives -200, so it becomes 800 (700 + 100).
        val tmpHeight = (sizeWidthPlayer?.plus(-1 * sizeHeightPlayer!!))
        if(tmpHeight!!>=0){
            binding.imgAvatar.layoutParams.width = sizeHeightPlayer!!
            binding.imgAvatar.layoutParams.width = sizeHeightPlayer!!
        }else{
            binding.imgAvatar.layoutParams.width = sizeWidthPlayer!!+100
            binding.imgAvatar.layoutParams.width = sizeWidthPlayer!!+100

        }

    }

    private fun observeSongInfo() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; a null avatar
        // falls back to the default music drawable.
        viewModel.responseDataSongInfo.observe(viewLifecycleOwner,{songInfo ->
            Glide.with(this)
                .load(songInfo?.avatar) // URL của ảnh bạn muốn tải
                .placeholder(AppResources.drawable.img_music_default)  // Hình ảnh placeholder tạm thời
                .error(AppResources.drawable.img_music_default)        // Hình ảnh nếu có lỗi
                .into(binding.imgAvatar)

        })

    }

    private fun observePodcastEpisode() {
        // Uses the fragment itself as lifecycle owner, unlike the song observer, which uses the
        // view lifecycle.
        viewModel.responseDataEpisodeInfo.observe(this,{podcastEpisode ->
            Glide.with(this)
                .load(podcastEpisode?.avatar) // URL của ảnh bạn muốn tải
                .placeholder(AppResources.drawable.img_music_default)  // Hình ảnh placeholder tạm thời
                .error(AppResources.drawable.img_music_default)        // Hình ảnh nếu có lỗi
                .into(binding.imgAvatar)

        })

    }


    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPlayerBinding.inflate(inflater)
}
