/*
 * Base RecyclerView adapter that holds a context, three view-type constants for header, content
 * and footer rows, and two flags for paged loading. setRecyclerView attaches a scroll listener
 * that compares the item count with the last visible position. Callers turn the check on with
 * setIsLoadMore(true) and, after a page arrives, clear the busy flag with setLoaded(false).
 */
package com.tallaren.superapp.base;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    protected Context context;
    protected static final int ITEM_HEADER = 1;
    protected static final int ITEM_CONTENT = 2;
    protected static final int ITEM_FOOTER = 3;

    protected boolean isLoading = false;
    protected boolean isLoadMore = false;
    /**
     * Number of rows from the end at which loading is flagged. For example, with 20 items and
     * position 15 last visible, 20 <= 15 + 5 holds, so the listener fires.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * Stores the argument as isLoading. Passing false once a page has arrived lets the scroll
     * listener trigger again.
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * A listener is attached only when the layout manager is a LinearLayoutManager type, so the
     * layout manager must be set before this call. With none set, nothing is attached.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Both values are refreshed on every scroll event, so the check always uses
                    // the current count and position.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires only when no load is running and more pages are enabled. Setting
                    // isLoading at once keeps further scroll events from firing again until
                    // setLoaded(false) is called.
                    if (!isLoading && isLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        isLoading = true;
                    }
                }
            });
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && isLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        isLoading = true;
                    }
                }
            });
        }
    }
}
