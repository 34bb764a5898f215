/*
 * Binds voting models into banner cards in a list adapter. onCreateViewHolder inflates the banner
 * layout and gives each holder the adapter's listener, and onBindViewHolder passes the item at the
 * position to that holder's bindData. bindData loads the cover image and title, then chooses the
 * button text, status label and time text from the model's status. A tap on the cover passes the
 * bound model to the listener.
 */
package com.tallaren.superapp.v5.voting.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.adapter.BaseAdapter.ViewHolder
import com.tallaren.superapp.databinding.HolderBannerVottingBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.v5.voting.model.VottingModel

class VottingHomeAdapter(activity: Activity,var listener: VottingHomeListener) :
    BaseAdapter<ViewHolder, VottingModel>(activity) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = HolderBannerVottingBinding.inflate(layoutInflater, parent, false)
        return BannerVottingHolder(bind, listener)
    }

    /**
     * Every position reports view type 0, so every row uses BannerVottingHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class BannerVottingHolder(
        val binding: HolderBannerVottingBinding,
        var listener: VottingHomeListener
    ) : ViewHolder(binding.root) {
        /**
         * After the base call, anything that is not a VottingModel is left unbound.
         */
        override fun bindData(o: Any?, position: Int) {
            super.bindData(o, position)
            if (o is VottingModel) {

                Glide.with(binding.root.context)
                    .load(o.avatar)
                    .centerCrop()
                    .placeholder(R.drawable.df_image_home_21_9)
                    .into(binding.ivCover)
                binding.tvTitle.text = o.title
                // Selecting the title is what lets a TextView set to marquee ellipsizing scroll
                // its text.
                binding.tvTitle.isSelected = true
                // status: 0 = upcoming, 1 = running, 2 = ended
                if (o.status == 2) {
                    binding.layoutViewTime.visibility = View.GONE
                    binding.btnBanner.text = o.endButton
                    binding.tvTimeEvent.text = TimeHelper.formatBirthDayMytel(o.endedAt)
                    binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.event_end)
                } else if (o.status == 0) {
                    binding.btnBanner.text = o.startButton
                    binding.tvStatusEvent.text =
                        binding.tvStatusEvent.context.getString(R.string.upcoming_events)
                    val now = System.currentTimeMillis()

                    // Time left until the start, measured against System.currentTimeMillis; for
                    // example, startedAt 10000 and now 4000 give 6000.
                    val duration = o.startedAt - now
                    if (duration > 0) {
                        binding.tvTimeEvent.text = TimeHelper.getTimeVotting(duration)
                    } else {
                        binding.tvTimeEvent.text = TimeHelper.getTimeVotting(o.startedAt)
                    }

                } else if (o.status == 1) {
                    binding.btnBanner.text = o.startButton
                    binding.tvStatusEvent.text = binding.tvStatusEvent.context.getString(R.string.current_events)

                    val now = System.currentTimeMillis()
                    // For a running vote the countdown runs to endedAt, with the same fallback
                    // when that moment has passed.
                    val duration = o.endedAt - now
                    if (duration > 0) {
                        binding.tvTimeEvent.text = TimeHelper.getTimeVotting(duration)
                    } else {
                        binding.tvTimeEvent.text = TimeHelper.getTimeVotting(o.endedAt)
                    }

                }

                // The listener is set again on every bind, so the click always reports the model
                // currently bound to this row.
                binding.ivCover.setOnClickListener {
                    listener?.onClickBanner(o)
                }
            }
        }
    }
}
