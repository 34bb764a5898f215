/*
 * Binds a list of AccumulatePointItem objects into a RecyclerView, with one
 * AccumulatePointItemHolder per row inflated from holder_accumulate_item. The adapter keeps the
 * list by reference and reads it at bind time. The ItemListener is handed to each holder when that
 * holder is created, so holders that already exist do not see a listener set later. ItemListener
 * offers three per-item callbacks: install app, deep link and exchange.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.game.AccumulatePointItem;
import com.tallaren.superapp.holder.game.AccumulatePointItemHolder;

import java.util.ArrayList;

public class AccumulatePagerAdapter extends RecyclerView.Adapter {
    private ArrayList<AccumulatePointItem> items;
    private LayoutInflater mLayoutInflater;
    private ApplicationController mApplication;
    /**
     * Passed into every holder from onCreateViewHolder; it is null for holders created before
     * setListener is called.
     */
    private ItemListener mListener;

    public AccumulatePagerAdapter(ApplicationController application, ArrayList<AccumulatePointItem> items) {
        this.mApplication = application;
        this.items = items;
        mLayoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public AccumulatePointItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids follow position rather than item identity.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing; for example, a list of 4 items gives 4
        // rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccumulatePointItemHolder viewHolder = (AccumulatePointItemHolder) holder;
        AccumulatePointItem item = getItem(position);
        viewHolder.setElement(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(AppResources.layout.holder_accumulate_item, parent, false);
        // The listener is captured at this point, so the holder keeps whatever mListener held at
        // creation.
        return new AccumulatePointItemHolder(view, mApplication, mListener);
    }

    public void setListItem(ArrayList<AccumulatePointItem> items) {
        // Replaces only the list reference; rows already on screen are not redrawn until the
        // adapter is notified of the change.
        this.items = items;
    }

    public void setListener(ItemListener listener) {
        this.mListener = listener;
    }

    public interface ItemListener {
        void onInstallAppClick(AccumulatePointItem item);

        void onDeepLinkClick(AccumulatePointItem item);

        void onExchangeClick(AccumulatePointItem item);
    }
}
