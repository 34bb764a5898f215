/*
 * Shows a paged list of social friends under a toolbar with a back button. onCreateView inflates a
 * loading footer, wraps HomeContactsAdapter in a header and footer adapter, sets up the toolbar
 * and asks StrangerBusiness for the first page. StrangerBusiness answers through onResponse,
 * onLoadMoreResponse or onError, which update isLoading, noMore, isFriendLoaded and
 * listSocialFriend; the two success paths then call initAndDrawSocial to refill the adapter. A
 * scroll listener asks for the next page when the user scrolls down to the end, no request is in
 * flight and the list has items. Item and avatar taps go to HomeContactsHelper.
 */
package com.tallaren.superapp.fragment.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ListFriendLordeNixFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener,
        StrangerBusiness.onSocialFriendsRequestListener{
    private static final String TAG = "ListFriendLordeNixFragment";

    private ApplicationController mApplication;
    private RecyclerView mRecyclerView;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAdapter;
    private LinearLayout mLoadMoreFooterView;
    private ArrayList<SocialFriendInfo> listSocialFriend;
    private HomeContactsAdapter mAdapter;
    /**
     * Set true before each request and false in every callback; while true the scroll listener
     * sends no further page requests.
     */
    private boolean isLoading = false;
    /**
     * Set only from onLoadMoreResponse; once true, onLoadMore logs and sends no request.
     */
    private boolean noMore = false;
    private BaseSlidingFragmentActivity mActivity;
    private View mViewFooter;
    /**
     * Tells "still waiting" apart from "answered" when listSocialFriend is null, choosing progress
     * or retry in showOrHideLoadingView.
     */
    private boolean isFriendLoaded = false;

    public static ListFriendLordeNixFragment create() {
        return new ListFriendLordeNixFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes a BaseSlidingFragmentActivity host; the toolbar setup and
        // StrangerBusiness calls depend on both fields.
        mActivity = (BaseSlidingFragmentActivity) getActivity();
        if (mActivity != null) {
            mApplication = (ApplicationController) mActivity.getApplication();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        findComponentViews(rootView, container, inflater);
        // Progress shows until the first response redraws the list.
        showProgressLoading();
        loadData();
        return rootView;
    }

    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        mViewFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLoadMoreFooterView = mViewFooter.findViewById(R.id.layout_loadmore);

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        createView(inflater, mRecyclerView, this);
        // Both the footer and its load-more row start hidden.
        mViewFooter.setVisibility(View.GONE);
        mLoadMoreFooterView.setVisibility(View.GONE);

        // At this point listSocialFriend is null and isFriendLoaded is false, so this shows the
        // progress view.
        showOrHideLoadingView();
        initAdapter();

        // Replaces the activity toolbar with a back-and-title layout; back is delegated to the
        // activity's onBackPressed.
        View viewToolBar = inflater.inflate(R.layout.ab_detail_no_action, null);
        mActivity.setCustomViewToolBar(viewToolBar);
        View view = mActivity.getToolBarView();
        ImageView btnBack = view.findViewById(R.id.ab_back_btn);
        EllipsisTextView tvwTitle = view.findViewById(R.id.ab_title);
        tvwTitle.setText(mActivity.getResources().getString( R.string.social_tab_friend));

        btnBack.setOnClickListener(v -> mActivity.onBackPressed());
    }

    private void initAdapter() {
        // The null check makes this run once; notifyChangeAdapter calls it again only as a
        // fallback.
        if (mAdapter == null) {
            mAdapter = new HomeContactsAdapter(mApplication, new ArrayList<>());
            mHeaderAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(mHeaderAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The footer lives in the wrapper, so the layout manager's item count includes it.
            mHeaderAdapter.addFooterView(mViewFooter);

            setAdapterListener();
            setLoadMoreListener();
        }
    }

    @Override
    public void onRetryClick() {

    }

    private void loadData() {
        isLoading = true;
        mApplication.getStrangerBusiness().getSocialFriendRequest(1,
                false, this);
    }

    private void onLoadMore() {
        if (!noMore) {
            Log.i(TAG, "loaddata onLoadMore ");
            isLoading = true;
            mApplication.getStrangerBusiness().getSocialFriendRequest(1,
                    true, this);
        } else {
            Log.i(TAG, "loaddata onLoadMore nomore");
        }
    }

    @Override
    public void onResponse(int type, ArrayList<SocialFriendInfo> listSocialFriend) {
        isLoading = false;
        isFriendLoaded = true;
        // Replaces the whole list with the first page; a null result is turned into an empty list
        // in initAndDrawSocial.
        this.listSocialFriend = listSocialFriend;
        initAndDrawSocial();
    }

    @Override
    public void onLoadMoreResponse(int type, ArrayList<SocialFriendInfo> object, boolean noMore) {
        isLoading = false;
        this.noMore = noMore;
        // The list is re-read from StrangerBusiness rather than built from the page passed in.
        listSocialFriend = mApplication.getStrangerBusiness().getSocialFriends(1);
        initAndDrawSocial();
    }

    @Override
    public void onError(int type, int errorCode, boolean isMore) {
        // No redraw happens on error, so the list and loading view keep their current state.
        isLoading = false;
        isFriendLoaded = true;
    }

    private void initAndDrawSocial() {
        ArrayList<Object> listObject = new ArrayList<>();
        // After this, listSocialFriend is never null, so showOrHideLoadingView below hides the
        // empty view even for an empty result.
        if (listSocialFriend == null) {
            listSocialFriend = new ArrayList<>();
        }
        // Copied into an Object list because the adapter's setData takes Objects.
        listObject.addAll(listSocialFriend);

        showOrHideLoadingView();
        notifyChangeAdapter(listObject);
    }

    private void notifyChangeAdapter(ArrayList<Object> list) {
        if (mAdapter == null) {
            initAdapter();
        }
        // Replaces the adapter data and redraws every row.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    private void showOrHideLoadingView() {
        if (this.listSocialFriend == null) {
            if (this.isFriendLoaded) {
                this.showRetryView();
            } else {
                this.showProgressLoading();
            }
        } else {
            this.hideEmptyView();
        }
    }

    private void setAdapterListener() {
        // Item and avatar taps both go to handleItemContactsClick; the other callbacks only call
        // the base behaviour.
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onActionLabel(Object item) {
                super.onActionLabel(item);
            }

            @Override
            public void onAvatarClick(Object item) {
                super.onAvatarClick(item);
                HomeContactsHelper.getInstance(mApplication)
                        .handleItemContactsClick(mActivity, item);
            }

            @Override
            public void onItemClick(Object item) {
                super.onItemClick(item);
                HomeContactsHelper.getInstance(mApplication)
                        .handleItemContactsClick(mActivity, item);
            }

            @Override
            public void onSectionClick(Object item) {
                super.onSectionClick(item);
            }

            @Override
            public void onSocialCancel(Object item) {
                super.onSocialCancel(item);
            }
        });
    }

    private void setLoadMoreListener() {
        RecyclerView.OnScrollListener onScroll = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager)
                            mRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // Load the next page once the end of the list is reached
                    if ((layoutManager.getChildCount() + layoutManager
                            .findFirstVisibleItemPosition()) >= layoutManager.getItemCount()
                            && !isLoading
                            && listSocialFriend != null && !listSocialFriend.isEmpty()) {
                        Log.i(TAG, "needToLoad");
                        onLoadMore();
                    }
                }
            }
        };
        // The listener is registered through the application's
        // getPauseOnScrollRecyclerViewListener wrapper instead of being added directly.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(onScroll));
    }
}
