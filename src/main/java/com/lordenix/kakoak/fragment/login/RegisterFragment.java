/*
 * Runs the registration screen: it collects a phone number and country, checks that the terms box
 * is ticked and the number is valid, and posts the number to the server to ask for a one-time
 * code. onAttach captures the host activity, which must implement OtpListener. onCreateView then
 * restores arguments or saved state, binds the views, selects the country and wires the input
 * listeners. Continue or the keyboard's Done action leads through submitNumber to requestOtp, and
 * a 200, 201 or 202 reply is handed to OtpListener. The fields number, countryCode, phoneNumber
 * and position are shared across the lifecycle callbacks, the request body and the saved state; a
 * separate trial button logs in without a number and opens the home screen.
 */
package com.lordenix.kakoak.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.e.h;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.database.model.Country;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.ResponseParser;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Analytics;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.login.SelectCountryActivity;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment implements AppManager.IconClickListener {

    private static final String TAG = "RegisterFragment";

    /**
     * Set in onAttach, which runs before onCreate, so onCreate and every later callback can use
     * it.
     */
    private LoginActivity activity;
    private ApplicationController app;

    private OtpListener otpListener;

    /**
     * Raw trimmed text from the input box; phoneNumber holds the converted form that is sent as
     * the request username.
     */
    private String number;
    /**
     * Region used to parse the number; readArguments puts "VN" back whenever arguments or saved
     * state leave it null or empty.
     */
    private String countryCode = "VN";

    private String position;

    /**
     * Set true after onSaveInstanceState and reset to false in onResume.
     */
    private boolean stateSaved = false;

    /**
     * Set true only when the OTP reply code is 200, 201 or 202.
     */
    private boolean otpSent = false;

    /**
     * Raw body of the latest OTP reply, logged again in onResume.
     */
    private String lastResponse = "";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.cbTerm)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.btnContinue)
    RoundTextView btnContinue;
    @BindView(R.id.tvTryNow)
    TextView tvTryNow;
    @BindView(R.id.tvTryNowDes)
    TextView tvTryNowDes;
    @BindView(R.id.llCountryCode)
    LinearLayout llCountryCode;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private Resources resources;
    @BindView(R.id.ivFlCountry)
    ImageView ivFlCountry;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    /**
     * Index into countries of the selected entry; selectCountry clears that entry's flag before
     * moving it.
     */
    private int countryIndex;
    private ArrayList<Country> countries;
    private String phoneNumber;
    /**
     * Points to this fragment only between onResume and onPause.
     */
    private AppManager.IconClickListener iconListener;

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keys here match the ones readArguments reads and onSaveInstanceState writes, so
     * all three paths share one set of names.
     */
    public static RegisterFragment newInstance(String number, String countryCode, String position) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("param1", number);
        args.putString("param2", countryCode);
        args.putString("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity, which onAttach has already set by this point, to close any loading dialog
        // still open.
        activity.hideLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first, because setupView reads number and loadCountries reads countryCode.
        readArguments(savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupView(view);

        // Runs before setup, because selectCountry may overwrite countryCode and sets the flag and
        // country label.
        loadCountries();

        setup();

        HashMap<String, Object> params = new HashMap<>();
        params.put("login_start_category", position);
        Analytics.logEvent(app, "login_start", null);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to LoginActivity; any other host fails here with
        // ClassCastException.
        this.activity = (LoginActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        this.activity.setTitle(getResources().getString(R.string.register).toUpperCase());
        resources = this.app.getResources();

        try {
            // The host must also implement OtpListener; otherwise the cast error is logged and
            // rethrown with a new message.
            otpListener = (OtpListener) activity;
        } catch (ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a late OTP reply skips the callback, because the response handler checks
        // for null.
        otpListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardHelper.hideKeyboard(etNumber, (Context) activity);
        // Stops icon-click callbacks from pointing to this fragment while it is paused.
        iconListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        iconListener = this;
        Logger.d(TAG, "ResponseString: " + lastResponse);
        stateSaved = false;
        // Refreshes the button state, since the text may have been restored while the fragment was
        // off screen.
        updateContinueState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores both the raw number and the converted phoneNumber, so readArguments can restore
        // both when no arguments exist.
        outState.putString("param1", number);
        outState.putString("param2", countryCode);
        outState.putString("number_jid_param", phoneNumber);
        outState.putString("POSITION", position);
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    private void readArguments(Bundle savedInstanceState) {
        // Arguments take precedence, so a fragment built by newInstance never reads saved state
        // here and phoneNumber stays unset.
        if (getArguments() != null) {
            number = getArguments().getString("param1");
            countryCode = getArguments().getString("param2");
            position = getArguments().getString("POSITION");

        } else if (savedInstanceState != null) {
            number = savedInstanceState.getString("param1");
            countryCode = savedInstanceState.getString("param2");
            phoneNumber = savedInstanceState.getString("number_jid_param");
            position = savedInstanceState.getString("POSITION");
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "VN";
        }
    }


    /**
     * position indexes into countries. The flag image path comes from the lowercased code, so code
     * "VN" loads fl_country/vn.png from assets, and countryCode is updated to match.
     */
    public void selectCountry(int position) {
        countries.get(countryIndex).setSelected(false);
        countryIndex = position;
        Country c = countries.get(position);
        c.setSelected(true);
        countryCode = c.getCode();
        String path = "file:///android_asset/fl_country/" + c.getCode().toLowerCase() + ".png";
        Glide.with(activity)
                .load(Uri.parse(path)).apply(new h().b(R.color.gray).i()).into(ivFlCountry);
        // Show the part of the country name inside the parentheses
        String[] arrs = c.getName().split("\\(");
        // For a name "Name (Inner)", split gives "Name " and "Inner)", and dropping the last
        // character gives "Inner"; the name must contain "(" or indexing arrs[1] throws.
        String ss = arrs[1].substring(0, arrs[1].length() - 1);
        tvCountry.setText(ss);
    }


    private void setupView(View view) {
        // Lets links in the HTML terms text respond to taps inside the checkbox label.
        cbTerm.setMovementMethod(LinkMovementMethod.getInstance());
        cbTerm.setText(ClipboardHelper.fromHtml(resources.getString(R.string.agree_term)));
        // Prefills a number passed in and places the cursor after its last character.
        if (number != null && number.length() > 0) {
            etNumber.setText(number);
            etNumber.setSelection(number.length());
        }
        KeyboardHelper.setupUI(view, activity);
        etNumber.requestFocus();
    }

    private void setup() {
        updateContinueState();

        bindListeners();

        initOptional();
    }

    private void loadCountries() {
        countries = app.getSettingsManager().getCountries();
        // Looks up where countryCode sits in the settings list, so the matching entry is selected.
        int position = app.getSettingsManager().getCountryIndex(countryCode);
        selectCountry(position);
    }

    private void bindListeners() {

        // Re-checks the Continue button on every edit.
        etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Check Continue button
                updateContinueState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits the same way as Continue; returning false leaves the keyboard's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNumber();
                }
                return false;
            }
        });
    }

    /**
     * Sync up the continue button to the number input on the screen.
     */
    private void updateContinueState() {
        String numberStr = etNumber.getText().toString().trim();
        // Checks the trimmed text, so input made only of spaces keeps the button disabled.
        if (numberStr.length() >= 1) {
            setContinueEnabled(true);
        } else {
            setContinueEnabled(false);
        }
    }

    /**
     * Enable / Disable continue button.
     *
     * @param enabled the state
     */
    private void setContinueEnabled(boolean enabled) {
        // Guards calls made while the fragment is detached; btnContinue is null after
        // onDestroyView unbinds the views.
        if (activity == null) {
            return;
        }
        if (btnContinue != null) {
            // Disabling only stops clicks and switches to the grey colors; the view stays visible.
            btnContinue.setClickable(enabled);
            if (enabled) {
                btnContinue.setTextColor(ContextCompat.getColor(activity, R.color.v5_text_7));
                btnContinue.setBackgroundColorAndPress(ContextCompat.getColor(activity, R.color.v5_main_color)
                        , ContextCompat.getColor(activity, R.color.v5_main_color_press));
            } else {
                btnContinue.setTextColor(ContextCompat.getColor(activity, R.color.v5_text_3));
                btnContinue.setBackgroundColorAndPress(ContextCompat.getColor(activity, R.color.v5_cancel)
                        , ContextCompat.getColor(activity, R.color.v5_cancel));
            }
        }
    }

    /**
     * Submit the provided phone number to verification.
     */
    private void submitNumber() {
        // Terms acceptance is checked first, so an invalid number gets no message until the box is
        // ticked.
        if (!cbTerm.isChecked()) {
            //Agree term
            activity.showMessageDialog(getString(R.string.error_agree_term)
                , activity.getResources().getString(R.string.note_title));

        } else {
            //Check number
            number = etNumber.getText().toString().trim();

            PhoneNumberUtil phoneNumberUtil = app.getPhoneNumberUtil();

            // Parses the typed text with countryCode as the default region.
            Phonenumber.PhoneNumber phonenumber = PhoneNumberHelper.getInstance()
                    .getPhoneNumberProtocol(phoneNumberUtil, number, countryCode);
            if (PhoneNumberHelper.getInstance().isValidPhoneNumber(phoneNumberUtil, phonenumber)) {
                // Disabled to block repeated submits; requestOtp re-enables it when offline, and
                // both response handlers re-enable it.
                setContinueEnabled(false);
                // countryCode is overwritten here, before the request is built, so the request
                // body and the listener callback both carry the new value.
                countryCode = app.getPhoneNumberUtil().c(phonenumber);
                // Formats the parsed number as E.164 and converts it; the result is the username
                // posted to the server.
                phoneNumber = PhoneNumberHelper.getInstance().convertE164ToJid(
                        phoneNumberUtil.format(phonenumber
                                , PhoneNumberUtil.PhoneNumberFormat.E164));

                requestOtp();
            } else {
                activity.showMessageDialog(getString(R.string.phone_number_invalid)
                        , activity.getResources().getString(R.string.note_title));
            }
        }
    }

    /**
     * Request an OTP for the entered number.
     */
    public void requestOtp() {
        // When offline, no request is sent and the button is re-enabled, because submitNumber
        // disabled it.
        if (!NetworkUtils.isNetworkAvailable(app)) {
            activity.showMessageDialog(resources.getString(R.string.error_internet_disconnect),
                    null);
            setContinueEnabled(true);
        } else {
            String url = ServerConfig.getInstance(activity)
                    .getUrl(AppStorage.ApiEndpoint.GEN_OTP_INTERNATIONAL);
            Logger.d(TAG, "url: " + url);
            // Both the success and error handlers close this dialog.
            activity.showLoadingDialog("", R.string.loading);

            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.d(TAG, "response: " + response);
                    // Restores the UI before parsing, so every reply branch leaves the button
                    // usable.
                    activity.hideLoadingDialog();
                    setContinueEnabled(true);
                    lastResponse = response;
                    int responseCode = ResponseParser.getCode(response);
                    String msisdn = "";
                    // If the body is not JSON, the exception is printed and msisdn stays empty, so
                    // the stored phoneNumber is kept.
                    try {
                        JSONObject object = new JSONObject(response);
                        msisdn = object.optString("msisdn");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A 200 reply forwards phoneNumber unchanged, while 201 and 202 first replace
                    // it with a non-empty msisdn from the reply.
                    if (responseCode == 200) {
                        otpSent = true;
                        ServerConfig.getInstance(activity).saveOtpResponse(response);
                        if (otpListener != null) {
                            otpListener.onOtpRequested(phoneNumber, countryCode, responseCode);
                        }
                    } else if (responseCode == 201) {
                        otpSent = true;
                        ServerConfig.getInstance(activity).saveOtpResponse(response);
                        if (!TextUtils.isEmpty(msisdn))
                            phoneNumber = msisdn;
                        if (otpListener != null) {
                            otpListener.onOtpRequested(phoneNumber, countryCode, responseCode);
                        }
                    } else if (responseCode == 202) {
                        otpSent = true;
                        ServerConfig.getInstance(activity).saveOtpResponse(response);
                        if (!TextUtils.isEmpty(msisdn))
                            phoneNumber = msisdn;
                        if (otpListener != null) {
                            otpListener.onOtpRequested(phoneNumber, countryCode, responseCode);
                        }
                    } else if (responseCode == 501 || responseCode == 500 ||
                            responseCode == 405 || responseCode == 550) {
                        activity.showMessageDialog(resources.getString(R.string.e601_error_but_undefined),
                                null);
                    } else if (responseCode == 403) {
                        activity.showMessageDialog(ResponseParser.getMessage(response)
                                , null);
                    } else {
                        activity.showMessageDialog(resources.getString(R.string.e601_error_but_undefined),
                                null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures from the request land here and show the generic
                    // message after restoring the UI.
                    Logger.e(TAG, "VolleyError", error);
                    setContinueEnabled(true);
                    activity.hideLoadingDialog();
                    activity.showMessageDialog(resources.getString(R.string.e601_error_but_undefined),
                            null);
                }
            }) {
                @Override
                protected Map<String, String> p()
                        throws AuthFailureError {
                    // The map built here reads the fields when it is called, so username and
                    // countryCode are the values set in submitNumber; device is manufacturer,
                    // brand and model joined with "-".
                    Map<String, String> params = new HashMap<>();
                    params.put("username", phoneNumber);
                    params.put("countryCode", countryCode);
                    params.put("platform", "Android");
                    params.put("os_version", Build.VERSION.RELEASE);
                    params.put("device", Build.MANUFACTURER
                            + "-" + Build.BRAND
                            + "-" + Build.MODEL);
                    params.put("revision", "15548");
                    params.put("version", "1.0.8");
                    params.put("clientType", "Android");
                    return params;
                }
            };
            // The request is queued under TAG.
            RequestManager.getInstance(app).addRequest(request, TAG, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; after this, setContinueEnabled does nothing because
        // btnContinue is null.
        unbinder.unbind();
    }

    @OnClick({R.id.ivBack, R.id.cbTerm, R.id.btnContinue, R.id.tvTryNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
            // No action is needed here, because the checkbox toggles its own state and
            // submitNumber reads it.
            case R.id.cbTerm:
                break;
            case R.id.btnContinue: {
                submitNumber();
                break;
            }
            case R.id.tvTryNow: {
                requestTrial();
                break;
            }
        }
    }

    private void requestTrial() {
        activity.showLoadingDialog("", R.string.loading);
        // On success, sticker data is loaded and the home screen opens. onComplete closes the
        // loading dialog, and onError does nothing else.
        app.getAppComponent().getAuthApi().loginTrial("TRIAL_ACCESS_KEY_PLACEHOLDER", new ApiCallback2<String>() {
            @Override
            public void onSuccess(String s, String resultOriginal) throws JSONException {
                app.getStickerManager().loadData(true, true);
                activity.goToHome();
            }

            @Override
            public void onComplete() {
                activity.hideLoadingDialog();
            }

            @Override
            public void onError(String msgError) {
            }
        });
    }

    /**
     * Implemented by the host activity; responseCode is 200, 201 or 202 when called from
     * requestOtp.
     */
    public interface OtpListener {
        void onOtpRequested(String phoneNumber, String countryCode, int responseCode);
    }

    @OnClick(R.id.llCountryCode)
    public void onViewClicked() {
        // Opens the country picker with the current countryIndex and request code 12321.
        SelectCountryActivity.start(activity, countryIndex, 12321);
    }

    private void initOptional() {
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {

    }
}
