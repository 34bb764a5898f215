/*
 * Lists auto-play videos: the passed feed item is the first row, and related videos found by
 * searching a keyword built from its name are appended. VideoListManager, given the same list, is
 * told on scroll and scroll-idle which range of rows is visible, through a ScrollPlayHelper
 * wrapping the layout manager. When scrolling stops at the end of a list that has scrolled off its
 * top, the next search page is requested. The same callback handles every page. When a video
 * finishes, the list smooth-scrolls to the next row unless the host consumes the event. The host
 * must be an AutoPlayVideoActivity implementing ListFragmentListener.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.activity.AutoPlayVideoActivity;
import com.lordenix.kakoak.adapter.onmedia.FeedVideoAdapter;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.AutoPlayVideoModel;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.SieuHaiModel;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.VideoSearchHelper;
import com.lordenix.kakoak.ui.autoplay.AutoPlaySmoothScroller;
import com.lordenix.kakoak.ui.autoplay.manager.VideoListManager;
import com.lordenix.kakoak.ui.autoplay.scroll.ScrollPlayHelper;
import com.lordenix.kakoak.ui.autoplay.scroll.ScrollPlayListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class AutoPlayListVideoFragment extends Fragment implements
		View.OnClickListener {
	private static final String TAG = AutoPlayListVideoFragment.class
			.getSimpleName();

	/**
	 * onCaptureImage returning true stops the auto-advance after a video completes;
	 * onInviteRequested is called for the adapter's full-screen request.
	 */
	public interface ListFragmentListener {
		boolean onCaptureImage();

		void onInviteRequested();
	}

	private ListFragmentListener listener;

	private RecyclerView recyclerView;
	private FeedVideoAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * loadInitialVideos replaces this list, so updateList passes the current one to
	 * videoListManager and the adapter each time.
	 */
	private ArrayList<AutoPlayVideoModel> videoList = new ArrayList<>();
	private final VideoListManager videoListManager = new VideoListManager(
			videoList);
	private ImageView closeButton;

	private AutoPlayVideoActivity activity;
	private ApplicationController appController;
	private Resources resources;
	private ScrollPlayListener scrollPlayHelper;
	private FeedModelOnMedia feedData;
	/**
	 * Last state from the scroll-state callback, forwarded to videoListManager on every scroll
	 * move.
	 */
	private int scrollState;

	private DiscoveryManager converter;
	/**
	 * Id of the seed video, or -1 if its item id does not parse; search results with this id are
	 * skipped so the seed is not listed twice.
	 */
	private long itemId;
	/**
	 * Search page number; the first request uses 1 and each loadMore increments before requesting.
	 */
	private int page = 1;
	private String keyword;
	private boolean noMoreData = false;
	private boolean dataLoaded = false;

	private int firstVisible;
	private int totalItems;
	private int lastVisible;
	/**
	 * Set while a page request is pending so idle scrolls cannot start a second one; both callback
	 * paths clear it.
	 */
	private boolean loadingMore = false;

	public static AutoPlayListVideoFragment newInstance(FeedModelOnMedia data) {
		AutoPlayListVideoFragment fragment = new AutoPlayListVideoFragment();
		Bundle args = new Bundle();
		args.putSerializable("feeds_data", data);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = (AutoPlayVideoActivity) activity;
		appController = (ApplicationController) activity
				.getApplicationContext();
		resources = appController.getResources();
		converter = appController.getProfileManager();
		try {
			listener = (ListFragmentListener) activity;
		} catch (ClassCastException e) {
			Logger.error(TAG, "ClassCastException", e);
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_auto_play_list,
				container, false);
		bindViews(root, inflater, container);
		restoreData(savedInstanceState);
		setupRecyclerView();
		loadInitialVideos();
		setupCloseButton();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshAutoPlay();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saving the feed item lets restoreData rebuild the list after recreation without the
		// original arguments.
		outState.putSerializable("feeds_data", feedData);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.auto_play_list_ab_close:
				activity.onBackPressed();
				break;
		}
	}

	private void restoreData(Bundle savedInstanceState) {
		page = 1;
		noMoreData = false;
		dataLoaded = false;
		// Saved state takes priority over fragment arguments; with neither, the activity is
		// finished.
		if (savedInstanceState != null) {
			feedData = (FeedModelOnMedia) savedInstanceState
					.getSerializable("feeds_data");
		} else if (getArguments() != null) {
			feedData = (FeedModelOnMedia) getArguments().getSerializable(
					"feeds_data");
		}
		if (feedData == null) {
			activity.finish();
		}
	}

	private void bindViews(View root, LayoutInflater inflater,
			ViewGroup container) {
		recyclerView = (RecyclerView) root
				.findViewById(R.id.auto_play_list_recycler);
		closeButton = (ImageView) root.findViewById(R.id.auto_play_list_ab_close);
	}

	private void setupRecyclerView() {
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		scrollPlayHelper = new ScrollPlayHelper(layoutManager, recyclerView);
	}

	private void updateList() {
		videoListManager.setData(videoList);
		// The adapter is created and its listeners wired only once; later calls just swap the data
		// and redraw everything.
		if (adapter == null) {
			adapter = new FeedVideoAdapter(appController, videoList);
			adapter.setData(videoList);
			recyclerView.setAdapter(adapter);
			setupAdapterListeners();
		} else {
			adapter.setData(videoList);
			adapter.notifyDataSetChanged();
		}
	}

	private void setupAdapterListeners() {
		adapter.setListener(new FeedVideoAdapter.FeedVideoAdapterListener() {
			@Override
			public void onFullScreen() {
				Logger.debug(TAG, "onFullScreen");
				listener.onInviteRequested();
			}

			@Override
			public boolean onVideoCompleted(final int position) {
				// Returning true reports the completion as handled and skips the auto-advance;
				// otherwise the next row is scrolled to after one second.
				if (listener.onCaptureImage()) {
					return true;
				}
				// Move on to the next video after a short delay
				recyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						scrollToPosition(position + 1);
					}
				}, 1000);
				return false;
			}
		});
		// The state callback records the state, starts playback among the visible rows when idle,
		// and may page. The move callback caches three layout values into firstVisible,
		// lastVisible and totalItems.
		recyclerView.a(new RecyclerView.m() {
			@Override
			public void a(RecyclerView recyclerView,
						  int newState) {
				scrollState = newState;
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& !videoList.isEmpty()) {
					videoListManager.playVisibleItem(scrollPlayHelper,
							layoutManager.o(),
							layoutManager.q());
				}
				Logger.debug(TAG, "onScrollStateChanged" + noMoreData + " - " + dataLoaded + " state " + newState + " last " + lastVisible + " first " + firstVisible + " total " + totalItems);
				// Paging needs at least one search response and no empty page yet.
				if (!noMoreData && dataLoaded) {
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						// Loads only when lastVisible reaches the final index and firstVisible is
						// above 0. With 10 items, last 9 and first 7, it loads. With first 0,
						// where every row fits on screen, it does not.
						boolean loadMore = (lastVisible < (totalItems - 1)) || (firstVisible <= 0) ? false : true;
						if ((!loadingMore && loadMore)) {
							loadMore();
						}
					}
				}
			}

			@Override
			public void a(RecyclerView recyclerView, int dx,
						  int dy) {
				firstVisible = layoutManager.o();
				lastVisible = layoutManager.q();
				totalItems = layoutManager.G();
				if (!videoList.isEmpty()) {
					// The count is the inclusive span between the two positions, so 3 and 6 give
					// 4.
					videoListManager.onScroll(scrollPlayHelper,
							layoutManager.o(), layoutManager.q()
									- layoutManager.o() + 1, scrollState);
				}
			}
		});
	}

	private void scrollToPosition(int position) {
		// A new AutoPlaySmoothScroller is built on every call and passed the target position
		// before the layout manager receives it.
		AutoPlaySmoothScroller smoothScroller = new AutoPlaySmoothScroller(
				activity.getApplicationContext());
		smoothScroller.d(position);
		layoutManager.a(smoothScroller);
	}

	private void setupCloseButton() {
		closeButton.setOnClickListener(this);
	}

	private void loadInitialVideos() {
		// The list starts with only the seed video so it shows and can play before any search
		// results arrive.
		videoList = new ArrayList<AutoPlayVideoModel>();
		itemId = ClipboardHelper.parseLong(feedData.getFeedContent()
				.getItemId(), -1L);
		videoList.add(new AutoPlayVideoModel(feedData));
		updateList();
		keyword = ClipboardHelper.buildSearchKeyword(feedData.getFeedContent()
				.getItemName());
		Logger.debug(TAG, "keyword: " + keyword);
		VideoSearchHelper.getInstance(appController).searchVideos(
				keyword, searchCallback, page);
	}

	private VideoSearchHelper.SearchCallback searchCallback = new VideoSearchHelper.SearchCallback() {

		@Override
		public void onResult(ArrayList<String> listSuggestion,
					  ArrayList<SieuHaiModel> listId) {
			Logger.debug(TAG, "GetListIdVideo: ");
			dataLoaded = true;
			// An empty page marks the end, so no further page is requested; a non-empty page is
			// appended and playback is rechecked.
			if (listId.isEmpty()) {
				noMoreData = true;
			} else {
				for (SieuHaiModel sieuHai : listId) {
					if (sieuHai.getId() == itemId) {
						continue;
					}
					FeedModelOnMedia onMedia = converter
							.toFeedModel(sieuHai);
					videoList.add(new AutoPlayVideoModel(
							onMedia));
				}
				updateList();
				refreshAutoPlay();
			}
			loadingMore = false;
		}

		@Override
		public void onError(int code) {
			Logger.debug(TAG, "onErrorGetListIdVideo: " + code);
			loadingMore = false;
		}
	};

	private void loadMore() {
		Logger.debug(TAG, "onLoadMore: ");
		loadingMore = true;
		page = page + 1;
		VideoSearchHelper.getInstance(appController).searchVideos(
				keyword, searchCallback, page);
	}

	private void refreshAutoPlay() {
		if (videoList != null && !videoList.isEmpty()) {
			// Deferred by 100 ms so the visible-range check happens after the current UI work,
			// such as a data refresh, has run.
			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					videoListManager.playVisibleItem(scrollPlayHelper,
							layoutManager.o(), layoutManager.q());
				}
			}, 100);
		}
	}
}
