/*
 * Shows the warehouse list of ReengMessage items in one of three layouts (picture, link or file),
 * chosen for the whole list by setParentViewType rather than per item. getItemViewType returns
 * that same type for every position. onCreateViewHolder builds the matching holder with the shared
 * listener, and onBindViewHolder passes the item at the position to that holder's bindData.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;

public class WarehouseAdapter extends BaseAdapter<BaseAdapter.ViewHolder, ReengMessage> {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_LINK = 2;
    public static final int TYPE_FILE = 3;
    private final WarehouseListener mListener;
    /**
     * Starts at -1, so until setParentViewType is called every row gets an EmptyHolder.
     */
    private int parentViewType = -1;

    public WarehouseAdapter(Activity context,  WarehouseListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored; for example after setParentViewType(TYPE_LINK) every row
        // reports type 2 and gets a LinkHolder, while any value other than 1, 2 or 3 gives -1.
        if (parentViewType == TYPE_PICTURE) {
            return TYPE_PICTURE;
        } else if (parentViewType == TYPE_LINK) {
            return TYPE_LINK;
        } else if (parentViewType == TYPE_FILE) {
            return TYPE_FILE;
        } else return -1;
    }

    /**
     * Does not notify the adapter, so rows already created keep their old holder type until the
     * list is refreshed.
     */
    public void setParentViewType(int parentViewType) {
        this.parentViewType = parentViewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PICTURE:
                View viewPicture = layoutInflater.inflate(AppResources.layout.item_warehouse_picture, parent, false);
                return new PictureHolder(viewPicture, mListener);
            case TYPE_LINK:
                View viewLink = layoutInflater.inflate(AppResources.layout.item_warehouse_link, parent, false);
                return new LinkHolder(viewLink, mListener);
            case TYPE_FILE:
                 View viewFile = layoutInflater.inflate(AppResources.layout.item_warehouse_file, parent, false);
                return new FileHolder(viewFile, mListener);
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
