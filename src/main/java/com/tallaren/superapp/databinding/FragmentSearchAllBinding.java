/*
 * Gives typed, direct access to the children of the fragment_search_all layout. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also be called on a tree
 * the caller inflated elsewhere. bind looks up nine required children by id in a fixed order. Only
 * when all nine are found does it call the private constructor, so every public field of an
 * instance is non-null. A missing child ends the lookup with a NullPointerException naming the
 * first absent id, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * The constructor is private and called only from bind, so every instance has passed the full set
 * of lookups.
 */
public final class FragmentSearchAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ProgressBar emptyProgress;

    @NonNull
    public final AppCompatImageView emptyRetryButton;

    @NonNull
    public final TextView emptyRetryText1;

    @NonNull
    public final TextView emptyRetryText2;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvResultCount;

    private FragmentSearchAllBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull ProgressBar emptyProgress,
            @NonNull AppCompatImageView emptyRetryButton, @NonNull TextView emptyRetryText1,
            @NonNull TextView emptyRetryText2, @NonNull ProgressBar progressLoading,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvResultCount) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyProgress = emptyProgress;
        this.emptyRetryButton = emptyRetryButton;
        this.emptyRetryText1 = emptyRetryText1;
        this.emptyRetryText2 = emptyRetryText2;
        this.progressLoading = progressLoading;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvResultCount = tvResultCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached,
        // so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root instead
        // of the parent; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it, and
        // the root is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAllBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can read the id that was being
        // searched when a break happened.
        int id;
        // Each step sets id, searches, and breaks to the throw on null. If empty_retry_button is
        // absent, the first two lookups pass, id holds R.id.empty_retry_button, and the message
        // names that resource. When several views are missing, only the first in this order is
        // reported.
        missingId: {
            id = R.id.empty_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // result is assigned straight to the expected widget type.
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_progress;
            ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
            if (emptyProgress == null) {
                break missingId;
            }

            id = R.id.empty_retry_button;
            AppCompatImageView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyRetryButton == null) {
                break missingId;
            }

            id = R.id.empty_retry_text1;
            TextView emptyRetryText1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyRetryText1 == null) {
                break missingId;
            }

            id = R.id.empty_retry_text2;
            TextView emptyRetryText2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyRetryText2 == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvResultCount;
            TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultCount == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout; any other type fails with a
            // ClassCastException rather than the missing-view error.
            return new FragmentSearchAllBinding((RelativeLayout) rootView, emptyLayout, emptyProgress,
                    emptyRetryButton, emptyRetryText1, emptyRetryText2, progressLoading, recyclerView,
                    swipeRefreshLayout, tvResultCount);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
