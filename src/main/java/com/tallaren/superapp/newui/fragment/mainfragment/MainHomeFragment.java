/*
 * Builds the home screen: one vertical list assembled from section adapters through a
 * ConcatAdapter and filled by independent HomeApi requests, plus a toolbar with the avatar, a
 * notification button and a debounced search over games, movies and videos. onCreateView creates
 * the binding and API, starts the first requests, and installs refresh and retry handlers that
 * rebuild the adapters and reload. Section failures are counted down in numNoData by showError,
 * and search completion is counted down in searchData before hideSearchLoading publishes results.
 * Navigation to other screens goes through EventBus posts, with the fragment registering in
 * onStart and unregistering in onDestroyView.
 */
package com.tallaren.superapp.newui.fragment.mainfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.FragmentMainHomeBinding;
import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.UserApi;
import com.tallaren.superapp.module.selfcare.widget.NewHelpDeskDialog;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.activity.NotificationActivity;
import com.tallaren.superapp.newui.adapter.home.HomeMainGameListAdapter;
import com.tallaren.superapp.newui.adapter.home.HomeMainHotBannerHorizontalListAdapter;
import com.tallaren.superapp.newui.adapter.home.HomeMainLiveStreamListAdapter;
import com.tallaren.superapp.newui.adapter.home.HomeMainMovieListAdapter;
import com.tallaren.superapp.newui.adapter.home.HomeMainVideoListAdapter;
import com.tallaren.superapp.newui.adapter.home.HomeMusicHorizonalListAdapter;
import com.tallaren.superapp.newui.adapter.homesearch.adapter.HomeSearchNewAdapter;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;
import com.tallaren.superapp.newui.eventbus.ChangeAvatarEvent;
import com.tallaren.superapp.newui.eventbus.GoToGameEvent;
import com.tallaren.superapp.newui.eventbus.GoToHomeExtraEvent;
import com.tallaren.superapp.newui.eventbus.GoToMovieDetailEvent;
import com.tallaren.superapp.newui.eventbus.GoToMovieEvent;
import com.tallaren.superapp.newui.eventbus.NavigateVideoEvent;
import com.tallaren.superapp.newui.eventbus.ReadAllNotificationEvent;
import com.tallaren.superapp.newui.eventbus.ReloadListLivestream;
import com.tallaren.superapp.newui.eventbus.SwitchToAccountEvent;
import com.tallaren.superapp.newui.interfaces.IClickGoToHomeExtraListener;
import com.tallaren.superapp.newui.interfaces.MainHomeInterface;
import com.tallaren.superapp.newui.model.HomeSearchModel;
import com.tallaren.superapp.newui.model.LiveStreamListMainHome;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui.restful.response.AllReadResponse;
import com.tallaren.superapp.newui.restful.response.GameSearchResponse;
import com.tallaren.superapp.newui.restful.response.HomeBannerResponse;
import com.tallaren.superapp.newui.restful.response.HomeGameResponse;
import com.tallaren.superapp.newui.restful.response.HomeMovieResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoSearchResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoTrendingResponse;
import com.tallaren.superapp.newui.restful.response.LiveStreamResponse;
import com.tallaren.superapp.newui.restful.response.MovieSearchResponse;
import com.tallaren.superapp.newui.restful.response.MusicDataInHomeResponse;
import com.tallaren.superapp.newui.utils.ImageHelperNew;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as IClickGoToHomeExtraListener through onClickNextButton, which posts a GoToHomeExtraEvent
 * carrying the target string.
 */
public class MainHomeFragment extends BaseHomeFragmentNew implements IClickGoToHomeExtraListener {
    /**
     * Assigned in onCreateView and again by getViewBinding; every view access and every request
     * callback goes through whatever instance this field holds at that moment.
     */
    FragmentMainHomeBinding binding;
    /**
     * Section adapters are recreated by initRecyclerViewMainContainer on every refresh or retry;
     * the request callbacks read these fields when they fire, so they update the instances current
     * at that time.
     */
    private HomeMainHotBannerHorizontalListAdapter hotBannerHorizontalListAdapter;
    private HomeMainVideoListAdapter videoArrayListAdapter;
    private HomeMainMovieListAdapter movieArrayListAdapter;
    private HomeMainLiveStreamListAdapter liveStreamListAdapter;
    private HomeMainGameListAdapter gameArrayListAdapter;
    private HomeMusicHorizonalListAdapter musicListAdapter;
    /**
     * Collects results of the running search; replaced with an empty model when the query text
     * changes and again when searchData(String) starts the three requests.
     */
    private HomeSearchModel searchDataResult;

