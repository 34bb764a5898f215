/*
 * Binds the popup_fragment_no_button layout: a content TextView, a title TextView, a LinearLayout
 * title container and the LinearLayout root, which is also exposed as popupFragmentRoot. Both
 * inflate overloads feed the inflated root to bind, which checks three children in order and
 * throws naming the first absent one.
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

public final class PopupFragmentNoButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popupContentTxt;

    /**
     * The same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout popupFragmentRoot;

    @NonNull
    public final TextView popupFragmentTitle;

    @NonNull
    public final LinearLayout popupTitleLayout;

    private PopupFragmentNoButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView popupContentTxt, @NonNull LinearLayout popupFragmentRoot,
            @NonNull TextView popupFragmentTitle, @NonNull LinearLayout popupTitleLayout) {
        this.rootView = rootView;
        this.popupContentTxt = popupContentTxt;
        this.popupFragmentRoot = popupFragmentRoot;
        this.popupFragmentTitle = popupFragmentTitle;
        this.popupTitleLayout = popupTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFragmentNoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFragmentNoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView; with a non-null parent the root
        // is added only here, never by the inflater.
        View root = inflater.inflate(AppResources.layout.popup_fragment_no_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFragmentNoButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.popup_content_txt;
            TextView popupContentTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupContentTxt == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException here before the title lookups run; the root is taken as is and
            // never searched by id.
            LinearLayout popupFragmentRoot = (LinearLayout) rootView;
            id = AppResources.id.popup_fragment_title;
            TextView popupFragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupFragmentTitle == null) {
                break missingId;
            }

            id = AppResources.id.popup_title_layout;
            LinearLayout popupTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (popupTitleLayout == null) {
                break missingId;
            }

            return new PopupFragmentNoButtonBinding((LinearLayout) rootView, popupContentTxt,
                    popupFragmentRoot, popupFragmentTitle, popupTitleLayout);
        }
        // id was last set by the lookup that broke; e.g. popup_content_txt found but
        // popup_fragment_title missing gives a message naming popup_fragment_title, and
        // popup_title_layout is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
