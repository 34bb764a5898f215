/*
 * Binds the received voice-sticker message layout to typed, final view references. Either inflate
 * overload builds the tree from holder_voice_sticker_received and passes its root to bind. bind
 * looks up six required child views in a fixed order and creates the binding only when all six are
 * found; otherwise it throws a NullPointerException naming the first id it could not find. After
 * construction the fields never change, and getRoot returns the LinearLayout root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderVoiceStickerReceivedBinding implements ViewBinding {
    /**
     * The outer LinearLayout of the inflated layout. It is private and reached only through
     * getRoot, which narrows the ViewBinding return type to LinearLayout.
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
    public final ImageButton messageReport;

    @NonNull
    public final LinearLayout messageSeparatorLayout;

    @NonNull
    public final TextView noteDownload;

    /**
     * Private, so every instance comes from bind, which checks each view for null before passing
     * it here.
     */
    private HolderVoiceStickerReceivedBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageDetailContentLayout,
            @NonNull AppCompatImageView messageDetailFileItemContent,
            @NonNull RoundLinearLayout messageReceivedBorderBgr,
            @NonNull ImageButton messageReport, @NonNull LinearLayout messageSeparatorLayout,
            @NonNull TextView noteDownload) {
        this.rootView = rootView;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageDetailFileItemContent = messageDetailFileItemContent;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageReport = messageReport;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.noteDownload = noteDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoiceStickerReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoiceStickerReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from that parent while leaving the root detached. Attaching in a separate step keeps the
        // returned value the layout's own root; with attachToRoot true, inflate would return
        // parent instead.
        View root = inflater.inflate(AppResources.layout.holder_voice_sticker_received, parent, false);
        // addView is called on parent directly, so a caller that passes attachToParent true must
        // also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoiceStickerReceivedBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so when a lookup returns null and the block is left
        // early, id still holds the failed id. Lookups stop at the first miss: if message_report
        // is absent, note_download is never looked up and only message_report is reported.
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

            id = AppResources.id.message_report;
            ImageButton messageReport = ViewBindings.findChildViewById(rootView, id);
            if (messageReport == null) {
                break missingId;
            }

            id = AppResources.id.message_separator_layout;
            LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageSeparatorLayout == null) {
                break missingId;
            }

            id = AppResources.id.note_download;
            TextView noteDownload = ViewBindings.findChildViewById(rootView, id);
            if (noteDownload == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires rootView to be a
            // LinearLayout and throws ClassCastException if it is not.
            return new HolderVoiceStickerReceivedBinding((LinearLayout) rootView,
                    messageDetailContentLayout, messageDetailFileItemContent,
                    messageReceivedBorderBgr, messageReport, messageSeparatorLayout,
                    noteDownload);
        }
        // getResourceName turns the saved numeric id into its package:type/entry name, so the
        // exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
