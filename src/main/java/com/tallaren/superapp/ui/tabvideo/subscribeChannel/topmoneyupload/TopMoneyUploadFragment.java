/*
 * Shows the top money upload channel list with pull-to-refresh and paged loading, driven by an
 * injected presenter. Three paths start a request: the initial load posted after view setup, a
 * swipe refresh, and the endless scroll listener; each sets isLoading so only one runs at a time.
 * The presenter answers through bindData, which rebuilds the item list, appends the load-more row
 * when more pages exist and hands the list to the adapter, and through loadDataCompleted, which
 * picks the success, error or empty layout. Image loading pauses while the user drags the list and
 * resumes, with visible avatars rebound, when scrolling stops.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.holder.TopMoneyUploadHeaderHolder;
import com.tallaren.superapp.ui.tabvideo.holder.TopMoneyUploadHolder;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopMoneyUploadFragment extends BaseFragment implements TopMoneyUploadContact.TopMoneyUploadView, TopMoneyUploadContact.TopMoneyUploadProvider {

    @Inject
    TopMoneyUploadContact.TopMoneyUploadPresenter presenter;

    ImageView ivBack;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View progressEmpty;
    TextView tvEmpty, tvEmptyRetry1, tvEmptyRetry2;
    ImageView btnEmptyRetry;
    View viewEmpty, progressLoading;

    private TopMoneyUploadAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<BaseAdapter.ItemObject> itemObjects;
    /**
     * isLoading blocks a second request while one is running and is cleared only by bindData or
     * loadDataCompleted; isLoadMore holds the presenter's last answer on whether another page
     * exists.
     */
    private boolean isLoading = false, isLoadMore = false;
    /**
     * A single load-more row built once in onCreate, so the same object can be removed and
     * re-added at the list end on each bind.
     */
    private BaseAdapter.ItemObject loadMoreObject;

    /**
     * The first load sets the refresh spinner by hand, since no swipe started it.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading) return;
            isLoading = true;
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            if (presenter != null)
                presenter.getTopMoneyUpload();
        }
    };

    /**
     * The swipe gesture already shows the spinner, so only the guard and the request are needed
     * here.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (isLoading) return;
            isLoading = true;
            if (presenter != null)
                presenter.getRefreshTopMoneyUpload();
        }
    };

    private OnEndlessScrollListener mEndlessRecyclerOnScrollListener = new OnEndlessScrollListener(3) {
        private int currentState;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isLoading) return;
            // Fetches the next page only when the last bind reported more pages. Swipe refresh is
            // disabled meanwhile so a refresh cannot start mid-page, and bindData enables it
            // again.
            if (isLoadMore) {
                isLoading = true;
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(false);
                if (presenter != null)
                    presenter.getMoreTopMoneyUpload();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (adapter != null && layoutManager != null) {
                // States follow RecyclerView's constants, 0 idle and 1 dragging: requests pause
                // when a drag starts from rest and resume when the list comes to rest again.
                // Settling after a fling leaves them paused until idle.
                if (currentState == 0 && newState == 1) {
                    adapter.pauseRequests();
                } else if (newState == 0) {
                    adapter.resumeRequests();
                    int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
                    // Clamped to the last adapter row so no position past the item count is looked
                    // up.
                    int endVisibleIndex = Math.min(layoutManager.findLastVisibleItemPosition(), adapter.getItemCount() - 1);
                    // Avatars held back while requests were paused are loaded now for every row on
                    // screen.
                    for (int i = firstVisibleIndex; i <= endVisibleIndex; i++) {
                        updateUiImage(i);
                    }
                }
                currentState = newState;
            }
        }

        private void updateUiImage(int position) {
            // Only holders currently attached are found; positions off screen yield null and are
            // skipped.
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolderForAdapterPosition instanceof TopMoneyUploadHolder) {
                    ((TopMoneyUploadHolder) viewHolderForAdapterPosition).bindAvatar();
                } else if (viewHolderForAdapterPosition instanceof TopMoneyUploadHeaderHolder) {
                    ((TopMoneyUploadHeaderHolder) viewHolderForAdapterPosition).bindAvatar();
                }
            }
        }
    };

    private TopMoneyUploadAdapter.OnItemChannelListener onItemChannelNormalListener = new TopMoneyUploadAdapter.OnItemChannelListener() {

        @Override
        public void onClick(Channel channel) {
            // The hosting activity is notified before the presenter opens the detail screen; other
            // activities get no notice.
            if(activity instanceof SubscribeChannelActivity){
                ((SubscribeChannelActivity) activity).notifyOpenChannel(channel);
            }
            if (presenter != null)
                presenter.openDetail(activity, channel);
        }
    };

    @Nullable
    @Override
    @SuppressLint("MissingInflatedId")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_top_money_upload, container, false);

        ivBack = view.findViewById(R.id.iv_back);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        progressEmpty = view.findViewById(R.id.empty_progress);
        tvEmpty = view.findViewById(R.id.empty_text);
        tvEmptyRetry1 = view.findViewById(R.id.empty_retry_text1);
        tvEmptyRetry2 = view.findViewById(R.id.empty_retry_text2);
        btnEmptyRetry = view.findViewById(R.id.empty_retry_button);
        viewEmpty = view.findViewById(R.id.empty_layout);
        progressLoading = view.findViewById(R.id.progress_loading);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consume clicks so they do not reach views below
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Posting defers the first load to a later turn of the UI thread, after the view setup
        // above has finished.
        if (canLazyLoad()) {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(loadingRunnable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter; each request path still checks it for null before use.
        activityComponent.inject(this);
        loadMoreObject = new BaseAdapter.ItemObject();
        loadMoreObject.setId(String.valueOf(System.currentTimeMillis()));
        loadMoreObject.setInfo(new BaseAdapter.DefaultClone());
        loadMoreObject.setType(BaseAdapter.Type.LOAD_MORE);
    }

    /**
     * Runs from onActivityCreated, after onCreateView has found the views; recyclerView and ivBack
     * are used without null checks, so it must not run earlier. Each call also starts a fresh,
     * empty item list and a new adapter.
     */
    private void initView() {
        itemObjects = new ArrayList<>();
        adapter = new TopMoneyUploadAdapter(activity);
        adapter.setOnItemListener(onItemChannelNormalListener);
        layoutManager = new CustomLinearLayoutManager(application);
        layoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Loading state: the empty panel shows only its progress indicator, with its texts and retry
     * button hidden.
     */
    protected void showLoading() {
        Log.i(TAG, "showLoading");
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.VISIBLE);
        if (progressEmpty != null)
            progressEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null)
            tvEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null)
            tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null)
            tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null)
            btnEmptyRetry.setVisibility(View.GONE);
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
    }

    protected void showLoadedSuccess() {
        Log.i(TAG, "showLoadedSuccess");
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.GONE);
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
    }

    protected void showLoadedError() {
        Log.i(TAG, "showLoadedError");
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.VISIBLE);
        if (btnEmptyRetry != null)
            btnEmptyRetry.setVisibility(View.VISIBLE);
        if (progressEmpty != null)
            progressEmpty.setVisibility(View.GONE);
        if (tvEmpty != null)
            tvEmpty.setVisibility(View.GONE);

        // With a connection the first retry text shows, without one the second, so the message
        // follows the network state at the time of failure.
        if (NetworkHelper.isConnectInternet(activity)) {
            if (tvEmptyRetry1 != null)
                tvEmptyRetry1.setVisibility(View.VISIBLE);
            if (tvEmptyRetry2 != null)
                tvEmptyRetry2.setVisibility(View.GONE);
        } else {
            if (tvEmptyRetry1 != null)
                tvEmptyRetry1.setVisibility(View.GONE);
            if (tvEmptyRetry2 != null)
                tvEmptyRetry2.setVisibility(View.VISIBLE);
        }
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
    }

    protected void showLoadedEmpty() {
        Log.i(TAG, "showLoadedEmpty");
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (viewEmpty != null)
            viewEmpty.setVisibility(View.VISIBLE);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.no_data);
        }
        if (progressEmpty != null)
            progressEmpty.setVisibility(View.GONE);
        if (tvEmptyRetry1 != null)
            tvEmptyRetry1.setVisibility(View.GONE);
        if (tvEmptyRetry2 != null)
            tvEmptyRetry2.setVisibility(View.GONE);
        if (btnEmptyRetry != null)
            btnEmptyRetry.setVisibility(View.GONE);
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void bindData(ArrayList<Channel> list, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        this.isLoading = false;

        // The list is rebuilt on every call, so only channels in list remain shown afterwards.
        if (itemObjects == null) itemObjects = new ArrayList<>();
        else itemObjects.clear();

        if (Utilities.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Channel channel = list.get(i);
                // Null entries are skipped, but i still counts them, so the index passed on can
                // jump past a gap.
                if (channel == null) continue;
                itemObjects.add(TopMoneyUploadHolder.ChannelObject.provideItemObject(channel, i, activity));
            }
        }

        itemObjects.remove(loadMoreObject);
        // The load-more row always goes last, and only while more pages exist.
        if (isLoadMore) {
            itemObjects.add(loadMoreObject);
        }

        // Re-enables swipe refresh, which onLoadNextPage may have disabled.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }

        if (adapter != null)
            adapter.updateData(itemObjects);

        // While fewer than 20 items are held and more pages exist, the next page is requested at
        // once without waiting for a scroll: 12 channels plus the load-more row make 13 items,
        // under 20, so another page is fetched. isLoading was cleared above, so the listener's
        // guard lets this through.
        if (isLoadMore && itemObjects != null && itemObjects.size() < 20) {
            if (mEndlessRecyclerOnScrollListener != null && recyclerView != null)
                mEndlessRecyclerOnScrollListener.onLoadNextPage(recyclerView);
        }
    }

    @Override
    public void loadDataCompleted() {
        this.isLoading = false;
        // Any bound item, even the load-more row alone, counts as success. With nothing bound, the
        // presenter decides between the error and empty layouts; with no presenter the layout is
        // left as it is.
        if (Utilities.notEmpty(itemObjects)) {
            showLoadedSuccess();
        } else {
            if (presenter != null) {
                if (presenter.isErrorApi())
                    showLoadedError();
                else showLoadedEmpty();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Fragment provideFragment() {
        // Marks the fragment visible before handing it to the caller.
        this.isVisibleToUser = true;
        return this;
    }
}
