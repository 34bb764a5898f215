/*
 * Runs OTP verification for buying a star package, through either the Mosan flow (OTP plus PIN) or
 * the MPS wallet flow (OTP plus a request id). On construction it asks HomeApi for an OTP and
 * starts a 60-second resend countdown. The confirm button is wired only after the OTP request
 * succeeds. The check that follows shows a StatusRechargeDialog for the result, dismisses this
 * dialog and, on success, notifies the listener. requestIdCp is shared state: the MPS OTP response
 * writes it and checkOtpWallet reads it.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.DialogVerificationOtpRechargeBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.GetOtpMpsResponse;
import com.tallaren.superapp.restful.api.HomeApi;

public class VerificationRechargeDialog extends Dialog {
    private final DialogVerificationOtpRechargeBinding binding;
    private BaseSlidingFragmentActivity context;
    /**
     * Chooses the Mosan or MPS flow; it is fixed for the dialog's lifetime and reused on every
     * resend.
     */
    private boolean isUsingMosan;
    private int packageStarId;
    /**
     * Set from the MPS OTP response before the confirm button is wired; each successful resend
     * overwrites it, so the check sends the latest id.
     */
    private String requestIdCp;
    private LivestreamModel model;
    private boolean isDonate;
    private OnClickTopupStarListener listener;

    public VerificationRechargeDialog(BaseSlidingFragmentActivity context, boolean isUsingMosan, boolean isDonate, LivestreamModel model, int packageStarId, OnClickTopupStarListener listener) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogVerificationOtpRechargeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        this.isUsingMosan = isUsingMosan;
        this.packageStarId = packageStarId;
        this.context = context;
        this.listener = listener;
        this.isDonate = isDonate;
        this.model = model;

        if (this.getWindow() != null) {
            // A transparent window background lets the layout's own shape show, and the layout
            // fills the width while keeping its own height.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs last because getOTP and the countdown use packageStarId, context and binding, which
        // are assigned above.
        setupUI();
    }

    private void checkOtpMosan() {
        // A null Editable is read as an empty string.
        String otp = binding.edtOtpRecharge.getText() != null ? binding.edtOtpRecharge.getText().toString() : "";
        String pin = binding.edtPinRecharge.getText() != null ? binding.edtPinRecharge.getText().toString() : "";

        // If either field is empty, no request is sent and none of the callbacks below run.
        if (!TextUtils.isEmpty(otp) && !TextUtils.isEmpty(pin)) {
            HomeApi.getInstance().sendOTPRechargeMosan(packageStarId, otp, pin, new HttpCallBack() {
                @Override
                public void onSuccess(String responseString) throws Exception {
                    BaseResponse response = new Gson().fromJson(responseString, BaseResponse.class);
                    // Only code 200 counts as success; any other code shows no status dialog,
                    // though onCompleted still hides the loading dialog.
                    if (response != null && response.getCode() == 200) {
                        new StatusRechargeDialog(context, isDonate, model, true).show();
                        dismiss();
                        if (listener != null) {
                            listener.onTopupSuccess();
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    new StatusRechargeDialog(context, isDonate, model, false).show();
                    dismiss();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Hides the loading dialog that the confirm click showed, whether the call
                    // succeeded or failed.
                    context.hideLoadingDialog();
                }
            });
        }
    }

    private void checkOtpWallet() {
        // There is no emptiness check in this flow; the OTP text is sent as typed.
        String otp = binding.edtOtpRecharge.getText() + "";
        HomeApi.getInstance().sendOTPRechargeMPS(packageStarId, otp, requestIdCp, new HttpCallBack() {
            @Override
            public void onSuccess(String responseString) throws Exception {
                BaseResponse response = new Gson().fromJson(responseString, BaseResponse.class);
                if (response != null && response.getCode() == 200) {
                    new StatusRechargeDialog(context, isDonate, model, true).show();
                    dismiss();
                    if (listener != null) {
                        listener.onTopupSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                new StatusRechargeDialog(context, isDonate, model, false).show();
                dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                context.hideLoadingDialog();
            }
        });
    }

    private void countDown() {
        // Runs for 60 000 ms and ticks every 1000 ms. The label shows whole seconds left; for
        // example, 45 500 ms is shown as "45" through integer division.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Resend stays disabled while the countdown runs, so OTP requests are spaced at
                // least 60 seconds apart.
                binding.tvResendOtpRecharge.setEnabled(false);
                binding.tvResendOtpRecharge.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables resend and restores its label when the countdown ends.
                binding.tvResendOtpRecharge.setEnabled(true);
                binding.tvResendOtpRecharge.setText(context.getString(R_2.string.resend_otp));
            }
        }.start();
    }

    /**
     * Shows the PIN field only for Mosan, then requests an OTP. The confirm click listener is set
     * only inside a successful response, so until then confirm does nothing.
     */
    private void getOTP(boolean isMosan) {
        if (!isMosan) {
            binding.pinMosan.setVisibility(View.GONE);
            HomeApi.getInstance().getOTPRechargeMPS(packageStarId, new HttpCallBack() {
                @Override
                public void onSuccess(String responseString) throws Exception {
                    GetOtpMpsResponse response = new Gson().fromJson(responseString, GetOtpMpsResponse.class);
                    if (response != null && response.getData() != null) {
                        requestIdCp = response.getData().getRequestIdCp();
                        // Each successful resend replaces this listener, so only one check runs
                        // per click.
                        binding.tvConfirmRecharge.setOnClickListener(v -> {
                            context.showLoadingDialog("", "");
                            // Hides the input section while the check is pending, since this
                            // dialog is dismissed once the result arrives.
                            binding.layoutVerification.setVisibility(View.GONE);
                            checkOtpWallet();
                        });
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // Failure only defers to the base callback; confirm stays as it was.
                    super.onFailure(errorMessage);
                }
            });
        } else {
            binding.pinMosan.setVisibility(View.VISIBLE);
            HomeApi.getInstance().getOTPRechargeMosan(new HttpCallBack() {
                @Override
                public void onSuccess(String responseString) throws Exception {
                    BaseResponse response = new Gson().fromJson(responseString, BaseResponse.class);
                    if (response != null && response.getCode() == 200) {
                        binding.tvConfirmRecharge.setOnClickListener(v -> {
                            context.showLoadingDialog("", "");
                            binding.layoutVerification.setVisibility(View.GONE);
                            checkOtpMosan();
                        });
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                }
            });
        }
    }

    private void setupUI() {
        getOTP(isUsingMosan);
        countDown();
        binding.ivCloseRecharge.setOnClickListener(v -> {
            this.dismiss();
        });
        // Resend repeats the same flow's OTP request and restarts the countdown, which disables
        // this button again.
        binding.tvResendOtpRecharge.setOnClickListener(v -> {
            getOTP(isUsingMosan);
            countDown();
        });
    }

    /**
     * Implemented by the caller to react after a top-up succeeds; it is called only after the
     * status dialog is shown and this dialog is dismissed.
     */
    public interface OnClickTopupStarListener {
        void onTopupSuccess();
    }
}
