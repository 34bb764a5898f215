/*
 * Shows the channels the user follows, loaded through VideoViewModel and rendered by
 * ChannelAdapter, with this activity acting as the adapter's ChannelListener. onCreate starts the
 * load and observes responseChannelFollowing, and each response moves the loading view into its
 * error, empty or finished state. Tapping a row opens ChannelDetailActivity, and the follow button
 * toggles the channel in both the view model and the adapter. A sticky FollowVideoEvent triggers a
 * fresh load, and the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.tallaren.superapp.kakoak.video.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.databinding.ActivityFollowingChannelBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.adapter.ChannelAdapter
import com.tallaren.superapp.kakoak.video.ultils.event.FollowVideoEvent
import com.tallaren.superapp.kakoak.video.ultils.listener.ChannelListener
import com.tallaren.superapp.kakoak.video.viewModel.VideoViewModel
import com.tallaren.superapp.model.tab_video.Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowingChannelActivity : BaseSlidingFragmentActivity(), ChannelListener {
    private lateinit var viewModel: VideoViewModel
    private lateinit var adapter: ChannelAdapter
    private lateinit var binding: ActivityFollowingChannelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowingChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This registration is paired with unregister in onDestroy. Because the subscriber is
        // sticky, a FollowVideoEvent posted before this point is still delivered to
        // reloadListFollow.
        EventBus.getDefault().register(this)

        // Hiệu ứng trạng thái ban đầu
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        adapter = ChannelAdapter(this, this)
        RBaseAdapter.setupVerticalRecycler(
            this,
            binding.rcv,
            null,
            adapter,
            AppResources.drawable.divider_default,
        )

        (binding.rcv.itemAnimator as? DefaultItemAnimator)?.apply { this.supportsChangeAnimations = false }

        // The loading view starts busy and the count label stays hidden until the observer below
        // receives its first response.
        binding.loadingView.loadBegin()
        binding.tvTotalFollowChannel.visibility = View.GONE

        // get channel following
        viewModel.getChannelFollowing()
        viewModel.responseChannelFollowing.observe(this) { res ->
            if (res != null) {
                // A null response counts as a failed load and a null or empty list counts as
                // empty; only a non-empty list shows the count and the rows.
                if(res.data.isNullOrEmpty()){
                    binding.tvTotalFollowChannel.visibility = View.GONE
                    binding.rcv.visibility = View.GONE
                    binding.loadingView.loadEmpty()
                }else{
                    binding.loadingView.loadFinish()
                    binding.tvTotalFollowChannel.visibility = View.VISIBLE
                    binding.rcv.visibility = View.VISIBLE

                    // The label is formatted from the list size, so three followed channels put 3
                    // into the string resource.
                    binding.tvTotalFollowChannel.text = getString(AppResources.string.channel_follow_count, res.data.size)

                    adapter.setItems(res.data)
                    adapter.notifyDataSetChanged()
                }

            } else {
                binding.tvTotalFollowChannel.visibility = View.GONE
                binding.rcv.visibility = View.GONE
                binding.loadingView.loadError()
            }
        }

        // back
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    // Quản lý khi click item channel
    override fun onClick(channel: Channel) {
        val intent = Intent(this, ChannelDetailActivity::class.java)
        intent.putExtra("CHANNEL_DETAIL", channel)
        startActivity(intent)
    }

    // Quản lý khi click subscribe channel
    override fun onClickFollow(channel: Channel) {
        // Both calls pass the inverse of the current flag, so a followed channel is unfollowed.
        // The adapter row changes at once, without waiting for the view model.
        viewModel.followChannel(channel.id, !channel.isFollow)
        adapter.updateFollowStatus(channel.id, !channel.isFollow)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reloadListFollow(event: FollowVideoEvent) {
        viewModel.getChannelFollowing()
        // Removing the sticky event stops it from being delivered again on a later registration,
        // so one event causes one reload.
        EventBus.getDefault().removeStickyEvent(event)
    }
}
