/*
 * Hosts the call tab of the home screen. onCreateView sets the activity, application and resource
 * fields, then inflates a stub that holds a view pager whose one page is a call history list. Page
 * selection is stored in the hosting activity and sets the header icons, while the search icon is
 * tinted and bounced to flag unread hidden threads. EventBus events arrive between onStart and
 * onStop, and message callbacks arrive between onResume and onPause; these events also slide a
 * multi-select header in or hide it. Contact permission is checked again when the user returns or
 * answers a request.
 */
package com.tallaren.superapp.fragment.call;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ReengMessageListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.DeativatableViewPager;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the pager's page listener, which initView registers, and as the message listener,
 * which onResume adds. Most of the tab and message callbacks below have empty bodies.
 */
@SuppressLint("NonConstantResourceId")
public class TabCallFragment extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, ReengMessageListener, ClickListener.IconListener {
    private static final String TAG = "TabCallFragment";
    /**
     * Returns a new instance with no arguments; all setup happens in onCreateView.
     */
    public static Fragment create() {
        return new TabCallFragment();
    }
    /**
     * Header views for select mode. The code checks headerTabEvent, headerTabMobile,
     * headerCheckbox and headerDeleteTitle for null before touching them.
     */
    ImageView headerCheckbox;
    TextView headerDeleteTitle;
    TextView headerCancelDelete;
    View headerTabEvent;
    View headerTabMobile;
    ImageView ivSearch, ivDial, ivNewCall;
    ProgressLoading progressLoading;
    ViewStub viewSubContent;
    CardView btnCreateCall;

    private HomeActivity mActivity;
    private Resources mRes;
    private DeativatableViewPager viewPager;
    private Animation animationSearch;
    /**
     * Set when the fragment is shown before its view exists, so initView can replay the page
     * selection once the pager is built.
     */
    private boolean needLoadOnCreate = false;
    private boolean isSelectMode = false;
    /**
     * Index last passed to onPageSelected; the dismiss and tab-selected events replay it.
     */
    private int currentTab;
    private ApplicationController mApp;
    /**
     * Starts true and holds the last result of PermissionHelper.checkPermissionContact from page
     * 2. While it is false, onResume and onRequestPermissionsResult try again to reload contacts,
     * and they set it back to true once the contact check passes.
     */
    private boolean isAllowPermissionContact = true;
    private String remainTimeCallout;
    private String savingShortCut;
    /**
     * Must run after mActivity, mApp and mRes are assigned, because it reads the saved sub tab
     * from the activity and may call onPageSelected, which uses mApp.
     */
    private void initView() {
        viewSubContent.setLayoutResource(R.layout.layout_tab_mobile_content);
        // A ViewStub can be inflated only once, so this method must run once per created view.
        View v = viewSubContent.inflate();
        viewPager = v.findViewById(R.id.viewPager);

        PagerAdapter adapter = createAdapterPage();

        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays attached once it is
        // created instead of being torn down when it scrolls off; with the single page here the
        // limit is 1.
        if (viewPager.getAdapter() != null)
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());

        // The saved sub tab is restored before this fragment is added as a listener, so the
        // restore does not trigger onPageSelected by itself.
        viewPager.setCurrentItem(mActivity.getCurrentSubTabMobile());
        viewPager.addOnPageChangeListener(this);

