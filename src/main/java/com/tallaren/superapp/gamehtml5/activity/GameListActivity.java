/*
 * Shows a list of game categories with an inline search mode on top of it. onCreate styles the
 * status bar, binds the views, builds two lists (the category list and the search results) and
 * loads the categories through HomeApi. Searching is driven by one shared CountDownTimer: each
 * text change clears the results and restarts the timer, and when it finishes, searchGame asks for
 * results starting at the current count of games and appends them while search mode is still open.
 * The search button toggles search mode on and off, and Back closes search before it leaves the
 * screen.
 */
package com.tallaren.superapp.gamehtml5.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.gamehtml5.Constants;
import com.tallaren.superapp.gamehtml5.adapter.GameNewListAdapter;
import com.tallaren.superapp.gamehtml5.adapter.SearchAdapter;
import com.tallaren.superapp.gamehtml5.api.response.GameNewResponse;
import com.tallaren.superapp.gamehtml5.api.response.GamesByCategoryResponse;
import com.tallaren.superapp.gamehtml5.listener.GameListener;
import com.tallaren.superapp.gamehtml5.model.CategoryGame;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements GameListener so the category adapter can report taps on games and slider banners back
 * to the activity, which opens the tapped game in the web view.
 */
@SuppressLint("NotifyDataSetChanged")
public class GameListActivity extends BaseSlidingFragmentActivity implements GameListener {
    private static final String TAG = "GameListActivity";
    RecyclerView rcvGameList;
    ImageView btnBack;
    ImageView btnSearch;
    TextView tvHot;

    ApplicationController mApp;
    /**
     * Category data shared with gameNewAdapter; getCategories appends to it instead of replacing
     * it.
     */
    ArrayList<CategoryGame> gameList;
    GameNewListAdapter gameNewAdapter;

    boolean isSearching;
    EditText searchText;
    LoadingView loadingView;
    RelativeLayout relativeLayout;
    TextView tvTitle;

    RecyclerView searchItems;
    LoadingView searchLayout;

    /**
     * Current search results; its size doubles as the offset for the next page request.
     */
    List<Game> games;
    SearchAdapter searchAdapter;

    /**
     * Latest search text, captured in afterTextChanged and sent with every search request.
     */
    String key = "";

    ReengAccount account;

    /**
     * Paging flag: set to true on each text change and cleared once a page comes back short.
     */
    boolean canSearchMore;
    CountDownTimer countDownTimer;
    SwipyRefreshLayout refreshLayout;
    ScrollView scrollView;

