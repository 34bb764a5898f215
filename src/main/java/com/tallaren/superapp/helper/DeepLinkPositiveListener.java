/*
 * Runs a one-time-password purchase of the package named by id after the user confirms a deep-link
 * prompt. onPositive requests an OTP through AVNOHelper. On success it opens an input dialog whose
 * resend and submit handlers call AVNOHelper again. The dialog, the current OTP session id and the
 * isResend flag live on the shared DeepLinkHelper, so a resend result decides which session the
 * next submit uses. Errors and the final result are shown through
 * DeepLinkHelper.openConfirmResultDialog.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.ResultOtp;
import com.tallaren.superapp.ui.dialog.DialogInputOtp;
import com.tallaren.superapp.ui.dialog.PositiveListener;

import org.greenrobot.eventbus.EventBus;

class DeepLinkPositiveListener implements PositiveListener<Object> {
    final DeepLinkHelper helper;
    final BaseSlidingFragmentActivity activity;
    final ApplicationController application;
    final String id;

    DeepLinkPositiveListener(DeepLinkHelper helper, BaseSlidingFragmentActivity activity, ApplicationController application, String id) {
        this.helper = helper;
        this.activity = activity;
        this.application = application;
        this.id = id;
    }

    @Override
    public void onPositive(Object result) {
        activity.showLoadingDialog("", AppResources.string.loading);
        AVNOHelper avnoHelper = AVNOHelper.getInstance(this.application);
        // String.valueOf turns a null id into the text "null" instead of failing here. The buy
        // call below passes id unchanged.
        avnoHelper.createOtpBuyPackgeAVNO(String.valueOf( id), new AVNOHelper.GetResultOtpAVNOListener() {
            public void onGetResultOtpAVNOError(int errorCode, String message) {
                activity.hideLoadingDialog();
                DeepLinkHelper.openConfirmResultDialog(helper, activity, message);
            }

            public void onGetResultOtpAVNOSuccess(final ResultOtp resultOtp) {
                activity.hideLoadingDialog();
                // Stored on the helper before it is shown so the resend and buy callbacks can
                // reach it through the helper.
                helper.dialogInputOtp = new DialogInputOtp(activity) {
                    public void onCancel() {
                        this.dismiss();
                    }

                    public void onResend() {
                        if (helper.dialogInputOtp != null) {
                            // Restarts the countdown from 180 before the new request goes out, so
                            // the timer runs even if that request fails.
                            helper.dialogInputOtp.setTime(180);
                            helper.dialogInputOtp.initCoundownTimer();
                        }

                        AVNOHelper avnoHelper = AVNOHelper.getInstance(application);
                        avnoHelper.createOtpBuyPackgeAVNO(String.valueOf(id), new AVNOHelper.GetResultOtpAVNOListener() {
                            public void onGetResultOtpAVNOError(int errorCode, String message) {
                                DeepLinkHelper.openConfirmResultDialog(helper, activity, message);
                            }

                            public void onGetResultOtpAVNOSuccess(ResultOtp resultOtp) {
                                // A successful resend replaces the session id and sets the flag,
                                // so the next submit keeps this id instead of the first one.
                                helper.sectionIdOtp = resultOtp.getSession_id();
                                helper.isResend = true;
                            }
                        });
                    }

                    public void onSubmitBuyOtp(String otp) {
                        activity.showLoadingDialog("", AppResources.string.loading);
                        // Without a resend, the session comes from the ResultOtp captured when the
                        // dialog was built.
                        if (!helper.isResend) {
                            helper.sectionIdOtp = resultOtp.getSession_id();
                        }

                        AVNOHelper avnoHelper = AVNOHelper.getInstance(application);
                        avnoHelper.buyPackageAVNOByOtp(otp, helper.sectionIdOtp, id, new AVNOHelper.GetResultOtpAVNOListener() {
                            public void onGetResultOtpAVNOError(int errorCode, String message) {
                                activity.hideLoadingDialog();
                                // Error code 0 keeps the dialog open, clearing the entered code
                                // and showing the resend content for another try. Any other code
                                // shows the message and closes the dialog.
                                if (errorCode == 0) {
                                    if (helper.dialogInputOtp != null) {
                                        helper.dialogInputOtp.clearTextOtp();
                                        helper.dialogInputOtp.showContentResent();
                                    }
                                } else {
                                    DeepLinkHelper.openConfirmResultDialog(helper, activity, message);
                                    dismiss();
                                }

                            }

                            public void onGetResultOtpAVNOSuccess(ResultOtp resultOtp) {
                                activity.hideLoadingDialog();
                                dismiss();
                                DeepLinkHelper.openConfirmResultDialog(helper, activity, resultOtp.getError_msg());
                                // After a completed purchase, calls n on the default EventBus with
                                // a new AVNOActivity.AVNOManagerMessage.
                                EventBus.getDefault().n(new AVNOActivity.AVNOManagerMessage());
                            }
                        });
                        // Runs right after the buy request is issued, not in its callback. A later
                        // submit without a fresh resend therefore uses the first request's session
                        // id again.
                        helper.isResend = false;
                    }
                };
                // Neither an outside touch nor the back key closes the dialog, so it ends through
                // its own cancel, success or error handlers.
                helper.dialogInputOtp.setCanceledOnTouchOutside(false);
                helper.dialogInputOtp.setCancelable(false);
                helper.dialogInputOtp.show();
            }
        });
    }
}
