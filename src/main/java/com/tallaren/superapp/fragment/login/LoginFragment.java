/*
 * Shows the one-time-code step of sign-in for one phone number and sends the entered code to one
 * of three server calls, chosen by the type field: code login through a background task (0), a
 * forgotten-password check (1) or biometric registration (2). The number, region and code come
 * from the fragment arguments or saved state, and a LoginNewEvent can replace them and the mode
 * while the fragment is live. SMS user consent runs alongside: onCreateView starts the request,
 * onStart registers a receiver, and onOTPReceived starts the consent screen, whose result puts the
 * six-digit code into the pin field. Each outcome reaches the host activity through
 * OnFragmentInteractionListener.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.MySMSBroadcastReceiver;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefsKeep;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui.eventbus.ForgotPasswordEvent;
import com.tallaren.superapp.newui.eventbus.LoginNewEvent;
import com.tallaren.superapp.newui.restful.response.LoginPasswordResponse;
import com.tallaren.superapp.newui2023.dialog.NotifyLoginNewDialog;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.ui.view.PinEntryEditText;
import com.tallaren.superapp.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The resend confirmation dialog reports back through IconListener. The SMS receiver registered in
 * onStart reports back through OTPReceiveListener.
 */
public class LoginFragment extends Fragment implements ClickListener.IconListener, MySMSBroadcastReceiver.OTPReceiveListener {

    private static final String TAG = "LoginFragment";
    /**
     * These three keys are shared by argument(), newInstance(), getData() and
     * onSaveInstanceState(), so a change here must keep all four in step.
     */
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    private static final String CODE_PARAM = "code";
    private static final int TIME_DEFAULT = 60000;
    /**
     * This request code is matched in onActivityResult to pick out the result of the SMS consent
     * screen.
     */
    private static final int REQ_USER_CONSENT = 100;
    TextView tvPhoneNumber;
    PinEntryEditText etOtp;
    TextView tvResendOtp;
    AppCompatTextView btnContinue;
    AppCompatTextView tvError;
    private OnFragmentInteractionListener mListener;
    private String mCurrentNumberJid;
    private String mCurrentRegionCode;
    private ApplicationController mApplication;
    private LoginActivity mLoginActivity;
    private Resources mRes;
    /**
     * Holds this fragment only between onResume and onPause, and is passed to the resend dialog. A
     * confirmation can therefore reach onIconClickListener only while the fragment is resumed.
     */
    private ClickListener.IconListener mClickHandler;
    private Handler mHandler;
    /**
     * Carried through the arguments, saved state and LoginNewEvent.
     */
    private int codeGenOtp;
    private HomeApi mApi;
    /**
     * Holds the code taken from the last consented SMS, or an empty string when the message had no
     * six-digit run.
     */
    private String password = "";
    private int START_TEXT = 85;
    private int END_TEXT = 0;
    private long countDownTimer;
    /**
     * isSaveInstanceState is set in onSaveInstanceState and cleared in onResume. While it is set,
     * a finished login does not navigate at once; isLoginDone lets onResume do the navigation
     * later.
     */
    private boolean isSaveInstanceState = false, isLoginDone = false;
    private MySMSBroadcastReceiver smsBroadcastReceiver;
    /**
     * Selects the mode: 0 is code login, 1 is the forgotten-password check, 2 is biometric
     * registration. It starts at 0 and only loginOtp changes it.
     */
    private int type = 0;
    /**
     * Holds the last completed pin, which the continue button resubmits. It stays null until a pin
     * has been entered.
     */
    String otp;

    /**
     * Builds the same bundle as newInstance(), with the same keys, for a caller that creates the
     * fragment itself.
     */
    public static Bundle argument(String phoneNumber, String regionCode, int code) {
        return new Bundler().putString(PHONE_NUMBER_PARAM, phoneNumber).putString(REGION_CODE_PARAM, regionCode).putInt
                (CODE_PARAM, code).get();
    }

