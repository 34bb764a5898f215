/*
 * A RecyclerView adapter that picks a different view holder for each member item based on its
 * media type. getItemViewType maps the item's type string to a view type. onCreateViewHolder then
 * inflates the matching binding and passes it, together with the listener and the current status,
 * to the holder. Status is read only when a holder is created, so it should be set before the list
 * is shown. Holders that already exist keep the status they were created with.
 */
package com.tallaren.superapp.v5.voting.detail

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.HolderVottingDetailMusicBinding
import com.tallaren.superapp.databinding.HolderVottingDetailPictureBinding
import com.tallaren.superapp.databinding.HolderVottingDetailVideoBinding
import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailMusicHolder
import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailPictureHolder
import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailVideoHolder
import com.tallaren.superapp.v5.voting.model.MemberVottingModel

class VottingDetailAdapter(activity: Activity, listener: VottingDetailListener) :
    BaseAdapter<BaseAdapter.ViewHolder, MemberVottingModel>(activity) {

    companion object {
        const val STATUS_CURRENT = 1
        const val STATUS_UPCOMING = 0
        const val STATUS_END = 2
    }

    /**
     * Starts at -1, which is none of the STATUS constants, until a caller assigns one.
     */
    var status = -1

    var listener: VottingDetailListener

    init {
        this.listener = listener
    }

    /**
     * "image" maps to 0, "audio" to 1 and "video" to 2. Any other value maps to -1, which
     * onCreateViewHolder turns into an EmptyHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when {
            model.type.equals("image") -> {
                0
            }
            model.type.equals("audio") -> {
                1
            }
            model.type.equals("video") -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item and its position are passed to the holder's bindData, so each holder type
        // handles its own binding.
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val bind = HolderVottingDetailPictureBinding.inflate(layoutInflater, parent, false)
                VottingDetailPictureHolder(bind, listener, status)
            }
            1 -> {
                val bind = HolderVottingDetailMusicBinding.inflate(layoutInflater, parent, false)
                VottingDetailMusicHolder(bind, listener, status)
            }
            2 -> {
                val bind = HolderVottingDetailVideoBinding.inflate(layoutInflater, parent, false)
                VottingDetailVideoHolder(bind, listener, status)
            }
            else -> {
                // View type -1 and any other unmatched value get an EmptyHolder.
                EmptyHolder(layoutInflater, parent)
            }
        }
    }
}
