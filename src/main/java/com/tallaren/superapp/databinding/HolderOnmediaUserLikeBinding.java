/*
 * Binds the views of one user row layout (an avatar image, its frame, a chat button and two text
 * views) to final fields, so callers can reach them without repeated lookups. Callers either
 * inflate the layout through inflate, which then calls bind, or pass an already inflated root
 * straight to bind. bind looks up the required children in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The fields are set once in the private
 * constructor and never reassigned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderOnmediaUserLikeBinding implements ViewBinding {
    public final CircleImageView imgOnmediaAvatar;
    public final FrameLayout layoutAvatar;
    /**
     * Refers to the same object as rootView, so layoutLikeShare and getRoot() return one and the
     * same view.
     */
    public final RelativeLayout layoutLikeShare;
    public final Button onmediaButtonChat;
    private final RelativeLayout rootView;
    public final TextView tvwOnmediaAvatar;
    public final TextView tvwOnmediaUser;

    private HolderOnmediaUserLikeBinding(RelativeLayout rootView, CircleImageView imgOnmediaAvatar, FrameLayout layoutAvatar, RelativeLayout layoutLikeShare, Button onmediaButtonChat, TextView tvwOnmediaAvatar, TextView tvwOnmediaUser) {
        this.rootView = rootView;
        this.imgOnmediaAvatar = imgOnmediaAvatar;
        this.layoutAvatar = layoutAvatar;
        this.layoutLikeShare = layoutLikeShare;
        this.onmediaButtonChat = onmediaButtonChat;
        this.tvwOnmediaAvatar = tvwOnmediaAvatar;
        this.tvwOnmediaUser = tvwOnmediaUser;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it somewhere.
     */
    public static HolderOnmediaUserLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderOnmediaUserLikeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout params
        // here. Attaching happens explicitly below, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.layout.holder_onmedia_user_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderOnmediaUserLikeBinding bind(View rootView) {
        // id always holds the id currently being checked, so a failed lookup leaves it pointing at
        // the missing view. For example, if the avatar image is found but layout_avatar is not, id
        // becomes id2 and the message names layout_avatar.
        int id = AppResources.id.img_onmedia_avatar;
        CircleImageView imgOnmediaAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgOnmediaAvatar != null) {
            int id2 = AppResources.id.layout_avatar;
            FrameLayout layoutAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
            if (layoutAvatar != null) {
                // The root view itself doubles as the like/share layout
                RelativeLayout layoutLikeShare = (RelativeLayout) rootView;
                int id3 = AppResources.id.onmedia_button_chat;
                Button onmediaButtonChat = (Button) ViewBindings.findChildViewById(rootView, id3);
                if (onmediaButtonChat != null) {
                    int id4 = AppResources.id.tvw_onmedia_avatar;
                    TextView tvwOnmediaAvatar = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvwOnmediaAvatar != null) {
                        int id5 = AppResources.id.tvw_onmedia_user;
                        TextView tvwOnmediaUser = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvwOnmediaUser != null) {
                            // The cast needs the root to be a RelativeLayout; any other root type
                            // fails with ClassCastException instead of the missing-view error.
                            return new HolderOnmediaUserLikeBinding((RelativeLayout) rootView, imgOnmediaAvatar, layoutAvatar, layoutLikeShare, onmediaButtonChat, tvwOnmediaAvatar, tvwOnmediaUser);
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
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
