/*
 * Feeds a RecyclerView with a list of PhoneNumber entries, each shown in a SearchUserViewHolder
 * inflated from the holder_officer_viewer layout. The adapter keeps the list by reference and
 * hands each item to its holder as a plain Object at bind time. If a RecyclerClickListener is set,
 * holders receive it when they are created, and their click data is refreshed on every bind. The
 * listener therefore has to be set before the first holders are made if it is to reach all rows.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.holder.contact.SearchUserViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SearchUserAdapter extends RecyclerView.Adapter {
    private ArrayList<PhoneNumber> listItem;
    private LayoutInflater mLayoutInflater;
    private ApplicationController mApplication;
    private RecyclerClickListener mRecyclerClickListener;

    public SearchUserAdapter(ApplicationController application, ArrayList<PhoneNumber> data) {
        this.mApplication = application;
        // The inflater comes from the application object, not from an activity.
        mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listItem = data;
    }

    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchUserViewHolder sholder = (SearchUserViewHolder) holder;
        // Setting the click data on every bind keeps the position and item sent on click in step
        // with the row the holder now shows.
        if (mRecyclerClickListener != null) {
            sholder.setViewClick(position, getItem(position));
        }
        sholder.setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mLayoutInflater.inflate(R.layout.holder_officer_viewer, parent, false);
        SearchUserViewHolder holder = new SearchUserViewHolder(convertView, mApplication);
        if (mRecyclerClickListener != null) {
            holder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return holder;
    }

    public void setListUser(ArrayList<PhoneNumber> data) {
        // Only the reference is swapped; the caller must notify the adapter for the list to
        // redraw.
        listItem = data;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        mRecyclerClickListener = listener;
    }
}
