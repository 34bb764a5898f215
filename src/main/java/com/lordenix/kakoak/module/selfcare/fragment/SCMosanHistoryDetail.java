/*
 * Shows Mosan history for a date range as a paged list grouped by date, with pull-to-refresh and
 * load-more. onCreateView reads the range from the arguments, resets paging and fetches the first
 * page. Each loadHistory call signs its query through MosanAuthenHelper and sends it with
 * MosanApi. Replies go through groupByDate, which inserts a header row whenever the day changes,
 * and are appended to histories, the list the adapter also holds. The loading, page and endReached
 * fields control the scroll listener, so scrolling starts no second request while one is running
 * and paging stops after a short page.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.MosanHistoryDetailActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.dialog.NoticeDialog;
import com.lordenix.kakoak.helper.mosan.MosanAuthenHelper;
import com.lordenix.kakoak.module.selfcare.adapter.HistoryAdapter;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.restful.mosan.MosanApi;
import com.lordenix.kakoak.restful.mosan.MosanClient;
import com.lordenix.kakoak.restful.mosan.model.History;
import com.lordenix.kakoak.restful.mosan.response.MosanHistoryResponse;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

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
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private long startDate;
    private long endDate;
    private int postType;
    private double fee;
    private double count;

    /**
     * Day of the last grouped row. It is kept across pages, so a day that spans two pages gets
     * only one header.
     */
    private String lastDate = "";
    /**
     * Zero-based page index; the request sends page + 1.
     */
    private int page = 0;
    /**
     * loading is true while a request is out, and endReached turns true after an empty or short
     * page. The scroll listener checks both before it fetches.
     */
    private boolean loading = false;
    private boolean endReached = false;
    private List<History> histories = new ArrayList<>();

    private String searchKey = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Sent to the server as the page size and compared with each reply's item count to detect the
     * last page.
     */
    private int pageSize = 15;

    public static SCMosanHistoryDetail newInstance(Bundle bundle) {
        SCMosanHistoryDetail fragment = new SCMosanHistoryDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return SCMosanHistoryDetail.class.getSimpleName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mosan_history_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        activity.setDarkIconStatusBar();
        initViews(root);

        readArguments();
        resetPaging();
        loadHistory();
        return root;
    }

    private void initViews(View v) {
        btnBack = v.findViewById(R.id.btnBack);
        tvTitle = v.findViewById(R.id.tvTitle);
        loadingView = v.findViewById(R.id.loading_view);
        recyclerView = v.findViewById(R.id.recycler_view);
        refreshLayout = v.findViewById(R.id.refresh);
        if (refreshLayout != null) { // is nullable
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }

        histories = new ArrayList<>();
        // The adapter gets the same list instance that loadHistory appends to and resetPaging
        // clears.
        adapter = new HistoryAdapter(histories);
        adapter.setOnItemClickListener(this::openDetail);
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Tapping the error view fetches the current page again, since page is left unchanged.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    HistoryAdapter adapter;

    /**
     * The History is put in a Bundle under history, and that Bundle is the history extra, so
     * MosanHistoryDetailActivity has to unwrap two levels.
     */
    private void openDetail(History history) {
        Intent i = new Intent(requireActivity(), MosanHistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("history", history);
        i.putExtra("history", bundle);
        activity.startActivity(i);
    }

    /**
     * Needs the arguments set by newInstance; if getArguments() is null, this throws. The default
     * start is now minus the current hour count, so 14:30 gives 00:30 today. SCMosanHistory puts
     * only START_DATE and END_DATE, so POST_TYPE, FEE and COUNT take their defaults when the
     * screen is opened from there.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        startDate = bundle.getLong("START_DATE", System.currentTimeMillis() - Calendar.getInstance().getTime().getHours() * 3600 * 1000);
        endDate = bundle.getLong("END_DATE", System.currentTimeMillis());
        postType = bundle.getInt("POST_TYPE", 0);
        fee = bundle.getDouble("FEE", 0);
        count = bundle.getDouble("COUNT", 0);
    }

    private void loadHistory() {
        loading = true;

        // The full-screen progress appears only for the first page and not during pull-to-refresh,
        // where the swipe spinner is already showing.
        if (page == 0 && !isRefreshing) {
            loadingView.showProgress();
        }

        MosanApi mosanApi = MosanClient.getApi();


        Map<String, String> params = new HashMap<>();
        // Request time format; it uses the device's default locale, unlike the display format
        // field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String fromDateString = dateFormat.format(startDate);
        String toDateString = dateFormat.format(endDate);
        String pageNumber = String.valueOf(page + 1);
        String production_code = "";
        String pageSize = String.valueOf(this.pageSize);

        // The helper gets the same values that getHistory receives below (type 4, both dates, page
        // number, empty product code, page size). Its map supplies the security, secApi and
        // timestamp values that are sent with them.
        params = MosanAuthenHelper.generateCheckHistory(String.valueOf(4), fromDateString, toDateString, pageNumber, production_code, pageSize);
        String security = params.get("security");
        String secApi = params.get("secApi");
        // A missing timestamp throws NullPointerException and a non-numeric one throws
        // NumberFormatException, both before any request is sent.
        long timeStamp = Long.parseLong(Objects.requireNonNull(params.get("timestamp")));


        // substring(1) drops the first character of the phone number; an empty number would throw
        // here.
        mosanApi.getHistory(ApplicationController.getInstance().getAccountManager().getPhoneNumber().substring(1), 4, fromDateString, toDateString, pageNumber, production_code, pageSize, security, timeStamp, secApi).enqueue(new Callback<MosanHistoryResponse>() {
            @Override
            public void onResponse(Call<MosanHistoryResponse> call, Response<MosanHistoryResponse> response) {
                // Every reply, good or bad, clears the progress views and the loading flag so that
                // more pages can be requested.
                loadingView.hideAll();
                hideRefreshing();
                loading = false;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200 && response.body().getHistory() != null) {
                            if (response.body().getHistory().size() > 0) {
                                histories.addAll(groupByDate(response.body().getHistory()));
                                adapter.setData(histories);
                                for (History historyx : histories
                                ) {
                                    Logger.debug("!!!!!!!!", historyx.toString());
                                }
                                // A short page means there is no more data. With pageSize 15, a
                                // reply of 9 items sets endReached, while a reply of 15 allows
                                // another fetch.
                                if (response.body().getHistory().size() < SCMosanHistoryDetail.this.pageSize) {
                                    endReached = true;
                                }
                            } else {
                                // An empty page ends paging; the toast appears only if nothing was
                                // loaded before.
                                endReached = true;
                                if (histories.size() <= 0) {
                                    activity.showErrorToast("No data");
                                }
                            }
                        } else if ((response.body().getStatus() == 200 && response.body().getHistory() == null) || (response.body().getHistory() != null && response.body().getHistory().size() == 0)) {
                            // Reached when the status is not 200 or the list is null; a 200 with
                            // no list shows No data.
                            activity.showErrorToast("No data");
                        } else if (response.body().getStatus() == 404) {
                            // A 404 shows a notice dialog whose confirm button only dismisses it.
                            NoticeDialog noticeDialog = new NoticeDialog(activity);
                            noticeDialog.setOnConfirmListener(() -> noticeDialog.getDialog().dismiss());
                            noticeDialog.show();
                        } else if (response.body() != null) {
                            if (response.body().getMessage() != null) {
                                activity.showErrorToast(response.body().getMessage());
                            }
                        }
                    }
                } else {
                    activity.showErrorToast("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<MosanHistoryResponse> call, Throwable t) {
                loadingView.hideAll();
                loading = false;
                hideRefreshing();
                activity.showErrorToast("Connection Error");
            }
        });
    }

    /**
     * Fetches the next page only when no request is running and the end has not been reached, so
     * repeated scroll callbacks neither skip nor repeat pages.
     */
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(3) {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (!loading && !endReached) {
                page++;
                loadHistory();
            }
        }
    };

    /**
     * Starts again from page 0 with an empty shared list and clears the search key.
     */
    private void resetPaging() {
        page = 0;
        endReached = false;
        histories.clear();
        searchKey = "";
    }

    @Override
    public void onRefresh() {
        // isRefreshing stops loadHistory from showing the full-screen progress; the reply
        // callbacks call hideRefreshing to end the swipe state.
        isRefreshing = true;
        resetPaging();
        searchKey = "";
        loadHistory();
    }

    /**
     * Splits createdDate at T and uses the part before it as the day key. The part after it must
     * contain a +, or indexOf returns -1 and substring throws; a value with no T also throws.
     * Items for days A, A, B come out as header A, item, item, header B, item, with header rows
     * typed 1 and data rows typed 0.
     */
    private List<History> groupByDate(List<History> data) {
        List<History> data_new = new ArrayList<>();
        for (History item : data) {
            String tmp = item.getCreatedDate();
            String[] dateTime = tmp.split("T");
            String date = dateTime[0];
            String time = dateTime[1].substring(0, dateTime[1].indexOf("+"));
            if (!date.equals(lastDate)) {
                lastDate = date;
                History dateItem = new History();
                dateItem.setCreatedDate(date);
                dateItem.setItemType(1);
                data_new.add(dateItem);
            }
            item.setItemType(0);
            data_new.add(item);
        }
        return data_new;
    }
}
