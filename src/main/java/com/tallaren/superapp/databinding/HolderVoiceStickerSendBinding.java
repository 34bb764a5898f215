/*
 * Binds the sent voice-sticker message layout, holder_voice_sticker_send, to five typed view
 * fields. Both inflate overloads build the view tree and hand its root to bind. bind resolves the
 * children in order and builds the binding only when none is missing; on the first absent view it
 * throws a NullPointerException naming it. Compared with the received variant, this layout has a
 * messageSmsNotice text view and has no report button or download note.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderVoiceStickerSendBinding implements ViewBinding {
    /**
     * The LinearLayout root is kept private. getRoot is the only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout messageDetailContentLayout;

    @NonNull
    public final AppCompatImageView messageDetailFileItemContent;

    @NonNull
    public final RoundLinearLayout messageReceivedBorderBgr;

    @NonNull
    public final LinearLayout messageSeparatorLayout;

    @NonNull
    public final TextView messageSmsNotice;

    /**
     * Only bind calls this constructor, after confirming that all five views are non-null.
     */
    private HolderVoiceStickerSendBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageDetailContentLayout,
            @NonNull AppCompatImageView messageDetailFileItemContent,
            @NonNull RoundLinearLayout messageReceivedBorderBgr,
            @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice) {
        this.rootView = rootView;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageDetailFileItemContent = messageDetailFileItemContent;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.messageSmsNotice = messageSmsNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoiceStickerSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root keeps whatever layout params
        // it was inflated with.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoiceStickerSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: parent is used only to build layout params, so the
        // inflater returns the layout's own root.
        View root = inflater.inflate(AppResources.layout.holder_voice_sticker_send, parent, false);
        // Attaching happens after inflating. A true flag with a null parent fails at this addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoiceStickerSendBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block early skips the constructor call. Because id was set just
        // before the failed lookup, the code below reports exactly that view.
        missingId: {
            id = AppResources.id.message_detail_content_layout;
            LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailContentLayout == null) {
                break missingId;
            }

            id = AppResources.id.message_detail_file_item_content;
            AppCompatImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailFileItemContent == null) {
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

            // The last lookup. If message_sms_notice is the only absent view, the four earlier
            // lookups succeed and the exception names message_sms_notice.
            id = AppResources.id.message_sms_notice;
            TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
            if (messageSmsNotice == null) {
                break missingId;
            }

            // The cast to LinearLayout holds only when the root passed to bind is a LinearLayout;
            // any other root type throws ClassCastException here.
            return new HolderVoiceStickerSendBinding((LinearLayout) rootView,
                    messageDetailContentLayout, messageDetailFileItemContent,
                    messageReceivedBorderBgr, messageSeparatorLayout, messageSmsNotice);
        }
        // Converts the numeric id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
