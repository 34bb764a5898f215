/*
 * Drives a three-step phone-number change: an intro screen, entry of the new number, and entry of
 * a one-time code. After that it logs in with the new number and restarts the app at the home
 * screen. A single Continue button routes on currentFragment, which each navigate method sets
 * before swapping its fragment into the shared container. The typed number is normalized by
 * isValidInputNumber and posted to an OTP-generation URL, and a 200, 201 or 202 reply opens the
 * code screen. processChangeNumber then guards with the account's processing flag, disconnects
 * XMPP and runs loginByCode off the main thread; on 200 it updates the stored account, resets data
 * when the region changed, migrates chat threads and restarts.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.StringRequest;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.fragment.changenumber.InputNumberFragment;
import com.tallaren.superapp.fragment.changenumber.InputOTPFragment;
import com.tallaren.superapp.fragment.changenumber.IntroChangeNumberFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangeNumberActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = ChangeNumberActivity.class.getSimpleName();
    private ApplicationController mApp;
    private Resources mRes;
    /**
     * oldNumber and oldRegionCode describe the account as it was when the screen opened; the
     * mCurrent fields hold the candidate number and region; mPassword holds the code typed on the
     * OTP screen.
     */
    private String oldNumber, oldRegionCode, mPassword, mCurrentNumberJid, mCurrentRegionCode;

    IntroChangeNumberFragment introFragment;
    InputNumberFragment inputNumberFragment;
    InputOTPFragment inputOtpFragment;
    RoundTextView btnContinue;

    /**
     * Step index read by onViewClicked: 0 is the intro, 1 is number entry, 2 is code entry.
     */
    private int currentFragment;

    /**
     * Holds the status code of the OTP-generation reply (200, 201 or 202), not the one-time code
     * itself; getOtpCode exposes it.
     */
    private int otpCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_number);
        btnContinue = findViewById(R.id.btnContinue);

        mApp = (ApplicationController) getApplication();
        mRes = getResources();

        setToolBar(findViewById(R.id.tool_bar));
        navigateToIntroFragment();

        setToolbar();

        // Captured once here because the account is overwritten on success, and
        // doAfterChangeNumber and retartApp still need the previous number.
        oldNumber = String.valueOf(mApp.getReengAccountBusiness().getJidNumber());
        oldRegionCode = mApp.getReengAccountBusiness().getRegionCode();

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    /**
     * Step 1 does not advance directly: it only opens a confirmation dialog, whose positive button
     * sends the OTP request. Any other index does nothing.
     */
    public void onViewClicked() {
        switch (currentFragment) {
            case 0:
                navigateToInputNumberFragment();
                break;
            case 1:
                showDialogConfirmChangeNumber();
                break;
            case 2:
                processChangeNumber();
                break;
        }
    }

    private void navigateToInputNumberFragment() {
        currentFragment = 1;
        inputNumberFragment = InputNumberFragment.newInstance();
        executeFragmentTransaction(inputNumberFragment, R.id.fragment_container, false,
                false);
    }

    /**
     * With isChangeNumber false, the step index and status code are still updated, but the
     * fragment is not replaced, so the current screen stays.
     */
    private void navigateToInputOTPFragment(int statusCode, boolean isChangeNumber) {
        currentFragment = 2;
        otpCode = statusCode;
        if (isChangeNumber) {
            inputOtpFragment = InputOTPFragment.newInstance();
            executeFragmentTransaction(inputOtpFragment, R.id.fragment_container, false,
                    false);
        }

    }

    private void navigateToIntroFragment() {
        currentFragment = 0;
        introFragment = IntroChangeNumberFragment.newInstance();
        executeFragmentTransaction(introFragment, R.id.fragment_container, false,
                false);
    }

    private void showDialogConfirmChangeNumber() {
        DialogConfirm dialogConfirm = new DialogConfirm(this, true);
        dialogConfirm.setLabel(mRes.getString(R.string.title_popup_change_number));
        dialogConfirm.setMessage(mRes.getString(R.string.msg_popup_change_number));
        dialogConfirm.setUseHtml(true);
        dialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
        dialogConfirm.setPositiveLabel(mRes.getString(R.string.confirm));
        // Confirming always sends the request with isChangeNumber true, so the OTP fragment
        // replaces the number screen on success.
        dialogConfirm.setPositiveListener(result -> generateNewAuthCodeByServer(true));
        dialogConfirm.show();
    }

    /*generate code authentication by server*/
    public void generateNewAuthCodeByServer(boolean isChangeNumber) {
        // The fields are refreshed only while the number screen is visible; otherwise the values
        // stored earlier are reused.
        if (inputNumberFragment != null && inputNumberFragment.isVisible()) {
            mCurrentNumberJid = inputNumberFragment.getInputNumber();
            mCurrentRegionCode = inputNumberFragment.getRegionCode();
        }
        // isValidInputNumber also rewrites mCurrentNumberJid and mCurrentRegionCode, so the
        // request parameters carry the normalized values rather than the raw input.
        if (!isValidInputNumber()) {
            showError(getString(R.string.phone_number_invalid), mRes.getString(R.string.note_title));
        } else if (!NetworkHelper.isConnectInternet(mApp)) {
            showError(mRes.getString(R.string.error_internet_disconnect), null);
        } else {
            String url = UrlConfigHelper.getInstance(this).getUrlConfigOfFile(Config.UrlEnum.GEN_OTP_INTERNATIONAL);
            Log.i(TAG, "url: " + url);
            showLoadingDialog("", R.string.loading);
            StringRequest request = new StringRequest(StringRequest.Method.POST, url, response -> {
                Log.i(TAG, "response: " + response);
                hideLoadingDialog();
                int code = JSONHelper.getResponseFromJSON(response);
                String realMsisdnE164 = "";
                // call to server, check if number changed get msisdn
                try {
                    // optString yields an empty string when "msisdn" is absent, and a parse
                    // failure leaves it empty too; either way the typed number is kept below.
                    realMsisdnE164 = new JSONObject(response).optString("msisdn");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On 200 the normalized typed number is kept. On 201 and 202, a non-empty server
                // msisdn replaces it before the code screen opens.
                if (code == 200) {
                    navigateToInputOTPFragment(code, isChangeNumber);
                } else if (code == 201) {
                    if (!TextUtils.isEmpty(realMsisdnE164)) {
                        mCurrentNumberJid = realMsisdnE164;
                    }
                    navigateToInputOTPFragment(code, isChangeNumber);
                } else if (code == 202) {
                    if (!TextUtils.isEmpty(realMsisdnE164)) {
                        mCurrentNumberJid = realMsisdnE164;
                    }
                    navigateToInputOTPFragment(code, isChangeNumber);
                } else if (code == 501 || code == 500 || code == 405 || code == 550) {
                    showError(mRes.getString(R.string.e601_error_but_undefined), null);
                } else if (code == 403) {
                    showError(JSONHelper.getResponseDescFromJSON(response), null);
                } else {
                    showError(mRes.getString(R.string.e601_error_but_undefined), null);
                }
            }, error -> {
                Log.e(TAG, "VolleyError", error);
                hideLoadingDialog();
                showError(mRes.getString(R.string.e601_error_but_undefined), null);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", mCurrentNumberJid);
                    params.put("countryCode", mCurrentRegionCode);
                    params.put("platform", "Android");
                    params.put("os_version", Build.VERSION.RELEASE);
                    params.put("device", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);
                    params.put("revision", "16187");
                    params.put("version", "1.3.4");
                    params.put("clientType", "Android");
                    return params;
                }
            };
            VolleyHelper.getInstance(mApp).addRequestToQueue(request, TAG, false);
        }
    }

    /**
     * Parses the input with the chosen region and checks it with the phone library. If it is
     * valid, the region is replaced with the one the library derives from the number, and the
     * number with the helper's conversion of its E.164 form. It then returns false when the result
     * equals the account's current number. Both fields are overwritten even in that case, and an
     * invalid number leaves them untouched and returns false.
     */
    private boolean isValidInputNumber() {
        boolean valid = false;
        PhoneNumberUtil phoneUtil = mApp.getPhoneUtil();
        PhoneNumber phoneNumberProto = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtil, mCurrentNumberJid, mCurrentRegionCode);
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, phoneNumberProto)) {
            mCurrentRegionCode = mApp.getPhoneUtil().getRegionCodeForNumber(phoneNumberProto);
            String numberJidFormat = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            mCurrentNumberJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(numberJidFormat);
            if (!mCurrentNumberJid.equals(mApp.getReengAccountBusiness().getJidNumber())) {
                valid = true;
            }
        }
        return valid;

    }

    public String getCurrentNumberJid() {
        return mCurrentNumberJid;
    }

    public String getCurrentRegionCode() {
        return mCurrentRegionCode;
    }

    public int getOtpCode() {
        return otpCode;
    }

    /**
     * The code is read only while the OTP screen is visible; otherwise a previously stored
     * mPassword is used.
     */
    public void processChangeNumber() {
        if (inputOtpFragment != null && inputOtpFragment.isVisible()) {
            mPassword = inputOtpFragment.getPassword();
        }
        if (isValidInputOtp()) {
            // The shared flag blocks a second login while one is running; onPostExecute clears it
            // on every path.
            if (mApp.getReengAccountBusiness().isProcessingChangeNumber()) return;
            mApp.getReengAccountBusiness().setProcessingChangeNumber(true);
            mApp.getXmppManager().manualDisconnect();
            new LoginByCodeAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The inner task reads the activity's fields and its loading dialog directly, and reports back
     * on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoginByCodeAsyncTask extends
            AsyncTask<String, XMPPResponseCode, XMPPResponseCode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog(mRes.getString(R.string.title_change_number), mRes.getString(R.string.title_msg_change_number));
        }

        @Override
        protected XMPPResponseCode doInBackground(String[] params) {
            // Passes the new number, the typed code and the new region, plus the account's current
            // number and token, which still describe the old identity because the account is
            // updated only after a 200 reply.
            return mApp.getLoginBusiness().loginByCode(
                    mApp,
                    mCurrentNumberJid,
                    mPassword,
                    mCurrentRegionCode, false, "changenumber",
                    mApp.getReengAccountBusiness().getJidNumber(),
                    mApp.getReengAccountBusiness().getToken());
        }

        @Override
        protected void onPostExecute(XMPPResponseCode code) {
            super.onPostExecute(code);
            Log.i(TAG, "LoginByCodeAsyncTask changenumber responseCode: " + code);
            try {
                // Only 200 counts as success; any other code hides the dialog and shows the
                // generic error toast.
                if (code.getCode() == 200) {// thanh
                    // cong
                    Log.i(TAG, "E200_OK: " + code);
                    ReengAccount account = mApp.getReengAccountBusiness()
                            .getCurrentAccount();
                    // The account is saved before the reset work and doAfterChangeNumber run, so
                    // getJidNumber returns the new number from this point on.
                    account.setNumberJid(mCurrentNumberJid);
                    account.setRegionCode(mCurrentRegionCode);
                    mApp.getReengAccountBusiness().updateReengAccount(account);
                    // Only a change of region clears contact and config data, re-requests the
                    // location and reloads data after login; a new number within the same region
                    // skips all of this.
                    if (!oldRegionCode.equals(mCurrentRegionCode)) {
                        mApp.getConfigBusiness().init();
                        mApp.getReengAccountBusiness().clearContactData(mApp);
                        mApp.getContactBusiness().clearMemoryDataContact();
                        mApp.getConfigBusiness().deleteAllKeyConfig();
                        mApp.getReengAccountBusiness().checkAndSendIqGetLocation();
                        mApp.loadDataAfterLogin();
                        mApp.getMusicBusiness().resetStrangerList();
                    }
                    doAfterChangeNumber();
                } else {
                    hideLoadingDialog();
                    showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                // Any exception, including a null code, ends in the generic toast and a hidden
                // dialog.
                Log.e(TAG, "Exception", e);
                showToast(R.string.e601_error_but_undefined);
                hideLoadingDialog();
            }
            // On success, the loading dialog stays up here; it is hidden only in the
            // thread-migration callback.
            mApp.getReengAccountBusiness().setProcessingChangeNumber(false);
        }
    }

    private boolean isValidInputOtp() {
        return true;
    }

    /**
     * Shows the old-to-new toast, then migrates all chat threads from the old number to the new
     * one. The callback hides the dialog and restarts whatever isSuccess reports.
     */
    private void doAfterChangeNumber() {
        showToast(String.format(
                mApp.getResources().getString(R.string.title_msg_change_number_from_to),
                oldNumber,
                mApp.getReengAccountBusiness().getJidNumber()));
        mApp.getMessageBusiness().processChangeNumberAllThread(oldNumber, mApp.getReengAccountBusiness().getJidNumber(), isSuccess -> {
            hideLoadingDialog();
            // restart app
            retartApp();
        });
    }

    private void retartApp() {
        Intent i = new Intent(mApp, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so HomeActivity starts fresh;
        // the extra carries the previous number.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("change_number_from", oldNumber);
        mApp.startActivity(i);
    }

    public interface ChangeNumberMemberListener {
        void onChangeNumberDone(boolean result);
    }

    @SuppressLint("InflateParams")
    public void setToolbar() {
        View rootView = getToolBarView();
        LayoutInflater inflater = LayoutInflater.from(mApp);
        View view = inflater.inflate(R.layout.ab_detail, null);
        setCustomViewToolBar(view);
        ImageView btnBack = rootView.findViewById(R.id.ab_back_btn);
        btnBack.setOnClickListener(v -> onBackPressed());
        rootView.findViewById(R.id.ab_more_btn).setVisibility(View.GONE);
        EllipsisTextView tvTitle = rootView.findViewById(R.id.ab_title);
        tvTitle.setText(mRes.getString(R.string.title_change_number));
    }
}
