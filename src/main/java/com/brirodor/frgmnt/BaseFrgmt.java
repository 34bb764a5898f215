/*
 * Base for full-screen dialog fragments kept across configuration changes: the constructor retains
 * the instance, onCreate applies the dialog style, onStart stretches the window, and onDestroyView
 * keeps the retained dialog from being dismissed with its view. Closing runs doCloseDialog, then
 * goBack, which hides the keyboard before dismissing. Subclasses set contentView for keyboard
 * hiding and may override checkNetWorkConnection to react to "try again" in the network error
 * dialog.
 */
package com.brirodor.frgmnt;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import com.brirodor.R;
import com.brirodor.dialog.CustomDialog;
import com.brirodor.util.LogUtil;

public abstract class BaseFrgmt extends DialogFragment {

    protected static final String TAG = "BaseFrgmt";

    protected static final String SUCCESS_STATE = "success";
    /**
     * Set by subclasses; its window token is used to hide the keyboard, and while it is null the
     * keyboard is left as it is.
     */
    protected View contentView;

    public BaseFrgmt() {
        // Retains the fragment across activity recreation; onDestroyView checks this flag.
        setRetainInstance(true);
    }

    protected void clearFocusView() {
        // getActivity() may return null when the fragment is detached; the resulting exception is
        // only logged.
        try {
            Window window = getActivity().getWindow();
            View focusView = window.getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Called by the network dialog's cancel and close; subclasses can override it to end the
     * fragment differently.
     */
    protected void doCloseDialog() {
        goBack();
    }

    protected void goBack() {
        hideSoftKeyboard();
        dismiss();
    }

    protected void hideSoftKeyboard(View focusView) {
        InputMethodManager imm;
        if (focusView == null) {
            LogUtil.v(TAG, "hideSoftKeyboard but view is null");
            return;
        }
        imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder;

        if (imm != null) {
            binder = focusView.getWindowToken();
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * check network is connected or not
     *
     * @return true if connected network otherwise false
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                .getSystemService(getContext().CONNECTIVITY_SERVICE);
        // A non-null active network shows only that some network is selected, not that it reaches
        // the internet.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                R.style.MY_DIALOG);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message stops the dialog's dismissal during view teardown from
            // reaching the fragment, which would otherwise remove the retained fragment on
            // rotation.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // By onStart the dialog and its window exist; MATCH_PARENT in both directions makes it
            // fill the screen.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows alert error notification network not connection
     */
    protected void showNotConnectNetworkDialog() {
        try {
            new CustomDialog(getContext())
                    .setTitle("")
                    .setMess(getString(R.string.message_error_connect_network))
                    .setButtonPositive(getString(R.string.label_btn_try_again), null)
                    .setButtonNegative(getString(R.string.label_btn_close), null)
                    .setListener(new CustomDialog.Listener() {
                        @Override
                        public void onCancel(CustomDialog dialog) {
                            super.onCancel(dialog);
                            doCloseDialog();
                        }

                        @Override
                        public void onClose(CustomDialog dialog) {
                            // Super does nothing here; the dialog was already dismissed before
                            // onClose was called.
                            super.onClose(dialog);
                            doCloseDialog();
                        }

                        @Override
                        public void onOK(CustomDialog dialog) {
                            // Dismissed explicitly because the default onOK leaves the dialog
                            // open.
                            dialog.dismiss();
                            checkNetWorkConnection();
                        }
                    }).show();
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Called when the user taps "try again" in the network error dialog.
     */
    protected void checkNetWorkConnection() {
    }

    protected void hideSoftKeyboard() {
        try {
            // The keyboard is hidden while the view still has focus, and focus is cleared
            // afterwards even if hiding throws.
            hideSoftKeyboard(contentView);
        } catch (Exception e) {
            LogUtil.d("", e);
        }
        clearFocusView();
    }
}
