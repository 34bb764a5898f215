/*
 * Binds a TopSearchVideoModel row as a titled horizontal list of channels, with a see-all link
 * that calls listener.onClickSeeAllChannel. Items of any other type leave the views unchanged.
 */
package com.tallaren.superapp.kakoak.video.holder

import android.app.Activity

import com.tallaren.superapp.R
import com.tallaren.superapp.databinding.HolderChannelFollowBinding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.TopSearchVideoModel
import com.tallaren.superapp.kakoak.video.adapter.ChannelTopAdapter
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Channel

/**
 * Holder hiển thị danh sách kênh follow
 */
class ChannelFollowHolder(
    var binding: HolderChannelFollowBinding,
    var activity: Activity,
    var listener: TabVideoListener
) : RBaseAdapter.ViewHolder(binding) {
    private var adapter: ChannelTopAdapter? = null
    private val data = ArrayList<Channel>()

    override fun bindData(item: Any?, position: Int) {
        super.bindData(item, position)
        if (item is TopSearchVideoModel) {
            // A new adapter is created on each bind and filled from item.listChannel before it is
            // attached to the horizontal recycler below.
            adapter = ChannelTopAdapter(activity, listener)
            adapter?.setItems(item.listChannel)
            binding.tvTitle.setText(activity.getString(R.string.channel))
            RBaseAdapter.setupHorizontalRecycler(
                activity,
                binding.rcvListChannel,
                null,
                adapter,
                R.drawable.xml_divider_item_decoration
            )
            adapter?.notifyDataSetChanged()
            binding.tvSeeAll.setOnClickListener {
                listener.onClickSeeAllChannel()
            }
        }
    }
}
