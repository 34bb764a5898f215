/*
 * Supplies one tab page for each title in a title list, each page being an AccumulatePagerFragment
 * built with an index. The number of tabs and their labels both come from the title list, while
 * the page content depends only on the position.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import com.tallaren.superapp.fragment.game.AccumulatePagerFragment;

import java.util.ArrayList;

public class AccumulateTabAdapter extends o_2 {
    private static final String TAG = "AccumulateTabAdapter";
    private Context mContext;
    private ArrayList<String> mListTitle;

    public AccumulateTabAdapter(FragmentManager fm, Context context, ArrayList<String> titles) {
        super(fm);
        this.mListTitle = titles;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 and 1 map to fragment indices 0 and 1; every other position, such as 2 or 5,
        // maps to index 2.
        if (i == 0)
            return AccumulatePagerFragment.newInstance(0);
        else if (i == 1) {
            return AccumulatePagerFragment.newInstance(1);
        } else {
            return AccumulatePagerFragment.newInstance(2);
        }
    }

    @Override
    public int getCount() {
        // The tab count equals the title count, and is zero when no list was given.
        return (mListTitle == null) ? 0 : mListTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitle.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
