/*
 * Hosts a two-page pager inside a ListGamesActivity: page 0 is a new ListGameFragment and page 1
 * is MoreAppsFragment2 created with 1. onAttach keeps the activity and its resources, which
 * onCreateView and the page titles rely on, so the pager is built only after attach. Page titles
 * come from the game and app string resources.
 */
package com.tallaren.superapp.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.setting.MoreAppsFragment2;
import com.tallaren.superapp.util.Log;

public class GameAppFragment extends Fragment {
    private static final String TAG = GameAppFragment.class.getSimpleName();

    //Initialize component
    private ViewPager mViewPager;

    //Initialize variable
    GameAppPagerAdapter mPagerAdapter;

    // atribute
    private ApplicationController mApplication;
    private ListGamesActivity mParentActivity;
    private Resources mRes;

    /**
     * No arguments are put in the bundle; it is only attached as an empty one.
     */
    public static GameAppFragment newInstance() {
        GameAppFragment instance = new GameAppFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    private void initActionBar(LayoutInflater pInflater) {
    }

    private void initComponents(View rootView) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater pInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View rootView = pInflater.inflate(R.layout.fragment_viewpager, container, false);
        initActionBar(pInflater);
        initComponents(rootView);
        setAdapter();

        return rootView;
    }

    /**
     * The adapter uses the activity's fragment manager, not this fragment's child manager, and is
     * recreated on each onCreateView.
     */
    private void setAdapter() {
        mPagerAdapter = new GameAppPagerAdapter(mParentActivity.getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Exactly two pages: position 0 maps to games and every other position to apps, in getItem and
     * getPageTitle alike.
     */
    private class GameAppPagerAdapter extends o_2 {

        public GameAppPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ListGameFragment();
            } else {
                // A new page fragment is created each time this is called.
                return MoreAppsFragment2.newInstance(1);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // mRes is set in onAttach, which runs before the pager can ask for titles.
                return mRes.getString(R.string.game);
            } else {
                return mRes.getString(R.string.app);
            }
        }
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        // The host must be a ListGamesActivity, or this cast throws.
        mParentActivity = (ListGamesActivity) pActivity;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mParentActivity.getResources();
    }
}
