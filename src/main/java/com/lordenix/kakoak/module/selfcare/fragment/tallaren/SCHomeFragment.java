/*
 * Drives the self-care home tab: on view creation it binds a swipe-refresh list to
 * SelfCareHomeAdapter and, for a signed-in valid account, starts a batch of independent
 * asynchronous requests. These go through Volley via SelfCareApi and through Retrofit via
 * SelfCareServiceProvider and MosanApi, and each callback fills one section of the adapter and
 * notifies it. The home status request is the one that ends the refresh spinner and loading view,
 * and both its success and error paths then request the header card, which merges into the header
 * data the status step saved. Taps reported by the adapter and events from the event bus open
 * TabSelfCareActivity with an integer type, follow deep links or open wallet screens. The
 * hasMosanAccount and isDialogShown fields are shared between the wallet account check callbacks
 * and the dialogs they open.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.activity.MosanScanActivity;
import com.lordenix.kakoak.activity.MosanTopUpAcitivity;
import com.lordenix.kakoak.activity.MosanTransferChooseContactActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.callback.DataReadyListener;
import com.lordenix.kakoak.fragment.mosan.MosanDialog;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.helper.mosan.MosanAuthenHelper;
import com.lordenix.kakoak.helper.RequestSigner;
import com.lordenix.kakoak.helper.tabconfig.TabConfig;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.SelfCareHomeData;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.UserApi;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.SelfCareHomeAdapter;
import com.lordenix.kakoak.module.selfcare.events.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.events.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.LinkItem;
import com.lordenix.kakoak.module.selfcare.model.PackageItem;
import com.lordenix.kakoak.module.selfcare.model.RewardItem;
import com.lordenix.kakoak.module.selfcare.model.SelfCareHeaderData;
import com.lordenix.kakoak.module.selfcare.model.SelfCarePackage;
import com.lordenix.kakoak.module.selfcare.model.ServiceItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.network.response.AccountInfoResponse;
import com.lordenix.kakoak.module.selfcare.network.response.AccountResponse;
import com.lordenix.kakoak.module.selfcare.network.response.PackageListResponse;
import com.lordenix.kakoak.module.selfcare.network.response.PackageListResponse2;
import com.lordenix.kakoak.module.selfcare.network.response.PromotionListResponse;
import com.lordenix.kakoak.module.selfcare.network.response.SliderListResponse;
import com.lordenix.kakoak.module.selfcare.network.response.StatusResponse;
import com.lordenix.kakoak.module.selfcare.network.response.UserProfileResponse;
import com.lordenix.kakoak.module.selfcare.network.service.SelfCareServiceProvider;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.module.selfcare.widget.LoadingDialog;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.module.selfcare.widget.MoreMenuDialog;
import com.lordenix.kakoak.popup.NoticeDialog;
import com.lordenix.kakoak.restful.mosan.MosanApi;
import com.lordenix.kakoak.restful.mosan.MosanApiClient;
import com.lordenix.kakoak.restful.mosan.response.MosanAccountInfoResponse;
import com.lordenix.kakoak.ui.TabTracker;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tallaren.superapp.R;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import javax.crypto.SecretKey;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment is its own listener for pull-to-refresh, for view clicks, for adapter data
 * callbacks and for the banner, package and link callbacks, so every adapter tap lands in one of
 * the methods below.
 */
