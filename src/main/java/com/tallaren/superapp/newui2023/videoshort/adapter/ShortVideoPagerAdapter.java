/*
 * Supplies one ShortVideoDetailFragment per video to a ViewPager2, reading from the list passed in
 * by the activity. The page count follows the list size, so appending to that list and notifying
 * adds pages.
 */
package com.tallaren.superapp.newui2023.videoshort.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui2023.videoshort.fragment.ShortVideoDetailFragment;

import java.util.ArrayList;

public class ShortVideoPagerAdapter extends FragmentStateAdapter {

    private ArrayList<VideoMainHome> list;

    public ShortVideoPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<VideoMainHome> list) {
        super(fragmentActivity);
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        // The null return is reached only for an empty or null list, where getItemCount is 0, so
        // the pager does not ask for a page then.
        if (list != null && !list.isEmpty()) {
            return ShortVideoDetailFragment.newInstance(list.get(position));
        }
        return null;
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
