/*
 * Runs the phone-number step of login inside LoginActivity. The user types a number, and one of
 * three actions (Continue, the password entry, or the scan row) checks it against the current
 * region and turns it into a jid before calling the server. Continue asks the server for a new
 * auth code and, on success, hands off through displayLoginScreen. The password entry sends an
 * empty-password login to choose a password screen. The scan row runs the system biometric prompt,
 * logs in by biometry, and on code 200 finishes with a code login on a background thread. The
 * typed number, region code and jid are shared fields that each flow overwrites and
 * onSaveInstanceState keeps; the language rows restart the whole process.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.adapter.RegionSpinnerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.event.DetectPhoneEvent;
import com.tallaren.superapp.business.HTTPCode;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.common.utils.SharedPrefsKeep;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.newui.activity.TermsOfUseActivity;
import com.tallaren.superapp.newui.restful.response.LoginPasswordResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.util.InsiderUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The host must be a LoginActivity that also implements OnFragmentInteractionListener. The
 * fragment serves as its own IconListener: onResume stores it in mClickHandler, which is then
 * handed to the confirm dialog for server code 403.
 */
public class RegisterFragment extends Fragment implements ClickListener.IconListener {
    /**
     * These bundle keys, plus "POSITION" for fromSource, are shared by argument, newInstance,
     * getData and onSaveInstanceState, so they must stay in step.
     */
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    private static final String NUMBER_JID_PARAM = "number_jid_param";
    private static final String TAG = RegisterFragment.class.getSimpleName();
    AppCompatEditText etNumber;

    AppCompatTextView termTv;

    AppCompatTextView btnContinue;
    TextView tvCountry;
    AppCompatTextView errorTv;

    AppCompatImageView btnPassword;
    AppCompatImageView btnScan;
    AppCompatTextView tvScan;
    AppCompatTextView tvPassword;

    ConstraintLayout llInputNumber;

    LinearLayout llScan;
    LinearLayout llPassword;

    AppCompatTextView tvLoginWith;

    LinearLayout linerTetum;
    LinearLayout linerEn;
    LinearLayout linerChina;

    private LoginActivity mLoginActivity;
    private ApplicationController mApplication;
    private boolean isSaveInstanceState = false;
    /**
     * Set only when generateAuth answers 200, 201 or 202. actionResponseCodeForResume checks it
     * before it navigates on code 200.
     */
    private boolean isRegisterDone = false;
    /**
     * Holds the last raw generateAuth response; onResume only logs it.
     */
    private String responseString = "";
    private ClickListener.IconListener mClickHandler;
    /**
     * Index in mRegions of the selected region. It starts at 0, so the first updateRegionCode call
     * clears the flag on entry 0 before it moves.
     */
    private int position;
    private Resources mRes;
    private HomeApi mApi;
    private String numberInput;
    /**
     * Built from the E.164 form of the parsed number. generateAuth codes 201 and 202 replace it
     * with the server's msisdn when one is sent.
     */
    private String mCurrentNumberJid;
    /**
     * getData resets this default to "TL" whenever arguments or saved state give an empty code, so
     * setSpinnerView always has a code to look up.
     */
    private String mCurrentRegionCode = "TL";
    private ArrayList<Region> mRegions;
    private RegionSpinnerAdapter mRegionAdapter;
    private String fromSource;

    /**
     * The host activity does all screen changes through this interface; the fragment never swaps
     * screens itself.
     */
    public interface OnFragmentInteractionListener {
        void displayLoginScreen(String numberJid, String regionCode, int responseCode);

        void screenBiometric(String numberJid, String regionCode, int responseCode);

        void screenPassword(String numberJid, String regionCode, boolean isError);

        void navigateToNextScreen();
    }

    private OnFragmentInteractionListener fragmentInteractionListener;

