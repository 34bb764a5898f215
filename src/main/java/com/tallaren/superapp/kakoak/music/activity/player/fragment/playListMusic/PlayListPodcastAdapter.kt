/*
 * Shows podcast episodes in a RecyclerView and highlights one of them as selected. The selection
 * is kept as an episode id, not a position, and onBindViewHolder compares each row's id with it to
 * switch the highlight on or off. setSelectSongId redraws only the old and new rows, while update
 * replaces the whole list and redraws everything. Each holder takes the listener that is current
 * when the holder is created, so a holder made before setListener keeps a null listener and its
 * clicks do nothing.
 */
package com.tallaren.superapp.kakoak.music.activity.player.fragment.playListMusic

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.ItemPlayListSongBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class PlayListPodcastAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, EpisodeModel>(activity) {

    private var playListSongListener: PlayListSongListener? = null
    /**
     * Id of the highlighted episode, or null for none. Because rows are matched by id, the
     * highlight stays on the same episode when update brings in a reordered list.
     */
    private var selectedId: Int? = null

    fun setListener(listener: PlayListSongListener) {
        this.playListSongListener = listener
    }

    /**
     * An id that is not in items is ignored and leaves the old selection. Example: if episode 5 at
     * index 2 is selected and this is called with id 9 at index 7, only rows 2 and 7 are rebound.
     */
    fun setSelectSongId(id: Int, recyclerView: RecyclerView) {
        val newIndex = items.indexOfFirst { it.id == id }
        if (newIndex != -1) {
            val oldIndex = items.indexOfFirst { it.id == selectedId }
            selectedId = id
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            notifyItemChanged(newIndex)
        }
    }

    /**
     * The list and the selection are swapped together, and every row is redrawn because any
     * position may now hold a different episode.
     */
    fun update(list: ArrayList<EpisodeModel>, selectedId: Int?) {
        this.items = list
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PlayListSongHolder(
            binding = ItemPlayListSongBinding.inflate(layoutInflater, parent, false),
            playListSongListener = playListSongListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
        // Every row is set to one state or the other because holders are recycled, and a reused
        // row would otherwise keep the previous highlight.
        selectedId.let {
            if (item.id == it) {
                (holder as PlayListSongHolder).setSelected(true)
            } else {
                (holder as PlayListSongHolder).setSelected(false)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class PlayListSongHolder(
        private var binding: ItemPlayListSongBinding,
        private val playListSongListener: PlayListSongListener?,
    ) : ViewHolder(binding) {
        override fun bindData(data: Any?, position: Int) {
            if (data is EpisodeModel) {
                // The listener is set again on every bind, so a recycled row reports its current
                // episode and position.
                itemView.setOnClickListener {
                    playListSongListener?.onClick(data, position)
                }

                binding.songName.text = data.episodeName
                binding.songName.isSelected = true
                binding.artist.text = data.creatorName
                SCImageLoader.setImage(binding.imgAvatar.context, binding.imgAvatar, data.avatar)
            }
        }

        /**
         * The selected state shows the highlight background and the audio icon. GONE hides the
         * icon and also frees its space in the layout.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                binding.linerBg.setBackgroundResource(R.drawable.bg_selected_play_song)
                binding.imgAudio.visibility = View.VISIBLE
            } else {
                binding.linerBg.setBackgroundResource(android.R.color.transparent)
                binding.imgAudio.visibility = View.GONE
            }
        }
    }

    interface PlayListSongListener {
        fun onClick(podcastList: EpisodeModel, position: Int)
    }
}
