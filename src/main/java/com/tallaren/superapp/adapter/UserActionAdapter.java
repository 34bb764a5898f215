/*
 * Lists UserInfo entries, each shown in an OnMediaUserLikeHolder that receives the
 * FeedUserInteractionListener for chat and profile actions. There is a single view type, and an
 * item's id is simply its position. On bind, the holder gets the position and item through
 * setViewClick before setElement renders it. A RecyclerClickListener is attached to a holder only
 * if one was set before that holder was created.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.onmedia.OnMediaUserLikeHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class UserActionAdapter extends RecyclerView.Adapter {

    private ArrayList<UserInfo> listData;
    private LayoutInflater mLayoutInflater;
    private ApplicationController mApplication;
    private FeedUserInteractionListener mCallBack;
    private RecyclerClickListener mRecyclerClickListener;

    public interface FeedUserInteractionListener {
        public void onChatClick(UserInfo user);

        public void navigateToProfile(UserInfo user);
    }

    public UserActionAdapter(ApplicationController app, ArrayList<UserInfo> list, FeedUserInteractionListener callback) {
        this.mApplication = app;
        // The inflater comes from the application context, so rows use the application theme.
        this.mLayoutInflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listData = list;
        this.mCallBack = callback;
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means the id follows the slot, not the user shown in it.
        return position;
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // Unlike getItemCount in the other adapters here, there is no null check, so the list must
        // be non-null whenever the RecyclerView asks for the count.
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OnMediaUserLikeHolder instances.
        OnMediaUserLikeHolder item = (OnMediaUserLikeHolder) holder;
        item.setViewClick(position, getItem(position));
        item.setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(AppResources.layout.holder_onmedia_user_like, parent, false);
        BaseViewHolder holder = new OnMediaUserLikeHolder(view, mApplication, mCallBack);
        // Holders created before setRecyclerClickListener is called get no listener, and setting
        // it later does not reach them.
        if (mRecyclerClickListener != null) {
            holder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return holder;
    }

    public void setListData(ArrayList<UserInfo> list) {
        // The new list is stored without notifying the adapter, so the caller must refresh it.
        listData = list;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        mRecyclerClickListener = listener;
    }
}
