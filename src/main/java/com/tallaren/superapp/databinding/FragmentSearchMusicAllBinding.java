/*
 * Gives typed access to the children of the fragment_search_music_all layout, whose root must be a
 * FrameLayout. inflate builds the tree unattached and hands its root to bind, which searches
 * cl_empty, img_empty, loading_view and rcv in that order. All four must exist for an instance to
 * be built, so every public field is non-null; the first missing one stops the search with a
 * NullPointerException naming its id.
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

public final class FragmentSearchMusicAllBinding implements ViewBinding {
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

    private FragmentSearchMusicAllBinding(@NonNull FrameLayout rootView,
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
    public static FragmentSearchMusicAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMusicAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root rather than parent because attachToRoot is false. parent, if
        // given, only provides layout params, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.fragment_search_music_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMusicAllBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still holding that lookup's resource; for
        // instance, a missing loading_view is reported after cl_empty and img_empty were found.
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

            // Casting to FrameLayout throws ClassCastException for any other root type, after all
            // four lookups pass.
            return new FragmentSearchMusicAllBinding((FrameLayout) rootView, clEmpty, imgEmpty,
                    loadingView, rcv);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
