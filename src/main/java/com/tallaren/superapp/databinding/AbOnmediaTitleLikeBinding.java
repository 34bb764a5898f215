/*
 * Gives typed, non-null access to the views of layout ab_onmedia_title_like, whose RelativeLayout
 * root is both the private rootView and the public absActionBar. The inflate overloads create the
 * tree, optionally add it to a parent, and pass the root to bind. bind looks up six child IDs in
 * order and takes absActionBar from the root by a cast. It then either constructs the binding or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class AbOnmediaTitleLikeBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from a cast of the view passed to bind, so the layout's root must
     * be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView abClose;

    @NonNull
    public final AppCompatImageView abSetting;

    /**
     * AppCompatTextView here, so the view under ab_title in this layout must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView abTitle;

    /**
     * Same object as rootView; bind takes it by cast rather than by ID lookup, so it can never
     * trigger the missing-ID error.
     */
    @NonNull
    public final RelativeLayout absActionBar;

    @NonNull
    public final AppCompatImageView imgLikeContentAb;

    @NonNull
    public final AppCompatImageView imgOverFlow;

    /**
     * A RelativeLayout found under layout_option, distinct from the root even though both share
     * that type; as the last lookup, it is reported only when the other five children exist.
     */
    @NonNull
    public final RelativeLayout layoutOption;

    private AbOnmediaTitleLikeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppCompatImageView abClose,
                                      @NonNull AppCompatImageView abSetting,
                                      @NonNull AppCompatTextView abTitle,
                                      @NonNull RelativeLayout absActionBar,
                                      @NonNull AppCompatImageView imgLikeContentAb,
                                      @NonNull AppCompatImageView imgOverFlow,
                                      @NonNull RelativeLayout layoutOption) {
        this.rootView = rootView;
        this.abClose = abClose;
        this.abSetting = abSetting;
        this.abTitle = abTitle;
        this.absActionBar = absActionBar;
        this.imgLikeContentAb = imgLikeContentAb;
        this.imgOverFlow = imgOverFlow;
        this.layoutOption = layoutOption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbOnmediaTitleLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbOnmediaTitleLikeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's root, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(AppResources.layout.ab_onmedia_title_like, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbOnmediaTitleLikeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = AppResources.id.ab_close;
            // findChildViewById searches only below the root and casts the result to the declared
            // type, so a view of the wrong class under this ID throws ClassCastException here.
            AppCompatImageView abClose = ViewBindings.findChildViewById(rootView, id);
            if (abClose == null) {
                break missingId;
            }

            id = AppResources.id.ab_setting;
            AppCompatImageView abSetting = ViewBindings.findChildViewById(rootView, id);
            if (abSetting == null) {
                break missingId;
            }

            id = AppResources.id.ab_title;
            AppCompatTextView abTitle = ViewBindings.findChildViewById(rootView, id);
            if (abTitle == null) {
                break missingId;
            }

            // The cast sits between lookups but needs no ID, so it cannot take the missing-ID
            // path; a root of another type throws ClassCastException instead.
            RelativeLayout absActionBar = (RelativeLayout) rootView;

            id = AppResources.id.img_like_content_ab;
            AppCompatImageView imgLikeContentAb = ViewBindings.findChildViewById(rootView, id);
            if (imgLikeContentAb == null) {
                break missingId;
            }

            id = AppResources.id.img_over_flow;
            AppCompatImageView imgOverFlow = ViewBindings.findChildViewById(rootView, id);
            if (imgOverFlow == null) {
                break missingId;
            }

            id = AppResources.id.layout_option;
            RelativeLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            return new AbOnmediaTitleLikeBinding((RelativeLayout) rootView, abClose, abSetting,
                    abTitle, absActionBar, imgLikeContentAb, imgOverFlow, layoutOption);
        }
        // id holds the last ID assigned before the break; for example, if img_over_flow is
        // missing, the message ends in <package>:id/img_over_flow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
