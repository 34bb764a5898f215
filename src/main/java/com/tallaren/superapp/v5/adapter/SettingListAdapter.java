/*
 * Backs a settings list whose rows are plain `Object` items. Every row uses one view type and one
 * layout, bound through `BlockContactViewHolder`. Each holder gets the adapter's `screenType` and
 * `itemListener` when it is created. Items can be appended, replaced wholesale or removed one at a
 * time, and each change sends the matching RecyclerView notification.
 */
package com.tallaren.superapp.v5.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.v5.holder.BlockContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SettingListAdapter extends BaseAdapter<BaseViewHolder, Object> {
    /**
     * Values passed as `screenType` and forwarded to each holder through its constructor and
     * `setType`.
     */
    public static final int SCREEN_BLOCK_USER = 1;
    public static final int SCREEN_SAVED_MESSAGE = 2;
    private int screenType;
    private ItemListener itemListener;

    private List<Object> items;

    /**
     * Every position has the same view type, so all rows share one holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public SettingListAdapter(Activity activity, int screenType) {
        super(activity);
        this.screenType = screenType;
        this.items = new ArrayList<>();
    }

    /**
     * Appends the new items and announces them as inserted after the old end. For example, with 4
     * items, adding 3 notifies the range starting at 4 with a count of 3. A null or empty list
     * changes nothing.
     */
    public <T> void addAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int size = items.size();
            this.items.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `itemListener` is copied into each holder here, so a listener set after some holders
        // exist does not reach those holders.
        View view = LayoutInflater.from(activity).inflate(AppResources.layout.item_saved_message_v5, parent, false);
        BlockContactViewHolder holder = new BlockContactViewHolder(view, screenType);
        holder.setType(screenType);
        holder.setItemListener(itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setElement(items.get(position));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * `position` must be a valid index, or `List.remove` throws before any notification is sent.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public interface ItemListener {
        void removeItem(int position);

        void itemClick(int position);

        void avatarClickListener(int position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Clears the items, then copies in the new list, so a null list leaves the adapter empty. A
     * full data-set refresh follows.
     */
    public <T> void swapList(List<T> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
