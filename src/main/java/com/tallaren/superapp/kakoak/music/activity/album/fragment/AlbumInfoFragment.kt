/*
 * Fills an album-or-playlist header from the activity-scoped HomeMusicViewModel. One observer
 * handles album info and one handles playlist info, and each writes the same avatar, name and
 * description views, so the one that emits last is shown. Each description is built as "<count>
 * <song word>" plus " - <by word> <first artist alias>" when there is an artist. The `type`
 * argument is only read lazily from the fragment arguments.
 */
package com.tallaren.superapp.kakoak.music.activity.album.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.FragmentAlbumInfoBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.AlbumModel
import com.tallaren.superapp.kakoak.data.models.response.AlbumInfoResponse
import com.tallaren.superapp.kakoak.data.models.response.PlaylistInfoResponse
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class AlbumInfoFragment : RBaseFragment<FragmentAlbumInfoBinding>() {

    /**
     * Scoped to the host activity, not this fragment, so this header shows album or playlist
     * responses loaded by any other screen in the same activity.
     */
    private lateinit var viewModel: HomeMusicViewModel

    private var albumModel: AlbumModel? = null

    private val type : String?
        get() = arguments?.getString("type")

    override fun init() {

        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]

        viewModel.responseAlbumInfo.observe(viewLifecycleOwner){
            // Null responses and responses without data are ignored, so the header keeps its
            // previous contents.
            if (it?.data != null){
                it.data.apply {
                    SCImageLoader.setImageMusic(requireActivity(),binding.ivAvatar,avatar)
                    binding.tvName.text = albumName
                    // For example, with 12 songs and a first artist alias "X", this gives "12
                    // <plural word> - <by word> X"; with 1 song and no artists, it gives "1
                    // <singular word>".
                    binding.tvDesc.text = buildString {
                        append("${numberOfSongs.toString()} ")
                        // The singular string is used only when the count is exactly 1; any other
                        // count, including 0, uses the plural string.
                        append(if (numberOfSongs == 1) parentActivity.getString(AppResources.string.music_song_text)
                        else parentActivity.getString(AppResources.string.music_songs_text_v2))

                        // Only the first artist is credited; a null or empty list adds no " - by"
                        // suffix.
                        artists?.firstOrNull()?.let { artist ->
                            append(" - ${parentActivity.getString(AppResources.string.music_by_text)} ${artist.aliasName}")
                        }
                    }
                }
            }
        }

        // Writes the same three views as the album observer.
        viewModel.responsePlaylistInfo.observe(this){
            it?.data?.apply {
                SCImageLoader.setImageMusic(requireActivity(),binding.ivAvatar,avatar)
                binding.tvName.text = playlistName
                binding.tvDesc.text = buildString {
                    append("${numberOfSongs.toString()} ")
                    append(if (numberOfSongs == 1) parentActivity.getString(AppResources.string.music_song_text)
                    else parentActivity.getString(AppResources.string.music_songs_text_v2))

                    artists?.firstOrNull()?.let { artist ->
                        append(" - ${parentActivity.getString(AppResources.string.music_by_text)} ${artist.aliasName}")
                    }
                }
            }
        }

    }

    /**
     * Builds the binding from the fragment's own layoutInflater; the inflater and container
     * arguments are not used.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumInfoBinding {
        return FragmentAlbumInfoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

}
