/*
 * Shows a VideoPagerModel's items as a horizontal row through ItemHomeShortVideoAdapter. One list
 * is created and passed to the adapter in the constructor, and each bind clears and refills it
 * before notifying the adapter.
 */
package com.tallaren.superapp.module.video.holder;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.newui2023.videoshort.adapter.ItemHomeShortVideoAdapter;

import java.util.ArrayList;

public class BoxVideoShortHolder extends BaseAdapter.ViewHolder {
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, so it is refilled rather than replaced.
     */
    private ArrayList<Object> data;
    private ItemHomeShortVideoAdapter adapter;
    private Activity activity;


    public BoxVideoShortHolder(@NonNull View itemView, Activity activity) {
        super(itemView);
        recyclerView = itemView.findViewById(AppResources.id.rcv_video);
        this.activity = activity;
        data = new ArrayList<>();
        adapter = new ItemHomeShortVideoAdapter(activity);
        adapter.setData(data);
        setupHorizontalRecyclerV5(activity, recyclerView, null, adapter, true);
    }

    @Override
    public void bindData(Object o, int position) {
        // Any other object type leaves the previously shown items in place.
        if (o instanceof VideoPagerModel) {
            if (data == null) {
                data = new ArrayList<>();
            } else {
                data.clear();
            }
            data.addAll(((VideoPagerModel) o).getList());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
