/*
 * Binds the notification_keeng_normal layout under a LinearLayout root. It holds the same artist,
 * title, cover and play_close/next/pause/previous views as NotificationKeengBinding, plus the
 * control_layout and layout_title containers. Callers either inflate through inflate or pass an
 * existing view to bind, and both paths run bind, which fetches the nine children in declaration
 * order and constructs the binding only when all are present. The first absent child ends the
 * lookup and its resource name goes into the NullPointerException message, so all public fields of
 * a returned binding are non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and the final fields
 * keep the binding tied to one view tree.
 */
public final class NotificationKeengNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView artist;

    /**
     * This container is found by ID like the leaf views. If the layout drops its ID, bind fails
     * here even when the controls inside it still exist.
     */
    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ImageView playClose;

    @NonNull
    public final ImageView playNext;

    @NonNull
    public final ImageView playPause;

    @NonNull
    public final ImageView playPrevious;

    @NonNull
    public final TextView title;

    private NotificationKeengNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView artist, @NonNull LinearLayout controlLayout,
            @NonNull ImageView cover, @NonNull LinearLayout layoutTitle,
            @NonNull ImageView playClose, @NonNull ImageView playNext,
            @NonNull ImageView playPause, @NonNull ImageView playPrevious,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.artist = artist;
        this.controlLayout = controlLayout;
        this.cover = cover;
        this.layoutTitle = layoutTitle;
        this.playClose = playClose;
        this.playNext = playNext;
        this.playPause = playPause;
        this.playPrevious = playPrevious;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationKeengNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching.
        // The addView below attaches the root and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.notification_keeng_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationKeengNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationKeengNormalBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        missingId: {
            id = R.id.artist;
            TextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            // If artist is found but control_layout is missing, id still holds R.id.control_layout
            // at the break, so that name is the one reported.
            id = R.id.control_layout;
            LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.play_close;
            ImageView playClose = ViewBindings.findChildViewById(rootView, id);
            if (playClose == null) {
                break missingId;
            }

            id = R.id.play_next;
            ImageView playNext = ViewBindings.findChildViewById(rootView, id);
            if (playNext == null) {
                break missingId;
            }

            id = R.id.play_pause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.play_previous;
            ImageView playPrevious = ViewBindings.findChildViewById(rootView, id);
            if (playPrevious == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root cast throws ClassCastException
            // if the view is not a LinearLayout.
            return new NotificationKeengNormalBinding((LinearLayout) rootView, artist, controlLayout,
                    cover, layoutTitle, playClose, playNext, playPause, playPrevious, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
