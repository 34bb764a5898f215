/*
 * Runs a search screen made of a query box, a list of saved search history shown as suggestions,
 * and a tabbed pager of result fragments. Each edit of the query is trimmed into keySearch. When
 * it is non-empty and differs from the previous value, the raw text is wrapped in a
 * KeySearchChangeEvent and handed to the pager adapter; an empty query switches back to the
 * suggestion panel instead. Clicking, inserting or deleting history goes through SearchUtils and
 * then rebuilds the list with loadDataSuggest. showDataSuggest and showDataResult swap the two
 * panels. Item menus are routed through onClickMenuMore and then onClickMoreItem, which dispatch
 * on the item's runtime class and the chosen menu id.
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

/**
 * Acts as the one listener for pager and tab events, history-box clicks and item option menus, so
 * it passes itself to the history adapter and to every DialogUtils option dialog it opens.
 */
public class SearchAllActivityV2 extends BaseSlidingFragmentActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, SearchAllListener.OnClickBoxHistory, OnClickMoreItemListener {
    private final String TAG = getClass().getSimpleName();
    ViewPager viewPager;
    TabLayout tabLayout;
    EditText editSearch;
    View btnBack;
    View btnClear;
    RecyclerView recyclerView;
    View viewNoHistory;
    View viewResult;
    private ViewPagerAdapter viewPagerAdapter;
    private ApplicationController mApplication;

