/*
 * Gives RecyclerView adapters a host activity, an inflater built from it and a position-checked
 * item list. getItemCount and getItem both tolerate a null list. The static setup methods and the
 * load-more listener type only forward to adapter.BaseAdapter, so their behaviour is defined
 * there. ViewHolder wraps a view binding's root.
 */
package com.tallaren.superapp.kakoak.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * Base adapter of the music and video v2 screens: the host activity, an inflater and the shared
 * item list; rows are view-binding holders. The setup helpers are those of adapter.BaseAdapter.
 */
public abstract class RBaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected Activity activity;
    /**
     * The same object as activity, kept as a Context for code that only needs one.
     */
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected ArrayList<T> items = new ArrayList<>();

    public RBaseAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // LayoutInflater.from needs a non-null activity, so the adapter cannot be built without
        // one.
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public ArrayList<T> getItems() {
        // The live list: edits made through it are not announced, so the caller must notify the
        // adapter itself.
        return items;
    }

    /**
     * Keeps the given list by reference and redraws the list.
     */
    public void setItems(ArrayList<T> items) {
        // A null list is accepted; the count then becomes 0 and getItem returns null.
        this.items = items;
        // Redraws every row, since no finer change information is known after a whole-list swap.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions such as -1 or size() give null instead of an exception, so
        // callers must check the result.
        if (items != null && position >= 0 && position < items.size()) return items.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static void setupVerticalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                             RecyclerView.Adapter adapter, boolean hasDivider) {
        BaseAdapter.setupVerticalRecycler(context, recyclerView, layoutManager, adapter, hasDivider);
    }

    public static void setupVerticalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                             RecyclerView.Adapter adapter, int dividerRes) {
        BaseAdapter.setupVerticalRecycler(context, recyclerView, layoutManager, adapter, dividerRes);
    }

    public static void setupHorizontalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                               RecyclerView.Adapter adapter, boolean hasDivider) {
        BaseAdapter.setupHorizontalRecycler(context, recyclerView, layoutManager, adapter, hasDivider);
    }

    public static void setupHorizontalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                               RecyclerView.Adapter adapter, int dividerRes) {
        BaseAdapter.setupHorizontalRecycler(context, recyclerView, layoutManager, adapter, dividerRes);
    }

    public static void setupGridRecycler(Context context, RecyclerView recyclerView, GridLayoutManager layoutManager,
                                         RecyclerView.Adapter adapter, int spanCount, int spacingRes, boolean includeEdge) {
        BaseAdapter.setupGridRecycler(context, recyclerView, layoutManager, adapter, spanCount, spacingRes, includeEdge);
    }

    public static void setRecyclerViewLoadMore(RecyclerView recyclerView, OnLoadMoreListener listener) {
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, listener);
    }

    /**
     * Declared here so callers of setRecyclerViewLoadMore can name the listener through this
     * class; it adds no methods.
     */
    public interface OnLoadMoreListener extends BaseAdapter.OnLoadMoreListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
        }

        /**
         * A no-op unless a subclass overrides it.
         */
        public void bindData(Object item, int position) {
        }
    }
}
