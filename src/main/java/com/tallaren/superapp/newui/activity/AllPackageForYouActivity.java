/*
 * Shows packages fetched from a remote list call in a two-column grid and lets the user buy one.
 * Tapping a package opens a confirmation dialog, and the right-button view id picks the route.
 * `rb_plusa` registers the package directly through SelfcareApi. Any other choice opens a wallet
 * web page for accounts not using Mosan, or starts a PIN-then-OTP payment for Mosan accounts. The
 * PIN sheet requests an OTP and opens the OTP sheet, whose entry feeds paymentStepOne, and that
 * step's response code decides whether to stop, ask for the PIN again or ask for the OTP again.
 * Pull-to-refresh and the loading view's retry both rebuild the list from scratch through
 * initView.
 */
package com.tallaren.superapp.newui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityAllPackageForYouBinding;
import com.tallaren.superapp.fragment.mosan.MosanOtpListener;
import com.tallaren.superapp.fragment.mosan.MosanPinListener;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetOtpFragment;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetPinFragment;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPaymentMosan;
import com.tallaren.superapp.newui.adapter.packageforyou.AllPackageForYouAdapter;
import com.tallaren.superapp.newui.customview.LoadingDialogNew;
import com.tallaren.superapp.newui.eventbus.PaymentMosanEvent;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.ListPackageForYouResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPackageForYouActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = AllPackageForYouActivity.class.getSimpleName();
    ActivityAllPackageForYouBinding binding;
    /**
     * Replaced by the server's list on each accepted fetch; the adapter gets the new reference
     * through setmList rather than having this list filled in.
     */
    private ArrayList<SCPackage> listCommonPackage;
    private AllPackageForYouAdapter allPackageForYouAdapter;
    /**
     * Recreated by every initView call, so a refresh discards the previous instance;
     * doRegisterPackage shows and dismisses whichever one is current.
     */
    private LoadingDialogNew loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllPackageForYouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets content draw under a transparent status bar; with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // the layout extends up to the top edge of the screen.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        initView();
        // A refresh rebuilds the list, adapter and loading dialog through initView and starts a
        // new fetch. The swipe spinner stops at once, because loadingViewExtra shows progress
        // until the fetch callback marks it loaded.
        binding.srlSwipeRefreshDataHomeExtra.setOnRefreshListener(() -> {
            binding.loadingViewExtra.showLoading();
            initView();
            binding.srlSwipeRefreshDataHomeExtra.setRefreshing(false);
        });
        // Retry takes the same path as pull-to-refresh.
        binding.loadingViewExtra.setOnClickRetryListener(v -> {
            binding.loadingViewExtra.showLoading();
            initView();
            binding.srlSwipeRefreshDataHomeExtra.setRefreshing(false);
        });
    }

    /**
     * Builds a fresh empty list and adapter, starts the fetch, then attaches the adapter to a
     * two-column grid. The fetch is enqueued, so its result reaches the adapter through the
     * callback after this method returns.
     */
    private void initView() {
        loadingDialog = new LoadingDialogNew(this);
        listCommonPackage = new ArrayList<>();
        allPackageForYouAdapter = new AllPackageForYouAdapter(this, listCommonPackage, new AllPackageForYouAdapter.PackageClick() {
            @Override
            public void onDetailClick(SCPackage scPackage, int position, Bundle data) {
                Intent intent = new Intent(AllPackageForYouActivity.this, TabSelfCareActivity.class);
                // TabSelfCareActivity receives TYPE 5 plus every extra from the adapter-supplied
                // Bundle.
                intent.putExtra("TYPE", 5);
                intent.putExtras(data);
                startActivity(intent);
            }

            @Override
            public void onPackageClick(SCPackage scPackage, int position) {
                // The left button only closes the dialog through DialogConfirm's own handling; the
                // right button's viewId chooses the payment route.
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.confirm_buy_package),
                        getString(R.string.confirm_buy_package_description), 2, R.string.no, R.string.yes);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogLeftClick() {

                    }

                    @Override
                    public void dialogRightClick(int viewId) {
                        // Only rb_plusa leads to direct registration; every other viewId is
                        // handled as a wallet payment.
                        if (viewId == R.id.rb_plusa) {
                            doRegisterPackage(scPackage);
                            dialogConfirm.dismiss();
                        } else {

                            // Accounts not using Mosan go to the wallet web page; Mosan accounts
                            // go to PIN entry, which leads on to the OTP sheet and paymentStepOne.
                            if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                                UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), AllPackageForYouActivity.this, "https://payments.example/wallet-app/wallet.html");
                            } else {
                                showDialogPin(scPackage);
                            }
                            // Dismissed in both branches, after the web page or PIN sheet has been
                            // requested.
                            dialogConfirm.dismiss();
                        }
                    }
                });
                dialogConfirm.show(getSupportFragmentManager(), "");
            }
        });
        apiAllPackage();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rcvListVoucher.setLayoutManager(gridLayoutManager);
        binding.rcvListVoucher.setAdapter(allPackageForYouAdapter);
    }

    /**
     * Sends a fixed EN language, the account's JID number, the current epoch milliseconds and an
     * empty os value.
     */
    private void apiAllPackage() {
        String lang = "EN";
        String phoneNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        long timeMili = System.currentTimeMillis();
        String os = "";

        Call<ListPackageForYouResponse> call = ApiSummoner.kakoakApi().getPackagesForYou(lang, phoneNumber, timeMili, os);
        call.enqueue(new Callback<ListPackageForYouResponse>() {
            @Override
            public void onResponse(Call<ListPackageForYouResponse> call, Response<ListPackageForYouResponse> response) {
                try {
                    // The list is replaced only when the HTTP call succeeded, the body exists and
                    // the body code is 200. Otherwise the adapter keeps the empty list from
                    // initView, yet the loading view is still marked loaded below.
                    if (response.isSuccessful() && (response.body() != null) && response.body().getCode() == 200) {
                        listCommonPackage = response.body().getListVoucher();
                        allPackageForYouAdapter.setmList(listCommonPackage);
                        allPackageForYouAdapter.notifyItemChanged(0);
                    }
                } catch (Exception e) {
                    // a malformed response leaves the list as it is
                }
                binding.loadingViewExtra.showLoadedSuccess();
            }

            @Override
            public void onFailure(Call<ListPackageForYouResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Registers the package through SelfcareApi using its VAS type, VAS code and short code. On
     * body code 200 it toasts success, hands a RegesterPackageEvent and an SCAccountEvent(4) to
     * the default EventBus, and logs EVENT_SC_BUY_PACKAGES with the VAS code. Any other code
     * toasts failure.
     */
    private void doRegisterPackage(SCPackage scPackage) {
        loadingDialog.show();
        if (scPackage != null)
            SelfcareApi.getInstance().registerPackageTallaren(1, scPackage.getVasType(), scPackage.getVasCode(),
                    "", scPackage.getShortCode(), new HttpCallBack() {
                        @Override
                        public void onFailure(String errorMsg) {
                            super.onFailure(errorMsg);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(String response) {
                            loadingDialog.dismiss();
                            try {
                                JSONObject objResponse = new JSONObject(response);
                                // optInt falls back to -1, so a reply without a code gets the
                                // failure toast; malformed JSON throws and is only logged, with no
                                // toast.
                                if (objResponse.optInt("code", -1) == 200) {
                                    showToast(getString(R.string.sc_register_success, scPackage.getName()));
                                    EventBus.getDefault().n(new AllPackageForYouActivity.RegesterPackageEvent(scPackage.getVasCode(), scPackage.getVasType()));
                                    EventBus.getDefault().q(new SCAccountEvent(4));
                                    LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", scPackage.getVasCode());
                                } else {
                                    showToast(getString(R.string.sc_register_fail));
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Exception", e);

                            }
                        }
                    });
    }


    /**
     * Carries the VAS code and VAS type of a package whose registration returned code 200; built
     * in doRegisterPackage and handed to the default EventBus.
     */
    public static class RegesterPackageEvent {
        String vasCode;
        int vasType;

        public RegesterPackageEvent(String vasCode, int vasType) {
            this.vasCode = vasCode;
            this.vasType = vasType;
        }

        public String getVasCode() {
            return vasCode;
        }

        public int getVasType() {
            return vasType;
        }

        public void setVasCode(String vasCode) {
            this.vasCode = vasCode;
        }

        public void setVasType(int vasType) {
            this.vasType = vasType;
        }
    }


    /**
     * Asks the server for a Mosan OTP. A status of 200 toasts the server message, and any other
     * status shows nothing. Called after PIN entry and again when the user taps resend on the OTP
     * sheet.
     */
    private void genOtpPaymentMosan() {
        SelfcareApi.getInstance().genOtpMosan(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse o = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (o.getStatus() == 200) {
                    showToast(o.getMessage());
                }
            }
        });
    }


    /**
     * Submits the Mosan payment with the PIN, package and OTP behind a loading dialog, then
     * branches on data.responseCode. 00000 hands a PaymentMosanEvent to the default EventBus.
     * 10155 or 10156 reopen the PIN sheet, and 10000 through 10008 reopen the OTP sheet with the
     * same PIN. Any other code only shows the server's description.
     */
    private void paymentStepOne(String pin, SCPackage scPackage, String otpCode) {
        showLoadingDialog(false);
        SelfcareApi.getInstance().paymentMosanStep1(new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                showToast(getString(R.string.e500_internal_server_error));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String responseCode) throws Exception {
                RestSCPaymentMosan o = ApplicationController.self().getGson().fromJson(responseCode, RestSCPaymentMosan.class);
                // getData is checked in every branch before its code is read; null data falls
                // through to the generic server-error toast.
                if (o.getData() != null && o.getData().getResponseCode().equals("00000")) {
                    EventBus.getDefault().q(new PaymentMosanEvent());
                    showToast(o.getData().getResponseDescription());
                } else if (o.getData() != null && (o.getData().getResponseCode().equals("10155") ||
                        o.getData().getResponseCode().equals("10156"))) {
                    showDialogPin(scPackage);
                    showToast(o.getData().getResponseDescription());
                } else if (o.getData() != null && (o.getData().getResponseCode().equals("10000") ||
                        o.getData().getResponseCode().equals("10001") ||
                        o.getData().getResponseCode().equals("10002") ||
                        o.getData().getResponseCode().equals("10003") ||
                        o.getData().getResponseCode().equals("10004") ||
                        o.getData().getResponseCode().equals("10005") ||
                        o.getData().getResponseCode().equals("10006") ||
                        o.getData().getResponseCode().equals("10007") ||
                        o.getData().getResponseCode().equals("10008"))) {
                    // The reopened OTP sheet keeps the same PIN, so only the code is entered
                    // again; a new OTP is requested only through resend.
                    showDialogOtp(pin, scPackage);
                    showToast(o.getData().getResponseDescription());
                } else if (o.getData() != null) {
                    showToast(o.getData().getResponseDescription());
                } else {
                    showToast(getString(R.string.e500_internal_server_error));
                }
                // Runs after every branch, so the loading dialog shown at the start of this method
                // is closed on success; onFailure closes it on failure.
                hideLoadingDialog();
            }
        }, scPackage, String.valueOf(pin), otpCode);
    }

    /**
     * Each OTP entry starts a new paymentStepOne with the PIN and package captured here, while
     * resend calls genOtpPaymentMosan again.
     */
    private void showDialogOtp(String pin, SCPackage scPackage) {
        TopUpBottomSheetOtpFragment bottomSheetDialogFragment =
                new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
                    @Override
                    public void onClickDoneOtp(String otpCode) {
                        paymentStepOne(pin, scPackage, otpCode);
                    }

                    @Override
                    public void onClickResendOtp() {
                        genOtpPaymentMosan();
                    }
                });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * After PIN entry, the OTP request and the OTP sheet start together; the sheet does not wait
     * for the request's reply.
     */
    private void showDialogPin(SCPackage scPackage) {
        TopUpBottomSheetPinFragment dialogPin = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pin) {
                genOtpPaymentMosan();
                showDialogOtp(pin, scPackage);
            }
        });
        dialogPin.show(getSupportFragmentManager(), dialogPin.getTag());
    }

}
