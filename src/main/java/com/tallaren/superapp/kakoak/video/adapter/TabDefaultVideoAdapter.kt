/*
 * Shows a tab's default video list, where each row has a dimmed thumbnail, a title and a shortened
 * view count. Status and coin views are hidden on every row. Taps on the row go to
 * TabVideoListener.onClickVideo and taps on the more icon go to onClickMore, each with the row's
 * video.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemTabDefaultVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseAdapter.ViewHolder
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.Utilities

/*
* default tab videos
* */
class TabDefaultVideoAdapter(activity: Activity, var listener: TabVideoListener) : RBaseAdapter<ViewHolder, Video>(activity) {

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return TabDefaultVideoHolder(ItemTabDefaultVideoBinding.inflate(layoutInflater, parent, false), activity, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    /**
     * Every bind builds a new ColorMatrixColorFilter and sets all views again, because a recycled
     * holder keeps whatever the previous row left.
     */
    class TabDefaultVideoHolder(private var binding: ItemTabDefaultVideoBinding, var activity: Activity, var listener: TabVideoListener) : ViewHolder(binding) {
        override fun bindData(data: Any?, position: Int) {
            super.bindData(data, position)
            if (data is Video) {
                // The matrix scales red, green and blue by 0.8 and alpha by 1.2, with no offsets,
                // so a channel value of 200 becomes 160. Alpha is limited to 255, so a fully
                // opaque pixel stays opaque.
                val cm = ColorMatrix()
                val brightness = 0.8f
                val contrast = 1.2f

                // Thiết lập độ sáng
                cm.set(floatArrayOf(
                    brightness, 0f, 0f, 0f, 0f,
                    0f, brightness, 0f, 0f, 0f,
                    0f, 0f, brightness, 0f, 0f,
                    0f, 0f, 0f, contrast, 0f
                ))
                val filter = ColorMatrixColorFilter(cm)
                // The status and coin views are hidden on every row of this tab, whatever the
                // video holds.
                binding.rtvStatus.visibility = View.GONE
                binding.ivCoin.visibility = View.GONE
                binding.ivVideo.colorFilter = filter
                // The image is loaded with the ImageView's own context, while the view-count
                // string is taken from the holder's activity.
                SCImageLoader.setImage(binding.ivVideo.context, binding.ivVideo, data.imagePath)
                binding.tvTitleVideo.text = data.title
                binding.tvViews.text = activity.getString(AppResources.string.video_views, Utilities.shortenLongNumber(data.totalView))
                // The video is captured at bind time, so each tap reports the item now in this
                // holder.
                binding.root.setOnClickListener {
                    listener.onClickVideo(data)
                }
                binding.ivMore.setOnClickListener { view ->
                    listener.onClickMore(data)
                }
            }
        }
    }
}