    public RegisterFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the same three entries as newInstance, but with Bundler, for callers that create the
     * fragment and set its arguments themselves.
     */
    public static Bundle argument(String phone, String phoneCountry, String fromSource) {
        return new Bundler()
                .putString(PHONE_NUMBER_PARAM, phone)
                .putString(REGION_CODE_PARAM, phoneCountry)
                .putString("POSITION", fromSource)
                .get();
    }

    public static RegisterFragment newInstance(String param1, String param2, String fromSource) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, param1);
        args.putString(REGION_CODE_PARAM, param2);
        args.putString("POSITION", fromSource);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments take priority. Saved state is read only when the fragment has no arguments, so the
     * restored jid is used only in that case.
     */
    private void getData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            numberInput = getArguments().getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = getArguments().getString(REGION_CODE_PARAM);
            fromSource = getArguments().getString("POSITION");
        } else if (savedInstanceState != null) {
            numberInput = savedInstanceState.getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = savedInstanceState.getString(REGION_CODE_PARAM);
            mCurrentNumberJid = savedInstanceState.getString(NUMBER_JID_PARAM);
            fromSource = savedInstanceState.getString("POSITION");
        }

        if (TextUtils.isEmpty(mCurrentRegionCode)) {
            mCurrentRegionCode = "TL";
        }
    }

    /**
     * This runs before onCreate, so mLoginActivity is set by the time onCreate hides the loading
     * dialog. A host that is not a LoginActivity fails on the cast at once, before the listener
     * check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLoginActivity = (LoginActivity) activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mLoginActivity.setTitle(getResources().getString(R.string.register).toUpperCase());
        mRes = mApplication.getResources();
        try {
            // A failed cast is logged and thrown again with a clearer message, so attaching to a
            // host without the interface always crashes.
            fragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginActivity.hideLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order below matters. getData must run before findComponentViews and setSpinnerView,
        // which read numberInput and mCurrentRegionCode. biometricManager must be set before
        // setViewListeners, whose text-listener setup calls checkBiometric.
        View view = inflater.inflate(R.layout.fragment_login_step1, container, false);
        etNumber = view.findViewById(R.id.etNumber);
        termTv = view.findViewById(R.id.termTv);
        btnContinue = view.findViewById(R.id.btnContinue);
        tvCountry = view.findViewById(R.id.tvCountry);
        errorTv = view.findViewById(R.id.errorTv);
        btnPassword = view.findViewById(R.id.btn_password);
        btnScan = view.findViewById(R.id.btn_scan);
        tvScan = view.findViewById(R.id.tv_scan);
        tvPassword = view.findViewById(R.id.tv_password);
        llInputNumber = view.findViewById(R.id.llInputNumber);
        llScan = view.findViewById(R.id.ll_scan);
        llPassword = view.findViewById(R.id.ll_password);
        tvLoginWith = view.findViewById(R.id.tv_login_with);
        linerTetum = view.findViewById(R.id.liner_tetum);
        linerEn = view.findViewById(R.id.liner_en);
        linerChina = view.findViewById(R.id.liner_china);
        getData(savedInstanceState);
        mApi = new HomeApi();
        biometricManager = BiometricManager.from(mLoginActivity);
        findComponentViews(view);
        setSpinnerView();
        setViewListeners();


        // The map gets the source, but the event is logged with null as its last argument.
        Map<String, Object> eventStart = new HashMap<>();
        eventStart.put("login_start_category", fromSource);
        InsiderUtils.logEvent(mApplication, "login_start", null);

        // This sets only the starting background. After this point, the TextWatcher added in
        // setViewListeners reruns enableOrDisableContinueButton whenever the text changes,
        // including the setText call just below.
        if (TextUtils.isEmpty(etNumber.getText()) || TextUtils.isEmpty(etNumber.getText().toString())) {
            setBgEditText(0);
        } else {
            setBgEditText(1);

        }
        // A phone number stored under KEY_DETECT_PHONE_LOGIN fills the field directly. Without
        // one, the Google hint picker is offered instead.
        String phoneLogin = SharedPrefsKeep.getInstance().get("KEY_DETECT_PHONE_LOGIN", String.class);
        if (!TextUtils.isEmpty(phoneLogin)) {
            etNumber.setText(phoneLogin);
        } else {
            requestHint();

        }

        return view;
    }

    /**
     * The picker is started through the activity with request code 101, so its result goes to
     * LoginActivity and not to this fragment. Any exception while building or starting it is
     * printed and ignored, and the field stays as it is.
     */
    private void requestHint() {
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
            PendingIntent intent = Credentials.getClient(mLoginActivity).getHintPickerIntent(hintRequest);
            mLoginActivity.startIntentSenderForResult(intent.getIntentSender(), 101, null, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewListeners() {
        // Called first so the buttons match the text already in the field before any listener
        // fires.
        enableOrDisableContinueButton();
        setPhoneNumberEditTextListener();
        setSpinnerItemSelectedListener();
        // The loading dialog appears before validation. An invalid number hides it again through
        // setBgEditText(-1).
        tvLoginWith.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mLoginActivity.showLoadingDialog("", "");
                processClickPassword();
            }
        });

        // No dialog is shown here; checkByBiometric shows one only after the prompt succeeds.
        llScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                processClickBioMetric();
            }
        });

        // The restart runs only when the language really changes, because restartApp ends the
        // process. Tapping the language already in use does nothing.
        linerTetum.setOnClickListener(v -> {
            if (!LocaleManager.getLanguage(requireActivity()).equals("tet")) {
                LocaleManager.setNewLocale(requireContext(), "tet");
                restartApp();
            }

        });

        linerEn.setOnClickListener(v -> {
            if (!LocaleManager.getLanguage(requireActivity()).equals("en")) {
                LocaleManager.setNewLocale(requireContext(), "en");
                restartApp();
            }
        });

        btnContinue.setOnClickListener(v -> {
            mLoginActivity.showLoadingDialog("", "");
            processClickContinue();
        });

        termTv.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), TermsOfUseActivity.class);
            startActivity(intent);
        });

        linerChina.setOnClickListener(v -> {
            if (!LocaleManager.getLanguage(requireActivity()).equals("zh")) {
                LocaleManager.setNewLocale(requireContext(), "zh");
                restartApp();
            }
        });
    }

    /**
     * HomeActivity is started in a new, cleared task, and the current activity is finished before
     * the process exits with status 0.
     */
    private void restartApp() {
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireActivity().startActivity(intent);
        requireActivity().finish();
        // kill the process so the new locale is applied everywhere
        Runtime.getRuntime().exit(0);
    }

    /**
     * Only numbers starting with "+670" are put into the field. Those four characters become "0",
     * so "+67077123456" shows as "077123456" with the cursor at the end. A number with any other
     * prefix leaves the field empty.
     */
    private void findComponentViews(View view) {
        if (!TextUtils.isEmpty(numberInput)) {
            if (numberInput.startsWith("+670")) {
                numberInput = "0" + numberInput.substring(4);
                etNumber.setText(numberInput);
                etNumber.setSelection(numberInput.length());
            }
        }
        // Touches outside the input then close the keyboard, and focus starts on the number field.
        InputMethodUtils.hideKeyboardWhenTouch(view, mLoginActivity);
        etNumber.requestFocus();
    }

    /**
     * The three click handlers share the same checks: trim, parse with the current region,
     * validate, and then overwrite region and jid from the parsed number. For Continue, the
     * network check happens inside generateNewAuthCodeByServer.
     */
    private void processClickContinue() {
        numberInput = etNumber.getText().toString().trim();
        PhoneNumberUtil phoneUtils = mApplication.getPhoneUtil();
        final Phonenumber.PhoneNumber numberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtils, numberInput, mCurrentRegionCode);
        boolean isValid = PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtils, numberProtocol);
        if (isValid) {
            // Disabling the buttons blocks repeated taps while the request runs. Each server
            // callback turns them back on.
            setEnableButton(false);
            // The region is replaced with the value the phone util returns for the parsed number,
            // so a later request uses that region rather than the one typed against.
            mCurrentRegionCode = mApplication.getPhoneUtil().y(numberProtocol);
            mCurrentNumberJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(phoneUtils
                    .format(numberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            generateNewAuthCodeByServer();
        } else {
            //show layout loi
            setBgEditText(-1);
            errorTv.setVisibility(View.VISIBLE);
            // The buttons stay off until the text changes again. onTextChanged then re-enables
            // them and hides errorTv.
            setEnableButton(false);
        }
    }

    /**
     * The internet check runs here, before the probe request. When offline, only an error is
     * shown.
     */
    private void processClickPassword() {
        numberInput = etNumber.getText().toString().trim();
        PhoneNumberUtil phoneUtils = mApplication.getPhoneUtil();
        final Phonenumber.PhoneNumber numberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtils, numberInput, mCurrentRegionCode);
        boolean isValid = PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtils, numberProtocol);
        if (isValid) {
            setEnableButton(false);
            mCurrentRegionCode = mApplication.getPhoneUtil().y(numberProtocol);
            mCurrentNumberJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(phoneUtils
                    .format(numberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            if (!NetworkHelper.isConnectInternet(mLoginActivity)) {
                mLoginActivity.showError(mLoginActivity.getResources().getString(R.string.error_internet_disconnect), null);
            } else {
                isHavePassword();
            }
        } else {
            //show layout loi
            setBgEditText(-1);
            errorTv.setVisibility(View.VISIBLE);
            setEnableButton(false);
        }
    }

    /**
     * This runs the same checks as processClickContinue and then goes to the device biometric
     * check instead of a server call.
     */
    private void processClickBioMetric() {
        //validate du lieu
        numberInput = etNumber.getText().toString().trim();
        PhoneNumberUtil phoneUtils = mApplication.getPhoneUtil();
        final Phonenumber.PhoneNumber numberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtils, numberInput, mCurrentRegionCode);
        boolean isValid = PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtils, numberProtocol);
        if (isValid) {
            setEnableButton(false);
            mCurrentRegionCode = mApplication.getPhoneUtil().y(numberProtocol);
            mCurrentNumberJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(phoneUtils
                    .format(numberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            if (!NetworkHelper.isConnectInternet(mLoginActivity)) {
                mLoginActivity.showError(mLoginActivity.getResources().getString(R.string.error_internet_disconnect), null);
            } else {
                verifyBioMetricExistence();
            }
        } else {
            //show layout loi
            setBgEditText(-1);
            errorTv.setVisibility(View.VISIBLE);
            setEnableButton(false);
        }
    }


    /**
     * Every edit re-evaluates the buttons and clears the invalid-number message.
     */
    private void setPhoneNumberEditTextListener() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableOrDisableContinueButton();
                errorTv.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Returning false leaves the keyboard's default action in place; the listener only logs
        // the action id.
        etNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "setOnEditorActionListener: " + actionId);
                return false;
            }
        });

        // The scan row's visibility is decided once, when the listeners are set up.
        checkBiometric();

    }

    /**
     * The row also shows when no biometric is enrolled; tapping it then leads to the toast in
     * verifyBioMetricExistence. Any other result leaves the row's visibility as the layout set it.
     */
    private void checkBiometric() {
        int isCan = biometricManager.canAuthenticate();
        if (isCan == BiometricManager.BIOMETRIC_SUCCESS || isCan == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            llScan.setVisibility(View.VISIBLE);
        } else if (isCan == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE || isCan == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            llScan.setVisibility(View.GONE);
        }
    }


    /**
     * 0 means empty (neutral), 1 means has text, and any other value means invalid. Only the
     * invalid case also hides the loading dialog. This parameter is a style selector and has
     * nothing to do with the region position field.
     */
    public void setBgEditText(int position) {
        if (position == 0) {
            llInputNumber.setBackgroundResource(R.drawable.bg_input_num_login);
        } else if (position == 1) {
            llInputNumber.setBackgroundResource(R.drawable.bg_input_num_login_true);
        } else {
            mLoginActivity.hideLoadingDialog();
            llInputNumber.setBackgroundResource(R.drawable.bg_input_num_login_false);
        }

    }

    /**
     * Both guards make the call a no-op before attach or before the views exist. The Continue
     * button and both login rows always change clickability together.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEnableButton(boolean enable) {
        if (mLoginActivity == null) return;
        if (btnContinue != null) {
            btnContinue.setClickable(enable);
            llPassword.setClickable(enable);
            llScan.setClickable(enable);
            if (enable) {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.white));
                btnContinue.setBackgroundResource(R.drawable.new_gradient_green_component);
            } else {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.color_231A));
                btnContinue.setBackgroundResource(R.drawable.new_disabled_component);
            }

            if (enable) {
                btnPassword.setImageDrawable(mLoginActivity.getResources().getDrawable(R.drawable.ic_login_password_unenbale));
                btnScan.setImageDrawable(mLoginActivity.getResources().getDrawable(R.drawable.ic_login_biometric_unenbale));
                tvPassword.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.bg_kakoak));
                tvScan.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.bg_kakoak));
            } else {
                btnPassword.setImageDrawable(mLoginActivity.getResources().getDrawable(R.drawable.ic_login_password_enbale));
                btnScan.setImageDrawable(mLoginActivity.getResources().getDrawable(R.drawable.ic_login_biometric_enbale));
                tvPassword.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.color_231A_60));
                tvScan.setTextColor(ContextCompat.getColor(mLoginActivity, R.color.color_231A_60));
            }


        }
    }

    /**
     * Any non-space character counts as input. For example, "   " trims to "" and disables
     * everything, while "7" enables it; the digits themselves are checked only on click.
     */
    private void enableOrDisableContinueButton() {
        String str = etNumber.getText().toString().trim();
        if (str.length() >= 1) {
            setBgEditText(1);
            setEnableButton(true);
        } else {
            setBgEditText(0);
            setEnableButton(false);
        }
    }

    /**
     * This must run after getData, because the position lookup uses mCurrentRegionCode, and
     * updateRegionCode then replaces that code with the code of the region found.
     */
    private void setSpinnerView() {
        mRegions = mApplication.getLoginBusiness().getAllRegions();
        int positionCurrent = mApplication.getLoginBusiness().getPositionRegion(mCurrentRegionCode);
        updateRegionCode(positionCurrent);
    }

    private void setSpinnerItemSelectedListener() {
    }

    /**
     * Update region code data: position selected, region code,...
     *
     * @param pos position of the region in the region list
     */
    public void updateRegionCode(int pos) {
        // Clears the flag on the previous index before moving, so at most one region is marked
        // selected by this method.
        mRegions.get(position).setSelected(false);
        position = pos;
        Region regionSelected = mRegions.get(position);
        regionSelected.setSelected(true);
        mCurrentRegionCode = regionSelected.getRegionCode();


        // The region name must contain "(" and end with ")". For example, "Abc (Xyz)" splits into
        // "Abc " and "Xyz)", and dropping the last character shows "Xyz". A name without "(" fails
        // at index 1.
        String countryName = regionSelected.getRegionName();
        String countryName1 = countryName.split("\\(")[1];
        countryName = countryName1.substring(0, countryName1.length() - 1);

        // tvCountry is null if this is called before onCreateView; the region fields still update.
        if (tvCountry != null) {
            tvCountry.setText(countryName);
        }
    }

    /**
     * Lets code outside the fragment fill the field. A null or empty phone, or a view not yet
     * created, is ignored.
     */
    public void setEtNumber(String phone) {
        if (etNumber != null && !TextUtils.isEmpty(phone)) {
            etNumber.setText(phone);
        }
    }

    @Override
    public void onStart() {
        if (!EventBus.getDefault().l(this)) {
            EventBus.getDefault().s(this);
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mClickHandler is non-null only between onResume and onPause, so the 403 confirm dialog
        // is given a handler only while the fragment is in the foreground.
        mClickHandler = this;
        Log.i(TAG, "ResponseString: " + responseString);
        isSaveInstanceState = false;
        // Refreshes the button state on return, since text may have changed while paused.
        enableOrDisableContinueButton();
    }


    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftKeyboard(etNumber, mLoginActivity);
        mClickHandler = null;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().w(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks that check for null skip navigation after detach.
        fragmentInteractionListener = null;
    }

    /**
     * Delivered on the main thread, so it can write to etNumber directly. An event with an empty
     * phone leaves the field unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetectPhoneEvent event) {
        if (event != null) {
            if (etNumber != null && !TextUtils.isEmpty(event.getPhone())) {
                etNumber.setText(event.getPhone());
            }
            EventBus.getDefault().u(event);
        }
    }

    /**
     * Maps a stored auth response to UI. Code 200 navigates only if registration already finished,
     * and code 403 opens a confirm dialog with id 135 that reports to mClickHandler.
     */
    private void actionResponseCodeForResume(String response) {
        int responseCode = JSONHelper.getResponseFromJSON(response);
        Log.i(TAG, "resposeCode: " + responseCode);
        switch (responseCode) {
            case 200:
                if (fragmentInteractionListener != null && isRegisterDone) {
                    fragmentInteractionListener.displayLoginScreen(mCurrentNumberJid,
                            mCurrentRegionCode, responseCode);
                }
                break;
            case 403:
                String positive = mRes.getString(R.string.close);
                String title = mRes.getString(R.string.note_title);
                String content = JSONHelper.getResponseDescFromJSON(response);
                PopupHelper.getInstance().showDialogConfirm(mLoginActivity, title, content, positive, null, mClickHandler, null, 135);
                break;
            case 500:
                mLoginActivity.showError(HTTPCode.getResourceOfCode(501), null);
                break;
            case 550:
                mLoginActivity.showError(HTTPCode.getResourceOfCode(550), null);
                break;
            case 501:
                mLoginActivity.showError(HTTPCode.getResourceOfCode(501), null);
                break;
            default:
                mLoginActivity.showError(R.string.e601_error_but_undefined, null);
                break;
        }
    }


    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
    }

    /**
     * When offline, it shows an error and turns the buttons back on without making a request.
     * Otherwise it sends the jid and region to generateAuth.
     */
    public void generateNewAuthCodeByServer() {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            mLoginActivity.showError(mRes.getString(R.string.error_internet_disconnect), null);
            setEnableButton(true);
            return;
        }
        UtilApi.getInstance(mLoginActivity).generateAuth(mCurrentNumberJid, mCurrentRegionCode, new HttpCallBack() {
            @Override
            public void onFailure(String errorMess) {
                super.onFailure(errorMess);
                Log.e(TAG, errorMess);
                setEnableButton(true);
                mLoginActivity.hideLoadingDialog();
                mLoginActivity.showError(mRes.getString(R.string.e601_error_but_undefined), null);
                LogAppHelper.getInstance().logApp("EVENT_LOGIN_ERROR");
            }

            @Override
            public void onSuccess(String response) throws com.android.volley.a_2 {
                try {
                    Log.i(TAG, "response: " + response);
                    // The buttons come back before the code is checked, so every reply, success or
                    // error, unlocks them.
                    setEnableButton(true);
                    responseString = response;
                    int responseCode = JSONHelper.getResponseFromJSON(response);
                    String msisdn = "";
                    // msisdn is parsed on its own, so bad JSON leaves it as "". Codes 201 and 202
                    // then keep the jid built from the typed number.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        msisdn = jsonObject.optString("msisdn");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    switch (responseCode) {
                        // Code 200 always keeps the locally built jid, even if the reply carries
                        // an msisdn.
                        case 200:
                            isRegisterDone = true;
                            UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                            if (fragmentInteractionListener != null) {
                                mLoginActivity.hideLoadingDialog();
                                fragmentInteractionListener.displayLoginScreen(mCurrentNumberJid, mCurrentRegionCode, responseCode);
                            }
                            break;
                        case 201:
                            isRegisterDone = true;
                            UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                            if (!TextUtils.isEmpty(msisdn)) {
                                mCurrentNumberJid = msisdn;
                            }
                            if (fragmentInteractionListener != null) {
                                mLoginActivity.hideLoadingDialog();
                                fragmentInteractionListener.displayLoginScreen(mCurrentNumberJid, mCurrentRegionCode, responseCode);
                            }
                            break;
                        case 202:
                            isRegisterDone = true;
                            UrlConfigHelper.getInstance(mLoginActivity).detectSubscription(response);
                            if (!TextUtils.isEmpty(msisdn)) {
                                mCurrentNumberJid = msisdn;
                            }
                            if (fragmentInteractionListener != null) {
                                mLoginActivity.hideLoadingDialog();
                                fragmentInteractionListener.displayLoginScreen(mCurrentNumberJid, mCurrentRegionCode, responseCode);
                            }
                            break;
                        case 403:
                            mLoginActivity.showError(JSONHelper.getResponseDescFromJSON(response), null);
                            break;
                        // These four server codes show the server's description as a toast rather
                        // than an error dialog.
                        case 500:
                        case 501:
                        case 405:
                        case 550:
                            mLoginActivity.hideLoadingDialog();
                            mLoginActivity.showToast(JSONHelper.getResponseDescFromJSON(response));
                            break;
                        default:
                            mLoginActivity.showError(mRes.getString(R.string.e601_error_but_undefined), null);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Saves the four values under the same keys getData reads back when there are no arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(PHONE_NUMBER_PARAM, numberInput);
        outState.putString(REGION_CODE_PARAM, mCurrentRegionCode);
        outState.putString(NUMBER_JID_PARAM, mCurrentNumberJid);
        outState.putString("POSITION", fromSource);
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;
    }

    /**
     * Set in onCreateView. checkBiometric and verifyBioMetricExistence both depend on it, so
     * neither may run before the view is created.
     */
    private BiometricManager biometricManager;

    /**
     * The callbacks run on the main executor, so they can update views directly. An error turns
     * the buttons back on and shows the system message. A failed match turns them back on and
     * leaves the prompt open. Success moves on to checkByBiometric.
     */
    private void checkBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(mLoginActivity);

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .d("Identity verification")
                .b("Use biometrics to verify your identity.")
                .c("Cancel")
                .build();

        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                setEnableButton(true);

                Toast.makeText(mLoginActivity,
                        errString.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAuthenticationSucceeded(
                    BiometricPrompt.AuthenticationResult result) {
                checkByBiometric();
            }

            @Override
            public void onAuthenticationFailed() {
                setEnableButton(true);
            }
        };

        BiometricPrompt biometricPrompt = new BiometricPrompt(mLoginActivity,
                executor, callback);

        biometricPrompt.authenticate(promptInfo);

    }

    /**
     * Code 200 passes the returned token as the password for LoginByCodeAsyncTask. Code 201 opens
     * the biometric screen with response code 200, and any other code shows a toast. The buttons
     * and dialog are reset after every code, even while the background login is still running.
     */
    private void checkByBiometric() {
        mLoginActivity.showLoadingDialog("", "");
        mApi.loginByBiometry(mCurrentNumberJid, new HttpCallBack() {
            @Override
            public void onFailure(String errorMess) {
                setEnableButton(true);
                super.onFailure(errorMess);
                ToastUtils.showToast(mLoginActivity, mLoginActivity.getResources().getString(R.string.e601_error_but_undefined));
                mLoginActivity.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                LoginPasswordResponse loginPasswordResponse = new Gson().fromJson(response, LoginPasswordResponse.class);
                if (loginPasswordResponse.getCode() == 200) {
                    //login by code xmpp
                    new LoginByCodeAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, loginPasswordResponse.getToken());
                } else if (loginPasswordResponse.getCode() == 201) {
                    fragmentInteractionListener.screenBiometric(mCurrentNumberJid, mCurrentRegionCode, 200);
                } else {
                    ToastUtils.showToast(mLoginActivity, mLoginActivity.getResources().getString(R.string.e601_error_but_undefined));
                }
                setEnableButton(true);
                mLoginActivity.hideLoadingDialog();

            }
        });
    }


    /**
     * Needs exactly BIOMETRIC_SUCCESS. The none-enrolled case, which still shows the scan row,
     * stops here with a toast and the buttons on again.
     */
    private void verifyBioMetricExistence() {
        int canAuthenticate = biometricManager.canAuthenticate();
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            Toast.makeText(mLoginActivity, "The user does not associate any biometric information in the device.", Toast.LENGTH_LONG).show();
            setEnableButton(true);
        } else {
            checkBiometricPrompt();
        }
    }


    /**
     * Sends a password login with an empty password to learn which password screen applies. Code
     * 402 opens it with isError false, and code 406 opens it with isError true. Exceptions thrown
     * while sending are printed and ignored.
     */
    private void isHavePassword() {
        try {
            mApi.loginByPassword(mCurrentNumberJid, "", new HttpCallBack() {
                @Override
                public void onFailure(String errorMess) {
                    setEnableButton(true);
                    mLoginActivity.hideLoadingDialog();
                    super.onFailure(errorMess);
                    ToastUtils.showToast(mLoginActivity, mLoginActivity.getResources().getString(R.string.e601_error_but_undefined));
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    LoginPasswordResponse loginPasswordResponse = new Gson().fromJson(response, LoginPasswordResponse.class);
                    if (loginPasswordResponse.getCode() == 402) {
                        fragmentInteractionListener.screenPassword(mCurrentNumberJid, mCurrentRegionCode, false);
                    } else if (loginPasswordResponse.getCode() == 406) {
                        fragmentInteractionListener.screenPassword(mCurrentNumberJid, mCurrentRegionCode, true);
                    } else {
                        ToastUtils.showToast(mLoginActivity, mLoginActivity.getResources().getString(R.string.e601_error_but_undefined));
                    }
                    setEnableButton(true);
                    mLoginActivity.hideLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * params[0] is the token from the biometry login. The task reads the fragment's current jid
     * and region when it runs, not when it was created.
     */
    private class LoginByCodeAsyncTask extends AsyncTask<String, XMPPResponseCode, XMPPResponseCode> {
        String mPassword;

        public LoginByCodeAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(String... params) {
            mPassword = params[0];
            ApplicationController application = (ApplicationController) mLoginActivity
                    .getApplication();
            // The boolean argument is true when the current account is not anonymous.
            return application.getLoginBusiness().loginByCode(application, mCurrentNumberJid
                    , mPassword, mCurrentRegionCode, !mApplication.getReengAccountBusiness().isAnonymousLogin(), "code", null, null);
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            super.onPostExecute(responseCode);
            Log.i(TAG, "responseCode: " + responseCode);
            try {
                if (responseCode.getCode() == 200) {
                    if (mApplication.getReengAccountBusiness().isInProgressLoginFromAnonymous()) {
                        ReengAccount currentAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
                        currentAccount.setNumberJid(mCurrentNumberJid);
                        currentAccount.setRegionCode(mCurrentRegionCode);
                        currentAccount.setName("");
                        mApplication.getReengAccountBusiness().setAnonymous(false);
                        mApplication.getReengAccountBusiness().updateReengAccount(currentAccount);
                        mApplication.getApplicationComponent().provideUserApi().unregisterRegid();
                        mApplication.getReengAccountBusiness().setInProgressLoginFromAnonymous(false);
                    }
                    if (fragmentInteractionListener != null) {
                        fragmentInteractionListener.navigateToNextScreen();
                    }
                } else {
                    mLoginActivity.hideLoadingDialog();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mLoginActivity.hideLoadingDialog();
            }
        }
    }
}
