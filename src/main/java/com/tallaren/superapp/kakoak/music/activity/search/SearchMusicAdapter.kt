/*
 * Lists search results of several kinds: songs, albums, playlists, authors and artists. Each row
 * shows a name, the song's artists and an avatar whose corner rounding depends on the kind. Data
 * enters through update or updateDetail. updateLikeStatus changes one song's like value in place
 * and rebinds just that row. Taps on a row, or on its more icon, which only songs show, go to
 * SearchMusicListener. SearchMusicParentAdapter builds one of these adapters per result group and
 * forwards its callbacks.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemSearchMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class SearchMusicAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, ItemSearchResponse>(activity) {
    private var listItem: ArrayList<ItemSearchResponse>? = null
    private var searchMusicListener: SearchMusicListener? = null

    /**
     * Must be called before rows are created, since each holder copies the listener when it is
     * created.
     */
    fun setListener(listener: SearchMusicListener) {
        this.searchMusicListener = listener
    }

    fun update(list: ArrayList<ItemSearchResponse>) {
        this.items = list
        this.listItem = items
        this.notifyDataSetChanged()
    }

    /**
     * Appends after the current items and announces only the added range: with 4 items and 2 more,
     * positions 4 and 5 are inserted. A null list is replaced by an empty one first.
     */
    fun updateDetail(list: ArrayList<ItemSearchResponse>) {
        if (items == null) {
            items = ArrayList()
        }
        val currentSize: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(currentSize, list.size)
    }

    /**
     * Matches on the nested song id, so results without songInfo are never found. Only the first
     * match is updated, and an unmatched id does nothing.
     */
    fun updateLikeStatus(
        songId: Int,
        newLikeValue: Int,
        recyclerView: RecyclerView
    ) {
        val itemIndex = items.indexOfFirst { it.songInfo?.id == songId }
        if (itemIndex != -1) {
            items[itemIndex].songInfo?.like = newLikeValue
            // Turning change animations off here stays set on the RecyclerView's animator, so it
            // affects every later change notification on that list, not only this one.
            val animator = recyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false // Vô hiệu hóa hiệu ứng change đi
            }
            // Rebinds only this row, which reads the new like value from the same item object.
            notifyItemChanged(itemIndex)
        }
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getListSize(): Int {
        return items?.size ?: 0
    }

    /**
     * One layout serves every result kind; the differences between kinds are applied in bindData.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemSearchMusicBinding.inflate(layoutInflater, parent, false)
        return NewMusicHolder(item, searchMusicListener, this.activity, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    class NewMusicHolder(
        private val binding: ItemSearchMusicBinding,
        private val newMusicListener: SearchMusicListener?,
        private val activity: Activity,
        private val list: ArrayList<ItemSearchResponse>
    ) : RBaseAdapter.ViewHolder(binding) {

        /**
         * Values that are not an ItemSearchResponse are skipped. Margins follow the first-row
         * rule: top and bottom on position 0, and bottom only after that.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is ItemSearchResponse) {
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    layoutParams.topMargin =
                        activity.resources.getDimensionPixelSize(AppResources.dimen.dimen12dp)
                    layoutParams.bottomMargin =
                        activity.resources.getDimensionPixelSize(AppResources.dimen.dimen12dp)
                    binding.root.layoutParams = layoutParams
                } else {
                    layoutParams.bottomMargin =
                        activity.resources.getDimensionPixelSize(AppResources.dimen.dimen12dp)
                }

                itemView.setOnClickListener {
                    newMusicListener?.onClickItem(item)
                }
                binding.imgMore.setOnClickListener {
                    newMusicListener?.onClickMore(item)
                }
                // Posted so that the radius is computed after layout, when the width is known. For
                // a 100 px wide avatar, songs, albums and playlists get 20 and authors and artists
                // get 50, half the width; any other type gets 0.
                binding.imgAvatar.post {
                    binding.imgAvatar.setCornerRadius(
                        when (item.itemType) {
                            "song", "album", "playlist" -> binding.imgAvatar.width / 5f
                            "author" , "artist" -> binding.imgAvatar.width / 2f
                            else -> 0f
                        }
                    )
                }
                // The more icon is offered only for songs; for other kinds it is hidden and takes
                // no space.
                if (item.itemType == "song") binding.imgMore.visibility = View.VISIBLE
                else binding.imgMore.visibility = View.GONE
                binding.songName.text = item.itemName
                binding.songName.isSelected = true
                // Artists come only from songInfo, so when songInfo or its artists list is null
                // the line is empty.
                binding.artist.text = item.songInfo?.artists?.joinToString(separator = ", ") { it.aliasName ?: "" }
                SCImageLoader.setImageMusic(
                    binding.imgAvatar.context,
                    binding.imgAvatar,
                    item.avatar
                )
            }
        }
    }

    /**
     * onClickMore can only come from song rows, because the icon is hidden for other kinds.
     */
    interface SearchMusicListener {
        fun onClickItem(item: ItemSearchResponse)
        fun onClickMore(item: ItemSearchResponse)
    }
}
