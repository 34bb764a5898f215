/*
 * Binds a VideoPagerModel row as a titled horizontal carousel of videos. On each bind it builds a
 * new TabLayout3Adapter and attaches it to the RecyclerView. It sets the item width from the
 * screen width less 32dp, then refills the holder's data list with the model's Video entries and
 * notifies the adapter. Tapping "see all" reports the model's type to the listener. Items of any
 * other type get only the base bind.
 */
package com.tallaren.superapp.kakoak.video.holder

import android.app.Activity
import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.HolderLayout3Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.adapter.TabLayout3Adapter
import com.tallaren.superapp.kakoak.video.ultils.Common
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.video.model.VideoPagerModel

class Layout3Holder(var binding: HolderLayout3Binding , var activity: Activity , var listener: TabVideoListener): RBaseAdapter.ViewHolder(binding) {
    private var adapter: TabLayout3Adapter? = null
    private var data = ArrayList<Video>()
    override fun bindData(item: Any?, pos: Int) {
        super.bindData(item, pos)
        if (item is VideoPagerModel) {
            adapter = TabLayout3Adapter(activity, listener)
            adapter?.setItems(data)
            binding.rcvListVideo.adapter = adapter
            binding.tvTitle.text = item.title
            // Screen width in pixels less 32dp: on a 1080px-wide screen at density 3 this is 1080
            // - 96 = 984.
            adapter?.recyclerViewWidth = Common.getSizeDevice(activity,32F)
            RBaseAdapter.setupHorizontalRecycler(
                activity,
                binding.rcvListVideo,
                null,
                adapter,
                R.drawable.xml_divider_item_decoration
            )
            // Entries that are not Video are dropped, so a list of five holding one other object
            // yields four videos.
            val list = item.list.filterIsInstance<Video>()
            // A recycled holder must not keep the videos of a previous model
            data.clear()
            data.addAll(list)
            adapter?.notifyDataSetChanged()
            binding.tvSeeAll.setOnClickListener {
                listener.onClickSeeAll(item.type)
            }
        }
    }
}
