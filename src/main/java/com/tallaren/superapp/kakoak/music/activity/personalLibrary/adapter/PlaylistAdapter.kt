/*
 * Shows the user's playlists in a RecyclerView and lets the list be narrowed by a keyword.
 * `updateDetail` appends pages to `items` and stores a copy in `fullList`, and `filter` rebuilds
 * `items` from that copy. `update` and `addCommentToTop` change `items` without touching
 * `fullList`, so the next `filter` call drops any rows they added. `NewMusicHolder` shows the name
 * and cover, and sends row taps to the `PlaylistListener` given to `setListener`.
 */
package com.tallaren.superapp.kakoak.music.activity.personalLibrary.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.databinding.ItemPlaylistBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.DataUserPlaylist
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PlaylistAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, DataUserPlaylist>(activity) {
    private var playlistListener: PlaylistListener? = null
    /**
     * A separate list from `items`, so clearing `items` while filtering does not lose the loaded
     * rows.
     */
    private var fullList = ArrayList<DataUserPlaylist>()

    /**
     * Inserts at index 0 and scrolls to the top. Going from empty to one row uses a full refresh,
     * and later inserts are animated.
     */
    fun addCommentToTop(playlist: DataUserPlaylist, recyclerView: RecyclerView) {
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
     * An empty keyword puts back every row in `fullList`. Otherwise the match is a
     * case-insensitive substring test on the name, and playlists with a null name never match. For
     * example, "Chill" keeps "my chill mix". Kotlin's `lowercase()` uses the root locale, so the
     * result does not depend on the device language.
     */
    fun filter(keyword: String) {
        items.clear()

        if (keyword.isEmpty()) {
            items.addAll(fullList)
        } else {
            val lowerCaseText = keyword.lowercase()
            items.addAll(fullList.filter {
                it.playlistName?.lowercase()?.contains(lowerCaseText) == true
            })
        }

        notifyDataSetChanged()
    }

    fun getListSize(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlaylistBinding.inflate(layoutInflater, parent, false)
        // The listener is captured when the holder is created, so `setListener` needs to run
        // before the first rows are built.
        return NewMusicHolder(binding, playlistListener, items, activity)
    }

    fun setListener(listener: PlaylistListener) {
        this.playlistListener = listener
    }

    fun update(list: ArrayList<DataUserPlaylist>) {
        this.items = list
        notifyDataSetChanged()
    }

    fun updateDetail(list: ArrayList<DataUserPlaylist>) {
        if (items == null) {
            items = ArrayList()
        }
        // The old size is the first new position. For example, 20 rows plus 10 new ones notifies
        // positions 20 to 29.
        val last = items.size
        this.items.addAll(list)
        // Takes the snapshot after the append, so `fullList` holds every page loaded this way so
        // far.
        fullList = ArrayList(items)
        notifyItemRangeInserted(last, list.size)
    }

    class NewMusicHolder(
        private var binding: ItemPlaylistBinding,
        private val playlistListener: PlaylistListener?,
        private val list: ArrayList<DataUserPlaylist>,
        private val activity: Activity
    ) : ViewHolder(binding) {

        override fun bindData(item: Any?, position: Int) {
            if (item is DataUserPlaylist) {
                itemView.setOnClickListener {
                    playlistListener?.onClickItem(item)
                }
                binding.tvName.text = item.playlistName
                // Only playlists owned by "user" get the signed-in account's name. For other
                // owners the text is not set here.
                if (item.owner == "user") {
                    binding.tvUsername.text = ApplicationController.self().reengAccountBusiness.currentAccount.name
                }
                SCImageLoader.setImageMusic(
                    binding.ivAvatar.context,
                    binding.ivAvatar,
                    item.avatar,
                )
            }
        }
    }

    interface PlaylistListener {
        fun onClickItem(item: DataUserPlaylist?)
    }
}
