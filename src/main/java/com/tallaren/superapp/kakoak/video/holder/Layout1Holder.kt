/*
 * Binds either a VideoPagerModel or a TopSearchVideoModel into a titled horizontal strip of videos
 * shown by TabLayout1Adapter. Both branches rebuild the adapter, empty data, size the strip with
 * Common.getSizeDevice and set up the recycler, then fill data and notify. They differ in where
 * the title and the list come from and in how the see-all link is handled.
 */
package com.tallaren.superapp.kakoak.video.holder

import android.app.Activity
import android.view.View

import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.HolderLayout1Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.TopSearchVideoModel
import com.tallaren.superapp.kakoak.video.adapter.TabLayout1Adapter
import com.tallaren.superapp.kakoak.video.ultils.Common
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.video.model.VideoPagerModel

/**
 * Holder hiển thị video theo layout 1 dạng danh sách ngang
 */
class Layout1Holder(
    var binding: HolderLayout1Binding,
    var activity: Activity,
    var listener: TabVideoListener
) : RBaseAdapter.ViewHolder(binding) {
    private var adapter: TabLayout1Adapter? = null
    private val data = ArrayList<Video>()

    override fun bindData(item: Any?, position: Int) {
        super.bindData(item, position)
        // Xử lý dữ liệu theo từng loại mô hình để hiển thị
        if (item is VideoPagerModel) {
            // A new adapter for each bind, together with data.clear(), keeps the videos of a
            // previously bound row out of this one.
            adapter = TabLayout1Adapter(activity, listener)
            data.clear()
            adapter?.setItems(data)
            binding.rcvListVideo.adapter = adapter
            binding.tvTitle.text = item.title
            adapter?.setRecyclerViewWidth(Common.getSizeDevice(activity, 40f))
            RBaseAdapter.setupHorizontalRecycler(
                activity,
                binding.rcvListVideo,
                null,
                adapter,
                R.drawable.xml_divider_item_decoration
            )
            data.addAll(item.list.filterIsInstance<Video>())
            adapter?.notifyDataSetChanged()
            binding.tvSeeAll.setOnClickListener {
                // The see-all callback passes this row's item.type to the listener.
                listener.onClickSeeAll(item.type)
            }
        } else if (item is TopSearchVideoModel) {
            adapter = TabLayout1Adapter(activity, listener)
            data.clear()
            adapter?.setItems(data)
            binding.rcvListVideo.adapter = adapter
            // Top search rows use a fixed string resource as the title instead of a title from the
            // model.
            binding.tvTitle.text = activity.getString(R.string.box_hot_video)
            adapter?.setRecyclerViewWidth(Common.getSizeDevice(activity, 40f))
            RBaseAdapter.setupHorizontalRecycler(
                activity,
                binding.rcvListVideo,
                null,
                adapter,
                R.drawable.xml_divider_item_decoration
            )
            // listVideo may be null, and in that case the strip stays empty.
            item.listVideo?.let { data.addAll(it) }
            adapter?.notifyDataSetChanged()
            // Top search rows hide the see-all link.
            binding.tvSeeAll.visibility = View.GONE
        }
    }
}
