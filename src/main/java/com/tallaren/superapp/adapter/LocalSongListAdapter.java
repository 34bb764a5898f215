/*
 * Backs a ListView of local songs, handing each row's views to a LocalSongHolder that also
 * receives the item click listener. getView builds a holder for a new row, reuses the one kept as
 * a recycled view's tag, then shows the song at that position.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.holder.LocalSongHolder;

import java.util.ArrayList;

public class LocalSongListAdapter extends android.widget.BaseAdapter {
    private ArrayList<LocalSongInfo> mSongInfoArrayList;
    private LayoutInflater mLayoutInflater;
    private LocalSongListAdapter.OnItemClicked mItemClickedListener;
    private Context mContext;

    public LocalSongListAdapter(ArrayList<LocalSongInfo> list, Context context, OnItemClicked listener) {
        mSongInfoArrayList = list;
        mContext = context;
        this.mItemClickedListener = listener;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getCount copes with setSongArrayList(null).
        return mSongInfoArrayList != null ? mSongInfoArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mSongInfoArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        LocalSongHolder itemHolder;
        if (v == null) {
            // New rows get a fresh holder that builds its view under parent; the constructor's
            // click listener is passed to each one.
            itemHolder = new LocalSongHolder(mContext, mLayoutInflater, mItemClickedListener);
            itemHolder.initView(parent);
            v = itemHolder.getConvertView();
        } else {
            // A recycled view is expected to carry its LocalSongHolder as its tag.
            itemHolder = (LocalSongHolder) v.getTag();
        }
        itemHolder.showData(mSongInfoArrayList.get(position));
        return v;
    }

    public void setSongArrayList(ArrayList<LocalSongInfo> songInfoArrayList) {
        // Stored without calling notifyDataSetChanged, so the caller has to refresh the ListView.
        this.mSongInfoArrayList = songInfoArrayList;
    }

    public interface OnItemClicked {
        void onClicked(LocalSongInfo songInfo);
    }

}
