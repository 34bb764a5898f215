/*
 * Shows paginated video search results in a grid, driven by a VideoViewModel shared with the
 * hosting activity. A non-empty query on searchQuery resets currentPage to 0 and requests ten
 * results; scrolling to the end calls onLoadMore, which advances the page and repeats the request
 * with the stored keySearch. Each response on responseSearchVideo replaces the list when
 * currentPage is 0 and is appended otherwise, and the not-found view appears only for an empty
 * first page. A LoadSearchEvent puts the screen back into its loading state, while item taps open
 * the player or an options dialog whose choices are handled in onClickMoreItem.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.database.datasource.VideoDataSource
import com.tallaren.superapp.databinding.FragmentSearchVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity
import com.tallaren.superapp.kakoak.video.adapter.TabSearchVideoAdapter
import com.tallaren.superapp.kakoak.video.ultils.event.LoadSearchEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.listeners.OnClickMoreItemListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel
import com.tallaren.superapp.util.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchVideoFragment : RBaseFragment<FragmentSearchVideoBinding>(), TabVideoListener,
    OnClickMoreItemListener, RBaseAdapter.OnLoadMoreListener {
    /**
     * Scoped to the activity in init, so the query and response LiveData are shared with anything
     * else using the same activity's VideoViewModel.
     */
    private lateinit var viewModel: VideoViewModel
    private lateinit var adapter: TabSearchVideoAdapter
    /**
     * Zero-based page index; the response observer reads it to choose between replacing and
     * appending, so it must be set before each searchVideo call.
     */
    private var currentPage = 0
    /**
     * Last non-empty query, reused by onLoadMore so that later pages belong to the same search.
     */
    private var keySearch = ""
    override fun init() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // init runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // List and not-found view stay hidden until the first response arrives.
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.llNotFound.visibility = View.GONE
        viewModel = ViewModelProvider(requireActivity()).get(
            VideoViewModel::class.java
        )
        adapter = TabSearchVideoAdapter(requireActivity(), this)
        RBaseAdapter.setupGridRecycler(
            parentActivity,
            binding.rcv,
            null,
            adapter,
            3,
            AppResources.dimen.dimen1dp,
            true
        )
        RBaseAdapter.setRecyclerViewLoadMore(binding.rcv, this)

        // Null or empty queries are ignored, leaving the current results on screen; each request
        // asks for pages of 10.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query: String? ->
            if (query != null && !query.isEmpty()) {
                currentPage = 0
                keySearch = query
                viewModel.searchVideo(query, currentPage, 10)
            }
        }
        viewModel.responseSearchVideo.observe(
            viewLifecycleOwner
        ) { response: RRestVideoModel? ->
            binding.loadingView.loadFinish()
            // Example: page 0 with 10 items replaces the list; after two load-mores, page 2 with
            // 10 items is appended, giving 30 rows.
            if (response != null && response.data != null && !response.data.isEmpty()) {
                binding.llNotFound.visibility = View.GONE
                binding.rcv.visibility = View.VISIBLE
                if (currentPage == 0) {
                    adapter.setItems(response.data)
                } else {
                    adapter.getItems().addAll(response.data)
                }
                adapter.notifyDataSetChanged()
            } else {
                // An empty first page means nothing matched; an empty later page just ends the
                // results, so the existing list stays visible and currentPage keeps its
                // incremented value.
                if (currentPage == 0) {
                    binding.llNotFound.visibility = View.VISIBLE
                } else {
                    binding.llNotFound.visibility = View.GONE
                }

            }
        }
    }

    override fun initEvent() {}
    override fun onClickSeeAllChannel() {}
    override fun onClickChannel(channel: Channel) {}
    override fun onClickVideo(video: Video) {
        val intent = Intent(parentActivity, VideoPlayerV2Activity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("videoNewId", video.id)
        intent.putExtra("typeVideoNew", 0)
        parentActivity.startActivity(intent)
    }

    override fun onClickSeeAll(type: Int) {}
    override fun onClickMore(video: Video) {
        // Refreshes the saved flag from local storage so the options dialog reflects the current
        // state.
        video.isSave = VideoDataSource.getInstance(ApplicationController.self())
            .isSave(video)
        DialogUtils.showOptionVideoItemMyChannel(parentActivity, video, false, this)
    }

    override fun onClickMoreItem(entry: Any?, menuId: Int) {
        // Ignores menu taps once the activity is closing or when no item was passed.
        if (parentActivity.isFinishing || entry == null) return
        // every menu action except 654 requires a logged-in account
        if (menuId != 654 && ApplicationController.self().reengAccountBusiness
                .isAnonymousLogin()
        ) {
            parentActivity.showDialogLogin()
            return
        }
        when (menuId) {
            670 -> if (entry is Video) {
                // Toggles the flag first, so both the stored state and the toast message follow
                // the new value.
                entry.isSave = !entry.isSave()
                VideoDataSource.getInstance(ApplicationController.self())
                    .saveOrUnSaveVideo(entry)
                parentActivity.showToast(
                    if (entry.isSave()) AppResources.string.videoSavedToLibrary else AppResources.string.videoRemovedFromSaved
                )
            }

            // Unlike the other branches, sharing does not check that the entry is a Video.
            192 -> ShareUtils.shareVideoV2(parentActivity, entry)
            656 -> if (entry is Video) {
                val application: ApplicationController =
                    parentActivity.application as ApplicationController
                VideoDataSource.getInstance(application)
                    .watchLaterVideoFromMenu(entry)
                parentActivity.showToast(AppResources.string.add_later_success)
            }

            else -> {}
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchVideoBinding {
        return FragmentSearchVideoBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: after the first page (0), the first load-more requests page 1 with the same
     * keySearch.
     */
    override fun onLoadMore() {
        currentPage += 1
        viewModel.searchVideo(keySearch, currentPage, 10)
    }

    /**
     * Runs on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSearchEvent(event: LoadSearchEvent) {
        // Only resets the visible state; the new request itself is started by the searchQuery
        // observer in init.
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.llNotFound.visibility = View.GONE
        // the event is sticky, consume it once handled
        EventBus.getDefault().removeStickyEvent(event)
    }
}
