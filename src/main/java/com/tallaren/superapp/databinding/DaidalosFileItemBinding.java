/*
 * Holds typed references to an icon image and a label text view inside a LinearLayout row built
 * from the daidalos_file_item layout. Callers either inflate the layout through one of the inflate
 * overloads, which all end in bind, or call bind directly on a row view that already exists. bind
 * looks up both children by id and throws at once if either one is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DaidalosFileItemBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView imageViewIcon;

    public final TextView textViewLabel;

    private DaidalosFileItemBinding(
            LinearLayout rootView,
            AppCompatImageView imageViewIcon,
            TextView textViewLabel) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.textViewLabel = textViewLabel;
    }

    /**
     * Looks up the icon before the label, so when both are missing the exception names the icon
     * id. A root that is not a LinearLayout throws ClassCastException at the final cast, and only
     * after both lookups have succeeded.
     */
    public static DaidalosFileItemBinding bind(View rootView) {
        int idx = AppResources.id.imageViewIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idx);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(idx)));
        }
        idx = AppResources.id.textViewLabel;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, idx);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(idx)));
        }
        return new DaidalosFileItemBinding((LinearLayout) rootView, icon, label);
    }

    public static DaidalosFileItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static DaidalosFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int layoutId = AppResources.layout.daidalos_file_item;
        // attachToRoot is always false here, so the inflater returns the inflated root itself
        // rather than the parent, and bind needs that root. Attaching is done by addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
