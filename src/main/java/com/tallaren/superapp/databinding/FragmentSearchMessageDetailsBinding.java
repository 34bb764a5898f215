/*
 * Gives typed access to the children of the fragment_search_message_details layout, whose root is
 * a CusRelativeLayout. inflate builds the tree and passes its root to bind. bind finds
 * layout_background, message_detail_description_layout, person_chat_detail_content and
 * tv_message_description by id, and takes personChatDetailLayoutId from the root itself rather
 * than from a lookup. Only after every lookup succeeds is an instance built, so all fields are
 * non-null, and the first missing id causes a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.CusRelativeLayout;

public final class FragmentSearchMessageDetailsBinding implements ViewBinding {
    @NonNull
    private final CusRelativeLayout rootView;

    @NonNull
    public final AppCompatImageView layoutBackground;

    @NonNull
    public final LinearLayout messageDetailDescriptionLayout;

    @NonNull
    public final ListView personChatDetailContent;

    @NonNull
    public final CusRelativeLayout personChatDetailLayoutId;

    @NonNull
    public final TextView tvMessageDescription;

    /**
     * bind passes the same object for rootView and personChatDetailLayoutId, so getRoot and that
     * field refer to one view.
     */
    private FragmentSearchMessageDetailsBinding(@NonNull CusRelativeLayout rootView,
            @NonNull AppCompatImageView layoutBackground,
            @NonNull LinearLayout messageDetailDescriptionLayout,
            @NonNull ListView personChatDetailContent,
            @NonNull CusRelativeLayout personChatDetailLayoutId,
            @NonNull TextView tvMessageDescription) {
        this.rootView = rootView;
        this.layoutBackground = layoutBackground;
        this.messageDetailDescriptionLayout = messageDetailDescriptionLayout;
        this.personChatDetailContent = personChatDetailContent;
        this.personChatDetailLayoutId = personChatDetailLayoutId;
        this.tvMessageDescription = tvMessageDescription;
    }

    @Override
    @NonNull
    public CusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back; attachToParent true then adds
        // it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_search_message_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMessageDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so the throw after this block names the view that was
        // missing; for example, a missing tv_message_description is reported only after the first
        // three lookups pass.
        missingId: {
            id = R.id.layout_background;
            AppCompatImageView layoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackground == null) {
                break missingId;
            }

            id = R.id.message_detail_description_layout;
            LinearLayout messageDetailDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.person_chat_detail_content;
            ListView personChatDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (personChatDetailContent == null) {
                break missingId;
            }

            // The root view itself is the personChatDetailLayoutId view
            CusRelativeLayout personChatDetailLayoutId = (CusRelativeLayout) rootView;

            // The root cast just above runs after three lookups have passed; a root of another
            // class throws ClassCastException there, so tv_message_description is never searched.
            id = R.id.tv_message_description;
            TextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageDescription == null) {
                break missingId;
            }

            return new FragmentSearchMessageDetailsBinding(personChatDetailLayoutId,
                    layoutBackground, messageDetailDescriptionLayout, personChatDetailContent,
                    personChatDetailLayoutId, tvMessageDescription);
        }

        // Missing required view with ID: 
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
