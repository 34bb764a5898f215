/*
 * Shows the self-care package list of one category and drives buying a package from it.
 * onCreateView binds the views and then calls loadData. loadData reads the SCBundle under "DATA",
 * sets the title from its type and fills SCPackageAdapter from the list request, switching
 * LoadingViewSC between the loading, list, empty, login and error states. The adapter calls back
 * into onPackageClick and onRegisterClick. After confirming, the user either registers the package
 * directly or, for Mosan accounts, goes through PIN entry, OTP request, OTP entry and
 * paymentStepOne in that order, with results reported by toasts and EventBus events.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.fragment.mosan.MosanOtpListener;
import com.tallaren.superapp.fragment.mosan.MosanPinListener;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetOtpFragment;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetPinFragment;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCPackageAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCDeeplink;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPaymentMosan;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.newui.eventbus.PaymentMosanEvent;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as both the adapter's package listener and the swipe-to-refresh listener, so row taps and
 * pull gestures both land in this fragment.
 */
public class SCPackageFragment extends BaseFragment implements AbsInterface.OnPackageRegisterListener, SwipeRefreshLayout.OnRefreshListener { @Override

    public String getName() {
        return "SCPackageFragment";
    }
    private View layout_back;
    private ImageView btnBack;
    private TextView tvTitle;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SCPackageAdapter adapter;
    private LoadingViewSC loadingView;
    /**
     * Category sent to the list request and the adapter; loadData overwrites this default with the
     * argument's type before the request, and onPackageClick forwards it as KEY_FROM_SOURCE.
     */
    private int vasType = 1;// data packages by default

