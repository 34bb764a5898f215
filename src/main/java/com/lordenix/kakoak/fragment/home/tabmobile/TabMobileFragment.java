/*
 * Runs the chat home tab: it inflates a header plus a ViewStub whose content holds a one-page
 * ViewPager with the thread list and a footer action bar, and it switches between a normal header
 * and a multi-select delete header. EventBus events drive delete mode, the header, the search icon
 * tint and the call dialog, and footer or checkbox clicks go back out as FooterActionEvent or
 * CheckboxEvent objects. Message-manager callbacks, registered from onResume to onPause, bounce
 * the search icon on new messages. A separate video-invite card is loaded five seconds after view
 * creation; the first video whose id is not in the "CACHE_IDS" preference list becomes
 * currentVideo and slides in from the right. Clicking the card plays that video and records its
 * id.
 */
package com.lordenix.kakoak.fragment.home.tabmobile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.MediaType2;
import com.lordenix.kakoak.common.api.video.callback.VideoLoadCallback;
import com.lordenix.kakoak.common.device.PreferenceStore;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.device.display.ScreenUtil;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.fragment.HomePagerFragment;
import com.lordenix.kakoak.fragment.call.CallDialog;
import com.lordenix.kakoak.fragment.message.ThreadListFragmentRecycleView;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.DeativatableViewPager;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMobileFragment extends Fragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ChatActionListener, AppManager.IconClickListener {

    private static final String TAG = "TabMobileFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * These footer views live in the ViewStub content and are found by initViewPager rather than
     * by ButterKnife, so they stay null until that runs; updatePinUi and setDeleteMode check for
     * null first.
     */
    LinearLayout footerActionLayout;
    ImageView pinIcon;
    TextView pinTitle;
    /**
     * Normal header, shown while not in delete mode; setDeleteMode swaps it with headerTabEvent.
     */
    @BindView(R.id.header_tab_mobile)
    View headerTabMobile;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Delete-mode header, slid in by animateHeaderEvent when delete mode starts.
     */
    @BindView(R.id.header_tab_event)
    View headerTabEvent;
    @BindView(R.id.tvw_delete_title)
    TextView headerDeleteTitle;
    @BindView(R.id.ivCheckbox)
    ImageView headerCheckbox;
    @BindView(R.id.tvw_cancel_delete)
    TextView headerCancelDelete;
    @BindView(R.id.ivMore)
    ImageView ivMore;

    private ApplicationController app;
    private HomeActivity activity;
    private Resources resources;
    /**
     * Last position handed to b(int); refresh and expanded MessageEvents re-run b with it.
     */
    private int pageIndex;
    private DeativatableViewPager viewPager;
    private View hideThreadFooter;
    /**
     * Set when the fragment becomes visible before its view exists; initViewPager replays the
     * visibility and page logic once the pager is built.
     */
    private boolean pendingVisibleHint = false;

    /**
     * Both texts are assigned only in onSubTabCallEvent, each with a string-resource fallback when
     * the event carries an empty value.
     */
    private String timeRemainText;
    private String savingShortcutText;
    @BindView(R.id.progressLoading)
    ProgressLoading progressLoading;
    @BindView(R.id.viewSubContent)
    ViewStub viewSubContent;
    /**
     * Maps each footer view to a FooterActionEvent code (pin 2, delete 1, mark read 3, hide thread
     * 5) and passes it to EventBus.a().d; clicks on any other id are ignored.
     */
    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null) return;
            switch (v.getId()) {
                case R.id.llPinThread:
                    EventBus.a().d(new FooterActionEvent(2));
                    break;
                case R.id.message_list_footer_delete:
                    EventBus.a().d(new FooterActionEvent(1));
                    break;
                case R.id.message_list_footer_mark_read:
                    EventBus.a().d(new FooterActionEvent(3));
                    break;
                case R.id.message_list_footer_hide_thread:
                    EventBus.a().d(new FooterActionEvent(5));
                    break;
            }
        }
    };
    /**
     * Loaded in onCreateView with a DecayingCosineInterpolator; played on ivSearch when a type-1
     * thread gets a message or an animated MessageEvent arrives.
     */
    private Animation bounceAnimation;
    /**
     * Mirrors the last setDeleteMode call; while true, showVideoInvite returns without showing the
     * card.
     */
    private boolean deleteMode = false;
    private View pinLayout;
    private View deleteFooter;
    private View markReadFooter;

    /**
     * Starts true; page 2 selection stores the result of checkAndRequestPermissions here, and
     * onResume or the permission result sets it back to true after starting a contact reload.
     */
    private boolean permissionGranted = true;
    private ImageView videoThumb;
    private ImageView closeButton;
    private TextView videoTitle;
    private TextView channelName;
    private ImageView focusIcon;
    private View inviteRoot;
    /**
     * Set by a hide-video back press and cleared on the next onResume.
     */
    private boolean needsRefresh = true;
    /**
     * Set by a hide-video back press so onResume posts the delayed load again; the runnable clears
     * it when it fires.
     */
    private boolean hideScheduled;
    /**
     * Chosen by videoCallback and read by showVideoInvite and the card click handler.
     */
    private Video currentVideo;
    /**
     * True only after videoCallback has picked a video; hiding the tab, a hide-video back press or
     * any card click resets it, and showVideoInvite requires it.
     */
    private boolean videoReady = false;

    /**
     * Pairs with onPause so message callbacks only arrive while resumed; it also re-posts the
     * delayed video load if a back press asked for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        app.getMessageManager().addMessageListener(this);
        if (hideScheduled) {
            scheduleVideoHide();
        }

        if (needsRefresh) {
            needsRefresh = false;
        }
        // Example: selecting page 2 with permissions denied leaves permissionGranted false; if the
        // user grants both later and returns, this starts one contact reload and sets the flag so
        // later resumes skip it.
        if (!permissionGranted && hasContactPermissions()) {
            app.startReloadContactThread();
            permissionGranted = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here stops onMessageReceived from touching views while the
        // fragment is paused.
        app.getMessageManager().removeMessageListener(this);
    }

    /**
     * Order matters: ButterKnife must bind before initViewPager uses viewSubContent and
     * progressLoading, and activity, app and resources must be set before bindInviteViews
     * schedules work through app and createPagerAdapter reads resources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView---------");

        // Start time for the creation cost logged just before returning.
        long startTime = System.currentTimeMillis();
        View rootView = inflater.inflate(R.layout.fragment_home_tab_mobile, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The cast requires a HomeActivity host; any other activity throws ClassCastException
        // here.
        activity = (HomeActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        resources = activity.getResources();

        // Tìm các view phục vụ cho show video và inflate ra layout con
        bindInviteViews(rootView);
        // Inflates the stub content and builds the pager; it must follow the bind above.
        initViewPager();
        bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        // With decay 0.2 and frequency 20 the curve starts at 0, overshoots to about 1.25 at t =
        // 0.1 and settles near 0.997 at t = 1, which gives the search icon its wobble.
        DecayingCosineInterpolator interpolator = new DecayingCosineInterpolator(0.2, 20);
        bounceAnimation.setInterpolator(interpolator);
        // The icon is tinted red for the whole bounce, and on end it returns to the unread-based
        // tint from updateSearchTint.
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(app, com.brirodor.R.color.red)));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateSearchTint();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Sets the initial tint before any bounce or event arrives.
        updateSearchTint();

        // Ẩn riêng nút search và more của tab chat
        if(app.getAccountManager().isRestrictedMode()){
            ivSearch.setVisibility(View.GONE); // Search
            ivMore.setVisibility(View.GONE); // Create Call/Group/Message
        }
        long endTime = System.currentTimeMillis();
        Logger.info(TAG, "[perform] onCreateView: " + (endTime - startTime));
        return rootView;
    }

    /**
     * Tints the search icon red while the message manager reports unread messages, black
     * otherwise; used at creation, after a bounce and on searchActive events.
     */
    private void updateSearchTint() {
        if(app.getMessageManager().hasUnreadMessage()) {
            ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(app, com.brirodor.R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(app, com.brirodor.R.color.black)));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() == null) {
                pendingVisibleHint = true;
            }
        } else {
            videoReady = false;
            hideVideoInvite();
        }
    }


    /**
     * Inflating the stub binds the pager and footer views, wires every footer view to
     * footerClickListener and selects the activity's stored tab.
     */
    private void initViewPager() {
        viewSubContent.setLayoutResource(R.layout.layout_tab_mobile_content);
        View rootView = viewSubContent.inflate();
        viewPager = rootView.findViewById(R.id.viewPager);
        footerActionLayout = rootView.findViewById(R.id.message_footer_action_layout);

        pinIcon = rootView.findViewById(R.id.ivPinThread);
        pinTitle = rootView.findViewById(R.id.tvTitlePin);
        pinLayout = rootView.findViewById(R.id.llPinThread);
        deleteFooter = rootView.findViewById(R.id.message_list_footer_delete);
        markReadFooter = rootView.findViewById(R.id.message_list_footer_mark_read);
        hideThreadFooter = rootView.findViewById(R.id.message_list_footer_hide_thread);
        // Forces the hide-thread footer visible whatever the layout's default is.
        hideThreadFooter.setVisibility(View.VISIBLE);
        pinLayout.setOnClickListener(footerClickListener);
        deleteFooter.setOnClickListener(footerClickListener);
        markReadFooter.setOnClickListener(footerClickListener);
        hideThreadFooter.setOnClickListener(footerClickListener);

        viewPager.setAdapter(createPagerAdapter());
        if (viewPager.getAdapter() != null) {
            // Keeps every page alive offscreen; with the single thread-list page the limit is 1.
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        }
        viewPager.setCurrentItem(activity.getCurrentTabPosition());
        viewPager.a(this);
        // The loading indicator is hidden once the pager has an adapter.
        progressLoading.setVisibility(View.GONE);

        // Replays a visibility hint that arrived before the view existed, then runs the
        // page-selection logic for the current tab so the video card and more button are set up.
        if (pendingVisibleHint) {
            setUserVisibleHint(true);
            b(activity.getCurrentTabPosition());
        }
    }

    /**
     * Builds a single-page adapter holding ThreadListFragmentRecycleView titled sub_tab_message;
     * the child fragment manager nests that page inside this fragment.
     */
    private PagerAdapter createPagerAdapter() {
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(activity);
        adapter.add(
                FragmentPagerItem.of(resources.getString(R.string.sub_tab_message), ThreadListFragmentRecycleView.class));

        return new FragmentPagerItemAdapter(getChildFragmentManager(), adapter.create());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife clears the @BindView fields, which is why several helpers
        // null-check them.
        unbinder.unbind();
    }

    @SuppressLint("RestrictedApi")
    private void showPopupMenu() {
        final PopupMenu popupMenu = new PopupMenu(activity, ivMore);
        popupMenu.a(R.menu.menu_popup);
        MenuPopupHelper menuHelper = new MenuPopupHelper(activity, (MenuBuilder) popupMenu.a(), ivMore);
        menuHelper.setForceShowIcon(true);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_new_call:
                        ChatNavigator.openScreen(activity, 5);
                        break;
                    case R.id.menu_new_group:
                        ChatNavigator.openCreateGroup(activity, 21, null, null, null, false, true, 21, true);
                        break;
                    case R.id.menu_mark_read:
                        // The activity may have no thread list fragment yet, so mark-all-read is
                        // skipped then.
                        if (activity.getThreadListFragment() != null) {
                            activity.getThreadListFragment().markAllAsRead();
                        }
                        break;
                    case R.id.menu_new_message:
                        ChatNavigator.openScreenForResult(activity, 39, 39);
                        break;
                }
                popupMenu.d();
                return true;
            }
        });

        menuHelper.a();
    }


    /**
     * One ButterKnife handler for the header controls; cancel-delete is handed to the activity's
     * back handling, and the search icon and search layout open the same search screen.
     */
    @OnClick({R.id.ivMore, R.id.tvw_cancel_delete, R.id.ivSearch, R.id.layout_search_view, R.id.checkbox_layout, R.id.ivNewMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMore:
                showPopupMenu();
                break;
            case R.id.tvw_cancel_delete:
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case R.id.ivSearch:
            case R.id.layout_search_view:
                ListUtils.openSearchScreen(activity, 247);
                break;
            case R.id.checkbox_layout:
                // The header checkbox is reported as CheckboxEvent(1) for the list to handle.
                EventBus.a().d(new CheckboxEvent(1));
                break;
            case R.id.ivNewMessage:
                ChatNavigator.openScreenForResult(activity, 39, 39);
                break;
        }
    }

    /**
     * Returns early when the header views are not bound; the checkbox drawable follows isChecked
     * and numSelected is formatted into the ab_delete_title string.
     */
    private void updateDeleteHeader(int numSelected, boolean isChecked) {

        if (headerDeleteTitle == null || headerCheckbox == null) {
            return;
        }
        if (isChecked) {
            headerCheckbox.setImageResource(R.drawable.ic_cb_selected);
            headerCheckbox.setColorFilter(ContextCompat.getColor(app, R.color.v5_text));
        } else {
            headerCheckbox.setImageResource(R.drawable.ic_cb_unselected);
            headerCheckbox.setColorFilter(ContextCompat.getColor(app, R.color.v5_text));
        }

        headerDeleteTitle.setText(String.format(resources.getString(R.string.ab_delete_title), numSelected));

    }


    /**
     * Both READ_CONTACTS and WRITE_CONTACTS must come back as 1 from PermissionHelper; with no
     * attached activity the answer is false.
     */
    private boolean hasContactPermissions() {
        if (getActivity() != null) {
            int readPermission = PermissionHelper.checkPermission(getActivity(), "android.permission.READ_CONTACTS");
            int writePermission = PermissionHelper.checkPermission(getActivity(), "android.permission.WRITE_CONTACTS");
            return readPermission == 1
                    && writePermission == 1;

        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 104 is handled, and the reload starts only when PermissionHelper
        // reports every permission granted.
        if (requestCode == 104) {
            if (PermissionHelper.isAllPermissionGranted(this.getContext())) {
                app.startReloadContactThread();

                permissionGranted = true;
            }
        }
    }


    /**
     * The window animation is set before show so the dialog opens with DialogKeyBoardAnimation;
     * sdt is passed to CallDialog unchanged.
     */
    public void showCallDialog(String sdt) {
        CallDialog dialog = new CallDialog(activity, sdt);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
        dialog.show();
    }

    /**
     * Required by ChatActionListener; this fragment does nothing on thread-list, count, unread or
     * user-info changes.
     */
    @Override
    public void onThreadListChanged() {

    }

    @Override
    public void onThreadCountChanged(int count) {

    }

    @Override
    public void onUnreadCountChanged(int count) {

    }

    @Override
    public void onUserInfoChanged(String userNumber) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page-selection logic, logged as onPageSelected: it saves the index in the fragment and the
     * activity, sets up the more button unless the account is restricted, requests contact
     * permissions on position 2 and shows the video card only on position 0.
     */
    @Override
    public void b(int position) {
        Logger.debug(TAG, "onPageSelected: " + position);
        pageIndex = position;
        activity.setCurrentTabPosition(pageIndex);

        if (!app.getAccountManager().isRestrictedMode()) {
            switch (position) {
                case 0:
                    showMoreButton(app.getStickerManager().isPrivilegeEnabled() && app.getAccountManager().isPrivilegeUser());
                    break;
                case 1:
                    showMoreButton(true);
                    break;
                case 2:
                    showMoreButton(false);
                    // A denial leaves permissionGranted false so onResume can start the contact
                    // reload once the permissions appear.
                    permissionGranted = PermissionHelper.checkAndRequestPermissions(this);
                    break;
                case 3:
                    showMoreButton(false);
            }
        }


        // Position 0 asks for the card, still subject to the guards in showVideoInvite; every
        // other position slides it out.
        if (position == 0) {
            showVideoInvite();
        } else {
            hideVideoInvite();
        }
    }

    private void showMoreButton(boolean showMoreButton) {
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int state) {

    }

    /**
     * Fields are checked in a fixed order and only the first match acts: text, refresh,
     * headerVisible, expanded, animated, searchActive, else a full reset. Example: headerVisible
     * with pinned true and muted false enters delete mode, shows count 1 checked and the unpin
     * label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.getText())) {
            showCallDialog(event.getText());
        } else if (event.isRefresh()) {
            // Re-runs page selection for the stored page before asking the activity to refresh.
            b(pageIndex);
            activity.refreshData();
        } else if (event.isHeaderVisible()) {
            setDeleteMode(true);
            updateDeleteHeader(1, event.pinned);
            updatePinUi(event.muted);
        } else if (event.isExpanded()) {
            b(pageIndex);
        } else if (event.isAnimated()) {
            ivSearch.startAnimation(bounceAnimation);
        } else if (event.isSearchActive()) {
            updateSearchTint();
        } else {
            setDeleteMode(false);
            updateDeleteHeader(0, false);
            updatePinUi(false);
        }
    }

    /**
     * The selection count and selected flag drive the delete header and pinned drives the pin
     * label, without changing delete mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectItemEvent(SelectItemEvent event) {
        updateDeleteHeader(event.count, event.selected);
        updatePinUi(event.pinned);
    }

    /**
     * Entering delete mode hides the video card at once, while leaving it only asks
     * showVideoInvite, which still needs a ready video. It also toggles the footer bar, the
     * HomePagerFragment bottom bar and its flag, and swaps the two headers.
     */
    private void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (inviteRoot != null) {
            if (deleteMode) {
                inviteRoot.setVisibility(View.GONE);
            } else {
                showVideoInvite();
            }
        }
        if (footerActionLayout != null) {
            footerActionLayout.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        }
        if (HomePagerFragment.getInstance() != null && HomePagerFragment.getInstance().getBottomNavigationBar() != null) {
            HomePagerFragment.getInstance().getBottomNavigationBar().setVisibility(deleteMode ? View.GONE : View.VISIBLE);
            HomePagerFragment.getInstance().setVisibilityFlag(deleteMode);
        }
        if (headerTabEvent != null) {
            headerTabEvent.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            animateHeaderEvent(deleteMode);
        }
        if (headerTabMobile != null) {
            headerTabMobile.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
        }
        applyDeleteModeExtras(deleteMode);
    }

    /**
     * Only entering delete mode animates; any running header animation is cancelled first, and the
     * overridden cancel puts the margin back to 0 and alpha to 1 so an interrupted slide ends in
     * the final state.
     */
    private void animateHeaderEvent(boolean deleteMode) {
        if (resources == null || headerTabEvent == null) {
            return;
        }
        if (headerTabEvent.getAnimation() != null) {
            headerTabEvent.getAnimation().cancel();
            headerTabEvent.clearAnimation();
        }
        final int margin = resources.getDimensionPixelSize(R.dimen.margin_more_content_30);
        if (deleteMode) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();

            // The header starts shifted left by the margin and fully transparent before the
            // animation runs, so it does not flash in place first.
            layoutParams.leftMargin = -margin;
            headerTabEvent.setLayoutParams(layoutParams);
            headerTabEvent.setAlpha(0f);

            Animation animNavigation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);

                    // Moves leftMargin from -margin to 0; for a 60 px margin at interpolatedTime
                    // 0.5 it is -30 px with alpha 0.5.
                    int currentValue = (int) (margin * interpolatedTime - margin);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                    params.leftMargin = currentValue;
                    headerTabEvent.setLayoutParams(params);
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
            // The slide-in lasts 400 ms.
            animNavigation.setDuration(400);
            headerTabEvent.startAnimation(animNavigation);
        }
    }


    private void applyDeleteModeExtras(boolean deleteMode) {
    }

    /**
     * Despite the parameter name, true shows the pin icon and label and false shows unpin.
     */
    private void updatePinUi(boolean isMuted) {

        if (pinTitle == null || pinIcon == null) {
            return;
        }
        if (isMuted) {
            pinIcon.setImageResource(R.drawable.ic_option_pin_thread);
            pinTitle.setText(resources.getString(R.string.option_pin_thread_chat));
        } else {
            pinIcon.setImageResource(R.drawable.ic_option_unpin_thread);
            pinTitle.setText(resources.getString(R.string.option_unpin_thread_chat));
        }
    }


    /**
     * Applies the same unread-based tint as updateSearchTint; the expanded flag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetExpandAppBarLayoutEvent(ExpandAppBarEvent event) {
        Logger.debug(TAG, "onSetExpandAppBarLayoutEvent: " + event.expanded);
        if(app.getMessageManager().hasUnreadMessage()){
            ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(app, com.brirodor.R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch, ColorStateList.valueOf(ContextCompat.getColor(app, com.brirodor.R.color.black)));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(BackPressEvent event) {
        Logger.debug(TAG, "onBackPressEvent: " + event.hideVideo);
        // A hide-video press marks the load to be re-posted on resume, clears readiness and
        // cancels any pending delayed load.
        if (event.hideVideo) {
            hideScheduled = true;
            needsRefresh = true;
            videoReady = false;

            if (inviteRoot != null) {
                //Thu hồi task hẹn giờ hiện lần sau
                if (hideVideoRunnable != null) {
                    inviteRoot.removeCallbacks(hideVideoRunnable);
                }

                // Hidden at once, unlike the slide-out in hideVideoInvite.
                inviteRoot.setVisibility(View.GONE);
            }
        } else if (event.restore) {
            setDeleteMode(false);
            updateDeleteHeader(0, false);
        }
    }


    /**
     * Scroll events are only logged here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewScrollEvent(RecyclerScrollEvent event) {
        Logger.debug(TAG, "onRecyclerViewScrollEvent: ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSubTabMobileEvent(SetSubTabMobileEvent event) {
        Logger.debug(TAG, "onSetSubTabMobileEvent: ");

    }

    /**
     * The privilege path wins over the call-subscription path; a null value keeps the previous
     * text and an empty one is replaced by a resource string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTabCallEvent(SubTabCallEvent event) {
        Logger.debug(TAG, "onSubTabCallEvent: " + event);
        if (app.getStickerManager().isPrivilegeEnabled() && app.getAccountManager().isPrivilegeUser()) {
            if (event.getTotalSavingShortcut() != null) {
                savingShortcutText = event.getTotalSavingShortcut();
                if (TextUtils.isEmpty(savingShortcutText))
                    savingShortcutText = resources.getString(R.string.privilege);

            }
        } else if (app.getAccountManager().isCallEnabled() && app.getAccountManager().hasCallSubscription()) {
            if (event.getTimeRemain() != null) {
                timeRemainText = event.getTimeRemain();
                if (TextUtils.isEmpty(timeRemainText))
                    timeRemainText = resources.getString(R.string.ab_call_subscription_non);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }

    @Override
    public void onMessageUpdated(ChatMessage chatMessage, ChatThread chatThread) {

    }

    @Override
    public void onMessageReceived(ChatMessage message, ChatThread thread) {
        // Only type-1 threads bounce the search icon; thread must not be null.
        if (thread.getThreadType() == 1) {
            ivSearch.startAnimation(bounceAnimation);
        }
    }

    @Override
    public void onGroupChanged(int threadId, ChatMessage message, boolean isAdminLeaveGroup, String action) {

    }

    @Override
    public void onMessageResponse(ChatMessage chatMessage, ApiResponse response) {

    }

    @Override
    public void onMessageDeleted(String msgId, ChatThread thread) {

    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }

    /**
     * Icon codes lead to the same actions as the popup menu: 119 new group, 619 mark all read, 228
     * call screen, 674 new message, plus 673 for the contact list; any other code is ignored.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int type) {
        switch (type) {
            case 119:
                ChatNavigator.openCreateGroup(activity, 21, null, null, null, false, true, 21, true);
                break;
            case 619:
                if (activity.getThreadListFragment() != null) {
                    activity.getThreadListFragment().markAllAsRead();
                }
                break;
            case 228:
                ChatNavigator.openScreen(activity, 5);
                break;
            case 674:
                ChatNavigator.openScreenForResult(activity, 39, 39);
                break;
            case 673:
                ChatNavigator.openContactList(activity);
                break;
        }
    }


    /**
     * The card views come from the root layout, not the stub; the close button and the card share
     * one listener, and the first delayed video load is scheduled here.
     */
    private void bindInviteViews(View root) {
        if (root == null) {
            return;
        }
        videoThumb = root.findViewById(R.id.ivVideo);
        focusIcon = root.findViewById(R.id.ivFocus);
        closeButton = root.findViewById(R.id.ivClose);
        videoTitle = root.findViewById(R.id.tvTitleVideo);
        channelName = root.findViewById(R.id.tvChannelName);
        inviteRoot = root.findViewById(R.id.rootInviteUserWatchVideo);

        if (closeButton != null) {
            closeButton.setOnClickListener(inviteClickListener);
        }
        if (inviteRoot != null) {
            inviteRoot.setOnClickListener(inviteClickListener);
        }

        scheduleVideoHide();
    }

    /**
     * Does nothing unless the card view exists and both sticker-manager video flags are on;
     * removing the callback before posting keeps at most one delayed load pending, fired after
     * 5000 ms.
     */
    private void scheduleVideoHide() {
        if (inviteRoot == null || hideVideoRunnable == null
                || !app.getStickerManager().isVideoTabEnabled()
                || !app.getStickerManager().isShowVideoInvite()) {
            return;
        }
        inviteRoot.removeCallbacks(hideVideoRunnable);
        inviteRoot.postDelayed(hideVideoRunnable, 5000);
    }

    private void loadVideo() {
        if (app == null || videoCallback == null) {
            return;
        }
        // Requests videos with fixed group and paging arguments; results arrive in videoCallback.
        app.getAppComponent().getVideoApi().getVideosByGroup(null, "1001", 1, 0, "", videoCallback);
    }

    /**
     * Slides the card right by the screen width with a slight overshoot over 300 ms, then sets it
     * GONE in the end listener.
     */
    private void hideVideoInvite() {
        if (inviteRoot == null || app == null) {
            return;
        }
        inviteRoot.animate().translationX(ScreenUtil.getScreenWidth(app))
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator(1.25f))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (inviteRoot != null) {
                            inviteRoot.setVisibility(View.GONE);
                        }
                    }
                })
                .start();
    }

    /**
     * Needs delete mode off, a ready video and app; it fills the card from currentVideo, places it
     * one screen width to the right and slides it back to 0.
     */
    private void showVideoInvite() {
        if (deleteMode || !videoReady || currentVideo == null || app == null) {
            return;
        }
        if (focusIcon != null) {
            focusIcon.setVisibility(View.GONE);
        }
        if ( videoThumb != null) {
            ImageLoader.displayImage(currentVideo.getImagePath(),  videoThumb);
        }
        if (videoTitle != null) {
            videoTitle.setText(currentVideo.getTitle());
        }
        if (channelName != null && currentVideo.getChannel() != null) {
            channelName.setText(currentVideo.getChannel().getName());
        }
        if (inviteRoot != null) {
            inviteRoot.setTranslationX(ScreenUtils.getScreenWidth(getActivity()));
            inviteRoot.setVisibility(View.VISIBLE);
            inviteRoot.animate().translationX(0)
                    .setDuration(300)
                    .setListener(null)
                    .setInterpolator(new OvershootInterpolator(1.25f))
                    .start();
        }
    }

    /**
     * Computes 1 - e^(-t/decay)·cos(frequency·t): 0 at t = 0, then swings around 1 with an
     * amplitude that shrinks as t grows.
     */
    class DecayingCosineInterpolator implements Interpolator {

        private double decay = 1;

        private double frequency = 10;

        DecayingCosineInterpolator(double decay, double frequency) {
            this.decay = decay;
            this.frequency = frequency;
        }

        public float getInterpolation(float input) {
            double raw = Math.pow(Math.E, -input / decay) * -1.0
                    * Math.cos(frequency * (double) input) + 1.0;
            return (float) raw;
        }

    }

    /**
     * Any click clears videoReady and slides the card out. A click on the card logs a hot-click
     * event, plays the video and caches its id; the close button logs an exit and stores the close
     * time.
     */
    private View.OnClickListener inviteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            videoReady = false;
            hideInvite();
            if (view == inviteRoot) {
                if (app != null && currentVideo != null) {
                    app.getApiService().logVideoEvent(currentVideo.getLink(), MediaType2.InboxSource.VIDEO_HOT_CLICK, null);
                    app.getAppComponent().getVideoService().playVideo(activity, currentVideo);
                    if (currentVideo != null) {
                        //Lưu ID video vào cache đã nghe
                        ArrayList<String> currentVideoIdCache = (ArrayList<String>) PreferenceStore.getInstance().getObject("CACHE_IDS",
                                new TypeToken<ArrayList<String>>() {}.b());
                        String videoId = currentVideo.getId();
                        if (ListUtils.isEmpty(currentVideoIdCache)) {
                            currentVideoIdCache = new ArrayList<>();
                        }
                        if (ListUtils.isNotEmpty(videoId)) {
                            // Ids are not duplicated, and the list is capped at 50: adding a 51st
                            // id removes the oldest at index 0, leaving 50.
                            if (!currentVideoIdCache.contains(videoId)) {
                                currentVideoIdCache.add(videoId);
                                //Xóa bớt cache Ids
                                if (currentVideoIdCache.size() > 50) {
                                    currentVideoIdCache.remove(0);
                                }
                                PreferenceStore.getInstance().putObject("CACHE_IDS", currentVideoIdCache);
                            }
                        }
                    }
                }
            }

            if (view == closeButton) {
                //Set gio dong tab video
                if (app != null) {
                    app.getApiService().logVideoEvent(currentVideo.getLink(), MediaType2.InboxSource.VIDEO_HOT_EXIT, null);
                    // The runnable reads this "watchVideo" timestamp and skips loading while it
                    // falls on the current day.
                    app.getPreferences().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
                }
            }
        }

        private void hideInvite() {
            hideVideoInvite();
        }
    };

    /**
     * Fired by scheduleVideoHide; it clears hideScheduled and loads videos unless the card was
     * closed today (the timestamp defaults to 0 when absent).
     */
    private Runnable hideVideoRunnable = new Runnable() {
        @Override
        public void run() {
            hideScheduled = false;
            if (app != null && !TimeUtils.isToday(app.getPreferences().getLong("watchVideo", 0))) {
                loadVideo();
            }
        }
    };

    /**
     * Picks the first loaded video whose id is not in "CACHE_IDS" and shows it; a null or empty
     * list, or all ids already seen, leaves the card as it is. Empty and error callbacks do
     * nothing.
     */
    private VideoLoadCallback videoCallback = new VideoLoadCallback() {
        @Override
        public void onVideosLoaded(ArrayList<Video> videos) {
            if (videos == null || videos.isEmpty()) {
                return;
            }

            ArrayList<String> currentVideoIdCache = (ArrayList<String>) PreferenceStore.getInstance().getObject("CACHE_IDS",
                    new TypeToken<ArrayList<String>>() {}.b());
            if (ListUtils.isEmpty(currentVideoIdCache)) {
                currentVideoIdCache = new ArrayList<>();
            }

            //Lay video ve va show len
            for (Video video : videos) {
                if (!currentVideoIdCache.contains(video.getId())) {
                    currentVideo = video;
                    videoReady = true;
                    showVideoInvite();
                    return;
                }
            }
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onError(String s) {

        }

    };

    /**
     * Carries call-tab texts to onSubTabCallEvent; only timeRemain has a setter.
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

        @Override
        public String toString() {
            return "SubTabCallEvent{" +
                    "timeRemain='" + timeRemain + '\'' +
                    ", totalSavingShortcut='" + totalSavingShortcut + '\'' +
                    '}';
        }
    }

    public static class SetSubTabMobileEvent {
        int subTab;

        public SetSubTabMobileEvent(int subTab) {
            this.subTab = subTab;
        }
    }

    public static class RecyclerScrollEvent {
        boolean active;

        public RecyclerScrollEvent(boolean active) {
            this.active = active;
        }
    }

    /**
     * The one-argument constructor leaves restore false, so such an event can only hide the video.
     */
    public static class BackPressEvent {
        boolean hideVideo;
        boolean restore;


        public BackPressEvent(boolean hideVideo) {
            this.hideVideo = hideVideo;
        }

        public BackPressEvent(boolean hideVideo, boolean restore) {
            this.hideVideo = hideVideo;
            this.restore = restore;
        }

        public boolean isRestore() {
            return restore;
        }
    }

    public static class ExpandAppBarEvent {
        boolean expanded;

        public ExpandAppBarEvent(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Sent with action 1 when the header checkbox is tapped.
     */
    public static class CheckboxEvent {
        int action;

        public CheckboxEvent(int action) {
            this.action = action;
        }

        public int getAction() {
            return action;
        }
    }

    /**
     * Sent from footerClickListener with codes 1, 2, 3 or 5.
     */
    public static class FooterActionEvent {
        int action;

        public FooterActionEvent(int action) {
            this.action = action;
        }

        public int getAction() {
            return action;
        }
    }

    /**
     * Flag carrier for onMessageEvent, which reads text first and then the boolean flags in its
     * own order.
     */
    public static class MessageEvent {
        boolean refresh;
        int selectedCount;
        boolean headerVisible;
        boolean pinned;
        boolean muted;
        boolean searchActive;
        boolean animated;
        boolean expanded;
        String text;
        private int code;

        public MessageEvent() {
        }

        public MessageEvent(int code) {
            this.code = code;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setSelectedCount(int count) {
            this.selectedCount = count;
        }

        public boolean isHeaderVisible() {
            return headerVisible;
        }

        public void setHeaderVisible(boolean headerVisible) {
            this.headerVisible = headerVisible;
        }

        /**
         * The argument is stored in pinned, whatever its name.
         */
        public void setPinned(boolean isMuted) {
            this.pinned = isMuted;
        }

        public void setMuted(boolean isMuted) {
            this.muted = isMuted;
        }

        public boolean isSearchActive() {
            return searchActive;
        }

        public void setSearchActive(boolean searchActive) {
            this.searchActive = searchActive;
        }

        public boolean isAnimated() {
            return animated;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Selection state sent to onSelectItemEvent: count and selected feed the delete header and
     * pinned feeds the pin label.
     */
    public static class SelectItemEvent {
        int count;
        boolean selected;
        boolean pinned;

        public SelectItemEvent(int count, boolean selected, boolean pinned) {
            this.count = count;
            this.selected = selected;
            this.pinned = pinned;
        }
    }

}