    /**
     * Trimmed text of the search box, written by onTextChanged. It stays null until the first edit
     * and after that is never null, because empty input stores "".
     */
    private String keySearch;
    /**
     * Rows shown by the history RecyclerView. initListener creates this list and gives it to the
     * adapter; loadDataSuggest then edits it in place and notifies the adapter.
     */
    private ArrayList<Object> data;
    /**
     * Taken from the "POSITION" intent extra and defaulting to 0. It is copied into every fragment
     * bundle and every KeySearchChangeEvent.
     */
    private int source;
    private SearchAllAdapter adapter;
    /**
     * showDataSuggest is true while the history panel is on screen. initListener stays false until
     * the delayed first keyboard pop-up has run, so focus changes before that moment do not reopen
     * the keyboard.
     */
    private boolean showDataSuggest = true, initListener = false;
    /**
     * Pager positions of optional tabs, with -1 meaning the tab was not added. initAdapter sets
     * indexChat, indexVideo and indexChannel, and each openTab method switches pages only when its
     * index is non-negative.
     */
    private int indexChat = -1;
    private int indexVideo = -1;
    private int indexChannel = -1;
    private int indexMovies = -1;
    private int indexMusic = -1;
    private int indexNews = -1;
    private int indexMV = -1;
    private int indexTiin = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        mApplication = (ApplicationController) getApplication();
        // Any failure while reading the extra is printed and ignored, which leaves source at its
        // default of 0.
        try {
            source = getIntent().getIntExtra("POSITION", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters. initAdapter must run after source is read because it copies source
        // into the fragment bundles. initListener creates data and the adapter, and
        // loadDataSuggest adds to data, so initListener must come first.
        initAdapter();
        initListener();
        loadDataSuggest();
    }

    private void initListener() {
        InputMethodUtils.hideKeyboardWhenTouch(recyclerView, this);
        InputMethodUtils.hideKeyboardWhenTouch(viewResult, this);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Shows the keyboard 500 ms after the screen is set up and only then turns on
        // initListener. Before that point, the focus listener below does nothing.
        editSearch.postDelayed(() -> {
            InputMethodUtils.showSoftKeyboard(this, editSearch);
            initListener = true;
        }, 500);
        editSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && initListener) {
                InputMethodUtils.showSoftKeyboard(this, editSearch);
            }
        });
        editSearch.setOnClickListener(v -> {
            InputMethodUtils.showSoftKeyboard(this, editSearch);
        });

        // onTextChanged stores the trimmed text and afterTextChanged reacts to it. The trim means
        // that typing "cat" and then "cat " yields the same keySearch, so no second search is
        // pushed.
        editSearch.addTextChangedListener(new TextWatcher() {
            private String oldKeySearch;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged s: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged s: " + s);
                if (TextUtils.isEmpty(s)) {
                    keySearch = "";
                } else {
                    keySearch = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged s: " + s + ", keySearch: " + keySearch);
                // Empty input hides the clear button and shows the history panel; results are not
                // cleared here.
                if (TextUtils.isEmpty(keySearch)) {
                    btnClear.setVisibility(View.GONE);
                    showDataSuggest();
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    // A new search is pushed only on a real change. For example, "ca" then "cat"
                    // pushes "cat", while adding a trailing space after "cat" pushes nothing.
                    if (!keySearch.equals(oldKeySearch)) {
                        pushKeySearch();
                    }
                }
                // oldKeySearch is also updated to "" on empty input. Typing "a", clearing it and
                // typing "a" again therefore pushes "a" a second time.
                oldKeySearch = keySearch;
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard();
            }
            // Returning false lets the framework's own handling of the action run after the
            // keyboard is hidden.
            return false;
        });

        data = new ArrayList<>();
        adapter = new SearchAllAdapter(this);
        adapter.setItems(data);
        adapter.setListener(this);
        // Attaches the history adapter to recyclerView as a vertical list. The adapter sends
        // history clicks back to this activity through setListener(this).
        BaseAdapter.setupVerticalRecycler(this, recyclerView, null, adapter, false);
    }

    /**
     * Sends the untrimmed editor text rather than keySearch, so fragments receive any leading or
     * trailing spaces. Nothing is sent while viewPagerAdapter is null.
     */
    private void pushKeySearch() {
        KeySearchChangeEvent item = new KeySearchChangeEvent();
        item.setKeySearch(editSearch.getText().toString());
        item.setSource(source);
        if (viewPagerAdapter != null) {
            viewPagerAdapter.updateKeySearch(item);
        }
    }

    /**
     * Builds the tabs. "All" (TYPE 1) is always at position 0. Chat (TYPE 2) is added only for
     * non-anonymous accounts, and video (TYPE 3) and channel (TYPE 4) are added when
     * isEnableTabVideo is true. Each addFragment call receives the same number as its bundle TYPE.
     */
    private void initAdapter() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", source);
        bundle.putInt("TYPE", 1);
        SearchSuggestFragment fragment = SearchSuggestFragment.newInstance(bundle);
        viewPagerAdapter.addFragment(fragment, getString(R.string.search_tab_all), 1);

        if (!mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            // getCount is read before the add, so it is the position the new page will take. For a
            // logged-in account with video enabled this gives chat 1, video 2 and channel 3; for
            // an anonymous account it gives video 1 and channel 2.
            indexChat = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 2);
            SearchSubmitFragment searchSubmitFragmentChat = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(searchSubmitFragmentChat, getString(R.string.search_tab_chat), 2);
        }
        ContentConfigBusiness configBusiness = mApplication.getConfigBusiness();

        if (configBusiness.isEnableTabVideo()) {
            indexVideo = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 3);
            SearchSubmitFragment searchSubmitFragmentVideo = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(searchSubmitFragmentVideo, getString(R.string.search_tab_video), 3);
        }
        if (configBusiness.isEnableTabVideo()) {
            indexChannel = viewPagerAdapter.getCount();
            bundle = new Bundle();
            bundle.putInt("POSITION", source);
            bundle.putInt("TYPE", 4);
            SearchSubmitFragment searchSubmitFragmentChannel = SearchSubmitFragment.newInstance(bundle);
            viewPagerAdapter.addFragment(searchSubmitFragmentChannel, getString(R.string.search_tab_channel), 4);
        }
        viewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
        if (viewPagerAdapter != null) {
            int numberOfFrg = viewPagerAdapter.getCount();
            // Sets the offscreen limit to the page count, so no result fragment is destroyed while
            // the user moves between tabs.
            viewPager.setOffscreenPageLimit(numberOfFrg);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter. The tab listener is added after that.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * tab is a type code (2 to 9), not a position; getPositionByType turns it into the tab index.
     * An empty keyReplace restores the plain title, and otherwise the title is formatted with the
     * key. For example, (3, "cat") gives the video tab the search_tab_video_result string filled
     * with "cat". keyReplace must not be null, and type 1 matches no case, so its title is left as
     * it is.
     */
    public void updateTabBarTitle(int tab, String keyReplace) {
        if (viewPagerAdapter == null) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab tabView = tabLayout.getTabAt(viewPagerAdapter.getPositionByType(tab));
        if (tabView == null) {
            return;
        }
        switch (tab) {
            case 2:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_chat) : getString(R.string.search_tab_chat_result, keyReplace));
                break;
            case 3:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_video) : getString(R.string.search_tab_video_result, keyReplace));
                break;
            case 4:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_channel) : getString(R.string.search_tab_channel_result, keyReplace));
                break;
            case 5:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_movies) : getString(R.string.search_tab_movies_result, keyReplace));
                break;
            case 6:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_music) : getString(R.string.search_tab_music_result, keyReplace));
                break;
            case 8:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_mv) : getString(R.string.search_tab_mv_result, keyReplace));
                break;
            case 7:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.search_tab_news) : getString(R.string.search_tab_news_result, keyReplace));
                break;
            case 9:
                tabView.setText(keyReplace.isEmpty() ? getString(R.string.tab_tiin) : getString(R.string.search_tab_tiin_result, keyReplace));
                break;
        }
    }

    /**
     * Converts each tab position back to its type and resets it with "", which brings every tab
     * back to its plain title. The All tab is unaffected because type 1 has no case.
     */
    public void resetTabBarTitle() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabBarTitle(viewPagerAdapter.getTypeByPosition(i), "");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Click handler for the layout's buttons. SearchUtils.onClickView runs first for every view.
     */
    public void onClickView(View view) {
        SearchUtils.onClickView(view);
        int id = view.getId();
        if (id == R.id.button_back) {
            onBackPressed();
        } else if (id == R.id.button_clear) {
            // setText("") fires the TextWatcher, which hides the clear button. The keyboard is
            // then reopened so the user can type at once.
            editSearch.setText("");
            showDataSuggest();
            InputMethodUtils.showSoftKeyboard(this, editSearch);
        }
    }

    /**
     * Returns the current box text untrimmed, unlike the keySearch field. It returns "" when the
     * view or its text is null.
     */
    public String getKeySearch() {
        if (editSearch != null && editSearch.getText() != null) {
            return editSearch.getText().toString();
        }
        return "";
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
    public void onBackPressed() {
        // When BackStackHelper reports this as the last screen in the stack, back goes to the home
        // screen instead of closing the app's only remaining screen.
        if (BackStackHelper.getInstance().checkIsLastInStack(getApplication(), SearchAllActivity.class.getName())) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    public void hideSoftKeyboard() {
        // Skipped once the activity is finishing, since there is no point working with the
        // keyboard then.
        if (!isFinishing()) {
            InputMethodUtils.hideSoftKeyboard(editSearch, this);
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, including during
        // navigation to chat or channel screens.
        hideSoftKeyboard();
        super.onPause();
    }

    /**
     * Hides the keyboard and switches the pager to the chat tab if one was added. Exceptions from
     * setCurrentItem are printed and swallowed. The other openTab methods follow the same pattern
     * with their own index.
     */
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

    public void openTabNews() {
        hideSoftKeyboard();
        if (indexNews >= 0) {
            try {
                viewPager.setCurrentItem(indexNews);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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


    public void openTabTiin() {
        if (indexNews >= 0) {
            try {
                viewPager.setCurrentItem(indexTiin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showDataResult() {
        // Clearing the flag means later calls to loadDataSuggest do not switch the panels back
        // while results are on screen.
        showDataSuggest = false;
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

    public void showDataSuggest() {
        showDataSuggest = true;
        if (viewResult != null) {
            // Sets the result panel to INVISIBLE rather than GONE, so it keeps its layout space.
            // Then either the list or the no-history view is shown, depending on whether data is
            // empty.
            viewResult.setVisibility(View.INVISIBLE);
        }
        if (Utilities.isEmpty(data)) {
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

    public void loadDataSuggest() {
        if (Utilities.notEmpty(data)) {
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited. Every SearchHistoryProvisional entry is removed, and other row types are
            // kept.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i) instanceof SearchHistoryProvisional) {
                    data.remove(i);
                }
            }
        }
        // Puts the freshly read history block at index 0, but only when it has entries. For
        // example, [P, X] becomes [X] and then [P', X], while an empty history leaves [X].
        SearchHistoryProvisional item = SearchUtils.getHistorySearch();
        if (item != null && Utilities.notEmpty(item.getData())) {
            data.add(0, item);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Panel visibility is refreshed only when suggestions are the active panel, so reloading
        // history while results are shown does not hide them.
        if (showDataSuggest) {
            showDataSuggest();
        }
    }

    public void clickItemDetail(SearchHistory item) {
        // The item goes back into history, and the analytics event and list reload happen only
        // when SearchUtils reports the insert succeeded.
        if (SearchUtils.insertHistorySearch(item)) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("keyword_search", item.getKeySearch());
            InsiderUtils.logEvent(mApplication, "keyword_search", eventData);
            loadDataSuggest();
        }
    }

    @Override
    public void onClickDeleteHistorySearch() {
        // Clears all history, then rebuilds the list, which has no history block afterwards.
        SearchUtils.deleteHistorySearch();
        loadDataSuggest();
    }

    @Override
    public void onClickDeleteItemHistorySearch(SearchHistory item) {
        // The list is rebuilt only when the delete succeeded.
        if (SearchUtils.deleteHistorySearch(item)) {
            loadDataSuggest();
        }
    }

    /**
     * Dispatches on the history entry's type. Type 1 puts the keyword in the box, which fires the
     * TextWatcher and pushes a new search. Type 2 opens a chat with the contact, or the contact
     * detail when no thread can be found or created. Type 3 opens channel info, and type 4 opens
     * an existing chat thread. Every path except a missing thread ends in clickItemDetail.
     */
    @Override
    public void onClickHistorySearchItem(SearchHistory item) {
        hideSoftKeyboard();
        if (item.getType() == 1 && editSearch != null) {
            editSearch.setText(item.getKeySearch());
            // Moves the cursor to the end of the inserted keyword.
            editSearch.setSelection(editSearch.getText().length());
        } else if (item.getType() == 2 && item.getContact() != null) {
            ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(item.getContact().getJidNumber());
            if (threadMessage == null) {
                NavigateActivityHelper.navigateToContactDetail(this, item.getContact());
            } else {
                NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
            }
        } else if (item.getType() == 3 && item.getChannel() != null) {
            mApplication.getApplicationComponent().providesUtils().openChannelInfo(this, item.getChannel());
        } else if (item.getType() == 4 && item.getThreadChat() != null) {
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(item.getThreadChat().getId());
            if (threadMessage == null) {
                // the thread no longer exists, so its history entry is dropped instead of being opened
                if (SearchUtils.deleteHistorySearch(item)) {
                    loadDataSuggest();
                }
                return;
            } else {
                NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
            }
        }
        clickItemDetail(item);
    }


    public boolean isShowDataSuggest() {
        return showDataSuggest;
    }

    public void setShowDataSuggest(boolean showDataSuggest) {
        this.showDataSuggest = showDataSuggest;
    }

    @Override
    public void onClickMenuMore(Object data) {
        // The type checks below are separate ifs, not an else-if chain. A SearchModel opens a
        // music menu only for types 1 and 3, after conversion with the search image domain.
        if (data == null) return;
        if (data instanceof Video) {
            DialogUtils.showOptionVideoItem(this, (Video) data, this);
        }
        if (data instanceof Movie) {
            DialogUtils.showOptionMovieItem(this, (Movie) data, this);
        }
        if (data instanceof SearchModel) {
            SearchModel searchModel = (SearchModel) data;
            if (searchModel.getType() == 1 || searchModel.getType() == 3) {
                DialogUtils.showOptionMusicItem(this, ConvertHelper.convertToMedia(searchModel, UrlConfigHelper.getInstance(this).getDomainImageSearch()), this);
            }
        }
        if (data instanceof NewsModel) {
            DialogUtils.showOptionNewsItem(this, (NewsModel) data, this);
        }
        if (data instanceof Channel) {
            DialogUtils.showOptionChannelItem(this, data, this);
        }
    }

    @Override
    public void onClickMoreItem(Object entry, int menuId) {
        // Menu ids 670 (save), 656 (watch later), 655 (favourites) and 192 (share) are handled,
        // and any other id does nothing. All of them except save ask anonymous accounts to log in
        // instead.
        switch (menuId) {
            case 670: // save video
                if (entry instanceof Video) {
                    // Saves the video through VideoDataSource and shows a toast; other entry types
                    // are ignored for this menu id.
                    VideoDataSource.getInstance(mApplication).saveVideoFromMenu((Video) entry);
                    showToast(R.string.videoSavedToLibrary);
                }
                break;
            case 656: // watch later
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    if (entry instanceof Video) {
                        VideoDataSource.getInstance(mApplication).watchLaterVideoFromMenu((Video) entry);
                        showToast(R.string.add_later_success);
                    }
                    if (entry instanceof Movie) {
                        // The movie watch-later request runs asynchronously through MovieApi. Only
                        // onSuccess gives feedback, in the form of a toast, while errors and
                        // completion do nothing.
                        MovieApi api = new MovieApi();
                        api.insertWatchLater((Movie) entry, new ApiCallbackV2<String>() {
                            @Override
                            public void onSuccess(String msg, String data) throws JSONException {
                                showToast(R.string.add_later_success);
                            }

                            @Override
                            public void onError(String s) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }
                break;
            case 655: // favourites
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    // Converts a Movie, Video, AllModel or NewsModel into a feed model. Any other
                    // type leaves it null, and no request is sent.
                    FeedModelOnMedia feedModelOnMedia = null;
                    if (entry instanceof Movie) {
                        feedModelOnMedia = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) entry);
                    } else if (entry instanceof Video) {
                        feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) entry);
                    } else if (entry instanceof AllModel) {
                        feedModelOnMedia = FeedModelOnMedia.convertMediaToFeedModelOnMedia((AllModel) entry);
                    } else if (entry instanceof NewsModel) {
                        feedModelOnMedia = FeedModelOnMedia.convertNewsToFeedModelOnMedia((NewsModel) entry);
                    }
                    if (feedModelOnMedia != null) {
                        // Reports the item as a LIKE action built from the feed content and its
                        // row id. A toast appears only when the call succeeds.
                        new WSOnMedia(mApplication).logActionApp(feedModelOnMedia.getFeedContent().getUrl(), "",
                                feedModelOnMedia.getFeedContent(),
                                FeedModelOnMedia.ActionLogApp.LIKE,
                                "", feedModelOnMedia.getBase64RowId(),
                                "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {

                                    @Override
                                    public void onSuccess(String msg, String data) throws JSONException {
                                        showToast(R.string.add_favorite_success);
                                    }

                                    @Override
                                    public void onError(String s) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
                break;
            case 192: // share
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    // Passes the raw entry to the share menu whatever its type.
                    ShareUtils.openShareMenu(this, entry);
                }
                break;
        }
    }

}
