/*
 * Shows the playlist-and-album group of music search results as a paged vertical list. Each
 * non-empty query from the activity-scoped HomeMusicViewModel resets to page 0, clears the adapter
 * and requests the first page. Responses arrive through a separate LiveData and are handed to the
 * adapter. Scrolling near the end asks for the next page, and the isLoadMore flag makes scroll
 * requests wait for the previous response. A SearchLoadEvent received between onStart and onStop
 * puts the screen back into a loading state, and tapping a result opens AlbumDetailActivity.
 */
package com.tallaren.superapp.kakoak.music.activity.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallaren.superapp.databinding.FragmentSearchMusicPlaylistAlbumBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.search.SearchMusicAdapter
import com.tallaren.superapp.kakoak.music.utils.events.SearchLoadEvent
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMusicPlaylistAlbumFragment:
    RBaseFragment<FragmentSearchMusicPlaylistAlbumBinding>() {
    /**
     * Obtained from the host activity's ViewModelProvider, so anything else in that activity
     * asking for HomeMusicViewModel gets this same instance and its search LiveData.
     */
    private lateinit var viewModel : HomeMusicViewModel
    private lateinit var adapter : SearchMusicAdapter
    /**
     * Zero-based page index sent with each request; it goes back to 0 on every new query.
     */
    private var page = 0
    private var size = 20
    /**
     * Starts true so scrolling cannot request more pages before the first response arrives. Each
     * response sets it to false.
     */
    private var isLoadMore = true
    /**
     * Kept so that load-more requests reuse the last query after the LiveData has emitted it.
     */
    private var currentQuery = ""

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchMusicPlaylistAlbumBinding {
        return FragmentSearchMusicPlaylistAlbumBinding.inflate(
            layoutInflater,
            container, false
        )
    }

    override fun init() {
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        adapter = SearchMusicAdapter(requireActivity())
        binding.rcv.visibility = View.GONE
        binding.rcv.adapter = adapter
        binding.rcv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        viewModel.searchQuery.observe(viewLifecycleOwner){query->
            if(!query.isNullOrEmpty()) {
                currentQuery = query
                // nhập từ khóa mới → reset về trang đầu
                page = 0
                // Old results are cleared before a new search, so page 0 replaces the list instead
                // of being appended to it.
                if(adapter.listSize > 0) {
                    adapter.clearData()
                }
                binding.loadingView.loadBegin()

                // gọi API mới
                viewModel.getSearchGroup(
                    query,
                    "playlist_album",
                    page,
                    size
                )
            }
        }

        viewModel.responseSearchGroupPlaylistAlbum.observe(viewLifecycleOwner){ response ->
            binding.loadingView.loadFinish()

            if (response?.data != null) {

                // The empty state is shown only when the adapter holds nothing and the response is
                // empty. An empty later page leaves the existing list visible.
                if (adapter.listSize == 0) {
                    if (response.data!!.isEmpty()) {
                        binding.clEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.GONE
                    } else {
                        binding.clEmpty.visibility = View.GONE
                        binding.rcv.visibility = View.VISIBLE
                    }
                } else {
                    binding.clEmpty.visibility = View.GONE
                    binding.rcv.visibility = View.VISIBLE
                }

                // 👉 update data
                response.data?.let {
                    adapter.updateDetail(it)

                    // 👉 nếu là trang đầu → scroll top
                    if (page == 0) {
                        binding.rcv.scrollToPosition(0)
                    }
                }

                // 👉 reset load more
                isLoadMore = false

            } else {
                // A null response or null data shows the empty view even if the adapter still
                // holds earlier rows.
                binding.clEmpty.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            }
        }

    }

    override fun initEvent() {
        adapter.setListener(object : SearchMusicAdapter.SearchMusicListener{
            override fun onClickItem(item: ItemSearchResponse) {
                startActivity(Intent(requireActivity(), AlbumDetailActivity::class.java).apply {
                    putExtra("INTENT_PLAYLIST_ID", item.itemType)
                    putExtra("INTENT_ALBUM_ID", item.id)
                })
            }

            override fun onClickMore(item: ItemSearchResponse) {
            }
        })

        binding.rcv.addOnScrollListener(object : OnEndlessScrollListener(3){
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                if(isLoadMore) return

                // A full previous page suggests that more may follow. For example, with size 20 on
                // page 0, 20 rows satisfy 20 >= 20 and page 1 is requested, while 15 rows stop
                // paging.
                if(adapter.listSize >= (page + 1) * size) {
                    isLoadMore = true
                    // The page is advanced before the request, so the response handler sees a
                    // non-zero page and does not scroll to the top.
                    page++

                    // gọi API load thêm (KHÔNG reset data)
                    viewModel.getSearchGroup(
                        currentQuery,
                        "playlist_album",
                        page,
                        size
                    )
                }
            }
        })

    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLoadEvent(event: SearchLoadEvent) {
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.clEmpty.visibility = View.GONE
        EventBus.getDefault().u(event)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop. Events posted while the fragment is
        // stopped never reach onSearchLoadEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchMusicPlaylistAlbumFragment()

    }
}
