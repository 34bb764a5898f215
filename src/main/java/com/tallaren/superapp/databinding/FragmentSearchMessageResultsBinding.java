/*
 * Gives typed access to the children of the fragment_search_message_results layout. inflate builds
 * the tree and passes its root to bind. bind first casts the root to CusRelativeLayout to serve as
 * personChatDetailLayoutId, then finds person_chat_search_results, search_layout, tvDataEmpty and
 * tv_search_description by id. An instance is built only when all four are found, so every field
 * is non-null; otherwise the first missing id is reported in a NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.CusRelativeLayout;

public final class FragmentSearchMessageResultsBinding implements ViewBinding {
    @NonNull
    private final CusRelativeLayout rootView;

    @NonNull
    public final CusRelativeLayout personChatDetailLayoutId;

    @NonNull
    public final ListView personChatSearchResults;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TextView tvDataEmpty;

    @NonNull
    public final TextView tvSearchDescription;

    /**
     * rootView and personChatDetailLayoutId receive the same object from bind, so getRoot and that
     * field return one view.
     */
    private FragmentSearchMessageResultsBinding(@NonNull CusRelativeLayout rootView,
            @NonNull CusRelativeLayout personChatDetailLayoutId,
            @NonNull ListView personChatSearchResults, @NonNull LinearLayout searchLayout,
            @NonNull TextView tvDataEmpty, @NonNull TextView tvSearchDescription) {
        this.rootView = rootView;
        this.personChatDetailLayoutId = personChatDetailLayoutId;
        this.personChatSearchResults = personChatSearchResults;
        this.searchLayout = searchLayout;
        this.tvDataEmpty = tvDataEmpty;
        this.tvSearchDescription = tvSearchDescription;
    }

    @Override
    @NonNull
    public CusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMessageResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMessageResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the call returns the layout's root, and it is added
        // to parent only when attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_search_message_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMessageResultsBinding bind(@NonNull View rootView) {
        int id;
        // The root cast runs before any lookup, so a root of another class throws
        // ClassCastException even if children are also missing. id is not yet set at that point,
        // but no break can happen before its first assignment below.
        missingId: {
            // The root view itself is the personChatDetailLayoutId view
            CusRelativeLayout personChatDetailLayoutId = (CusRelativeLayout) rootView;

            id = R.id.person_chat_search_results;
            ListView personChatSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (personChatSearchResults == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tvDataEmpty;
            TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvDataEmpty == null) {
                break missingId;
            }

            // If only tv_search_description is missing, three lookups pass and the throw names
            // that id.
            id = R.id.tv_search_description;
            TextView tvSearchDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchDescription == null) {
                break missingId;
            }

            return new FragmentSearchMessageResultsBinding(personChatDetailLayoutId,
                    personChatDetailLayoutId, personChatSearchResults, searchLayout, tvDataEmpty,
                    tvSearchDescription);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
