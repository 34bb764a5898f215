/*
 * Builds and drives the combined search screen: a text field, a list of recent searches shown
 * while no keyword is entered, and a pager of result tabs. The tabs are built once, and only for
 * features the sticker manager reports as enabled. Each text change stores a trimmed keyword and,
 * when it differs from the previous one, sends the current text to every tab through the pager
 * adapter as a SearchKeyEvent. The list's single RecentSearchResult entry is rebuilt from
 * SearchHelper whenever history is added, removed or cleared. Result rows call back into this
 * activity to open chats or content, or to run like, watch-later and save actions.
 */
package com.lordenix.kakoak.module.search.activity;

import android.content.Context;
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

import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.model.DataItem;
import com.lordenix.kakoak.base.model.MediaItem;
import com.lordenix.kakoak.base.model.SuggestionItem;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.device.ItemActionHelper;
import com.lordenix.kakoak.database.business.VideoLibraryManager;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listeners.OnInternetChangeListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.adapter.SearchResultAdapter;
import com.lordenix.kakoak.module.search.adapter.SearchTabAdapter;
import com.lordenix.kakoak.module.search.event.SearchKeyEvent;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.fragment.SearchSubmitFragment;
import com.lordenix.kakoak.module.search.fragment.SearchSuggestFragment;
import com.lordenix.kakoak.module.search.query.SearchHelper;
import com.lordenix.kakoak.module.search.query.SearchResultFactory;
import com.lordenix.kakoak.module.search.results.RecentSearchResult;
import com.lordenix.kakoak.module.search.results.SearchItem;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.util.Analytics;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SearchAllActivity extends BaseSlidingFragmentActivity implements TabLayout.b_2, ViewPager.OnPageChangeListener, OnInternetChangeListener,
        SearchCallbacks.DeleteListener {
    /**
     * Logging tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.button_back)
    View btnBack;
    @BindView(R.id.button_clear)
    View btnClear;
    @BindView(R.id.layout_no_history_search)
    View viewNoHistory;
    @BindView(R.id.layout_result)
    View viewResult;

    /**
     * Adapter for the recent-search list; it is backed by searchItems and reports clicks and
     * deletions back to this activity.
     */
    private SearchResultAdapter searchAdapter;
    /**
     * Shared list behind searchAdapter; onToggleScreen keeps at most one RecentSearchResult in it,
     * at index 0.
     */
    private ArrayList<Object> searchItems;
    /**
     * Trimmed keyword from the last text change, or an empty string when the field is empty.
     */
    private String keySearch;
    private SearchTabAdapter pagerAdapter;

    /**
     * When true, onToggleScreen also refreshes which of the history list and the empty-history
     * view is shown.
     */
    private boolean historyVisible = true;
    /**
     * Each tab index stays -1 unless its tab is added, and then holds that tab's pager position.
     */
    private int chatTabIndex = -1;
    private int videoTabIndex = -1;
    private int channelTabIndex = -1;
    private int movieTabIndex = -1;
    private int musicTabIndex = -1;
    private int newsTabIndex = -1;
    private int mvTabIndex = -1;
    private int tiinTabIndex = -1;
    private ApplicationController app;
    /**
     * Entry-screen code read from the launching intent; it is copied into every tab's arguments
     * and sent with each key event.
     */
    private int position;
    /**
     * Set only after the delayed first keyboard show, so focus changes cannot raise the keyboard
     * before that.
     */
    private boolean keyboardShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The calls below must keep their order: initTabs needs position, and setupViews creates
        // searchItems, which onToggleScreen adds to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        ButterKnife.bind(this);
        app = (ApplicationController) getApplication();

        try {
            // Defaults to 0 when the intent has no POSITION extra.
            position = getIntent().getIntExtra("POSITION", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initTabs();

        setupViews();

        onToggleScreen();
    }

    /**
     * Initialization of tabs
     */
    private void initTabs() {
        //Adapter
        pagerAdapter = new SearchTabAdapter(getSupportFragmentManager());
        // Each page gets a Bundle with the entry position and a TYPE code, and the same code is
        // passed as the third argument of addFragment.
        Bundle argument = new Bundle();
        argument.putInt("POSITION", position);
        argument.putInt("TYPE", 1);
        SearchSuggestFragment.newInstance(argument);

        int countAddFragment = 0;
        // The chat tab is added only for accounts that are not logged in anonymously.
        if (!app.getAccountManager().isAnonymousLogin()) {
            // Each index is read from getCount before its fragment is added, so it equals that
            // tab's pager position. Example: an anonymous login with only video and news enabled
            // gives video 0, channel 1 and news 2, and all other indices stay -1.
            chatTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 2);
            SearchSubmitFragment cthatFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(cthatFragment, getString(R.string.search_tab_chat), 2);
            countAddFragment++;
        }

        ChatListeners wsListener = app.getStickerManager();

        if (wsListener.isVideoEnabled()) {
            videoTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 3);
            SearchSubmitFragment playFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(playFragment, getString(R.string.search_tab_video), 3);
            countAddFragment++;
        }
        if (wsListener.isMovieEnabled()) {
            movieTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 5);
            SearchSubmitFragment movieFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(movieFragment, getString(R.string.search_tab_movies), 5);
            countAddFragment++;
        }

        if (wsListener.isMusicEnabled()) {
            musicTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 6);
            SearchSubmitFragment musicFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(musicFragment, getString(R.string.search_tab_music), 6);
            countAddFragment++;
        }


        // The mv tab uses the same music flag, so it appears exactly when the music tab does,
        // right after it.
        if (wsListener.isMusicEnabled()) {
            mvTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 8);
            SearchSubmitFragment musicFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(musicFragment, getString(R.string.search_tab_mv), 8);
            countAddFragment++;
        }




        // The channel tab depends on the video flag but is added after the music tabs, so it is
        // not next to the video tab.
        if (wsListener.isVideoEnabled()) {
            channelTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 4);
            SearchSubmitFragment channelFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(channelFragment, getString(R.string.search_tab_channel), 4);
            countAddFragment++;
        }

        // Tab to open when the search was started from the tiin or news screen
        int selectedTab = 0;
        if (wsListener.isTiinEnabled()) {
            tiinTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 9);
            SearchSubmitFragment channelFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(channelFragment, getString(R.string.tab_tiin), 9);
            countAddFragment++;

            if (position == 268){
                selectedTab = countAddFragment;
            }
        }

        if (wsListener.isNewsEnabled()) {
            newsTabIndex = pagerAdapter.getCount();
            argument = new Bundle();
            argument.putInt("POSITION", position);
            argument.putInt("TYPE", 7);
            SearchSubmitFragment newsFragment = SearchSubmitFragment.newInstance(argument);
            pagerAdapter.addFragment(newsFragment, getString(R.string.search_tab_news), 7);
            countAddFragment++;
            if (position == 240){
                selectedTab = countAddFragment;
            }
        }

        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        if (pagerAdapter != null) {
            int count = pagerAdapter.getCount();
            // Keeps every tab's page alive instead of destroying pages that are out of view.
            viewPager.setOffscreenPageLimit(count);

            // More than four tabs makes the strip scrollable and centred; four or fewer fill the
            // width as fixed tabs. For example, the three tabs above give a fixed strip.
            if (count > 4) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
        viewPager.setCurrentItem(selectedTab);
        viewPager.a(this);
    }

    private void setupViews() {
        // Touching either the history list or the results area hides the soft keyboard.
        KeyboardHelper.hideKeyboardOnTouch(recyclerView, this);
        KeyboardHelper.hideKeyboardOnTouch(viewResult, this);

        editSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The keyboard is raised half a second after setup, not at once, and this first show also
        // sets keyboardShown.
        editSearch.postDelayed(() -> showKeyboard(), 500);
        editSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        editSearch.setOnClickListener(v -> onSearchClicked(v));
        // The watcher keeps keySearch in step with the field and decides when the tabs are asked
        // to search again.
        editSearch.addTextChangedListener(new TextWatcher() {
            private String lastKeyword;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.log(tag, "beforeTextChanged s: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log(tag, "onTextChanged s: " + s);
                if (TextUtils.isEmpty(s)) {
                    keySearch = "";
                } else {
                    // Trimming means that adding a trailing space, as in going from "cat" to "cat
                    // ", gives the same keyword.
                    keySearch = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log(tag, "afterTextChanged s: " + s + ", keySearch: " + keySearch);
                // An empty field hides the clear button and shows history again instead of sending
                // an event.
                if (TextUtils.isEmpty(keySearch)) {
                    btnClear.setVisibility(View.GONE);
                    onInviteRequested();
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    // A request goes out only when the trimmed keyword changes, so "cat" to "cat "
                    // sends nothing.
                    if (!keySearch.equals(lastKeyword)) {
                        requestSuggestions();
                    }
                }
                // lastKeyword is updated even when empty, so clearing the field and retyping the
                // same word sends a new request.
                lastKeyword = keySearch;
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchItems = new ArrayList<>();
        searchAdapter = new SearchResultAdapter(this);
        searchAdapter.setItems(searchItems);
        searchAdapter.setListener(this);
        // The RecyclerView is attached only after the adapter holds the list, so searchItems is
        // never null once setup is done.
        RecyclerViewHelper.initRecyclerView(this, recyclerView, null, searchAdapter, false);
    }

    private void showKeyboard() {
        KeyboardHelper.showKeyboard((Context) this, editSearch);
        keyboardShown = true;
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && keyboardShown) {
            KeyboardHelper.showKeyboard((Context) this, editSearch);
        }
    }

    private void onSearchClicked(View v) {
        KeyboardHelper.showKeyboard((Context) this, editSearch);
    }

    /**
     * The Done action only hides the keyboard. Returning false lets the editor's default handling
     * of the action still run.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSelectFromGallery();
        }
        return false;
    }

    /**
     * Rebuilds the recent-search entry from SearchHelper's stored history and redraws the list.
     */
    public void onToggleScreen() {
        if (ListUtils.isNotEmpty(searchItems)) {
            // Iterates from the end so that removing an entry does not shift the indices still to
            // be visited.
            for (int i = searchItems.size() - 1; i >= 0; i--) {
                Object item = searchItems.get(i);
                if (item instanceof RecentSearchResult) {
                    searchItems.remove(i);
                }
            }
        }

        RecentSearchResult recent = SearchHelper.getRecentSearch();
        // An empty or missing history adds nothing, which leaves the list empty and shows the
        // no-history view.
        if (recent != null && ListUtils.isNotEmpty(recent.getItems())) {
            searchItems.add(0, recent);
        }

        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (historyVisible) {
            onInviteRequested();
        }
    }

    /**
     * Switches to history mode: the results pager becomes invisible and keeps its layout space.
     * The list is shown when it has entries, and the no-history view when it has none.
     */
    public void onInviteRequested() {
        historyVisible = true;
        if (viewResult != null) {
            viewResult.setVisibility(View.INVISIBLE);
        }
        if (ListUtils.isEmpty(searchItems)) {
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

    @Override
    public void onBackPressed() {
        // When this activity is the root of the activity stack, back calls onInfoUpdated instead
        // of the default back handling.
        if (ActivityStack.getInstance().isRootActivity(getApplication(), SearchAllActivity.class.getName())) {
            onInfoUpdated();
        } else {
            super.onBackPressed();
        }
    }

    public void saveKeywordHistory(SearchItem item) {
        // Analytics logging and the list refresh happen only when SearchHelper reports that the
        // history changed.
        if (SearchHelper.addHistory(item)) {
            Map<String, Object> param = new HashMap<>();
            param.put("keyword_search", item.getKeyword());
            Analytics.logEvent(app, "keyword_search", param);
            onToggleScreen();
        }
    }

    private void requestSuggestions() {
        SearchKeyEvent itemKeyEvent = new SearchKeyEvent();
        // Sends the raw field text, untrimmed, unlike keySearch.
        itemKeyEvent.setKeySearch(editSearch.getText().toString());
        itemKeyEvent.setPosition(position);
        if (pagerAdapter != null) {
            pagerAdapter.sendKeyEvent(itemKeyEvent);
        }
    }

    @Override
    public void onSearchResultSelected(SearchItem item) {
        // Hides the keyboard first. The branches then use the item's type: 1 is a keyword, 2 a
        // contact, 3 a data item and 4 a thread.
        onSelectFromGallery();
        if (item.getType() == 1) {
            if (editSearch != null) {
                // Setting the text runs the TextWatcher, which sends a search to the tabs; the
                // cursor is then moved to the end.
                editSearch.setText(item.getKeyword());
                editSearch.setSelection(editSearch.getText().length());
            }
        } else if (item.getType() == 2) {
            if (item.getContact() != null) {
                // Opens the contact's existing thread when one is found for its number, or else
                // starts a chat with the contact.
                ChatThread info = app.getMessageManager().findThreadByNumber(item.getContact().getNumber());
                if (info == null) {
                    ChatNavigator.openChat(this, item.getContact());
                } else {
                    ChatNavigator.openThread(this, info);
                }
            }
        } else if (item.getType() == 3) {
            if (item.getData() != null) {
                app.getAppComponent().getNavigator().open(this, item.getData());
            }
        } else if (item.getType() == 4) {
            if (item.getThreadInfo() != null) {
                ChatThread info = app.getMessageManager().findThreadById(item.getThreadInfo().getId());
                if (info == null) {
                    // A thread that can no longer be found is removed from history. The early
                    // return skips saveKeywordHistory, so it is not added back.
                    if (SearchHelper.removeHistory(item)) {
                        onToggleScreen();
                    }
                    return;
                } else {
                    ChatNavigator.openThread(this, info);
                }
            }
        }
        // Every other path, including items whose contact, data or thread info is null, still
        // records the item in history.
        saveKeywordHistory(item);
    }

    @Override
    public void onCaptureImage() {
        // Clears all stored history and refreshes the list, which then shows the no-history view.
        SearchHelper.clearHistory();
        onToggleScreen();
    }

    @Override
    public void onSearchItemRemoved(SearchItem item) {
        if (SearchHelper.removeHistory(item)) {
            onToggleScreen();
        }
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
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

    @Override
    public void onLoginPopupConfirmed(Object item) {
        if (item == null) return;
        if (item instanceof Video) AvatarPickerDialog.showVideoOptions(SearchAllActivity.this, (Video) item, this);
        if (item instanceof Movie)
            AvatarPickerDialog.showMovieOptions(SearchAllActivity.this, (Movie) item, this);
        if (item instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) item;
            // Only media items of type 1 or 3 get a dialog; they are converted with the configured
            // server domain first.
            if (mediaItem.getType() == 1 || mediaItem.getType() == 3)
                AvatarPickerDialog.showMediaOptions(SearchAllActivity.this, SearchResultFactory.convert((MediaItem) item, ServerConfig.getInstance(this).getDomain()), this);
        }
        if (item instanceof SuggestionItem) {
            AvatarPickerDialog.showNewsOptions(this, (SuggestionItem) item, this);
        }
        if (item instanceof Channel) {
            AvatarPickerDialog.showChannelOptions(SearchAllActivity.this, item, this);
        }
    }


    @OnClick({R.id.button_back, R.id.button_clear})
    public void onClickView(View v) {
        // SearchHelper.handleClick runs for both buttons before the button-specific action.
        SearchHelper.handleClick(v);
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_clear:
                // Clearing the text runs the TextWatcher, which already hides the clear button and
                // switches to history mode; the keyboard is then raised again for new input.
                editSearch.setText("");
                onInviteRequested();
                KeyboardHelper.showKeyboard((Context) this, editSearch);
                break;
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the activity leaves the foreground.
        onSelectFromGallery();
        super.onPause();
    }

    public void onSelectFromGallery() {
        // Nothing is done while the activity is finishing.
        if (!isFinishing()) {
            KeyboardHelper.hideKeyboard(editSearch, (Context) this);
        }
    }

    @Override
    public void onClickMoreItem(Object obj, int adapterPosition) {
        // adapterPosition is used as an action code here, not as a list position. Codes not listed
        // do nothing.
        switch (adapterPosition) {
            case 655:
                // Anonymous users get the login popup; others have the object converted to a feed
                // model and a LIKE action logged.
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) showLoginPopup();
                else {
                    FeedModelOnMedia model = null;
                    if (obj instanceof Movie)
                        model = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) obj);
                    else if (obj instanceof Video)
                        model = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) obj);
                    else if (obj instanceof DataItem)
                        model = FeedModelOnMedia.convertMediaToFeedModelOnMedia((DataItem) obj);
                    else if (obj instanceof SuggestionItem)
                        model = FeedModelOnMedia.convertNewsToFeedModelOnMedia((SuggestionItem) obj);
                    // Objects that are not a Movie, Video, DataItem or SuggestionItem leave model
                    // null, so nothing is sent. A toast is shown only on success, and errors are
                    // ignored.
                    if (model != null) {
                        FeedActionRequest request = new FeedActionRequest(app);
                        request.logAppAction(model.getFeedContent().getUrl(), "", model.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", model.getBase64RowId(),
                                "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                    @Override
                                    public void onSuccess(String result, String s) throws JSONException {
                                        showToastResAsync(R.string.add_favorite_success);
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
            case 656: {
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) showLoginPopup();
                else {
                    // Videos are added to watch-later through VideoLibraryManager, and the toast
                    // is shown right away. Movies go through AddLaterRequest, and the toast
                    // appears only on success.
                    if (obj instanceof Video) {
                        VideoLibraryManager.getInstance(app).addWatchLater((Video) obj);
                        showToastResAsync(R.string.add_later_success);
                    }
                    if (obj instanceof Movie)
                        new AddLaterRequest().addWatchLater((Movie) obj, new ApiCallback2<String>() {
                            @Override
                            public void onSuccess(String movieResponse, String messageError) throws JSONException {
                                showToastResAsync(R.string.add_later_success);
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
            case 670:
                // Saving a video has no login check, unlike the other action codes; objects that
                // are not videos are ignored.
                if (obj instanceof Video) {
                    VideoLibraryManager.getInstance(app).saveVideo((Video) obj);
                    showToastResAsync(R.string.videoSavedToLibrary);
                }
                break;
            case 192:
                // For logged-in users any other item is handed to ItemActionHelper.performAction.
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) showLoginPopup();
                else ItemActionHelper.performAction(this, obj);
        }
    }
}