public class SCHomeFragment extends SCBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, DataReadyListener,
        AccountActionHandler.OnBannerClickListener, AccountActionHandler.OnPackageActionListener, AccountActionHandler.OnLinkClickListener {
    View headerController;
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SelfCareHomeAdapter adapter;
    private View searchView;
    private View fabSupport;
    private View bgHeader;
    /**
     * Written by the callbacks of syncMosanAccount and showMosanDialog, and only the
     * syncMosanAccount path passes it on to the adapter.
     */
    private boolean hasMosanAccount;
    private RxPermissions permissionsHelper;
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay even though it is empty.
     */
    public SCHomeFragment() {
    }

    /**
     * The fragment takes no arguments, so no bundle is attached.
     */
    public static SCHomeFragment newInstance() {
        SCHomeFragment fragment = new SCHomeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only setup time is measured, because every load started by loadAllData completes later
        // in its callback.
        long ms = System.currentTimeMillis();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here is balanced by removeListener in onDestroyView, so the registry holds
        // the fragment only while its view exists.
        ListenerHelper.getInstance().addListener(this);
        // Clears the wallet dialog guard whenever the view is rebuilt, so a value left over from
        // an earlier view cannot block showMosanDialog.
        isDialogShown = false;
        initViews(v);
        // Must run after initViews, because the loaders and their callbacks use loadingView and
        // adapter, which initViews creates.
        loadAllData();
        Logger.i(screenTag, "[perform] onCreateView: " + (System.currentTimeMillis() - ms));
        // The permission helper is created for each new view, with its logging turned off.
        permissionsHelper = new RxPermissions(activity);
        permissionsHelper.setLogging(false);
        return v;
    }

    private void initViews(View v) {
        // The null check lets a layout without a swipe container still work, and pull-to-refresh
        // is then simply unavailable.
        refreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }
        recyclerView = v.findViewById(R.id.recycler_view);
        bgHeader = v.findViewById(R.id.bgHeader);
        headerController = v.findViewById(R.id.headerController);

        loadingView = v.findViewById(R.id.loading_view);
        // Tapping the error state repeats the whole load, while the retry button is wired to the
        // login screen, which suits the sign-in prompt shown by loadAllData for anonymous users.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAllData();
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goToLoginDefault();
            }
        });

        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.f(11);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 11 off-screen item views cached so scrolling back to a home section does not
        // rebind it.
        recyclerView.setItemViewCacheSize(11);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is passed in twice, once for each of the two listener roles the adapter
        // constructor expects.
        adapter = new SelfCareHomeAdapter(activity, this, this);

        // The wallet account check runs before the adapter is attached and its callback notifies
        // the adapter later. A thrown exception, such as a missing or non-numeric timestamp
        // parameter, is printed and the rest of the view setup continues.
        try {
            syncMosanAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setAdapter(adapter);

        searchView = v.findViewById(R.id.layout_search_view);
        searchView.setOnClickListener(this);
        fabSupport = v.findViewById(R.id.fabSupport);
        fabSupport.setOnClickListener(this);
        // The support button is hidden for anonymous accounts and shown for every other account.
        if (app.getAccountManager().isAnonymous()) {
            fabSupport.setVisibility(View.GONE);
        } else {
            fabSupport.setVisibility(View.VISIBLE);
        }
        if (activity instanceof HomeActivity) {
        }
    }

    /**
     * When the tab becomes visible inside HomeActivity, the header background is repainted with
     * that activity's gradient colors. If the base class reports it is ready, only the home status
     * (and the header card after it) and promotions are reloaded, which is lighter than a full
     * loadAllData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity instanceof HomeActivity) {
            TabTracker.updateTabHeader(bgHeader, TabConfig.TabType.tab_selfcare, null, ((HomeActivity) activity).getHeaderStartColor(), ((HomeActivity) activity).getHeaderEndColor());
        }

        if (isVisibleToUser && isReadyToLoad()) {
            loadHomeCards();
            loadPromotions();
        }
    }

    /**
     * Starts every home section request in parallel, and their callbacks can arrive in any order.
     * The loading view is cleared by the home status callback and not here.
     */
    private void loadAllData() {
        // During a pull-to-refresh the swipe layout already shows its own spinner, so the
        // full-screen progress view appears only for a first load or a retry.
        if (!isRefreshing) {
            loadingView.showProgress();
        }
        // Every request needs a signed-in account, so anonymous or invalid accounts fall through
        // to the sign-in prompt and no request is sent.
        if (!app.getAccountManager().isAnonymous() && app.getAccountManager().isValidAccount()) {
            loadHomeCards();
            loadSliderList();
            loadPackages();
            // Categories 1, 2 and 3 each fill their own adapter list; see handleCategory for the
            // mapping.
            loadCategoryItems(1);
            loadCategoryItems(2);
            loadCategoryItems(3);

            loadPromotions();

            loadUserProfile();
            loadAccountInfo();

            loadLuckyWheelData();
            return;
        }
        // Replaces the progress shown above with a sign-in message, whose retry button goes to the
        // login screen.
        loadingView.showSignIn(activity.getString(R.string.sc_no_login));
    }

    /**
     * Hàm tải dữ liệu vòng quay Lucky Wheel
     */
    private void loadLuckyWheelData(){
        // Each field of the signed user object is sent as its own multipart text part, with the
        // timestamp turned into its decimal string first.
        UserApi user = buildUserApi();
        RequestBody msisdnPart = RequestBody.create(MediaType.parse("multipart/form-data"), user.getMsisdn());
        RequestBody timestampPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(user.getTimestamp()));
        RequestBody securityPart = RequestBody.create(MediaType.parse("multipart/form-data"), user.getSecurity());
        RequestBody clientTypePart = RequestBody.create(MediaType.parse("multipart/form-data"), user.getClientType());
        RequestBody revisionPart = RequestBody.create(MediaType.parse("multipart/form-data"), user.getRevision());

        SelfCareServiceProvider.getService().
                getLuckyWheelData(msisdnPart,timestampPart,securityPart,clientTypePart,revisionPart).
                enqueue(new Callback<SelfCareHomeData>() {
            @Override
            public void onResponse(Call<SelfCareHomeData> call, retrofit2.Response<SelfCareHomeData> response) {
                // Services are applied only for a successful response with a non-null body and
                // service list. A failure or a partial body leaves the previous items in place,
                // and onFailure does nothing.
                if(response.isSuccessful() && response.body() != null && response.body().getServices() != null) {
                    adapter.setServiceItems(response.body().getServices());
                    // Inside this lambda, this is the anonymous Callback, so the click goes to its
                    // private helper below and not to the fragment.
                    adapter.setOnServiceItemClickListener(item -> this.onServiceItemClick(item));
                    adapter.notifyDataSetChanged();
                }
            }
            // Opens the service URL in the in-app web view and logs the click with the current
            // time in milliseconds as a string.
            private void onServiceItemClick(ServiceItem item) {
                CommonUtils.openWebView(app, activity, item.getUrl(), "0", "0", "0", true);
                ApplicationController.getInstance().logServiceClick(String.valueOf(System.currentTimeMillis()));
            }
            @Override
            public void onFailure(Call<SelfCareHomeData> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the signed identity sent with the multipart requests. The string to sign joins the
     * account manager's msisdn, a fixed client and revision tag, the session token and the current
     * time. RequestSigner signs it keyed by the same token. The same timestamp is stored in the
     * object, so the sent time matches the signed one. The msisdn field comes from the user
     * profile's phone number, not from the account manager value used in the signature.
     */
    public UserApi buildUserApi(){
        // Lấy thông tin cơ bản
        ApplicationController  baseActivity  = ApplicationController.getInstance();
        com.lordenix.kakoak.database.model.UserProfile userProfile = baseActivity.getAccountManager().getUserProfile();
        long timestamp = System.currentTimeMillis();
        String securityBase = baseActivity.getAccountManager().getMsisdn()+ "Android15548"+ baseActivity.getAccountManager().getToken()+ timestamp;
        // Tạo signature
        String security =  RequestSigner.sign(baseActivity,securityBase,baseActivity.getAccountManager().getToken());
        UserApi user = new UserApi();
        // Hoàn tất quá trình tạo đối tượng UserApi
        user.setMsisdn(userProfile.getPhoneNumber());
        user.setTimestamp(timestamp);
        user.setClientType("Android");
        user.setRevision("15548");
        user.setSecurity(security);
        return user;
    }
    /**
     * The fragment is set as the adapter's profile listener only once profile data arrives,
     * together with the items, and then the whole list is redrawn.
     */
    private void loadUserProfile() {
        new SelfCareApi(activity).getUserProfile(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // Volley delivers an untyped Object here, so the cast assumes SelfCareApi
                        // parsed the profile endpoint into UserProfileResponse.
                        handleProfile((UserProfileResponse) response);
                    }

                    public void handleProfile(UserProfileResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                adapter.setProfileListener(SCHomeFragment.this);
                                adapter.setProfileItems(result.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Account info drives row 0, so only that row is redrawn. The data is also saved through
     * SelfCareUtils, so it survives past this response.
     */
    private void loadAccountInfo() {
        new SelfCareApi(activity).getAccountInfo(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleAccount((AccountResponse) response);
                    }

                    public void handleAccount(AccountResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                adapter.setAccountInfo(result.getData());
                                adapter.notifyItemChanged(0);
                                SelfCareUtils.saveAccountInfo(result.getData());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Promotions occupy row 1, so only that row is redrawn. This loader also runs when the tab
     * becomes visible.
     */
    private void loadPromotions() {
        new SelfCareApi(activity).getPromotions(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handlePromotions((PromotionListResponse) response);
                    }

                    public void handlePromotions(PromotionListResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                adapter.setPromotions(result.getData());
                                adapter.notifyItemChanged(1);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Turns each SelfCarePackage into a PackageItem by copying the name, icon, description and
     * code, and gives every item display type 5. A non-null but empty list still replaces the
     * adapter's packages with an empty list.
     */
    private void loadPackages() {
        new SelfCareApi(activity).getPackages(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handlePackages((PackageListResponse2) response);
                    }

                    public void handlePackages(PackageListResponse2 result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                ArrayList<SelfCarePackage> packages = result.getData();
                                ArrayList<PackageItem> packagesRet = new ArrayList<>();
                                if (packages != null) {
                                    for (int i = 0; i < packages.size(); i++) {
                                        SelfCarePackage sCP = packages.get(i);
                                        PackageItem pI = new PackageItem();
                                        pI.setName(sCP.getName());
                                        pI.setIconUrl(sCP.getIconUrl());
                                        pI.setDescription(sCP.getDescription());
                                        pI.setCode(sCP.getCode());
                                        pI.setDisplayType(5);
                                        packagesRet.add(pI);
                                    }
                                }
                                adapter.setPackages(packagesRet);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * One loader serves three categories. The category value is captured by the anonymous
     * listener, so concurrent calls for 1, 2 and 3 each route their own response.
     */
    private void loadCategoryItems(int category) {
        new SelfCareApi(activity).getCategoryItems(category, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleCategory((PackageListResponse) response);
                    }

                    public void handleCategory(PackageListResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                ArrayList<PackageItem> packages = result.getData();
                                ArrayList<PackageItem> packagesReturn = new ArrayList<>();
                                if (packages != null) {
                                    for (int i = 0; i < packages.size(); i++) {
                                        PackageItem item = packages.get(i);
                                        // Keeps at most the first 11 items, indices 0 to 10. With
                                        // 15 items, the loop adds indices 0 to 10 and breaks at i
                                        // = 11, so 11 are kept.
                                        if (i > 10) {
                                            break;
                                        } else {
                                            packagesReturn.add(item);
                                        }
                                    }
                                }

                                // Any category other than 1, 2 or 3 is dropped here, but the list
                                // is still notified below.
                                if (category == 1) {
                                    adapter.setFirstCategoryItems(packagesReturn);
                                } else if (category == 2) {
                                    adapter.setSecondCategoryItems(packagesReturn);
                                } else if (category == 3) {
                                    adapter.setThirdCategoryItems(packagesReturn);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Home cards come only from the status request, and the header card follows from its callback.
     */
    private void loadHomeCards() {
        loadHomeStatus();
    }

    /**
     * Shared entry point used by the status callbacks, the event bus handler and the adapter
     * update callbacks, so they all reload the header the same way.
     */
    private void refreshHeaderCard() {
        loadHeaderCard();
    }

    /**
     * Merges fresh account info into the header data cached by SelfCareUtils, which the status
     * request saved, and republishes it as the single header card in row 0. It acts only when the
     * response code is 200 and data is present.
     */
    private void loadHeaderCard() {
        new SelfCareApi(activity).getHeaderCard(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleHeader((AccountInfoResponse) response);
                    }

                    public void handleHeader(AccountInfoResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                if (result.getCode() == 200 && result.getData() != null) {
                                    // When nothing has been cached yet, the account info is not
                                    // stored, but the single-element list is still handed to the
                                    // adapter.
                                    SelfCareHeaderData headerData = SelfCareUtils.getHeaderData();
                                    if (headerData != null) {
                                        headerData.setAccountInfo(result.getData());
                                    }
                                    ArrayList<SelfCareHeaderData> headerCards = new ArrayList<>();
                                    headerCards.add(headerData);
                                    adapter.setHeaderCards(headerCards);
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Fetches the home status that seeds the header card. Codes 200 and 10 are both accepted as
     * usable data. The saved header becomes the base that loadHeaderCard merges account info into,
     * which is why the header request is chained after this one and not fired in parallel.
     */
    private void loadHomeStatus() {
        new SelfCareApi(activity).getHomeStatus(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleStatus((StatusResponse) response);
                    }

                    public void handleStatus(StatusResponse result) {
                        // The spinner and loading view are cleared before the result is inspected,
                        // so they close on empty data and unaccepted codes as well.
                        stopRefresh();
                        loadingView.hideAll();
                        if (result != null) {
                            if (result.getData() != null) {
                                if ((result.getCode() == 200 || result.getCode() == 10) && result.getData() != null) {
                                    SelfCareHeaderData headerData = result.getData();
                                    // Must happen before refreshHeaderCard below, which reads this
                                    // saved value back.
                                    SelfCareUtils.saveHeaderData(headerData);
                                    ArrayList<SelfCareHeaderData> headerCards = new ArrayList<>();
                                    headerCards.add(headerData);
                                    adapter.setHeaderCards(headerCards);
                                    adapter.notifyItemChanged(0);
                                } else if (result.getCode() != 401) {
                                    result.getCode();
                                }
                            }
                        }
                        // Runs after every response, accepted or not, so the header card is
                        // requested even when status data was rejected.
                        refreshHeaderCard();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error path also clears the loading UI and still requests the header
                        // card, so a failed status call never leaves the screen stuck on progress.
                        stopRefresh();
                        loadingView.hideAll();
                        refreshHeaderCard();
                    }
                });
    }

    /**
     * Slider banners occupy row 2, so only that row is redrawn after they arrive.
     */
    private void loadSliderList() {
        new SelfCareApi(activity).getSliderList(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleSlider((SliderListResponse) response);
                    }

                    public void handleSlider(SliderListResponse result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                ArrayList<LinkItem> sliderList = result.getData();
                                adapter.setSliderItems(sliderList);
                                adapter.notifyItemChanged(2);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Opens the self-care tab screen, choosing the page with the integer TYPE extra and passing
     * DATA alongside it. The cast requires the data to implement Serializable and throws
     * ClassCastException otherwise, while null passes through as a null extra. Nothing happens if
     * the fragment is not attached to an activity.
     */
    private void openTabActivity(int type, Object data) {
        if (activity != null) {
            Intent it = new Intent(activity, TabSelfCareActivity.class);
            it.putExtra("TYPE", type);
            it.putExtra("DATA", (Serializable) data);
            activity.startActivity(it);
        }
    }

    /**
     * Handles the support button, a more button and the search bar. Any other id is ignored, and
     * the search bar opens a screen through CommonUtils by its numeric id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabSupport:
                new LoadingDialog(activity).show();
                break;
            case R.id.btnMore:
                new MoreMenuDialog(activity).show();
                break;
            case R.id.layout_search_view:
                CommonUtils.openScreen(activity, 247);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so header refresh events are
        // handled only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Event types 2 and 3 refresh the header card, and type 4 also reloads account info.
     * registerPackage posts type 4 after a successful registration. Other types are only removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SelfCareEvent event) {
        if (event == null) return;
        if (event.getType() == 2) {
            refreshHeaderCard();
        } else if (event.getType() == 3) {
            refreshHeaderCard();
        } else if (event.getType() == 4) {
            refreshHeaderCard();
            loadAccountInfo();
        }
        // The event is removed from the sticky store once handled, so a later registration does
        // not process it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public String getScreenName() {
        return "SCHomeFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_home;
    }

    /**
     * Setting isRefreshing first makes loadAllData skip the full-screen progress view and leave
     * the swipe spinner visible.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        loadAllData();
    }

    @Override
    public void onChatClick() {
        ChatNavigator.openChat(activity);
    }


    @Override
    public void onAccountAction(String msisdn, String action, int actionType) {

    }

    @Override
    public void onAccountError(String errorMsg) {
    }


    /**
     * Only a non-null item with a non-empty link is handed to the deep link router, and anything
     * else is ignored.
     */
    @Override
    public void onLinkClick(LinkItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getLink())) {
                DeepLinkRouter.getInstance().handleDeepLink(activity, item.getLink());

            }
        }
    }

    /**
     * The card tap opens tab type 2 with no data, while onPromoClick opens the same type with
     * AccountTabData(1).
     */
    @Override
    public void onCardClick() {
        openTabActivity(2, null);
    }

    @Override
    public void onPackageClick(PackageItem item) {
        // The package item is passed as DATA, so PackageItem must be Serializable for
        // openTabActivity's cast to succeed.
        openTabActivity(5, item);
    }

    /**
     * Asks for confirmation before registering, with the item name placed into an HTML-enabled
     * message. Only the positive button calls registerPackage, and the negative callback does
     * nothing. The dialog is shown only if it is not already showing.
     */
    @Override
    public void onRegisterClick(PackageItem item) {
        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setTitleText(activity.getString(R.string.confirm));
        dialog.setMessageText(activity.getString(R.string.sc_register_vas, item.getName()));
        dialog.setUseHtml(true);
        dialog.setNegativeLabel(activity.getString(R.string.cancel));
        dialog.setPositiveLabel(activity.getString(R.string.ok));
        dialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object clickMessage) {
                registerPackage(item);
            }
        });
        dialog.setNegativeListener(new DialogCallback() {
        });
        dialog.setButtonColor(activity.getResources().getColor(R.color.sc_primary));
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Registers the package by its package code, service code and register syntax, and reads the
     * raw string response as JSON. A missing code defaults to -1 and counts as failure. Code 200
     * shows a success toast and posts SelfCareEvent(4), which makes onMessageEvent refresh the
     * header and account info. A parse error shows a generic error toast, and a Volley error shows
     * its message. A null item sends nothing.
     */
    private void registerPackage(PackageItem item) {
        if (item != null) {
            new SelfCareApi(activity)
                    .registerPackage(1, item.getPackageCode(), item.getServiceCode(), "", item.getRegisterSyntax(),
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    handleRegister((String) response);
                                }

                                public void handleRegister(String result) {
                                    try {
                                        JSONObject obj = new JSONObject(result);
                                        int errorCode = obj.optInt("code", -1);
                                        String desc = obj.optString("message");
                                        if (errorCode == 200) {
                                            activity.showToast(getString(R.string.sc_register_success, item.getName()));
                                            EventBus.getDefault().post(new SelfCareEvent(4));
                                        } else {
                                            activity.showToast(getString(R.string.sc_register_fail));
                                        }
                                    } catch (Exception e) {
                                        Logger.e(screenTag, "Exception", e);
                                        activity.showToast(R.string.e601_error_but_undefined);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    activity.showToast(error.getMessage());
                                }
                            });
        }
    }

    @Override
    public void onMenuClick() {
        openTabActivity(4, null);
    }

    @Override
    public void onWalletClick() {
        // The wallet page is tab type 10 and receives AccountTabData(0) as its data.
        AccountTabData data = new AccountTabData(0);
        openTabActivity(10, data);
    }

    @Override
    public void onSupportClick() {
        openTabActivity(6, null);
    }

    @Override
    public void onPromoClick() {
        AccountTabData data = new AccountTabData(1);
        openTabActivity(2, data);
    }

    @Override
    public void onHelpClick() {
        openTabActivity(13, null);
    }

    /**
     * Appends the stored phone number to a fixed deep link without encoding it, then logs a game
     * click with the current time and a fixed game label.
     */
    @Override
    public void onGameClick() {
        DeepLinkRouter.getInstance().handleDeepLink(activity,
                "kakoak://kakoakgame?ref=https://www.tselu.com/game-voucher-pubg?phonenumber=" + SelfCareUtils.getPhoneNumber());
        ApplicationController.getInstance().logGameClick( String.valueOf(System.currentTimeMillis()),"PUBG");
    }

    @Override
    public void onMosanActionClick(int position) {
        // showMosanDialog throws checked exceptions from its parameter handling, which are printed
        // here so a tap never crashes the screen.
        try {
            showMosanDialog(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCupidClick() {
        // Builds a short-lived HS512 JSON Web Token whose msisdn and nickname claims both hold the
        // stored phone number, plus a language and a timestamp. The expire claim is the current
        // time plus 10 × 60 × 1000 = 600000 ms, which is ten minutes. The token is added to a deep
        // link, and any exception ends the tap with nothing shown.
        try {
            String secret = "CUPID_JWT_SECRET_PLACEHOLDER";
            String phoneNumber =  SelfCareUtils.getPhoneNumber();
            String nickName =  SelfCareUtils.getPhoneNumber();
            SecretKey key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
            String token = Jwts.builder()
                    .claim("msisdn",phoneNumber)
                    .claim("nickname", nickName)
                    .claim("language", "en")
                    .claim("ts", System.currentTimeMillis())
                    .claim("expire", System.currentTimeMillis()+ (10 *60*1000))
                    .signWith(key, SignatureAlgorithm.HS512)
                    .compact();

            DeepLinkRouter.getInstance().handleDeepLink(activity,"kakoak://kakoakgame?ref=http://cupid.example/?token=" + token);
            ApplicationController.getInstance().logGameClick( String.valueOf(System.currentTimeMillis()),"Cupid");

        }catch (Exception e){

        }
    }

    @Override
    public void onRewardClick() {
        openTabActivity(21, null);
    }

    /**
     * Row 0 is redrawn at once with the data the adapter already holds, and the header response
     * redraws it again when it arrives.
     */
    @Override
    public void onHeaderUpdated() {
        // Gọi refresh lại adapter để cập nhật trạng thái mới
        refreshHeaderCard();
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onMosanBalanceUpdated(String balance) {
        // Gọi refresh lại adapter để cập nhật trạng thái mới
        refreshHeaderCard();
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onCreateView, so ListenerHelper stops holding this fragment
        // once its view is gone.
        ListenerHelper.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPostageClick(RewardItem item) {
        openTabActivity(20, item);
    }

    @Override
    public void onMosanTopUpClick() {
        Intent intent = new Intent(activity, MosanTopUpAcitivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onMosanTransferClick() {
        Intent intent = new Intent(activity, MosanTransferChooseContactActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onMosanScanClick() {
        Intent intent = new Intent(activity, MosanScanActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Checks the wallet account on request; the same exception handling as onMosanActionClick
     * applies.
     */
    @Override
    public void onMosanCheck() {
        try {
            checkMosanAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Private function
    private void checkMosanAccount() throws Exception {
        String msisdn = ApplicationController.getInstance().getAccountManager().getMsisdn();
        msisdn = msisdn.substring(1);

        MosanApi mosanApi = MosanApiClient.getApi();
        // Các tham số cho quá trình gọi ra
        Map<String, String> params = MosanAuthenHelper.generateCheckAccount("", "4");

        String enable = params.get("enable") == null ? "enable" : params.get("enable");

        if (enable != null && enable.equals("disable")) {
            activity.showToast(R.string.call_not_support);
            return;
        }

        String senderPhoneNumber = params.get("msisdn");
        String security = params.get("security");
        String secApi = params.get("secApi");
        String secApiTimestamp = params.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(secApiTimestamp));

        String msisdnV2 = ApplicationController.getInstance().getAccountManager().getMsisdn();
        if (msisdnV2.startsWith("+")) {
            msisdnV2 = msisdnV2.substring(1);
        }
        mosanApi.checkAccount(msisdnV2, 4, "", 4, security, timestamp, secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, retrofit2.Response<MosanAccountInfoResponse> response) {
                // The branches run in priority order: a status of 404 shows a notice dialog even
                // if the body also has account info. Otherwise account info updates the adapter's
                // wallet name and balance, a body without account info shows its message, and a
                // missing body shows a connection error.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 404) {
                    NoticeDialog dialog = new NoticeDialog(activity);
                    dialog.show();
                } else if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {
                    // Cập nhật cho thẻ thông tin
                    adapter.setMosanAccount(response.body().getAccountInfo().getFullName(), response.body().getAccountInfo().getBalance());
                } else if (response.body() != null ){
                    activity.showToast(response.body().getMessage());
                } else {
                    activity.showToast("Connection Error");
                }

                // This check runs after the branch chain, so any non-2xx response also shows a
                // connection error toast.
                if (!response.isSuccessful()) {
                    activity.showToast("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                activity.showToast("Connection Error");
            }
        });
    }

    /**
     * Records whether the user has a wallet account, both in the adapter and in app preferences.
     * On success the preferences hold true together with the name and balance as a string. Any
     * other response stores false. A network failure changes only the field and the adapter, not
     * the preferences. Parameter handling matches checkMosanAccount but has no disable check.
     */
    private void syncMosanAccount() throws Exception {
        // The editor is created before the call and then used inside the callback, so the
        // preference write happens only when the response arrives.
        SharedPreferences.Editor editor = app.getPreferences().edit();
        String msisdn = ApplicationController.getInstance().getAccountManager().getMsisdn();
        msisdn = msisdn.substring(1);

        MosanApi mosanApi = MosanApiClient.getApi();
        // Các tham số cho quá trình gọi ra
        Map<String, String> params = MosanAuthenHelper.generateCheckAccount("", "4");

        String enable = params.get("enable") == null ? "enable" : params.get("enable");

        String senderPhoneNumber = params.get("msisdn");
        String security = params.get("security");
        String secApi = params.get("secApi");
        String secApiTimestamp = params.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(secApiTimestamp));

        String msisdnV2 = ApplicationController.getInstance().getAccountManager().getMsisdn();
        if (msisdnV2.startsWith("+")) {
            msisdnV2 = msisdnV2.substring(1);
        }
        mosanApi.checkAccount(msisdnV2, 4, "", 4, security, timestamp, secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, retrofit2.Response<MosanAccountInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {

                    hasMosanAccount = true;
                    editor.putBoolean("mosan",true);
                    editor.putString("mosan_name",response.body().getAccountInfo().getFullName());
                    editor.putString("mosan_balance",String.valueOf(response.body().getAccountInfo().getBalance()));
                    editor.apply();
                    editor.commit();
                } else {
                    editor.putBoolean("mosan",false);
                    editor.apply();
                    editor.commit();
                    hasMosanAccount = false;
                }

                // The list is fully redrawn because the wallet flag can change several home
                // sections.
                adapter.setHasMosanAccount(hasMosanAccount);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                hasMosanAccount = false;
                adapter.setHasMosanAccount(hasMosanAccount);
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onAdapterRefresh() {
        // Lets the adapter rebuild its own data on request; the fragment only forwards the call.
        adapter.refreshData();
    }

    @Override
    public void onHelpCenterClick() {
        openTabActivity(22, null);
    }

    @Override
    public void onMosanWebClick() {
        CommonUtils.openWebView(ApplicationController.getInstance(), activity,
                "https://wallet.example/", "", "", "", false);
    }

    // Biến trạng thái các dialog
    private boolean isDialogShown = false;
    /**
     * Builds the wallet dialog and its action handlers first, then checks the account. The dialog
     * is shown only after account info arrives and only while isDialogShown is false, so repeated
     * taps do not stack dialogs. Status 404 shows a notice dialog under the same guard. Any other
     * response or a network failure only fills the dialog with the account user name and a balance
     * of 0.0 without showing it. A disable flag stops everything with a toast.
     */
    private void showMosanDialog(int position) throws Exception {
        MosanDialog dialog = new MosanDialog(requireActivity());
        String msisdn = ApplicationController.getInstance().getAccountManager().getMsisdn();
        msisdn = msisdn.substring(1);

        MosanApi mosanApi = MosanApiClient.getApi();
        // Các tham số cho quá trình gọi ra
        Map<String, String> params = MosanAuthenHelper.generateCheckAccount("", "4");

        String enable = params.get("enable") == null ? "enable" : params.get("enable");

        if (enable != null && enable.equals("disable")) {
            activity.showToast(R.string.call_not_support);
            return;
        }

        String senderPhoneNumber = params.get("msisdn");
        // The tapped position is handed to the dialog before it is shown, so it can start on the
        // action that was tapped.
        dialog.setActionPosition(position);

        // Điều chỉnh sự kiện khi dialog dismiss
        dialog.getDialog().setOnDismissListener(this::onDialogDismiss);

        // Thiết lập cho sự kiện khi click item
        dialog.setListener(new MosanDialog.MosanDialogListener() {
            @Override
            public void onTransferClick() {
                // Chuyển tiền
                Intent intent = new Intent(activity, MosanTransferChooseContactActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onTopUpClick() {
                // Nạp tiền
                Intent intent = new Intent(activity, MosanTopUpAcitivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onScanClick() {
                // QR Code
                Intent intent = new Intent(activity, MosanScanActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onSupportClick() {
                // Support inside the wallet dialog opens the same tab type 22 as
                // onHelpCenterClick.
                openTabActivity(22, null);
            }
        });
        String security = params.get("security");
        String secApi = params.get("secApi");
        String secApiTimestamp = params.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(secApiTimestamp));

        String msisdnV2 = ApplicationController.getInstance().getAccountManager().getMsisdn();
        if (msisdnV2.startsWith("+")) {
            msisdnV2 = msisdnV2.substring(1);
        }
        mosanApi.checkAccount(msisdnV2, 4, "", 4, security, timestamp, secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, retrofit2.Response<MosanAccountInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 404) {
                    // The notice shares the guard with the wallet dialog, so while either one is
                    // open no second dialog opens.
                    if (!isDialogShown) {
                        NoticeDialog notice = new NoticeDialog(activity);
                        // Both the close listener and the dismiss listener clear the guard, so it
                        // resets however the notice is closed.
                        notice.setOnCloseListener(() -> onNoticeDismissed(notice));
                        notice.getDialog().setOnDismissListener(this::onDialogDismissed);
                        isDialogShown = true;
                        notice.show();
                    }
                    hasMosanAccount = false;
                } else if (response.isSuccessful() && response.body() != null && response.body().getAccountInfo() != null) {
                    // Cập nhật cho thẻ thông tin
                    dialog.setAccountInfo(response.body().getAccountInfo().getFullName(), String.valueOf(response.body().getAccountInfo().getBalance()));
                    hasMosanAccount = true;
                    if (!isDialogShown) {
                        dialog.show();
                        isDialogShown = true;
                    }
                } else if (!response.isSuccessful()) {
                    dialog.setAccountInfo(ApplicationController.getInstance().getAccountManager().getUserName(), "0.0");
                    hasMosanAccount = false;
                } else {
                    dialog.setAccountInfo(ApplicationController.getInstance().getAccountManager().getUserName(), "0.0");
                    hasMosanAccount = false;
                }
            }

            private void onNoticeDismissed(NoticeDialog notice) {
                isDialogShown = false;
                notice.getDialog().dismiss();
            }

            private void onDialogDismissed(DialogInterface dialog) {
                isDialogShown = false;
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                dialog.setAccountInfo(ApplicationController.getInstance().getAccountManager().getUserName(), "0.0");
                hasMosanAccount = false;
            }
        });
    }

    /**
     * Clears the guard when the wallet dialog is dismissed so the next tap can show it again.
     */
    private void onDialogDismiss(DialogInterface di) {
        isDialogShown = false;
        di.dismiss();
    }

}
