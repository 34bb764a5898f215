/*
 * Shows a paged list of saving-history details for a date range, fetched through
 * AVNOHelper.getSavingDetail. onAttach captures the SavingActivity and resources. onCreateView
 * sets up the list, adapter and scroll listener. onActivityCreated reads the title and dates from
 * the arguments and requests page 0. Each successful response replaces the rows (page 0) or
 * appends to them, then loadingFinish switches between the loading, list and empty views.
 * Scrolling to the last row calls onLoadMore, which advances currentPage when canLoadMore allows,
 * while isLoading blocks overlapping requests.
 */
package com.tallaren.superapp.module.saving.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.LoadingView;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.module.saving.activity.SavingActivity;
import com.tallaren.superapp.module.saving.adapter.SavingHistoryDetailAdapter;
import com.tallaren.superapp.module.saving.model.SavingDetailModel;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SavingHistoryDetailFragment extends Fragment {
    private ApplicationController mApplication;
    private Resources mRes;
    private SavingActivity mActivity;
    private static final String TAG = "SavingHistoryDetailFragment";
    RecyclerView recyclerView;
    private SavingHistoryDetailAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows from all fetched pages: page 0 clears them and later pages append. The same list is
     * handed to the adapter.
     */
    private ArrayList<SavingDetailModel.SavingDetails> data = new ArrayList<SavingDetailModel.SavingDetails>();
    /**
     * canLoadMore is true only after a page that returned rows. isLoading is true while a request
     * is in flight.
     */
    private boolean canLoadMore, isLoading;
    /**
     * Zero-based page index sent with each request.
     */
    private int currentPage = 0;
    private String startDate = "", endDate = "";
    LoadingView loadingView;
    View noDataView;

    /**
     * Keeps the existing list instance when there is one, emptying it in place.
     */
    private void clearData() {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
    }

    private List<SavingDetailModel.SavingDetails> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    private void loadData(boolean showBeginLoading) {
        // A request is already running, so this call is dropped rather than queued.
        if (isLoading) {
            return;
        }

        // The begin-loading state is shown only for initial or retry loads. Load-more calls pass
        // false and keep the list visible.
        if (showBeginLoading && loadingView != null) {
            loadingView.loadBeginLordeNix();
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
        }
        Log.i(TAG, "loadData showLoading: " + showBeginLoading + "\nstartDate: " + startDate + "\nendDate: " + endDate + "\ncurrentPage:" + currentPage);
        // canLoadMore stays false until a response arrives, so scroll events during the request
        // cannot advance the page.
        canLoadMore = false;
        isLoading = true;
        AVNOHelper.getInstance(mApplication).getSavingDetail(startDate, endDate, currentPage, new AVNOHelper.GetSavingDetailListener() {
            @Override
            public void onGetSavingDetailSuccess(SavingDetailModel object) {
                isLoading = false;
                // Page 0 replaces the rows and later pages add to them.
                if (currentPage == 0) {
                    clearData();
                } else {
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                }
                if (object != null) {
                    // The statistics header is taken only from the first page's response.
                    if (currentPage == 0 && adapter != null) {
                        adapter.setDataStatistics(SavingDetailModel.convert2Statistics(object));
                    }
                    // Drop empty entries and clear the "first" flag on all but the head of the page
                    for (int j = object.getListDetails().size() - 1; j > 0; j--) {
                        if (object.getListDetails().get(j) == null) {
                            object.getListDetails().remove(j);
                        } else {
                            object.getListDetails().get(j).setFirst(false);
                        }
                    }
                    // An empty page ends paging, because no later scroll will request more.
                    canLoadMore = !object.getListDetails().isEmpty();
                    data.addAll(object.getListDetails());
                }

                // The head of the combined list is marked first again after every page.
                if (data != null && !data.isEmpty() && data.get(0) != null) {
                    data.get(0).setFirst(true);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadingFinish();
            }

            @Override
            public void onGetSavingDetailError(int errorCode, String errorMessage) {
                // canLoadMore stays false after an error, so scrolling does not request further
                // pages.
                isLoading = false;
                loadError(errorMessage);
            }
        });
    }

    /**
     * With no rows loaded, the error is shown in the loading view with a retry that reloads the
     * current page with the loading state. If rows exist, the list stays on screen.
     */
    private void loadError(String errorMessage) {
        if (getData().isEmpty()) {
            if (loadingView != null) {
                loadingView.loadError(errorMessage);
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
            if(noDataView!=null){
                noDataView.setVisibility(View.GONE);
            }
        } else {
            loadingFinish();
        }
    }

    /**
     * Hides the loading view in both cases. The list is shown when rows exist, otherwise the
     * no-data view is shown.
     */
    private void loadingFinish() {
        if (getData().isEmpty()) {
            if (loadingView != null) {
                loadingView.loadFinish();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noDataView != null) {
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingView != null) {
                loadingView.loadFinish();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (noDataView != null) {
                noDataView.setVisibility(View.GONE);
            }
        }
    }


    private void onLoadMore() {
        Log.i(TAG, "onLoadMore nao ...");
        // The flag is cleared before the page is advanced, so repeated scroll callbacks for the
        // same last row advance currentPage only once.
        if (canLoadMore) {
            canLoadMore = false;
            currentPage++;
            loadData(false);
        }
    }

    public static SavingHistoryDetailFragment newInstance() {
        SavingHistoryDetailFragment fragment = new SavingHistoryDetailFragment();
        // An empty bundle is still non-null, so onActivityCreated loads. Missing date keys then
        // come back as null from getString.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default title is set first, so it shows even when there are no arguments.
        mActivity.setTitle(mRes.getString(AppResources.string.saving_history));
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("TITLE");
            startDate = arguments.getString("START_DATE");
            endDate = arguments.getString("END_DATE");
            if (TextUtils.isEmpty(title)) {
                mActivity.setTitle(mRes.getString(AppResources.string.saving_history));
            } else {
                mActivity.setTitle(title);
            }
            // Resets paging before the first request so the response replaces rather than appends.
            currentPage = 0;
            loadData(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SavingActivity, or this cast throws ClassCastException.
        mActivity = (SavingActivity) context;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_saving_history_detail, container, false);
        if (data == null) {
            data = new ArrayList<SavingDetailModel.SavingDetails>();
        }
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            mLayoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
        }
        // The adapter is created over the same data list, so pages appended later appear after
        // notifyDataSetChanged.
        adapter = new SavingHistoryDetailAdapter(mActivity, data);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Request the next page once the last item becomes visible
                if (mLayoutManager != null && mLayoutManager.getItemCount() == mLayoutManager.findLastVisibleItemPosition() + 1) {
                    onLoadMore();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
