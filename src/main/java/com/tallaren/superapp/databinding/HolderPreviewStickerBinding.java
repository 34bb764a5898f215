/*
 * Holds the views of a sticker preview row: amount and name text, an avatar image, a download
 * layout with its button, and a rounded "new" label. A caller gets a holder either from inflate,
 * which creates the layout and forwards the root to bind, or from bind on an existing root. bind
 * resolves six required children one after another and builds the holder only when every one is
 * found; otherwise it throws with the resource name of the first id that failed. After
 * construction the fields stay fixed for the life of the holder.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderPreviewStickerBinding implements ViewBinding {
    public final TextView moreStickerAmount;
    public final AppCompatImageView moreStickerAvatar;
    public final LinearLayout moreStickerDownload;
    public final Button moreStickerDownloadButton;
    public final TextView moreStickerName;
    private final RelativeLayout rootView;
    /**
     * Uses the app's RoundTextView class, so the layout's tvNew child must be of that type for
     * bind to succeed.
     */
    public final RoundTextView tvNew;

    private HolderPreviewStickerBinding(RelativeLayout rootView, TextView moreStickerAmount, AppCompatImageView moreStickerAvatar, LinearLayout moreStickerDownload, Button moreStickerDownloadButton, TextView moreStickerName, RoundTextView tvNew) {
        this.rootView = rootView;
        this.moreStickerAmount = moreStickerAmount;
        this.moreStickerAvatar = moreStickerAvatar;
        this.moreStickerDownload = moreStickerDownload;
        this.moreStickerDownloadButton = moreStickerDownloadButton;
        this.moreStickerName = moreStickerName;
        this.tvNew = tvNew;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderPreviewStickerBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached view: no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    public static HolderPreviewStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; adding the view happens in the branch below, and
        // only when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.holder_preview_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderPreviewStickerBinding bind(View rootView) {
        // The nested checks run in field order, and each else branch copies the failing id into
        // id. With the first four children found but more_sticker_name missing, id becomes id5,
        // and tvNew is never looked up.
        int id = AppResources.id.more_sticker_amount;
        TextView moreStickerAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (moreStickerAmount != null) {
            int id2 = AppResources.id.more_sticker_avatar;
            AppCompatImageView moreStickerAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (moreStickerAvatar != null) {
                int id3 = AppResources.id.more_sticker_download;
                LinearLayout moreStickerDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (moreStickerDownload != null) {
                    int id4 = AppResources.id.more_sticker_download_button;
                    Button moreStickerDownloadButton = (Button) ViewBindings.findChildViewById(rootView, id4);
                    if (moreStickerDownloadButton != null) {
                        int id5 = AppResources.id.more_sticker_name;
                        TextView moreStickerName = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (moreStickerName != null) {
                            int id6 = AppResources.id.tvNew;
                            RoundTextView tvNew = (RoundTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvNew != null) {
                                // All six children exist at this point; the root is cast to
                                // RelativeLayout, which fails with ClassCastException for any
                                // other root type.
                                return new HolderPreviewStickerBinding((RelativeLayout) rootView, moreStickerAmount, moreStickerAvatar, moreStickerDownload, moreStickerDownloadButton, moreStickerName, tvNew);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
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
        // The message carries the full resource name from getResourceName, so the missing view can
        // be found in the layout by name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
