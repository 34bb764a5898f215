/*
 * Binds a LinearLayout-rooted layout with one required TextView and exposes it as the text field.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind.
 * Both routes end in bind, which throws when the text view is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutToastDonateSuccessBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView text;

    private LayoutToastDonateSuccessBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastDonateSuccessBinding bind(@NonNull View rootView) {
        
        // The single required lookup; when it fails, getResourceName turns the numeric ID into a
        // readable name for the exception message.
        int id = AppResources.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires a LinearLayout root; a different root type throws ClassCastException.
        return new LayoutToastDonateSuccessBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static LayoutToastDonateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastDonateSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument overload reaches here with a null parent and false, which yields a
        // detached root without parent layout params; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(AppResources.layout.layout_toast_donate_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
