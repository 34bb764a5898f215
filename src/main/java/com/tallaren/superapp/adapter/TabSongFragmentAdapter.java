/*
 * Supplies the song tab pages, one page per title in the list it is given. Position 0 creates a
 * TopSongFragment and every other position creates an UploadSongFragment, so three titles would
 * give two upload pages. Titles are read from the same list by position.
 */
package com.tallaren.superapp.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.musickeeng.TopSongFragment;
import com.tallaren.superapp.fragment.musickeeng.UploadSongFragment;

import java.util.ArrayList;

public class TabSongFragmentAdapter extends o_2 {
    private ArrayList<String> mListTitle = new ArrayList<>();

    public TabSongFragmentAdapter(FragmentManager fm, ArrayList<String> listTitle) {
        super(fm);
        mListTitle = listTitle;
    }

    @Override
    public int getCount() {
        return mListTitle.size();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment instance is created on every call.
                return TopSongFragment.newInstance();
            default:
                return UploadSongFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitle.get(position);
    }

    public View getTabView(LayoutInflater mLayoutInflater) {
        // The tab view is inflated without a parent, so the layout params of its root are not
        // applied; the caller must attach the view itself.
        return mLayoutInflater.inflate(AppResources.layout.item_tab_custom, null);
    }
}
