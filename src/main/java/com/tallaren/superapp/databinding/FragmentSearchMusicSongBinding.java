/*
 * Maps the fragment_search_music_song layout onto typed fields. inflate creates the tree and gives
 * the root to bind, which searches the root's descendants for cl_empty, img_empty, loading_view
 * and rcv, in that order. Only when every search succeeds is the private constructor called, so
 * all four public fields and the FrameLayout root are non-null. The first failed search throws a
 * NullPointerException naming the missing id.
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

public final class FragmentSearchMusicSongBinding implements ViewBinding {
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

    private FragmentSearchMusicSongBinding(@NonNull FrameLayout rootView,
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
    public static FragmentSearchMusicSongBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller receives a detached root to place in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMusicSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_music_song, parent, false);
        // parent must be non-null when attachToParent is true because addView is called on it; the
        // root is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMusicSongBinding bind(@NonNull View rootView) {
        int id;
        // Each failed search breaks here with id holding that search's resource; a missing rcv,
        // for example, is reported after the other three were found.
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

            // A non-FrameLayout root throws ClassCastException at this cast after all lookups
            // pass.
            return new FragmentSearchMusicSongBinding((FrameLayout) rootView, clEmpty, imgEmpty,
                    loadingView, rcv);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
