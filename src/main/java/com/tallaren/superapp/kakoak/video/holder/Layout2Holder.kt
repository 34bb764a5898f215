/*
 * Binds a VideoPagerModel row as a titled horizontal list in which each cell holds up to four
 * videos. bindData keeps the Video entries, groups them with convertToRecommendedModels and
 * refills data. It then hands data to a new TabLayout2Adapter sized with
 * Common.getSizeDevice(activity, 32f).
 */
package com.tallaren.superapp.kakoak.video.holder

import android.app.Activity

import com.tallaren.superapp.databinding.HolderLayout2Binding
import com.tallaren.superapp.kakoak.base.RBaseAdapter
import com.tallaren.superapp.kakoak.data.models.model.RecommendedModel
import com.tallaren.superapp.kakoak.video.adapter.TabLayout2Adapter
import com.tallaren.superapp.kakoak.video.ultils.Common
import com.tallaren.superapp.kakoak.video.ultils.listener.TabVideoListener
import com.tallaren.superapp.model.tab_video.Video
import com.tallaren.superapp.module.video.model.VideoPagerModel

class Layout2Holder(
    var binding: HolderLayout2Binding,
    var activity: Activity,
    var listener: TabVideoListener
) : RBaseAdapter.ViewHolder(binding) {
    private var adapter: TabLayout2Adapter? = null
    private val data = ArrayList<RecommendedModel>()

    // Groups videos four at a time; missing slots in the last group stay null
    private fun convertToRecommendedModels(list: List<Video>): List<RecommendedModel> {
        return list.chunked(4) {
            RecommendedModel(
                it.getOrNull(0),
                it.getOrNull(1),
                it.getOrNull(2),
                it.getOrNull(3)
            )
        }
    }

    override fun bindData(item: Any?, position: Int) {
        super.bindData(item, position)
        if (item is VideoPagerModel) {
            adapter = TabLayout2Adapter(activity, listener)
            val listVideo = item.list.filterIsInstance<Video>()
            // Ten videos, for example, become three cells: two full cells, and a third that holds
            // videos 9 and 10 with its last two slots null.
            val list = convertToRecommendedModels(listVideo)
            // Clearing data before addAll keeps groups from an earlier bind of this recycled
            // holder out of the list.
            data.clear()
            data.addAll(list)
            binding.tvTitle.text = item.title
            binding.rcvListVideo.adapter = adapter
            adapter?.setRecyclerViewWidth(Common.getSizeDevice(activity, 32f))
            // setItems runs after data has been filled, and then notifyDataSetChanged redraws the
            // cells.
            adapter?.setItems(data)
            adapter?.notifyDataSetChanged()
            binding.tvSeeAll.setOnClickListener {
                listener.onClickSeeAll(item.type)
            }
        }

    }
}
