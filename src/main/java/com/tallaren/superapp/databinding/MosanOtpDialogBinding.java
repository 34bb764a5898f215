/*
 * Binds mosan_otp_dialog: a ConstraintLayout root with five required children, namely three
 * TextView, one PinEntryEditText and one plain View. bind looks them up in a fixed nested order
 * and constructs the binding only when all are present; otherwise it throws with the missing ID's
 * resource name. Both inflate overloads inflate the resource and return bind's result.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class MosanOtpDialogBinding implements ViewBinding {
    public final TextView countDown;
    public final PinEntryEditText firstPinView;
    private final ConstraintLayout rootView;
    /**
     * This field is typed as plain View, so bind applies no cast to it. Any view type carrying
     * this ID satisfies the check, and callers get only View methods.
     */
    public final View topUpLineSeparatedOtp;
    public final TextView tvEnterPin;
    public final TextView tvTopUpSendOtpTitle;

    private MosanOtpDialogBinding(ConstraintLayout rootView, TextView countDown, PinEntryEditText firstPinView, View topUpLineSeparatedOtp, TextView tvEnterPin, TextView tvTopUpSendOtpTitle) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.firstPinView = firstPinView;
        this.topUpLineSeparatedOtp = topUpLineSeparatedOtp;
        this.tvEnterPin = tvEnterPin;
        this.tvTopUpSendOtpTitle = tvTopUpSendOtpTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MosanOtpDialogBinding bind(View rootView) {
        int viewId = AppResources.id.count_down;
        TextView countDown = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (countDown != null) {
            // A null countDown never reaches this line; the first failure skips every later lookup
            // and goes straight to the throw.
            viewId = AppResources.id.firstPinView;
            PinEntryEditText firstPinView = (PinEntryEditText) ViewBindings.findChildViewById(rootView, viewId);
            if (firstPinView != null) {
                viewId = AppResources.id.top_up_line_separated_otp;
                // This lookup has no cast because the field is a plain View, so a type mismatch
                // cannot occur here, unlike the other four children.
                View topUpLineSeparatedOtp = ViewBindings.findChildViewById(rootView, viewId);
                if (topUpLineSeparatedOtp != null) {
                    viewId = AppResources.id.tv_enter_pin;
                    TextView tvEnterPin = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (tvEnterPin != null) {
                        viewId = AppResources.id.tv_top_up_send_otp_title;
                        TextView tvTopUpSendOtpTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvTopUpSendOtpTitle != null) {
                            // The root cast to ConstraintLayout happens only after all five
                            // children were found, so a missing child is reported before a root
                            // type mismatch.
                            return new MosanOtpDialogBinding((ConstraintLayout) rootView, countDown, firstPinView, topUpLineSeparatedOtp, tvEnterPin, tvTopUpSendOtpTitle);
                        }
                    }
                }
            }
        }
        // viewId holds the ID of the first null lookup. For example, a missing tv_enter_pin yields
        // its resource name, and tv_top_up_send_otp_title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MosanOtpDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MosanOtpDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and attached by hand only when
        // attachToParent is true, which needs a non-null viewGroup.
        View root = inflater.inflate(AppResources.layout.mosan_otp_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
