/*
 * Shows a compact row of channels with only image and name. Each holder reports a tap on its row
 * to TabVideoListener.onClickChannel with the channel bound to it.
 */
package com.tallaren.superapp.kakoak.video.adapter

import android.app.Activity
import android.view.ViewGroup
import com.tallaren.superapp.databinding.ItemChannelTopBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.base.RBaseAdapter.ViewHolder
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader

class ChannelTopAdapter(activity: Activity, var listener: TabVideoListener) : RBaseAdapter<ViewHolder, Channel>(activity) {

    /**
     * There is only one layout, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ChannelHolder(ItemChannelTopBinding.inflate(layoutInflater, parent, false), activity, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    class ChannelHolder(private var binding: ItemChannelTopBinding, private var activity: Activity, var listener: TabVideoListener) : ViewHolder(binding) {
        /**
         * The click listener is set again on each bind so that a recycled holder reports the
         * channel now shown. Items that are not a Channel leave the views unchanged.
         */
        override fun bindData(data: Any?, position: Int) {
            super.bindData(data, position)
            if (data is Channel) {
                SCImageLoader.setImage(activity, binding.ivChannel, data.urlImage)
                binding.tvChannelName.text = data.name
                binding.root.setOnClickListener {
                    listener.onClickChannel(data)
                }
            }
        }
    }
}
