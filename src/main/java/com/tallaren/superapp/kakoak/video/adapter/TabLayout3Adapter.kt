/*
 * Shows each Video as one portrait thumbnail with a title in a RecyclerView, sized from the list
 * width once that width is known. setRecyclerViewWidth stores the width and rebinds the list, and
 * onCreateViewHolder hands the current width and the TabVideoListener to a new TabNewVideoHolder.
 * bindData then applies the size, a dimming color filter, the image and the title, and routes taps
 * on the item and on its more button to the listener.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemTabLayout3Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class TabLayout3Adapter(
    activity: Activity,
    var listener: TabVideoListener
) :
    RBaseAdapter<RBaseAdapter.ViewHolder, Video>(activity) {
    private var recyclerViewWidth = 0
    /**
     * Each holder copies the width when it is created, so the rebind triggered here resizes only
     * holders created after this call.
     */
    fun setRecyclerViewWidth(width: Int) {
        recyclerViewWidth = width
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTabLayout3Binding.inflate(layoutInflater, parent, false)
        return TabNewVideoHolder(binding, recyclerViewWidth, listener = listener)
    }

    class TabNewVideoHolder(
        private var binding: ItemTabLayout3Binding,
        private val recyclerViewWidth: Int,
        var listener: TabVideoListener
    ) :
        ViewHolder(binding) {
        override fun bindData(o: Any?, position: Int) {
            super.bindData(o, position)
            if (o is Video) {
                // The division is done in Double and truncated only at toInt. Example: a width of
                // 320 gives itemWidth 100.0, a thumbnail of 100 by 144 (16 * 100 / 11.1 = 144.1)
                // and a corner radius of 8.0.
                if (recyclerViewWidth > 0) {
                    val itemWidth =
                        recyclerViewWidth / 3.2
                    binding.ivVideo.layoutParams.width = itemWidth.toInt()
                    binding.ivVideo.layoutParams.height = (16 * itemWidth / 11.1).toInt()
                    binding.ivVideo.cornerRadius = (itemWidth * 8 / 100).toFloat()
                }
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
                val colorFilter = ColorMatrixColorFilter(colorMatrix)
                // The filter is set on the ImageView itself, so it also applies to the image that
                // SCImageLoader delivers afterwards.
                binding.ivVideo.setColorFilter(colorFilter)
                SCImageLoader.setImage(
                    binding.ivVideo.context,
                    binding.ivVideo,
                    o.imagePath
                )
                binding.tvTitleVideo.text = o.title
                // A tap anywhere on the item opens the video, and the more button has its own
                // listener that calls onClickMore instead.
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
