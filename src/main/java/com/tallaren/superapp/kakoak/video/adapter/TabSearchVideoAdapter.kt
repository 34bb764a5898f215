/*
 * Binds each Video into a search-result row with a dimmed thumbnail, a title and a shortened view
 * count. Unlike the tab adapters, it does no width-based sizing, so the layout's own dimensions
 * apply. onCreateViewHolder passes the activity, used for string formatting, and the
 * TabVideoListener into each TabSearchVideoHolder. The holder forwards item taps to onClickVideo
 * and more-button taps to onClickMore.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.ItemSearchVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.Utilities

class TabSearchVideoAdapter(
    activity: Activity,
    var listener: TabVideoListener
) :
    RBaseAdapter<RBaseAdapter.ViewHolder, Video>(activity) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)

    }

    /**
     * There is one view type only, so viewType in onCreateViewHolder can be ignored.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchVideoBinding.inflate(layoutInflater, parent, false)
        return TabSearchVideoHolder(binding = binding, activity = activity, listener = listener)
    }

    class TabSearchVideoHolder(
        private var binding: ItemSearchVideoBinding,
        private var activity: Activity,
        var listener: TabVideoListener
    ) :
        ViewHolder(binding) {
        override fun bindData(o: Any?, position: Int) {
            super.bindData(o, position)
            // Items that are not a Video are ignored and keep whatever the recycled holder last
            // showed.
            if (o is Video) {
                // Dims the RGB channels to 80% and scales alpha by 1.2
                val colorMatrix = ColorMatrix()
                colorMatrix.set(
                    floatArrayOf(
                        0.8f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0.8f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0.8f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        1.2f,
                        0f
                    )
                )
                // Fully opaque pixels stay at alpha 255 after clamping, so the visible change on a
                // typical thumbnail is the 80% dimming.
                val colorFilter = ColorMatrixColorFilter(colorMatrix)
                binding.ivVideo.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo.context, binding.ivVideo, o.imagePath
                )
                binding.tvTitleVideo.text = o.title
                // The video is non-null inside this branch, so unlike the grid adapter no
                // empty-string fallback is used; the shortened count fills the video_views format
                // argument.
                binding.tvViews.text = activity.getString(
                    R.string.video_views,
                    Utilities.shortenLongNumber(o.totalView)
                )
                // Each bind replaces both listeners, so a recycled row reports the video it
                // currently shows.
                binding.root.setOnClickListener {
                    listener.onClickVideo(o)
                }
                binding.ivMore.setOnClickListener {
                    listener.onClickMore(o)
                }
            }
        }
    }
}
