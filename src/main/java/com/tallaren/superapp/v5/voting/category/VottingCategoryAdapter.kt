/*
 * Feeds VottingModel items into a vertical list that uses a single banner row type. Each bound row
 * shows the cover image and title, then sets its button text, status label and time text from the
 * item's status code. A tap on the cover passes the item to the VottingHomeListener given to the
 * adapter.
 */
package com.tallaren.superapp.v5.voting.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.HolderBannerVottingBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.v5.voting.home.VottingHomeListener
import com.tallaren.superapp.v5.voting.model.VottingModel

class VottingCategoryAdapter(activity: Activity, var listener: VottingHomeListener) :
    BaseAdapter<BaseAdapter.ViewHolder, VottingModel>(activity) {
    /**
     * There is only one row type, so every position gets a BannerVottingHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HolderBannerVottingBinding.inflate(layoutInflater, parent, false)
        return BannerVottingHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val baseItem = getItem(position)
        holder.bindData(baseItem, position)
    }

    class BannerVottingHolder(val binding: HolderBannerVottingBinding, var listener: VottingHomeListener) :
        ViewHolder(binding.root) {

        override fun bindData(item: Any?, position: Int) {
            super.bindData(item, position)
            // Items that are not a VottingModel leave the row as it was last bound.
            if (item !is VottingModel) return
            Glide.with(binding.root.context)
                .load(item.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.df_image_home_21_9)
                .into(binding.ivCover)
            binding.tvTitle.text = item.getTitle()
            // TextView marquee scrolling runs only while the view is selected.
            binding.tvTitle.isSelected = true
            // The separate time layout is hidden on every bind; the timing is shown in tvTimeEvent
            // instead.
            binding.layoutViewTime.visibility = View.GONE
            // Status 2 shows the end button and the ended-at date. Status 0 and 1 show the start
            // button and start time under different labels. Any other code keeps the three texts
            // from the row's previous bind.
            if (item.getStatus() == 2) {
                binding.btnBanner.text = item.getEndButton()
                binding.tvTimeEvent.text = TimeHelper.formatBirthDayMytel(item.getEndedAt())
                binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.event_end)
            } else if (item.getStatus() == 0) {
                binding.btnBanner.text = item.getStartButton()
                binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.upcoming_events)
                binding.tvTimeEvent.text = TimeHelper.formatTimeFullTimor(item.getStartedAt())
            } else if (item.getStatus() == 1) {
                binding.btnBanner.text = item.getStartButton()
                binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.current_events)
                binding.tvTimeEvent.text = TimeHelper.formatTimeFullTimor(item.getStartedAt())
            }
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.ivCover.setOnClickListener {
                listener.onClickBanner(item)
            }

        }
    }
}
