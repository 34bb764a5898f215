/*
 * Lets a signed-in user change their password by entering the old password, a new one and a
 * confirmation, then sends them to the server. Three text watchers keep validity flags that style
 * the continue button, and three eye icons toggle masking on each field. Continue calls
 * HomeApi.updatePassword with the account's JID number and trimmed old and new text, then shows a
 * result dialog chosen from the response code. A CleanViewEvent from EventBus, registered in
 * onStart and unregistered in onDestroy, clears all fields and resets masking.
 */
package com.tallaren.superapp.newui2023.fragement;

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
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.gamehtml5.api.response.BaseResponse;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.activity.TermsOfUseActivity;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui2023.dialog.NotifyLoginNewDialog;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputUpdatePasswordFragment extends Fragment implements ClickListener.IconListener {
    private static final String TAG = "InputUpdatePasswordFragment";
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mActivity;
    private Resources mRes;
    private String responseString = "";

    AppCompatTextView btnContinue;
    AppCompatEditText edPassword;
    AppCompatEditText edConfirm;
    AppCompatEditText edOldPassword;
    TextView tvMessPassword, tvMessConfirm;

    /**
     * Validity flags written by the text watchers; every watcher restyles the continue button from
     * the AND of all three.
     */
    private boolean isCheckedPass = false;
    private boolean isCheckConfirm = false;
    private boolean isCheckOld = false;

    AppCompatImageView iv_eye, iv_eye_confirm, ic_eye_old;
    /**
     * Eye states: true shows the field as plain text with the closed-eye icon, false masks it.
     */
    private boolean isEyePass = false;
    private boolean isEyePassConfirm = false;
    private boolean isEyeOld = false;
    private HomeApi mApi;
    private String mCurrentNumberJid;
    TextView tvTerm;

    /**
     * Returns an empty Bundle from Bundler, so the fragment reads no arguments.
     */
    public static Bundle argument() {
        return new Bundler().get();
    }

    /**
     * Binds the views, reads the account number, wires listeners and applies the initial masking.
     * mApplication is set in onAttach, which the fragment lifecycle runs before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mApi = new HomeApi();
        View view = inflater.inflate(AppResources.layout.fragment_login_step2_update, container, false);
        edOldPassword = view.findViewById(AppResources.id.ed_old_password);
        edPassword = view.findViewById(AppResources.id.ed_password);
        edConfirm = view.findViewById(AppResources.id.ed_confirm);
        btnContinue = view.findViewById(AppResources.id.btnContinue);
        tvMessPassword = view.findViewById(AppResources.id.tv_mess_password);
        tvMessConfirm = view.findViewById(AppResources.id.tv_mess_confirm);
        iv_eye = view.findViewById(AppResources.id.iv_eye);
        iv_eye_confirm = view.findViewById(AppResources.id.iv_eye_confirm);
        ic_eye_old = view.findViewById(AppResources.id.ic_eye_old);
        tvTerm = view.findViewById(AppResources.id.termTv);
        // Stored once here and sent as the first argument of every updatePassword call from this
        // view.
        mCurrentNumberJid = mApplication.getReengAccountBusiness().getJidNumber();
        setViewListeners();
        // All three eye flags start false, so each field starts masked with the ic_eye_gray icon.
        setShowOldPassword(isEyeOld);
        setShowPassword(isEyePass);
        setShowPasswordConfirm(isEyePassConfirm);

        return view;
    }

    private void setViewListeners() {
        // Both flags start false, so this styles the button as disabled when the view is first
        // built.
        enableOrDisableContinueButton(isCheckedPass & isCheckConfirm);
        setPhoneNumberEditTextListener();

        // Shows the loading dialog; processClickContinue also shows it before the request, and the
        // callback hides it.
        btnContinue.setOnClickListener(view -> {
            mActivity.showLoadingDialog("", "");
            processClickContinue();
        });

        tvTerm.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), TermsOfUseActivity.class);
            startActivity(intent);
        });
    }

    private void processClickContinue() {
        try {
            mActivity.showLoadingDialog("", "");
            // Sends the old and new passwords trimmed of surrounding spaces, while the watchers
            // compared the untrimmed text. Example: a new password of " abc123" passes the length
            // check at 7 characters, but "abc123" is what gets sent.
            mApi.updatePassword(mCurrentNumberJid, edOldPassword.getText().toString().trim(), edPassword.getText().toString().trim(), new HttpCallBack() {
                @Override
                public void onSuccess(String response) throws Exception {
                    BaseResponse res = new Gson().fromJson(response, BaseResponse.class);
                    // 200 means success: a type 0 dialog, then the activity's back press leaves
                    // this screen. 406 gives type 2, the password-fail message. Any other code
                    // gives type 1, the generic fail message.
                    if (res.getCode() == 200) {
                        showDialog(0);
                        mActivity.onBackPressed();
                    } else if (res.getCode() == 406) {
                        showDialog(2);
                    } else {
                        showDialog(1);
                    }
                    mActivity.hideLoadingDialog();
                }

                @Override
                public void onFailure(String err) {
                    // A transport failure hides the loading dialog and shows the same type 1
                    // dialog as an unknown response code.
                    super.onFailure(err);
                    mActivity.hideLoadingDialog();
                    showDialog(1);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while issuing the request, not those raised later
            // inside the callback.
            e.printStackTrace();
        }
    }

    /**
     * Maps the dialog type to a message string and the int passed to NotifyLoginNewDialog. Type 0
     * passes 0; types 1 and 2 both pass 1 and differ only in the text. Any type other than 0 or 1
     * falls to the password-fail text.
     */
    private void showDialog(int type) {
        NotifyLoginNewDialog baseDialog = null;
        if (type == 0) {
            baseDialog = new NotifyLoginNewDialog(mActivity, 0, mActivity.getString(AppResources.string.title_mess_fogot_success));
        } else if (type == 1) {
            baseDialog = new NotifyLoginNewDialog(mActivity, 1, mActivity.getString(AppResources.string.title_mess_fogot_fail));
        } else {
            baseDialog = new NotifyLoginNewDialog(mActivity, 1, mActivity.getString(AppResources.string.title_mess_password_fail));

        }
        baseDialog.show();
    }

    /**
     * Hides both messages and installs the eye toggles and the three watchers. Each watcher
     * recomputes only its own flag, then restyles the button from all three.
     */
    private void setPhoneNumberEditTextListener() {
        tvMessPassword.setVisibility(View.GONE);
        tvMessConfirm.setVisibility(View.GONE);

        iv_eye.setOnClickListener(view -> {
            isEyePass = !isEyePass;
            setShowPassword(isEyePass);
        });
        iv_eye_confirm.setOnClickListener(view -> {
            isEyePassConfirm = !isEyePassConfirm;
            setShowPasswordConfirm(isEyePassConfirm);
        });
        ic_eye_old.setOnClickListener(view -> {
            isEyeOld = !isEyeOld;
            setShowOldPassword(isEyeOld);
        });
        edOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The old password only needs to be non-empty; its length is not checked.
                if (!TextUtils.isEmpty(editable.toString())) {
                    isCheckOld = true;
                } else {
                    isCheckOld = false;
                }


                enableOrDisableContinueButton(isCheckedPass & isCheckConfirm & isCheckOld ? true : false);
            }
        });

        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The allowed length is 6 to 30 characters inclusive. Example: "abc12" has 5
                    // characters, so the message shows and isCheckedPass is false; "abc123" has 6,
                    // so it passes.
                    if (s.toString().length() < 6 || s.toString().length() > 30) {
                        tvMessPassword.setVisibility(View.VISIBLE);
                        isCheckedPass = false;
                    } else {
                        isCheckedPass = true;
                        tvMessPassword.setVisibility(View.GONE);
                    }
                    // Rechecks the match whenever the confirmation holds text, so editing the new
                    // password after the confirmation still updates isCheckConfirm. An empty
                    // confirmation keeps its flag, which its own watcher already set to false.
                    if (!TextUtils.isEmpty(edConfirm.getText())) {
                        if (s.toString().equals(edConfirm.getText().toString())) {
                            tvMessConfirm.setVisibility(View.GONE);
                            isCheckConfirm = true;
                        } else {
                            tvMessConfirm.setVisibility(View.VISIBLE);
                            isCheckConfirm = false;
                        }
                    }
                } else {
                    tvMessPassword.setVisibility(View.VISIBLE);
                    isCheckedPass = false;
                }

                enableOrDisableContinueButton(isCheckedPass & isCheckConfirm & isCheckOld ? true : false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirmation is valid only when it is non-empty, the new password is
                // non-empty, and the two match exactly, case-sensitive and untrimmed. Every other
                // case shows the mismatch message.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(edPassword.getText())) {
                        if (s.toString().equals(edPassword.getText().toString())) {
                            isCheckConfirm = true;
                            tvMessConfirm.setVisibility(View.GONE);
                        } else {
                            isCheckConfirm = false;
                            tvMessConfirm.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isCheckConfirm = false;
                        tvMessConfirm.setVisibility(View.VISIBLE);
                    }
                } else {
                    isCheckConfirm = false;
                    tvMessConfirm.setVisibility(View.VISIBLE);
                }

                enableOrDisableContinueButton(isCheckedPass & isCheckConfirm & isCheckOld ? true : false);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * false masks the field with PasswordTransformationMethod and shows ic_eye_gray; true removes
     * the transformation and shows ic_eye_gray_close. The two methods below follow the same
     * mapping for the new and confirmation fields.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setShowOldPassword(boolean isShowPass) {

        if (!isShowPass) {
            edOldPassword.setTransformationMethod(new PasswordTransformationMethod());
            ic_eye_old.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
        } else {
            edOldPassword.setTransformationMethod(null);
            ic_eye_old.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
        }
    }

    private void setShowPassword(boolean isShowPass) {
        if (isShowPass) {
            edPassword.setTransformationMethod(null);
            iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
        } else {
            edPassword.setTransformationMethod(new PasswordTransformationMethod());
            iv_eye.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
        }
    }

    private void setShowPasswordConfirm(boolean isShowPass) {
        if (isShowPass) {
            iv_eye_confirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray_close));
            edConfirm.setTransformationMethod(null);
        } else {
            edConfirm.setTransformationMethod(new PasswordTransformationMethod());
            iv_eye_confirm.setImageDrawable(requireActivity().getResources().getDrawable(AppResources.drawable.ic_eye_gray));
        }
    }

    /**
     * EventBus delivers this on the main thread because backStep touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clean(CleanViewEvent cleanViewEvent) {
        backStep();
    }

    /**
     * Restores the fresh-screen state: button styled disabled, all fields masked with their eye
     * flags false, all text cleared and hints reset. Clearing the text fires the watchers, which
     * set every flag to false and make both messages visible. The messages are hidden last so the
     * screen ends with no messages showing.
     */
    private void backStep() {
        try {
            setEnableButton(false);
            setShowOldPassword(false);
            setShowPassword(false);
            setShowPasswordConfirm(false);
            isEyePassConfirm = isEyePass = isEyeOld = false;

            if (edOldPassword != null)
                edOldPassword.setText("");
            if (edPassword != null) {
                edPassword.setText("");
                edPassword.setHint(mActivity.getString(AppResources.string.enter_password));
            }
            if (edConfirm != null) {
                edConfirm.setText("");
                edConfirm.setHint(mActivity.getString(AppResources.string.confirm_password));
            }
            if (tvMessConfirm != null)
                tvMessConfirm.setVisibility(View.GONE);
            if (tvMessConfirm != null) {
                tvMessPassword.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the validity result to setEnableButton unchanged.
     */
    private void enableOrDisableContinueButton(boolean isValid) {
        if (isValid) {
            setEnableButton(true);
        } else {
            setEnableButton(false);
        }
    }

    /**
     * Skips the work while no activity is attached, because the colors are resolved from
     * mActivity. When disabled, the button is also made unclickable and gets the grey color_231A
     * text and the disabled background.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEnableButton(boolean isEnable) {
        if (mActivity == null) return;
        if (btnContinue != null) {
            btnContinue.setClickable(isEnable);
            if (isEnable) {
                btnContinue.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.white));
                btnContinue.setBackgroundResource(AppResources.drawable.new_gradient_green_component);
            } else {
                btnContinue.setTextColor(ContextCompat.getColor(mActivity, AppResources.color.color_231A));
                btnContinue.setBackgroundResource(AppResources.drawable.new_disabled_component);
            }
        }
    }

    /**
     * The host must be a BaseSlidingFragmentActivity, or the cast throws ClassCastException. Also
     * sets the activity title to the upper-cased register string and keeps the application
     * resources.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mActivity = (BaseSlidingFragmentActivity) activity;
        this.mApplication = (ApplicationController) mActivity.getApplicationContext();
        mActivity.setTitle(getResources().getString(AppResources.string.register).toUpperCase());
        mRes = mApplication.getResources();
    }

    /**
     * Dismisses any loading dialog the host activity is showing when the fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // responseString is never reassigned here, so this logs the empty initial value.
        Log.i(TAG, "ResponseString: " + responseString);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard for each of the three fields so it does not stay open once the
        // screen is paused.
        InputMethodUtils.hideSoftKeyboard(edOldPassword, mActivity);
        InputMethodUtils.hideSoftKeyboard(edPassword, mActivity);
        InputMethodUtils.hideSoftKeyboard(edConfirm, mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so the fragment keeps receiving CleanViewEvent
        // while stopped, until it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles toolbar icon clicks by menu id; every other id is ignored.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            // back menu item
            case 135:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Checks isRegistered first because onStart runs again after each stop, while
        // unregistering only happens in onDestroy; registering twice would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }
}
