/*
 * Shows the detail screen for one video channel: a header with cover, avatar, name, follower and
 * video counts and a follow button, above a two-page ViewPager2 with matching tabs. The Channel
 * passed in the intent is fetched again through VideoViewModel. Both response observers replace
 * the shared `channel` field and redraw the header through initViews. onCreate must run init
 * before initEvents and initObserves, because those use the view model that init creates. A sticky
 * FollowVideoEvent triggers a refetch, and scrolling near the bottom posts LoadMoreVideoEvent for
 * the video page.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.listener.ListenerUtils
import com.tallaren.superapp.databinding.ActivityChannelDetailBinding
import com.tallaren.superapp.kakoak.video.adapter.ChannelDetailAdapter
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.kakoak.video.ultils.event.LoadMoreVideoEvent
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelActivity
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelDetailActivity : BaseSlidingFragmentActivity(), OnChannelChangedDataListener {
    private lateinit var binding: ActivityChannelDetailBinding

    /**
     * Null until read from the intent. Each successful fetch and each matching onChannelUpdate
     * replaces it, and the click handlers and page callback read it when they run.
     */
    private var channel: Channel? = null
    private lateinit var viewModel: VideoViewModel
    private lateinit var listenerUtils: ListenerUtils

    private fun init() {
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        binding.loadingView.loadBegin()
        channel = intent.getSerializableExtra("CHANNEL_DETAIL") as? Channel
        // Own channels are loaded with getMyChannelInfo and other channels by id. If the extra is
        // missing or has no id, no request is sent.
        if (channel != null && channel?.isMyChannel!!) {
            viewModel.getMyChannelInfo()
        } else {
            channel?.id?.let {
                viewModel.getChannelInfo(it)
            }
        }
        // The adapter gets the channel from the intent, not the refreshed one. With no channel the
        // pager has no adapter and shows no pages.
        binding.viewPager2.adapter = channel?.let { ChannelDetailAdapter(this, it) }
        // offscreenPageLimit counts pages kept on each side of the current one, so with two pages
        // both stay created while tabs switch.
        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.currentItem = 0
        // attach() fills the TabLayout from the pager. Only positions 0 and 1 get a label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.video)
                }

                1 -> {
                    tab.text = getString(R.string.channel_detail_tab_info)
                }
            }
        }.attach()
        // Must run after attach(), because it reads tabCount, which stays 0 until the mediator has
        // added the tabs.
        setTabDividers()
    }

    private fun initEvents() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.ivEdit.setOnClickListener {
            CreateChannelActivity.start(this, channel)
        }
        binding.btnRegistration.setOnClickListener {
            startActivity(Intent(this, MyIncomeActivity::class.java))
        }
        binding.ivUploadVideo.setOnClickListener {
            startActivity(Intent(this, UploadVideoV2Activity::class.java))
        }
        // On page 0 the upload icon shows only for the user's own channel. On page 1 the edit icon
        // shows only for it, and the scroll view returns to the top.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.ivEdit.visibility = View.GONE
                        binding.ivUploadVideo.visibility =
                            if (channel?.isMyChannel!!) View.VISIBLE else View.GONE
                    }

                    1 -> {
                        binding.ivEdit.visibility =
                            if (channel?.isMyChannel!!) View.VISIBLE else View.GONE
                        binding.ivUploadVideo.visibility = View.GONE
                        binding.nsv.smoothScrollTo(0, 0);
                    }
                }
            }
        })

        // View.setOnScrollChangeListener needs API 23, so below that no load-more events are
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val scrollView = v as NestedScrollView
                val view: View = scrollView.getChildAt(0)
                // Ask for more videos when the bottom of the content is near
                if (scrollY + scrollView.height >= view.measuredHeight - 200) {
                    // Example: content height 3000, viewport 1800, scrollY 1000 gives 2800 >=
                    // 2800, so an event posts. Every further scroll change inside that 200px band
                    // posts again, so receivers can get repeats.
                    EventBus.getDefault().post(LoadMoreVideoEvent())
                }
            })
        }
        binding.rlFollow.setOnClickListener {
            channel?.id?.let {
                // Sends the opposite of the current isFollow value. This handler does not redraw
                // the button itself.
                viewModel.followChannel(it, !channel?.isFollow!!)
            }
        }
    }

    private fun initObserves() {
        // Loading ends whether or not the call succeeded. On failure the previous channel and
        // views stay as they were.
        viewModel.responseMyChannelInfo.observe(this) {
            binding.loadingView.loadFinish()
            if (it != null && it.isSuccess && it.data != null) {
                channel = it.data
                initViews()
            }
        }

        viewModel.responseChannelInfo.observe(this) {
            binding.loadingView.loadFinish()
            if (it != null && it.isSuccess && it.data != null) {
                channel = it.data
                initViews()
            }
        }
    }

    private fun initViews() {
        SCImageLoader.setImage(this, binding.ivBanner, channel?.urlImageCover)
        SCImageLoader.setImage(this, binding.ivChannel, channel?.urlImage)
        binding.tvToolbarName.text = channel?.name
        binding.tvChannelName.text = channel?.name
        // Example: numFollow 12 and numVideo 1 use the singular video string. numVideo 0 is
        // singular too, since only values above 1 take the plural.
        channel?.let { current ->
            val followString = current.numFollow.toString()
                .let { getString(R.string.people_subscription, it) }
            val videoString = if (current.numVideo > 1) getString(
                R.string.music_total_videos, current.numVideo
            )
            else getString(R.string.music_total_video, current.numVideo)
            binding.tvChannelFollowAndVideos.text = "$followString • $videoString"
        }

        // The follow button is hidden for the user's own channel or a null channel. Followed
        // channels get a tinted background, a remove icon and orange text. Unfollowed channels get
        // an orange background, an add icon and white text.
        if (channel != null && !channel?.isMyChannel!!) {
            binding.rlFollow.visibility = View.VISIBLE

            if (channel != null && channel?.isFollow!!) {
                binding.rlFollow.setBackgroundColorRound(
                    ContextCompat.getColor(
                        this, R.color.color_FC50_8
                    )
                )
                binding.ivFollow.setImageResource(R.drawable.ic_remove_orange)
                binding.tvFollow.text = getString(R.string.onmedia_follow_channel)
                binding.tvFollow.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.new_ui_orange
                    )
                )
            } else {
                binding.rlFollow.setBackgroundColorRound(
                    ContextCompat.getColor(
                        this, R.color.new_ui_orange
                    )
                )
                binding.ivFollow.setImageResource(R.drawable.ic_add_white)
                binding.tvFollow.text = getString(R.string.ls_follow)
                binding.tvFollow.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.white
                    )
                )
            }
        } else {
            binding.rlFollow.visibility = View.GONE
        }

        // The official badge shows only when isOfficial is exactly 1.
        if (channel?.isOfficial == 1) {
            binding.ivChannelName.visibility = View.VISIBLE
        } else {
            binding.ivChannelName.visibility = View.GONE
        }
    }

    /**
     * One inflated TextView is moved between tabs. The first tab gets it at start, the selected
     * tab takes it, and the unselected tab drops it. Any exception is printed and swallowed,
     * leaving the default tab look.
     */
    private fun setTabDividers() {
        try {
            val inflater = LayoutInflater.from(binding.tabLayout.context)
            val textView = inflater.inflate(
                R.layout.item_tablayout_v2, binding.tabLayout, false
            ) as TextView
            if (binding.tabLayout.tabCount > 0) {
                if (binding.tabLayout.getTabAt(0) != null) {
                    val tabFirst: TabLayout.Tab? = binding.tabLayout.getTabAt(0)
                    tabFirst?.setCustomView(textView)

                    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tab.customView = textView
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            tab.customView = null
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onChannelCreate(channel: Channel?) {
    }

    override fun onChannelSubscribeChanged(channel: Channel?) {

    }

    override fun onChannelUpdate(channel: Channel?) {
        // Applies only when the update equals the shown channel under Channel's equality and the
        // activity isn't finishing. Only the images and names are refreshed, so the counts and the
        // follow button keep their old state.
        if (channel != null && channel == this.channel && !isFinishing) {
            this.channel = channel
            SCImageLoader.setImage(this, binding.ivBanner, this.channel?.urlImageCover)
            SCImageLoader.setImage(this, binding.ivChannel, this.channel?.urlImage)
            binding.tvToolbarName.text = this.channel?.name
            binding.tvChannelName.text = this.channel?.name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Lets the layout extend under the transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        listenerUtils = ApplicationController.self().applicationComponent.providerListenerUtils()
        // Registers this activity to receive onChannelUpdate and the other channel callbacks.
        listenerUtils.addListener(this)
        init()
        initEvents()
        initObserves()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A sticky event, handled on the main thread, so one posted before this screen exists still
     * reaches it. The event is removed afterwards, so later registrations don't get it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reloadListFollow(event: FollowVideoEvent) {
        // Only an isMyChannel of exactly true counts as the user's own channel. Otherwise the
        // channel is refetched by id, as in init.
        if (channel != null && channel?.isMyChannel != null && channel?.isMyChannel == true) {
            viewModel.getMyChannelInfo()
        } else {
            channel?.id?.let {
                viewModel.getChannelInfo(it)
            }
        }
        EventBus.getDefault().removeStickyEvent(event)

    }
}
