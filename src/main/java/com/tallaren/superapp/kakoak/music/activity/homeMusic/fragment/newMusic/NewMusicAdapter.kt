/*
 * Shows a list of songs in a RecyclerView with a single row layout, filling each row with the song
 * name, its artists and an avatar image. Row taps and the more button are passed to a
 * NewMusicListener set by the host. The song list lives in the base adapter's items: update
 * replaces it, updateDetail appends to it, and the remove and like helpers change one entry by
 * song id and refresh only that row.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallaren.superapp.databinding.ItemNewMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class NewMusicAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder?, SongModel>(activity) {
    private var newMusicListener: NewMusicListener? = null
    private var loadMoreListener: RBaseAdapter.OnLoadMoreListener? = null
    private var listItem: ArrayList<SongModel>? = null
    fun setListener(listener: NewMusicListener) {
        this.newMusicListener = listener
    }

    /**
     * Each holder gets the listener and the items list as they are when the holder is created, so
     * setListener should be called before rows are first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RBaseAdapter.ViewHolder {
        return NewMusicHolder(
            ItemNewMusicBinding.inflate(layoutInflater, parent, false),
            newMusicListener,
            items
        )
    }

    /**
     * There is only one row layout, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RBaseAdapter.ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    class NewMusicHolder(
        private var binding: ItemNewMusicBinding,
        private val newMusicListener: NewMusicListener?,
        private val listItem: ArrayList<SongModel>
    ) :
        RBaseAdapter.ViewHolder(binding
        ) {
        override fun bindData(obj: Any?, position: Int) {
            if (obj is SongModel) {
                // The tapped song is passed along with the holder's list, so the listener can
                // start playback within that list.
                itemView.setOnClickListener { v -> newMusicListener?.onClickItem(obj,listItem) }
                binding?.imgMore?.setOnClickListener { v -> newMusicListener?.onClickMore(obj) }
                binding?.songName?.text = obj.songName
                // Selecting the name lets it scroll when the layout uses marquee ellipsizing.
                binding?.songName?.isSelected = true
                binding?.artist?.text =
                    obj.artists?.joinToString(separator = ", ") { it.aliasName.orEmpty() }
                SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar,obj.avatar)
            }
        }
    }

    interface NewMusicListener {
        fun onClickItem(num: SongModel,listItem: ArrayList<SongModel>)
        fun onClickMore(song: SongModel)
    }

    fun update(list: ArrayList<SongModel>) {
        items= list
        listItem = list
        notifyDataSetChanged()
    }
    fun removeSongToId(songId: Int, recyclerView: RecyclerView) {

        // Only the first song with this id is removed; an unknown id does nothing.
        val pos = items.indexOfFirst { it.id == songId }

        if (pos != -1) {
            (items as MutableList).removeAt(pos)

            // Avoid the change animation flicker when the list is modified
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            notifyItemRemoved(pos)
        }
    }
    fun updateLikeStatus(songId: Int, status: Int, recyclerView: RecyclerView) {

        val pos = items.indexOfFirst { it.id == songId }

        if (pos != -1) {
            items!![pos].like = status

            // Avoid the change animation flicker when the item is refreshed
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            notifyItemChanged(pos)
        }
    }
    /**
     * Appends after the current rows, so 10 existing songs plus 5 new ones inserts positions 10 to
     * 14.
     */
    fun updateDetail(list: ArrayList<SongModel>) {
        if(items==null){
            items= arrayListOf()
        }
        val initSize: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(initSize, list.size)
    }

    fun getRandomPlayMusic(): SongModel? {
        // Returns null for an empty list instead of letting random() throw.
        return if (items.isEmpty()) null else items.random()
    }
    fun clearData(){
        (items as MutableList).clear()
        notifyDataSetChanged()
    }
    fun getListSize(): Int {
        return items?.size ?: 0
    }
}
