/*
 * Shows the OnMedia notification list inside OnMediaActivityNew, first from the list FeedBusiness
 * keeps in preferences and then page by page from WSOnMedia. onAttach has to run first, because it
 * casts the host activity and creates the REST client and FeedBusiness reference that onCreateView
 * and loadData rely on. Pull-to-refresh, onCreateView and the InitDataListener callback request
 * the first page with an empty row id. Scrolling to the end requests the next page, keyed by the
 * last item's row id. loadDataDone replaces or extends FeedBusiness's shared list, hands it to the
 * adapter and writes it back to preferences, while a tap marks an item and navigates to a reply,
 * video or comment screen.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.onmedia.NotificationOnMediaAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.NotificationModel;
import com.tallaren.superapp.database.model.onmedia.RestAllNotifyModel;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayoutDirection;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class NotificationOnmediaFragment extends Fragment implements RecyclerClickListener, InitDataListener {

    private static final String TAG = NotificationOnmediaFragment.class.getSimpleName();

    private WSOnMedia rest;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    private RecyclerView mRecyclerViewNotify;
    private View mLayoutProgress;
    private View mFooterView;
    private ApplicationController mApp;
    private OnMediaActivityNew mParentActivity;
    /**
     * Set true just before a request is sent and cleared in both the success and error callbacks,
     * so refresh and load-more do not start a second request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty and reset at the start of every loadData, so a later
     * refresh allows paging again.
     */
    private boolean isNoMoreNotify;
    private FeedBusiness mFeedBusiness;
    private LinearLayout mLayoutNoNotify;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private NotificationOnMediaAdapter notificationAdapter;

    private int gaCategoryId;
    private int gaActionId;
    /**
     * Set from outside through setNeedToGetData and cleared by loadData; onDataReady reloads only
     * while it is true.
     */
    private boolean needToGetData;
    /**
     * Rewritten on every downward scroll in onScrolled and only compared there to decide whether
     * the end of the list is reached.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    public static NotificationOnmediaFragment newInstance() {
        NotificationOnmediaFragment fragment = new NotificationOnmediaFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategoryId = R_2.string.ga_category_onmedia;
        gaActionId = R_2.string.ga_onmedia_action_notify;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.fragment_onmedia_notification, container, false);
        setAtionBar(inflater);
        mRecyclerViewNotify = (RecyclerView) view.findViewById(R_2.id.recycler_view_notify_om);
        // mApp was assigned in onAttach, which runs before onCreateView, so it is available here.
        mRecyclerViewNotify.setLayoutManager(new LinearLayoutManager(mApp));
        mFooterView = inflater.inflate(R_2.layout.item_onmedia_loading_footer, container, false);
        mLayoutProgress = mFooterView.findViewById(R_2.id.layout_loadmore);
        mLayoutNoNotify = (LinearLayout) view.findViewById(R_2.id.layout_no_notify);
        mLayoutNoNotify.setVisibility(View.GONE);
        mSwipyRefreshLayout = (SwipyRefreshLayout) view.findViewById(R_2.id.onmedia_swipy_layout);
        // The list cached in preferences is shown at once, so the screen is not empty while the
        // first network page is loading.
        ArrayList<NotificationModel> list = mFeedBusiness.getListNotifyFromPref();
        notificationAdapter = new NotificationOnMediaAdapter(mApp, list, NotificationOnmediaFragment.this);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(notificationAdapter);
        mRecyclerViewNotify.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The footer holds the load-more progress view, which stays hidden until onLoadMore makes
        // it visible.
        headerAndFooterRecyclerViewAdapter.addFooterView(mFooterView);
        listViewListener();
        // An empty row id asks for the first page, whose result replaces the cached list.
        loadData("");
        return view;
    }

    /**
     * An empty lastRowid loads the first page, and any other value loads the page after that row.
     * When no activity is attached it returns before setting isLoading or sending anything.
     */
    public void loadData(String lastRowid) {
        Log.i(TAG, "load list notify");
        // Clearing isNoMoreNotify here means a refresh re-enables paging even after an earlier
        // empty page.
        needToGetData = false;
        isNoMoreNotify = false;
        if (mParentActivity == null) {
            return;
        }
        isLoading = true;
        rest.getListNotify(lastRowid, new OnMediaInterfaceListener.GetListNotifyListener() {
            @Override
            public void onGetListNotifyDone(RestAllNotifyModel response) {
                Log.i(TAG, "loaddata success code: " + response.getCode());
                mSwipyRefreshLayout.setRefreshing(false);
                isLoading = false;
                // Only code 200 changes the list; any other code just stops the spinner and leaves
                // the current list in place.
                if (response.getCode() == 200) {
                    // The stored delta is local time minus server time, e.g. local 1,000,500 ms
                    // and server 1,000,000 ms gives 500 ms.
                    mFeedBusiness.setDeltaTimeServer(System.currentTimeMillis() - response.getCurrentTimeServer());
                    loadDataDone(response.getData(), lastRowid);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                mLayoutProgress.setVisibility(View.GONE);
                mSwipyRefreshLayout.setRefreshing(false);
                // The empty-state layout appears only when nothing is cached, so a failed request
                // keeps showing the previous list.
                if (mFeedBusiness.getListNotification().isEmpty()) {
                    mLayoutNoNotify.setVisibility(View.VISIBLE);
                }
                // Only a missing connection gets a toast; every other error is just logged.
                if (error instanceof NoConnectionError) {
                    mParentActivity.showToast(R_2.string.no_connectivity_check_again);
                }
                Log.i(TAG, "error");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than OnMediaActivityNew.
        mParentActivity = (OnMediaActivityNew) activity;
        mApp = (ApplicationController) mParentActivity.getApplication();
        rest = new WSOnMedia(mApp);
        mFeedBusiness = mApp.getFeedBusiness();
    }

    @Override
    public void onClick(View view, int position, Object object) {
        // Ignores clicks while the shared list is empty; otherwise the clicked item is read from
        // the inner adapter at the given position.
        if (mFeedBusiness.getListNotification().isEmpty()) {
            return;
        }
        NotificationModel notify = (NotificationModel) notificationAdapter.getItem(position);
        handleClickNotify(notify);
    }

    @Override
    public void onLongClick(View view, int position, Object object) {

    }

    /**
     * A null notification or content without a URL shows a generic error toast. setActive(1) runs
     * before the content check, so an item is marked active even when that toast is shown.
     */
    private void handleClickNotify(NotificationModel notify) {
        if (notify == null) {
            mParentActivity.showToast(R_2.string.e601_error_but_undefined);
            return;
        }
        notify.setActive(1);
        notificationAdapter.notifyDataSetChanged();
        if (notify.getContent() == null || TextUtils.isEmpty(notify.getContent().getUrl())) {
            mParentActivity.showToast(R_2.string.e601_error_but_undefined);
            Log.e(TAG, "content error");
            return;
        }
        // The feed is looked up by the notification's feed id. When none is cached, a minimal feed
        // is built from the notification's own fields and its tag list is preprocessed by
        // FeedBusiness.
        FeedModelOnMedia feed = mFeedBusiness.getFeedFromRowId(notify.getFeedId());
        if (feed == null) {
            Log.i(TAG, "create new feed");
            feed = new FeedModelOnMedia();
            feed.setBase64RowId(notify.getFeedId());
            feed.setFeedContent(notify.getContent());
            feed.setActionType(notify.getActionType());
            UserInfo userInfo = notify.getUserInfo();
            // Without user info, a placeholder UserInfo is built from the notification's msisdn
            // and an empty second value.
            feed.setUserInfo(userInfo == null ? new UserInfo(notify.getMsisdn(), "") : userInfo);
            feed.setTimeServer(System.currentTimeMillis());
            feed.setTimeStamp(notify.getTime());
            feed.setUserStatus(notify.getStatus());
            feed.setListTag(notify.getListTag());
            mFeedBusiness.preProcessFeedModelListTag(feed);

        }
        // Reply notifications open the reply screen with the sub-comment URL. Otherwise video or
        // movie feeds whose action is POST or SHARE open video detail, and everything else opens
        // comments with this notification's row id.
        if (notify.isReply()) {
            mParentActivity.navigateToReplyFromNotify(feed, notify.getUrlSubComment(), notify.getFeedId());
        } else {//navigate to video detail or comment
            if ((OnMediaHelper.isFeedViewVideo(feed) || OnMediaHelper.isFeedViewMovie(feed))
                    && (feed.getActionType() == FeedModelOnMedia.ActionLogApp.POST
                    || feed.getActionType() == FeedModelOnMedia.ActionLogApp.SHARE)) {
                mApp.getApplicationComponent()
                        .providesUtils().openVideoDetail(mParentActivity, feed);
            } else {
                mParentActivity.navigateToCommentWithPreview(feed, notify.getBase64RowId());
            }
        }
        // After navigating, the notification is marked seen and FeedBusiness is told the list
        // needs refreshing.
        mFeedBusiness.setNotifySeen(notify.getBase64RowId());
        mFeedBusiness.setNeedToRefreshListNotify(true);
    }

    /**
     * Installs the notification toolbar in the activity, then reads it back through getToolBarView
     * so the back button, title and line are looked up on the view the activity now holds.
     */
    private void setAtionBar(LayoutInflater inflater) {
        View toolbarView = inflater.inflate(R_2.layout.app_bar_home_notification, null);
        mParentActivity.setCustomViewToolBar(toolbarView);
        mParentActivity.getToolBarView().setVisibility(View.VISIBLE);
        toolbarView = mParentActivity.getToolBarView();
        ImageView ivBack = (ImageView) toolbarView.findViewById(R_2.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
        TextView tvTitle = (TextView) toolbarView.findViewById(R_2.id.tv_title);
        tvTitle.setText(R_2.string.notify_title);
        View line = toolbarView.findViewById(R_2.id.line);
        line.setVisibility(View.VISIBLE);
    }

    private void listViewListener() {
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A swipe during an in-flight request is dropped; that request's callback clears
                // the spinner when it finishes.
                if (isLoading) {
                    Log.i(TAG, "isloading....");
                    return;
                }
                Log.i(TAG, "loaddata onRefresh");
                loadData("");
            }
        });
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging, so scrolling up near the end sends no
                // requests.
                if (dy > 0) //check for scroll down
                {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewNotify.getLayoutManager();
                    if (layoutManager == null) {
                        Log.e(TAG, "null layoutManager");
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // True once the last item is on screen, e.g. first visible 14 plus 6 visible
                    // children gives 20, which is at least a total of 20. The counts come from the
                    // header/footer wrapper attached to the RecyclerView.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Paging also requires a non-empty list, because getLastRowId would return
                        // an empty id and reload the first page.
                        boolean needToLoad = !isNoMoreNotify
                                && !isLoading
                                && !mFeedBusiness.getListNotification().isEmpty();
                        if (needToLoad) {
                            Log.i(TAG, "needToLoad");
                            onLoadMore();
                        }
                    }
                }
            }
        };
        // The listener is wrapped by the application's pause-on-scroll listener before it is
        // attached.
        mRecyclerViewNotify.addOnScrollListener(mApp.getPauseOnScrollRecyclerViewListener(onScrollListener));
    }

    /**
     * An empty page has two outcomes. On the first page it clears the shared list, shows the empty
     * state and saves the empty list. On a later page it only stops further paging. A non-empty
     * first page replaces the list, and a later page is appended.
     */
    private void loadDataDone(ArrayList<NotificationModel> data, String lastRowId) {
        mLayoutProgress.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            Log.i(TAG, "nomore feed");
            isNoMoreNotify = true;
            if (TextUtils.isEmpty(lastRowId)) {
                mLayoutNoNotify.setVisibility(View.VISIBLE);
                mFeedBusiness.setListNotification(new ArrayList<NotificationModel>());
                notificationAdapter.setListNotification(mFeedBusiness.getListNotification());
                notificationAdapter.notifyDataSetChanged();
                mFeedBusiness.setListNotifyToPref();
            }
            return;
        }
        mLayoutNoNotify.setVisibility(View.GONE);
        if (TextUtils.isEmpty(lastRowId)) {
            mFeedBusiness.setListNotification(data);
        } else {
            // Appends in place to the list object FeedBusiness returns, so the adapter and
            // FeedBusiness share the same list.
            mFeedBusiness.getListNotification().addAll(data);
        }
        notificationAdapter.setListNotification(mFeedBusiness.getListNotification());
        notificationAdapter.notifyDataSetChanged();
        mFeedBusiness.setListNotifyToPref();
        Log.i(TAG, "load data done: " + mFeedBusiness.getListNotification().size());
    }

    /**
     * With no connection it hides the footer and shows a toast without touching isNoMoreNotify, so
     * the next scroll to the end tries again.
     */
    private void onLoadMore() {
        if (isLoading) {
            return;
        }
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R_2.string.no_connectivity_check_again);
            mLayoutProgress.setVisibility(View.GONE);
            return;
        }
        Log.i(TAG, "loaddata onLoadMore " + getLastRowId());
        mLayoutProgress.setVisibility(View.VISIBLE);
        loadData(getLastRowId());
    }

    /**
     * Only shows the refresh spinner; it starts no request, so something else must clear it.
     */
    public void showLoadingWhenOpenDrawer() {
        mSwipyRefreshLayout.setRefreshing(true);
    }

    /**
     * The last item's base64 row id is the paging cursor. A null or empty list yields an empty
     * string, which loadData treats as a first-page request.
     */
    private String getLastRowId() {
        ArrayList<NotificationModel> list = mFeedBusiness.getListNotification();
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(list.size() - 1).getBase64RowId();
    }

    @Override
    public void onDataReady() {
        if (needToGetData) {
            // The reload is posted to the UI thread because loadData and its callbacks update
            // views.
            mParentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadData("");
                }
            });
        }
    }

    public void setNeedToGetData(boolean need) {
        needToGetData = need;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onpause");
        // The listener is registered only between onResume and onPause, so onDataReady can reload
        // only while the fragment is resumed.
        ListenerHelper.getInstance().removeInitDataListener(this);
        // Saving on pause keeps local changes such as the active flag set on click.
        mFeedBusiness.setListNotifyToPref();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onresume");
        ListenerHelper.getInstance().addInitDataListener(this);
    }
}
