/*
 * Gives typed, non-null access to the views of layout ab_onmedia_title_like_v2; the RelativeLayout
 * root is kept as rootView and is also exposed as absActionBar. The inflate overloads build the
 * tree from that layout and hand the root to bind, optionally adding it to a parent first. bind
 * fetches seven child views by ID in a fixed order and casts the root for absActionBar. It then
 * passes all eight to the private constructor, or throws NullPointerException naming the first
 * missing ID.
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

public final class AbOnmediaTitleLikeV2Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the passed view, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First lookup in bind: if ab_back is absent, no other ID is checked and the error names
     * ab_back.
     */
    @NonNull
    public final AppCompatImageView abBack;

    @NonNull
    public final AppCompatImageView abCloseV2;

    @NonNull
    public final AppCompatImageView abSetting;

    @NonNull
    public final AppCompatTextView abTitle;

    /**
     * Same object as rootView, because bind assigns it from the root cast rather than from an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout absActionBar;

    @NonNull
    public final AppCompatImageView imgLikeContentAb;

    @NonNull
    public final AppCompatImageView imgOverFlow;

    /**
     * RelativeLayout found under layout_option, separate from the root; it is the last lookup, so
     * it is reported missing only when the six earlier IDs were all found.
     */
    @NonNull
    public final RelativeLayout layoutOption;

    /**
     * Private, so instances exist only after bind has found every child; several parameters share
     * AppCompatImageView, so the argument order in bind must match this list, since a swap would
     * still compile.
     */
    private AbOnmediaTitleLikeV2Binding(@NonNull RelativeLayout rootView,
                                        @NonNull AppCompatImageView abBack,
                                        @NonNull AppCompatImageView abCloseV2,
                                        @NonNull AppCompatImageView abSetting,
                                        @NonNull AppCompatTextView abTitle,
                                        @NonNull RelativeLayout absActionBar,
                                        @NonNull AppCompatImageView imgLikeContentAb,
                                        @NonNull AppCompatImageView imgOverFlow,
                                        @NonNull RelativeLayout layoutOption) {
        this.rootView = rootView;
        this.abBack = abBack;
        this.abCloseV2 = abCloseV2;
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
    public static AbOnmediaTitleLikeV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: no parent layout params are applied and the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbOnmediaTitleLikeV2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root for bind instead of the
        // parent; parent only supplies layout params.
        View root = inflater.inflate(AppResources.layout.ab_onmedia_title_like_v2, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbOnmediaTitleLikeV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Labeled block: a null lookup breaks to the code after it, skipping the return, with id
        // still set to the failing ID.
        missingId: {
            id = AppResources.id.ab_back;
            // findChildViewById searches the root's descendants, never the root, and casts the
            // match to the declared type, so the view under each ID must be of that class or a
            // subclass.
            AppCompatImageView abBack = ViewBindings.findChildViewById(rootView, id);
            if (abBack == null) {
                break missingId;
            }

            id = AppResources.id.ab_close_v2;
            AppCompatImageView abCloseV2 = ViewBindings.findChildViewById(rootView, id);
            if (abCloseV2 == null) {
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

            // The root needs no ID lookup, so this step cannot produce the missing-ID error.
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

            // absActionBar and rootView are the same object here, so getRoot() and absActionBar
            // always refer to one view.
            return new AbOnmediaTitleLikeV2Binding((RelativeLayout) rootView, abBack, abCloseV2,
                    abSetting, abTitle, absActionBar, imgLikeContentAb, imgOverFlow, layoutOption);
        }
        // Builds the message from the ID that failed; for example, a missing ab_close_v2 produces
        // a message ending in <package>:id/ab_close_v2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
