/*
 * Shows one song's details and a list of related songs, using the HomeMusicViewModel scoped to the
 * host activity so the activity and this fragment share its data. init reads the song passed in
 * the arguments and then registers two observers. When song info arrives, it is stored, its
 * related songs are requested and its fields are written to the text views. When related songs
 * arrive, the list is copied and the adapter is rebuilt, but only once a selected song exists.
 * Tapping a row posts a PlaySongEvent on the default EventBus, and this fragment does not handle
 * that event itself.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.playList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.j_2
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallaren.superapp.databinding.FragmentPlayListBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.utils.events.PlaySongEvent
import org.greenrobot.eventbus.EventBus

class PlayListFragment : RBaseFragment<FragmentPlayListBinding>() {

    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: PlayListSongAdapter
    private var selectedSong: SongModel? = null
    private var selectedPodcastEpisode: EpisodeModel? = null
    /**
     * Holds a fresh copy of the latest related-songs list, so the adapter never holds the
     * LiveData's own list.
     */
    private var songList: ArrayList<SongModel>? = null
    private var currentId: Int? = null

    private fun retrieveArguments() {
        // The argument song is never displayed here; it only lets related songs be shown if they
        // arrive before any song info.
        selectedSong = arguments?.getParcelable("INTENT_MUSIC_FRAGMENT_SELECT_SONG")
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)

        viewModel.responseDataSongInfo.observe(viewLifecycleOwner) { song ->
            song?.let {
                selectedSong = it
                // Related songs are requested each time song info changes, converting the id to
                // Int and passing 0 and 10, so each new song replaces the previous list.
                it.id?.let { id -> viewModel.getListSongRelated(id.toInt(), 0, 10) }
                setUpView(it)
            }
        }

        viewModel.responseSongRelated.observe(viewLifecycleOwner) { songs ->
            songs?.let {
                songList = ArrayList(it)
                // If no song has been selected yet, the list is kept but not shown until the next
                // related-songs update.
                selectedSong?.let { song -> setupRecyclerView(song) }
            }
        }
    }

    private fun setUpView(data: SongModel) {
        binding.tvNameSong.text = data.songName ?: "--"
        binding.tvNameAlbum.text = data.albums?.joinToString(", ") { it.albumName.toString() } ?: "--"
        binding.tvNameArtist.text = data.artists?.joinToString(", ") { it.aliasName ?: "--" } ?: "--"
        // The musician field is always shown as "--", since no field of the song is used for it.
        binding.tvNameMusician.text = "--"
        binding.tvNameCategory.text = data.categories?.joinToString(", ") { it.cateName.toString() } ?: "--"
    }

    private fun setupRecyclerView(song: SongModel) {
        // An empty or missing list leaves any earlier adapter and its rows on screen.
        songList?.takeIf { it.isNotEmpty() }?.let { list ->
            adapter = PlayListSongAdapter(requireActivity()).apply {
                // Passing -1 as the selected id means no row is highlighted unless an item's id is
                // -1.
                update(list, -1)
                setListener(object : PlayListSongAdapter.PlayListSongListener {
                    override fun onClick(item: SongModel, position: Int) {
                        EventBus.getDefault().post(PlaySongEvent(item))
                    }
                })
            }
            binding.rcvPlayList.adapter = adapter
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return j_2.a(this)
    }

    override fun init() {
        retrieveArguments()
        // Arguments are read first so that an observer delivering a value can replace the argument
        // song.
        setupViewModel()
    }

    override fun initEvent() {
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPlayListBinding.inflate(inflater)
}
