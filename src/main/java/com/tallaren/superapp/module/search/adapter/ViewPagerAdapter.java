/*
 * Pager adapter holding a fixed list of fragments with their titles and, optionally, an integer
 * type, kept as parallel lists indexed by page position. Pages are added in order through
 * addFragment, and the type lookups translate between a type and a page position. On each page
 * change it asks a DynamicHeightViewPager container to measure the new page's view, and it
 * forwards search key changes to each SearchFragment page.
 */
package com.tallaren.superapp.module.search.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.widget.CustomFragmentPagerAdapter;
import com.tallaren.superapp.module.search.event.KeySearchChangeEvent;
import com.tallaren.superapp.module.search.fragment.SearchFragment;
import com.tallaren.superapp.v5.widget.DynamicHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends CustomFragmentPagerAdapter {
    static final String TAG = "ViewPagerDetailAdapter";
    /**
     * These lists grow together by index, but the type list grows only through the three-argument
     * addFragment, so type lookups match positions only when every page was added that way.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<Integer> mTypeList = new ArrayList<>();
    /**
     * Last page measured; starting at -1 means the first page shown is always measured.
     */
    private int mCurrentPosition = -1;

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public void addFragment(Fragment fragment, String title, int type) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mTypeList.add(type);
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // An out-of-range position is logged and yields null instead of an exception.
            return mFragmentList.get(position);

        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public String getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public int getPositionByType(int type) {
        // List.indexOf gives the first page with this type, or -1 if none has it.
        return mTypeList.indexOf(type);
    }

    public int getTypeByPosition(int position) {
        // Unboxes the stored type and throws for a position the type list does not hold.
        return mTypeList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // get the current fragment for the position
        if (position != mCurrentPosition && container instanceof DynamicHeightViewPager) {
            Fragment fragment = (Fragment) object;
            DynamicHeightViewPager pager = (DynamicHeightViewPager) container;
            // The position is recorded only after a view exists, so a page whose view is not built
            // yet is measured on a later call.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    /**
     * Synchronized so the fragment list is not walked by two updates at once; pages that are not
     * SearchFragment are skipped.
     */
    public synchronized void updateKeySearch(KeySearchChangeEvent event) {
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).updateKeySearch(event);
            }
        }
    }
}
