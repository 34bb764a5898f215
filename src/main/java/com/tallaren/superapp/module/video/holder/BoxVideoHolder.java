/*
 * Shows one VideoPagerModel box as an optional title, a "view all" control and a horizontal row of
 * the box's items drawn by BoxVideoDetailAdapter. The holder creates a single list, hands it to
 * the adapter once, and bindData clears and refills that same list before notifying the adapter.
 * Taps on the title and on "view all" both send the last bound model and bind position to the
 * listener's onClickTitleBox, and only after a VideoPagerModel has been bound.
 */
package com.tallaren.superapp.module.video.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.video.adapter.BoxVideoDetailAdapter;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.module.video.model.VideoPagerModel;

import java.util.ArrayList;

public class BoxVideoHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    TextView btnMore;
    RecyclerView recyclerView;
    /**
     * The adapter keeps this exact instance, so bindData must refill it in place; assigning a new
     * list here would leave the adapter showing the old items.
     */
    private ArrayList<Object> list;
    private BoxVideoDetailAdapter adapter;


    private VideoPagerModel data;
    /**
     * Bind-time position used by both click handlers instead of asking the adapter at click time.
     */
    private int position;


    public BoxVideoHolder(View itemView, Activity activity, TabVideoListener.OnAdapterClick listener) {
        super(itemView);
        tvTitle = itemView.findViewById(AppResources.id.tv_title);
        recyclerView = itemView.findViewById(AppResources.id.recycler_view);
        btnMore = itemView.findViewById(AppResources.id.tv_view_all);
        list = new ArrayList<>();
        adapter = new BoxVideoDetailAdapter(activity);
        adapter.setListener(listener);
        adapter.setItems(list);
        setupHorizontalRecyclerV5(activity, recyclerView, null, adapter, true);
        if (tvTitle != null) {
            tvTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickTitleBox(data, position);
                    }
                }
            });
        }
        if (btnMore != null) {
            btnMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickTitleBox(data, position);
                    }
                }
            });
        }
    }


    @Override
    public void bindData(Object model, int position) {
        // Stored before the type check, so a bind with a non-model object still updates the
        // position.
        this.position = position;
        if (model instanceof VideoPagerModel) {
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            data = (VideoPagerModel) model;
            list.addAll(data.getList());
            int type = data.getType();
            // Only TYPE_CHANNEL_LIST (2) hides the title; any other type, for example
            // TYPE_HOT_VIDEO (101), shows the model's title.
            switch (type) {
                case VideoPagerModel.TYPE_CHANNEL_LIST:
                    if (tvTitle != null) {
                        tvTitle.setVisibility(View.GONE);
                    }
                    break;
                default:
                    if (tvTitle != null) {
                        tvTitle.setText(data.getTitle());
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            if (adapter != null) {
                // The parent type is set before notifying, so child rows are rebuilt with the new
                // box's type.
                adapter.setParentViewType(data.getType());
                adapter.notifyDataSetChanged();
            }
            if (btnMore != null) {
                btnMore.setVisibility(data.isShowViewAll() ? View.VISIBLE : View.GONE);
            }
        } else {
            // Clearing the model disables both taps, but the row keeps showing the previously
            // bound items.
            data = null;
        }
    }


}
