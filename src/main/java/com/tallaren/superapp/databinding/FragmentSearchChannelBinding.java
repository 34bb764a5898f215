/*
 * Gives typed access to the children of the fragment_search_channel layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands the root to bind, which looks up
 * ll_not_found, loadingView and rcv in that order and only then builds an instance, so all three
 * fields are non-null. The first missing id stops the lookup with a NullPointerException naming
 * it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentSearchChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNotFound;

    @NonNull
    public final LoadingViewSC loadingView;

    @NonNull
    public final RecyclerView rcv;

    private FragmentSearchChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llNotFound, @NonNull LoadingViewSC loadingView,
            @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.llNotFound = llNotFound;
        this.loadingView = loadingView;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root; attaching to
        // a non-null parent is done separately when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchChannelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so if rcv alone is missing, the first two lookups succeed
        // and the throw below reads R.id.rcv from id.
        missingId: {
            id = R.id.ll_not_found;
            LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llNotFound == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            // A root of any class other than ConstraintLayout fails here with a ClassCastException
            // after all lookups have passed.
            return new FragmentSearchChannelBinding((ConstraintLayout) rootView, llNotFound, loadingView,
                    rcv);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
