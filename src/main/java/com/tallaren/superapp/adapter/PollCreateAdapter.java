/*
 * Lists the poll options being written as text rows, each with a clear icon that reports its
 * position and text to the Listener. For a new row, getView builds a PollHolder; for a recycled
 * view it reuses the holder tagged on it. It then binds the string and the current position.
 * setListData swaps the list without refreshing the rows.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.holder.AbsContentHolder;

import java.util.ArrayList;

public class PollCreateAdapter extends android.widget.BaseAdapter {

    private ApplicationController mApplication;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> listData;
    /**
     * Receives clear clicks. It is passed into every holder that getView creates.
     */
    private Listener mCallBack;

    public PollCreateAdapter(ApplicationController application, ArrayList<String> listData, Listener callBack) {
        this.mApplication = application;
        this.mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        this.listData = listData;
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PollHolder holder;
        // With no view to reuse, the holder inflates a row and stores itself as the row's tag,
        // which the else branch reads back.
        if (view == null) {
            holder = new PollHolder(mApplication,mCallBack);
            holder.initHolder(parent, view, position, mLayoutInflater);
        } else {
            holder = (PollHolder) view.getTag();
        }
        holder.setElemnts(getItem(position));
        // This is set after binding. The click listener reads the position field only when
        // clicked, so it reports the row's latest position.
        holder.setPosition(position);
        return holder.getConvertView();
    }

    private class PollHolder extends AbsContentHolder {
        private View convertView;
        private TextView mTvwContent;
        private ImageView mImgClear;
        private int position;
        private Listener mCallBack;
        private String mEntry;

        public PollHolder(ApplicationController application, Listener callback) {
            setContext(application);
            mCallBack = callback;
        }

        @Override
        public void initHolder(ViewGroup parent, View view, int position, LayoutInflater
                inflater) {
            convertView = inflater.inflate(R.layout.holder_vote_create, parent, false);
            mTvwContent = (TextView) convertView.findViewById(R.id.holder_vote_content);
            mImgClear = (ImageView) convertView.findViewById(R.id.holder_vote_clear);

            // The tag lets getView recover this holder when the list hands the row back for reuse.
            convertView.setTag(this);
            setConvertView(convertView);
        }

        @Override
        public void setElemnts(Object object) {
            mEntry = (String) object;
            mTvwContent.setText(mEntry);
            // The listener is replaced on every bind so a click reports the entry this row shows
            // now.
            mImgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.onClearClick(position, mEntry);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * This does not call notifyDataSetChanged.
     */
    public void setListData(ArrayList<String> listData) {
        this.listData = listData;
    }

    public interface Listener {
        void onClearClick(int position, String entry);
    }
}
