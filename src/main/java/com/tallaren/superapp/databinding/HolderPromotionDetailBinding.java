/*
 * Gives typed access to a promotion detail row with an action label, an icon and a title. inflate
 * creates the layout and passes its root to bind, which finds the three children in order and
 * throws, naming the first one missing. The holder keeps the root and children in final fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderPromotionDetailBinding implements ViewBinding {
    public final RoundTextView buttonAction;
    public final AppCompatImageView icon;
    private final RelativeLayout rootView;
    public final TextView tvTitle;

    private HolderPromotionDetailBinding(RelativeLayout rootView, RoundTextView buttonAction, AppCompatImageView icon, TextView tvTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.icon = icon;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderPromotionDetailBinding inflate(LayoutInflater inflater) {
        // No parent means default layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static HolderPromotionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done explicitly below instead of by the inflater, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.holder_promotion_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderPromotionDetailBinding bind(View rootView) {
        // If button_action and icon are found but tv_title is not, id is set to id3 and the
        // exception names tv_title.
        int id = AppResources.id.button_action;
        RoundTextView buttonAction = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonAction != null) {
            int id2 = AppResources.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (icon != null) {
                int id3 = AppResources.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvTitle != null) {
                    // Built only after all three lookups succeed; the root must be a
                    // RelativeLayout for the cast.
                    return new HolderPromotionDetailBinding((RelativeLayout) rootView, buttonAction, icon, tvTitle);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
