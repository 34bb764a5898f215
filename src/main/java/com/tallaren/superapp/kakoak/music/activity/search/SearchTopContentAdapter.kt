/*
 * Shows search results as a grid-like list of image cards, each with a name and an image loaded
 * from the item's avatar. The host supplies the data through update, a click listener through
 * setListener and the list's measured width through setRecyclerViewWidth. Each holder copies the
 * listener and width at the moment it is created, and binding sizes the image from that width.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.app.Activity
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemGenreBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader
import java.util.ArrayList

class SearchTopContentAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, ItemSearchResponse>(activity) {
    private var searchTopContentListener: SearchTopContentListener? = null
    private var recyclerViewWidth = 0

    fun setListener(listener: SearchTopContentListener) {
        searchTopContentListener = listener
    }

    /**
     * Rebinds every row so the new width can take effect, but a holder keeps the width it was
     * created with, so the width should be set before rows are first created.
     */
    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
        notifyDataSetChanged()
    }

    fun update(list: ArrayList<ItemSearchResponse>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return SearchTopContentHolder(
            ItemGenreBinding.inflate(layoutInflater, parent, false),
            searchTopContentListener, recyclerViewWidth
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Holds the listener and width as constructor values rather than reading them from the
     * adapter, so later setter calls do not change a holder that already exists.
     */
    class SearchTopContentHolder(binding: ItemGenreBinding,
                                 private val searchTopContentListener: SearchTopContentListener?,
                                 private val recyclerViewWidth: Int) : RBaseAdapter.ViewHolder(binding) {
        private var binding: ItemGenreBinding

        init {
            this.binding = binding
        }

        override fun bindData(o: Any?, i: Int) {
            if (o is ItemSearchResponse) {
                // With a width of 0, meaning not yet measured, the image keeps the size from its
                // layout.
                if (recyclerViewWidth > 0) {
                    // Example: a 1080 px list gives a 540 px wide image, 324 px high at a 5:3
                    // ratio, with a corner radius of 43 px (8640 / 200, truncated).
                    val imageSize: Int = recyclerViewWidth / 2
                    binding.imgGenre.layoutParams.width = imageSize
                    binding.imgGenre.layoutParams.height = imageSize * 3 / 5
                    binding.imgGenre.setCornerRadius(imageSize * 16 / 200)
                }
                // The listener is re-set on each bind so a recycled row reports its current item,
                // not the one it showed before.
                itemView.setOnClickListener {
                    searchTopContentListener?.onClickItem(o)
                }
                binding.tvNameGenre.text = o.itemName
                SCImageLoader.setImageMusic(binding.imgGenre.context,binding.imgGenre, o.avatar)
            }
        }
    }

    interface SearchTopContentListener {
        fun onClickItem(item: ItemSearchResponse)
    }
}
