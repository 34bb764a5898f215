/*
 * Fills one list item from a Video, covering the channel name and avatar, description, shortened
 * share, comment and like counts, preview image, blurred background, and the like and follow
 * states. It then attaches click handlers that pass each user action to the VideoNewListener. A
 * like tap updates the Video and the heart views on the spot before the listener is told. A follow
 * tap only reports the requested state and leaves the follow views to be redrawn by a later bind.
 * The Activity serves as the Glide context and for drawable lookups.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemVideoNewBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.VideoNewListener
import com.tallaren.superapp.listeners.OnSingleClickListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.Utilities

import transformation.BlurTransform
import transformation.ColorOverlayTransform

/**
 * Every bind replaces all click handlers, so each handler refers to the Video and position from
 * the most recent bindData call.
 */
class VideoNewHolder constructor(
    val binding: ItemVideoNewBinding,
    listener: VideoNewListener,
    activity: Activity
) : RBaseAdapter.ViewHolder(binding) {

    val listener: VideoNewListener = listener
    val activity: Activity = activity

    override fun bindData(obj: Any?, position: Int) {
        // Anything other than a Video leaves the item exactly as its previous bind left it, old
        // click handlers included.
        if (obj is Video) {
            val video = obj

            // With no channel, the name and avatar keep whatever a recycled item last showed.
            if (null != video.channel) {
                binding.tvChannelName.setText(video.channel.getName())
                SCImageLoader.setImage(
                    binding.ivChannel.getContext(),
                    binding.ivChannel,
                    video.channel.urlImage
                )
            }

            binding.tvContent.setText(video.getDescription())
            // The share, comment and like totals go through Utilities.shortenLongNumber before
            // display, so large counts appear in short form.
            val totalShare: String = Utilities.shortenLongNumber(video.totalShare)
            binding.tvShare.setText(totalShare)
            val totalComment: String = Utilities.shortenLongNumber(video.totalComment)
            binding.tvNumberComment.setText(totalComment)
            val totalLike: String = Utilities.shortenLongNumber(video.totalLike)
            binding.tvNumberHeart.setText(totalLike)
            // Both the foreground image and the blurred background load from the same image path.
            // The background shows a blurred gradient drawable as its thumbnail until the real
            // image is ready.
            SCImageLoader.setImage(
                binding.ivVideo.getContext(),
                binding.ivVideo,
                video.getImagePath()
            )

            // Blurred, darkened copy of the video image as the item background
            Glide.with(activity).load(video.imagePath)
                .transform(
                    CenterCrop(),
                    BlurTransform(82),
                    ColorOverlayTransform(Color.argb(130, 0, 0, 0))
                )
                .thumbnail(
                    Glide
                        .with(activity).load(AppResources.drawable.bg_black_gradient_down)
                        .transform(
                            CenterCrop(),
                            BlurTransform(100, 5),
                            ColorOverlayTransform(Color.argb(130, 0, 0, 0))
                        )
                )
                .into(binding.ivBackground)

            // The heart icon reflects the stored like flag. The like handler below switches it
            // again locally.
            if (video.isLike()) {
                binding.ivLike.setImageResource(AppResources.drawable.ic_favorite_video_red)
            } else {
                binding.ivLike.setImageResource(AppResources.drawable.ic_favorite_video)
            }

            // The follow button is hidden only when a channel exists and is the user's own. A
            // missing channel falls through to the visible, not-followed style.
            if (video.channel!=null && video.channel.isMyChannel()) {
                binding.llFollow.visibility = View.GONE
            } else {
                binding.llFollow.visibility = View.VISIBLE
                // Followed channels get the followed label, border and icon. Every other case,
                // including a null channel, gets the plain follow label with the add icon.
                if (null != video.channel && video.channel.isFollow()) {
                    binding.tvFollow.setText(AppResources.string.onmedia_follow_channel)
                    binding.llFollow.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            AppResources.drawable.bg_boder_follow_short_video
                        )
                    )
                    binding.ivFollowV2.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            AppResources.drawable.ic_sub_channel_v5
                        )
                    )
                } else {
                    binding.tvFollow.setText(AppResources.string.onmedia_follow)
                    binding.llFollow.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            AppResources.drawable.bg_border_call_phone_v1
                        )
                    )
                    binding.ivFollowV2.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            AppResources.drawable.ic_v5_add
                        )
                    )
                }
            }

            binding.llFullScreen.setOnClickListener {
                listener.fullScreenClick(video, position)
            }

            // A single-click listener guards like, comment, share, avatar and follow. Full screen
            // and the item root use plain click listeners.
            binding.llLike.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The like toggle is optimistic: icon, flag and count change before the
                    // listener hears of it. For example, a liked video with 10 likes becomes
                    // unliked with 9, and the listener receives "UNLIKE".
                    if (video.isLike) {
                        binding.ivLike.setImageResource(AppResources.drawable.ic_favorite_video)
                        video.setLike(false)
                        video.setTotalLike(video.totalLike - 1)
                        listener.likeClick(video, "UNLIKE")
                    } else {
                        binding.ivLike.setImageResource(AppResources.drawable.ic_favorite_video_red)
                        video.setLike(true)
                        video.setTotalLike(video.totalLike + 1)
                        listener.likeClick(video, "LIKE")
                    }
                    // After a tap, the updated total is written with toString rather than
                    // shortenLongNumber.
                    binding.tvNumberHeart.setText(video.totalLike.toString())
                }
            })

            // Reports the position as it was at bind time.
            binding.getRoot().setOnClickListener { itemView: View? -> listener.itemClick(position) }

            binding.llComment.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.commentClick(video)
                }
            })

            binding.llShare.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.shareClick(video)
                }
            })

            binding.ivChannel.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // May pass a null channel, because this tap is not checked against a missing
                    // channel.
                    listener.avatarClick(video.channel)
                }
            })

            binding.llFollow.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Without a channel the follow tap does nothing.
                    if (null != video.channel) {
                        // The channel id goes as a string together with the inverse of the current
                        // follow flag, which is the state being requested. The holder's follow
                        // views stay unchanged until the item is bound again.
                        listener.followClick(
                            video.channelId.toString(),
                            !video.channel.isFollow()
                        )
                    }
                }
            })
        }
    }
}
