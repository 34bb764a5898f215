/*
 * Runs the one-time-code step of login for a given phone number and country code. After onAttach
 * stores the LoginActivity host, onCreateView restores the number, shows it and starts a 60-second
 * resend countdown on a main-thread Handler. The code then arrives either typed into the pin field
 * or pushed by MySMSBroadcastReceiver through onCode. VerifyOtpTask checks a complete code off the
 * main thread. On success it sets codeVerified and calls the host's onInviteRequested, or leaves
 * that call to onResume if instance state was saved in the meantime. requestOtp posts a request
 * for a new code and restarts the countdown.
 */
package com.lordenix.kakoak.fragment.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.broadcast.MySMSBroadcastReceiver;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ResponseParser;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.view.PinEntryEditText;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class LoginFragment extends Fragment implements MySMSBroadcastReceiver.SmsCodeListener,
        AppManager.IconClickListener {
    private static final String TAG = LoginFragment.class.getSimpleName();
    // Argument keys
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "code";
    /**
     * phone, countryCode and codeType come from the arguments set by newInstance, or from saved
     * state when there are no arguments.
     */
    private String phone;
    private String countryCode;
    private int codeType;
    /**
     * The latest code pushed by onCode. The posted runnable reads it only when it runs, so a newer
     * code replaces an older one that is still waiting.
     */
    private String otp = "";

    /**
     * The host activity, cast in onAttach and null after onDetach, so every use checks it first.
     */
    private OnLoginListener listener;
    private LoginActivity activity;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.etOtp)
    PinEntryEditText etOtp;
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.tvNotReceivedOtp)
    TextView tvNotReceivedOtp;
    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;
    private int requestCode = 85;
    private int attempts = 0;

    private Resources resources;
    private AppManager.IconClickListener iconClickListener;
    private ApplicationController applicationController;
    private Handler handler;
    /**
     * Milliseconds left before resend is offered. startResendCountdown sets it to 60000 and each
     * tick lowers it by 1000.
     */
    private long resendCountdownMs;
    /**
     * True from onSaveInstanceState until the next onResume. While it is set, a verified code is
     * not reported at once and onStop keeps the countdown callbacks.
     */
    private boolean pendingRestore = false;
    /**
     * Set on a 200 reply so onResume can report a verification that arrived while pendingRestore
     * was set.
     */
    private boolean codeVerified = false;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance(String param1, String param2, int param3) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        // These keys match the ones read by readArguments and written by onSaveInstanceState.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created during onCreate on the main thread, so countdown runnables posted to it can
        // update views.
        handler = new Handler();
        // activity is already set here because onAttach runs before onCreate.
        activity.dismissLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must come first, because showPhoneNumber and the verification task read phone and
        // countryCode.
        readArguments(savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding fills etOtp, tvResendOtp and the other fields the next two calls use. Without
        // it, startResendCountdown would return silently because tvResendOtp is null.
        unbinder = ButterKnife.bind(this, view);
        showPhoneNumber(view);
        setupOtpInput();
        // Runs on every view creation, not only the first.
        applicationController.registerSmsOtpObserver();
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        // The cast runs before super.onAttach and outside the try, so a host of another class
        // fails with a plain ClassCastException.
        activity = (LoginActivity) context;
        applicationController = (ApplicationController) activity.getApplicationContext();
        resources = activity.getResources();
        // Sets the screen title to the enter-code string in upper case on every attach.
        activity.setTitle(getResources().getString(R.string.enter_code).toUpperCase());
        super.onAttach(context);
        try {
            listener = (OnLoginListener) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        iconClickListener = this;
        MySMSBroadcastReceiver.addListener(this);
        // Delivers a success that handleResponse held back because state had been saved. The flag
        // is cleared afterwards whether or not anything was delivered.
        if(pendingRestore && codeVerified && listener != null) {
            listener.onInviteRequested();
        }
        pendingRestore = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        iconClickListener = null;
        // While paused, SMS codes are no longer passed to this fragment.
        MySMSBroadcastReceiver.removeListener(this);
        KeyboardHelper.hideKeyboard(etOtp, activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending countdown ticks are dropped unless state was saved, in which case the countdown
        // keeps running.
        if (!pendingRestore && handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_PARAM1, phone);
        outState.putString(ARG_PARAM2, countryCode);
        outState.putInt(ARG_PARAM3, codeType);
        super.onSaveInstanceState(outState);
        // Set after the bundle is written; onResume and onStop read this flag.
        pendingRestore = true;
    }

    @Override
    public void onIconClickListener(View view, Object object, int type) {
        // Only type 129 is handled; it asks the server for a new code.
        if (type == 129) {
            requestOtp();
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Arguments take priority over saved state. With neither, the three fields keep their
        // defaults of null, null and 0.
        if (getArguments() != null) {
            phone = getArguments().getString(ARG_PARAM1);
            countryCode = getArguments().getString(ARG_PARAM2);
            codeType = getArguments().getInt(ARG_PARAM3);
        } else if (savedInstanceState != null) {
            phone = savedInstanceState.getString(ARG_PARAM1);
            countryCode = savedInstanceState.getString(ARG_PARAM2);
            codeType = savedInstanceState.getInt(ARG_PARAM3);
        }
    }

    private void showPhoneNumber(View view) {
        // Focus and the keyboard go to the pin field before the number is formatted.
        etOtp.requestFocus();
        KeyboardHelper.showKeyboard(view, activity);
        PhoneNumberUtil phoneUtil = applicationController.getPhoneNumberUtil();
        Phonenumber.PhoneNumber phoneNumber = PhoneNumberHelper.getInstance().parse(phoneUtil, phone, countryCode);

        StringBuilder stringBuilder = new StringBuilder();
        // A valid parsed number is shown as "(+", then a(), then ") ", then b(). Any other input
        // is shown as the raw phone string.
        if (PhoneNumberHelper.getInstance().isValidNumber(phoneUtil, phoneNumber)) {
            stringBuilder.append("(+").append(String.valueOf(phoneNumber.a()))
                    .append(") ").append(String.valueOf(phoneNumber.b()));
            tvPhoneNumber.setText(stringBuilder.toString());
        } else {
            tvPhoneNumber.setText(phone);
        }
    }

    private void setupOtpInput() {
        startResendCountdown();
        etOtp.setOnPinEnteredListener(new PinEntryEditText.PinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Every non-null completed entry starts a new verification task.
                if (str != null) {
                    verifyOtp(str.toString());
                }
            }
        });
    }

    private void showResendEnabled() {
        // Reached when the countdown hits zero; the label goes back to the plain resend text in
        // the accent color.
        tvResendOtp.setText(activity.getString(R.string.mc_resend_otp));
        tvResendOtp.setTextColor(ContextCompat.getColor(activity, R.color.bg_kakoak));
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    private void startResendCountdown() {
        // Returns without starting a countdown if the host is gone or the view is not bound.
        if (activity == null || activity.isFinishing() || tvResendOtp == null) {
            return;
        }
        // No click action is attached while the countdown runs.
        tvResendOtp.setOnClickListener(null);
        resendCountdownMs = 60000L;
        String text = activity.getString(R.string.mc_resend_otp) + "(" +
                TimeFormatter.formatSeconds(60) + ")";
        tvResendOtp.setText(text);
        // Each tick subtracts one second and posts itself again. For example, 60000 becomes 59000
        // and shows 59 after the first second. After 60 ticks it shows 0, switches to
        // showResendEnabled and stops posting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked on every tick because the view may have been unbound since the last
                // post.
                if (activity == null || activity.isFinishing() || tvResendOtp == null) {
                    return;
                }
                resendCountdownMs -= 1000;
                int mTimeLeft = (int) (resendCountdownMs / 1000);
                String countdown = activity.getString(R.string.mc_resend_otp) + "(" +
                        TimeFormatter.formatSecondsText(String.valueOf(mTimeLeft)) + ")";
                tvResendOtp.setText(countdown);
                if (mTimeLeft == 0) {
                    showResendEnabled();
                } else if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    private void setOtpText(String code) {
        etOtp.setText(code);
        // Moves the cursor to the end of the filled-in code.
        Selection.setSelection(etOtp.getText(), etOtp.getText().length());
    }

    private void verifyOtp(String code) {
        VerifyOtpTask task = new VerifyOtpTask();
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, code);
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why onCode and handleResponse check etOtp
        // and tvError before using them. A second call would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // Only ivBack is wired to this handler, by LoginFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
        }
    }

    public void requestOtp() {
        // When offline, a dialog is shown and neither the request nor a new countdown is started.
        if (!NetworkUtils.isNetworkAvailable(applicationController)) {
            String msg = resources.getString(R.string.error_internet_disconnect);
            activity.showDialog(msg, null);
            return;
        }
        String storedUrl = ServerConfig.getInstance(activity)
                .getUrl(AppStorage.ApiEndpoint.GEN_OTP_INTERNATIONAL);
        Logger.debug(TAG, "url: " + storedUrl);
        // method 1 is POST
        StringRequest request = new StringRequest(1, storedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResponseBody(response);
                    }

                    public void handleResponseBody(String response) {
                        Logger.debug(TAG, "response: " + response);
                        // The status is parsed from the reply body, not taken from the HTTP layer.
                        // Only 200 changes any state, through ServerConfig.processResponse.
                        int responseCode = ResponseParser.parseCode(response);
                        switch (responseCode) {
                            case HttpsURLConnection.HTTP_OK:
                                ServerConfig.getInstance(activity).processResponse(response);
                                break;
                            case HttpsURLConnection.HTTP_NOT_IMPLEMENTED:
                            case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                            case HttpsURLConnection.HTTP_BAD_METHOD:
                            case 550:
                                Logger.warn(TAG, "E501_INTERNAL_SERVER_ERROR : " + responseCode);
                                break;
                            // A 403 reply is ignored without logging.
                            case HttpsURLConnection.HTTP_FORBIDDEN:
                                break;
                            default:
                                Logger.warn(TAG, "e601_error_but_undefined : " + responseCode);
                                break;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors are only logged; the user sees no message.
                        Logger.error(TAG, "VolleyError", error);
                    }
                }) {

            @Override
            protected Map<String, String> p() throws AuthFailureError {
                // The overridden p() builds a new map on each call, holding the number, country
                // code and device details; no code is included.
                Map<String, String> params = new HashMap<>();
                params.put("username", phone);
                params.put("countryCode", countryCode);
                params.put("platform", "Android");
                params.put("os_version", android.os.Build.VERSION.RELEASE);
                params.put("device", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);
                params.put("revision", "15548");
                params.put("version", "1.0.8");
                params.put("clientType", "Android");
                return params;
            }
        };
        // Queued under TAG.
        RequestManager.getInstance(applicationController).addRequest(request, TAG, false);
        // The countdown restarts as soon as the request is queued, not when a reply arrives.
        startResendCountdown();
    }

    @Override
    public boolean onCode(String code) {
        otp = code;
        // The view work goes through runOnUiThread, so it runs on the main thread whatever thread
        // delivers the code.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (etOtp != null) {
                    setOtpText(otp);
                    // Fills the pin field and cancels every pending handler callback, which stops
                    // the resend countdown. Nothing happens if the view is already unbound.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
        // Returns true for every code.
        return true;
    }

    @Override
    public boolean onTimeout() {
        // A timeout is answered with true and triggers no action.
        return true;
    }

    /**
     * onPreExecute and handleResponse run on the main thread and doVerify on a pool thread. Both
     * sides read the fragment's activity, phone and countryCode.
     */
    private class VerifyOtpTask extends AsyncTask<String, Void, ApiResponse> {
        String otpCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the processing dialog. Only the failure and exception paths below close it.
            activity.showDialogWithMessageRes("", R.string.processing);
        }

        @Override
        protected ApiResponse doInBackground(final String... params) {
            return doVerify(params);
        }

        @Override
        protected void onPostExecute(final ApiResponse responseCode) {
            handleResponse(responseCode);
        }

        protected ApiResponse doVerify(String[] params) {
            otpCode = params[0];
            ApplicationController application = (ApplicationController) activity
                    .getApplication();
            // The fifth argument is true when no account is logged in yet. The reply is handed
            // back to the main thread as an ApiResponse.
            return application.getSettingsManager().loginByCode(application, phone, otpCode, countryCode,
                    !applicationController.getAccountManager().isLoggedIn(), "code", null, null);
        }

        protected void handleResponse(ApiResponse responseCode) {
            super.onPostExecute(responseCode);
            Logger.debug(TAG, "responseCode: " + responseCode);
            // A null reply throws on getCode and ends up in the catch, which closes the dialog.
            try {
                switch (responseCode.getCode()) {
                    case 200:
                        codeVerified = true;
                        Logger.debug(TAG, "E200_OK: " + responseCode);
                        // For a number change, the stored account gets the new number and region,
                        // an empty token and an inactive state. The profile is then refreshed and
                        // the change flag cleared.
                        if (applicationController.getAccountManager().isChangeNumber()) {
                            UserProfile userProfile = applicationController.getAccountManager().getCurrentAccount();
                            userProfile.setNumber(phone);
                            userProfile.setRegionCode(countryCode);
                            userProfile.setToken("");
                            applicationController.getAccountManager().setActive(false);
                            applicationController.getAccountManager().updateAccount(userProfile);
                            applicationController.getAppComponent().getProfileManager().refreshProfile();
                            applicationController.getAccountManager().setChangeNumber(false);
                        }
                        // Held back while state is saved; onResume reports it later by checking
                        // codeVerified.
                        if (listener != null && !pendingRestore) {
                            listener.onInviteRequested();
                        }
                        if (tvError != null) {
                            tvError.setVisibility(View.GONE);
                        }
                        break;
                    // Any code other than 200 closes the dialog and shows the error text, if the
                    // view is still bound.
                    default:
                        activity.dismissLoadingDialog();
                        if (tvError != null) {
                            tvError.setVisibility(View.VISIBLE);
                        }
                }
            } catch (Exception e) {
                Logger.error(TAG, "Exception", e);
                activity.dismissLoadingDialog();
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach fails without it.
     */
    public interface OnLoginListener {
        void onInviteRequested();
    }
}
