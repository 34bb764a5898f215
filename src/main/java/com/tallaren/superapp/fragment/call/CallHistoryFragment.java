/*
 * Shows the user's call history in a RecyclerView whose rows come from the CallHistoryHelper
 * singleton. When the view is created, and again on each start, the fragment binds its views and
 * registers itself with CallHistoryHelper and ListenerHelper. It then calls getData, which either
 * copies the helper's list into listItems or shows a spinner and asks the helper to load. The data
 * callbacks (onDataChanged, onDataReady, onReady) re-run getData on the UI thread through
 * mHandler, and checkFirstLastVisible posts an EventBus event telling the tab whether its app bar
 * must stay expanded. A tap opens call details or acts on a banner, and a long press offers a
 * delete menu whose choice returns through onIconClickListener.
 */
package com.tallaren.superapp.fragment.call;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.CallHistoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.CallHistoryHelper;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.MoreAppInteractHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements four callback interfaces so the fragment itself can be handed to the helper,
 * ListenerHelper, the popup menu and the click wiring.
 */
public class CallHistoryFragment extends BaseLoginAnonymousFragment implements CallHistoryHelper.CallHistoryChangeListener, View.OnClickListener, InitDataListener, ClickListener.IconListener {
    private static final String TAG = "CallHistoryFragment";
    private View rootView;
    private Resources mRes;
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mHomeActivity;
    private CallHistoryAdapter mAdapter;
    /**
     * The helper's list as last read by getData; null until the first successful read and used for
     * every empty-state check.
     */
    private ArrayList<CallHistory> mCallHistories;
    /**
     * The adapter's backing list, typed Object because rows can be CallHistory or BannerLordeNix
     * items; getData clears and refills this same instance instead of replacing it.
     */
    private ArrayList<Object> listItems = new ArrayList<>();
    // view
    private TextView mTvwNoteEmpty;
    private RecyclerView mRecyclerView;
    private View mViewNoHistory;
    private ProgressLoading mPrgLoading;
    private RelativeLayout rlNoThreadRoot;
    /**
     * When true, the next onResume clears it and opens the contact list once.
     */
    private boolean isNeedClickedCallButton;
    private CallHistoryHelper mCallHistoryHelper;
    /**
     * Created with the fragment's view and set to null in onDestroyView; the data callbacks check
     * for null so they skip work once the view is gone.
     */
    private Handler mHandler;
    /**
     * Starts true; onResume re-checks the contact permissions only while it is false.
     */
    private boolean isAllowPermissionContact = true;


    public CallHistoryFragment() {
        // Required empty public constructor
    }

