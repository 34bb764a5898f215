package com.tallaren.superapp.ui.tabvideo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a shared list of items (bindData keeps the caller's list). With an
 * OnLoadMoreListener, it asks for more once the last item comes into view, once per list size.
 */
public abstract class BaseAdapterV2<T, LM extends RecyclerView.LayoutManager, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final Activity activity;
    protected final LayoutInflater layoutInflater;
    protected ArrayList<T> items = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private int requestedCount = -1;

    public BaseAdapterV2(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void bindData(ArrayList<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        requestedCount = -1;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (onLoadMoreListener == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                int count = lm.getItemCount();
                if (count > 0 && count != requestedCount && lm.findLastVisibleItemPosition() >= count - 1) {
                    requestedCount = count;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The row came on screen / went off screen (the adapter calls these from its attach and
         * detach callbacks); rows that run timers or players start and stop them here.
         */
        public void onViewAttachedToWindow() {
        }

        public void onViewDetachedFromWindow() {
        }

        /**
         * Shows items[position]; subclasses read their item from the list.
         */
        public void bindData(ArrayList<Object> items, int position) {
        }

        /**
         * Partial rebind with the payloads of notifyItemChanged; without a subclass version it
         * binds the whole row.
         */
        public void bindData(ArrayList<Object> items, int position, List<Object> payloads) {
            bindData(items, position);
        }
    }
}
