/*
 * Adds automatic "load more" to a list. It keeps a footer row with a progress indicator and a
 * status text, hidden until it is needed. The list registers itself as its own scroll listener and
 * records the latest scroll positions from onScroll. When scrolling comes to rest at the last
 * rows, onScrollStateChanged calls loadMore. loadMore either shows an end-of-list message once the
 * item cap is passed, or shows the loading footer and calls the registered OnLoadMoreListener, at
 * most once while the loading flag is set.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ListViewLoadMore extends ListView implements
        AbsListView.OnScrollListener {
    private static final String TAG = com.lordenix.kakoak.ui.ListViewLoadMore.class
            .getSimpleName();

    private LinearLayout loadMoreFooter = null;
    private ProgressLoading progressBar = null;
    private TextView loadMoreText = null;
    private View loadMoreLayout = null;
    private ListAdapter adapter = null;
    /**
     * Latest values reported by onScroll, kept so that onScrollStateChanged can test the list
     * position once the scroll stops.
     */
    private int firstVisibleItem = 0;
    private int visibleItemCount = 0;
    private int totalItemCount = 0;
    /**
     * A value of 0 becomes 1000 on the first loadMore call. A negative value skips the cap check
     * entirely.
     */
    int maxItemToLoad = 0;
    /**
     * Set to true just before onLoadMore is called, and never cleared in this class. Code that
     * finishes a load has to reset it (the field is package-private), or no further onLoadMore
     * calls happen.
     */
    boolean loading = false;// không cho load nếu đang loading rồi.
    private OnLoadMoreListener loadMoreListener = null;
    private OnClickListener loginClickListener = null;
    private OnClickListener failClickListener = null;

    public ListViewLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListViewLoadMore(Context context) {
        super(context);
        initView(context);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from every constructor. It inflates the footer with this list as the parent but does
     * not attach it, so its layout params come from the list. It then adds the footer once and
     * keeps references to its progress, text and layout views.
     */
    public void initView(Context context) {
        // inflate loadmore - footer
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflater loadmore footer view
        loadMoreFooter = (LinearLayout) inflater.inflate(
                R.layout.item_onmedia_loading_footer, this, false);
        // get view from loadmore layout
        progressBar = (ProgressLoading) loadMoreFooter
                .findViewById(R.id.load_more_progres);
        loadMoreText = (TextView) loadMoreFooter
                .findViewById(R.id.load_more_text);
        loadMoreLayout = (View) loadMoreFooter
                .findViewById(R.id.load_more_layout);
        // add loadmore - footer view to list
        addFooterView(loadMoreFooter);
        // khoi tao footer
        loadMoreFooter.setOnClickListener(null);
        // The footer row and its inner layout both start GONE, so the list shows no footer until a
        // load or the end message makes them visible.
        loadMoreFooter.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);

        // This goes through super, so the list hears its own scroll events. A later
        // setOnScrollListener call from outside replaces this listener and stops automatic
        // loading.
        super.setOnScrollListener(this);

    }

    public void setMaxItemToLoad(int maxItemToLoad) {
        this.maxItemToLoad = maxItemToLoad;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        Logger.debug(TAG, "set adapter ");
        // Re-setting an adapter whose hashCode equals the current one's is ignored, so the list is
        // not rebound.
        if (adapter != null && adapter.hashCode() == listAdapter.hashCode()) {
            return;
        }
        adapter = listAdapter;
        super.setAdapter(adapter);

    }

    /**
     * Clears any footer click handler and shows the footer, its layout and the progress view with
     * the "loading" text.
     */
    public void showLoading() {
        loadMoreFooter.setOnClickListener(null);
        loadMoreText.setText(R.string.pull_to_load_more_loadmoring);
        loadMoreFooter.setVisibility(View.VISIBLE);
        loadMoreLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Example: with maxItemToLoad left at 0, it becomes 1000. If totalItemCount is 1001, the first
     * branch shows the end text and no listener is called. If totalItemCount is 40 and a listener
     * is set and no load is pending, the footer shows loading and onLoadMore fires.
     */
    public void loadMore() {
        if (maxItemToLoad == 0)
            maxItemToLoad = 1000;
        if (maxItemToLoad > 0 && totalItemCount > maxItemToLoad) {
            loadMoreText.setText(R.string.pull_to_load_more_end);
            progressBar.setVisibility(View.VISIBLE);
            loadMoreFooter.setVisibility(View.VISIBLE);
            loadMoreLayout.setVisibility(View.VISIBLE);

        } else if (loadMoreListener != null && !loading) {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreFooter.setVisibility(View.VISIBLE);
            loadMoreLayout.setVisibility(View.VISIBLE);
            showLoading();
            loading = true;
            Logger.debug("ListViewLoadmore.onLoadMore()", "load more ");
            loadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnClickFooterOnLoadFail(OnClickListener reloadClickListener) {
        failClickListener = reloadClickListener;
    }

    public void setOnClickFooterOnLoadNoResult(
            OnClickListener reloadClickListener) {
        failClickListener = reloadClickListener;
    }

    public void setOnClickFooterLogin(OnClickListener onClickListener) {
        loginClickListener = onClickListener;
    }

    // interface onloadmore
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean needToLoad = false;
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            int currentFirstVisibleItem = firstVisibleItem;
            int currentVisibleItemCount = visibleItemCount;
            int currentTotalItemCount = totalItemCount;
            Logger.debug(TAG, "currentFirstVisibleItem: "
                    + currentFirstVisibleItem + " currentVisibleItemCount: "
                    + currentVisibleItemCount + " currentTotalItemCount: "
                    + currentTotalItemCount);
            // Example: first 8, visible 4, total 12 gives 8 + 4 >= 12, so a load starts. With
            // total 12 and first 5, 9 < 12 and nothing happens. Lists with fewer than 2 items
            // never trigger a load.
            if (currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount
                    && currentTotalItemCount >= 2) {
                needToLoad = true;
                Logger.debug(TAG, "needToLoad");
                if (needToLoad) {
                    loadMore();

                }
            } else
                Logger.debug(TAG, "not needtoLoad");
        } else
            Logger.debug(TAG, "onScrollStateChanged scrollState = " + scrollState);

    }
}
