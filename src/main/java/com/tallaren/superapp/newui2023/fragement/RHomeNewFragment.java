/*
 * Builds the home screen: a header with the account name, phone number, balances and loyalty
 * points, a row of shortcut functions, a banner list, a vertical list of content sections and a
 * search overlay. onCreateView wires all of it and first fetches the section order; once that
 * request finishes, getListsAPI fires one request per content type. Each of those callbacks finds
 * the matching category in the shared listHomePage, attaches its data and refreshes
 * HomeNewAdapter. Search text is debounced through handlerSearch, then three parallel searches
 * share searchDataResult and the searchData counter, and results render only when that counter
 * reaches zero. Clicks are routed to activities, dialogs or EventBus events, and the fragment
 * subscribes to avatar changes while its view exists.
 */
package com.tallaren.superapp.newui2023.fragement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.FragmentHomeNewV2Binding;
import com.tallaren.superapp.firebase.FireBaseHelper;
import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicActivity;
import com.tallaren.superapp.kakoak.music.activity.player.PlayerMusicActivityActivity;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.module.selfcare.widget.NewHelpDeskDialog;
import com.tallaren.superapp.newui.Constant;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.activity.NotificationActivity;
import com.tallaren.superapp.newui.adapter.home.HomeMainHotBannerHorizontalListAdapter;
import com.tallaren.superapp.newui.adapter.homesearch.adapter.HomeSearchNewAdapter;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;
import com.tallaren.superapp.newui.eventbus.ChangeAvatarEvent;
import com.tallaren.superapp.newui.eventbus.GoToHomeExtraEvent;
import com.tallaren.superapp.newui.eventbus.NavigateVideoEvent;
import com.tallaren.superapp.newui.eventbus.SwitchToAccountEvent;
import com.tallaren.superapp.newui.model.HomeFunctionModel;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui.model.HomeSearchModel;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.AllReadResponse;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.GameSearchResponse;
import com.tallaren.superapp.newui.restful.response.HomeBannerResponse;
import com.tallaren.superapp.newui.restful.response.HomeFunctionResponse;
import com.tallaren.superapp.newui.restful.response.HomeGameResponse;
import com.tallaren.superapp.newui.restful.response.HomeMovieResponse;
import com.tallaren.superapp.newui.restful.response.HomePageResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoSearchResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoTrendingResponse;
import com.tallaren.superapp.newui.restful.response.ListPackageForYouResponse;
import com.tallaren.superapp.newui.restful.response.LiveStreamResponse;
import com.tallaren.superapp.newui.restful.response.MovieSearchResponse;
import com.tallaren.superapp.newui.restful.response.MusicDataInHomeResponse;
import com.tallaren.superapp.newui.selfcare.resful.ApiConfig;
import com.tallaren.superapp.newui.utils.LordenixMusicUtils;
import com.tallaren.superapp.newui2023.HomeFunctionListener;
import com.tallaren.superapp.newui2023.HomeListener;
import com.tallaren.superapp.newui2023.adapter.HomeItemFunctionAdapter;
import com.tallaren.superapp.newui2023.adapter.HomeNewAdapter;
import com.tallaren.superapp.newui2023.dialog.GameDashboardDialog;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.restful.response.GameRankResponse;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeListener so HomeNewAdapter can send section clicks back here: music items, the
 * music title, the game dashboard, the next buttons and live-stream notify-me.
 */
@SuppressLint("NotifyDataSetChanged")
public class RHomeNewFragment extends BaseHomeFragmentNew implements HomeListener {
    /**
     * Assigned in both onCreateView and getViewBinding. Every other method and every network
     * callback reaches the views through it, so it must be set before any request is started.
     */
    private FragmentHomeNewV2Binding binding;
    private HomeNewAdapter adapter;
    /**
     * Section list shared by HomeNewAdapter and every section callback. handleApiOderList replaces
     * this reference when the order arrives, so each callback passes it to the adapter again with
     * setItems before notifying.
     */
    private ArrayList<HomePage> listHomePage;

    private HomeItemFunctionAdapter adapterFunction;
    /**
     * Full function list from the server. rcvFunc shows only its first entries, while the bottom
     * sheet is built from this same list instance.
     */
    private ArrayList<HomeFunctionModel> listHomeFunction;
    /**
     * Created on the first showBottomSheet call and reused for later calls.
     */
    private BottomSheetButtonMoreFragment buttonMoreFragment;


    private Bitmap avtBitmap;
    private HomeMainHotBannerHorizontalListAdapter hotBannerHorizontalListAdapter;
    private HomeApi mApi;
    /**
     * keySearch holds the trimmed current text. oldKeySearch holds the last text that started a
     * search, so text that is unchanged after trimming starts nothing new.
     */
    private String keySearch = "", oldKeySearch = "";
    private HomeSearchNewAdapter searchAdapterNew;
    /**
     * searchData counts the search requests still pending for the current query; hideSearchLoading
     * renders only when it is zero.
     */
    private int searchData, numNoData;
    /**
     * Collects the game, movie and video results of one query; replaced with a fresh model each
     * time a new query starts.
     */
    private HomeSearchModel searchDataResult;
    private List<VideoMainHome> mainHomeVideoList = new ArrayList<>();

