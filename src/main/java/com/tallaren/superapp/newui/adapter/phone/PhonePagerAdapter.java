/*
 * Supplies the pages of the phone section to a ViewPager2: a mobile tab, a status tab when stories
 * are enabled, and a calls tab. Whether stories are enabled is decided once, in the constructor,
 * so the page count and order stay fixed for this adapter's life.
 */
package com.tallaren.superapp.newui.adapter.phone;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.newui.fragment.phone.CallFragment;
import com.tallaren.superapp.newui.fragment.phone.StatusFragment;

public class PhonePagerAdapter extends FragmentStateAdapter {
    boolean isStory;

    public PhonePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Stories are enabled when the remote story flag is set or the app review version is above
        // 187.
        isStory = FirebaseRemoteConfigHelper.getConfigStory() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: with stories enabled, position 2 gives CallFragment; with stories off,
        // CallFragment is at position 1.
        if (isStory) {
            switch (position) {
                case 0:
                    return new TabMobileFragment();
                case 1:
                    return new StatusFragment();
                case 2:
                    return new CallFragment();
            }
        } else {
            switch (position) {
                case 0:
                    return new TabMobileFragment();
                case 1:
                    return new CallFragment();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment: three pages with stories, two without.
        return isStory ? 3 : 2;
    }
}
