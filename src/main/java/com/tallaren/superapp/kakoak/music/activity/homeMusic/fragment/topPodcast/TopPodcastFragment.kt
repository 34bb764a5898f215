/*
 * Loads the top podcasts of a fixed category page by page, shows them in a two-column list and
 * opens the podcast info screen on tap. init asks HomeMusicViewModel for page 0 while showing a
 * loading view, creates the adapter and adds an endless-scroll listener that requests later pages.
 * initEvent observes responseDataTopPodcast and appends every non-null response. The isLoadMore
 * flag is set when a next page is requested and cleared when a response arrives, so no second page
 * request starts while one is pending. adapter.listSize tells whether a response is the first,
 * which chooses among the empty, error and content states.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.topPodcast

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.databinding.FragmentTopPodcastBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicViewModel
import com.tallaren.superapp.kakoak.music.activity.podcastInfo.PodcastInfoActivity
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

class TopPodcastFragment : RBaseFragment<FragmentTopPodcastBinding>() {

    /**
     * The category and page size are sent with every page request.
     */
    private var cateId: Int = 3
    private var size: Int = 10

    private lateinit var viewModel: HomeMusicViewModel

    private lateinit var adapter: TopPodcastAdapter
    private var listPodcast: ArrayList<PodcastModel> = ArrayList()
    /**
     * Zero-based page index, raised by one for each next-page request.
     */
    private var page = 0
    private var isLoadMore: Boolean = false

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTopPodcastBinding {
        return FragmentTopPodcastBinding.inflate(
            inflater
        )
    }

    override fun init() {
        viewModel = ViewModelProvider(this).get(HomeMusicViewModel::class.java)

        // Content stays hidden until the first response chooses among the content, empty and error
        // states.
        binding.linerParent.visibility = View.GONE
        binding.loadingView.loadBegin()
        viewModel.getDataTopPodcast(cateId, page, size)

        adapter = TopPodcastAdapter(requireActivity())
        binding.rcvTopPodcast.adapter = adapter
        adapter.setRecyclerViewWidth(
            Common.getSizeDevice(
                requireContext(),
                36f
            )
        )
        adapter.setListener(object : TopPodcastAdapter.TopPodcastListener {
            override fun onClickItem(item: PodcastModel) {
                val intent = Intent(requireActivity(), PodcastInfoActivity::class.java)
                // PodcastInfoActivity is given the podcast id under this extra key.
                intent.putExtra("INTENT_PODCAST_ID", item.id)
                startActivity(intent)
            }
        })

        binding.rcvTopPodcast.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // A next page is requested only when no request is pending and at least 20
                // podcasts are already listed.
                if (!isLoadMore && adapter.listSize >= 20) {
                    isLoadMore = true
                    page++
                    viewModel.getDataTopPodcast(cateId, page, size)
                    "onLoadNextPage: $page"
                }
            }
        })

    }


    override fun initEvent() {
        viewModel.responseDataTopPodcast.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only a response that arrives while the list is empty can show the empty state;
                // later responses just keep the content visible.
                if (adapter.listSize == 0) {
                    if (it.isNullOrEmpty()) {
                        binding.linerParent.visibility = View.GONE
                        binding.loadingView.loadEmpty()
                    } else {
                        "initEvent podcast: $it"
                        binding.linerParent.visibility = View.VISIBLE
                        binding.loadingView.loadFinish()
                    }
                } else {
                    binding.linerParent.visibility = View.VISIBLE
                    binding.loadingView.loadFinish()
                }
                // The response is appended even when it is empty, so an empty later page adds
                // nothing but still clears isLoadMore.
                adapter.updateDetail(ArrayList(it))
                isLoadMore = false
            } else {
                // A null response shows the error state only when nothing is listed; if items are
                // already shown, the list stays as it is.
                if (adapter.listSize == 0) {
                    binding.linerParent.visibility = View.GONE
                    binding.loadingView.loadError()
                }
            }
        }
    }

}
