/*
 * Holds references to a footer layout whose LinearLayout root contains three RelativeLayout
 * states: end, loading and notInternet. bind finds those three by ID and passes the root itself as
 * loadingView, so the binding exposes the root twice. inflate inflates the resource and delegates
 * to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutFooterVideoBinding implements ViewBinding {
    public final RelativeLayout end;
    public final RelativeLayout loading;
    public final LinearLayout loadingView;
    public final RelativeLayout notInternet;
    /**
     * Same object as loadingView; bind passes the cast root for both constructor arguments.
     */
    private final LinearLayout rootView;

    private LayoutFooterVideoBinding(LinearLayout rootView2, RelativeLayout end2, RelativeLayout loading2, LinearLayout loadingView2, RelativeLayout notInternet2) {
        this.rootView = rootView2;
        this.end = end2;
        this.loading = loading2;
        this.loadingView = loadingView2;
        this.notInternet = notInternet2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFooterVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFooterVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.layout_footer_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFooterVideoBinding bind(View rootView2) {
        int id = AppResources.id.end;
        RelativeLayout end2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
        if (end2 != null) {
            id = AppResources.id.loading;
            RelativeLayout loading2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
            if (loading2 != null) {
                // loadingView is the root itself, not a child lookup, so it has no null check and
                // id is left unchanged; the cast throws ClassCastException for a root that is not
                // a LinearLayout.
                LinearLayout loadingView2 = (LinearLayout) rootView2;
                id = AppResources.id.notInternet;
                RelativeLayout notInternet2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                if (notInternet2 != null) {
                    return new LayoutFooterVideoBinding(loadingView2, end2, loading2, loadingView2, notInternet2);
                }
            }
        }
        // The message names the ID last assigned, which is end, loading or notInternet, whichever
        // lookup first returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
