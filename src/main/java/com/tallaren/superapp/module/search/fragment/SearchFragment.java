/*
 * Abstract base for the result tabs of the search screen, attached only to a SearchAllActivityV2
 * host. It keeps the current query, a flag per source that is being searched, and the comparators
 * and callbacks for those sources. It starts paged remote searches through a lazily built
 * SearchApi, and a local contact and chat search through SearchContactsTask. It switches the tab
 * between its loading, empty, error and result views. Query changes arrive through
 * updateKeySearch, and a hidden tab defers its search until setUserVisibleHint. Item clicks open
 * detail screens and record search history through the activity, and a recent-contacts list can be
 * built on demand with initRecentList.
 */
package com.tallaren.superapp.module.search.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.base.network.restpaser.RestSearchSuggest;
import com.tallaren.superapp.base.utils.ConvertHelper;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.activity.SearchAllActivityV2;
import com.tallaren.superapp.module.search.event.KeySearchChangeEvent;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.listener.SearchContactsListener;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.model.CreateThreadChat;
import com.tallaren.superapp.module.search.model.SearchHistory;
import com.tallaren.superapp.module.search.network.ApiCallback;
import com.tallaren.superapp.module.search.network.SearchApi;
import com.tallaren.superapp.module.search.task.SearchContactsTask;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public abstract class SearchFragment extends BaseFragment implements SearchAllListener.OnClickBoxThreadChat, SearchAllListener.OnClickBoxVideo, SearchAllListener.OnClickBoxNews, SearchAllListener.OnClickBoxMovies, SearchAllListener.OnClickBoxMusic, OnChannelChangedDataListener, SearchContactsListener {
    /**
     * Current query. It is replaced only by a newer KeySearchChangeEvent in updateKeySearch, and
     * every remote search and the contact task read it when they start.
     */
    protected String keySearch = "";
    /**
     * Read from the "POSITION" argument in onActivityCreated. It stays 0 when there are no
     * arguments.
     */
    protected int source;
    /**
     * Read from the "TYPE" argument. showLoadedEmpty uses it to pick the empty-state icon, and any
     * value other than 2 to 9, including 0 when there are no arguments, falls to the history
     * variant.
     */
    protected int currentTabId;
    protected SearchAllActivityV2 searchActivity;
    protected SearchContactsTask searchContactsTask;
    protected ArrayList<Object> data;
    protected Comparator<Object> comparatorThreadMessages;
    protected Comparator<Object> comparatorContacts;
    protected Comparator<String> comparatorNameUnmark;
    protected Comparator<String> comparatorKeySearchUnmark;
    /**
     * Set to true whenever a fresh search is triggered (retry button, new query, deferred load on
     * becoming visible). This class never sets it back to false.
     */
    protected boolean isRefresh = true;
    /**
     * True when a non-empty query arrived while the tab was not visible to the user.
     * setUserVisibleHint then runs the pending search.
     */
    protected boolean mustLoadData;
    /**
     * Timestamp of the last query event that was applied. updateKeySearch drops any event that is
     * not strictly newer, so late or duplicate events cannot overwrite a newer query.
     */
    protected long currentTimeSearch = 0;
    /**
     * In-flight flags, one per source. The search* methods set them when a request is issued, and
     * isLoading reports true while any one is set. The song, MV and music-suggestion searches all
     * share isSearchingMusic.
     */
    protected boolean isSearchingChannel;
    protected boolean isSearchingVideo;
    protected boolean isSearchingMovies;
    protected boolean isSearchingMusic; // mv va nhac
    protected boolean isSearchingNews;
    protected boolean isSearchingTiin;
    protected boolean isSearchingChat;
    protected ApplicationController mApplication;
    /**
     * Result callbacks handed to the matching SearchApi call. This class never assigns them, so
     * each must be set before its search method runs.
     */
    protected ApiCallback<ArrayList<Channel>> apiCallbackChannel;
    protected ApiCallback<ArrayList<Video>> apiCallbackVideo;
    protected ApiCallback<ArrayList<Movie>> apiCallbackMovies;
    protected ApiCallback<ArrayList<SearchModel>> apiCallbackSong;  // bai hat
    protected ApiCallback<ArrayList<RestSearchSuggest.Group>> apiCallbackMusic;
    protected ApiCallback<ArrayList<SearchModel>> apiCallbackMV;
    protected ApiCallback<ArrayList<NewsModel>> apiCallbackNews;
    @BindView(R.id.provide_rv_all_recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @BindView(R.id.provide_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @BindView(R.id.provide_view_empty)
    View viewEmpty;

    @Nullable
    @BindView(R.id.tv_result_count_search_all)
    TextView tvResultCount;

    // empty view
    @Nullable
    @BindView(R.id.iv_empty)
    ImageView icEmpty;

    @Nullable
    @BindView(R.id.provide_progress_bar)
    View progressEmpty;

    @Nullable
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    @Nullable
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Nullable
    @BindView(R.id.tv_empty_title)
    TextView tvEmptyTitle;

    @Nullable
    @BindView(R.id.tv_empty_retry2)
    TextView tvEmptyRetry2;

    @Nullable
    @BindView(R.id.tv_empty_retry1)
    TextView tvEmptyRetry1;

    @Nullable
    @BindView(R.id.iv_empty_retry)
    ImageView btnEmptyRetry;

    @Nullable
    @BindView(R.id.provide_progress_bar_loading)
    View progressLoading;

    @Nullable
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;


    @Nullable
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;

    private SearchApi mSearchApi;

    /**
     * Creates one SearchApi per fragment on first use and returns that same instance afterwards.
     * The method is synchronized on the fragment, so two threads calling at once still get a
     * single instance.
     */
    public synchronized SearchApi getSearchApi() {
        if (mSearchApi == null) {
            synchronized (SearchApi.class) {
                mSearchApi = new SearchApi();
            }
        }
        return mSearchApi;
    }

    /**
     * Returns the empty extras, so view models made by the default factory get no creation extras
     * from this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_search_all;
    }

    /**
     * Builds the four comparators that searchChat passes to SearchContactsTask. It must run before
     * searchChat, or the task receives null comparators.
     */
    protected void initComparatorSearchChat() {
        // Both string comparators compare the second argument against the first, which gives
        // descending case-insensitive order: "b" sorts before "A".
        comparatorNameUnmark = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareToIgnoreCase(o1);
            }
        };
        comparatorKeySearchUnmark = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareToIgnoreCase(o1);
            }
        };
        // Ascending order by trimmed, lower-cased name. A non-ContactProvisional item or a null
        // name counts as "", so such entries sort first. Example: "  Bob" and "alice" become "bob"
        // and "alice", so alice comes first.
        comparatorContacts = new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String name1 = "";
                String name2 = "";
                if (o1 instanceof ContactProvisional) {
                    String path = ((ContactProvisional) o1).getName();
                    if (path != null) {
                        name1 = path.trim().toLowerCase(Locale.US);
                    }
                }
                if (o2 instanceof ContactProvisional) {
                    String path = ((ContactProvisional) o2).getName();
                    if (path != null) {
                        name2 = path.trim().toLowerCase(Locale.US);
                    }
                }
                return name1.compareToIgnoreCase(name2);
            }
        };
        // compare for thread ( nguoi lai len tren dau )
        comparatorThreadMessages = new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                Long t1 = 0L;
                try {
                    Long t2 = 0L;
                    if (o1 instanceof ContactProvisional) {
                        Object object = ((ContactProvisional) o1).getContact();
                        if (object instanceof ThreadMessage) {
                            t1 = ((ThreadMessage) object).getLastChangeThread();
                        }
                    }
                    if (o2 instanceof ContactProvisional) {
                        Object object = ((ContactProvisional) o2).getContact();
                        if (object instanceof ThreadMessage) {
                            t2 = ((ThreadMessage) object).getLastChangeThread();
                        }
                    }
                    return t2.compareTo(t1);
                } catch (Exception e) {
                    return 0;
                }
            }
        };
    }

    /**
     * Registers the fragment for app-wide channel notifications and turns off pull-to-refresh. It
     * makes touches on the list or the empty view hide the keyboard, and wires the retry icon to
     * run a fresh search.
     */
    protected void initListener() {
        if (mApplication != null) {
            mApplication.getListenerUtils().addListener(this);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        InputMethodUtils.hideKeyboardWhenTouch(recyclerView, searchActivity);
        InputMethodUtils.hideKeyboardWhenTouch(viewEmpty, searchActivity);
        if (btnEmptyRetry != null) {
            btnEmptyRetry.setOnClickListener(view -> {
                isRefresh = true;
                doSearch();
            });
        }
    }

    /**
     * Reads the tab's arguments before initListener runs, because the listener setup needs
     * mApplication from the host activity. Bundle.getInt yields 0 for a missing key.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mApplication = (ApplicationController) mActivity.getApplication();
        Bundle arg = getArguments();
        if (arg != null) {
            source = arg.getInt("POSITION");
            currentTabId = arg.getInt("TYPE");
        }
        initListener();
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity, so
     * every searchActivity use assumes this host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        searchActivity = (SearchAllActivityV2) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void doSearch();

    protected abstract void resetData();

    /**
     * The same pattern serves all paged sources. It cancels the previous request if one is given,
     * and issues a new one only when the matching tab is enabled in config. The page is
     * loadingMode times 20 with a limit of 20, so loadingMode 2 asks for items 40 to 59. When the
     * tab is disabled, no request is made and the flag stays as it was.
     */
    protected void searchChannelVideo(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabVideo()) {
            isSearchingChannel = true;
            getSearchApi().searchChannelV2(keySearch, 20, loadingMode * 20, apiCallbackChannel, true);
        }
    }

    protected void searchVideo(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabVideo()) {
            isSearchingVideo = true;
            getSearchApi().searchVideoV2(keySearch, 20, loadingMode * 20, apiCallbackVideo, true);
        }
    }

    protected void searchMovies(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabMovie()) {
            isSearchingMovies = true;
            getSearchApi().searchMovies(keySearch, 20, loadingMode * 20, apiCallbackMovies, true);
        }
    }

    protected void searchSong(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabMusic()) {
            isSearchingMusic = true;
            getSearchApi().searchMusic(keySearch, 20, loadingMode * 20, "song", apiCallbackSong, true);
        }
    }

    protected void searchMV(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabMusic()) {
            isSearchingMusic = true;
            getSearchApi().searchMusic(keySearch, 20, loadingMode * 20, "video", apiCallbackMV, true);
        }
    }

    /**
     * Unlike the song and MV searches, the suggestion search takes no offset, so loadingMode has
     * no effect here.
     */
    protected void searchMusic(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabMusic()) {
            isSearchingMusic = true;
            getSearchApi().searchSuggestMusic(keySearch, 20, "(song or video)", apiCallbackMusic, true);
        }
    }

    protected void searchTiin(Http keyHttp, int loadingMode) {
        if (keyHttp != null) {
            keyHttp.cancel();
        }
        if (mApplication != null && mApplication.getConfigBusiness().isEnableTabTiin()) {
            isSearchingTiin = true;
        }
    }

    /**
     * Detaches the listener before cancelling the previous task, so results from an outdated query
     * cannot reach this fragment. The thread-pool executor lets the task run alongside other
     * AsyncTasks instead of queuing behind them on the default serial executor. isSearchingChat is
     * set later, by the task's onPrepareSearchContacts callback, not here.
     */
    protected void searchChat() {
        if (searchContactsTask != null) {
            searchContactsTask.setListener(null);
            searchContactsTask.cancel(true);
            searchContactsTask = null;
        }
        if (mApplication == null) {
            return;
        }
        searchContactsTask = new SearchContactsTask(mApplication);
        searchContactsTask.setListener(this);
        searchContactsTask.setComparatorContacts(comparatorContacts);
        searchContactsTask.setComparatorThreadMessages(comparatorThreadMessages);
        searchContactsTask.setComparatorKeySearchUnmark(comparatorKeySearchUnmark);
        searchContactsTask.setComparatorNameUnmark(comparatorNameUnmark);
        searchContactsTask.setCheckJoined(false);
        searchContactsTask.setHasCreateNewThread(true);
        searchContactsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keySearch);
    }

    protected boolean isLoading() {
        return isSearchingChat || isSearchingChannel || isSearchingVideo || isSearchingMovies ||
                isSearchingMusic || isSearchingNews || isSearchingTiin;
    }

    /**
     * Shows the small loading indicator and hides the empty view, but leaves the result list as it
     * is, so existing results stay visible while more load.
     */
    protected void showProgressLoading() {
        Log.i(TAG, "showProgressLoading");
        if (searchActivity != null && isAdded()) {
            // Switches the activity from its suggestion panel to the result panel unless the
            // suggestion panel is the one being shown. The same check begins every show* method.
            if (!searchActivity.isShowDataSuggest()) {
                searchActivity.showDataResult();
            }
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full-screen loading state. It shows the empty view with its progress bar and hides the
     * message block, both retry texts, the retry icon and the small loader.
     */
    protected void showLoading() {
        Log.i(TAG, "showLoading");
        if (searchActivity != null && isAdded()) {
            if (!searchActivity.isShowDataSuggest()) {
                searchActivity.showDataResult();
            }
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        if (progressEmpty != null) {
            progressEmpty.setVisibility(View.VISIBLE);
        }
        if (llEmptyLayout != null) {
            llEmptyLayout.setVisibility(View.GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(View.GONE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(View.GONE);
        }
        if (btnEmptyRetry != null) {
            btnEmptyRetry.setVisibility(View.GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Not-found state. It hides the list, stops any refresh spinner and shows the message block
     * with an icon chosen by currentTabId.
     */
    protected void showLoadedEmpty() {
        Log.i(TAG, "showLoadedEmpty");
        if (searchActivity != null && isAdded()) {
            if (!searchActivity.isShowDataSuggest()) {
                searchActivity.showDataResult();
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        if (llEmptyLayout != null) {
            llEmptyLayout.setVisibility(View.VISIBLE);
            // Only llEmptyLayout is null-checked here, so tvEmpty, tvEmptyTitle and icEmpty are
            // expected in any layout that has the empty block.
            tvEmpty.setText(R.string.not_found_search_hint);
            tvEmptyTitle.setText(R.string.not_find);
            // icon depends on the current tab
            switch (currentTabId) {
                case 2:
                    icEmpty.setImageResource(R.drawable.ic_empty_contact);
                    break;
                case 3:
                case 8:
                    icEmpty.setImageResource(R.drawable.ic_empty_video);
                    break;
                case 4:
                    icEmpty.setImageResource(R.drawable.ic_empty_channel);
                    break;
                case 5:
                    icEmpty.setImageResource(R.drawable.ic_empty_film);
                    break;
                case 6:
                    icEmpty.setImageResource(R.drawable.ic_empty_music);
                    break;
                case 7:
                case 9:
                    icEmpty.setImageResource(R.drawable.ic_empty_news);
                    break;
                default:
                    // The default case covers tab ids other than 2 to 9. When the activity's query
                    // is empty, it shows the no-history texts instead of the not-found texts, with
                    // the history icon in both cases.
                    if (searchActivity.getKeySearch().isEmpty()) {
                        tvEmpty.setText(R.string.no_history_search_hint);
                        tvEmptyTitle.setText(R.string.no_history_search);
                    }
                    icEmpty.setImageResource(R.drawable.ic_empty_history);
                    break;
            }
        }
        if (progressEmpty != null) {
            progressEmpty.setVisibility(View.GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(View.GONE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(View.GONE);
        }
        if (btnEmptyRetry != null) {
            btnEmptyRetry.setVisibility(View.GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Error state with the retry icon. The retry text depends on connectivity: tvEmptyRetry1 when
     * the device is online, tvEmptyRetry2 when offline.
     */
    protected void showLoadedError() {
        Log.i(TAG, "showLoadedError");
        if (searchActivity != null && isAdded()) {
            if (!searchActivity.isShowDataSuggest()) {
                searchActivity.showDataResult();
            }
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        if (btnEmptyRetry != null) {
            btnEmptyRetry.setVisibility(View.VISIBLE);
        }
        if (progressEmpty != null) {
            progressEmpty.setVisibility(View.GONE);
        }
        if (llEmptyLayout != null) {
            llEmptyLayout.setVisibility(View.GONE);
        }
        if (NetworkHelper.isConnectInternet(mActivity)) {
            if (tvEmptyRetry1 != null) {
                tvEmptyRetry1.setVisibility(View.VISIBLE);
            }
            if (tvEmptyRetry2 != null) {
                tvEmptyRetry2.setVisibility(View.GONE);
            }
        } else {
            if (tvEmptyRetry1 != null) {
                tvEmptyRetry1.setVisibility(View.GONE);
            }
            if (tvEmptyRetry2 != null) {
                tvEmptyRetry2.setVisibility(View.VISIBLE);
            }
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Result state. It shows the list and hides the empty view and the small loader. The isNotify
     * argument is not read here.
     */
    protected void showLoadedSuccess(boolean isNotify) {
        Log.i(TAG, "showLoadedSuccess");
        if (searchActivity != null && isAdded()) {
            if (!searchActivity.isShowDataSuggest()) {
                searchActivity.showDataResult();
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for query changes. Stale events are skipped by timestamp, and any running search
     * is cancelled before the new query is used. A non-empty query runs now if the tab is visible,
     * or is marked for later through mustLoadData. An empty query clears the tab through
     * resetData.
     */
    public void updateKeySearch(KeySearchChangeEvent event) {
        Log.d(TAG, "updateKeySearch: " + event);
        if (currentTimeSearch < event.getCurrentTime()) {
            currentTimeSearch = event.getCurrentTime();
            keySearch = event.getKeySearch();
            cancelSearch();
            isRefresh = true;
            // Only the submit tab shows a result count, so only it clears the count before the new
            // search.
            if (this instanceof SearchSubmitFragment) {
                resetTabBarTitle();
            }
            if (Utilities.notEmpty(keySearch)) {
                mustLoadData = !getUserVisibleHint();
                if (getUserVisibleHint()) {
                    doSearch();
                }
            } else {
                resetData();
            }
        }
    }

    /**
     * Shows the recent block only when the list has items and the caller asks for it. It does
     * nothing until initRecentList has created the adapter.
     */
    public void updateRecentListStatus(boolean isShow) {
        if (llRecent != null && recentAdapter != null) {
            llRecent.setVisibility(recentAdapter.getItemCount() > 0 && isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Formats the result count for the activity's tab title and for the submit tab's own label.
     * Any count above 20 shows the max-result string instead: 25 shows that string, 5 shows "5". A
     * count of exactly 1 uses the singular text, and a count of 0 hides the label.
     */
    protected void updateTabBarTitle(int count, int mode) {
        if (searchActivity != null && isAdded()) {
            String strCount;
            if (count > 20) {
                strCount = getString(R.string.search_max_result);
            } else {
                strCount = String.valueOf(count);
            }

            if (tvResultCount != null) {
                if (count > 0 && this instanceof SearchSubmitFragment) {
                    tvResultCount.setVisibility(View.VISIBLE);
                    tvResultCount.setText(Html.fromHtml(getString(count == 1 ?
                            R.string.search_tab_result :
                            R.string.search_tab_results, strCount)));
                } else {
                    tvResultCount.setVisibility(View.GONE);
                }
            }
            searchActivity.updateTabBarTitle(mode, strCount);
        }
    }

    protected void resetTabBarTitle() {
        if (searchActivity != null && isAdded()) {
            searchActivity.resetTabBarTitle();
        }
    }

    public abstract void cancelSearch();

    /**
     * Media clicks share one pattern. They hide the keyboard, open the detail screen through the
     * app's utilities, and store the current query in search history through clickItemDetail.
     */
    @Override
    public void onClickMoviesItem(Movie movie) {
        if (searchActivity != null && mApplication != null) {
            searchActivity.hideSoftKeyboard();
            mApplication.getApplicationComponent().providesUtils().openMovieDetail(searchActivity, movie);
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setData(keySearch);
            searchActivity.clickItemDetail(searchHistory);
        }
    }

    @Override
    public void onClickVideoMore() {
        if (searchActivity != null) {
            searchActivity.openTabVideo();
        }
    }

    @Override
    public void onClickVideoItem(Video video) {
        if (searchActivity != null && mApplication != null) {
            searchActivity.hideSoftKeyboard();
            mApplication.getApplicationComponent().providesUtils().openVideoDetail(searchActivity, video);
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setData(keySearch);
            searchActivity.clickItemDetail(searchHistory);
        }
    }


    @Override
    public void onClickMoviesMore() {
        if (searchActivity != null) {
            searchActivity.openTabMovies();
        }
    }

    @Override
    public void onClickChannelItem(Channel channel) {
        if (searchActivity != null && mApplication != null) {
            searchActivity.hideSoftKeyboard();
            mApplication.getApplicationComponent().providesUtils().openChannelInfo(searchActivity, channel);
            SearchHistory searchHistory = new SearchHistory();
            // Stores the channel itself in search history instead of the query text.
            searchHistory.setData(channel);
            searchActivity.clickItemDetail(searchHistory);
        }
    }

    /**
     * Sends the channel's current follow flag to the subscribe API and notifies listeners of the
     * change with the same channel object.
     */
    @Override
    public void onClickSubscribeChannelItem(Channel channel) {
        if (mApplication != null) {
            mApplication.getApplicationComponent().providerChannelApi().callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
            mApplication.getListenerUtils().notifyChannelSubscriptionsData(channel);
        }
    }

    @Override
    public void onClickChannelMore() {
        if (searchActivity != null) {
            searchActivity.openTabChannel();
        }
    }

    /**
     * The item type chooses the player: 1 goes to the song player, 3 to the video player, and 909
     * is converted to a movie. Other types play nothing, but the query is still stored in history.
     * Both media conversions build image URLs from the search image domain.
     */
    @Override
    public void onClickMusicItem(SearchModel info) {
        if (searchActivity != null && !searchActivity.isFinishing() && info != null) {
            searchActivity.hideSoftKeyboard();
            switch (info.getType()) {
                case 1:
                    searchActivity.setMediaToPlaySong(ConvertHelper.convertToMedia(info,
                            UrlConfigHelper.getInstance(searchActivity).getDomainImageSearch()));
                    break;
                case 3:
                    searchActivity.setMediaToPlayVideo(ConvertHelper.convertToMedia(info,
                            UrlConfigHelper.getInstance(searchActivity).getDomainImageSearch()));
                    break;
                case 909:
                    searchActivity.playMovies(ConvertHelper.convertToMovies(info));
                    break;
            }
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setData(keySearch);
            searchActivity.clickItemDetail(searchHistory);
        }
    }

    @Override
    public void onClickMusicMore() {
        if (searchActivity != null) {
            searchActivity.openTabMusic();
        }
    }

    @Override
    public void onClickLogin() {
        if (searchActivity != null) {
            searchActivity.loginFromAnonymous();
        }
    }

    /**
     * Starts a chat with a typed phone number. The query is moved to the new prefix if one
     * applies, falling back to the raw text when the conversion is empty. It is then parsed with
     * the account's region and normalised to E.164 and then to a JID. The steps stop with a toast
     * if parsing fails, if the number is the user's own, or if the number is invalid.
     */
    @Override
    public void onClickCreateThreadMessage(CreateThreadChat createThreadChat) {
        if (searchActivity == null || mApplication == null) {
            return;
        }
        searchActivity.hideSoftKeyboard();
        String currentNumber = PrefixChangeNumberHelper.getInstant(mApplication).convertNewPrefix(createThreadChat.getKeySearchChat());
        if (Utilities.isEmpty(currentNumber)) {
            currentNumber = createThreadChat.getKeySearchChat();
        }
        String regionCode = mApplication.getReengAccountBusiness().getRegionCode();
        Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mApplication.getPhoneUtil(), currentNumber, regionCode);
        if (phoneNumberProtocol == null) {
            searchActivity.showToast(searchActivity.getString(R.string.msg_not_phone_number), 0);
            return;
        }
        String number = mApplication.getPhoneUtil().format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164);
        String jidNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(number);
        String myPhoneNumber = mApplication.getReengAccountBusiness().getJidNumber();
        // Compares JIDs, so the same number typed in national or international form still matches
        // the user's own number.
        if (Utilities.notEmpty(jidNumber) && jidNumber.equals(myPhoneNumber)) {
            searchActivity.showToast(searchActivity.getString(R.string.msg_not_send_me), 0);
            return;
        }
        boolean isValidPhoneNumber = PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.getPhoneUtil(), phoneNumberProtocol);
        if (isValidPhoneNumber) {
            final ArrayList<String> numbers = new ArrayList<>();
            numbers.add(jidNumber);
            searchActivity.showLoadingDialog(null, searchActivity.getString(R.string.waiting));
            // Asks the server for profile data on the single number while a waiting dialog is
            // shown. Either outcome hides the dialog.
            ContactRequestHelper.getInstance(mApplication).getInfoContactsFromNumbers(numbers, new ContactRequestHelper.onResponseInfoContactsListener() {
                @Override
                public void onResponse(ArrayList<PhoneNumber> phoneNumbers) {
                    if (searchActivity != null && mApplication != null) {
                        searchActivity.hideLoadingDialog();
                        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
                        // When the server knows nothing about the number, it is stored as a
                        // non-contact with state 0 and its thread is marked setIsReeng(false).
                        // Otherwise the first returned entry is stored. Either way, an existing or
                        // new thread for the JID is opened.
                        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
                            PhoneNumber phoneNumber = new PhoneNumber();
                            phoneNumber.setJidNumber(jidNumber);
                            phoneNumber.setState(0);
                            mContactBusiness.insertOrUpdateNonContact(phoneNumber, true);
                            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                            ThreadMessage mThreadMessage = messageBusiness.findExistingOrCreateNewThread(jidNumber);
                            mThreadMessage.setIsReeng(false);
                            NavigateActivityHelper.navigateToChatDetail(searchActivity, mThreadMessage);
                        } else {
                            PhoneNumber phone = phoneNumbers.get(0);
                            mContactBusiness.insertOrUpdateNonContact(phone, true, true);
                            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                            ThreadMessage mThreadMessage = messageBusiness.findExistingOrCreateNewThread(jidNumber);
                            NavigateActivityHelper.navigateToChatDetail(searchActivity, mThreadMessage);
                        }
                        (new Handler()).postDelayed(() -> {
                            if (searchActivity != null && !searchActivity.isFinishing()) {
                                searchActivity.finish();
                            }
                        }, 150);
                    }
                }

                @Override
                public void onError(int responseCode) {
                    if (searchActivity != null) {
                        searchActivity.hideLoadingDialog();
                        searchActivity.showToast(searchActivity.getString(R.string.e500_internal_server_error), 0);
                    }
                }
            });
        } else {
            searchActivity.showToast(searchActivity.getString(R.string.msg_not_phone_number), 0);
        }
    }

    @Override
    public void onClickThreadChatMore() {
        if (searchActivity != null) {
            searchActivity.openTabChat();
        }
    }

    /**
     * Accepts a ThreadMessage, a PhoneNumber, or a ContactProvisional wrapping either one. A
     * thread is opened directly and is stored in history only when its thread type is 0. A number
     * opens its existing or new thread, or the contact detail if no thread comes back, and is
     * always stored in history. Every handled case closes the search screen, and other objects are
     * ignored.
     */
    @Override
    public void onClickThreadChatItem(Object ob) {
        if (searchActivity != null && mApplication != null) {
            searchActivity.hideSoftKeyboard();
            if (ob instanceof ThreadMessage) {
                NavigateActivityHelper.navigateToChatDetail(searchActivity, (ThreadMessage) ob);
                if (((ThreadMessage) ob).getThreadType() == 0) {
                    SearchHistory searchHistory = new SearchHistory();
                    searchHistory.setData(ob);
                    searchActivity.clickItemDetail(searchHistory);
                }
                searchActivity.finish();
            } else if (ob instanceof PhoneNumber) {
                MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                ThreadMessage mCorrectThread = messageBusiness.findExistingOrCreateNewThread(((PhoneNumber) ob).getJidNumber());
                if (mCorrectThread == null) {
                    NavigateActivityHelper.navigateToContactDetail(searchActivity, (PhoneNumber) ob);
                } else {
                    NavigateActivityHelper.navigateToChatDetail(mActivity, mCorrectThread);
                }
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setData(ob);
                searchActivity.clickItemDetail(searchHistory);
                searchActivity.finish();
            } else if (ob instanceof ContactProvisional) {
                Object item = ((ContactProvisional) ob).getContact();
                if (item instanceof ThreadMessage) {
                    NavigateActivityHelper.navigateToChatDetail(searchActivity, (ThreadMessage) item);
                    if (((ThreadMessage) item).getThreadType() == 0) {
                        SearchHistory searchHistory = new SearchHistory();
                        searchHistory.setData(item);
                        searchActivity.clickItemDetail(searchHistory);
                    }
                    searchActivity.finish();
                } else if (item instanceof PhoneNumber) {
                    MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                    ThreadMessage mCorrectThread = messageBusiness.findExistingOrCreateNewThread(((PhoneNumber) item).getJidNumber());
                    if (mCorrectThread == null) {
                        NavigateActivityHelper.navigateToContactDetail(searchActivity, (PhoneNumber) item);
                    } else {
                        NavigateActivityHelper.navigateToChatDetail(mActivity, mCorrectThread);
                    }
                    SearchHistory searchHistory = new SearchHistory();
                    searchHistory.setData(item);
                    searchActivity.clickItemDetail(searchHistory);
                    searchActivity.finish();
                }
            }
        }
    }

    @Override
    public void onClickNewsItem(NewsModel newsItem) {

    }

    @Override
    public void onClickNewsMore() {
        if (searchActivity != null) {
            searchActivity.openTabNews();
        }
    }

    @Override
    public void onChannelCreate(Channel channel) {
    }

    @Override
    public void onChannelUpdate(Channel channel) {
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
    }

    /**
     * Cancels pending searches before the views are released, so late results do not try to update
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        cancelSearch();
        super.onDestroyView();
    }

    /**
     * Runs the search that updateKeySearch put off while the tab was hidden. It needs a non-empty
     * query as well as the mustLoadData flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.mustLoadData && Utilities.notEmpty(keySearch)) {
            isRefresh = true;
            doSearch();
        }
    }

    /**
     * Called by SearchContactsTask when it starts. Setting the flag makes isLoading report the
     * chat search as running.
     */
    @Override
    public void onPrepareSearchContacts() {
        isSearchingChat = true;
    }

    /**
     * Builds the recent-contacts list and sends its actions to the shared contact helpers. The
     * video-call action treats the item as a PhoneNumber, and the invite popup opens only for
     * PhoneNumber items. rvRecent must be present in the layout when this runs.
     */
    private void initAdapter() {
        recentAdapter = new HomeContactsAdapter(mApplication, new ArrayList<>());
        recentAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onAvatarClick(Object obj) {
                super.onAvatarClick(obj);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(searchActivity, obj);
            }

            @Override
            public void onAudioCall(Object obj) {
                super.onAudioCall(obj);
                HomeContactsHelper.getInstance(mApplication).handleCallContactsClick(searchActivity, obj);
            }

            @Override
            public void onVideoCall(Object obj) {
                super.onVideoCall(obj);
                mApplication.getCallBusiness().checkAndStartVideoCall(searchActivity, (PhoneNumber) obj, false);
            }

            @Override
            public void onActionLabel(Object obj) {
                super.onActionLabel(obj);
                if (obj instanceof PhoneNumber) {
                    PhoneNumber phoneNumber = (PhoneNumber) obj;
                    InviteFriendHelper.getInstance().showInviteFriendPopup(mApplication, searchActivity, phoneNumber.getName(),
                            phoneNumber.getJidNumber(), false);
                }
            }

            @Override
            public void onItemClick(Object obj) {
                super.onItemClick(obj);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(searchActivity, obj);
            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(searchActivity, RecyclerView.VERTICAL, false));
        rvRecent.setItemAnimator(new DefaultItemAnimator());
        rvRecent.setAdapter(recentAdapter);
    }

    private HomeContactsAdapter recentAdapter;

    /**
     * Loads the recent numbers on an IO thread and sets them on the adapter on the main thread,
     * copying them into a new list. Errors are ignored, leaving the list as it was. The adapter
     * must already exist, which initRecentList ensures.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        Observable.fromCallable(() -> mApplication.getContactBusiness().getRecentPhoneNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    recentAdapter.setData(new ArrayList<>(data));
                    recentAdapter.notifyDataSetChanged();
                }, e -> {
                });
    }

    /**
     * Creates the adapter before loading data, because initData writes into recentAdapter.
     */
    public void initRecentList() {
        initAdapter();
        initData();
    }
}
