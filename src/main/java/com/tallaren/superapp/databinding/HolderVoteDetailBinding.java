/*
 * Binds the vote-option detail layout, holder_vote_detail, to eleven typed child views plus the
 * root. These include a checkbox icon, content and description text, a RoundTextView count with
 * its container, a layoutDrawPercent container and four corner views. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all eleven children in a fixed order
 * and builds the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderVoteDetailBinding implements ViewBinding {
    /**
     * Private LinearLayout root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView holderVoteCheckbox;

    @NonNull
    public final TextView holderVoteContent;

    @NonNull
    public final RelativeLayout holderVoteContentLayout;

    @NonNull
    public final TextView holderVoteDesc;

    @NonNull
    public final RoundTextView holderVoteNumberSelected;

    @NonNull
    public final LinearLayout holderVoteNumberSelectedLayout;

    @NonNull
    public final LinearLayout layoutDrawPercent;

    /**
     * The four corner fields are typed as plain View, so any view class with these ids satisfies
     * the lookup. Only a missing id makes bind fail for them.
     */
    @NonNull
    public final View viewLeftBottom;

    @NonNull
    public final View viewLeftTop;

    @NonNull
    public final View viewRightBottom;

    @NonNull
    public final View viewRightTop;

    /**
     * Private, so bind is the only caller, and it has already confirmed that all eleven views are
     * non-null.
     */
    private HolderVoteDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView holderVoteCheckbox, @NonNull TextView holderVoteContent,
            @NonNull RelativeLayout holderVoteContentLayout, @NonNull TextView holderVoteDesc,
            @NonNull RoundTextView holderVoteNumberSelected,
            @NonNull LinearLayout holderVoteNumberSelectedLayout,
            @NonNull LinearLayout layoutDrawPercent, @NonNull View viewLeftBottom,
            @NonNull View viewLeftTop, @NonNull View viewRightBottom,
            @NonNull View viewRightTop) {
        this.rootView = rootView;
        this.holderVoteCheckbox = holderVoteCheckbox;
        this.holderVoteContent = holderVoteContent;
        this.holderVoteContentLayout = holderVoteContentLayout;
        this.holderVoteDesc = holderVoteDesc;
        this.holderVoteNumberSelected = holderVoteNumberSelected;
        this.holderVoteNumberSelectedLayout = holderVoteNumberSelectedLayout;
        this.layoutDrawPercent = layoutDrawPercent;
        this.viewLeftBottom = viewLeftBottom;
        this.viewLeftTop = viewLeftTop;
        this.viewRightBottom = viewRightBottom;
        this.viewRightTop = viewRightTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return this layout's root rather than parent.
        // parent only shapes the layout params.
        View root = inflater.inflate(AppResources.layout.holder_vote_detail, parent, false);
        // Attaching is a separate call on parent, so a null parent with attachToParent true fails
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoteDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the eleven lookups, so on an early exit it holds the
        // failing one. If both holder_vote_desc and view_right_top are absent, only
        // holder_vote_desc is reported, because the lookups after it never run.
        missingId: {
            id = AppResources.id.holder_vote_checkbox;
            AppCompatImageView holderVoteCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteCheckbox == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_content;
            TextView holderVoteContent = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteContent == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_content_layout;
            RelativeLayout holderVoteContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteContentLayout == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_desc;
            TextView holderVoteDesc = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteDesc == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_number_selected;
            // The result is cast to RoundTextView on assignment. A different view class under this
            // id throws ClassCastException, not the missing-view NullPointerException.
            RoundTextView holderVoteNumberSelected = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteNumberSelected == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_number_selected_layout;
            LinearLayout holderVoteNumberSelectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteNumberSelectedLayout == null) {
                break missingId;
            }

            id = AppResources.id.layout_draw_percent;
            LinearLayout layoutDrawPercent = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawPercent == null) {
                break missingId;
            }

            id = AppResources.id.view_left_bottom;
            View viewLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftBottom == null) {
                break missingId;
            }

            id = AppResources.id.view_left_top;
            View viewLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftTop == null) {
                break missingId;
            }

            id = AppResources.id.view_right_bottom;
            View viewRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewRightBottom == null) {
                break missingId;
            }

            id = AppResources.id.view_right_top;
            View viewRightTop = ViewBindings.findChildViewById(rootView, id);
            if (viewRightTop == null) {
                break missingId;
            }

            // Reached only once all eleven lookups have returned views. The cast requires the root
            // to be a LinearLayout.
            return new HolderVoteDetailBinding((LinearLayout) rootView, holderVoteCheckbox,
                    holderVoteContent, holderVoteContentLayout, holderVoteDesc,
                    holderVoteNumberSelected, holderVoteNumberSelectedLayout, layoutDrawPercent,
                    viewLeftBottom, viewLeftTop, viewRightBottom, viewRightTop);
        }
        // The numeric id of the first missing view becomes its resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
