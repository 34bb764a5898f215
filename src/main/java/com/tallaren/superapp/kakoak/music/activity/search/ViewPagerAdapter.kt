/*
 * Feeds a fixed list of already created fragments to a ViewPager2, with one page per list entry in
 * list order.
 */
package com.tallaren.superapp.kakoak.music.activity.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity

class ViewPagerAdapter(
    activity: BaseSlidingFragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new fragment.
        return fragments[position]
    }
}
