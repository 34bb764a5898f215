/*
 * Turns a list of SongModel into rows that show name, artists and avatar, and highlights the one
 * row whose id equals selectedId. update replaces all items and the selection and redraws every
 * row. setSelectSongId moves the highlight by redrawing only the old and new rows. Each holder
 * keeps the listener that was set when the holder was created, so setListener must be called
 * before rows are created, or earlier holders keep a missing listener.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.playList

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.ItemPlayListSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PlayListSongAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, SongModel>(activity) {

    private var playListSongListener: PlayListSongListener? = null
    /**
     * Id of the highlighted song; null or an id absent from items leaves every row unhighlighted.
     */
    private var selectedId: Int? = null

    fun setListener(listener: PlayListSongListener) {
        this.playListSongListener = listener
    }

    fun setSelectSongId(id: Int, rcvSong: RecyclerView) {
        // An id not in the list leaves the selection and every row untouched.
        val positionNew = items.indexOfFirst { it.id == id }
        if (positionNew != -1) {
            // The old row is looked up before selectedId is replaced. For example, if id 5 is at
            // index 2 and id 8 is at index 0, selecting 8 redraws rows 2 and 0.
            val positionOld = items.indexOfFirst { it.id == selectedId }
            selectedId = id
            if (positionOld != -1) notifyItemChanged(positionOld)
            (rcvSong.itemAnimator as? x_2)?.apply {
                R(false)
            }
            notifyItemChanged(positionNew)
        }
    }

    fun update(list: ArrayList<SongModel>, selectedId: Int?) {
        this.items = list
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
        // Both branches are needed because holders are recycled, and a reused row would otherwise
        // keep another song's highlight.
        if (item.id == selectedId) {
            (holder as PlayListSongHolder).setSelected(true)
        } else {
            (holder as PlayListSongHolder).setSelected(false)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PlayListSongHolder(
            ItemPlayListSongBinding.inflate(layoutInflater, parent, false),
            playListSongListener
        )
    }


    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class PlayListSongHolder(
        private var binding: ItemPlayListSongBinding,
        private val playListSongListener: PlayListSongListener?
    ) :
        ViewHolder(binding) {

        override fun bindData(model: Any?, position: Int) {
            if (model is SongModel) {
                // The click reports the position from bind time, which can be stale after items
                // move without a rebind.
                itemView.setOnClickListener {
                    playListSongListener?.onClick(model, position)
                }
                binding.songName.text = model.songName
                binding.songName.isSelected = true
                // Artists with no alias contribute an empty string, so the text can contain ", "
                // with nothing between; no artists leaves the text null.
                binding.artist.text = model.artists?.joinToString(", ") { it.aliasName ?: "" }
                SCImageLoader.setImage(binding.imgAvatar.context, binding.imgAvatar, model.avatar)
            }
        }

        /**
         * Selection changes two things together: the row background and whether the audio icon is
         * visible or removed from the layout.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                binding.linerBg.setBackgroundResource(R.drawable.bg_selected_play_song)
                binding.imgAudio.visibility = View.VISIBLE
            } else {
                binding.linerBg.setBackgroundResource(android.R.color.transparent)
                binding.imgAudio.visibility = View.GONE
            }
        }


    }

    interface PlayListSongListener {
        fun onClick(item: SongModel, position: Int)
    }

}
