/*
 * Shows the user's personal music library as two lists: a fixed set of library shortcuts with item
 * counts, and a list of personal collections fed by a view model shared with the host activity.
 * `init` builds both adapters, fills the shortcuts with zero counts and requests the library
 * counts. `initEvent` then observes two LiveData streams: one switches the collection list between
 * content, empty and error states, the other writes counts into shortcuts by id. `initEvent` reads
 * `viewModel`, so `init` must run first. A sticky reload event, received only between `onStart`
 * and `onStop`, requests the counts again.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.personal

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.R
import com.tallaren.superapp.base.widget.DividerItemDecoration
import com.tallaren.superapp.databinding.FragmentPersonalBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.LibraryPersonalModel
import com.tallaren.superapp.kakoak.data.models.model.PersonalModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionPersonal
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.detail.detailPersonal.DetailPersonalActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter.PersonalParentAdapter
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.AlbumLikedActivity
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.InDeviceActivity
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.PlaylistCreateActivity
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.PodcastCateActivity
import com.tallaren.superapp.kakoak.music.activity.personalLibrary.SongLikedActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.kakoak.music.utils.events.ReloadUserLibraryEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalFragment : RBaseFragment<FragmentPersonalBinding>() {
    /**
     * Scoped to the activity through `requireActivity()`, so other fragments of the same activity
     * get this same instance and its LiveData.
     */
    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var libraryList: ArrayList<LibraryPersonalModel>
    private lateinit var adapterLibrary: LibraryAdapter
    private lateinit var adapterParent: PersonalParentAdapter
    /**
     * Assigned only when a non-empty collection list arrives; reading it before then throws,
     * because it is `lateinit`.
     */
    private lateinit var song: List<CollectionPersonal>

    /**
     * Counts copied from the latest library-info response; a null field becomes 0.
     */
    private var songNum: Int = 0
    private var albumNum: Int = 0
    private var podcastNum: Int = 0

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonalBinding {
        return FragmentPersonalBinding.inflate(inflater)
    }

    override fun init() {
        viewModel = ViewModelProvider(requireActivity()).get(HomeMusicViewModel::class.java)
        // Only starts the request; the counts arrive later through `responseUserLibraryInfo`,
        // observed in `initEvent`.
        viewModel.getUserLibraryInfo()
        // The collection list stays hidden until `responseDataPersonal` delivers a non-empty list.
        binding.rcvParent.visibility = View.GONE
        binding.loadingView.loadFinish()
        libraryList = ArrayList()

        adapterLibrary = LibraryAdapter(requireActivity())
        adapterParent = PersonalParentAdapter(requireActivity())
        // Device width less 20F of padding, handed to the library adapter.
        val sizeDevice = Common.getSizeDevice(requireActivity(), padding = 20F)
        adapterLibrary.setRecyclerViewWidth(sizeDevice)

        binding.rcvLibrary.adapter = adapterLibrary
        binding.rcvParent.adapter = adapterParent
        binding.rcvParent.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                R.drawable.divider_default,
                true
            )
        )

        // Must follow the creation of `adapterLibrary`, which it updates.
        setDataLibrary()

        adapterParent.setListener(object : PersonalParentAdapter.PersonalParentListener {
            override fun onClickPersonal(item: PersonalModel) {
                val intent = Intent(requireActivity(), AlbumDetailActivity::class.java)
                // The item's `itemType` travels under the playlist-id key and its `id` under the
                // album-id key.
                intent.putExtra("INTENT_PLAYLIST_ID", item.itemType)
                intent.putExtra("INTENT_ALBUM_ID", item.id)
                startActivity(intent)
            }

            override fun onclickMore(item: CollectionPersonal) {
                val intent = Intent(requireActivity(), DetailPersonalActivity::class.java)
                intent.putExtra("INTENT_COLLECTION_PERSONAL_ID", item.collectionId)
                intent.putExtra(
                    "INTENT_COLLECTION_PERSONAL_NAME",
                    item.collectionName
                )
                startActivity(intent)
            }

        })

        adapterLibrary.setListener(object : LibraryAdapter.LibraryListener {
            override fun onClickItem(model: LibraryPersonalModel) {
                // Ids 1, 3, 4 and 5 are the ones `setDataLibrary` creates; an id with no branch
                // does nothing.
                when (model.id) {
                    1 -> {
                        val intent = Intent(requireActivity(), SongLikedActivity::class.java)
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(requireActivity(), InDeviceActivity::class.java)
                        startActivity(intent)
                    }
                    3 -> {
                        val intent = Intent(requireActivity(), PlaylistCreateActivity::class.java)
                        startActivity(intent)
                    }
                    4 -> {
                        val intent = Intent(requireActivity(), AlbumLikedActivity::class.java)
                        startActivity(intent)
                    }
                    5 -> {
                        val intent = Intent(requireActivity(), PodcastCateActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    private fun setDataLibrary() {
        // Ids act as keys for the click handler and `updateCountById`, not as positions: with id 2
        // absent, id 3 sits at index 1 and id 4 at index 2.
        val libraries = listOf(
            LibraryPersonalModel(
                id = 1,
                title = getParentActivity().getString(R.string.music_song_text_v2),
                icon = R.drawable.icon_song,
                count = 0
            ),
            LibraryPersonalModel(
                id = 3,
                title = getParentActivity().getString(R.string.music_playlist_text),
                icon = R.drawable.icon_playlist,
                count = 0
            ),
            LibraryPersonalModel(
                id = 4,
                title = getParentActivity().getString(R.string.music_album_text),
                icon = R.drawable.icon_album,
                count = 0
            ),
            LibraryPersonalModel(
                id = 5,
                title = getParentActivity().getString(R.string.music_podcast_text),
                icon = R.drawable.icon_podcast,
                count = 0
            )
        )

        // Clearing first keeps a repeated call from duplicating the four entries.
        libraryList.clear()
        libraryList.addAll(libraries)
        adapterLibrary.update(libraryList)
    }

    override fun initEvent() {
        // Null is treated as a failed load and shows the error state, an empty list shows the
        // empty state, and anything else fills the adapter with a fresh `ArrayList` copy.
        viewModel.responseDataPersonal.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    song = it
                    adapterParent.update(ArrayList(song))
                    binding.rcvParent.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                } else {
                    binding.rcvParent.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                }
            } else {
                binding.rcvParent.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }

        viewModel.responseUserLibraryInfo.observe(viewLifecycleOwner) {
            it?.apply {
                // Inside `apply`, the unqualified `songNum` and `albumNum` are the response's
                // fields, and `this@PersonalFragment` targets the fragment's own. Example: a
                // response with songNum null and albumNum 7 stores 0 and 7, so shortcut 1 shows 0
                // and shortcut 4 shows 7.
                this@PersonalFragment.songNum = songNum ?: 0
                this@PersonalFragment.albumNum = albumNum ?: 0
                this@PersonalFragment.podcastNum = 0

                // Only ids 1 and 4 receive counts; the playlist and podcast shortcuts keep the 0
                // set in `setDataLibrary`.
                adapterLibrary.updateCountById(
                    itemId = 1,
                    newCount = this@PersonalFragment.songNum,
                    recyclerView = binding.rcvLibrary
                )
                adapterLibrary.updateCountById(
                    itemId = 4,
                    newCount = this@PersonalFragment.albumNum,
                    recyclerView = binding.rcvLibrary
                )
            }
        }
    }

    /**
     * Sticky delivery means an event posted while the fragment was stopped still arrives when
     * `onStart` registers it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReloadUserLibraryEvent(event: ReloadUserLibraryEvent) {
        viewModel.getUserLibraryInfo()
        // Removing the sticky event stops it from being delivered again at the next registration,
        // which would repeat the request.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with `onStop`, so events run only while the fragment is started
        // and its views exist.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
