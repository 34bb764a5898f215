/*
 * Binds the holder_deep_link_received layout under a RelativeLayout root. It holds a button row
 * with a left and a right Button, a content container, a RoundLinearLayout, a separator container
 * and an EmoTextViewListChat text view. Both inflate methods inflate the layout and end in bind,
 * which can also wrap a view inflated elsewhere. bind checks seven child ids in a fixed order and
 * builds the object only when all exist. The first missing id ends it with a NullPointerException
 * naming that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

/**
 * Instances exist only through bind, so all seven public view fields are non-null.
 */
public final class HolderDeepLinkReceivedBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * The two buttons are looked up from the root independently, not through this container, so
     * they only need to lie somewhere under the root.
     */
    @androidx.annotation.NonNull
    public final LinearLayout btnDeepLinkLayout;
    @androidx.annotation.NonNull
    public final Button btnDeepLinkLeft;
    @androidx.annotation.NonNull
    public final Button btnDeepLinkRight;
    @androidx.annotation.NonNull
    public final LinearLayout messageDetailContentLayout;
    /**
     * Typed as the app's RoundLinearLayout. A view with this id of another class throws
     * ClassCastException when it is assigned in bind, rather than being reported as missing.
     */
    @androidx.annotation.NonNull
    public final RoundLinearLayout messageReceivedBorderBgr;
    @androidx.annotation.NonNull
    public final LinearLayout messageSeparatorLayout;
    /**
     * Typed as EmoTextViewListChat. Like the other custom type, a mismatched class fails at the
     * assignment in bind, not at the null check.
     */
    @androidx.annotation.NonNull
    public final EmoTextViewListChat messageTextContent;

    private HolderDeepLinkReceivedBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull LinearLayout btnDeepLinkLayout,
            @androidx.annotation.NonNull Button btnDeepLinkLeft,
            @androidx.annotation.NonNull Button btnDeepLinkRight,
            @androidx.annotation.NonNull LinearLayout messageDetailContentLayout,
            @androidx.annotation.NonNull RoundLinearLayout messageReceivedBorderBgr,
            @androidx.annotation.NonNull LinearLayout messageSeparatorLayout,
            @androidx.annotation.NonNull EmoTextViewListChat messageTextContent) {
        this.rootView = rootView;
        this.btnDeepLinkLayout = btnDeepLinkLayout;
        this.btnDeepLinkLeft = btnDeepLinkLeft;
        this.btnDeepLinkRight = btnDeepLinkRight;
        this.messageDetailContentLayout = messageDetailContentLayout;
        this.messageReceivedBorderBgr = messageReceivedBorderBgr;
        this.messageSeparatorLayout = messageSeparatorLayout;
        this.messageTextContent = messageTextContent;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderDeepLinkReceivedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderDeepLinkReceivedBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; the inflater never attaches the root.
        View root = inflater.inflate(AppResources.layout.holder_deep_link_received, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderDeepLinkReceivedBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so the throw can name the one that failed.
        int id;
        // A break skips the return and falls through to the throw; each successful lookup
        // continues to the next.
        missingId: {
            // The seven lookups run in this order and stop at the first failure. If both the right
            // button and the separator container are missing, the message names
            // btn_deep_link_right.
            id = AppResources.id.btn_deep_link_layout;
            LinearLayout btnDeepLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnDeepLinkLayout == null) {
                break missingId;
            }
            id = AppResources.id.btn_deep_link_left;
            Button btnDeepLinkLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnDeepLinkLeft == null) {
                break missingId;
            }
            id = AppResources.id.btn_deep_link_right;
            Button btnDeepLinkRight = ViewBindings.findChildViewById(rootView, id);
            if (btnDeepLinkRight == null) {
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
            // This is the last required child. Once it is found, only the root cast in the
            // constructor call remains.
            id = AppResources.id.message_text_content;
            EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
            if (messageTextContent == null) {
                break missingId;
            }

            // Reached only after all seven children were found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new HolderDeepLinkReceivedBinding((RelativeLayout) rootView, btnDeepLinkLayout,
                    btnDeepLinkLeft, btnDeepLinkRight, messageDetailContentLayout,
                    messageReceivedBorderBgr, messageSeparatorLayout, messageTextContent);
        }
        // The numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
