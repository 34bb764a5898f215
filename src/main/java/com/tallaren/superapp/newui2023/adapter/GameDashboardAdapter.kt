/*
 * Binds the leaderboard entries that come after the top three into list rows, and highlights the
 * row of the signed-in user. Every position uses one view type and one holder. Each row shows a
 * name, phone, score and avatar, plus a rank computed from its list position.
 */
package com.tallaren.superapp.newui2023.adapter

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import com.tallaren.superapp.R
import com.tallaren.superapp.adapter.BaseAdapter
import com.tallaren.superapp.app.ApplicationController
import com.tallaren.superapp.databinding.HolderRankGameDashBinding
import com.tallaren.superapp.restful.GameDashboardModel

class GameDashboardAdapter(activity: Activity) : BaseAdapter<BaseAdapter.ViewHolder, GameDashboardModel>(activity) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return GameDashboardHolder(HolderRankGameDashBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Always 0 because the adapter has a single row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class GameDashboardHolder(var binding: HolderRankGameDashBinding) : ViewHolder(binding.root) {
        override fun bindData(item: Any?, position: Int) {
            if(item is GameDashboardModel) {
                // An entry is the current user when its msisdn equals the account's jidNumber.
                // That row shows the "you" string and calls getPhoneNumber(true), while other rows
                // call getPhoneNumber(false).
                if(item?.msisdn == ApplicationController.self().reengAccountBusiness.jidNumber) {
                    binding.tvNameRank.text = binding.tvNameRank.context.getString(R.string.you)
                    // Context.getColor(int) needs API 23, so on older devices the row background
                    // is left as it is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.root.setBackgroundColorRound(binding.root.context.getColor(R.color.new_ui_orange))
                    }
                    binding.tvPhoneRank.text = item?.getPhoneNumber(true)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.root.setBackgroundColorRound(binding.root.context.getColor(R.color.white))
                    }
                    // An empty name shows a fixed placeholder instead of blank text.
                    if(item?.name?.length!! > 0) {
                        binding.tvNameRank.text = item?.name
                    } else {
                        binding.tvNameRank.text = "XXXXXXXX"
                    }
                    binding.tvPhoneRank.text = item?.getPhoneNumber(false)
                }
                // The top three ranks are shown separately, so the list starts at rank 4
                binding.tvNumberRank.text = (position + 4).toString()
                binding.tvPointRank.text = item?.score.toString()
                // The avatar helper receives the entry's avatar value and the target ImageView.
                ApplicationController.self().avatarBusiness.setRandomAvatarUrl(binding.ivAvatarRank, item?.avatar)
            }
        }
    }
}
