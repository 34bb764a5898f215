/*
 * Binds the contact list layout, exposing an indexable recycler view, a progress view and a note
 * text under a RelativeLayout root. Inflation goes through bind, which looks up the three children
 * in order. It returns a binding only when all of them exist and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;

public final class FragmentContactListBinding implements ViewBinding {
    public final IndexableRecyclerView fragmentContactListview;
    public final ProgressLoading fragmentContactLoadingProgressbar;
    public final TextView fragmentContactNoteText;
    private final RelativeLayout rootView;

    private FragmentContactListBinding(RelativeLayout relativeLayout, IndexableRecyclerView indexableRecyclerView, ProgressLoading progressLoading, TextView textView) {
        this.rootView = relativeLayout;
        this.fragmentContactListview = indexableRecyclerView;
        this.fragmentContactLoadingProgressbar = progressLoading;
        this.fragmentContactNoteText = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentContactListBinding bind(View view) {
        // The order is list, progress view, note text. If the list is present but the progress
        // view is not, id holds fragment_contact_loading_progressbar when the throw runs, and the
        // note text is never searched.
        int id = AppResources.id.fragment_contact_listview;
        IndexableRecyclerView indexableRecyclerView = (IndexableRecyclerView) ViewBindings.findChildViewById(view, id);
        if (indexableRecyclerView != null) {
            id = AppResources.id.fragment_contact_loading_progressbar;
            ProgressLoading progressLoading = (ProgressLoading) ViewBindings.findChildViewById(view, id);
            if (progressLoading != null) {
                id = AppResources.id.fragment_contact_note_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // Because the root is cast last, a wrongly typed root is detected only after
                    // all three children are found.
                    return new FragmentContactListBinding((RelativeLayout) view, indexableRecyclerView, progressLoading, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentContactListBinding inflate(LayoutInflater layoutInflater) {
        // This inflates without a parent, so nothing is attached and the root gets no
        // parent-derived layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentContactListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_contact_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
