/*
 * Binds the popup_fragment_one_button layout: content and title TextViews, a title LinearLayout,
 * one Button and the LinearLayout root, which popupFragmentRoot repeats. inflate produces the root
 * and bind resolves four children in order, casting the root after the first lookup. The
 * constructor is private, so the only instances are ones where every field was found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PopupFragmentOneButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popupContentTxt;

    @NonNull
    public final LinearLayout popupFragmentRoot;

    @NonNull
    public final TextView popupFragmentTitle;

    /**
     * The only Button this layout binds, looked up by popup_no_btn, the same id the two-button
     * binding uses for its no button.
     */
    @NonNull
    public final Button popupNoBtn;

    @NonNull
    public final LinearLayout popupTitleLayout;

    private PopupFragmentOneButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView popupContentTxt, @NonNull LinearLayout popupFragmentRoot,
            @NonNull TextView popupFragmentTitle, @NonNull Button popupNoBtn,
            @NonNull LinearLayout popupTitleLayout) {
        this.rootView = rootView;
        this.popupContentTxt = popupContentTxt;
        this.popupFragmentRoot = popupFragmentRoot;
        this.popupFragmentTitle = popupFragmentTitle;
        this.popupNoBtn = popupNoBtn;
        this.popupTitleLayout = popupTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout params only; attaching, if asked, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.popup_fragment_one_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFragmentOneButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.popup_content_txt;
            TextView popupContentTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupContentTxt == null) {
                break missingId;
            }

            // Assigned from the root rather than looked up, since the child search does not match
            // the root; a root that is not a LinearLayout throws ClassCastException here, before
            // popup_fragment_title is searched.
            LinearLayout popupFragmentRoot = (LinearLayout) rootView;
            id = AppResources.id.popup_fragment_title;
            TextView popupFragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupFragmentTitle == null) {
                break missingId;
            }

            id = AppResources.id.popup_no_btn;
            Button popupNoBtn = ViewBindings.findChildViewById(rootView, id);
            if (popupNoBtn == null) {
                break missingId;
            }

            id = AppResources.id.popup_title_layout;
            LinearLayout popupTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (popupTitleLayout == null) {
                break missingId;
            }

            // Reached only once all four lookups returned views, with the root cast to
            // LinearLayout a second time for rootView.
            return new PopupFragmentOneButtonBinding((LinearLayout) rootView, popupContentTxt,
                    popupFragmentRoot, popupFragmentTitle, popupNoBtn, popupTitleLayout);
        }
        // For a missing popup_no_btn, content and title are found first, the break fires with id
        // set to popup_no_btn, and the message carries that id's package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
