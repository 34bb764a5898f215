/*
 * Implements the agency password-change screen: two fields collect the new password and its
 * repeat, and checkValid accepts them only when both are filled and equal after trimming. Once a
 * session has been created for the change, showDialogInputOtp asks for an OTP of up to 12
 * characters and sends the session and OTP through AVNOHelper.changeOrResetPassAgency. A
 * successful reply shows the server message and leaves the screen. The activity, application and
 * resources are resolved in onAttach, and the dialog and callbacks rely on them.
 */
package com.tallaren.superapp.fragment.transfermoney.agency;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;

public class ChangePassFragment extends Fragment {

    EditText etNewPass;
    EditText etRePass;
    EllipsisTextView abTitle;
    TextInputLayout tilNewPass;
    TextInputLayout tilRePass;
    private ApplicationController mApp;
    private Resources mRes;
    private BaseSlidingFragmentActivity activity;


    /**
     * All three failures show the same agency_pass_not_match toast. Focus moves to the
     * new-password field when it is empty, otherwise to the repeat field. Both values are trimmed
     * first, so "abc " and "abc" count as a match.
     */
    private boolean checkValid(){
        String pass = etNewPass.getText().toString().trim();
        String rePass = etRePass.getText().toString().trim();
        if(TextUtils.isEmpty(pass)){
            activity.showToast(R.string.agency_pass_not_match);
            etNewPass.requestFocus();
            return false;
        }

        if(TextUtils.isEmpty(rePass)){
            activity.showToast(R.string.agency_pass_not_match);
            etRePass.requestFocus();
            return false;
        }

        if(!pass.equals(rePass)){
            activity.showToast(R.string.agency_pass_not_match);
            etRePass.requestFocus();
            return false;
        }
        return true;
    }

    public static ChangePassFragment newInstance() {
        return new ChangePassFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseSlidingFragmentActivity, so any other host throws
        // ClassCastException here, before any view is created.
        activity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_agency_password, container, false);
        abTitle.setText(mRes.getString(R.string.agency_change_pass));
        // checkValid reads these two EditTexts, so it can only run after onCreateView has assigned
        // them.
        etNewPass = tilNewPass.getEditText();
        etRePass = tilRePass.getEditText();
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The session comes from an earlier server step and is passed back unchanged together with the
     * OTP the user types.
     */
    private void showDialogInputOtp(final String session) {
        new DialogEditText(activity, true)
                .setCheckEnable(true)
                .setSelectAll(true)
                .setLabel(mRes.getString(R.string.agency_reset_pass))
                .setMessage(mRes.getString(R.string.agency_reset_pass_msg))
                .setTextHint(mRes.getString(R.string.agency_input_otp))
                .setMaxLength(12)
                .setContentTop(true)
                .setNegativeLabel(mRes.getString(R.string.cancel))
                .setPositiveLabel(mRes.getString(R.string.agency_reset_pass_btn))
                .setPositiveListener(new PositiveListener<String>() {
                    @Override
                    public void onPositive(String result) {
                        // Spaces around the OTP are removed, so a pasted " 123456 " is sent as
                        // "123456".
                        String otp = result.trim();
                        activity.showLoadingDialog("", R.string.loading);
                        AVNOHelper.getInstance(mApp).changeOrResetPassAgency(session, otp, new AVNOHelper.AgencyApiLister() {
                            @Override
                            public void onChangeResetPassDone(String message) {
                                super.onChangeResetPassDone(message);
                                // The loading dialog is hidden before the toast and before the
                                // back navigation, so it never outlives the screen.
                                activity.hideLoadingDialog();
                                activity.showToast(message);
                                activity.onBackPressed();
                            }

                            @Override
                            public void onFail(int errorCode, String message) {
                                // On failure the user stays on this screen with the fields intact
                                // and can try again.
                                activity.showToast(message);
                                activity.hideLoadingDialog();
                            }
                        });
                    }
                })
                .setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        // The keyboard is hidden on every dismissal, whether the user cancels or
                        // confirms.
                        activity.hideKeyboard();
                    }
                })
                .show();
    }

    public void onViewClicked(View view) {
        view.getId();
    }
}
