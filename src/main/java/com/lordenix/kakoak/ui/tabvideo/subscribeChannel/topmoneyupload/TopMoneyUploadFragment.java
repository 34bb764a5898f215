/*
 * Shows a list of channels supplied by an injected presenter, loading pages on pull-to-refresh and
 * near the end of the list, and switches between list, empty and error views. The first load
 * starts when refreshRunnable is posted after the activity is created; swipe refresh and the
 * scroll listener start refresh and loadMore. The shared loading flag allows one request at a
 * time: each trigger returns early while it is set, and showChannels or showResult clears it.
 * Results come back through showChannels, which rebuilds the rows with a trailing load-more row
 * when more pages exist, and showResult, which picks the visible state.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.topmoneyupload;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.holder.TopMoneyUploadHeaderHolder;
import com.lordenix.kakoak.ui.tabvideo.holder.TopMoneyUploadHolder;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopMoneyUploadFragment extends BaseFragment implements TopMoneyUploadContract.TopMoneyUploadFactory, TopMoneyUploadContract.FragmentProvider {
    /**
     * Filled by component.inject in onCreate; every use below is null-checked, so loads are
     * skipped if it is unset.
     */
    @Inject
    TopMoneyUploadContract.Presenter presenter;

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView, which is why most
     * view accesses below are null-checked.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_layout)
    View viewEmpty;
    @BindView(R.id.empty_progress)
    View progressEmpty;
    @BindView(R.id.empty_text)
    TextView tvEmpty;
    @BindView(R.id.empty_retry_text1)
    TextView tvEmptyRetry1;
    @BindView(R.id.empty_retry_text2)
    TextView tvEmptyRetry2;
    @BindView(R.id.empty_retry_button)
    ImageView btnEmptyRetry;
    @BindView(R.id.progress_loading)
    View progressLoading;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private Unbinder unbinder;
    /**
     * One row reused for the whole fragment, appended after the channels when another page exists;
     * reusing the same instance lets remove(loadMoreItem) find it by identity.
     */
    private BaseMultiTypeAdapter.ChannelItem loadMoreItem;
    private TopMoneyUploadAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<BaseMultiTypeAdapter.ChannelItem> items;
    /**
     * Set when a load is requested and cleared by showChannels or showResult; every trigger
     * returns early while it is true, so requests never overlap.
     */
    private boolean loading = false;
    /**
     * Last value passed to showChannels; onLoadMore asks for another page only while it is true.
     */
    private boolean hasMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches presenter.
        component.inject(this);

        loadMoreItem = new BaseMultiTypeAdapter.ChannelItem();
        // The id is read from the clock once, so it stays fixed for the life of the fragment.
        loadMoreItem.setId(String.valueOf(System.currentTimeMillis()));
        loadMoreItem.setData(new BaseMultiTypeAdapter.LoadMoreViewHolder());
        loadMoreItem.setType(BaseMultiTypeAdapter.ItemType.LOAD_MORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_money_upload, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks so they don't reach the views below
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so the runnables and listeners below skip any view
        // work through their null checks.
        unbinder.unbind();
    }

    @Override
    public Fragment asFragment() {
        providedAsFragment = true;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the first load so that showChannels has something to hand
        // the rows to.
        initRecyclerView();
        if (shouldLoadData() && swipeRefreshLayout != null) {
            // Posting runs the first load on a later pass of the main message queue, after the
            // rest of this setup has finished.
            swipeRefreshLayout.post(refreshRunnable);
        }
    }


    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the spinner itself, because this load is not started by a swipe gesture.
            if (loading) return;
            loading = true;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            if (presenter != null) {
                presenter.loadFirstPage();
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe gesture already shows the spinner, so only the flag and the presenter call
            // are needed.
            if (loading) return;
            loading = true;
            if (presenter != null) {
                presenter.refresh();
            }
        }
    };

    /**
     * Requests the next page from onLoadMore and, when scrolling stops, asks the visible holders
     * to load their images.
     */
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(3) {
        // Previous scroll state, kept to spot the change from idle to dragging.
        private int lastScrollState;

        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (loading) return;
            if (hasMore) {
                loading = true;
                if (swipeRefreshLayout != null) {
                    // Pull-to-refresh stays off while a page loads so a refresh cannot start over
                    // it; showChannels turns it back on.
                    swipeRefreshLayout.setEnabled(false);
                }
                if (presenter != null) {
                    presenter.loadMore();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            if (adapter != null && layoutManager != null) {
                // 0 = idle, 1 = dragging
                if (lastScrollState == 0 && newState == 1) {
                    adapter.onScrollStarted();
                } else if (newState == 0) {
                    adapter.onScrollStopped();
                    int firstVisible = layoutManager.o();
                    int lastVisible = Math.min(layoutManager.q(), adapter.getItemCount() - 1);
                    for (int i = firstVisible; i <= lastVisible; i++) {
                        preloadItem(i);
                    }
                }
                lastScrollState = newState;
            }
        }

        // Only the two holder types checked here react; any other holder, or a null result, fails
        // both instanceof checks and is ignored.
        private void preloadItem(int position) {
            if (recyclerView != null) {
                RecyclerView.ViewHolder holder = recyclerView.e(position);
                if (holder instanceof TopMoneyUploadHolder) {
                    ((TopMoneyUploadHolder) holder).loadAvatar();
                } else if (holder instanceof TopMoneyUploadHeaderHolder) {
                    ((TopMoneyUploadHeaderHolder) holder).refreshAvatars();
                }
            }
        }
    };

    private TopMoneyUploadAdapter.ChannelClickListener channelClickListener = new TopMoneyUploadAdapter.ChannelClickListener() {
        @Override
        public void onChannelClick(Channel channel) {
            // The detail screen opens only when the host is SubscribeChannelActivity, while the
            // presenter is told about the click in every case.
            if(activity instanceof SubscribeChannelActivity){
                ((SubscribeChannelActivity) activity).showChannelDetail(channel);
            }
            if (presenter != null) {
                presenter.onChannelClicked(activity, channel);
            }
        }
    };

    private void initRecyclerView() {
        // Starts empty; showChannels fills it.
        items = new ArrayList<>();
        adapter = new TopMoneyUploadAdapter(this.activity);
        adapter.setChannelClickListener(channelClickListener);

        layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.f(5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.a(loadMoreListener);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    @Override
    public void showChannels(ArrayList<Channel> channels, boolean hasMore) {
        this.hasMore = hasMore;
        this.loading = false;

        // Old rows are cleared first, so after this call the list holds only the channels passed
        // in, whatever was shown before.
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        if (ListUtils.isNotEmpty(channels)) {
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = channels.get(i);
                // Null entries are skipped but i still advances, so each row gets its channel's
                // index in the input; for [a, null, b] the indices are 0 and 2.
                if (channel != null) {
                    this.items.add(TopMoneyUploadHolder.Factory.create(channel, i, this.activity));
                }
            }
        }
        // Keeps the load-more row to at most one copy, always last.
        items.remove(loadMoreItem);
        if (hasMore) {
            this.items.add(loadMoreItem);
        }

        if (swipeRefreshLayout != null) {
            // Turns pull-to-refresh back on after onLoadMore disabled it.
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.setItems(this.items);
        }
        // Fewer than 20 rows may not fill the screen, so no scroll would reach the end; the next
        // page is requested at once, and because loading was cleared above the guard lets it
        // through. For example, 12 channels plus the load-more row make 13 rows, so another page
        // is fetched.
        if (hasMore && items != null && items.size() < 20) {
            if (loadMoreListener != null && recyclerView != null) {
                loadMoreListener.onLoadMore(recyclerView);
            }
        }
    }

    @Override
    public void showResult() {
        // A non-empty row list wins over any presenter error; hasError decides between error and
        // no-data only when the list is empty, and with no presenter an empty list changes no
        // views.
        this.loading = false;
        if (ListUtils.isNotEmpty(items)) {
            showSuccess();
        } else if (this.presenter != null) {
            if (this.presenter.hasError()) {
                showError();
            } else {
                showEmpty();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        activity.onBackPressed();
    }
    /**
     * No-data state: hides the list, shows the empty panel with the no_data text, and hides every
     * retry control and spinner.
     */
    protected void showEmpty() {
        Logger.log(this.tag, "showLoadedEmpty");
        if(this.swipeRefreshLayout != null)
            this.swipeRefreshLayout.setRefreshing(false);
        if(this.recyclerView != null)
            this.recyclerView.setVisibility(View.GONE);
        if(this.viewEmpty != null)
            this.viewEmpty.setVisibility(View.VISIBLE);
        if(this.tvEmpty != null) {
            this.tvEmpty.setVisibility(View.VISIBLE);
            this.tvEmpty.setText(R.string.no_data);
        }

        if(this.progressEmpty != null)
            this.progressEmpty.setVisibility(View.GONE);
        if(this.tvEmptyRetry1 != null)
            this.tvEmptyRetry1.setVisibility(View.GONE);
        if(this.tvEmptyRetry2 != null)
            this.tvEmptyRetry2.setVisibility(View.GONE);
        if(this.btnEmptyRetry != null)
            this.btnEmptyRetry.setVisibility(View.GONE);
        if(this.progressLoading != null)
            this.progressLoading.setVisibility(View.GONE);
    }

    /**
     * The retry and text views are left as they are because the whole empty panel is hidden.
     */
    protected void showSuccess() {
        Logger.log(this.tag, "showLoadedSuccess");

        if(this.swipeRefreshLayout != null)
            this.swipeRefreshLayout.setRefreshing(false);
        if(this.recyclerView != null)
            this.recyclerView.setVisibility(View.VISIBLE);
        if(this.viewEmpty != null)
            this.viewEmpty.setVisibility(View.GONE);
        if(this.progressLoading != null)
            this.progressLoading.setVisibility(View.GONE);

    }

    protected void showError() {
        Logger.log(this.tag, "showLoadedError");

        if(this.swipeRefreshLayout != null)
            this.swipeRefreshLayout.setRefreshing(false);
        if(this.recyclerView != null)
            this.recyclerView.setVisibility(View.GONE);
        if(this.viewEmpty != null)
            this.viewEmpty.setVisibility(View.VISIBLE);
        if(this.btnEmptyRetry != null)
            this.btnEmptyRetry.setVisibility(View.VISIBLE);
        if(this.progressEmpty != null)
            this.progressEmpty.setVisibility(View.GONE);
        if(this.tvEmpty != null)
            this.tvEmpty.setVisibility(View.GONE);

        // The retry text depends on connectivity: the first line shows while the network is
        // available, the second when it is not.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            if(this.tvEmptyRetry1 != null)
                this.tvEmptyRetry1.setVisibility(View.VISIBLE);
            if(this.tvEmptyRetry2 != null)
                this.tvEmptyRetry2.setVisibility(View.GONE);
        } else {
            if(this.tvEmptyRetry1 != null)
                this.tvEmptyRetry1.setVisibility(View.GONE);
            if(this.tvEmptyRetry2 != null)
                this.tvEmptyRetry2.setVisibility(View.VISIBLE);
        }

        if(this.progressLoading != null)
            this.progressLoading.setVisibility(View.GONE);
    }
}
