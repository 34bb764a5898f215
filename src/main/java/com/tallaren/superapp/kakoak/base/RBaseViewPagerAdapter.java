/*
 * Keeps a pager's pages as two parallel lists, where a fragment and its title share an index
 * because addFragment appends both. The count, page and title lookups read these lists by
 * position, and removeFragment drops both entries at one index and then notifies the pager.
 */
package com.tallaren.superapp.kakoak.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

public class RBaseViewPagerAdapter extends o_2 {
    final static String TAG = "ViewPagerDetailAdapter";

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public RBaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            // An out-of-range position is caught below, so this returns null instead of throwing.
            fragment = mFragmentList.get(position);
        } catch (Exception e) {
            e.toString();
            fragment = null;
        }
        return fragment;
    }

    public void removeFragment(int position) {
        // Positions at or past the end are ignored without notifying. For example, with 3 pages,
        // removeFragment(3) returns at once.
        if (mFragmentList.size() <= position) return;
        mFragmentList.remove(position);
        if (position < mFragmentTitleList.size()) {
            mFragmentTitleList.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public String getPageTitle(int position) {
        // Unlike getItem, an out-of-range position throws here.
        return mFragmentTitleList.get(position);
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
