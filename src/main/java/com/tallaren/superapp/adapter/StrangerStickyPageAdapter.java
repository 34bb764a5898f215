/*
 * Supplies pages for a ViewPager, one per StrangerSticky item. Each page is built by a new
 * StrangerStickyHolder, which inflates into the container and fills itself from the item. The page
 * view itself serves as the page key for the pager.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.database.model.StrangerSticky;
import com.tallaren.superapp.holder.StrangerStickyHolder;
import com.tallaren.superapp.listeners.StrangerStickyInteractionListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class StrangerStickyPageAdapter extends PagerAdapter {

    private static final String TAG = StrangerStickyPageAdapter.class.getSimpleName();
    private ArrayList<StrangerSticky> mStickyList;
    private LayoutInflater mLayoutInflater;
    private StrangerStickyInteractionListener mListener;
    private Context mContext;

    public StrangerStickyPageAdapter(Context context, ArrayList<StrangerSticky> strangerStickies, StrangerStickyInteractionListener listener) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mStickyList = strangerStickies;
        mListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mStickyList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(TAG, "instantiateItem");
        StrangerStickyHolder holder = new StrangerStickyHolder(mContext, mListener);
        holder.initHolder(container, null, position, mLayoutInflater);
        holder.setElemnts(mStickyList.get(position));
        View view = holder.getConvertView();
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setStrangerList(ArrayList<StrangerSticky> stickyList) {
        this.mStickyList = stickyList;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // list set through setStrangerList shows up on all pages.
        return POSITION_NONE;
    }
}
