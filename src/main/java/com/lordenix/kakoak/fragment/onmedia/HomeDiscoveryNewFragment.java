/*
 * Shows a paged grid of discovery items fetched from the feed service, and opens a detail fragment
 * over the grid when an item is tapped. onCreateView builds the spanned grid and its loading
 * footer, then requests the first page through loadMore. onActivityCreated binds the adapter,
 * installs the detail fragment and adds the scroll listener, and setUserVisibleHint asks for page
 * one again each time the fragment becomes visible. Every reply goes through handleResponse, which
 * fills the contents list the adapter reads, copies it into the application's discovery manager
 * and sets isLastPage to stop further paging. A tap hides the tapped cell and hands it to the
 * detail fragment, and if music is playing it first stops the music or asks to stop it.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.HomeDiscoveryAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.ContentDiscovery;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.SpaceItemDecoration;
import com.lordenix.kakoak.ui.SpannedGridLayoutManager;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own item click listener for the grid and as the retry listener passed to
 * setupEmptyView.
 */
public class HomeDiscoveryNewFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.RecyclerRetryListener, ItemClickListener {
    private static final String TAG = HomeDiscoveryNewFragment.class.getSimpleName();
    /**
     * Set in onAttach; the cast makes attaching to any other activity type throw
     * ClassCastException.
     */
    private OnMediaActivityNew activity;
    private MusicRoomManager dataManager;
    private Resources resources;
    private HomeDiscoveryDetailFragment detailFragment;

    private RecyclerView recyclerView;
    private HomeDiscoveryAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private View footerView;
    private View loadMoreLayout;
    private ApplicationController applicationController;
    private FeedActionRequest restClient;
    private int titleResId;
    /**
     * The same list instance is handed to the adapter in setupAdapter, so handleResponse changes
     * what the grid shows by mutating this list in place and then notifying the wrapper adapter.
     */
    private ArrayList<ContentDiscovery> contents = new ArrayList<>();
    private SpannedGridLayoutManager layoutManager;
    /**
     * Index of the cell hidden while the detail fragment presents it; updateCurrentItem makes the
     * child at this index visible again before hiding the next one.
     */
    private int currentIndex = 0;
    /**
     * Number of the page last requested; loadMore increments it before each request, and the
     * response callbacks read it when they run, so a value of 1 makes the reply clear the list.
     */
    private int currentPage = 1;
    /**
     * Set by the scroll listener before loadMore and cleared at the start of handleResponse, so an
     * idle scroll does not start a second request while one is outstanding.
     */
    private boolean isLoading = false;
    /**
     * Once true, idle scrolls stop requesting pages; it is set by an empty later page, a non-200
     * code, a parse exception or a failed loadMore request.
     */
    private boolean isLastPage = false;
    /**
     * Written by onScrolled and read when scrolling goes idle to decide whether to fetch the next
     * page.
     */
    private int firstVisibleItem, visibleItemCount, lastVisibleItem;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Reported by isDetailShown and changed only by showDetail and hideDetail.
     */
    private boolean isDetailShowing = false;

    //get the instance
    public static HomeDiscoveryNewFragment newInstance() {
        // Takes no arguments; all setup happens in onAttach and onCreateView.
        return new HomeDiscoveryNewFragment();
    }

    public HomeDiscoveryNewFragment() {
    }

