/*
 * Shows one self-care package passed in through the fragment arguments, refreshes it from the
 * server, and lets the user buy it. loadData fills the views from the argument package, then
 * requests the package details by name and overwrites the shown fields and packageData with the
 * reply. Buying starts from a confirm dialog and takes one of three routes: a direct registration
 * call, a web page, or a Mosan flow. The Mosan flow asks for a PIN, requests an OTP, then sends
 * both in paymentStepOne, whose reply can reopen either dialog. Every purchase route reads
 * packageData, so it must be loaded before the submit button is tapped.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.fragment.mosan.MosanOtpListener;
import com.tallaren.superapp.fragment.mosan.MosanPinListener;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetOtpFragment;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetPinFragment;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPackageDetail;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPaymentMosan;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.newui.eventbus.PaymentMosanEvent;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCPackageDetailFragment extends BaseFragment {

    private ImageView imvImage;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvDescription;
    private TextView tvShortDes;
    private LoadingViewSC loadingView;
    private TextView btnSubmit;
    private ImageView btnBack;
    /**
     * Read from the arguments under "KEY_FROM_SOURCE" on each load; nothing else in this class
     * reads it.
     */
    private int type;

    /**
     * Starts as the argument package and is replaced by the server copy when the detail request
     * succeeds; the purchase calls always use whichever is current at tap time.
     */
    private SCPackage packageData;

    boolean isShowDownload = false;
    String linkDownload = "";

    /**
     * Arguments should carry a Serializable SCPackage under "DATA"; loadData calls getArguments()
     * without a null check.
     */
    public static SCPackageDetailFragment newInstance(Bundle arg) {
        SCPackageDetailFragment fragment = new SCPackageDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_package_detail;
    }


    /**
     * Binds the views and wires their listeners; it runs before loadData, so loadingView and the
     * text views exist when loading starts.
     */
    private void initView(View view) {
        imvImage = view.findViewById(AppResources.id.imvCover);
        tvName = view.findViewById(AppResources.id.tvName);
        tvPrice = view.findViewById(AppResources.id.tvPrice);
        tvDescription = view.findViewById(AppResources.id.tvDescription);
        tvShortDes = view.findViewById(AppResources.id.tvShortDes);
        loadingView = view.findViewById(AppResources.id.loading_view);
        btnSubmit = view.findViewById(AppResources.id.btnSubmit);
        btnBack = view.findViewById(AppResources.id.btnBack);

        btnSubmit.setBackgroundDrawable(mActivity.getResources().getDrawable(AppResources.drawable.bg_sc_button));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getString(AppResources.string.confirm);
                // The message is built from the package name at tap time, so it reflects the
                // refreshed name if the detail request has already returned.
                final DialogConfirm dialogConfirm = DialogConfirm.newInstance(title, getString(AppResources.string.sc_register_vas, packageData.getName()),
                        2, AppResources.string.no, AppResources.string.yes);
                dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogRightClick(int id) {
                        // A right click carrying the rb_plusa id registers through the self-care
                        // API; any other id is treated as the alternative payment choice.
                        if (id == AppResources.id.rb_plusa) {
                            doRegisterPackage(packageData);
                            dialogConfirm.dismiss();
                        } else {
                            // Accounts without Mosan are sent to a web view; Mosan accounts enter
                            // the PIN, OTP and payment sequence through showDialogPin.
                            boolean isMosan = ApplicationController.self().getReengAccountBusiness().isUsingMosan();
                            if (!isMosan) {
                                UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), (BaseSlidingFragmentActivity) getActivity(), "https://payments.example/app/home.html");
                            } else {
                                showDialogPin();
                            }
                            dialogConfirm.dismiss();
                        }
                    }

                    @Override
                    public void dialogLeftClick() {

                    }
                });
                // An empty tag is passed, so the dialog cannot later be looked up by tag.
                dialogConfirm.show(mActivity.getSupportFragmentManager(), "");
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });

        // Tapping the loading error area reruns the whole load, re-reading the arguments and
        // repeating the detail request.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // instanceof is already false for null, so the null check adds nothing; the floating
        // button is hidden only inside TabSelfCareActivity.
        if (mActivity != null && mActivity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) mActivity).hideFloatingButton();
        }

    }


    /**
     * A null package makes no request and shows nothing. The literals 1 and "" are passed as
     * given; the outcome is judged only by the "code" field of the JSON reply.
     */
    private void doRegisterPackage(SCPackage scPackage) {
        if (scPackage != null) {
            SelfcareApi.getInstance().registerPackageTallaren(1, scPackage.getVasType(), scPackage.getVasCode(), "", scPackage.getShortCode(), new HttpCallBack() {
                @Override
                public void onSuccess(String data) throws Exception {
                    try {
                        JSONObject object = new JSONObject(data);
                        // A reply without "code" gives -1, which fails the 200 test and shows the
                        // failure toast.
                        int errorCode = object.optInt("code", -1);
                        object.optString("message");

                        // On success, besides the toast, an SCAccountEvent with value 4 is posted
                        // on the default EventBus and the purchase is logged with the package's
                        // VAS code.
                        if (errorCode == 200) {
                            mActivity.showToast(getString(AppResources.string.sc_register_success, scPackage.getName()));
                            EventBus.getDefault().post(new SCAccountEvent(4));
                            LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", scPackage.getVasCode());
                        } else {
                            mActivity.showToast(getString(AppResources.string.sc_register_fail));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                        // Malformed JSON lands here and shows the same generic error as a network
                        // failure.
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }

            });
        }

    }

    //mosan
    private void genOtpPaymentMosan() {
        // Only asks the server to send an OTP; the status-200 message is toasted, and any other
        // status shows nothing.
        SelfcareApi.getInstance().genOtpMosan(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(data, BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    mActivity.showToast(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Runs after the user enters an OTP, paying for packageData with the stored PIN and that code.
     * The loading dialog shown here is hidden at the end of both callbacks.
     */
    private void paymentStepOne(String pin, String otpCode) {
        mActivity.showLoadingDialog(false);
        SelfcareApi.getInstance().paymentMosanStep1(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                RestSCPaymentMosan paymentMosan = ApplicationController.self().getGson().fromJson(data, RestSCPaymentMosan.class);
                // Each branch checks getData() for null first, because a reply without data must
                // fall through to the generic server error toast.
                if (paymentMosan.getData() != null && paymentMosan.getData().getResponseCode().equals("00000")) {
                    EventBus.getDefault().post(new PaymentMosanEvent());
                    mActivity.showToast(paymentMosan.getData().getResponseDescription());
                } else if (paymentMosan.getData() != null && (paymentMosan.getData().getResponseCode().equals("10155") || paymentMosan.getData().getResponseCode().equals("10156"))) {
                    showDialogPin();
                    mActivity.showToast(paymentMosan.getData().getResponseDescription());
                } else if (paymentMosan.getData() != null && (paymentMosan.getData().getResponseCode().equals("10000") ||
                        paymentMosan.getData().getResponseCode().equals("10001") ||
                        paymentMosan.getData().getResponseCode().equals("10002") ||
                        paymentMosan.getData().getResponseCode().equals("10003") ||
                        paymentMosan.getData().getResponseCode().equals("10004") ||
                        paymentMosan.getData().getResponseCode().equals("10005") ||
                        paymentMosan.getData().getResponseCode().equals("10006") ||
                        paymentMosan.getData().getResponseCode().equals("10007") ||
                        paymentMosan.getData().getResponseCode().equals("10008"))) {
                    // These nine codes reopen the OTP dialog with the same PIN, so only a new OTP
                    // is asked for.
                    showDialogOtp(pin);
                    mActivity.showToast(paymentMosan.getData().getResponseDescription());
                } else {
                    // Any other code just shows the server's description, and the sequence ends.
                    if (paymentMosan.getData() != null) {
                        mActivity.showToast(paymentMosan.getData().getResponseDescription());
                    } else {
                        mActivity.showToast(getString(AppResources.string.e500_internal_server_error));
                    }
                }
                // Hiding the dialog after the branches means a reopened PIN or OTP sheet appears
                // while loading is still showing, and the spinner is removed just after.
                mActivity.hideLoadingDialog();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mActivity.showToast(getString(AppResources.string.e500_internal_server_error));
                mActivity.hideLoadingDialog();
            }
        }, packageData, String.valueOf(pin), otpCode);
    }

    /**
     * The PIN is captured by the listener, so every OTP submit or resend keeps the PIN typed in
     * showDialogPin.
     */
    private void showDialogOtp(String pin) {
        TopUpBottomSheetOtpFragment otpFragment = new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
            @Override
            public void onClickDoneOtp(String otp) {
                paymentStepOne(pin, otp);
            }

            @Override
            public void onClickResendOtp() {
                // A resend only requests a new OTP; the sheet stays open for the next entry.
                genOtpPaymentMosan();
            }
        });
        otpFragment.show(mActivity.getSupportFragmentManager(), otpFragment.getTag());
    }

    /**
     * Entry point of the Mosan flow, from the confirm dialog or from paymentStepOne after a
     * PIN-related code.
     */
    private void showDialogPin() {
        TopUpBottomSheetPinFragment pinFragment = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pinCode) {
                // The OTP is requested and the OTP sheet opened together, without waiting for the
                // request to finish, so the sheet can appear before the OTP arrives.
                genOtpPaymentMosan();
                showDialogOtp(pinCode);
            }
        });
        pinFragment.show(mActivity.getSupportFragmentManager(), pinFragment.getTag());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getResIdView; initView must run before loadData
        // because loadData uses the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initView(view);
        loadData();

        return view;
    }

    /**
     * Safe to call again from the retry listener; every call rebuilds the screen from the
     * arguments and sends a fresh detail request.
     */
    private void loadData() {
        loadingView.loadBegin();
        Bundle dataBundle = getArguments();
        packageData = (SCPackage) dataBundle.getSerializable("DATA");
        type = dataBundle.getInt("KEY_FROM_SOURCE");

        // Without a package the method returns after loadBegin, leaving the loading view in its
        // loading state and sending no request.
        if (packageData == null) return;

        tvName.setText(packageData.getName());
        // A fee of 5 shows as "Fee: 5 $".
        tvPrice.setText("Fee: " + packageData.getFee() + " $");
        tvShortDes.setText(packageData.getSortDesc());
        tvDescription.setText(packageData.getDescription());
        // The VAS type only picks the placeholder drawable: 1, 2, 3 or 4, and 5 each have one, and
        // any other type loads the image with no placeholder.
        if (packageData.getVasType() == 1) {
            SCImageLoader.setImage(mActivity, imvImage, packageData.getImage(), AppResources.drawable.ic_data_default);
        } else if (packageData.getVasType() == 2) {
            SCImageLoader.setImage(mActivity, imvImage, packageData.getImage(), AppResources.drawable.ic_freetalk_default);
        } else if (packageData.getVasType() == 3 || packageData.getVasType() == 4) {
            SCImageLoader.setImage(mActivity, imvImage, packageData.getImage(), AppResources.drawable.ic_vas_other_default);
        } else if (packageData.getVasType() == 5) {
            SCImageLoader.setImage(mActivity, imvImage, packageData.getImage(), AppResources.drawable.ic_promotion_default);
        } else {
            SCImageLoader.setImage(mActivity, imvImage, packageData.getImage());
        }

        // Only packages with a fee above zero can be bought; a fee of 0 hides the submit button.
        if (packageData.getFee() > 0) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }

        // The argument data is shown at once; the request below only refreshes the screen, so a
        // failed request leaves this content in place.
        loadingView.loadFinish();

        // The detail is looked up by package name, not by code.
        SelfcareApi.getInstance().getPackageDetail(packageData.getName(), new HttpCallBack() {
            @Override
            public void onSuccess(String rawData) throws Exception {
                try {
                    RestSCPackageDetail response = new Gson().fromJson(rawData, RestSCPackageDetail.class);
                    // Only a status of 200 with data updates anything; other replies and parse
                    // exceptions leave the argument content on screen.
                    if (response != null && response.getStatus() == 200 && response.getData() != null) {

                        loadingView.loadFinish();
                        SCPackage scPackage = response.getData();
                        packageData = response.getData();

                        // Empty name, short text, long text and image from the server keep the
                        // argument values, but the fee is always replaced and the button
                        // visibility recomputed from the new fee.
                        if (!TextUtils.isEmpty(scPackage.getName()))
                            tvName.setText(scPackage.getName());

                        tvPrice.setText("Fee: " + scPackage.getFee() + " $");

                        if (!TextUtils.isEmpty(scPackage.getSortDesc())) {
                            tvShortDes.setText(scPackage.getSortDesc());
                        }
                        if (!TextUtils.isEmpty(scPackage.getDescription()))
                            tvDescription.setText(scPackage.getDescription());

                        if (!TextUtils.isEmpty(scPackage.getImage())) {
                            // Skipping the image load once the activity is finishing also skips
                            // the fee and button updates below, because this returns from
                            // onSuccess.
                            if (mActivity.isFinishing()) return;
                            if (scPackage.getVasType() == 1) {
                                SCImageLoader.setImage(mActivity, imvImage, scPackage.getImage(), AppResources.drawable.ic_data_default);
                            } else if (scPackage.getVasType() == 2) {
                                SCImageLoader.setImage(mActivity, imvImage, scPackage.getImage(), AppResources.drawable.ic_freetalk_default);
                            } else if (scPackage.getVasType() == 3 || scPackage.getVasType() == 4) {
                                SCImageLoader.setImage(mActivity, imvImage, scPackage.getImage(), AppResources.drawable.ic_vas_other_default);
                            } else if (scPackage.getVasType() == 5) {
                                SCImageLoader.setImage(mActivity, imvImage, scPackage.getImage(), AppResources.drawable.ic_promotion_default);
                            } else {
                                SCImageLoader.setImage(mActivity, imvImage, scPackage.getImage());
                            }
                        }

                        if (scPackage.getFee() > 0) {
                            btnSubmit.setVisibility(View.VISIBLE);
                        } else {
                            btnSubmit.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        });
    }

    /**
     * Fixed name for this fragment, independent of the class name at runtime.
     */
    @Override
    public String getName() {
        return "SCPackageDetailFragment";
    }
}
