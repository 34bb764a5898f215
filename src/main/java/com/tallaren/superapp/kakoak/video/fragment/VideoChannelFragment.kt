/*
 * Shows the videos of one channel, passed in through the fragment arguments, in pages of 18 loaded
 * through VideoViewModel. init reads the channel, attaches the adapter, requests page 0 and
 * observes responseListVideoByChannel, which appends each returned page to data. Later pages are
 * requested when a LoadMoreVideoEvent arrives on EventBus, so the fragment stays registered from
 * init until onDestroyView.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.tallaren.superapp.databinding.FragmentVideoChannelBinding
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.video.adapter.VideoChannelAdapter
import com.tallaren.superapp.kakoak.video.ultils.event.LoadMoreVideoEvent
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment hiển thị video riêng cho kênh
 */
class VideoChannelFragment : RBaseFragment<FragmentVideoChannelBinding>() {
    companion object {
        /**
         * Stores the channel under the CHANNEL_DETAIL key that init reads back.
         */
        fun newInstance(channel: Channel): VideoChannelFragment {
            val fragment = VideoChannelFragment()
            val args = Bundle()
            args.putSerializable("CHANNEL_DETAIL", channel)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: VideoViewModel
    private lateinit var adapter: VideoChannelAdapter
    private var data: ArrayList<Video> = ArrayList()
    private var page = 0
    private val size = 18
    /**
     * When true, this blocks the next page request; the code sets it true while a request is
     * pending and after a short page.
     */
    private var canLoadMore = false
    private var channel: Channel? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoChannelBinding {
        return FragmentVideoChannelBinding.inflate(layoutInflater)
    }

    override fun init() {
        // EventBus refuses to register the same subscriber twice, so this check keeps a repeated
        // init from throwing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // The safe cast yields null when the argument is missing, and then no request is made.
        channel = arguments?.getSerializable("CHANNEL_DETAIL") as? Channel
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        adapter = VideoChannelAdapter(parentActivity)
        adapter.setItems(data)
        binding.rcv.adapter = adapter

        channel?.id?.let { viewModel.getVideoByChannel(it, page, size) }

        viewModel.responseListVideoByChannel.observe(viewLifecycleOwner) { item ->
            item?.let {
                data.addAll(it)
                adapter.notifyDataSetChanged()
                // A full page of 18 sets the flag false, so the next event fetches page+1. A short
                // page, say 7 items, sets it true and paging stops.
                canLoadMore = it.size < size
            } ?: run {
                canLoadMore = false
            }
        }

    }

    override fun initEvent() {
        binding.rcv.addOnScrollListener(object : OnEndlessScrollListener(3) {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMoreVideoEvent(event: LoadMoreVideoEvent?) {
        // page 0 comes from init, so the first event fetches page 1.
        if (!canLoadMore) {
            canLoadMore = true
            page += 1
            channel?.id?.let { viewModel.getVideoByChannel(it, page, size) }
        }
        EventBus.getDefault().u(event)
    }
}
