/*
 * Supplies ViewPager2 with two fragment pages, an info page and a detail page. Each page gets the
 * same type string in its arguments under "type".
 */
package com.tallaren.superapp.kakoak.music.activity.album

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tallaren.superapp.kakoak.music.activity.album.fragment.AlbumInfoDetailFragment
import com.tallaren.superapp.kakoak.music.activity.album.fragment.AlbumInfoFragment

class AlbumPagerAdapter(activity: FragmentActivity, private val type: String) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        // Position 0 is the info fragment and 1 is the detail fragment. Any other position throws,
        // which matches the item count of 2.
        val fragment: Fragment = when (position) {
            0 -> AlbumInfoFragment()
            1 -> AlbumInfoDetailFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
        // Arguments are attached before the fragment is returned, so the page can read "type" when
        // it is created.
        fragment.arguments = Bundle().apply { putString("type", type) }
        return fragment
    }
}
