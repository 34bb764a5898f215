/*
 * Loads a paged list of users from the OnMedia like-or-share endpoint for a URL passed in the
 * fragment arguments, and shows it in a recycler view. onCreateView sets up the toolbar, the list
 * and a load-more footer, then requests page 1. A scroll listener asks for the next page once the
 * last item comes into view. Each successful response goes through processResponse, which updates
 * mPageLoaded, isNoMore and the shared mUserShare list before notifyAdapter redraws it. isLoading
 * and isNoMore together keep the scroll listener from sending overlapping or pointless requests.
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
import com.tallaren.superapp.R;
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

/**
 * This ListUserShareFragment is showing list user Share
 */
public class ListUserShareFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener {

    /**
     * Log tag used by every log call in this fragment.
     */
    public String TAG = ListUserShareFragment.class.getSimpleName();
    private ApplicationController mApplication;
    private OnMediaListLikeShareActivity mParentActivity;
    private RecyclerView mRecyclerView;
    private UserActionAdapter mAdapter;
    private ArrayList<UserInfo> mUserShare;
    private Resources mRes;

    private ImageView mAbBack;
    private TextView mAbTitle;

    /**
     * Endpoint URL stored under the "data" key. It is written back to the saved state so a
     * recreated fragment can request the same list again.
     */
    private String url;

    /**
     * Last page that loaded successfully. The scroll listener requests mPageLoaded + 1. A null
     * response rolls this back to page - 1, so a null page 3 leaves it at 2.
     */
    private int mPageLoaded = 0;
    /**
     * Set when a network request starts and cleared in both callbacks. While it is true, further
     * scrolling starts no new request.
     */
    private boolean isLoading = false;
    /**
     * Set when the server returns an empty or null list, which stops paging. A later non-empty
     * page clears it again.
     */
    private boolean isNoMore = false;

    /**
     * Footer row attached once to the adapter wrapper in notifyAdapter. Only its inner load-more
     * layout is shown or hidden.
     */
    private View mFooterView;
    private LinearLayout mLoadmoreFooterView;
    private UserActionAdapter.FeedUserInteractionListener mListener;

    /**
     * Passes this fragment to createView as its EmptyViewListener, which lets the base class call
     * onRetryClick. The footer is inflated with attachToRoot false because the adapter wrapper
     * attaches it later.
     */
    private void findComponentViews(View view, LayoutInflater inflater, ViewGroup container) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        createView(inflater, mRecyclerView, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mApplication, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFooterView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLoadmoreFooterView = mFooterView.findViewById(R.id.layout_loadmore);
        mLoadmoreFooterView.setVisibility(View.GONE);
    }

    /**
     * init Data View
     */
    private void initDataView(Bundle savedInstanceState) {
        // Arguments take precedence over saved state. Since newInstance always sets arguments, the
        // saved value is read only when the fragment was created without them.
        if (getArguments() != null) {
            url = getArguments().getString("data");
        } else if (savedInstanceState != null) {
            url = savedInstanceState.getString("data");
        }

        // With a null or empty URL no request is made, and the list stays empty.
        if (!TextUtils.isEmpty(url)) {
            requestAndDrawDetail(1);
        }
    }

