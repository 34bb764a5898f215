/*
 * Binds the vote item layout, holder_vote_item_detail, to its root LinearLayout and one content
 * text view. The inflate overloads inflate the layout and hand its root to bind, which looks up
 * the text view. bind returns the binding when the view exists and otherwise throws a
 * NullPointerException naming its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderVoteItemDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView holderVoteContent;

    /**
     * Private, so instances are created only by bind after its null check.
     */
    private HolderVoteItemDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView holderVoteContent) {
        this.rootView = rootView;
        this.holderVoteContent = holderVoteContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoteItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoteItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root. A non-null parent only
        // supplies layout params.
        View root = inflater.inflate(AppResources.layout.holder_vote_item_detail, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoteItemDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child. If it is absent, the block exits with id still set to
            // holder_vote_content, and that name goes into the exception.
            id = AppResources.id.holder_vote_content;
            TextView holderVoteContent = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteContent == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new HolderVoteItemDetailBinding((LinearLayout) rootView, holderVoteContent);
        }
        // Converts the missing view's id into its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
