/*
 * Shows a ranked list of songs in a RecyclerView on top of RBaseAdapter, whose items list holds
 * the rows. update replaces the whole list, updateDetail appends a page and clearData empties it,
 * each followed by a change notification. Every row uses one view type and a RankHolder that fills
 * in the song name, artists and cover and forwards taps to the RankListener. The listener is
 * handed to each holder when it is created, so setListener has to be called before rows are laid
 * out for their clicks to arrive.
 */
package com.tallaren.superapp.kakoak.music.activity.homeMusic.fragment.rank

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallaren.superapp.databinding.ItemRankMusicBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseAdapter.ViewHolder
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class RankAdapter(activity: Activity) : RBaseAdapter<ViewHolder, SongModel>(activity) {

    override fun getItemViewType(position: Int): Int {
        return 0
    }
    private var rankListener: RankListener? = null

    class RankHolder(itemRankMusicBinding: ItemRankMusicBinding, private val rankListener:RankListener?,
    private val listItem: ArrayList<SongModel>

    ):
            ViewHolder(itemRankMusicBinding) {
        private var binding: ItemRankMusicBinding = itemRankMusicBinding
        override fun bindData(`object`: Any?, position: Int) {
            if(`object` is SongModel){
                // A row tap passes the song together with the list the holder received at
                // creation, while the more button passes only the song.
                itemView.setOnClickListener { rankListener?.onClickItem(`object`, listItem) }
                binding.imgMore.setOnClickListener { rankListener?.onClickMore(`object`) }
                binding.songName.text = `object`.songName
                binding.songName.isSelected = true
                // Artist aliases are joined with a comma and a space, and a missing alias gives an
                // empty entry: aliases "A" and null give "A, ". With no artist list, the text is
                // set to null.
                binding.artist.text = `object`.artists?.joinToString ( ", " ){ it.aliasName?:""}
                SCImageLoader.setImageMusic(binding.imgAvatar.context, binding.imgAvatar, `object`.avatar)
            }
        }
    }
    private var listItem : ArrayList<SongModel>? = null

    fun update(list : ArrayList<SongModel>){
        items = list
        listItem = list
        notifyDataSetChanged()
    }

    fun updateDetail(list: ArrayList<SongModel>){
        if (items == null){
            items = ArrayList<SongModel>()
        }
        // Inserts start at the old size: 20 rows plus 10 new ones notify positions 20 to 29.
        val index = items.size
        items.addAll(list)
        notifyItemRangeInserted(index, list.size)

    }

    fun setListener(listener : RankListener){
        rankListener = listener
    }


    fun updateLikeStatus(songId : Int, liked : Int,recyclerView: RecyclerView) {
        // Ids are compared as Int, and an unknown song leaves the list and rows untouched.
        val position = items.indexOfFirst { it.id?.toInt() == songId }
        if (position != -1) {
            items[position].like = liked
            // Turn off change animations before refreshing the row
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            notifyItemChanged(position)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRankMusicBinding.inflate(layoutInflater, parent, false)
        return RankHolder(binding, rankListener, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }



    interface RankListener{
        fun onClickItem(song: SongModel,listItem: ArrayList<SongModel>)
        fun onClickMore(song: SongModel)

    }
    fun getListSize() : Int{
        // Gives 0 while the base list is still null.
        return items?.size?:0
    }

    fun clearData(){
        items.clear()
        notifyDataSetChanged()
    }

}
