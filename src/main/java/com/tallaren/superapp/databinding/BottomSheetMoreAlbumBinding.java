/*
 * Gives typed access to the bottom_sheet_more_album layout: an image and a text view, two
 * LinearLayout rows, and a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * the four children in a fixed order and throws on the first one missing, naming it, so every
 * field of a returned instance is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class BottomSheetMoreAlbumBinding implements ViewBinding {
    public final AppCompatImageView imgIconAddToLibrary;
    public final LinearLayout linerAddToLibrary;
    public final LinearLayout linerShare;
    private final LinearLayout rootView;
    public final AppCompatTextView tvAddToLibrary;

    /**
     * Two LinearLayout parameters follow the image. The first becomes linerAddToLibrary and the
     * second linerShare, the same order bind passes them in.
     */
    private BottomSheetMoreAlbumBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.imgIconAddToLibrary = appCompatImageView;
        this.linerAddToLibrary = linearLayout2;
        this.linerShare = linearLayout3;
        this.tvAddToLibrary = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetMoreAlbumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets false, so the parent only shapes layout params. addView then attaches the
     * view, leaving bind to work on the new root rather than the parent. viewGroup must be
     * non-null when attachToParent is true.
     */
    public static BottomSheetMoreAlbumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.bottom_sheet_more_album, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup first stores its resource in id, so the exception below names whichever view was
     * not found. Example: if img_icon_add_to_library and liner_add_to_library exist but
     * liner_share does not, the message names liner_share.
     */
    public static BottomSheetMoreAlbumBinding bind(View view) {
        int id = AppResources.id.img_icon_add_to_library;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.liner_add_to_library;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = AppResources.id.liner_share;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = AppResources.id.tv_add_to_library;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        // The bound view must itself be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new BottomSheetMoreAlbumBinding((LinearLayout) view, appCompatImageView, linearLayout, linearLayout2, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
