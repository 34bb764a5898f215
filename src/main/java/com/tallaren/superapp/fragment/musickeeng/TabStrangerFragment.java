/*
 * Hosts a two-page pager of StrangerMusicFragment instances under a tab bar, with header icons for
 * going back, opening a more-options menu and starting a music action. onCreate fetches the music
 * business object. onCreateView builds the pager adapter, adjusts which header icons are visible
 * and wires the click handlers, so setupAdapter has to run before the adapter is attached to the
 * pager. Room lists that arrive through onResponse are pushed to the child fragment of the
 * matching page by updateStrangerModels. The more menu is a bottom sheet rebuilt on every open
 * from a freshly filled item list, and each item's action tag decides which screen opens.
 */
package com.tallaren.superapp.fragment.musickeeng;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.util.ArrayList;

public class TabStrangerFragment extends BaseHomeFragment implements MusicBusiness.onCreateStrangerRoomListener {
    ViewPager viewPager;
    TabLayout tabLayout;
    AppCompatImageView icBack, ivMore, ivAddFriend, ivPhoneStranger;
    private ApplicationController applicationController;
    AppCompatTextView tvTabTitle;
    private BottomSheetDialog dialogMore;
    private ArrayList<ItemContextMenu> dialogMoreItems;
    private FragmentPagerItemAdapter viewPagerAdapter;
    private MusicBusiness mMusicBusiness;

    /**
     * Stores the flag under is_show_back_icon, the key onCreateView reads. The no-argument
     * overload leaves the key out, so onCreateView leaves the back icon and the title margin
     * untouched.
     */
    public static TabStrangerFragment newInstance(boolean isShowBackIcon) {
        Bundle args = new Bundle();
        args.putBoolean("is_show_back_icon", isShowBackIcon);
        TabStrangerFragment fragment = new TabStrangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabStrangerFragment newInstance() {
        Bundle args = new Bundle();
        TabStrangerFragment fragment = new TabStrangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_stranger_v5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateView and the click handlers use both the controller and its
        // music business.
        applicationController = ApplicationController.self();
        mMusicBusiness = applicationController.getMusicBusiness();
    }

    @Override
    public void onCreateView() {
        setupAdapter();
        // Anonymous sessions get no more-menu, add-friend or phone icon, so none of their handlers
        // can be reached.
        if (applicationController.getReengAccountBusiness().isAnonymousLogin()) {
            ivMore.setVisibility(View.GONE);
            ivAddFriend.setVisibility(View.GONE);
            ivPhoneStranger.setVisibility(View.GONE);
        }
        // Missing arguments or a missing flag count as false. When the back icon is shown it takes
        // the space on the left, so the title's left margin is set to zero.
        if (getArguments() != null && getArguments().getBoolean("is_show_back_icon", false)) {
            icBack.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTabTitle.getLayoutParams();
            params.leftMargin = 0;
            tvTabTitle.invalidate();
        }
        ivMore.setOnClickListener((v) -> {
            onClickMore();
        });
        icBack.setOnClickListener((v) -> {
            getActivity().onBackPressed();
        });
        // With only two pages, an offscreen limit of one keeps both child fragments alive once
        // they are created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter's page titles, so the adapter
        // must be set first.
        tabLayout.setupWithViewPager(viewPager);

        ivAddFriend.setOnClickListener((v) -> {
            btnMusicClicked();
        });
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_strangers);
    }

    /**
     * Hands the decision to MusicBusiness. Only the select path navigates, opening the song picker
     * with code 1035; the change callback does nothing here.
     */
    private void btnMusicClicked() {
        mMusicBusiness.showConfirmOrNavigateToSelectSong(
                (BaseSlidingFragmentActivity) getActivity(),
                5,
                null,
                getString(R.string.stranger),
                new MusicBusiness.OnConfirmMusic() {
                    @Override
                    public void onGotoSelect() {
                        NavigateActivityHelper.navigateToSelectSong(
                                (BaseSlidingFragmentActivity) getActivity(),
                                null,
                                1035,
                                false
                        );
                    }

                    @Override
                    public void onGotoChange() {

                    }
                }
        );
    }

