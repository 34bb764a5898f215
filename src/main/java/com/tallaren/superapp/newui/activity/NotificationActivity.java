/*
 * Shows a paged list of notifications, either home notifications (type 0, through HomeApi) or
 * video notifications (type 1, through a Retrofit call), chosen by the "notification_type" intent
 * extra. Each page requests pageSize items at currentPage; an empty page or one shorter than
 * pageSize stops further paging, and the endless scroll listener asks for the next page. Tapping a
 * notification that has a deeplink marks it read locally and on the server, opens the link, and
 * posts ReadAllNotificationEvent once notificationList has no unread items. A fragment container
 * hosts the livestream home: openLivestreamHome shows it and a ReturnHomeTabEvent pops it.
 */
package com.tallaren.superapp.newui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityNotificationBinding;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.newui.adapter.notification.NotificationAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.eventbus.ReadAllNotificationEvent;
import com.tallaren.superapp.newui.eventbus.ReturnHomeTabEvent;
import com.tallaren.superapp.newui.fragment.home.ExtraHomeFragment;
import com.tallaren.superapp.newui.model.Notification;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.GetListNotificationResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivityNew implements NotificationAdapter.NotificationClick {
    private static final String TAG = "NotificationActivity";
    ActivityNotificationBinding binding;

    private static final int pageSize = 10;
    /**
     * Zero-based page index sent to both APIs; the first request uses 0.
     */
    private int currentPage;
    private NotificationAdapter adapter;
    /**
     * canLoadMore turns false after a short or empty page, or after a video request fails.
     * isLoadingMore starts true for the first request and is cleared when a response arrives.
     */
    private boolean isLoadingMore, canLoadMore;
    private HomeApi mApi;
    private List<Notification> notificationList;
    /**
     * 0 selects the home list and 1 the video list; any other value loads nothing, and the scroll
     * listener then does nothing.
     */
    private int notificationType;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityNotificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        // Transparent status bar with dark icons, content drawn behind it
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mApi = new HomeApi();
        setContentView(binding.getRoot());
        // Defaults to 0, the home list, when the extra is absent.
        notificationType = getIntent().getIntExtra("notification_type", 0);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void initData() {
        currentPage = 0;
        canLoadMore = true;
        isLoadingMore = true;
        notificationList = new ArrayList<>();
        // The adapter receives this same list instance along with the click callback.
        adapter = new NotificationAdapter(notificationList, this);
        binding.notifications.setAdapter(adapter);
        switch (notificationType) {
            case 0://Home Notification List
                getHomeNotificationList();
                break;
            case 1://Video Notification List
                getVideoNotificationList();
                break;
        }
    }

    private void initView() {
        binding.notifications.setLayoutManager(new LinearLayoutManager(this));
        binding.notifications.addOnScrollListener(new OnEndlessScrollListener(3) {
            @Override
            public void onLoadNextPage(View rView) {
                super.onLoadNextPage(rView);
                // currentPage advances only when more pages may exist and no load is flagged, and
                // it is incremented before the call so the request asks for the next page.
                if (canLoadMore) {
                    if (!isLoadingMore) {
                        ++currentPage;
                        if (notificationType == 0) {
                            getHomeNotificationList();
                        } else if (notificationType == 1) {
                            getVideoNotificationList();
                        }
                    }
                }
            }
        });
    }


    private void getHomeNotificationList() {
        mApi.getHomeNotificationList(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {
                // This local name shadows the notificationList field; here it holds the parsed
                // response, not the displayed list.
                GetListNotificationResponse notificationList = new Gson().fromJson(result, GetListNotificationResponse.class);

                if (null != notificationList && notificationList.getNotifications() != null) {
                    if ((notificationList.getNotifications()).size() > 0) {
                        adapter.addNotification(notificationList.getNotifications());
                        // For example, 7 items with pageSize 10 means this was the last page.
                        if ((notificationList.getNotifications()).size() < pageSize) {
                            canLoadMore = false;
                        }
                    } else {
                        // The empty view appears only if nothing was ever loaded; an empty later
                        // page just stops paging.
                        if (adapter.getItemCount() == 0) {
                            binding.emptyNotification.setVisibility(View.VISIBLE);
                        }
                        canLoadMore = false;
                    }
                }
                // Cleared after any parsed response, including one whose notification list is
                // null.
                isLoadingMore = false;


            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }
        }, currentPage, pageSize);
    }

    private void getVideoNotificationList() {
        ApiSummoner.kakoakNoti()
                .getVideoNotificationList(mApp.getReengAccountBusiness().getJidNumber(), currentPage, pageSize)
                .enqueue(new Callback<GetListNotificationResponse>() {
            @Override
            public void onResponse(Call<GetListNotificationResponse> call, Response<GetListNotificationResponse> response) {
                // A non-2xx response leaves canLoadMore unchanged but still clears isLoadingMore
                // below.
                if (response.isSuccessful()) {
                    if (null != response.body() && response.body().getNotifications() != null) {
                        if ((response.body().getNotifications()).size() > 0) {
                            // Appending to notificationList matters because onNotificationClick
                            // scans that list for unread items.
                            notificationList.addAll(response.body().getNotifications());
                            adapter.addNotification(response.body().getNotifications());
                            if ((response.body().getNotifications()).size() < pageSize) {
                                canLoadMore = false;
                            }
                        } else {
                            if (adapter.getItemCount() == 0) {
                                binding.emptyNotification.setVisibility(View.VISIBLE);
                            }
                            canLoadMore = false;
                        }
                    }
                }
                isLoadingMore = false;
            }

            @Override
            public void onFailure(Call<GetListNotificationResponse> call, Throwable t) {
                // Any network failure stops paging for the rest of this screen's life.
                isLoadingMore = false;
                canLoadMore = false;
            }
        });
    }


    @Override
    public void onNotificationClick(int pos, Notification notification) {
        int haveUnread = 0;
        if (!TextUtils.isEmpty(notification.getDeeplink())) {
            adapter.updateReadNotification(pos);
            DeepLinkHelper.getInstance().openSchemaLink(this, notification.getDeeplink());
            updateReadNotificationForServer(notification.getId());
            // Setting the read flag before the scan keeps the tapped item out of the unread count.
            // For example, with two unread items, tapping one gives haveUnread 1 and no event;
            // tapping the other gives 0 and posts the event.
            notification.setIsRead(1);
            for (Notification item : notificationList) {
                if (item.getIsRead() != 1) {
                    haveUnread++;
                }
            }
            if (haveUnread == 0) {
                EventBus.getDefault().post(new ReadAllNotificationEvent());
            }
        }

    }

    private void updateReadNotificationForServer(String id) {
        // The success result is ignored and a failure is only logged, so the local read state is
        // not rolled back.
        mApi.seenNotification(new HttpCallBack() {
            @Override
            public void onSuccess(String result) throws Exception {

            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }
        }, id);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a second registration on repeated onStart calls, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popHomeLivestream(ReturnHomeTabEvent event) {
        // Removes the top back-stack entry, such as the ExtraHomeFragment added by
        // openLivestreamHome, then hides its container.
        this.getSupportFragmentManager().popBackStackImmediate();
        binding.fragmentContainer.setVisibility(View.GONE);
        // Re-posting the event as sticky lets subscribers that register later still receive it.
        EventBus.getDefault().postSticky(event);
    }

    public void openLivestreamHome() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The "stream" argument is passed to the fragment unchanged.
        ExtraHomeFragment extraHomeFragment = new ExtraHomeFragment("stream");
        fragmentTransaction.replace(binding.fragmentContainer.getId(), extraHomeFragment);
        // The back-stack entry lets popHomeLivestream or the back key remove this fragment.
        fragmentTransaction.addToBackStack("extraHomeFragment");
        fragmentTransaction.commit();
        // The container is shown right away, even though commit applies the transaction
        // asynchronously.
        binding.fragmentContainer.setVisibility(View.VISIBLE);
    }
}
