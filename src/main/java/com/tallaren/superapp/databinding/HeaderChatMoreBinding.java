/*
 * Wraps the header_chat_more layout. Either inflate overload inflates it and passes the root to
 * bind, which looks up six descendants by id, casts the root to RelativeLayout and builds the
 * binding through the private constructor. A missing id ends the chain with a NullPointerException
 * naming it, so every field of a returned binding is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderChatMoreBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout chatMoreAvatarFrame;

    @androidx.annotation.NonNull
    public final CircleImageView chatMoreAvatarImg;

    @androidx.annotation.NonNull
    public final TextView chatMoreAvatarText;

    /**
     * Found by id among the root's descendants, so it is a separate view from rootView even though
     * both are RelativeLayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout chatMoreLayout;

    @androidx.annotation.NonNull
    public final AppCompatImageView chatMoreNumberArrowIcon;

    /**
     * Typed as the app's EllipsisTextView; a plain TextView under chat_more_number_content would
     * fail the cast in bind.
     */
    @androidx.annotation.NonNull
    public final EllipsisTextView chatMoreNumberContent;

    /**
     * Parameters are named after their types rather than the fields, so only position links them.
     * As passed from bind, the second must be the avatar image and the fourth the chat_more_layout
     * view.
     */
    private HeaderChatMoreBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull FrameLayout frameLayout, @androidx.annotation.NonNull CircleImageView circleImageView, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull RelativeLayout chatMoreLayout, @androidx.annotation.NonNull AppCompatImageView appCompatImageView, @androidx.annotation.NonNull EllipsisTextView ellipsisTextView) {
        this.rootView = rootView;
        this.chatMoreAvatarFrame = frameLayout;
        this.chatMoreAvatarImg = circleImageView;
        this.chatMoreAvatarText = textView;
        this.chatMoreLayout = chatMoreLayout;
        this.chatMoreNumberArrowIcon = appCompatImageView;
        this.chatMoreNumberContent = ellipsisTextView;
    }

    @androidx.annotation.NonNull
    public static HeaderChatMoreBinding bind(@androidx.annotation.NonNull View view) {
        // i tracks the id being looked up, so the throw below names the first one missing. If
        // chat_more_avatar_frame is found but chat_more_avatar_img is not, the message names
        // chat_more_avatar_img and the other four ids are never searched.
        int i = AppResources.id.chat_more_avatar_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = AppResources.id.chat_more_avatar_img;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = AppResources.id.chat_more_avatar_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = AppResources.id.chat_more_layout;
                    RelativeLayout chatMoreLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (chatMoreLayout != null) {
                        i = AppResources.id.chat_more_number_arrow_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = AppResources.id.chat_more_number_content;
                            EllipsisTextView ellipsisTextView = (EllipsisTextView) ViewBindings.findChildViewById(view, i);
                            if (ellipsisTextView != null) {
                                // The root cast happens only after all six lookups succeed, so a
                                // root of another type throws ClassCastException rather than the
                                // missing-view error.
                                return new HeaderChatMoreBinding((RelativeLayout) view, frameLayout, circleImageView, textView, chatMoreLayout, appCompatImageView, ellipsisTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HeaderChatMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderChatMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies LayoutParams. When z is true,
        // viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(AppResources.layout.header_chat_more, viewGroup, false);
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
