/*
 * Backs a ViewPager2 with three livestream category pages. Each page is a
 * LivestreamCategoryFragment built with the host activity and a category number: position 0 gets
 * 6, position 1 gets 7, and position 2 gets 5.
 */
package com.tallaren.superapp.newui2023.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.newui2023.fragement.LivestreamCategoryFragment;

public class LivestreamCategoryPagerAdapter extends FragmentStateAdapter {

    private LivestreamFutureActivity activity;

    public LivestreamCategoryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The cast throws ClassCastException unless the host is a LivestreamFutureActivity.
        activity = (LivestreamFutureActivity) fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // each page shows the livestreams of one category type
        switch (position) {
            case 0:
                return new LivestreamCategoryFragment(activity, 6);
            case 1:
                return new LivestreamCategoryFragment(activity, 7);
            // The default case only receives position 2, since getItemCount limits positions to 0
            // through 2.
            default:
                return new LivestreamCategoryFragment(activity, 5);
        }

    }

    @Override
    public int getItemCount() {
        // This count must match the cases in createFragment; raising it would make every extra
        // page use category 5.
        return 3;
    }
}
