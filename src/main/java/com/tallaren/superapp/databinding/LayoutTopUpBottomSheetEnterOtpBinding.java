/*
 * Binds a ConstraintLayout-rooted OTP entry sheet, exposing a PinEntryEditText, a plain View and
 * three TextViews as typed fields. bind looks the five children up in a fixed order, from otp_pin
 * through tv_top_up_send_otp_title, and throws on the first missing one. The error therefore
 * reports only the earliest failure in that order. The inflate overloads inflate the layout and
 * hand its root to bind, which is the only way to get an instance since the constructor is
 * private.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class LayoutTopUpBottomSheetEnterOtpBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final PinEntryEditText otpPin;

    /**
     * Typed as View, so any widget under this ID passes the lookup, but no subtype-specific API is
     * available through this field.
     */
    @NonNull public final View topUpLineSeparatedOtp;

    @NonNull public final TextView tvEnterPin;

    @NonNull public final TextView tvResetAfter30s;

    @NonNull public final TextView tvTopUpSendOtpTitle;

    private LayoutTopUpBottomSheetEnterOtpBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull PinEntryEditText otpPin, @NonNull View topUpLineSeparatedOtp,
                                                  @NonNull TextView tvEnterPin, @NonNull TextView tvResetAfter30s,
                                                  @NonNull TextView tvTopUpSendOtpTitle) {
        this.rootView = rootView;
        this.otpPin = otpPin;
        this.topUpLineSeparatedOtp = topUpLineSeparatedOtp;
        this.tvEnterPin = tvEnterPin;
        this.tvResetAfter30s = tvResetAfter30s;
        this.tvTopUpSendOtpTitle = tvTopUpSendOtpTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopUpBottomSheetEnterOtpBinding bind(@NonNull View rootView) {
        
        // One id variable is reused across all five lookups, so each error path resolves the name
        // of the ID that just failed.
        int id = AppResources.id.otp_pin;
        PinEntryEditText otpPin = ViewBindings.findChildViewById(rootView, id);
        if (otpPin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Example: if this view and tv_reset_after_30s are both absent, bind stops here and the
        // message names only top_up_line_separated_otp.
        id = AppResources.id.top_up_line_separated_otp;
        View topUpLineSeparatedOtp = ViewBindings.findChildViewById(rootView, id);
        if (topUpLineSeparatedOtp == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same ID is required by LayoutTopUpBottomSheetBinding, so that file's lookup and this
        // one both depend on a view existing under it in each layout.
        id = AppResources.id.tv_enter_pin;
        TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
        if (tvEnterPin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = AppResources.id.tv_reset_after_30s;
        TextView tvResetAfter30s = ViewBindings.findChildViewById(rootView, id);
        if (tvResetAfter30s == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The last check; reaching the constructor means all five children were found.
        id = AppResources.id.tv_top_up_send_otp_title;
        TextView tvTopUpSendOtpTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTopUpSendOtpTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Argument order must match the constructor's parameter order. Three of the arguments are
        // TextViews, so swapping two of them would still compile and would bind the wrong text
        // view to a field.
        return new LayoutTopUpBottomSheetEnterOtpBinding((ConstraintLayout) rootView, otpPin,
                topUpLineSeparatedOtp, tvEnterPin, tvResetAfter30s, tvTopUpSendOtpTitle);
    }

    @NonNull
    public static LayoutTopUpBottomSheetEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopUpBottomSheetEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and with parent's layout params; the root is added by hand
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_top_up_bottom_sheet_enter_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
