/*
 * Shows a paged list of friend entries fetched through the application's cache manager, which
 * answers through the RequestListCallback methods below. The first page is requested as soon as
 * the view is created, and later pages are requested when the user scrolls down to the end of the
 * list. The flags loading, loaded and noMore, together with friendList, decide whether a request
 * may start and whether the loading view, retry view or list is shown. A ContactAdapter wrapped in
 * a HeaderFooterAdapter (with a loading footer) renders the rows, and avatar or row taps open the
 * profile through ContactActionHelper.
 */
package com.lordenix.kakoak.fragment.contact;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.api.AvatarRepository;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ContactActionListener;
import com.lordenix.kakoak.database.model.social.FriendRequestModel;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ListFriendLordeNixFragment extends BaseRecyclerViewFragment implements AvatarRepository.RequestListCallback, BaseRecyclerViewFragment.RecyclerRetryListener {
    private static final String logTag = ListFriendLordeNixFragment.class.getSimpleName();
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    private BaseSlidingFragmentActivity activity;
    private View loadingFooter;
    private LinearLayout loadMoreLayout;
    /**
     * True from the moment a request is sent until a success or error callback arrives; the scroll
     * listener checks it so one scroll gesture cannot start overlapping page requests.
     */
    private boolean loading;
    /**
     * Copied from the isReload flag of onLoadMoreSuccess; once true, loadMore only logs and sends
     * no further requests.
     */
    private boolean noMore;
    private ApplicationController application;
    /**
     * Set once any answer (success or error) has arrived, so updateContentState can tell "still
     * waiting" (loading view) from "answered without data" (retry view).
     */
    private boolean loaded;
    private ArrayList<FriendRequestModel> friendList;
    private ContactAdapter adapter;

    public ListFriendLordeNixFragment() {
    }

    public static ListFriendLordeNixFragment newInstance() {
        return new ListFriendLordeNixFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application is only resolved when an activity is present; loadData and initAdapter
        // dereference it, so the fragment must be attached to a BaseSlidingFragmentActivity before
        // its view is created.
        activity = (BaseSlidingFragmentActivity) getActivity();
        if (activity != null)
            application = (ApplicationController) activity.getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        initViews(view, container, inflater);
        // The loading view is shown before the request goes out, so the screen is never blank
        // while the first page is pending.
        showLoading();
        loadData();
        return view;
    }

    private void loadData() {
        loading = true;
        application.getCacheManager().requestList(1, false, this);
    }

    private void initViews(View view, ViewGroup container, LayoutInflater inflater) {
        // The footer is inflated before initAdapter runs, because initAdapter registers it as the
        // wrapper adapter's footer.
        loadingFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = loadingFooter.findViewById(R.id.layout_loadmore);
        recyclerView = view.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, this);
        loadingFooter.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        // On a fresh view friendList is still null and loaded is false, so this resolves to
        // showLoading.
        updateContentState();
        initAdapter();
        // The toolbar layout is installed first because initToolBar looks up the back button and
        // title on activity.getToolBar().
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail_no_action, null));
        initToolBar();
    }

    private void initToolBar() {
        View customView = activity.getToolBar();
        ImageView backBtn = customView.findViewById(R.id.ab_back_btn);
        EllipsisTextView title = customView.findViewById(R.id.ab_title);
        title.setText(activity.getResources().getString(R.string.social_tab_friend));
        backBtn.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    /**
     * Three outcomes: no data and already answered gives the retry view, no data and still waiting
     * gives the loading view, and any list (even an empty one) hides the empty view.
     */
    private void updateContentState() {
        if (friendList == null) {
            if (loaded)
                showRetry();
            else
                showLoading();
        } else {
            hideEmptyView();
        }
    }

    private void initAdapter() {
        // The guard makes the adapter, footer and listeners be set up once even though showList
        // can also call this method.
        if (adapter == null) {
            adapter = new ContactAdapter(application, new ArrayList<>());
            this.wrapperAdapter = new HeaderFooterAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            wrapperAdapter.addFooter(loadingFooter);
            initItemListener();
            initScrollListener();
        }
    }

    private void initScrollListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(logTag, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger paging; upward or horizontal
                // movement is ignored.
                if (dy > 0) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) ListFriendLordeNixFragment.this.recyclerView.getLayoutManager();
                    if (mLayoutManager == null) return;
                    int positionViewAtBottom = mLayoutManager.o() + mLayoutManager.A();
                    boolean needToLoad = positionViewAtBottom >= mLayoutManager.G();
                    // Paging starts only when no request is in flight and a non-empty first page
                    // is already shown, so an empty or failed first load does not trigger repeated
                    // page requests from scrolling.
                    if (needToLoad && !loading && friendList != null && !friendList.isEmpty()) {
                        //LoadMore
                        Logger.debug(logTag, "needToLoad");
                        loadMore();
                    }
                }
            }
        };

        recyclerView.a(application.wrapScrollListener(scrollListener));
    }

    private void loadMore() {
        if (!noMore) {
            Logger.debug(logTag, "loaddata onLoadMore ");
            // The flag is raised before the request so scroll events arriving meanwhile are
            // rejected by the check in onScrolled.
            loading = true;
            application.getCacheManager().requestList(1, true, this);
        } else {
            Logger.debug(logTag, "loaddata onLoadMore nomore");
        }
    }

    private void initItemListener() {
        adapter.setContactActionListener(new ContactActionListener() {
            @Override
            public void onFollowClick(Object result) {
                super.onFollowClick(result);
            }

            @Override
            public void onAvatarClick(Object result) {
                super.onAvatarClick(result);
                ContactActionHelper.getInstance(application).openProfile(activity, result);
            }

            @Override
            public void onItemClick(Object result) {
                super.onItemClick(result);
                ContactActionHelper.getInstance(application).openProfile(activity, result);
            }

            @Override
            public void onUnfollowClick(Object result) {
                super.onUnfollowClick(result);
            }

            @Override
            public void onMoreClick(Object result) {
                super.onMoreClick(result);
            }
        });
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRequestListSuccess(int typeRequest, ArrayList<FriendRequestModel> friendRequests) {
        loading = false;
        loaded = true;
        // The first page replaces whatever list was held, and reloadData then pushes it to the
        // adapter.
        this.friendList = friendRequests;
        reloadData();
    }

    @Override
    public void onLoadMoreSuccess(int typeRequest, ArrayList<FriendRequestModel> friendRequests, boolean isReload) {
        loading = false;
        noMore = isReload;
        // The list shown after paging is read back from the cache manager instead of using the
        // page passed to this callback.
        friendList = application.getCacheManager().getList(1);
        reloadData();
    }

    private void reloadData() {
        // A new Object list is built so the adapter receives its own list rather than the
        // friendList reference.
        ArrayList<Object> fullList = new ArrayList<>();
        if (friendList == null) {
            // A null answer becomes an empty list, which makes updateContentState hide the empty
            // view instead of showing retry.
            friendList = new ArrayList<>();
        }
        fullList.addAll(friendList);
        updateContentState();
        showList(fullList);
    }

    private void showList(ArrayList<Object> fullList) {
        if (adapter == null) {
            initAdapter();
        }
        adapter.setItems(fullList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestListError(int typeRequest, int errorCode, boolean isReload) {
        // Clearing loading lets a later scroll try paging again; loaded makes a later
        // updateContentState with a null list choose the retry view.
        loading = false;
        loaded = true;
    }
}