    /**
     * The arguments must carry an SCBundle under "DATA"; loadData casts it without a null check.
     */
    public static SCPackageFragment newInstance(Bundle data){
        SCPackageFragment fragment = new SCPackageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_package;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout given by getResIdView; views must be bound before
        // loadData runs, because loadData writes to tvTitle and loadingView.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View view){
        // The refresh layout is checked for null, so a layout without it simply has no
        // pull-to-refresh.
        layout_refresh  = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        if(layout_refresh != null){
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }

        loadingView = (LoadingViewSC) view.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        layout_back = view.findViewById(R.id.layout_back);
        // The back row is set GONE; btnBack still gets its listener below, which goes through the
        // activity's back handling.
        layout_back.setVisibility(View.GONE);
        btnBack = (ImageView) view.findViewById(R.id.btnBack);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        // The adapter receives this fragment as its listener, which is how row clicks reach
        // onPackageClick and onRegisterClick.
        adapter = new SCPackageAdapter(mActivity, this);
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
        // Tapping the error state repeats the same list request.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // The retry button of the login state, shown for status 401 or 403, starts a login instead
        // of reloading.
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.loginFromAnonymous();
            }
        });
    }

    /**
     * Each call rereads the argument, so a refresh always asks for the same category.
     */
    private void loadData(){
        SCBundle data = (SCBundle) getArguments().getSerializable("DATA");
        vasType = data.getType();//1 data, 2 freetalk, 3 other
        // During a pull refresh the full-screen loading state is skipped, since the refresh
        // spinner already shows progress.
        if (!isRefresh) {
            loadingView.loadBegin();
        }
        new WSSCRestful(mActivity);
        // Types 1, 2 and 3 pick the data, freetalk or other title; any other type leaves the title
        // as laid out, but the request still goes out with that type.
        if(vasType == 1) {
            tvTitle.setText(mActivity.getString(R.string.sc_data_package));
        }else if(vasType == 2){
            tvTitle.setText(mActivity.getString(R.string.sc_freetalk_package));
        }else if(vasType == 3){
            tvTitle.setText(mActivity.getString(R.string.sc_other_package));
        }

        // onFailure covers failed requests; onSuccess still has to check the status carried inside
        // the body.
        SelfcareApi.getInstance().getListPackageTallaren( vasType, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);

                loadingView.loadError();
            }

            @Override
            public void onSuccess(String result) throws Exception {
                try {

                    // Gson returns null for an empty body, in which case none of the branches
                    // below run and the loading view keeps its current state.
                    RestSCPackage rsAccount = new Gson().fromJson(result, RestSCPackage.class);
                    // The refresh indicator is hidden as soon as a body parses, whatever its
                    // status.
                    hideRefresh();
                    if (rsAccount != null) {
                        // Example: status 200 with three items shows the list, status 200 with an
                        // empty list shows the empty state, 401 or 403 shows the login prompt, and
                        // any other status shows the error state.
                        if(rsAccount.getStatus() == 200 && rsAccount.getData() != null && rsAccount.getData() != null){
                            if(rsAccount.getData().size() > 0) {
                                loadingView.loadFinish();
                                ArrayList<SCPackage> datas = rsAccount.getData();
                                adapter.setItemsList(datas);
                                adapter.setType(vasType);
                                adapter.notifyDataSetChanged();
                            }else{
                                loadingView.loadEmpty();
                            }

                        }else if(rsAccount.getStatus() == 401 || rsAccount.getStatus() == 403){
                            loadingView.loadLogin(mActivity.getString(R.string.sc_token_expire));
                        }
                        else{
                            loadingView.loadError();
                        }
                    }

                } catch (Exception e) {
                    // Exceptions from parsing or from updating the views are only printed, not
                    // rethrown to the callback.
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the flag makes loadData skip the full-screen loading state.
        isRefresh = true;
        loadData();
    }


    /**
     * Shows the OTP sheet for a PIN that has already been entered; the PIN and package are
     * captured so they can be submitted with the OTP.
     */
    private void showDialogOtp(final String pin, final SCPackage scPackage) {
        TopUpBottomSheetOtpFragment mosanFragment = new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
            @Override
            public void onClickDoneOtp(String otp) {
                // Done hands the typed OTP, together with the captured PIN and package, to
                // paymentStepOne.
                paymentStepOne(pin, scPackage, otp);

            }

            @Override
            public void onClickResendOtp() {
                // Resend only requests a new OTP; the captured PIN stays the same.
                genOtpPaymentMosan();
            }
        });
        mosanFragment.show(mActivity.getSupportFragmentManager(), mosanFragment.getTag());

    }

    /**
     * First step of the Mosan flow: once a PIN is entered, the OTP request is issued and the OTP
     * sheet opens at once, without waiting for the request's reply.
     */
    private void showDialogPin(SCPackage packageData) {
        TopUpBottomSheetPinFragment mosanFragment = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pin) {
                genOtpPaymentMosan();
                showDialogOtp(pin, packageData);
            }
        });
        mosanFragment.show(mActivity.getSupportFragmentManager(), mosanFragment.getTag());
    }


    /**
     * Only a status 200 reply is shown, as a toast with the server message; other statuses show
     * nothing here.
     */
    private void genOtpPaymentMosan() {
        SelfcareApi.getInstance().genOtpMosan(new HttpCallBack() {
            @Override
            public void onSuccess(String s) throws Exception {
                BaseResponse baseResponse =
                        ApplicationController.self().getGson().fromJson(s, BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    mActivity.showToast(baseResponse.getMessage());
                }
            }
        });
    }


    /**
     * Payment Step 1: sends the Mosan PIN and OTP for the package
     */
    private void paymentStepOne(String pin, SCPackage packageData, String otp) {
        // The loading dialog stays up until the failure handler or the end of the success handler
        // hides it.
        mActivity.showLoadingDialog(false);

        // The arguments after the callback are the package, the PIN and the OTP, in that order.
        SelfcareApi.getInstance().paymentMosanStep1(
                new HttpCallBack() {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mActivity.showToast(getString(R.string.e500_internal_server_error));
                        mActivity.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) throws Exception {
                        RestSCPaymentMosan object =
                                ApplicationController.self().getGson().
                                        fromJson(response, RestSCPaymentMosan.class);
                        // The response code decides the next step: "00000" counts as success, the
                        // next two codes reopen PIN entry, the listed 100xx codes reopen OTP entry
                        // with the same PIN, any other code only shows its description, and a
                        // missing data object shows the generic server error.
                        if (object.getData() != null && object.getData().getResponseCode().equals("00000")) {
                            // Success is broadcast as a PaymentMosanEvent for subscribers, then
                            // the server description is shown.
                            EventBus.getDefault().post(new PaymentMosanEvent());
                            mActivity.showToast(object.getData().getResponseDescription());
                        } else if (object.getData() != null && (object.getData().getResponseCode().equals("10155") ||
                                object.getData().getResponseCode().equals("10156"))) {
                            // These codes restart from the PIN sheet, which also requests a fresh
                            // OTP.
                            showDialogPin(packageData);
                            mActivity.showToast(object.getData().getResponseDescription());
                        } else if ( object.getData() != null &&
                                (object.getData().getResponseCode().equals("10000") ||
                                        object.getData().getResponseCode().equals("10001") ||
                                        object.getData().getResponseCode().equals("10002") ||
                                        object.getData().getResponseCode().equals("10003") ||
                                        object.getData().getResponseCode().equals("10004") ||
                                        object.getData().getResponseCode().equals("10005") ||
                                        object.getData().getResponseCode().equals("10006") ||
                                        object.getData().getResponseCode().equals("10007") ||
                                        object.getData().getResponseCode().equals("10008"))) {
                            // These codes keep the entered PIN and only ask for the OTP again; no
                            // new OTP is requested here unless the user taps Resend.
                            showDialogOtp(pin, packageData);
                            mActivity.showToast(object.getData().getResponseDescription());
                        } else if (object.getData() != null) {
                            mActivity.showToast(object.getData().getResponseDescription());
                        } else {
                            mActivity.showToast(getString(R.string.e500_internal_server_error));
                        }
                        // Hidden after every branch of a parsed reply; onFailure hides the dialog
                        // itself.
                        mActivity.hideLoadingDialog();
                    }
                }, packageData, String.valueOf(pin), otp);
    }


    /**
     * Opens the detail screen with the package under "DATA" and the list category under
     * KEY_FROM_SOURCE; the cast requires the host activity to be a TabSelfCareActivity.
     */
    @Override
    public void onPackageClick(SCPackage packageData) {
        Bundle data = new Bundle();
        data.putSerializable("DATA", packageData);
        data.putInt("KEY_FROM_SOURCE", vasType);
        ((TabSelfCareActivity)mActivity).gotoPackageDetail(data);

    }

    @Override
    public void onDeeplinkClick(SCDeeplink packageData) {

    }

    /**
     * Registration is always confirmed first; the package name is formatted into the dialog text.
     */
    @Override
    public void onRegisterClick(SCPackage packageData, final View icon) {
        final DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.confirm),
                getString(R.string.sc_register_vas, packageData.getName()), 2, R.string.no, R.string.yes);
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void dialogLeftClick() {

            }

            @Override
            public void dialogRightClick(int id) {
                // The id from the right button selects the path: rb_plusa registers directly
                // through doRegisterPackage, and any other id takes the Mosan path.
                if (id == R.id.rb_plusa) {
                    doRegisterPackage(packageData, icon);
                    dialogConfirm.dismiss();
                } else {
                    // Accounts not using Mosan are sent to a web page in a web view instead of the
                    // PIN flow.
                    if (!ApplicationController.self().getReengAccountBusiness().isUsingMosan()) {
                        String mLink = "https://payments.example/wallet-app/wallet.html";
                        UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), mActivity, mLink);
                    } else {
                        showDialogPin(packageData);
                    }
                    dialogConfirm.dismiss();
                }
            }
        });
        dialogConfirm.show(mActivity.getSupportFragmentManager(), "");
    }

    /**
     * A null package is ignored. Otherwise the request carries the package's type, code and short
     * code, and the "code" field of the reply decides which toast is shown.
     */
    private void doRegisterPackage(final SCPackage scPackage, final View iconRegister) {
        if(scPackage == null){
            return;
        }
        SelfcareApi.getInstance().registerPackageTallaren(1, scPackage.getVasType(), scPackage.getVasCode(), "", scPackage.getShortCode(), new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mActivity.showToast(message);

            }

            @Override
            public void onSuccess(String result) throws Exception {
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing code reads as -1, so a body without one counts as a failure; for
                    // example, {"message":"x"} shows the fail toast.
                    int code  = object.optInt("code", -1);
                    object.optString("message");
                    if(code == 200 ){
                        mActivity.showToast(getString(R.string.sc_register_success, scPackage.getName()));
                        // On success an SCAccountEvent with value 4 is posted, and the purchase is
                        // logged under the package's code.
                        EventBus.getDefault().post(new SCAccountEvent(4));
                        LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", scPackage.getVasCode());

                    }else{
                        mActivity.showToast(getString(R.string.sc_register_fail));
                    }
                } catch (Exception ex) {
                    // A reply that is not valid JSON ends up here and shows the undefined-error
                    // toast.
                    Log.e(TAG, "Exception", ex);
                    mActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        });
    }


}
