/*
 * Lists the voting events of the type passed to newInstance, paged by VottingCategoryViewModel.
 * onViewCreated runs init, which builds the adapter, sets up load-more and requests the first
 * batch. It then runs initEvent, which observes the results and replaces or appends rows depending
 * on the current page. A sticky VottingEventBus event reloads the list 2.5 seconds later. Tapping
 * a banner opens the detail screen through VottingActivity.
 */
package com.tallaren.superapp.v5.voting.category

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.FragmentVottingCategoryBinding
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew
import com.tallaren.superapp.v5.voting.VottingActivity
import com.tallaren.superapp.v5.voting.home.VottingEventBus
import com.tallaren.superapp.v5.voting.home.VottingHomeListener
import com.tallaren.superapp.v5.voting.model.VottingModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VottingCategoryFragment : BaseHomeFragmentNew(), VottingHomeListener,
    BaseAdapter.OnLoadMoreListener {
    private lateinit var adapter: VottingCategoryAdapter
    lateinit var binding: FragmentVottingCategoryBinding
    lateinit var viewModel: VottingCategoryViewModel
    private val data = ArrayList<VottingModel>()
    /**
     * Stays -1 until newInstance sets it; this type is sent with the first load and with each
     * event-driven reload.
     */
    var currentType = -1

    companion object {
        const val TYPE_VOTTING_UPCOMING = 0
        const val TYPE_VOTTING_CURRENT = 1
        const val TYPE_VOTTING_END = 2
        fun newInstance(type: Int): VottingCategoryFragment {
            val mf = VottingCategoryFragment()
            mf.currentType = type
            return mf
        }
    }
    override fun getViewBinding(): ViewBinding {
        binding = FragmentVottingCategoryBinding.inflate(layoutInflater)
        return binding
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[VottingCategoryViewModel::class.java]
        adapter = VottingCategoryAdapter(activity, this)
        // The observer edits data and then calls notifyDataSetChanged on this adapter.
        adapter.items = data
        BaseAdapter.setupVerticalRecycler(
            activity, binding.recyclerView, null, adapter, true
        )
        BaseAdapter.setRecyclerViewLoadMore(binding.recyclerView, this)
        viewModel.getListEventById(currentType)
        binding.loading.showLoading()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }
        viewModel.getResponseCategory().observe(viewLifecycleOwner) {
            // Unchecked cast: an emitted list that is not an ArrayList throws ClassCastException.
            val listBanner = it as ArrayList<VottingModel>
            if (listBanner.isNotEmpty()) {
                binding.loading.showLoadedSuccess()
                // Page 0 replaces the rows and later pages append: 5 results on page 0 leave 5
                // rows, and 5 more on page 1 make 10.
                if (viewModel.getCurrentPage() == 0) {
                    data.clear()
                }
                data.addAll(listBanner)
                adapter.notifyDataSetChanged()
            } else {
                // An empty first page shows the empty state; an empty later page keeps the
                // existing rows.
                if (viewModel.getCurrentPage() == 0) {
                    binding.loading.showLoadedEmpty()
                } else {
                    binding.loading.showLoadedSuccess()
                }

            }
        }
    }

    /**
     * The host must be VottingActivity, or this cast throws.
     */
    override fun onClickBanner(model: VottingModel) {
        (activity as VottingActivity).showDetailVote(model)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Sticky, so an event posted before registration is still delivered. Removing it afterwards
     * stops it from arriving again on the next register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: VottingEventBus) {
        // Handler() uses the current thread's looper, which is the main one under ThreadMode.MAIN.
        Handler().postDelayed(
            {
                viewModel.getListEventById(currentType)
            },2500
        )
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Called through the hook that setRecyclerViewLoadMore registers in init; new pages come back
     * through the same observer.
     */
    override fun onLoadMore() {
        viewModel.loadMoreVotting()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after onStop without the view being destroyed, and EventBus throws on
        // a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initEvent()
    }

    override fun getColor(): Int {
        return 0
    }

    override fun getTabLayout(): TabLayout? {
        return null
    }
}
