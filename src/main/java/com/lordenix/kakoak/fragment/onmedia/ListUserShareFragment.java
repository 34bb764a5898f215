/*
 * Shows a paged list of users for one feed item, fetched from the server page by page and extended
 * as the user scrolls down. onCreateView builds the toolbar and list, then reads the "data" key
 * and requests page 1. A scroll listener asks for page + 1 near the end of the list. loadPage
 * sends each request through FeedActionRequest and hands success to onFeedLoaded, which replaces
 * or appends to users and refreshes the adapter. The page, isLoading and noMoreData fields are
 * shared by these steps and decide when another request may start.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.OnMediaListLikeShareActivity;
import com.lordenix.kakoak.adapter.OnMediaUserAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedAction;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.recyclerview.ListDividerDecoration;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ListUserShareFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.RecyclerRetryListener {
    public String tag = ListUserShareFragment.class.getSimpleName();
    private ApplicationController appController;
    private OnMediaListLikeShareActivity activity;
    private Resources mRes;
    /**
     * Key passed unchanged to getListFeedAction. It is taken from the fragment arguments or,
     * failing those, from saved state.
     */
    private String data;
    private LinearLayout loadMoreLayout;
    private OnMediaUserAdapter.OnUserActionListener userItemListener;
    private ArrayList<UserInfo> users;
    private OnMediaUserAdapter adapter;
    private ImageView backButton;
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * Number of the last page that was accepted, 0 before any load. A null user list rolls it back
     * to pageNumber - 1, so the next scroll asks for the same page again.
     */
    private int page = 0;
    /**
     * Set true just before a request goes out and false in both callbacks, so the scroll listener
     * never starts a second request while one is running.
     */
    private boolean isLoading = false;
    /**
     * Set once the server returns a null or empty list. It stops scroll paging until a non-empty
     * page clears it.
     */
    private boolean noMoreData = false;
    private View footerView;
    /**
     * Scratch values written on each downward scroll and read only by the load-more test in that
     * listener.
     */
    int firstVisibleItem, totalItemCount, visibleItemCount;

    /**
     * Stores the key under "data", the same name that readArguments and onSaveInstanceState use.
     */
    public static ListUserShareFragment newInstance(String data) {
        ListUserShareFragment fragment = new ListUserShareFragment();
        Bundle arg = new Bundle();
        arg.putString("data", data);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Caches the host activity, application controller and resources before anything else runs;
     * onCreateView depends on all three. A host that is not both OnMediaListLikeShareActivity and
     * OnUserActionListener makes a cast throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
            this.activity = (OnMediaListLikeShareActivity) activity;
            appController = (ApplicationController) activity.getApplicationContext();
            mRes = appController.getResources();
            try {
                userItemListener = (OnMediaUserAdapter.OnUserActionListener) activity;
            } catch (ClassCastException e) {
                Logger.error(tag, "ClassCastException", e);
                throw new ClassCastException(activity.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // The order matters: setupRecyclerView must run before readArguments, because loadPage
        // immediately touches loadMoreLayout and the empty view.
        setupToolbar(rootView, inflater);
        setupRecyclerView(rootView, inflater, container);
        readArguments(savedInstanceState);
        setup();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the key so that readArguments can still find it when the fragment has no
        // arguments.
        outState.putString("data", data);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The footer is inflated here but attached only when updateAdapter first creates the adapter.
     * Its load-more row starts hidden.
     */
    private void setupRecyclerView(View rootView, LayoutInflater inflater, ViewGroup container) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Passing this as the retry listener routes the empty view's retry action to onRetry.
        setupEmptyView(inflater, recyclerView, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.a(new ListDividerDecoration(appController, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        footerView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Arguments take priority over saved state. A null or empty key sends no request, and the list
     * stays unloaded.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            data = getArguments().getString("data");
        } else if (savedInstanceState != null) {
            data = savedInstanceState.getString("data");
        }
        if (!TextUtils.isEmpty(data)) {
            loadPage(1);
        }
    }

    private void setup() {
        addPagingScrollListener();
    }

    private void addPagingScrollListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(tag, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (ListUserShareFragment.this.recyclerView == null) {
                    return;
                }
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ListUserShareFragment.this.recyclerView.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }
                    firstVisibleItem = linearLayoutManager.A();
                    totalItemCount = linearLayoutManager.G();
                    visibleItemCount = linearLayoutManager.o();
                    if (firstVisibleItem + visibleItemCount >= totalItemCount &&
                            !isLoading && !noMoreData) {
                        Logger.debug(tag, "needToLoad");
                        loadPage(page + 1);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * With no network a toast is shown, and the retry view appears only for page 1. A failed later
     * page just stops until the next scroll. Otherwise page 1 shows the full loading state and
     * later pages show only the footer row.
     */
    private void loadPage(final int pageNumber) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            hideEmptyView();
            if (pageNumber == 1) {
                showRetry();
            }
            return;
        }
        if (pageNumber > 1) {
            loadMoreLayout.setVisibility(View.VISIBLE);
        } else {
            showLoading();
        }
        isLoading = true;
        ConnectionFeedInterface.FeedActionListener onResponse = new ConnectionFeedInterface.FeedActionListener() {
            @Override
            public void onGetListFeedAction(RestAllFeedAction restAllUser) {
                isLoading = false;
                hideEmptyView();
                loadMoreLayout.setVisibility(View.GONE);
                // A non-200 code leaves page, noMoreData and the list unchanged, so the next
                // scroll asks for the same page again.
                if (restAllUser.getCode() == 200) {
                    onFeedLoaded(restAllUser.getUserLikes(), pageNumber);
                }
            }
        };

        Response.ErrorListener onError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // An error on page 1 replaces the list area with an error message. An error on a
                // later page only hides the footer, and the page is not advanced.
                if (pageNumber == 1) {
                    showEmptyMessage(mRes.getString(R.string.e601_error_but_undefined));
                }
                loadMoreLayout.setVisibility(View.GONE);
                Logger.error(tag, "requestAndDrawDetail", error);
            }
        };

        FeedActionRequest requester = new FeedActionRequest(appController);
        requester.getListFeedAction(data, pageNumber, onResponse, onError, false);
    }

    /**
     * There are three outcomes. A null list rolls page back and sets noMoreData, showing an error
     * only when nothing is on screen. An empty list keeps page, sets noMoreData and shows the
     * empty message only on page 1. A non-empty list replaces the data on page 1 and appends
     * otherwise; for example, 20 shown plus 20 from page 2 gives 40, with page = 2.
     */
    private void onFeedLoaded(ArrayList<UserInfo> users, int pageNumber) {
        loadMoreLayout.setVisibility(View.GONE);
        if (users == null) {
            page = pageNumber - 1;
            noMoreData = true;
            if (this.users == null || this.users.isEmpty()) {
                showEmptyMessage(mRes.getString(R.string.e601_error_but_undefined));
            } else {
                hideEmptyView();
            }
        } else {
            hideEmptyView();
            page = pageNumber;
            if (!users.isEmpty()) {
                noMoreData = false;
                if (pageNumber == 1) {
                    this.users = users;
                } else {
                    this.users.addAll(users);
                }
                updateAdapter();
            } else {
                noMoreData = true;
                if (pageNumber == 1) {
                    showEmptyMessage(mRes.getString(R.string.list_empty));
                }
            }
        }
    }

    /**
     * The first call creates the adapter, wraps it in HeaderFooterAdapter and attaches the footer.
     * Later calls hand over the current list again, because a page-1 load swaps in a new list
     * object.
     */
    private void updateAdapter() {
        if (users == null) {
            users = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new OnMediaUserAdapter(appController, users, userItemListener);
            HeaderFooterAdapter footerAdapter = new HeaderFooterAdapter(adapter);
            recyclerView.setAdapter(footerAdapter);
            footerAdapter.addFooterView(footerView);
        } else {
            adapter.setUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the activity toolbar's custom view and hides its three action buttons. The back
     * button delegates to the activity. mRes must already be set by onAttach.
     */
    private void setupToolbar(View rootView, LayoutInflater inflater) {
        View rightButton;
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_contacts, null));
        activity.getToolBar().setVisibility(View.VISIBLE);
        View bar = activity.getToolBar();
        View updateBtn = bar.findViewById(R.id.ab_agree_text);
        updateBtn.setVisibility(View.GONE);
        rightButton = bar.findViewById(R.id.ab_search_btn);
        rightButton.setVisibility(View.GONE);
        rightButton = bar.findViewById(R.id.ab_more_btn);
        rightButton.setVisibility(View.GONE);
        backButton = (ImageView) bar.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        title = (TextView) bar.findViewById(R.id.ab_title);
        title.setText(mRes.getString(R.string.onmedia_title_user_share));
        backButton.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
    }

    @Override
    public void onRetry() {
        loadPage(1);
    }
}