    /**
     * new Instance
     *
     * @param url : url
     * @return ListUserShareFragment
     */
    public static ListUserShareFragment newInstance(String url) {
        ListUserShareFragment fragment = new ListUserShareFragment();
        Bundle args = new Bundle();
        args.putString("data", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first call creates the adapter around mUserShare, wraps it and adds the footer exactly
     * once. Later calls hand the adapter the current list, because a page-1 response replaces
     * mUserShare with a new list object that the adapter would not otherwise see.
     */
    private void notifyAdapter() {
        if (mUserShare == null) {
            mUserShare = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new UserActionAdapter(mApplication, mUserShare, mListener);
            HeaderAndFooterRecyclerViewAdapter mAdapterWrapper =
                    new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(mAdapterWrapper);
            mAdapterWrapper.addFooterView(mFooterView);
        } else {
            mAdapter.setListData(mUserShare);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * process the RestAllFeedAction Response correct
     */
    private void processResponse(ArrayList<UserInfo> listData, int page) {
        // A null list is treated as the end of the data: an error note appears only if nothing has
        // been shown yet. An empty page 1 shows the list-empty note. An empty later page only
        // stops paging and keeps the existing rows. A non-empty page 1 replaces the list, and
        // later pages append to it.
        mLoadmoreFooterView.setVisibility(View.GONE);
        if (listData == null) {
            mPageLoaded = page - 1;
            isNoMore = true;
            if (mUserShare == null || mUserShare.isEmpty()) {
                showEmptyNote(mRes.getString(R.string.e601_error_but_undefined));
            } else {
                hideEmptyView();
            }
        } else {
            hideEmptyView();
            mPageLoaded = page;
            if (!listData.isEmpty()) {
                isNoMore = false;
                if (page == 1) {
                    mUserShare = listData;
                } else {
                    mUserShare.addAll(listData);
                }
                notifyAdapter();
            } else {
                isNoMore = true;
                if (page == 1) {
                    showEmptyNote(mRes.getString(R.string.list_empty));
                }
            }
        }
    }

    /**
     * Page 1 shows the full progress view, while later pages show only the footer. When offline,
     * the retry view appears only for page 1. isLoading is left untouched in that case, so the
     * next scroll simply tries again.
     */
    private void requestAndDrawDetail(final int page) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            hideEmptyView();
            if (page == 1) {
                showRetryView();
            }
            return;
        }
        if (page > 1) {
            mLoadmoreFooterView.setVisibility(View.VISIBLE);
        } else {
            showProgressLoading();
        }
        isLoading = true;

        WSOnMedia mWSOnMedia = new WSOnMedia(mApplication);
        mWSOnMedia.getLikeOrShare(url, page, new OnMediaInterfaceListener.GetListFeedActionListener() {
            @Override
            public void onGetListFeedAction(RestAllFeedAction response) {
                isLoading = false;
                hideEmptyView();
                mLoadmoreFooterView.setVisibility(View.GONE);
                // Responses with any other code only clear the loading state, so the list and
                // mPageLoaded stay as they were.
                if (response.getCode() == 200) {
                    processResponse(response.getUserLikes(), page);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // On errors for later pages only the footer is hidden. mPageLoaded is unchanged,
                // so the next qualifying scroll requests the same page again.
                if (page == 1) {
                    showEmptyNote(mRes.getString(R.string.e601_error_but_undefined));
                }
                mLoadmoreFooterView.setVisibility(View.GONE);
                Log.e(TAG, "requestAndDrawDetail", error);
            }
        }, false);
    }

    /**
     * Installs the ab_contacts layout as the activity's toolbar. It then looks up views on
     * getToolBarView() instead of the inflated view, hides the agree, search and more buttons, and
     * routes back clicks to the activity's back handling.
     */
    private void setActionBar(View rootView, LayoutInflater inflater) {
        View abView = inflater.inflate(R.layout.ab_contacts, null);
        mParentActivity.setCustomViewToolBar(abView);
        mParentActivity.getToolBarView().setVisibility(View.VISIBLE);
        abView = mParentActivity.getToolBarView();

        View mAbAgreeText = abView.findViewById(R.id.ab_agree_text);
        mAbAgreeText.setVisibility(View.GONE);
        View mAbSearchBtn = abView.findViewById(R.id.ab_search_btn);
        mAbSearchBtn.setVisibility(View.GONE);
        View mAbMoreBtn = abView.findViewById(R.id.ab_more_btn);
        mAbMoreBtn.setVisibility(View.GONE);
        mAbBack = abView.findViewById(R.id.ab_back_btn);
        mAbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
        mAbTitle = abView.findViewById(R.id.ab_title);
        mAbTitle.setText(mRes.getString(R.string.onmedia_title_user_share));
        mAbBack.setColorFilter(ContextCompat.getColor(mParentActivity, R.color.gray));
    }

    /**
     * Pages through the list on scroll: the next page is requested once the first visible position
     * plus the visible child count reaches the total item count.
     */
    private void setListViewListener() {
        RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerView == null) {
                    return;
                }
                // Only downward scrolls are checked. For example, 8 visible children starting at
                // position 22 out of 30 items gives 30 >= 30, which triggers a load of mPageLoaded
                // + 1.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLoading && !isNoMore) {
                            Log.i(TAG, "needToLoad");
                            requestAndDrawDetail(mPageLoaded + 1);
                        }
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Scratch values overwritten on each qualifying scroll callback. They carry no state between
     * calls.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;

    private void setListener() {
        setListViewListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host must be an OnMediaListLikeShareActivity and also implement
     * FeedUserInteractionListener. A failed listener cast is logged and rethrown with a message.
     * The fields are set before super.onAttach because onCreateView depends on them.
     */
    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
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
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        setActionBar(rootView, inflater);
        findComponentViews(rootView, inflater, container);
        initDataView(savedInstanceState);
        setListener();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Restarts from page 1, whose successful response replaces the whole list.
     */
    @Override
    public void onRetryClick() {
        requestAndDrawDetail(1);
    }

    /**
     * Uses the same "data" key that initDataView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("data", url);
        super.onSaveInstanceState(outState);
    }
}
