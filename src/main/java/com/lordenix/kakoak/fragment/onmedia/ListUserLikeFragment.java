/*
 * Shows the users who liked one media item as a paged vertical list, keyed by the id passed to
 * newInstance and kept across state saves. onCreateView sets up the activity toolbar and the list,
 * reads the id and requests page 1 through loadPage, and scrolling down near the end requests the
 * next page. Each successful reply goes through handleUsers, which replaces or extends the users
 * list, updates currentPage and isLastPage, and builds or refreshes the adapter through
 * updateAdapter. When the first page fails or there is no connection, an error or retry view is
 * shown, and onRetry starts again from page 1.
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
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedAction;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.recyclerview.DividerItemDecoration;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Serves as the retry listener for the empty view set up in setupRecyclerView.
 */
public class ListUserLikeFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.RecyclerRetryListener {
    /**
     * The host activity itself, given to the adapter so that user actions are handled there.
     */
    private OnMediaUserAdapter.OnUserActionListener userLikeListener;
    private RecyclerView recyclerView;
    private OnMediaUserAdapter adapter;
    private OnMediaListLikeShareActivity activity;
    /**
     * Null until the first non-empty page arrives; page 1 replaces it with the returned list and
     * later pages append to it.
     */
    private ArrayList<UserInfo> users;
    public String tag = ListUserLikeFragment.class.getSimpleName();
    /**
     * Id of the liked item, sent with every page request and saved under the same "data" key the
     * arguments use.
     */
    private String data;

    // data for loadmore
    private View footerView;
    private LinearLayout loadMoreLayout;
    private ApplicationController applicationController;
    /**
     * Last page received with a usable list; the scroll listener requests currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * True while a request is in flight, so scroll events do not start a second one.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty or null, and cleared when a page with items arrives; while
     * true, scrolling does not load more.
     */
    private boolean isLastPage = false;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private ImageView backButton;
    private TextView titleView;
    private Resources resources;

    public ListUserLikeFragment() {
    }

