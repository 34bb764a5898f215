/*
 * Binds the received voicemail message layout, holder_voicemail_received, to seven typed view
 * fields, including a CardView, a RevealView and the play and length views. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each required child in order and
 * constructs the binding only when all seven are present; it throws a NullPointerException naming
 * the first id it could not find. The fields are final, so one binding always refers to the same
 * views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class HolderVoicemailReceivedBinding implements ViewBinding {
    /**
     * The layout's LinearLayout root. It is private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RevealView imageProgress;

    @NonNull
    public final LinearLayout messageDetailContentLayout;

    @NonNull
    public final RoundLinearLayout messageReceivedBorderBgr;

    @NonNull
    public final LinearLayout messageSeparatorLayout;

    @NonNull
    public final AppCompatImageView voicemailDetailButtonPlay;

    @NonNull
    public final TextView voicemailDetailLength;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * checked for null.
     */
    private HolderVoicemailReceivedBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView, @NonNull RevealView imageProgress,
            @NonNull LinearLayout messageDetailContentLayout,
            @NonNull RoundLinearLayout messageReceivedBorderBgr,
            @NonNull LinearLayout messageSeparatorLayout,
            @NonNull AppCompatImageView voicemailDetailButtonPlay,
            @NonNull TextView voicemailDetailLength) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageProgress = imageProgress;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.voicemailDetailButtonPlay = voicemailDetailButtonPlay;
        this.voicemailDetailLength = voicemailDetailLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoicemailReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nowhere, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoicemailReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent here only supplies layout params. With attachToRoot false, inflate
        // returns the inflated layout's own root, which bind expects.
        View root = inflater.inflate(AppResources.layout.holder_voicemail_received, parent, false);
        // When attaching is requested, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoicemailReceivedBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id first. A null result breaks out with id still holding the id
        // of that view. The order is fixed, so with card_view and image_progress both absent, only
        // card_view is reported.
        missingId: {
            id = AppResources.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResources.id.image_progress;
            // The generic lookup casts the found view to RevealView. If the view with this id has
            // a different class, the assignment throws ClassCastException rather than taking the
            // null branch.
            RevealView imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = AppResources.id.message_detail_content_layout;
            LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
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

            // Runs only after all seven lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new HolderVoicemailReceivedBinding((LinearLayout) rootView, cardView,
                    imageProgress, messageDetailContentLayout, messageReceivedBorderBgr,
                    messageSeparatorLayout, voicemailDetailButtonPlay, voicemailDetailLength);
        }
        // The saved id is turned into its full resource name so the NullPointerException names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
