/*
 * Binds a ConstraintLayout-rooted bottom sheet layout holding a PinEntryEditText and a TextView.
 * bind resolves both by ID in a fixed order and builds the binding only when both exist, and the
 * inflate overloads inflate the layout and delegate to bind. LayoutTopUpBottomSheetEnterOtpBinding
 * also requires the tv_enter_pin ID, so each of the two layouts must keep a view under that ID for
 * its bind to succeed.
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

public final class LayoutTopUpBottomSheetBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final PinEntryEditText firstPinView;

    @NonNull public final TextView tvEnterPin;

    private LayoutTopUpBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull PinEntryEditText firstPinView, @NonNull TextView tvEnterPin) {
        this.rootView = rootView;
        this.firstPinView = firstPinView;
        this.tvEnterPin = tvEnterPin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopUpBottomSheetBinding bind(@NonNull View rootView) {
        
        // First required lookup; a failure here stops bind before the text view is searched, so
        // the error names firstPinView even when tv_enter_pin is also missing.
        int id = AppResources.id.firstPinView;
        PinEntryEditText firstPinView = ViewBindings.findChildViewById(rootView, id);
        if (firstPinView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only once firstPinView is found; a miss here reports tv_enter_pin.
        id = AppResources.id.tv_enter_pin;
        TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
        if (tvEnterPin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
        return new LayoutTopUpBottomSheetBinding((ConstraintLayout) rootView, firstPinView, tvEnterPin);
    }

    @NonNull
    public static LayoutTopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that bind always gets the inflated root; the manual addView
        // runs only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_top_up_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
