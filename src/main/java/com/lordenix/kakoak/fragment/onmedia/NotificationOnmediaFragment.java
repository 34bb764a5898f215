/*
 * Shows the OnMedia notification list, backed by a shared cache (notifyCache) obtained from the
 * application controller that holds notifications and feeds. onCreateView seeds the adapter from
 * cached entries and requests the first page at once. Pull-to-refresh reloads from the start, and
 * downward scrolling calls loadMore, which asks for entries after the last cached row id. Each
 * response replaces or extends the cached list, pushes it to the adapter and saves the cache.
 * Tapping an item finds or builds a feed model and opens a reply, comment or feed screen.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.onmedia.NotifyOnMediaAdapter;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.NotificationModel;
import com.lordenix.kakoak.database.model.onmedia.RestAllNotifyModel;
import com.lordenix.kakoak.helper.FeedUtils;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.SwipyRefresh.RefreshDirection;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class NotificationOnmediaFragment extends Fragment implements ChatActionListener2, ItemClickListener{
    private static final String logTag = "NotificationOnmediaFragment";
    private ApplicationController appController;
    private OnMediaActivityNew activity;
    private NotifyOnMediaAdapter adapter;
    private HeaderFooterAdapter footerAdapter;
    private RecyclerView recyclerView;
    int firstVisibleItem, totalItemCount, visibleItemCount;
    private boolean isLoading = false;
    private boolean noMoreData;
    private FeedActionRequest requester;
    /**
     * Set in onCreate and not read elsewhere in this class.
     */
    private int gaCategory, gaAction;
    private View loadMoreView;
    private View footerView;
    private LinearLayout emptyView;
    private SwipyRefreshLayout swipyRefreshLayout;
    private DiscoveryManager notifyCache;
    /**
     * Cleared at the start of every load. onNotifyChanged reloads only while it is true.
     */
    private boolean needRefresh;

    public static NotificationOnmediaFragment newInstance() {
        NotificationOnmediaFragment fragment = new NotificationOnmediaFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategory = R.string.ga_category_onmedia;
        gaAction = R.string.ga_onmedia_action_notify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_onmedia_notification, container, false);


        // setupToolbar and the layout manager both use activity and appController, so onAttach
        // must already have run.
        setupToolbar(inflater);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_notify_om);
        recyclerView.setLayoutManager(new LinearLayoutManager(appController));

        // The footer holds the load-more row. loadMore shows it, and a loaded page or an error
        // hides it.
        footerView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreView = footerView.findViewById(R.id.layout_loadmore);

        emptyView = (LinearLayout) rootView.findViewById(R.id.layout_no_notify);
        emptyView.setVisibility(View.GONE);

        swipyRefreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.onmedia_swipy_layout);

        // The adapter starts with the cached notifications, so the list has content before the
        // network reply arrives.
        ArrayList<NotificationModel> notifyCaches = notifyCache.getNotifyCaches();
        adapter = new NotifyOnMediaAdapter(appController, notifyCaches, this);
        footerAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(footerAdapter);

        footerAdapter.addFooterView(footerView);

        setupListeners();
        // An empty lastId means a first-page request, whose result replaces the cached list.
        loadNotifications("");
        return rootView;
    }

    private void setupToolbar(LayoutInflater inflater){
        activity.setCustomViewToolBar(inflater.inflate(R.layout.app_bar_home_notification, null));
        activity.getToolBar().setVisibility(View.VISIBLE);
        View bar = activity.getToolBar();

        View backButton = bar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        TextView title = (TextView) bar.findViewById(R.id.tv_title);
        title.setText(R.string.notify_title);
        View line = bar.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
    }

    private void setupListeners(){
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshDirection direction) {
                // A refresh gesture is ignored while any load is in flight.
                if(isLoading) {
                    Logger.debug(logTag, "isloading....");
                    return;
                }
                Logger.debug(logTag, "loaddata onRefresh");
                loadNotifications("");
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
                if (dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) NotificationOnmediaFragment.this.recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        Logger.error(logTag, "null layoutManager");
                        return;
                    }
                    firstVisibleItem = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();

                    // Besides the position test, paging also requires a non-empty cached list, so
                    // no "next page" is requested before a first page exists.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount
                            && !noMoreData
                            && !isLoading
                            && !notifyCache.getListNotify().isEmpty()) {
                        Logger.debug(logTag, "needToLoad");
                        loadMore();
                    }
                }
            }
        };
        // The scroll listener is wrapped by the application controller before it is attached to
        // the list.
        recyclerView.a(appController.wrapOnScrollListener(onScrollListener));
    }

    /**
     * A null notification gives an error toast. Otherwise active is set to 1 and the list redrawn
     * before the content check, so that change stays even when the item cannot be opened.
     */
    private void onNotificationClick(NotificationModel notification){
        if(notification == null){
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        notification.setActive(1);
        adapter.notifyDataSetChanged();
        if(notification.getContent() == null || TextUtils.isEmpty(notification.getContent().getUrl())) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            Logger.error(logTag, "content error");
            return;
        }
        // An existing feed is reused by id. If none exists, one is built from the notification's
        // fields and added to the cache so later lookups find it; the user info falls back to one
        // built from the msisdn.
        FeedModelOnMedia feed = notifyCache.getFeedById(notification.getFeedId());
        if (feed == null) {
            Logger.debug(logTag, "create new feed");
            feed = new FeedModelOnMedia();
            feed.setBase64RowId(notification.getFeedId());
            feed.setFeedContent(notification.getContent());
            feed.setActionType(notification.getActionType());
            UserInfo userInfo = notification.getUserInfo();
            if (userInfo == null) {
                userInfo = new UserInfo(notification.getMsisdn(), "");
            }
            feed.setUserInfo(userInfo);
            // Server time is stamped with the local clock now, while the timestamp comes from the
            // notification itself.
            feed.setTimeServer(System.currentTimeMillis());
            feed.setTimeStamp(notification.getTime());
            feed.setUserStatus(notification.getStatus());
            feed.setListTag(notification.getListTag());
            notifyCache.addFeed(feed);
        }
        // Reply notifications open the reply screen. Direct or direct-link feeds whose action is
        // POST or SHARE open through the feed business. Everything else opens the comment screen.
        if(notification.isReply()) {
            activity.openReplyScreen(feed, notification.getUrlSubComment(), notification.getFeedId());
        } else {
            if((FeedUtils.isDirectFeed(feed) || FeedUtils.isDirectLinkFeed(feed))
                    && (feed.getActionType() == FeedModelOnMedia.ActionLogApp.POST
                    || feed.getActionType() == FeedModelOnMedia.ActionLogApp.SHARE)) {
                appController.getAppComponent().getFeedBusiness().openFeed(activity, feed);
            } else {
                activity.openCommentScreen(feed, notification.getBase64RowId());
            }
        }
        // Marking read happens only after a screen is opened; the early returns above skip it.
        notifyCache.markNotifyRead(notification.getBase64RowId());
        notifyCache.setDataChanged(true);
    }

    /**
     * Sends no request while activity is null. noMoreData is reset on every call, so a refresh
     * re-enables paging after the end was reached.
     */
    public void loadNotifications(final String lastId){
        Logger.debug(logTag, "load list notify");
        needRefresh = false;
        noMoreData = false;
        if(activity != null) {
            isLoading = true;
            requester.getListNotify(lastId, new ConnectionFeedInterface.NotifyListener() {
                @Override
                public void onGetListNotify(RestAllNotifyModel restAllNotifyModel) {
                    Logger.debug(logTag, "loaddata success code: " + restAllNotifyModel.getCode());
                    swipyRefreshLayout.setRefreshing(false);
                    isLoading = false;
                    if (restAllNotifyModel.getCode() == 200) {
                        // The delta is local time minus server time; for example, local 1000500
                        // and server 1000000 give 500.
                        notifyCache.setDeltaTimeServer(System.currentTimeMillis() - restAllNotifyModel.getCurrentTimeServer());
                        onNotificationsLoaded(restAllNotifyModel.getData(), lastId);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    isLoading = false;
                    loadMoreView.setVisibility(View.GONE);
                    swipyRefreshLayout.setRefreshing(false);
                    if (notifyCache.getListNotify().isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (volleyError instanceof NoConnectionError) {
                        activity.showToastResAsync(R.string.no_connectivity_check_again);
                    }
                    Logger.debug(logTag, "error");
                }
            });
        }
    }

    /**
     * A null or empty result sets noMoreData. On a first-page load it also clears and saves the
     * cache and shows the empty view. Otherwise a first page replaces the cached list and later
     * pages append to it. The adapter is handed the list again because setListNotify may swap the
     * instance.
     */
    private void onNotificationsLoaded(ArrayList<NotificationModel> notify, String lastId){
        loadMoreView.setVisibility(View.GONE);
        if(notify == null || notify.isEmpty()){
            Logger.debug(logTag, "nomore feed");
            noMoreData = true;
            if(TextUtils.isEmpty(lastId)) {
                emptyView.setVisibility(View.VISIBLE);
                notifyCache.setListNotify(new ArrayList<NotificationModel>());
                adapter.setNotifications(notifyCache.getListNotify());
                adapter.notifyDataSetChanged();
                notifyCache.saveNotifyCache();
            }
            return;
        }
        emptyView.setVisibility(View.GONE);
        if(TextUtils.isEmpty(lastId)) {
            notifyCache.setListNotify(notify);
        }else {
            notifyCache.getListNotify().addAll(notify);
        }
        adapter.setNotifications(notifyCache.getListNotify());
        adapter.notifyDataSetChanged();
        notifyCache.saveNotifyCache();
        Logger.debug(logTag, "load data done: " + notifyCache.getListNotify().size());

    }

    /**
     * Returns early while loading. With no network it shows a toast and hides the footer instead
     * of requesting.
     */
    private void loadMore(){
        if(isLoading)
            return;
        if(!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            loadMoreView.setVisibility(View.GONE);
            return;
        }
        Logger.debug(logTag, "loaddata onLoadMore " + getLastFeedId());
        loadMoreView.setVisibility(View.VISIBLE);
        loadNotifications(getLastFeedId());
    }

    /**
     * Returns "" when nothing is cached, which loadNotifications treats as a first-page request.
     */
    private String getLastFeedId() {
        ArrayList<NotificationModel> feeds = notifyCache.getListNotify();
        if (feeds != null && !feeds.isEmpty()) {
            return feeds.get(feeds.size() - 1).getBase64RowId();
        }
        return "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OnMediaActivityNew) context;
        appController = (ApplicationController) activity.getApplication();
        requester = new FeedActionRequest(appController);
        notifyCache = appController.getProfileManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logTag, "onresume");
        // Registration is tied to resume and pause, so onNotifyChanged arrives only while the
        // fragment is in the foreground.
        ListenerHelper.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(logTag, "onpause");
        ListenerHelper.getInstance().removeListener(this);
        // Saves the cache on every pause so the next onCreateView can seed the list from it.
        notifyCache.saveNotifyCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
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
    public void onNotifyChanged() {
        if(needRefresh){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadNotifications("");
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        if(notifyCache.getListNotify().isEmpty()){
            return;
        }
        NotificationModel notify = (NotificationModel) adapter.getItem(position);
        onNotificationClick(notify);
    }

    @Override
    public void onItemLongClick(View view, int position, Object data) {

    }
}
