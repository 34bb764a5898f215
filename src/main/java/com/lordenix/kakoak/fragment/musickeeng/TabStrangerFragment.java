/*
 * Hosts two stranger tabs in a ViewPager, both backed by StrangerMusicFragment, with toolbar
 * actions for adding friends, finding strangers and a more-menu dialog. onCreate fetches the
 * shared MusicRoomManager, and initViews builds the pager adapter before attaching it to the pager
 * and tab strip. The stranger request passes this fragment as its callback, so a loaded list comes
 * back through onStrangerListLoaded into the matching tab. Anonymous accounts get no add, phone or
 * more actions.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.manager.MusicRoomManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.adapter.menu.MoreMenuAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.StrangerModel;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.ui.dialog.ActionDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class TabStrangerFragment extends BaseHomeFragment implements MusicRoomManager.LoadCallback {

    private ApplicationController application;
    private MusicRoomManager musicRoomManager;
    private FragmentPagerItemAdapter pagerAdapter;
    private ActionDialog moreMenuDialog;
    private ArrayList<MenuItem2> menuItems;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAddFriend)
    AppCompatImageView ivAddFriend;
    @BindView(R.id.ivPhoneStranger)
    AppCompatImageView ivPhoneStranger;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.icBackToolbar)
    AppCompatImageView icBack;
    @BindView(R.id.tv_tab_name)
    AppCompatTextView tvTabTitle;

    /**
     * initViews reads this flag to show the back icon and zero the title's left margin.
     */
    public static TabStrangerFragment newInstance(boolean isShowBackView) {

        Bundle args = new Bundle();
        args.putBoolean("is_show_back_icon", isShowBackView);

        TabStrangerFragment fragment = new TabStrangerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stranger_v5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = ApplicationController.self();
        // getCallLogManager supplies the MusicRoomManager that setupTabs uses for its confirm
        // dialog.
        musicRoomManager = application.getCallLogManager();
    }

    @Override
    public void initViews() {
        // The pager adapter must exist before viewPager.setAdapter below, so the tabs are built
        // first.
        setupTabs2();
        if (application.getAccountManager().isAnonymous()) {
            ivMore.setVisibility(android.view.View.GONE);
            ivAddFriend.setVisibility(android.view.View.GONE);
            ivPhoneStranger.setVisibility(android.view.View.GONE);
        }
        if (getArguments() != null && getArguments().getBoolean("is_show_back_icon", false)) {
            icBack.setVisibility(View.VISIBLE);
            // With the back icon visible, the title's left margin is set to zero so it sits beside
            // the icon.
            RelativeLayout.LayoutParams tabParam = (RelativeLayout.LayoutParams) tvTabTitle.getLayoutParams();
            tabParam.leftMargin = 0;
            tvTabTitle.invalidate();
        }

        ivMore.setOnClickListener(this::onMoreClicked);
        icBack.setOnClickListener(this::onBackClicked);
        // Keeps one page on either side alive; with two tabs both child fragments stay created,
        // which showStrangerMusic relies on when indexing them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        ivAddFriend.setOnClickListener(this::onAddFriendClicked);
        ivPhoneStranger.setOnClickListener(this::onPhoneStrangerClicked);
    }

    private void onMoreClicked(View v) {
        showMoreMenu();
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onAddFriendClicked(View v) {
        setupTabs();
    }

    private void onPhoneStrangerClicked(View v) {
        DeepLinkRouter.getInstance().requestStrangers(application, (BaseSlidingFragmentActivity) getActivity(), false, this);
    }

    /**
     * Only shows a confirm dialog; confirming opens friend search with request code 1035, and
     * cancelling does nothing.
     */
    private void setupTabs() {
        musicRoomManager.showConfirmDialog((BaseSlidingFragmentActivity) getActivity(), 5, null, this.getString(R.string.stranger), new MusicRoomManager.ConfirmCallback() {
            @Override
            public void onConfirm() {
                ChatNavigator.openSearchFriend((BaseSlidingFragmentActivity) getActivity(), null, 1035, false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds two tabs in order, listen then talk, both StrangerMusicFragment; only the second gets
     * is_first_tab set to true. Indexes 0 and 1 are the page numbers showStrangerMusic and
     * onStrangerListLoaded use.
     */
    private void setupTabs2() {
        FragmentPagerItems.Creator pagerItemsBuilder = new FragmentPagerItems.Creator(activity);
        pagerItemsBuilder.add(FragmentPagerItem.of(getString(R.string.listen_together), StrangerMusicFragment.class));
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_first_tab", true);
        pagerItemsBuilder.add(FragmentPagerItem.of(getString(R.string.talk_together), StrangerMusicFragment.class, arguments));
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItemsBuilder.create());
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_strangers);
    }

    /**
     * Any open menu dialog is dismissed and replaced, so only one is on screen, and the items are
     * rebuilt on each open.
     */
    private void showMoreMenu() {
        if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
            moreMenuDialog.dismiss();
            moreMenuDialog = null;
        }
        moreMenuDialog = new ActionDialog(activity);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_more_tab_video, null, false);
        RecyclerView menuRecyclerView = dialogView.findViewById(R.id.recycler_view);
        buildMenuItems();
        MoreMenuAdapter adapter = new MoreMenuAdapter(menuItems);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (item instanceof MenuItem2) {
                    MenuItem2 menuItem = (MenuItem2) item;
                    int id = menuItem.getActionId();
                    // 234 and 236 open menu screens 9 and 14, and 120 opens friend search; 654 and
                    // any other id match no case, so that click only dismisses the dialog.
                    switch (id) {
                        case 234:
                            ChatNavigator.openMenu(activity, 9);
                            break;
                        case 236:
                            ChatNavigator.openMenu(activity, 14);
                            break;
                        case 120:
                            ChatNavigator.openSearchFriend(activity, null, -1, true);
                            break;
                    }
                }
                moreMenuDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {

            }
        });
        RecyclerViewHelper.setupRecyclerView(activity, menuRecyclerView, null, adapter, true);
        moreMenuDialog.setContentView(dialogView);
        moreMenuDialog.setOnShowListener(this::onDialogShow);
        moreMenuDialog.show();
    }

    private static void onDialogShow(final DialogInterface dialog) {
    }

    /**
     * Reuses one list, clearing it first so repeat opens do not duplicate entries; the last
     * constructor argument is the action id that onItemClick switches on.
     */
    private void buildMenuItems() {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        } else {
            menuItems.clear();
        }
        MenuItem2 menu = new MenuItem2(getString(R.string.music_room), R.drawable.ic_music_room_v5, null, 234);
        menuItems.add(menu);
        menu = new MenuItem2(getString(R.string.nearby_friends), R.drawable.ic_v5_location, null, 236);
        menuItems.add(menu);
        menu = new MenuItem2(getString(R.string.search_friend_by_name), R.drawable.ic_find_friend_by_name_v5, null, 120);
        menuItems.add(menu);
        menu = new MenuItem2(getString(R.string.cancel_menu_stranger), R.drawable.ic_close_option, null, 654);
        menuItems.add(menu);
    }

    public void setCurrentTab(int tab) {
        viewPager.setCurrentItem(tab);
    }

    /**
     * Looks up the child fragment by the same index as the tab, assuming the child manager lists
     * them in tab order; a null or non-StrangerMusicFragment entry there is skipped.
     */
    public void showStrangerMusic(ArrayList<StrangerModel> models, int page) {
        viewPager.setCurrentItem(page);
        Fragment fragment = getChildFragmentManager().getFragments().get(page);
        if (fragment != null && fragment instanceof StrangerMusicFragment) {
            ((StrangerMusicFragment) fragment).setMusicList(models);
        }
    }

    @Override
    public void onPageSelected(int index) {
    }

    /**
     * isTalkMusic selects the talk tab (index 1), otherwise the listen tab (index 0).
     */
    @Override
    public void onStrangerListLoaded(ArrayList<StrangerModel> strangerList, boolean isTalkMusic) {
        showStrangerMusic(strangerList, isTalkMusic ? 1 : 0);
    }
}
