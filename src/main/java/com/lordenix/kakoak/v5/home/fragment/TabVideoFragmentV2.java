/*
 * Shows the video tab: a tab strip and pager whose pages come from a category list, plus an action
 * bar with back, search and a more-options menu. After the activity is created, setupTabs runs on
 * a delay, first showing categories cached in PreferenceStore and then requesting fresh ones
 * through RVideoApi. setCategories rebuilds the list, and refreshTabs rebinds the pager and
 * loading view on the UI thread. The user's own channel is read from the same store, or fetched
 * when the cache is stale, and it decides which entries the more menu offers. EventBus
 * registration follows onStart and onStop, and ListenerManager registration follows
 * onActivityCreated and onDestroyView.
 */
package com.lordenix.kakoak.v5.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.a.a.b_2;
import com.ogaclejapan.smarttablayout.a.a.c_2.a_2;
import com.ogaclejapan.smarttablayout.a.a.d;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.adapter.menu.MoreMenuAdapter;
import com.lordenix.kakoak.common.manager.listener.ListenerManager;
import com.lordenix.kakoak.common.manager.PreferenceStore;
import com.lordenix.kakoak.common.manager.ChannelNavigator;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.tab_video.Category;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.module.ModuleActivity;
import com.lordenix.kakoak.module.rVideo.api.ApiCallback;
import com.lordenix.kakoak.module.rVideo.api.RVideoApi;
import com.lordenix.kakoak.module.rVideo.model.response.CategoryListResponse;
import com.lordenix.kakoak.module.rVideo.model.response.ChannelInfoResponse;
import com.lordenix.kakoak.module.video.event.VideoSelectEvent;
import com.lordenix.kakoak.module.video.fragment.MoviePagerFragment;
import com.lordenix.kakoak.module.video.fragment.VideoPagerFragment;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.dialog.ActionDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.activity.videoLibrary.TabVideoLibraryActivity;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as its own tab, page-change and channel listener, so pager callbacks and ListenerManager
 * notifications are handled in this class.
 */
