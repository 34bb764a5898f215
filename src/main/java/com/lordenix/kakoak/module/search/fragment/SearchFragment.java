/*
 * Drives one tab of the search screen hosted by SearchAllActivityV2, switching one shared layout
 * between loading, empty, error and result states. A keyword reaches the tab through onKeyChanged,
 * which accepts only events newer than the last one, clears results and then either calls the
 * subclass's searchKeyword or defers it until setUserVisibleHint. Remote results are fetched in
 * pages of 20 through a lazily created SearchRepository and come back to the ResultCallback
 * fields. Local results come from a SearchTask run on the thread pool, sorted by the comparators
 * from initComparators. Click callbacks open the chosen video, channel, movie, media item or chat
 * through the activity and record a search history entry, while a recent-contacts list is loaded
 * by refreshSearch.
 */
package com.lordenix.kakoak.module.search.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.item.MediaItem;
import com.lordenix.kakoak.base.item.SuggestionItem;
import com.lordenix.kakoak.base.network.restpaser.response.MixedItem;
import com.lordenix.kakoak.callback.ContactActionListener;
import com.lordenix.kakoak.common.api.request.ApiRequest;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.activity.SearchAllActivityV2;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.callback.SearchTaskListener;
import com.lordenix.kakoak.module.search.event.SearchKeyEvent;
import com.lordenix.kakoak.module.search.query.SearchResultFactory;
import com.lordenix.kakoak.module.search.repository.ResultCallback;
import com.lordenix.kakoak.module.search.repository.SearchRepository;
import com.lordenix.kakoak.module.search.results.ContactSearchItem;
import com.lordenix.kakoak.module.search.results.SearchItem;
import com.lordenix.kakoak.module.search.results.SearchResultWrapper;
import com.lordenix.kakoak.module.search.task.SearchTask;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.m;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.Callable;

