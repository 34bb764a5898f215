/*
 * Hosts two swipeable pages in ListGamesActivity: a game list and an app list. An inner
 * FragmentStatePagerAdapter builds a new fragment for each page when the pager asks for it, and
 * takes the page titles from the activity's resources.
 */
package com.lordenix.kakoak.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.setting.MoreAppsFragment2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class GameAppFragment extends Fragment {

    private static final String TAG = GameAppFragment.class.getSimpleName();

    private ListGamesActivity activity;
    private Resources res;
    private ApplicationController app;
    PagerAdapter pagerAdapter;
    private ViewPager viewPager;

    public static GameAppFragment newInstance() {
        // The arguments bundle is attached but left empty.
        GameAppFragment productFragment = new GameAppFragment();
        Bundle args = new Bundle();
        productFragment.setArguments(args);
        return productFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ListGamesActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        // Resources come from the activity, so page titles follow the activity's configuration.
        this.res = this.activity.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        View viewRoot = inflater.inflate(R.layout.fragment_viewpager, container, false);

        prepareToolbar(inflater);
        bindViews(viewRoot);
        setupPager();

        return viewRoot;
    }

    private void bindViews(View viewRoot) {
        viewPager = (ViewPager) viewRoot.findViewById(R.id.mViewPager);
    }

    private void setupPager() {
        // Uses the activity's support fragment manager, not a child manager, so the page fragments
        // are managed at activity level.
        pagerAdapter = new PagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private void prepareToolbar(LayoutInflater mInflater) {
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is the game list; since getCount is 2, the default branch serves only
            // position 1, the app list created with argument 1.
            switch (position) {
                case 0:
                    return new ListGameFragment();

                default:
                    return MoreAppsFragment2.newInstance(1);

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position mapping as getItem.
            switch (position) {
                case 0:
                    return res.getString(R.string.game);

                default:
                    return res.getString(R.string.app);
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which limits positions to 0 and 1.
            return 2;
        }
    }

}
