/*
 * Binds the fragment_search_music_artist layout to typed fields. inflate creates the view tree
 * without attaching it and passes the root to bind, which finds cl_empty, img_empty, loading_view
 * and rcv by id among the root's descendants. The private constructor runs only when all four are
 * present, so no public field is null. Otherwise bind throws a NullPointerException carrying the
 * resource name of the first id not found, and the root must be a FrameLayout for the cast to
 * succeed.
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

public final class FragmentSearchMusicArtistBinding implements ViewBinding {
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

    private FragmentSearchMusicArtistBinding(@NonNull FrameLayout rootView,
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
    public static FragmentSearchMusicArtistBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root is unattached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMusicArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_music_artist, parent, false);
        // Attaching by hand needs a non-null parent; with attachToParent false, the parent only
        // shapes layout params during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMusicArtistBinding bind(@NonNull View rootView) {
        int id;
        // The search order sets which id is reported: with both img_empty and rcv missing, the
        // break happens at img_empty and only that name appears in the message.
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

            return new FragmentSearchMusicArtistBinding((FrameLayout) rootView, clEmpty, imgEmpty,
                    loadingView, rcv);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
