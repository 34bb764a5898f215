/*
 * Shows a channel's videos as a single-layout list. Each row darkens the thumbnail and fills in
 * the title and a shortened view count. Rows for the user's own channel hide the more button and
 * show a coin for paid videos plus an approval badge. Rows for other channels show the more
 * button, which opens an options menu for watch later, save or unsave, and share. Tapping a row
 * opens VideoPlayerV2Activity with the video and channel ids.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup

import com.tallaren.superapp.R
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.common.utils.ShareUtils
import com.tallaren.superapp.database.datasource.VideoDataSource
import com.tallaren.superapp.databinding.ItemTabDefaultVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity
import com.tallaren.superapp.listeners.OnClickMoreItemListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.DialogUtils
import com.tallaren.superapp.util.Utilities

class VideoChannelAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, Video>(activity) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return VideoChannelHolder(
            ItemTabDefaultVideoBinding.inflate(
                layoutInflater, parent, false
            ),
            activity
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Holds one row's view binding and the hosting activity. The activity is used for colors,
     * strings, starting the player and the option dialog.
     */
    class VideoChannelHolder(
        private var binding: ItemTabDefaultVideoBinding,
        var activity: Activity
    ) :
        ViewHolder(binding) {
        /**
         * The base bindData runs first; anything that is not a Video then leaves the row as the
         * base left it.
         */
        override fun bindData(e: Any?, position: Int) {
            super.bindData(e, position)
            if (e !is Video) return
            // Scales red, green and blue by 0.8 and alpha by 1.2, which darkens the thumbnail. For
            // example, a channel value of 200 becomes 160, and an alpha of 200 becomes 240
            // (results are clamped to 255).
            val cm = ColorMatrix()
            cm.set(
                floatArrayOf( // R, G, B, A, T
                    0.8f, 0.0f, 0.0f, 0f, 0f, // R
                    0.0f, 0.8f, 0.0f, 0f, 0f, // G
                    0.0f, 0.0f, 0.8f, 0f, 0f, // B
                    0.0f, 0.0f, 0.0f, 1.2f, 0f  // A
                )
            )
            val filter = ColorMatrixColorFilter(cm)
            e.let {
                // Views are both shown and hidden in each branch, so a recycled row never keeps
                // the coin, badge or more-button state of an earlier video.
                if (e.channel.isMyChannel) {
                    binding.ivMore.visibility = View.GONE
                    if (e.isPaid) {
                        binding.ivCoin.visibility = View.VISIBLE
                    } else {
                        binding.ivCoin.visibility = View.GONE
                    }
                    binding.rtvStatus.visibility = View.VISIBLE
                    // Only the NOT_APPROVED status gets the waiting badge; every other status
                    // value is shown as approved.
                    if (e.status == Video.Status.NOT_APPROVED.VALUE) {
                        binding.rtvStatus.setBackgroundColorRound(activity.getColor(R.color.color_FFC0))
                        binding.rtvStatus.text = activity.getString(R.string.wait_for_approved)
                    } else {
                        binding.rtvStatus.setBackgroundColorRound(activity.getColor(R.color.color_4AAF))
                        binding.rtvStatus.text = activity.getString(R.string.approved)
                    }
                } else {
                    binding.ivMore.visibility = View.VISIBLE
                    binding.rtvStatus.visibility = View.GONE
                }
                binding.ivVideo.setColorFilter(filter)
                SCImageLoader.setImage(
                    binding.ivVideo.context,
                    binding.ivVideo, it.imagePath
                )
                binding.tvTitleVideo.text = it.title
                // The shortened count is put into the video_views string resource.
                var views = Utilities.shortenLongNumber(it.totalView)
                binding.tvViews.text = activity.getString(R.string.video_views, views)
                binding.root.setOnClickListener { _ ->
                    val intent =
                        Intent(activity, VideoPlayerV2Activity::class.java)
                    // With REORDER_TO_FRONT, a running VideoPlayerV2Activity is brought forward
                    // and given this intent instead of a second copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    // The player reads the video id, the fixed type value 3 and the channel id
                    // from these extras.
                    intent.putExtra("videoNewId", e.id)
                    intent.putExtra("typeVideoNew", 3)
                    intent.putExtra("channelNewId", e.channelId)
                    activity.startActivity(intent)
                }

                binding.ivMore.setOnClickListener { _ ->
                    e.isSave = VideoDataSource.getInstance(ApplicationController.self()).isSave(e)
                    // The cast throws a ClassCastException if the adapter was built with an
                    // activity that is not a BaseSlidingFragmentActivity; the callbacks below
                    // repeat the same cast.
                    DialogUtils.showOptionVideoItemMyChannel(
                        activity as BaseSlidingFragmentActivity,
                        e,
                        false,
                        object : OnClickMoreItemListener {
                            override fun onClickMoreItem(item: Any?, action: Int) {
                                // Codes other than 656, 670 and 192 are ignored.
                                when (action) {
                                    // watch later
                                    656 -> {
                                        if (item is Video) {
                                            VideoDataSource.getInstance(ApplicationController.self())
                                                .watchLaterVideoFromMenu(item)
                                            (activity as BaseSlidingFragmentActivity).showToast(
                                                R.string.add_later_success
                                            )
                                        }
                                    }

                                    // save or unsave
                                    670 -> {
                                        if (item is Video) {
                                            // The flag is flipped before the call, so
                                            // saveOrUnSaveVideo gets the new state, and the toast
                                            // reports that same new state.
                                            item.isSave = !item.isSave
                                            VideoDataSource.getInstance(ApplicationController.self())
                                                .saveOrUnSaveVideo(item)
                                            (activity as BaseSlidingFragmentActivity).showToast(
                                                if (item.isSave) {
                                                    R.string.videoSavedToLibrary
                                                } else {
                                                    R.string.videoRemovedFromSaved
                                                }
                                            )
                                        }
                                    }

                                    // share
                                    192 -> {
                                        // Unlike the other actions, share passes the item on
                                        // without checking that it is a Video.
                                        ShareUtils.shareVideoV2(
                                            activity as BaseSlidingFragmentActivity,
                                            item
                                        )
                                    }
                                }
                            }
                        })
                }
            }
        }
    }
}
