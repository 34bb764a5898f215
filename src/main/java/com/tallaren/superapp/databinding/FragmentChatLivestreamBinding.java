/*
 * Wraps the inflated chat livestream layout and keeps direct references to its two shadow images,
 * its comment count text, its message list and its disabled-chat text, so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind looks up every required child and fails fast with a NullPointerException that
 * names the first id it cannot find. The root RelativeLayout is stored twice: once as the private
 * root returned by getRoot, and once as the public fragmentLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentChatLivestreamBinding implements ViewBinding {
    public final AppCompatImageView bottomShadow;
    public final TextView cmtNumber;
    /**
     * This is the same object as rootView, because bind passes the root view for both constructor
     * parameters, so changes made through either field affect the one layout.
     */
    public final RelativeLayout fragmentLayout;
    private final RelativeLayout rootView;
    public final RecyclerView rcvMessages;
    public final AppCompatImageView topShadow;
    public final TextView tvDisableChat;

    private FragmentChatLivestreamBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, TextView textView, RelativeLayout relativeLayout2, RecyclerView recyclerView, AppCompatImageView appCompatImageView2, TextView textView2) {
        this.rootView = relativeLayout;
        this.bottomShadow = appCompatImageView;
        this.cmtNumber = textView;
        this.fragmentLayout = relativeLayout2;
        this.rcvMessages = recyclerView;
        this.topShadow = appCompatImageView2;
        this.tvDisableChat = textView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChatLivestreamBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first null. id always holds the id of the
        // lookup just attempted, and that is the value the final throw reports.
        int id = AppResources.id.bottom_shadow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.cmtNumber;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root is cast here, after two lookups, so a root that is not a RelativeLayout
                // fails with a ClassCastException rather than the missing-view message.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = AppResources.id.rcv_messages;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = AppResources.id.top_shadow;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView2 != null) {
                        id = AppResources.id.tv_disable_chat;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new FragmentChatLivestreamBinding(relativeLayout, appCompatImageView, textView, relativeLayout, recyclerView, appCompatImageView2, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentChatLivestreamBinding inflate(LayoutInflater layoutInflater) {
        // This passes a null parent and no attaching, so the root's layout attributes from the XML
        // are not resolved against any parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentChatLivestreamBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // This always inflates without attaching and adds the view by hand afterwards, which means
        // attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_chat_livestream, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
