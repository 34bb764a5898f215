/*
 * Shows a RecyclerView list of video sections, one row per VideoPagerModel, with the row layout
 * chosen by the model's type code. getItemViewType sends models that are null or have no entries
 * to the -1 type, which falls through to an EmptyHolder. The known codes map to four holder
 * classes, and each holder gets the same activity and TabVideoListener. Binding passes the model
 * and position straight to the holder's bindData, so each holder does its own filling and click
 * handling.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.view.ViewGroup

import com.tallaren.superapp.databinding.HolderDefaultVideoBinding
import com.tallaren.superapp.databinding.HolderLayout1Binding
import com.tallaren.superapp.databinding.HolderLayout2Binding
import com.tallaren.superapp.databinding.HolderLayout3Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.holder.DefaultVideoHolder
import com.tallaren.superapp.kakoak.video.holder.Layout1Holder
import com.tallaren.superapp.kakoak.video.holder.Layout2Holder
import com.tallaren.superapp.kakoak.video.holder.Layout3Holder
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.module.video.model.VideoPagerModel

class TabVideoPagerAdapter(activity: Activity, var listener: TabVideoListener) :
    RBaseAdapter<RBaseAdapter.ViewHolder, VideoPagerModel>(activity) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Codes 101 and 103 both build a Layout1Holder. Code 102 builds a Layout3Holder and 104 a
        // Layout2Holder, so the code number does not match the layout number.
        return when (viewType) {
            100 -> {
                DefaultVideoHolder(
                    HolderDefaultVideoBinding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            101 -> {
                Layout1Holder(
                    HolderLayout1Binding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            102 -> {
                Layout3Holder(
                    HolderLayout3Binding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            103 -> {
                Layout1Holder(
                    HolderLayout1Binding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            104 -> {
                Layout2Holder(
                    HolderLayout2Binding.inflate(layoutInflater, parent, false),
                    activity,
                    listener
                )
            }

            else -> {
                // Any code outside 100 to 104 lands here, and so does the -1 from getItemViewType.
                // For example, a model of type 101 with an empty list becomes -1 and is drawn as
                // an empty row.
                EmptyHolder(layoutInflater, parent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        // An empty or null list gets the EmptyHolder here even when the model's type is valid, so
        // no holder ever binds a section with nothing to show.
        if (model == null || model.list.isNullOrEmpty()) return -1
        return model.type
    }
}
