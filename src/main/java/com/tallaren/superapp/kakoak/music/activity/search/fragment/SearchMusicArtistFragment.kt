/*
 * Shows the artist results for a search, one page at a time. It shares an activity-scoped
 * HomeMusicViewModel with the other search pages. A new query clears the list and requests page 0.
 * The artist response is appended to the adapter, and scrolling near the end asks for the next
 * page. A SearchLoadEvent from the event bus switches the screen into its loading state. A tap on
 * a result opens ArtistDetailActivity with that result.
 */
package com.tallaren.superapp.kakoak.music.activity.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallaren.superapp.databinding.FragmentSearchMusicArtistBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import com.tallaren.superapp.kakoak.music.activity.artist.ArtistDetailActivity
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.search.SearchMusicAdapter
import com.tallaren.superapp.kakoak.music.utils.events.SearchLoadEvent
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMusicArtistFragment : RBaseFragment<FragmentSearchMusicArtistBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): SearchMusicArtistFragment {
            return SearchMusicArtistFragment()
        }
    }

    private lateinit var viewModel: HomeMusicViewModel
    private lateinit var adapter: SearchMusicAdapter
    /**
     * The zero-based page index that was last requested for currentQuery.
     */
    private var page = 0;
    private var size = 20;
    /**
     * Stays true until the first response arrives, so no extra page can be requested before then.
     */
    private var isLoadMore = true;
    /**
     * Stores the query that further pages are requested with. Only this value is used for paging,
     * never the LiveData's current value.
     */
    private var currentQuery = ""
    override fun init() {
        viewModel = ViewModelProvider(requireActivity())[HomeMusicViewModel::class.java]
        adapter = SearchMusicAdapter(requireActivity())
        binding.rcv.visibility = View.GONE
        binding.rcv.adapter = adapter
        binding.rcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        viewModel.searchQuery.observe(viewLifecycleOwner, Observer { query ->
            if (query.isNullOrEmpty()) return@Observer
            currentQuery = query
            page = 0
            if(adapter.listSize > 0){
                adapter.clearData()
            }
            binding.loadingView.loadBegin()
            viewModel.getSearchGroup(query,"author_artist",page,size)
        })

        viewModel.responseSearchGroupAuthorArtist.observe(viewLifecycleOwner, Observer { response ->
            binding.loadingView.loadFinish()
            if (response?.data != null) {
                if (adapter.listSize == 0){
                    if(response.data!!.isEmpty()){
                        binding.clEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.GONE
                    } else {
                        binding.clEmpty.visibility = View.GONE
                        binding.rcv.visibility = View.VISIBLE
                    }
                }else{
                    binding.clEmpty.visibility = View.GONE
                    binding.rcv.visibility = View.VISIBLE
                }
                response.data?.let {
                    adapter.updateDetail(it)
                    // Only the first page of a new query jumps back to the top; later pages append
                    // in place.
                    if(page == 0){
                        binding.rcv.scrollToPosition(0)
                    }
                }
                // Allows the scroll listener to request another page once this response has been
                // applied.
                isLoadMore = false
            } else{
                // A null payload shows the empty state and leaves isLoadMore unchanged.
                binding.clEmpty.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            }

        })
    }

    override fun initEvent() {
        adapter.setListener(object : SearchMusicAdapter.SearchMusicListener {
            override fun onClickItem(item: ItemSearchResponse) {
                val intent = Intent(requireActivity(), ArtistDetailActivity::class.java)
                intent.putExtra("INTENT_ARTIST_DETAIL",item)
                startActivity(intent)
            }

            override fun onClickMore(item: ItemSearchResponse) {
            }
        })
        binding.rcv.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // Request the next page only when every page loaded so far was full
                if (!isLoadMore && adapter.listSize >= (page + 1) * 20){
                    isLoadMore = true
                    page++
                    viewModel.getSearchGroup(currentQuery,"author_artist",page,size)
                }
            }
        })
    }

    /**
     * Puts the screen into its loading state before the new results arrive. Removing the sticky
     * event stops it from being delivered again when the fragment registers in a later onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchLoadEvent(event: SearchLoadEvent){
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.clEmpty.visibility = View.GONE
        EventBus.getDefault().removeStickyEvent(event);
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop, so it receives no events
        // while stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchMusicArtistBinding {
        return FragmentSearchMusicArtistBinding.inflate(layoutInflater, container, false)
    }
}
