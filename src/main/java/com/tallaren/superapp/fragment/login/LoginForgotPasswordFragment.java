/*
 * Lets a user set a new password in the forgot-password flow. The account JID and the old password
 * arrive in a ForgotPasswordEvent through EventBus, and the JID can also be restored from saved
 * state. Two text watchers keep isCheckedPass (length from 6 to 30) and isCheckConfirm (the
 * confirmation matches). Continue looks active only when both flags are true. Continue calls
 * HomeApi.updatePassword. A response with code 200 shows the success dialog, clears the form and
 * calls the listener's backStep1. Any other response, or a failure, shows the fail dialog. The
 * fragment registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.gamehtml5.api.response.BaseResponse;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.activity.TermsOfUseActivity;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui.eventbus.ForgotPasswordEvent;
import com.tallaren.superapp.newui2023.dialog.NotifyLoginNewDialog;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginForgotPasswordFragment extends Fragment implements ClickListener.IconListener {
    private static final String TAG = LoginForgotPasswordFragment.class.getSimpleName();
    private LoginActivity mLoginActivity;
    private ApplicationController mApplication;
    private Resources mRes;
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    /**
     * Bundle key for the JID, written in onSaveInstanceState and read back by getData.
     */
    private static final String NUMBER_JID_PARAM = "number_jid_param";

    AppCompatEditText edPassword, edConfirm;
    AppCompatTextView btnContinue;
    TextView tvMessPassword, tvMessConfirm;
    private String mCurrentNumberJid;

    private String responseString = "";

    /**
     * Both flags start false, so Continue starts in the disabled style until both fields pass.
     */
    private boolean isCheckedPass = false;
    private boolean isCheckConfirm = false;
    private HomeApi mApi;
    /**
     * Stays empty until a ForgotPasswordEvent supplies it, and is sent as-is to updatePassword.
     */
    private String oldPassword = "";
    AppCompatImageView iv_eye, iv_eye_confirm;

    /**
     * Eye-toggle state. false means the field is masked, and onCreateView applies it to both
     * fields.
     */
    private boolean isEyePass = false;
    private boolean isEyePassConfirm = false;

    /**
     * Builds a bundle with the number under the same key that newInstance uses.
     */
    public static Bundle argument(String number) {
        return new Bundler()
                .putString(PHONE_NUMBER_PARAM, number)
                .get();
    }

    private LoginFragment.OnFragmentInteractionListener mListener;
    TextView tvTermTv;

    /**
     * Resets the form after a successful update or a CleanViewEvent. The null checks let this run
     * even if onCreateView has not bound the views.
     */
    private void backStep() {
        if (edPassword != null) {
            edPassword.setText("");
            edPassword.setHint(mLoginActivity.getString(AppResources.string.enter_password));
        }
        if (edConfirm != null) {
            edConfirm.setText("");
            edConfirm.setHint(mLoginActivity.getString(AppResources.string.confirm_password));
        }
        // The hiding comes after the clearing because setText("") fires the watchers. They set
        // both flags to false, restyle Continue as disabled and show both messages. These lines
        // then hide the messages again.
        if (tvMessConfirm != null) {
            tvMessConfirm.setVisibility(View.GONE);
        }
        if (tvMessConfirm != null) {
            tvMessPassword.setVisibility(View.GONE);
        }
    }

    private void enableOrDisableContinueButton(boolean isEnable) {
        if (isEnable) {
            setEnableButton(true);
        } else {
            setEnableButton(false);
        }
    }

    /**
     * Reads the JID only from saved state. A null bundle, as on a first creation, leaves
     * mCurrentNumberJid as it is, for example a value set earlier by the event.
     */
    private void getData(Bundle bundle) {
        if (bundle != null) {
            mCurrentNumberJid = bundle.getString(NUMBER_JID_PARAM);
        }
    }

    /**
     * Puts the phone number in the fragment arguments under PHONE_NUMBER_PARAM.
     */
    public static LoginForgotPasswordFragment newInstance(String phoneNumber) {
        LoginForgotPasswordFragment fragment = new LoginForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void processClickContinue() {
        try {
            mLoginActivity.showLoadingDialog("", "");
            // Sends the JID, the old password and the new password with surrounding spaces
            // trimmed.
            mApi.updatePassword(mCurrentNumberJid, oldPassword,edPassword.getText().toString().trim(),new HttpCallBack() {
                @Override
                public void onSuccess(String result) throws Exception {
                    // A null parse result, such as from an empty body, goes to the fail branch.
                    BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                    // Only code 200 counts as success. Any other code shows the fail dialog.
                    if (baseResponse != null && baseResponse.getCode()==200) {
                        showDialog(0);
                        backStep();
                        mListener.backStep1();
                    } else {
                        showDialog(1);
                    }
                    // Hides the loading dialog after either branch has shown its result dialog.
                    mLoginActivity.hideLoadingDialog();
                }

                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    mLoginActivity.hideLoadingDialog();
                    showDialog(1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEnableButton(boolean isEnable) {
        // Before onAttach there is no context for the colors, so nothing is changed.
        if (mLoginActivity == null) {
            return;
        }
        if (btnContinue != null) {
            // Uses clickable rather than enabled, so the disabled look comes only from the grey
            // text color and the disabled background.
            btnContinue.setClickable(isEnable);
            if (isEnable) {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.white));
                btnContinue.setBackgroundResource(AppResources.drawable.new_gradient_green_component);
            } else {
                btnContinue.setTextColor(ContextCompat.getColor(mLoginActivity, AppResources.color.color_231A));
                btnContinue.setBackgroundResource(AppResources.drawable.new_disabled_component);
            }
        }

    }

    /**
     * Wires all the form listeners: both eye toggles, both text watchers, Continue and the terms
     * link. It also hides both error messages at the start.
     */
    private void setPhoneNumberEditTextListener() {
        tvMessPassword.setVisibility(View.GONE);
        tvMessConfirm.setVisibility(View.GONE);

        // Flips the flag first, so each tap switches between masked and plain text.
        iv_eye.setOnClickListener(view -> {
            isEyePass = !isEyePass;
            setShowPassword(isEyePass);
        });
        iv_eye_confirm.setOnClickListener(view -> {
            isEyePassConfirm = !isEyePassConfirm;
            setShowConfirm(isEyePassConfirm);
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                /* Continue button is enabled only when the password is valid and matches the confirmation */
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // Valid lengths run from 6 to 30 inclusive. For example, 5 or 31 characters
                    // show the message and clear isCheckedPass.
                    if (charSequence.toString().length() < 6 || charSequence.toString().length() > 30) {
                        tvMessPassword.setVisibility(View.VISIBLE);
                        isCheckedPass = false;
                    } else {
                        tvMessPassword.setVisibility(View.GONE);
                        isCheckedPass = true;
                    }

                    // Rechecks the match when the password changes, so editing the password after
                    // the confirmation updates isCheckConfirm. If the confirmation is empty,
                    // isCheckConfirm is left unchanged.
                    if (!TextUtils.isEmpty(edConfirm.getText())) {
                        if (charSequence.toString().equals(edConfirm.getText().toString())) {
                            tvMessConfirm.setVisibility(View.GONE);
                            isCheckConfirm = true;
                        } else {
                            tvMessConfirm.setVisibility(View.VISIBLE);
                            isCheckConfirm = false;
                        }
                    }

                } else {
                    // An empty password is invalid and shows its message.
                    tvMessPassword.setVisibility(View.VISIBLE);
                    isCheckedPass = false;
                }

                // Recomputed on every keystroke, so Continue follows the latest state of both
                // fields.
                enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                /* Continue button is enabled only when the password is valid and matches the confirmation */
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // A confirmation typed while the password is empty is always invalid.
                    if (!TextUtils.isEmpty(edPassword.getText())) {
                        if (charSequence.toString().equals(edPassword.getText().toString())) {
                            tvMessConfirm.setVisibility(View.GONE);
                            isCheckConfirm = true;
                        } else {
                            tvMessConfirm.setVisibility(View.VISIBLE);
                            isCheckConfirm = false;
                        }
                    } else {
                        tvMessConfirm.setVisibility(View.VISIBLE);
                        isCheckConfirm = false;
                    }
                } else {
                    tvMessConfirm.setVisibility(View.VISIBLE);
                    isCheckConfirm = false;
                }

                // Same combined rule as the password watcher, so either field can be the one that
                // turns Continue on.
                enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the loading dialog, then starts the update request.
        btnContinue.setOnClickListener(view -> {
            mLoginActivity.showLoadingDialog("", "");
            processClickContinue();
        });

        tvTermTv.setOnClickListener(view->{
            // Opens the terms screen as a separate activity.
            Intent intent = new Intent(requireContext(), TermsOfUseActivity.class);
            startActivity(intent);
        });
    }

    /**
     * true shows plain text with the closed-eye icon. false masks the field with
     * PasswordTransformationMethod and shows the open-eye icon.
     */
    private void setShowConfirm(boolean isEyePass) {
        if (isEyePass) {
            iv_eye_confirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
            edConfirm.setTransformationMethod(null);
        } else {
            iv_eye_confirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            edConfirm.setTransformationMethod(new PasswordTransformationMethod());
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private void setShowPassword(boolean isEyePass) {
        // A null transformation method shows the raw text. A new PasswordTransformationMethod
        // masks it again.
        if (!isEyePass) {
            iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
            edPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
            edPassword.setTransformationMethod(null);
        }
    }


    private void setViewListeners() {
        // Applies the disabled style from the two false flags before any listener is attached.
        enableOrDisableContinueButton(isCheckedPass && isCheckConfirm);
        setPhoneNumberEditTextListener();
    }


    public LoginForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLoginActivity = (LoginActivity) activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        // Sets the host title to the uppercased register string.
        mLoginActivity.setTitle(getResources().getString(AppResources.string.register).toUpperCase());
        mRes = mApplication.getResources();

        try {
            // Throws at attach time if the host does not implement
            // LoginFragment.OnFragmentInteractionListener.
            mListener = (LoginFragment.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides any loading dialog still showing on the host when this fragment is created.
        mLoginActivity.hideLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the JID saved by onSaveInstanceState when the fragment is rebuilt.
        getData(savedInstanceState);
        mApi = new HomeApi();
        final View rootView = inflater.inflate(AppResources.layout.fragment_login_step2_forgot, container, false);
        edPassword = rootView.findViewById(AppResources.id.ed_password);
        edConfirm = rootView.findViewById(AppResources.id.ed_confirm);
        btnContinue = rootView.findViewById(AppResources.id.btnContinue);
        tvMessPassword = rootView.findViewById(AppResources.id.tv_mess_password);
        tvMessConfirm = rootView.findViewById(AppResources.id.tv_mess_confirm);
        iv_eye = rootView.findViewById(AppResources.id.iv_eye);
        iv_eye_confirm = rootView.findViewById(AppResources.id.iv_eye_confirm);
        tvTermTv=rootView.findViewById(AppResources.id.termTv);
        setViewListeners();
        // The eye flags live in fields, so this reapplies masking and icons to the newly inflated
        // fields.
        setShowPassword(isEyePass);
        setShowConfirm(isEyePassConfirm);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard for both fields when the screen leaves the foreground.
        InputMethodUtils.hideSoftKeyboard(edPassword, mLoginActivity);
        InputMethodUtils.hideSoftKeyboard(edConfirm, mLoginActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "ResponseString: " + responseString);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the JID so that getData can restore it on recreation.
        outState.putString(NUMBER_JID_PARAM, mCurrentNumberJid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // onStart can run several times before onDestroy unregisters, so the check prevents a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Type 0 shows the success message. Any other value shows the fail message and passes 1 to the
     * dialog.
     */
    private void showDialog(int type) {
        NotifyLoginNewDialog dialog;
        if (type == 0) {
            dialog = new NotifyLoginNewDialog(mLoginActivity, type, mLoginActivity.getString(AppResources.string.title_mess_fogot_success));
        } else {
            dialog = new NotifyLoginNewDialog(mLoginActivity, 1, mLoginActivity.getString(AppResources.string.title_mess_fogot_fail));
        }
        dialog.show();
    }

    /**
     * Delivered on the main thread because backStep touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clean(CleanViewEvent cleanViewEvent) {
        backStep();
    }
    /**
     * Supplies the JID and old password that processClickContinue later sends. A later event
     * replaces both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forgetPassword(ForgotPasswordEvent event) {
        mCurrentNumberJid = event.getPhoneNumber();
        oldPassword = event.getPassword();
    }
}
