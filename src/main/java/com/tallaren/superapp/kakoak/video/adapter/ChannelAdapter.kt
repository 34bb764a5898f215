/*
 * Shows a list of channels, each row with its image, name, follower and video counts, and a follow
 * button whose look depends on whether the channel is followed. The adapter builds a ChannelHolder
 * for every row and hands it the channel at that position. Taps on a row and on the follow button
 * go to ChannelListener, which decides what to do. Once the follow state is known,
 * updateFollowStatus changes the stored channel and redraws only its row.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemChannelBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseAdapter.ViewHolder
import com.tallaren.superapp.kakoak.video.ultils.listener.ChannelListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

/**
 * There is only one row type, so getItemViewType returns 0 for every position and every row is
 * built as a ChannelHolder.
 */
class ChannelAdapter(activity: Activity, var listener: ChannelListener) : RBaseAdapter<ViewHolder, Channel>(activity) {

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ChannelHolder(ItemChannelBinding.inflate(layoutInflater, parent, false), activity, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    /**
     * Sets the follow flag on the first channel whose id equals channelId, then calls
     * notifyItemChanged so only that row is rebound with the new button style. If no channel
     * matches, indexOfFirst returns -1 and nothing changes or redraws.
     */
    fun updateFollowStatus(channelId: String, isFollow: Boolean) {
        val position = items.indexOfFirst { it.id == channelId }
        if (position != -1) {
            items[position].isFollow = isFollow
            notifyItemChanged(position)
        }
    }

    /**
     * Each holder is reused for many rows, so bindData sets every view and both click listeners
     * again on each bind.
     */
    class ChannelHolder(private var binding: ItemChannelBinding, private var activity: Activity, var listener: ChannelListener) : ViewHolder(binding) {
        override fun bindData(data: Any?, position: Int) {
            super.bindData(data, position)
            if (data is Channel) {
                SCImageLoader.setImage(activity, binding.ivChannel, data.urlImage)
                binding.tvChannelName.text = data.name
                // The follower count is turned into a string and inserted into the
                // people_subscription text, which is then joined to the video text with a bullet.
                val subscription = activity.getString(AppResources.string.people_subscription, data.numFollow.toString())
                // Only counts above 1 get the plural string, so 0 and 1 both use
                // music_total_video; for example, 3 gives music_total_videos with 3.
                val videos = if (data.numVideo > 1) {
                    activity.getString(AppResources.string.music_total_videos, data.numVideo)
                } else {
                    activity.getString(AppResources.string.music_total_video, data.numVideo)
                }
                binding.tvChannelFollowAndVideos.text = subscription + " • " + videos
                // The follow button is hidden on the user's own channel. It must be set back to
                // VISIBLE in the other branch because a reused holder may still be hidden from an
                // earlier row.
                if (data.isMyChannel) {
                    binding.rlFollow.visibility = View.GONE
                } else {
                    binding.rlFollow.visibility = View.VISIBLE
                    // A followed channel shows the color_FC50_8 background, the remove icon and
                    // orange onmedia_follow_channel text. An unfollowed channel shows an orange
                    // background, the add icon and white ls_follow text.
                    if (data.isFollow) {
                        binding.rlFollow.setBackgroundColorRound(ContextCompat.getColor(activity, AppResources.color.color_FC50_8))
                        binding.ivFollow.setImageResource(AppResources.drawable.ic_remove_orange)
                        binding.tvFollow.text = activity.getString(AppResources.string.onmedia_follow_channel)
                        binding.tvFollow.setTextColor(ContextCompat.getColor(activity, AppResources.color.new_ui_orange))
                    } else {
                        binding.rlFollow.setBackgroundColorRound(ContextCompat.getColor(activity, AppResources.color.new_ui_orange))
                        binding.ivFollow.setImageResource(AppResources.drawable.ic_add_white)
                        binding.tvFollow.text = activity.getString(AppResources.string.ls_follow)
                        binding.tvFollow.setTextColor(ContextCompat.getColor(activity, AppResources.color.white))
                    }
                }
                // Both lambdas hold the channel bound here, so a tap reports the row's current
                // item and not one from an earlier bind.
                binding.root.setOnClickListener {
                    listener.onClick(data)
                }
                binding.rlFollow.setOnClickListener {
                    listener.onClickFollow(data)
                }
            }
        }
    }
}
