/*
 * Binds the holder_contact_viewer layout: image views for avatar state, a block marker and a
 * checkbox, an invite text view, an option container and a spacer View. The RelativeLayout root is
 * exposed both through getRoot and as rlContent. The inflate methods inflate the layout and
 * delegate to bind, which can also wrap a view inflated elsewhere. bind checks six child ids in a
 * fixed order and constructs the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * rlContent and getRoot return the same object, so any change made through one, such as padding or
 * visibility, shows through the other.
 */
public final class HolderContactViewerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final AppCompatImageView itemContactViewAvatarState;
    @androidx.annotation.NonNull
    public final AppCompatImageView itemContactViewBlockImg;
    @androidx.annotation.NonNull
    public final AppCompatImageView itemContactViewCheckbox;
    @androidx.annotation.NonNull
    public final TextView itemContactViewInviteFriendText;
    @androidx.annotation.NonNull
    public final LinearLayout itemContactViewOptionLayout;
    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View itemContactViewOptionMarginRight;
    /**
     * No id is looked up for this field: bind sets it to the root itself, so it can never be the
     * cause of a missing-view error.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlContent;

    private HolderContactViewerBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView itemContactViewAvatarState,
            @androidx.annotation.NonNull AppCompatImageView itemContactViewBlockImg,
            @androidx.annotation.NonNull AppCompatImageView itemContactViewCheckbox,
            @androidx.annotation.NonNull TextView itemContactViewInviteFriendText,
            @androidx.annotation.NonNull LinearLayout itemContactViewOptionLayout,
            @androidx.annotation.NonNull View itemContactViewOptionMarginRight,
            @androidx.annotation.NonNull RelativeLayout rlContent) {
        this.rootView = rootView;
        this.itemContactViewAvatarState = itemContactViewAvatarState;
        this.itemContactViewBlockImg = itemContactViewBlockImg;
        this.itemContactViewCheckbox = itemContactViewCheckbox;
        this.itemContactViewInviteFriendText = itemContactViewInviteFriendText;
        this.itemContactViewOptionLayout = itemContactViewOptionLayout;
        this.itemContactViewOptionMarginRight = itemContactViewOptionMarginRight;
        this.rlContent = rlContent;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderContactViewerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderContactViewerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater itself never attaches the root; it uses parent only for layout parameters.
        View root = inflater.inflate(AppResources.layout.holder_contact_viewer, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderContactViewerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so the error path can report the one that failed.
        int id;
        // A break jumps past the return to the throw; a successful lookup continues to the next
        // id.
        missingId: {
            // The six lookups run in this order. If the checkbox and the invite text are both
            // missing, the message names item_contact_view_checkbox, because the search stops at
            // the first failure.
            id = AppResources.id.item_contact_view_avatar_state;
            AppCompatImageView itemContactViewAvatarState = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewAvatarState == null) {
                break missingId;
            }
            id = AppResources.id.item_contact_view_block_img;
            AppCompatImageView itemContactViewBlockImg = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewBlockImg == null) {
                break missingId;
            }
            id = AppResources.id.item_contact_view_checkbox;
            AppCompatImageView itemContactViewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewCheckbox == null) {
                break missingId;
            }
            id = AppResources.id.item_contact_view_invite_friend_text;
            TextView itemContactViewInviteFriendText = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewInviteFriendText == null) {
                break missingId;
            }
            id = AppResources.id.item_contact_view_option_layout;
            LinearLayout itemContactViewOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewOptionLayout == null) {
                break missingId;
            }
            // This is the last required child. Once it is found, only the root casts remain, and
            // they need no lookup.
            id = AppResources.id.item_contact_view_option_margin_right;
            View itemContactViewOptionMarginRight = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewOptionMarginRight == null) {
                break missingId;
            }

            // The root layout doubles as the content container.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            // Both casts of rootView throw ClassCastException if the root is not a RelativeLayout.
            // That can happen only after all six children were found.
            return new HolderContactViewerBinding((RelativeLayout) rootView, itemContactViewAvatarState,
                    itemContactViewBlockImg, itemContactViewCheckbox, itemContactViewInviteFriendText,
                    itemContactViewOptionLayout, itemContactViewOptionMarginRight, rlContent);
        }
        // The numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
