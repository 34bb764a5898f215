/*
 * Gives a ViewPager2 one TabVideoPagerFragment per category, so the page count always equals the
 * size of the category list.
 */
package com.tallaren.superapp.kakoak.video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tallaren.superapp.kakoak.video.fragment.TabVideoPagerFragment
import com.tallaren.superapp.model.tab_video.Category

class TabVideoAdapter(fragment: Fragment, private val categories: List<Category>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        // Each page gets its own index plus the category's id, content type and name; a null
        // content type is passed on as an empty string, so the fragment never receives null there.
        return TabVideoPagerFragment.newInstance(
            position, category.id, category.contentType ?: "", category.name
        )
    }
}
