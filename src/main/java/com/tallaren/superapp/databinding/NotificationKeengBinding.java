/*
 * Maps the notification_keeng layout onto typed fields: artist and title text, a cover image and
 * four image controls named close, next, pause and previous, all under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the seven children in a fixed order and builds the
 * binding only when every lookup succeeds. A missing child stops the search at that point and is
 * reported by its resource name in a NullPointerException, so a returned binding never holds a
 * null field.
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

public final class NotificationKeengBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView artist;

    @NonNull
    public final ImageView cover;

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

    private NotificationKeengBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
            @NonNull ImageView cover, @NonNull ImageView playClose, @NonNull ImageView playNext,
            @NonNull ImageView playPause, @NonNull ImageView playPrevious,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.artist = artist;
        this.cover = cover;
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
    public static NotificationKeengBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.notification_keeng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationKeengBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationKeengBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        missingId: {
            // The lookup order decides which ID is reported. If both cover and title are absent,
            // the break happens right after the cover lookup, so the message names cover.
            id = R.id.artist;
            TextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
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

            // The root cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new NotificationKeengBinding((LinearLayout) rootView, artist, cover, playClose,
                    playNext, playPause, playPrevious, title);
        }
        // getResourceName yields the full package:id/name string for the ID that the failed step
        // left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
