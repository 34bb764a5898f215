/*
 * Shows a three-column grid of videos for one category picked by the TYPE_VIDEO extra, loaded ten
 * at a time from VideoViewModel. onCreate sets the toolbar title, sends the first request and
 * registers four LiveData observers. Each observer writes its results into the shared data list
 * that backs the adapter. The scroll listener asks for the next page and swipe-to-refresh resets
 * to page 0. Item taps open the player, and the overflow menu sends the chosen action back through
 * onClickMoreItem.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.database.datasource.VideoDataSource
import com.tallaren.superapp.databinding.ActivitySeeAllVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.adapter.TabSearchVideoAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.listeners.OnClickMoreItemListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener
import com.tallaren.superapp.util.DialogUtils

class SeeAllVideoActivity : BaseSlidingFragmentActivity(), TabVideoListener,
    OnClickMoreItemListener {
    private lateinit var binding: ActivitySeeAllVideoBinding
    private lateinit var viewModel: VideoViewModel
    private lateinit var adapter: TabSearchVideoAdapter
    /**
     * Zero-based page index sent with each request; an observer clears the list only when this is
     * 0.
     */
    private var page = 0
    /**
     * Backing list handed to the adapter; replaced on page 0 and appended to on later pages.
     */
    private val data = ArrayList<Video>()
    /**
     * Stays false until a non-empty response arrives, so paging cannot start before the first page
     * has loaded.
     */
    private var canLoadMore = false
    /**
     * Stays -1 when the extra is missing, which selects the new-videos branch everywhere.
     */
    private var typeVideo = -1
    override fun onClickVideo(video: Video) {
        val intent = Intent(this, VideoPlayerV2Activity::class.java)
        // REORDER_TO_FRONT brings an existing player activity to the front instead of stacking a
        // new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("videoNewId", video.id)
        intent.putExtra("typeVideoNew", 0)
        startActivity(intent)
    }

    override fun onClickMore(video: Video) {
        // Refreshes the saved flag from local storage so the options dialog shows the current
        // saved state.
        video.isSave =
            VideoDataSource.getInstance(ApplicationController.self()).isSave(video)
        // Passing this as the listener routes the chosen menu item back into onClickMoreItem.
        DialogUtils.showOptionVideoItemMyChannel(
            this@SeeAllVideoActivity,
            video, false,
            this
        )
    }

    /**
     * These callbacks have no effect on this screen.
     */
    override fun onClickChannel(channel: Channel) {
    }

    override fun onClickSeeAll(item: Int) {
    }

    override fun onClickSeeAllChannel() {
    }

    override fun onClickMoreItem(item: Any?, menuId: Int) {
        if (isFinishing) {
            return
        }
        if (item == null) {
            return
        }
        // Every menu action except 654 requires a logged-in account
        if (menuId != 654 && ApplicationController.self()
                .reengAccountBusiness.isAnonymousLogin
        ) {
            showDialogLogin()
            return
        }
        when (menuId) {
            // Sharing accepts any item type, while the other branches act only when the item is a
            // Video.
            192 -> ShareUtils.shareVideoV2(
                this,
                item
            )
            656 ->
                if (item is Video) {
                    VideoDataSource.getInstance(ApplicationController.self())
                        .watchLaterVideoFromMenu(item)
                    showToast(R.string.add_later_success)
                }
            670 -> if (item is Video) {
                // The flag is flipped before saveOrUnSaveVideo, so the store gets the new state;
                // e.g. false becomes true, the video is saved and videoSavedToLibrary is shown.
                item.isSave = !item.isSave
                VideoDataSource.getInstance(ApplicationController.self())
                    .saveOrUnSaveVideo(
                        item
                    )
                showToast(if (item.isSave) R.string.videoSavedToLibrary else R.string.videoRemovedFromSaved)
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val win = this.window
        // Together with the transparent color and LAYOUT_FULLSCREEN, this lets content draw
        // beneath the status bar.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)

        // 101: hot, 102: recommended, 103: following, anything else: new videos
        typeVideo = intent.getIntExtra("TYPE_VIDEO", -1)
        if (typeVideo == 101) {
            binding.tvToolbarName.text = getString(R.string.box_hot_video)
            viewModel.getListVideoHot(page, 10)
        } else if (typeVideo == 102) {
            binding.tvToolbarName.text = getString(R.string.recommended_video)
            viewModel.getListVideoRecommended(page)
        } else if (typeVideo == 103) {
            binding.tvToolbarName.text = getString(R.string.video_follow)
            viewModel.getVideoFollowing(page, 10)
        } else {
            binding.tvToolbarName.text = getString(R.string.box_new_video)
            viewModel.getVideoNew(page, 10)
        }

        binding.btnBack.setOnClickListener {
            this.finish()
        }

        // The list stays hidden behind the loading view until an observer receives non-empty data.
        binding.rcv.visibility = View.GONE
        binding.loadingView.loadBegin()

        adapter = TabSearchVideoAdapter(this, this)

        // Sets up a three-column grid with dimen1dp spacing.
        RBaseAdapter.setupGridRecycler(
            this,
            binding.rcv,
            null,
            adapter,
            3,
            R.dimen.dimen1dp,
            true
        )

        // The four observers share the same logic, but only the one whose request matches
        // typeVideo receives data.
        viewModel.responseVideoRecommended.observe(this) {
            if (!it?.data.isNullOrEmpty()) {
                binding.rcv.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                // On page 0, from the first load or a refresh, old items are replaced rather than
                // appended to.
                if (page == 0) data.clear()
                data.addAll(it!!.data)
                adapter.setItems(data)
                adapter.notifyDataSetChanged()
                // Re-enables paging, which onLoadNextPage turned off before sending its request.
                canLoadMore = true
            } else {
                // A null or empty response stops further paging until a refresh returns data.
                binding.loadingView.loadEmpty()
                canLoadMore = false
            }
        }

        viewModel.responseVideoHot.observe(this) {
            if (!it?.data.isNullOrEmpty()) {
                binding.rcv.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                if (page == 0) data.clear()
                data.addAll(it!!.data)
                adapter.setItems(data)
                adapter.notifyDataSetChanged()
                canLoadMore = true
            } else {
                binding.loadingView.loadEmpty()
                canLoadMore = false
            }
        }

        viewModel.responseVideoFollowing.observe(this) {
            if (!it?.data.isNullOrEmpty()) {
                binding.rcv.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                if (page == 0) data.clear()
                data.addAll(it!!.data)
                adapter.setItems(data)
                adapter.notifyDataSetChanged()
                canLoadMore = true
            } else {
                binding.loadingView.loadEmpty()
                canLoadMore = false
            }
        }


        viewModel.responseVideoNew.observe(this) {
            if (!it?.data.isNullOrEmpty()) {
                binding.rcv.visibility = View.VISIBLE
                binding.loadingView.loadFinish()
                if (page == 0) data.clear()
                data.addAll(it!!.data)
                adapter.setItems(data)
                adapter.notifyDataSetChanged()
                canLoadMore = true
            } else {
                binding.loadingView.loadEmpty()
                canLoadMore = false
            }
        }


        binding.rcv.addOnScrollListener(object :
            OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View?) {
                super.onLoadNextPage(view)
                // Paging needs at least ten loaded items; e.g. if the first page returns 7,
                // data.size is 7 and no next page is requested.
                if (canLoadMore && data.size >= 10) {
                    if (binding.swipeRefresh.isRefreshing) return
                    // Turned off before the request so repeated scroll callbacks don't send
                    // duplicate requests for the same page.
                    canLoadMore = false
                    ++page
                    if (typeVideo == 101) {
                        viewModel.getListVideoHot(page, 10)
                    } else if (typeVideo == 102) {
                        // The recommended request takes only the page, with no page size.
                        viewModel.getListVideoRecommended(page)
                    } else if (typeVideo == 103) {
                        viewModel.getVideoFollowing(page, 10)
                    } else {
                        viewModel.getVideoNew(page, 10)
                    }
                }
            }
        })


        binding.swipeRefresh.setOnRefreshListener {
            binding.rcv.visibility = View.GONE
            binding.loadingView.loadBegin()
            // Resetting to 0 makes the matching observer clear the list before adding the fresh
            // results.
            page = 0
            if (typeVideo == 101) {
                viewModel.getListVideoHot(page, 10)
            } else if (typeVideo == 102) {
                viewModel.getListVideoRecommended(page)
            } else if (typeVideo == 103) {
                viewModel.getVideoFollowing(page, 10)
            } else {
                viewModel.getVideoNew(page, 10)
            }
        }
    }

}
