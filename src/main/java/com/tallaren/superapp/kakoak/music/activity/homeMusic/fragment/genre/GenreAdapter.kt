/*
 * Shows genre tiles with the English name over a darkened image and reports taps to a listener.
 * The adapter stores the listener and the list width and passes both into each holder when it is
 * created. Calling update or setRecyclerViewWidth replaces that state and redraws all rows. When
 * the width is known, each holder sizes the image as a 5:3 tile half the list width. Every bind
 * applies a fixed color filter before the image is loaded.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.genre

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemGenreBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.GenreModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

import java.util.ArrayList

class GenreAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, GenreModel>(activity) {
    private var genreListener: GenreListener? = null
    private var recyclerViewWidth: Int = 0
    fun setListener(listener: GenreListener) {
        genreListener = listener
    }

    fun setRecyclerViewWidth(rvWidth: Int) {
        recyclerViewWidth = rvWidth
        notifyDataSetChanged()
    }

    fun update(list: ArrayList<GenreModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGenreBinding.inflate(layoutInflater, parent, false)
        return GenreHolder(binding, genreListener, recyclerViewWidth)
    }

    /**
     * There is only one view type, so onCreateViewHolder never checks viewType.
     */
    override fun getItemViewType(position: Int): Int = 0

    class GenreHolder(
        private var binding: ItemGenreBinding,
        private val genreListener: GenreListener?,
        private val recyclerViewWidth: Int
    ) : ViewHolder(binding) {
        override fun bindData(__obj: Any?, position: Int) {
            if (__obj is GenreModel) {
                if (recyclerViewWidth > 0) {
                    binding.imgGenre.run {
                        // For example, a width of 400 gives size 200, a 200×120 tile and a corner
                        // radius of 200*16/200 = 16 pixels.
                        val size = recyclerViewWidth / 2
                        layoutParams.width = size
                        layoutParams.height = size * 3 / 5
                        setCornerRadius(size * 16 / 200)
                    }
                }
                itemView.setOnClickListener { genreListener?.onClickItem(__obj) }
                // A new matrix and filter are built on every bind. A color channel of 200 becomes
                // 120, and an alpha of 200 becomes 240. Results above 255 are clamped to 255 by
                // the filter.
                val matrix = ColorMatrix()

                // Scale RGB to 60% and alpha to 120%
                var value = 0.6f
                matrix.set(floatArrayOf(
                    value, 0f, 0f, 0f, 0f,
                    0f, value, 0f, 0f, 0f,
                    0f, 0f, value, 0f, 0f,
                    0f, 0f, 0f, value * 2, 0f
                ))
                val filter = ColorMatrixColorFilter(matrix)
                // Shows itemNameEn, while the genre detail list shows itemName.
                binding.tvNameGenre.text = __obj.itemNameEn
                // The filter is set on the ImageView rather than on an image, so it also applies
                // to whatever drawable the loader sets afterwards.
                binding.imgGenre.colorFilter = filter

                SCImageLoader.setImageMusic(binding.imgGenre.context, binding.imgGenre, __obj.avatar)
            }
        }

    }

    interface GenreListener {
        fun onClickItem(item: GenreModel)
    }
}
