package com.tallaren.superapp.ui.view.load_more;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that asks for the next page once the last visible item is within
 * visibleThreshold items of the end of the list. It asks once per list size: only after the list
 * has changed size does it ask again.
 */
public class OnEndlessScrollListener extends RecyclerView.OnScrollListener {
    private final int visibleThreshold;
    private int requestedCount = -1;

    public OnEndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) return;
        int count = lm.getItemCount();
        int last = lastVisible(lm);
        if (count > 0 && count != requestedCount && last >= count - 1 - visibleThreshold) {
            requestedCount = count;
            onLoadNextPage(recyclerView);
        }
    }

    private static int lastVisible(RecyclerView.LayoutManager lm) {
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
            return last;
        }
        return -1;
    }

    /**
     * Called with the list when the next page is wanted; subclasses load it.
     */
    public void onLoadNextPage(View view) {
    }
}
