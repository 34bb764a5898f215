/*
 * Binds the audio attachment layout: a RelativeLayout root, exposed again as feedContent, with a
 * circular avatar image, a cover image and two TextViews for singer and title. Inflation goes
 * through the two-argument inflate, then bind. bind checks four children by id in order and throws
 * with the resource name of the first one missing.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeWriteStatusAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout feedContent;

    @NonNull
    public final CircleImageView ivAvatarAudio;

    @NonNull
    public final AppCompatImageView ivCoverAudio;

    @NonNull
    public final TextView tvSingerAudio;

    @NonNull
    public final TextView tvTitleAudio;

    private IncludeWriteStatusAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout feedContent, @NonNull CircleImageView ivAvatarAudio,
            @NonNull AppCompatImageView ivCoverAudio, @NonNull TextView tvSingerAudio,
            @NonNull TextView tvTitleAudio) {
        this.rootView = rootView;
        this.feedContent = feedContent;
        this.ivAvatarAudio = ivAvatarAudio;
        this.ivCoverAudio = ivCoverAudio;
        this.tvSingerAudio = tvSingerAudio;
        this.tvTitleAudio = tvTitleAudio;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWriteStatusAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; with no parent, the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWriteStatusAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so during inflation the
        // parent only contributes layout params. Attaching with a null parent throws at addView.
        View root = inflater.inflate(AppResources.layout.include_write_status_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWriteStatusAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // feedContent is taken from the root before any lookup, so a non-RelativeLayout root
            // throws ClassCastException before any missing-view error. id is still unset at this
            // point, but every break below follows an assignment to it.
            RelativeLayout feedContent = (RelativeLayout) rootView;

            id = AppResources.id.iv_avatar_audio;
            CircleImageView ivAvatarAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarAudio == null) {
                break missingId;
            }

            id = AppResources.id.iv_cover_audio;
            AppCompatImageView ivCoverAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverAudio == null) {
                break missingId;
            }

            id = AppResources.id.tv_singer_audio;
            TextView tvSingerAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvSingerAudio == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_audio;
            TextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAudio == null) {
                break missingId;
            }

            return new IncludeWriteStatusAudioBinding((RelativeLayout) rootView, feedContent,
                    ivAvatarAudio, ivCoverAudio, tvSingerAudio, tvTitleAudio);
        }
        // Ids are checked in the order avatar, cover, singer, title, so a layout missing both
        // singer and title reports only singer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
