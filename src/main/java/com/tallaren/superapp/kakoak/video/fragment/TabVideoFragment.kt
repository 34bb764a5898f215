/*
 * Runs a video tab with two modes: a category pager filled from VideoViewModel, and a search mode
 * that swaps the pager for a two-row list (followed channels, recommended videos) and, once text
 * is typed, a two-page search pager. init must run before initEvent's listeners fire: it creates
 * the activity-scoped view model, starts the first requests, builds adapters and registers the
 * observers that write into the fixed rows of dataTop. Typed text is debounced through
 * handlerSearch, keySearch and oldKeySearch before reaching the view model. EventBus registration
 * opens in init and closes in onDestroyView, and a sticky FollowVideoEvent refreshes the
 * followed-channel row.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.HomeActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.common.utils.SharedPrefs
import com.tallaren.superapp.database.datasource.VideoDataSource
import com.tallaren.superapp.databinding.FragmentTabVideoBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.data.models.model.TopSearchVideoModel
import com.tallaren.superapp.kakoak.video.activity.ChannelDetailActivity
import com.tallaren.superapp.kakoak.video.activity.FollowingChannelActivity
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity
import com.tallaren.superapp.kakoak.video.adapter.TabVideoAdapter
import com.tallaren.superapp.kakoak.video.adapter.TopSearchAdapter
import com.tallaren.superapp.kakoak.video.adapter.VideoLibraryAdapter
import com.tallaren.superapp.kakoak.video.ultils.Common
import com.tallaren.superapp.kakoak.video.ultils.bottomSheet.MoreTabVideoBottomSheet
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.kakoak.video.ultils.event.LoadSearchEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.listeners.OnClickMoreItemListener
import com.tallaren.superapp.model.tab_video.Category
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel
import com.tallaren.superapp.newui.activity.NotificationActivity
import com.tallaren.superapp.util.DialogUtils
import com.tallaren.superapp.util.Utilities
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives item clicks from the tab and search adapters through TabVideoListener and option-menu
 * choices through OnClickMoreItemListener.
 */
