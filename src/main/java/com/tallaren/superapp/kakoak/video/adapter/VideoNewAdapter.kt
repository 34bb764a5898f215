/*
 * Shows a plain list of Video items, each drawn by a VideoNewHolder that gets the adapter's
 * VideoNewListener and activity. Binding passes the item and its position to the holder's
 * bindData.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.ItemVideoNewBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.VideoNewListener
import com.tallaren.superapp.model.tab_video.Video

class VideoNewAdapter(activity: Activity, val listener: VideoNewListener) :
    RBaseAdapter<RBaseAdapter.ViewHolder, Video>(activity) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder takes the listener before the activity, which is the reverse of the other
        // adapters' holders.
        return VideoNewHolder(
            ItemVideoNewBinding.inflate(layoutInflater, parent, false),
            listener, activity
        )
    }

    /**
     * A single constant view type lets every row reuse the same VideoNewHolder views.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
