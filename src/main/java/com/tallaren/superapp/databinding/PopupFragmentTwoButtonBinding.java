/*
 * Binds the popup_fragment_two_button layout: a CheckBox, content and title TextViews, a title
 * LinearLayout, a no and a yes Button, and the LinearLayout root, repeated as popupFragmentRoot.
 * The inflate overloads end in bind, which checks six children in a fixed order, starting with the
 * CheckBox and ending with the yes button, and throws on the first one missing. Fields are public
 * final and set once, so callers read views straight from them.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PopupFragmentTwoButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required like every other field; a layout without a view under cb_not_show_again cannot be
     * bound, and bind throws naming that id.
     */
    @NonNull
    public final CheckBox cbNotShowAgain;

    @NonNull
    public final TextView popupContentTxt;

    /**
     * Same object as rootView; bind takes it from the root because the child search never matches
     * the root.
     */
    @NonNull
    public final LinearLayout popupFragmentRoot;

    @NonNull
    public final TextView popupFragmentTitle;

    @NonNull
    public final Button popupNoBtn;

    @NonNull
    public final LinearLayout popupTitleLayout;

    @NonNull
    public final Button popupYesBtn;

    /**
     * Private, so a binding can only come from bind with all eight references set, two of them
     * being the root.
     */
    private PopupFragmentTwoButtonBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbNotShowAgain, @NonNull TextView popupContentTxt,
            @NonNull LinearLayout popupFragmentRoot, @NonNull TextView popupFragmentTitle,
            @NonNull Button popupNoBtn, @NonNull LinearLayout popupTitleLayout,
            @NonNull Button popupYesBtn) {
        this.rootView = rootView;
        this.cbNotShowAgain = cbNotShowAgain;
        this.popupContentTxt = popupContentTxt;
        this.popupFragmentRoot = popupFragmentRoot;
        this.popupFragmentTitle = popupFragmentTitle;
        this.popupNoBtn = popupNoBtn;
        this.popupTitleLayout = popupTitleLayout;
        this.popupYesBtn = popupYesBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFragmentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps it from attaching, so addView below is the only
        // attach, and it needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.popup_fragment_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFragmentTwoButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.cb_not_show_again;
            CheckBox cbNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (cbNotShowAgain == null) {
                break missingId;
            }

            id = AppResources.id.popup_content_txt;
            TextView popupContentTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupContentTxt == null) {
                break missingId;
            }

            // The root is cast here, after two lookups; a root that is not a LinearLayout
            // therefore fails with ClassCastException only when the CheckBox and content text were
            // found first.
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

            id = AppResources.id.popup_yes_btn;
            Button popupYesBtn = ViewBindings.findChildViewById(rootView, id);
            if (popupYesBtn == null) {
                break missingId;
            }

            return new PopupFragmentTwoButtonBinding((LinearLayout) rootView, cbNotShowAgain,
                    popupContentTxt, popupFragmentRoot, popupFragmentTitle, popupNoBtn,
                    popupTitleLayout, popupYesBtn);
        }
        // Lookups run in field order, so the first missing one wins; e.g. with both buttons absent
        // the block breaks at popup_no_btn, never tries popup_yes_btn, and the message names only
        // popup_no_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
