/*
 * Shows search results grouped by type. Each row has a group title, a see-more button and a nested
 * list backed by a fresh SearchMusicAdapter. Taps inside a nested list are passed up with the
 * group's position, and see-more taps with the group type, through SearchMusicParentListener.
 * updateChildItem takes that group position, changes one song's like value inside the group and
 * then rebinds the whole group row, which rebuilds its nested adapter from the updated data.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallaren.superapp.databinding.ItemParentListSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.response.GroupSearch
import com.tallaren.superapp.kakoak.data.models.response.ItemSearchResponse

class SearchMusicParentAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, GroupSearch>(activity) {
    private var searchMusicParentListener: SearchMusicParentListener? = null
    private var listItem: ArrayList<GroupSearch>? = null

    fun setListener(listener: SearchMusicParentListener) {
        this.searchMusicParentListener = listener
    }

    fun update(list: ArrayList<GroupSearch>) {
        this.items = list
        this.listItem = items
        this.notifyDataSetChanged()
    }

    /**
     * groupIndex is expected to be a group position from the callbacks, or -1, which is ignored;
     * any other value must lie within items. Only the first song with the matching id in that
     * group is changed.
     */
    fun updateChildItem(
        groupIndex: Int,
        songId: Int,
        newLikeValue: Int,
        recyclerView: RecyclerView
    ) {
        if (groupIndex == -1) return
        val songList = items[groupIndex].items
        // A group whose items list is null gives -1 and is left untouched.
        val songIndex = songList?.indexOfFirst { it.songInfo?.id == songId } ?: -1
        if (songIndex != -1) {
            songList?.get(songIndex)?.songInfo?.like = newLikeValue
            val animator = recyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            // The group row is notified, not the song, because this adapter only knows groups; the
            // whole nested list is rebuilt when the group is bound again.
            notifyItemChanged(groupIndex)
        }
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getListSize(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The listener is copied into the holder here, so setListener must be called before rows are
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RBaseAdapter.ViewHolder {
        val binding =
            ItemParentListSongBinding.inflate(layoutInflater, parent, false)
        return SongParentHolder(binding, searchMusicParentListener, activity)
    }


    override fun onBindViewHolder(holder: RBaseAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    class SongParentHolder(
        private val binding: ItemParentListSongBinding,
        private val songParentListener: SearchMusicParentListener?,
        private val activity: Activity
    ) : RBaseAdapter.ViewHolder(binding) {
        /**
         * Item types other than GroupSearch are ignored.
         */
        override fun bindData(item: Any?, position: Int) {
            if (item is GroupSearch) {
                binding.tvTitleCollection1.text = item.groupName
                binding.btnSeeMoreCollection1.setOnClickListener {
                    // A null groupType reaches the listener as the string "null".
                    songParentListener?.onClickMore(item.groupType.toString())
                }
                // The "top" group hides its see-more button, but its title still reports
                // onClickMore.
                if (item.groupType == "top") binding.btnSeeMoreCollection1.visibility = View.GONE
                else binding.btnSeeMoreCollection1.visibility = View.VISIBLE
                binding.imgSeeMoreCollection1.visibility = View.GONE
                binding.tvTitleCollection1.setOnClickListener {
                    songParentListener?.onClickMore(item.groupType.toString())
                }
                // A new child adapter is made on every bind, so the nested rows always reflect the
                // group's current items.
                val adapter = SearchMusicAdapter(activity)
                binding.rcvCollection1.adapter = adapter
                item.items?.let { adapter.update(it) }

                // The child callbacks turn nested taps into parent callbacks tagged with this
                // group's bound position, which is the value updateChildItem expects as
                // groupIndex.
                adapter.setListener(object : SearchMusicAdapter.SearchMusicListener {
                    override fun onClickItem(item: ItemSearchResponse) {
                        songParentListener?.onClickPlay(item, position)
                    }

                    override fun onClickMore(item: ItemSearchResponse) {
                        songParentListener?.onClickSongMore(item, position)
                    }
                })
            }
        }
    }

    /**
     * onClickPlay and onClickSongMore carry the group position; onClickMore carries the group type
     * as text.
     */
    interface SearchMusicParentListener {
        fun onClickPlay(item: ItemSearchResponse, position: Int)
        fun onClickSongMore(item: ItemSearchResponse,position: Int)
        fun onClickMore(groupType : String)
    }
}
