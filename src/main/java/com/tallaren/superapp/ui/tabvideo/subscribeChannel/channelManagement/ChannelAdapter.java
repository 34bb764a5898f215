/*
 * RecyclerView adapter for a list of channels with a trailing load-more row. It builds
 * ChannelNormalHolder or LoadMoreHolder by view type and binds ChannelObject data. When only a
 * channel's follow text changes, getChangePayload returns a Bundle. The three-argument
 * onBindViewHolder then refreshes just the subscription part through bindSub instead of rebinding
 * the whole row. Pausing and resuming requests also reaches ChannelNormalHolder's static request
 * control.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelNormalHolder;
import com.tallaren.superapp.ui.tabvideo.holder.LoadMoreHolder;

import java.util.List;

class ChannelAdapter extends BaseAdapter {

    /**
     * Adds nothing to the holder listener. The listener given to this adapter is cast to
     * ChannelNormalHolder.OnItemChannelNormalListener when holders are built, so it must implement
     * that type or creation throws ClassCastException.
     */
    interface OnItemChannelListener extends ChannelNormalHolder.OnItemChannelNormalListener {

    }

    ChannelAdapter(BaseSlidingFragmentActivity activity) {
        super(activity);
    }

    /**
     * Compares only getTextFollow of two ChannelObject items. For example, if the old text differs
     * from the new one, the Bundle gets "subscription" true. If nothing tracked differs, or either
     * item is another type, it returns null instead of an empty Bundle.
     */
    @Override
    protected Object getChangePayload(ItemObject oldItem, ItemObject newItem) {
        Bundle diffBundle = new Bundle();
        final Clone newInfo = newItem.getInfo();
        final Clone oldInfo = oldItem.getInfo();
        if (oldInfo instanceof ChannelNormalHolder.ChannelObject
                && newInfo instanceof ChannelNormalHolder.ChannelObject) {
            ChannelNormalHolder.ChannelObject oldChannelObject = (ChannelNormalHolder.ChannelObject) oldInfo;
            ChannelNormalHolder.ChannelObject newChannelObject = (ChannelNormalHolder.ChannelObject) newInfo;

            if (!oldChannelObject.getTextFollow().equals(newChannelObject.getTextFollow())) {
                diffBundle.putBoolean("subscription", true);
            }
        }

        return diffBundle.isEmpty() ? null : diffBundle;
    }

    @Override
    public int getItemViewType(int position) {
        // Load-more rows are mapped to -1, which onCreateViewHolder turns into a LoadMoreHolder.
        // Every other type builds a ChannelNormalHolder.
        if (itemObjects.get(position).getType() == BaseAdapter.Type.LOAD_MORE) return -1;
        else return super.getItemViewType(position);
    }

    @Override
    public void pauseRequests() {
        super.pauseRequests();
        // Also pauses ChannelNormalHolder's static request handling, not just the base adapter's.
        ChannelNormalHolder.pauseRequests();
    }

    @Override
    public void resumeRequests() {
        super.resumeRequests();
        ChannelNormalHolder.resumeRequests();
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                return new LoadMoreHolder(layoutInflater, parent);
            default:
                return new ChannelNormalHolder(layoutInflater, parent, (ChannelNormalHolder.OnItemChannelNormalListener) onItemListener);
        }
    }

    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, binding goes through the base adapter as a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be the Bundle built by getChangePayload.
            // Later payloads queued for the same position are not looked at.
            final Bundle bundle = (Bundle) payloads.get(0);
            if (holder instanceof ChannelNormalHolder) {
                ChannelNormalHolder viewHolder = (ChannelNormalHolder) holder;
                if (bundle.getBoolean("subscription", false)) {
                    viewHolder.bindSub();
                }
            }
        }
    }

    /**
     * A full bind only fills ChannelNormalHolder rows that hold a ChannelObject. LoadMoreHolder
     * rows and mismatched items are left as they are.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position) {
        final ItemObject itemObject = itemObjects.get(position);
        final Clone info = itemObject.getInfo();
        if (holder instanceof ChannelNormalHolder && info instanceof ChannelNormalHolder.ChannelObject) {
            ChannelNormalHolder viewHolder = (ChannelNormalHolder) holder;
            viewHolder.bindData((ChannelNormalHolder.ChannelObject) info);
        }
    }

}
