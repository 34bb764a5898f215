/*
 * Holds the single subtitleTv text view of the movie_subtitle_item layout together with its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds subtitleTv by ID and
 * throws a NullPointerException naming that ID if the layout lacks it. As a result, the field is
 * non-null on any returned binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class MovieSubtitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleTv;

    private MovieSubtitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTv) {
        this.rootView = rootView;
        this.subtitleTv = subtitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. The branch below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.movie_subtitle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieSubtitleItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        missingId: {
            id = R.id.subtitleTv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new MovieSubtitleItemBinding((ConstraintLayout) rootView, subtitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
