/*
 * Runs a search screen that shows stored search history while the text field is empty and a tabbed
 * pager of result pages once a keyword is typed. onCreate builds the pager, then wires the search
 * field and creates the history list, then loads history; loadHistory writes into historyList, so
 * it must come after setupSearchView. Each change of the trimmed keyword becomes a SearchKeyEvent
 * handed to the pager adapter. History clicks, removals and clears go through SearchUtils and end
 * in loadHistory, while item clicks and more-menu actions arriving through OnClickContentListener
 * are routed by object class or action code.
 */
package com.lordenix.kakoak.module.search.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.model.ContentModel;
import com.lordenix.kakoak.base.model.MediaModel;
import com.lordenix.kakoak.base.model.NewsModel;
import com.lordenix.kakoak.business.FeatureBusiness;
import com.lordenix.kakoak.common.MovieApi;
import com.lordenix.kakoak.common.action.MenuActionHelper;
import com.lordenix.kakoak.common.api.ApiCallback;
import com.lordenix.kakoak.database.model.ThreadMessage;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.source.VideoDataSource;
import com.lordenix.kakoak.helper.ActivityStackHelper;
import com.lordenix.kakoak.helper.ConfigHelper;
import com.lordenix.kakoak.helper.InputMethodHelper;
import com.lordenix.kakoak.helper.NavigateActivityHelper;
import com.lordenix.kakoak.listeners.OnClickContentListener;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.adapter.SearchHistoryAdapter;
import com.lordenix.kakoak.module.search.adapter.SearchPagerAdapter;
import com.lordenix.kakoak.module.search.event.SearchKeyEvent;
import com.lordenix.kakoak.module.search.fragment.SearchSubmitFragment;
import com.lordenix.kakoak.module.search.fragment.SearchSuggestFragment;
import com.lordenix.kakoak.module.search.holder.SearchHistoryHolder;
import com.lordenix.kakoak.module.search.model.SearchHistoryGroup;
import com.lordenix.kakoak.module.search.model.SearchHistoryItem;
import com.lordenix.kakoak.module.search.utils.SearchModelConverter;
import com.lordenix.kakoak.module.search.utils.SearchUtils;
import com.lordenix.kakoak.restful.OnMediaRestClient;
import com.lordenix.kakoak.util.EventLogUtil;
import com.lordenix.kakoak.util.LogUtil;
import com.lordenix.kakoak.util.NavigationUtils;
import com.lordenix.kakoak.util.Utilities;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * One object takes the tab, page, content-click and history-row callbacks, so every list and pager
 * on the screen reports to this activity.
 */
