/*
 * Backs a two-page pager for one channel: page 0 lists the channel's videos and page 1 shows its
 * information, and both fragments are built from the same Channel.
 */
package com.tallaren.superapp.kakoak.video.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tallaren.superapp.kakoak.video.fragment.InformationChannelFragment
import com.tallaren.superapp.kakoak.video.fragment.VideoChannelFragment
import com.tallaren.superapp.model.tab_video.Channel

class ChannelDetailAdapter(activity: FragmentActivity, private val channel: Channel) : FragmentStateAdapter(activity) {


    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 falls to the information page, so an index out of range still
     * returns a fragment instead of failing.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VideoChannelFragment.newInstance(channel)
            else -> InformationChannelFragment.newInstance(channel)
        }
    }
}
