/*
 * Binds the home-page game card. Its title is formatted with the page's gameRank rank, or with "0"
 * when gameRank or its rank is null, and the detail button forwards clicks to
 * HomeListener.onClickGameDash.
 */
package com.tallaren.superapp.newui2023.holder

import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.databinding.HomeMainGameDashBinding
import com.tallaren.superapp.newui.model.HomePage
import com.tallaren.superapp.newui2023.HomeListener

class HomeGameDashHolder(var binding : HomeMainGameDashBinding, var listener: HomeListener): BaseAdapter.ViewHolder(binding.root) {
    override fun bindData(item: Any?, position: Int) {
        // Items that are not a HomePage leave the view unchanged.
        if (item is HomePage) {
            binding.tvContentGame.text = binding.tvContentGame.context.getString(R.string.title_rank_game_week, item.gameRank?.rank ?: "0")
            binding.btnDetail.setOnClickListener {
                listener.onClickGameDash()
            }
        }
    }

}
