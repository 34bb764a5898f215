/*
 * Holds typed references into the fragment_search_music_playlist_album layout. Either inflate
 * overload builds the tree and calls bind, and bind can also wrap a tree inflated elsewhere. It
 * looks up cl_empty, img_empty, loading_view and rcv under the root in that order. An instance
 * exists only when all four are found, so its fields are never null, and a missing view ends bind
 * with a NullPointerException whose message holds the first missing id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentSearchMusicPlaylistAlbumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final AppCompatImageView imgEmpty;

    @NonNull
    public final LoadingViewSC loadingView;

    @NonNull
    public final RecyclerView rcv;

    private FragmentSearchMusicPlaylistAlbumBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView imgEmpty,
            @NonNull LoadingViewSC loadingView, @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.imgEmpty = imgEmpty;
        this.loadingView = loadingView;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMusicPlaylistAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMusicPlaylistAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root of this layout is returned, then added to parent by
        // hand when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_search_music_playlist_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMusicPlaylistAlbumBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the throw can read whichever id was last assigned
        // before a break.
        int id;
        missingId: {
            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.img_empty;
            AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another class fails here with ClassCastException,
            // not with the missing-view message.
            return new FragmentSearchMusicPlaylistAlbumBinding((FrameLayout) rootView, clEmpty, imgEmpty,
                    loadingView, rcv);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
