/*
 * Hosts the call tab of the home screen. onCreateView binds the header views, inflates a ViewStub
 * holding a one-page pager with the call history list, sets up a bouncing animation for the search
 * icon, and hides the action icons in limited mode. Page selection goes through b(int), which
 * records the page on HomeActivity and decides which icons show. The fragment receives chat
 * callbacks between onResume and onPause and also bus events on the main thread; these adjust the
 * header, the search icon tint or the dialer. needsContactsRefresh links page selection,
 * permission results and onResume to decide when contacts are reloaded.
 */
package com.lordenix.kakoak.fragment.call;

import android.Manifest;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ImageViewCompat;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.fragment.HomePagerFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.DeativatableViewPager;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several pager and tab callbacks are implemented. Only b(int), which logs itself as
 * onPageSelected, does any work; a(int) and the three Tab callbacks are empty.
 */
public class TabCallFragment extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.b_2, ChatActionListener,
        AppManager.IconClickListener {
    private static final String TAG = TabCallFragment.class.getSimpleName();

    @BindView(R.id.viewSubContent)
    ViewStub viewSubContent;
    @BindView(R.id.progressLoading)
    ProgressLoading progressLoading;
    @BindView(R.id.ivDial)
    ImageView ivDial;
    @BindView(R.id.ivNewCall)
    ImageView ivNewCall;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.header_tab_event)
    View headerTabEvent;
    @BindView(R.id.header_tab_mobile)
    View headerTabMobile;
    @BindView(R.id.ivCheckbox)
    ImageView headerCheckbox;
    @BindView(R.id.tvw_cancel_delete)
    TextView headerCancelDelete;
    @BindView(R.id.tvw_delete_title)
    TextView headerDeleteTitle;
    Unbinder unbinder;
    private HomeActivity activity;
    private Resources resources;
    private DeativatableViewPager viewPager;

    private Animation bounceAnimation;
    /**
     * Set when the fragment becomes visible before its view exists, so setupViewPager can replay
     * the visibility and page selection once the view is built.
     */
    private boolean userVisiblePending = false;
    private ApplicationController application;
    /**
     * True while the delete-selection header replaces the normal tab header.
     */
    private boolean selectionMode = false;
    /**
     * Last position passed to b(int); reload and refresh events replay it.
     */
    private int currentPage;
    /**
     * Starts true. It turns false only through the value returned by the permission request in
     * b(int), and onResume or a granted permission result sets it back to true.
     */
    private boolean needsContactsRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so message callbacks are received while the fragment
        // is resumed.
        application.getMessageManager().addChatActionListener(this);
        // Reloads contacts when the last permission request returned false and both contact
        // permissions are now held, then flips the flag back so this happens once.
        if (!needsContactsRefresh && hasContactsPermission()) {
            application.startReloadContactThread();
            needsContactsRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        application.getMessageManager().removeChatActionListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView---------");
        final long start = System.currentTimeMillis();
        View rootView = inflater.inflate(R.layout.fragment_home_tab_call, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = (HomeActivity) getActivity();
        application = (ApplicationController) activity.getApplication();
        resources = activity.getResources();
        // setupViewPager needs the bound viewSubContent plus the activity and resources assigned
        // above, so it must come after them.
        setupViewPager();
        bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        // With damping 0.2 and frequency 20 the curve overshoots. At t≈0.157 (π/20) the cosine is
        // -1 and e^(-0.785)≈0.456, giving about 1.46 before it settles near 1.0.
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);
        bounceAnimation.setInterpolator(interpolator);
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The search icon turns red for the length of the bounce; onAnimationEnd restores
                // the tint that matches the unread state.
                ImageViewCompat.setImageTintList(ivSearch,
                        ColorStateList.valueOf(ContextCompat.getColor(application, com.brirodor.R.color.red)));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateSearchTint();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        updateSearchTint();
        // In limited mode all three action icons stay hidden, and b(int) also returns before
        // touching them.
        if (application.getAccountManager().isLimitedMode()) {
            ivSearch.setVisibility(View.GONE);
            ivDial.setVisibility(View.GONE);
            ivNewCall.setVisibility(View.GONE);
        }
        Logger.info(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - start));
        return rootView;
    }

    private void updateSearchTint() {
        // Red while the message manager reports an unread message, black otherwise. It is also
        // used at the end of each bounce and on clear-search events.
        if (application.getMessageManager().hasUnreadMessage()) {
            ImageViewCompat.setImageTintList(ivSearch,
                    ColorStateList.valueOf(ContextCompat.getColor(application, com.brirodor.R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch,
                    ColorStateList.valueOf(ContextCompat.getColor(application, com.brirodor.R.color.black)));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before onCreateView; the flag records it instead of acting on a
        // view that does not exist yet.
        if (isVisibleToUser && getView() == null) {
            userVisiblePending = true;
        }
    }

    private void setupViewPager() {
        // A ViewStub removes itself when inflated, so a second inflate on the same stub would
        // fail; each onCreateView binds a fresh stub.
        viewSubContent.setLayoutResource(R.layout.layout_tab_mobile_content);
        View viewPagerSubContent = viewSubContent.inflate();
        viewPager = (DeativatableViewPager) viewPagerSubContent.findViewById(R.id.viewPager);
        PagerAdapter adapter = createTabAdapter();
        viewPager.setAdapter(adapter);
        if (viewPager.getAdapter() != null) {
            // Keeps every page alive offscreen; with the single page from createTabAdapter the
            // limit is 1.
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        }
        // Restores the page stored on HomeActivity, which b(int) keeps up to date.
        viewPager.setCurrentItem(activity.getCurrentTab());
        viewPager.a(this);

        progressLoading.setVisibility(View.GONE);
        // Replays a visibility hint that arrived before the view existed, then runs the page logic
        // for the current tab so the icons match it.
        if (userVisiblePending) {
            setUserVisibleHint(true);
            b(activity.getCurrentTab());
        }
    }

    private PagerAdapter createTabAdapter() {
        FragmentPagerItems.Creator creator = new FragmentPagerItems.Creator(activity);
        // Only one page is added: the call history list, titled with tab_call.
        creator.add(FragmentPagerItem.of(this.resources.getString(R.string.tab_call), CallHistoryFragment.class));
        return new com.ogaclejapan.smarttablayout.a.a.d(getChildFragmentManager(), creator.create());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife fields, which is why updateHeader, setHeaderVisible and
        // animateHeaderTabEvent check their views before use.
        unbinder.unbind();
    }

    @Override
    public void onRefreshData() {

    }

    @OnClick({R.id.ivDial, R.id.ivNewCall, R.id.ivSearch, R.id.layout_search_view})
    public void onViewClicked(View view) {
        // ivSearch and layout_search_view share one branch; any other id is ignored.
        switch (view.getId()) {
            case R.id.ivDial:
                // The dialer opens with no preset number; showDialerWithText passes one instead.
                CallDialog callDialog = new CallDialog(activity, "");
                // The keyboard-style window animation is applied only when the dialog has a
                // window.
                if (callDialog.getWindow() != null) {
                    callDialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
                }
                callDialog.show();
                break;
            case R.id.ivNewCall:
                ChatNavigator.openChooseContact(activity, 5);
                break;
            case R.id.ivSearch:
            case R.id.layout_search_view:
                CommonUtils.openSearch(activity, 247);
                break;
            default:
                break;
        }
    }

    /**
     * Update lại giao diện header
     */
    private void updateHeader(int number, boolean allSelected) {
        // Does nothing once the views are unbound, for example after onDestroyView.
        if (headerDeleteTitle != null && headerCheckbox != null) {
            // Both branches apply the same v5_text filter; only the checked or unchecked drawable
            // differs.
            if (allSelected) {
                headerCheckbox.setImageResource(R.drawable.ic_cb_selected);
                headerCheckbox.setColorFilter(ContextCompat.getColor(application, R.color.v5_text));
            } else {
                headerCheckbox.setImageResource(R.drawable.ic_cb_unselected);
                headerCheckbox.setColorFilter(ContextCompat.getColor(application, R.color.v5_text));
            }

            // number fills the format argument of ab_delete_title: selection mode passes 1 and a
            // reset passes 0.
            headerDeleteTitle.setText(String.format(resources.getString(R.string.ab_delete_title), number));
        }
    }

    private boolean hasContactsPermission() {
        // Returns false when detached, so onResume never starts a reload without a host activity.
        if (getActivity() == null) return false;
        int read = PermissionHelper.checkPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        int write = PermissionHelper.checkPermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
        // Both the read and the write check must return 1; any other value from either gives
        // false.
        return read == 1 && write == 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 104 is handled. On a grant the reload starts at once, and
        // needsContactsRefresh is set true so onResume does not start a second reload.
        if (requestCode == 104) {
            if (PermissionHelper.isContactPermissionGranted(getContext())) {
                application.startReloadContactThread();
                needsContactsRefresh = true;
            }
        }
    }


    @Override
    public void a(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called from onMessageEvent when the event carries non-empty search text, which becomes the
     * dialer's preset number.
     */
    public void showDialerWithText(String number) {
        CallDialog callDialog = new CallDialog(activity, number);
        callDialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
        callDialog.show();
    }

    @Override
    public void b(int position) {
        // Besides pager callbacks, setupViewPager and the reload and refresh events call this
        // directly.
        Logger.debug(TAG, "onPageSelected: " + position);
        this.currentPage = position;
        // The page is stored on the activity before the limited-mode check, so it is remembered
        // even when the icons stay hidden.
        activity.setCurrentTab(currentPage);
        if (application.getAccountManager().isLimitedMode()) {
            return;
        }
        // Positions 0 to 3 have cases; any other position only updates the stored page.
        switch (position) {
            case 0:
                // On page 0 the outcome depends on the sticker manager reporting calls as enabled
                // and on the account being active.
                boolean isEnable = application.getStickerManager().isCallEnabled()
                        && application.getAccountManager().isActive();
                setDialButtonsVisible(isEnable);
                break;
            case 1:
                setDialButtonsVisible(true);
                break;
            case 2:
                setDialButtonsVisible(false);
                // Stores the result of the contacts permission request. A false result lets the
                // next onResume reload contacts if both permissions are held by then.
                needsContactsRefresh = PermissionHelper.requestContactsPermission(this);
                break;
            case 3:
                setDialButtonsVisible(false);
                break;
        }
    }

    private void setDialButtonsVisible(boolean isVisible) {
        ivDial.setVisibility(View.VISIBLE);
        ivNewCall.setVisibility(View.VISIBLE);
    }

    /**
     * Bus event classes follow; their fields are package-private, so only code in this package can
     * set them.
     */
    public static class ExpandAppBarLayoutEvent {
        boolean expanded;
    }

    /**
     * onBackPressEvent resets the selection header only when consumed is false and resetRequested
     * is true.
     */
    public static class BackPressEvent {
        boolean consumed;
        boolean resetRequested;
    }

    public static class RecyclerViewScrollEvent {

    }

    public static class SubTabMobileEvent {

    }

    /**
     * onMessageEvent checks these flags in a fixed order and acts on the first match. updateTabs
     * has no getter and is read directly as the all-selected state of the header checkbox.
     */
    public static class MessageEvent {
        boolean reload;
        boolean selectMode;
        boolean updateTabs;
        boolean clearSearch;
        String searchText;
        boolean animate;
        boolean refresh;

        public boolean isReload() {
            return reload;
        }

        public boolean isSelectMode() {
            return selectMode;
        }

        public boolean isClearSearch() {
            return clearSearch;
        }

        public boolean isAnimate() {
            return animate;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public String getSearchText() {
            return searchText;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Priority order: search text, reload, select mode, refresh, animate, clear search. An
        // event with none of these set hides the selection header. For example, an event with both
        // reload and animate true only reloads.
        if (!TextUtils.isEmpty(event.getSearchText())) {
            showDialerWithText(event.getSearchText());
        } else if (event.isReload()) {
            // Re-applies the page logic for the stored page before asking the activity to refresh
            // its data.
            b(currentPage);
            activity.refreshData();
        } else if (event.isSelectMode()) {
            setHeaderVisible(true);
            // updateTabs decides whether the header checkbox shows as all selected.
            updateHeader(1, event.updateTabs);
        } else if (event.isRefresh()) {
            b(currentPage);
        } else if (event.isAnimate()) {
            ivSearch.startAnimation(bounceAnimation);
        } else if (event.isClearSearch()) {
            updateSearchTint();
        } else {
            setHeaderVisible(false);
            updateHeader(0, false);
        }
    }

    private void setHeaderVisible(boolean isVisible) {
        selectionMode = isVisible;
        // When the pager fragment instance and its bar exist, the bottom navigation is hidden
        // while the selection header shows, and setVisibilityFlag receives the same state.
        HomePagerFragment homePagerFragment = HomePagerFragment.getInstance();
        if (homePagerFragment != null && HomePagerFragment.getInstance().getBottomNavigationBar() != null) {
            HomePagerFragment.getInstance().getBottomNavigationBar().setVisibility(isVisible ? View.GONE : View.VISIBLE);
            HomePagerFragment.getInstance().setVisibilityFlag(isVisible);
        }

        // The selection header and the normal mobile header are given opposite visibility.
        if (headerTabEvent != null) {
            headerTabEvent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // Slides in only when showing; hiding relies on GONE alone.
            animateHeaderTabEvent(isVisible);
        }
        if (headerTabMobile != null) {
            headerTabMobile.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }

        updateSubHeader(isVisible);
    }

    private void updateSubHeader(boolean isVisible) {
    }

    private void animateHeaderTabEvent(boolean isVisible) {
        // Returns early once resources or the bound header are gone.
        if (resources == null || headerTabEvent == null) return;

        // First cancels a slide still running from an earlier call; the overridden cancel below
        // snaps the margin to 0 and alpha to 1, leaving the header fully in place.
        if (headerTabEvent.getAnimation() != null) {
            headerTabEvent.getAnimation().cancel();
            headerTabEvent.clearAnimation();
        }

        final int margin = resources.getDimensionPixelSize(R.dimen.margin_more_content_30);
        if (isVisible) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
            // Starts fully off to the left and transparent, so the first frame matches
            // interpolatedTime 0.
            params.leftMargin = -margin;
            headerTabEvent.setLayoutParams(params);
            headerTabEvent.setAlpha(0);

            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    // The margin moves linearly from -margin to 0 and alpha follows t. If the
                    // dimension were 30 px, t=0 gives -30, t=0.5 gives -15 and t=1 gives 0.
                    int leftMargin = (int) (margin * interpolatedTime - margin);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                    params.leftMargin = leftMargin;
                    headerTabEvent.setLayoutParams(params);
                    headerTabEvent.setAlpha(interpolatedTime);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerTabEvent.getLayoutParams();
                    params.leftMargin = 0;
                    headerTabEvent.setLayoutParams(params);
                    headerTabEvent.setAlpha(1);
                }

            };
            animation.setDuration(400);
            headerTabEvent.startAnimation(animation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetExpandAppBarLayoutEvent(ExpandAppBarLayoutEvent event) {
        Logger.debug(TAG, "onSetExpandAppBarLayoutEvent: " + event.expanded);
        // Same red/black rule as updateSearchTint; the expanded flag is only logged.
        if (application.getMessageManager().hasUnreadMessage()) {
            ImageViewCompat.setImageTintList(ivSearch,
                    ColorStateList.valueOf(ContextCompat.getColor(application, com.brirodor.R.color.red)));
        } else {
            ImageViewCompat.setImageTintList(ivSearch,
                    ColorStateList.valueOf(ContextCompat.getColor(application, com.brirodor.R.color.black)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(BackPressEvent event) {
        Logger.debug(TAG, "onBackPressEvent: " + event.consumed);
        if (!event.consumed && event.resetRequested) {
            setHeaderVisible(false);
            updateHeader(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewScrollEvent(RecyclerViewScrollEvent event) {
        Logger.debug(TAG, "onRecyclerViewScrollEvent: ");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSubTabMobileEvent(SubTabMobileEvent event) {
        Logger.debug(TAG, "onSetSubTabMobileEvent: ");

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().b(this)) {
            EventBus.getDefault().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().c(this);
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

    @Override
    public void onMessageResponse(ChatMessage message, ApiResponse api) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onMessageUpdated(ChatMessage message, ChatThread threadMessage) {

    }

    @Override
    public void onMessageReceived(ChatMessage message, ChatThread threadMessage) {
        // Only thread type 1 bounces the search icon, which also turns it red for the length of
        // the animation.
        if (threadMessage.getThreadType() == 1) {
            ivSearch.startAnimation(bounceAnimation);
        }
    }

    @Override
    public void onMessageRemoved(String messageId, ChatThread message) {

    }

    @Override
    public void onChatEvent(int type, ChatMessage chatMessage, boolean playOut, String eventContent) {

    }

    @Override
    public void onEventReceived(String eventContent) {

    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Unlisted menu ids do nothing; 228 opens the same contact chooser as the new-call icon.
        switch (menuId) {
            case 119:
                ChatNavigator.openSelectContact(activity, 21, null, null, null, false, true, 21, true);
                break;
            case 228:
                ChatNavigator.openChooseContact(activity, 5);
                break;
            case 619:
                // The click is dropped when the activity has no menu handler.
                if (activity.getMenuHandler() != null)
                    activity.getMenuHandler().handleMenuClick();
                break;
            case 673:
                ChatNavigator.openCreateChat(activity);
                break;
            case 674:
                ChatNavigator.openContactList(activity, 39, 39);
                break;
        }
    }

    /**
     * Returns 1 - e^(-t/minDamping)·cos(frequency·t): it starts at 0 for t=0 and swings around 1
     * with shrinking amplitude.
     */
    static class DampedOscillationInterpolator implements Interpolator {

        /**
         * These defaults are overwritten by the sole constructor.
         */
        private double minDamping = 1;

        private double frequency = 10;

        DampedOscillationInterpolator(double minDamping, double frequency) {
            this.minDamping = minDamping;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float t) {
            // Example with minDamping 0.2, frequency 20 and t=1: e^-5≈0.0067 and cos(20)≈0.408, so
            // the result is about 0.997.
            double raw = (Math.pow(Math.E, -t / minDamping) * -1 * Math.cos(frequency * t)) + 1;
            return (float) raw;
        }
    }

}
