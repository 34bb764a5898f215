/*
 * Binds one MemberVottingModel into a recycled audio row of the voting detail list. The status
 * given at construction picks the layout: 1 shows the vote button and, when above zero, the vote
 * count; 0 hides the whole vote area; any other value shows the count with a rank badge taken from
 * the row index. The row also sets its play or pause icon from isPlayVoice, rebuilds its progress
 * bitmaps and resets progress to 0. Vote and play clicks go to the listener, and play clicks also
 * pass the holder itself.
 */
package com.tallaren.superapp.v5.voting.detail.holder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.HolderVottingDetailMusicBinding
import com.tallaren.superapp.helper.TimeHelper
import com.tallaren.superapp.listeners.OnSingleClickListener
import com.tallaren.superapp.v5.voting.detail.VottingDetailListener
import com.tallaren.superapp.v5.voting.model.MemberVottingModel

class VottingDetailMusicHolder(
    var binding: HolderVottingDetailMusicBinding,
    var listener: VottingDetailListener,
    var status: Int

) : BaseAdapter.ViewHolder(binding.root) {
    override fun bindData(item: Any?, index: Int) {
        super.bindData(item, index)
        // Items of any other type get only the base binding. Each visible view is set on every
        // bind because the row is reused across positions.
        if (item is MemberVottingModel) {
            binding.tvTitle.text = item.title
            binding.tvDuration.text = TimeHelper.getDuraionMediaFile(item.duration)
            if (status == 1) {
                binding.layoutVote.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
                binding.ivRank.visibility = View.GONE
                binding.tvVote.visibility = View.VISIBLE
                // A total of 0 hides both the number and its label instead of showing 0.
                if (item.total > 0) {
                    binding.tvNumberVote.visibility = View.VISIBLE
                    binding.tvNumberVote.text = item.total.toString()
                    binding.tvContentVote.visibility = View.VISIBLE
                } else {
                    binding.tvNumberVote.visibility = View.GONE
                    binding.tvContentVote.visibility = View.GONE
                }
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
                // Only the container is hidden, and the child views keep whatever state an earlier
                // bind left them in. That state cannot be seen while the parent is gone.
                binding.layoutVote.visibility = View.GONE
            } else {
                binding.layoutVote.visibility = View.VISIBLE
                binding.tvVote.visibility = View.GONE
                binding.tvNumberVote.visibility = View.VISIBLE
                binding.tvNumberVote.text = item.total.toString()
                binding.tvContentVote.visibility = View.VISIBLE
                binding.ivRank.visibility = View.VISIBLE
                // Indexes 0 to 2 get the three medal images and hide tvRank. From index 3 on, the
                // default badge is used and tvRank shows index + 1, so index 4 reads 5.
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
            if (item.isPlayVoice) {
                binding.ivPlayVoice.setImageResource(R.drawable.ic_pause_sieuhai)
            } else {
                binding.ivPlayVoice.setImageResource(R.drawable.ic_play_music_vote)
            }
            val context = binding.tvVote.context
            val res = context.resources
            // Both sizes are pixel offsets from dimension resources. They are used for the scaled
            // progress image and for the second bitmap alike.
            val width = res.getDimensionPixelOffset(R.dimen.voice_progress_vote_width)
            val height = res.getDimensionPixelOffset(R.dimen.voice_progress_vote_height)
            // Handler() binds to the current thread's looper, so the decode and scaling run later
            // on that same thread, after bindData returns. Each bind posts a new task that decodes
            // both drawables again.
            Handler().post {
                val source = BitmapFactory
                    .decodeResource(res, R.drawable.ic_voicemail_progress_lordenix)
                // Filtering is off, so the scaling uses nearest-neighbour sampling.
                val scaled = Bitmap.createScaledBitmap(source, width, height, false)
                binding.revealProgress.setImageBitmap(scaled)
                binding.revealProgress.setSecondBitmap(
                    BitmapFactory.decodeResource(res, R.drawable.ic_voicemail_progress_gray),
                    width,
                    height
                )
            }
            // This reset runs right away, before the posted task sets the bitmaps.
            binding.revealProgress.setPercentage(0)
            binding.tvVote.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener?.onClickVote(item)
                }
            })
            // The holder is passed along with the item, so the listener receives this row's
            // binding as well as the data.
            binding.ivPlayVoice.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener?.onClickVoice(item, this@VottingDetailMusicHolder)
                }
            })
        }
    }
}
