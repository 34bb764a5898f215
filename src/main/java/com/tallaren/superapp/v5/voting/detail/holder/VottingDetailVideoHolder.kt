/*
 * Binds one MemberVottingModel into a video row of the voting detail list, following the same
 * steps as the picture row. Glide loads item.avatar as a center-cropped thumbnail. The status
 * given at construction selects the vote button (1), no vote area (0) or a ranked count (any other
 * value). The vote button reports onClickVote and the rest of the row reports onClickVideo, both
 * through OnSingleClickListener.
 */
package com.tallaren.superapp.v5.voting.detail.holder

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.HolderVottingDetailVideoBinding
import com.tallaren.superapp.listeners.OnSingleClickListener
import com.tallaren.superapp.v5.voting.detail.VottingDetailListener
import com.tallaren.superapp.v5.voting.model.MemberVottingModel

class VottingDetailVideoHolder(
    var binding: HolderVottingDetailVideoBinding,
    var listener: VottingDetailListener,
    var status: Int
) : BaseAdapter.ViewHolder(binding.root) {
    /**
     * This suppresses the lint warning about color resource ids used as color values. Colors below
     * are resolved with ContextCompat.getColor.
     */
    @SuppressLint("ResourceAsColor")
    override fun bindData(item: Any?, index: Int) {
        super.bindData(item, index)
        if (item is MemberVottingModel) {
            binding.tvTitle.text = item.title
            // The load is tied to the row view's context, and a new load into ivItemVote replaces
            // the one started by the row's previous bind.
            Glide.with(binding.root.context).load(item.avatar).centerCrop()
                .placeholder(R.drawable.df_image_home_21_9).into(binding.ivItemVote)
            if (status == 1) {
                binding.layoutVote.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.ivRank.visibility = View.GONE
                binding.tvVote.visibility = View.VISIBLE
                // A total of 0 or less hides both the count and its label.
                if (item.total > 0) {
                    binding.tvNumberVote.visibility = View.VISIBLE
                    binding.tvNumberVote.text = item.total.toString()
                    binding.tvContentVote.visibility = View.VISIBLE
                } else {
                    binding.tvNumberVote.visibility = View.GONE
                    binding.tvContentVote.visibility = View.GONE
                }
                // Voted rows show the voted text on the color_D65F background, and all others show
                // the vote title on v5_main_color.
                if (item.isVoted() == 1) {
                    binding.tvVote.text = binding.tvVote.context.getString(R.string.voted)
                    binding.tvVote.setBackgroundColorRound(
                        ContextCompat.getColor(
                            binding.tvVote.context,
                            R.color.color_D65F
                        )
                    )
                } else {
                    binding.tvVote.text = binding.tvVote.context.getString(R.string.title_vote)
                    binding.tvVote.setBackgroundColorRound(
                        ContextCompat.getColor(
                            binding.tvVote.context,
                            R.color.v5_main_color
                        )
                    )
                }
            } else if (status == 0) {
                // Only the container is hidden, and the children keep the state from an earlier
                // bind, unseen under the gone parent.
                binding.layoutVote.visibility = View.GONE
            } else {
                binding.layoutVote.visibility = View.VISIBLE
                binding.tvVote.visibility = View.GONE
                binding.tvNumberVote.visibility = View.VISIBLE
                // In the ranked layout the count shows even when it is 0, unlike in status 1.
                binding.tvNumberVote.text = item.total.toString()
                binding.tvContentVote.visibility = View.VISIBLE
                binding.ivRank.visibility = View.VISIBLE
                // For example, index 2 shows the third medal with tvRank hidden, and index 3 is
                // the first to use the default badge, with tvRank reading 4.
                when (index) {
                    0 -> {
                        binding.ivRank.setImageResource(R.drawable.ic_rank_vote_1)
                    }
                    1 -> {
                        binding.ivRank.setImageResource(R.drawable.ic_rank_vote_2)
                    }
                    2 -> {
                        binding.ivRank.setImageResource(R.drawable.ic_rank_vote_3)
                    }
                    else -> {
                        binding.ivRank.setImageResource(R.drawable.ic_rank_vote_defaul)
                    }
                }
                binding.tvRank.text = (index + 1).toString()
                if (index == 0 || index == 1 || index == 2) {
                    binding.tvRank.visibility = View.GONE
                } else {
                    binding.tvRank.visibility = View.VISIBLE
                }
            }

            binding.tvVote.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener?.onClickVote(item)
                }
            })
            // Taps on tvVote are consumed by its own listener, so onClickVideo fires only for the
            // rest of the row.
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener?.onClickVideo(item)
                }
            })
        }
    }

}
