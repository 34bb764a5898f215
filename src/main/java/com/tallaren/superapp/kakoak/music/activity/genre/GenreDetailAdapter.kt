/*
 * Shows a list of genres where each row binds a GenreModel's name and avatar and passes taps to a
 * listener. The adapter keeps the listener and the list width and hands both to each holder it
 * creates. It redraws every row whenever the data or the width changes. When the width is known,
 * each holder makes the avatar a square half the list width, with a corner radius that grows with
 * it.
 */
package com.tallaren.superapp.kakoak.music.activity.genre

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemGenreDetailBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.GenreModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

import java.util.ArrayList

class GenreDetailAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, GenreModel>(activity) {
    private var genreDetailListener: GenreDetailListener? = null
    /**
     * List width in pixels. At 0 the holders keep the avatar size from the layout. Each holder
     * copies this value when it is created.
     */
    private var recyclerViewWidth: Int = 0
    fun setListener(listener: GenreDetailListener) {
        genreDetailListener = listener
    }

    fun setRecyclerViewWidth(rvWidth: Int) {
        recyclerViewWidth = rvWidth
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list reference instead of merging, then rebinds every row.
     */
    fun updateData(list: ArrayList<GenreModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGenreDetailBinding.inflate(layoutInflater, parent, false)
        return GenreDetailHolder(binding, genreDetailListener, recyclerViewWidth)
    }

    override fun getItemViewType(position: Int): Int = 0

    class GenreDetailHolder(
        private var binding: ItemGenreDetailBinding,
        private val genreDetailListener: GenreDetailListener?,
        private val recyclerViewWidth: Int
    ) : ViewHolder(binding) {
        /**
         * Anything that is not a GenreModel, including null, is ignored, so the row keeps whatever
         * it showed before.
         */
        override fun bindData(__obj: Any?, position: Int) {
            if (__obj is GenreModel) {
                if (recyclerViewWidth > 0) {
                    binding.imgAvatar.run {
                        // For example, a width of 400 gives a 200×200 avatar with a radius of
                        // 200*15/185 = 16 after integer division.
                        val size = recyclerViewWidth / 2
                        layoutParams.width = size
                        layoutParams.height = size
                        setCornerRadius(size.times(15) / 185)
                    }
                }
                // The listener is copied when the holder is created. Taps do nothing if no
                // listener was set by then.
                itemView.setOnClickListener { genreDetailListener?.onClickItem(__obj) }
                binding.tvName.text = __obj.itemName
                binding.tvName.isSelected = true
                SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, __obj.avatar)
            }
        }
    }

    interface GenreDetailListener {
        fun onClickItem(item: GenreModel)
    }
}
