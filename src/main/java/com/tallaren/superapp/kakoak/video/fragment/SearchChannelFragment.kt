/*
 * Lists channels matching the search query held in an activity-scoped VideoViewModel. Each
 * non-empty query triggers searchChannel, and each response either fills the ChannelAdapter or
 * shows the not-found view. EventBus events drive two cases: a LoadSearchEvent puts the screen
 * back into its loading state, and a sticky FollowVideoEvent runs the current search again.
 * Registration happens in init and unregistration in onDestroyView. Follow taps go to the
 * ViewModel and are also applied to the adapter straight away.
 */
package com.tallaren.superapp.kakoak.video.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.FragmentSearchChannelBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseFragment
import com.tallaren.superapp.kakoak.video.activity.ChannelDetailActivity
import com.tallaren.superapp.kakoak.video.adapter.ChannelAdapter
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.kakoak.video.ultils.event.LoadSearchEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.ChannelListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchChannelFragment : RBaseFragment<FragmentSearchChannelBinding>(), ChannelListener {

    private lateinit var adapter: ChannelAdapter
    private lateinit var viewModel: VideoViewModel

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchChannelBinding {
        return FragmentSearchChannelBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
    }

    override fun init() {
        // EventBus throws if a subscriber registers twice, so registration is skipped when init
        // runs again on an already registered fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The loading view stays up until the first search response arrives. Both content views
        // start hidden.
        binding.loadingView.loadBegin()

        binding.rcv.visibility = View.GONE
        binding.llNotFound.visibility = View.GONE

        // The ViewModel is scoped to the activity, so this fragment sees the same query and
        // response LiveData as every other user of VideoViewModel in that activity.
        viewModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        adapter = ChannelAdapter(this.parentActivity, this)
        RBaseAdapter.setupVerticalRecycler(
            this.parentActivity, binding.rcv, null, adapter,
            AppResources.drawable.divider_default
        )
        (binding.rcv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Null or empty queries send no request, so the loading view stays until another event
        // changes it.
        viewModel.getSearchQuery().observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) {
                viewModel.searchChannel(text, 0, 10)
            }
        }

        viewModel.responseSearchChannel.observe(viewLifecycleOwner) { channelSearchResponse ->
            binding.loadingView.loadFinish()
            // A null response, null data or empty list shows the not-found view. The list's own
            // visibility is left unchanged.
            if (null == channelSearchResponse || null == channelSearchResponse.data || channelSearchResponse.data.isEmpty()) {
                binding.llNotFound.visibility = View.VISIBLE
                return@observe
            }

            binding.llNotFound.visibility = View.GONE
            binding.rcv.visibility = View.VISIBLE
            // The data must be an ArrayList at runtime for this cast to succeed.
            adapter.setItems(channelSearchResponse.data as ArrayList<Channel?>)
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Opens the channel detail screen, passing the channel as an extra under "CHANNEL_DETAIL".
     */
    override fun onClick(channel: Channel) {
        val intent = Intent(parentActivity, ChannelDetailActivity::class.java)
        intent.putExtra("CHANNEL_DETAIL", channel)
        startActivity(intent)
    }

    /**
     * Sends the inverted follow flag to the ViewModel and updates the adapter row with the same
     * value.
     */
    override fun onClickFollow(channel: Channel) {
        val id = channel.id
        viewModel.followChannel(id, !channel.isFollow)
        adapter.updateFollowStatus(id, !channel.isFollow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in init, so events stop reaching a fragment without a view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, since it changes views. It resets the screen to loading before the
     * next response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSearchEvent(event: LoadSearchEvent) {
        binding.loadingView.loadBegin()
        binding.rcv.visibility = View.GONE
        binding.llNotFound.visibility = View.GONE
        // Clears any sticky copy of the event so later registrations do not replay the reset.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * As a sticky subscriber, this also receives a FollowVideoEvent posted before registration,
     * delivered as soon as init registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reloadListFollow(event: FollowVideoEvent) {
        // Re-run the current search so follow states are refreshed
        viewModel.getSearchQuery().observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) {
                viewModel.searchChannel(text, 0, 10)
            }
        }
        // Removing the sticky event stops it from re-running the search on every later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
    }
}
