/*
 * Lists the voters of one poll option by name. Each entry is a JID number: it shows as the "you"
 * string when it equals the account's own number, and otherwise as the name getFriendNameOfGroup
 * returns for it. getView creates a Holder, or reuses one through the view's tag, and binds the
 * entry. setListData swaps the list without redrawing.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.holder.AbsContentHolder;

import java.util.ArrayList;

public class PollItemDetailAdapter extends android.widget.BaseAdapter {

    private ApplicationController mApplication;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> listData;

    public PollItemDetailAdapter(ApplicationController application, ArrayList<String> listData) {
        this.mApplication = application;
        this.mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        this.listData = listData;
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
        Holder holder;
        // With no view to reuse, initHolder inflates the row and tags it with the holder, which
        // the else branch reads back.
        if (view == null) {
            holder = new Holder(mApplication);
            holder.initHolder(parent, view, position, mLayoutInflater);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.setElemnts(getItem(position));
        holder.setPosition(position);
        return holder.getConvertView();
    }

    private class Holder extends AbsContentHolder {
        private View convertView;
        private TextView mTvwContent;
        private int position;
        private String mEntry;
        /**
         * The holder keeps the application so it can reach the account and message businesses on
         * each bind.
         */
        private ApplicationController mApplication;

        public Holder(ApplicationController application) {
            this.mApplication = application;
            setContext(application);
        }

        @Override
        public void initHolder(ViewGroup parent, View view, int position, LayoutInflater
                inflater) {
            convertView = inflater.inflate(R.layout.holder_vote_item_detail, parent, false);
            mTvwContent = (TextView) convertView.findViewById(R.id.holder_vote_content);

            convertView.setTag(this);
            setConvertView(convertView);
        }

        @Override
        public void setElemnts(Object object) {
            mEntry = (String) object;
            // The entry is compared with the account's own JID number. Any other number goes to
            // the name lookup.
            if (mApplication.getReengAccountBusiness().getJidNumber().equals(mEntry)) {
                mTvwContent.setText(R.string.you);
            } else {
                String name = mApplication.getMessageBusiness().getFriendNameOfGroup(mEntry);
                mTvwContent.setText(name);
            }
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
}