    /**
     * Both pages use StrangerMusicFragment and differ only by their arguments: page 0 (listen
     * together) gets none, and page 1 (talk together) gets is_first_tab = true. The child fragment
     * manager ties the pages to this fragment's lifecycle.
     */
    private void setupAdapter() {
        FragmentPagerItems pages;
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(activity);
        adapter.add(FragmentPagerItem.of(getString(R.string.listen_together), StrangerMusicFragment.class));
        Bundle args = new Bundle();
        args.putBoolean("is_first_tab", true);
        adapter.add(FragmentPagerItem.of(getString(R.string.talk_together), StrangerMusicFragment.class, args));
        pages = adapter.create();
        viewPagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
    }

    private void onClickMore() {
        // A sheet that is still showing is closed before the reference is replaced, so only one
        // sheet is on screen.
        if (dialogMore != null && dialogMore.isShowing()) {
            dialogMore.dismiss();
            dialogMore = null;
        }
        dialogMore = new BottomSheetDialog(activity);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_more_tab_video, null, false);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Must run before the adapter is built, because the adapter is handed the list this call
        // fills.
        initDataDialogMore();
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(dialogMoreItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                if (object instanceof ItemContextMenu) {
                    ItemContextMenu item = (ItemContextMenu) object;
                    // Tag 234 (music room) opens settings screen 9, tag 236 (nearby friends) opens
                    // screen 14, and tag 120 (search by name) opens the song picker with -1. Tag
                    // 654 matches no case, so that item only closes the sheet.
                    switch (item.getActionTag()) {
                        case 236:
                            NavigateActivityHelper.navigateToSettingActivity(activity, 14);
                            break;
                        case 234:
                            NavigateActivityHelper.navigateToSettingActivity(activity, 9);
                            break;
                        case 120:
                            NavigateActivityHelper.navigateToSelectSong(activity, null, -1, true);
                            break;
                    }
                }
                // Runs after every click, including objects that are not ItemContextMenu.
                dialogMore.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object object) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, mRecyclerView,
                null, adapter, true);
        dialogMore.setContentView(contentView);
        dialogMore.setOnShowListener(dialog -> {
        });
        dialogMore.show();

    }

    private void initDataDialogMore() {
        // The reused list is cleared rather than appended to, so repeated opens never stack
        // duplicate items. The order of the adds below is the display order.
        if (dialogMoreItems == null) dialogMoreItems = new ArrayList<>();
        else dialogMoreItems.clear();
        ItemContextMenu itemContextMenu;
        //0 - tạo phòng âm nhạc
        itemContextMenu = new ItemContextMenu(getString(R.string.music_room), R.drawable.ic_music_room_v5, null, 234);
        dialogMoreItems.add(itemContextMenu);
        //1 - bạn bè cạnh tôi
        itemContextMenu = new ItemContextMenu(getString(R.string.nearby_friends), R.drawable.ic_v5_location, null, 236);
        dialogMoreItems.add(itemContextMenu);
        //2 - tìm bạn bè theo tên
        itemContextMenu = new ItemContextMenu(getString(R.string.search_friend_by_name), R.drawable.ic_find_friend_by_name_v5, null, 120);
        dialogMoreItems.add(itemContextMenu);
        itemContextMenu = new ItemContextMenu(getString(R.string.cancel_menu_stranger), R.drawable.ic_close_option, null, 654);
        dialogMoreItems.add(itemContextMenu);
    }

    /**
     * Switches the pager first, then takes the child fragment at the same index in the child
     * fragment manager's list. The rooms are passed on only if that fragment is a
     * StrangerMusicFragment; anything else is ignored.
     */
    public void updateStrangerModels(ArrayList<StrangerMusic> strangerMusics, int currentTab){
        viewPager.setCurrentItem(currentTab);
        Fragment currentFragment = (Fragment)
                getChildFragmentManager().getFragments().get(currentTab);
        if (currentFragment != null && currentFragment instanceof StrangerMusicFragment){
            ((StrangerMusicFragment)currentFragment).onChangeStrangerList(strangerMusics);
        }
    }

    @Override
    public void onResponse(ArrayList<StrangerMusic> roomList, boolean isFirsTab) {
        // The flag maps to the page that carries is_first_tab: true selects index 1 (talk
        // together), and false selects index 0 (listen together).
        updateStrangerModels(roomList, isFirsTab ? 1 : 0);
    }

    @Override
    public void onError(int errorCode) {
        //do nothing
    }

    public void setCurrentTab(int tab){
        viewPager.setCurrentItem(tab);
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
