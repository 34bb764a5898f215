/*
 * Holds typed references into the activity_chat_detail layout: a DrawerLayout root, plus a
 * FrameLayout, a ProgressLoading view and a Toolbar found beneath it. inflate builds the view tree
 * and passes it to bind. bind resolves each child and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ActivityChatDetailBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final ProgressLoading progressLoading;
    public final Toolbar toolBar;

    private ActivityChatDetailBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
                                      FrameLayout fragmentContainer, ProgressLoading progressLoading,
                                      Toolbar toolBar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.progressLoading = progressLoading;
        this.toolBar = toolBar;
    }

    public static ActivityChatDetailBinding bind(View view) {
        // The root is cast rather than looked up because ViewBindings.findChildViewById searches
        // only the root's descendants, never the root itself.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int id = AppResources.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout entry that is absent.
        if (fragmentContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = AppResources.id.progress_loading;
        ProgressLoading progressLoading = ViewBindings.findChildViewById(view, id);
        if (progressLoading == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = AppResources.id.tool_bar;
        Toolbar toolBar = ViewBindings.findChildViewById(view, id);
        if (toolBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // drawerLayout and rootView end up as the same object.
        return new ActivityChatDetailBinding(drawerLayout, drawerLayout, fragmentContainer, progressLoading, toolBar);
    }

    public static ActivityChatDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResources.layout.activity_chat_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; when it is
        // false, the caller adds the returned root itself.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
