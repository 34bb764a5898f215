/*
 * Gives list screens a generic RecyclerView adapter that keeps its rows in one ArrayList, and
 * static helpers that wire up a RecyclerView in one call. The vertical, horizontal and menu
 * helpers all funnel into setupRecycler. It uses the given linear layout manager or makes one,
 * adds a divider for vertical lists only, and sets the adapter last. setupGridRecycler does the
 * same for grids and adds a GridSpacing decoration between cells. setRecyclerViewLoadMore adds a
 * scroll listener that calls back when the last row shows. Subclasses inflate rows with
 * layoutInflater and fill them through ViewHolder.bindData.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Base list adapter: holds the host activity, an inflater and the shared item list, and gives the
 * static helpers that set up a RecyclerView and its load-more trigger.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * getClass() gives the runtime subclass, so log lines from a concrete adapter carry that
     * adapter's own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity activity;
    protected LayoutInflater layoutInflater;
    /**
     * Starts as an empty list, but setItems may store null, so getItem and getItemCount both check
     * for null.
     */
    protected ArrayList<T> items = new ArrayList<>();

    public BaseAdapter(Activity activity) {
        this.activity = activity;
        // The inflater comes from the activity, so rows that subclasses inflate use the activity's
        // context.
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public BaseAdapter(Activity activity, ArrayList<T> items) {
        this(activity);
        // The given list is stored as is, so the caller and this adapter share one list from here
        // on.
        setItems(items);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Keeps the given list by reference, so the caller's later edits show after a notify call.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    /**
     * Returns null for a position outside the list.
     */
    public T getItem(int position) {
        // With three items, positions 0 to 2 return an item; -1 and 3 fall through to null instead
        // of throwing.
        if (items != null && position >= 0 && position < items.size()) return items.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static void setupVerticalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                             RecyclerView.Adapter adapter, boolean hasDivider) {
        // The boolean picks the default divider drawable or 0, and 0 later means no divider.
        setupVerticalRecycler(context, recyclerView, layoutManager, adapter, hasDivider ? R.drawable.divider_default : 0);
    }

    /**
     * A divider drawable of 0 draws no divider. Without a layout manager a vertical one is made.
     */
    public static void setupVerticalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                             RecyclerView.Adapter adapter, int dividerRes) {
        setupRecycler(context, recyclerView, layoutManager, adapter, RecyclerView.VERTICAL, dividerRes);
    }

    public static void setupVerticalRecyclerView(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                                 RecyclerView.Adapter adapter, boolean hasDivider, int cacheSize) {
        setupVerticalRecycler(context, recyclerView, layoutManager, adapter, hasDivider);
        // After the normal setup, this keeps cacheSize off-screen rows bound, so they can come
        // back without being rebound.
        recyclerView.setItemViewCacheSize(cacheSize);
    }

    /**
     * A vertical menu list that does not scroll by itself (it sits in a dialog or a scroll view).
     */
    public static void setupVerticalMenuRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                                 RecyclerView.Adapter adapter, boolean hasDivider) {
        setupVerticalRecycler(context, recyclerView, layoutManager, adapter, hasDivider);
        // With nested scrolling off, the enclosing scrolling parent handles the drag, and the list
        // only lays out its rows.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void setupHorizontalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                               RecyclerView.Adapter adapter, boolean hasDivider) {
        setupHorizontalRecycler(context, recyclerView, layoutManager, adapter, hasDivider ? R.drawable.divider_default : 0);
    }

    public static void setupHorizontalRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                               RecyclerView.Adapter adapter, int dividerRes) {
        // setupRecycler adds a divider only for VERTICAL, so dividerRes has no effect on a
        // horizontal list.
        setupRecycler(context, recyclerView, layoutManager, adapter, RecyclerView.HORIZONTAL, dividerRes);
    }

    public static void setupHorizontalRecyclerV5(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                                 RecyclerView.Adapter adapter, boolean hasDivider) {
        setupHorizontalRecycler(context, recyclerView, layoutManager, adapter, hasDivider);
        // Same as the menu helper: nested scrolling is turned off after the normal horizontal
        // setup.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private static void setupRecycler(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                      RecyclerView.Adapter adapter, int orientation, int dividerRes) {
        // A null view returns at once, so nothing is set and the adapter is not attached.
        if (recyclerView == null) return;
        // A missing manager is replaced by one with the requested orientation and reverseLayout
        // false.
        if (layoutManager == null) layoutManager = new CustomLinearLayoutManager(context, orientation, false);
        recyclerView.setLayoutManager(layoutManager);
        if (dividerRes != 0 && orientation == RecyclerView.VERTICAL)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, dividerRes));
        // The adapter is attached only after the layout manager and the decoration are in place.
        recyclerView.setAdapter(adapter);
    }

    /**
     * A grid of spanCount columns with spacingRes (a dimension, 0 for none) between the cells;
     * includeEdge also puts the spacing along the outer edges.
     */
    public static void setupGridRecycler(Context context, RecyclerView recyclerView, GridLayoutManager layoutManager,
                                         RecyclerView.Adapter adapter, int spanCount, int spacingRes, boolean includeEdge) {
        if (recyclerView == null) return;
        // The spanCount argument is used for a manager made here and always for GridSpacing,
        // whatever span a manager that is passed in has.
        if (layoutManager == null) layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        if (spacingRes != 0) {
            // The dimension resource is turned into whole pixels before GridSpacing splits it
            // among the columns.
            int spacing = context.getResources().getDimensionPixelSize(spacingRes);
            recyclerView.addItemDecoration(new GridSpacing(spanCount, spacing, includeEdge));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Calls listener.onLoadMore once the last item comes into view, at most once per item count,
     * so it fires again only after the list has grown (or shrunk).
     */
    public static void setRecyclerViewLoadMore(RecyclerView recyclerView, final OnLoadMoreListener listener) {
        if (recyclerView == null || listener == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1, so the first time the end is reached it fires for any item count above
            // zero.
            private int triggeredCount = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so grids are covered too; any
                // other manager makes the listener do nothing.
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                int count = lm.getItemCount();
                // Example: with 20 items and the last visible position at 19, this fires and
                // stores 20. Further scrolling at the end stays quiet until the count changes, say
                // to 40. An empty list never fires.
                if (count > 0 && count != triggeredCount && lm.findLastVisibleItemPosition() >= count - 1) {
                    triggeredCount = count;
                    listener.onLoadMore();
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Does nothing by default; holders that show data override it.
         */
        public void bindData(Object item, int position) {
        }
    }

    /**
     * Row for an item that no other holder shows: an empty view of no height.
     */
    public static class EmptyHolder extends ViewHolder {
        public EmptyHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params, while the RecyclerView attaches the view itself.
            super(layoutInflater.inflate(R.layout.holder_empty, parent, false));
        }
    }

    private static class GridSpacing extends RecyclerView.ItemDecoration {
        private final int spanCount, spacing;
        private final boolean includeEdge;

        GridSpacing(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // A view with no adapter position gets -1 and keeps zero offsets.
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) return;
            // The column is the position modulo spanCount, which matches the layout only while
            // every item takes a single span.
            int column = position % spanCount;
            if (includeEdge) {
                // Example with 3 columns and 30 px: column 0 gets left 30 and right 10, column 1
                // gets 20 and 20, column 2 gets 10 and 30. Each inner gap adds up to 30, and both
                // outer edges also get 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets top spacing; every row gets bottom spacing, so rows are
                // 30 apart and the outer edges match.
                if (position < spanCount) outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                // Example with 3 columns and 30 px: column 0 gets left 0 and right 20, column 1
                // gets 10 and 10, column 2 gets 20 and 0. The inner gaps are 30, and the outer
                // edges get none.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row after the first gets top spacing only, so there is no space above the
                // first row or below the last.
                if (position >= spanCount) outRect.top = spacing;
            }
        }
    }
}
