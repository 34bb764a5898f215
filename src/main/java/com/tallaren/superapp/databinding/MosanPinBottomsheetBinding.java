/*
 * Binds the views of the mosan_pin_bottomsheet layout to typed fields: a PIN entry field, four
 * receiver text views, a transfer-info row and an enter-PIN label, all under a ConstraintLayout
 * root. Callers can inflate the layout through inflate, which always ends in bind, or they can
 * pass a view inflated elsewhere straight to bind. bind looks up each child by ID in a fixed order
 * and builds the object only once all seven are found, so every public field of a returned binding
 * is non-null. The lookup stops at the first missing ID, and that ID is reported by its resource
 * name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.PinEntryEditText;

/**
 * The constructor is private, so bind is the only way to create an instance, and the final fields
 * keep each binding tied to one view tree.
 */
public final class MosanPinBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinEntryEditText firstPinView;

    @NonNull
    public final TextView receiverAmount;

    @NonNull
    public final TextView receiverContent;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final TextView receiverNumber;

    @NonNull
    public final LinearLayout transferInfo;

    @NonNull
    public final TextView tvEnterPin;

    private MosanPinBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinEntryEditText firstPinView, @NonNull TextView receiverAmount,
            @NonNull TextView receiverContent, @NonNull TextView receiverName,
            @NonNull TextView receiverNumber, @NonNull LinearLayout transferInfo,
            @NonNull TextView tvEnterPin) {
        this.rootView = rootView;
        this.firstPinView = firstPinView;
        this.receiverAmount = receiverAmount;
        this.receiverContent = receiverContent;
        this.receiverName = receiverName;
        this.receiverNumber = receiverNumber;
        this.transferInfo = transferInfo;
        this.tvEnterPin = tvEnterPin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MosanPinBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent and attachToRoot false, so parent's layout params apply
        // without attaching the root. Attaching is left to the branch below, and when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.mosan_pin_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MosanPinBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MosanPinBottomsheetBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        // For example, if receiver_name is absent, id still holds R.id.receiver_name when the
        // break lands after the block, and the views already found are discarded.
        missingId: {
            id = R.id.firstPinView;
            PinEntryEditText firstPinView = ViewBindings.findChildViewById(rootView, id);
            if (firstPinView == null) {
                break missingId;
            }

            id = R.id.receiver_amount;
            TextView receiverAmount = ViewBindings.findChildViewById(rootView, id);
            if (receiverAmount == null) {
                break missingId;
            }

            id = R.id.receiver_content;
            TextView receiverContent = ViewBindings.findChildViewById(rootView, id);
            if (receiverContent == null) {
                break missingId;
            }

            id = R.id.receiver_name;
            TextView receiverName = ViewBindings.findChildViewById(rootView, id);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.receiver_number;
            TextView receiverNumber = ViewBindings.findChildViewById(rootView, id);
            if (receiverNumber == null) {
                break missingId;
            }

            id = R.id.transfer_info;
            LinearLayout transferInfo = ViewBindings.findChildViewById(rootView, id);
            if (transferInfo == null) {
                break missingId;
            }

            id = R.id.tv_enter_pin;
            TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterPin == null) {
                break missingId;
            }

            return new MosanPinBottomsheetBinding((ConstraintLayout) rootView, firstPinView,
                    receiverAmount, receiverContent, receiverName, receiverNumber, transferInfo,
                    tvEnterPin);
        }
        // getResourceName turns the numeric ID into its package:id/name form, so the message names
        // the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