    /**
     * Clears the entered code, hides the inline error and drops every pending callback on
     * mHandler. The null checks let the events, the API callbacks and loginOtp call it whatever
     * state the views are in.
     */
    private void backStep() {
        try {
            if (etOtp != null) etOtp.setText("");
            if (tvError != null) tvError.setVisibility(View.GONE);
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the number and code to the forgotten-password endpoint. The check passes only when the
     * parsed response carries data. On a pass the listener moves on, and the data is then posted
     * in a ForgotPasswordEvent for the next screen.
     */
    private void checkOTP(String otp) {
        try {
            mApi.forgetPassword(mCurrentNumberJid, otp, new HttpCallBack() {

                @Override
                public void onSuccess(String response) {
                    // The null check also covers a parse that yields no object, which is treated
                    // like a rejected code.
                    LoginPasswordResponse loginPasswordResponse = new Gson().fromJson(response, LoginPasswordResponse.class);
                    if (loginPasswordResponse != null && loginPasswordResponse.getData() != null) {
                        mListener.nextToForgetPassword();
                        EventBus.getDefault().post(new ForgotPasswordEvent(mCurrentNumberJid, loginPasswordResponse.getData()));
                        backStep();
                        if (tvError != null) tvError.setVisibility(View.GONE);
                    } else {
                        if (tvError != null) tvError.setVisibility(View.VISIBLE);
                    }
                    // The button and the loading dialog are restored on both branches, so a wrong
                    // code leaves the screen ready for another try.
                    setEnableButton(true);
                    mLoginActivity.hideLoadingDialog();
                }

                @Override
                public void onFailure(String error) {
                    setEnableButton(true);
                    super.onFailure(error);
                    mLoginActivity.hideLoadingDialog();
                    Toast.makeText(mLoginActivity, mLoginActivity.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doLoginAction(String code) {
        // THREAD_POOL_EXECUTOR lets the login run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        new LoginByCodeAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, code);
    }

    /**
     * Null or empty input returns early and leaves the button as it was. Otherwise the trimmed
     * length decides: "12345" disables the button and "123456" enables it.
     */
    private void enableOrDisableButtonLogin(String pass) {
        if (pass == null || pass.isEmpty()) {
            return;
        }
        if (pass.trim().length() >= 6) {
            setEnableButton(true);
        } else {
            setEnableButton(false);
        }
    }

    /**
     * fetch 6 digit OTP code using regex
     *
     * @param message
     * @return fetched authCode
     */
    private String fetchVerificationCode(String message) {
        String fetchedVerificationCode = "";
        // Takes the first run of six digits in the message. For example, "code 123456 valid" gives
        // "123456", a seven-digit run gives its first six digits, and a message with no such run
        // leaves the result as "".
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            fetchedVerificationCode = matcher.group();
        }
        return fetchedVerificationCode;
    }

    private void findComponentViews(View rootView) {
        // Needs etOtp and tvPhoneNumber already looked up, so onCreateView calls it only after the
        // findViewById calls.
        etOtp.requestFocus();
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mLoginActivity);
        setTextOTP(type);
    }

    /**
     * Arguments take precedence, and the saved bundle is read only when there are no arguments.
     * newInstance() and argument() both supply arguments, so in that path the saved values are not
     * used.
     */
    private void getData(Bundle bundle) {
        if (getArguments() != null) {
            mCurrentNumberJid = getArguments().getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = getArguments().getString(REGION_CODE_PARAM);
            codeGenOtp = getArguments().getInt(CODE_PARAM);
        } else if (bundle != null) {
            mCurrentNumberJid = bundle.getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = bundle.getString(REGION_CODE_PARAM);
            codeGenOtp = bundle.getInt(CODE_PARAM);
        }
    }

    public static LoginFragment newInstance(String param1, String param2, int code) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, param1);
        args.putString(REGION_CODE_PARAM, param2);
        args.putInt(CODE_PARAM, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the code to the biometric registration endpoint and branches on the response code. On
     * 200 the listener steps back, the input is cleared and a success dialog is shown. On 406 the
     * inline error appears. Any other code, or a null parse, shows a generic toast.
     */
    private void registerByBiometry(String otp) {
        mApi.registerByBiometry(mCurrentNumberJid, otp, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoginPasswordResponse loginPasswordResponse = new Gson().fromJson
                        (response, LoginPasswordResponse.class);
                if (loginPasswordResponse != null && loginPasswordResponse.getCode() == 200) {
                    mListener.backStep1();
                    backStep();
                    new NotifyLoginNewDialog(mLoginActivity, 0, mLoginActivity.getString(R.string
                            .title_mess_biometric_success)).show();
                    if (tvError != null) tvError.setVisibility(View.GONE);
                } else if (loginPasswordResponse != null && loginPasswordResponse.getCode() == 406) {
                    if (tvError != null) tvError.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mLoginActivity, mLoginActivity.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }
                setEnableButton(true);
                mLoginActivity.hideLoadingDialog();
            }

            @Override
            public void onFailure(String error) {
                setEnableButton(true);
                super.onFailure(error);
                Toast.makeText(mLoginActivity, mLoginActivity.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                mLoginActivity.hideLoadingDialog();
            }
        });
    }

    /**
     * SMS_RETRIEVED broadcasts come from Google Play services, outside this app, so on API 26 and
     * later the receiver is registered as exported. SEND_PERMISSION limits which senders can
     * deliver to it. A new receiver is made on each onStart and is unregistered in onStop.
     */
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    private void registerToSmsBroadcastReceiver() {
        smsBroadcastReceiver = new MySMSBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLoginActivity.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            mLoginActivity.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    private void resendOTP() {
        // In biometric mode a fresh code is requested by calling the biometric login endpoint
        // again. Its response is not used here.
        mApi.loginByBiometry(mCurrentNumberJid, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {

            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Only clickability changes, not the enabled state, and the colours and background show which
     * state the button is in.
     */
    private void setEnableButton(boolean isEnabled) {
        if (btnContinue == null) return;
        btnContinue.setClickable(isEnabled);
        if (isEnabled) {
            btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.v5_text_7));
            btnContinue.setBackgroundResource(R.drawable.new_gradient_green_component);
        } else {
            btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.color_231A));
            btnContinue.setBackgroundResource(R.drawable.new_disabled_component);
        }
    }

    private void setPasswordEditText(String password) {
        etOtp.setText(password);
        // Moves the cursor to the end of the text that was just filled in.
        Selection.setSelection(etOtp.getText(), etOtp.getText().length());
    }

    private void setResendPassListener() {
        tvResendOtp.setText(mLoginActivity.getString(R.string.title_resend_otp));
        tvResendOtp.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.bg_kakoak));
        // Tapping asks for confirmation first, and the actual request is made in
        // onIconClickListener.
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirmResendCode();
            }
        });
    }

