/*
 * Builds a self-care home screen as one vertical RecyclerView whose ConcatAdapter stacks several
 * sections: user info, quick access, Mosan wallet, packages for you, packages and voucher lists.
 * setUpApi starts independent network requests, and each callback fills its own section's adapter.
 * Balance and loyalty results are cached in fields so that a one-second delayed pass after later
 * responses can apply them again. Buying a package goes through a confirm dialog and then either
 * direct registration or the Mosan wallet chain of PIN sheet, OTP sheet and payment step; success
 * refreshes account and package data. EventBus events for payment, package registration and avatar
 * change trigger the same refreshes, and isShowingDialog stops a second Mosan dialog from opening
 * over the first.
 */
package com.tallaren.superapp.newui.fragment.mainfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.MosanScanActivity;
import com.tallaren.superapp.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.activity.MosanTransferChooseContactActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.CommonApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.daily.dialog.DailyRequestDialog;
import com.tallaren.superapp.daily.resful.model.DailyResponse;
import com.tallaren.superapp.daily.resful.response.ApiCollections;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.FragmentMainSelfcareBinding;
import com.tallaren.superapp.dialog.MosanRegisterDialog;
import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.firebase.model.ConfigOnOff;
import com.tallaren.superapp.fragment.mosan.MosanHomeDialog;
import com.tallaren.superapp.fragment.mosan.MosanOtpListener;
import com.tallaren.superapp.fragment.mosan.MosanPinListener;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetOtpFragment;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetPinFragment;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestCustomerBalanceInfo;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPaymentMosan;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.network.SpeedNetworkActivity;
import com.tallaren.superapp.newui.activity.AllPackageForYouActivity;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.adapter.voucher.ListCommonVoucherAdapter;
import com.tallaren.superapp.newui.adapter.voucher.ListSuggestionVoucherAdapter;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;
import com.tallaren.superapp.newui.customview.LoadingDialogNew;
import com.tallaren.superapp.newui.eventbus.ChangeAvatarEvent;
import com.tallaren.superapp.newui.eventbus.PaymentMosanEvent;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.ListPackageForYouResponse;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.newui.selfcare.adapter.PackageForYouAdapter;
import com.tallaren.superapp.newui.selfcare.adapter.PackageForYouMainAdapter;
import com.tallaren.superapp.newui.selfcare.adapter.PackagesAdapter;
import com.tallaren.superapp.newui.selfcare.adapter.PagerSelfCareMainAdapter;
import com.tallaren.superapp.newui.selfcare.adapter.QuickAccessAdapter;
import com.tallaren.superapp.newui.selfcare.resful.ApiConfig;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both the pager sections and the self-care home actions. Every adapter
 * built in initRecycleView receives this fragment, so clicks inside any section come back to the
 * override methods further down.
 */
public class MainSelfCareFragment extends BaseHomeFragmentNew implements AbsInterface.OnItemPagerClickListener, AbsInterface.OnSCHomeNewListener {
    /**
     * Page index and page size sent by handleApiSuggestionVoucher. The request asks for page 0
     * with 10 items.
     */
    private static final int DEFAULT_PAGE = 0;
    private static final int DEFAULT_SIZE = 10;
    /**
     * Assigned by both getViewBinding and onCreateView. Every other method reads whichever binding
     * was assigned last.
     */
    FragmentMainSelfcareBinding binding;
    /**
     * Holds the section adapters in the order given in initRecycleView. A section's position in
     * the list equals the index it was added at.
     */
    private ConcatAdapter adapter;
    private PagerSelfCareMainAdapter userInfoAdapter;
    private QuickAccessAdapter quickAccessAdapter;
    /**
     * Uses the same class as userInfoAdapter but is built with mode 2 instead of 1. checkAccount
     * and the delayed passes push the wallet flag and balance into it.
     */
    private PagerSelfCareMainAdapter userMosanAdapter;
    private PackagesAdapter packagesAdapter;
    private PackageForYouMainAdapter packageForYouAdapter;
    private ListSuggestionVoucherAdapter listSuggestionVoucherAdapter;
    /**
     * Both voucher lists are still null when initRecycleView hands them to the adapters on first
     * creation. setUpApi then swaps in fresh empty lists, and the response callbacks pass the
     * loaded data in through setListVoucher.
     */
    private ArrayList<VoucherSubMerchantModel> listSuggestionVoucher;
    private ArrayList<VoucherSubMerchantModel> listCommonVoucher;
    private ListCommonVoucherAdapter listCommonVoucherAdapter;
    /**
     * Filled only by a vasType 1 package response. updatePackages searches this list by position.
     */
    private List<SCPackage> listPackages;
    /**
     * Still null when initRecycleView first passes it to packageForYouAdapter.
     * handleApiPackageForYou replaces it on a code 200 response.
     */
    private ArrayList<SCPackage> listPkgForYou;
    /**
     * Cached copies of the last balance and loyalty responses. The delayed passes re-apply them to
     * userInfoAdapter, but only when both are non-null.
     */
    private ArrayList<SCAccount.BalanceModel> balanceModelList;
    private SCLoyaltyModel loyaltyModel;
    private LoadingDialogNew loadingDialog;
    private MosanHomeDialog mosanHomeDialog;
    private float mosanBalance;
    /**
     * Set by checkAccount. It decides whether loadMosanBalanceAndOpenMosanHomeDialog shows the
     * home dialog or the register dialog, and the delayed passes push it back into
     * userMosanAdapter.
     */
    private boolean isUsingMosan;
    private ConfigOnOff configOnOff;
    private View fapDaily;
    /**
     * True while a Mosan home or register dialog opened by this fragment is on screen. The dismiss
     * listeners set it back to false so that the next tap can open a dialog again.
     */
    private boolean isShowingDialog;

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates without a parent view. onCreateView then inflates again and overwrites this
        // binding.
        binding = FragmentMainSelfcareBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initData sets the daily button's
        // visibility. The adapters must be created in initRecycleView before setUpApi starts
        // requests, because the callbacks write into those adapters.
        binding = FragmentMainSelfcareBinding.inflate(inflater, container, false);
        initData();
        initRecycleView();
        setUpApi();
        initRefresh();

