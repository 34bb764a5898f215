/*
 * A ListView that listens to its own scrolling and asks an OnLoadMoreListener for more rows when
 * scrolling stops at the bottom, with a footer that shows the loading state. onScroll records the
 * latest positions, onScrollStateChanged tests them when the list goes idle, and onLoadMore sets
 * isLoading before calling the listener. The caller must then call onLoadMoreComplete,
 * onLoadMoreCompleteFail, onLoadMoreCompleteNoResult or onLoadMoreLogin. Each of these clears
 * isLoading, and no other code does, so until one is called every further load request is ignored.
 * All these states share the same footer view, progress, text and inner layout.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class ListViewLoadMore extends ListView implements AbsListView.OnScrollListener {
    private static final String TAG = ListViewLoadMore.class.getSimpleName();

    /**
     * Last adapter passed to setAdapter, kept so that passing the same one again can be skipped.
     */
    private ListAdapter adapterRoot;
    /**
     * Click handler for both the failure and the no-result footer states.
     * setOnClickFooterOnLoadFail and setOnClickFooterOnLoadNoResult both write this field, so the
     * later call wins for both states.
     */
    private View.OnClickListener clickFooterOnLoadMoreFail;
    private View.OnClickListener clickFooterOnLogin;
    /**
     * Latest values from onScroll, read when scrolling goes idle.
     */
    private int currentFirstVisibleItem, currentVisibleItemCount, currentTotalItemCount;
    private LinearLayout mLoadmoreFooterView;
    private ProgressLoading mLoadmoreProgress;
    private TextView mLoadmoreText;
    private OnLoadMoreListener mOnLoadMoreListener;
    private View mViewLoadMore;
    /**
     * Item-count cap for loading more; a value of 0 is replaced with 1000 on the first onLoadMore
     * call.
     */
    int maxItemToLoad = 0;

    boolean isLoading = false;

    public ListViewLoadMore(Context context) {
        super(context);
        initComponent(context);
    }

    public ListViewLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context);
    }

    /**
     * Re-adds the footer only if the list has no footer at all, for example after
     * removeFootViewLoadMore.
     */
    public void addFootViewLoadMore() {
        if (getFooterViewsCount() == 0) {
            addFooterView(mLoadmoreFooterView);
        }
    }

    public ListViewLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context);
    }

    /**
     * Inflates the footer without attaching it and adds it hidden. Registering this view through
     * super.setOnScrollListener is what lets the load-more detection receive scroll events.
     */
    public void initComponent(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLoadmoreFooterView = (LinearLayout) inflater.inflate(AppResources.layout.item_onmedia_loading_footer, this, false);
        mLoadmoreProgress = (ProgressLoading) mLoadmoreFooterView.findViewById(AppResources.id.load_more_progres);
        mLoadmoreText = (TextView) mLoadmoreFooterView.findViewById(AppResources.id.load_more_text);
        mViewLoadMore = (View) mLoadmoreFooterView.findViewById(AppResources.id.load_more_layout);
        addFooterView(mLoadmoreFooterView);
        mLoadmoreFooterView.setOnClickListener(null);
        mLoadmoreFooterView.setVisibility(GONE);
        mViewLoadMore.setVisibility(View.GONE);
        super.setOnScrollListener(this);
    }

    public boolean isLoadmoring() {
        return isLoading;
    }

    /**
     * If the list already holds more items than the cap, it shows the end text and loads nothing;
     * with the default cap of 1000, that happens at 1001 items. Otherwise it needs a listener and
     * no load already in progress.
     */
    public void onLoadMore() {
        if (maxItemToLoad == 0) {
            maxItemToLoad = 1000;
        }
        if (maxItemToLoad > 0 && currentTotalItemCount > maxItemToLoad) {
            mLoadmoreText.setText(AppResources.string.pull_to_load_more_end);
            mLoadmoreProgress.setVisibility(View.VISIBLE);
            mLoadmoreFooterView.setVisibility(View.VISIBLE);
            mViewLoadMore.setVisibility(View.VISIBLE);
        } else {
            if (mOnLoadMoreListener != null) {

                if (!isLoading) {
                    mLoadmoreProgress.setVisibility(View.VISIBLE);
                    mLoadmoreFooterView.setVisibility(View.VISIBLE);
                    mViewLoadMore.setVisibility(View.VISIBLE);
                    prepareLoadMore();
                    // Set before calling the listener, so a second idle scroll during the load
                    // does nothing.
                    isLoading = true;
                    Log.i("ListViewLoadmore.onLoadMore()", "load more ");
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * Hides the footer and removes its click handler. Clearing isLoading lets the next idle scroll
     * at the bottom load again.
     */
    public void onLoadMoreComplete() {
        isLoading = false;
        mLoadmoreFooterView.setVisibility(View.GONE);
        mViewLoadMore.setVisibility(View.GONE);
        mLoadmoreFooterView.setOnClickListener(null);
        invalidateViews();
    }

    public void onLoadMoreCompleteFail() {
        isLoading = false;
        mLoadmoreProgress.setVisibility(View.GONE);
        mLoadmoreText.setText(AppResources.string.pull_to_load_more_fail);
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        mViewLoadMore.setVisibility(View.GONE);
        mLoadmoreFooterView.setOnClickListener(clickFooterOnLoadMoreFail);
        invalidateViews();
    }

    /**
     * Appending an empty string turns a null title into the text "null". This state reuses the
     * failure click handler.
     */
    public void onLoadMoreCompleteNoResult(String title) {
        isLoading = false;
        mLoadmoreProgress.setVisibility(View.GONE);
        mLoadmoreText.setText(title + "");
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        mViewLoadMore.setVisibility(View.GONE);
        mLoadmoreFooterView.setOnClickListener(clickFooterOnLoadMoreFail);
        invalidateViews();
    }

    public void onLoadMoreLogin(String title) {
        isLoading = false;
        mLoadmoreProgress.setVisibility(View.GONE);
        mLoadmoreText.setText(title + "");
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        mViewLoadMore.setVisibility(View.GONE);
        mLoadmoreFooterView.setOnClickListener(clickFooterOnLogin);
        invalidateViews();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        currentFirstVisibleItem = firstVisibleItem;
        currentVisibleItemCount = visibleItemCount;
        currentTotalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            Log.i(TAG, "currentFirstVisibleItem: " + currentFirstVisibleItem + " currentVisibleItemCount: " + currentVisibleItemCount + " currentTotalItemCount: " + currentTotalItemCount);
            // if need to load.
            if (currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount && currentTotalItemCount >= 2) {
                Log.i(TAG, "needToLoad");
                onLoadMore();
            } else {
                Log.i(TAG, "not needtoLoad");
            }
        } else {
            Log.i(TAG, "onScrollStateChanged scrollState = " + scrollState);
        }
    }

    /**
     * Shows the loading text with a spinner and drops any footer click handler left over from an
     * earlier failure or login state.
     */
    public void prepareLoadMore() {
        mLoadmoreFooterView.setOnClickListener(null);
        mLoadmoreText.setText(AppResources.string.pull_to_load_more_loadmoring);
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        mViewLoadMore.setVisibility(View.VISIBLE);
        mLoadmoreProgress.setVisibility(View.VISIBLE);
    }

    public void removeFootViewLoadMore() {
        removeFooterView(mLoadmoreFooterView);
    }

    public void setMaxItemToLoad(int maxItemToLoad) {
        this.maxItemToLoad = maxItemToLoad;
    }

    public void setOnClickFooterLogin(View.OnClickListener onClickFooterLogin) {
        this.clickFooterOnLogin = onClickFooterLogin;
    }

    public void setOnClickFooterOnLoadFail(View.OnClickListener onClickFooteOnLoadFail) {
        this.clickFooterOnLoadMoreFail = onClickFooteOnLoadFail;
    }

    public void setOnClickFooterOnLoadNoResult(View.OnClickListener onClickFooteOnLoadNoResult) {
        this.clickFooterOnLoadMoreFail = onClickFooteOnLoadNoResult;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Passing the same adapter again, judged by hashCode, does nothing. Once an adapter is set,
     * any new one must be non-null, because its hashCode is read.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        Log.i(TAG, "set adapter ");
        if (adapterRoot == null || adapterRoot.hashCode() != adapter.hashCode()) {
            adapterRoot = adapter;
            super.setAdapter(adapter);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
