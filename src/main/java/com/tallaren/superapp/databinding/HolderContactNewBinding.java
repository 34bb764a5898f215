/*
 * Holds typed references to the views of the holder_contact_new layout: a RelativeLayout root with
 * three image actions, a label and an option container. Both inflate methods end in bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the object only once all five are found. The first id that is missing
 * ends the lookup with a NullPointerException that names it.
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
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class HolderContactNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final AppCompatImageView holderContactActionCall;
    @androidx.annotation.NonNull
    public final AppCompatImageView holderContactActionCancel;
    @androidx.annotation.NonNull
    public final TextView holderContactActionLabel;
    @androidx.annotation.NonNull
    public final AppCompatImageView holderContactActionVideo;
    @androidx.annotation.NonNull
    public final LinearLayout itemContactViewOptionLayout;

    private HolderContactNewBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView holderContactActionCall,
            @androidx.annotation.NonNull AppCompatImageView holderContactActionCancel,
            @androidx.annotation.NonNull TextView holderContactActionLabel,
            @androidx.annotation.NonNull AppCompatImageView holderContactActionVideo,
            @androidx.annotation.NonNull LinearLayout itemContactViewOptionLayout) {
        this.rootView = rootView;
        this.holderContactActionCall = holderContactActionCall;
        this.holderContactActionCancel = holderContactActionCancel;
        this.holderContactActionLabel = holderContactActionLabel;
        this.holderContactActionVideo = holderContactActionVideo;
        this.itemContactViewOptionLayout = itemContactViewOptionLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gives the root no layout parameters from a container, and the
     * root is attached nowhere.
     */
    @androidx.annotation.NonNull
    public static HolderContactNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderContactNewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only to build layout parameters for the root. The inflater never
        // attaches it, so the addView below is the only place the root joins parent.
        View root = inflater.inflate(AppResources.layout.holder_contact_new, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderContactNewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up. After a break it still holds the id that was not found,
        // which the error path reports.
        int id;
        // Any break skips the return and falls through to the error path below this block; a
        // successful lookup moves on to the next id.
        missingId: {
            // Lookups run in this order, so only the first missing view is reported. For example,
            // if both the cancel and video views are absent, the message names
            // holder_contact_action_cancel.
            id = AppResources.id.holder_contact_action_call;
            AppCompatImageView holderContactActionCall = ViewBindings.findChildViewById(rootView, id);
            if (holderContactActionCall == null) {
                break missingId;
            }
            id = AppResources.id.holder_contact_action_cancel;
            AppCompatImageView holderContactActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (holderContactActionCancel == null) {
                break missingId;
            }
            id = AppResources.id.holder_contact_action_label;
            TextView holderContactActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (holderContactActionLabel == null) {
                break missingId;
            }
            id = AppResources.id.holder_contact_action_video;
            AppCompatImageView holderContactActionVideo = ViewBindings.findChildViewById(rootView, id);
            if (holderContactActionVideo == null) {
                break missingId;
            }
            id = AppResources.id.item_contact_view_option_layout;
            LinearLayout itemContactViewOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContactViewOptionLayout == null) {
                break missingId;
            }

            // Reached only after all five children were found; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new HolderContactNewBinding((RelativeLayout) rootView, holderContactActionCall,
                    holderContactActionCancel, holderContactActionLabel, holderContactActionVideo,
                    itemContactViewOptionLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
