/*
 * Hosts the home screen's mobile tab: a pager of sub-tab pages (here one, the thread list)
 * inflated from a ViewStub, plus the header and footer used while threads are being selected. Most
 * of its work runs over the default EventBus: header and footer buttons post HeaderEvent and
 * MessageFooterEvent, and incoming TabMobileMessageEvent, SelectItemEvent and BackPressEvent
 * switch select mode on and off and refresh the checkbox count and pin icon. It subscribes to
 * EventBus between onStart and onStop, and gets message callbacks only between onResume and
 * onPause. onCreateView binds the header views before initView, because initView uses fields that
 * binding sets. A contact-permission flag set when page 2 is selected is checked again on resume
 * and after the permission result.
 */
package com.tallaren.superapp.fragment.home.tabmobile;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.HomePagerFragment;
import com.tallaren.superapp.fragment.call.KeyBoardDialog;
import com.tallaren.superapp.fragment.message.ThreadListFragmentRecycleView;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ReengMessageListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.DeativatableViewPager;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMobileFragment extends Fragment
        implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, ReengMessageListener, ClickListener.IconListener {

    private static final String TAG = TabMobileFragment.class.getSimpleName();

    ProgressLoading progressLoading;

    private HomeActivity mActivity;
    private ApplicationController mApp;
    private DeativatableViewPager viewPager;
    private View mPinView;
    private View mDeleteView;
    private View mReadMark;
    private View viewHideThread;
    /**
     * Set when the fragment is made visible before its view exists; initView then replays the
     * visibility hint and the page selection.
     */
    private boolean needLoadOnCreate = false;
    private boolean isSelectMode = false;
    /**
     * Last position passed to onPageSelected; onMessageEvent reuses it to run the selection logic
     * again for the same page.
     */
    private int currentTab;
    /**
     * Built in onCreateView from the bounce animation resource, with MyBounceInterpolator as its
     * timing curve.
     */
    private Animation animationSearch;

    /**
     * Filled by onSubTabCallEvent; an empty incoming value is replaced by a string resource, and a
     * null one keeps the previous value.
     */
    private String savingShortCut;
    private String remainTimeCallout;
    /**
     * Set when a back press goes to the launcher; onResume reads it and loads the banner again.
     */
    private boolean clearVideoHot;
    /**
     * Starts true and becomes false only when page 2 is selected and the helper reports no contact
     * permission; onResume and onRequestPermissionsResult set it back after reloading contacts.
     */
    private boolean isAllowPermissionContact = true;
    RelativeLayout checkboxLayout;
    TextView headerDeleteTitle;
    TextView headerCancelDelete;
    View headerTabEvent;
    LinearLayout headerController;
    CardView btnCreateMessage;
    private Resources mRes;
    ViewStub viewSubContent;
    private TextView tvChannelName;
    ImageView headerCheckbox;
    LinearLayout footerActionLayout;
    ImageView ivPinThread;
    private Video video;

    TextView tvTitlePin;
    /**
     * Starts true, is set true again by a back press to the launcher, and is cleared on the next
     * onResume.
     */
    private boolean needGetNewMediaBox = true;
    /**
     * Cleared when the fragment becomes invisible or the user backs out to the launcher.
     */
    private boolean isCanShow = false;

    /**
     * Factory used instead of the constructor; takes no arguments and sets up no state until
     * onCreateView.
     */
    public static Fragment create() {
        return new TabMobileFragment();
    }

    /**
     * Registers one page, the thread list titled with the sub_tab_message string, so getCount() is
     * 1. The child fragment manager nests the page fragments under this fragment's lifecycle.
     */
    private PagerAdapter createAdapterPage() {
        FragmentPagerItems.Creator pagerItems = new FragmentPagerItems.Creator(mActivity);
        pagerItems.add(FragmentPagerItem.of(mRes.getString(AppResources.string.sub_tab_message), ThreadListFragmentRecycleView.class));
        return new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems.create());
    }

    /**
     * goToLaucher wins over deselectMode: leaving for the launcher only resets flags for the next
     * resume, while a plain deselect leaves select mode and resets the header to 0 selected and
     * unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(BackPressEvent event) {
        Log.i(TAG, "onBackPressEvent: " + event.goToLaucher);
        if (event.goToLaucher) {
            clearVideoHot = true;
            needGetNewMediaBox = true;
            isCanShow = false;
        } else if (event.deselectMode) {
            setSelectMode(false);
            setStateCheckBoxAll(0, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView---------");
        // Start time for the duration logged just before the view is returned.
        long time = System.currentTimeMillis();
        View rootView = inflater.inflate(AppResources.layout.fragment_home_tab_mobile, container, false);
        // Assumes the host is HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (HomeActivity) getActivity();
        mApp = (ApplicationController) mActivity.getApplication();
        mRes = mActivity.getResources();
        // Must run before initView, which hides progressLoading and sets a listener on
        // btnCreateMessage, both found here.
        mapViewInviteUser(rootView);
        initView();
        animationSearch = AnimationUtils.loadAnimation(mActivity, AppResources.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        animationSearch.setInterpolator(interpolator);
        animationSearch.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Log.d(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - time));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the header and select-mode views from the root layout. A null root returns early and
     * leaves every field null, so initView would then fail on progressLoading. The click listeners
     * assume the layout holds the cancel text and the checkbox layout.
     */
    private void mapViewInviteUser(View rootView) {
        if (rootView == null) {
            return;
        }
        viewSubContent = rootView.findViewById(AppResources.id.viewSubContent);
        progressLoading = rootView.findViewById(AppResources.id.progressLoading);
        /*header*/
        headerController = rootView.findViewById(AppResources.id.headerController);
        btnCreateMessage = rootView.findViewById(AppResources.id.btn_create_message);
        headerTabEvent = rootView.findViewById(AppResources.id.header_tab_event);
        headerCheckbox = rootView.findViewById(AppResources.id.ivCheckbox);
        headerCancelDelete = rootView.findViewById(AppResources.id.tvw_cancel_delete);
        headerDeleteTitle = rootView.findViewById(AppResources.id.tvw_delete_title);
        checkboxLayout = rootView.findViewById(AppResources.id.checkbox_layout);
        tvChannelName = rootView.findViewById(AppResources.id.tvChannelName);

        loadBannerSuggestVideo();
        headerCancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    // Cancel goes through the activity's back handling instead of leaving select
                    // mode here; the mode is expected to end through a BackPressEvent or
                    // TabMobileMessageEvent.
                    mActivity.onBackPressed();
                }
            }
        });
        checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all is only announced; this fragment has no HeaderEvent subscriber, and
                // the checkbox image changes later when a SelectItemEvent or TabMobileMessageEvent
                // arrives.
                EventBus.getDefault().post(new TabMobileFragment.HeaderEvent(HeaderEvent.SELECT_ALL_TYPE));
            }
        });
    }

    /**
     * Inflates the content stub and wires the pager and the footer actions. A ViewStub can be
     * inflated only once, because it removes itself from its parent, so this must run once per
     * created view.
     */
    private void initView() {
        viewSubContent.setLayoutResource(AppResources.layout.layout_tab_mobile_content);
        // This local shadows the field: the field still holds the stub, the local holds the
        // inflated content.
        View viewSubContent = this.viewSubContent.inflate();
        viewPager = viewSubContent.findViewById(AppResources.id.viewPager);
        footerActionLayout = viewSubContent.findViewById(AppResources.id.message_footer_action_layout);
        ivPinThread = viewSubContent.findViewById(AppResources.id.ivPinThread);
        tvTitlePin = viewSubContent.findViewById(AppResources.id.tvTitlePin);
        mPinView = viewSubContent.findViewById(AppResources.id.llPinThread);
        mDeleteView = viewSubContent.findViewById(AppResources.id.message_list_footer_delete);
        mReadMark = viewSubContent.findViewById(AppResources.id.message_list_footer_mark_read);
        viewHideThread = viewSubContent.findViewById(AppResources.id.message_list_footer_hide_thread);

        viewHideThread.setVisibility(View.VISIBLE);

        // Each footer button posts a MessageFooterEvent type (pin 2, delete 1, mark read 3, hide
        // 5); subscribers other than this fragment act on them.
        mPinView.setOnClickListener(v -> EventBus.getDefault().post(new TabMobileFragment.MessageFooterEvent(MessageFooterEvent.PIN_THREAD_TYPE)));

        mDeleteView.setOnClickListener(view -> EventBus.getDefault().post(new TabMobileFragment.MessageFooterEvent(MessageFooterEvent.DELETE_THREAD_TYPE)));
        mReadMark.setOnClickListener(view -> EventBus.getDefault().post(new TabMobileFragment.MessageFooterEvent(MessageFooterEvent.MARK_THREAD_TYPE)));

        viewHideThread.setOnClickListener(view -> {
            EventBus.getDefault().post(new TabMobileFragment.MessageFooterEvent(MessageFooterEvent.HIDE_THREAD_TYPE));
        });
        viewPager.setAdapter(createAdapterPage());
        if (viewPager.getAdapter() != null) {
            // Keeps every page alive off screen; with one registered page the limit is 1.
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        }
        // Restores the sub tab stored in the activity. The page listener is added on the next
        // line, so this call does not reach this fragment's onPageSelected.
        viewPager.setCurrentItem(mActivity.getCurrentSubTabMobile());
        viewPager.addOnPageChangeListener(this);
        progressLoading.setVisibility(View.GONE);
        // Replays a visibility change that arrived before the view existed, so the stored sub tab
        // gets its selection logic once the pager is set up.
        if (needLoadOnCreate) {
            setUserVisibleHint(true);
            onPageSelected(mActivity.getCurrentSubTabMobile());
        }
        // Opens the same create-chat screen as menu id 674 in onIconClickListener.
        btnCreateMessage.setOnClickListener(view -> NavigateActivityHelper.navigateToCreateChat(mActivity, 39, 39));
    }

    private void loadBannerSuggestVideo() {
    }

    /**
     * Select mode swaps the floating create button for the header controller, shows the footer
     * actions, and mirrors the state into HomePagerFragment when its instance exists.
     */
    private void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        if (isSelectMode) {
            btnCreateMessage.setVisibility(View.GONE);
            headerController.setVisibility(View.VISIBLE);
        } else {
            btnCreateMessage.setVisibility(View.VISIBLE);
            headerController.setVisibility(View.GONE);
        }
        if (footerActionLayout != null) {
            footerActionLayout.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        }
        if (HomePagerFragment.self() != null) {
            HomePagerFragment.self().setSelectMode(isSelectMode);
        }
        if (headerTabEvent != null) {
            headerTabEvent.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            // Only opening is animated; when closing, the header has already been hidden on the
            // line above.
            startHeaderTabAnimation(isSelectMode);
        }
        enableTabClick(isSelectMode);
    }

    private void enableTabClick(boolean isSelectMode) {
    }

    @SuppressLint("RestrictedApi")
    private void showMenuMore() {
        //not used
    }

    /**
     * Refreshes the select-all checkbox and the title count. Both branches use the same tint and
     * differ only in drawable. size fills the title's format placeholder, so size 3 formats the
     * string with 3. Nothing is updated unless both views are bound.
     */
    private void setStateCheckBoxAll(int size, boolean checkAll) {
        if (headerDeleteTitle != null && headerCheckbox != null) {
            if (checkAll) {
                headerCheckbox.setImageResource(AppResources.drawable.ic_cb_selected);
                headerCheckbox.setColorFilter(ContextCompat.getColor(mApp, AppResources.color.v5_text));
            } else {
                headerCheckbox.setImageResource(AppResources.drawable.ic_cb_unselected);
                headerCheckbox.setColorFilter(ContextCompat.getColor(mApp, AppResources.color.v5_text));
            }
            headerDeleteTitle.setText(String.format(mRes.getString(AppResources.string.ab_delete_title), size));
        }
    }

    /**
     * true shows the pin icon and label, false the unpin pair; the flag chooses which action the
     * footer offers.
     */
    private void setStateIconPinThread(boolean state) {
        if (tvTitlePin != null && ivPinThread != null) {
            if (state) {
                ivPinThread.setImageResource(AppResources.drawable.ic_option_pin_thread);
                tvTitlePin.setText(mRes.getString(AppResources.string.option_pin_thread_chat));
            } else {
                ivPinThread.setImageResource(AppResources.drawable.ic_option_unpin_thread);
                tvTitlePin.setText(mRes.getString(AppResources.string.option_unpin_thread_chat));
            }
        }
    }

    private void setItemVisible(boolean visible) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Records the position locally and in the activity. For non-anonymous accounts it sets item
     * visibility per page; positions outside 0 to 3 skip the switch. Page 0 also runs
     * showVideoInviteUser whatever the login state.
     */
    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "onPageSelected: " + position);
        currentTab = position;
        mActivity.setCurrentSubTabMobile(position);
        if (!mApp.getReengAccountBusiness().isAnonymousLogin()) {
            switch (position) {
                case 0: {
                    // The option shows only when the saving feature is enabled and the account
                    // passes the operator check.
                    boolean showOption = mApp.getConfigBusiness().isEnableSaving()
                            && mApp.getReengAccountBusiness().isOperatorViettel();
                    setItemVisible(showOption);
                }
                break;
                case 1: {
                    setItemVisible(true);
                }
                break;
                case 2: {
                    setItemVisible(false);
                    // A false result is kept so onResume checks again and reloads contacts once
                    // access is granted.
                    isAllowPermissionContact = PermissionHelper.checkPermissionContact(TabMobileFragment.this);
                }
                break;
                case 3: {
                    setItemVisible(false);
                }
                break;
            }
        }
        if (position == 0) {
            showVideoInviteUser();
        }
    }

    private void showVideoInviteUser() {
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onUpdateStateAcceptStranger(String state) {

    }

    @Override
    public void onRefreshMessage(int threadID) {

    }

    @Override
    public void onBannerDeepLinkUpdate(ReengMessage message, ThreadMessage thread) {

    }

    @Override
    public void onUpdateStateRoom() {

    }

    @Override
    public void onUpdateMediaDetail(MediaModel mediaModel, int needNotifyAdapter) {

    }

    @Override
    public void notifyNewIncomingMessage(ReengMessage message, ThreadMessage thread) {
    }

    @Override
    public void notifyNewOutgoingMessage() {

    }

    @Override
    public void notifyMessageSentSuccessfully(int threadID) {

    }

    @Override
    public void onSendMessagesError(List<ReengMessage> mListMessageSend) {

    }

    @Override
    public void onGSMSendMessageError(ReengMessage message, XMPPResponseCode xmppResponseCode) {

    }

    @Override
    public void onUpdateStateTyping(String message_id, ThreadMessage threadMessage) {

    }

    @Override
    public void onNonReengResponse(int threadID, ReengMessage smsSend, boolean isSent, String newID) {

    }

    /**
     * Maps menu ids to navigation; ids not listed are ignored. Mark-all-read runs only when the
     * activity has a thread list handler.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 674:
                NavigateActivityHelper.navigateToCreateChat(mActivity, 39, 39);
                break;
            case 673:
                NavigateActivityHelper.navigateToCallHistory(mActivity);
                break;
            case 228:
                NavigateActivityHelper.navigateToContactList(mActivity, 5);
                break;
            case 619:
                if (mActivity.getThreadListHandler() != null) {
                    mActivity.getThreadListHandler().onMarkAllAsRead();
                }
                break;
            case 119:
                NavigateActivityHelper.navigateToChooseContact(mActivity, 21,
                        null, null, null, false, true, 21, true);
                break;
        }
    }

    /**
     * Only request code 104 is handled; a grant reloads contacts and clears the pending flag, and
     * a denial leaves the flag false for onResume to check again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 104:
                if (PermissionHelper.onlyCheckPermissionContact(getContext())) {
                    mApp.reLoadContactAfterPermissionsResult();
                    isAllowPermissionContact = true;
                }
                break;
        }
    }

    /**
     * Returns true only when both the read and write contact statuses equal 1; with no attached
     * activity it returns false.
     */
    private boolean checkPermissionContact() {
        if (getActivity() != null) {
            int readContact = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.READ_CONTACTS);
            int writeContact = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.WRITE_CONTACTS);
            if (readContact == 1 && writeContact == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The message listener added here is removed in onPause, so message callbacks arrive only
     * while resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        mApp.getMessageBusiness().addReengMessageListener(this);
        if (clearVideoHot) {
            loadBannerSuggestVideo();
        }
        if (needGetNewMediaBox) {
            needGetNewMediaBox = false;
        }
        // Catches a grant made while the fragment was paused (for example in system settings),
        // which onRequestPermissionsResult would not see.
        if (!isAllowPermissionContact) {
            boolean isAllowPermissionNow = checkPermissionContact();
            if (isAllowPermissionNow) {
                mApp.reLoadContactAfterPermissionsResult();
                isAllowPermissionContact = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mApp.getMessageBusiness().removeReengMessageListener(this);
    }

    /**
     * Slides the select-mode header in from the left while fading it in. A running animation is
     * cancelled first so two never fight over the margin. The header's layout params must be
     * LinearLayout params.
     */
    private void startHeaderTabAnimation(boolean open) {
        if (mRes != null && headerTabEvent != null) {
            if (headerTabEvent.getAnimation() != null) {
                headerTabEvent.getAnimation().cancel();
                headerTabEvent.clearAnimation();
            }
            final int marginLeft = mRes.getDimensionPixelSize(AppResources.dimen.margin_more_content_30);
            if (open) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                mLayoutParams.leftMargin = -marginLeft;
                headerTabEvent.setLayoutParams(mLayoutParams);
                headerTabEvent.setAlpha(0f);
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        super.applyTransformation(interpolatedTime, t);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                        // Moves the margin from -M to 0 while alpha goes from 0 to 1; with M = 60
                        // px and interpolatedTime 0.25, margin = (int)(15 - 60) = -45 and alpha
                        // 0.25.
                        layoutParams.leftMargin = (int) (marginLeft * interpolatedTime - marginLeft);
                        headerTabEvent.setLayoutParams(layoutParams);
                        headerTabEvent.setAlpha(interpolatedTime);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        headerTabEvent.setLayoutParams(layoutParams);
                        headerTabEvent.setAlpha(1f);
                    }
                };
                // 400 ms for the slide and fade, using the default interpolator.
                animation.setDuration(400);
                headerTabEvent.startAnimation(animation);
            }
        }
    }

    /**
     * Only the first matching branch runs, in this order: keypad number, dismiss, select mode, tab
     * selected, otherwise reset. An event carrying a keypad number and isSelectMode true only
     * opens the keypad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabMobileMessageEvent message) {
        if (!TextUtils.isEmpty(message.getNumbKeyPad())) {
            showKeypad(message.getNumbKeyPad());
        } else if (message.isDismissDialog()) {
            onPageSelected(currentTab);
            mActivity.hideKeyboard();
        } else if (message.isSelectMode()) {
            setSelectMode(true);
            // Entering select mode always sets the header count to 1; later SelectItemEvents
            // supply the real count.
            setStateCheckBoxAll(1, message.isSelectAll());
            setStateIconPinThread(message.isStatePin());
        } else if (message.isSelectedTabMobile()) {
            onPageSelected(currentTab);
        } else {
            // An event with no recognised flag, such as one built with only a thread id, leaves
            // select mode and clears the checkbox and pin state.
            setSelectMode(false);
            setStateCheckBoxAll(0, false);
            setStateIconPinThread(false);
        }
    }

    /**
     * Payload for onMessageEvent. Only numbKeyPad, dismissDialog, isSelectMode, statePin,
     * selectAll and selectedTabMobile are read in this fragment. dismissDialog can be set only
     * through its constructor.
     */
    public static class TabMobileMessageEvent {

        private int idThread;

        boolean dismissDialog;

        String numbKeyPad;

        boolean selectedTabMobile;

        boolean isSelectMode;

        boolean statePin;

        boolean selectAll;

        boolean setUpPINSuccess;

        boolean setHiddenThreadSucces;

        int posScroll;

        public int getIdThread() {
            return idThread;
        }

        public TabMobileMessageEvent() {
        }

        public TabMobileMessageEvent(int idThread) {
            this.idThread = idThread;
        }

        public TabMobileMessageEvent(boolean dismissDialog) {
            this.dismissDialog = dismissDialog;
        }

        public String getNumbKeyPad() {
            return numbKeyPad;
        }

        public void setNumbKeyPad(String numbKeyPad) {
            this.numbKeyPad = numbKeyPad;
        }

        public boolean isSelectedTabMobile() {
            return selectedTabMobile;
        }

        public void setSelectedTabMobile(boolean selectedTabMobile) {
            this.selectedTabMobile = selectedTabMobile;
        }

        public boolean isSelectMode() {
            return isSelectMode;
        }

        public void setSelectMode(boolean selectMode) {
            isSelectMode = selectMode;
        }

        public boolean isStatePin() {
            return statePin;
        }

        public void setStatePin(boolean statePin) {
            this.statePin = statePin;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }

        public boolean isSetUpPINSuccess() {
            return setUpPINSuccess;
        }

        public void setSetUpPINSuccess(boolean setUpPINSuccess) {
            this.setUpPINSuccess = setUpPINSuccess;
        }

        public boolean isSetHiddenThreadSucces() {
            return setHiddenThreadSucces;
        }

        public void setSetHiddenThreadSucces(boolean setHiddenThreadSucces) {
            this.setHiddenThreadSucces = setHiddenThreadSucces;
        }

        public boolean isDismissDialog() {
            return dismissDialog;
        }

        public int getPosScroll() {
            return posScroll;
        }

        public void setPosScroll(int posScroll) {
            this.posScroll = posScroll;
        }
    }

    /**
     * The single-argument constructor leaves deselectMode false, so such an event never ends
     * select mode.
     */
    public static class BackPressEvent {
        boolean goToLaucher;
        boolean deselectMode;

        public BackPressEvent(boolean goToLaucher) {
            this.goToLaucher = goToLaucher;
        }

        public BackPressEvent(boolean goToLaucher, boolean deselectMode) {
            this.goToLaucher = goToLaucher;
            this.deselectMode = deselectMode;
        }

        public boolean isGoToLaucher() {
            return goToLaucher;
        }

        public void setGoToLaucher(boolean goToLaucher) {
            this.goToLaucher = goToLaucher;
        }

        public boolean isDeselectMode() {
            return deselectMode;
        }

        public void setDeselectMode(boolean deselectMode) {
            this.deselectMode = deselectMode;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetExpandAppBarLayoutEvent(SetExpandAppBarLayoutEvent setExpandAppBarLayoutEvent) {
        // Only logs the requested expand state.
        Log.i(TAG, "onSetExpandAppBarLayoutEvent: " + setExpandAppBarLayoutEvent.expanded);
    }

    public static class SetExpandAppBarLayoutEvent {
        boolean expanded;

        public SetExpandAppBarLayoutEvent(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Stores one of two header values depending on account config. With saving enabled and the
     * operator check passed it takes the shortcut total; otherwise, with call-out enabled and the
     * other operator check passed, it takes the remaining time. A null value keeps the old text,
     * while "" becomes the fallback resource string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTabCallEvent(SubTabCallEvent sub) {
        Log.i(TAG, "onSubTabCallEvent: " + sub.toString());
        if (mApp.getConfigBusiness().isEnableSaving() &&
                mApp.getReengAccountBusiness().isOperatorViettel()) {
            if (sub.getTotalSavingShortcut() != null) {
                savingShortCut = sub.getTotalSavingShortcut();
                if (TextUtils.isEmpty(savingShortCut))
                    savingShortCut = mRes.getString(AppResources.string.privilege);
            }
        } else {
            if (mApp.getReengAccountBusiness().isEnableCallOut()
                    && mApp.getReengAccountBusiness().isViettel()) {
                if (sub.getTimeRemain() != null) {
                    remainTimeCallout = sub.getTimeRemain();
                    if (TextUtils.isEmpty(remainTimeCallout))
                        remainTimeCallout = mRes.getString(AppResources.string.ab_call_subscription_non);
                }
            }
        }
    }

    /**
     * Both values stay null until set; null tells onSubTabCallEvent to keep its stored text.
     */
    public static class SubTabCallEvent {
        private String timeRemain;
        private String totalSavingShortcut;

        public String getTimeRemain() {
            return timeRemain;
        }

        public void setTimeRemain(String timeRemain) {
            this.timeRemain = timeRemain;
        }

        public String getTotalSavingShortcut() {
            return totalSavingShortcut;
        }

        public void setTotalSavingShortcut(String totalSavingShortcut) {
            this.totalSavingShortcut = totalSavingShortcut;
        }

        @Override
        public String toString() {
            return "SubTabCallEvent{" +
                    "timeRemain='" + timeRemain + '\'' +
                    ", totalSavingShortcut='" + totalSavingShortcut + '\'' +
                    '}';
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSubTabMobileEvent(SetSubTabMobileEvent setSubTabMobileEvent) {
        Log.i(TAG, "onSetSubTabMobileEvent: ");
    }

    public static class SetSubTabMobileEvent {
        int subTab;

        public SetSubTabMobileEvent(int subTab) {
            this.subTab = subTab;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewScrollEvent(RecyclerViewScrollEvent event) {
        Log.i(TAG, "onRecyclerViewScrollEvent: ");
    }

    public static class RecyclerViewScrollEvent {
        boolean isScrollUp;

        public RecyclerViewScrollEvent(boolean isScrollUp) {
            this.isScrollUp = isScrollUp;
        }
    }

    /**
     * Computes f(t) = 1 - e^(-t/A)·cos(F·t), a damped oscillation that starts at 0 and settles at
     * 1, going above 1 wherever the cosine is negative. With A = 0.2 and F = 20, t = 1 gives 1 -
     * 0.0067·0.408 ≈ 0.997. As an inner class it keeps a reference to the fragment.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude;
        private double mFrequency;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Updates the header count and pin icon for the current selection without changing select
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectItemEvent(SelectItemEvent selectItemEvent) {
        setStateCheckBoxAll(selectItemEvent.size, selectItemEvent.selectAll);
        setStateIconPinThread(selectItemEvent.statePin);
    }

    /**
     * Holds the selected count, whether all are selected, and which pin action to offer.
     */
    public static class SelectItemEvent {
        int size;
        boolean selectAll;
        boolean statePin;

        public SelectItemEvent(int size, boolean selectAll, boolean statePin) {
            this.size = size;
            this.selectAll = selectAll;
            this.statePin = statePin;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }

        public boolean isStatePin() {
            return statePin;
        }

        public void setStatePin(boolean statePin) {
            this.statePin = statePin;
        }
    }

    /**
     * The header checkbox posts SELECT_ALL_TYPE; the type is a plain int with no range check.
     */
    public static class HeaderEvent {
        public static final int SELECT_ALL_TYPE = 1;
        public static final int CANCEL_TYPE = 2;
        int type;

        public HeaderEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Each constant is distinct, so subscribers can branch on type alone.
     */
    public static class MessageFooterEvent {
        public static final int PIN_THREAD_TYPE = 2;
        public static final int DELETE_THREAD_TYPE = 1;
        public static final int MARK_THREAD_TYPE = 3;
        public static final int MARK_UNREAD_THREAD_TYPE = 4;
        public static final int HIDE_THREAD_TYPE = 5;
        int type;

        public MessageFooterEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Sets the window animation before show() so it applies to the opening transition; assumes the
     * dialog has a window.
     */
    public void showKeypad(String phoneNumber) {
        Dialog dialog = new KeyBoardDialog(mActivity, phoneNumber);
        dialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogKeyBoardAnimation;
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so events posted while stopped are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A visible hint before the view exists is recorded in needLoadOnCreate for initView to act
     * on; an invisible hint clears isCanShow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() == null) {
                needLoadOnCreate = true;
            }
        } else {
            isCanShow = false;
        }
    }
}
