/*
 * Shows podcast episodes as rows with avatar, name, creation time, info, rounded duration and a
 * bookmark icon that reflects the like status. Five row controls forward the bound episode to an
 * EpisodeListener that is captured when each holder is created. updateData swaps the whole list,
 * and updateLikeStatus changes one episode in place and redraws only that row.
 */
package com.tallaren.superapp.kakoak.music.activity.podcastInfo

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tallaren.superapp.AppResources
import com.tallaren.superapp.databinding.ItemEpisodePodcastBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.music.utils.Common
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

import java.util.ArrayList

class EpisodeAdapter(activity: Activity) :
    RBaseAdapter<RBaseAdapter.ViewHolder, EpisodeModel>(activity) {
    private var episodeListener: EpisodeListener? = null

    fun setListener(listener: EpisodeListener) {
        this.episodeListener = listener
    }

    fun updateData(list: ArrayList<EpisodeModel>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Finds the first episode with this id and does nothing when none matches, then edits the
     * model in place so the next bind shows the new bookmark icon.
     */
    fun updateLikeStatus(episodeId: Int, newLikeStatus: Int, recyclerView: RecyclerView) {
        val index = items.indexOfFirst { it.id == episodeId }
        if (index != -1) {
            items[index].isLike = newLikeStatus
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int) =
        0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemEpisodePodcastBinding = ItemEpisodePodcastBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        // The listener and activity are fixed per holder here, so setListener must come before
        // rows are created.
        return EpisodeHolder(binding, episodeListener, activity)
    }

    class EpisodeHolder(
        private var binding: ItemEpisodePodcastBinding,
        private val episodeListener: EpisodeListener?,
        private val activity: Activity
    ) : ViewHolder(binding) {
        override fun bindData(item: Any?, position: Int) {
            if (item is EpisodeModel) {
                this.itemView.setOnClickListener { episodeListener?.onClickItem(item) }
                binding.llPlayTime.setOnClickListener { episodeListener?.onClickPlay(item) }
                binding.imgSave.setOnClickListener { episodeListener?.onClickSave(item) }
                binding.imgDownload.setOnClickListener { episodeListener?.onClickDownload(item) }
                // Passes the position from this bind, which is only refreshed when the row is
                // bound again.
                binding.imgMore.setOnClickListener { episodeListener?.onClickMore(item,position) }


                SCImageLoader.setImageMusic(binding.imgAvatar.context,binding.imgAvatar,item.avatar)
                binding.tvEpisodeName.text = item.episodeName
                binding.tvCreatedAt.text = Common.formatTimestamp(item.createdAt)
                binding.tvInfo.text = item.info
                // Duration goes through Common.convertToRoundedMinutes and fills the minute
                // placeholder in the string resource.
                binding.tvTime.text = activity.getString(
                    AppResources.string.music_num_minute,
                    Common.convertToRoundedMinutes(item.duration))
                // A status of 0 shows the empty bookmark, and any other value shows the selected
                // one.
                if(item.isLike == 0){
                    binding.imgSave.setImageResource(AppResources.drawable.icon_bookmark)
                }else{
                    binding.imgSave.setImageResource(AppResources.drawable.icon_bookmark_selected)
                }
            }
        }
    }

    interface EpisodeListener {
        fun onClickItem(item: EpisodeModel)
        fun onClickPlay(item: EpisodeModel)
        fun onClickSave(item: EpisodeModel)
        fun onClickDownload(item: EpisodeModel)
        fun onClickMore(item: EpisodeModel, position:Int)
    }
}
