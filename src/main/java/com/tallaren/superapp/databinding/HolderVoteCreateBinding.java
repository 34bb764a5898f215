/*
 * Binds the vote-creation row layout, holder_vote_create, to two typed views: a clear icon and a
 * content text view. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up both children in order, returns the binding when both exist, and otherwise throws a
 * NullPointerException naming the first absent id.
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

public final class HolderVoteCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView holderVoteClear;

    @NonNull
    public final TextView holderVoteContent;

    /**
     * Private, so only bind creates instances, after checking both views.
     */
    private HolderVoteCreateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView holderVoteClear, @NonNull TextView holderVoteContent) {
        this.rootView = rootView;
        this.holderVoteClear = holderVoteClear;
        this.holderVoteContent = holderVoteContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVoteCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies only layout params. Attaching is done separately below, so
        // the returned root is the row's LinearLayout.
        View root = inflater.inflate(AppResources.layout.holder_vote_create, parent, false);
        // This branch calls addView on parent directly, so it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVoteCreateBinding bind(@NonNull View rootView) {
        int id;
        // If holder_vote_clear is missing, the block exits before holder_vote_content is looked
        // up, and id still holds holder_vote_clear for the message.
        missingId: {
            id = AppResources.id.holder_vote_clear;
            AppCompatImageView holderVoteClear = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteClear == null) {
                break missingId;
            }

            id = AppResources.id.holder_vote_content;
            TextView holderVoteContent = ViewBindings.findChildViewById(rootView, id);
            if (holderVoteContent == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a LinearLayout.
            return new HolderVoteCreateBinding((LinearLayout) rootView, holderVoteClear,
                    holderVoteContent);
        }
        // Turns the saved id into its resource name so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
