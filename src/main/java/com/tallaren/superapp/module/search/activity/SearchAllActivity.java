/*
 * Hosts a combined search screen with a text box, a suggestion list of saved search history, and a
 * tab pager of result fragments. Tabs are built once in initAdapter from account and
 * content-config flags, and each tab's pager position is stored so the openTab methods can jump to
 * it. Typing updates a trimmed key and pushes a KeySearchChangeEvent through the pager adapter.
 * Clearing the text brings back the history list. onCreate must set the application, read the
 * source, build tabs, then create the list before loading history, because loadDataSuggest writes
 * into the list that initListener creates.
 */
package com.tallaren.superapp.module.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.base.utils.ConvertHelper;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.BackStackHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.adapter.SearchAllAdapter;
import com.tallaren.superapp.module.search.adapter.ViewPagerAdapter;
import com.tallaren.superapp.module.search.event.KeySearchChangeEvent;
import com.tallaren.superapp.module.search.fragment.SearchSubmitFragment;
import com.tallaren.superapp.module.search.fragment.SearchSuggestFragment;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.SearchHistory;
import com.tallaren.superapp.module.search.model.SearchHistoryProvisional;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.InsiderUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SearchAllActivity extends BaseSlidingFragmentActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, SearchAllListener.OnClickBoxHistory, OnClickMoreItemListener {
    private final String TAG = getClass().getSimpleName();
    TabLayout tabLayout;
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Integer taken from the launching intent's "POSITION" extra; it is copied into every tab
     * bundle and into each key event, and it picks which tab opens first.
     */
    private int source;
    /**
     * Backing list of the history adapter; it is created in initListener and shared by reference
     * with the adapter, so changes only show after notifyDataSetChanged.
     */
    private ArrayList<Object> data;
    private SearchAllAdapter adapter;
    View btnBack, btnClear;
    EditText editSearch;
    View viewResult;
    View viewNoHistory;
    RecyclerView recyclerView;

    private ApplicationController mApplication;

    /**
     * Trimmed text of the search box, kept by the TextWatcher; it is empty rather than null when
     * the box is cleared.
     */
    private String keySearch;

    /**
     * True while the history view is shown instead of results; loadDataSuggest only refreshes the
     * history layout when this is still true.
     */
    private boolean showDataSuggest = true;
    /**
     * Pager position of each tab, or -1 when that tab was not added; the openTab methods skip
     * switching on -1.
     */
    private int indexChat = -1, indexVideo = -1, indexChannel = -1, indexMovies = -1, indexMusic = -1, indexNews = -1, indexMV = -1,indexTiin = -1;

    /**
     * Adds one SearchSubmitFragment per enabled tab, each given the source and a type code (2
     * chat, 3 video, 5 movies, 6 music, 8 MV, 4 channel, 9 Tiin, 7 news) that updateTabBarTitle
     * uses later to find the tab again. Each index is read from getCount before the add, so it
     * equals the new tab's position. For example, an anonymous login with video enabled skips chat
     * and gives indexVideo 0.
     */
    private void initAdapter() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // number of tabs added so far
        int currentPosition = 0;
        // tab selected when the screen opens
        int selectedPosition = 0;
        Bundle bundleSuggest = new Bundle();
        bundleSuggest.putInt("POSITION", source);
        bundleSuggest.putInt("TYPE", 1);
        SearchSuggestFragment.newInstance(bundleSuggest);
        SearchSubmitFragment fragment;
        Bundle bundle;
        ContentConfigBusiness contentConfigBusiness = mApplication.getConfigBusiness();
        // The chat tab is only added for a non-anonymous account, so indexChat stays -1 for
        // anonymous users.
        if (!mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            indexChat = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 2);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_chat), 2);
            currentPosition++;
        }
        //TabVideo
        if (contentConfigBusiness.isEnableTabVideo()) {
            indexVideo = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 3);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_video), 3);
            currentPosition++;
        }
        //TabMovies
        if (contentConfigBusiness.isEnableTabMovie()) {
            indexMovies = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 5);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_movies), 5);
            currentPosition++;
        }
        //TabMusic
        if (contentConfigBusiness.isEnableTabMusic()) {
            indexMusic = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 6);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_music), 6);
            currentPosition++;
        }

        //TabMV
        if (contentConfigBusiness.isEnableTabMusic()) {
            indexMV = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 8);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_mv), 8);
            currentPosition++;
        }

        //TabChannel
        if (contentConfigBusiness.isEnableTabVideo()) {
            indexChannel = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 4);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_channel), 4);
            currentPosition++;
        }
        if (contentConfigBusiness.isEnableTabTiin()) {
            indexTiin = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 9);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.tab_tiin), 9);
            currentPosition++;

            // A source of 268 opens on the Tiin tab; any other source sets the selection back to
            // the first tab.
            if (source == 268) {
                selectedPosition = indexTiin;
            } else {
                selectedPosition = 0;
            }
        }

        //TabNews
        if (contentConfigBusiness.isEnableTabNews()) {
            indexNews = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 7);
            fragment = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_news), 7);
            currentPosition++;
            // With source 240 the selection becomes the running tab count, taken after the news
            // tab was counted.
            if (source == 240) {
                selectedPosition = currentPosition;
            }
        }

        viewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
        if (viewPagerAdapter != null) {
            // The off-screen limit is set to the full tab count, so the ViewPager keeps every
            // page's fragment attached instead of rebuilding it when the user swipes away.
            int count = viewPagerAdapter.getCount();
            viewPager.setOffscreenPageLimit(count);
            // More than four tabs, for example five, switch to a centred scrollable strip; four or
            // fewer fill the width as fixed tabs.
            if (count > 4) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
        viewPager.setCurrentItem(selectedPosition);
        // Only the page-change listener is registered here, and its callbacks are empty.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Set only after the delayed keyboard call has run; until then, focus changes do not open the
     * keyboard a second time.
     */
    private boolean initListener = false;

    /**
     * Wires keyboard behaviour, the text watcher and the history RecyclerView. It also creates the
     * data list and adapter, which loadDataSuggest needs before it can insert history.
     */
    private void initListener() {
        // Touching the history list or the result area hides the keyboard.
        InputMethodUtils.hideKeyboardWhenTouch(recyclerView, this);
        InputMethodUtils.hideKeyboardWhenTouch(viewResult, this);

        editSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        int delay = 500;
        // The keyboard is opened 500 ms after setup, and the flag is then set so later focus
        // events may reopen it.
        editSearch.postDelayed(() -> {
            InputMethodUtils.showSoftKeyboard(SearchAllActivity.this, editSearch);//ra edittext focus
            initListener = true;
        }, delay);
        editSearch.setOnFocusChangeListener((view, b) -> {
            if (b && initListener) {
                InputMethodUtils.showSoftKeyboard(SearchAllActivity.this, editSearch);//ra edittext focus
            }
        });
        editSearch.setOnClickListener(v -> {
            InputMethodUtils.showSoftKeyboard(SearchAllActivity.this, editSearch);
        });
        // Turns typing into searches. onTextChanged stores the trimmed text, and afterTextChanged
        // decides between showing history and pushing the key.
        editSearch.addTextChangedListener(new TextWatcher() {
            // Last trimmed key already seen. It stops repeat pushes when the text changes but its
            // trimmed form does not, for example "cat" becoming "cat ".
            private String oldKeySearch;

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged s: " + s + ", keySearch: " + keySearch);
                // An empty key hides the clear button and shows history; a key that differs from
                // the last one is pushed to the tabs.
                if (TextUtils.isEmpty(keySearch)) {
                    btnClear.setVisibility(View.GONE);
                    showDataSuggest();
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    if (!keySearch.equals(oldKeySearch)) {
                        pushKeySearch();
                    }
                }
                // Updated on every change, including to empty, so typing the same word again after
                // clearing still counts as new.
                oldKeySearch = keySearch;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged s: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged s: " + s);
                if (TextUtils.isEmpty(s))
                    keySearch = "";
                else
                    keySearch = s.toString().trim();
            }
        });
        // The Done action only hides the keyboard. Returning false leaves any default editor
        // handling in place.
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard();
            }
            return false;
        });

        // The raw ArrayList is filled later by loadDataSuggest with SearchHistoryProvisional
        // entries.
        data = new ArrayList();
        adapter = new SearchAllAdapter(this);
        adapter.setItems(data);
        adapter.setListener(this);
        // Sets the history RecyclerView up as a vertical list that uses the adapter.
        BaseAdapter.setupVerticalRecycler(this, recyclerView, null, adapter, false);
    }

    /**
     * Sends the box's raw, untrimmed text with the source to the pager adapter, which hands it on
     * to the tab fragments. Nothing is sent while the pager adapter is null.
     */
    private void pushKeySearch() {
        KeySearchChangeEvent event = new KeySearchChangeEvent();
        event.setKeySearch(editSearch.getText().toString());
        event.setSource(source);
        if (viewPagerAdapter != null)
            viewPagerAdapter.updateKeySearch(event);
    }

    /**
     * Stores the clicked history entry. Only when the insert reports success does it log a
     * "keyword_search" analytics event with the keyword and reload the history list.
     */
    public void clickItemDetail(SearchHistory searchHistory) {
        if (SearchUtils.insertHistorySearch(searchHistory)) {
            Map<String, Object> params = new HashMap<>();
            params.put("keyword_search", searchHistory.getKeySearch());
            InsiderUtils.logEvent(mApplication, "keyword_search", params);
            loadDataSuggest();
        }
    }

    /**
     * Returns the untrimmed box text, or "" when the view or its text is null. The keySearch
     * field, by contrast, is trimmed.
     */
    public String getKeySearch() {
        if (editSearch != null && editSearch.getText() != null) return editSearch.getText().toString();
        return "";
    }

    /**
     * Skipped while the activity is finishing.
     */
    public void hideSoftKeyboard() {
        if (!isFinishing()) InputMethodUtils.hideSoftKeyboard(editSearch, SearchAllActivity.this);
    }

    public boolean isShowDataSuggest() {
        return showDataSuggest;
    }

    /**
     * Rebuilds the history section. Old SearchHistoryProvisional entries are removed from the end
     * backwards so removals do not shift indexes still to be visited, then fresh history is put at
     * index 0 only if it has data. Other item types in the list are kept.
     */
    public void loadDataSuggest() {
        if (Utilities.notEmpty(data)) {
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i) instanceof SearchHistoryProvisional) data.remove(i);
            }
        }
        SearchHistoryProvisional searchHistoryProvisional = SearchUtils.getHistorySearch();
        if (searchHistoryProvisional != null && Utilities.notEmpty(searchHistoryProvisional.getData())) {
            data.add(0, searchHistoryProvisional);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        // The visible layout is only switched back to history when the screen is still in
        // suggestion mode, so results already on screen stay put.
        if (showDataSuggest) showDataSuggest();
    }

    @Override
    public void onBackPressed() {
        // When this activity is the last one on the back stack, going back opens home instead of
        // closing the app.
        if (BackStackHelper.getInstance().checkIsLastInStack(getApplication(), SearchAllActivity.class.getName())) {
            goToHome();
            return;
        }
        super.onBackPressed();
    }

    //<editor-fold desc="SearchAllListener">
    @Override
    public void onClickDeleteHistorySearch() {
        SearchUtils.deleteHistorySearch();
        loadDataSuggest();
    }

    @Override
    public void onClickDeleteItemHistorySearch(SearchHistory history) {
        // The list reloads only when the delete reports success.
        if (SearchUtils.deleteHistorySearch(history)) {
            loadDataSuggest();
        }
    }

    @Override
    public void onClickHistorySearchItem(SearchHistory history) {
        hideSoftKeyboard();
        if (history.getType() == 1 && editSearch != null) {
            editSearch.setText(history.getKeySearch());
            // Puts the cursor after the inserted keyword.
            editSearch.setSelection(editSearch.getText().length());

        } else if (history.getType() == 2 && history.getContact() != null) {
            ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(history.getContact().getJidNumber());
            if (threadMessage == null) {
                NavigateActivityHelper.navigateToContactDetail(SearchAllActivity.this, history.getContact());
            } else {
                NavigateActivityHelper.navigateToChatDetail(SearchAllActivity.this, threadMessage);
            }
        } else if (history.getType() == 3 && history.getChannel() != null) {
            mApplication.getApplicationComponent().providesUtils().openChannelInfo(this, history.getChannel());

        } else if (history.getType() == 4 && history.getThreadChat() != null) {
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(history.getThreadChat().getId());
            // When the saved thread no longer exists, the stale history entry is deleted and the
            // method returns early, so it is not recorded again.
            if (threadMessage == null) {
                if (SearchUtils.deleteHistorySearch(history)) {
                    loadDataSuggest();
                }
                return;
            } else {
                NavigateActivityHelper.navigateToChatDetail(SearchAllActivity.this, threadMessage);
            }
        }
        clickItemDetail(history);
    }

    //</editor-fold>

    //<editor-fold desc="OnClickMoreItemListener">
    @Override
    public void onClickMenuMore(Object o) {
        // Shows the option menu that matches the object's class. The checks are separate ifs, so
        // an object matching several classes would show several menus. A SearchModel only gets a
        // music menu for types 1 and 3, after it is converted with the search image domain.
        if (o == null) return;
        if (o instanceof Video) {
            DialogUtils.showOptionVideoItem(this, (Video) o, this);
        }
        if (o instanceof Movie) {
            DialogUtils.showOptionMovieItem(this, (Movie) o, this);
        }

        if (o instanceof SearchModel) {
            SearchModel searchModel = (SearchModel) o;
            if (searchModel.getType() == 1 || searchModel.getType() == 3) {
                DialogUtils.showOptionMusicItem(this, ConvertHelper.convertToMedia(searchModel, UrlConfigHelper.getInstance(this).getDomainImageSearch()), this);
            }
        }
        if (o instanceof NewsModel) {
            DialogUtils.showOptionNewsItem(this, (NewsModel) o, this);
        }
        if (o instanceof Channel) {
            DialogUtils.showOptionChannelItem(this, o, this);
        }
    }

    @Override
    public void onClickMoreItem(Object entry, int menuId) {
        switch (menuId) {
            case 192:
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin())
                    showDialogLogin();
                else
                    ShareUtils.openShareMenu(this, entry);
                break;
            case 655:
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin())
                    showDialogLogin();
                else {
                    // Movie, Video, AllModel and NewsModel are converted to a feed model. Any
                    // other entry type leaves this null, and nothing is sent.
                    FeedModelOnMedia mediaModel = null;
                    if (entry instanceof Movie) {
                        Movie movie = (Movie) entry;
                        mediaModel = FeedModelOnMedia.convertMovieToFeedModelOnMedia(movie);
                    } else if (entry instanceof Video) {
                        Video video = (Video) entry;
                        mediaModel = FeedModelOnMedia.convertVideoToFeedModelOnMedia(video);
                    } else if (entry instanceof AllModel) {
                        AllModel allModel = (AllModel) entry;
                        mediaModel = FeedModelOnMedia.convertMediaToFeedModelOnMedia(allModel);
                    } else if (entry instanceof NewsModel) {
                        NewsModel allModel = (NewsModel) entry;
                        mediaModel = FeedModelOnMedia.convertNewsToFeedModelOnMedia(allModel);
                    }
                    if (mediaModel != null) {
                        // Logs a LIKE action against the item's URL and row id. The success toast
                        // only appears when the server call succeeds, and errors are not shown.
                        new WSOnMedia(mApplication).logActionApp(mediaModel.getFeedContent().getUrl(), "",
                                mediaModel.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", mediaModel.getBase64RowId(), "",
                                FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                    @Override
                                    public void onSuccess(String lastId, String msg) throws JSONException {
                                        showToast(R.string.add_favorite_success);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(String s) {

                                    }
                                });
                    }
                }
                break;

            case 656:
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin())
                    showDialogLogin();
                else {
                    // A Video is stored through the local data source with an immediate toast. A
                    // Movie goes through MovieApi, and the toast waits for a successful reply.
                    if (entry instanceof Video) {
                        Video video = (Video) entry;
                        VideoDataSource.getInstance(mApplication).watchLaterVideoFromMenu(video);
                        showToast(R.string.add_later_success);
                    }
                    if (entry instanceof Movie) {
                        Movie movie = (Movie) entry;
                        new MovieApi().insertWatchLater(movie, new ApiCallbackV2<String>() {

                            @Override
                            public void onSuccess(String s, String s1) throws JSONException {
                                showToast(R.string.add_later_success);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(String s) {

                            }
                        });
                    }

                }
                break;
            case 670:
                // Saving to the library has no login check and only applies to Video entries.
                if (entry instanceof Video) {
                    Video video = (Video) entry;
                    VideoDataSource.getInstance(mApplication).saveVideoFromMenu(video);
                    showToast(R.string.videoSavedToLibrary);
                }
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    public void onClickView(View view) {
        // SearchUtils.onClickView runs first for every click, before the back and clear buttons
        // are handled.
        SearchUtils.onClickView(view);
        int id = view.getId();
        if (id == R.id.button_back) {
            onBackPressed();
        } else if (id == R.id.button_clear) {
            // Clearing the text empties keySearch through the TextWatcher. The history view is
            // then shown right away, and the keyboard reopens for new input.
            editSearch.setText("");
            showDataSuggest();
            InputMethodUtils.showSoftKeyboard(SearchAllActivity.this, editSearch);//ra edittext focus
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Must be set before initAdapter, which reads the account and config business from it.
        mApplication = (ApplicationController) getApplication();
        try {
            // If the extra is missing, source defaults to 0, which matches neither tab-selection
            // case in initAdapter.
            source = getIntent().getIntExtra("POSITION", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initAdapter();
        initListener();
        loadDataSuggest();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground.
        hideSoftKeyboard();
        super.onPause();
    }

    ///<editor-stat desc="ViewPager listener">
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    ///</editor-end>

    ///<editor-stat desc="TabLayout listener">
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    ///</editor-end>

    //<editor-fold desc="mang tiin">
    public void openTabTiin() {
        // Switches the pager to the Tiin tab position; unlike the other openTab methods, it does
        // not hide the keyboard first.
        if (indexNews >= 0) {
            try {
                viewPager.setCurrentItem(indexTiin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // </editor-fold>

    //<editor-fold desc="TabNews">
    public void openTabNews() {
        hideSoftKeyboard();
        // Each openTab method hides the keyboard, then moves the pager only when the stored index
        // shows the tab exists.
        if (indexNews >= 0) {
            try {
                viewPager.setCurrentItem(indexNews);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    //<editor-fold desc="TabChat">
    public void openTabChat() {
        hideSoftKeyboard();
        if (indexChat >= 0) {
            try {
                viewPager.setCurrentItem(indexChat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //</editor-end>

    //<editor-fold desc="TabVideo">
    public void openTabVideo() {
        hideSoftKeyboard();
        if (indexVideo >= 0) {
            try {
                viewPager.setCurrentItem(indexVideo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    //<editor-fold desc="TabMusic">
    public void openTabMusic() {
        hideSoftKeyboard();
        if (indexMusic >= 0) {
            try {
                viewPager.setCurrentItem(indexMusic);
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    //<editor-fold desc="TabMV">
    public void openTabMV() {
        hideSoftKeyboard();
        if (indexMV >= 0) {
            try {
                viewPager.setCurrentItem(indexMV);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    //<editor-fold desc="TabChannel">
    public void openTabChannel() {
        hideSoftKeyboard();
        if (indexChannel >= 0) {
            try {
                viewPager.setCurrentItem(indexChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    //<editor-fold desc="TabMovies">
    public void openTabMovies() {
        hideSoftKeyboard();
        if (indexMovies >= 0) {
            try {
                viewPager.setCurrentItem(indexMovies);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //</editor-end>

    public void resetTabBarTitle() {
        // Restores each tab's plain title by passing an empty text for the type at each position.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabBarTitle(viewPagerAdapter.getTypeByPosition(i), "");
        }
    }

    //<editor-fold desc="TabTitle Method">
    public void updateTabBarTitle(int type, String text) {
        if (viewPagerAdapter == null || tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(viewPagerAdapter.getPositionByType(type));
        if (tab == null) return;
        switch (type) {
            case 2:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_chat) : getString(R.string.search_tab_chat_result, text));
                break;

            case 3:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_video) : getString(R.string.search_tab_video_result, text));
                break;

            case 4:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_channel) : getString(R.string.search_tab_channel_result, text));
                break;

            case 5:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_movies) : getString(R.string.search_tab_movies_result, text));
                break;

            case 6:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_music) : getString(R.string.search_tab_music_result, text));
                break;

            case 8:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_mv) : getString(R.string.search_tab_mv_result, text));
                break;

            case 7:
                tab.setText(text.isEmpty() ? getString(R.string.search_tab_news) : getString(R.string.search_tab_news_result, text));
                break;

            case 9:
                tab.setText(text.isEmpty() ? getString(R.string.tab_tiin) : getString(R.string.search_tab_tiin_result, text));
                break;

        }
    }
    //</editor-end>

    public void setShowDataSuggest(boolean showDataSuggest) {
        this.showDataSuggest = showDataSuggest;
    }

    /**
     * Hides history and the empty-history view, shows results and leaves suggestion mode, so later
     * history reloads keep the results visible.
     */
    public void showDataResult() {
        showDataSuggest = false;
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (viewNoHistory != null)
            viewNoHistory.setVisibility(View.GONE);
        if (viewResult != null)
            viewResult.setVisibility(View.VISIBLE);
    }

    /**
     * Enters suggestion mode and makes the result area INVISIBLE, which keeps its layout space. It
     * shows the history list when data has entries and the no-history view when it is empty.
     */
    public void showDataSuggest() {
        showDataSuggest = true;
        if (viewResult != null)
            viewResult.setVisibility(View.INVISIBLE);
        if (Utilities.isEmpty(data)) {
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            if (viewNoHistory != null)
                viewNoHistory.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            if (viewNoHistory != null)
                viewNoHistory.setVisibility(View.GONE);
        }
    }
}
