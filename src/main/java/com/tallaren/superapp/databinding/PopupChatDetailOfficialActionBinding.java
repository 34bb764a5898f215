/*
 * Binds the popup_chat_detail_official_action layout to typed fields: a RecyclerView, a retry
 * Button and a LinearLayout, all under a RelativeLayout root. Both inflate overloads end in bind,
 * which looks up each child by id and builds an instance only when every lookup succeeds. Callers
 * reach the root through getRoot and the children through the public final fields, which stay
 * fixed for the life of the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PopupChatDetailOfficialActionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView officialActionRecycler;

    @NonNull
    public final Button officialActionRetry;

    @NonNull
    public final LinearLayout progressLoading;

    /**
     * Private, so every instance comes from bind after all three lookups have returned non-null
     * views.
     */
    private PopupChatDetailOfficialActionBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView officialActionRecycler, @NonNull Button officialActionRetry,
            @NonNull LinearLayout progressLoading) {
        this.rootView = rootView;
        this.officialActionRecycler = officialActionRecycler;
        this.officialActionRetry = officialActionRetry;
        this.progressLoading = progressLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupChatDetailOfficialActionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root are not resolved against a
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChatDetailOfficialActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it, and the inflater
        // itself never attaches; attaching is left to the next step, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(AppResources.layout.popup_chat_detail_official_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupChatDetailOfficialActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.official_action_recycler;
            RecyclerView officialActionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (officialActionRecycler == null) {
                break missingId;
            }

            id = AppResources.id.official_action_retry;
            Button officialActionRetry = ViewBindings.findChildViewById(rootView, id);
            if (officialActionRetry == null) {
                break missingId;
            }

            id = AppResources.id.progress_loading;
            LinearLayout progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            return new PopupChatDetailOfficialActionBinding((RelativeLayout) rootView,
                    officialActionRecycler, officialActionRetry, progressLoading);
        }
        // Reached only by a break, when id still holds the first id whose lookup returned null;
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
