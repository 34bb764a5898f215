/*
 * Binds each RecommendedModel into a block of up to four video cells in a RecyclerView, with each
 * thumbnail half the list width. The owner passes the measured list width through
 * setRecyclerViewWidth, which rebinds the list, and onCreateViewHolder hands the current width,
 * the activity and the TabVideoListener to each new TabRecommendedVideoHolder. For each bind, the
 * holder sizes the four thumbnails from that width, dims them with a color filter and loads the
 * channel avatars and thumbnails through SCImageLoader. It also hides cells whose video is null
 * and routes cell taps and more-button taps to the listener.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.ItemTabLayout2Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.RecommendedModel
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import com.tallaren.superapp.util.Utilities

class TabLayout2Adapter(
    activity: Activity,
    var listener: TabVideoListener
) :
    RBaseAdapter<RBaseAdapter.ViewHolder, RecommendedModel>(activity) {
    /**
     * Stays 0 until setRecyclerViewWidth is called; while it is 0, holders leave the layout's own
     * thumbnail sizes and corner radii unchanged.
     */
    private var recyclerViewWidth = 0
    /**
     * Call this once the list has been measured. notifyDataSetChanged rebinds every item, but each
     * holder keeps the width it was given when it was created, so only holders created after this
     * call size their views with the new value.
     */
    fun setRecyclerViewWidth(width: Int) {
        recyclerViewWidth = width
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)

    }

    /**
     * There is a single view type, so every row uses the same layout and holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * viewType is ignored, and the width is read at this moment and passed by value into the
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTabLayout2Binding.inflate(layoutInflater, parent, false)
        return TabRecommendedVideoHolder(
            binding,
            recyclerViewWidth,
            activity = activity,
            listener = listener
        )
    }

    class TabRecommendedVideoHolder(
        private var binding: ItemTabLayout2Binding,
        private val recyclerViewWidth: Int,
        private val activity: Activity,
        var listener: TabVideoListener
    ) :
        ViewHolder(binding) {
        /**
         * Anything that is not a RecommendedModel is ignored, and the recycled views keep what
         * they showed before.
         */
        override fun bindData(o: Any?, position: Int) {
            super.bindData(o, position)
            if (o is RecommendedModel) {

                // Sizing happens only for a positive width. Example: a width of 332 gives
                // itemWidth 166 and corner radius 12. Videos 1 and 4 get height 302 (166 / 0.548 =
                // 302.9, truncated), and videos 2 and 3 get height 231 (166 / 0.717 = 231.5).
                if (recyclerViewWidth > 0) {
                    val itemWidth =
                        recyclerViewWidth / 2
                    binding.ivVideo1.layoutParams.width = itemWidth
                    binding.ivVideo2.layoutParams.width = itemWidth
                    binding.ivVideo3.layoutParams.width = itemWidth
                    binding.ivVideo4.layoutParams.width = itemWidth
                    // Integer division runs before toFloat, so the radius is truncated: itemWidth
                    // 100 gives 1200 / 166 = 7, which becomes 7.0f.
                    binding.ivVideo1.cornerRadius = (itemWidth * 12 / 166).toFloat()
                    binding.ivVideo2.cornerRadius = (itemWidth * 12 / 166).toFloat()
                    binding.ivVideo3.cornerRadius = (itemWidth * 12 / 166).toFloat()
                    binding.ivVideo4.cornerRadius = (itemWidth * 12 / 166).toFloat()
                    // Videos 1 and 4 are taller than videos 2 and 3
                    binding.ivVideo1.layoutParams.height =
                        (itemWidth.toDouble() / (0.548)).toInt()
                    binding.ivVideo2.layoutParams.height =
                        (itemWidth.toDouble() / (0.717)).toInt()
                    binding.ivVideo3.layoutParams.height =
                        (itemWidth.toDouble() / (0.717)).toInt()
                    binding.ivVideo4.layoutParams.height =
                        (itemWidth.toDouble() / (0.548)).toInt()
                }
                // Dims the RGB channels to 80% and scales alpha by 1.2
                val colorMatrix = ColorMatrix()
                // The array is a 4x5 row-major matrix, and ColorMatrixColorFilter clamps each
                // result to 0..255. Fully opaque pixels therefore stay at alpha 255, while a pixel
                // with alpha 100 becomes 120.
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
                // One filter instance is built per bind and shared by all four thumbnails.
                val colorFilter = ColorMatrixColorFilter(colorMatrix)
                // Video 1 gets its avatar, channel name, dimmed thumbnail, title and view count.
                // The same pattern repeats for videos 2 to 4, and every field uses safe calls, so
                // a null video leaves null text and a null image path.
                SCImageLoader.setImage(
                    binding.ivChannel1.context,
                    binding.ivChannel1,
                    o.video1?.channel?.urlImage
                )
                binding.tvChannel1.text = o.video1?.channel?.name
                binding.ivVideo1.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo1.context, binding.ivVideo1, o.video1?.imagePath
                )
                binding.tvTitleVideo1.text = o.video1?.title
                // For a null video, the views string is still formatted, with an empty argument;
                // otherwise the count is shortened by Utilities.shortenLongNumber before
                // formatting.
                binding.tvViews1.text = activity.getString(
                    R.string.video_views, o.video1?.let {
                        Utilities.shortenLongNumber(
                            it.totalView
                        )
                    } ?: "")

                SCImageLoader.setImage(
                    binding.ivChannel2.context,
                    binding.ivChannel2,
                    o.video2?.channel?.urlImage
                )
                binding.tvChannel2.text = o.video2?.channel?.name
                binding.ivVideo2.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo2.context, binding.ivVideo2, o.video2?.imagePath
                )
                binding.tvTitleVideo2.text = o.video2?.title
                binding.tvViews2.text = activity.getString(
                    R.string.video_views, o.video2?.let {
                        Utilities.shortenLongNumber(
                            it.totalView
                        )
                    } ?: ""
                )

                SCImageLoader.setImage(
                    binding.ivChannel3.context,
                    binding.ivChannel3,
                    o.video3?.channel?.urlImage
                )
                binding.tvChannel3.text = o.video3?.channel?.name
                binding.ivVideo3.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo3.context, binding.ivVideo3, o.video3?.imagePath
                )
                binding.tvTitleVideo3.text = o.video3?.title
                binding.tvViews3.text = activity.getString(
                    R.string.video_views, o.video3?.let {
                        Utilities.shortenLongNumber(
                            it.totalView
                        )
                    } ?: ""
                )

                SCImageLoader.setImage(
                    binding.ivChannel4.context,
                    binding.ivChannel4,
                    o.video4?.channel?.urlImage
                )
                binding.tvChannel4.text = o.video4?.channel?.name
                binding.ivVideo4.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo4.context, binding.ivVideo4, o.video4?.imagePath
                )
                binding.tvTitleVideo4.text = o.video4?.title
                binding.tvViews4.text = activity.getString(
                    R.string.video_views, o.video4?.let {
                        Utilities.shortenLongNumber(
                            it.totalView
                        )
                    } ?: "")
                // Each cell is set explicitly to GONE or VISIBLE, because a recycled holder may
                // still show the visibility left by an earlier item.
                binding.cl1.visibility = if (o.video1 == null) View.GONE else View.VISIBLE
                binding.cl2.visibility = if (o.video2 == null) View.GONE else View.VISIBLE
                binding.cl3.visibility = if (o.video3 == null) View.GONE else View.VISIBLE
                binding.cl4.visibility = if (o.video4 == null) View.GONE else View.VISIBLE
                // Each lambda captures o from this bind and rechecks the video when tapped, so a
                // tap on a cell whose video is null does nothing. Rebinding replaces these
                // listeners with ones for the new item.
                binding.cl1.setOnClickListener {
                    o.video1?.let { it1 -> listener.onClickVideo(it1) }
                }
                binding.cl2.setOnClickListener {
                    o.video2?.let { it1 -> listener.onClickVideo(it1) }
                }
                binding.cl3.setOnClickListener {
                    o.video3?.let { it1 -> listener.onClickVideo(it1) }
                }
                binding.cl4.setOnClickListener {
                    o.video4?.let { it1 -> listener.onClickVideo(it1) }
                }
                // The more buttons pass the same video to onClickMore instead of onClickVideo.
                binding.ivMore1.setOnClickListener {
                    o.video1?.let { it1 -> listener.onClickMore(it1) }
                }
                binding.ivMore2.setOnClickListener {
                    o.video2?.let { it1 -> listener.onClickMore(it1) }
                }
                binding.ivMore3.setOnClickListener {
                    o.video3?.let { it1 -> listener.onClickMore(it1) }
                }
                binding.ivMore4.setOnClickListener {
                    o.video4?.let { it1 -> listener.onClickMore(it1) }
                }
            }
        }
    }
}
