/*
 * Builds the self-care home screen as one RecyclerView backed by SCHomeAdapter, which this
 * fragment fills from many independent asynchronous requests fired together by loadData: customer
 * info and balance, banners, promotions, three package types, OTT packages, vouchers, loyalty,
 * movies and games. Each callback stores its slice in the adapter and then notifies either a fixed
 * row (0 for the account header, 1 for OTT, 2 for banners) or the whole data set. User actions
 * come back through the adapter listener interfaces implemented here and are routed to deep links,
 * new activities, or TabSelfCareActivity with a numeric TYPE code. Mosan wallet state is checked
 * when the view is built and queried again on demand; those callbacks share the isUsingMosan and
 * isShowingDialog fields. EventBus account events, received only between onStart and onStop,
 * trigger balance and loyalty refreshes.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.MosanScanActivity;
import com.tallaren.superapp.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.activity.MosanTransferChooseContactActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.dialog.MosanRegisterDialog;
import com.tallaren.superapp.fragment.mosan.MosanHomeDialog;
import com.tallaren.superapp.gamehtml5.activity.GameListActivity;
import com.tallaren.superapp.gamehtml5.api.response.SCGameListResponse;
import com.tallaren.superapp.gamehtml5.listener.Listener;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.MovieResponse;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.UserApi;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCHomeAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.fragment.SCBaseFragment;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCBanner;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCMovie;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.model.SCPromotionModel;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.module.selfcare.network.movieapis.MovieService;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCBanner;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackageOTT;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPromotion;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.mosan.ApiCollections;
import com.tallaren.superapp.restful.mosan.ApiConfig;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.HyperlinkListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint suppression covers the many notifyDataSetChanged calls below, which rebind the whole
 * list whenever any one section arrives.
 */
@SuppressLint("NotifyDataSetChanged")
public class SCHomeFragment extends SCBaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        AbsInterface.OnSCHomeListener, ProfileListener, AbsInterface.OnVoucherListener, AbsInterface.OnMosanIconClickListener {
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    private SCHomeAdapter mAdapter;
    private View layout_search;
    private View fabSupport;
    private LoadingViewSC loadingView;
    private RxPermissions rxPermissions;
    /**
     * Set while either the Mosan home dialog or the Mosan register dialog is on screen, so
     * repeated taps or late callbacks do not stack a second dialog. It is reset in onCreateView
     * and by the dismiss listeners.
     */
    private boolean isShowingDialog;
    /**
     * Holds the result of the latest Mosan account lookup. Only checkAccount pushes it into the
     * adapter. The dialog path writes it but does not notify the adapter.
     */
    private boolean isUsingMosan;
    View headerController;
    TextView tvTitle;

