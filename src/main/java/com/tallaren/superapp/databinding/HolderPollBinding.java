/*
 * Wraps the poll holder layout so that a thumbnail image, two linear layouts, a bordered relative
 * layout and a LinkTextView are held in final fields. inflate builds the view tree and hands it to
 * bind, and bind can also be used on a root inflated elsewhere. Lookups run in a fixed order and
 * stop at the first missing child, whose resource name goes into the exception. Nothing is cached
 * between calls, so each successful inflate or bind call returns a new, independent holder.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.LinkTextView;

public final class HolderPollBinding implements ViewBinding {
    public final AppCompatImageView ivThumbNotify;
    public final LinearLayout messageDetailContentLayout;
    public final RelativeLayout messageReceivedBorderBgr;
    public final LinearLayout messageSeparatorLayout;
    /**
     * Typed as the app's LinkTextView, so the child with message_text_content must be that class
     * or the cast in bind fails.
     */
    public final LinkTextView messageTextContent;
    private final RelativeLayout rootView;

    private HolderPollBinding(RelativeLayout rootView, AppCompatImageView ivThumbNotify, LinearLayout messageDetailContentLayout, RelativeLayout messageReceivedBorderBgr, LinearLayout messageSeparatorLayout, LinkTextView messageTextContent) {
        this.rootView = rootView;
        this.ivThumbNotify = ivThumbNotify;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.messageTextContent = messageTextContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderPollBinding inflate(LayoutInflater inflater) {
        // Behaves like the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static HolderPollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the branch below does it only on request,
        // which needs parent to be non-null.
        View root = inflater.inflate(AppResources.layout.holder_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderPollBinding bind(View rootView) {
        // Five children are required. If ivThumbNotify, message_detail_content_layout and
        // message_received_border_bgr are present but message_separator_layout is absent, id ends
        // as id4 and that name is reported.
        int id = AppResources.id.ivThumbNotify;
        AppCompatImageView ivThumbNotify = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivThumbNotify != null) {
            int id2 = AppResources.id.message_detail_content_layout;
            LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (messageDetailContentLayout != null) {
                int id3 = AppResources.id.message_received_border_bgr;
                RelativeLayout messageReceivedBorderBgr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id3);
                if (messageReceivedBorderBgr != null) {
                    int id4 = AppResources.id.message_separator_layout;
                    LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (messageSeparatorLayout != null) {
                        int id5 = AppResources.id.message_text_content;
                        LinkTextView messageTextContent = (LinkTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (messageTextContent != null) {
                            // Reached only when all five lookups succeed, so the holder never
                            // holds a null child; the root must be a RelativeLayout for the cast.
                            return new HolderPollBinding((RelativeLayout) rootView, ivThumbNotify, messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout, messageTextContent);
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
        // Failing with an exception instead of returning null means callers never get a partly
        // filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