class TabVideoFragment : RBaseFragment<FragmentTabVideoBinding>(), TabVideoListener,
    OnClickMoreItemListener {
    /**
     * Created in init before initObserves, because the observers call notifyItemChanged on it.
     */
    private lateinit var adapterTop: TopSearchAdapter
    private lateinit var viewModel: VideoViewModel
    /**
     * Backs the category pager; after loadCategory, index 0 is always the synthetic Hot category.
     */
    private var data = arrayListOf<Category>()
    /**
     * Holds exactly two rows added in init; observers overwrite index 0 with channels and index 1
     * with videos, so the order of those adds matters.
     */
    private var dataTop = arrayListOf<TopSearchVideoModel>()
    /**
     * Filled from the cache or a fresh response and handed to the more-options sheet; it may still
     * be null when that sheet opens.
     */
    private var myChannel: Channel? = null
    /**
     * Assigned at the end of initEvent; onTextChanged dereferences it with !!, so it must exist
     * before the user can type.
     */
    private var runnableSearch: Runnable? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the debounced search runs there.
     */
    private val handlerSearch = Handler()
    private var keySearch = ""
    /**
     * Text seen on the previous change, used to skip rescheduling when the text did not actually
     * differ.
     */
    private var oldKeySearch = ""

    /**
     * Registers all response observers; LiveData hands each new observer its latest value, so
     * responses to requests started earlier in init are not lost.
     */
    private fun initObserves() {
        viewModel.responseCateVideo.observe(viewLifecycleOwner) {
            binding.searchLoadingView.showLoadedSuccess()
            // A null body or failed response shows the not-found view and leaves the tab layout
            // and pager hidden.
            if (it?.data == null || !it.isSuccess) {
                binding.llNotFound.visibility = View.VISIBLE
                return@observe
            }
            binding.tabLayout.visibility = View.VISIBLE
            binding.vp2Video.visibility = View.VISIBLE
            loadCategory(it.data)
            // Saves the server list as received; loadCategory copies its elements into its own
            // list, so the saved list never contains the Hot entry.
            Common.saveCategoryList(parentActivity, it.data)
        }

        viewModel.responseMyChannelInfo.observe(viewLifecycleOwner) { it ->
            if (it?.data != null) {
                val data = it.data
                val currentTime = System.currentTimeMillis()
                // The timestamp is stored beside the channel so loadChannelInfo can decide later
                // whether the cache is recent enough.
                SharedPrefs.getInstance().put("TIME_GET_CHANNEL_INFO", currentTime)
                SharedPrefs.getInstance().put("CACHE_MY_CHANNEL_INFO", data)
                myChannel = data
            }
        }

        viewModel.responseChannelFollowing.observe(this) {
            if (it == null || it.data.isNullOrEmpty()) {
                // An empty or missing result clears row 0 to an empty list instead of keeping
                // channels from an earlier load.
                dataTop[0].listChannel = ArrayList()
            } else {
                dataTop[0].listChannel = it.data
            }
            adapterTop.notifyItemChanged(0)
        }

        viewModel.responseVideoRecommended.observe(viewLifecycleOwner) { res: RRestVideoModel? ->
            if (res != null) {
                // An empty recommendation list keeps whatever videos row 1 already shows.
                if (res.data.isNullOrEmpty()) return@observe
                dataTop[1].setListVideo(res.data)
                adapterTop.notifyItemChanged(1)
            }
        }
    }

    /**
     * Rebuilds data from the server list and inserts Hot at index 0, so the first tab is always
     * Hot; for example [A, B, C] becomes [Hot, A, B, C].
     */
    private fun loadCategory(list: ArrayList<Category>) {
        data.clear()
        try {
            data.addAll(list)
            val cateHot = Category().apply {
                id = "1001"
                name = "Hot"
                contentType = "Hot"
            }
            data.add(0, cateHot)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A finishing activity skips pager setup, since its views are about to go away.
        if (parentActivity.isFinishing) return
        parentActivity.runOnUiThread {
            setupViewPager(data)
            // data can be empty only if the try block failed before Hot was inserted, so the empty
            // state marks that failure.
            if (Utilities.isEmpty(data)) binding.searchLoadingView.showLoadedEmpty()
            else binding.searchLoadingView.showLoadedSuccess()
        }
    }

    /**
     * Skipped for anonymous logins. Otherwise it reads the cached channel and asks the server
     * again when the stored time fails TimeHelper.checkTimeInDay, the cache is missing, or the
     * cached id is empty.
     */
    private fun loadChannelInfo() {
        if (ApplicationController.self().reengAccountBusiness.isAnonymousLogin) return
        var timeGetInfo: Long = 0
        try {
            // A failed read leaves timeGetInfo at 0, which is then passed to the same day check.
            timeGetInfo = SharedPrefs.getInstance()["TIME_GET_CHANNEL_INFO", Long::class.java, 0L]
        } catch (e: Exception) {
        }

        myChannel = SharedPrefs.getInstance()["CACHE_MY_CHANNEL_INFO", Channel::class.java]
        if (!TimeHelper.checkTimeInDay(timeGetInfo) || myChannel == null || !Utilities.notEmpty(myChannel!!.id)) {
            viewModel.getMyChannelInfo()
        }
    }

    /**
     * Runs from runnableSearch after the debounce delay and reads keySearch at that moment, so it
     * sends the latest text; empty text is never sent.
     */
    private fun search() {
        if (keySearch != "") {
            viewModel.setSearchQuery(keySearch)
        }
    }

    /**
     * Gives the first tab of each TabLayout a custom view inflated from item_tablayout_v2, then
     * moves that one view to whichever tab is selected and removes it from the tab being left.
     */
    private fun setTabDividers() {
        try {
            val rootTab1 = LayoutInflater
                .from(binding.tabLayout.context)
                .inflate(R.layout.item_tablayout_v2, binding.tabLayout, false) as TextView

            if (binding.tabLayout.tabCount > 0 && binding.tabLayout.getTabAt(0) != null) {
                val tabOne = binding.tabLayout.getTabAt(0)
                tabOne?.customView = rootTab1
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        tab.customView = rootTab1
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.customView = null
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }

            // A second view is inflated because one view can have only one parent, and both
            // layouts need their own.
            val rootTab2 = LayoutInflater
                .from(binding.tabLayout.context)
                .inflate(R.layout.item_tablayout_v2, binding.tabLayout, false) as TextView
            if (binding.tabLayoutSearch.tabCount > 0 && binding.tabLayoutSearch.getTabAt(0) != null) {
                val tabOne = binding.tabLayoutSearch.getTabAt(0)
                tabOne?.customView = rootTab2
                binding.tabLayoutSearch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        tab.customView = rootTab2
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.customView = null
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Called on every category load with a fresh adapter. Swiping is disabled, so only tab taps
     * change pages. The page limit keeps up to six pages alive on each side of the current one.
     */
    private fun setupViewPager(data: ArrayList<Category>) {
        val adapter = TabVideoAdapter(this, data)
        binding.vp2Video.adapter = adapter
        binding.vp2Video.offscreenPageLimit = 6
        binding.vp2Video.isUserInputEnabled = false

        if (activity is HomeActivity) {
            // Reopens the sub-tab that HomeActivity remembers, without a scroll animation.
            binding.vp2Video.setCurrentItem((activity as HomeActivity).currentSubTabVideo, false)
        } else {
            binding.vp2Video.setCurrentItem(0, false)
        }

        TabLayoutMediator(binding.tabLayout, binding.vp2Video) { tab: TabLayout.Tab, position: Int ->
            tab.text = data[position].name
        }.attach()
        setTabDividers()
        // Fewer than four tabs fill the width; for example [Hot, A, B] is fixed, while [Hot, A, B,
        // C] scrolls.
        binding.tabLayout.tabMode = if (data.size < 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    }

    /**
     * Entering search shows only the search bar and the top list; leaving restores the video bar
     * and category pager. Both branches hide the search pager, which appears only after typing,
     * through showSearchV2.
     */
    private fun showSearchBar(isShow: Boolean) {
        if (isShow) {
            binding.llSearchBar.visibility = View.VISIBLE
            binding.llVideoBar.visibility = View.GONE
            binding.tabLayoutSearch.visibility = View.GONE
            binding.vp2Search.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.vp2Video.visibility = View.GONE
            binding.rcvTop.visibility = View.VISIBLE
        } else {
            binding.llSearchBar.visibility = View.GONE
            binding.llVideoBar.visibility = View.VISIBLE
            binding.tabLayoutSearch.visibility = View.GONE
            binding.vp2Search.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.vp2Video.visibility = View.VISIBLE
            binding.rcvTop.visibility = View.GONE
        }
    }

    /**
     * Switches inside search mode between the top list for an empty query and the result pager for
     * a non-empty one.
     */
    private fun showSearchV2(isShow: Boolean) {
        if (isShow) {
            binding.rcvTop.visibility = View.VISIBLE
            binding.tabLayoutSearch.visibility = View.GONE
            binding.vp2Search.visibility = View.GONE
        } else {
            binding.rcvTop.visibility = View.GONE
            binding.tabLayoutSearch.visibility = View.VISIBLE
            binding.vp2Search.visibility = View.VISIBLE
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabVideoBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return FragmentTabVideoBinding.inflate(layoutInflater)
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = view
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Order matters: the view model must exist before requests and observers, and adapterTop and
     * dataTop must exist before initObserves.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        // Scoped to the activity, so the instance outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[VideoViewModel::class.java]
        viewModel.getCategoryVideo()
        viewModel.getListVideoHot(0, 10)
        adapterTop = TopSearchAdapter(parentActivity, this)
        dataTop.add(TopSearchVideoModel(1))
        dataTop.add(TopSearchVideoModel(2))
        adapterTop.setItems(dataTop)
        RBaseAdapter.setupVerticalRecycler(parentActivity, binding.rcvTop, null, adapterTop, false)
        (binding.rcvTop.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        initObserves()
        loadChannelInfo()

        val fragmentList = listOf<RBaseFragment<*>>(SearchVideoFragment(), SearchChannelFragment())
        val adapter = VideoLibraryAdapter(parentActivity, fragmentList)
        binding.vp2Search.adapter = adapter
        // Keeps both search pages alive while switching between them.
        binding.vp2Search.offscreenPageLimit = fragmentList.size
        binding.vp2Search.currentItem = 0

        TabLayoutMediator(binding.tabLayoutSearch, binding.vp2Search) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.video)
                1 -> tab.text = getString(R.string.channel)
            }
        }.attach()
        // No mediator is attached to the category layout yet, so this call normally styles only
        // the search tabs; setupViewPager repeats it once categories arrive.
        setTabDividers()
    }

    override fun initEvent() {
        binding.ivSearch.setOnClickListener { view: View ->
            viewModel.getChannelFollowing()
            showSearchBar(true)
        }
        // Setting empty text fires onTextChanged, which hides the clear button and brings back the
        // top list.
        binding.ivClear.setOnClickListener { view: View -> binding.edtSearch.setText("") }
        binding.ivBack.setOnClickListener { view: View ->
            binding.edtSearch.setText("")
            showSearchBar(false)
            hideKeyboard()
        }
        binding.ivMore.setOnClickListener { view: View ->
            MoreTabVideoBottomSheet().newInstance(parentActivity, myChannel).show(
                parentActivity.supportFragmentManager, "MoreTabVideoBottomSheet"
            )
        }

        binding.ivNotification.setOnClickListener { v: View? ->
            val intent = Intent(parentActivity, NotificationActivity::class.java)
            intent.putExtra("notification_type", 1)
            startActivity(intent)
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Each change posts LoadSearchEvent. A non-empty, changed query cancels any pending
            // search and schedules a new one 800 ms later; for example, typing "a" at 0 ms and
            // "ab" at 300 ms runs one search for "ab" at 1100 ms.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                EventBus.getDefault().post(LoadSearchEvent())
                keySearch = binding.edtSearch.text.toString()
                if (TextUtils.isEmpty(keySearch)) {
                    // Resetting oldKeySearch makes retyping the same text after clearing count as
                    // a change.
                    oldKeySearch = ""
                    binding.ivClear.visibility = View.GONE
                    showSearchV2(true)
                } else {
                    showSearchV2(false)
                    binding.ivClear.visibility = View.VISIBLE
                    // Debounce the search while the user is still typing
                    if (keySearch != oldKeySearch) {
                        handlerSearch.removeCallbacks(runnableSearch!!)
                        handlerSearch.postDelayed(runnableSearch!!, 800)
                    }
                }
                oldKeySearch = keySearch
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Set after the watcher is registered; this is safe only because text changes come later,
        // from the user.
        runnableSearch = Runnable { search() }
        // Retry after a failed category load: hides the pager, shows loading and requests the
        // categories again.
        binding.ivNotFound.setOnClickListener { v: View? ->
            binding.tabLayout.visibility = View.GONE
            binding.vp2Video.visibility = View.GONE
            binding.searchLoadingView.showLoading()
            viewModel.getCategoryVideo()
        }
    }

    override fun onClickVideo(video: Video) {
        val intent = Intent(parentActivity, VideoPlayerV2Activity::class.java)
        // REORDER_TO_FRONT brings an existing player activity in the task forward instead of
        // stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("videoNewId", video.id)
        intent.putExtra(
            "typeVideoNew", 0
        )
        parentActivity.startActivity(intent)
    }

    override fun onClickSeeAll(type: Int) {}
    override fun onClickSeeAllChannel() {
        val intent = Intent(parentActivity, FollowingChannelActivity::class.java)
        parentActivity.startActivity(intent)
    }

    override fun onClickChannel(channel: Channel) {
        val intent = Intent(parentActivity, ChannelDetailActivity::class.java)
        intent.putExtra("CHANNEL_DETAIL", channel)
        startActivity(intent)
    }

    /**
     * Reads the saved state from the local database before opening the menu, so the options
     * reflect the current saved flag.
     */
    override fun onClickMore(video: Video) {
        val isSave = VideoDataSource.getInstance(ApplicationController.self()).isSave(video)
        video.isSave = isSave
        DialogUtils.showOptionVideoItemMyChannel(parentActivity, video, false, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in init, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ignores calls from a finishing activity and null items. Anonymous users get the login dialog
     * for every type except 654. Type 670 flips isSave first, then persists it and picks the toast
     * from the new value; unmatched types do nothing.
     */
    override fun onClickMoreItem(o: Any?, type: Int) {
        if (parentActivity.isFinishing) return
        if (o == null) return
        if (ApplicationController.self().reengAccountBusiness.isAnonymousLogin) {
            if (type != 654) {
                parentActivity.showDialogLogin()
                return
            }
        }
        when (type) {
            656 -> {
                if (o is Video) {
                    VideoDataSource.getInstance(parentActivity.application as ApplicationController)
                        .watchLaterVideoFromMenu(o)
                    parentActivity.showToast(R.string.add_later_success)
                }
            }

            192 -> ShareUtils.shareVideoV2(parentActivity, o)
            670 -> {
                if (o is Video) {
                    o.isSave = !o.isSave
                    VideoDataSource.getInstance(ApplicationController.self()).saveOrUnSaveVideo(o)
                    parentActivity.showToast(if (o.isSave) R.string.videoSavedToLibrary else R.string.videoRemovedFromSaved)
                }
            }
        }
    }

    /**
     * Sticky delivery hands over an event posted before registration, and removing it stops the
     * same event from reaching later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reloadListFollow(event: FollowVideoEvent) {
        viewModel.getChannelFollowing()
        EventBus.getDefault().removeStickyEvent(event)
    }
}