public class SearchAllActivityV2 extends BaseSlidingFragmentActivity implements TabLayout.OnTabSelectedListener, OnClickContentListener, SearchHistoryHolder.OnSearchHistoryListener, ViewPager.OnPageChangeListener {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.layout_result)
    View viewResult;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.button_back)
    View btnBack;
    @BindView(R.id.button_clear)
    View btnClear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_history_search)
    View viewNoHistory;
    private SearchPagerAdapter pagerAdapter;
    /**
     * The "POSITION" intent extra, 0 when absent; it is copied into every page bundle and into
     * every SearchKeyEvent.
     */
    private int position;
    /**
     * Trimmed current text of the field, "" when it is empty; onTextChanged sets it before
     * afterTextChanged reads it.
     */
    private String keySearch;
    /**
     * Starts true, so the screen opens on history; loadHistory re-shows the history panel only
     * while this is true, so reloading history while results are up leaves the results visible.
     */
    private boolean showingHistory = true;
    /**
     * Mixed list for the history adapter; loadHistory keeps at most one SearchHistoryGroup, at
     * index 0, and removes only group entries.
     */
    private ArrayList<Object> historyList;
    private SearchHistoryAdapter historyAdapter;
    private ApplicationController application;
    /**
     * -1 means the tab was not added; otherwise each holds the page count taken just before its
     * tab was added, which is that tab's index. Example: a logged-in user with video enabled gets
     * all=0, chat=1, video=2, channel=3; an anonymous user gets video=1, channel=2.
     */
    private int chatTabPosition = -1, videoTabPosition = -1, channelTabPosition = -1, moviesTabPosition = -1, musicTabPosition = -1, newsTabPosition = -1, mvTabPosition = -1, tiinTabPosition = -1;

    // The keyboard is shown on focus only after the first delayed show has run.
    private boolean canShowKeyboard = false;

    public boolean isShowingHistory() {
        return showingHistory;
    }

    public void setShowingHistory(boolean isShowView) {
        this.showingHistory = isShowView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        ButterKnife.bind(this);
        application = (ApplicationController) getApplication();
        // Any exception while reading the extra leaves position at its default of 0.
        try {
            position = getIntent().getIntExtra("POSITION", 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setupViewPager();
        setupSearchView();
        // Must run after setupSearchView, which creates historyList and historyAdapter.
        loadHistory();
    }

    private void setupViewPager() {
        // The "All" page of type 1 is always added first, so it is index 0 and setCurrentItem(0)
        // opens on it.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        bundle.putInt("TYPE", 1);
        SearchSuggestFragment suggestFragment = SearchSuggestFragment.newInstance(bundle);
        // The third argument is the page type, the same value as "TYPE" in the bundle;
        // updateTabTitle finds tabs through it with getPositionOfType.
        pagerAdapter.addFragment(suggestFragment, getString(R.string.search_tab_all), 1);

        // The chat page is added only for accounts that are not anonymous, which shifts the index
        // of every later tab by one.
        if (!application.getAccountBusiness().isAnonymousLogin()) {
            chatTabPosition = pagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", position);
            bundle.putInt("TYPE", 2);
            SearchSubmitFragment submitFragment = SearchSubmitFragment.newInstance(bundle);
            pagerAdapter.addFragment(submitFragment, getString(R.string.search_tab_chat), 2);
        }

        FeatureBusiness chatListeners = application.getFeatureBusiness();
        // Both the video page and the channel page depend on isVideoEnabled, so they are present
        // or absent together.
        if (chatListeners.isVideoEnabled()) {
            videoTabPosition = pagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", position);
            bundle.putInt("TYPE", 3);
            SearchSubmitFragment submitFragment = SearchSubmitFragment.newInstance(bundle);
            pagerAdapter.addFragment(submitFragment, getString(R.string.search_tab_video), 3);
        }
        if (chatListeners.isVideoEnabled()) {
            channelTabPosition = pagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", position);
            bundle.putInt("TYPE", 4);
            SearchSubmitFragment submitFragment = SearchSubmitFragment.newInstance(bundle);
            pagerAdapter.addFragment(submitFragment, getString(R.string.search_tab_channel), 4);
        }
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        if (pagerAdapter != null) {
            int countPage = pagerAdapter.getCount();
            // With the limit equal to the page count, ViewPager keeps every page alive instead of
            // destroying off-screen ones while the user swipes.
            viewPager.setOffscreenPageLimit(countPage);

            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        viewPager.setCurrentItem(0);
        viewPager.a(this);
        // setupWithViewPager creates one tab per adapter page, so tab indices match page indices.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.a(this);
    }

    /**
     * Finds the tab for a page type and sets its plain title when query is empty, or the formatted
     * result title containing the query otherwise; type 1 and any type without a case keep their
     * title. query must not be null, so pass "" for the plain title.
     */
    public void updateTabTitle(int typeFragment, String query) {
        if (pagerAdapter == null || tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(pagerAdapter.getPositionOfType(typeFragment));
        // getTabAt returns null for an index outside the tab range, in which case the title is
        // left alone.
        if (tab == null) {
            return;
        }
        switch (typeFragment) {
            case 2:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_chat) : getString(R.string.search_tab_chat_result, query));
                break;

            case 3:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_video) : getString(R.string.search_tab_video_result, query));
                break;

            case 4:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_channel) : getString(R.string.search_tab_channel_result, query));
                break;

            case 5:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_movies) : getString(R.string.search_tab_movies_result, query));
                break;

            case 6:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_music) : getString(R.string.search_tab_music_result, query));
                break;

            case 7:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_news) : getString(R.string.search_tab_news_result, query));
                break;

            case 8:
                tab.a(query.isEmpty() ? getString(R.string.search_tab_mv) : getString(R.string.search_tab_mv_result, query));
                break;
            case 9:
                tab.a(query.isEmpty() ? getString(R.string.tab_tiin) : getString(R.string.search_tab_tiin_result, query));
                break;
        }
    }

    /**
     * Passes "" for each tab's page type, which returns every titled tab to its plain name; it
     * relies on tabs and adapter pages lining up one to one.
     */
    public void resetTabTitles() {
        int countItem = tabLayout.getTabCount();
        for (int i = 0; i < countItem; i++) {
            updateTabTitle(pagerAdapter.getTypeAt(i), "");
        }
    }

    private void setupSearchView() {
        InputMethodHelper.hideKeyboardWhenTouch(recyclerView, this);
        InputMethodHelper.hideKeyboardWhenTouch(viewResult, this);
        // With DONE as the IME action, onSearchEditorAction receives DONE and hides the keyboard.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The first keyboard show waits 500 ms and then sets canShowKeyboard.
        editSearch.postDelayed(() -> showKeyboardFirstTime(), 500L);
        editSearch.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChange(view, hasFocus));
        editSearch.setOnClickListener(view -> onClickSearch(view));
        editSearch.addTextChangedListener(new TextWatcher() {
            // Starts as null, so the first non-empty keyword always differs and always triggers a
            // search.
            private String lastKeyword;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.debug(TAG, "beforeTextChanged s: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.debug(TAG, "onTextChanged s: " + s);
                // Whitespace is trimmed, so "  cat " becomes "cat" and a field holding only spaces
                // counts as empty.
                if (TextUtils.isEmpty(s)) {
                    keySearch = "";
                } else keySearch = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.debug(TAG, "afterTextChanged s: " + s + ", keySearch: " + keySearch);
                if (TextUtils.isEmpty(keySearch)) {
                    btnClear.setVisibility(View.GONE);
                    showHistory();
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    // A search runs only when the trimmed keyword changes: typing "cat " after
                    // "cat" does not search again, yet the event carries the raw untrimmed text.
                    if (!keySearch.equals(lastKeyword)) {
                        searchKeyword();
                    }
                }
                // Updated on empty text as well, so clearing the field and retyping "cat" compares
                // "" with "cat" and searches again.
                lastKeyword = keySearch;
            }
        });
        editSearch.setOnEditorActionListener((view, actionId, keyEvent) -> onSearchEditorAction(view, actionId, keyEvent));
        historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setItems(historyList);
        historyAdapter.setListener(this);
        RecyclerViewHelper.setupRecyclerView(this, recyclerView, null, historyAdapter, false);
    }

    private void showKeyboardFirstTime() {
        InputMethodHelper.showKeyboard(this, editSearch);
        canShowKeyboard = true;
    }

    private void onSearchFocusChange(View view, boolean hasFocus) {
        if (hasFocus && canShowKeyboard) {
            InputMethodHelper.showKeyboard(this, editSearch);
        }
    }

    private void onClickSearch(View view) {
        InputMethodHelper.showKeyboard(this, editSearch);
    }

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the default handling of DONE still runs
        // after the keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard();
        }
        return false;
    }

    /**
     * These page and tab callbacks have empty bodies; tab and page syncing comes from
     * setupWithViewPager.
     */
    @Override
    public void a(int page) {

    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int page) {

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
     * Replaces the history group with a fresh copy from SearchUtils, notifies the adapter, and
     * refreshes the history panel when it is the one on screen.
     */
    public void loadHistory() {
        if (Utilities.notEmpty(historyList)) {
            // Removing from back to front keeps the indices of the entries not yet visited from
            // shifting.
            for (int i = historyList.size() - 1; i >= 0; i--) {
                if (historyList.get(i) instanceof SearchHistoryGroup) {
                    historyList.remove(i);
                }
            }
        }

        SearchHistoryGroup searchModels = SearchUtils.getHistory();
        // A null group or one with no items adds nothing, so the list can become empty and
        // showHistory then shows the no-history view.
        if (searchModels != null && Utilities.notEmpty(searchModels.getItems())) {
            historyList.add(0, searchModels);
        }

        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        if (showingHistory) {
            showHistory();
        }
    }

    public void showHistory() {
        showingHistory = true;
        if (viewResult != null) {
            // The results layout is made INVISIBLE rather than GONE, so the pager keeps its layout
            // while history covers it.
            viewResult.setVisibility(View.INVISIBLE);
        }
        // An empty list shows the no-history placeholder instead of an empty RecyclerView.
        if (Utilities.isEmpty(historyList)) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (viewNoHistory != null) {
                viewNoHistory.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (viewNoHistory != null) {
                viewNoHistory.setVisibility(View.GONE);
            }
        }
    }

    public void showResult() {
        // This is the only place that sets showingHistory to false, and after it loadHistory stops
        // forcing the history panel back.
        showingHistory = false;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (viewNoHistory != null) {
            viewNoHistory.setVisibility(View.GONE);
        }
        if (viewResult != null) {
            viewResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // When ActivityStackHelper reports the named class as the last activity, home is opened
        // instead of the default back handling.
        if (ActivityStackHelper.getInstance().isLastActivity(getApplication(), SearchAllActivity.class.getName())) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.button_back, R.id.button_clear})
    public void onClickView(View v) {
        // SearchUtils.handleClick runs first for either button.
        SearchUtils.handleClick(v);
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;

            case R.id.button_clear:
                // Setting "" fires the watcher, which already hides the clear button and shows
                // history; the later call then sets the same state.
                editSearch.setText("");
                showHistory();
                InputMethodHelper.showKeyboard(this, editSearch);
                break;
        }
    }

    /**
     * Each select method hides the keyboard and moves the pager only when its stored index is 0 or
     * more, so a tab that was never added is a no-op.
     */
    public void selectChatTab() {
        hideSoftKeyboard();
        if (chatTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(chatTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectVideoTab() {
        hideSoftKeyboard();
        if (videoTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(videoTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectChannelTab() {
        hideSoftKeyboard();
        if (channelTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(channelTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectMoviesTab() {
        hideSoftKeyboard();
        if (moviesTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(moviesTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectMusicTab() {
        hideSoftKeyboard();
        if (musicTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(musicTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
            }
        }
    }

    public void selectNewsTab() {
        hideSoftKeyboard();
        if (newsTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(newsTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectMvTab() {
        hideSoftKeyboard();
        if (mvTabPosition >= 0) {
            try {
                viewPager.setCurrentItem(mvTabPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only when SearchUtils.saveHistory returns true is a "keyword_search" event logged with the
     * keyword and the list reloaded.
     */
    public void saveSearchHistory(SearchHistoryItem item) {
        if (SearchUtils.saveHistory(item)) {
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("keyword_search", item.getKeyword());
            EventLogUtil.logEvent(application, "keyword_search", parameters);
            loadHistory();
        }
    }

    private void searchKeyword() {
        // Sends the raw field text rather than the trimmed keySearch, plus the launch position;
        // nothing is sent if the adapter is null.
        SearchKeyEvent searchKeyEvent = new SearchKeyEvent();
        searchKeyEvent.setKeySearch(editSearch.getText().toString());
        searchKeyEvent.setPosition(position);
        if (pagerAdapter != null) pagerAdapter.dispatchSearchEvent(searchKeyEvent);
    }

    @Override
    public void onClickHistoryItem(SearchHistoryItem item) {
        hideSoftKeyboard();
        if (item.getType() == 1 && editSearch != null) {
            editSearch.setText(item.getKeyword());
            // Puts the cursor after the last character of the restored keyword.
            editSearch.setSelection(editSearch.getText().length());
        } else if (item.getType() == 2 && item.getContact() != null) {
            ThreadMessage threadChat = application.getMessageBusiness().findThreadByNumber(item.getContact().getPhoneNumber());
            if (threadChat == null) {
                NavigateActivityHelper.openChatByContact(this, item.getContact());
            } else {
                NavigateActivityHelper.openThread(this, threadChat);
            }
        } else if (item.getType() == 3 && item.getVideo() != null) {
            application.getVideoService().getVideoHelper().openVideo(this, item.getVideo());
        } else if (item.getType() == 4 && item.getThreadInfo() != null) {
            ThreadMessage threadChat = application.getMessageBusiness().findThreadById(item.getThreadInfo().getId());
            if (threadChat == null) {
                // The thread no longer exists, so its history entry is dropped.
                if (SearchUtils.removeHistory(item)) {
                    loadHistory();
                }
                // Returning here skips saveSearchHistory, so the removed entry is not saved again.
                return;
            } else {
                NavigateActivityHelper.openThread(this, threadChat);
            }
        }

        // Reached for every path except the missing-thread one, including unknown types and items
        // whose payload was null.
        saveSearchHistory(item);
    }

    @Override
    public void onClearHistory() {
        SearchUtils.clearHistory();
        // After the clear, the reload leaves the list empty and, in history mode, shows the
        // placeholder.
        loadHistory();
    }

    @Override
    public void onRemoveHistoryItem(SearchHistoryItem item) {
        if (SearchUtils.removeHistory(item)) {
            loadHistory();
        }
    }

    @Override
    public void onClickItem(Object item) {
        // The class checks are separate ifs, not else-ifs, so each test that matches runs its
        // action. A ContentModel opens only for types 1 and 3, after conversion with the current
        // config value.
        if (item == null) return;
        if (item instanceof Video) NavigationUtils.openDetail(this, (Video) item, this);
        if (item instanceof Movie)
            NavigationUtils.openDetail(this, (Movie) item, this);
        if (item instanceof ContentModel) {
            ContentModel mediaOnMedia = (ContentModel) item;
            if (mediaOnMedia.getType() == 1 || mediaOnMedia.getType() == 3) {
                NavigationUtils.openDetail(this, SearchModelConverter.convertContent(mediaOnMedia, ConfigHelper.getInstance(this).getConfigValue()), this);
            }
        }
        if (item instanceof NewsModel)
            NavigationUtils.openDetail(this, (NewsModel) item, this);
        if (item instanceof Channel) NavigationUtils.openChannel(this, item, this);
    }

    @Override
    protected void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    public void hideSoftKeyboard() {
        // Hiding is skipped while the activity is finishing.
        if (!isFinishing()) {
            InputMethodHelper.hideKeyboard(editSearch, this);
        }
    }

    public String getTextSearch() {
        // Returns the raw, untrimmed text, or "" when the field is null, as it is after unbind
        // clears it.
        if (editSearch != null && editSearch.getText() != null) {
            return editSearch.getText().toString();
        }
        return "";
    }

    @Override
    public void onClickMoreItem(Object obj, int type) {
        // Codes 656, 655 and 192 require a non-anonymous account, while 670 has no account check.
        switch (type) {
            case 656:
                // For anonymous users the login dialog is shown, and the break leaves the whole
                // switch.
                if (ApplicationController.getInstance().getAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                    break;
                }
                if (obj instanceof Video) {
                    VideoDataSource.getInstance(application).addWatchLater((Video) obj);
                    showToast(R.string.add_later_success);
                }
                if (obj instanceof Movie) {
                    // The toast appears only in onSuccess; errors and completion are silent.
                    new MovieApi().insertWatchLater((Movie) obj, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String response, String message) throws JSONException {
                            showToast(R.string.add_later_success);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }
                    });
                }
                break;

            case 655:
                if (ApplicationController.getInstance().getAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                    break;
                }
                // feed stays null for any other class, and then nothing is sent.
                FeedModelOnMedia feed = null;
                if (obj instanceof Movie) {
                    feed = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) obj);
                } else if (obj instanceof Video) {
                    feed = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) obj);
                } else if (obj instanceof MediaModel) {
                    feed = FeedModelOnMedia.convertMediaToFeedModelOnMedia((MediaModel) obj);
                } else if (obj instanceof NewsModel) {
                    feed = FeedModelOnMedia.convertNewsToFeedModelOnMedia((NewsModel) obj);
                }
                if (feed != null) {
                    OnMediaRestClient restClient = new OnMediaRestClient(application);
                    // Logs a LIKE action for the content URL and base64 row id with the
                    // ringmevideo source; the toast appears only on success.
                    restClient.logAction(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", feed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String response, String message) throws JSONException {
                            showToast(R.string.add_favorite_success);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }
                    });
                }
                break;

            case 192:
                if (ApplicationController.getInstance().getAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                    break;
                }
                MenuActionHelper.performAction(this, obj);
                break;

            case 670:
                // Only a Video is saved to the library; other objects do nothing.
                if (obj instanceof Video) {
                    VideoDataSource.getInstance(application).saveVideo((Video) obj);
                    showToast(R.string.videoSavedToLibrary);
                }
                break;
        }
    }
}
