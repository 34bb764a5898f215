/*
 * Shows a list of FeedAction comments, each in an OnMediaCommentHolder inflated from
 * holder_onmedia_comment_status. The reply-fragment flag and the recycler click listener reach a
 * holder only once, when it is created. The tag-click listener, the comment listener, the item and
 * its position are set again on every bind. setReplyFragment therefore has to be called before
 * rows are first created for holders to pick it up.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.holder.onmedia.OnMediaCommentHolder;
import com.tallaren.superapp.listeners.OnMediaCommentHolderListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class CommentOnMediaAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CommentOnMediaAdapter";
    private ArrayList<FeedAction> datas;
    private ApplicationController mApp;
    private LayoutInflater inflater;
    private OnMediaCommentHolderListener listener;
    private TagLordeNix.OnClickTag onClickTag;
    private RecyclerClickListener mRecyclerClickListener;
    private boolean isReplyFragment;

    public CommentOnMediaAdapter(ApplicationController app, ArrayList<FeedAction> datas
            , OnMediaCommentHolderListener listener, TagLordeNix.OnClickTag onClickTag
            , RecyclerClickListener recyclerClickListener) {
        this.datas = datas;
        this.mApp = app;
        this.listener = listener;
        this.onClickTag = onClickTag;
        this.mRecyclerClickListener = recyclerClickListener;
        // The inflater is taken from the application once and reused for every row.
        this.inflater = (LayoutInflater) mApp.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        OnMediaCommentHolder holder = (OnMediaCommentHolder) baseViewHolder;
        holder.setOnClickTag(onClickTag);
        holder.setOnMediaCommentHolderListener(listener);
        // Listeners, click data and position are reset on each bind, so a recycled holder carries
        // the item and index of the row it now shows.
        holder.setViewClick(position, getItem(position));
        holder.setElement(getItem(position));
        holder.setCurrentPos(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = inflater.inflate(AppResources.layout.holder_onmedia_comment_status, viewGroup, false);
        OnMediaCommentHolder chatHolder = new OnMediaCommentHolder(itemLayoutView, mApp);
        chatHolder.setReplyFragment(isReplyFragment);
        // The listener is optional and is set on the holder only when one was supplied to the
        // constructor.
        if (mRecyclerClickListener != null) {
            chatHolder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return chatHolder;
    }

    /**
     * Replaces the backing list without notifying the adapter; callers must notify for the change
     * to show.
     */
    public void setDatas(ArrayList<FeedAction> datas) {
        this.datas = datas;
    }

    public void setReplyFragment(boolean replyFragment) {
        isReplyFragment = replyFragment;
    }

}
