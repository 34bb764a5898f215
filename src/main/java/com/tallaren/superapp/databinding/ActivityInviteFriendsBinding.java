/*
 * Binds the activity_invite_friends layout, whose root is a LinearLayout, and exposes its named
 * child views as non-null fields. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each id in a fixed order, throws at the first one absent,
 * and otherwise hands all views to the private constructor. Unlike the other layouts here, the
 * root is not exposed as a separate public field; it is reached only through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityInviteFriendsBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout and returned by getRoot; no public field refers
     * to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is set once in the constructor and is non-null, because bind only
     * constructs after all its lookups succeed.
     */
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatButton btnHistory;

    @NonNull
    public final AppCompatButton btnInviteTab;

    @NonNull
    public final AppCompatButton btnRules;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout groupBtn;

    @NonNull
    public final LinearLayout toolBarHomeExtra;

    @NonNull
    public final AppCompatTextView tvToolbarName;

    /**
     * Private, so instances come only from bind; parameter order here must match the argument
     * order bind passes.
     */
    private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack,
                                         @NonNull AppCompatButton btnHistory, @NonNull AppCompatButton btnInviteTab,
                                         @NonNull AppCompatButton btnRules, @NonNull FrameLayout frameLayout,
                                         @NonNull RelativeLayout groupBtn, @NonNull LinearLayout toolBarHomeExtra,
                                         @NonNull AppCompatTextView tvToolbarName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnInviteTab = btnInviteTab;
        this.btnRules = btnRules;
        this.frameLayout = frameLayout;
        this.groupBtn = groupBtn;
        this.toolBarHomeExtra = toolBarHomeExtra;
        this.tvToolbarName = tvToolbarName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent provides layout params for the root even when attachToParent is false;
     * attachToParent true requires a non-null parent, since parent.addView is called.
     */
    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflated unattached so the root comes back from the inflater and can be passed to
        // bind; attaching is done by hand below.
        View root = inflater.inflate(AppResources.layout.activity_invite_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root containing every id checked below; the lookups run in order and
     * the first one not found ends the block.
     */
    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the id of the failed lookup is still readable after a
        // break skips the return.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            // Setting id before each lookup is what lets a break report the right view.
            id = AppResources.id.btn_back;
            // Returns null when no view under the root carries this id, which the null check turns
            // into a break.
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = AppResources.id.btn_history;
            AppCompatButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = AppResources.id.btn_invite_tab;
            AppCompatButton btnInviteTab = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteTab == null) {
                break missingId;
            }

            id = AppResources.id.btn_rules;
            AppCompatButton btnRules = ViewBindings.findChildViewById(rootView, id);
            if (btnRules == null) {
                break missingId;
            }

            id = AppResources.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.id.group_btn;
            RelativeLayout groupBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupBtn == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_home_extra;
            LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
            if (toolBarHomeExtra == null) {
                break missingId;
            }

            id = AppResources.id.tv_toolbar_name;
            AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarName == null) {
                break missingId;
            }

            // Only reached after every lookup found a view; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityInviteFriendsBinding((LinearLayout) rootView, btnBack, btnHistory, btnInviteTab,
                    btnRules, frameLayout, groupBtn, toolBarHomeExtra, tvToolbarName);
        }
        // For example, if group_btn is absent, the break leaves id equal to
        // AppResources.id.group_btn and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
