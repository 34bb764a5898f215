/*
 * Shows the user's liked albums in a RecyclerView, with one row layout for every position. The row
 * list comes from the base adapter's `items`, and each method that changes it follows up with the
 * matching notify call so rows stay in step with the data. `NewMusicHolder` fills a row with the
 * album name, artist and cover, and forwards row and "more" taps to the `AlbumLikedListener` given
 * to `setListener`.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallaren.superapp.databinding.ItemPlaylistBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.DataAlbumLiked
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class AlbumLikedAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, DataAlbumLiked>(activity) {
    private var albumLikedListener: AlbumLikedListener? = null

    /**
     * Puts the album at index 0 and scrolls there so it is visible. Going from empty to one row
     * uses a full refresh; otherwise only the insert is animated. For example, 3 rows become 4
     * with `notifyItemInserted(0)`.
     */
    fun addCommentToTop(playlist: DataAlbumLiked, recyclerView: RecyclerView) {
        if (items == null) {
            items = ArrayList()
        }
        val position = 0
        items.add(position, playlist)

        if (items.size == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(position)
        }

        recyclerView.scrollToPosition(0)
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Returns 0 while `items` is still null, so callers can ask before any data has been loaded.
     */
    fun getListSize(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlaylistBinding.inflate(layoutInflater, parent, false)
        // The listener is read at this moment, so holders made before `setListener` keep the
        // earlier value, possibly null, and their taps do nothing.
        return NewMusicHolder(binding, albumLikedListener)
    }

    /**
     * Only the first row whose id matches is removed, and an unknown id changes nothing. Change
     * animations are switched off on the RecyclerView's own animator, so this affects that view
     * from then on, not just this removal.
     */
    fun removeAlbumToId(albumId: Int, recyclerView: RecyclerView) {
        val index = items.indexOfFirst {
            it.id == albumId
        }
        if (index != -1) {
            items.removeAt(index)
            val anim = recyclerView.itemAnimator as? SimpleItemAnimator
            anim?.supportsChangeAnimations = false
            notifyItemRemoved(index)
        }
    }

    fun setListener(listener: AlbumLikedListener) {
        this.albumLikedListener = listener
    }

    fun update(list: ArrayList<DataAlbumLiked>) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Appends a page after the current rows and reports only the new range. For example, with 10
     * rows and 5 new ones, positions 10 to 14 are inserted.
     */
    fun updateDetail(list: ArrayList<DataAlbumLiked>) {
        if (items == null) {
            items = ArrayList()
        }
        val last = items.size
        this.items.addAll(list)
        notifyItemRangeInserted(last, list.size)
    }

    class NewMusicHolder(
        private var binding: ItemPlaylistBinding,
        private val albumLikedListener: AlbumLikedListener?
    ) : ViewHolder(binding) {

        /**
         * Items of any other type are skipped, so the recycled views keep whatever they showed
         * before. Click listeners are set again on every bind so they refer to the current item.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is DataAlbumLiked) {
                itemView.setOnClickListener {
                    albumLikedListener?.onClickItem(item)
                }
                binding.imgMore.setOnClickListener {
                    albumLikedListener?.onClickMore(item)
                }
                binding.tvName.text = item.albumName
                binding.tvUsername.text = item.artist
                SCImageLoader.setImageMusic(
                    binding.ivAvatar.context,
                    binding.ivAvatar,
                    item.avatar,
                )
            }
        }
    }

    interface AlbumLikedListener {
        fun onClickItem(item: DataAlbumLiked?)
        fun onClickMore(item: DataAlbumLiked?)
    }
}
