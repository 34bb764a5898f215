/*
 * Shows a list of song collections, with one row per CollectionSong: a title and a nested
 * RankAdapter list of that collection's songs. Taps on the title text, the see-more text or the
 * see-more image report the collection id and name through RankParentListener. Song taps and song
 * more-taps come up from the inner RankAdapter and are passed on, with the collection id added to
 * more-taps. Call setListener and update before rows are created, because each holder keeps the
 * listener and listItem it was given at creation.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.parentAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.databinding.ItemParentListSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.data.models.response.CollectionSong
import com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.rank.RankAdapter

@Suppress("DEPRECATION", "UNREACHABLE_CODE")
class RankParentAdapter(activity: Activity) : RBaseAdapter<RBaseAdapter.ViewHolder, CollectionSong>(activity) {

    /**
     * Empties the shared item list in place and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    private var rankParentListener: RankParentListener? = null

    /**
     * This is set only by update. onCreateViewHolder reads it, so creating a holder before the
     * first update throws UninitializedPropertyAccessException.
     */
    private lateinit var listItem: ArrayList<CollectionSong>

    interface RankParentListener {
        fun onClickPlay(song: SongModel)
        fun onClickMore(idCollection: Int, nameCollection: String)
        fun onClickSongMore(song: SongModel, collectionId: Int)
    }

    fun setListener(listener: RankParentListener) {
        rankParentListener = listener
    }

    fun update(list: ArrayList<CollectionSong>) {
        items = list
        // listItem holds the same list object that the caller passed in.
        listItem = list
        notifyDataSetChanged()
    }

    /**
     * songId is matched against collection ids and modelId against song ids inside that
     * collection. For example, if collection 7 is at index 2 and holds song 15 at index 4, that
     * song gets the new like value and then row 2 is rebound. If either id is not found, nothing
     * changes.
     */
    fun updateChildItem(songId: Int, modelId: Int, like: Int, recyclerView: RecyclerView) {
        val indexListSong = items.indexOfFirst { it.id == songId }
        if (indexListSong != -1) {
            // A collection with a null song list counts as not found.
            val modelIndex = items[indexListSong].items?.indexOfFirst { it.id == modelId } ?: -1
            if (modelIndex != -1) {
                // Update the item at modelIndex
                items[indexListSong].items?.let {
                    it[modelIndex]?.setLike(like)
                }

                // Disable change animations
                (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                // Notify only the changed position
                notifyItemChanged(indexListSong)
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder captures the listener and listItem as they are now, so a later setListener
        // does not reach holders that already exist.
        return SongParentHolder(ItemParentListSongBinding.inflate(layoutInflater, parent, false),rankParentListener,listItem,activity)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout.
        return 0
    }



    class SongParentHolder(private var binding: ItemParentListSongBinding,private val rankParentListener: RankParentListener?,private val listItem:ArrayList<CollectionSong>,private val activity: Activity) : ViewHolder(binding) {
        override fun bindData(itemParent: Any?, position: Int) {
            if (itemParent is CollectionSong) {
                binding.apply {
                    tvTitleCollection1.text = itemParent.cateName
                    btnSeeMoreCollection1.setOnClickListener {
                        // If the collection id is null, the tap does nothing.
                        itemParent.id?.toInt()?.let { it1 ->
                            rankParentListener?.onClickMore(
                                it1,
                                itemParent.cateName ?: ""
                            )
                        }
                    }
                    imgSeeMoreCollection1.setOnClickListener {
                        itemParent.id?.toInt()?.let { it1 ->
                            rankParentListener?.onClickMore(
                                it1,
                                itemParent.cateName ?: ""
                            )
                        }
                    }
                    tvTitleCollection1.setOnClickListener {
                        itemParent.id?.toInt()?.let { it1 ->
                            rankParentListener?.onClickMore(
                                it1,
                                itemParent.cateName ?: ""
                            )
                        }
                    }
                    // A new inner adapter is built on every bind, so notifyItemChanged on a row
                    // rebuilds its whole song list.
                    val rankAdapter = RankAdapter(activity)
                    rcvCollection1.adapter = rankAdapter
                    rankAdapter.update(itemParent.items as ArrayList<SongModel>)
                    rankAdapter.setListener(object : RankAdapter.RankListener {
                        // The list passed in by the inner adapter is ignored, and only the tapped
                        // song is passed on.
                        override fun onClickItem(item: SongModel, listItem: ArrayList<SongModel>) {
                            rankParentListener?.onClickPlay(item)
                        }

                        override fun onClickMore(item: SongModel) {
                            itemParent.id?.let { rankParentListener?.onClickSongMore(item , it.toInt()) }
                        }

                    })

                }

            }
        }
    }

}
