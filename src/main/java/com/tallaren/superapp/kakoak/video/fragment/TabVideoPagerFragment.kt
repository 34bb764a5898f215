/*
 * Shows either a four-section video dashboard or a paged three-column grid of one category's
 * videos; the content-type argument picks which. init reads the arguments, creates the view model,
 * installs one of two adapters, fires the first requests and subscribes to the LiveData responses.
 * Each dashboard response replaces a fixed slot in data, and category responses fill listVideo.
 * Pull-to-refresh repeats the same requests, and endless scroll asks for further category pages,
 * with canLoadMore blocking duplicate requests. Clicks open the player or a see-all screen, and
 * the more-menu runs share, watch-later or save by numeric type, with a login check for all but
 * one type.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.tallaren.superapp.R
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.database.datasource.VideoDataSource
import com.tallaren.superapp.databinding.FragmentTabVideoPagerBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.video.activity.SeeAllVideoActivity
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity
import com.tallaren.superapp.kakoak.video.adapter.TabDefaultVideoAdapter
import com.tallaren.superapp.kakoak.video.adapter.TabVideoPagerAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.listeners.OnClickMoreItemListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel
import com.tallaren.superapp.module.video.model.VideoPagerModel
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import com.tallaren.superapp.util.DialogUtils

class TabVideoPagerFragment : RBaseFragment<FragmentTabVideoPagerBinding>(), TabVideoListener,
    OnClickMoreItemListener {
    /**
     * Dashboard sections addressed by index: 0 hot, 1 recommended, 2 following, 3 new. The
     * observers rely on these four slots existing.
     */
    private val data: ArrayList<VideoPagerModel> = ArrayList<VideoPagerModel>()
    private lateinit var viewModel: VideoViewModel
    private var categoryId: String = ""
    private var categoryName: String = ""
    private var position: Int = 0
    /**
     * True only when the argument is exactly "Hot". It decides the layout, the adapter and which
     * requests init sends.
     */
    private var contentType = false
    private lateinit var adapter: TabVideoPagerAdapter

    /**
     * Set true after a non-empty category page arrives. Set false while a request is in flight or
     * after an empty page, which ends paging.
     */
    private var canLoadMore = false
    private val listVideo = ArrayList<Video>()
    private lateinit var adapterCate: TabDefaultVideoAdapter
    /**
     * Zero-based page of the category list. Refresh resets it to 0 so the observer clears the old
     * items.
     */
    private var page: Int = 0

    override fun init() {
        val bundle = this.arguments
        if (bundle != null) {
            // Kotlin's toString on a null String gives the text "null", so a missing key becomes
            // that string rather than an empty one.
            categoryId = bundle.getString(ARG_CATEGORY_ID).toString()
            position = bundle.getInt(ARG_POSITION)
            contentType = "Hot" == bundle.getString(ARG_CONTENT_TYPE)
            categoryName = bundle.getString(ARG_CATEGORY_NAME).toString()
        }
        viewModel = ViewModelProvider(this).get<VideoViewModel>(VideoViewModel::class.java)
        if (contentType) {
            // Placeholders are needed because the observers call data.set(index). Without them,
            // set on a missing index throws IndexOutOfBoundsException.
            data.add(0, VideoPagerModel())
            data.add(1, VideoPagerModel())
            data.add(2, VideoPagerModel())
            data.add(3, VideoPagerModel()) // video moi
            adapter = TabVideoPagerAdapter(this.parentActivity, this)
            adapter.setItems(data)
            binding.recyclerView.setAdapter(adapter)
            // The four responses arrive independently and in any order. Each observer writes only
            // its own slot, so the order does not matter.
            viewModel.getListVideoHot(0, 10)
            viewModel.getListVideoRecommended(0)
            viewModel.getVideoFollowing(0, 10)
            viewModel.getVideoNew(0, 10)
        } else {
            adapterCate = TabDefaultVideoAdapter(this.parentActivity, this)
            adapterCate.setItems(listVideo)
            // The grid shows three columns. Dashboard mode sets no layout manager here.
            binding.recyclerView.setLayoutManager(GridLayoutManager(this.parentActivity, 3))
            binding.recyclerView.setAdapter(adapterCate)
            // The first request always uses page 0.
            viewModel.getVideoByCategory(categoryId, page)
        }
        viewModel.responseVideoRecommended.observe(
            viewLifecycleOwner
        ) { categoryResponse: RRestVideoModel? ->
            if (categoryResponse != null && categoryResponse.data != null && !categoryResponse.data.isEmpty()) {
                val list: ArrayList<Video> = categoryResponse.data
                val model = VideoPagerModel()
                model.id = "1113"
                model.setTitle(getString(R.string.recommended_video))
                model.type = 102
                model.list.addAll(list)
                data.set(1, model)
                adapter.notifyItemChanged(1)
            }
        }
        // A non-empty response fills slot 0. The refresh spinner stops whether or not data
        // arrived.
        viewModel.responseVideoHot.observe(
            viewLifecycleOwner,
            Observer { categoryResponse: RRestVideoModel? ->
                if (categoryResponse != null && categoryResponse.data != null && !categoryResponse.data.isEmpty()) {
                    val list: ArrayList<Video> = categoryResponse.data
                    val model = VideoPagerModel()
                    model.id = "1112"
                    model.setTitle(getString(R.string.box_hot_video))
                    model.type = 101
                    model.list.addAll(list)
                    data.set(0, model)
                    adapter.notifyItemChanged(0)
                }
                binding.refreshLayout.isRefreshing = false
            })
        // Same pattern as above, for slot 3.
        viewModel.responseVideoNew.observe(
            viewLifecycleOwner,
            Observer { categoryResponse: RRestVideoModel? ->
                if (categoryResponse != null && categoryResponse.data != null && !categoryResponse.data.isEmpty()) {
                    val list: ArrayList<Video> = categoryResponse.data
                    val model = VideoPagerModel()
                    model.id = "1115"
                    model.setTitle(getString(R.string.box_new_video))
                    model.type = 104
                    model.list.addAll(list)
                    data.set(3, model)
                    adapter.notifyItemChanged(3)
                }
                binding.refreshLayout.isRefreshing = false
            })
        viewModel.responseVideoFollowing.observe(
            viewLifecycleOwner,
            Observer { categoryResponse: RRestVideoModel? ->
                var list = ArrayList<Video>()
                if (categoryResponse != null && categoryResponse.data != null && !categoryResponse.data.isEmpty()) {
                    list = categoryResponse.data
                }
                val model = VideoPagerModel()
                model.id = "1114"
                model.setTitle(getString(R.string.video_follow))
                model.type = 103
                model.list.addAll(list)
                data.set(2, model)
                adapter.notifyItemChanged(2)
                binding.refreshLayout.isRefreshing = false
            })
        viewModel.responseListVideoByCategory
            .observe(viewLifecycleOwner) { categoryResponse: RRestVideoModel? ->
                if (categoryResponse != null && categoryResponse.data != null && !categoryResponse.data.isEmpty()) {
                    // Page 0 means a first load or a refresh, so old items are dropped. Later
                    // pages append.
                    if (page == 0) {
                        listVideo.clear()
                    }
                    listVideo.addAll(categoryResponse.data)
                    adapterCate.notifyDataSetChanged()
                    // Paging is re-enabled only after a non-empty page.
                    canLoadMore = true
                } else {
                    canLoadMore = false
                }
                binding.refreshLayout.isRefreshing = false
            }


        // Fires onLoadNextPage as the grid nears its end. In dashboard mode canLoadMore stays
        // false, so nothing is requested.
        binding.recyclerView.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // Needs at least 18 loaded items. For example, a first page of 12 never triggers
                // page 1, while 18 items move page from 0 to 1. canLoadMore is cleared before the
                // request so that repeated scroll callbacks send no second request until a
                // response arrives.
                if (canLoadMore && listVideo.size >= 18) {
                    canLoadMore = false
                    page++
                    viewModel.getVideoByCategory(categoryId, page)
                }
            }
        })
    }

    override fun initEvent() {
        // Dashboard refresh asks again for page 0 of all four sections. Category refresh resets
        // page so the observer replaces the list instead of appending.
        binding.refreshLayout.setOnRefreshListener {
            if (contentType) {
                viewModel.getListVideoRecommended(0)
                viewModel.getVideoNew(0, 10)
                viewModel.getVideoFollowing(0, 10)
                viewModel.getListVideoHot(0, 10)
            } else {
                page = 0
                viewModel.getVideoByCategory(categoryId, page)
            }
        }
    }

    /**
     * Passes the section type through unchanged as the TYPE_VIDEO extra.
     */
    override fun onClickSeeAll(type: Int) {
        val intent = Intent(this.parentActivity, SeeAllVideoActivity::class.java)
        intent.putExtra("TYPE_VIDEO", type)
        parentActivity.startActivity(intent)
    }

    override fun onClickChannel(channel: Channel) {
    }

    override fun onClickSeeAllChannel() {
    }

    override fun onClickVideo(video: Video) {
        val intent = Intent(this.parentActivity, VideoPlayerV2Activity::class.java)
        // REORDER_TO_FRONT brings an already running player activity forward instead of stacking a
        // new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("videoNewId", video.id)
        intent.putExtra("typeVideoNew", 0)
        parentActivity.startActivity(intent)
    }

    override fun onClickMore(video: Video) {
        // Reads the saved state from local storage before the dialog opens, so the menu shows
        // whether the video is already saved.
        video.isSave = VideoDataSource.getInstance(ApplicationController.self())
            .isSave(video)
        DialogUtils.showOptionVideoItemMyChannel(
            this.parentActivity,
            video,
            false,
            this
        )
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent. The passed inflater and
     * container are not used.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabVideoPagerBinding {
        return FragmentTabVideoPagerBinding.inflate(layoutInflater)
    }

    override fun onClickMoreItem(entry: Any?, type: Int) {
        // Ignores menu picks after the activity starts finishing or when there is no entry.
        if (parentActivity.isFinishing || entry == null) {
            return
        }
        // Every option except 654 requires a logged-in account
        if (type != 654 && ApplicationController.self()
                .reengAccountBusiness.isAnonymousLogin
        ) {
            parentActivity.showDialogLogin()
            return
        }
        when (type) {
            // Share takes any entry type. Types 656 and 670 act only on Video entries and do
            // nothing otherwise.
            192 -> ShareUtils.shareVideoV2(this.parentActivity, entry)
            656 -> if (entry is Video) {
                VideoDataSource.getInstance(parentActivity.getApplication() as ApplicationController)
                    .watchLaterVideoFromMenu(entry)
                parentActivity.showToast(R.string.add_later_success)
            }

            670 -> {
                if (entry is Video) {
                    val video = entry
                    // The flag is flipped before it is saved, so saveOrUnSaveVideo gets the new
                    // state and the toast reports it.
                    video.isSave = !video.isSave
                    VideoDataSource.getInstance(ApplicationController.self())
                        .saveOrUnSaveVideo(video)
                    parentActivity.showToast(
                        if (video.isSave) R.string.videoSavedToLibrary else R.string.videoRemovedFromSaved
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys that are written by newInstance and read back in init.
         */
        private const val ARG_POSITION = "position"
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_CONTENT_TYPE = "contentType"
        private const val ARG_CATEGORY_NAME = "category_name"


        /**
         * Builds the fragment with its arguments. A contentType of "Hot" selects the dashboard,
         * and any other value selects the category grid for id.
         */
        fun newInstance(
            position: Int,
            id: String,
            contentType: String,
            name: String
        ): TabVideoPagerFragment {
            val fragment = TabVideoPagerFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putString(ARG_CATEGORY_ID, id)
            args.putString(ARG_CONTENT_TYPE, contentType)
            args.putString(ARG_CATEGORY_NAME, name)
            fragment.setArguments(args)
            return fragment
        }
    }
}
