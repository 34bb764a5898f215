/*
 * Lists podcast categories as rows that show only the category name and pass the tapped category
 * to a listener. The list is swapped whole through updateData, and each row holder keeps the
 * listener that was set when it was created.
 */
package com.tallaren.superapp.kakoak.music.activity.podcastInfo

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemPodcastDtoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.PodcastDtoModel

import java.util.ArrayList

class CatePodcastDtoAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, PodcastDtoModel>(activity) {
    private var catePodcastDtoListener: CatePodcastDtoListener? = null

    fun setListener(listener: CatePodcastDtoListener) {
        this.catePodcastDtoListener = listener
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    fun updateData(list: ArrayList<PodcastDtoModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) =
        0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPodcastDtoBinding =
            ItemPodcastDtoBinding.inflate(
                layoutInflater, parent, false
            )
        // The listener is captured here, so setListener has to be called before rows are created;
        // a later call does not reach existing holders.
        return CatePodcastDtoHolder(binding, catePodcastDtoListener)
    }

    class CatePodcastDtoHolder(
        private var binding: ItemPodcastDtoBinding,
        private val catePodcastDtoListener: CatePodcastDtoListener?
    ) : ViewHolder(binding) {
        /**
         * Items of any other type are skipped, leaving whatever the recycled row showed before.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is PodcastDtoModel) {
                // Re-registered on each bind, so a recycled row reports the item it currently
                // shows.
                this.itemView.setOnClickListener {
                    catePodcastDtoListener?.onClickItem(item)
                }
                binding.tvNameCate.text = item.cateName
            }
        }
    }

    interface CatePodcastDtoListener {
        fun onClickItem(item: PodcastDtoModel)
    }
}