    /**
     * Number of search requests still outstanding: set to 3 by searchData(String), decremented by
     * each search callback on success and on failure, and checked by hideSearchLoading, which
     * publishes only when it reaches 0.
     */
    private int searchData;
    /**
     * Countdown of failed section loads: loadData sets it to 5 and showError subtracts one per
     * failure, switching the loading view to its error state when it lands exactly on 0.
     */
    private int numNoData;
    private HomeApi mApi;

    /**
     * Holds the circular avatar produced in setupToolbar from the locally stored avatar file.
     */
    private Bitmap avtBitmap;
    /**
     * Each successful video response is appended here; setMainHomeVideoList can swap in a
     * different list, which later responses then append to.
     */
    private List<VideoMainHome> mainHomeVideoList;


    /**
     * Debounce delay in milliseconds. Typing "a", "ab", "abc" with under 600 ms between keys
     * cancels and reposts the runnable each time, so a single search for "abc" starts 600 ms after
     * the last key.
     */
    private final int DELAY_SEARCH = 600;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment; the search runnable runs there.
     */
    private final Handler handlerSearch = new Handler();
    /**
     * Latest text from the search field; oldKeySearch is the text that last scheduled a search,
     * used to ignore change events that leave the text the same.
     */
    private String keySearch = "";
    private String oldKeySearch = "";
    private HomeSearchNewAdapter searchAdapterNew;
    /**
     * Reads keySearch when it runs rather than when it is posted, so a delayed run searches the
     * newest text.
     */
    private final Runnable runnableSearch = () -> searchData(keySearch);


