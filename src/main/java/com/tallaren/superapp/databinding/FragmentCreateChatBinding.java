/*
 * Binds the create-chat layout: a header LinearLayout, a note text, a progress view and a
 * RecyclerView under a RelativeLayout root. Callers get a binding from inflate, or from bind on an
 * existing tree. bind checks the four children in that order and throws a NullPointerException
 * with the resource name of the first one absent, so every returned binding has all fields set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentCreateChatBinding implements ViewBinding {
    public final LinearLayout createChatHeader;
    public final TextView createChatNoteText;
    public final ProgressLoading createChatProgressbar;
    public final RecyclerView createChatRecyclerview;
    private final RelativeLayout rootView;

    private FragmentCreateChatBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, ProgressLoading progressLoading, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.createChatHeader = linearLayout;
        this.createChatNoteText = textView;
        this.createChatProgressbar = progressLoading;
        this.createChatRecyclerview = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCreateChatBinding bind(View view) {
        // id advances with each lookup and is left at the failing one, because every failed check
        // jumps straight to the throw after the nested ifs.
        int id = AppResources.id.create_chat_header;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = AppResources.id.create_chat_note_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = AppResources.id.create_chat_progressbar;
                ProgressLoading progressLoading = (ProgressLoading) ViewBindings.findChildViewById(view, id);
                if (progressLoading != null) {
                    id = AppResources.id.create_chat_recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // This line is reached only when all four lookups returned non-null. The
                        // root cast can still fail with a ClassCastException if the root is not a
                        // RelativeLayout.
                        return new FragmentCreateChatBinding((RelativeLayout) view, linearLayout, textView, progressLoading, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCreateChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCreateChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the view is added to
        // viewGroup afterwards, and a null viewGroup then throws a NullPointerException.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_create_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
