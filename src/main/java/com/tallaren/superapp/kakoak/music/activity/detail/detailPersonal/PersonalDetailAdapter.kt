/*
 * Shows personal detail items as square song tiles with an image and a scrolling name, and reports
 * tile taps through PersonalListener. update swaps in a whole new list, updateDetail appends a
 * page, and clearData empties it. Each holder captures the listener and the list width when it is
 * created. For that reason, setListener and setRecyclerViewWidth should run before the rows are
 * built.
 */
package com.tallaren.superapp.kakoak.music.activity.detail.detailPersonal

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemPersonalDetailBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.PersonalModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PersonalDetailAdapter (activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, PersonalModel>(activity) {
    private var personalListener: PersonalListener? = null

    /**
     * A value of 0 means unknown. Holders built with 0 keep the image size set by the layout.
     */
    private var recyclerViewWidth : Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemPersonalDetailBinding.inflate(layoutInflater, parent, false)
        return PersonalHolder(itemView, personalListener, recyclerViewWidth)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun getItemViewType(position: Int): Int = 0

    /**
     * Uses the caller's list object itself as items, then redraws everything.
     */
    fun update(list: ArrayList<PersonalModel>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Captures the old size before addAll so the inserted range begins at the previous end.
     */
    fun updateDetail(list: ArrayList<PersonalModel>) {
        if (items == null) {
            items = ArrayList()
        }
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    class PersonalHolder(
        private var binding: ItemPersonalDetailBinding,
        private val personalListener: PersonalListener?, private val width: Int
    ) : ViewHolder(binding) {
        override fun bindData(item: Any?, position: Int) {
            if (item is PersonalModel) {
                // The image becomes a square half the width, with a corner radius of 15 per 185 px
                // using integer division. Width 740 gives size 370 and radius 370*15/185 = 30.
                if (width > 0) {
                    val size = width / 2
                    binding.imgSong.layoutParams.width = size
                    binding.imgSong.layoutParams.height = size

                    val cornerRadius = (size * 15 / 185)
                    binding.imgSong.setCornerRadius(cornerRadius.toFloat())
                }

                itemView.setOnClickListener {
                    personalListener?.onClickItem(item)
                }
                binding.tvNameSong.text = item.itemName
                // A TextView only runs a marquee while selected, if its layout sets marquee
                // ellipsizing.
                binding.tvNameSong.isSelected = true
                SCImageLoader.setImageMusic(
                    binding.imgSong.context, binding.imgSong,
                    item.avatar
                )
            }
        }
    }

    interface PersonalListener {
        fun onClickItem(item: PersonalModel)
    }

    /**
     * The redraw rebinds existing rows, but holders already created keep the width they captured.
     */
    fun setRecyclerViewWidth(width: Int) {
        this.recyclerViewWidth = width
        notifyDataSetChanged()
    }

    fun setListener(listener: PersonalListener) {
        personalListener = listener
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getListSize() = items?.size ?: 0

}
