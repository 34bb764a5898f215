/*
 * Shows a list of previously searched songs and reports taps on a row, or on its delete icon,
 * through HistorySearchSongListener. The caller sets the listener, then fills the base adapter's
 * items with update or appends more with updateDetail. removeSongById and clearData shrink the
 * list and send the matching RecyclerView notifications. Each row is a NewMusicHolder, which gets
 * the listener current when it is created and is rebound from getItem on every bind.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.app.Activity
import android.view.ViewGroup
import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemHistorySearchSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class HistorySearchSongAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, SongModel>(activity) {
    private var listItem: ArrayList<SongModel>? = null
    private var historySearchSongListener: HistorySearchSongListener? = null

    /**
     * Each holder copies the listener when it is created, so call this before the list lays out
     * its rows; holders made earlier keep the old value, which may be null.
     */
    fun setListener(listener: HistorySearchSongListener) {
        this.historySearchSongListener = listener
    }

    fun update(list: ArrayList<SongModel>) {
        this.items = list
        this.listItem = items
        this.notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces and reports only the new range: with 5 items and 3 added,
     * positions 5 to 7 are announced as inserted. A null items list is first replaced by an empty
     * one.
     */
    fun updateDetail(list: ArrayList<SongModel>) {
        if (items == null) {
            items = ArrayList()
        }
        val currentSize: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(currentSize, list.size)
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first song whose id matches, so a song with the same id stays in the list;
     * an unknown id changes nothing and sends no notification.
     */
    fun removeSongById(songId: Int) {
        val index = items.indexOfFirst { it.id == songId }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Returns 0 when items is null instead of failing.
     */
    fun getListSize(): Int {
        return items?.size ?: 0
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemHistorySearchSongBinding.inflate(layoutInflater, parent, false)
        return NewMusicHolder(item, historySearchSongListener, this.activity, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    class NewMusicHolder(
        private val binding: ItemHistorySearchSongBinding,
        private val historySearchSongListener: HistorySearchSongListener?,
        private val activity: Activity,
        private val list: ArrayList<SongModel>
    ) : RBaseAdapter.ViewHolder(binding) {

        /**
         * Anything that is not a SongModel is left unbound. The first row gets the dimen12dp size
         * as both top and bottom margin, and later rows get it only as bottom margin.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is SongModel) {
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
                // Listeners are set again on every bind so that a recycled row reports the song it
                // now shows.
                binding.root.setOnClickListener {
                    historySearchSongListener?.onClickItem(item)
                }
                binding.imgDelete.setOnClickListener {
                    historySearchSongListener?.onClickDelete(item)
                }
                binding.songName.text = item.songName
                // A TextView only scrolls a marquee ellipsize while it is selected.
                binding.songName.isSelected = true
                // Null alias names become empty strings, so aliases A, null, B show as "A, , B"; a
                // null artists list leaves the text empty.
                binding.artist.text = item.artists?.joinToString(separator = ", ") { it.aliasName ?: "" }
                SCImageLoader.setImageMusic(
                    binding.imgAvatar.context,
                    binding.imgAvatar,
                    item.avatar
                )
            }
        }
    }

    /**
     * Both callbacks receive the song of the row that was tapped.
     */
    interface HistorySearchSongListener {
        fun onClickItem(item: SongModel)
        fun onClickDelete(item: SongModel)
    }
}
