/*
 * Shows podcasts in a RecyclerView as square cover images with a scrolling name, two per row, and
 * forwards taps to a listener. The fragment replaces or appends items through update and
 * updateDetail and sets the row width through setRecyclerViewWidth. onCreateViewHolder hands each
 * holder the listener and width current at that moment, so both should be set before holders are
 * created.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.topPodcast

import android.app.Activity
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemPodcastBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.PodcastModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class TopPodcastAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, PodcastModel>(activity) {

    private var topPodcastListener: TopPodcastListener? = null

    fun setListener(listener: TopPodcastListener) {
        this.topPodcastListener = listener
    }

    /**
     * Replaces the whole list and redraws everything, which suits a fresh first page; the passed
     * list itself becomes the backing list.
     */
    fun update(list: ArrayList<PodcastModel>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Appends a page and announces only the inserted range: with 10 items already shown and 10
     * arriving, positions 10 to 19 are reported as inserted.
     */
    fun updateDetail(list: ArrayList<PodcastModel>) {
        if (items == null) items = ArrayList()
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    interface TopPodcastListener {
        fun onClickItem(item: PodcastModel)
    }


    class TopPodcastHolder(
        private val binding: ItemPodcastBinding,
        private val topPodcastListener: TopPodcastListener?,
        private val recyclerViewWidth: Int
    ) : RBaseAdapter.ViewHolder(binding) {

        override fun bindData(o: Any?, i: Int) {
            if (o is PodcastModel) {
                if (recyclerViewWidth > 0) {
                    // Two items per row; corner radius scales with the item size
                    val widthItem = recyclerViewWidth / 2
                    binding.imgPodcast.layoutParams.width = widthItem
                    binding.imgPodcast.layoutParams.height = widthItem
                    // The radius scales with item width using integer arithmetic: a 370 row gives
                    // 185-wide items and radius 15, while a 300 row gives 150-wide items and
                    // radius 12.
                    binding.imgPodcast.setCornerRadius(15 * widthItem / 185)
                }

                itemView.setOnClickListener {
                    topPodcastListener?.onClickItem(
                        o
                    )
                }

                binding.tvPodcastName.text = o.podcastName
                // Selecting the name lets a marquee-ellipsized TextView scroll long text.
                binding.tvPodcastName.isSelected = true
                SCImageLoader.setImageMusic(binding.imgPodcast.context, binding.imgPodcast, o.avatar)

            }
        }

    }

    /**
     * There is only one view type, so every row is built as a TopPodcastHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RBaseAdapter.ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RBaseAdapter.ViewHolder {
        val view: ItemPodcastBinding = ItemPodcastBinding.inflate(layoutInflater, parent, false)
        return TopPodcastHolder(view, topPodcastListener, recyclerViewWidth)
    }

    private var recyclerViewWidth: Int = 0

    /**
     * A width of 0 or less makes bindData leave the layout's own image size untouched.
     */
    fun setRecyclerViewWidth(recyclerViewWidth: Int) {
        this.recyclerViewWidth = recyclerViewWidth
        notifyDataSetChanged()
    }


    /**
     * Reports 0 instead of failing when items is null.
     */
    val listSize: Int
        get() = items?.size ?: 0

}