    /**
     * Stores the item id in the arguments under "data", which loadArguments reads first.
     */
    public static ListUserLikeFragment newInstance(String itemOnMediaId) {
        ListUserLikeFragment fragment = new ListUserLikeFragment();
        Bundle args = new Bundle();
        args.putString("data", itemOnMediaId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the activity, application controller and resources that every later step uses. An
     * activity that does not implement the user action listener raises a ClassCastException with
     * an explanatory message, so attaching fails.
     */
    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
            this.activity = (OnMediaListLikeShareActivity) activity;
            applicationController = (ApplicationController) activity.getApplicationContext();
            resources = applicationController.getResources();
            try {
                userLikeListener = (OnMediaUserAdapter.OnUserActionListener) activity;
            } catch (ClassCastException e) {
                Logger.error(tag, "ClassCastException", e);
                throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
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

    /**
     * Order matters: the list and its footer must exist before loadArguments, because loadPage
     * shows the empty view or the footer straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        setupToolbar(view, inflater);
        setupRecyclerView(view, inflater, container);
        loadArguments(savedInstanceState);
        setupListeners();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("data", data);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The footer is inflated here but is added to the list only when updateAdapter first creates
     * the adapter.
     */
    private void setupRecyclerView(View view, LayoutInflater inflater, ViewGroup container) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(applicationController, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //footer for loadmore
        footerView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Arguments take precedence over saved state, so the saved value is used only when no
     * arguments were set; nothing is requested when the id is null or empty.
     */
    private void loadArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            data = getArguments().getString("data");
        } else if (savedInstanceState != null) {
            data = savedInstanceState.getString("data");
        }
        if (!TextUtils.isEmpty(data)) {
            loadPage(1);
        }
    }

    private void setupListeners() {
        addScrollListener();
    }

    private void addScrollListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ListUserLikeFragment.this.recyclerView == null) {
                    return;
                }
                // Only downward scrolls are checked, so scrolling up never triggers a load.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) ListUserLikeFragment.this.recyclerView.getLayoutManager();
                    if (null == layoutManager) return;
                    firstVisibleItem = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();
                    // Loads when the visible range reaches the end: firstVisibleItem 12 with 8
                    // visible and 20 in total gives 20 >= 20, so page currentPage + 1 is requested
                    // unless one is already loading or paging has ended.
                    if ((firstVisibleItem + visibleItemCount >= totalItemCount) && !isLoading && !isLastPage) {
                        Logger.debug(tag, "needToLoad");
                        loadPage(currentPage + 1);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(tag, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * With no connection it shows a toast, plus the retry view for page 1, and leaves isLoading
     * unchanged. Otherwise page 1 shows the full loading view and later pages show the footer
     * spinner. The request then runs with isLoading true until either callback clears it.
     */
    private void loadPage(final int page) {
        if (!NetworkUtils.isConnected(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            hideEmptyView();
            if (page == 1) {
                showRetry();
            }
            return;
        }
        if (page > 1) {
            loadMoreLayout.setVisibility(View.VISIBLE);
        } else {
            showLoading();
        }
        isLoading = true;
        FeedActionRequest request = new FeedActionRequest(applicationController);
        request.loadUserLikes(data, page, new ConnectionFeedInterface.FeedActionListener() {
            @Override
            public void onGetListFeedAction(RestAllFeedAction result) {
                hideEmptyView();
                isLoading = false;
                loadMoreLayout.setVisibility(View.GONE);
                int code = result.getCode();
                // Replies with any code other than 200 leave the list and the paging state as they
                // were.
                if (code == 200) {
                    ArrayList<UserInfo> userLikes = result.getUserLikes();
                    handleUsers(userLikes, page);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                isLoading = false;
                // Only a failed first page replaces the screen with an error. A failed later page
                // just hides the footer and keeps the list, so the next downward scroll asks for
                // the same page again.
                if (page == 1) {
                    showEmptyMessage(resources.getString(R.string.e601_error_but_undefined));
                }
                loadMoreLayout.setVisibility(View.GONE);
                Logger.error(tag, "requestAndDrawDetail", volleyError);
            }
        }, true);
    }

    /**
     * A null list sets currentPage back to page - 1 and stops paging, and shows the error message
     * only if no users are on screen; for example, a null reply to page 3 leaves currentPage at 2.
     * A non-null list records the page. A non-empty one is stored and drawn, while an empty one
     * ends paging and, on page 1, shows the empty-list message.
     */
    private void handleUsers(ArrayList<UserInfo> userLikes, int page) {
        loadMoreLayout.setVisibility(View.GONE);
        if (userLikes == null) {
            currentPage = page - 1;
            isLastPage = true;
            if (users != null && !users.isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyMessage(resources.getString(R.string.e601_error_but_undefined));
            }
        } else {
            hideEmptyView();
            currentPage = page;
            if (!userLikes.isEmpty()) {
                isLastPage = false;
                if (page == 1) {
                    users = userLikes;
                } else {
                    users.addAll(userLikes);
                }
                updateAdapter();
            } else {
                isLastPage = true;
                if (page == 1) {
                    showEmptyMessage(resources.getString(R.string.list_empty));
                }
            }
        }
    }

    /**
     * Creates the adapter, its wrapper and the load-more footer only once. Later calls pass the
     * current users list to the existing adapter, which matters because page 1 can replace the
     * list instance, and then redraw all rows.
     */
    private void updateAdapter() {
        if (users == null) {
            users = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new OnMediaUserAdapter(applicationController, users, userLikeListener);
            HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            //add footer for loadmore
            wrapperAdapter.addFooterView(footerView);
        } else {
            adapter.setUsers(users);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Starts over from page 1, which also shows the full loading view again.
     */
    @Override
    public void onRetry() {
        loadPage(1);
    }

    /**
     * Installs a contacts-style action bar in the activity's toolbar, hides its agree, search and
     * more controls, sends the back button to the activity's back handling and tints that button
     * gray.
     */
    private void setupToolbar(View view, LayoutInflater inflater) {
        View abDetail = inflater.inflate(R.layout.ab_contacts, null);
        activity.setCustomViewToolBar(abDetail);
        activity.getToolBar().setVisibility(View.VISIBLE);
        View viewAB = activity.getToolBar();
        viewAB.findViewById(R.id.ab_agree_text).setVisibility(View.GONE);
        viewAB.findViewById(R.id.ab_search_btn).setVisibility(View.GONE);
        viewAB.findViewById(R.id.ab_more_btn).setVisibility(View.GONE);

        backButton = (ImageView) viewAB.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        titleView = (TextView) viewAB.findViewById(R.id.ab_title);
        titleView.setText(resources.getString(R.string.onmedia_title_user_likes));

        backButton.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
    }
}
