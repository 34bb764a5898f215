/*
 * Shows a paged list of users fetched from a like/share endpoint URL in a recycler view with a
 * "load more" footer. onAttach captures the host activity and application, and onCreateView builds
 * the toolbar and list. It then reads the URL from the arguments or saved state and requests page
 * 1. Downward scrolling to the end of the list requests mPageLoaded + 1. Each reply goes through
 * processResponse, which replaces or extends mUserLikes and refreshes the adapter through
 * notifyAdapter. The isLoading and isNoMore flags decide whether another page may be requested.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.OnMediaListLikeShareActivity;
import com.tallaren.superapp.adapter.UserActionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedAction;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.recyclerview.DividerItemDecoration;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ListUserLikeFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener {
    public String TAG = ListUserLikeFragment.class.getSimpleName();
    private ApplicationController mApplication;
    private OnMediaListLikeShareActivity mParentActivity;
    private Resources mRes;
    private UserActionAdapter mAdapter;
    private UserActionAdapter.FeedUserInteractionListener mListener;
    private RecyclerView mRecyclerView;
    private ImageView mAbBack;
    private TextView mAbTitle;
    private View mFooterView;
    private LinearLayout mLoadmoreFooterView;
    /**
     * Endpoint for the request, stored under the key "data" by newInstance and onSaveInstanceState
     * and read back in initDataView.
     */
    private String url;
    private ArrayList<UserInfo> mUserLikes;
    /**
     * Last page that was handled. A scroll-triggered load asks for mPageLoaded + 1, and a null
     * result sets it back to one below the requested page.
     */
    private int mPageLoaded = 0;
    /**
     * isLoading is set just before a request and cleared in both callbacks. isNoMore is set by an
     * empty or null page and cleared by a non-empty one. Either flag stops scroll-triggered loads.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;
    /**
     * Scratch values written only inside onScrolled for the end-of-list check.
     */
    int totalItemCount;
    int pastVisiblesItems;
    int visibleItemCount;

    public ListUserLikeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onRetryClick() {
        // A retry always restarts at page 1, so on success the list is replaced rather than
        // extended.
        requestAndDrawDetail(1);
    }

    public static ListUserLikeFragment newInstance(String detailURL) {
        ListUserLikeFragment ref = new ListUserLikeFragment();
        Bundle args = new Bundle();
        args.putString("data", detailURL);
        ref.setArguments(args);
        return ref;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
            // The host must be an OnMediaListLikeShareActivity and must also implement
            // FeedUserInteractionListener. The second requirement is rethrown below with a message
            // naming the activity.
            mParentActivity = (OnMediaListLikeShareActivity) activity;
            mApplication = (ApplicationController) activity.getApplicationContext();
            mRes = mApplication.getResources();
            try {
                mListener = (UserActionAdapter.FeedUserInteractionListener) activity;
            } catch (ClassCastException e) {
                Log.e(TAG, "ClassCastException", e);
                throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
            }
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(AppResources.layout.fragment_recycle_view, container,
                false);
        // The order matters. The toolbar uses mParentActivity and mRes set in onAttach. The list
        // views must exist before initDataView starts a request that touches mLoadmoreFooterView
        // and the empty view.
        setActionBar(contentView, inflater);
        findComponentViews(contentView, inflater, container);
        initDataView(savedInstanceState);
        setListener();
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the URL so initDataView can still find it if the fragment comes back without
        // arguments.
        outState.putString("data", url);
        super.onSaveInstanceState(outState);
    }

    private void findComponentViews(View contentView, LayoutInflater inflater, ViewGroup container) {
        mRecyclerView = contentView.findViewById(AppResources.id.recycler_view);
        // Gives the base class this fragment as its empty-view listener, which supplies
        // onRetryClick.
        createView(inflater, mRecyclerView, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mApplication, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The footer is only attached when notifyAdapter first creates the adapter. It stays
        // hidden except while a page after the first is loading.
        mFooterView = inflater.inflate(AppResources.layout.item_onmedia_loading_footer, container,
                false);
        mLoadmoreFooterView = mFooterView.findViewById(AppResources.id.layout_loadmore);
        mLoadmoreFooterView.setVisibility(View.GONE);

    }

    private void initDataView(Bundle savedInstanceState) {
        // Arguments win over saved state. Saved state is used only when there are no arguments.
        if (getArguments() != null) {
            url = getArguments().getString("data");
        } else if (savedInstanceState != null) {
            url = savedInstanceState.getString("data");
        }
        // With a null or empty URL no request is made and the list stays blank.
        if (!TextUtils.isEmpty(url)) {
            requestAndDrawDetail(1);
        }
    }

    /**
     * The first call creates the adapter, wraps it in a header/footer adapter and adds the loading
     * footer. Later calls only hand the adapter the current list and refresh it.
     */
    private void notifyAdapter() {
        if (mUserLikes == null) mUserLikes = new ArrayList<>();
        if (mAdapter == null) {
            mAdapter = new UserActionAdapter(mApplication, mUserLikes, mListener);
            HeaderAndFooterRecyclerViewAdapter adapterWrapper =
                    new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(adapterWrapper);
            adapterWrapper.addFooterView(mFooterView);
        } else {
            mAdapter.setListData(mUserLikes);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: page 1 with 20 users replaces the list, and page 2 with 15 appends to give 35. An
     * empty page 3 sets isNoMore and leaves the 35 shown. A null list shows the error note only
     * when nothing has been loaded yet.
     */
    private void processResponse(ArrayList<UserInfo> userLikes, int pageLoaded) {
        mLoadmoreFooterView.setVisibility(View.GONE);
        if (userLikes == null) {
            // Records that this page did not load and stops further scroll loads. Only
            // onRetryClick, which asks for page 1, can start loading again.
            mPageLoaded = pageLoaded - 1;
            isNoMore = true;
            if (mUserLikes != null && !mUserLikes.isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyNote(mRes.getString(AppResources.string.e601_error_but_undefined));
            }
        } else {
            hideEmptyView();
            mPageLoaded = pageLoaded;
            if (!userLikes.isEmpty()) {
                isNoMore = false;
                if (pageLoaded == 1) {
                    // Page 1 takes the returned list itself instead of copying it into the old
                    // one.
                    mUserLikes = userLikes;
                } else {
                    mUserLikes.addAll(userLikes);
                }
                notifyAdapter();
            } else {
                isNoMore = true;
                if (pageLoaded == 1) {
                    // An empty later page keeps the current rows. Only an empty first page shows
                    // the "list empty" note.
                    showEmptyNote(mRes.getString(AppResources.string.list_empty));
                }
            }
        }
    }

    private void requestAndDrawDetail(final int page) {
        // Offline, a toast is shown and, for page 1, the retry view. isLoading is not touched, so
        // a later scroll can try again.
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            hideEmptyView();
            if (page == 1) showRetryView();
            return;
        }
        // Later pages show the small footer spinner, while the first page shows the full progress
        // view.
        if (page > 1) mLoadmoreFooterView.setVisibility(View.VISIBLE);
        else showProgressLoading();
        isLoading = true;
        WSOnMedia wsOnMedia = new WSOnMedia(mApplication);
        wsOnMedia.getLikeOrShare(url, page, new OnMediaInterfaceListener.GetListFeedActionListener() {
            @Override
            public void onGetListFeedAction(RestAllFeedAction response) {
                hideEmptyView();
                isLoading = false;
                mLoadmoreFooterView.setVisibility(View.GONE);
                // Any code other than 200 only clears the loading state. The list and mPageLoaded
                // stay as they were, so reaching the end again asks for the same page.
                if (response.getCode() == 200) {
                    processResponse(response.getUserLikes(), page);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // A failure on a later page only hides the footer and keeps the rows already
                // shown. mPageLoaded is unchanged, so the next scroll to the end retries that
                // page.
                if (page == 1) {
                    showEmptyNote(mRes.getString(AppResources.string.e601_error_but_undefined));
                }
                mLoadmoreFooterView.setVisibility(View.GONE);
                Log.e(TAG, "requestAndDrawDetail", error);
            }
        }, true);

    }

    private void setActionBar(View view, LayoutInflater inflater) {
        // Replaces the host toolbar with this layout and hides the agree, search and more
        // controls. The back button goes through the activity's onBackPressed.
        View toolbarView = inflater.inflate(AppResources.layout.ab_contacts, null);
        mParentActivity.setCustomViewToolBar(toolbarView);
        mParentActivity.getToolBarView().setVisibility(View.VISIBLE);
        View toolbarViewParent = mParentActivity.getToolBarView();
        toolbarViewParent.findViewById(AppResources.id.ab_agree_text).setVisibility(View.GONE);
        toolbarViewParent.findViewById(AppResources.id.ab_search_btn).setVisibility(View.GONE);
        toolbarViewParent.findViewById(AppResources.id.ab_more_btn).setVisibility(View.GONE);

        mAbBack = toolbarViewParent.findViewById(AppResources.id.ab_back_btn);
        mAbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
        mAbTitle = toolbarViewParent.findViewById(AppResources.id.ab_title);
        mAbTitle.setText(mRes.getString(AppResources.string.onmedia_title_user_likes));
        mAbBack.setColorFilter(ContextCompat.getColor(mParentActivity, AppResources.color.gray));
    }

    private void setListener() {
        setListViewListener();
    }

    private void setListViewListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerView == null) return;
                // Only downward scrolls can trigger loading, so scrolling back up never requests a
                // page.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (linearLayoutManager == null)
                        return;
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Example: 8 children visible, first visible at position 32 and 40 items in
                    // total gives 8 + 32 = 40 ≥ 40, so page mPageLoaded + 1 is requested unless a
                    // load is running or no more pages remain.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (isLoading || isNoMore) return;
                        Log.i(TAG, "needToLoad");
                        requestAndDrawDetail(mPageLoaded + 1);
                    }
                }
            }
        };
        // Added once per onCreateView, on the recycler view built in findComponentViews.
        mRecyclerView.addOnScrollListener(scrollListener);
    }
}
