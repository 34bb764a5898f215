/*
 * Binds the popup_chat_detail_voice_mail layout, exposing a ProgressWheel with a RelativeLayout
 * container, three TextViews and an AppCompatImageView under a RelativeLayout root. Construction
 * runs through inflate or bind; inflate only produces the root view and hands it to bind, which
 * checks the six children in a fixed order and throws on the first one absent. All fields are
 * final, so a binding reflects the hierarchy found at bind time and does not follow views that are
 * later replaced.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressWheel;

public final class PopupChatDetailVoiceMailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view type from the app's own ui package; the lookup result is assigned to this type, so a
     * view of a different class under progress_voicemail fails with ClassCastException in bind.
     */
    @NonNull
    public final ProgressWheel progressVoicemail;

    @NonNull
    public final RelativeLayout progressVoicemailLayout;

    @NonNull
    public final TextView sendVoicemailNotice;

    @NonNull
    public final TextView tvwVoicemailIntro;

    @NonNull
    public final AppCompatImageView voicemailSendMic;

    @NonNull
    public final TextView voicemailSendStopwatch;

    private PopupChatDetailVoiceMailBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressWheel progressVoicemail,
            @NonNull RelativeLayout progressVoicemailLayout,
            @NonNull TextView sendVoicemailNotice, @NonNull TextView tvwVoicemailIntro,
            @NonNull AppCompatImageView voicemailSendMic, @NonNull TextView voicemailSendStopwatch) {
        this.rootView = rootView;
        this.progressVoicemail = progressVoicemail;
        this.progressVoicemailLayout = progressVoicemailLayout;
        this.sendVoicemailNotice = sendVoicemailNotice;
        this.tvwVoicemailIntro = tvwVoicemailIntro;
        this.voicemailSendMic = voicemailSendMic;
        this.voicemailSendStopwatch = voicemailSendStopwatch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupChatDetailVoiceMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChatDetailVoiceMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the inflater is told not to attach; the attach
        // happens below only when asked, and then parent must be non-null.
        View root = inflater.inflate(AppResources.layout.popup_chat_detail_voice_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupChatDetailVoiceMailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        // Every lookup writes id before searching, so a break leaves id naming the failed view;
        // e.g. if send_voicemail_notice is absent, the first two lookups succeed, the third
        // breaks, the message names send_voicemail_notice, and the last three are never searched.
        missingId: {
            id = AppResources.id.progress_voicemail;
            ProgressWheel progressVoicemail = ViewBindings.findChildViewById(rootView, id);
            if (progressVoicemail == null) {
                break missingId;
            }

            id = AppResources.id.progress_voicemail_layout;
            RelativeLayout progressVoicemailLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressVoicemailLayout == null) {
                break missingId;
            }

            id = AppResources.id.send_voicemail_notice;
            TextView sendVoicemailNotice = ViewBindings.findChildViewById(rootView, id);
            if (sendVoicemailNotice == null) {
                break missingId;
            }

            id = AppResources.id.tvw_voicemail_intro;
            TextView tvwVoicemailIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvwVoicemailIntro == null) {
                break missingId;
            }

            id = AppResources.id.voicemail_send_mic;
            AppCompatImageView voicemailSendMic = ViewBindings.findChildViewById(rootView, id);
            if (voicemailSendMic == null) {
                break missingId;
            }

            id = AppResources.id.voicemail_send_stopwatch;
            TextView voicemailSendStopwatch = ViewBindings.findChildViewById(rootView, id);
            if (voicemailSendStopwatch == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException rather than with the missing-view error.
            return new PopupChatDetailVoiceMailBinding((RelativeLayout) rootView, progressVoicemail,
                    progressVoicemailLayout, sendVoicemailNotice, tvwVoicemailIntro,
                    voicemailSendMic, voicemailSendStopwatch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
