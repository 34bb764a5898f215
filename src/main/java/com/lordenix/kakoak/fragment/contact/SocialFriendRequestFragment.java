/*
 * Shows either pending friend requests or the friend list in one RecyclerView, chosen by the
 * "type" argument, and handles accept and delete actions on requests. onCreateView reads the type,
 * builds the list and adapter, then starts loadData. loadData fetches requests from the
 * application's cache manager for type 2 and friends from ContactActionHelper for any other type.
 * Every load callback clears the shared loading flag, and successful loads fill items and pass
 * them to the adapter through refreshList. Accepting goes through BlockApi and deleting through
 * the cache manager, and on success both post an UpdateListEvent on the default EventBus.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lordenix.kakoak.business.AvatarRepository;
import com.lordenix.kakoak.activity.ContactListActivity;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.social.FriendRequestModel;
import com.lordenix.kakoak.listeners.ContactActionListener;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.AddFriendFragment;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.contact.ContactActionHelper;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.listener.ConfirmDialogListener;
import com.lordenix.kakoak.v5.dialog.ConfirmDialog;
import com.lordenix.kakoak.v5.widget.CustomTypefaceSpan;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SocialFriendRequestFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.RecyclerRetryListener {
    private static final String LOG_TAG = SocialFriendRequestFragment.class.getSimpleName();
    private ContactListActivity activity;
    private ApplicationController app;
    private Resources resources;
    /**
     * Backing list for the adapter; loadData may replace this reference, which is why refreshList
     * hands the current list to the adapter.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private ContactAdapter adapter;
    /**
     * Zero when no arguments are given; it picks the data source in loadData and is also passed to
     * the adapter and to deleteRequest.
     */
    private int requestType;
    /**
     * Set while a load is running so that a retry or the reload after an accept cannot start an
     * overlapping fetch; each load callback resets it.
     */
    private boolean loading = false;

    /**
     * Stores the type under the "type" key that onCreateView reads back with getInt.
     */
    public static Bundle createArguments(int type) {
        return new com.ogaclejapan.smarttablayout.a.a.a_2()
                .a("type", type)
                .a();
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be a ContactListActivity, otherwise attaching throws
        // ClassCastException.
        this.activity = (ContactListActivity) activity;
        app = (ApplicationController) this.activity.getApplication();
        resources = this.activity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Reset on each view creation, so a missing bundle gives type 0, which loadData treats as
        // the friend list.
        requestType = 0;
        if (null != bundle) {
            requestType = bundle.getInt("type");
        }

        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        setupRecyclerView(rootView, container, inflater);
        showLoading();

        Logger.debug(LOG_TAG, "type: " + requestType);
        setupAdapter();
        // Because the fetch starts here, a new load is issued each time the view is recreated,
        // unless one is still flagged as running.
        loadData();

        return rootView;
    }

    private void loadData() {
        // A call made while loading is dropped, not queued for later.
        if (loading) {
            return;
        }
        loading = true;

        // type 2: danh sach loi moi ket ban
        if (requestType == 2) {
            app.getCacheManager().getFriendRequests(requestType, false, new AvatarRepository.RequestListCallback() {
                @Override
                public void onRequestsLoaded(int type, ArrayList<FriendRequestModel> requestList) {
                    Logger.debug(LOG_TAG, "type: " + type + " list: " + requestList);
                    loading = false;
                    // A fresh list replaces the old one, so refreshList must pass it to the
                    // adapter again.
                    items = new ArrayList<>();
                    items.clear();
                    items.addAll(requestList);
                    refreshList();
                }

                @Override
                public void onMoreRequestsLoaded(int type, ArrayList<FriendRequestModel> requestList, boolean hasMore) {
                    loading = false;
                    // Further requests are appended to the current list instead of replacing it.
                    items.addAll(requestList);
                    refreshList();
                }

                @Override
                public void onRequestsError(int type, int reason, boolean fromServer) {
                    loading = false;
                    hideEmptyView();

                    // A toast appears only for errors reported by the server; other failures pass
                    // silently after the empty view is hidden.
                    if (fromServer) {
                        loading = false;
                        // -2: mat ket noi mang
                        if (reason == -2) {
                            activity.showToastResAsync(R.string.error_internet_disconnect);
                        } else {
                            activity.showToastResAsync(R.string.e601_error_but_undefined);
                        }
                    }
                }
            });
        } else {
            ContactActionHelper.getInstance(app).loadFriends(new ContactActionHelper.FriendListCallback<ArrayList<UserInfo>>() {
                @Override
                public void onSuccess(ArrayList<UserInfo> object) {
                    loading = false;
                    items = new ArrayList<>();
                    items.clear();
                    items.addAll(object);
                    refreshList();
                }

                @Override
                public void onFailure() {
                    // A failed friend load leaves items unchanged and shows no message.
                    loading = false;
                }

                @Override
                public void onError() {
                    loading = false;
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.info(LOG_TAG, "OnResume");
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Open dialogs are dismissed on a configuration change and again in onStop.
        DialogHelper.getInstance().dismissDialogs();
    }

    @Override
    public void onPause() {
        Logger.info(LOG_TAG, "OnPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissDialogs();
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
    public void onRetry() {
        // Also reached from the empty view; the loading flag drops retries made while a load is
        // running.
        loadData();
    }

    private void setupRecyclerView(View rootView, ViewGroup container, LayoutInflater inflater) {
        View loadingView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        LinearLayout layoutLoadmore = (LinearLayout) loadingView
                .findViewById(R.id.layout_loadmore);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Passing this fragment registers onRetry as the empty view's retry action.
        setupEmptyView(inflater, recyclerView, this);
        loadingView.setVisibility(View.GONE);
        layoutLoadmore.setVisibility(View.GONE);
    }

    private void setupAdapter() {
        adapter = new ContactAdapter(app, items);
        // The adapter gets the same requestType that picks the data source in loadData.
        adapter.setType(requestType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Must run after the adapter exists, since setupItemListener calls adapter.setListener.
        setupItemListener();
    }

    /**
     * set listener khi user click tren tung item
     */
    private void setupItemListener() {
        adapter.setListener(new ContactActionListener() {
            @Override
            public void onClickItem(Object object) {
                super.onClickItem(object);
                // A row click and an avatar click both open the same contact through
                // ContactActionHelper.
                ContactActionHelper.getInstance(app).openContact(activity, object);
            }

            @Override
            public void onClickAvatar(Object object) {
                super.onClickAvatar(object);
                ContactActionHelper.getInstance(app).openContact(activity, object);
            }

            @Override
            public void onClickAccept(Object object) {
                super.onClickAccept(object);
                // Only friend requests can be accepted; any other item type is ignored.
                if (object instanceof FriendRequestModel) {
                    final FriendRequestModel request = (FriendRequestModel) object;
                    // Connectivity is checked before the waiting dialog, so an offline tap only
                    // shows a toast.
                    if (!NetworkUtils.isConnected(app)) {
                        activity.showToastResAsync(R.string.error_internet_disconnect);
                        return;
                    }
                    // Only a request with status 2 is sent, with action 2; other statuses do
                    // nothing.
                    if (request.getStatus() == 2) {
                        sendFriendRequest(request, 2);
                    }
                }
            }

            @Override
            public void onClickDelete(final Object item) {
                super.onClickDelete(item);

                if (item instanceof FriendRequestModel) {
                    String contactName = ((FriendRequestModel) item).getName();
                    // Without a name there is nothing to highlight, so no dialog is shown.
                    if (TextUtils.isEmpty(contactName)) {
                        return;
                    }
                    String string = String.format(resources.getString(R.string.delete_request_friend_des), contactName);
                    // The name is located in the formatted message; for "Delete Ann's request"
                    // with name "Ann", start is 7 and the span covers 7 to 10, and lastIndexOf
                    // picks the last match if the text holds the name twice.
                    int start = string.lastIndexOf(contactName);
                    Typeface boldTypeFace = ResourcesCompat.getFont(app, R.font.sf_ui_text_medium);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the name take the
                    // bold face, but not text inserted before it.
                    spannableString.setSpan(new CustomTypefaceSpan("", boldTypeFace), start, start + contactName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ConfirmDialog dialog = new ConfirmDialog(activity, true);
                    dialog.setTitle(resources.getString(R.string.delete_request_friend_title));
                    dialog.setMessage(spannableString);
                    dialog.setNegativeLabel(resources.getString(R.string.cancel));
                    dialog.setPositiveLabel(resources.getString(R.string.delete));
                    dialog.setListener(new ConfirmDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            // Only the positive button deletes; cancelling or dismissing leaves
                            // the request in place.
                            deleteFriendRequest((FriendRequestModel) item);
                        }

                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public void onInput(String text) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * handle khi refresh list
     */
    private void refreshList() {
        // The list is set again because loadData may have swapped the items reference since the
        // adapter was built.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        hideEmptyView();
    }

    /**
     * handle add, accept friend -> request call api block cua social
     */
    private void sendFriendRequest(final FriendRequestModel request, int action) {
        activity.showDialogWithMessageRes(null, R.string.waiting);
        // Any pending call tagged SOCIAL_REQUEST is cancelled before the new action is sent.
        RequestManager.getInstance(app).cancelRequest("SOCIAL_REQUEST");
        BlockApi.getInstance(app).sendFriendAction(request.getUserId(), request.getName(), 0, action, request.getRequestId(), new BlockApi.FollowCallback() {
            @Override
            public void onSuccess(int requestId, String type) {
                activity.dismissLoadingDialog();
                // The named success text is used when the request has a name, and a generic accept
                // text otherwise.
                if (!TextUtils.isEmpty(request.getName())) {
                    activity.showSuccessToastAsync(resources.getString(R.string.request_friend_success, request.getName()));
                } else {
                    activity.showSuccessToastAsync(resources.getString(R.string.accept_friend_success));
                }
                // The request is removed from the cache before loadData reads the list again.
                app.getCacheManager().removeRequest(request);
                loadData();
                // Subscribers to this event are notified after both a successful accept and a
                // successful delete.
                EventBus.getDefault().post(new AddFriendFragment.UpdateListEvent());
            }

            @Override
            public void onError(int reason) {
                activity.dismissLoadingDialog();
                // On failure the dialog closes and the list stays as it was.
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        });
    }

    /**
     * thuc hien xoa request
     */
    private void deleteFriendRequest(final FriendRequestModel request) {
        activity.showDialogWithMessageRes(null, R.string.waiting);
        // Deleting goes through the cache manager with the current requestType, not through
        // BlockApi.
        app.getCacheManager().deleteRequest(request, requestType, new AvatarRepository.RequestActionCallback() {
            @Override
            public void onError(int type, int reason) {
                activity.dismissLoadingDialog();
                // -2: mat ket noi mang
                if (reason == -2) {
                    activity.showToastResAsync(R.string.error_internet_disconnect);
                } else {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onSuccess(int type, ArrayList<FriendRequestModel> requestList) {
                activity.dismissLoadingDialog();
                activity.showToastResAsync(R.string.request_success);
                // The list returned by the cache replaces the contents in place, without a reload
                // through loadData, so the loading flag is not involved.
                items.clear();
                items.addAll(requestList);
                refreshList();
                EventBus.getDefault().post(new AddFriendFragment.UpdateListEvent());
            }
        });
    }
}
