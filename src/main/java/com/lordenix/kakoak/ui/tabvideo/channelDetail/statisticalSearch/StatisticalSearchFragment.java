/*
 * Searches one channel's video revenue records by the text typed in a search field, and lists them
 * with a leading header entry or shows an empty or retry panel instead. initViews and
 * afterTextChanged post the shared searchRunnable, which turns on the refresh spinner and calls
 * performSearch. performSearch sends the request with this fragment as the callback, so onSuccess
 * and onError receive the result. The keyboard opens on resume and closes on pause. View fields
 * are nulled when the view is unbound, so most methods first check them for null.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.statisticalSearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.video.channel.CategoryLoader;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.VideoRevenue;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.adapter.RevenueAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * The fragment is its own refresh listener, text watcher and API callback, so all three paths lead
 * back into this one object.
 */
public class StatisticalSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, ApiCallback2<ArrayList<VideoRevenue>> {

    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.empty_progress)
    ProgressLoading emptyProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_retry_text1)
    TextView emptyRetryText1;
    @BindView(R.id.empty_retry_text2)
    TextView emptyRetryText2;
    @BindView(R.id.empty_retry_button)
    ImageView emptyRetryButton;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.frame_empty)
    LinearLayout frameEmpty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder binder;

    private Channel channel;
    private CategoryLoader searchApi;
    private RevenueAdapter revenueAdapter;

    /**
     * One sentinel object, created once in onCreate, placed at index 0 whenever a search returns
     * at least one record; its identity stays the same across searches.
     */
    private Object headerItem;
    /**
     * Reused for every result; stays null until the first successful search.
     */
    private ArrayList<Object> items;

    public static StatisticalSearchFragment newInstance(Channel channel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        StatisticalSearchFragment fragment = new StatisticalSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerItem = new Object();
        Bundle bundle = getArguments();
        // Without arguments the channel stays null, and performSearch then returns before calling
        // the API, so no results ever load.
        channel = bundle != null ? (Channel) bundle.getSerializable("channel") : null;
        searchApi = application.getApiService().getCategoryLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistical_search, container, false);
        binder = ButterKnife.bind(this, view);
        // Consume clicks so they don't reach the views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SHOW_FORCED opens the keyboard on resume so typing can start at once; onPause hides it
        // again using the search field's window token.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached before unbind nulls the fields, so late text or refresh events do
        // not reach views that are gone.
        if (edtSearch != null) edtSearch.removeTextChangedListener(this);
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(null);
        if (binder != null) binder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        initViews();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        activity.onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text events can arrive after the view is destroyed.
        if (recyclerView == null || refreshLayout == null) return;
        // Debounce: each edit cancels the pending search and schedules a new one 300 ms later, so
        // typing "abc" quickly sends one request for "abc".
        refreshLayout.removeCallbacks(searchRunnable);
        refreshLayout.postDelayed(searchRunnable, 300);
    }

    @Override
    public void onSuccess(String source, ArrayList<VideoRevenue> videoRevenues) {
        // The response may arrive after the view is gone.
        if (recyclerView == null || revenueAdapter == null) return;
        if (items == null) items = new ArrayList<>();
        items.clear();
        // A header is added only when records exist, and records already in the list are skipped
        // by equals; a response [a, b, a] becomes [header, a, b].
        if (ListUtils.isNotEmpty(videoRevenues)) {
            items.add(headerItem);
            for (VideoRevenue videoRevenue : videoRevenues) {
                if (items.contains(videoRevenue)) continue;
                items.add(videoRevenue);
            }
        }
        revenueAdapter.setItems(items);
        recyclerView.f();

        // An empty response goes through onError so the same empty panel is used.
        if (ListUtils.isNotEmpty(items)) {
            hideFrameEmpty();
        } else {
            onError("");
        }
    }

    @Override
    public void onError(String message) {
        // A failure leaves earlier results visible; the panel shows only when nothing is listed.
        if (ListUtils.isNotEmpty(items) || recyclerView == null) return;
        showFrameEmpty();
        // Offline shows the retry button and its text; online with no results shows the "no
        // result" text.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showRetryButton();
            hideEmptyText();
        } else {
            showEmptyText();
            hideRetryButton();
        }
    }

    @Override
    public void I_() {
        if (refreshLayout == null) return;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void F_() {
        if (refreshLayout == null) return;
        refreshLayout.setRefreshing(false);
    }

    /**
     * Called from onCreateView and the retry button; each call creates a fresh adapter and posts
     * the search.
     */
    private void initViews() {
        hideFrameEmpty();
        revenueAdapter = new RevenueAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(revenueAdapter);
        recyclerView.setHasFixedSize(true);
        // 4 dp of horizontal padding, converted to pixels for this screen.
        recyclerView.setPadding(ListUtils.dpToPx(4, getResources()), 0, ListUtils.dpToPx(4, getResources()), 0);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            // Removing first keeps a pending search from running twice; post rather than
            // postDelayed makes the first search, with the field's current text, run without
            // delay.
            refreshLayout.removeCallbacks(searchRunnable);
            refreshLayout.post(searchRunnable);
        }

        edtSearch.addTextChangedListener(this);
        emptyText.setText(R.string.typing_no_result);
        edtSearch.requestFocus();
    }

    private void performSearch() {
       if(channel == null || edtSearch == null || edtSearch.getText() == null) return;
       // The text is normalised by ListUtils.formatSearchText before it is sent.
       searchApi.getVideoRevenue(channel.getId(), ListUtils.formatSearchText(edtSearch.getText().toString()), 0, 20, "", this);
    }

    /**
     * Shared by initViews and afterTextChanged, so removing it cancels whichever search is
     * pending; the spinner it turns on is turned off in this class only by I_ and F_.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshLayout == null) return;
            refreshLayout.setRefreshing(true);
            performSearch();
        }
    };

    private void showEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.VISIBLE);
    }

    private void hideEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.GONE);
    }

    /**
     * The retry button and its second text line are always shown or hidden together.
     */
    private void showRetryButton() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideRetryButton() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    private void showFrameEmpty() {
        if (frameEmpty == null) return;
        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void hideFrameEmpty() {
        if (frameEmpty == null) return;
        frameEmpty.setVisibility(View.GONE);
    }
}
