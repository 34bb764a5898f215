/*
 * Displays notification items, choosing for each row between a NotificationOnMediaHolder and an
 * ItemInvisibleHolder placeholder. getItemViewType sorts each NotificationModel by the item type
 * string in its content. The recognised types map to TYPE_NOTIFICATION; anything else, including a
 * null item or null content, maps to TYPE_UNKNOWN. onCreateViewHolder builds the holder for that
 * type, while onBindViewHolder recomputes the type and fills only notification rows, leaving
 * placeholder rows unbound.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.NotificationModel;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.onmedia.NotificationOnMediaHolder;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class NotificationOnMediaAdapter extends RecyclerView.Adapter {
    private static final String TAG = "NotificationOnMediaAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in both the create and bind
     * methods.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_NOTIFICATION = 1;
    private ApplicationController mApp;
    private LayoutInflater inflater;
    private ArrayList<NotificationModel> listNotification;
    private RecyclerClickListener mRecyclerClickListener;

    public NotificationOnMediaAdapter(ApplicationController app
            , ArrayList<NotificationModel> listNotification
            , RecyclerClickListener recyclerClickListener) {
        this.mApp = app;
        this.listNotification = listNotification;
        inflater = (LayoutInflater) mApp.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.mRecyclerClickListener = recyclerClickListener;
    }

    @Override
    public int getItemCount() {
        if (listNotification == null || listNotification.isEmpty()) {
            return 0;
        }
        return listNotification.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItem does no bounds check; RecyclerView only asks for positions below getItemCount.
        NotificationModel notification = (NotificationModel) getItem(position);
        if (notification == null || notification.getContent() == null) {
            return TYPE_UNKNOWN;
        }
        String type = notification.getContent().getItemType();
        // The two branches both yield TYPE_NOTIFICATION. A type string such as "movie", or a null
        // type, matches neither and falls through to TYPE_UNKNOWN.
        if ("social".equals(type) || "video".equals(type) || "song".equals(type)
                || "album".equals(type)  || "news".equals(type)) {
            return TYPE_NOTIFICATION;
        } else if ("total".equals(type)  || "profile_album".equals(type)
                || "profile_avatar".equals(type) || "profile_cover".equals(type)
                || "profile_status".equals(type)) {
            return TYPE_NOTIFICATION;
        } else
            return TYPE_UNKNOWN;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is recomputed from the item. TYPE_UNKNOWN has no case, so those rows keep the
        // placeholder layout with nothing bound.
        switch (getItemViewType(i)) {
            case TYPE_NOTIFICATION: {
                NotificationOnMediaHolder holder = (NotificationOnMediaHolder) viewHolder;
                holder.setViewClick(i, getItem(i));
                holder.setElement(getItem(i));
            } break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case TYPE_NOTIFICATION: {
                View itemLayoutView = inflater.inflate(AppResources.layout.holder_onmedia_notification, viewGroup, false);
                holder = new NotificationOnMediaHolder(itemLayoutView, mApp);
                // Only notification holders are given the click listener; placeholder holders are
                // never handed it here.
                if (mRecyclerClickListener != null) {
                    ((BaseViewHolder) holder).setRecyclerClickListener(mRecyclerClickListener);
                }
            } break;
            default: {
                // Any unrecognised type gets the holder_feed_default layout with an
                // ItemInvisibleHolder.
                View itemLayoutView = inflater.inflate(AppResources.layout.holder_feed_default, viewGroup, false);
                holder = new ItemInvisibleHolder(itemLayoutView, mApp);
            } break;
        }
        return holder;
    }

    public Object getItem(int position) {
        return listNotification.get(position);
    }


    /**
     * Replaces the list without notifying; callers must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setListNotification(ArrayList<NotificationModel> listNotification) {
        this.listNotification = listNotification;
    }
}