public abstract class SearchFragment extends BaseFragment
    implements SearchCallbacks.ActionCallback, SearchCallbacks.MoreClickCallback,
        SearchCallbacks.ItemClickCallback, SearchCallbacks.AnonymousListener,
        SearchCallbacks.ChannelListener, SearchTaskListener, ChannelChangeListener {
  /**
   * Set only by markSpecialLoading and counted by isLoading.
   */
  protected boolean hasSpecialLoading;
  /**
   * The running local search; startSearch detaches its listener and cancels it before creating the
   * next one, so only the newest task reports to this fragment.
   */
  protected SearchTask searchTask;
  /**
   * ButterKnife fills these view fields in onCreateView and clears them when onDestroyView
   * unbinds, which is why the show methods check each one for null.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.empty_layout)
  View viewEmpty;
  @BindView(R.id.empty_retry_button)
  ImageView btnEmptyRetry;
  @BindView(R.id.tvResultCount)
  TextView tvResultCount;
  @BindView(R.id.progress_loading)
  View progressLoading;
  @BindView(R.id.llEmptyLayout)
  LinearLayout llEmptyLayout;
  @BindView(R.id.empty_progress)
  View progressEmpty;
  @BindView(R.id.tvEmptyTitle)
  TextView tvEmptyTitle;
  @BindView(R.id.empty_retry_text1)
  TextView tvEmptyRetry1;
  @BindView(R.id.empty_retry_text2)
  TextView tvEmptyRetry2;
  @BindView(R.id.empty_text)
  TextView tvEmpty;
  @BindView(R.id.llRecent)
  LinearLayout llRecent;
  @BindView(R.id.rvRecent)
  RecyclerView rvRecent;
  @BindView(R.id.icEmpty)
  ImageView icEmpty;
  /**
   * Taken from the host activity in onActivityCreated; most methods do nothing or return early
   * while it is null.
   */
  protected ApplicationController app;
  /**
   * Set in onAttach by casting the context, so attaching to any other kind of activity throws
   * ClassCastException.
   */
  protected SearchAllActivityV2 activity;
  /**
   * Read from the "TYPE" argument; showLoadedEmpty uses it to choose the empty-state icon, and it
   * stays 0 when there are no arguments.
   */
  protected int searchType;
  protected boolean mediaLoading;
  protected boolean contactLoading;
  protected boolean videoLoading;
  protected boolean channelLoading;
  /**
   * Set by onHistorySearchStarted and counted as loading by isLoading.
   */
  protected boolean historyMode;
  /**
   * Set to true just before every searchKeyword call made from this class: retry, deferred
   * visibility search and keyword change.
   */
  protected boolean refreshNeeded = true;
  /**
   * Time of the last accepted SearchKeyEvent; onKeyChanged ignores any event whose time is not
   * greater. For example, after an event at 100, events at 90 or 100 are dropped.
   */
  protected long keyVersion = 0L;
  /**
   * Starts empty; an empty keyword makes onKeyChanged show the history state instead of searching.
   */
  protected String keyword = "";
  protected Unbinder unbinder;
  /**
   * Built by initComparators and handed to every SearchTask by startSearch; they are null until
   * initComparators has run.
   */
  protected Comparator<String> descTitleComparator;
  protected Comparator<String> descStringComparator;
  protected Comparator<Object> textComparator;
  protected Comparator<Object> idComparator;
  protected ArrayList<Object> resultItems;
  /**
   * Result receivers the load page methods pass to the repository for each kind of search.
   */
  protected ResultCallback<ArrayList<Video>> videoLoader;
  protected ResultCallback<ArrayList<Channel>> channelLoader;
  protected ResultCallback<ArrayList<SuggestionItem>> contactLoader;
  private SearchRepository searchRepo;
  protected ResultCallback<ArrayList<MediaItem>> songLoader;
  protected ResultCallback<ArrayList<MediaItem>> videoOnlyLoader;
  protected ResultCallback<ArrayList<Movie>> playlistLoader;
  protected ResultCallback<ArrayList<MixedItem>> mixedLoader;
  protected boolean retrying;
  /**
   * Read from the "POSITION" argument in onActivityCreated.
   */
  protected int position;
  /**
   * True when a non-empty keyword arrived while the tab was not visible to the user, so
   * setUserVisibleHint runs the search later.
   */
  protected boolean pendingLoad;
  /**
   * Created by setupRecentList; updateRecentVisibility does nothing until it exists.
   */
  private ContactAdapter recentAdapter;

  /**
   * Reports busy while any request flag is set, and also while history mode, retrying or special
   * loading is on.
   */
  protected boolean isLoading() {
    return this.historyMode
        || this.channelLoading
        || this.videoLoading
        || this.contactLoading
        || this.mediaLoading
        || this.retrying
        || this.hasSpecialLoading;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.activity = (SearchAllActivityV2) context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // This check runs only when assertions are enabled.
    assert view != null;
    // The unbinder is kept so onDestroyView can release the bindings.
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search_all;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Needs baseActivity from BaseFragment to be set by now, and the application must be an
    // ApplicationController or the cast throws.
    this.app = (ApplicationController) baseActivity.getApplication();

    Bundle arguments = this.getArguments();
    // Without arguments, position and searchType keep 0, so showLoadedEmpty falls to its default
    // branch.
    if (arguments != null) {
      this.position = arguments.getInt("POSITION");
      this.searchType = arguments.getInt("TYPE");
    }
    // Runs after app is assigned so that setupViews can register this fragment with it.
    this.setupViews();
  }

  protected void setupViews() {
    if (this.app != null) {
      // Registers this fragment with the application's injected business object.
      this.app.getInjectedBusiness().register(this);
    }

    if (this.swipeRefreshLayout != null) {
      // Pull to refresh is switched off; the show methods only stop its spinner.
      this.swipeRefreshLayout.setEnabled(false);
    }

    // Touching the result list or the empty view hides the soft keyboard.
    KeyboardHelper.hideKeyboardOnTouch(this.recyclerView, activity);
    KeyboardHelper.hideKeyboardOnTouch(this.viewEmpty, activity);

    if (btnEmptyRetry != null) {
      btnEmptyRetry.setOnClickListener(
          this::onRetryClick);
    }
  }

  private void onRetryClick(View view) {
    // Forces the subclass to search again for the same keyword.
    this.refreshNeeded = true;
    this.searchKeyword();
  }

  @Override
  public void onDestroyView() {
    if (this.unbinder != null) {
      this.unbinder.unbind();
    }

    // The views are already unbound at this point, so clearResults implementations run with the
    // view fields null.
    this.clearResults();
    super.onDestroyView();
  }

  /**
   * Shows the empty container with only its progress indicator, hiding the message, retry texts,
   * retry button and the bottom loading view; the list's visibility is left as it was.
   */
  protected void showLoading() {
    Logger.debug(TAG, "showLoading");

    // The activity switches to the result view only when onToggleScreen returns false, a check
    // repeated in every show method.
    if (activity != null && isAdded() && !activity.onToggleScreen()) {
      activity.showResultView();
    }

    if (this.viewEmpty != null) {
      this.viewEmpty.setVisibility(View.VISIBLE);
    }

    if (this.progressEmpty != null) {
      this.progressEmpty.setVisibility(View.VISIBLE);
    }

    if (this.llEmptyLayout != null) {
      this.llEmptyLayout.setVisibility(View.GONE);
    }

    if (this.tvEmptyRetry1 != null) {
      this.tvEmptyRetry1.setVisibility(View.GONE);
    }

    if (this.tvEmptyRetry2 != null) {
      this.tvEmptyRetry2.setVisibility(View.GONE);
    }

    if (this.btnEmptyRetry != null) {
      this.btnEmptyRetry.setVisibility(View.GONE);
    }

    if (this.progressLoading != null) {
      this.progressLoading.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the list and shows the empty message with an icon that matches searchType.
   */
  protected void showLoadedEmpty() {
    Logger.debug(TAG, "showLoadedEmpty");

    if (activity != null && isAdded() && !activity.onToggleScreen()) {
      activity.showResultView();
    }

    if (this.swipeRefreshLayout != null) {
      this.swipeRefreshLayout.setRefreshing(false);
    }

    if (this.recyclerView != null) {
      this.recyclerView.setVisibility(View.GONE);
    }

    if (this.viewEmpty != null) {
      this.viewEmpty.setVisibility(View.VISIBLE);
    }

    if (this.llEmptyLayout != null) {
      this.llEmptyLayout.setVisibility(View.VISIBLE);
      // The "not found" texts are the default; only the default branch below can replace them with
      // the no-history texts.
      this.tvEmpty.setText(R.string.not_found_search_hint);
      this.tvEmptyTitle.setText(R.string.not_find);
      switch (searchType) {
        case 2:
          this.icEmpty.setImageResource(R.drawable.ic_empty_contact);
          break;
        case 3:
        case 8:
          this.icEmpty.setImageResource(R.drawable.ic_empty_video);
          break;
        case 4:
          this.icEmpty.setImageResource(R.drawable.ic_empty_channel);
          break;
        case 5:
          this.icEmpty.setImageResource(R.drawable.ic_empty_film);
          break;
        case 6:
          this.icEmpty.setImageResource(R.drawable.ic_empty_music);
          break;
        case 7:
        case 9:
          this.icEmpty.setImageResource(R.drawable.ic_empty_news);
          break;
        default:
          // Checks the activity's keyword rather than this fragment's keyword field, so an empty
          // search box shows the no-history message.
          if (activity.getKeyword().isEmpty()) {
            this.tvEmpty.setText(R.string.no_history_search_hint);
            this.tvEmptyTitle.setText(R.string.no_history_search);
          }
          this.icEmpty.setImageResource(R.drawable.ic_empty_history);
          break;
      }
    }

    if (this.progressEmpty != null) {
      this.progressEmpty.setVisibility(View.GONE);
    }

    if (this.tvEmptyRetry1 != null) {
      this.tvEmptyRetry1.setVisibility(View.GONE);
    }

    if (this.tvEmptyRetry2 != null) {
      this.tvEmptyRetry2.setVisibility(View.GONE);
    }

    if (this.btnEmptyRetry != null) {
      this.btnEmptyRetry.setVisibility(View.GONE);
    }

    if (this.progressLoading != null) {
      this.progressLoading.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the list and hides the empty container and bottom loading view.
   */
  protected void showLoadedSuccess(boolean isRefresh) {
    Logger.debug(TAG, "showLoadedSuccess");

    if (activity != null && isAdded() && !activity.onToggleScreen()) {
      activity.showResultView();
    }

    if (this.swipeRefreshLayout != null) {
      this.swipeRefreshLayout.setRefreshing(false);
    }

    if (this.recyclerView != null) {
      this.recyclerView.setVisibility(View.VISIBLE);
    }

    if (this.viewEmpty != null) {
      this.viewEmpty.setVisibility(View.GONE);
    }

    if (this.progressLoading != null) {
      this.progressLoading.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the retry button and exactly one of the two retry texts, chosen by network state.
   */
  protected void showLoadedError() {
    Logger.debug(TAG, "showLoadedError");

    if (activity != null && isAdded() && !activity.onToggleScreen()) {
      activity.showResultView();
    }

    if (this.recyclerView != null) {
      this.recyclerView.setVisibility(View.GONE);
    }

    if (this.viewEmpty != null) {
      this.viewEmpty.setVisibility(View.VISIBLE);
    }

    if (this.btnEmptyRetry != null) {
      this.btnEmptyRetry.setVisibility(View.VISIBLE);
    }

    if (this.progressEmpty != null) {
      this.progressEmpty.setVisibility(View.GONE);
    }

    if (this.llEmptyLayout != null) {
      this.llEmptyLayout.setVisibility(View.GONE);
    }

    // tvEmptyRetry1 appears when connected and tvEmptyRetry2 when offline.
    if (NetworkUtils.isConnected(this.baseActivity)) {
      if (this.tvEmptyRetry1 != null) {
        this.tvEmptyRetry1.setVisibility(View.VISIBLE);
      }

      if (this.tvEmptyRetry2 != null) {
        this.tvEmptyRetry2.setVisibility(View.GONE);
      }
    } else {
      if (this.tvEmptyRetry1 != null) {
        this.tvEmptyRetry1.setVisibility(View.GONE);
      }

      if (this.tvEmptyRetry2 != null) {
        this.tvEmptyRetry2.setVisibility(View.VISIBLE);
      }
    }

    if (this.progressLoading != null) {
      this.progressLoading.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces any running task with a fresh one for the current keyword.
   */
  protected void startSearch() {
    if (this.searchTask != null) {
      this.searchTask.setListener((SearchTaskListener) null);
      this.searchTask.cancel(true);
      this.searchTask = null;
    }

    // Without app, the old task is still cancelled but no new one starts.
    if (this.app == null) {
      return;
    }

    this.searchTask = new SearchTask(this.app);
    this.searchTask.setListener(this);
    this.searchTask.setTextComparator(this.textComparator);
    this.searchTask.setIdComparator(this.idComparator);
    this.searchTask.setDescTitleComparator(this.descTitleComparator);
    this.searchTask.setDescStringComparator(this.descStringComparator);
    // Runs a partial, not full, search and asks for sorted results.
    this.searchTask.setFullSearch(false);
    this.searchTask.setSortResults(true);
    // Uses the thread pool executor so this task does not wait behind other AsyncTasks on the
    // default serial executor.
    this.searchTask.executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR, new String[] {this.keyword});
  }

  /**
   * Cancels the given request, then, if video is enabled, asks for 20 channels starting at page
   * times 20; page 2 asks for items 40 to 59. The caller's request object is only cancelled here
   * and is not replaced.
   */
  protected void loadChannelPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isVideoEnabled()) {
      this.channelLoading = true;
      this.getSearchRepository()
          .searchChannels(this.keyword, 20, page * 20, this.channelLoader, true);
    }
  }

  /**
   * Same paging as loadChannelPage, for videos, delivering to videoLoader and setting
   * videoLoading.
   */
  protected void loadVideoPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isVideoEnabled()) {
      this.videoLoading = true;
      this.getSearchRepository()
          .searchVideos(this.keyword, 20, page * 20, this.videoLoader, true);
    }
  }

  /**
   * Requests 20 movies at offset page times 20 into playlistLoader when movies are enabled, and
   * sets contactLoading.
   */
  protected void loadContactPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isMovieEnabled()) {
      this.contactLoading = true;
      this.getSearchRepository()
          .searchMovies(this.keyword, 20, page * 20, this.playlistLoader, true);
    }
  }

  /**
   * Requests 20 mixed results with the filter string "(song or video)" in the position other
   * methods use for an offset, and sets mediaLoading.
   */
  protected void loadMixedPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isMusicEnabled()) {
      this.mediaLoading = true;
      this.getSearchRepository()
          .searchMixed(this.keyword, 20, "(song or video)", this.mixedLoader, true);
    }
  }

  /**
   * Requests 20 items of type "song" at offset page times 20 into songLoader when music is
   * enabled.
   */
  protected void loadSongPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isMusicEnabled()) {
      this.mediaLoading = true;
      this.getSearchRepository()
          .searchMedia(this.keyword, 20, page * 20, "song", this.songLoader, true);
    }
  }

  /**
   * Requests 20 items of type "video" at offset page times 20 into videoOnlyLoader when music is
   * enabled.
   */
  protected void loadVideoOnlyPage(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isMusicEnabled()) {
      this.mediaLoading = true;
      this.getSearchRepository()
          .searchMedia(this.keyword, 20, page * 20, "video", this.videoOnlyLoader, true);
    }
  }

  /**
   * Cancels the given request and, when the extra feature is enabled, sets hasSpecialLoading; no
   * request is issued here.
   */
  protected void markSpecialLoading(ApiRequest apiRequest, int page) {
    if (apiRequest != null) {
      apiRequest.cancel();
    }

    if (this.app != null
        && this.app.getStickerManager().isExtraEnabled()) {
      this.hasSpecialLoading = true;
    }
  }

  /**
   * Opens the video and saves the current keyword, not the video, as a history entry.
   */
  @Override
  public void onVideoClicked(Video video) {
    if (activity != null && app != null) {
      activity.hideKeyboard();

      this.app.getAppComponent().getNavigationHelper().openVideo(activity, video);

      SearchItem searchItem = new SearchItem();
      searchItem.setKeyword(this.keyword);
      this.activity.saveSearchHistory(searchItem);
    }
  }

  /**
   * Opens the channel and saves the channel itself as the history entry.
   */
  @Override
  public void onChannelClicked(Channel channel) {
    if (activity != null && app != null) {
      this.activity.hideKeyboard();

      app
          .getAppComponent()
          .getNavigationHelper()
          .openChannel(activity, channel);

      SearchItem searchItem = new SearchItem();
      searchItem.setChannel(channel);
      this.activity.saveSearchHistory(searchItem);
    }
  }

  @Override
  public void onMoreVideoClicked() {
    if (activity != null) {
      activity.selectVideoTab();
    }
  }

  @Override
  public void onMoreChannelClicked() {
    if (activity != null) {
      activity.selectChannelTab();
    }
  }

  @Override
  public void onMoreChatClicked() {
    if (activity != null) {
      activity.selectChatTab();
    }
  }

  /**
   * Opens the movie and saves the current keyword as the history entry.
   */
  @Override
  public void onMovieClicked(Movie movie) {
    if (activity != null && app != null) {
      activity.hideKeyboard();

      app
          .getAppComponent()
          .getNavigationHelper()
          .openMovie(activity, movie);

      SearchItem searchItem = new SearchItem();
      searchItem.setKeyword(this.keyword);
      this.activity.saveSearchHistory(searchItem);
    }
  }

  @Override
  public void onMoreMovieClicked() {
    if (activity != null) {
      activity.selectMovieTab();
    }
  }

  /**
   * Item type 1 goes to playVideo, type 3 to openVideo and type 909 to openThread; any other type
   * opens nothing, but the keyword is still saved to history.
   */
  @Override
  public void onMediaItemClicked(MediaItem item) {
    if (activity != null && !activity.isFinishing() && item != null) {
      activity.hideKeyboard();

      switch (item.getItemType()) {
        case 1:
          activity.playVideo(SearchResultFactory
              .toVideo(item,
                  ServerConfig.getInstance(activity).getMediaDomain()));
          break;
        case 3:
          activity.openVideo(SearchResultFactory
              .toVideo(item,
                  ServerConfig.getInstance(activity).getMediaDomain()));
          break;
        case 909:
          activity.openThread(SearchResultFactory
              .toThread(item));
          break;
      }

      SearchItem searchItem = new SearchItem();
      searchItem.setKeyword(this.keyword);
      this.activity.saveSearchHistory(searchItem);
    }
  }

  @Override
  public void onMoreMusicClicked() {
    if (activity != null) {
      activity.selectMusicTab();
    }
  }

  @Override
  public void onMoreMvClicked() {
    if (activity != null) {
      activity.selectMvTab();
    }
  }

  @Override
  public void onMoreNewsClicked() {
    if (activity != null) {
      activity.selectNewsTab();
    }
  }

  /**
   * Turns the typed number into a chat: it resolves and parses the number, rejects the user's own
   * number and invalid numbers with a toast, then asks the server for contact info before opening
   * the chat and closing the activity.
   */
  @Override
  public void onContactSearchClicked(ContactSearchItem item) {
    if (activity != null && app != null) {
      activity.hideKeyboard();

      String processed = ActionBus.getInstance(app)
          .resolveNumber(item.getNumber());
      // Falls back to the raw number when resolution gives an empty result.
      String phone = ListUtils.isEmpty(processed)
          ? item.getNumber()
          : processed;

      String regionCode = this.app.getAccountManager().getRegionCode();
      // Parsing uses the account's region code, so a number without a country prefix is read as
      // local to that region.
      Phonenumber.PhoneNumber phoneNumber = PhoneNumberHelper.getInstance()
          .parsePhoneNumber(this.app.getPhoneNumberUtil(), phone, regionCode);

      if (phoneNumber == null) {
        activity.showToastAsync(activity.getString(R.string.msg_not_phone_number), Toast.LENGTH_SHORT);
      } else {
        // The parsed number is formatted as E164 and then reduced by getRawNumber so it can be
        // compared with the account's own jid number.
        String jidNumber = PhoneNumberHelper.getInstance()
            .getRawNumber(this.app
                .getPhoneNumberUtil()
                .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164));
        String myNumber = this.app.getAccountManager().getJidNumber();
        if (ListUtils.isNotEmpty(jidNumber) && jidNumber
            .equals(myNumber)) {
          activity.showToastAsync(activity.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
        } else if (!PhoneNumberHelper.getInstance().isValidPhoneNumber(app.getPhoneNumberUtil(), phoneNumber)) {
          activity.showToastAsync(activity.getString(R.string.msg_not_phone_number), Toast.LENGTH_SHORT);
        } else {
          // Only one number is looked up, and the same jidNumber is used to find the thread in
          // both callbacks.
          final ArrayList<String> numbers = new ArrayList<String>();
          numbers.add(jidNumber);
          // The waiting dialog is dismissed in both onSuccess and onError.
          activity.showTitledDialog(null, activity.getString(R.string.waiting));
          BlockApi.getInstance(this.app).requestContactInfo(numbers, new BlockApi.ContactInfoCallback() {
            @Override
            public void onSuccess(ArrayList<ContactModel> contacts) {
              // The result arrives later, so the fragment's activity and app are checked again
              // before use.
              if (SearchFragment.this.activity != null && SearchFragment.this.app != null) {
                SearchFragment.this.activity.dismissLoadingDialog();
                ContactManager contactManager = SearchFragment.this.app.getChatManager();
                if (contacts != null && !contacts.isEmpty()) {
                  // Only the first returned contact is used, and it is updated before its thread
                  // is looked up.
                  ContactModel contact = contacts
                      .get(0);
                  contactManager
                      .updateContact(contact, true, true);
                  ChatThread chatThread = SearchFragment.this.app.getMessageManager().findThreadByNumber(jidNumber);
                  ChatNavigator.openChat(SearchFragment.this.activity, chatThread);
                } else {
                  // When the server returns no contact, a new contact with state 0 is added for
                  // the number before its thread is looked up.
                  ContactModel contact = new ContactModel();
                  contact.setJidNumber(jidNumber);
                  contact.setState(0);
                  contactManager.addContact(contact, true);
                  ChatThread chatThread = SearchFragment.this.app.getMessageManager().findThreadByNumber(jidNumber);
                  chatThread.setStranger(false);
                  ChatNavigator.openChat(SearchFragment.this.activity, chatThread);
                }

                (new Handler())
                    .postDelayed(() -> finishActivity(), 150L);
              }
            }

            private void finishActivity() {
              if (SearchFragment.this.activity != null && !SearchFragment.this.activity.isFinishing()) {
                SearchFragment.this.activity.finish();
              }
            }

            @Override
            public void onError(int errorCode) {
              if (SearchFragment.this.activity != null) {
                SearchFragment.this.activity.dismissLoadingDialog();
                // A duration of 0 is the value of Toast.LENGTH_SHORT.
                SearchFragment.this.activity.showToastAsync(SearchFragment.this.activity.getString(R.string.e500_internal_server_error), 0);
              }
            }
          });
        }
      }
    }
  }

  /**
   * Handles a ChatThread, a ContactModel or a SearchResultWrapper holding one of them; for any
   * other item only the keyboard is hidden. Each handled case opens a chat and finishes the
   * activity.
   */
  @Override
  public void onHistoryItemClicked(Object item) {
    if (activity == null) {
      return;
    }

    if (app == null) {
      return;
    }

    activity.hideKeyboard();

    SearchItem searchItem;
    if (item instanceof ChatThread) {
      ChatNavigator
          .openChat(activity, (ChatThread) item);

      // Threads are saved to history only when their thread type is 0, while contacts are always
      // saved.
      if (((ChatThread) item).getThreadType() == 0) {
        searchItem = new SearchItem();
        searchItem.setData(item);
        activity.saveSearchHistory(searchItem);
      }

      activity.finish();
    } else if (item instanceof ContactModel) {
      MessageManager messageManager = this.app.getMessageManager();
      ChatThread chatThread = messageManager
          .findThreadByNumber(((ContactModel) item).getJidNumber());
      // A contact without an existing thread opens through openContactChat; otherwise its thread
      // is opened.
      if (chatThread == null) {
        ChatNavigator.openContactChat(
            this.activity,
            (ContactModel) item);
      } else {
        ChatNavigator.openChat(
            this.baseActivity, chatThread);
      }

      searchItem = new SearchItem();
      searchItem.setData(item);
      this.activity.saveSearchHistory(searchItem);
      this.activity.finish();
    } else if (item instanceof SearchResultWrapper) {
      // Unwraps the item so the inner thread or contact, not the wrapper, is opened and saved to
      // history.
      item = ((SearchResultWrapper) item).getData();
      if (item instanceof ChatThread) {
        ChatNavigator
            .openChat(activity, (ChatThread) item);

        if (((ChatThread) item).getThreadType() == 0) {
          searchItem = new SearchItem();
          searchItem.setData(item);
          this.activity.saveSearchHistory(searchItem);
        }

        this.activity.finish();
      } else if (item instanceof ContactModel) {
        MessageManager messageManager =
            this.app.getMessageManager();
        ChatThread chatThread =
            messageManager
                .findThreadByNumber(((ContactModel) item).getJidNumber());
        if (chatThread == null) {
          ChatNavigator.openContactChat(
              this.activity,
              (ContactModel) item);
        } else {
          ChatNavigator.openChat(
              this.baseActivity, chatThread);
        }

        searchItem = new SearchItem();
        searchItem.setData(item);
        this.activity.saveSearchHistory(searchItem);
        this.activity.finish();
      }
    }
  }

  @Override
  public void onMoreResultsClicked() {
    if (activity != null) {
      activity.showMoreResults();
    }
  }

  @Override
  public void onHistorySearchStarted() {
    this.historyMode = true;
  }

  /**
   * Runs the search that onKeyChanged deferred, forcing a refresh, provided a keyword is set.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (this.pendingLoad && ListUtils.isNotEmpty(this.keyword)) {
      this.refreshNeeded = true;
      this.searchKeyword();
    }
  }

  /**
   * Accepts only newer events; each accepted event clears results and then either searches, defers
   * the search or shows history.
   */
  public void onKeyChanged(SearchKeyEvent event) {
    Logger.info(TAG, "updateKeySearch: " + event);
    if (this.keyVersion < event.getTime()) {
      this.keyVersion = event.getTime();
      this.keyword = event.getKeyword();
      this.clearResults();
      this.refreshNeeded = true;
      // Only the submit tab asks the activity to show its search panel.
      if (this instanceof SearchSubmitFragment) {
        this.showSearchPanel();
      }

      // Search now if visible, otherwise defer until the tab becomes visible
      if (ListUtils.isNotEmpty(this.keyword)) {
        this.pendingLoad = !this.getUserVisibleHint();
        if (this.getUserVisibleHint()) {
          this.searchKeyword();
        }
      } else {
        this.showHistoryState();
      }
    }
  }

  /**
   * Called only after refreshNeeded is set to true.
   */
  public abstract void searchKeyword();

  protected abstract void showHistoryState();

  /**
   * Builds the four comparators that startSearch hands to each SearchTask.
   */
  protected void initComparators() {
    // Sorts strings in reverse order, ignoring case; "apple" and "Banana" sort as Banana, apple. A
    // non-String value throws ClassCastException.
    this.descStringComparator = new Comparator() {
      @Override
      public int compare(Object lhs, Object rhs) {
        return this.compareDescending((String) lhs, (String) rhs);
      }

      public int compareDescending(String str1, String str2) {
        return str2.compareToIgnoreCase(str1);
      }
    };
    // Same descending, case-insensitive string order as descStringComparator.
    this.descTitleComparator = new Comparator() {
      @Override
      public int compare(Object lhs, Object rhs) {
        return this.compareDescending((String) lhs, (String) rhs);
      }

      public int compareDescending(String str1, String str2) {
        return str2.compareToIgnoreCase(str1);
      }
    };
    // Ascending by wrapper name, trimmed and lowercased with Locale.US; null names and non-wrapper
    // items compare as "", so they sort first. For example, " Zed" and "alice" sort as alice, Zed.
    this.textComparator = new Comparator<Object>() {
      @Override
      public int compare(Object o1, Object o2) {
        String text1 = "";
        String text2 = "";
        String t;
        if (o1 instanceof SearchResultWrapper) {
          t = ((SearchResultWrapper) o1).getName();
          t = t == null ? "" : t.trim().toLowerCase(Locale.US);
          text1 = t;
        }

        if (o2 instanceof SearchResultWrapper) {
          t = ((SearchResultWrapper) o2).getName();
          text2 = t == null ? "" : t.trim().toLowerCase(Locale.US);
        }

        return text1.compareToIgnoreCase(text2);
      }
    };
    // Descending order of the thread's change time; non-thread items count as 0
    this.idComparator = new Comparator<Object>() {
      @Override
      public int compare(Object o1, Object o2) {
        Long a = 0L;
        Long b = 0L;

        // Any exception thrown while reading or comparing the change times makes the pair compare
        // as equal.
        try {
          if (o1 instanceof SearchResultWrapper && ((SearchResultWrapper) o1).getData() instanceof ChatThread) {
            a = ((ChatThread) ((SearchResultWrapper) o1).getData()).getLastChangeTime();
          }

          if (o2 instanceof SearchResultWrapper && ((SearchResultWrapper) o2).getData() instanceof ChatThread) {
            b = ((ChatThread) ((SearchResultWrapper) o2).getData()).getLastChangeTime();
          }

          return b.compareTo(a);
        } catch (Exception unused) {
          return 0;
        }
      }
    };
  }

  /**
   * Counts above 20 are shown as the search_max_result text, so 25 shows that text and 5 shows
   * "5". The same text goes to the tab title.
   */
  protected void showResultCount(int count, int searchType) {
    if (activity != null && this.isAdded()) {
      String countText;
      if (count > 20) {
        countText = getString(R.string.search_max_result);
      } else {
        countText = String.valueOf(count);
      }

      if (tvResultCount != null) {
        // The in-list label appears only on the submit tab and only for a positive count; a count
        // of 1 uses the singular string, which is parsed as HTML.
        if (count > 0 && this instanceof SearchSubmitFragment) {
          tvResultCount.setVisibility(View.VISIBLE);
          tvResultCount.setText(Html.fromHtml(getString(count == 1 ? R.string.search_tab_result : R.string.search_tab_results, countText)));
        } else {
          tvResultCount.setVisibility(View.GONE);
        }
      }

      this.activity.updateTabTitle(searchType, countText);
    }
  }

  @Override
  public void onSuggestionClicked(SuggestionItem item) {

  }

  @Override
  public void onChannelCreated(Channel channel) {

  }

  @Override
  public void onChannelChanged(Channel channel) {

  }

  @Override
  public void onChannelRemoved(Channel channel) {

  }

  @Override
  public int getLayoutIdPlaceholderGuard() {
    return getLayoutId();
  }

  /**
   * Calls the activity's onInviteRequested while the fragment is added.
   */
  protected void showSearchPanel() {
    if (this.activity != null && this.isAdded()) {
      this.activity.onInviteRequested();
    }
  }

  public abstract void clearResults();

  /**
   * Builds a new recent-contacts adapter on each call, then loads items into it; the order matters
   * because showRecentItems writes to that adapter.
   */
  public void refreshSearch() {
    this.setupRecentList();
    this.loadRecentItems();
  }

  @SuppressLint("CheckResult")
  private void loadRecentItems() {
    // Uses queryRecentItems as the source, showRecentItems as the receiver of its list and
    // ignoreError for failures, with AndroidSchedulers.mainThread() given in the chain.
    m
        .a((Callable<ArrayList>) () -> SearchFragment.this.queryRecentItems())
        .b(Schedulers.a())
        .a(AndroidSchedulers.mainThread())
        .a(
            this::showRecentItems,
            SearchFragment::ignoreError);
  }

  /**
   * Needs app to be set; it returns the chat manager's recent contacts.
   */
  private ArrayList queryRecentItems() throws Exception {
    return this.app.getChatManager().getRecentContacts();
  }

  /**
   * Copies the list into a new ArrayList for the adapter and redraws the whole list.
   */
  private void showRecentItems(ArrayList arrayList) throws Exception {
    this.recentAdapter.setItems(new ArrayList<Object>(arrayList));
    this.recentAdapter.notifyDataSetChanged();
  }

  /**
   * Wires recent-contact actions: the avatar shows the contact menu, message starts a chat, call
   * works only for a ContactModel, and both item and detail open the contact. The list is laid out
   * vertically (orientation 1).
   */
  private void setupRecentList() {
    this.recentAdapter = new ContactAdapter(this.app, new ArrayList<Object>());
    this.recentAdapter.setListener(new ContactActionListener() {
      @Override
      public void onAvatarClick(Object item) {
        super.onAvatarClick(item);
        ContactActionHelper.getInstance(SearchFragment.this.app).showContactMenu(SearchFragment.this.activity, item);
      }

      @Override
      public void onMessageClick(Object item) {
        super.onMessageClick(item);
        SearchFragment.this.app.getEventManagerInstance().startChat(SearchFragment.this.activity, (ContactModel) item, false);
      }

      @Override
      public void onCallClick(Object item) {
        super.onCallClick(item);
        if (item instanceof ContactModel) {
          ContactModel contact = (ContactModel) item;
          CallHelper.getInstance().startCall(SearchFragment.this.app, SearchFragment.this.activity, contact.getName(), contact.getJidNumber(), false);
        }

      }

      @Override
      public void onItemClick(Object item) {
        super.onItemClick(item);
        ContactActionHelper.getInstance(SearchFragment.this.app).openContact(SearchFragment.this.activity, item);
      }

      @Override
      public void onDetailClick(Object item) {
        super.onDetailClick(item);
        ContactActionHelper.getInstance(SearchFragment.this.app).openContact(SearchFragment.this.activity, item);
      }
    });
    this.rvRecent.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
    this.rvRecent.setItemAnimator(new DefaultItemAnimator());
    this.rvRecent.setAdapter(this.recentAdapter);
  }

  /**
   * The recent section appears only when the caller asks for it and the adapter has at least one
   * item.
   */
  public void updateRecentVisibility(boolean visible) {
    if (this.llRecent != null && this.recentAdapter != null) {
      this.llRecent.setVisibility(this.recentAdapter.getItemCount() > 0 && visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Creates the repository on first use and reuses it for this fragment; the method is
   * synchronized on the fragment.
   */
  public synchronized SearchRepository getSearchRepository() {
    if (this.searchRepo == null) {
      synchronized (SearchRepository.class) {
        this.searchRepo = new SearchRepository();
      }
    }

    return this.searchRepo;
  }

  private static void ignoreError(Throwable throwable) throws Exception {

  }
}
