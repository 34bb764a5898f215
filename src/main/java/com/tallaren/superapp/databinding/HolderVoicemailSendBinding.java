/*
 * Binds the sent voicemail message layout, holder_voicemail_send, to ten typed view fields: nine
 * required children plus the root. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the nine children in order, building the binding only when all are present
 * and throwing a NullPointerException naming the first missing id otherwise. Here
 * messageDetailContentLayout is a RelativeLayout, where the received voicemail binding has a
 * LinearLayout, and the layout adds layout1 and messageSmsNotice.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.RevealView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderVoicemailSendBinding implements ViewBinding {
    /**
     * The private LinearLayout root is returned as-is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RevealView imageProgress;

    /**
     * Holds the view with id layout_1.
     */
    @NonNull
    public final LinearLayout layout1;

    /**
     * Typed RelativeLayout here, so the view with this id in holder_voicemail_send must be a
     * RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout messageDetailContentLayout;

    @NonNull
    public final RoundLinearLayout messageReceivedBorderBgr;

    @NonNull
    public final LinearLayout messageSeparatorLayout;

    @NonNull
    public final TextView messageSmsNotice;

    @NonNull
    public final AppCompatImageView voicemailDetailButtonPlay;

    @NonNull
    public final TextView voicemailDetailLength;

    /**
     * Private, so instances come only from bind, after all nine children have passed their null
     * checks.
     */
    private HolderVoicemailSendBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull RevealView imageProgress, @NonNull LinearLayout layout1,
            @NonNull RelativeLayout messageDetailContentLayout,
            @NonNull RoundLinearLayout messageReceivedBorderBgr,
            @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
            @NonNull AppCompatImageView voicemailDetailButtonPlay,
            @NonNull TextView voicemailDetailLength) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageProgress = imageProgress;
        this.layout1 = layout1;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.messageSmsNotice = messageSmsNotice;
        this.voicemailDetailButtonPlay = voicemailDetailButtonPlay;
        this.voicemailDetailLength = voicemailDetailLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoicemailSendBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached and without container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoicemailSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so this call returns the inflated layout's own root. A
        // non-null parent contributes only layout params.
        View root = inflater.inflate(AppResources.layout.holder_voicemail_send, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoicemailSendBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being looked up, so a break leaves it pointing
        // at the first view that was not found. With nine views, a layout lacking only
        // voicemail_detail_length runs all nine lookups and fails on the last.
        missingId: {
            id = AppResources.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResources.id.image_progress;
            RevealView imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = AppResources.id.layout_1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = AppResources.id.message_detail_content_layout;
            // The lookup result is cast to RelativeLayout on assignment. A view of another class
            // with this id throws ClassCastException here instead of reaching the null check.
            RelativeLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailContentLayout == null) {
                break missingId;
            }

            id = AppResources.id.message_received_border_bgr;
            RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
            if (messageReceivedBorderBgr == null) {
                break missingId;
            }

            id = AppResources.id.message_separator_layout;
            LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageSeparatorLayout == null) {
                break missingId;
            }

            id = AppResources.id.message_sms_notice;
            TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
            if (messageSmsNotice == null) {
                break missingId;
            }

            id = AppResources.id.voicemail_detail_button_play;
            AppCompatImageView voicemailDetailButtonPlay = ViewBindings.findChildViewById(rootView, id);
            if (voicemailDetailButtonPlay == null) {
                break missingId;
            }

            id = AppResources.id.voicemail_detail_length;
            TextView voicemailDetailLength = ViewBindings.findChildViewById(rootView, id);
            if (voicemailDetailLength == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast requires the root to be a
            // LinearLayout.
            return new HolderVoicemailSendBinding((LinearLayout) rootView, cardView, imageProgress,
                    layout1, messageDetailContentLayout, messageReceivedBorderBgr,
                    messageSeparatorLayout, messageSmsNotice, voicemailDetailButtonPlay,
                    voicemailDetailLength);
        }
        // Maps the failing numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
