/*
 * Binds the layout_custom_snackbar layout, whose root is itself a CustomSnackBarView, so the
 * binding holds only that root and makes no child lookups; inflate inflates the resource and hands
 * the result to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.snackbar.CustomSnackBarView;

public final class LayoutCustomSnackbarBinding implements ViewBinding {
    private final CustomSnackBarView rootView;

    private LayoutCustomSnackbarBinding(CustomSnackBarView rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public CustomSnackBarView getRoot() {
        return this.rootView;
    }

    public static LayoutCustomSnackbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.layout_custom_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomSnackbarBinding bind(View rootView2) {
        // A null view is rejected with a NullPointerException naming rootView; a non-null view
        // that is not a CustomSnackBarView fails the cast with ClassCastException.
        if (rootView2 != null) {
            return new LayoutCustomSnackbarBinding((CustomSnackBarView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
