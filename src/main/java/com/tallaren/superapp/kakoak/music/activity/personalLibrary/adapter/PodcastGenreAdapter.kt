/*
 * Shows podcast genres as image tiles with a name, each darkened by a colour filter. Once
 * `setRecyclerViewWidth` supplies the list width, it sets the tile size, corner radius and name
 * width. The width and the listener are copied into each holder when it is created, and row taps
 * go to the `PodcastGenreListener`.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemPodcastGenreBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.DataPodcastGenre
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PodcastGenreAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, DataPodcastGenre>(activity) {
    private var podcastGenreListener: PodcastGenreListener? = null
    /**
     * Stays 0 until `setRecyclerViewWidth` is called, and while it is 0 holders keep the layout's
     * own sizes.
     */
    private var recyclerViewWidth = 0

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPodcastGenreBinding.inflate(layoutInflater, parent, false)
        // Holders keep the width they were created with, so rows made before a later
        // `setRecyclerViewWidth` call keep the earlier width.
        return PodcastGenreHolder(binding, podcastGenreListener, recyclerViewWidth)
    }

    fun setListener(listener: PodcastGenreListener) {
        this.podcastGenreListener = listener
    }

    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
        notifyDataSetChanged()
    }

    fun update(list: ArrayList<DataPodcastGenre>) {
        this.items = list
        notifyDataSetChanged()
    }

    class PodcastGenreHolder(
        private var binding: ItemPodcastGenreBinding,
        private val podcastGenreListener: PodcastGenreListener?,
        private val recyclerViewWidth: Int
    ) : ViewHolder(binding) {

        override fun bindData(item: Any?, position: Int) {
            if (item is DataPodcastGenre) {
                if (recyclerViewWidth > 0) {
                    // Each tile is half the list width, with a 7:4 aspect ratio and a radius
                    // scaled from 16 at a 200 px tile. For example, a width of 720 gives width
                    // 360, height 205, radius 28 and a name max width of 330. Integer division
                    // drops the fractions.
                    val width = recyclerViewWidth / 2
                    binding.imgGenre.layoutParams.width = width
                    binding.imgGenre.layoutParams.height = width * 4 / 7
                    binding.imgGenre.cornerRadius = (16 * width / 200).toFloat()
                    binding.tvNameGenre.maxWidth = width - 30
                }
                itemView.setOnClickListener {
                    podcastGenreListener?.onClickItem(item)
                }
                // In Android's 4x5 colour matrix, this scales red, green and blue by 0.6 and alpha
                // by 1.2, so the artwork is dimmed behind the genre name.
                val matrix = ColorMatrix()
                val brightness = 0.6f
                matrix.set(floatArrayOf(
                    brightness, 0f, 0f, 0f, 0f,
                    0f, brightness, 0f, 0f, 0f,
                    0f, 0f, brightness, 0f, 0f,
                    0f, 0f, 0f, 1.2f, 0f))
                val colorFilter = ColorMatrixColorFilter(matrix)

                binding.tvNameGenre.text = item.cateName
                // The filter is set on the view, not on the picture, so it also applies to
                // whatever image the loader puts in afterwards.
                binding.imgGenre.colorFilter = colorFilter
                SCImageLoader.setImageMusic(
                    binding.imgGenre.context,
                    binding.imgGenre,
                    item.avatar,
                )
            }
        }
    }

    interface PodcastGenreListener {
        fun onClickItem(item: DataPodcastGenre?)
    }
}
