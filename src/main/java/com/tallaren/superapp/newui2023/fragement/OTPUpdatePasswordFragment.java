/*
 * Drives a screen where the user enters a one-time code sent to the account's phone number as a
 * step in a password change. On view creation it reads the number from the account, fixes the
 * region to "TL", shows the number in the header, asks the server for a code and registers the SMS
 * OTP observer. The PIN field stores the code and enables the continue button once at least six
 * characters are typed. The button sends the number and code through HomeApi.forgetPassword, and a
 * reply with data produces an UpdatePasswordEvent. A resend link opens a confirm dialog whose OK
 * comes back through onIconClickListener and requests a new code.
 */
package com.tallaren.superapp.newui2023.fragement;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.MySMSBroadcastReceiver;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.eventbus.UpdatePasswordEvent;
import com.tallaren.superapp.newui.restful.response.LoginPasswordResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.ui.view.PinEntryEditText;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;

public class OTPUpdatePasswordFragment extends Fragment implements ClickListener.IconListener, MySMSBroadcastReceiver.OTPReceiveListener {

    private static final String TAG = "OTPUpdatePasswordFragment";
    /**
     * One minute in milliseconds: 1 * 60 * 1000 = 60000.
     */
    private static final int TIME_DEFAULT = 1 * 60 * 1000;
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    private static final String CODE_PARAM = "code";
    private Resources mRes;
    private BaseSlidingFragmentActivity mActivity;
    private ApplicationController mApplication;
    /**
     * Set to this fragment in onResume and cleared in onPause, so a resend dialog opened while the
     * screen is paused receives a null listener.
     */
    private ClickListener.IconListener mClickHandler;
    TextView tvPhoneNumber;
    PinEntryEditText etOtp;
    TextView tvNotReceivedOtp;
    TextView tvResendOtp;
    AppCompatTextView tvError;
    AppCompatTextView btnContinue;
    private Handler mHandler;
    private String mCurrentNumberJid;
    private String mCurrentRegionCode;
    private long countDownTimer;
    private String password = "";
    String otp;

    private int START_TEXT = 85;
    private int END_TEXT = 0;
    private boolean isSaveInstanceState = false;
    private boolean isLoginDone = false;
    private HomeApi mApi;

    /**
     * Builds an empty argument bundle; the phone number is read from the account in onCreateView,
     * not from arguments.
     */
    public static Bundle argument() {
        return new Bundler()
                .get();
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a BaseSlidingFragmentActivity and its application context an
        // ApplicationController, or these casts throw ClassCastException. onCreate and
        // onCreateView rely on the three fields set here.
        mActivity = (BaseSlidingFragmentActivity) activity;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mActivity.getResources();

        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides any loading dialog the host activity is showing when this screen is created.
        mActivity.hideLoadingDialog();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mApi = new HomeApi();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(AppResources.layout.fragment_login_step2,
                container, false);
        tvPhoneNumber = (TextView) rootView.findViewById(AppResources.id.tvPhoneNumber);
        etOtp = (PinEntryEditText) rootView.findViewById(AppResources.id.etOtp);
        tvNotReceivedOtp = (TextView) rootView.findViewById(AppResources.id.tvNotReceivedOtp);
        tvResendOtp = (TextView) rootView.findViewById(AppResources.id.tvResendOtp);
        tvError = (AppCompatTextView) rootView.findViewById(AppResources.id.tv_error);
        btnContinue = (AppCompatTextView) rootView.findViewById(AppResources.id.btnContinue);

        // The region and number must be set before findComponentViews and setViewListeners. Both
        // use them: setTextOTP formats the number, and generateNewAuthCodeByServer sends it.
        mCurrentRegionCode = "TL";
        mCurrentNumberJid = mApplication.getReengAccountBusiness().getJidNumber();
        findComponentViews(rootView);
        setViewListeners();
        mApplication.registerSmsOTPObserver();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Focuses the code field, makes a touch on the root view hide the keyboard, and fills the
     * header. Type 1 selects the login_otp_msg_newui_v2 message.
     */
    private void findComponentViews(View rootView) {
        etOtp.requestFocus();
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mActivity);
        setTextOTP(1);
    }