public class TabVideoFragmentV2 extends BaseHomeFragment implements
		TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
		ChannelChangeListener,
		ChannelItemListener {

	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.loading_view_tab)
	LoadingView loadingView;
	@BindView(R.id.layout_action_bar)
	View viewActionBar;
	@BindView(R.id.iv_back)
	View btnBack;
	@BindView(R.id.tv_tab_name)
	View tvTabName;
	@BindView(R.id.iv_search)
	View btnSearch;
	@BindView(R.id.iv_more)
	View btnMore;

	/**
	 * Obtained from the app in onActivityCreated and may be null, so every use checks it first.
	 */
	private ListenerManager eventController;

	private ChannelNavigator channelNavigator;
	private ActionDialog moreDialog;
	/**
	 * Tabs in pager order; null until setCategories first runs, and when setCategories fills it
	 * the first entry is the synthetic Hot category.
	 */
	private ArrayList<Category> categories;
	/**
	 * Checked at the start of loadCategories and reset to false once a response or an error has
	 * been handled.
	 */
	private boolean loadingCategories;
	/**
	 * Own channel from cache or network; a non-empty id marks an existing channel for the more
	 * menu.
	 */
	private Channel myChannel;
	private ArrayList<MenuItem2> moreOptions;
	/**
	 * Page to open when the host is not HomeActivity; read from the POSITION argument, or 0 when
	 * no arguments were set.
	 */
	private int initialPosition;

	/**
	 * Stores the starting page under POSITION, which initViews reads back into initialPosition.
	 */
	public static TabVideoFragmentV2 newInstance(int position) {
		Bundle args = new Bundle();
		TabVideoFragmentV2 fragment = new TabVideoFragmentV2();
		args.putInt("POSITION", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tab_video_v2;
	}

	@Override
	public void initViews() {
		// Wires the action bar buttons; the retry button on the loading view forces a new request
		// with the spinner shown.
		Bundle extras = getArguments();
		if (extras != null) {
			initialPosition = extras.getInt("POSITION");
		} else {
			initialPosition = 0;
		}
		loadingView.setOnClickRetryListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				loadCategories(true);
			}
		});
		btnBack.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Inside a ModuleActivity, back finishes the whole activity; any other host gets
				// its normal back handling, and a null activity is ignored.
				if (activity instanceof ModuleActivity) {
					activity.finish();
				} else if (activity != null) {
					activity.onBackPressed();
				}
			}
		});
		btnMore.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				showMoreDialog();
			}
		});
		btnSearch.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (activity == null) {
					return;
				}
				// Opens search with the same code that onMessageEvent later passes to
				// notifyTabChanged.
				ListUtils.openSearch(activity, 238);
			}
		});
	}

	@Override
	public TabLayout getTabLayout() {
		return tabLayout;
	}

	@Override
	public int getSelectedTextColor() {
		return ContextCompat.getColor(activity, R.color
				.v5_main_color);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		eventController = app.getListenerManager();
		if (eventController != null) {
			eventController.addListener(this);
		}

		channelNavigator = app.getServiceProvider().getChannelNavigator();

		if (activity instanceof HomeActivity) {
			btnBack.setVisibility(View.GONE);
			ListUtils.setMargins(tvTabName, ListUtils.getDimension(R.dimen
							.v5_spacing_normal, resources),
					tvTabName.getTop(), tvTabName.getRight(),
					tvTabName.getBottom());
			ListUtils.setMargins(viewActionBar, viewActionBar.getLeft(),
					0, viewActionBar.getRight(), viewActionBar.getBottom());
			new Handler().postDelayed(() -> setupTabs(), 300);
		} else {
			btnBack.setVisibility(View.VISIBLE);
			ListUtils.setMargins(tvTabName, 0,
					tvTabName.getTop(), tvTabName.getRight(),
					tvTabName.getBottom());
			ListUtils.setMargins(viewActionBar, viewActionBar.getLeft(),
					0, viewActionBar.getRight(), viewActionBar.getBottom());
			new Handler().postDelayed(() -> setupTabs(), 300);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleAndReady()) {
			loadCategories(true);
		}
	}

	@Override
	public void onDestroyView() {
		if (eventController != null) {
			eventController.removeListener(
					this);
		}
		super.onDestroyView();
	}

	private void setupTabs() {
		// show cached categories first, then request fresh ones
		try {
			// Any failure reading or casting the cache is only logged; categories stays as it was,
			// and the network request below still runs.
			ArrayList<Category> list = (ArrayList<Category>) PreferenceStore.getInstance().getByType("CACHE_CATEGORIES", new TypeToken<ArrayList<Category>>() {}.getType());
			if (ListUtils.isNotEmpty(list)) {
				setCategories(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The spinner is shown only when the cache produced no tabs. A cached list of five
		// categories becomes six tabs at once and is refreshed quietly, while a cached list of one
		// leaves categories empty and is treated like no cache.
		loadCategories(ListUtils.isEmpty(categories));
		loadMyChannel();
	}

	/**
	 * Returns early while loadingCategories is set; otherwise it can show the spinner and asks
	 * RVideoApi for categories. A body goes to setCategories, and an error goes to showLoadError.
	 * A null response or body is dropped without touching the loading view.
	 */
	private void loadCategories(boolean showLoading) {
		if (loadingCategories) {
			return;
		}
		loadingCategories = false;
		if (showLoading && loadingView != null) {
			loadingView.showLoading();
		}
		RVideoApi api = new RVideoApi();
		api.requestCategories(new ApiCallback<CategoryListResponse>() {
			@Override
			public void onSuccess(Response<CategoryListResponse> response) {
				if (response != null && response.body() != null) {
					setCategories(response.body().getCategories());
				}
			}

			@Override
			public void onError(Throwable error) {
				showLoadError();
			}
		});
	}

	/**
	 * Clears and reuses categories. A null list or one with fewer than two entries leaves it
	 * empty. Otherwise the entries follow a synthetic Hot category with id 1001 and content type
	 * hot, so three server categories become four tabs with Hot first. If the activity is gone or
	 * finishing it returns before the tabs are rebound and before the flags are reset.
	 */
	private void setCategories(ArrayList<Category> list) {
		if (categories == null) {
			categories = new ArrayList<>();
		} else {
			categories.clear();
		}
		if (list != null && list.size() >= 2) {
			try {
				categories.addAll(list);

				Category c = new Category();
				c.setId("1001");
				c.setName("Hot");
				c.setContentType("hot");

				categories.add(0, c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// refreshTabs reads categories when it runs on the UI thread, so it binds the content
		// rebuilt above.
		activity.runOnUiThread(() -> refreshTabs());
		isPaused = true;
		loadingCategories = false;
	}

	/**
	 * Rebinds the pager, then sets the loading view to empty or success depending on whether
	 * categories has any entries.
	 */
	private void refreshTabs() {
		bindTabs(categories);
		if (ListUtils.isEmpty(categories)) {
			if (loadingView != null) {
				loadingView.showLoadedEmpty();
			}
		} else {
			if (loadingView != null) {
				loadingView.showLoadedSuccess();
			}
		}
	}

	/**
	 * Shows the error state only when no categories are on screen; if cached tabs are already
	 * shown, the loading view is set to success so they stay visible.
	 */
	private void showLoadError() {
		if (ListUtils.isEmpty(categories)) {
			if (loadingView != null) {
				loadingView.showLoadedError();
			}
		} else {
			if (loadingView != null) {
				loadingView.showLoadedSuccess();
			}
		}
		isPaused = true;
		loadingCategories = false;
	}

	/**
	 * Creates a new adapter each time and restores the page: HomeActivity supplies its stored
	 * video tab position, and other hosts use initialPosition.
	 */
	private void bindTabs(ArrayList<Category> list) {
		if (viewPager != null) {
			viewPager.setAdapter(createPagerAdapter(list));
			viewPager.setOffscreenPageLimit(3);
			if (activity instanceof HomeActivity) {
				viewPager.setCurrentItem(((HomeActivity) activity)
						.getVideoTabPosition());
			} else {
				viewPager.setCurrentItem(initialPosition);
			}
			viewPager.a(this);

			if (tabLayout != null) {
				tabLayout.setupWithViewPager(viewPager);
				tabLayout.a(this);
			}
		}
		// Fewer than two entries hides the app bar, two or three give fixed tabs, and four or more
		// give scrolling tabs. Because setCategories adds Hot, a server list of two becomes three
		// fixed tabs.
		if (list.size() < 2) {
			if (appBarLayout != null) {
				appBarLayout.setVisibility(View.GONE);
			}
		} else {
			if (appBarLayout != null) {
				appBarLayout.setVisibility(View.VISIBLE);
			}
			if (list.size() < 4) {
				if (tabLayout != null) {
					tabLayout.setTabMode(TabLayout.MODE_FIXED);
				}
			} else {
				if (tabLayout != null) {
					tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
				}
			}
		}
		// The coordinator is hidden only when there are no categories at all.
		if (coordinatorLayout != null) {
			if (ListUtils.isEmpty(list)) {
				coordinatorLayout.setVisibility(View.GONE);
			} else {
				coordinatorLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Maps each category to a page by content type. Film uses MoviePagerFragment, following uses
	 * SubscribeChannelFragment, and any other type needs a non-empty id to get a
	 * VideoPagerFragment, otherwise it is skipped. The Hot entry (id 1001, type hot) therefore
	 * becomes a VideoPagerFragment at index 0. Each page receives i, its position in list, which
	 * differs from its page position once an entry has been skipped, and the pager's current item
	 * at build time.
	 */
	private PagerAdapter createPagerAdapter(
			ArrayList<Category> list) {
		com.ogaclejapan.smarttablayout.a.a.c_2.a_2 pagerBuilder =
				new a_2(activity);
		for (int i = 0; i < list.size(); i++) {
			Category category = list
					.get(i);
			String categoryId = category.getId();
			if ("film".equals(category.getContentType())) {
				pagerBuilder.a(b_2.a(category.getName(),
								MoviePagerFragment.class,
								MoviePagerFragment.newArguments(i,
										viewPager.getCurrentItem(), categoryId)));
			} else if ("following".equals(category.getContentType())) {
				pagerBuilder.a(b_2.a(category.getName(),
								SubscribeChannelFragment.class, SubscribeChannelFragment.newArguments(i,
										viewPager.getCurrentItem(), categoryId)));
			} else if (ListUtils.isEmptyText(categoryId)) {
				continue;
			} else {
				pagerBuilder.a(b_2.a(category.getName(), VideoPagerFragment.class,
						VideoPagerFragment.newArguments(i,
								viewPager.getCurrentItem(), categoryId,
								category.getContentType())));
			}
		}
		// The collected pages are passed, with the child fragment manager, to the returned
		// adapter.
		return new d(
				getChildFragmentManager(),
				pagerBuilder.a());
	}

	/**
	 * Guests skip this. The cached channel is kept when its save time passes TimeUtils.isRecent
	 * and it has an id. Otherwise RVideoApi is asked, and a body updates the timestamp, the cache
	 * and myChannel. Errors are ignored, leaving whatever was read from the cache.
	 */
	private void loadMyChannel() {
		if (app.getAccountManager().isGuest()) {
			return;
		}
		long currentTime = 0;
		try {
			// A failure reading the stored time is swallowed, and the time stays 0.
			currentTime = PreferenceStore.getInstance().getWithDefault("TIME_GET_CHANNEL_INFO", Long.class, 0L);
		} catch (Exception e) {
		}
		myChannel = PreferenceStore.getInstance().getObject("CACHE_MY_CHANNEL_INFO", Channel.class);
		if (TimeUtils.isRecent(currentTime) && myChannel != null &&
				ListUtils.isNotEmptyText(myChannel.getId())) {
			// no refresh
		} else {
			RVideoApi api = new RVideoApi();
			api.requestMyChannelInfo(new ApiCallback<ChannelInfoResponse>() {
				@Override
				public void onSuccess(Response<ChannelInfoResponse> response) {
					if (response != null && response.body() != null) {

						Channel channel = response.body()
								.getChannel();
						PreferenceStore.getInstance().put("TIME_GET_CHANNEL_INFO", System
								.currentTimeMillis());
						PreferenceStore.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
						myChannel = channel;
					}
				}

				@Override
				public void onError(Throwable error) {
				}
			});
		}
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
	public void onPageScrolled(int position, float positionOffset, int
			positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (appBarLayout != null) {
			appBarLayout.setExpanded(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void refreshIfNeeded() {
		if (NetworkUtils.isConnected(activity) && ListUtils.isEmpty(categories)) {
			loadCategories(false);
		}
	}

	@Override
	public void saveMyChannel(Channel channel) {
		try {
			PreferenceStore.getInstance().put("TIME_GET_CHANNEL_INFO", System
					.currentTimeMillis());
			PreferenceStore.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
			myChannel = channel;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChannelUpdated(Channel channel) {
	}

	@Override
	public void onChannelSelected(Channel channel) {
	}

	/**
	 * Refills moreOptions each time the dialog opens. A non-guest with a channel id gets the
	 * channel name in the first entry plus an upload entry; anyone else gets a plain channel
	 * entry. The library and subscription entries always follow, discover is added only when the
	 * config enables it, and cancel comes last. The numeric types are the values the click switch
	 * in showMoreDialog matches.
	 */
	private void buildMoreOptions() {
		if (moreOptions == null) {
			moreOptions = new ArrayList<>();
		} else {
			moreOptions.clear();
		}
		if (!app.getAccountManager().isGuest() && myChannel != null &&
				ListUtils.isNotEmptyText(myChannel.getId())) {
			MenuItem2 myChannelItem = new MenuItem2(getString(R.string.myChannel) +
					" (" + myChannel.getName() + ")",
					R.drawable.ic_my_channel_option, null, 637);
			moreOptions.add(myChannelItem);
			MenuItem2 uploadItem = new MenuItem2(getString(R.string.post_video),
					R.drawable.ic_upload_option, null, 653);
			moreOptions.add(uploadItem);
		} else {
			MenuItem2 myChannelItem = new MenuItem2(getString(R.string.myChannel),
					R.drawable.ic_my_channel_option, null, 637);
			moreOptions.add(myChannelItem);
		}
		MenuItem2 libraryItem = new MenuItem2(getString(R.string.videoLibrary),
				R.drawable.ic_folder_option, null, 638);
		moreOptions.add(libraryItem);
		MenuItem2 subscribeItem = new MenuItem2(getString(R.string
				.title_subscribe_channel),
				R.drawable.ic_channel_following_option, null, 622);
		moreOptions.add(subscribeItem);
		if (app.getConfigManager().isDiscoverEnabled())
		{
			MenuItem2 discoverItem = new MenuItem2(getString(R.string.discover),
					R.drawable.ic_close_option, null, 633);
			moreOptions.add(discoverItem);
		}

		MenuItem2 cancelItem = new MenuItem2(getString(R.string.btn_cancel_option),
				R.drawable.ic_close_option, null, 654);
		moreOptions.add(cancelItem);
	}

	private void showMoreDialog() {
		// Dismisses any dialog still showing, then builds a new one whose entries reflect the
		// current myChannel and account state.
		if (moreDialog != null && moreDialog.isShowing()) {
			moreDialog.dismiss();
			moreDialog = null;
		}
		moreDialog = new ActionDialog(activity);
		View popupView = getLayoutInflater().inflate(R.layout.dialog_more_tab_video, null, false);
		RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
		buildMoreOptions();
		MoreMenuAdapter adapter = new MoreMenuAdapter(moreOptions);
		adapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onClick(View v, int position, Object object) {
				if (object instanceof MenuItem2) {
					// For the channel, library and subscription entries, guests are sent to an
					// intro deep link instead. The channel entry opens channel creation when
					// myChannel has no id, and the channel info otherwise.
					switch (((MenuItem2) object).getType()) {
						case 637:
							if (app.getAccountManager().isGuest()) {
								DeepLinkRouter.getInstance().handleDeepLink(activity, "kakoak://intro?ref=23");
							} else if (myChannel == null ||
									ListUtils.isEmptyText(myChannel.getId())) {
								if (channelNavigator != null) {
									channelNavigator.openCreateChannel(activity);
								}
							} else {
								if (channelNavigator != null) {
									channelNavigator.openChannelInfo(activity, myChannel);
								}
							}
							break;
						case 653:
							AvatarPickerDialog.show(activity);
							break;
						case 638:
							if (app.getAccountManager().isGuest()) {
								DeepLinkRouter.getInstance().handleDeepLink(activity, "kakoak://intro?ref=24");
							} else {
								TabVideoLibraryActivity.start(activity);
							}
							break;
						case 622:
							if (app.getAccountManager().isGuest()) {
								DeepLinkRouter.getInstance().handleDeepLink(activity, "kakoak://intro?ref=22");
							} else {
								SubscribeChannelActivity.start(activity,
										235);
							}
							break;
						case 645:
							if (app.getConfigManager().isDiscoverChannelSupported()) {
								SubscribeChannelActivity.start(activity, 237);
							} else {
								activity.showToastResAsync(R.string
										.e666_not_support_function
								);
							}
							break;
						case 633:
							ChatNavigator.navigate(activity, "", 13, 0,
									false);
							break;
						default:
							break;
					}
				}
				// Every click closes the dialog after handling, including cancel, unknown types
				// and objects that are not MenuItem2.
				moreDialog.dismiss();
			}

			@Override
			public void onLongClick(View v, int position, Object object) {

			}
		});
		RecyclerViewHelper.setupVerticalRecyclerView(activity, recyclerView, null, adapter, true);
		moreDialog.setContentView(popupView);
		moreDialog.setOnShowListener(dialog -> onMoreDialogShow(dialog));
		moreDialog.show();
	}

	private static void onMoreDialogShow(DialogInterface dialog) {
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(VideoSelectEvent event) {
		if (event.isSelected()) {
			if (appBarLayout != null) {
				appBarLayout.setExpanded(true);
			}
			if (eventController != null && viewPager != null) {
				if (event.getPosition() >= 0) {
					viewPager.setCurrentItem(event.getPosition(), true);
				}
				eventController.notifyTabChanged(238, viewPager.getCurrentItem());
			}
		}
	}
}
