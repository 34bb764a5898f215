/*
 * Shows one account's history records for a date range as a paged list, grouped under per-day
 * header rows, with pull-to-refresh and loading of further pages on scroll. onCreateView reads the
 * range from the arguments, resets the paging state and requests the first page. Each request is
 * signed from its own parameters, and the callback adds day-grouped rows to the shared data list
 * and decides whether more pages exist. The scroll listener, the refresh handler and the response
 * callback share currentPage, isLoading, isLoadMoreEnd and the last seen day held in date.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.MosanHistoryDetailActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.dialog.MosanRegisterDialog;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.module.selfcare.adapter.SCMosanHistoryAdapter;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.mosan.ApiCollections;
import com.tallaren.superapp.restful.mosan.ApiConfig;
import com.tallaren.superapp.restful.mosan.model.History;
import com.tallaren.superapp.restful.mosan.response.MosanHistoryResponse;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SCMosanHistoryDetail extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private ImageView btnBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private LoadingViewSC loadingView;

    private LinearLayoutManager layoutManager;
    SCMosanHistoryAdapter adapter;
    /**
     * Day part of the last record placed in data; formatHistory compares against it so a day that
     * spans two pages gets only one header row.
     */
    private String date = "";

    /**
     * Zero-based page index; the request sends currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * Set for the whole time a request is in flight, so scrolling cannot start a second
     * overlapping request.
     */
    private boolean isLoading = false;
    /**
     * Set once a page returns fewer than pageSize rows, or none; it stops further scroll-triggered
     * loads until resetData clears it.
     */
    private boolean isLoadMoreEnd = false;
    private List<History> data = new ArrayList<>();
    private String prevStartTime = "";

    /**
     * Range bounds in milliseconds, taken from the arguments and formatted into every request.
     */
    private long fromDate;
    private long toDate;
    private int postType;
    private double fee;
    private double count;

    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    private int pageSize = 15;
    private OnEndlessScrollListener onEndlessScrollListener = new OnEndlessScrollListener(3) {
        @Override
        public void onLoadNextPage(final View view) {
            super.onLoadNextPage(view);
            // The page counter is advanced before loadData because the request is built from
            // currentPage.
            if (!isLoading && !isLoadMoreEnd) {
                currentPage++;
                loadData();
            }
        }
    };

    @Override
    public String getName() {
        return "SCMosanHistoryDetail";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_mosan_history_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mActivity.setWhiteStatusBar();
        initView(view);
        // loadInfo must run before loadData, since the request formats fromDate and toDate;
        // resetData then sets paging back to page zero with an empty list and no last day.
        loadInfo();
        resetData();
        loadData();
        return view;

    }

    private void loadData() {
        isLoading = true;
        // The full-screen loading view appears only for the first page of a normal load; a
        // pull-to-refresh shows the swipe spinner instead, and later pages add rows under those
        // already shown.
        if (currentPage == 0 && !isRefresh) {
            loadingView.loadBegin();
        }
        ApiCollections apiInterface = ApiConfig.getMosan();
        Map<String, Object> bodies = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String startDate = simpleDateFormat.format(fromDate);
        String endDate = simpleDateFormat.format(toDate);
        // Server pages count from 1, so currentPage 0 asks for page 1, and after three scroll
        // loads currentPage 3 asks for page 4.
        String page = String.valueOf(currentPage + 1);
        String status = "";
        String size = String.valueOf(pageSize);
        // The helper is given the same type "4", dates, page, empty status and size that the call
        // below sends, together with the returned security, secApi and timestamp values.
        Map<String, String> auth = MosanAuthenHelper.generateCheckHistory("4", startDate, endDate, page, status, size);
        String security = auth.get("security");
        String secApi = auth.get("secApi");
        String timestamp = auth.get("timestamp");

        // The first argument is the account's JID number without its first character;
        // Objects.requireNonNull throws if the helper returned no timestamp.
        apiInterface.history(
                ApplicationController
                        .self().getReengAccountBusiness().getJidNumber().substring(1),
                4,
                startDate,
                endDate,
                page,
                status,
                size,
                security,
                Long.parseLong(Objects.requireNonNull(timestamp)),
                secApi)
                .enqueue(new Callback<MosanHistoryResponse>() {
                    @Override
                    public void onFailure(Call<MosanHistoryResponse> call, Throwable t) {
                        loadingView.loadFinish();
                        // Clearing isLoading lets the scroll listener and the error view start
                        // another request.
                        isLoading = false;
                        hideRefresh();
                        mActivity.showToast("Connection Error");
                    }

                    @Override
                    public void onResponse(Call<MosanHistoryResponse> call, Response<MosanHistoryResponse> response) {
                        loadingView.loadFinish();
                        hideRefresh();
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // A status of 200 with a non-empty list adds those rows; a page
                                // shorter than pageSize ends paging, e.g. 15 asked for and 9
                                // returned.
                                if (response.body().getStatus() == 200 && response.body().getHistory() != null) {
                                    if (response.body().getHistory().size() > 0) {
                                        // The day-grouped rows are added to the shared list, and
                                        // the adapter is then handed the whole list.
                                        data.addAll(formatHistory(response.body().getHistory()));
                                        adapter.setHistories(data);
                                        for (History i :
                                                data) {
                                        }
                                        if (response.body().getHistory().size() < pageSize) {
                                            isLoadMoreEnd = true;
                                        }
                                    } else {
                                        // An empty page ends paging; "No data" is shown only when
                                        // no rows from earlier pages are on screen.
                                        isLoadMoreEnd = true;
                                        if (data.size() <= 0) {
                                            mActivity.showToast("No data");
                                        }
                                    }
                                } else if (response.body().getStatus() == 200 && response.body().getHistory() == null || (response.body().getHistory() != null && response.body().getHistory().size() == 0)) {
                                    mActivity.showToast("No data");
                                } else if (response.body().getStatus() == 404) {
                                    // A status of 404 opens the registration dialog, whose dismiss
                                    // callback closes it.
                                    MosanRegisterDialog dialog = new MosanRegisterDialog(mActivity);
                                    dialog.setOnDismiss(() -> dialog.getDialog().dismiss());
                                    dialog.show();
                                } else {
                                    // Any other status shows the server's message when one is
                                    // present.
                                    if (response.body() != null && response.body().getMessage() != null) {
                                        mActivity.showToast(response.body().getMessage());
                                    }
                                }
                            }
                        } else {
                            // Reached for HTTP responses outside the 2xx range.
                            mActivity.showToast("Connection Error");
                        }
                    }
                });
    }

    /**
     * Each createdDate must hold a "T" and a "+" after it, or split and substring throw; records
     * dated D1, D1, D2 become header D1, record, record, header D2, record.
     */
    private List<History> formatHistory(List<History> list) {
        List<History> data = new ArrayList<>();
        for (History h : list) {
            String[] s = h.getCreatedDate().split("T");
            String hour = s[1];
            hour = hour.substring(0, hour.indexOf("+"));
            // a header row starts each new day
            if (!s[0].equals(date)) {
                date = s[0];
                History header = new History();
                // Item type 1 marks a header whose createdDate holds only the day; type 0 marks a
                // record row.
                header.setItemType(1);
                header.setCreatedDate(s[0]);
                data.add(header);
            }

            h.setItemType(0);
            data.add(h);
        }
        return data;
    }

    private void initView(View view) {
        layout_refresh = view.findViewById(AppResources.id.refresh);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(AppResources.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        btnBack = view.findViewById(AppResources.id.btnBack);
        tvTitle = view.findViewById(AppResources.id.tvTitle);
        loadingView = view.findViewById(AppResources.id.loading_view);
        recyclerView = view.findViewById(AppResources.id.recycler_view);
        // A fresh list is given to the adapter, and the response callback later passes this same
        // list to setHistories.
        this.data = new ArrayList<>();
        adapter = new SCMosanHistoryAdapter(data);
        // Tapping a record opens the detail activity, with the record serialized under the
        // "history" key.
        adapter.setListener(history -> {
            Intent intent = new Intent(requireActivity(), MosanHistoryDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("history",history);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        });
        // The layout manager is set only when the list has no item decorations yet.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onEndlessScrollListener);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        // The error view retries by reloading the current page.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void loadInfo() {
        Bundle bundle = getArguments();
        // Without START_DATE the start is now minus the current hour count in hours, e.g. at 14:25
        // it becomes 00:25 today; without END_DATE the end is now.
        fromDate = bundle.getLong("START_DATE", System.currentTimeMillis() - (((Calendar.getInstance().getTime().getHours() * 60) * 60 * 1000)));
        toDate = bundle.getLong("END_DATE", System.currentTimeMillis());
        postType = bundle.getInt("POST_TYPE", 0);
        fee = bundle.getDouble("FEE", 0.0);
        count = bundle.getDouble("COUNT", 0.0);
    }

    public static SCMosanHistoryDetail newInstance(Bundle bundle) {
        SCMosanHistoryDetail fragment = new SCMosanHistoryDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing date makes the first day of the next load get its own header row.
     */
    private void resetData() {
        currentPage = 0;
        isLoadMoreEnd = false;
        data.clear();
        prevStartTime = "";
        date = "";
    }

    @Override
    public void onRefresh() {
        // isRefresh makes loadData skip the full-screen loading view, so only the swipe spinner
        // shows.
        isRefresh = true;
        resetData();
        prevStartTime = "";
        loadData();
    }
}
