/*
 * Adapts a list of NumberAVNO entries to AVNONumberHolder rows, with click handling passed to the
 * holder through an optional RecyclerClickListener. The listener is handed to a holder when it is
 * created, and the position and item are set on it at each bind. setRecyclerClickListener should
 * therefore be called before rows are created.
 */
package com.tallaren.superapp.adapter.avno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.NumberAVNO;
import com.tallaren.superapp.holder.AVNONumberHolder;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class AVNONumberAdapter extends RecyclerView.Adapter {

    private final static String TAG = "AVNONumberAdapter";
    private ArrayList<NumberAVNO> listItem;
    private final LayoutInflater mLayoutInflater;
    private RecyclerClickListener mRecyclerClickListener;

    public AVNONumberAdapter(ApplicationController application, ArrayList<NumberAVNO> listItem) {

        // The inflater comes from the application's system service, so rows are inflated with the
        // application context.
        mLayoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listItem = listItem;
    }

    public void addListItem(ArrayList<NumberAVNO> moreReminderList) {
        // Appends into the current list in place; it needs a non-null list and does not notify the
        // adapter.
        listItem.addAll(moreReminderList);
    }

    @Override
    public int getItemCount() {
        if (listItem == null || listItem.isEmpty())
            return 0;
        return listItem.size();
    }

    public ArrayList<NumberAVNO> getListItem() {
        // Returns the live list, so a caller's changes also change what the adapter shows after a
        // notify.
        return listItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AVNONumberHolder avnoNumberHolder = (AVNONumberHolder) holder;

        // Click data is refreshed on each bind only when a listener exists, matching the holders
        // that received it at creation.
        if (mRecyclerClickListener != null)
            avnoNumberHolder.setViewClick(position, listItem.get(position));
        avnoNumberHolder.setElement(listItem.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(AppResources.layout.holder_avno_number, parent, false);
        BaseViewHolder holder = new AVNONumberHolder(view);
        if (mRecyclerClickListener != null)
            holder.setRecyclerClickListener(mRecyclerClickListener);
        return holder;
    }

    public void setListItem(ArrayList<NumberAVNO> listItem) {
        this.listItem = listItem;
    }

    public void setRecyclerClickListener(RecyclerClickListener clickListener) {
        this.mRecyclerClickListener = clickListener;
    }

}
