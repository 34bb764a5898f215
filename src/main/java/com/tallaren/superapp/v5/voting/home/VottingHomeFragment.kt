/*
 * Shows the voting home screen as two horizontal, page-snapping carousels (present and future
 * votes) and a vertical list of past votes. The view model's responseHome hands the observer one
 * model, whose three lists are copied into the backing arrays before the matching sections are
 * shown or hidden. A second later, a countdown starts on the first card. When a carousel stops
 * scrolling, its countdown restarts on the card that is then fully visible. Each carousel field
 * holds one CountDownTimer at a time, and a finished timer or a sticky VottingEventBus event asks
 * for the data again. init must run before initEvent, because the listeners use the adapters and
 * layout managers that init creates.
 */
package com.tallaren.superapp.v5.voting.home

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.lordenix.utils.LogUtil
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager
import com.tallaren.superapp.databinding.FragmentVottingHomeBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew
import com.tallaren.superapp.v5.voting.VottingActivity
import com.tallaren.superapp.v5.voting.model.VottingModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VottingHomeFragment : BaseHomeFragmentNew(), VottingHomeListener {
    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun getColor(): Int {
        return 0
    }

    lateinit var binding: FragmentVottingHomeBinding
    lateinit var viewModel: VottingHomeViewModel
    /**
     * Backing lists for the three adapters. The observer clears and refills them in place and then
     * notifies the adapter, and the countdown functions index into the same lists by adapter
     * position.
     */
    private val dataCurrent = arrayListOf<VottingModel>()
    private val dataUpcoming = arrayListOf<VottingModel>()
    private val dataEnd = arrayListOf<VottingModel>()
    private lateinit var adapterCurrent: VottingHomeAdapter
    private lateinit var adapterUpcoming: VottingHomeAdapter
    private lateinit var adapterEnd: VottingHomeAdapter

    companion object {
        fun newInstance() = VottingHomeFragment()
    }

    private fun init() {
        // Scoped to this fragment. The view model starts its first request in its own init, so the
        // loading state is shown straight away.
        viewModel = ViewModelProvider(this)[VottingHomeViewModel::class.java]
        binding.loading.showLoading()
        adapterCurrent = VottingHomeAdapter(activity, this)
        adapterCurrent.setItems(dataCurrent)
        layoutManagerOngoing = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        BaseAdapter.setupHorizontalRecycler(activity, binding.recyclerViewCurrent, layoutManagerOngoing, adapterCurrent, false)
        // PagerSnapHelper moves one card per swipe. The indicator uses the same snap helper, and
        // registering its observer lets it hear the adapter's notifyDataSetChanged calls.
        val snapHelperMusic: SnapHelper = PagerSnapHelper()
        snapHelperMusic.attachToRecyclerView(binding.recyclerViewCurrent)
        binding.indicatorCurrent.attachToRecyclerView(binding.recyclerViewCurrent, snapHelperMusic)
        adapterCurrent.registerAdapterDataObserver(binding.indicatorCurrent.adapterDataObserver)

        adapterUpcoming = VottingHomeAdapter(activity, this)
        adapterUpcoming.setItems(dataUpcoming)
        layoutManagerUpcoming = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        BaseAdapter.setupHorizontalRecycler(activity, binding.recyclerViewUpcoming, layoutManagerUpcoming, adapterUpcoming, false)
        val snapHelperUpcoming: SnapHelper = PagerSnapHelper()
        snapHelperUpcoming.attachToRecyclerView(binding.recyclerViewUpcoming)
        binding.indicatorUpcoming.attachToRecyclerView(binding.recyclerViewUpcoming, snapHelperUpcoming)
        adapterUpcoming.registerAdapterDataObserver(binding.indicatorUpcoming.adapterDataObserver)

        adapterEnd = VottingHomeAdapter(activity, this)
        adapterEnd.setItems(dataEnd)
        BaseAdapter.setupVerticalRecycler(activity, binding.recyclerViewEnd, null, adapterEnd, true)
    }

    /**
     * One timer per carousel. The countdown functions replace these, and onDestroyView cancels
     * them.
     */
    var cdtOnGoing: CountDownTimer? = null
    var cdtUpcoming: CountDownTimer? = null

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }

        // A null value covers both a failed request and a response without data, and it switches
        // the screen to the empty state.
        viewModel.responseHome.h(viewLifecycleOwner) {
            if (it != null) {
                binding.loading.showLoadedSuccess()
                if (it.dataFuture.size > 0) {
                    binding.layoutTitleUpcoming.visibility = View.VISIBLE
                    binding.indicatorUpcoming.visibility = View.VISIBLE
                    dataUpcoming.clear()
                    dataUpcoming.addAll(it.dataFuture)
                    adapterUpcoming.notifyDataSetChanged()
                    // The one-second delay leaves time for layout after notifyDataSetChanged.
                    // countDownUpcoming starts nothing while no view holder exists yet for
                    // position 0.
                    Handler().postDelayed({ countDownUpcoming(0) }, 1000)
                } else {
                    binding.layoutTitleUpcoming.visibility = View.GONE
                    binding.indicatorUpcoming.visibility = View.GONE
                }

                if (it.dataPresent.size > 0) {
                    binding.layoutTitleCurrent.visibility = View.VISIBLE
                    binding.indicatorCurrent.visibility = View.VISIBLE
                    dataCurrent.clear()
                    dataCurrent.addAll(it.dataPresent)
                    adapterCurrent.notifyDataSetChanged()
                    Handler().postDelayed({ countDownOnGoing(0) }, 1000)
                } else {
                    binding.tvCurrent.visibility = View.GONE
                    binding.layoutTitleCurrent.visibility = View.GONE
                }

                if (it.dataPass.size > 0) {
                    binding.layoutTitleEnd.visibility = View.VISIBLE
                    dataEnd.clear()
                    dataEnd.addAll(it.dataPass)
                    adapterEnd.notifyDataSetChanged()
                } else {
                    binding.layoutTitleEnd.visibility = View.GONE
                }
            } else {
                binding.loading.showLoadedEmpty()
            }
        }

        // Category codes are 1 for current, 0 for upcoming and 2 for ended. The cast expects the
        // host to be VottingActivity.
        binding.tvViewAllCurrent.setOnClickListener {
            (activity as VottingActivity).showCategoryVote(1)
        }

        binding.tvViewAllUpcoming.setOnClickListener {
            (activity as VottingActivity).showCategoryVote(0)
        }

        binding.tvViewAllEnd.setOnClickListener {
            (activity as VottingActivity).showCategoryVote(2)
        }

        binding.recyclerViewUpcoming.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the snap settles, the first completely visible item is the shown page. This
                // is -1 when no item is fully visible, which the countdown rejects, and it falls
                // back to 0 when no layout manager is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManagerUpcoming?.findFirstCompletelyVisibleItemPosition() ?: 0
                    countDownUpcoming(position)
                    LogUtil.log("PagerSnapHelper", "Current page position: $position")
                }
            }
        })

        binding.recyclerViewCurrent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManagerOngoing?.findFirstCompletelyVisibleItemPosition() ?: 0
                    countDownOnGoing(position)
                    LogUtil.log("PagerSnapHelper", "Current page position: $position")
                }
            }
        })
    }

    /**
     * Cancels the running timer, then counts down to the card's endedAt. For example, endedAt
     * 90,000 ms from now ticks every second for 90 s, writing the formatted remaining time into
     * that card's tvTimeEvent. When the timer finishes, the home data is reloaded 1.5 s later,
     * which refills the lists and schedules a new countdown.
     */
    fun countDownOnGoing(position: Int) {
        if (cdtOnGoing != null) {
            cdtOnGoing?.cancel()
            cdtOnGoing = null
        }

        if (position > dataCurrent.size || position < 0) {
            return
        }

        val model = dataCurrent[position]
        val currentTime = System.currentTimeMillis()
        val time = model.endedAt - currentTime
        // Returns null when the item is not laid out. In that case no timer is created and
        // cdtOnGoing stays null.
        val holder = binding.recyclerViewCurrent.findViewHolderForAdapterPosition(position)

        val item: VottingHomeAdapter.BannerVottingHolder
        if (holder != null && holder is VottingHomeAdapter.BannerVottingHolder) {
            item = holder
            cdtOnGoing = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    item.binding.tvTimeEvent.text = TimeHelper.getTimeVotting(millisUntilFinished)
                }

                override fun onFinish() {
                    Handler().postDelayed({
                        viewModel.getHomeVote()
                    }, 1500)
                    cdtOnGoing?.cancel()
                }
            }
            cdtOnGoing?.start()
        }
    }

    /**
     * Same flow as countDownOnGoing, but for the upcoming carousel, and it counts down to
     * startedAt instead of endedAt.
     */
    fun countDownUpcoming(position: Int) {
        if (cdtUpcoming != null) {
            cdtUpcoming?.cancel()
            cdtUpcoming = null
        }

        if (position > dataUpcoming.size || position < 0) {
            return
        }

        val model = dataUpcoming[position]
        val currentTime = System.currentTimeMillis()
        val time = model.startedAt - currentTime
        val holder = binding.recyclerViewUpcoming.findViewHolderForAdapterPosition(position)

        val item: VottingHomeAdapter.BannerVottingHolder
        if (holder != null && holder is VottingHomeAdapter.BannerVottingHolder) {
            item = holder
            cdtUpcoming = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    item.binding.tvTimeEvent.text = TimeHelper.getTimeVotting(millisUntilFinished)
                }

                override fun onFinish() {
                    Handler().postDelayed({
                        viewModel.getHomeVote()
                    }, 1500)
                    cdtUpcoming?.cancel()
                }
            }
            cdtUpcoming?.start()
        }
    }

    /**
     * Stores the binding here, and init and initEvent rely on it being set before
     * onActivityCreated.
     */
    override fun getViewBinding(): ViewBinding {
        binding = FragmentVottingHomeBinding.inflate(layoutInflater)
        return binding
    }

    var layoutManagerOngoing: CustomLinearLayoutManager? = null

    var layoutManagerUpcoming: CustomLinearLayoutManager? = null

    /**
     * Order matters, because initEvent's listeners use the view model, adapters and layout
     * managers created in init.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initEvent()
    }

    /**
     * Opens the vote detail only when the host is VottingActivity, so any other host ignores the
     * click.
     */
    override fun onClickBanner(model: VottingModel) {
        if (activity is VottingActivity) {
            (activity as VottingActivity).showDetailVote(model)
        }
    }

    /**
     * Unregisters to match the registration in onStart, and cancels both timers so their ticks
     * stop writing into views being destroyed.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        if (cdtUpcoming != null) {
            cdtUpcoming?.cancel()
        }
        if (cdtOnGoing != null) {
            cdtOnGoing?.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * on the main thread. The reload runs 2.5 s later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(entity: VottingEventBus) {
        Handler().postDelayed({ viewModel.getHomeVote() }, 2500)
        // Consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(entity)
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second registration when onStart runs again, since unregistering
        // happens only in onDestroyView and EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