    public MainHomeFragment() {
        mainHomeVideoList = new ArrayList<>();
    }
    /**
     * Order matters here: the binding and mApi must exist before the adapters are built and the
     * requests start, because every request callback writes into those adapters and the binding.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainHomeBinding.inflate(inflater, container, false);
        app = ApplicationController.self();
        mApi = new HomeApi();
        // Shown before any request starts; the first section that loads successfully replaces it
        // through showLoadedSuccess.
        binding.loadingView.showLoading();

        // Adapters are created before loadData so that the callbacks have adapter instances to
        // fill.
        initRecyclerViewMainContainer();
        callCheckNotification();
        loadData();
        // setupToolbar runs before initSearchLayout, which still works because the text watcher
        // only touches searchAdapterNew when the text changes, by which time initSearchLayout has
        // run.
        setupToolbar();
        hideSearchLayout();
        initSearchLayout();

        Glide.with(this)
                .load(R.drawable.ic_support)
                .centerCrop()
                .into(binding.supportImg);

        binding.supportImg.setOnClickListener(v -> {
            new NewHelpDeskDialog(activity).show();
        });
        // getColor resolves v5_main_color from resources.
        binding.srlSwipeRefreshData.setColorSchemeColors(getColor());

        // Pull-to-refresh rebuilds all adapters, restarts every request and reloads the avatar;
        // the spinner is stopped immediately instead of waiting for the responses.
        binding.srlSwipeRefreshData.setOnRefreshListener(() -> {
            initRecyclerViewMainContainer();
            loadData();
            setupToolbar();
            binding.srlSwipeRefreshData.setRefreshing(false);


        });

        // Retry from the error state shows the loading view again and reloads the sections without
        // rebuilding the toolbar; hideSwipeLoadingProgress also fades out the swipe spinner's
        // circle.
        binding.loadingView.setOnClickRetryListener(v -> {
            binding.loadingView.showLoading();
            initRecyclerViewMainContainer();
            loadData();
            binding.srlSwipeRefreshData.setRefreshing(false);
            hideSwipeLoadingProgress();
        });

        return binding.getRoot();
    }

    /**
     * Loads live streams; isReload is true only from reloadListLivestream. Failure calls only the
     * base handler and not showError, so this section does not count toward numNoData.
     */
    private void callApiGetListLivestream(boolean isReload) {
        mApi.getListLivestream(1, 0, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                try {
                    if (isReload) {
                        // The section is cleared before parsing, so on a reload whose response
                        // fails to parse the section stays empty instead of showing stale streams.
                        liveStreamListAdapter.setLiveStreamsData(null);
                    }
                    LiveStreamResponse liveStreamResponse = new Gson().fromJson(data, LiveStreamResponse.class);
                    if (liveStreamResponse != null) {
                        liveStreamListAdapter.setLiveStreamsData(new LiveStreamListMainHome("",liveStreamResponse.getListLivStream()));
                        // Any one section succeeding is enough to leave the loading state.
                        binding.loadingView.showLoadedSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHotBannerHorizontalList() {
        callApiGetListBanner();
    }


    /**
     * Creates a new ConcatAdapter on each call, in the fixed order banner, movie, video, live
     * stream, game, music; each of movie, live stream and music is attached only when its remote
     * config flag is on or the review version exceeds 187.
     */
    private void initRecyclerViewMainContainer() {
        ConcatAdapter concatAdapter = new ConcatAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        // Keeps the list from taking focus in touch mode, so it does not grab focus from the
        // search field.
        binding.rcvList.setFocusableInTouchMode(false);
        binding.rcvList.setLayoutManager(layoutManager);
        binding.rcvList.setAdapter(concatAdapter);

        hotBannerHorizontalListAdapter = new HomeMainHotBannerHorizontalListAdapter(activity);

        videoArrayListAdapter = new HomeMainVideoListAdapter(activity);
        // A "more" click on the video section posts a sticky NavigateVideoEvent, so a subscriber
        // registering later still receives it.
        videoArrayListAdapter.setClickMoreVideoListener(() -> {
            EventBus.getDefault().postSticky(new NavigateVideoEvent(3));
        });

        // Live stream and game clicks are routed to onClickGoToHomeExtra, which posts a
        // GoToHomeExtraEvent.
        liveStreamListAdapter = new HomeMainLiveStreamListAdapter(activity, this::onClickGoToHomeExtra);
        movieArrayListAdapter = new HomeMainMovieListAdapter(this, activity, new MainHomeInterface() {
            @Override
            public void clickMovieDetail(int movieIdNumber) {
                // Movie taps are posted as GoToMovieDetailEvent carrying the movie id rather than
                // starting an activity here.
                EventBus.getDefault().post(new GoToMovieDetailEvent(movieIdNumber));
            }

            @Override
            public void clickOpenBanner() {

            }
        }, requireContext());
        gameArrayListAdapter = new HomeMainGameListAdapter(this::onClickGoToHomeExtra, activity);
        musicListAdapter = new HomeMusicHorizonalListAdapter(activity);

        concatAdapter.addAdapter(hotBannerHorizontalListAdapter);
        // loadData checks the same three conditions, so each optional section is requested exactly
        // when its adapter is attached to the list.
        if (FirebaseRemoteConfigHelper.getConfigMovie() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            concatAdapter.addAdapter(movieArrayListAdapter);
        }
        concatAdapter.addAdapter(videoArrayListAdapter);
        if (FirebaseRemoteConfigHelper.getConfigLivestream() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            concatAdapter.addAdapter(liveStreamListAdapter);
        }
        concatAdapter.addAdapter(gameArrayListAdapter);
        if (FirebaseRemoteConfigHelper.getConfigMusic() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            concatAdapter.addAdapter(musicListAdapter);
        }
    }

    /**
     * Starts every section request at once without waiting; callbacks can arrive in any order, and
     * each one independently updates its section and the loading view.
     */
    private void loadData() {
        // Reset before the requests start so that a new round of failures counts from the full
        // value.
        numNoData = 5;
        initHotBannerHorizontalList();
        callApiGetListVideo();
        callApiGetListGame();
        if (FirebaseRemoteConfigHelper.getConfigMovie() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            callApiGetListMovie();
        }
        if (FirebaseRemoteConfigHelper.getConfigLivestream() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            callApiGetListLivestream(false);
        }
        if (FirebaseRemoteConfigHelper.getConfigMusic() || FirebaseRemoteConfigHelper.getVersionAppReview() > 187) {
            callApiGetListMusic();
        }
    }
    /**
     * A clicked search result opens MovieDetailActivity with the item id and category id only when
     * isData() reports true; otherwise the application shows its register-data dialog instead.
     */
    private void initSearchLayout() {
        searchDataResult = new HomeSearchModel();
        searchAdapterNew = new HomeSearchNewAdapter(searchDataResult, activity, home -> {
            if (ApplicationController.self().isData()) {
                Intent intent = new Intent(requireContext(), MovieDetailActivity.class);
                intent.putExtra("idMovie", home.getId());
                intent.putExtra("idMovieCategory", home.getCategoryId());
                requireActivity().startActivity(intent);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });
        binding.searchData.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.searchData.setAdapter(searchAdapterNew);

    }

    /**
     * Chooses the avatar source: the local file is decoded only when both a last-change-avatar
     * record and a path exist; otherwise, or when decoding throws, ImageHelperNew draws the
     * account avatar at size 40.
     */
    @SuppressLint({"NotifyDataSetChanged", "CheckResult"})
    private void setupToolbar() {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.main_color_new), PorterDuff.Mode.SRC_IN);
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.main_color_new));

        String path = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        if (app.getReengAccountBusiness().getLastChangeAvatar() != null && path != null) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // ARGB_8888 keeps an alpha channel, which the circular mask in getCircleFromBitmap
                // relies on for the transparent corners.
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                avtBitmap = android.graphics.BitmapFactory.decodeFile(path, opts);
                avtBitmap = getCircleFromBitmap(avtBitmap);
                // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                // getCircleFromBitmap passes null through, and in that case the avatar view keeps
                // its current image.
                if (avtBitmap != null) {
                    binding.avatar.setImageBitmap(avtBitmap);
                }
            } catch (Exception e) {
                Log.e(TAG, "IOException", e);
                ImageHelperNew.getInstance().setMyAvatar(binding.avatar, app.getReengAccountBusiness().getCurrentAccount(), binding.tvAvatar, binding.avatarWhite, 40);
            }
        } else {
            ImageHelperNew.getInstance().setMyAvatar(binding.avatar, app.getReengAccountBusiness().getCurrentAccount(), binding.tvAvatar, binding.avatarWhite, 40);
        }

