/*
 * Walks the user through replacing the account phone number in three steps, all driven by one
 * Continue button: intro, number entry and OTP entry. At the number step the user confirms, the
 * number is validated and an OTP request is posted, and a success code moves to the OTP step.
 * There the OTP goes to a background login task in change-number mode. On success, the stored
 * profile takes the new number and region, and region-dependent data is reset if the country
 * changed. The old and new numbers are then handed to the message manager, and the app restarts at
 * the home screen.
 */
package com.lordenix.kakoak.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.fragment.changenumber.InputNumberFragment;
import com.lordenix.kakoak.fragment.changenumber.InputOTPFragment;
import com.lordenix.kakoak.fragment.changenumber.IntroChangeNumberFragment;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ResponseParser;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.network.response.ApiResponse;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangeNumberActivity extends BaseSlidingFragmentActivity {

    private static final String TAG = ChangeNumberActivity.class.getSimpleName();
    IntroChangeNumberFragment introFragment;
    InputNumberFragment inputNumberFragment;
    InputOTPFragment otpFragment;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.btnContinue)
    RoundTextView btnContinue;
    private ApplicationController appController6;
    /**
     * countryCode and phoneNumber hold raw fragment input until validatePhoneNumber rewrites them
     * to the parsed region code and the normalized E.164 number. The OTP request and the login
     * task use the rewritten values.
     */
    private String countryCode;
    private String phoneNumber;
    private String otpCode;
    /**
     * Wizard step: 0 intro, 1 number input, 2 OTP input. The show methods set it, and
     * onViewClicked reads it to decide what Continue does.
     */
    private int step;
    private int statusCode;
    /**
     * Region code when the screen opened. After a successful change it is compared with the new
     * country code to decide whether region-dependent data must be reset.
     */
    private String originalCountryCode;
    private Resources resources;
    /**
     * Number before the change. It is used in the toast, the message manager call and the extra
     * passed to the home screen.
     */
    private String oldNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);
        ButterKnife.bind(this);
        appController6 = (ApplicationController) getApplication();
        resources = getResources();
        setToolBar(findViewById(R.id.tool_bar));
        showIntroFragment();
        onToggleScreen();
        // Read in onCreate before any button press, so both values reflect the account as it was
        // when the screen opened.
        oldNumber = String.valueOf(appController6.getAccountManager().getJidNumber());
        originalCountryCode = appController6.getAccountManager().getRegionCode();
    }
    @SuppressLint("InflateParams")
    public void onToggleScreen() {
        View toolBar = getToolBar();
        View customView = LayoutInflater.from(appController6).inflate(R.layout.ab_detail, null);
        setCustomViewToolBar(customView);
        ImageView iconBack = toolBar.findViewById(R.id.ab_back_btn);
        iconBack.setOnClickListener(v -> onBackClicked(v));
        View buttonMore = toolBar.findViewById(R.id.ab_more_btn);
        buttonMore.setVisibility(View.GONE);
        EllipsisTextView title = toolBar.findViewById(R.id.ab_title);
        title.setText(resources.getString(R.string.title_change_number));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void showIntroFragment() {
        step = 0;
        introFragment = IntroChangeNumberFragment.newInstance();
        replaceFragment(introFragment, R.id.fragment_container, false, false);
    }

    private void showInputNumberFragment() {
        step = 1;
        inputNumberFragment = InputNumberFragment.newInstance();
        replaceFragment(inputNumberFragment, R.id.fragment_container, false, false);
    }

    /**
     * Step and status code are recorded in every case. The OTP fragment is created and shown only
     * when confirmed is true.
     */
    private void showOtpFragment(int statusCode, boolean confirmed) {
        step = 2;
        this.statusCode = statusCode;
        if (confirmed) {
            otpFragment = InputOTPFragment.newInstance();
            replaceFragment(otpFragment, R.id.fragment_container, false, false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btnContinue)
    public void onViewClicked() {
        // Step 0 opens number entry, step 1 shows the confirmation dialog whose positive button
        // requests the OTP, and step 2 submits the OTP.
        switch (step) {
            case 0:
                showInputNumberFragment();
                break;
            case 1:
                showConfirmDialog();
                break;
            case 2:
                onInviteRequested();
                break;
            default:break;
        }
    }

    public void onInviteRequested() {
        // The OTP is taken only while its fragment is visible; otherwise the previous otpCode
        // value is kept.
        if(otpFragment!=null && otpFragment.isVisible()){
            otpCode = otpFragment.getOtpCode();
        }
        if (!canSubmit()) return;
        // The account manager's processing flag stops a second submission while one is running.
        // handleLoginResult clears it after its try/catch, on success or failure.
        if (appController6.getAccountManager().isProcessingChangeNumber()) return;
        appController6.getAccountManager().setProcessingChangeNumber(true);
        appController6.getLoginManager().resetLoginState();
        // Runs on the thread pool executor, so the task does not queue behind other AsyncTasks on
        // the default serial executor.
        new ChangeNumberTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void requestOtp(final boolean confirmed) {
        // Input is read only while the number fragment is visible; otherwise the previously held
        // values are validated again.
        if (inputNumberFragment != null && inputNumberFragment.isVisible()) {
            phoneNumber = inputNumberFragment.getPhoneInput();
            countryCode = inputNumberFragment.getCountryCode();
        }
        if (!validatePhoneNumber()) {
            showDialog(getString(R.string.phone_number_invalid), resources.getString(R.string.note_title));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(appController6)) {
            showDialog(resources.getString(R.string.error_internet_disconnect), null);
        } else {
            ServerConfig config = ServerConfig.getInstance(this);
            String url = config.getUrl(AppStorage.ApiEndpoint.GEN_OTP_INTERNATIONAL);
            Logger.d(TAG, "url: " + url);
            showDialogWithMessageRes("", R.string.loading);
            // Volley calls getParams when it sends the request, so the form carries phoneNumber
            // and countryCode as normalized by validatePhoneNumber. The response and error
            // handlers both dismiss the loading dialog shown above.
            StringRequest request = new StringRequest(Request.Method.POST, url, response -> handleOtpResponse(confirmed, response),
                    error -> handleError(error)) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("username", phoneNumber);
                    params.put("countryCode", countryCode);
                    params.put("platform", "Android");
                    params.put("os_version", Build.VERSION.RELEASE);
                    params.put("device", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);
                    params.put("revision", "15548");
                    params.put("version", "1.0.8");
                    params.put("clientType", "Android");
                    return params;
                }
            };
            RequestManager.getInstance(appController6).addRequest(request, TAG, false);
        }
    }

    private void handleOtpResponse(boolean confirmed, String response) {
        Logger.d(TAG, "response: " + response);
        dismissLoadingDialog();
        // Code 200 goes to the OTP step with the validated number. Codes 201 and 202 also go
        // there, but first adopt the response's msisdn when it is non-empty, so a 201 carrying an
        // msisdn replaces phoneNumber for the later login. 403 shows the server's own message, and
        // every other code shows the generic error. A non-JSON body leaves msisdn empty.
        int statusCode = ResponseParser.getCode(response);
        String msisdn = "";
        try {
            JSONObject id = new JSONObject(response);
            msisdn = id.optString("msisdn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statusCode == 200) {
            showOtpFragment(statusCode, confirmed);
        } else if (statusCode == 201) {
            if (!TextUtils.isEmpty(msisdn)) phoneNumber = msisdn;
            showOtpFragment(statusCode, confirmed);
        } else if (statusCode == 202) {
            if (!TextUtils.isEmpty(msisdn)) phoneNumber = msisdn;
            showOtpFragment(statusCode, confirmed);
        } else if (statusCode == 501
                || statusCode == 500
                || statusCode == 405
                || statusCode == 550) {
            showDialog(resources.getString(R.string.e601_error_but_undefined), null);
        } else if (statusCode == 403) {
            showDialog(ResponseParser.getMessage(response), null);
        } else {
            showDialog(resources.getString(R.string.e601_error_but_undefined), null);
        }
    }

    private void handleError(VolleyError error) {
        Logger.e(TAG, "VolleyError", error);
        dismissLoadingDialog();
        showDialog(resources.getString(R.string.e601_error_but_undefined), null);
    }

    /**
     * Parses the input against countryCode. When the number is valid, this rewrites countryCode to
     * the parsed number's region and phoneNumber to normalized E.164. It returns false for an
     * invalid number and for one equal to the current account number, so both show the
     * invalid-number dialog.
     */
    private boolean validatePhoneNumber() {
        PhoneNumberUtil phoneUtil = appController6.getPhoneNumberUtil();
        Phonenumber.PhoneNumber phoneNumber1 = PhoneNumberHelper.getInstance().parsePhoneNumber(phoneUtil, phoneNumber, countryCode);
        if (PhoneNumberHelper.getInstance().isValidPhoneNumber(phoneUtil, phoneNumber1)) {
            countryCode = appController6.getPhoneNumberUtil().getRegionCodeForNumber(phoneNumber1);
            phoneNumber = phoneUtil.format(phoneNumber1, PhoneNumberUtil.PhoneNumberFormat.E164);
            phoneNumber = PhoneNumberHelper.getInstance().normalizeNumber(phoneNumber);
            return !phoneNumber.equals(appController6.getAccountManager().getJidNumber());
        }
        return false;
    }

    /**
     * Returns the current country code, which after validation is the parsed number's region
     * rather than the selected one.
     */
    public String onCaptureImage() {
        return countryCode;
    }

    public String onSelectFromGallery() {
        return phoneNumber;
    }

    public int getStatusCode() {
        return statusCode;
    }

    private void notifyNumberChanged() {
        // The new number is read back from the account manager, which already holds it after
        // updateAccount in the task.
        showErrorToast(String.format(appController6.getResources().getString(R.string.title_msg_change_number_from_to),
                oldNumber, appController6.getAccountManager().getJidNumber()));
        // The message manager's callback ends the flow in onNumberChangeDone, which closes the
        // dialog and goes home.
        appController6.getMessageManager().changeNumber(oldNumber, appController6.getAccountManager().getJidNumber(), b -> onNumberChangeDone(b));
    }
    private void onNumberChangeDone(boolean success) {
        dismissLoadingDialog();
        goHome();
    }

    private void goHome() {
        Intent intent = new Intent(appController6, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task so home becomes its root;
        // NEW_TASK is also needed because the start goes through the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("change_number_from", oldNumber);
        appController6.startActivity(intent);
    }

    private void showConfirmDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.setTitleText(resources.getString(R.string.title_popup_change_number));
        dialog.setMessageText(resources.getString(R.string.msg_popup_change_number));
        dialog.setShowCancelButton(true);
        dialog.setNegativeLabel(resources.getString(R.string.cancel));
        dialog.setPositiveLabel(resources.getString(R.string.confirm));
        dialog.setPositiveListener(result -> onLoginPopupConfirmed(result));
        dialog.show();
    }

    private void onLoginPopupConfirmed(Object result) {
        requestOtp(true);
    }

    private boolean canSubmit() {
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private class ChangeNumberTask extends AsyncTask<String, Void, ApiResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The titled dialog stays up through the network call. It is dismissed on failure
            // below or by onNumberChangeDone after success.
            showTitledDialog(resources.getString(R.string.title_change_number), resources.getString(R.string.title_msg_change_number));
        }

        @Override
        protected ApiResponse doInBackground(String... params) {
            return loginByCode(params);
        }

        protected ApiResponse loginByCode(String[] params) {
            // Runs off the main thread. It sends the new number, OTP and country code in
            // change-number mode, with the current number and token identifying the account being
            // changed.
            return appController6.getSettingsManager().loginByCode(appController6,
                    phoneNumber, otpCode, countryCode, false, "changenumber",
                    appController6.getAccountManager().getJidNumber(), appController6.getAccountManager().getToken());
        }

        @Override
        protected void onPostExecute(ApiResponse response) {
            handleLoginResult(response);
        }

        protected void handleLoginResult(ApiResponse response) {
            super.onPostExecute(response);
            Logger.d(TAG, "LoginByCodeAsyncTask changenumber responseCode: " + response);

            // A null response fails on getCode and is handled by the catch like any other failure,
            // showing the generic error toast.
            try {
                if (response.getCode() == 200) {
                    Logger.d(TAG, "E200_OK: " + response);
                    UserProfile userProfile = appController6.getAccountManager().getCurrentAccount();
                    userProfile.setJidNumber(phoneNumber);
                    userProfile.setRegionCode(countryCode);
                    appController6.getAccountManager().updateAccount(userProfile);
                    // country code changed
                    if (!originalCountryCode.equals(countryCode)) {
                        appController6.getStickerManager().resetStickerData();
                        appController6.getAccountManager().updateRegion(appController6);
                        appController6.getChatManager().syncContacts();
                        appController6.getStickerManager().requestStickerList();
                        appController6.getAccountManager().resetRegionConfig();
                        appController6.startLoadDataThread();
                        appController6.getCallLogManager().reloadData();
                    }
                    notifyNumberChanged();
                } else {
                    dismissLoadingDialog();
                    showToastResAsync(R.string.e601_error_but_undefined);
                }
            } catch (Exception ex) {
                Logger.e(TAG, "Exception", ex);
                showToastResAsync(R.string.e601_error_but_undefined);
                dismissLoadingDialog();
            }

            appController6.getAccountManager().setProcessingChangeNumber(false);
        }
    }

    /**
     * Callback contract for reporting whether a number change finished, with success as its
     * outcome flag.
     */
    public interface OnChangeNumberDoneListener {
        void onChangeNumberDone(boolean success);
    }
}