        fapDaily = binding.fabDaily;
        // OnSingleClickListener is used so that repeated taps go through its onSingleClick
        // handling rather than a plain click.
        fapDaily.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showGameDaily();
            }
        });

        // onCreateView can run again for the same fragment instance, and unregistering happens
        // only in onDestroy. This check stops a second register call from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Sticky, so a payment event posted before this fragment registers is still delivered to it.
     * paymentStepOne also calls this method directly after a successful payment. It re-checks the
     * wallet account and reloads all three package lists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    private void onEvent(PaymentMosanEvent event) {

        if (event != null) {
            checkAccount();
            handleApiPackage(1);
            handleApiPackage(2);
            handleApiPackage(3);

            // Removing the sticky event stops it from being delivered again the next time a
            // subscriber registers.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in onCreateView. The subscription lasts for the
        // fragment's whole life, not just for one view.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The Mosan home dialog is built once here and reused by every later call to
        // loadMosanBalanceAndOpenMosanHomeDialog.
        mosanHomeDialog = new MosanHomeDialog(activity);
        loadingDialog = new LoadingDialogNew(requireContext());
        configOnOff = FirebaseRemoteConfigHelper.getConfigDaily();
        // A state of 0 hides the daily button and any other state shows it. When no config is
        // returned, the button keeps the visibility set in the layout.
        if (configOnOff != null) {
            if (configOnOff.getState() == 0) {
                binding.fabDaily.setVisibility(View.GONE);
            } else {
                binding.fabDaily.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initRecycleView() {
        // The remote config value is cast to int and compared with 1. A value of 1 adds the
        // suggestion voucher section, while 0 or any other value leaves it out.
        boolean ON_OFF_SUGGESTION_VOUCHER = ((int) FirebaseRemoteConfig.getInstance().getLong("ON_OFF_SUGGESTION_VOUCHER") == 1);
        adapter = new ConcatAdapter();

        userInfoAdapter = new PagerSelfCareMainAdapter(requireContext(), activity,this, this, 1);
        userMosanAdapter = new PagerSelfCareMainAdapter(requireContext(), activity,this, this, 2);
        quickAccessAdapter = new QuickAccessAdapter(requireContext(), this);
        // Both voucher adapters open VoucherDetailActivity the same way. The clicked model goes
        // into a Bundle under "itemVoucher", and that Bundle goes into the intent under "data".
        listSuggestionVoucherAdapter = new ListSuggestionVoucherAdapter(activity, listSuggestionVoucher, new ListSuggestionVoucherAdapter.SuggestionVoucherListener() {
            @Override
            public void onClickItem(VoucherSubMerchantModel model) {
                Intent intent = new Intent(activity, VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemVoucher", model);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });
        listCommonVoucherAdapter = new ListCommonVoucherAdapter(activity, listCommonVoucher, new ListCommonVoucherAdapter.ListCommonVoucherListener() {
            @Override
            public void onClickItem(VoucherSubMerchantModel model) {
                Intent intent = new Intent(activity, VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemVoucher", model);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });
        // The register click and the detail click both open the same purchase confirmation. The
        // confirm dialog's result then chooses between direct registration and the wallet route.
        packagesAdapter = new PackagesAdapter(requireContext(), new PackagesAdapter.OnRegisterClickListener() {
            @Override
            public void onRegisterClick(final SCPackage scPackage, final int position) {
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(activity.getString(R.string.confirm_buy_package), activity.getString(R.string.confirm_buy_package_description), 2, R.string.no, R.string.yes);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogRightClick(int viewId) {
                        // The rb_plusa view id registers the package directly. Any other id takes
                        // the wallet route: without a Mosan account it opens the wallet web page,
                        // and with one it starts the PIN sheet.
                        if (viewId == R.id.rb_plusa) {
                            doRegisterPackage(scPackage, position);
                            dialogConfirm.dismiss();
                        } else {
                            // Reads the app-wide flag that checkAccount writes, so this choice
                            // depends on the latest account check that has finished.
                            if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                                UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), (BaseSlidingFragmentActivity) getActivity(), "https://wallet.example/wallet-app/index.html");
                            } else {
                                showDialogPin(scPackage);
                            }
                            dialogConfirm.dismiss();
                        }
                    }

                    @Override
                    public void dialogLeftClick() {

                    }
                });
                dialogConfirm.show(activity.getSupportFragmentManager(), "");
            }

            @Override
            public void onViewDetailClick(final SCPackage scPackage, int position) {
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(activity.getString(R.string.confirm_buy_package), activity.getString(R.string.confirm_buy_package_description), 2, R.string.no, R.string.yes);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogRightClick(int viewId) {
                        if (viewId == R.id.rb_plusa) {
                            doRegisterPackage(scPackage, position);
                            dialogConfirm.dismiss();
                        } else {
                            if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                                UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), (BaseSlidingFragmentActivity) getActivity(), "https://wallet.example/wallet-app/index.html");
                            } else {
                                showDialogPin(scPackage);
                            }
                            dialogConfirm.dismiss();
                        }
                    }

                    @Override
                    public void dialogLeftClick() {

                    }
                });
                dialogConfirm.show(activity.getSupportFragmentManager(), "");
            }
        });

        // A detail click opens TabSelfCareActivity with TYPE 5 and copies in the extras of the
        // bundle the adapter supplied. A package click shows the same purchase confirmation as
        // packagesAdapter.
        packageForYouAdapter = new PackageForYouMainAdapter(activity, new PackageForYouAdapter.PackageClick() {
            @Override
            public void onDetailClick(SCPackage model, int position, Bundle bundle) {

                Intent intent = new Intent(activity, TabSelfCareActivity.class);
                intent.putExtra("TYPE", 5);
                intent.putExtras(bundle);
                activity.startActivity(intent);

            }

            @Override
            public void onPackageClick(SCPackage model, int position) {

                DialogConfirm dialogConfirm = DialogConfirm.newInstance(activity.getString(R.string.confirm_buy_package), activity.getString(R.string.confirm_buy_package_description), 2, R.string.no, R.string.yes);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogRightClick(int viewId) {
                        if (viewId == R.id.rb_plusa) {
                            doRegisterPackage(model, position);
                            dialogConfirm.dismiss();
                        } else {
                            if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                                UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), (BaseSlidingFragmentActivity) getActivity(), "https://wallet.example/wallet-app/index.html");
                            } else {
                                showDialogPin(model);
                            }
                            dialogConfirm.dismiss();
                        }
                    }

                    @Override
                    public void dialogLeftClick() {

                    }
                });
                dialogConfirm.show(activity.getSupportFragmentManager(), "");

            }
        }, new PackageForYouMainAdapter.PackageForYouMainAdapterInterface() {
            @Override
            public void touchAllPackage() {
                // Opens the full "packages for you" list. That screen can post a
                // RegesterPackageEvent, which onRegesterPackage receives.
                Intent intent = new Intent(getActivity(), AllPackageForYouActivity.class);
                getActivity().startActivity(intent);
            }
        }, activity
        );
        // Passes the list value that exists at this moment, which is null on first creation. The
        // real data arrives later through setList in handleApiPackageForYou.
        packageForYouAdapter.setList(listPkgForYou);
        // Section order is user info, quick access, Mosan wallet, packages for you, then packages.
        // The common voucher section goes at index 6 when suggestions are on and at index 5 when
        // they are off.
        adapter.addAdapter(0, userInfoAdapter);
        adapter.addAdapter(1, quickAccessAdapter);
        adapter.addAdapter(2, userMosanAdapter);
        adapter.addAdapter(3, packageForYouAdapter);
        adapter.addAdapter(4, packagesAdapter);
        if (ON_OFF_SUGGESTION_VOUCHER) {
            adapter.addAdapter(5, listSuggestionVoucherAdapter);
            adapter.addAdapter(6, listCommonVoucherAdapter);
        } else {
            adapter.addAdapter(5, listCommonVoucherAdapter);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.rcv.setLayoutManager(linearLayoutManager);
        binding.rcv.setAdapter(adapter);


        binding.refresh.setRefreshing(false);
    }

    private void initRefresh() {
        binding.refresh.setColorSchemeColors(activity.getResources().getColor(R.color.v5_main_color));
        // Starts the same requests that run at startup. The spinner is stopped right after the
        // requests are queued, without waiting for any of them to answer.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                setUpApi();

                binding.refresh.setRefreshing(false);
            }
        });
    }

    /**
     * The voucher fields are reset to new empty lists before the requests start. The adapters keep
     * showing their current data until each voucher response replaces it.
     */
    private void setUpApi() {
        listCommonVoucher = new ArrayList<>();
        listSuggestionVoucher = new ArrayList<>();
        // Any exception thrown while starting the account request is caught and printed here. This
        // way the remaining requests are still queued.
        try {
            checkAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The requests run at the same time and can finish in any order. This is why the
        // package-for-you and common-voucher callbacks re-apply the cached balance, loyalty and
        // wallet state after a delay.
        handleApiPackage(1);
        handleApiPackage(2);
        handleApiPackage(3);
        handleApiSuggestionVoucher();
        handleApiCommonVoucher();
        handleApiPackageForYou();
        handleApiGetUserInfor();
        handleApiGetRankPoint();
    }


    private void checkAccount() {
        // The local field, userMosanAdapter and the app-wide account flag are all updated
        // together. Together they decide whether the UI and the purchase dialogs treat the user as
        // having a Mosan account.
        CommonApi.getInstance().getAccountInfor(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                isUsingMosan = false;
                userMosanAdapter.setUsingMosan(isUsingMosan);
                ApplicationController.self().getReengAccountBusiness().setUsingMosan(isUsingMosan);

            }

            @Override
            public void onSuccess(String response) throws Exception {
                MosanAccountInfoResponse mosanAccountInfoResponse = ApplicationController.self().getGson().fromJson(response, MosanAccountInfoResponse.class);
                // Counts as a Mosan user only when the parsed response is non-null, has account
                // info and has status 200. Any other success body, like a request failure, sets
                // the flag to false.
                if (mosanAccountInfoResponse != null && mosanAccountInfoResponse.getAccountInfo() != null && mosanAccountInfoResponse.getStatus() == 200) {
                    isUsingMosan = true;
                    userMosanAdapter.setUsingMosan(isUsingMosan);
                    // The wallet balance is passed to the adapter only on this branch. A failed
                    // check leaves the last balance shown in place.
                    userMosanAdapter.setValueBalance(mosanAccountInfoResponse.getAccountInfo().getBalance());
                    ApplicationController.self().getReengAccountBusiness().setUsingMosan(isUsingMosan);
                } else {
                    isUsingMosan = false;
                    userMosanAdapter.setUsingMosan(isUsingMosan);
                    ApplicationController.self().getReengAccountBusiness().setUsingMosan(isUsingMosan);
                }
            }
        });
    }

    /**
     * vasType 1 fills the main package list, 2 the free-talk list and 3 the VAS list of
     * packagesAdapter. A response with no data, a non-success status or a failure leaves that list
     * unchanged.
     */
    private void handleApiPackage(int vasType) { //1,2,3

        // One timestamp string is used both as a request parameter and inside the signed input.
        // The hash is encryptDataV2 over the phone number, token and timestamp joined together,
        // keyed by the token.
        final String timeStamp = "" + System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        ReengAccount currentAccount = app.getReengAccountBusiness().getCurrentAccount();
        ApiConfig.getMosan().getPackage(vasType, SCUtils.getLanguage(), currentAccount.getJidNumber(), timeStamp, HttpHelper.encryptDataV2(app, currentAccount.getJidNumber() + currentAccount.getToken() + timeStamp, currentAccount.getToken()), app.getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<RestSCPackage>() {
            @Override
            public void onResponse(Call<RestSCPackage> call, Response<RestSCPackage> response) {
                if (response.isSuccessful()) {
                    Log.d("mscf: api package", "");
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        switch (vasType) {
                            case 1:
                                packagesAdapter.setListData(response.body().getData());
                                // Only the main list is kept in listPackages. updatePackages
                                // depends on this field.
                                listPackages = response.body().getData();
                                break;
                            case 2:
                                packagesAdapter.setListFreeTalk(response.body().getData());
                                break;
                            case 3:
                                packagesAdapter.setListVAS(response.body().getData());
                                break;
                            default:
                                break;
                        }
                        packagesAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<RestSCPackage> call, Throwable t) {

            }
        });

    }

    private void handleApiPackageForYou() {
        // Sends the fixed language "EN", the account number, the current time in milliseconds and
        // an empty final argument.
        ApiSummoner.kakoakApi().getPackagesForYou(
                "EN",
                ApplicationController.self().getReengAccountBusiness().getJidNumber(),
                System.currentTimeMillis(),
                ""
        ).enqueue(new Callback<ListPackageForYouResponse>() {
            @Override
            public void onResponse(Call<ListPackageForYouResponse> call, Response<ListPackageForYouResponse> response) {

                if (response.isSuccessful()) {
                    Log.d("mscf: pkg 4 u", "");
                    // Requires both an HTTP success and a body code of 200. The package list is
                    // read from getListVoucher.
                    if (response.body() != null && response.body().getCode() == 200) {
                        listPkgForYou = response.body().getListVoucher();
                        packageForYouAdapter.setList(listPkgForYou);
                        // Waits one second, then pushes the wallet flag back into
                        // userMosanAdapter. It also re-applies balance and loyalty, but only if
                        // both have arrived. For example, if only the balance has come back by
                        // then, userInfoAdapter is left as it is.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            userMosanAdapter.setUsingMosan(isUsingMosan);
                            if (userInfoAdapter != null && balanceModelList != null && loyaltyModel != null) {
                                userInfoAdapter.setBalanceModelList(balanceModelList);
                                userInfoAdapter.setLoyaltyModel(loyaltyModel);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<ListPackageForYouResponse> call, Throwable t) {
                Log.e("Loi gi do roi. Code thi phai bat onFailure chu???");
            }
        });
    }

    private void handleApiSuggestionVoucher() {

        // Uses page DEFAULT_PAGE and size DEFAULT_SIZE, that is page 0 and 10 items. A response
        // with null data keeps the previous suggestion list.
        SelfcareApi.getInstance().getVoucherListAll(DEFAULT_PAGE, DEFAULT_SIZE, new HttpCallBack() {

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String response) throws Exception {

                VoucherListResponse data = new Gson().fromJson(response, VoucherListResponse.class);
                if (data != null && data.getData() != null) {
                    listSuggestionVoucher = data.getData();
                    listSuggestionVoucherAdapter.setListVoucher(listSuggestionVoucher);
                }
            }
        });
    }

    private void handleApiCommonVoucher() {

        // Calls the same voucher endpoint with a literal page 0 and size 10.
        SelfcareApi.getInstance().getVoucherListAll(0, 10, new HttpCallBack() {

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                VoucherListResponse data = new Gson().fromJson(response, VoucherListResponse.class);
                if (data != null && data.getData() != null) {
                    listCommonVoucher = data.getData();
                    listCommonVoucherAdapter.setListVoucher(listCommonVoucher);
                    // Does the same one-second delayed re-apply as handleApiPackageForYou, so it
                    // runs after whichever of these two responses succeeds.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        userMosanAdapter.setUsingMosan(isUsingMosan);
                        if (userInfoAdapter != null && balanceModelList != null && loyaltyModel != null) {
                            userInfoAdapter.setBalanceModelList(balanceModelList);
                            userInfoAdapter.setLoyaltyModel(loyaltyModel);
                        }
                    }, 1000);
                }
            }
        });
    }

    private void doRegisterPackage(final SCPackage packageData, final int position) {
        // The loading dialog opens before the request starts. Both callbacks close it before doing
        // anything else.
        loadingDialog.show();
        if (packageData != null) {
            // Sends 1, then the package's vas type and vas code, an empty string and the package's
            // short code.
            SelfcareApi.getInstance().registerPackageTallaren(1, packageData.getVasType(), packageData.getVasCode(), "", packageData.getShortCode(), new HttpCallBack() {
                @Override
                public void onFailure(final String message) {
                    super.onFailure(message);

                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(final String response) throws Exception {
                    loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A body with no code field gives -1, so it takes the failure-toast
                        // branch.
                        int code = jsonObject.optInt("code", -1);
                        if (code == 200) {
                            activity.showToast(getString(R.string.sc_register_success, packageData.getName()));
                            // Reloads the three package lists and the balance. It passes null
                            // because onRegesterPackage never reads its event.
                            onRegesterPackage(null);
                            // Tells other subscribers that the account changed, using event type
                            // 4.
                            EventBus.getDefault().post(new SCAccountEvent(4));
                            LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", packageData.getVasCode());
                        } else {
                            activity.showToast(getString(R.string.sc_register_fail));
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "Exception", ex);
                    }
                }
            });
        }
    }

    /**
     * Opens TabSelfCareActivity, where TYPE picks the screen and DATA carries its argument.
     * Non-null data must implement Serializable, or the cast throws ClassCastException; null
     * passes through. Nothing happens when activity is null.
     */
    private void doSelfCareDetail(int type, Object data) {
        if (activity != null) {
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("DATA", (Serializable) data);
            activity.startActivity(intent);
        }
    }

    private void handleApiGetUserInfor() {

        final String timeStamp = "" + System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        ReengAccount currentAccount = app.getReengAccountBusiness().getCurrentAccount();
        // Asks for the balance with the phone number, language, the fixed value "progw", the
        // timestamp and a hash built the same way as in handleApiPackage.
        ApiConfig.getMosan().getBalanceV2(currentAccount.getJidNumber(), SCUtils.getLanguage(), "progw", timeStamp, HttpHelper.encryptDataV2(app, currentAccount.getJidNumber() + currentAccount.getToken() + timeStamp, currentAccount.getToken()), app.getReengAccountBusiness().getKakoakApi()).enqueue(new Callback<RestCustomerBalanceInfo>() {
            @Override
            public void onFailure(Call<RestCustomerBalanceInfo> call, Throwable t) {
                Log.e("getUserInfor", t.getMessage());
            }

            @Override
            public void onResponse(Call<RestCustomerBalanceInfo> call, Response<RestCustomerBalanceInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    Log.d("mscf: userinfo", "");
                    // The result is cached so the delayed passes can apply it again after other
                    // responses arrive.
                    balanceModelList = response.body().getData();
                    if (userInfoAdapter != null) {
                        userInfoAdapter.setBalanceModelList(balanceModelList);
                    }
                } else {
                    Log.v("", "Get balance failed");
                }
            }
        });
    }

    private void handleApiGetRankPoint() {
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String response) throws Exception {

                RestSCLoyaltyModel data = new Gson().fromJson(response, RestSCLoyaltyModel.class);
                if (data != null && data.getData() != null) {
                    // The result is cached for the delayed passes and also pushed into
                    // userInfoAdapter straight away.
                    loyaltyModel = data.getData();
                    userInfoAdapter.setLoyaltyModel(data.getData());
                    Log.d("mscf: rankpoint", "");
                } else {
                    Log.e("getRankPoint", "response null or code != 200");
                }

            }
        });
    }

    private void loadMosanBalanceAndOpenMosanHomeDialog(int isHistoryEnable) throws Exception {

        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        phoneNumber = phoneNumber.substring(1);
        com.tallaren.superapp.restful.mosan.ApiConfig.getMosan();
        // The returned map drives what happens next. An "enable" value of "disable" shows a
        // not-supported toast and returns before any dialog is touched.
        Map<String, String> authen = MosanAuthenHelper.generateCheckAccount("", "4");
        String valueEnable = authen.get("enable");
        if (valueEnable != null && valueEnable.equals("disable")) {
            activity.showToast(R.string.call_not_support);
            return;
        }
        String msisdn = authen.get("msisdn");
        // Passes through the value given to onMosanClick.
        mosanHomeDialog.setIsHistoryEnable(isHistoryEnable);
        // Set again on every call. Closing the home dialog clears isShowingDialog so the next tap
        // can open a dialog.
        mosanHomeDialog.getDialog().setOnDismissListener(di -> {
            isShowingDialog = false;
            di.dismiss();
        });
        // The home dialog's buttons lead to the same screens as this fragment's own
        // onHistoryClick, onQRClick, onTopUpClick and onTransferClick, and history, top up and
        // transfer are logged.
        mosanHomeDialog.initListenerAndFunction(new MosanHomeDialog.mosanHomeClick() {
            @Override
            public void onHistoryClick() {
                LogAppHelper.getInstance().logApp("EVENT_SC_MOSAN_HISTORY");
                doSelfCareDetail(22, null);
            }


            @Override
            public void onQRClick() {
                Intent intent = new Intent(activity, MosanScanActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onTopUpClick() {
                LogAppHelper.getInstance().logApp("EVENT_SC_MOSAN_TOPUP");

                Intent intent = new Intent(activity, MosanTopUpAcitivity.class);
                activity.startActivity(intent);

            }

            @Override
            public void onTransferClick() {
                LogAppHelper.getInstance().logApp("EVENT_SC_MOSAN_TRANFER");

                Intent intent = new Intent(activity, MosanTransferChooseContactActivity.class);
                activity.startActivity(intent);
            }
        });

        String security = authen.get("security");
        String secApi = authen.get("secApi");
        String timestamp = authen.get("timestamp");
        // A missing timestamp throws NullPointerException here, and a non-numeric one throws
        // NumberFormatException. Either happens before a dialog is shown, and onMosanClick catches
        // and prints it.
        Objects.requireNonNull(timestamp);
        long timstampLong = Long.parseLong(timestamp);

        // A Mosan user gets the home dialog and anyone else gets the register dialog. The
        // isShowingDialog check stops a second dialog from opening while one is already showing.
        if (isUsingMosan) {
            if (!isShowingDialog) {
                mosanHomeDialog.show();
                isShowingDialog = true;
            }
        } else {
            if (!isShowingDialog) {
                MosanRegisterDialog mosanRegisterDialog = new MosanRegisterDialog(activity);
                // Both the dialog's own dismiss callback and the platform dismiss listener clear
                // the flag. Either way of closing the dialog lets the next tap open a dialog
                // again.
                mosanRegisterDialog.setOnDismiss(() -> {
                    isShowingDialog = false;
                    mosanRegisterDialog.getDialog().dismiss();
                });
                mosanRegisterDialog.getDialog().setOnDismissListener(di -> {
                    isShowingDialog = false;
                });
                isShowingDialog = true;
                mosanRegisterDialog.show();
            }
        }
    }

    @Override
    public void onPackageSCClick() {
        // TYPE 10 with SCBundle(0) as its data.
        doSelfCareDetail(10, new SCBundle(0));
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_PACKAGES");
    }

    @Override
    public void onMosanClick(int isCreateAccount) {
        try {
            // Any exception from reading the auth map or parsing the timestamp is caught here, so
            // a tap never crashes the screen.
            loadMosanBalanceAndOpenMosanHomeDialog(isCreateAccount);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideBalanceClick() {
        userMosanAdapter.setHideBalance();
    }

    @Override
    public void onShowBalanceClick() {
        try {
            // Delegates to userMosanAdapter inside a try block, so an exception while showing the
            // balance is printed instead of being thrown.
            userMosanAdapter.showValueBalance();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showGameDaily() {
        // Does nothing if the host activity is finishing. The static
        // DailyRequestDialog.isShowingDialog flag stops a second daily dialog from opening.
        if (activity.isFinishing())
            return;
        if (!DailyRequestDialog.isShowingDialog) {
            DailyRequestDialog dialogFragment = new DailyRequestDialog(activity, ApplicationController.self(), null);
            dialogFragment.setListener(() -> dialogFragment.clearAdapter());
            // The dialog appears before its data is requested. Clearing the dialog's adapter is
            // left to the listener set on the line above.
            dialogFragment.show();
            ApiCollections api = com.tallaren.superapp.daily.resful.response.ApiConfig.getDaily();
            String msisdn = app.getReengAccountBusiness().getCurrentAccount().getJidNumber();
            long currentTime = System.currentTimeMillis();
            String token = ApplicationController.self().getReengAccountBusiness().getToken();
            // Signed like the other requests, with encryptDataV2 over the phone number, token and
            // time in milliseconds, keyed by the token.
            String hash = HttpHelper.encryptDataV2(ApplicationController.self(), msisdn + token + currentTime, token);
            String apiKey = ApplicationController.self().getReengAccountBusiness().getKakoakApi();

            api.getDaily(msisdn, currentTime, hash, apiKey).enqueue(new Callback<DailyResponse>() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onResponse(Call<DailyResponse> call, Response<DailyResponse> response) {
                    // Responses with code 404 or 500, and any other non-success code, add nothing
                    // to the dialog.
                    if (response.code() == 404 || response.code() == 500) {
                    } else if (response.isSuccessful()) {
                        // Data is added only when data, text and images are all present and the
                        // dialog is still open. This way a reply that arrives after the user
                        // closed the dialog is dropped.
                        if (response.body().getData() != null && response.body().getText() != null && response.body().getImages() != null) {
                            if (DailyRequestDialog.isShowingDialog) {
                                dialogFragment.addData(response.body());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<DailyResponse> call, Throwable t) {
                    String mess = t.getMessage();
                }
            });
        }


    }

    /**
     * Receives RegesterPackageEvent and is also called directly with null from doRegisterPackage.
     * It reloads all three package lists and the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegesterPackage(final AllPackageForYouActivity.RegesterPackageEvent event) {

        com.tallaren.superapp.util.Log.i(TAG, "RegesterPackageEvent");
        handleApiPackage(1);
        handleApiPackage(2);
        handleApiPackage(3);

        handleApiGetUserInfor();
    }

    public void updatePackages(String vasCode, int vasType) {
        // Builds a probe package that holds only the vas code and vas type. indexOf matches it
        // through SCPackage.equals. listPackages must already hold a vasType 1 response; if
        // nothing matches, pos is -1 and get throws IndexOutOfBoundsException.
        SCPackage item = new SCPackage();
        item.setVasCode(vasCode);
        item.setVasType(vasType);
        int pos = listPackages.indexOf(item);

        // The adapter's current tab (1, 2 or 3) picks which list the found item is marked
        // registered in. After that, position 0 of packagesAdapter is notified.
        switch (packagesAdapter.getCurrentTab()) {
            case 1:
                packagesAdapter.getListData().get(pos).setRegistered(true);
                packagesAdapter.notifyItemChanged(0);
                break;
            case 2:
                packagesAdapter.getListFreeTalk().get(pos).setRegistered(true);
                packagesAdapter.notifyItemChanged(0);
                break;
            case 3:
                packagesAdapter.getListVAS().get(pos).setRegistered(true);
                packagesAdapter.notifyItemChanged(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStoreSCClick() {
        // Each of these quick actions opens TabSelfCareActivity with its own TYPE value and logs
        // an app event: 6 for stores, 13 for loyalty, 4 for top up and 21 for the lucky game.
        doSelfCareDetail(6, null);

        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_STORES");
    }

    @Override
    public void onLoyaltyClick() {
        doSelfCareDetail(13, null);
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_MYLOYALTY");
    }

    @Override
    public void onTopupSCClick() {
        doSelfCareDetail(4, null);
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_TOPUP");
    }

    @Override
    public void onLuckyGameClick() {
        doSelfCareDetail(21, null);
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_LUCKY");
    }

    @Override
    public void onHistorySCClick() {
        // TYPE 2 with SCBundle(1). onClickMyPackage uses the same TYPE with no data.
        doSelfCareDetail(2, new SCBundle(1));
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_HISTORY");
    }

    @Override
    public void onQRClick() {

        Intent intent = new Intent(activity, MosanScanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTopUpClick() {
        Intent intent = new Intent(activity, MosanTopUpAcitivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTransferClick() {
        Intent intent = new Intent(activity, MosanTransferChooseContactActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onHistoryClick() {
        // Opens the same history screen (TYPE 22) as the home dialog's history button.
        LogAppHelper.getInstance().logApp("EVENT_SC_MOSAN_HISTORY");
        doSelfCareDetail(22, null);
    }

    private void genOtpPaymentMosan() {
        // Asks the server to send an OTP. The message is shown only when the status is 200, and
        // failures go to HttpCallBack's default handling.
        SelfcareApi.getInstance().genOtpMosan(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    activity.showToast(baseResponse.getMessage());
                }
            }
        });

    }

    private void paymentStepOne(String pinCode, SCPackage packageData, String otp) {
        // Shows the activity's loading dialog with the argument false. Both callbacks hide it
        // before handling the result.
        activity.showLoadingDialog(false);

        // Sends the package, PIN and OTP together in one payment call.
        SelfcareApi.getInstance().paymentMosanStep1(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                activity.showToast(getString(R.string.e500_internal_server_error));
                activity.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                activity.hideLoadingDialog();
                RestSCPaymentMosan dataRest = ApplicationController.self().getGson().fromJson(response, RestSCPaymentMosan.class);
                // Response code "00000" refreshes the account and packages through onEvent. Codes
                // "10155" and "10156" reopen the PIN sheet. Codes "10000" to "10008" reopen the
                // OTP sheet with the same PIN. Any other code only shows the server's description,
                // and missing data shows a generic server-error toast.
                if (dataRest.getData() != null && dataRest.getData().getResponseCode().equals("00000")) {
                    onEvent(new PaymentMosanEvent());
                    activity.showToast(dataRest.getData().getResponseDescription());
                } else if (dataRest.getData() != null && (dataRest.getData().getResponseCode().equals("10155") || dataRest.getData().getResponseCode().equals("10156"))) {
                    showDialogPin(packageData);
                    activity.showToast(dataRest.getData().getResponseDescription());
                } else if (dataRest.getData() != null && (dataRest.getData().getResponseCode().equals("10000") || dataRest.getData().getResponseCode().equals("10001") || dataRest.getData().getResponseCode().equals("10002") ||
                        dataRest.getData().getResponseCode().equals("10003") || dataRest.getData().getResponseCode().equals("10004") || dataRest.getData().getResponseCode().equals("10005") ||
                        dataRest.getData().getResponseCode().equals("10006") || dataRest.getData().getResponseCode().equals("10007") || dataRest.getData().getResponseCode().equals("10008"))) {
                    showDialogOtp(pinCode, packageData);
                    activity.showToast(dataRest.getData().getResponseDescription());
                } else if (dataRest.getData() != null) {
                    activity.showToast(dataRest.getData().getResponseDescription());
                } else {
                    activity.showToast(getString(R.string.e500_internal_server_error));
                }
            }
        }, packageData, pinCode, otp);
    }

    private void showDialogPin(SCPackage packageData) {
        // Once the PIN is entered, an OTP is requested and the OTP sheet opens straight away,
        // without waiting for the OTP request to answer. The PIN is kept in the closure until
        // paymentStepOne runs.
        TopUpBottomSheetPinFragment topUp = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pin) {
                genOtpPaymentMosan();
                showDialogOtp(pin, packageData);
            }
        });
        topUp.show(activity.getSupportFragmentManager(), topUp.getTag());
    }

    private void showDialogOtp(String pinCode, SCPackage packageData) {
        // Submitting the OTP runs the payment step with the PIN captured earlier. Resend only
        // requests a new OTP and leaves this sheet open.
        TopUpBottomSheetOtpFragment topUp = new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
            @Override
            public void onClickDoneOtp(String otp) {
                paymentStepOne(pinCode, packageData, otp);
            }

            @Override
            public void onClickResendOtp() {
                genOtpPaymentMosan();
            }
        });
        topUp.show(activity.getSupportFragmentManager(), topUp.getTag());
    }

    /**
     * Sticky, so an avatar change made while this fragment was not registered still redraws the
     * user info section once it registers. The event is then removed so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void changeAvatar(ChangeAvatarEvent event) {
        if (userInfoAdapter!=null) {
            userInfoAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onDropDownItem() {

    }

    @Override
    public void onClickOpenMusicModule() {

    }

    @Override
    public void onClickMyPackage() {
        doSelfCareDetail(2, null);
    }

    @Override
    public void onClickMyChannel() {
        // Reads the cached channel stored under "CACHE_MY_CHANNEL_INFO". A channel with a
        // non-empty id opens its info screen; otherwise, including when nothing is cached, the
        // create-channel screen opens.
        Channel ch = SharedPrefs.getInstance().get("CACHE_MY_CHANNEL_INFO", Channel.class);
        if (ch != null && !Utilities.isEmpty(ch.getId())) {
            app.getApplicationComponent().providesUtils().openChannelInfo(activity, ch);
        } else {
            app.getApplicationComponent().providesUtils().openCreateChannel(activity);
        }
    }

    @Override
    public void onClickSpeedNetwork() {
        startActivity(new Intent(activity, SpeedNetworkActivity.class));
    }

    @Override
    public void onConnectClick() {
        // Opens the register dialog directly, with none of the account or auth checks done in
        // loadMosanBalanceAndOpenMosanHomeDialog. It shares the isShowingDialog flag with those
        // dialogs, so it cannot open while another Mosan dialog is showing.
        if (!isShowingDialog) {
            MosanRegisterDialog mosanRegisterDialog = new MosanRegisterDialog(activity);
            mosanRegisterDialog.setOnDismiss(() -> {
                isShowingDialog = false;
                mosanRegisterDialog.getDialog().dismiss();
            });
            mosanRegisterDialog.getDialog().setOnDismissListener(di -> {
                isShowingDialog = false;
            });
            isShowingDialog = true;
            mosanRegisterDialog.show();
        }
    }
}
