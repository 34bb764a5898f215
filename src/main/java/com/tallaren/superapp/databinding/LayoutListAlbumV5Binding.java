/*
 * Holds a reference to a single RecyclerView inside a ConstraintLayout root. inflate inflates the
 * resource and delegates to bind, which finds the RecyclerView by ID and throws if it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutListAlbumV5Binding implements ViewBinding {
    public final RecyclerView recyclerViewAlbum;
    private final ConstraintLayout rootView;

    private LayoutListAlbumV5Binding(ConstraintLayout rootView2, RecyclerView recyclerViewAlbum2) {
        this.rootView = rootView2;
        this.recyclerViewAlbum = recyclerViewAlbum2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutListAlbumV5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutListAlbumV5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent without attaching; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.layout_list_album_v5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutListAlbumV5Binding bind(View rootView2) {
        // The lookup searches beneath the root, so a root that is itself the RecyclerView is not
        // matched; a view of another type under this ID fails the cast with ClassCastException.
        int id = AppResources.id.recyclerViewAlbum;
        RecyclerView recyclerViewAlbum2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
        if (recyclerViewAlbum2 != null) {
            return new LayoutListAlbumV5Binding((ConstraintLayout) rootView2, recyclerViewAlbum2);
        }
        // Only one lookup can fail, so the message always names recyclerViewAlbum.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
