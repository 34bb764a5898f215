/*
 * Binds a layout whose root is itself a single TextView, so the binding holds no children and
 * getRoot returns that TextView. The inflate overloads inflate the layout and pass its root to
 * bind, which only checks the root for null and casts it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class LayoutSpinnerProvinceDistrictBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    private LayoutSpinnerProvinceDistrictBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpinnerProvinceDistrictBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // "rootView" before the cast runs; a view that is not a TextView throws ClassCastException
        // on the next line instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSpinnerProvinceDistrictBinding((TextView) rootView);
    }

    @NonNull
    public static LayoutSpinnerProvinceDistrictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpinnerProvinceDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced to false still takes layout params from parent, then the
        // root is added by hand only when asked, so parent must be non-null in that case.
        View root = inflater.inflate(AppResources.layout.layout_spinner_province_district, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
