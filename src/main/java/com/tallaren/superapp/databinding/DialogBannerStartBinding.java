/*
 * Binds dialog_banner_start, whose root is a CardView containing a banner image and a close
 * control. inflate loads the layout and calls bind. bind finds iconClose and then imageBanner by
 * id and throws a NullPointerException naming the first one absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogBannerStartBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Typed as LinearLayout, not as an image view, so the close control is the layout container
     * with this id. A view of another type under this id fails the cast in bind.
     */
    public final LinearLayout iconClose;

    public final AppCompatImageView imageBanner;

    private DialogBannerStartBinding(CardView rootView, LinearLayout iconClose,
            AppCompatImageView imageBanner) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.imageBanner = imageBanner;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static DialogBannerStartBinding bind(View rootView) {
        int id;
        // A break leaves id holding the lookup that failed. If iconClose is missing, imageBanner
        // is not searched and the message names iconClose.
        missingId: {
            id = AppResources.id.iconClose;
            LinearLayout iconClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = AppResources.id.imageBanner;
            AppCompatImageView imageBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBanner == null) {
                break missingId;
            }

            // Casting rootView to CardView last means a wrong root type shows up as
            // ClassCastException only after both children are found.
            return new DialogBannerStartBinding((CardView) rootView, iconClose, imageBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBannerStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBannerStartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the CardView root for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.dialog_banner_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
