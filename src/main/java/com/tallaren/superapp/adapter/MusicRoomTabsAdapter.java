/*
 * Supplies the pages and tab headers for a pager. The page count follows the title list, getItem
 * maps each position to a ListRoomUtilitiesFragment with a fixed type number, and getTabView
 * inflates a custom tab labelled with the matching title. Tabs and pages share one title list, so
 * each position's tab text and page title stay consistent.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.fragment.setting.ListRoomUtilitiesFragment;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class MusicRoomTabsAdapter extends o_2 {

    private static final String TAG = "MusicRoomTabsAdapter";

    private Context mContext;

    private ArrayList<String> mListTitle;

    private ArrayList<Fragment> mListFragment = new ArrayList<>();

    private ArrayList<OfficerAccount> mListRoomTab;

    public MusicRoomTabsAdapter(FragmentManager fm, Context mContext, ArrayList<String> listTitle,
                                ArrayList<OfficerAccount> tabs) {
        super(fm);
        this.mListTitle = listTitle;
        this.mContext = mContext;
        this.mListRoomTab = tabs;
    }

    @Override
    public int getCount() {
        // The page count is the title count, and getPageTitle indexes the same list, so every
        // position below the count has a title.
        return mListTitle.size() ;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "getItem: " + position);
        // Position 0 yields type 1 and position 1 yields type 2. Every other position, including
        // any beyond 2 when there are more titles, yields type 3.
        if (position == 0) {
            return ListRoomUtilitiesFragment.newInstance(1);
        } else if (position == 1) {
            return ListRoomUtilitiesFragment.newInstance(2);
        } else {
            return ListRoomUtilitiesFragment.newInstance(3);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitle.get(position);
    }

    public View getTabView(int position) {
        // Inflate the view from a predefined XML layout
        View v = LayoutInflater.from(mContext).inflate(AppResources.layout.custom_tab, null);
        // Each tab gets a third of the width reported by ApplicationController, using integer
        // division: 1080 px gives 360, and 1081 px also gives 360. The cast requires the
        // application object to be an ApplicationController.
        int width = ((ApplicationController) mContext.getApplicationContext()).getWidthPixels() / 3;
        v.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        // Set the text here
        TextView textView = (TextView) v.findViewById(AppResources.id.custom_text);
        // Reuses getPageTitle so the custom tab text matches the pager's title for the same
        // position.
        textView.setText(getPageTitle(position));

        return v;
    }

}
