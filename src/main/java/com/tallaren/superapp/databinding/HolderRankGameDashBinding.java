/*
 * Binds a ranking row, with an avatar and four text views for name, number, phone and points, to
 * final fields on a holder. inflate creates the layout and calls bind, or bind is called on a root
 * inflated elsewhere. bind resolves the five children in order and returns a holder only when all
 * of them exist; otherwise it throws, naming the first missing id. Unlike the rows rooted in a
 * RelativeLayout, this layout's root is the app's RoundLinearLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderRankGameDashBinding implements ViewBinding {
    public final RoundedImageView ivAvatarRank;
    /**
     * Typed as RoundLinearLayout, so getRoot returns that type and callers need no cast.
     */
    private final RoundLinearLayout rootView;
    public final AppCompatTextView tvNameRank;
    public final AppCompatTextView tvNumberRank;
    public final AppCompatTextView tvPhoneRank;
    public final AppCompatTextView tvPointRank;

    private HolderRankGameDashBinding(RoundLinearLayout rootView, RoundedImageView ivAvatarRank, AppCompatTextView tvNameRank, AppCompatTextView tvNumberRank, AppCompatTextView tvPhoneRank, AppCompatTextView tvPointRank) {
        this.rootView = rootView;
        this.ivAvatarRank = ivAvatarRank;
        this.tvNameRank = tvNameRank;
        this.tvNumberRank = tvNumberRank;
        this.tvPhoneRank = tvPhoneRank;
        this.tvPointRank = tvPointRank;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RoundLinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderRankGameDashBinding inflate(LayoutInflater inflater) {
        // No parent, so the view stays detached and gets default layout params.
        return inflate(inflater, null, false);
    }

    public static HolderRankGameDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only layout params come from parent here; adding the view to it happens in the branch
        // below.
        View root = inflater.inflate(AppResources.layout.holder_rank_game_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderRankGameDashBinding bind(View rootView) {
        // Lookups run avatar, name, number, phone, points. With the first three present but
        // tv_phone_rank missing, id becomes id4, and tv_point_rank is never checked.
        int id = AppResources.id.iv_avatar_rank;
        RoundedImageView ivAvatarRank = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatarRank != null) {
            int id2 = AppResources.id.tv_name_rank;
            AppCompatTextView tvNameRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvNameRank != null) {
                int id3 = AppResources.id.tv_number_rank;
                AppCompatTextView tvNumberRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvNumberRank != null) {
                    int id4 = AppResources.id.tv_phone_rank;
                    AppCompatTextView tvPhoneRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvPhoneRank != null) {
                        int id5 = AppResources.id.tv_point_rank;
                        AppCompatTextView tvPointRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvPointRank != null) {
                            // All five children are present here; the root must be a
                            // RoundLinearLayout or the cast throws ClassCastException.
                            return new HolderRankGameDashBinding((RoundLinearLayout) rootView, ivAvatarRank, tvNameRank, tvNumberRank, tvPhoneRank, tvPointRank);
                        }
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a holder with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