        binding.avatar.setOnClickListener(v -> {
            // Posted sticky, so a subscriber that registers after the click still receives the
            // switch request.
            EventBus.getDefault().postSticky(new SwitchToAccountEvent());
        });
        binding.btnNotification.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), NotificationActivity.class);
            // Opens the notification screen with notification_type 0 as its extra.
            intent.putExtra("notification_type", 0);
            startActivity(intent);
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToolbarSearch();
            }
        });

        binding.btnBackSearch.setOnClickListener(v -> {
            hideToolbarSearch();
        });

        binding.btnClearText.setOnClickListener(v -> {
            // Setting empty text fires the watcher below, which cancels any pending search and
            // hides the results.
            binding.toolbarSearchText.setText("");
        });
        binding.toolbarSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's current text rather than the callback argument; the two hold
                // the same text at this point.
                keySearch = binding.toolbarSearchText.getText().toString();
                // Empty text cancels any scheduled search and resets oldKeySearch, so typing the
                // same query again schedules a fresh search.
                if (TextUtils.isEmpty(keySearch)) {
                    handlerSearch.removeCallbacks(runnableSearch);
                    binding.btnClearText.setVisibility(View.GONE);
                    hideSearchLayout();
                    oldKeySearch = "";
                } else if (!keySearch.equals(oldKeySearch)) {
                    oldKeySearch = keySearch;
                    binding.searchLoadingView.setVisibility(View.VISIBLE);
                    binding.btnClearText.setVisibility(View.VISIBLE);
                    searchDataResult = new HomeSearchModel();
                    searchAdapterNew.setModels(searchDataResult);
                    showSearchLayout();
                    handlerSearch.removeCallbacks(runnableSearch);
                    handlerSearch.postDelayed(runnableSearch, DELAY_SEARCH);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Clearing the text here triggers the watcher, which hides the search results before the
     * normal toolbar returns.
     */
    private void hideToolbarSearch() {
        binding.toolbarSearch.setVisibility(View.GONE);
        binding.toolbarFunction.setVisibility(View.VISIBLE);
        binding.toolbarSearchText.setText("");
        InputMethodUtils.hideSoftKeyboard(binding.toolbarSearchText, requireContext());
    }

    /**
     * Touching either list hides the keyboard while the search toolbar is open.
     */
    private void showToolbarSearch() {
        binding.toolbarSearch.setVisibility(View.VISIBLE);
        binding.toolbarFunction.setVisibility(View.GONE);
        InputMethodUtils.showSoftKeyboard(requireContext(), binding.toolbarSearchText);
        InputMethodUtils.hideKeyboardWhenTouch(binding.searchData, activity);
        InputMethodUtils.hideKeyboardWhenTouch(binding.rcvList, activity);
    }

    /**
     * The search results and the swipe-refresh content are toggled together so only one of them is
     * visible at a time.
     */
    private void hideSearchLayout() {
        binding.searchLayout.setVisibility(View.GONE);
        binding.srlSwipeRefreshData.setVisibility(View.VISIBLE);
    }

    private void showSearchLayout() {
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.srlSwipeRefreshData.setVisibility(View.GONE);
    }

    /**
     * The counter is set to 3 before any request starts, matching the three callbacks that each
     * decrement it once.
     */
    private void searchData(String key) {
        searchDataResult = new HomeSearchModel();
        searchData = 3;
        searchGame(key);
        searchMovie(key);
        searchVideo(key);
    }

    /**
     * Game search; each path decrements the counter before hideSearchLoading so the final callback
     * sees 0. The two numeric arguments are passed through to searchGame unchanged.
     */
    private void searchGame(String key) {
        mApi.searchGame(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                searchData--;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                searchData--;
                try {
                    GameSearchResponse gameSearchResponse = new Gson().fromJson(data, GameSearchResponse.class);
                    if (gameSearchResponse != null) {
                        if (gameSearchResponse.getListGameSearch() != null && gameSearchResponse.getListGameSearch().size() > 0) {
                            searchDataResult.setGames(gameSearchResponse.getListGameSearch());
                            // dataNum counts categories that returned results: if games and videos
                            // match but movies come back empty, it ends at 2.
                            searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                        }
                    }
                } catch (Exception ex) {
                    // unparsable response is ignored
                }
                hideSearchLoading();
            }
        }, key, 0, 19);
    }

    /**
     * Movie search, following the same counter and dataNum rules as searchGame.
     */
    private void searchMovie(String key) {
        mApi.searchMovie(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                searchData--;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                searchData--;
                try {
                    MovieSearchResponse movieSearchResponse = new Gson().fromJson(data, MovieSearchResponse.class);
                    if (movieSearchResponse != null) {
                        if (movieSearchResponse.getData() != null && movieSearchResponse.getData().size() > 0) {
                            searchDataResult.setMovies(movieSearchResponse.getData());
                            searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                        }
                    }
                } catch (Exception ex) {
                    // unparsable response is ignored
                }
                hideSearchLoading();
            }
        }, key);
    }

    /**
     * Video search, following the same counter and dataNum rules as searchGame.
     */
    private void searchVideo(String key) {
        mApi.searchVideo(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                searchData--;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                searchData--;
                try {
                    HomeVideoSearchResponse homeVideoSearchResponse = new Gson().fromJson(data, HomeVideoSearchResponse.class);
                    if (homeVideoSearchResponse != null) {
                        if (homeVideoSearchResponse.getData() != null && homeVideoSearchResponse.getData().size() > 0) {
                            searchDataResult.setVideos(homeVideoSearchResponse.getData());
                            searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                        }
                    }
                } catch (Exception ex) {
                    // unparsable response is ignored
                }
                hideSearchLoading();
            }
        }, key);
    }

    /**
     * Called after every search callback but acts only on the last one; missing categories are
     * replaced with empty lists so the adapter always receives non-null lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void hideSearchLoading() {
        if (searchData == 0) {
            if (searchDataResult.getMovies() == null) {
                searchDataResult.setMovies(new ArrayList<>());
            }
            if (searchDataResult.getGames() == null) {
                searchDataResult.setGames(new ArrayList<>());
            }
            if (searchDataResult.getVideos() == null) {
                searchDataResult.setVideos(new ArrayList<>());
            }

            searchAdapterNew.setModels(searchDataResult);
            binding.searchLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Masks the bitmap to a circle on a canvas 20 px larger in each dimension with a 10 px offset.
     * A 100x80 image gives a 120x100 canvas, a circle centred at (60,50) with radius min(40,50) =
     * 40.
     */
    private Bitmap getCircleFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        final int imageHeight = bitmap.getHeight();
        final int imageWidth = bitmap.getWidth();
        final int radius = Math.min(imageHeight / 2, imageWidth / 2);

        Bitmap paddedBitmap = Bitmap.createBitmap(imageWidth + 20, imageHeight + 20, Bitmap.Config.ARGB_8888);

        Paint p = new Paint();
        p.setAntiAlias(true);
        Canvas c = new Canvas(paddedBitmap);
        // The canvas starts fully transparent, so everything outside the circle stays transparent.
        c.drawARGB(0, 0, 0, 0);

        p.setStyle(Paint.Style.FILL);
        c.drawCircle((imageWidth / 2) + 10, (imageHeight / 2) + 10, radius, p);

        // SRC_IN keeps the bitmap's pixels only where the filled circle was already drawn.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 10, 10, p);

        // The transfer mode is cleared before the outline so the 1 px ring draws over the image
        // instead of being masked.
        p.setXfermode(null);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor("#E5FFCC"));
        p.setStrokeWidth(1);
        c.drawCircle((imageWidth / 2) + 10, (imageHeight / 2) + 10, radius, p);

        return paddedBitmap;
    }

    /**
     * Only the failure that brings the count to exactly 0 shows the error view; earlier failures
     * leave the loading or loaded state untouched.
     */
    private void showError() {
        numNoData -= 1;
        if (numNoData == 0) {
            binding.loadingView.showLoadedError();
        }
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    /**
     * Returns null because this screen has no tab layout of its own.
     */
    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Opens the game section via a GoToHomeExtraEvent; removeStickyEvent clears the event if it
     * was posted sticky so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameAllClick(GoToGameEvent event) {
        onClickGoToHomeExtra("game");
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMovieAllClick(GoToMovieEvent event) {
        onClickGoToHomeExtra("movie");
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Banner load succeeds only on a parsed response with code 200; any other code, a null
     * response or a parse exception each count as a failure through showError.
     */
    public void callApiGetListBanner() {
        mApi.getHomeListBanner(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showError();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                try {
                    HomeBannerResponse homeBannerResponse = new Gson().fromJson(data, HomeBannerResponse.class);
                    if (homeBannerResponse != null && homeBannerResponse.getCode() == 200) {
                        hotBannerHorizontalListAdapter.setBannersData(homeBannerResponse.getBannerArrayList());
                        binding.loadingView.showLoadedSuccess();
                    } else {
                        showError();
                    }

                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }

    /**
     * Unlike the banner and game loads, any non-null parsed movie response counts as success, with
     * no code check.
     */
    public void callApiGetListMovie() {
        mApi.getHomeListMovie(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showError();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                try {
                    HomeMovieResponse homeMovieResponse = new Gson().fromJson(data, HomeMovieResponse.class);
                    if (homeMovieResponse != null) {
                        movieArrayListAdapter.setMoviesData(homeMovieResponse.getMovieArrayList());
                        binding.loadingView.showLoadedSuccess();
                    } else {
                        showError();
                    }

                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }

    /**
     * Game load treats only code 200 as success, matching the banner rule.
     */
    public void callApiGetListGame() {
        mApi.getHomeListGame(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showError();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                try {
                    HomeGameResponse homeGameResponse = new Gson().fromJson(data, HomeGameResponse.class);
                    if (homeGameResponse != null && homeGameResponse.getCode() == 200) {
                        gameArrayListAdapter.setGamesData(homeGameResponse.getGameTestArrayList());
                        binding.loadingView.showLoadedSuccess();
                    } else {
                        showError();
                    }

                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }

    /**
     * Video load fills the section and also appends the same items to mainHomeVideoList.
     */
    public void callApiGetListVideo() {
        mApi.getHomeListVideoHotNew(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showError();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                try {
                    HomeVideoTrendingResponse homeVideoResponse = new Gson().fromJson(data, HomeVideoTrendingResponse.class);
                    if (homeVideoResponse != null) {
                        videoArrayListAdapter.setVideosData(homeVideoResponse.getVideoArrayList());
                        binding.loadingView.showLoadedSuccess();
                        mainHomeVideoList.addAll(homeVideoResponse.getVideoArrayList());
                    } else {
                        showError();
                    }

                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }

    /**
     * Music load accepts any non-null parsed response, like the movie load.
     */
    public void callApiGetListMusic() {
        mApi.getMusicInHomeNew(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showError();
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String data) throws Exception {
                try {
                    MusicDataInHomeResponse musicResponse = new Gson().fromJson(data, MusicDataInHomeResponse.class);
                    if (musicResponse != null) {
                        musicListAdapter.setData(musicResponse.getData());
                        binding.loadingView.showLoadedSuccess();
                    } else {
                        showError();
                    }

                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }

    /**
     * Switches to the outline bell only when the unread count is 0; other counts keep the layout's
     * icon. A parse exception is not caught here and leaves onSuccess through its throws clause.
     */
    private void callCheckNotification() {
        mApi.getNotificationNumbers(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                AllReadResponse allReadResponse = new Gson().fromJson(data, AllReadResponse.class);
                if (allReadResponse != null)
                    if (allReadResponse.getData() == 0) {
                        binding.btnNotification.setImageResource(R.drawable.ic_outline_notifications_24);
                    }

            }

        });
    }

    /**
     * Builds a UserApi whose security value comes from HttpHelper.encryptDataV2 over the jid
     * number, a fixed literal, the token and the timestamp, keyed by the token; the same timestamp
     * value goes into the request so both agree.
     */
    public UserApi getUserInfo() {
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        long timestamp = System.currentTimeMillis();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String security = HttpHelper.encryptDataV2(app, (msisdn + "Android16187" + app.getReengAccountBusiness().getToken() + timestamp), app.getReengAccountBusiness().getToken());
        UserApi user = new UserApi();
        user.setMsisdn(account.getJidNumber());
        user.setTimestamp(timestamp);
        user.setClientType("Android");
        user.setRevision("16187");
        user.setSecurity(security);
        return user;
    }

    /**
     * Inflates a new binding without a parent and stores it in the shared field, replacing the one
     * created in onCreateView.
     */
    @Override
    public ViewBinding getViewBinding() {
        return binding = FragmentMainHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Sticky subscription, so an avatar change posted while the fragment was not registered is
     * delivered when it registers; the event is then removed so it is handled only once.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent event) {
        String avatarPath = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(binding.avatar, avatarPath);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Posts the same GoToHomeExtraEvent as onClickGoToHomeExtra.
     */
    @Override
    public void onClickNextButton(String target) {
        EventBus.getDefault().post(new GoToHomeExtraEvent(target));
    }

    /**
     * Reaches SwipeRefreshLayout's private mCircleView by reflection and sets its alpha to 0;
     * getDeclaredField looks only at the runtime class itself, and lookup or access errors are
     * printed and otherwise ignored.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private void hideSwipeLoadingProgress() {
        ImageView progress;
        try {

            Field f = binding.srlSwipeRefreshData != null ? binding.srlSwipeRefreshData.getClass().getDeclaredField("mCircleView") : null;
            if (f != null) {
                f.setAccessible(true);
            }
            progress = f != null ? (ImageView) f.get(binding.srlSwipeRefreshData) : null; // Get circle view object and set to imageview
            if (progress != null) progress.setAlpha(0f); // Hide
        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }

    private void onClickGoToHomeExtra(String target) {
        EventBus.getDefault().post(new GoToHomeExtraEvent(target));
    }

    /**
     * onStart can run many times in the fragment's life, so registration is guarded to avoid
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Unregistered with the view because the subscriber methods touch the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Reload clears the live stream section and fetches it again, then drops the event if it was
     * sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadListLivestream(ReloadListLivestream reloadListLivestream) {
        if (reloadListLivestream != null) {
            callApiGetListLivestream(true);
            EventBus.getDefault().removeStickyEvent(reloadListLivestream);
        }
    }

    /**
     * Marks notifications as read visually by switching to the outline bell icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadAllNotification(ReadAllNotificationEvent event) {
        binding.btnNotification.setImageResource(R.drawable.ic_outline_notifications_24);
    }

    /**
     * Replaces the list reference; later video responses append to the list passed in here.
     */
    public void setMainHomeVideoList(List<VideoMainHome> mainHomeVideoList) {
        this.mainHomeVideoList = mainHomeVideoList;
    }
}
