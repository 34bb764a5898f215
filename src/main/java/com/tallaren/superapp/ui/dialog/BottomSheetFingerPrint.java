/*
 * Shows a fingerprint prompt in a bottom sheet and relays the scan results. The object is the
 * authentication callback: scanning starts only when the sheet's show listener runs and is
 * cancelled on dismissal. Each callback writes its message to the status label and then forwards
 * the event to the caller's FingerPrintCallback. Both dismiss() and the dismiss listener clear the
 * helper, views, activity and callback, so callbacks that arrive late find nulls and do nothing.
 * After dismiss(), show() is a no-op, so each instance is good for one prompt.
 */
package com.tallaren.superapp.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.helper.fingerprint.FingerPrintHelper;
import com.tallaren.superapp.ui.CusBottomSheetDialog;
import com.tallaren.superapp.util.Log;

public class BottomSheetFingerPrint extends FingerprintManagerCompat.AuthenticationCallback {
    private static final String TAG = "BottomSheetFingerPrint";
    CusBottomSheetDialog bottomSheetDialog;
    FingerPrintHelper fingerPrintHelper;
    BaseSlidingFragmentActivity activity;
    /**
     * Becomes true only after authentication has started inside the show listener. If expanding
     * the sheet throws first, it stays false.
     */
    private boolean isShowing = false;
    FingerPrintCallback callback;
    View btnLoginByPassword;
    TextView tvFingerPrintStatus;

    public BottomSheetFingerPrint(final BaseSlidingFragmentActivity context, FingerPrintCallback listener) {
        // Inflated with no parent; the dialog attaches it through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint, null, false);
        bottomSheetDialog = new CusBottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        // Runs on each show. It expands the sheet, locks dragging so a swipe cannot close it,
        // creates a fresh helper and starts authentication with this object as the callback. If
        // the sheet container is not found, BottomSheetBehavior.from throws, the exception is
        // logged and authentication never starts.
        bottomSheetDialog.setOnShowListener(dialog -> {
            try {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                bottomSheetDialog.setLockDragging(true);
                fingerPrintHelper = new FingerPrintHelper();
                fingerPrintHelper.authenticate(context, BottomSheetFingerPrint.this);
                isShowing = true;
            } catch (Exception e) {
                Log.d(TAG, "show: Can not expand", e);
            }

        });
        // Covers dismissals that do not go through dismiss(), such as the back key. It cancels the
        // scan and drops references so later callbacks are ignored.
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (fingerPrintHelper != null) {
                fingerPrintHelper.cancelFingerPrintAuth();
            }
            fingerPrintHelper = null;
            btnLoginByPassword = null;
            tvFingerPrintStatus = null;
            activity = null;
            callback = null;
            isShowing = false;
        });
        this.activity = context;
        this.callback = listener;
        init(view);
    }

    /**
     * A null activity means the prompt was already dismissed, so clicks are ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity == null) return;
            if (view.getId() == R.id.btnLoginByPassword) {
                dismiss();
            }
        }
    };

    /**
     * Clears the same state as the dismiss listener directly rather than relying on it. Nulling
     * bottomSheetDialog makes a second call, or a later show(), harmless.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        if (fingerPrintHelper != null) {
            fingerPrintHelper.cancelFingerPrintAuth();
        }
        callback = null;
        fingerPrintHelper = null;
        btnLoginByPassword = null;
        tvFingerPrintStatus = null;
        activity = null;
        isShowing = false;
    }

    /**
     * The layout must contain btnLoginByPassword; otherwise setOnClickListener throws
     * NullPointerException.
     */
    protected void init(View view) {
        tvFingerPrintStatus = view.findViewById(R.id.tv_fingerprint_status);
        btnLoginByPassword = view.findViewById(R.id.btnLoginByPassword);
        btnLoginByPassword.setOnClickListener(onClickListener);
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (tvFingerPrintStatus != null) {
            tvFingerPrintStatus.setText(errString);
        }
        if (callback != null) {
            callback.onAuthenticationError(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // The failure text needs the activity to resolve the string resource. After dismissal both
        // references are null and only the callback check remains, which also fails.
        if (tvFingerPrintStatus != null && activity != null) {
            tvFingerPrintStatus.setText(activity.getString(R.string.fingerprint_failed));
        }
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (tvFingerPrintStatus != null) {
            tvFingerPrintStatus.setText(helpString);
        }
        if (callback != null) {
            callback.onAuthenticationHelp(helpMsgId, helpString);
        }
    }

    /**
     * Leaves the status text unchanged and does not dismiss; closing the prompt is up to the
     * caller.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (callback != null) {
            callback.onAuthenticationSucceeded(result);
        }
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }

    }

    /**
     * Mirrors the four authentication events so the caller receives them after the status label
     * has been updated.
     */
    public interface FingerPrintCallback {
        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationFailed();

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }
}
