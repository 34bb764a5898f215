/*
 * Lists StrangerLocation entries in a RecyclerView, with each row showing a name and a marker when
 * the location is selected. onCreateViewHolder inflates one layout per row and gives the holder
 * the RecyclerClickListener set at that moment. onBindViewHolder first registers the position and
 * item for clicks, then fills the views. setListItems can swap the list reference.
 */
package com.tallaren.superapp.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StrangerLocation;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class FilterStrangerLocationAdapter extends RecyclerView.Adapter {

    private static final String TAG = "FilterStrangerLocationAdapter";

    private final ApplicationController mApplication;
    private final LayoutInflater mLayoutInflater;

    private RecyclerClickListener mRecyclerClickListener;

    private ArrayList<StrangerLocation> listItem;

    public FilterStrangerLocationAdapter(final ApplicationController application,
                                         final ArrayList<StrangerLocation> listItem) {
        this.mApplication = application;
        // Obtained once from the application's system service and reused for every row.
        this.mLayoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listItem = listItem;
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int i) {
        return listItem.get(i);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);

        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Click data is set again on every bind, because a recycled holder serves a different
        // position and item each time.
        viewHolder.setViewClick(position, getItem(position));

        FilterStrangerLocationAdapter.ViewHolder itemHolder = (FilterStrangerLocationAdapter.ViewHolder) holder;
        itemHolder.setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        View view = mLayoutInflater.inflate(AppResources.layout.holder_stranger_location, parent, false);

        BaseViewHolder baseViewHolder = new FilterStrangerLocationAdapter.ViewHolder(this.mApplication, view);
        // The listener is read when the holder is created, so a later call to
        // setRecyclerClickListener reaches only holders created after it.
        baseViewHolder.setRecyclerClickListener(mRecyclerClickListener);

        return baseViewHolder;
    }

    /**
     * Replaces the reference without notifying observers, so rows update only once the adapter is
     * told to refresh.
     */
    public void setListItems(ArrayList<StrangerLocation> listNew) {
        listItem = listNew;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.mRecyclerClickListener = recyclerClickListener;
    }

    private static class ViewHolder extends BaseViewHolder {

        private final AppCompatImageView mImgSelected;

        private final AppCompatTextView mTvwName;

        public ViewHolder(Context context, View itemView) {
            super(itemView);

            mImgSelected = itemView.findViewById(AppResources.id.stranger_location_selected);
            mTvwName = itemView.findViewById(AppResources.id.stranger_location_name);
        }

        @Override
        public void setElement(Object object) {
            StrangerLocation location = (StrangerLocation) object;

            mTvwName.setText(location.getName());
            // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not the
            // row is selected.
            if (location.isSelected()) {
                mImgSelected.setVisibility(View.VISIBLE);
            } else {
                mImgSelected.setVisibility(View.INVISIBLE);
            }
        }
    }
}
