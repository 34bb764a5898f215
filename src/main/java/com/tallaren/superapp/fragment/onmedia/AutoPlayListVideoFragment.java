/*
 * Shows a vertical list of auto-playing videos that starts with one feed passed in through the
 * fragment arguments and grows with related videos fetched page by page from MediaRequestHelper,
 * using a keyword built from the first feed's item name. onCreateView runs a fixed sequence: bind
 * views, restore the first feed, set up the layout manager, then build the list and send the page
 * 1 request. Each response appends videos to listVideos, rebinds the adapter and re-runs the
 * visibility calculator. Scroll callbacks track the visible range so the calculator can choose the
 * active item and, at the bottom, trigger the next page.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.AutoPlayVideoActivity;
import com.tallaren.superapp.adapter.onmedia.AutoPlayListVideoAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.onmedia.AutoPlayVideoModel;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.SieuHaiModel;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.httprequest.MediaRequestHelper;
import com.tallaren.superapp.ui.autoplay.CenterSmoothScroller;
import com.tallaren.superapp.ui.autoplay.calculator.SingleListViewItemActiveCalculator;
import com.tallaren.superapp.ui.autoplay.utils.ItemsPositionGetter;
import com.tallaren.superapp.ui.autoplay.utils.RecyclerViewItemPositionGetter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class AutoPlayListVideoFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "AutoPlayListVideoFragment";
    private ApplicationController mApplication;
    private AutoPlayVideoActivity mParentActivity;
    private Resources mRes;
    private ImageView mAbClose;
    private FeedModelOnMedia firstFeed;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ItemsPositionGetter mItemsPositionGetter;
    private AutoPlayListVideoAdapter mAdapter;
    private FeedBusiness mFeedBusiness;

    /**
     * The host activity cast to the listener interface; it decides whether a finished video is
     * handled by the activity or by scrolling to the next item here.
     */
    private OnFragmentInteractionListener mCallBack;

    /**
     * Holds the first feed at index 0 followed by the fetched videos; drawDetail replaces this
     * list, which is why setAdapter passes the current list to the calculator each time.
     */
    private ArrayList<AutoPlayVideoModel> listVideos =  new ArrayList<>();
    private final SingleListViewItemActiveCalculator mListItemVisibilityCalculator =
            new SingleListViewItemActiveCalculator(listVideos);
    /**
     * Refreshed by onScrolled and read by onScrollStateChanged to decide whether the end of the
     * list has been reached.
     */
    private int firstVisibleItem, lastVisibleItem, totalItemCount;
    private int mScrollState;
    /**
     * Page number of the most recent request; it starts at 1 and onLoadMore raises it before each
     * further request.
     */
    private int page = 1;
    /**
     * Set once a response brings no videos, which permanently stops further page requests from
     * scrolling.
     */
    private boolean isNoMore = false;
    /**
     * Stays false until the first response arrives, so scrolling cannot ask for page 2 before page
     * 1 has answered.
     */
    private boolean isReadyLoadMore = false;
    /**
     * True while a page request is pending; it blocks a second request from overlapping scroll
     * events.
     */
    private boolean isLoadMore = false;
    /**
     * Id of the first feed, used to drop that same video when it comes back in the fetched
     * results.
     */
    private long firstId;
    private String keyword;

    /**
     * Stores the feed under the "feeds_data" key, the same key that getData and
     * onSaveInstanceState use.
     */
    public static AutoPlayListVideoFragment newInstance(FeedModelOnMedia first) {
        AutoPlayListVideoFragment fragment = new AutoPlayListVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("feeds_data", first);
        fragment.setArguments(args);
        return fragment;
    }

    public AutoPlayListVideoFragment() {
    }

    public interface OnFragmentInteractionListener {
        boolean onMediaCompleted();

        void onForceFullScreen();
    }

    @Override
    public void onAttach(Activity activity) {
        mParentActivity = (AutoPlayVideoActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mRes = mApplication.getResources();
        mFeedBusiness = mApplication.getFeedBusiness();
        try {
            // Both this cast and the one on mParentActivity assume the host activity is
            // AutoPlayVideoActivity and also implements OnFragmentInteractionListener.
            mCallBack = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_auto_play_list,
                container, false);
        findComponentViews(rootView, inflater, container);
        // Must run before drawDetail, which reads firstFeed, and initRecyclerView must run before
        // it too, because setAdapter needs mRecyclerView and the layout manager.
        getData(savedInstanceState);
        initRecyclerView();
        drawDetail();
        setClickListener();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the first feed so getData can rebuild from the saved bundle in preference to the
        // arguments.
        outState.putSerializable("feeds_data", firstFeed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.auto_play_list_recycler);
        mAbClose = (ImageView) rootView.findViewById(AppResources.id.auto_play_list_ab_close);
    }

    /**
     * Resets paging state to page 1 and loads the first feed, preferring a saved state bundle over
     * the fragment arguments.
     */
    private void getData(Bundle bundle) {
        page = 1;
        isNoMore = false;
        isReadyLoadMore = false;
        if (bundle != null) {
            firstFeed = (FeedModelOnMedia) bundle.getSerializable("feeds_data");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                firstFeed = (FeedModelOnMedia) args.getSerializable("feeds_data");
            }
        }
        if (firstFeed == null) {
            mParentActivity.finish();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, mRecyclerView);
    }

    private void drawDetail() {
        listVideos = new ArrayList<>();
        // A missing or non-numeric item id gives -1, so no fetched video matches it and none is
        // filtered out.
        firstId = TextHelper.parserLongFromString(firstFeed.getFeedContent().getItemId(), -1L);
        listVideos.add(new AutoPlayVideoModel(firstFeed));
        setAdapter();
        // The same keyword is reused for every later page request, so all pages search the same
        // term.
        keyword = TextHelper.formatTextSearchSieHai(firstFeed.getFeedContent().getItemName());
        Log.d(TAG, "keyword: " + keyword);
        MediaRequestHelper.getInstance(mApplication).getListVideoNext(keyword, loadMoreListener, page);
    }

    private void setClickListener() {
        mAbClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void onLoadMore() {
        Log.d(TAG, "onLoadMore: ");
        isLoadMore = true;
        page = page + 1;
        MediaRequestHelper.getInstance(mApplication).getListVideoNext(keyword, loadMoreListener, page);
    }

    private MediaRequestHelper.GetListIdNextVideoInterface loadMoreListener = new MediaRequestHelper.GetListIdNextVideoInterface() {

        @Override
        public void onErrorGetListIdVideo(int errorCode) {
            Log.d(TAG, "onErrorGetListIdVideo: " + errorCode);
            isLoadMore = false;
        }

        @Override
        public void onResponseGetListIdVideo(ArrayList<String> ids, ArrayList<SieuHaiModel> listNextFeeds) {
            Log.d(TAG, "GetListIdVideo: ");
            isReadyLoadMore = true;
            // An empty page marks the end of results, and the list and adapter are left unchanged.
            if (listNextFeeds.isEmpty()) {
                isNoMore = true;
            } else {
                for (SieuHaiModel feedModel : listNextFeeds) {
                    // Skips any returned video whose id equals the first feed's id, so the opening
                    // video is not shown twice.
                    if (feedModel.getId() != firstId) {
                        FeedModelOnMedia feedOnMedia = mFeedBusiness.convertSieuHaiToFeedOnMedia(feedModel);
                        listVideos.add(new AutoPlayVideoModel(feedOnMedia));
                    }
                }
                setAdapter();
                // Re-runs the active-item calculation after the data change so that playback
                // targets one of the current rows.
                refreshListState();
            }
            isLoadMore = false;
        }
    };

    /**
     * Creates the adapter and attaches the scroll and item callbacks only on the first call; later
     * calls just hand over the list and refresh every row.
     */
    private void setAdapter() {
        mListItemVisibilityCalculator.changeListItem(listVideos);
        if (mAdapter == null) {
            mAdapter = new AutoPlayListVideoAdapter(mApplication, listVideos);
            mAdapter.setListData(listVideos);
            mRecyclerView.setAdapter(mAdapter);
            setRecyclerListener();
        } else {
            mAdapter.setListData(listVideos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setRecyclerListener() {
        mAdapter.setCallBack(new AutoPlayListVideoAdapter.OnItemClickListener() {
            @Override
            public void onFullScreen() {
                Log.d(TAG, "onFullScreen");
                mCallBack.onForceFullScreen();
            }

            @Override
            public boolean onCompleted(int pos) {
                boolean isAutoPlay = mCallBack.onMediaCompleted();
                if (isAutoPlay){
                    return true;
                }
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollNextItem(pos + 1);
                    }
                },1000);
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mScrollState = newState;
                // Gives the calculator the final visible range once scrolling stops, so it can
                // settle on which item is active.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !listVideos.isEmpty()) {
                    mListItemVisibilityCalculator.onScrollStateIdle(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition());
                }

                Log.d(TAG, "onScrollStateChanged" + isNoMore + " - " + isReadyLoadMore + " state " + newState + " last " + lastVisibleItem + " first " + firstVisibleItem + " total " + totalItemCount);
                if (!isNoMore && isReadyLoadMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 items, last visible 9 and first visible 7, the next page
                    // loads; a list that fits on one screen keeps first visible at 0 and never
                    // loads more by scrolling.
                    boolean endHasBeenReached = ((lastVisibleItem >= totalItemCount - 1)
                            && firstVisibleItem > 0);
                    if (!isLoadMore && endHasBeenReached) {
                        // you have reached to the bottom of your recycler view
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                totalItemCount = mLayoutManager.getItemCount();
                if (!listVideos.isEmpty()) {
                    // The third argument is the number of visible rows: first visible 2 and last
                    // visible 4 give 3.
                    mListItemVisibilityCalculator.onScroll(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition() -
                                    mLayoutManager.findFirstVisibleItemPosition() + 1,
                            mScrollState);
                }
            }
        });
    }

    private void scrollNextItem(int position) {
        // CenterSmoothScroller drives the scroll toward the target position instead of jumping
        // there.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(mParentActivity.getApplicationContext());
        smoothScroller.setTargetPosition(position);
        mLayoutManager.startSmoothScroll(smoothScroller);
    }

    private void refreshListState() {
        if (listVideos != null && !listVideos.isEmpty()) {
            // The 100 ms delay lets the RecyclerView lay out the new data before visible positions
            // are read; the empty check skips the calculation when there are no rows.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListItemVisibilityCalculator.onScrollStateIdle(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition());
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the active item when the fragment returns to the foreground, using the rows
        // currently on screen.
        refreshListState();
    }

}
