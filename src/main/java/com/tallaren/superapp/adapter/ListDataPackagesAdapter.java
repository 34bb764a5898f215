/*
 * Shows a mixed list of data-package groups and single package details in a RecyclerView, picking
 * a row layout from each item's runtime class. getItemViewType maps the item's class to a type
 * constant, onCreateViewHolder inflates the matching holder for that constant, and
 * onBindViewHolder hands the item to it. The last box row also gets the text stored by
 * setLabelEnd, so that setter has to run before binding.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.holder.BoxDataPackagesHolder;
import com.tallaren.superapp.holder.DataPackageDetailHolder;
import com.tallaren.superapp.model.DataPackagesResponse;

import java.util.ArrayList;

public class ListDataPackagesAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; any other value
     * falls through to an empty holder.
     */
    public static final int TYPE_BOX_PACKAGES = 1;
    public static final int TYPE_PACKAGE_INFO = 2;
    private String labelEnd;

    public ListDataPackagesAdapter(Activity activity, ArrayList<Object> list) {
        super(activity, list);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof DataPackagesResponse.ListDataPackages) {
            return TYPE_BOX_PACKAGES;

        } else if (item instanceof DataPackagesResponse.DataPackageInfo) {
            return TYPE_PACKAGE_INFO;
        }
        // Items of any other class get -1, which onCreateViewHolder turns into an EmptyHolder, so
        // such rows render blank instead of failing.
        return -1;
    }

    public void setLabelEnd(String labelEnd) {
        this.labelEnd = labelEnd;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof BoxDataPackagesHolder) {
            String label = "";
            // Only the final position gets labelEnd: with 3 items, position 2 passes 2 + 1 == 3,
            // and every earlier box row gets an empty label.
            if (position + 1 == getItemCount())
                label = labelEnd;
            ((BoxDataPackagesHolder)holder).bindData(getItem(position), position, label);

        }else if (holder instanceof DataPackageDetailHolder) {
            holder.bindData(getItem(position), position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BOX_PACKAGES:
                return new BoxDataPackagesHolder(layoutInflater.inflate(AppResources.layout.holder_box_data_packages, parent, false),activity);

            case TYPE_PACKAGE_INFO:
                return new DataPackageDetailHolder(layoutInflater.inflate(AppResources.layout.holder_data_package_detail, parent, false), activity);
        }
        return new BaseAdapter.EmptyHolder(layoutInflater, parent);
    }
}
