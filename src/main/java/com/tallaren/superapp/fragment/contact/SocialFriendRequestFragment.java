/*
 * Shows one social list in a RecyclerView, chosen by the "type" argument: type 2 loads friend
 * requests from StrangerBusiness, and any other type loads suggested friends from
 * HomeContactsHelper. onCreateView reads the type, builds the views and the HomeContactsAdapter,
 * then starts loadData. Results land in mListData, and drawListView pushes them into the adapter.
 * The isLoading flag is shared by every load path so that only one load runs at a time. Row
 * actions either accept a request through processFollow or, after a confirm dialog, cancel it
 * through socialFriendCancel; both post AddFriendEventMessage on EventBus when they succeed.
 */
package com.tallaren.superapp.fragment.contact;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.fragment.home.tabmobile.AddFriendFragment;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.mcinterface.DialogInterface;
import com.tallaren.superapp.v5.utils.DialogCommon;
import com.tallaren.superapp.v5.widget.CustomTypefaceSpan;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SocialFriendRequestFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener {

    private static final String TAG = "SocialFriendRequestFragment";

    /**
     * The list kind from the arguments: 2 means friend requests and anything else means
     * suggestions. It is 0 when no arguments were set.
     */
    private int type;

    private HomeContactsAdapter mAdapter;
    /**
     * The backing list for the adapter. Some load callbacks replace it with a new list and others
     * change it in place, so drawListView hands the current one to the adapter each time.
     */
    private ArrayList<Object> mListData = new ArrayList<>();
    /**
     * Guards loadData against overlapping loads, and every callback in loadData resets it.
     */
    private boolean isLoading = false;

    /* Views */
    private RecyclerView mRecyclerView;

    /* Application */
    private ApplicationController mApplication;
    private ContactListActivity mParentActivity;
    private Resources mRes;

    /**
     * newInstance sets no type, so a fragment made this way falls back to 0 and loads suggestions.
     */
    public static SocialFriendRequestFragment newInstance() {
        SocialFriendRequestFragment fragment = new SocialFriendRequestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the bundle that onCreateView reads. For example, arguments(2) gives a fragment that
     * loads friend requests.
     */
    public static Bundle arguments(int type) {
        return new Bundler().putInt("type", type).get();
    }

    @Override
    public void onAttach(Activity activity) {
        // The casts assume the host is a ContactListActivity and the application is an
        // ApplicationController. Loading, toasts and dialogs all go through these fields.
        mParentActivity = (ContactListActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mParentActivity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // The type is read here rather than in onCreate. It must be set before setAdapter and
        // loadData below, because both use it.
        type = bundle != null ? bundle.getInt("type") : 0;

        final View rootView = inflater.inflate(AppResources.layout.fragment_recycle_view, container, false);
        findComponentViews(rootView, container, inflater);

        // The progress view stays until a result reaches drawListView, which calls hideEmptyView,
        // or until the request-path error handler hides it.
        showProgressLoading();
        Log.i(TAG, "type: " + type);
        setAdapter();
        loadData();

        return rootView;
    }

    @SuppressLint("InflateParams")
    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        // The footer is inflated only to reach its load-more layout, and both are set to GONE.
        View footer = inflater.inflate(AppResources.layout.item_onmedia_loading_footer, container, false);
        final View viewLoading = (LinearLayout) footer.findViewById(AppResources.id.layout_loadmore);
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view);
        // Passes this fragment as the EmptyViewListener, and its onRetryClick reloads the data.
        createView(inflater, mRecyclerView, this);

        footer.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
    }

    private void drawListView() {
        // setData is needed because load callbacks may have swapped mListData for a new list that
        // the adapter does not hold.
        mAdapter.setData(mListData);
        mAdapter.notifyDataSetChanged();
        hideEmptyView();
    }

    private void setAdapter() {
        mAdapter = new HomeContactsAdapter(mApplication, mListData);
        // The adapter is given the same type that loadData uses to pick its source.
        mAdapter.setTypeSocial(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        setItemListViewListener();
    }

    private void setItemListViewListener() {
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onItemClick(Object entry) {
                super.onItemClick(entry);
                // Row taps and avatar taps both go through the same HomeContactsHelper handler.
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(mParentActivity, entry);
            }

            @Override
            public void onActionLabel(Object entry) {
                super.onActionLabel(entry);
                // Only SocialFriendInfo rows whose social type is 2 trigger a follow, and only
                // when online. When offline, any SocialFriendInfo row shows the disconnect toast
                // instead.
                if (entry instanceof SocialFriendInfo) {
                    SocialFriendInfo item = (SocialFriendInfo) entry;
                    if (NetworkHelper.isConnectInternet(mApplication)) {
                        if (item.getSocialType() == 2) {
                            // The value 2 is passed straight through to the server request as the
                            // action.
                            processFollow(item, 2);
                        }
                    } else {
                        mParentActivity.showToast(AppResources.string.error_internet_disconnect);
                    }
                }
            }

            @Override
            public void onAvatarClick(Object entry) {
                super.onAvatarClick(entry);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(mParentActivity, entry);
            }

            @Override
            public void onSocialCancel(final Object entry) {
                super.onSocialCancel(entry);
                if (entry instanceof SocialFriendInfo) {
                    SocialFriendInfo item = (SocialFriendInfo) entry;
                    String userName = item.getUserName();
                    // Without a user name there is nothing to highlight, so no dialog is shown.
                    if (TextUtils.isEmpty(userName)) return;
                    String msgReal = String.format(mRes.getString(AppResources.string.delete_request_friend_des), userName);
                    // lastIndexOf takes the last occurrence in case the template text also
                    // contains the name. For example, the name "Ann" found at index 20 gives a
                    // medium-font span over 20 to 23.
                    int startPos = msgReal.lastIndexOf(userName);
                    Typeface medium = ResourcesCompat.getFont(mApplication, AppResources.font.sf_ui_text_medium);
                    SpannableStringBuilder builder = new SpannableStringBuilder(msgReal);
                    // EXCLUSIVE_INCLUSIVE means text inserted at the end of the span also takes
                    // the medium font.
                    builder.setSpan(new CustomTypefaceSpan("", medium), startPos, startPos + userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    DialogCommon dialog = new DialogCommon(mParentActivity, true);
                    dialog.setTitle(mRes.getString(AppResources.string.delete_request_friend_title));
                    dialog.setMessageSpannable(builder);
                    dialog.setLabelCancel(mRes.getString(AppResources.string.cancel));
                    dialog.setLabelAction1(mRes.getString(AppResources.string.delete));

                    dialog.setDialogListener(new DialogInterface() {
                        @Override
                        public void onClickAction1() {
                            // Only the Delete action (action 1) sends the cancel request; the
                            // other dialog callbacks do nothing.
                            socialFriendCancel((SocialFriendInfo) entry);
                        }

                        @Override
                        public void onClickAction2() {

                        }

                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickHyperLink(String url) {

                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        Log.d(TAG, "OnResume");
        super.onResume();
    }

    private void loadData() {
        // A call made while a load is in flight is dropped rather than queued, and this includes
        // the reload after processFollow.
        if (isLoading) return;
        isLoading = true;
        if (type == 2) {
            // Passes false, which marks a first load rather than a load-more, so the error handler
            // below shows no toast for it.
            mApplication.getStrangerBusiness().getSocialFriendRequest(type, false, new StrangerBusiness.onSocialFriendsRequestListener() {
                @Override
                public void onError(int type, int error, boolean isLoadMore) {
                    isLoading = false;
                    hideEmptyView();
                    // Only load-more errors show a toast: -2 maps to the no-internet message and
                    // every other code to a generic error.
                    if (isLoadMore) {
                        isLoading = false;
                        if (error == -2) {
                            mParentActivity.showToast(AppResources.string.error_internet_disconnect);
                        } else {
                            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }
                    }
                }

                @Override
                public void onResponse(int type, ArrayList<SocialFriendInfo> list) {
                    Log.i(TAG, "type: " + type + " list: " + list);
                    isLoading = false;
                    // A new list replaces the old one, so the setData call in drawListView is what
                    // gives the adapter these rows.
                    mListData = new ArrayList<>();
                    mListData.clear();
                    mListData.addAll(list);
                    drawListView();
                }

                @Override
                public void onLoadMoreResponse(int type, ArrayList<SocialFriendInfo> list, boolean isHasMore) {
                    isLoading = false;
                    // Load-more appends to the current list instead of replacing it.
                    mListData.addAll(list);
                    drawListView();
                }
            });
        } else {
            // Every type other than 2 loads suggested friends.
            HomeContactsHelper.getInstance(mApplication).getSuggestFriend(new HomeContactsHelper.GetSocialListener<ArrayList<UserInfo>>() {
                @Override
                public void onResponse(ArrayList<UserInfo> list) {
                    isLoading = false;
                    mListData = new ArrayList<>();
                    mListData.clear();
                    mListData.addAll(list);
                    drawListView();
                }

                @Override
                public void onError() {
                    // Error and empty results only clear the flag, so the list and views keep
                    // their previous state.
                    isLoading = false;
                }

                @Override
                public void onEmptyList() {
                    isLoading = false;
                }
            });
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        // Overflow popups are destroyed here on stop, and also on configuration change, so none
        // outlives the screen.
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        super.onPause();
    }

    @Override
    public void onRetryClick() {
        // Retry reuses loadData, so it is ignored while a load is running.
        loadData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void processFollow(final SocialFriendInfo item, int action) {
        // The loading dialog is closed on both the response path and the error path.
        mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
        // Drops any pending requests under this tag before the new one is sent.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests("SOCIAL_REQUEST");
        // The request carries the friend's JID, name, the action from the caller and the row's
        // string id.
        ContactRequestHelper.getInstance(mApplication).requestSocialFriend(item.getUserFriendJid(),
                item.getUserName(), 0,
                action, item.getStringRowId(), new ContactRequestHelper.onFollowResponse() {
                    @Override
                    public void onResponse(int errorCode, String description) {
                        mParentActivity.hideLoadingDialog();
                        // Falls back to a success message without the name when the name is empty.
                        if (!TextUtils.isEmpty(item.getUserName())) {
                            mParentActivity.showToastDone(mRes.getString(AppResources.string.request_friend_success, item.getUserName()));
                        } else {
                            mParentActivity.showToastDone(mRes.getString(AppResources.string.accept_friend_success));
                        }
                        //remove the handled request
                        mApplication.getStrangerBusiness().removeSocialBeRequested(item);
                        // Reloads after the removal so the list reflects the store. If a load is
                        // already running, this reload is skipped.
                        loadData();
                        // Notifies any subscribers to AddFriendEventMessage that friend state
                        // changed.
                        EventBus.getDefault().post(new AddFriendFragment.AddFriendEventMessage());
                    }

                    @Override
                    public void onError(int errorCode) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                });
    }

    private void socialFriendCancel(SocialFriendInfo entry) {
        mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
        // The fragment's type is passed along with the entry to the cancel call.
        mApplication.getStrangerBusiness().cancelSocialFriendRequest(entry, type, new StrangerBusiness.onCancelSocialFriend() {

            @Override
            public void onError(int type, int error) {
                mParentActivity.hideLoadingDialog();

                // -2 is the no-internet code, as in loadData.
                if (error == -2) {
                    mParentActivity.showToast(AppResources.string.error_internet_disconnect);
                } else {
                    mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onResponse(int type, ArrayList<SocialFriendInfo> socialArr) {
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(AppResources.string.request_success);
                // The contents are replaced in place with the list returned by the cancel call, so
                // the cancelled request drops out without a reload.
                mListData.clear();
                mListData.addAll(socialArr);
                drawListView();
                EventBus.getDefault().post(new AddFriendFragment.AddFriendEventMessage());
            }
        });
    }
}
