/*
 * Gives typed access to the holder_language layout, whose root is a RelativeLayout. bind requires
 * a RadioButton and a TextView among the root's descendants. It reuses the root itself as the
 * layoutLanguage view. inflate builds the tree and delegates to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLanguageBinding implements ViewBinding {
    public final RadioButton cbLanguage;
    /**
     * Refers to the same object as rootView, because bind passes the root view for both.
     */
    public final RelativeLayout layoutLanguage;
    private final RelativeLayout rootView;
    public final TextView txtLanguage;

    private HolderLanguageBinding(RelativeLayout relativeLayout, RadioButton radioButton, RelativeLayout relativeLayout2, TextView textView) {
        this.rootView = relativeLayout;
        this.cbLanguage = radioButton;
        this.layoutLanguage = relativeLayout2;
        this.txtLanguage = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderLanguageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HolderLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.holder_language, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only two lookups run; layoutLanguage needs none because it is the root. findChildViewById
     * never matches the root, so there would be nothing to search for.
     */
    public static HolderLanguageBinding bind(View view) {
        int id = AppResources.id.cb_language;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            // The root is cast before txt_language is checked. A non-RelativeLayout root with
            // cb_language present throws ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = AppResources.id.txt_language;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // relativeLayout is passed twice, filling both rootView and layoutLanguage.
                return new HolderLanguageBinding(relativeLayout, radioButton, relativeLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
