/*
 * Lists top search results as either a channel row or a video row, and the choice depends on both
 * the model's type and on whether the list for that type has entries. Type 1 with channels uses
 * ChannelFollowHolder, type 2 with videos uses Layout1Holder, and anything else gets an
 * EmptyHolder. Both real holders share the activity and the TabVideoListener.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.HolderChannelFollowBinding
import com.tallaren.superapp.databinding.HolderLayout1Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.TopSearchVideoModel
import com.tallaren.superapp.kakoak.video.holder.ChannelFollowHolder
import com.tallaren.superapp.kakoak.video.holder.Layout1Holder
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener

class TopSearchAdapter(activity: Activity, var listener: TabVideoListener) :
    RBaseAdapter<RBaseAdapter.ViewHolder, TopSearchVideoModel>(activity) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> {
                ChannelFollowHolder(
                    HolderChannelFollowBinding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            2 -> {
                Layout1Holder(
                    HolderLayout1Binding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            else -> {
                // getItemViewType only returns 1, 2 or -1, so this branch handles every row that
                // fails the type-and-list checks.
                EmptyHolder(layoutInflater, parent)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        // Only listChannel is checked for type 1 and only listVideo for type 2. For example, a
        // type-1 model with no channels but some videos still returns -1.
        if (model != null && model.type == 1 && model.listChannel.isNotEmpty()) return 1
        if (model != null && model.type == 2 && model.listVideo.isNotEmpty()) return 2
        return -1
    }
}