    /**
     * Caches the host activity, application controller, music manager, request client and
     * resources, which every later method reads; onAttach runs before onCreateView in the fragment
     * lifecycle, so they are set in time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (OnMediaActivityNew) activity;
        applicationController = (ApplicationController) this.activity.getApplication();
        dataManager = applicationController.getCallLogManager();
        restClient = new FeedActionRequest(applicationController);
        resources = applicationController.getResources();
        titleResId = R.string.ga_category_discover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery_new, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Positions that are a multiple of 9, or 7 more than a multiple of 9, take a 2 by 2 span
        // and all others take 1 by 1, so the large tiles repeat every nine positions: 0 and 7 are
        // large, 1 to 6 and 8 are small, then 9 and 16 are large again. For position 3, 3 % 9 is 3
        // and (3 - 7) % 9 is -4 in Java, so it gets 1 by 1.
        layoutManager = new SpannedGridLayoutManager(
                new SpannedGridLayoutManager.SpanSizeLookup() {
                    @Override
                    public SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
                        if ((position - 7) % 9 == 0 || position % 9 == 0) {
                            return new SpannedGridLayoutManager.SpanSize(2, 2);
                        } else {
                            return new SpannedGridLayoutManager.SpanSize(1, 1);
                        }
                    }
                }, 3, 0.55f);

        recyclerView.setLayoutManager(layoutManager);

        // The loading footer starts hidden; loadMore shows it while a request is in flight and
        // both of its callbacks hide it again.
        footerView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = footerView.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);

        HeaderFooterHelper.addFooterView(recyclerView, footerView);
        setupEmptyView(inflater, recyclerView, this);
        setupActionBar(view);
        // Starts from 0 because loadMore increments before it requests, so this first call fetches
        // page 1.
        currentPage = 0;
        loadMore();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
        showDetailFragment();
        setupScrollListener();
    }

    /**
     * Each time the fragment becomes visible after attach, page 1 is requested again and
     * handleResponse replaces the list. The loading view appears only when nothing is shown yet,
     * so the old grid stays visible until the reply arrives. The activity check skips calls made
     * before onAttach, when restClient is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && activity != null) {
            // Setting page 1 here makes handleResponse treat the reply as a fresh first page: it
            // clears the list and the shared discovery contents and scrolls to the top.
            currentPage = 1;
            if (contents == null || contents.isEmpty()) {
                showLoading();
            }
            restClient.loadDiscovery(new Response.Listener<String>() {
                              @Override
                              public void onResponse(String response) {
                                  onResponseText(response);
                              }

                              public void onResponseText(String response) {
                                  handleResponse(currentPage, response);
                              }
                          },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error(TAG, "error: " + error.toString());
                            showEmptyMessage(resources.getString(R.string.e601_error_but_undefined));
                        }
                    }, currentPage);
        }
    }

    /**
     * The back button forwards to the activity's back handling, and the title is set from a string
     * resource.
     */
    private void setupActionBar(View view) {
        View abDetail = view.findViewById(R.id.ab_detail);
        backButton = (ImageView) abDetail.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        titleView = (TextView) abDetail.findViewById(R.id.ab_title);
        titleView.setText(R.string.title_discovery);
    }

    /**
     * handleResponse notifies this wrapper rather than the item adapter directly.
     */
    private void setupAdapter() {
        adapter = new HomeDiscoveryAdapter(applicationController, contents, this);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Places a new detail fragment in the layout_detail container; commitAllowingStateLoss lets
     * the transaction commit even after the activity state has been saved, without keeping the
     * change in that saved state.
     */
    private void showDetailFragment() {
        detailFragment = new HomeDiscoveryDetailFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_detail, detailFragment).commitAllowingStateLoss();
    }