        progressLoading.setVisibility(View.GONE);
        // When visibility arrived before the view existed, the selection callback is replayed by
        // hand so the icons and the activity's sub tab match the restored page.
        if (needLoadOnCreate) {
            setUserVisibleHint(true);
            onPageSelected(mActivity.getCurrentSubTabMobile());
        }
    }

    /**
     * adapter for mobile tab
     */
    private PagerAdapter createAdapterPage() {
        // Builds the page list. The only page is CallHistoryFragment, titled with the tab_call
        // string. The child fragment manager ties the page's lifecycle to this fragment.
        FragmentPagerItems.Creator cb = new FragmentPagerItems.Creator(mActivity);
        cb.add(FragmentPagerItem.of(mRes.getString(R.string.tab_call), CallHistoryFragment.class));
        return  new FragmentPagerItemAdapter(getChildFragmentManager(), cb.create());

    }

    /**
     * Returns true only when the read and write contact statuses both equal 1. A fragment with no
     * activity returns false without checking anything.
     */
    private boolean checkPermissionContact() {
        if (getActivity() != null) {
            int contacts = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.READ_CONTACTS);
            int writeContact = PermissionHelper.checkPermissionStatus(getActivity(), Manifest.permission.WRITE_CONTACTS);
            if (contacts == 1 && writeContact == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void setItemVisible(boolean setSavingVisible) {

        ivDial.setVisibility(View.VISIBLE);
        ivNewCall.setVisibility(View.VISIBLE);
    }

    /**
     * In select mode the event header shows and animates in while the normal mobile header hides;
     * leaving select mode reverses both, and the event header is already GONE before the animation
     * call.
     */
    private void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        if (headerTabEvent != null) {
            headerTabEvent.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            startHeaderTabAnimation(selectMode);

        }
        if (headerTabMobile != null)
            headerTabMobile.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        enableTabClick(selectMode);
    }

    /**
     * Picks the checked or unchecked icon from isSelected and formats the delete title with size,
     * for example 1 when select mode starts and 0 when it ends. Returns early if either view is
     * missing.
     */
    private void setStateCheckBoxAll(int size, boolean isSelected) {
        if (headerDeleteTitle == null || headerCheckbox == null) return;

        if (isSelected) {
            headerCheckbox.setImageResource(R.drawable.ic_cb_selected);
            headerCheckbox.setColorFilter(ContextCompat.getColor(mApp, R.color.v5_text));
        } else {
            headerCheckbox.setImageResource(R.drawable.ic_cb_unselected);
            headerCheckbox.setColorFilter(ContextCompat.getColor(mApp, R.color.v5_text));
        }
        headerDeleteTitle.setText(String.format(mRes.getString(R.string.ab_delete_title), size));
    }

    /**
     * Any running header animation is cancelled first. The slide-in's cancel override snaps the
     * header to margin 0 and alpha 1, so quick toggles never leave it partly moved. A hide request
     * animates nothing.
     */
    private void startHeaderTabAnimation(boolean show) {
        if (mRes == null || headerTabEvent == null) return;
        if (headerTabEvent.getAnimation() != null) {
            headerTabEvent.getAnimation().cancel();
            headerTabEvent.clearAnimation();
        }
        // The header starts this many pixels to the left of its resting position.
        final int marginLeft = mRes.getDimensionPixelSize(R.dimen.margin_more_content_30);
        if (show) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
            layoutParams.leftMargin = -marginLeft;
            headerTabEvent.setLayoutParams(layoutParams);
            headerTabEvent.setAlpha(0);
            // slide the header in from the left while fading it in
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                    // The margin moves in a straight line from -marginLeft to 0. For example, with
                    // a 60 px margin, interpolatedTime 0 gives -60, 0.5 gives -30 and 1 gives 0,
                    // while alpha rises from 0 to 1 alongside it.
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
                    headerTabEvent.setAlpha(1);
                }
            };
            animation.setDuration(400);
            headerTabEvent.startAnimation(animation);
        }
    }

    /**
     * The search icon is red while the message business reports an unread hidden thread and black
     * otherwise. This also runs when the bounce ends, to undo the red tint set at its start.
     */
    private void checkUnreadHiddenThread() {
        if (mApp.getMessageBusiness().isHasUnreadHiddenThread()) {
            ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(mApp, R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch,ColorStateList.valueOf( ContextCompat.getColor(mApp, R.color.black)));
        }
    }

    @Override
    public void notifyMessageSentSuccessfully(int stateExist) {

    }

    @Override
    public void notifyNewIncomingMessage(final ReengMessage message, ThreadMessage rThread) {
        if (rThread.getHiddenThread() == 1) {
            ivSearch.startAnimation(animationSearch);
        }
    }

    @Override
    public void onBannerDeepLinkUpdate(ReengMessage message, ThreadMessage threadMessage) {

    }

    @Override
    public void notifyNewOutgoingMessage() {

    }

    @Override
    public void onGSMSendMessageError(ReengMessage reengMessage, XMPPResponseCode responseCode) {

    }

    @Override
    public void onNonReengResponse(int resultCode, ReengMessage message, boolean isLastMsg, String stateAccept) {

    }


    /**
     * Runs on the main thread. It leaves select mode and resets the count to 0 only when the back
     * press does not go to the launcher and asks to deselect. For example, BackPressEvent(false)
     * changes nothing, because deselectMode defaults to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(TabCallFragment.BackPressEvent event) {
        Log.i(TAG, "onBackPressEvent: " + event.goToLaucher);
        if (!event.goToLaucher && event.deselectMode) {
            setSelectMode(false);
            setStateCheckBoxAll(0, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView---------");
        View rootView = inflater.inflate(R.layout.fragment_home_tab_call, container, false);
        long t1 = System.currentTimeMillis();
        // The cast requires a HomeActivity host; any other host throws a ClassCastException here.
        mActivity = (HomeActivity) getActivity();
        mApp = (ApplicationController) mActivity.getApplication();
        mRes = mActivity.getResources();

        initView();
        animationSearch = AnimationUtils.loadAnimation(mActivity,R.anim.bounce);
        // An amplitude of 0.2 and a frequency of 20 give a damped overshoot; see getInterpolation
        // for the numbers.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        animationSearch.setInterpolator(interpolator);
        // The icon turns red when the bounce starts. When it ends, checkUnreadHiddenThread sets
        // the tint again, so the icon stays red only while an unread hidden thread remains.
        animationSearch.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                checkUnreadHiddenThread();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
                ImageViewCompat.setImageTintList(ivSearch,ColorStateList.valueOf(ContextCompat.getColor(mApp, R.color.red)));
            }

        });

        checkUnreadHiddenThread();
        // Anonymous users lose all three header icons. onPageSelected also returns early for them,
        // so a later page change does not set these icons again.
        if (mApp.getReengAccountBusiness().isAnonymousLogin()) {
            ivSearch.setVisibility(View.GONE);
            ivDial.setVisibility(View.GONE);
            ivNewCall.setVisibility(View.GONE);
        }
        // Opens the dial keypad with an empty number. The window animation style goes into the
        // attributes before show so the opening uses it.
        btnCreateCall.setOnClickListener(v -> {
            KeyBoardDialog dialog = new KeyBoardDialog(mActivity, "");
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.DialogKeyBoardAnimation;
            }
            dialog.show();
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each listed menu id either opens one screen, or marks all threads read through the
     * activity's thread list handler when that handler exists. Any other id does nothing.
     */
    @Override
    public void onIconClickListener(final View view, final Object entry, final int menuId) {
        switch (menuId) {
            case 228:
                NavigateActivityHelper.navigateToContactList(mActivity, 5);
                break;
            case 119:
                NavigateActivityHelper.navigateToChooseContact(mActivity, 21, null, null, null, false, true, 21, true);
                break;
            case 619:
                if (mActivity.getThreadListHandler() != null) {
                    mActivity.getThreadListHandler().onMarkAllAsRead();
                }
                break;
            case 674:
                NavigateActivityHelper.navigateToCreateChat(mActivity, 39, 39);
                break;
            case 673:
                NavigateActivityHelper.navigateToCallHistory(mActivity);
                break;

        }
    }

    /**
     * The flags are tested in a fixed order and only the first match acts. An event carrying both
     * a keypad number and select mode just shows the keypad. An event with nothing set, such as
     * new TabMobileMessageEvent(), takes the last branch and leaves select mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TabMobileMessageEvent event) {

        if (!TextUtils.isEmpty(event.getNumbKeyPad())) {
            showKeypad(event.getNumbKeyPad());
        } else if (event.isDismissDialog()) {
            // After the keypad dialog closes, the current page selection is replayed to refresh
            // the icons, and then the soft keyboard is hidden.
            onPageSelected(currentTab);
            mActivity.hideKeyboard();
        } else if (event.isSelectMode()) {
            setSelectMode(true);
            // Entering select mode always shows a count of 1; selectAll only picks the checkbox
            // icon.
            setStateCheckBoxAll(1, event.selectAll);
        } else if (event.isSelectedTabMobile()) {
            onPageSelected(currentTab);
        } else if (event.isSetHiddenThreadSucces()) {
            ivSearch.startAnimation(animationSearch);
        } else if (event.isSetUpPINSuccess()) {
            checkUnreadHiddenThread();
        } else {
            setSelectMode(false);
            setStateCheckBoxAll(0, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "onPageSelected: " + position);
        // The position is kept both here and in the activity, so event handlers and a rebuilt view
        // can restore it. Anonymous users skip the icon setup below.
        currentTab = position;
        mActivity.setCurrentSubTabMobile(position);
        if (mApp.getReengAccountBusiness().isAnonymousLogin())
            return;
        // Each position from 0 to 3 gets its own icon setup, and position 2 also checks contact
        // permission again and stores the result. Any other position changes only the stored
        // index.
        switch (position) {
            case 0:
                setItemVisible(mApp.getConfigBusiness().isEnableSaving()
                        && mApp.getReengAccountBusiness().isOperatorViettel());
                break;
            case 2:
                setItemVisible(false);
                isAllowPermissionContact = PermissionHelper.checkPermissionContact(this);
                break;
            case 1: {
                setItemVisible(true);
            }
            break;
            case 3:
                setItemVisible(false);
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    private void enableTabClick(boolean disable) {
    }
    /**
     *
     * click button
     */

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice. Paired with the unregister in onStop, events arrive only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewScrollEvent(TabCallFragment.RecyclerViewScrollEvent event) {
        Log.i(TAG, "onRecyclerViewScrollEvent: ");
    }

    /**
     * Applies the same unread-hidden-thread tint as checkUnreadHiddenThread on every expand event,
     * whatever the value of expanded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetExpandAppBarLayoutEvent(TabCallFragment.SetExpandAppBarLayoutEvent event) {
        Log.i(TAG, "onSetExpandAppBarLayoutEvent: " + event.expanded);
        if (mApp.getMessageBusiness().isHasUnreadHiddenThread()) {
            ImageViewCompat.setImageTintList(ivSearch,ColorStateList.valueOf(ContextCompat.getColor(mApp, R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch,ColorStateList.valueOf(ContextCompat.getColor(mApp, R.color.black)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSubTabMobileEvent(TabCallFragment.SetSubTabMobileEvent event) {
        Log.i(TAG, "onSetSubTabMobileEvent: ");
    }

    @Override
    public void onSendMessagesError(List<ReengMessage> listMessageResend) {

    }

    @Override
    public void onUpdateStateTyping(String numberSend, ThreadMessage threadTyping) {

    }

    @Override
    public void onRefreshMessage(int status) {

    }

    @Override
    public void onUpdateStateAcceptStranger(String number) {

    }

    @Override
    public void onUpdateMediaDetail(MediaModel mMedia, int threadId) {

    }

    @Override
    public void onUpdateStateRoom() {

    }

    /**
     * Opens the keypad dialog filled with s; onMessageEvent calls this when an event carries a
     * number. The animation style is set before show so the opening uses it.
     */
    public void showKeypad(String s) {
        KeyBoardDialog dialog = new KeyBoardDialog(mActivity, s);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogKeyBoardAnimation;
        dialog.show();
    }

    /**
     * Being shown before the view exists sets needLoadOnCreate, so initView replays the page
     * selection. A hint of false leaves the flag unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() == null) {
                needLoadOnCreate = true;
            }
        }
    }

    /**
     * Eases the search icon's bounce with a decaying cosine, so the animation overshoots and then
     * settles.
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
            // Computes 1 - e^(-t/amplitude)·cos(frequency·t). With 0.2 and 20, t = 0 gives 0; t ≈
            // 0.157, where cos is -1, gives 1 + 0.456 ≈ 1.46, an overshoot; and t = 1 gives 1 -
            // 0.0067·0.41 ≈ 0.997.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Carries one request to onMessageEvent. The booleans default to false and numbKeyPad to null,
     * so a sender sets only the flag it means.
     */
    public static class TabMobileMessageEvent {
        private int idThread;
        boolean selectAll;
        boolean setUpPINSuccess;
        boolean selectedTabMobile;
        boolean statePin;
        boolean isSelectMode;
        int posScroll;
        String numbKeyPad;
        boolean setHiddenThreadSucces;
        boolean dismissDialog;

        /**
         * idThread is set only by this constructor; the others leave it at 0.
         */
        public TabMobileMessageEvent(int idThread) {
            this.idThread = idThread;
        }

        public TabMobileMessageEvent() {

        }

        public int getIdThread() {
            return idThread;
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

        public boolean isSelectMode() {
            return isSelectMode;
        }

        public void setSelectMode(boolean selectMode) {
            isSelectMode = selectMode;
        }

        public int getPosScroll() {
            return posScroll;
        }

        public void setPosScroll(int posScroll) {
            this.posScroll = posScroll;
        }


        public boolean isSelectedTabMobile() {
            return selectedTabMobile;
        }

        public void setSelectedTabMobile(boolean selectedTabMobile) {
            this.selectedTabMobile = selectedTabMobile;
        }

        public String getNumbKeyPad() {
            return numbKeyPad;
        }

        public void setNumbKeyPad(String numbKeyPad) {
            this.numbKeyPad = numbKeyPad;
        }

        public boolean isSetHiddenThreadSucces() {
            return setHiddenThreadSucces;
        }

        public void setSetHiddenThreadSucces(boolean setHiddenThreadSucces) {
            this.setHiddenThreadSucces = setHiddenThreadSucces;
        }

        public boolean isSetUpPINSuccess() {
            return setUpPINSuccess;
        }

        public void setSetUpPINSuccess(boolean setUpPINSuccess) {
            this.setUpPINSuccess = setUpPINSuccess;
        }

        public boolean isDismissDialog() {
            return dismissDialog;
        }

        /**
         * Sets only dismissDialog. With true, onMessageEvent replays the page selection and hides
         * the keyboard, unless a keypad number is also set.
         */
        public TabMobileMessageEvent(boolean dismissDialog) {

            this.dismissDialog = dismissDialog;
        }
    }

    /**
     * Delivered to onSetExpandAppBarLayoutEvent, which logs the expanded value and sets the search
     * tint again.
     */
    public static class SetExpandAppBarLayoutEvent {
        boolean expanded;

        public SetExpandAppBarLayoutEvent(boolean expanded) {
            this.expanded = expanded;
        }
    }

    public static class SetSubTabMobileEvent {
        int subTab;

        public SetSubTabMobileEvent(int subTab) {
            this.subTab = subTab;
        }
    }

    public static class RecyclerViewScrollEvent {
        boolean isScrollUp;

        public RecyclerViewScrollEvent(boolean isScrollUp) {
            this.isScrollUp = isScrollUp;
        }
    }

    /**
     * Holds a selection count together with the select-all and pin states; all three are given at
     * construction and can be changed later through the setters.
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

    public static class MessageFooterEvent {

        /**
         * Codes 1 to 5 tell footer actions apart. The chosen code goes into the constructor and is
         * read back with getType.
         */
        public static final int DELETE_THREAD_TYPE = 1;
        public static final int PIN_THREAD_TYPE = 2;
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

    public static class HeaderEvent {
        /**
         * Codes 1 and 2 tell a select-all header action from a cancel action.
         */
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

    public static class BackPressEvent {
        boolean goToLaucher;
        boolean deselectMode;

        /**
         * This constructor leaves deselectMode false, so onBackPressEvent takes no action for
         * events built with it.
         */
        public BackPressEvent(boolean goToLaucher) {
            this.goToLaucher = goToLaucher;
        }

        public BackPressEvent(boolean goToLaucher, boolean deselectMode) {
            this.goToLaucher = goToLaucher;
            this.deselectMode = deselectMode;
        }

        public boolean isDeselectMode() {
            return deselectMode;
        }

        public void setDeselectMode(boolean deselectMode) {
            this.deselectMode = deselectMode;
        }

        public boolean isGoToLaucher() {
            return goToLaucher;
        }

        public void setGoToLaucher(boolean goToLaucher) {
            this.goToLaucher = goToLaucher;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 104, contacts are reloaded, and the retry flag is cleared once the
        // helper reports contact access. Other codes only reach super.
        if (requestCode == 104) {
            if (PermissionHelper.onlyCheckPermissionContact(getContext())) {
                mApp.reLoadContactAfterPermissionsResult();
                isAllowPermissionContact = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here, and adding it back in onResume, means message callbacks
        // reach this fragment only while it is resumed.
        mApp.getMessageBusiness().removeReengMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mApp.getMessageBusiness().addReengMessageListener(this);
        // If an earlier page-2 check failed, both contact permissions are checked again when the
        // fragment resumes. For example, if they were granted while it was paused, contacts are
        // reloaded once and the flag stops further retries.
        if (!isAllowPermissionContact) {
            if (checkPermissionContact()) {
                mApp.reLoadContactAfterPermissionsResult();
                isAllowPermissionContact = true;
            }
        }
    }

    /**
     * Carries a remaining-time string and a saving-shortcut string. toString prints both for
     * logging, and a field that is null prints as 'null', for example timeRemain='null'.
     */
    public static class SubTabCallEvent {
        private String timeRemain;
        private String totalSavingShortcut;
        public String getTimeRemain() {
            return timeRemain;
        }

        public String getTotalSavingShortcut() {
            return totalSavingShortcut;
        }

        public void setTimeRemain(String timeRemain) {
            this.timeRemain = timeRemain;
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

}
