package com.tallaren.superapp.ui.tabvideo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter of the video lists. Rows are ItemObjects (an id, a type and a payload that can copy
 * itself). updateData keeps copies of the new rows and tells the list only what changed: rows
 * match by type and id, and a matched row whose payload changed is rebound with the payload that
 * getChangePayload builds (null rebinds it whole).
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Activity activity;
    protected final LayoutInflater layoutInflater;
    protected final ArrayList<ItemObject> itemObjects = new ArrayList<>();
    protected OnItemListener onItemListener;

    public BaseAdapter(Activity activity) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ArrayList<ItemObject> getItemObjects() {
        return itemObjects;
    }

    @Override
    public int getItemCount() {
        return itemObjects.size();
    }

    public void updateData(List<ItemObject> items) {
        final ArrayList<ItemObject> newItems = new ArrayList<>();
        if (items != null) {
            for (ItemObject item : items) newItems.add(item.copy());
        }
        final ArrayList<ItemObject> oldItems = new ArrayList<>(itemObjects);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                ItemObject o = oldItems.get(oldPosition), n = newItems.get(newPosition);
                return o.getType() == n.getType() && Objects.equals(o.getId(), n.getId());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return BaseAdapter.this.getChangePayload(oldItems.get(oldPosition), newItems.get(newPosition)) == null
                        && Objects.equals(String.valueOf(oldItems.get(oldPosition).getInfo()), String.valueOf(newItems.get(newPosition).getInfo()));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return BaseAdapter.this.getChangePayload(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        itemObjects.clear();
        itemObjects.addAll(newItems);
        diff.dispatchUpdatesTo(this);
    }

    /**
     * What changed between two versions of a row, for a partial rebind; null for a full rebind.
     */
    protected Object getChangePayload(ItemObject oldItem, ItemObject newItem) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder((ViewHolder) holder, position, payloads);
    }

    public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position);

    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    /**
     * Image loads of the list pause while it flings and resume when it settles.
     */
    public void pauseRequests() {
        if (!activity.isDestroyed()) Glide.with(activity).pauseRequests();
    }

    public void resumeRequests() {
        if (!activity.isDestroyed()) Glide.with(activity).resumeRequests();
    }

    public enum Type {
        NORMAL, LOAD_MORE, EMPTY
    }

    /**
     * A payload that can make an independent copy of itself, so the adapter can compare the rows
     * it shows with new ones.
     */
    public interface Clone {
        Clone clone();
    }

    public static class DefaultClone implements Clone {
        @Override
        public DefaultClone clone() {
            return new DefaultClone();
        }
    }

    public static class ItemObject {
        private String id;
        private Type type = Type.NORMAL;
        private Clone info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public Clone getInfo() {
            return info;
        }

        public void setInfo(Clone info) {
            this.info = info;
        }

        ItemObject copy() {
            ItemObject copy = new ItemObject();
            copy.id = id;
            copy.type = type;
            copy.info = info == null ? null : info.clone();
            return copy;
        }
    }

    /**
     * Listener of the rows; each list extends it with its own callbacks.
     */
    public interface OnItemListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
