/*
 * Shows hot videos as rows whose thumbnail size is derived from the RecyclerView's width. It also
 * dims the thumbnail and shows the title, the shortened view count and click handlers. The width
 * is set through setRecyclerViewWidth, which triggers a full rebind. Each holder receives the
 * width value held by the adapter when the holder is created. Taps go to
 * TabVideoListener.onClickVideo or onClickMore with the row's video.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemTabLayout1Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseAdapter.ViewHolder
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.Utilities

/**
 * Hot videos
 * */
class TabLayout1Adapter(activity: Activity, var listener: TabVideoListener) : RBaseAdapter<ViewHolder, Video>(activity) {

    override fun getItemViewType(position: Int): Int = 0
    /**
     * A width of 0 means no width has been set. Holders that receive 0 keep the image size and
     * corner radius from the layout.
     */
    private var recyclerViewWidth: Int = 0

    /**
     * notifyDataSetChanged rebinds every visible row, but each holder still uses the width stored
     * in its constructor, not this new field value.
     */
    fun setRecyclerViewWidth(widthWithoutPadding: Int) {
        recyclerViewWidth = widthWithoutPadding
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return TabHotVideoHolder(ItemTabLayout1Binding.inflate(layoutInflater, parent, false), recyclerViewWidth, activity, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }


    /**
     * recyclerViewWidth is a constructor value and does not change for the life of the holder.
     */
    class TabHotVideoHolder(private var binding: ItemTabLayout1Binding, private val recyclerViewWidth: Int, private val activity: Activity, var listener: TabVideoListener) : ViewHolder(binding) {
        override fun bindData(data: Any?, position: Int) {
            super.bindData(data, position)
            if (data is Video) {
                // set chiều dài, chiều rộng cho item image
                if (recyclerViewWidth > 0) {
                    // The thumbnail is 1/2.5 of the list width, with a 9:15 width-to-height ratio
                    // and a corner radius of 12/124 of the width. For a width of 1000: the image
                    // is 400 wide, 666 high after truncation, and the radius is about 38.7.
                    val wImage = recyclerViewWidth / 2.5
                    val hImage = 15 * wImage / 9
                    val r = 12 * wImage / 124
                    // The layout params object is changed in place without calling
                    // setLayoutParams, so the new size takes effect at the next layout pass.
                    binding.ivVideo.layoutParams.width = wImage.toInt()
                    binding.ivVideo.layoutParams.height = hImage.toInt()
                    binding.ivVideo.setCornerRadius(r.toFloat())
                }
                // This is the same dimming as the default tab: red, green and blue are scaled by
                // 0.8 and alpha by 1.2, limited to 255.
                val cm = ColorMatrix()
                val brightness = 0.8f
                val contrast = 1.2f
                cm.set(floatArrayOf(
                    brightness, 0f, 0f, 0f, 0f,
                    0f, brightness, 0f, 0f, 0f,
                    0f, 0f, brightness, 0f, 0f,
                    0f, 0f, 0f, contrast, 0f))

                val filter = ColorMatrixColorFilter(cm)
                binding.ivVideo.colorFilter = filter

                SCImageLoader.setImage(binding.ivVideo.context, binding.ivVideo, data.imagePath)
                binding.tvTitleVideo.text = data.title
                // The total view count goes through Utilities.shortenLongNumber before it is put
                // into the video_views string.
                binding.tvViews.text = activity.getString(AppResources.string.video_views,Utilities.shortenLongNumber(data.totalView) )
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
