/*
 * Shows song categories as rows, each with a title, see-more controls and a nested song list from
 * NewMusicAdapter. update sets items and listItem and refreshes everything. Each bind builds a new
 * child adapter. It wires the title, see-more text and image to onClickMore with the category id
 * and name, and it routes song taps to onClickPlay or onClickSongMore with that same id.
 * updateChildItem changes one song's like value in place and rebinds only the row that owns it.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.databinding.ItemParentListSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionSong
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.newMusic.NewMusicAdapter

class NewMusicParentAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, CollectionSong>(activity) {

    private var newMusicParentListener: NewMusicParentListener? = null
    /**
     * update must be called before any holder is created, since onCreateViewHolder reads this
     * lateinit list.
     */
    private lateinit var listItem: ArrayList<CollectionSong>
    /**
     * This value is only handed to new holders as a starting value; each holder replaces its own
     * copy with a new adapter on every bind.
     */
    private var childAdapter: NewMusicAdapter? = null

    fun setListener(listener: NewMusicParentListener) {
        this.newMusicParentListener = listener
    }

    fun update(list: ArrayList<CollectionSong>) {
        items = list
        this.listItem = list
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * All rows share one layout, so the view type is always 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemParentListSongBinding.inflate(layoutInflater, parent, false)
        return SongParentHolder(
            binding,
            newMusicParentListener,
            listItem,
            activity,
            childAdapter
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bindData(getItem(position), position)
    }

    class SongParentHolder(
        private var binding: ItemParentListSongBinding,
        private val songParentListener: NewMusicParentListener?,
        private val listItem: ArrayList<CollectionSong>,
        private val activity: Activity,
        private var childAdapter: NewMusicAdapter?
    ) : ViewHolder(binding) {
        override fun bindData(itemParent: Any?, position: Int) {
            if (itemParent is CollectionSong) {
                binding.apply {
                    tvTitleCollection1.text = itemParent.cateName

                    // The button, the image and the title all send the same event. The id is
                    // converted with toInt, and nothing is sent when it is null. A null cateName
                    // is sent as an empty string.
                    btnSeeMoreCollection1.setOnClickListener {
                        (itemParent as CollectionSong).id?.toInt()?.let { it1 ->
                            songParentListener?.onClickMore(
                                it1,
                                (itemParent as CollectionSong).cateName ?: ""
                            )
                        }
                    }
                    imgSeeMoreCollection1.setOnClickListener {
                        (itemParent as CollectionSong).id?.toInt()?.let { it1 ->
                            songParentListener?.onClickMore(
                                it1,
                                (itemParent as CollectionSong).cateName ?: ""
                            )
                        }
                    }
                    tvTitleCollection1.setOnClickListener {
                        (itemParent as CollectionSong).id?.toInt()?.let { it1 ->
                            songParentListener?.onClickMore(
                                it1,
                                (itemParent as CollectionSong).cateName ?: ""
                            )
                        }
                    }

                    // A fresh child adapter is built on each bind, so a rebind after
                    // updateChildItem picks up the changed song values.
                    childAdapter = NewMusicAdapter(activity)
                    rcvCollection1.adapter = childAdapter
                    childAdapter?.update(itemParent.items as ArrayList<SongModel>)
                    childAdapter?.setListener(object : NewMusicAdapter.NewMusicListener {
                        // Play passes the tapped song and the category id; no call is made when
                        // the category has no id.
                        override fun onClickItem(item: SongModel, listItem: ArrayList<SongModel>) {
                            (itemParent as CollectionSong).id?.toInt()?.let { it1 ->
                                songParentListener?.onClickPlay(item, it1)
                            }
                        }

                        // The song's more action also carries the category id, so the listener can
                        // tell which category the song came from.
                        override fun onClickMore(item: SongModel) {
                            (itemParent as CollectionSong).id?.toInt()?.let { it1 ->
                                songParentListener?.onClickSongMore(item, it1)
                            }
                        }

                    })
                }
            }
        }
    }

    /**
     * Finds the collection whose id equals idCollection, then the song in it whose id equals
     * idSong, sets that song's like field, and refreshes only the collection's row. For example,
     * collection 7 at position 2 holding song 15 leads to notifyItemChanged(2). If no collection
     * matches, nothing changes.
     */
    fun updateChildItem(idCollection: Int, idSong: Int, like: Int, recyclerView: RecyclerView) {
        val collectionPosition = this.items.indexOfFirst { it.id == idCollection }
        if (collectionPosition != -1) {
            val songPosition = this.items[collectionPosition].items?.indexOfFirst { it.id == idSong }
            if (songPosition != -1) {
                val updateItemValue = this.items[collectionPosition].items?.get(songPosition!!)
                updateItemValue?.like = like

                // Change animations are turned off on the given RecyclerView so that rebinding the
                // whole row does not animate; the setting stays off for that view after this call.
                val animator = recyclerView.itemAnimator
                if (animator is SimpleItemAnimator) animator.supportsChangeAnimations = false
                // The whole parent row is notified rather than the single song, and bindData then
                // rebuilds the child list from the edited items.
                this.notifyItemChanged(collectionPosition)
            }
        }

    }

    interface NewMusicParentListener {
        fun onClickPlay(model: SongModel, collection: Int)
        fun onClickSongMore(model: SongModel, collection: Int)
        fun onClickMore(id: Int, title: String)
    }
}