    /**
     * Formats a valid number as "(+country) national", so country code 84 and national number
     * 912345678 give "(+84) 912345678". That string fills the prompt template for the mode: 0, 1,
     * or anything else. When the number is not valid, types 0 and 1 show the raw number string
     * instead.
     */
    private void setTextOTP(int type) {
        PhoneNumberUtil phoneUtil = mApplication.getPhoneUtil();
        Phonenumber.PhoneNumber numberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtil,
                mCurrentNumberJid, mCurrentRegionCode);
        StringBuilder sb = new StringBuilder();
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, numberProtocol)) {
            sb.append("(").append("+").append(String.valueOf(numberProtocol.getCountryCode())).append(")");
            sb.append(" ").append(String.valueOf(numberProtocol.getNationalNumber()));
            if (type == 0) {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui), sb.toString()));
            } else if (type == 1) {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui_v2), sb.toString()));
            } else {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui_v3), sb.toString()));
            }
        } else {
            if (type == 0) {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui), mCurrentNumberJid));
            } else if (type == 1) {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui_v2), mCurrentNumberJid));
            } else {
                tvPhoneNumber.setText(String.format(getResources().getString(R.string.login_otp_msg_newui_v3), sb.toString()));
            }
        }
    }

    private void setViewListeners() {
        setResendPassListener();
        // When the last pin cell is filled, the code is submitted at once, with no button press
        // needed.
        etOtp.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                if (str != null) {
                    // The loading dialog shown here is hidden by the result handler of whichever
                    // call runs.
                    mLoginActivity.showLoadingDialog("", "");
                    otp = str.toString().trim();
                    if (type == 0) {
                        doLoginAction(otp);
                    } else if (type == 1) {
                        checkOTP(otp);
                    } else if (type == 2) {
                        registerByBiometry(otp);
                    }
                    // After submitting, a code of six or more characters makes the button
                    // clickable, so it can be used to resend the stored code.
                    enableOrDisableButtonLogin(str.toString());
                }
            }
        });
        // The button resubmits the stored otp and stays unclickable until a result handler turns
        // it back on.
        btnContinue.setOnClickListener(v -> {
            mLoginActivity.showLoadingDialog("", "");
            setEnableButton(false);
            if (type == 0) {
                doLoginAction(otp);
            } else if (type == 1) {
                checkOTP(otp);
            } else if (type == 2) {
                registerByBiometry(otp);
            }
        });
    }

    /**
     * The confirmation text includes the prompt currently shown. Menu id 129 is the value
     * onIconClickListener checks for, so the two must stay equal.
     */
    private void showDialogConfirmResendCode() {
        String ok = mRes.getString(R.string.ok);
        String cancel = mRes.getString(R.string.cancel);
        String title = mRes.getString(R.string.title_confirm_resend_code);
        String mess = String.format(mRes.getString(R.string.msg_confirm_resend_code), tvPhoneNumber.getText().toString());
        PopupHelper.getInstance().showDialogConfirm(mLoginActivity, title, mess, ok, cancel,
                mClickHandler, null, 129);
    }

    /**
     * Runs on the main thread because backStep touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clean(CleanViewEvent cleanViewEvent) {
        backStep();
    }

    /**
     * api gen otp
     */
    public void generateNewAuthCodeByServer() {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mLoginActivity.showError(mRes.getString(R.string.error_internet_disconnect), null);
            return;
        }
        UtilApi.getInstance(mLoginActivity).generateAuth(mCurrentNumberJid, mCurrentRegionCode, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Log.i(TAG, "response: " + response);
                    int responseCode = JSONHelper.getResponseFromJSON(response);
                    if (responseCode == 200) {
                        UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                    } else if (responseCode == 501 || responseCode == 500 || responseCode == 405 || responseCode == 550) {
                        mLoginActivity.showToast(JSONHelper.getResponseDescFromJSON(response));
                        Log.d(TAG, "E501_INTERNAL_SERVER_ERROR : " + responseCode);
                    } else if (responseCode != 403) {
                        Log.d(TAG, "e601_error_but_undefined : " + responseCode);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Log.e(TAG, error);
                LogAppHelper.getInstance().logApp("EVENT_GEN_OTP_ERROR");
            }
        });
    }

    /**
     * Replaces the target number, region, code and mode for a screen that is already shown. The
     * prompt is rewritten for the new mode before the old input is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOtp(LoginNewEvent loginNewEvent) {
        mCurrentNumberJid = loginNewEvent.getPhoneNumber();
        mCurrentRegionCode = loginNewEvent.getRegionCode();
        codeGenOtp = loginNewEvent.getCode();
        type = loginNewEvent.getType();
        setTextOTP(type);
        backStep();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT) {
            // -1 is Activity.RESULT_OK, so a declined consent or a result without data changes
            // nothing.
            if ((resultCode == -1) && (data != null)) {
                //That gives all message to us.
                //We need to get the code from inside with regex
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // If no six-digit run is found, the field is set to an empty string.
                password = fetchVerificationCode(message);
                setPasswordEditText(password);
            }
        }
    }

    /**
     * The host must be a LoginActivity that also implements OnFragmentInteractionListener. The
     * activity, application and resources are cached before super.onAttach, and the title is set
     * here.
     */
    @Override
    public void onAttach(Activity activity) {
        mLoginActivity = ((LoginActivity) activity);
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mRes = mLoginActivity.getResources();
        mLoginActivity.setTitle(getResources().getString(R.string.enter_code).toUpperCase());
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is bound to the looper of the thread creating the fragment, which is the
        // main thread in normal use.
        mHandler = new Handler();
        mLoginActivity.hideLoadingDialog();
    }

    /**
     * Order matters: getData fills the number before findComponentViews formats the prompt, and
     * the views must be looked up before either helper runs. A null sender passed to
     * startSmsUserConsent accepts a code message from any sender.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getData(savedInstanceState);
        mApi = new HomeApi();
        View rootView = inflater.inflate(R.layout.fragment_login_step2, container, false);
        tvPhoneNumber = rootView.findViewById(R.id.tvPhoneNumber);
        etOtp = rootView.findViewById(R.id.etOtp);
        tvResendOtp = rootView.findViewById(R.id.tvResendOtp);
        tvError = rootView.findViewById(R.id.tv_error);
        btnContinue = rootView.findViewById(R.id.btnContinue);
        findComponentViews(rootView);
        setViewListeners();
        mApplication.registerSmsOTPObserver();
        SmsRetriever.getClient(mLoginActivity).startSmsUserConsent(null);
        return rootView;
    }

    /**
     * Unregistering here, not in onStop, keeps LoginNewEvent and CleanViewEvent arriving while the
     * fragment is stopped but still alive.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The listener is dropped so late result handlers do not call a detached host;
        // onPostExecute checks it for null before navigating.
        super.onDetach();
        mListener = null;
    }

    /**
     * Called when the resend confirmation is accepted. Biometric mode asks again through
     * resendOTP, and every other mode asks the server to generate a new code.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 129: {
                if (type == 2) {
                    resendOTP();
                } else {
                    generateNewAuthCodeByServer();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The intent is the consent screen from the SMS receiver, and its result comes back in
     * onActivityResult with REQ_USER_CONSENT. If no activity can handle it, the error is only
     * printed. True is returned in every case.
     */
    @Override
    public boolean onOTPReceived(Intent intent) {
        if (null != intent) {
            try {
                startActivityForResult(intent, REQ_USER_CONSENT);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean onOTPTimeOut() {
        return true;
    }

    /**
     * With the handler cleared, a confirmation that arrives while paused has no fragment to reach,
     * and the keyboard is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("Duong", "onPause");
        mClickHandler = null;
        InputMethodUtils.hideSoftKeyboard(etOtp, mLoginActivity);
    }

    /**
     * A login that succeeded while state was saved skipped navigation, and it is completed here.
     * The flag is then cleared so later results navigate directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        mClickHandler = this;
        if (isSaveInstanceState && isLoginDone && mListener != null) {
            mListener.navigateToNextScreen();
        }
        isSaveInstanceState = false;
    }

    /**
     * The current values are saved, including any set by loginOtp. Setting the flag after saving
     * makes later results hold back navigation until onResume.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(PHONE_NUMBER_PARAM, mCurrentNumberJid);
        outState.putString(REGION_CODE_PARAM, mCurrentRegionCode);
        outState.putInt(CODE_PARAM, codeGenOtp);
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;
    }

    @Override
    public void onStart() {
        // The isRegistered check stops a second registration on each restart, since unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
        Log.d("Duong", "onStart");
        registerToSmsBroadcastReceiver();
    }

    /**
     * Pending handler callbacks survive a stop that follows a state save, and are dropped
     * otherwise. The SMS receiver from onStart is always unregistered here.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("Duong", "onStop");
        if (!isSaveInstanceState && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mLoginActivity != null) {
            mLoginActivity.unregisterReceiver(smsBroadcastReceiver);
        }
    }

    /**
     * Implemented by the host activity, which the fragment uses to move between sign-in steps.
     */
    public interface OnFragmentInteractionListener {
        void navigateToNextScreen();

        void displayPersonalInfo();

        void nextToForgetPassword();

        void backStep1();
    }

    /**
     * Logs in with the phone number and the OTP code
     */
    private class LoginByCodeAsyncTask extends AsyncTask<String, XMPPResponseCode, XMPPResponseCode> {

        /**
         * Holds the code passed to execute, for use in the background step.
         */
        String mPassword;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a processing dialog before the background call starts.
            mLoginActivity.showLoadingDialog("", R.string.processing);
        }

        /**
         * Runs off the main thread, sending the number, code and region together with the negation
         * of the anonymous-login flag and the login kind "code".
         */
        @Override
        protected XMPPResponseCode doInBackground(String[] params) {
            mPassword = params[0];
            ApplicationController application = (ApplicationController) mLoginActivity.getApplication();
            return application.getLoginBusiness().loginByCode(application, mCurrentNumberJid, mPassword, mCurrentRegionCode, !mApplication.getReengAccountBusiness().isAnonymousLogin(), "code", null, null);
        }

        /**
         * On 200 the login is marked done. If an upgrade from an anonymous session is in progress,
         * the current account gets this number and region, an empty name and a non-anonymous flag,
         * and the old registration id is unregistered. Navigation happens now unless state was
         * saved, in which case onResume does it. Any other code hides the dialog, marks the pin as
         * failed and shows the error. A null result ends in the catch block, which hides the
         * dialog.
         */
        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            super.onPostExecute(responseCode);
            Log.i(TAG, "responseCode: " + responseCode);
            try {
                if (responseCode.getCode() == 200) {
                    isLoginDone = true;
                    Log.i(TAG, "E200_OK: " + responseCode);
                    if (mApplication.getReengAccountBusiness().isInProgressLoginFromAnonymous()) {
                        ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
                        mReengAccount.setNumberJid(mCurrentNumberJid);
                        mReengAccount.setRegionCode(mCurrentRegionCode);
                        mReengAccount.setName("");
                        mApplication.getReengAccountBusiness().setAnonymous(false);
                        mApplication.getReengAccountBusiness().updateReengAccount(mReengAccount);
                        mApplication.getApplicationComponent().provideUserApi().unregisterRegid();
                        mApplication.getReengAccountBusiness().setInProgressLoginFromAnonymous(false);
                    }
                    if (mListener != null && !isSaveInstanceState) {
                        SharedPrefsKeep.getInstance().put("KEY_DETECT_PHONE_LOGIN", mCurrentNumberJid);
                        mListener.navigateToNextScreen();
                    }
                    if (tvError != null) tvError.setVisibility(View.GONE);
                } else {
                    mLoginActivity.hideLoadingDialog();
                    if (tvError != null) {
                        etOtp.setFail();
                        tvError.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mLoginActivity.hideLoadingDialog();
            }
            // Runs after every branch, including the catch, so the button is always usable again
            // once a login attempt ends.
            setEnableButton(true);
        }
    }
}
