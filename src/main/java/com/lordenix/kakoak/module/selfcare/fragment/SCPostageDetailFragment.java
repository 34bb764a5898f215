/*
 * Lists PostageItem records for a time range taken from the arguments. Rows are fetched through
 * SelfCareApi into a RecyclerView, with pull-to-refresh and a scroll listener that can request
 * further pages. The fields page, loading, hasMore and items are shared between loadPostage, its
 * callbacks, onRefresh and the scroll listener. Every successful reply goes through
 * handleDetailResponse. That method either fills the adapter or switches the loading view to its
 * empty, error or sign-in state.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.app.AnalyticsTracker;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.adapter.PostageAdapter;
import com.lordenix.kakoak.module.selfcare.model.PostageItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.PostageDetailResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.tallaren.superapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SCPostageDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ImageView backButton;
    private TextView titleText;
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private PostageAdapter adapter;

    /**
     * Range bounds in epoch milliseconds, passed straight to getPostageDetail.
     */
    private long startDate;
    private long endDate;
    private int postType;
    private double fee;
    private double count;
    /**
     * Page 0 is the first page. It decides whether results replace the list, and whether empty or
     * error states take over the screen.
     */
    private int page = 0;
    /**
     * True while a request is in flight. It stops the scroll listener from starting another one.
     */
    private boolean loading = false;
    /**
     * Set true after a non-empty reply or an empty later page. The scroll listener loads another
     * page only while this is false.
     */
    private boolean hasMore = false;
    /**
     * Rows accumulated across pages. The adapter is given this same list after each append.
     */
    private ArrayList<PostageItem> items = new ArrayList<>();
    private String cursor = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public static SCPostageDetailFragment newInstance(Bundle bundle) {
        SCPostageDetailFragment fragment = new SCPostageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_postage_detail;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The order matters. readArguments writes the title, so the views must be bound first, and
        // resetState clears paging before the first load.
        bindViews(v);
        readArguments();

        resetState();
        loadPostage();

        return v;
    }

    private void bindViews(View v) {
        // The swipe layout may be absent from the layout. In that case pull-to-refresh is not
        // wired.
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }

        backButton = (ImageView) v.findViewById(R.id.btnBack);
        titleText = (TextView) v.findViewById(R.id.tvTitle);

        loadingView = (LoadingViewSC) v.findViewById(R.id.loading_view);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        adapter = new PostageAdapter(activity);


        // The vertical layout manager is set only when the list has no item decorations yet.
        if(recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
        // scrollListener is a field initializer, so it already exists here even though it is
        // declared at the end of the class.
        recyclerView.a(scrollListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Tapping the error state retries with the current page and range.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPostage();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void readArguments() {
        Bundle b = getArguments();
        // The default start is now minus the whole hours elapsed today. At 14:35 it subtracts 14 ×
        // 3,600,000 ms, giving about 00:35 today. The largest product, 23 × 3,600,000, still fits
        // in an int.
        startDate = b.getLong("START_DATE", System.currentTimeMillis() - Calendar.getInstance().getTime().getHours() * 3600 * 1000);
        endDate = b.getLong("END_DATE", System.currentTimeMillis());
        postType = b.getInt("POST_TYPE", 0);
        fee = b.getDouble("FEE", 0d);
        count = b.getDouble("COUNT", 0d);
        // The title is always sc_charge_search, whatever the arguments hold.
        titleText.setText(activity.getString(R.string.sc_charge_search));
    }

    /**
     * Starts one request for the stored range. The full-screen spinner appears only for page 0
     * when this is not a pull-to-refresh, where the swipe layout shows its own indicator.
     */
    private void loadPostage() {
        loading = true;
        if (page == 0 && !isRefresh) {
            loadingView.showProgress();
        }

        SelfCareApi selfCareApi = new SelfCareApi(activity);
        selfCareApi.getPostageDetail(startDate, endDate, new Response.Listener<PostageDetailResponse>() {
            @Override
            public void onResponse(PostageDetailResponse response) {
                handleDetailResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideRefresh();

                loading = false;

                // A 401 or 403 status shows the sign-in prompt on any page. Other failures show
                // the error view only on page 0, so a failed later page keeps the rows already
                // loaded.
                if (volleyError != null && volleyError.networkResponse != null) {
                    int code = volleyError.networkResponse.statusCode;

                    if (code == 401 || code == 403) {
                        loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                    } else {
                        if (page == 0) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // No network response at all, such as a timeout or no connection, is handled
                    // like a failure that is not an auth error.
                    if (page == 0) {
                        loadingView.showError();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 0;
        hasMore = false;
        cursor = "";
        loadPostage();
    }

    private void handleDetailResponse(PostageDetailResponse response) {
        // Stops the refresh indicator and clears the in-flight flag before branching on the body
        // code. A null response only does these steps.
        hideRefresh();

        loading = false;
        loadingView.hideAll();

        if (response != null) {
            if (response.getCode() == 200 && response.getData() != null) {
                loadingView.hideAll();
                if (response.getData().size() > 0) {
                    // The first page replaces the list and later pages append. For example, 20
                    // rows followed by 15 more leaves 35 in items.
                    if (page == 0) {
                        items.clear();
                    }
                    items.addAll(response.getData());

                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();

                    hasMore = true;
                } else {
                    //empty array
                    if (page == 0) {
                        // An empty first page shows the empty state. An empty later page only sets
                        // hasMore, which blocks further scroll loads.
                        loadingView.showEmpty();
                    } else {
                        hasMore = true;
                    }
                }
            } else if (response.getCode() == 401 || response.getCode() == 403) {
                loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
            } else {
                if (page == 0) {
                    loadingView.showError();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with the postage endpoint path are cancelled before the views go away,
        // since the reply handlers write to those views.
        AnalyticsTracker.getInstance().cancelPendingRequests("/LordeNixAPI/wsGetPostageDetailInfo");
        page = 0;

        // Both null checks cover a view that was never fully bound.
        if(scrollListener != null && recyclerView != null) {
            recyclerView.b(scrollListener);
        }
        super.onDestroyView();
    }

    private void resetState() {
        page = 0;
        hasMore = false;
        items.clear();
        cursor = "";
    }

    /**
     * A page loads only when no request is running and hasMore is false. page is increased before
     * the request is sent.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(3) {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (!loading && !hasMore) {
                page++;
                loadPostage();
            }
        }
    };
}
