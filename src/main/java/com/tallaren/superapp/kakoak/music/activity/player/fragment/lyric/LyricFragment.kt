/*
 * Shows the current song's lyrics, or a no-lyrics message, by observing the song and episode info
 * LiveData of HomeMusicViewModel. The view model comes from requireActivity(), so it is the same
 * instance other fragments of that activity get. Song info switches between the scrolling lyric
 * text and the placeholder, while any episode info always shows the placeholder.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.lyric

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.databinding.FragmentLyricBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel

class LyricFragment : RBaseFragment<FragmentLyricBinding>() {
    private lateinit var viewModel: HomeMusicViewModel
    private var currentId: Int? = null
    private var selectedSong: SongModel? = null
    private var selectedPodcastEpisode: EpisodeModel? = null

    override fun init() {
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        selectedSong = arguments?.getParcelable("INTENT_MUSIC_FRAGMENT_SELECT_SONG")
        observeSongInfo()
        observePodcastEpisode()
    }

    override fun initEvent() {}

    private fun observeSongInfo() {
        viewModel.responseDataSongInfo.observe(viewLifecycleOwner) {
            binding.tvLyric.text = it?.lyric
            // An empty string, null and the literal Unknown all count as no lyrics: the scroll
            // view hides and the placeholder shows. The text is assigned first, so null info
            // clears any earlier lyric.
            if (it?.lyric == "" || it?.lyric == null || it.lyric == "Unknown") {
                binding.scrollView.visibility = View.GONE
                binding.tvLyricAvailable.visibility = View.VISIBLE
            } else {
                binding.scrollView.visibility = View.VISIBLE
                binding.tvLyricAvailable.visibility = View.GONE
            }
        }
    }

    private fun observePodcastEpisode() {
        // Every episode emission hides the lyrics, whatever its content.
        viewModel.responseDataEpisodeInfo.observe(this) {
            binding.scrollView.visibility = View.GONE
            binding.tvLyricAvailable.visibility = View.VISIBLE
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLyricBinding = FragmentLyricBinding.inflate(inflater)
}
