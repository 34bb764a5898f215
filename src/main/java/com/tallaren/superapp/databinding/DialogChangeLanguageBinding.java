/*
 * Binds the dialog_change_language layout, a RelativeLayout root with a title TextView and a
 * LinearLayout container. inflate loads the layout and calls bind. bind finds list_group and then
 * tv_title by id and throws a NullPointerException naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogChangeLanguageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Only the container is bound; rows it holds now or gets later are not referenced by this
     * binding.
     */
    public final LinearLayout listGroup;

    public final TextView tvTitle;

    private DialogChangeLanguageBinding(RelativeLayout rootView,
            LinearLayout listGroup, TextView tvTitle) {
        this.rootView = rootView;
        this.listGroup = listGroup;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogChangeLanguageBinding bind(View rootView) {
        int id;
        // If list_group is absent, the block breaks before tv_title is searched, so the message
        // names list_group even when both are missing.
        missingId: {
            id = AppResources.id.list_group;
            LinearLayout listGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listGroup == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both children are found, so a wrong
            // root type throws ClassCastException here.
            return new DialogChangeLanguageBinding((RelativeLayout) rootView, listGroup, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogChangeLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChangeLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind always receives the RelativeLayout root.
        // addView attaches it afterwards when requested.
        View root = inflater.inflate(AppResources.layout.dialog_change_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
