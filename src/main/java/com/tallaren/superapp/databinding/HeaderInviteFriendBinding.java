/*
 * Wraps the header_invite_friend layout. bind looks up two descendants by id, casts the root to
 * RelativeLayout only once both are found, and throws a NullPointerException naming the first
 * missing id. Either inflate overload inflates the layout and finishes in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class HeaderInviteFriendBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout contentInviteFriendLayout;

    /**
     * Must be the app's EllipsisTextView under content_invite_friend_text; another type fails the
     * cast in bind.
     */
    @androidx.annotation.NonNull
    public final EllipsisTextView contentInviteFriendText;

    private HeaderInviteFriendBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull EllipsisTextView ellipsisTextView) {
        this.rootView = rootView;
        this.contentInviteFriendLayout = linearLayout;
        this.contentInviteFriendText = ellipsisTextView;
    }

    @androidx.annotation.NonNull
    public static HeaderInviteFriendBinding bind(@androidx.annotation.NonNull View view) {
        // i is reassigned before each lookup, so a missing content_invite_friend_layout is
        // reported under that id and the text view is never searched.
        int i = AppResources.id.content_invite_friend_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = AppResources.id.content_invite_friend_text;
            EllipsisTextView ellipsisTextView = (EllipsisTextView) ViewBindings.findChildViewById(view, i);
            if (ellipsisTextView != null) {
                // The root cast comes after both lookups, so a root of the wrong type throws
                // ClassCastException instead of the missing-view error.
                return new HeaderInviteFriendBinding((RelativeLayout) view, linearLayout, ellipsisTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HeaderInviteFriendBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderInviteFriendBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so viewGroup only supplies LayoutParams. It must be non-null
        // when z is true, since addView is called on it.
        View inflate = layoutInflater.inflate(AppResources.layout.header_invite_friend, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
