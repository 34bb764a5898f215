/*
 * Adapter base for lists of BaseHolder items that adds scroll tracking and a default holder. One
 * scroll listener asks for more data as the list nears its end, gated by a loading flag that
 * setLoaded or a grown item count clears. A second scroll listener reports on every scroll whether
 * the last item is visible. Display flags are stored for subclasses. onCreateViewHolder falls back
 * to an empty placeholder holder, and getItem returns null unless overridden.
 */
package com.tallaren.superapp.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.holder.BaseHolder;
import com.tallaren.superapp.base.listener.BaseListener;
import com.tallaren.superapp.util.Log;

@SuppressWarnings("unused")
public abstract class BaseAdapterRecyclerView extends BaseAdapter<BaseHolder> {

    /**
     * True from the moment a load-more request fires until the item count grows past previousTotal
     * or setLoaded is called; while true, no further request is sent.
     */
    private boolean loading;
    private int previousTotal = 0;
    /**
     * The number of items left below the last visible one at which the next page is requested.
     */
    private int visibleThreshold = 5;
    /**
     * Both scroll listeners overwrite this field and totalItemCount, but each recomputes them
     * before reading, so they do not interfere.
     */
    private int lastVisibleItem;
    private int totalItemCount;

    private boolean isExpand = true;
    private boolean hasPosition = false;
    private boolean hasListenNo = true;

    protected BaseListener.OnClickMedia listener;

    public BaseAdapterRecyclerView(Context mContext, String source) {
        super(mContext, source);
    }


    @Override
    public abstract int getItemViewType(int position);


    /**
     * Requests more data through the listener when the list is scrolled near its end.
     */
    public void setRecyclerView(RecyclerView recyclerView, final BaseListener.OnLoadMoreListener onLoadMoreListener) {
        // Nothing is attached unless the layout manager is a LinearLayoutManager (or a subclass).
        // Each call adds another listener.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (loading) {
                        // Example: with previousTotal 20, the flag stays set while the count is
                        // still 20. Once 20 more items arrive, the count is 40, the flag clears
                        // and 40 is recorded.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 20 items with the last visible at index 15 gives 20 <= 15 + 5, so a
                    // request fires.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        Log.d(TAG, "loadmore nao ....");
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                            // The flag is only set when a listener exists, so with no listener
                            // this check repeats on every scroll.
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * The listener parameter shadows the field, so end events go to this argument, not to the one
     * passed to setOnclickListener.
     */
    public void setOnCheckEnd(RecyclerView recyclerView, final BaseListener.OnClickMedia listener) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The last item is visible when its index equals count - 1 (for example, index
                    // 9 of 10 items). With an empty list, findLastVisibleItemPosition returns -1,
                    // so 0 == 0 reports true.
                    if (totalItemCount == lastVisibleItem + 1) {
                        if (listener != null) listener.onScrollEnd(true);
                    }else{
                        // false is sent on every scroll event that does not reach the end, not
                        // just on leaving it.
                        if (listener != null) listener.onScrollEnd(false);
                    }

                }
            });
        }
    }

    // Marks the pending load-more request as finished
    public void  setLoaded(){
        // previousTotal is left unchanged, so the next request still depends only on the
        // visible-item threshold.
        loading = false;
    }
    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHasListenNo() {
        return hasListenNo;
    }

    public boolean isHasPosition() {
        return hasPosition;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHasListenNo(boolean hasListenNo) {
        this.hasListenNo = hasListenNo;
    }

    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public void setOnclickListener(BaseListener.OnClickMedia listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type, not just ITEM_EMPTY, gets the empty layout here; subclasses override to
        // build real holders. Each holder receives the listener field as it is at creation time.
        switch (viewType){
            case ITEM_EMPTY:
            default:
                View view = LayoutInflater.from(mContext).inflate(AppResources.layout.holder_empty, parent, false);
                return new BaseHolder(view, listener);

        }
    }

    /**
     * Callers must handle null unless a subclass overrides this.
     */
    public Object getItem(int position) {
        return null;
    }

}