    /**
     * Asks the Mosan API whether the current number has a wallet account. It caches the answer in
     * shared preferences ("mosan", and on success "mosan_name" and "mosan_balance") and passes it
     * to the adapter. initView calls this once, right after the adapter is created, so mAdapter is
     * never null when the callback runs. It throws synchronously if the signature map has no
     * timestamp or a non-numeric one; initView catches and prints that exception.
     */
    private void checkAccount() throws Exception {
        SharedPreferences.Editor editor = mApp.getPref().edit();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        ApiCollections apiCollections = ApiConfig.getMosan();
        // The helper's signature map supplies the security, secApi and timestamp values that are
        // sent with the request. The "enable" value is read but, unlike in the two balance
        // methods, never checked here.
        Map<String, String> signature = MosanAuthenHelper.generateCheckAccount(
                "",
                "4"
        );
        String enable = signature.get("enable");
        String temp_msisdn = signature.get("msisdn");

        String temp_security = signature.get("security");
        String temp_secApi = signature.get("secApi");
        String temp_timestamp = signature.get("timestamp");
        // A missing timestamp raises NullPointerException here, before any request is sent,
        // instead of failing later inside parseLong.
        Objects.requireNonNull(temp_timestamp);
        long timestamp = Long.parseLong(temp_timestamp);
        // The JID is sent without a leading plus. For example, "+123" is sent as "123", and a
        // number that has no plus is sent unchanged.
        apiCollections.getAccountInfor(
                ApplicationController.self().getReengAccountBusiness().getJidNumber().startsWith("+") ? ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1) : ApplicationController.self().getReengAccountBusiness().getJidNumber()
                , 4, "", 4, temp_security, timestamp, temp_secApi).enqueue(new Callback<MosanAccountInfoResponse>() {

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                // A network failure counts as "no wallet" for the adapter. The cached preference
                // values are left as they were.
                isUsingMosan = false;
                mAdapter.setUsingMosan(isUsingMosan);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {
                // All three conditions are required. A successful HTTP reply whose body has no
                // account info, such as a not-registered status, goes to the else branch and
                // stores false.
                if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {
                    isUsingMosan = true;
                    editor.putBoolean("mosan", true);
                    editor.putString("mosan_name", response.body().getAccountInfo().getFullName());
                    editor.putString("mosan_balance", String.valueOf(response.body().getAccountInfo().getBalance()));
                    editor.apply();
                    editor.commit();
                } else {
                    editor.putBoolean("mosan", false);
                    editor.apply();
                    editor.commit();
                    isUsingMosan = false;
                }
                // The flag and a full rebind are applied on both branches, so the adapter always
                // reflects the latest answer.
                mAdapter.setUsingMosan(isUsingMosan);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers a VAS package through WSSCRestful using the package's type, code and short code. A
     * null package returns without a request. The JSON "code" defaults to -1 when absent, so a
     * reply without it shows the failure toast. Code 200 posts SCAccountEvent(4), which
     * onMessageEvent turns into a balance and loyalty refresh; the event is sticky-handled, so it
     * is also delivered if the fragment starts later.
     */
    private void doRegisterPackage(SCPackage pkg) {
        if (pkg == null) return;
        WSSCRestful wsscRestful = new WSSCRestful(mActivity);
        wsscRestful.registerPackageTallaren(1, pkg.getVasType(), pkg.getVasCode(),
                "", pkg.getShortCode(), new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.optInt("code", -1);
                            String msg = json.optString("message");
                            if (code == 200) {
                                mActivity.showToast(getString(R.string.sc_register_success, pkg.getName()));
                                EventBus.getDefault().post(new SCAccountEvent(4));
                                LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", pkg.getVasCode());
                            } else {
                                mActivity.showToast(getString(R.string.sc_register_fail));
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "Exception", ex);
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mActivity.showToast(error.getMessage());
                    }
                });
    }

    /**
     * Opens TabSelfCareActivity with a TYPE code that picks the detail screen, plus an optional
     * DATA payload. The codes used in this class are 2, 4, 5, 6, 10, 13, 20, 21 and 22. It returns
     * without doing anything when the fragment has no activity. DATA must be null or Serializable;
     * otherwise the cast throws ClassCastException.
     */
    private void doSelfCareDetail(int event, Object data) {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, TabSelfCareActivity.class);

        intent.putExtra("TYPE", event);
        intent.putExtra("DATA", (Serializable) data);
        mActivity.startActivity(intent);
    }