    Call<GamesByCategoryResponse> searchGameCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_list_game);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R_2.color.bg_kakoak));
        changeLightStatusBar();
        initViewAndData();
    }

    /**
     * Static forwarders called from the timer and HTTP callbacks, passing the activity instance
     * explicitly.
     */
    static void searchAfterDelay(GameListActivity mInstance) {
        mInstance.callSearch();
    }

    static void hideUiAfterLoad(GameListActivity mInstance) {
        mInstance.hideUi();
    }

    private void callSearch() {
        searchGame();
    }

    private void getCategories() {
        // The loading view shows a spinner until the request resolves; onCompleted then stops the
        // refresh indicator and hides the hot label.
        loadingView.showLoading();
        HomeApi.getInstance().getGameListNew(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                hideRefresh();
                hideUiAfterLoad(GameListActivity.this);
            }

            @Override
            public void onFailure(String s) {
                loadingView.showLoadedError();
            }

            @Override
            public void onSuccess(String s) throws Exception {
                GameNewResponse response = mApp.getGson().fromJson(s, GameNewResponse.class);
                // A non-empty category list fills the adapter, and an empty one shows the empty
                // state. refreshLayout.setCanTouch(false) is reached only after a successful,
                // non-empty load.
                if (response.getCategoryGameArrayList().size() > 0) {
                    loadingView.showLoadedSuccess();
                    gameList.addAll(response.getCategoryGameArrayList());
                    gameNewAdapter.setItems(gameList);
                    gameNewAdapter.notifyDataSetChanged();
                    refreshLayout.setCanTouch(false);
                } else {
                    loadingView.showLoadedEmpty();
                }
            }
        });
    }

    private void hideUi() {
        tvHot.setVisibility(View.GONE);
    }

    private void initViewAndData() {
        mApp = ApplicationController.self();
        account = mApp.getReengAccountBusiness().getCurrentAccount();
        rcvGameList = findViewById(R_2.id.game_list);
        refreshLayout = findViewById(R_2.id.refresh_layout);
        loadingView = findViewById(R_2.id.loading_view);
        scrollView = findViewById(R_2.id.scroll);
        btnBack = findViewById(R_2.id.btn_back);
        tvHot = findViewById(R_2.id.tv_hot);
        btnSearch = findViewById(R_2.id.btn_search);
        searchText = findViewById(R_2.id.ed_search);
        tvTitle = findViewById(R_2.id.title);
        searchItems = findViewById(R_2.id.search_items);
        searchLayout = findViewById(R_2.id.search_loading);
        relativeLayout = findViewById(R_2.id.search);
        loadingView.setBackgroundColor(Color.TRANSPARENT);
        searchLayout.setVisibility(View.GONE);

        canSearchMore = true;

        // Debounces searching: the query runs once typing has paused for the timer's duration
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
                searchLayout.setVisibility(View.VISIBLE);
                searchLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onFinish() {
                searchAfterDelay(GameListActivity.this);
            }
        };

        games = new ArrayList<>();
        isSearching = false;
        searchItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tapping a search result opens the game with the same web-view arguments as onClickGame.
        searchAdapter = new SearchAdapter(games, game -> Utilities.gotoWebViewGame(mApp, this,
                game.getGameLink(), game.getName(), "", "0", "0", "0", "2", true, game.getFont(), game.getId()));
        // Reaching the end of the results restarts the timer instead of searching directly, so the
        // next page arrives after the 2 s delay, with games.size() as its offset.
        searchItems.addOnScrollListener(new OnEndlessScrollListener(3) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                if (canSearchMore) {
                    countDownTimer.start();
                }
            }

        });
        searchItems.setAdapter(searchAdapter);

        // gameList is null on first creation; otherwise it is emptied before being handed to the
        // new adapter.
        if (gameList == null) {
            gameList = new ArrayList<>();
        } else {
            gameList.clear();
        }
        gameNewAdapter = new GameNewListAdapter(this);
        gameNewAdapter.setListener(this);
        gameNewAdapter.setItems(gameList);
        gameNewAdapter.notifyDataSetChanged();
        CustomLinearLayoutManager p = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        BaseAdapter.setupVerticalRecyclerView(this, rcvGameList, p, gameNewAdapter, false, 3);

        setListener();
        getCategories();
    }

    private void resetSearchData() {
        games.clear();
        searchAdapter.setGameList(games);
    }

    private void searchGame() {
        // The offset is the number of results already shown. For example, after a first page of 15
        // games, the next call passes 15.
        HomeApi.getInstance().searchGame(key, games.size(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) throws Exception {
                searchLayout.setVisibility(View.GONE);
                searchItems.setVisibility(View.VISIBLE);
                GamesByCategoryResponse response = mApp.getGson().fromJson(s, GamesByCategoryResponse.class);
                // Results are appended only while search mode is open, so a response that arrives
                // after search is closed adds nothing. An empty page leaves canSearchMore
                // unchanged.
                if (isSearching && response.getGameList().size() > 0) {
                    games.addAll(response.getGameList());
                    searchAdapter.setGameList(games);
                    searchAdapter.notifyDataSetChanged();
                    // Paging stops when either the total or this page is below
                    // limitGameSearchPerPage (15). For example, a page of 15 gives a total of 15
                    // and paging continues; a next page of 7 is short, so canSearchMore becomes
                    // false.
                    if (!(games.size() >= Constants.Server.limitGameSearchPerPage)
                            || !(response.getGameList() != null
                            && response.getGameList().size() >= Constants.Server.limitGameSearchPerPage)) {
                        canSearchMore = false;
                    }
                }
            }
        });
    }

    private void setListener() {
        btnBack.setOnClickListener(view -> onBackPressed());
        setSearchListener();
    }

    private void setSearchListener() {
        InputMethodUtils.hideKeyboardWhenTouch(searchItems, this);
        InputMethodUtils.hideKeyboardWhenTouch(refreshLayout, this);
        // The keyboard shows a Done action; no editor-action listener is set, so searching relies
        // only on the timer.
        searchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        btnSearch.setOnClickListener(view -> {
            // Opening search hides the title and category scroll view, clears earlier results,
            // shows the keyboard, swaps the icon to the clear icon and starts the timer, so a
            // search runs with the current key after 2 s.
            if (!isSearching) { // open
                searchText.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                isSearching = true;
                hideUi();
                games.clear();
                searchAdapter.setGameList(games);
                searchItems.setVisibility(View.GONE);
                InputMethodUtils.showSoftKeyboard(this, searchText);
                Glide.with(this).load(R_2.drawable.ic_clear_search_new).into(btnSearch);

                countDownTimer.start();
                scrollView.setVisibility(View.GONE);
            } else { // close
                searchText.setVisibility(View.GONE);
                searchText.setText("");
                tvTitle.setVisibility(View.VISIBLE);
                InputMethodUtils.hideSoftKeyboard(searchText, this);
                showUi();
                resetSearchData();
                isSearching = false;
                searchItems.setVisibility(View.GONE);
                Glide.with(this).load(R_2.drawable.ic_game_search).into(btnSearch);

                searchLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
                scrollView.setVisibility(View.VISIBLE);
            }
        });
        searchText.setOnClickListener(view -> InputMethodUtils.showSoftKeyboard(this, searchText));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged s: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling here and starting again in afterTextChanged means each keystroke
                // pushes the search back by the full 2 s, and clearing games makes every new query
                // start at offset 0.
                countDownTimer.cancel();
                canSearchMore = true;
                searchLayout.showLoading();
                searchLayout.setBackgroundColor(Color.TRANSPARENT);
                searchItems.setVisibility(View.GONE);
                games.clear();
                searchAdapter.setGameList(games);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the final text as the query before the timer is restarted.
                key = s.toString();
                searchLayout.showLoading();
                searchLayout.setBackgroundColor(Color.TRANSPARENT);
                searchItems.setVisibility(View.GONE);
                games.clear();
                searchAdapter.setGameList(games);
                searchAdapter.notifyDataSetChanged();
                countDownTimer.start();
            }
        });
    }

    private void showUi() {
        tvHot.setVisibility(View.VISIBLE);
    }

    /**
     * The null check lets this run safely even if the refresh layout was never bound.
     */
    public void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    public void hideSoftKeyboard() {
        // Skips hiding the keyboard once the activity is finishing.
        if (!isFinishing()) {
            InputMethodUtils.hideSoftKeyboard(searchText, this);
        }
    }

    @Override
    public void onBackPressed() {
        // While searching, Back replays a search-button click, which runs the close branch and
        // returns to the category list.
        if (isSearching) {
            btnSearch.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickGame(Game game) {
        Utilities.gotoWebViewGame(mApp, this,
                game.getGameLink(), game.getName(), "", "0", "0", "0", "2", true, game.getFont(), game.getId());
    }

    @Override
    public void onClickSliderBannerItem(Object entry, int position) {
        // Only Game entries open a game; any other banner entry type is ignored.
        if (entry instanceof Game) {
            Game game = (Game) entry;
            Utilities.gotoWebViewGame(mApp, this,
                    game.getGameLink(), game.getName(), "", "0", "0", "0", "2", true, game.getFont(), game.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
        // Cancels the timer so a pending onFinish cannot start a search after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen goes to the background.
        hideSoftKeyboard();
    }

}