    public static CallHistoryFragment newInstance() {
        CallHistoryFragment fragment = new CallHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter on first use; otherwise it pushes the current name width and listItems
     * into the existing adapter and redraws. In both cases it finishes by re-evaluating the app
     * bar state.
     */
    private void changeAdapter() {
        if (mAdapter == null) {
            setAdapter();
        } else {
            mAdapter.setNameWidth(CallHistoryHelper.getInstance().getNameHistoryWidth());
            mAdapter.setListData(listItems);
            mAdapter.notifyDataSetChanged();
            displayNoHistoryView();
        }
        checkFirstLastVisible();
    }

    /**
     * Keeps the app bar expanded and turns off nested scrolling when every row fits on screen.
     * Example: with 5 rows fully visible, first is 0 and last is 4, which equals getItemCount() -
     * 1, so the bar is expanded. If the first fully visible row is 2, the list can scroll, so the
     * bar may collapse. A position of -1 means no row is completely visible, for example before
     * layout, and it is treated like the fit case.
     */
    private void checkFirstLastVisible() {
        if (mRecyclerView != null && mAdapter != null) {
            // An empty list has nothing to scroll, so the bar is forced open without asking the
            // layout manager.
            if (mCallHistories == null || mCallHistories.isEmpty()) {
                EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(true));
                mRecyclerView.setNestedScrollingEnabled(false);
                return;
            }
            // The cast relies on setAdapter having installed a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if ((firstVisibleItemPosition == 0 && lastVisibleItemPosition == mAdapter.getItemCount() - 1) || firstVisibleItemPosition == -1) {
                EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(true));
                mRecyclerView.setNestedScrollingEnabled(false);
            } else {
                EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(false));
                mRecyclerView.setNestedScrollingEnabled(true);
            }
        }
    }

    /**
     * Returns true only when both READ_CONTACTS and WRITE_CONTACTS report status 1. It returns
     * false while the fragment is detached.
     */
    private boolean checkPermissionContact() {
        if (getActivity() == null)
            return false;
        boolean isAllow;
        int readPermission = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.READ_CONTACTS),
                writePermission = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.WRITE_CONTACTS);
        // status 1 means the permission is granted
        isAllow = readPermission == 1 && writePermission == 1;
        return isAllow;
    }

    /**
     * Shows the no-history view only when the list is empty and the spinner is hidden, so the
     * loading and empty states never show together; the empty note is hidden in every case.
     */
    private void displayNoHistoryView() {
        if (mCallHistories == null || mCallHistories.isEmpty()) {
            if (mPrgLoading.getVisibility() == View.VISIBLE) {
                mViewNoHistory.setVisibility(View.GONE);
            } else {
                mViewNoHistory.setVisibility(View.VISIBLE);
            }

        } else {
            mViewNoHistory.setVisibility(View.GONE);
        }
        mTvwNoteEmpty.setVisibility(View.GONE);
    }

    private void findComponentViews() {
        mViewNoHistory = rootView.findViewById(R.id.call_history_no_history_layout);
        mRecyclerView = rootView.findViewById(R.id.call_history_recycler);
        mTvwNoteEmpty = rootView.findViewById(R.id.call_history_note_empty);
        mPrgLoading = rootView.findViewById(R.id.call_history_loading_progressbar);
        rlNoThreadRoot = rootView.findViewById(R.id.rlNoThreadRoot);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mHomeActivity);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the helper's list when both the helper and the application report ready, or
     * unconditionally when isInit is true, which the data callbacks pass. Otherwise it shows the
     * spinner, starts a load and hides the empty view until a callback calls getData(true).
     */
    private void getData(boolean isInit) {
        if ((mCallHistoryHelper.isReady() && mApplication.isDataReady()) || isInit) {
            mPrgLoading.setVisibility(View.GONE);
            mCallHistories = mCallHistoryHelper.getCallHistories();
            // Clearing and refilling in place keeps the list object that setAdapter gave the
            // adapter.
            listItems.clear();
            listItems.addAll(mCallHistories);
            displayNoHistoryView();
        } else {
            mPrgLoading.setVisibility(View.VISIBLE);
            mCallHistoryHelper.loadAllData();
            // hide view
            mViewNoHistory.setVisibility(View.GONE);
        }
    }

    /**
     * An empty link does nothing. Type 1 opens a web view, 2 opens a schema deep link, 3 opens
     * another app, and 4 shows a confirm step or sends a request tagged "inbox_banner". Any other
     * type refreshes the list and nothing else.
     */
    private void processClickBanner(BannerLordeNix banner) {
        int type = banner.getType();
        String link = banner.getLink(), confirm = banner.getConfirm();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        changeAdapter();
        switch (type) {
            case 1:
                UrlConfigHelper.getInstance(mApplication).gotoWebViewOnMedia(mApplication, mHomeActivity, link);
                break;
            case 2:
                DeepLinkHelper.getInstance().openSchemaLink(mHomeActivity, link);
                break;
            case 3:
                MoreAppInteractHelper.openMoreApp(mHomeActivity, link);
                break;
            case 4:
                ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, mHomeActivity, confirm, link, "inbox_banner");
                break;
        }
    }

    /**
     * Creates a new adapter on every call, replacing the one already on the RecyclerView, and
     * installs a linear layout manager, no overscroll glow and the default animator before wiring
     * the row listeners.
     */
    private void setAdapter() {
        if (listItems == null) {
            listItems = new ArrayList<>();
        }
        mAdapter = new CallHistoryAdapter(mApplication, listItems);
        mAdapter.setNameWidth(CallHistoryHelper.getInstance().getNameHistoryWidth());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mHomeActivity));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        setItemAdapterListener();
    }

    /**
     * Row buttons act on the friend number: a voice call starts directly, while a video call first
     * finds or creates the message thread for that number.
     */
    private void setItemAdapterListener() {
        mAdapter.setHolderHistorylistener(new CallHistoryAdapter.HolderHistoryListener() {
            @Override
            public void onActionCall(CallHistory callHistory) {
                mApplication.getCallBusiness().checkAndStartCall(mHomeActivity, callHistory.getFriendNumber());
            }

            @Override
            public void onActionVideo(CallHistory callHistory) {
                ThreadMessage thread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(callHistory.getFriendNumber());
                mApplication.getCallBusiness().handleStartCall(thread, mHomeActivity, false, true);
            }
        });

        // A tap is routed by item type, so call rows open the call-log detail screen and banner
        // rows go to processClickBanner.
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object object) {
                if (object instanceof CallHistory) {
                    NavigateActivityHelper.navigateToCallLogDetail(mHomeActivity, ((CallHistory) object));
                } else if (object instanceof BannerLordeNix) {
                    processClickBanner((BannerLordeNix) object);
                }
            }

            @Override
            public void onLongClick(View v, int position, Object item) {
                showPopupContextMenu(item);
            }
        });
    }

    private void setListener() {
        rlNoThreadRoot.setOnClickListener(this);
    }

    /**
     * Builds a context menu only for CallHistory rows, titled with the friend's name and offering
     * delete. PhoneNumber items return early, and any other type leaves the list empty so no popup
     * is shown.
     */
    private void showPopupContextMenu(Object item) {
        String title = null;
        ArrayList<ItemContextMenu> itemContextMenus = new ArrayList<>();

        if (item instanceof CallHistory) {
            CallHistory callHistory = (CallHistory) item;
            title = mApplication.getMessageBusiness().getFriendName(callHistory.getFriendNumber());

            // no icon, menu id 100 = delete call history
            ItemContextMenu deleteItem = new ItemContextMenu(mRes.getString(R.string.delete), -1, item, 100);
            itemContextMenus.add(deleteItem);
        } else if (item instanceof PhoneNumber) {
            return;
        }
        if (!itemContextMenus.isEmpty())
            PopupHelper.getInstance().showContextMenu(mHomeActivity, title, itemContextMenus, this);
    }

    @Override
    protected String getSourceClassName() {
        return "Call";
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a BaseSlidingFragmentActivity or this cast throws. The fields are set
        // before super.onAttach so they are ready before onCreateView uses them.
        mHomeActivity = (BaseSlidingFragmentActivity) activity;
        mApplication = (ApplicationController) mHomeActivity.getApplicationContext();
        mRes = mHomeActivity.getResources();
        mCallHistoryHelper = CallHistoryHelper.getInstance();
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlNoThreadRoot) {
            NavigateActivityHelper.navigateToContactList(mHomeActivity, 5);
        } else if (v.getId() == R.id.call_history_open_keyboard) {
            KeyBoardDialog keyBoardDialog = new KeyBoardDialog(mHomeActivity, "");
            if (keyBoardDialog.getWindow() != null)
                keyBoardDialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
            keyBoardDialog.show();
        } else if (v.getId() == R.id.img_search_back) {
            InputMethodUtils.hideSoftKeyboard(mHomeActivity);
            mHomeActivity.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            mAdapter.setNameWidth(CallHistoryHelper.getInstance().getNameHistoryWidth());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_call_history, container, false);
        mHandler = new Handler();
        findComponentViews();
        ListenerHelper.getInstance().addInitDataListener(this);
        mCallHistoryHelper.addCallHistoryListener(this);
        getData(false);
        setAdapter();
        setListener();
        initViewLogin(inflater, container, rootView);
        return rootView;
    }

    @Override
    public void onDataChanged() {
        if (mHandler == null)
            return;
        mHandler.post(() -> {
            getData(true);
            mAdapter.notifyDataSetChanged();
            checkFirstLastVisible();
        });
    }

    @Override
    public void onDataReady() {
        if (mHandler == null)
            return;
        mHandler.post(() -> {
            getData(true);
        });
    }

    @Override
    public void onDestroyView() {
        mHandler = null;
        ListenerHelper.getInstance().removeInitDataListener(this);
        mCallHistoryHelper.removeCallHistoryListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onIconClickListener(View clickView, Object entry, int menuId) {
        // 100 = delete call history
        if (menuId == 100) {
            CallHistory callHistory = (CallHistory) entry;
            mCallHistoryHelper.deleteCallHistory(callHistory);
        }
    }

    @Override
    public void onReady() {
        mHandler.post(() -> {
            getData(true);
        });
    }

    @Override
    public void onResume() {
        displayNoHistoryView();
        super.onResume();
        if (!isAllowPermissionContact) {
            if (checkPermissionContact()) {
                mApplication.reLoadContactAfterPermissionsResult();
                isAllowPermissionContact = true;
            }
        }
        if (isNeedClickedCallButton) {
            isNeedClickedCallButton = false;
            NavigateActivityHelper.navigateToContactList(mHomeActivity, 5);
        }
    }

    @Override
    public void onStart() {
        mHandler = new Handler();
        findComponentViews();
        ListenerHelper.getInstance().addInitDataListener(this);
        mCallHistoryHelper.addCallHistoryListener(this);
        getData(false);
        setAdapter();
        setListener();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Scrolls back to the top when the tab is selected again; it does nothing before the view
     * exists.
     */
    public void onTabReselected() {
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkFirstLastVisible();
            if (getView() != null && mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

}
