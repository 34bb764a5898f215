/*
 * Binds the popup_fragment_call_option layout: three LinearLayout options, a cancel TextView and
 * the LinearLayout root, which is exposed both through getRoot and as popupFragmentRoot. inflate
 * creates the root view and passes it to bind; bind looks up the four children in order and throws
 * on the first one not found, so a returned binding holds every view.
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

public final class PopupFragmentCallOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout popupCallOptionFree;

    @NonNull
    public final LinearLayout popupCallOptionOut;

    @NonNull
    public final LinearLayout popupCallOptionVideo;

    @NonNull
    public final TextView popupCancel;

    /**
     * Holds the same object as rootView; bind assigns it from the root instead of searching, since
     * the child search used in bind never matches the root itself.
     */
    @NonNull
    public final LinearLayout popupFragmentRoot;

    /**
     * Private; reached only from bind, which passes the root twice, as rootView and as
     * popupFragmentRoot.
     */
    private PopupFragmentCallOptionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout popupCallOptionFree, @NonNull LinearLayout popupCallOptionOut,
            @NonNull LinearLayout popupCallOptionVideo, @NonNull TextView popupCancel,
            @NonNull LinearLayout popupFragmentRoot) {
        this.rootView = rootView;
        this.popupCallOptionFree = popupCallOptionFree;
        this.popupCallOptionOut = popupCallOptionOut;
        this.popupCallOptionVideo = popupCallOptionVideo;
        this.popupCancel = popupCancel;
        this.popupFragmentRoot = popupFragmentRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFragmentCallOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFragmentCallOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the inflater is told not to attach; the explicit
        // addView below does that when attachToParent is true, and it requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.popup_fragment_call_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFragmentCallOptionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.popup_call_option_free;
            LinearLayout popupCallOptionFree = ViewBindings.findChildViewById(rootView, id);
            if (popupCallOptionFree == null) {
                break missingId;
            }

            id = AppResources.id.popup_call_option_out;
            LinearLayout popupCallOptionOut = ViewBindings.findChildViewById(rootView, id);
            if (popupCallOptionOut == null) {
                break missingId;
            }

            id = AppResources.id.popup_call_option_video;
            LinearLayout popupCallOptionVideo = ViewBindings.findChildViewById(rootView, id);
            if (popupCallOptionVideo == null) {
                break missingId;
            }

            id = AppResources.id.popup_cancel;
            TextView popupCancel = ViewBindings.findChildViewById(rootView, id);
            if (popupCancel == null) {
                break missingId;
            }

            // The root is taken directly once all four lookups succeed; if the root is not a
            // LinearLayout this cast fails with ClassCastException instead of the missing-view
            // error.
            LinearLayout popupFragmentRoot = (LinearLayout) rootView;
            return new PopupFragmentCallOptionBinding((LinearLayout) rootView, popupCallOptionFree,
                    popupCallOptionOut, popupCallOptionVideo, popupCancel, popupFragmentRoot);
        }
        // id holds whichever of the four ids broke the block; e.g. with popup_call_option_out
        // absent, the free option is found, the out lookup breaks, and the message names
        // popup_call_option_out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
