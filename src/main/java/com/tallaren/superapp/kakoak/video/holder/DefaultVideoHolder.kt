/*
 * Binds a VideoPagerModel row to a list of videos shown by TabDefaultVideoAdapter, which forwards
 * clicks to the shared TabVideoListener.
 */
package com.tallaren.superapp.kakoak.video.holder

import android.app.Activity

import com.tallaren.superapp.databinding.HolderDefaultVideoBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.video.adapter.TabDefaultVideoAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.video.model.VideoPagerModel

/**
 * Holder mặc định để hiển thị danh sách video
 */
class DefaultVideoHolder(
    var binding: HolderDefaultVideoBinding,
    var activity: Activity,
    var listener: TabVideoListener
) : RBaseAdapter.ViewHolder(binding) {
    private val data = ArrayList<Video>()
    private var adapter: TabDefaultVideoAdapter? = null

    override fun bindData(item: Any?, position: Int) {
        super.bindData(item, position)
        if (item is VideoPagerModel) {
            // The adapter is created and attached only on the first bind, and later binds of this
            // holder reuse it.
            if (adapter == null) {
                adapter = TabDefaultVideoAdapter(activity, listener)
                binding.rcvListVideo.adapter = adapter
            }
            adapter?.setItems(data)
            // Only the Video entries of item.list are kept; filterIsInstance drops elements of
            // other types.
            data.addAll(item.list.filterIsInstance<Video>())
            adapter?.notifyDataSetChanged()
        }
    }
}