    /**
     * Reads the keySearch field when it runs, not when it is posted, so the delayed search always
     * uses the newest text.
     */
    private final Runnable runnableSearch = () -> searchData(keySearch);
    private String LIST_HOME_PAGE = "LIST_HOME_PAGE";
    /**
     * Debounce delay in milliseconds between the last keystroke and the search requests.
     */
    private final int DELAY_SEARCH = 600;
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handlerSearch = new Handler();
    /**
     * Empty until handleApiGetUserInfor fills them; an empty value is shown as dashes by
     * showMainBalance and showDataBalance.
     */
    private String mainBalance = "";
    private String dataBalanceNum = "";
    /**
     * Both start false, so the balances are masked until the user taps their labels.
     */
    private boolean isShowMainBalance, isShowDataBalance;

    /**
     * Fetches live streams with the arguments 1 and 0 and attaches them to the live-stream
     * section. It runs from getListsAPI and again on every onResume.
     */
    private void callApiGetListLivestream() {
        mApi.getListLivestream(1, 0, new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                try {
                    LiveStreamResponse liveStreamResponse = new Gson().fromJson(responseString, LiveStreamResponse.class);
                    // The response, its list and listHomePage must all exist. If no section has
                    // the live-stream category, the loop ends and nothing changes.
                    if (liveStreamResponse != null && liveStreamResponse.getListLivStream() != null && listHomePage != null) {
                        for (int i = 0; i < listHomePage.size(); i++) {
                            if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_LIVE_STREAM)) {
                                listHomePage.get(i).setListLive(liveStreamResponse.getListLivStream());
                                adapter.setItems(listHomePage);
                                adapter.notifyDataSetChanged();
                                // Stops at the first matching section, so only one section
                                // receives the data.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse error is only printed; the section keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooses the bell icon from the count: 0 gives the outline icon and any other number the
     * filled one. A null parse result leaves the icon as it is.
     */
    private void callCheckNotification() {
        mApi.getNotificationNumbers(new HttpCallBack() {

            @Override
            public void onFailure(String errorMessage) {
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                AllReadResponse allRead = new Gson().fromJson(responseString, AllReadResponse.class);
                if (allRead != null) {
                    if (allRead.getData() == 0) {
                        binding.btnNotification.setImageResource(R.drawable.ic_outline_notifications_24);
                    } else {
                        binding.btnNotification.setImageResource(R.drawable.ic_notification_home);
                    }
                }

            }
        });
    }

    /**
     * Checks the user's data state before music opens. isTitle true opens the music home and false
     * plays songModel.
     */
    private void checkData(boolean isTitle, SongModel songModel) {
        SelfcareApi.getInstance().checkDataUser(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                // A failed check does not block the user: the music still opens, in the same way
                // as a positive result.
                super.onFailure(errorMessage);
                if (isTitle) {
                    LordenixMusicUtils.open(activity);
                } else {
                    LordenixMusicUtils.playMusicItem(activity, songModel);
                }
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                CheckDataResponse checkDataResponse = ApplicationController.self().getGson().fromJson(responseString, CheckDataResponse.class);
                // When the server reports no data, the package dialog is shown instead of the
                // music. The user then chooses a package from there and the music does not open.
                if(!checkDataResponse.isData()){
                    showDialogPackageData();
                } else {
                    if (isTitle) {
                        LordenixMusicUtils.open(activity);
                    } else {
                        LordenixMusicUtils.playMusicItem(activity, songModel);
                    }
                }

            }
        });
    }

    /**
     * Loads the shortcut functions. The full list is kept in listHomeFunction, while rcvFunc gets
     * at most four entries plus a trailing empty model.
     */
    private void getAllListFunction() {
        mApi.getAllFunctionHome(new HttpCallBack() {

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                binding.rcvFunc.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                HomeFunctionResponse homeFunctionResponse = ApplicationController.self().getGson().fromJson(responseString, HomeFunctionResponse.class);
                if (homeFunctionResponse.getList().size() > 0) {
                    // Cleared and refilled in place rather than replaced, so the instance already
                    // handed to the bottom sheet stays the same object.
                    listHomeFunction.clear();
                    binding.rcvFunc.setVisibility(View.VISIBLE);
                    listHomeFunction.addAll(homeFunctionResponse.getList());
                    ArrayList<HomeFunctionModel> listFunc = new ArrayList<>();
                    // Example: 6 functions give items 0 to 3 plus the empty model, 5 cells in all.
                    // 2 functions give both items plus the empty model, 3 cells.
                    if (homeFunctionResponse.getList().size() < 4) {
                        listFunc.addAll(homeFunctionResponse.getList());
                    } else {
                        for (int i = 0; i < 4; i++) {
                            listFunc.add(homeFunctionResponse.getList().get(i));
                        }
                    }
                    // An empty HomeFunctionModel is appended as the last cell in both branches.
                    listFunc.add(new HomeFunctionModel());
                    adapterFunction.setItems(listFunc);
                    adapterFunction.notifyDataSetChanged();
                } else {
                    // An empty list from the server hides the whole shortcut row, as a failed
                    // request does.
                    binding.rcvFunc.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Crops bmp to a circle with a 10-pixel transparent margin on each side and a 1-pixel light
     * ring around it. Returns null for null input.
     */
    private Bitmap getCircleFromBitmap(Bitmap bmp) {
        if (bmp == null) return null;
        int with = bmp.getWidth();
        int heigh = bmp.getHeight();
        int radiusYaml = (heigh / 2);
        int radiusXaml = (with / 2);
        // The radius is half the shorter side, so a 100x80 bitmap gives a radius of 40.
        int radiusCircle = Math.min(radiusYaml, radiusXaml);
        // The canvas is 20 pixels larger in both directions. For 100x80 it is 120x100, and the
        // circle centre lands at (60, 50), the middle of the image drawn at offset 10.
        Bitmap target = Bitmap.createBitmap(with + 20, heigh + 20, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(target);
        // Starts fully transparent, so everything outside the circle stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radiusXaml + 10, radiusYaml + 10, radiusCircle, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle is already painted, which clips
        // the image to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 10, 10, paint);
        // Clears the transfer mode before the ring, so the stroke is drawn normally over the
        // clipped image.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5FFCC"));
        paint.setStrokeWidth(1);
        canvas.drawCircle(radiusXaml + 10, radiusYaml + 10, radiusCircle, paint);
        return target;
    }

    /**
     * Fallback section order, used when the server order is empty or its request fails: live
     * stream, packages, movie, video, game dashboard, game, music, with ids and positions 1 to 7.
     */
    private ArrayList<HomePage> getListDefault() {
        ArrayList<HomePage> listDefault = new ArrayList<>();
        listDefault.add(0, new HomePage(1, Constant.Intent.TYPE_LIVE_STREAM, 1));
        listDefault.add(1, new HomePage(2, Constant.Intent.TYPE_PACKGAE, 2));
        listDefault.add(2, new HomePage(3, Constant.Intent.TYPE_MOVIE, 3));
        listDefault.add(3, new HomePage(4, Constant.Intent.TYPE_VIDEO, 4));
        listDefault.add(4, new HomePage(5, Constant.Intent.TYPE_GAME_DASH, 5));
        listDefault.add(5, new HomePage(6, Constant.Intent.TYPE_GAME, 6));
        listDefault.add(6, new HomePage(7, Constant.Intent.TYPE_MUSIC, 7));
        return listDefault;
    }

    /**
     * Starts every section request at once. Each callback fills only its own category in
     * listHomePage, so the order in which the responses arrive does not matter.
     */
    @SuppressLint("SetTextI18n") private void getListsAPI() {
        callApiGetListVideo();
        callApiGetListMovie();
        callApiGetListGame();
        callApiGetListMusic();
        callApiGetListLivestream();
        handleApiPackageForYou();
        getMyRankGame();
    }

    /**
     * Attaches the user's game rank to the game-dashboard section.
     */
    private void getMyRankGame() {
        mApi.getRankGameUser(new HttpCallBack() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String responseString) throws Exception {
                GameRankResponse responseUserRankGame = ApplicationController.self().getGson().fromJson(responseString, GameRankResponse.class);
                // A missing rank or list leaves the section unchanged; only the first
                // game-dashboard section is updated.
                if (responseUserRankGame.getGameRank() != null && listHomePage != null) {
                    for (int i = 0; i < listHomePage.size(); i++) {
                        if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_GAME_DASH)) {
                            listHomePage.get(i).setGameRank(responseUserRankGame.getGameRank());
                            adapter.setItems(listHomePage);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the header data: balances, then loyalty points. The two requests do not depend on each
     * other.
     */
    private void handleApi() {
        handleApiGetUserInfor();
        handleApiPoint();
    }

    /**
     * Requests the main and data balances, signed with a value built from the phone number, the
     * account token and the current time.
     */
    private void handleApiGetUserInfor() {
        // The same millisecond value is used in the signed text and sent as the time_stamp
        // argument, so the two always agree.
        long timestamp = System.currentTimeMillis();
        String time_stamp = timestamp + "";

        ApplicationController application = ApplicationController.self();
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();

        String msisdn = currentAccount.getJidNumber();
        String password = currentAccount.getToken();
        // Example: number 555, token abc and time 1000 give the text 555abc1000, which is passed
        // to encryptDataV2 together with the token.
        String baseText = msisdn + password + timestamp;

        String sign = HttpHelper.encryptDataV2(application, baseText, currentAccount.getToken());
        Call<RestCustomerBalanceInfo> call = ApiConfig.getMosan().getBalanceV2(msisdn, SCUtils.getLanguage(), "progw", time_stamp, sign, application.getReengAccountBusiness().getKakoakApi());
        call.enqueue(new Callback<RestCustomerBalanceInfo>() {
            @Override
            public void onFailure(Call<RestCustomerBalanceInfo> call, Throwable t) {
                Log.e("getUserInfor", t.getMessage());
            }

            @Override
            public void onResponse(Call<RestCustomerBalanceInfo> call, Response<RestCustomerBalanceInfo> response) {
                // Only a successful response with a non-empty list updates the stored balances;
                // otherwise the earlier values and labels stay as they are.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        SCAccount.BalanceModel balanceModel = response.body().getData().get(i);
                        // Entry id 1 becomes the main balance and id 2 the data balance; other ids
                        // are ignored. If an id repeats, the later entry wins.
                        if (balanceModel.getId() == 1) {
                            Log.d(TAG, "onResponse: " + mainBalance);
                            mainBalance = balanceModel.getBalance();

                        } else if (balanceModel.getId() == 2) {
                            dataBalanceNum = balanceModel.getBalance();
                            Log.d(TAG, "onResponse: " + dataBalanceNum);
                        }
                    }
                    // Re-renders both labels with the new values and keeps the user's current show
                    // or hide choice.
                    showMainBalance();
                    showDataBalance();
                }
            }
        });
    }

    /**
     * Fetches the section order from the server, then starts all section loads. It runs on create
     * and on every pull-to-refresh.
     */
    private void handleApiOderList() {
        // Empties the current sections first so the list held by the adapter does not keep stale
        // content.
        if (listHomePage == null) {
            listHomePage = new ArrayList<>();
        } else {
            listHomePage.clear();
        }
        mApi.getHomePageList(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                // On failure the default order is used, so the sections can still be filled.
                listHomePage = getListDefault();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Section loads start only after the order request finishes, because each load
                // looks up its category in the list this request assigns.
                getListsAPI();
            }

            @Override
            public void onSuccess(String responseString) {
                HomePageResponse homePageResponse = new Gson().fromJson(responseString, HomePageResponse.class);
                // An empty data list also falls back to the default order.
                if (homePageResponse != null && homePageResponse.getData().size() > 0) {
                    listHomePage = homePageResponse.getData();
                } else {
                    listHomePage = getListDefault();
                }
            }
        });

    }

    /**
     * Loads the packages offered to this phone number, passing language EN, the current time and
     * an empty last argument, and attaches them to the package section.
     */
    private void handleApiPackageForYou() {
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApiSummoner.kakoakApi().getPackagesForYou("EN", phoneNumber, System.currentTimeMillis(), "").enqueue(new Callback<ListPackageForYouResponse>() {
            @Override
            public void onFailure(Call<ListPackageForYouResponse> call, Throwable t) {
                Log.e("Loi gi do roi. Code thi phai bat onFailure chu???");
            }

            @Override
            public void onResponse(Call<ListPackageForYouResponse> call, Response<ListPackageForYouResponse> response) {
                // Needs HTTP success, a body code of 200, a voucher list and listHomePage; any
                // other response leaves the section as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200 && response.body().getListVoucher() != null && listHomePage != null) {
                    for (int i = 0; i < listHomePage.size(); i++) {
                        if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_PACKGAE)) {
                            listHomePage.get(i).setListPackage(response.body().getListVoucher());
                            adapter.setItems(listHomePage);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the loyalty rank points; a failure or missing data shows 0.
     */
    private void handleApiPoint() {
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {

            @Override
            public void onFailure(String errorMessage) {
                binding.tvPoint.setText("0");
                super.onFailure(errorMessage);
            }

            @Override
            public void onSuccess(String responseString) {
                RestSCLoyaltyModel restCustomerBalanceInfo = new Gson().fromJson(responseString, RestSCLoyaltyModel.class);
                if (restCustomerBalanceInfo != null && restCustomerBalanceInfo.getData() != null) {
                    binding.tvPoint.setText("" + restCustomerBalanceInfo.getData().getRankPoint());
                } else {
                    binding.tvPoint.setText("0");
                }
            }
        });

    }

    /**
     * Hiding search turns pull-to-refresh back on, which showSearchLayout turns off.
     */
    private void hideSearchLayout() {
        binding.searchLayout.setVisibility(View.GONE);
        binding.srlSwipeRefreshData.setEnabled(true);
    }

    /**
     * Called after each of the three search callbacks, and renders only when searchData reaches
     * zero. Example: a query sets it to 3, the game call fails (2), the movie call succeeds (1),
     * the video call succeeds (0), and only then are the results shown.
     */
    private void hideSearchLoading() {
        if (searchData == 0) {
            // The no-result view appears only when none of the three categories got data, since
            // each search sets its category only for a non-empty response.
            if (searchDataResult.getMovies() == null && searchDataResult.getVideos() == null && searchDataResult.getGames() == null) {
                binding.llNoSearch.setVisibility(View.VISIBLE);
            } else {
                binding.llNoSearch.setVisibility(View.GONE);
            }
            // Missing categories are replaced with empty lists before the adapter receives the
            // model.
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
     * Clearing the text here also goes through the TextWatcher, which cancels any pending search
     * and hides the results layout.
     */
    private void hideToolbarSearch() {
        binding.toolbarSearch.setVisibility(View.GONE);
        binding.toolbarFunction.setVisibility(View.VISIBLE);
        binding.toolbarSearchText.setText("");
        InputMethodUtils.hideSoftKeyboard(binding.toolbarSearchText, requireContext());

    }

    /**
     * Sets up the shortcut row: builds the adapter with a click router, binds it horizontally,
     * then loads the functions.
     */
    private void initListFunction() {
        if (listHomeFunction == null) {
            listHomeFunction = new ArrayList<>();
        } else {
            listHomeFunction.clear();
        }


        adapterFunction = new HomeItemFunctionAdapter(activity);
        adapterFunction.setListener(new HomeFunctionListener() {
            @Override
            public void onClickItemFunction(HomeFunctionModel model) {
                // Known ids go to fixed destinations. Any id not listed opens the model's deeplink
                // through DeepLinkHelper.
                if (model.getId() == 162389) {
                    showBottomSheet();
                } else if (model.getId() == 1) {
                    // Posts through EventBus's q; ids 5 and 6 below post through n instead.
                    EventBus.getDefault().q(new NavigateVideoEvent(3));
                } else if (model.getId() == 2) {
                    LordenixMusicUtils.open(activity);
                } else if (model.getId() == 3) {
                    openMyLoyalty();
                } else if (model.getId() == 4) {
                    EventBus.getDefault().q(new NavigateVideoEvent(2));
                } else if (model.getId() == 5) {
                    EventBus.getDefault().n(new GoToHomeExtraEvent("movie"));
                } else if (model.getId() == 6) {
                    EventBus.getDefault().n(new GoToHomeExtraEvent("game"));
                } else if (model.getId() == 122) {
                    // Id 122 shows its deeplink text as a toast and calls the promotion endpoint;
                    // the response of that call is not used.
                    activity.showToast(model.getDeeplink());
                    UtilApi.getInstance(ApplicationController.self()).getPromotionHBD(new HttpCallBack() {

                        @Override
                        public void onSuccess(String responseString) throws Exception {
                        }
                    });
                } else {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, model.getDeeplink());
                }
            }
        });
        // The adapter starts with the empty list until getAllListFunction fills it.
        adapterFunction.setItems(listHomeFunction);
        BaseAdapter.setupHorizontalRecyclerV5(activity, binding.rcvFunc, null, adapterFunction, true);
        getAllListFunction();
    }

    /**
     * Creates the section adapter over listHomePage, with this fragment as HomeListener. Section
     * callbacks use adapter, so this must run at view creation.
     */
    private void initLists() {
        if (listHomePage == null) {
            listHomePage = new ArrayList<>();
        } else {
            listHomePage.clear();
        }
        adapter = new HomeNewAdapter(activity, this);
        BaseAdapter.setupVerticalRecycler(activity, binding.rcvList, null, adapter, true);
        adapter.setItems(listHomePage);

    }

    /**
     * Binds the banners to a vertical CustomLinearLayoutManager and then loads them.
     */
    private void initRcvBanner() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.rcvBanner.setFocusableInTouchMode(false);
        binding.rcvBanner.setLayoutManager(linearLayoutManager);
        hotBannerHorizontalListAdapter = new HomeMainHotBannerHorizontalListAdapter(activity);
        binding.rcvBanner.setAdapter(hotBannerHorizontalListAdapter);
        callApiGetListBanner();
    }

    /**
     * Search results adapter. Tapping a movie opens its detail only if the app reports data as
     * available; otherwise the register-data dialog is shown.
     */
    private void initSearchLayout() {
        searchDataResult = new HomeSearchModel();
        searchAdapterNew = new HomeSearchNewAdapter(searchDataResult, activity, home -> {
            if (ApplicationController.self().isData()) {
                Intent intent = new Intent(requireContext(), MovieDetailActivity.class);
                // The movie id and its category id are both passed to MovieDetailActivity.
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
     * Wires the header, search, loyalty, shortcut, refresh and balance toggle listeners.
     */
    private void initView() {
        // The avatar and the name both post the same SwitchToAccountEvent through EventBus's q.
        binding.avatar.setOnClickListener(v -> EventBus.getDefault().q(new SwitchToAccountEvent()));

        binding.tvName.setOnClickListener(v -> EventBus.getDefault().q(new SwitchToAccountEvent()));

        // Reads the current account without a null check, so an account must exist when the view
        // is created.
        binding.tvPhone.setText(app.getReengAccountBusiness().getCurrentAccount().getJidNumber());

        binding.btnNotification.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), NotificationActivity.class);
            // Opens the notification list with notification_type 0.
            intent.putExtra("notification_type", 0);
            startActivity(intent);
        });

        binding.fabSupport.setOnClickListener(v -> {
            new NewHelpDeskDialog(activity).show();
        });

        binding.btnSearch.setOnClickListener(v -> showToolbarSearch());
        binding.btnBackSearch.setOnClickListener(v -> hideToolbarSearch());
        binding.btnClearText.setOnClickListener(v -> binding.toolbarSearchText.setText(""));
        binding.toolbarSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed text from the field instead of s, so leading and trailing
                // spaces never start a new search.
                keySearch = binding.toolbarSearchText.getText().toString().trim();
                // Empty text cancels a pending search, hides the results and resets oldKeySearch,
                // so typing the same word again searches again.
                if (TextUtils.isEmpty(keySearch)) {
                    handlerSearch.removeCallbacks(runnableSearch);
                    binding.btnClearText.setVisibility(View.GONE);
                    hideSearchLayout();
                    oldKeySearch = "";
                } else if (!keySearch.equals(oldKeySearch)) {
                    oldKeySearch = keySearch;
                    binding.llNoSearch.setVisibility(View.GONE);
                    binding.searchLoadingView.setVisibility(View.VISIBLE);
                    binding.btnClearText.setVisibility(View.VISIBLE);
                    // Clears the previous results at once, so the loading view does not sit over
                    // old items.
                    searchDataResult = new HomeSearchModel();
                    searchAdapterNew.setModels(searchDataResult);
                    showSearchLayout();
                    // debounce: search only after the user stops typing
                    handlerSearch.removeCallbacks(runnableSearch);
                    // Each keystroke removes the previous post, so only text that stays unchanged
                    // for 600 ms reaches searchData.
                    handlerSearch.postDelayed(runnableSearch, DELAY_SEARCH);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.layoutLoyalty.setOnClickListener(v -> openMyLoyalty());
        binding.llMyLoyalty.setOnClickListener(v -> openMyLoyalty());
        // These three shortcuts post the same events as function ids 4, 1 and 6 in
        // initListFunction.
        binding.imgInfo.setOnClickListener(v -> EventBus.getDefault().q(new NavigateVideoEvent(2)));
        binding.layoutVideo.setOnClickListener(v -> EventBus.getDefault().q(new NavigateVideoEvent(3)));
        binding.layoutGamezone.setOnClickListener(v -> EventBus.getDefault().n(new GoToHomeExtraEvent("game")));
        binding.layoutMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showBottomSheet();
            }
        });
        // Pull-to-refresh reloads the sections, the unread state, the banners, the avatar and the
        // functions. The spinner is turned off right away instead of waiting for the requests.
        binding.srlSwipeRefreshData.setOnRefreshListener(() -> {
            handleApiOderList();
            callCheckNotification();
            callApiGetListBanner();
            binding.srlSwipeRefreshData.setRefreshing(false);
            setAvatar();
            getAllListFunction();
        });
        // The lucky-wheel entry is shown only when the remote config flag is on; it opens the
        // self-care screen with TYPE 21.
        if (FirebaseRemoteConfigHelper.getConfigLuckyWheel()) {
            binding.layoutLucky.setVisibility(View.VISIBLE);
            binding.layoutLucky.setOnClickListener(view -> {
                if (activity != null) {
                    Intent intent = new Intent(activity, TabSelfCareActivity.class);
                    intent.putExtra("TYPE", 21);
                    activity.startActivity(intent);
                }
            });
        } else {
            binding.layoutLucky.setVisibility(View.GONE);
        }

        binding.tvKs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, re-renders the label and logs 1 for shown or 0 for
                // hidden.
                isShowMainBalance = !isShowMainBalance;
                showMainBalance();
                LogAppHelper.getInstance().logAppAction("EVENT_SHOW_INFO_SC", isShowMainBalance ? "1" : "0");
            }
        });

        binding.tvNumData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the main balance, for the data label, logged under the same event
                // name.
                isShowDataBalance = !isShowDataBalance;
                showDataBalance();
                LogAppHelper.getInstance().logAppAction("EVENT_SHOW_INFO_SC", isShowDataBalance ? "1" : "0");
            }
        });
    }

    /**
     * Opens the self-care screen with TYPE 13 when the activity exists; the open event is logged
     * in either case.
     */
    private void openMyLoyalty() {
        if (activity != null) {
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("TYPE", 13);
            activity.startActivity(intent);
        }
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_MYLOYALTY");
    }

    /**
     * Registers the chosen package code with fixed arguments. A body code of 200 shows the success
     * toast; any other code shows the fail toast.
     */
    private void registerPackage(String code) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, code, "", 123, new HttpCallBack() {

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                // The failure toast is skipped while the activity is finishing.
                if (!activity.isFinishing()) {
                    activity.showToast(getString(R.string.you_have_fail_package_kakoak));
                }
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(responseString, BaseResponse.class);
                if (baseResponse.getCode() == 200) {
                    activity.showToast(getString(R.string.you_have_success_package_kakoak));
                } else {
                    activity.showToast(getString(R.string.you_have_fail_package_kakoak));
                }
            }
        });
    }

    /**
     * Starts one query: resets the results, sets the pending counter to the three requests, then
     * fires the game, movie and video searches.
     */
    private void searchData(String keySearch) {
        searchDataResult = new HomeSearchModel();
        // Must equal the number of search calls below, because each callback decrements it once
        // and rendering waits for zero.
        searchData = 3;
        searchGame(keySearch);
        searchMovie(keySearch);
        searchVideo(keySearch);
    }

    private void searchGame(String keySearch) {
        mApi.searchGame(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                // A failure still decrements the counter, so it can reach zero and the loading
                // view goes away.
                searchData -= 1;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // Decremented before parsing, so a parse error caught below cannot keep the
                // counter from reaching zero.
                searchData -= 1;

                try {
                    GameSearchResponse response = new Gson().fromJson(responseString, GameSearchResponse.class);
                    if (response != null && response.getListGameSearch() != null && response.getListGameSearch().size() > 0) {

                        searchDataResult.setGames(response.getListGameSearch());
                        // dataNum counts how many categories returned results for this query.
                        searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);

                    }
                } catch (Exception e) {
                }
                // Runs after both the success and the caught-error path.
                hideSearchLoading();

            }
        }, keySearch, 0, 19);
    }

    private void searchMovie(String keySearch) {
        mApi.searchMovie(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                searchData -= 1;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // Same counting as the game search: decrement first, fill the movie category only
                // for a non-empty list.
                searchData -= 1;

                try {
                    MovieSearchResponse response = new Gson().fromJson(responseString, MovieSearchResponse.class);
                    if (response != null && response.getData() != null && response.getData().size() > 0) {

                        searchDataResult.setMovies(response.getData());
                        searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);

                    }
                } catch (Exception e) {
                }
                hideSearchLoading();

            }
        }, keySearch);
    }

    private void searchVideo(String keySearch) {
        mApi.searchVideo(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                searchData -= 1;
                hideSearchLoading();
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // Same counting again for videos; this is the third of the three callbacks
                // searchData waits for.
                searchData -= 1;

                try {
                    HomeVideoSearchResponse response = new Gson().fromJson(responseString, HomeVideoSearchResponse.class);
                    if (response != null && response.getData() != null && response.getData().size() > 0) {

                        searchDataResult.setVideos(response.getData());
                        searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);

                    }
                } catch (Exception e) {
                }
                hideSearchLoading();

            }
        }, keySearch);
    }

    /**
     * Loads the current account's avatar path into the avatar view through the avatar business.
     */
    private void setAvatar() {
        String path = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(binding.avatar, path);
    }

    /**
     * Shows the greeting only when both the account business and the current account exist.
     */
    private void setUserInfo() {
        ReengAccountBusiness mReengAccountBusiness = app.getReengAccountBusiness();
        if (mReengAccountBusiness != null && mReengAccountBusiness.getCurrentAccount() != null) {
            binding.tvName.setText(String.format(activity.getString(R.string.title_hi_name), mReengAccountBusiness.getCurrentAccount().getName()));
        }
    }

    /**
     * Three states: no value shows ---, a hidden value shows ***, otherwise the formatted amount.
     * The end icon marks whether the value is currently hidden.
     */
    private void showDataBalance() {
        if (TextUtils.isEmpty(dataBalanceNum) || !isShowDataBalance) {
            binding.tvNumData.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_un_hidden_mosan, 0);
            if (TextUtils.isEmpty(dataBalanceNum)) {
                binding.tvNumData.setText("---");
            } else {
                binding.tvNumData.setText("***");
            }
        } else {
            binding.tvNumData.setText(String.format(activity.getString(R.string.title_num_data), dataBalanceNum));
            binding.tvNumData.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hidden_mosan, 0);
        }
    }

    /**
     * Same three states as showDataBalance, with the shown amount prefixed by $. Example: a
     * balance of 3.50 shown reads $3.50, hidden reads ***, empty reads ---.
     */
    private void showMainBalance() {
        if (TextUtils.isEmpty(mainBalance) || !isShowMainBalance) {
            binding.tvKs.setText("***");
            binding.tvKs.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_un_hidden_mosan, 0);
            if (TextUtils.isEmpty(mainBalance)) {
                binding.tvKs.setText("---");
            } else {
                binding.tvKs.setText("***");
            }
        } else {
            binding.tvKs.setText("$" + mainBalance);
            binding.tvKs.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hidden_mosan, 0);
        }
    }

    /**
     * Turns pull-to-refresh off while the results are shown, so a pull gesture over them does not
     * reload the home sections.
     */
    private void showSearchLayout() {
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.srlSwipeRefreshData.setEnabled(false);
    }

    /**
     * Opens the search toolbar, shows the keyboard, and makes touches on the results list and the
     * section list hide the keyboard.
     */
    private void showToolbarSearch() {
        binding.toolbarSearch.setVisibility(View.VISIBLE);
        binding.toolbarFunction.setVisibility(View.GONE);
        InputMethodUtils.showSoftKeyboard(requireContext(), binding.toolbarSearchText);
        InputMethodUtils.hideKeyboardWhenTouch(binding.searchData, activity);
        InputMethodUtils.hideKeyboardWhenTouch(binding.rcvList, activity);
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    /**
     * Inflates with the fragment's own inflater, stores the result in binding and returns it in
     * one expression.
     */
    @Override
    public ViewBinding getViewBinding() {
        return binding = FragmentHomeNewV2Binding.inflate(getLayoutInflater());
    }

    /**
     * mApi and app are assigned before the first request. handleApiOderList runs before initLists,
     * which clears the same list and creates the adapter that later callbacks use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeNewV2Binding.inflate(inflater, container, false);
        mApi = new HomeApi();
        app = ApplicationController.self();
        handleApiOderList();
        initLists();
        setUserInfo();
        callCheckNotification();
        initView();
        hideSearchLayout();
        initSearchLayout();
        initRcvBanner();
        initListFunction();
        setAvatar();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, because the subscriber writes to binding.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open when another screen covers this one.
        InputMethodUtils.hideSoftKeyboard(binding.toolbarSearchText, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the live streams each time the screen returns to the foreground.
        callApiGetListLivestream();
    }

    /**
     * Opens the player with the selected song and INTENT_START_MUSIC_ACTIVITY set to 1.
     */
    @Override
    public void onClickMusic(SongModel songModel) {
        Intent i = new Intent(requireActivity(), PlayerMusicActivityActivity.class);
        i.putExtra("INTENT_START_MUSIC_SELECT_SONG", songModel);
        i.putExtra("INTENT_START_MUSIC_ACTIVITY", 1);
        startActivity(i);
    }

    @Override
    public void onClickGameDash() {
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        GameDashboardDialog gameDashboardDialog = GameDashboardDialog.newInstance(activity);
        gameDashboardDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Forwards the section's path as a GoToHomeExtraEvent through EventBus's n.
     */
    @Override
    public void onClickNextButton(String path) {
        EventBus.getDefault().n(new GoToHomeExtraEvent(path));
    }

    /**
     * Subscribes or unsubscribes this device's Firebase registration id for a live stream:
     * isSubscribe true sends 1 and false sends 0. On success the adapter updates the button at
     * position; on failure a default error toast is shown.
     */
    @Override
    public void onClickNotifyMe(String id, long time, int position, boolean isSubscribe) {
        HomeApi.getInstance().registerNotifyLivestream(id, FireBaseHelper.getInstance(app).getRegid(), time, isSubscribe ? 1 : 0, new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                ToastUtils.r(R.string.error_message_default);
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                adapter.updateBtnNotifyLivestream(position, isSubscribe);
            }
        });
    }

    @Override
    public void onClickTitleMusic() {
        startActivity(new Intent(requireActivity(), HomeMusicActivity.class));
    }



    /**
     * Creates the sheet once from listHomeFunction and shows it only if it is not already added,
     * so repeated taps do not stack sheets.
     */
    public void showBottomSheet() {
        if (buttonMoreFragment == null) {
            buttonMoreFragment = BottomSheetButtonMoreFragment.newInstance(listHomeFunction);
            buttonMoreFragment.setActivity(activity);
        }
        if (!buttonMoreFragment.isAdded()) {
            buttonMoreFragment.show(getParentFragmentManager(), "BottomSheetButtonMoreFragment");
        }
    }

    public void callApiGetListGame() {
        mApi.getHomeListGame(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String responseString) throws Exception {
                try {
                    HomeGameResponse response = new Gson().fromJson(responseString, HomeGameResponse.class);
                    // Unlike the movie and music loads, this one also needs a body code of 200.
                    if (response != null && response.getGameTestArrayList() != null && response.getCode() == 200 && listHomePage != null) {
                        for (int i = 0; i < listHomePage.size(); i++) {
                            if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_GAME)) {
                                listHomePage.get(i).setListGame(response.getGameTestArrayList());
                                adapter.setItems(listHomePage);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public void callApiGetListMovie() {
        mApi.getHomeListMovie(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String responseString) throws Exception {
                try {
                    HomeMovieResponse response = new Gson().fromJson(responseString, HomeMovieResponse.class);
                    // Fills the first movie section; a missing list or a parse error leaves it
                    // unchanged.
                    if (response != null && response.getMovieArrayList() != null && listHomePage != null) {
                        for (int i = 0; i < listHomePage.size(); i++) {
                            if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_MOVIE)) {
                                listHomePage.get(i).setListMovie(response.getMovieArrayList());
                                adapter.setItems(listHomePage);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public void callApiGetListMusic() {
        mApi.getMusicInHomeNew(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String responseString) throws Exception {
                try {
                    MusicDataInHomeResponse response = new Gson().fromJson(responseString, MusicDataInHomeResponse.class);
                    // Fills the first music section with the response data.
                    if (response != null && response.getData() != null && listHomePage != null) {
                        for (int i = 0; i < listHomePage.size(); i++) {
                            if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_MUSIC)) {
                                listHomePage.get(i).setListMusic(response.getData());
                                adapter.setItems(listHomePage);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Banners go to their own adapter rather than listHomePage, so they do not depend on the
     * section order. Only a body code of 200 replaces them.
     */
    public void callApiGetListBanner() {
        mApi.getHomeListBanner(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    HomeBannerResponse response = new Gson().fromJson(responseString, HomeBannerResponse.class);
                    if (response != null && response.getCode() == 200) {
                        hotBannerHorizontalListAdapter.setBannersData(response.getBannerArrayList());
                        hotBannerHorizontalListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Fills the first video section with the trending list.
     */
    public void callApiGetListVideo() {
        mApi.getHomeListVideoHotNew(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Log.d(TAG, "onFailure: " + errorMessage);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String responseString) {
                HomeVideoTrendingResponse response = new Gson().fromJson(responseString, HomeVideoTrendingResponse.class);
                if (response != null && response.getVideoArrayList() != null && listHomePage != null) {
                    for (int i = 0; i < listHomePage.size(); i++) {
                        if (listHomePage.get(i).getCategory().equals(Constant.Intent.TYPE_VIDEO)) {
                            listHomePage.get(i).setListVideo(response.getVideoArrayList());
                            adapter.setItems(listHomePage);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

            }
        });

    }

    /**
     * Confirms a package: the code tested in the first branch selects the 900 MB text and any
     * other code the 2 GB text. The right button registers the code, while the left and close
     * buttons only dismiss.
     */
    public void showDialogConfirmPackage(String code) {
        String msg;
        if (code.equals("Kakoak25")) {
            msg = String.format(getString(R.string.title_confirm_package_data), "25cents/7-days buy 900 MB");
        } else {
            msg = String.format(getString(R.string.title_confirm_package_data), "50cents/7-days buy 2 GB");
        }
        DialogConfirm dialogConfirm = new DialogConfirm.Builder(1).setTitle(getString(R.string.notification)).setMessage(msg).setTitleRightButton(R.string.ok).create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int value) {
                registerPackage(code);
            }

            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
            }

            @Override
            public void onClickClose() {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.show(activity.getSupportFragmentManager(), "showDialogConfirmPackage");
    }


    /**
     * Offers the two packages. The left button confirms the first code and the right button the
     * second; each dismisses this dialog before opening the confirmation.
     */
    public void showDialogPackageData() {
        final DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.notification), getString(R.string.title_package_kakoak_data), 0, R.string.package_kakoak25, R.string.package_kakoak50);
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak25");
            }

            @Override
            public void dialogRightClick(int value) {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak50");
            }

            @Override
            public void onClickClose() {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.show(activity.getSupportFragmentManager(), "showDialogPackageData");
    }

    /**
     * Sticky, so an avatar change posted before registration is delivered as soon as register
     * runs. It runs on the main thread because it updates views, then hands the event to
     * EventBus's u.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent event) {
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        String path = account.getAvatarPath();
        binding.tvName.setText(String.format(activity.getString(R.string.title_hi_name), account.getName()));
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(binding.avatar, path);
        EventBus.getDefault().u(event);
    }

    /**
     * This screen has no tab layout; callers receive null.
     */
    @Override
    public TabLayout getTabLayout() {
        return null;
    }
}