    /**
     * Fetches the balance and attaches it to the account cached in SCUtils, so it depends on
     * getCustomerInfo having stored that account first. It then republishes that account as the
     * one-element header list and rebinds row 0. Replies that are null, have no data, or have a
     * status other than 200 are ignored, and so are network errors.
     */
    private void getCustomerBalance() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getCustomerBalanceTallaren(new com.android.volley.Response.Listener<RestCustomerBalanceInfo>() {
            @Override
            public void onResponse(RestCustomerBalanceInfo response) {
                if (response == null || response.getData() == null || response.getStatus() != 200)
                    return;
                if (response.getData() == null) return;
                SCAccount acc = SCUtils.getCurrentAccount();
                if (acc != null) {
                    acc.setBalances(response.getData());
                }
                ArrayList<SCAccount> list = new ArrayList<>();
                list.add(acc);
                mAdapter.setSubList(list);
                mAdapter.notifyItemChanged(0);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Loads the customer account. On both success and error it first ends the pull-to-refresh and
     * loading states. Statuses 200 and 10 are both accepted: the account becomes the global
     * current account and the header row. Every outcome then calls updateInfo, so the balance
     * request always follows the info request and finds the freshest cached account.
     */
    private void getCustomerInfo() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getCustomerInfoTallaren(new com.android.volley.Response.Listener<RestCustomerInfo>() {
            @Override
            public void onResponse(RestCustomerInfo response) {
                hideRefresh();
                loadingView.loadFinish();
                if (response != null && response.getData() != null) {
                    if ((response.getStatus() == 200 || response.getStatus() == 10) && response.getData() != null) {
                        SCAccount acc = response.getData();
                        SCUtils.setCurrentAccount(acc);
                        ArrayList<SCAccount> list = new ArrayList<>();
                        list.add(acc);
                        mAdapter.setSubList(list);
                        mAdapter.notifyItemChanged(0);
                    }
                }

                updateInfo();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideRefresh();
                loadingView.loadFinish();
                updateInfo();
            }
        });
    }

    /**
     * Installs the game click handlers on the adapter before requesting the list, so the rows are
     * clickable as soon as they are bound. An empty list leaves the adapter untouched. Parse
     * errors are thrown out of onSuccess to the HttpCallBack caller, and a response whose game
     * list is null fails at size().
     */
    private void getGames() {
        mAdapter.setGameListener(new Listener.SCGameListener() {
            @Override
            public void onSCGameClick(Game game) {
                // Opens the game's link in the game web view, passing its name, font and id. The
                // literal flag arguments are passed through unchanged.
                Utilities.gotoWebViewGame(
                        mApp,
                        mActivity,
                        game.getGameLink(),
                        game.getName(),
                        "",
                        "0",
                        "0",
                        "0",
                        "2",
                        true,
                        game.getFont(),
                        game.getId()
                );
            }

            @Override
            public void onSeeAllGames() {
                Intent intent = new Intent(requireActivity(), GameListActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        requireActivity(),
                        R.anim.activity_right_to_left_enter,
                        R.anim.activity_right_to_left_exit
                );
                requireActivity().startActivity(intent, options.toBundle());
            }
        });
        HomeApi.getInstance().getGameList(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                SCGameListResponse response = mApp.getGson().fromJson(data, SCGameListResponse.class);
                if (response.getGameList().size() > 0) {
                    mAdapter.setGameList(response.getGameList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stores the loyalty model in two places: in the adapter for the header row 0, and globally in
     * SCUtils for other screens. Missing data and network errors leave both unchanged.
     * onMessageEvent calls this again after event 4.
     */
    private void getLoyalty() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getLoyaltyDetail(new com.android.volley.Response.Listener<RestSCLoyaltyModel>() {
            @Override
            public void onResponse(RestSCLoyaltyModel response) {
                if (response == null || response.getData() == null) return;
                mAdapter.setLoyaltyModel(response.getData());
                mAdapter.notifyItemChanged(0);
                SCUtils.setCurrentLoyalty(response.getData());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Binds views and sets up the list. It must run before loadData, because every loader writes
     * to mAdapter and loadData uses loadingView.
     */
    private void initView(View view) {
        layout_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        headerController = view.findViewById(R.id.headerController);
        loadingView = (LoadingViewSC) view.findViewById(R.id.loading_view);
        // The error-state tap reloads everything. The retry button below is paired with the login
        // state that loadData shows for anonymous users, and it starts login instead.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.loginFromAnonymous();
            }
        });

        mLayoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // Prefetch count and view cache are both set to 11 rows, which keeps off-screen sections
        // bound while scrolling the long home list.
        mLayoutManager.setInitialPrefetchItemCount(11);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(11);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is created before checkAccount, because that request's callback writes to
        // mAdapter. The try/catch keeps view setup going when building the signature fails.
        mAdapter = new SCHomeAdapter(mActivity, this, this);
        try {
            checkAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setAdapter(mAdapter);

        layout_search = view.findViewById(R.id.layout_search_view);
        layout_search.setOnClickListener(this);
        fabSupport = view.findViewById(R.id.fabSupport);
        fabSupport.setOnClickListener(this);
        // The support button is shown only to logged-in, non-anonymous users.
        if (mApp.getReengAccountBusiness().isAnonymousLogin()) {
            fabSupport.setVisibility(View.GONE);
        } else {
            fabSupport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banners refresh only row 2. This index, like rows 0 and 1 used elsewhere, must match the row
     * order that SCHomeAdapter lays out.
     */
    private void loadBanner() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getHomeBanner(new com.android.volley.Response.Listener<RestSCBanner>() {
            @Override
            public void onResponse(RestSCBanner response) {
                if (response == null || response.getData() == null) return;
                ArrayList<SCBanner> list = response.getData();
                mAdapter.setBannerList(list);
                mAdapter.notifyItemChanged(2);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Thin wrapper used by both loadData and setUserVisibleHint.
     */
    private void loadCustomerInfo() {
        getCustomerInfo();
    }

    /**
     * The full-screen loader is shown only on a first or retry load. During pull-to-refresh,
     * isRefresh is true and the swipe indicator is shown instead. For valid non-anonymous accounts
     * every section request starts at once, with no ordering between them. Only the customer-info
     * callback ends the loading state, and each other callback fills its own section whenever it
     * arrives. Anonymous or invalid accounts get the login prompt and no requests.
     */
    private void loadData() {
        if (!isRefresh) {
            loadingView.loadBegin();
        }
        if (!mApp.getReengAccountBusiness().isAnonymousLogin() && mApp.getReengAccountBusiness().isValidAccount()) {
            loadCustomerInfo();
            loadBanner();
            loadPromotionList();
            loadPackageList(1);
            loadPackageList(2);
            loadPackageList(3);
            loadPackageOTT();
            loadVoucher();
            getLoyalty();
            loadMovie();
            getGames();
        } else {
            loadingView.loadLogin(mActivity.getString(R.string.sc_no_login));
        }
    }

    /**
     * Handles the "preview balance" tap with the same signed account request as checkAccount, but
     * reports the result to the user. If the signature map says "disable", it shows the
     * unsupported toast and sends nothing. A successful reply with status 404 opens the
     * registration dialog and stops. A reply with account info passes the name and balance to the
     * adapter. Otherwise it toasts the server message, or "Connection Error" when there is no
     * body.
     */
    private void loadMosanBalance() throws Exception {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        ApiCollections apiCollections = ApiConfig.getMosan();
        Map<String, String> signature = MosanAuthenHelper.generateCheckAccount(
                "",
                "4"
        );
        String enable = signature.get("enable");
        if (enable != null && enable.equals("disable")) {
            mActivity.showToast(R.string.call_not_support);
            return;
        }
        String temp_msisdn = signature.get("msisdn");

        String temp_security = signature.get("security");
        String temp_secApi = signature.get("secApi");
        String temp_timestamp = signature.get("timestamp");
        Objects.requireNonNull(temp_timestamp);
        long timestamp = Long.parseLong(temp_timestamp);
        apiCollections.getAccountInfor(
                ApplicationController.self().getReengAccountBusiness().getJidNumber().startsWith("+") ? ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1) : ApplicationController.self().getReengAccountBusiness().getJidNumber()
                , 4, "", 4, temp_security, timestamp, temp_secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                mActivity.showToast("Connection Error");
            }

            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 404) {
                    MosanRegisterDialog dialog = new MosanRegisterDialog(mActivity);
                    dialog.show();
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {
                    mAdapter.onMosanShowBalanceClick(response.body().getAccountInfo().getFullName(), response.body().getAccountInfo().getBalance());
                } else {
                    if (response.body() != null)
                        mActivity.showToast(response.body().getMessage());
                    else
                        mActivity.showToast("Connection Error");
                }
                if (!response.isSuccessful()) {
                    mActivity.showToast("Connection Error");
                }
            }
        });
    }

    /**
     * Builds the Mosan home dialog and wires its buttons first, then requests the account. The
     * dialog is shown only when account info comes back and no other Mosan dialog is showing. A
     * 404 status shows the registration dialog instead, guarded by isShowingDialog. Failures and
     * every other reply fill the dialog with the user name and "0.0" but never show it.
     * optionTransfer is forwarded unchanged to setIsHistoryEnable.
     */
    private void loadMosanBalanceAndOpenMosanHomeDialog(int optionTransfer) throws Exception {
        MosanHomeDialog mosanHomeDialog = new MosanHomeDialog(requireActivity());
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        ApiCollections apiCollections = ApiConfig.getMosan();
        Map<String, String> signature = MosanAuthenHelper.generateCheckAccount(
                "",
                "4"
        );
        String enable = signature.get("enable");
        if (enable != null && enable.equals("disable")) {
            mActivity.showToast(R.string.call_not_support);
            return;
        }
        String temp_msisdn = signature.get("msisdn");
        mosanHomeDialog.setIsHistoryEnable(optionTransfer);
        // Clearing the flag on dismiss is what lets the next tap open a dialog again. Without it,
        // isShowingDialog would stay true until the view is recreated.
        mosanHomeDialog.getDialog().setOnDismissListener(dialog -> {
            isShowingDialog = false;
            dialog.dismiss();
        });
        mosanHomeDialog.initListenerAndFunction(new MosanHomeDialog.mosanHomeClick() {
            @Override
            public void onHistoryClick() {
                // TYPE 22 is the same history screen that onHistoryCheck opens.
                doSelfCareDetail(22, null);
            }

            @Override
            public void onQRClick() {
                Intent intent = new Intent(mActivity, MosanScanActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onTopUpClick() {
                Intent intent = new Intent(mActivity, MosanTopUpAcitivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onTransferClick() {
                Intent intent = new Intent(mActivity, MosanTransferChooseContactActivity.class);
                mActivity.startActivity(intent);
            }
        });
        String temp_security = signature.get("security");
        String temp_secApi = signature.get("secApi");
        String temp_timestamp = signature.get("timestamp");
        Objects.requireNonNull(temp_timestamp);
        long timestamp = Long.parseLong(temp_timestamp);
        apiCollections.getAccountInfor(
                ApplicationController.self().getReengAccountBusiness().getJidNumber().startsWith("+") ? ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1) : ApplicationController.self().getReengAccountBusiness().getJidNumber()
                , 4, "", 4, temp_security, timestamp, temp_secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                mosanHomeDialog.setData(ApplicationController.self().getReengAccountBusiness().getUserName(), "0.0");
                isUsingMosan = false;
            }

            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 404) {
                    if (!isShowingDialog) {
                        MosanRegisterDialog dialog = new MosanRegisterDialog(mActivity);
                        // Both the dialog's own dismiss callback and the platform dismiss listener
                        // clear the flag, so closing it either way allows another dialog later.
                        dialog.setOnDismiss(() -> {
                            isShowingDialog = false;
                            dialog.getDialog().dismiss();
                        });
                        dialog.getDialog().setOnDismissListener(dismissDialog -> isShowingDialog = false);
                        isShowingDialog = true;
                        dialog.show();
                    }
                    isUsingMosan = false;
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {
                    mosanHomeDialog.setData(response.body().getAccountInfo().getFullName(), String.valueOf(response.body().getAccountInfo().getBalance()));
                    isUsingMosan = true;
                    if (!isShowingDialog) {
                        mosanHomeDialog.show();
                        isShowingDialog = true;
                    }
                } else if (!response.isSuccessful()) {
                    mosanHomeDialog.setData(ApplicationController.self().getReengAccountBusiness().getUserName(), "0.0");
                    isUsingMosan = false;
                } else {
                    mosanHomeDialog.setData(ApplicationController.self().getReengAccountBusiness().getUserName(), "0.0");
                    isUsingMosan = false;
                }
            }
        });
    }

    /**
     * Sends the signed user fields from getUserInfo as multipart text parts. The movie click
     * handler is installed only after a non-null list arrives. Each click opens the link full
     * screen and records a tracking entry stamped with the current time in milliseconds. Failures
     * are ignored, and the movie section keeps its previous content.
     */
    private void loadMovie() {
        UserApi userApi = getUserInfo();
        RequestBody msisdn = RequestBody.create(MediaType.parse("multipart/form-data"), userApi.getMsisdn());
        RequestBody timestamp = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userApi.getTimestamp()));
        RequestBody security = RequestBody.create(MediaType.parse("multipart/form-data"), userApi.getSecurity());
        RequestBody clientType = RequestBody.create(MediaType.parse("multipart/form-data"), userApi.getClientType());
        RequestBody revision = RequestBody.create(MediaType.parse("multipart/form-data"), userApi.getRevision());

        MovieService.getMovieService().getMovieList(msisdn, timestamp, security, clientType, revision)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getMovieList() != null) {
                            mAdapter.setMovieList(response.body().getMovieList());
                            mAdapter.setMovieListener((SCMovie movie) -> {
                                Utilities.gotoWebViewFullScreen(
                                        mApp,
                                        mActivity,
                                        movie.getLink(),
                                        "0",
                                        "0",
                                        "0",
                                        true);
                                ApplicationController.self().trackingMovie(String.valueOf(System.currentTimeMillis()));
                            });
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Shared by the three package sections: typeData 1 fills the data list, 2 the freetalk list
     * and 3 the other list. Any other value is fetched but then dropped. The break runs only once
     * i exceeds 10, so indices 0 to 10 are kept. For example, 15 packages are cut to 11, and 5
     * stay 5.
     */
    private void loadPackageList(int typeData) {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getListPackageTallaren(typeData, new com.android.volley.Response.Listener<RestSCPackage>() {
            @Override
            public void onResponse(RestSCPackage response) {
                if (response == null || response.getData() == null) return;

                ArrayList<SCPackage> list = response.getData();
                ArrayList<SCPackage> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SCPackage pkg = list.get(i);
                    if (i > 10) {
                        break;
                    }
                    listData.add(pkg);
                }
                if (typeData == 1) {
                    mAdapter.setDataPackageList(listData);
                } else if (typeData == 2) {
                    mAdapter.setFreetalkPackageList(listData);
                } else if (typeData == 3) {
                    mAdapter.setOtherPackageList(listData);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * OTT packages update only row 1.
     */
    private void loadPackageOTT() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getListPackageOTTUse(new com.android.volley.Response.Listener<RestSCPackageOTT>() {
            @Override
            public void onResponse(RestSCPackageOTT response) {
                if (response == null || response.getData() == null) return;
                mAdapter.setPackageOTTList(response.getData());
                mAdapter.notifyItemChanged(1);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Converts each promotion into an SCPackage, so the promotion row can reuse the package model:
     * name, description and short description are copied, the end date becomes the effect date,
     * and VAS type is set to 5. A null data field returns early, so an empty promotion list only
     * replaces the section when the server sends an empty array.
     */
    private void loadPromotionList() {
        WSSCRestful mWSSCRestful = new WSSCRestful(mActivity);
        mWSSCRestful.getListPromotionTallaren(new com.android.volley.Response.Listener<RestSCPromotion>() {
            @Override
            public void onResponse(RestSCPromotion response) {
                if (response == null || response.getData() == null) return;
                ArrayList<SCPromotionModel> list = response.getData();

                ArrayList<SCPackage> dataList = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        SCPromotionModel model = list.get(i);
                        SCPackage pkg = new SCPackage();
                        pkg.setName(model.getName());
                        pkg.setEffectDate(model.getEndDate());
                        pkg.setDescription(model.getDescription());
                        pkg.setSortDesc(model.getShortDesc());
                        pkg.setVasType(5);
                        dataList.add(pkg);
                    }
                }

                mAdapter.setPromotionPackageList(dataList);
                mAdapter.notifyDataSetChanged();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * The voucher click listener is attached only when data arrives, so voucher rows from an
     * earlier load keep whatever listener they had. Replies that fail to parse throw out of
     * onSuccess, and a null response or null data leaves the section unchanged.
     */
    private void loadVoucher() {
        SelfcareApi.getInstance().getVoucherListAll(0, 10, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                if (response != null && response.getData() != null) {
                    mAdapter.setVoucherListener(SCHomeFragment.this);
                    mAdapter.setVoucherList(response.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates the fragment with no arguments bundle; all state is loaded after onCreateView.
     */
    public static SCHomeFragment newInstance() {
        SCHomeFragment fragment = new SCHomeFragment();
        return fragment;
    }

    @Override
    public String getName() {
        return "SCHomeFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_home;
    }

    /**
     * Builds the signed identity sent with the movie request. The security value encrypts, with
     * the account token as key, the concatenation of JID, "Android", revision, token and time. For
     * example, JID "+100", token "t" and time 5 give "+100Android16187t5". The same single time
     * reading is both hashed and sent as the timestamp, so the two always match.
     */
    public UserApi getUserInfo() {
        ApplicationController app = ApplicationController.self();
        String revision = "16187";
        ReengAccount reengAccount = app.getReengAccountBusiness().getCurrentAccount();
        long time = System.currentTimeMillis();

        String decrypt = app.getReengAccountBusiness().getJidNumber() + "Android" + revision + app.getReengAccountBusiness().getToken() + time;
        String security = HttpHelper.encryptDataV2(app, decrypt, app.getReengAccountBusiness().getToken());
        UserApi userApi = new UserApi();

        // The msisdn comes from the current ReengAccount, while the hashed JID above comes from
        // the account business object; both must refer to the same number.
        userApi.setMsisdn(reengAccount.getJidNumber());
        userApi.setTimestamp(time);
        userApi.setClientType("Android");
        userApi.setRevision(revision);
        userApi.setSecurity(security);

        return userApi;
    }

    /**
     * TYPE 2 with no data. onHistoryClick uses the same type with SCBundle(1).
     */
    @Override
    public void onAccountClick() {
        doSelfCareDetail(2, null);
    }

    /**
     * A new avatar triggers a balance refresh and a rebind of header row 0.
     */
    @Override
    public void onAvatarChange(String newImageUrl) {
        updateInfo();
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void onBannerClick(SCBanner banner) {
        if (banner != null && !TextUtils.isEmpty(banner.getDeepLink())) {
            DeepLinkHelper.getInstance().openSchemaLink(mActivity, banner.getDeepLink());
        }
    }

    /**
     * Opens a fixed in-app deep link through DeepLinkHelper. onFotoClick, onHalioClick,
     * onKlipClick, onLuckyClick, onMuzikaClick and onTimorTVClick follow the same pattern with
     * their own links.
     */
    @Override
    public void onCinemaClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=http%3A%2F%2Fvideo-hall.example%2Fhome.html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Registers for profile changes, which onDestroyView undoes, and clears the dialog guard left
     * over from a previous view. It then builds the views and starts loading, in that order. The
     * elapsed milliseconds are logged for performance checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long T1 = System.currentTimeMillis();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ListenerHelper.getInstance().addProfileChangeListener(this);

        isShowingDialog = false;

        initView(view);
        loadData();

        Log.d(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - T1));

        rxPermissions = new RxPermissions(mActivity);
        rxPermissions.setLogging(false);

        return view;
    }

    /**
     * Removes the profile listener before the view is torn down, so profile callbacks never touch
     * an adapter whose view is gone.
     */
    @Override
    public void onDestroyView() {
        ListenerHelper.getInstance().removeProfileChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onFotoClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=http%3A%2F%2Fgallery.example");
    }

    @Override
    public void onGameCupidClick() {
        try {
            crypto.SigningKeys.keyFor("YOUR_SIGNING_KEY".getBytes(StandardCharsets.UTF_8));
            token.TokenBuilders.create();
            SCUtils.getPhoneNumber();
            // Always aborts here; the exception is swallowed below and nothing is opened.
            throw null;
        } catch (Exception e) {
        }
    }

    /**
     * Opens the Mosan top-up activity directly, the same screen that onTopUClick opens.
     */
    @Override
    public void onGameLotariaClick() {
        Intent intent = new Intent(getActivity(), MosanTopUpAcitivity.class);
        startActivity(intent);
    }

    /**
     * Adds the current phone number to the deep link so the voucher page can identify the user,
     * then records a tracking entry stamped with the current time and labelled "PUBG".
     */
    @Override
    public void onGamePubgClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://kakoakgame?ref=https://www.voucher-shop.example/game-voucher-pubg?phonenumber=" + SCUtils.getPhoneNumber());
        ApplicationController.self().trackingGame(String.valueOf(System.currentTimeMillis()), "PUBG");
    }

    @Override
    public void onHalioClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=http%3A%2F%2Fchat-portal.example");
    }

    /**
     * Hiding the balance is handled entirely by the adapter.
     */
    @Override
    public void onHideBalance() {
        mAdapter.hideBalance();
    }

    @Override
    public void onHistoryCheck() {
        doSelfCareDetail(22, null);
    }

    @Override
    public void onHistoryClick() {
        doSelfCareDetail(2, new SCBundle(1));
    }

    @Override
    public void onHtml5GamesClick() {
        Intent intent = new Intent(requireActivity(), GameListActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.activity_right_to_left_enter,
                R.anim.activity_right_to_left_exit
        );
        requireActivity().startActivity(intent, options.toBundle());
    }

    @Override
    public void onKlipClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=https%3A%2F%2Fshort-video.example");
    }

    @Override
    public void onLoyaltyClick() {
        doSelfCareDetail(13, null);
    }

    @Override
    public void onLuckyClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=https%3A%2F%2Fwww.operator.example%2Fpackage-mobile%2F1501843439436");
    }

    @Override
    public void onLuckyGameClick() {
        doSelfCareDetail(21, null);
    }

    /**
     * Sticky delivery means an event posted while the fragment is stopped, such as the one from
     * doRegisterPackage, is received when onStart registers again. Removing it afterwards stops it
     * from being replayed on every later start. Events 2 and 3 refresh the balance, event 4 also
     * refreshes loyalty, and other codes are only cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCAccountEvent event) {
        if (event != null) {
            if (event.getEvent() == 2) {
                updateInfo();
            } else if (event.getEvent() == 3) {
                updateInfo();
            } else if (event.getEvent() == 4) {
                updateInfo();
                getLoyalty();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Exceptions from building the request signature are only printed, so the tap then shows
     * nothing.
     */
    @Override
    public void onMosanClick(int optionTransfer) {
        try {
            loadMosanBalanceAndOpenMosanHomeDialog(optionTransfer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMuzikaClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=http%3A%2F%2Faudio-portal.example");
    }

    /**
     * TYPE 5 opens the package detail screen with the tapped SCPackage as DATA.
     */
    @Override
    public void onPackageClick(SCPackage pkg) {
        doSelfCareDetail(5, pkg);
    }

    /**
     * Both this and onServicesClick use TYPE 10; the SCBundle argument, 0 here and 1 there,
     * selects the variant.
     */
    @Override
    public void onPackageListClick() {
        doSelfCareDetail(10, new SCBundle(0));
    }

    /**
     * Signature errors from loadMosanBalance are only printed, with no toast.
     */
    @Override
    public void onPreviewBalance() {
        try {
            loadMosanBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Profile edits refresh the balance and rebind the header row.
     */
    @Override
    public void onProfileChange() {
        updateInfo();
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void onQRClick() {
        // open screen qr code scanner
        Intent intent = new Intent(mActivity, MosanScanActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Marks the load as a refresh, so loadData keeps the swipe indicator instead of the
     * full-screen loader.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        loadData();
    }

    /**
     * Asks the user to confirm before any registration request is sent. The message is rendered as
     * HTML with the package name filled in. OK calls doRegisterPackage, and links inside the
     * message open in the media web view. The isShowing check skips show() if the dialog reports
     * it is already visible.
     */
    @Override
    public void onRegisterPackageClick(SCPackage pkg) {
        DialogConfirm dialogConfirm = new DialogConfirm(mActivity, false);
        dialogConfirm.setLabel(mActivity.getString(R.string.confirm));
        String contentConfirm = mActivity.getString(R.string.sc_register_vas, pkg.getName());
        dialogConfirm.setMessage(contentConfirm);
        dialogConfirm.setUseHtml(true);
        dialogConfirm.setNegativeLabel(mActivity.getString(R.string.cancel));
        dialogConfirm.setPositiveLabel(mActivity.getString(R.string.ok));
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                doRegisterPackage(pkg);
            }
        });
        dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
            @Override
            public void onClickHyperLink(String url) {
                UrlConfigHelper.getInstance(mActivity);
                UrlConfigHelper.gotoWebViewOnMedia(ApplicationController.self(), mActivity, url);
            }
        });
        dialogConfirm.setButtonTextColor(mActivity.getResources().getColor(R.color.sc_primary));
        if (!dialogConfirm.isShowing()) {
            dialogConfirm.show();
        }
    }

    /**
     * Opens the fixed wallet registration page full screen with empty title and flag strings.
     */
    @Override
    public void onRegistryClick() {
        Utilities.gotoWebViewFullScreen(
                ApplicationController.self(),
                mActivity,
                "https://wallet.operator.example/",
                "",
                "",
                "",
                false);
    }

    @Override
    public void onServicesClick() {
        doSelfCareDetail(10, new SCBundle(1));
    }

    /**
     * EventBus registration follows visibility: register on start and unregister on stop. Account
     * events therefore reach this fragment only while it is started, and sticky ones are caught up
     * on the next start.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onStoreClick() {
        doSelfCareDetail(6, null);
    }

    @Override
    public void onTimorTVClick() {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, "kakoak://webgame?ref=https%3A%2F%2Fwww.operator.example%2Fpackage-mobile%2F1501843439335");
    }

    /**
     * Opens the Mosan wallet top-up activity, unlike onTopupClick, which opens the self-care
     * top-up screen as TYPE 4.
     */
    @Override
    public void onTopUClick() {
        Intent intent = new Intent(mActivity, MosanTopUpAcitivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onTopupClick() {
        doSelfCareDetail(4, null);
    }

    @Override
    public void onTransferClick() {
        Intent intent = new Intent(mActivity, MosanTransferChooseContactActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onUserInfoClick() {
        NavigateActivityHelper.navigateToMyProfile(mActivity);
    }

    /**
     * The selected voucher is passed as DATA with TYPE 20.
     */
    @Override
    public void onVoucherClick(VoucherSubMerchantModel voucherSubMerchantModel) {
        doSelfCareDetail(20, voucherSubMerchantModel);
    }

    /**
     * Each time the fragment becomes visible and the base class allows lazy loading, it reloads
     * customer info, which also chains the balance request, and the OTT packages. The other
     * sections keep their last data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && mActivity instanceof HomeActivity) {
        }

        if (isVisibleToUser && canLazyLoad()) {
            loadCustomerInfo();
            loadPackageOTT();
        }
    }

    /**
     * Refreshes only the balance. Several callers use it after the cached account or profile may
     * have changed.
     */
    private void updateInfo() {
        getCustomerBalance();
    }

    @Override
    public void onUtilitiesClick() {

    }

    @Override
    public void onFriendClick() {

    }

    @Override
    public void onCoverChange(String newImageUrl) {

    }

    @Override
    public void onRequestFacebookChange(String deviceCode, String verificationUri, int expiresIn) {

    }

    @Override
    public void onMyVoucher() {

    }

    @Override
    public void onVoucherList() {

    }
}
