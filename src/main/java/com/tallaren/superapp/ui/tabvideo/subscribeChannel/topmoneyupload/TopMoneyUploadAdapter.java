/*
 * Adapts a flat list of item objects to a RecyclerView where the first three items share one
 * header row at position 0 and each later item gets its own row. Rows after the header are shifted
 * two places into the list, so getItemViewType, onCreateViewHolder and binding all go through the
 * same shifted lookup in getItem. Pausing and resuming image requests is passed on to both holder
 * classes as well as the base adapter.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.holder.LoadMoreHolder;
import com.tallaren.superapp.ui.tabvideo.holder.TopMoneyUploadHeaderHolder;
import com.tallaren.superapp.ui.tabvideo.holder.TopMoneyUploadHolder;

import java.util.List;

class TopMoneyUploadAdapter extends BaseAdapter {
    private final int HEADER = 1;
    private final int NORMAL = 2;
    private final int EMPTY = 0;

    TopMoneyUploadAdapter(BaseSlidingFragmentActivity activity) {
        super(activity);
    }

    // The first three items are shown together in the header row
    public ItemObject getItem(int position) {
        if (position >= 0)
            position += 2;
        if (position >= 3 && itemObjects.size() > position) {
            return itemObjects.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Three items collapse into one header row, so the count is size minus two: five items
        // give three rows. A null list or fewer than three items gives no rows, so a partly filled
        // header is never shown.
        if (itemObjects != null && itemObjects.size() >= 3)
            return itemObjects.size() - 2;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }
        ItemObject item = getItem(position);
        if (item != null) {
            // The load-more row gets view type -1, which onCreateViewHolder checks before the
            // switch.
            if (item.getType() == Type.LOAD_MORE)
                return -1;
            return NORMAL;
        }
        // Reached when getItem finds nothing; onCreateViewHolder maps this to the empty layout.
        return EMPTY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseAdapter.ViewHolder instances.
        onBindViewHolder((BaseAdapter.ViewHolder) holder, position);
    }

    @Override
    public void pauseRequests() {
        super.pauseRequests();
        TopMoneyUploadHolder.pauseRequests();
        TopMoneyUploadHeaderHolder.pauseRequests();
    }

    @Override
    public void resumeRequests() {
        super.resumeRequests();
        TopMoneyUploadHolder.resumeRequests();
        TopMoneyUploadHeaderHolder.resumeRequests();
    }

    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position) {
        if(holder instanceof TopMoneyUploadHeaderHolder){
            if(itemObjects.size() >= 3){
                List<ItemObject> list = itemObjects.subList(0, 3);
                ((TopMoneyUploadHeaderHolder) holder).bindData(list);
            }
            return;
        }
        // Load-more and empty holders match neither branch and are left unbound.
        if (holder instanceof TopMoneyUploadHolder) {
            ItemObject item = getItem(position);
            if (item == null) return;
            Clone info = item.getInfo();
            if (info instanceof TopMoneyUploadHolder.ChannelObject) {
                ((TopMoneyUploadHolder) holder).bindData(((TopMoneyUploadHolder.ChannelObject) info), position);
                return;
            }
        }
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // -1 is the load more row
        if (viewType == -1) {
            return new LoadMoreHolder(layoutInflater, parent);
        }
        switch (viewType) {
            case HEADER:
                // Both casts require the listener set on the adapter to implement
                // OnItemChannelNormalListener; any other listener throws ClassCastException here.
                return new TopMoneyUploadHeaderHolder(layoutInflater, parent, ((TopMoneyUploadHolder.OnItemChannelNormalListener) onItemListener));
            case NORMAL:
                return new TopMoneyUploadHolder(layoutInflater, parent, ((TopMoneyUploadHolder.OnItemChannelNormalListener) onItemListener));
        }
        return new BaseAdapter.ViewHolder(layoutInflater.inflate(R.layout.holder_empty, parent, false));
    }

    interface OnItemChannelListener extends TopMoneyUploadHolder.OnItemChannelNormalListener {
    }

}
