/*
 * Shows a paged list of saving detail items for the date range in the fragment arguments.
 * onActivityCreated reads the title and dates, sets the activity header, and loads page 0. The
 * scroll listener calls loadMore, which moves to the next page only if the previous response set
 * hasMore. loadData skips the call while a request is pending, then fetches through AvnoHelper.
 * Its callback replaces or extends the items list that the adapter shares and toggles the loading,
 * list and no-data views. When the list is empty, an error shows a retry action on the
 * LoadingView.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.base.widget.LoadingView;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.module.saving.adapter.SavingHistoryAdapter;
import com.lordenix.kakoak.module.saving.activity.SavingActivity;
import com.lordenix.kakoak.module.saving.model.SavingDetailModel;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class SavingHistoryDetailFragment extends Fragment {

    private final static String TAG = "SavingHistoryDetailFragment";
    private Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.layout_no_data)
    View noDataView;

    private SavingActivity activity;
    private ApplicationController app;
    private Resources resources;
    private SavingHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * True while a request is in flight; loadData returns at once while it is set, so repeated
     * scroll events send no duplicate requests.
     */
    private boolean loading;
    /**
     * Cleared at the start of each request and set again only by a non-empty response.
     */
    private boolean hasMore;
    /**
     * The same list object is handed to the adapter, and clearItems and addAll change it in place,
     * so notifyDataSetChanged shows the new contents.
     */
    private ArrayList<SavingDetailModel.SavingDetailItem2> items = new ArrayList<>();

    /**
     * Zero-based page sent to the server. Page 0 replaces the list and supplies the statistics
     * header.
     */
    private int page = 0;

    /**
     * Replaced from the arguments in onActivityCreated; becomes null there if the key is absent.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * The empty bundle lets SavingActivity merge its keys into it with putAll.
     */
    public static SavingHistoryDetailFragment newInstance() {
        SavingHistoryDetailFragment fragment = new SavingHistoryDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a SavingActivity.
        activity = (SavingActivity) context;
        app = (ApplicationController) activity.getApplicationContext();
        resources = app.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saving_history_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (items == null) {
            items = new ArrayList<>();
        }
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            // layoutManager is assigned only in this branch; the scroll listener checks it for
            // null before use.
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // A new adapter is made for each view, over the items list that the fragment keeps across
        // view re-creation.
        adapter = new SavingHistoryAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // loads the next page once the list has been scrolled to its last item
        recyclerView.a(new RecyclerView.m() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                if (layoutManager != null && layoutManager.G() == (layoutManager.q() + 1)) {
                    loadMore();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets a default header first, so one shows even when there is no arguments bundle.
        activity.onProfileClick(resources.getString(R.string.saving_history));
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("TITLE");
            startDate = bundle.getString("START_DATE");
            endDate = bundle.getString("END_DATE");
            if (TextUtils.isEmpty(title)) {
                activity.onProfileClick(resources.getString(R.string.saving_history));
            } else {
                activity.onProfileClick(title);
            }
            // Resets the page so that a re-created activity loads from the start and replaces the
            // list instead of appending.
            page = 0;
            loadData(true);
        }
    }

    private void loadMore() {
        Logger.debug(TAG, "onLoadMore nao ...");
        // Example: page 0 returns items, so hasMore is true. Scrolling to the end clears it, sets
        // page to 1 and requests that page. An empty reply leaves hasMore false, so later scrolls
        // do nothing.
        if (hasMore) {
            // Cleared before the request starts, so one scroll burst triggers at most one page
            // request.
            hasMore = false;
            page++;
            loadData(false);
        }
    }

    private void loadData(boolean showLoading) {
        if (loading) return;
        // The full-screen loader is shown only for the first load and for retries; paging passes
        // false, so the list stays visible.
        if (showLoading && loadingView != null) {
            loadingView.showLoading();
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
        }
        Logger.debug(TAG, "loadData showLoading: " + showLoading + "\n" + "startDate: " + startDate + "\nendDate: " + endDate + "\ncurrentPage:" + page);
        hasMore = false;
        loading = true;
        AvnoHelper.getInstance(app).getSavingDetail(startDate, endDate, page, new AvnoHelper.SavingDetailListener() {
            @Override
            public void onSuccess(SavingDetailModel result) {
                loading = false;
                // Reads page when the response arrives, which is the value this request used,
                // because loading blocks any other request until then.
                if (page == 0) {
                    clearItems();
                } else if (items == null) {
                    items = new ArrayList<>();
                }
                if (result != null) {
                    if (page == 0 && adapter != null) {
                        adapter.setStatistics(SavingDetailModel.convert2Statistics(result));
                    }

                    // Walks backwards so that remove(i) does not shift indexes still to be
                    // visited. Index 0 of the response is outside the loop.
                    for (int i = result.getListDetails().size() - 1; i > 0; i--) {
                        if (result.getListDetails().get(i) == null) {
                            result.getListDetails().remove(i);
                        } else {
                            result.getListDetails().get(i).setFirstItem(false);
                        }
                    }
                    // Any non-empty page, after nulls are removed, allows one more page request.
                    hasMore = !result.getListDetails().isEmpty();
                    items.addAll(result.getListDetails());
                }
                // Only index 0 of the whole list carries the first-item flag; the loop above
                // cleared it on the other response items.
                if (items != null && !items.isEmpty() && items.get(0) != null) {
                    items.get(0).setFirstItem(true);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                updateViewState();
            }

            @Override
            public void onError(int errorCode, String message) {
                // hasMore stays false after an error, so scrolling requests no more pages until a
                // later load succeeds.
                loading = false;
                showError(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why later callbacks check them for null.
        unbinder.unbind();
    }

    /**
     * Both branches finish the loading view; they differ only in whether the list or the no-data
     * view is visible.
     */
    private void updateViewState() {
        if (getItems().isEmpty()) {
            if (loadingView != null) {
                loadingView.showLoadedSuccess();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noDataView != null) {
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingView != null) {
                loadingView.showLoadedSuccess();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
        }
    }

    private void showError(String message) {
        // The retry screen appears only when nothing is listed. Otherwise the list stays and only
        // the loading state ends. Retry reloads the current page with the loader.
        if (getItems().isEmpty()) {
            if (loadingView != null) {
                loadingView.showLoadedError(message);
                loadingView.setLoadingErrorListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
        } else {
            updateViewState();
        }
    }

    /**
     * Recreates the list if it is null, so callers can call isEmpty without a null check.
     */
    private List<SavingDetailModel.SavingDetailItem2> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    private void clearItems() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }

}
