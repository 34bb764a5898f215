/*
 * Drives the password-creation step of registration, in which the user sees their phone number and
 * chooses and confirms a password. The number arrives through an EventBus LoginNewEvent, is kept
 * raw in mCurrentNumberJid and is shown in local form. It is saved across recreation through the
 * instance-state bundle. Two TextWatchers keep the isCheckedPass and isCheckConfirm flags in step
 * with both fields, and the continue button is only styled active while both are true.
 * processClickContinue sends the number and password through HomeApi, then reports the outcome in
 * a NotifyLoginNewDialog. A CleanViewEvent resets the whole form through backStep.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentLoginStep2CreateBinding;
import com.tallaren.superapp.gamehtml5.api.response.BaseResponse;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui.eventbus.LoginNewEvent;
import com.tallaren.superapp.newui2023.dialog.NotifyLoginNewDialog;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginResgisterPasswordFragment extends Fragment implements ClickListener.IconListener {

    /**
     * Key under which newInstance and argument store the phone number in the arguments bundle.
     */
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    /**
     * Key for mCurrentNumberJid in the instance-state bundle; onSaveInstanceState writes it and
     * getData reads it back.
     */
    private static final String NUMBER_JID_PARAM = "number_jid_param";
    private static final String TAG = LoginResgisterPasswordFragment.class.getSimpleName();
    private ApplicationController mApplication;

    private Resources mRes;

    private LoginFragment.OnFragmentInteractionListener mListener;
    /**
     * Text written to the log each time the fragment resumes.
     */
    private String responseString = "";

    private LoginActivity mLoginActivity;
    /**
     * The number exactly as received in LoginNewEvent, before local conversion; this raw form, not
     * the displayed one, is what registerPassword receives.
     */
    private String mCurrentNumberJid;
    private HomeApi mApi;

    /**
     * Set by the password watcher when the length is within 6 to 30; ANDed with isCheckConfirm to
     * decide the button state.
     */
    private boolean isCheckedPass = false;
    /**
     * Set by either watcher when both fields are non-empty and equal.
     */
    private boolean isCheckConfirm = false;
    /**
     * True means the password is shown as plain text; flipped by the eye icon and reset to false
     * by backStep.
     */
    private boolean isEyePass = false;
    private boolean isEyePasswordVerify = false;

    FragmentLoginStep2CreateBinding binding;

    public LoginResgisterPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with the phone number placed in its arguments.
     */
    public static LoginResgisterPasswordFragment newInstance(String param1) {
        LoginResgisterPasswordFragment fragment = new LoginResgisterPasswordFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same arguments bundle with Bundler, for callers that create the fragment
     * themselves.
     */
    public static Bundle argument(String param1) {
        return new Bundler()
                .putString(PHONE_NUMBER_PARAM, param1)
                .get();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLoginActivity is already set here because Android calls onAttach before onCreate.
        mLoginActivity.hideLoadingDialog();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Attaching to any activity that is not a LoginActivity fails with ClassCastException
        // here, before the listener check below runs.
        mLoginActivity = (LoginActivity) activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mLoginActivity.setTitle(getResources().getString(AppResources.string.register).toUpperCase());
        mRes = mApplication.getResources();

        try {
            // The host must also implement OnFragmentInteractionListener; processClickContinue
            // uses it to go back to step 1 after success.
            mListener = (LoginFragment.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void onViewClicked(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation savedInstanceState is null, so the number stays null until a
        // LoginNewEvent supplies it.
        getData(savedInstanceState);
        mApi = new HomeApi();
        binding = FragmentLoginStep2CreateBinding.inflate(inflater);
        // The binding must exist before this call. The two eye calls after it reapply the current
        // eye flags, which overrides the masking that setPhoneNumberEditTextListener sets when a
        // flag is true.
        setViewListeners();
        setShowPassword(isEyePass);
        setShowConfirm(isEyePasswordVerify);
        return binding.getRoot();
    }

    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentNumberJid = savedInstanceState.getString(NUMBER_JID_PARAM);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setShowPassword(boolean isEyePass) {
        if (!isEyePass) {
            binding.ivEye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            binding.edPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            binding.ivEye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
            binding.edPassword.setTransformationMethod(null);
        }
    }

    /**
     * Mirrors setShowPassword for the confirm field, with the branches in opposite order: true
     * shows plain text.
     */
    private void setShowConfirm(boolean isEyePasswordVerify) {
        if (isEyePasswordVerify) {
            binding.ivEyeConfirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
            binding.edConfirm.setTransformationMethod(null);
        } else {
            binding.ivEyeConfirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            binding.edConfirm.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    private void setViewListeners() {
        // Both flags start false, so a new view begins with the button disabled.
        enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
        setPhoneNumberEditTextListener();
    }

    @Override
    public void onIconClickListener(View view, Object position, int type) {
    }

    /**
     * Returns the form to its starting state. Clearing edPassword and edConfirm fires their
     * watchers with empty text, which sets both flags false and makes both error messages visible.
     * The message-hiding steps therefore have to come after the clears.
     */
    private void backStep() {
        try {
            setEnableButton(false);
            setShowConfirm(false);
            setShowPassword(false);
            isEyePass = false;
            isEyePasswordVerify = false;
            if (binding.etNumber != null) {
                binding.etNumber.setText("");
            }
            if (binding.edPassword != null) {
                binding.edPassword.setText("");
                binding.edPassword.setHint(mLoginActivity.getString(AppResources.string.enter_password));
            }
            if (binding.edConfirm != null) {
                binding.edConfirm.setText("");
                binding.edConfirm.setHint(mLoginActivity.getString(AppResources.string.confirm_password));
            }
            // Hides the error messages that the watchers showed when the fields were cleared
            // above.
            if (binding.tvMessConfirm != null) {
                binding.tvMessConfirm.setVisibility(View.GONE);
            }
            if (binding.tvMessConfirm != null) {
                binding.tvMessPassword.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the remaining reset steps are skipped.
            e.printStackTrace();
        }
    }

    private void enableOrDisableContinueButton(boolean isEnable) {
        if (isEnable) {
            setEnableButton(true);
        } else {
            setEnableButton(false);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEnableButton(boolean isEnable) {
        if (mLoginActivity == null) return;
        if (binding.btnContinue != null) {
            binding.btnContinue.setClickable(isEnable);
            if (isEnable) {
                binding.btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.white));
                binding.btnContinue.setBackgroundResource(AppResources.drawable.new_gradient_green_component);
            } else {
                binding.btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.color_231A));
                binding.btnContinue.setBackgroundResource(AppResources.drawable.new_disabled_component);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard for each of the three fields so it does not stay open after the
        // fragment leaves the foreground.
        InputMethodUtils.hideSoftKeyboard(binding.etNumber, mLoginActivity);
        InputMethodUtils.hideSoftKeyboard(binding.edPassword, mLoginActivity);
        InputMethodUtils.hideSoftKeyboard(binding.edConfirm, mLoginActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "ResponseString: " + responseString);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets getData restore the number if the fragment is recreated.
        outState.putString(NUMBER_JID_PARAM, mCurrentNumberJid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // onStart runs every time the fragment returns to the foreground, but unregister only
        // happens in onDestroy. The isRegistered check avoids the exception EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so events keep arriving while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clean(CleanViewEvent response) {
        backStep();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOtp(LoginNewEvent response) {
        // Keeps the raw number for the request and shows the local form in the read-only number
        // field.
        mCurrentNumberJid = response.getPhoneNumber();
        binding.etNumber.setText(getNumberJidFromNumberE164(mCurrentNumberJid));
    }

    // Turns a "+670" international number into its local form with a leading 0
    public String getNumberJidFromNumberE164(String numberE164) {
        // Null or empty input comes back unchanged. For example, "+6701234567" loses its first
        // four characters and becomes "01234567", while "0901234567" is returned as is.
        if (TextUtils.isEmpty(numberE164)) {
            return numberE164;
        }
        if (numberE164.startsWith("+670")) {
            return "0" + numberE164.substring(4);
        }
        return numberE164;
    }

    private void setPhoneNumberEditTextListener() {
        try {
            binding.tvMessPassword.setVisibility(View.GONE);
            binding.tvMessConfirm.setVisibility(View.GONE);
            // The number is not edited here; it only ever comes from LoginNewEvent.
            binding.etNumber.setEnabled(false);
            binding.edPassword.setTransformationMethod(new PasswordTransformationMethod());
            binding.edConfirm.setTransformationMethod(new PasswordTransformationMethod());
            // The assignment inside the call flips the flag and passes its new value, so each tap
            // toggles between masked and plain.
            binding.ivEye.setOnClickListener(view -> setShowPassword(isEyePass = !isEyePass));

            binding.ivEyeConfirm.setOnClickListener(view -> setShowConfirm(isEyePasswordVerify = !isEyePasswordVerify));

            // Length bounds are inclusive: 5 characters shows the message, while 6 and 30 pass.
            // When the confirm field is empty, the match flag is left as it was.
            binding.edPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (s.toString().length() >= 6 && s.toString().length() <= 30) {
                            isCheckedPass = true;
                            binding.tvMessPassword.setVisibility(View.GONE);
                        } else {
                            binding.tvMessPassword.setVisibility(View.VISIBLE);
                            isCheckedPass = false;
                        }
                        // Re-checks the match only if something is already confirmed. If the
                        // password changes after a matching confirm, the confirm message reappears
                        // and the button disables.
                        if(!TextUtils.isEmpty(binding.edConfirm.getText())) {
                            if (s.toString().equals(binding.edConfirm.getText().toString())) {
                                binding.tvMessConfirm.setVisibility(View.GONE);
                                isCheckConfirm = true;
                            } else {
                                binding.tvMessConfirm.setVisibility(View.VISIBLE);
                                isCheckConfirm = false;
                            }
                        }
                    } else {
                        // An empty password marks only the length check as failed; isCheckConfirm
                        // keeps its old value, but the button still disables because isCheckedPass
                        // is false.
                        binding.tvMessPassword.setVisibility(View.VISIBLE);
                        isCheckedPass = false;
                    }
                    enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.edConfirm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fails the match when either field is empty, so the match flag is only true
                    // when both fields are filled and equal.
                    if (!TextUtils.isEmpty(s.toString())) {
                        if(!TextUtils.isEmpty(binding.edPassword.getText())) {
                            // The comparison is exact and does not trim. "abc123 " in both fields
                            // matches, and the request then sends "abc123".
                            if (s.toString().equals(binding.edPassword.getText().toString())) {
                                binding.tvMessConfirm.setVisibility(View.GONE);
                                isCheckConfirm = true;
                            } else {
                                binding.tvMessConfirm.setVisibility(View.VISIBLE);
                                isCheckConfirm = false;
                            }
                        } else {
                            binding.tvMessConfirm.setVisibility(View.VISIBLE);
                            isCheckConfirm = false;
                        }
                    } else {
                        binding.tvMessConfirm.setVisibility(View.VISIBLE);
                        isCheckConfirm = false;
                    }
                    enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, then sends the raw number and the trimmed password. An exception
     * thrown while starting the request is printed and swallowed.
     */
    private void processClickContinue() {
        try {

            mLoginActivity.showLoadingDialog("", "");
            mApi.registerPassword(mCurrentNumberJid, binding.edPassword.getText().toString().trim(), new HttpCallBack() {
                @Override
                public void onSuccess(String res) throws Exception {
                    // The response body is parsed as BaseResponse, and only its code field decides
                    // the outcome.
                    BaseResponse result = new Gson().fromJson(res, BaseResponse.class);
                    // Code 200 shows the success dialog and asks the host to return to step 1. Any
                    // other code shows the failure dialog and keeps the user on this step.
                    if (result.getCode() == 200) {
                        showDialog(0);
                        mListener.backStep1();
                    } else {
                        showDialog(1);
                    }
                    mLoginActivity.hideLoadingDialog();
                }

                @Override
                public void onFailure(String result) {
                    // The loading dialog is hidden before the failure dialog appears.
                    super.onFailure(result);
                    mLoginActivity.hideLoadingDialog();
                    showDialog(1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(int type) {
        // 0 selects the success message; any other value selects the failure message. The same int
        // is passed to the dialog constructor.
        if (type == 0) {
            NotifyLoginNewDialog dialog = new NotifyLoginNewDialog(mLoginActivity, 0, mLoginActivity.getString(AppResources.string.title_mess_create_success));
            dialog.show();
        } else {
            NotifyLoginNewDialog dialog = new NotifyLoginNewDialog(mLoginActivity, 1, mLoginActivity.getString(AppResources.string.title_mess_create_fail));
            dialog.show();
        }
    }
}