    /**
     * Parses a reply made of an error_code and a data array, and only code 200 with a data key
     * changes the list. page is the number the caller read when the reply arrived; page 1 replaces
     * the list and other pages append to it.
     */
    private void handleResponse(int page, String response) {
        Logger.debug(TAG, "response: " + response);
        Logger.debug(TAG, "page: " + page);
        isLoading = false;
        try {
            ArrayList<ContentDiscovery> list = new ArrayList<>();
            JSONObject responseObject = new JSONObject(response);
            int code = responseObject.optInt("error_code");
            if (code == 200) {
                if (responseObject.has("data")) {
                    JSONArray arrays = responseObject.getJSONArray("data");
                    list.clear();
                    // Missing item fields become empty strings through optString, so an object
                    // with some fields absent still yields an item rather than an exception.
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject object = arrays.getJSONObject(i);
                        String url;
                        String title = object.optString("title");
                        String image = object.optString("thumb");
                        url = object.optString("android_path");
                        String videoType = object.optString("video_type", "");
                        String netNewsLink = object.optString("netnews_link", "");
                        ContentDiscovery contentDiscovery = new ContentDiscovery(image, url, title, videoType, netNewsLink);
                        list.add(contentDiscovery);
                    }

                    // An empty page clears the shared discovery contents; on page 1 it also shows
                    // an error toast, while on later pages it ends paging.
                    if (list.isEmpty()) {
                        applicationController.getDiscoveryManager().getDiscoveryContents().clear();
                        if (page == 1) {
                            activity.showToastResAsync(R.string.e601_error_but_undefined);
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        // A fresh page 1 drops the old items here and in the shared discovery
                        // list, so neither list keeps old entries.
                        if (page == 1) {
                            contents.clear();
                            applicationController.getDiscoveryManager().getDiscoveryContents().clear();
                        }
                        // Index where the new items start; for example, with 20 items shown and 10
                        // arriving, it is 20.
                        int previousPosition = contents.size();
                        contents.addAll(list);
                        if (page != 1) {
                            // Later pages report an insertion at the first new index. Page 1
                            // redraws everything and posts the scroll to the top so that it runs
                            // after the redraw.
                            wrapperAdapter.notifyItemInserted(previousPosition);
                        } else {
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    layoutManager.scrollToPosition(0);
                                }
                            });
                        }

                        applicationController.getDiscoveryManager().getDiscoveryContents().addAll(list);
                    }
                    // The discovery manager's change notification fires whenever a data array was
                    // parsed, including the empty case.
                    applicationController.getDiscoveryManager().notifyDiscoveryChanged();
                }
            } else {
                // Any code other than 200 ends paging.
                isLastPage = true;
            }
        } catch (Exception e) {
            // Malformed JSON, or a missing field read with getJSONArray, lands here and stops
            // further paging.
            Logger.error(TAG, "Exception", e);
            hideEmptyView();
            isLastPage = true;
        }
        // The empty or loading view is hidden after every reply, whatever its outcome.
        hideEmptyView();
    }

    /**
     * The listener goes through the application controller's wrapScrollListener before it is
     * added.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(applicationController.wrapScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
                if (!isLastPage && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A load needs the last visible position to reach the visible child count and
                    // the list to be scrolled past the top. For example, first 3, last 11 and 9
                    // children gives 11 >= 9 and 3 > 0, so the next page is requested; a first
                    // position of 0 never loads.
                    boolean needToLoad = lastVisibleItem >= visibleItemCount && firstVisibleItem > 0;
                    if (!isLoading && needToLoad) {
                        isLoading = true;
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the layout manager from the RecyclerView passed in and returns early if
                // none is set yet.
                SpannedGridLayoutManager layoutManager = (SpannedGridLayoutManager) recyclerView.getLayoutManager();
                if (null == layoutManager) return;
                firstVisibleItem = layoutManager.getFirstVisiblePosition();
                lastVisibleItem = layoutManager.getLastVisiblePosition();
                visibleItemCount = HomeDiscoveryNewFragment.this.recyclerView.getChildCount();
            }
        }));
    }

    /**
     * Shows the footer and requests the page after currentPage. Callers that guard on isLoading
     * set it first, and handleResponse clears it.
     */
    private void loadMore() {
        Logger.debug(TAG, "onLoadMore");
        currentPage++;
        loadMoreLayout.setVisibility(View.VISIBLE);

        restClient.loadDiscovery(new Response.Listener<String>() {
                          @Override
                          public void onResponse(String response) {
                              onResponseText(response);
                          }

                          public void onResponseText(String response) {
                              handleResponse(currentPage, response);
                              loadMoreLayout.setVisibility(View.GONE);
                          }
                      },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error(TAG, "error: " + error.toString());
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                        loadMoreLayout.setVisibility(View.GONE);
                        // A failed request ends paging, so no later idle scroll calls loadMore.
                        isLastPage = true;
                    }
                }, currentPage);
    }

    // update current view after user click on the item
    public void updateCurrentItem(int newIndex) {
        // The previously hidden child is shown again, the child at newIndex is hidden and handed
        // to the detail fragment, and newIndex becomes currentIndex. Indices count the
        // RecyclerView's attached child views, and getChildAt returns null past them, which the
        // null checks skip.
        try {
            View preView = recyclerView.getChildAt(currentIndex);
            View currentView = recyclerView.getChildAt(newIndex);
            if (preView != null) {
                preView.setVisibility(View.VISIBLE);
            }

            if (currentView != null) {
                currentView.setVisibility(View.GONE);
                if (detailFragment != null) {
                    detailFragment.setSelectedView(currentView);
                }
            }

            currentIndex = newIndex;
        } catch (NullPointerException nuy) {
            Logger.error(TAG, "NullPointerException", nuy);
            Logger.error(TAG, "Error UpdateCurrentItemClick null: currentItemIndex-" + currentIndex);
        } catch (IndexOutOfBoundsException e) {
            Logger.error(TAG, "IndexOutOfBoundsException", e);
        }

    }

    @Override
    public void onRetry() {
    }

    /**
     * Does nothing until onActivityCreated has created the detail fragment. When music is playing,
     * the music is stopped, or the user is asked to stop it, before the detail opens.
     */
    @Override
    public void onItemClick(final View view, final int position, final Object item) {
        if (null != detailFragment) {
            if (dataManager.isPlayingMusic()) {
                checkMusicAndShowDetail(view, position, item);
            } else {
                showDetailAt(view, position, item);
            }
        }
    }

    /**
     * Playing with a friend number shows a confirm dialog naming that friend, and playing with a
     * stranger shows the same dialog with the stranger label. Any other playback is stopped at
     * once without asking. In the dialog cases the detail opens only from the confirm callback,
     * which stops both the music manager and the player.
     */
    private void checkMusicAndShowDetail(final View view, final int position, final Object item) {
        ContentDiscovery contentDatas = contents.get(position);
        final String number = dataManager.getFriendNumber();
        final MessageManager messageManager = applicationController.getMessageManager();

        AppManager.IconClickListener clickListener = new AppManager.IconClickListener() {
            @Override
            public void onIconClickListener(View clickedView, Object entry, int menuId) {
                dataManager.stopMusic();
                applicationController.getMusicPlayer().stop();
                showDetailAt(view, position, item);
            }
        };

        if (!TextUtils.isEmpty(number)) {
            String message = messageManager.getFriendName(number);
            message = String.format(resources.getString(R.string.warning_quit_music_and_play_onmedia),
                    message);
            DialogHelper.getInstance().showConfirmDialog(activity, "", message,
                    resources.getString(R.string.ok), resources.getString(R.string.cancel), clickListener, contentDatas, 135);
        } else if (dataManager.isPlayingWithStranger()) {
            String message = String.format(resources.getString(R.string.warning_quit_music_and_play_onmedia),
                    resources.getString(R.string.stranger));
            DialogHelper.getInstance().showConfirmDialog(activity, "", message,
                    resources.getString(R.string.ok), resources.getString(R.string.cancel), clickListener, contentDatas, 135);
        } else {
            dataManager.stopMusic();
            applicationController.getMusicPlayer().stop();
            showDetailAt(view, position, item);
        }
    }

    /**
     * Hides the tapped cell and gives it, its position and a back reference to this fragment to
     * the detail fragment, then marks the detail as shown. position indexes contents directly, so
     * it must lie within the list.
     */
    public void showDetailAt(final View view, final int position, final Object item) {
        currentIndex = position;
        view.setVisibility(View.GONE);
        detailFragment.setSelectedView(view);
        detailFragment.setCurrentIndex(position);
        detailFragment.setHomeFragment(HomeDiscoveryNewFragment.this);
        showDetail();

        ContentDiscovery contentDatas = contents.get(position);
        if (contentDatas != null) {
            String title = contentDatas.getTitle();
            Logger.debug(TAG, "contentDiscovery: " + contentDatas.toString());
        }
    }

    public boolean isDetailShown() {
        return isDetailShowing;
    }

    /**
     * Clears the flag, shows the activity's toolbar again and runs the detail fragment's own hide
     * step if the fragment exists.
     */
    public void hideDetail() {
        Logger.debug(TAG, "hideViewDetail");
        isDetailShowing = false;
        // Show toolbar
        activity.toggleHomeDiscoveryToolbar(true);
        if (detailFragment != null) {
            detailFragment.onHideDetail();
        }
    }

    /**
     * Counterpart of hideDetail that does not touch the detail fragment; showDetailAt calls it
     * after handing the cell over.
     */
    public void showDetail() {
        Logger.debug(TAG, "showViewDetail");
        isDetailShowing = true;
        // Hide toolbar
        activity.toggleHomeDiscoveryToolbar(false);
    }

    /**
     * Long presses on grid items are ignored.
     */
    @Override
    public void onItemLongClick(View v, int position, Object item) {

    }
}
