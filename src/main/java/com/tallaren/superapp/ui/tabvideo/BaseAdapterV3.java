/*
 * Adapter base whose rows bind themselves: onBindViewHolder hands each holder this adapter and the
 * whole item list with its position, and the holder's bindData picks its own item. The list is the
 * caller's own, so later changes to it show only after a notify call.
 */
package com.tallaren.superapp.ui.tabvideo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List adapter whose holders bind themselves from the item list and know their adapter (for
 * clicks). bindData keeps the caller's list.
 */
public abstract class BaseAdapterV3 extends RecyclerView.Adapter<BaseAdapterV3.ViewHolder> {
    protected final Activity activity;
    protected final LayoutInflater layoutInflater;
    protected ArrayList<Object> items = new ArrayList<>();

    public BaseAdapterV3(Activity activity) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public void bindData(ArrayList<Object> items) {
        // A null list becomes an empty one, and notifyDataSetChanged rebinds every visible row
        // against the new list.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set on every bind rather than at creation, since onCreateViewHolder belongs to
        // subclasses; a holder can use baseAdapter only after its first bind.
        holder.baseAdapter = this;
        holder.bindData(items, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected BaseAdapterV3 baseAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(ArrayList<Object> items, int position) {
        }
    }
}