    /**
     * Styles the resend link and makes a tap open the confirm dialog instead of requesting a code
     * at once.
     */
    private void setResendPassListener() {
        tvResendOtp.setText(mActivity.getString(AppResources.string.title_resend_otp));
        tvResendOtp.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.bg_kakoak));
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirmResendCode();
            }
        });
    }

    private void setViewListeners() {
        setResendPassListener();
        // A code is requested as soon as the listeners are set up, so each creation of the view
        // triggers one server request.
        generateNewAuthCodeByServer();
        etOtp.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                if (str != null) {
                    // Keeps the trimmed code for the continue button, which reads this field
                    // rather than the text view.
                    OTPUpdatePasswordFragment.this.otp = str.toString().trim();
                    enableOrDisableButtonLogin(str.toString());
                }
            }
        });
        // The button is disabled before the request, so further taps do nothing until a callback
        // re-enables it.
        btnContinue.setOnClickListener(view -> {
            setEnableButton(false);
            mActivity.showLoadingDialog("", "");
            checkOTP(otp);
        });
    }

    /**
     * Enable or Disable button login
     */
    private void enableOrDisableButtonLogin(String str) {
        // Null or empty input leaves the button unchanged. Otherwise the trimmed length decides:
        // "12345" (5) disables it and "123456" (6) enables it.
        if (str != null && !str.isEmpty()) {
            String text = str.trim();
            int lengthPass = text.length();
            if (lengthPass >= 6) {
                setEnableButton(true);
            } else {
                setEnableButton(false);
            }
        }
    }

    /**
     * Only clickability, text color and background change. The view stays enabled, so a disabled
     * button still receives touches but does not run its click handler.
     */
    private void setEnableButton(boolean setClickable) {
        btnContinue.setClickable(setClickable);
        if (setClickable) {
            btnContinue.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.v5_text_7));
            btnContinue.setBackgroundResource(AppResources.drawable.new_gradient_green_component);
        } else {
            btnContinue.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.color_231A));
            btnContinue.setBackgroundResource(AppResources.drawable.new_disabled_component);
        }
    }

    /**
     * The reply is parsed as LoginPasswordResponse, and only a non-null data part counts as
     * success. Both callbacks re-enable the button and hide the loading dialog, so the user can
     * retry after either outcome.
     */
    private void checkOTP(String otp) {
        try {
            mApi.forgetPassword(mCurrentNumberJid, otp, new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    setEnableButton(true);
                    mActivity.hideLoadingDialog();
                    // Network or server failures show the same generic undefined-error message,
                    // whatever the errorMessage says.
                    Toast.makeText(mActivity, mActivity.getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String responseBody) {
                    LoginPasswordResponse response = new Gson().fromJson(responseBody, LoginPasswordResponse.class);
                    if (response != null && response.getData() != null) {
                        // On success an UpdatePasswordEvent built with 1 is given to EventBus, and
                        // the error label is hidden.
                        EventBus.d().n(new UpdatePasswordEvent(1));
                        if (tvError != null) {
                            tvError.setVisibility(View.GONE);
                        }
                    } else {
                        if (tvError != null) {
                            // A parsed reply without data shows the error label instead of a
                            // toast, leaving the user on this screen to correct the code.
                            tvError.setVisibility(View.VISIBLE);
                        }
                    }
                    setEnableButton(true);
                    mActivity.hideLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the text into the code field and moves the cursor to its end.
     */
    private void setPasswordEditText(String password) {
        etOtp.setText(password);
        Selection.setSelection(etOtp.getText(), etOtp.getText().length());
    }

    private void setTextOTP(int type) {
        PhoneNumberUtil phoneUtil = mApplication.getPhoneUtil();
        com.google.i18n.phonenumbers.m_2 phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtil, mCurrentNumberJid, mCurrentRegionCode);
        StringBuilder stringBuilder = new StringBuilder();

        // A number that parses and is valid is shown as "(+", a value read from the parsed number,
        // ") ", then a second such value. An invalid number falls back to the raw account number
        // inside the same message.
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, phoneNumberProtocol)) {
            stringBuilder.append("(+");
            stringBuilder.append(String.valueOf(phoneNumberProtocol.c()));
            stringBuilder.append(") ");
            stringBuilder.append(String.valueOf(phoneNumberProtocol.f()));

            // Type 0 selects login_otp_msg_newui and any other value selects the v2 message.
            if (type == 0) {
                tvPhoneNumber.setText(String.format(getResources().getString(AppResources.string.login_otp_msg_newui), stringBuilder.toString()));
            } else {
                tvPhoneNumber.setText(String.format(getResources().getString(AppResources.string.login_otp_msg_newui_v2), stringBuilder.toString()));
            }
        } else {
            if (type == 0) {
                tvPhoneNumber.setText(String.format(getResources().getString(AppResources.string.login_otp_msg_newui), mCurrentNumberJid));
            } else {
                tvPhoneNumber.setText(String.format(getResources().getString(AppResources.string.login_otp_msg_newui_v2), mCurrentNumberJid));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mClickHandler = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        mClickHandler = null;
        InputMethodUtils.hideSoftKeyboard(etOtp, mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending handler work is dropped on stop unless state is being saved; a null handler is
        // skipped.
        if (!isSaveInstanceState && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOTPReceived(Intent intent) {
        return false;
    }

    @Override
    public boolean onOTPTimeOut() {
        return true;
    }

    public interface OnFragmentInteractionListener {
        void backStep1();

        void navigateToNextScreen();
    }

    private void showDialogConfirmResendCode() {
        String okLabel = mRes.getString(AppResources.string.ok);
        String cancelLabel = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.title_confirm_resend_code);
        String content = mRes.getString(AppResources.string.msg_confirm_resend_code);
        // The placeholder is filled with the header's full current text, which is the formatted
        // OTP message, not only the number.
        content = String.format(content, tvPhoneNumber.getText().toString());
        // Menu id 129 ties this dialog to the matching check in onIconClickListener. The listener
        // passed is mClickHandler, which is null while the fragment is paused.
        PopupHelper.getInstance().showDialogConfirm(mActivity, title, content,
                okLabel, cancelLabel, mClickHandler, null, 129);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Ids other than 129 are ignored.
        if (menuId == 129) {// DIALOG RESEND
            generateNewAuthCodeByServer();
        }
    }

    public void generateNewAuthCodeByServer() {
        // With no connection it shows an error and sends no request.
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mActivity.showError(mRes.getString(AppResources.string.error_internet_disconnect), null);
        } else {
            // The request uses the account number and the fixed "TL" region.
            UtilApi.getInstance(mActivity).generateAuth(mCurrentNumberJid, mCurrentRegionCode, new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    Log.e(TAG, errorMessage);
                    // Failures are only logged and recorded as EVENT_GEN_OTP_ERROR; the user sees
                    // no message.
                    LogAppHelper.getInstance().logApp("EVENT_GEN_OTP_ERROR");
                }

                @Override
                public void onSuccess(String responseBody) {
                    try {
                        Log.i(TAG, "response: " + responseBody);
                        // Branches on a status code read from the JSON body. For example, 500
                        // shows the server's description as a toast, 403 does nothing, and an
                        // unlisted code such as 404 is only logged.
                        int code = JSONHelper.getResponseFromJSON(responseBody);
                        switch (code) {
                            case 200:
                                // A 200 reply passes the whole body to
                                // UrlConfigHelper.detectSubscription.
                                UrlConfigHelper.getInstance(mActivity).detectSubscription(responseBody);
                                break;
                            case 501:
                            case 500:
                            case 405:
                            case 550:
                                String message = JSONHelper.getResponseDescFromJSON(responseBody);
                                mActivity.showToast(message);
                                Log.d(TAG, "E501_INTERNAL_SERVER_ERROR : " + code);
                                break;
                            case 403:
                                break;
                            default:
                                Log.d(TAG, "e601_error_but_undefined : " + code);
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body is printed, so a malformed reply
                        // shows nothing to the user.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
