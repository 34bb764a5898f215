/*
 * Drives the password step of login: the user types a password for a number received through an
 * event bus, and it is checked with the server before the app login runs in the background. The
 * continue button calls loginByPassword; a 200 reply hands its token to LoginByCodeAsyncTask, and
 * a successful login from that task tells the host activity to move on. The forgot-password link
 * resets the input and asks the server for a new auth code, then passes the number, region and
 * reply code to the host through displayForget. Number and region arrive from LoginNewEvent, the
 * number also comes back from saved state, and both can be replaced by the server's reply. The
 * fragment is registered on the event bus from onStart until onDestroy.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui.eventbus.LoginNewEvent;
import com.tallaren.superapp.newui.restful.response.LoginPasswordResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginPasswordFragment extends Fragment implements ClickListener.IconListener{
    /**
     * Log tag shared by every Log call in this fragment.
     */
    private static final String TAG = "LoginPasswordFragment";
    /**
     * PHONE_NUMBER_PARAM is written by argument() and newInstance(), but nothing in this class
     * reads it back.
     */
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    /**
     * Bundle key for mCurrentNumberJid in onSaveInstanceState; getData reads it when the view is
     * rebuilt.
     */
    private static final String NUMBER_JID_PARAM = "number_jid_param";
    AppCompatEditText etNumber;
    LinearLayout llInputNumber;
    AppCompatTextView tvForget;
    AppCompatTextView btnContinue;
    AppCompatTextView tvError;
    AppCompatImageView iv_eye;
    /**
     * The number sent to both login endpoints. It is set from saved state, LoginNewEvent,
     * processClickForget, and msisdn values in generateAuth replies.
     */
    private String mCurrentNumberJid;
    private ApplicationController mApplication;
    /**
     * mListener and fragmentListener are the host activity cast in onAttach, and they are cleared
     * in onDetach. Calls on them are guarded with null checks.
     */
    private LoginFragment.OnFragmentInteractionListener mListener;
    private OnFragmentInteractionListener fragmentListener;
    private String mRegionCode;
    private Resources mRes;
    private HomeApi mApi;
    /**
     * Raw body of the last generateAuth reply; onResume writes it to the log.
     */
    private String responseString = "";
    /**
     * Password visibility state: true means the text is shown in plain form and the eye icon shows
     * the closed variant.
     */
    private boolean isChecked = false;

    private LoginActivity mLoginActivity;

    /**
     * Only the region code stored here is read later, by onCreate.
     */
    public static Bundle argument(String phoneNumber, String regionCode) {
        return new Bundler().putString(PHONE_NUMBER_PARAM, phoneNumber).putString(REGION_CODE_PARAM, regionCode).get();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void backStep() {
        try {
            if (iv_eye != null)
                iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            if (etNumber != null)
                etNumber.setTransformationMethod(new PasswordTransformationMethod());
            isChecked = false;
            setEnableButton(false);
            if (etNumber != null) etNumber.setText("");
            if (tvError != null) tvError.setVisibility(View.GONE);
            setBgEditText(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * enable or disable button when the input text has changed
     */
    private void enableOrDisableContinueButton() {
        if (etNumber.getText().toString().trim().length() >= 1) {
            setEnableButton(true);
            setBgEditText(1);
        } else {
            setBgEditText(0);
            setEnableButton(false);
        }
    }

    /**
     * Restores only the number; the region code comes from arguments or events instead.
     */
    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) mCurrentNumberJid = savedInstanceState.getString(NUMBER_JID_PARAM);
    }

    /**
     * Stores only the phone number, so onCreate finds no region code in these arguments.
     */
    public static LoginPasswordFragment newInstance(String param1) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void processClickContinue() {
        // The loading dialog shown here is hidden on failure or on a non-200 reply. On the 200
        // path it stays up while LoginByCodeAsyncTask runs, and that task hides it if its login
        // fails.
        try {
            mLoginActivity.showLoadingDialog("", "");
            // The password is sent trimmed, matching the trimmed check that enables the button.
            mApi.loginByPassword(mCurrentNumberJid, etNumber.getText().toString().trim(), new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    mLoginActivity.hideLoadingDialog();
                    Toast.makeText(mLoginActivity, mLoginActivity.getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    // A code other than 200 in a parsed reply counts as a wrong password. The
                    // server's token is then not used.
                    final LoginPasswordResponse res = new Gson().fromJson(response, LoginPasswordResponse.class);
                    if (res.getCode() == 200) {
                        // The token becomes the code argument for loginByCode. It runs on the
                        // shared thread pool so it does not wait behind other serial AsyncTasks.
                        new LoginByCodeAsyncTask().executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, res.getToken());
                        tvError.setVisibility(View.GONE);
                    } else {
                        // -1 selects the error background in setBgEditText.
                        setBgEditText(-1);
                        tvError.setVisibility(View.VISIBLE);
                        mLoginActivity.hideLoadingDialog();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processClickForget() {
        // Parses the stored number with the region, and does nothing unless it is a valid phone
        // number. It then normalises region and number from the parsed value (E.164 formatted into
        // a jid) before requesting a new code.
        PhoneNumberUtil phoneUtil = mApplication.getPhoneUtil();
        Phonenumber.PhoneNumber phone_number = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtil, mCurrentNumberJid, mRegionCode);
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, phone_number)) {
            setEnableButton(false);
            mRegionCode = mApplication.getPhoneUtil().getRegionCodeForNumber(phone_number);
            mCurrentNumberJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(phoneUtil
                    .format(phone_number, PhoneNumberUtil.PhoneNumberFormat.E164));
            generateNewAuthCodeByServer();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEnableButton(boolean enableButton) {
        if (mLoginActivity == null) return;
        if (btnContinue != null) {
            btnContinue.setClickable(enableButton);
            if (enableButton) {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.white));
                btnContinue.setBackgroundResource(AppResources.drawable.new_gradient_green_component);
            } else {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.color_231A));
                btnContinue.setBackgroundResource(AppResources.drawable.new_disabled_component);
            }
        }
    }

    /**
     * sets up the password visibility toggle and the input listeners
     */
    private void setPhoneNumberEditTextListener() {
        iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null transformation method shows the raw text. A new
                // PasswordTransformationMethod masks it again. The flag flips afterwards so the
                // icon matches the new state.
                if (!isChecked) {
                    etNumber.setTransformationMethod(null);
                } else {
                    etNumber.setTransformationMethod(new PasswordTransformationMethod());
                }
                isChecked = !isChecked;
                setShowPassword(isChecked);
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit so the button and background follow the current text.
                enableOrDisableContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning false lets the keyboard action fall through to the default handling of
                // the field.
                return false;
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setShowPassword(boolean isShow) {
        try {
            if (!isShow) {
                iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            } else {
                iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewListeners() {
        // Masks the field before the first check so the initial state matches isChecked being
        // false.
        etNumber.setTransformationMethod(new PasswordTransformationMethod());
        enableOrDisableContinueButton();
        setPhoneNumberEditTextListener();

        btnContinue.setOnClickListener(v -> processClickContinue());
        // Blocks repeat taps and shows the loading dialog before the request.
        // generateNewAuthCodeByServer makes the link clickable again at its end. backStep runs
        // first so the previous password is cleared.
        tvForget.setOnClickListener(v -> {
                mLoginActivity.showLoadingDialog("", "");
                tvForget.setClickable(false);
                backStep();
                generateNewAuthCodeByServer();
        });
    }

    /**
     * Posted by other screens to reset the input. ThreadMode.MAIN keeps view changes on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clean(CleanViewEvent event) {
       backStep();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOtp(LoginNewEvent event) {
        mCurrentNumberJid = event.getPhoneNumber();
        mRegionCode = event.getRegionCode();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLoginActivity = (LoginActivity)activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        // The title is set here, in the Fragment lifecycle, before onCreate and before any view
        // exists.
        mLoginActivity.setTitle(getResources().getString(AppResources.string.register).toUpperCase());
        mRes = mApplication.getResources();
        try {
            mListener = (LoginFragment.OnFragmentInteractionListener) activity;
            fragmentListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLoginActivity is already set because onAttach runs before onCreate. This clears any
        // dialog left from the previous step.
        mLoginActivity.hideLoadingDialog();

        if (getArguments() != null) {
            mRegionCode = getArguments().getString(REGION_CODE_PARAM);
        }
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Restore the number first; the listeners bound below use it through the click handlers.
        getData(savedInstanceState);
        mApi = new HomeApi();
        View rootView = inflater.inflate(AppResources.layout.fragment_login_step2_pasword, container, false);
        etNumber = rootView.findViewById(AppResources.id.etNumber);
        btnContinue = rootView.findViewById(AppResources.id.btnContinue);
        tvError = rootView.findViewById(AppResources.id.tv_error);
        llInputNumber = rootView.findViewById(AppResources.id.llInputNumber);
        iv_eye = rootView.findViewById(AppResources.id.iv_eye);
        tvForget = rootView.findViewById(AppResources.id.tv_forget);
        setViewListeners();
        // Syncs the eye icon with isChecked. The field value can survive while the view is
        // rebuilt.
        setShowPassword(isChecked);
        // An empty field gets the neutral background, and restored text gets the filled one.
        if (TextUtils.isEmpty(etNumber.getText()) || TextUtils.isEmpty(etNumber.getText().toString())) {
            setBgEditText(0);
        } else {
            setBgEditText(1);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart. Unregistering here, rather than in onStop, keeps
        // events arriving while the fragment is stopped but not destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        fragmentListener = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard so it does not stay open over the next screen.
        InputMethodUtils.hideSoftKeyboard(etNumber, mLoginActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "ResponseString: " + responseString);
        // Refreshes the button in case the text changed while the fragment was paused.
        enableOrDisableContinueButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Put before super so the value is part of the saved bundle.
        outState.putString(NUMBER_JID_PARAM, mCurrentNumberJid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // EventBus refuses a second registration of the same subscriber. The check matters because
        // onStart runs again after each stop while onDestroy has not yet unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    // status 0: default background, 1: filled input, anything else: error
    public void setBgEditText(int status) {
        // Before the view exists llInputNumber is null and the call does nothing, so backStep can
        // call it safely at any time.
        if (llInputNumber != null) {
            if (status == 0) {
                llInputNumber.setBackgroundResource(AppResources.drawable.bg_input_num_login);
            } else if (status == 1) {
                llInputNumber.setBackgroundResource(AppResources.drawable.bg_input_num_login_true);
            }else {
                llInputNumber.setBackgroundResource(AppResources.drawable.bg_input_num_login_false);
            }
        }
    }

    public void generateNewAuthCodeByServer() {
        // When offline, no request is made; an error is shown and the button is enabled again.
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mLoginActivity.showError(mRes.getString(AppResources.string.error_internet_disconnect), null);
            setEnableButton(true);
        } else {
            // The reply's response code picks what happens next. 200, 201 and 202 hand off to the
            // host through displayForget. 405, 500, 501 and 550 show the server's description as a
            // toast, 403 shows it as an error, and any other code shows the generic error.
            UtilApi.getInstance(mLoginActivity).generateAuth(mCurrentNumberJid, mRegionCode,
                    new HttpCallBack() {
                        @Override
                        public void onFailure(String errorMessage) {
                            super.onFailure(errorMessage);
                            Log.e(TAG, errorMessage);
                            setEnableButton(true);
                            mLoginActivity.hideLoadingDialog();
                            mLoginActivity.showError(mRes.getString(AppResources.string.e601_error_but_undefined), null);
                        }

                        @Override
                        public void onSuccess(String response) throws com.android.volley.a_2 {
                            try {
                                Log.i(TAG, "response: " + response);
                                mLoginActivity.hideLoadingDialog();
                                setEnableButton(true);
                                responseString = response;
                                // The msisdn is read separately and left empty when the body is
                                // not valid JSON. It is only used when non-empty, so the stored
                                // number is kept otherwise.
                                int responseCode = JSONHelper.getResponseFromJSON(response);
                                String newMsisdn = "";
                                try {
                                    newMsisdn = new JSONObject(response).optString("msisdn");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (responseCode == 200) {
                                    UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                                    if (fragmentListener != null)
                                        fragmentListener.displayForget(mCurrentNumberJid, mRegionCode, responseCode);
                                } else if (responseCode == 202) {
                                    UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                                    if (!TextUtils.isEmpty(newMsisdn)) {
                                        mCurrentNumberJid = newMsisdn;
                                    }
                                    if (fragmentListener != null)
                                        fragmentListener.displayForget(mCurrentNumberJid, newMsisdn, responseCode);
                                } else if (responseCode == 201) {
                                    UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                                    if (!TextUtils.isEmpty(newMsisdn)) {
                                        mCurrentNumberJid = newMsisdn;
                                    }
                                    if (fragmentListener != null)
                                        fragmentListener.displayForget(mCurrentNumberJid, mRegionCode, responseCode);
                                } else if (responseCode == 501 ||
                                        responseCode == 550 ||
                                        responseCode == 500 ||
                                        responseCode == 405) {
                                    mLoginActivity.showToast(JSONHelper.getResponseDescFromJSON(response));
                                } else if (responseCode == 403) {
                                    mLoginActivity.showError(JSONHelper.getResponseDescFromJSON(response), null);
                                } else
                                    mLoginActivity.showError(mRes.getString(AppResources.string.e601_error_but_undefined), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // Runs right after the request is issued, or after the offline error. It does not wait for
        // the callback.
        tvForget.setClickable(true);
    }

    private class LoginByCodeAsyncTask extends AsyncTask<String, XMPPResponseCode, XMPPResponseCode> {
        /**
         * Holds the token from the password reply, used as the login code.
         */
        String inputNewPassword;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(String[] paramArrayOfParams) {
            inputNewPassword = paramArrayOfParams[0];
            ApplicationController application = (ApplicationController) mLoginActivity.getApplication();
            XMPPResponseCode responseCode = application.getLoginBusiness().loginByCode(application,
                    mCurrentNumberJid, inputNewPassword, mRegionCode, !mApplication.getReengAccountBusiness().isAnonymousLogin(), "code", null,null);
            return responseCode;
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            super.onPostExecute(responseCode);
            Log.i(TAG, "responseCode: " + responseCode);
            try {
                if (responseCode.getCode() == 200) {
                    // Turns an anonymous session into the signed-in number. It sets number and
                    // region, clears the name, drops the anonymous flag, saves the account, calls
                    // unregisterRegid, and clears the in-progress flag last.
                    if (mApplication.getReengAccountBusiness().isInProgressLoginFromAnonymous()) {
                        ReengAccount currentAccount = mApplication.getReengAccountBusiness().
                                getCurrentAccount();
                        currentAccount.setNumberJid(mCurrentNumberJid);
                        currentAccount.setRegionCode(mRegionCode);
                        currentAccount.setName("");
                        mApplication.getReengAccountBusiness().setAnonymous(false);
                        mApplication.getReengAccountBusiness().updateReengAccount(currentAccount);
                        mApplication.getApplicationComponent().provideUserApi().unregisterRegid();
                        mApplication.getReengAccountBusiness().setInProgressLoginFromAnonymous(false);
                    }
                    // The loading dialog is left up here while the host navigates to the next
                    // screen.
                    if (mListener != null)
                        mListener.navigateToNextScreen();
                } else {
                    mLoginActivity.hideLoadingDialog();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
                mLoginActivity.hideLoadingDialog();
            }

        }
    }

    /**
     * Implemented by the host activity, as enforced in onAttach. It receives the number, a second
     * value that is either the region or the returned msisdn, and the server response code.
     */
    public interface OnFragmentInteractionListener {
        void displayForget(String number, String region, int responseCode);
    }

}
