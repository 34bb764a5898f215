/*
 * Binds the thread-message search row layout to thirty-one typed public fields plus the private
 * root. inflate loads the layout and passes the root to bind. bind performs thirty ID lookups in
 * field order and casts the root for the remaining field, layoutRoot. Any null lookup aborts with
 * a NullPointerException naming that ID, so a binding exists only when every listed child is
 * present. The result is then handed positionally to the private constructor, which stores each
 * view once in a final field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.ripple.RoundRectView;

public final class HolderSearchAllThreadMessageDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to layoutRoot.
     */
    private final RelativeLayout rootView;

    /**
     * These views, like every field below, are required. A layout variant without one of them
     * cannot be bound by this class at all.
     */
    public final AppCompatImageView buttonActionCall;

    public final TextView buttonActionLabel;

    public final AppCompatImageView buttonActionVideo;

    public final TextView contactAvatarText;

    /**
     * ivDouble1 through ivTriple3 are nine AppCompatImageView fields looked up by camelCase
     * resource IDs. Each one is required, the same as the snake_case IDs.
     */
    public final AppCompatImageView ivDouble1;

    public final AppCompatImageView ivDouble2;

    public final AppCompatImageView ivQuadruple1;

    public final AppCompatImageView ivQuadruple2;

    public final AppCompatImageView ivQuadruple3;

    public final AppCompatImageView ivQuadruple4;

    public final AppCompatImageView ivTriple1;

    public final AppCompatImageView ivTriple2;

    public final AppCompatImageView ivTriple3;

    public final LinearLayout layoutOption;

    /**
     * Not looked up by ID; bind casts the root itself into this field.
     */
    public final RelativeLayout layoutRoot;

    public final FrameLayout layoutThreadAvatar;

    public final LinearLayout layoutTitle;

    /**
     * The ll-prefixed fields are all LinearLayout. The cast at lookup enforces that class, so
     * changing such a view's class in the layout breaks bind with a ClassCastException rather than
     * a missing-ID error.
     */
    public final LinearLayout llAvatarDouble;

    public final LinearLayout llAvatarQuadruple;

    public final LinearLayout llAvatarTriple;

    public final LinearLayout llQuadruple1;

    public final LinearLayout llQuadruple2;

    public final LinearLayout llTriple2;

    public final RelativeLayout rlAvatar;

    /**
     * Typed as the app's RoundRectView. The view carrying the rlAvatarGroup ID must be that class
     * or a subclass, or the assignment in bind fails.
     */
    public final RoundRectView rlAvatarGroup;

    public final RoundedImageView threadAvatar;

    /**
     * Typed as the app's RoundTextView, with the same class requirement as rlAvatarGroup.
     */
    public final RoundTextView threadNumberUnread;

    public final TextView tvDesc;

    public final TextView tvLastTime;

    public final TextView tvMoreAvatar;

    public final TextView tvTitle;

    /**
     * Thirty-two positional parameters, many of them of the same type in a row. Swapping two
     * AppCompatImageView or TextView arguments still compiles, so the call in bind must keep
     * exactly this order.
     */
    private HolderSearchAllThreadMessageDetailBinding(
            RelativeLayout rootView,
            AppCompatImageView buttonActionCall, TextView buttonActionLabel,
            AppCompatImageView buttonActionVideo, TextView contactAvatarText,
            AppCompatImageView ivDouble1, AppCompatImageView ivDouble2,
            AppCompatImageView ivQuadruple1, AppCompatImageView ivQuadruple2,
            AppCompatImageView ivQuadruple3, AppCompatImageView ivQuadruple4,
            AppCompatImageView ivTriple1, AppCompatImageView ivTriple2,
            AppCompatImageView ivTriple3, LinearLayout layoutOption,
            RelativeLayout layoutRoot, FrameLayout layoutThreadAvatar,
            LinearLayout layoutTitle, LinearLayout llAvatarDouble,
            LinearLayout llAvatarQuadruple, LinearLayout llAvatarTriple,
            LinearLayout llQuadruple1, LinearLayout llQuadruple2, LinearLayout llTriple2,
            RelativeLayout rlAvatar, RoundRectView rlAvatarGroup,
            RoundedImageView threadAvatar, RoundTextView threadNumberUnread,
            TextView tvDesc, TextView tvLastTime, TextView tvMoreAvatar,
            TextView tvTitle) {
        this.rootView = rootView;

        this.buttonActionCall = buttonActionCall;
        this.buttonActionLabel = buttonActionLabel;
        this.buttonActionVideo = buttonActionVideo;
        this.contactAvatarText = contactAvatarText;
        this.ivDouble1 = ivDouble1;
        this.ivDouble2 = ivDouble2;
        this.ivQuadruple1 = ivQuadruple1;
        this.ivQuadruple2 = ivQuadruple2;
        this.ivQuadruple3 = ivQuadruple3;
        this.ivQuadruple4 = ivQuadruple4;
        this.ivTriple1 = ivTriple1;
        this.ivTriple2 = ivTriple2;
        this.ivTriple3 = ivTriple3;
        this.layoutOption = layoutOption;
        this.layoutRoot = layoutRoot;
        this.layoutThreadAvatar = layoutThreadAvatar;
        this.layoutTitle = layoutTitle;
        this.llAvatarDouble = llAvatarDouble;
        this.llAvatarQuadruple = llAvatarQuadruple;
        this.llAvatarTriple = llAvatarTriple;
        this.llQuadruple1 = llQuadruple1;
        this.llQuadruple2 = llQuadruple2;
        this.llTriple2 = llTriple2;
        this.rlAvatar = rlAvatar;
        this.rlAvatarGroup = rlAvatarGroup;
        this.threadAvatar = threadAvatar;
        this.threadNumberUnread = threadNumberUnread;
        this.tvDesc = tvDesc;
        this.tvLastTime = tvLastTime;
        this.tvMoreAvatar = tvMoreAvatar;
        this.tvTitle = tvTitle;
    }

    public static HolderSearchAllThreadMessageDetailBinding bind(View rootView) {

        int id;
        // Every lookup below follows one pattern: assign id, search, break if null. Keeping id
        // assigned before each search is what lets the failure path name the right view.
        missingId: {
            id = AppResources.id.button_action_call;
            // findChildViewById searches only the root's descendants and returns null when no view
            // has the ID. The result is cast to the declared type at this assignment.
            AppCompatImageView buttonActionCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionCall == null) {
                break missingId;
            }

            id = AppResources.id.button_action_label;
            TextView buttonActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionLabel == null) {
                break missingId;
            }

            id = AppResources.id.button_action_video;
            AppCompatImageView buttonActionVideo = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionVideo == null) {
                break missingId;
            }

            id = AppResources.id.contact_avatar_text;
            TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
            if (contactAvatarText == null) {
                break missingId;
            }

            // For example, with a layout lacking ivDouble1, the four lookups above succeed and
            // this one breaks with id equal to AppResources.id.ivDouble1.
            id = AppResources.id.ivDouble1;
            AppCompatImageView ivDouble1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDouble1 == null) {
                break missingId;
            }

            id = AppResources.id.ivDouble2;
            AppCompatImageView ivDouble2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDouble2 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple1;
            AppCompatImageView ivQuadruple1 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple1 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple2;
            AppCompatImageView ivQuadruple2 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple2 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple3;
            AppCompatImageView ivQuadruple3 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple3 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple4;
            AppCompatImageView ivQuadruple4 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple4 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple1;
            AppCompatImageView ivTriple1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple1 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple2;
            AppCompatImageView ivTriple2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple2 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple3;
            AppCompatImageView ivTriple3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple3 == null) {
                break missingId;
            }

            id = AppResources.id.layout_option;
            LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            // Fourteen lookups have run by this point. A root that is not a RelativeLayout throws
            // ClassCastException here, not a missing-ID error.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = AppResources.id.layout_thread_avatar;
            FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutThreadAvatar == null) {
                break missingId;
            }

            id = AppResources.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // Seventeenth lookup. If llTriple2 were absent, lookups one through twenty-one would
            // succeed and the twenty-second would break.
            id = AppResources.id.llAvatarDouble;
            LinearLayout llAvatarDouble = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarDouble == null) {
                break missingId;
            }

            id = AppResources.id.llAvatarQuadruple;
            LinearLayout llAvatarQuadruple = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarQuadruple == null) {
                break missingId;
            }

            id = AppResources.id.llAvatarTriple;
            LinearLayout llAvatarTriple = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarTriple == null) {
                break missingId;
            }

            id = AppResources.id.llQuadruple1;
            LinearLayout llQuadruple1 = ViewBindings.findChildViewById(rootView, id);
            if (llQuadruple1 == null) {
                break missingId;
            }

            id = AppResources.id.llQuadruple2;
            LinearLayout llQuadruple2 = ViewBindings.findChildViewById(rootView, id);
            if (llQuadruple2 == null) {
                break missingId;
            }

            id = AppResources.id.llTriple2;
            LinearLayout llTriple2 = ViewBindings.findChildViewById(rootView, id);
            if (llTriple2 == null) {
                break missingId;
            }

            id = AppResources.id.rlAvatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = AppResources.id.rlAvatarGroup;
            // Cast to RoundRectView happens here; a view of another class with this ID throws
            // ClassCastException.
            RoundRectView rlAvatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatarGroup == null) {
                break missingId;
            }

            id = AppResources.id.thread_avatar;
            RoundedImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
            if (threadAvatar == null) {
                break missingId;
            }

            id = AppResources.id.thread_number_unread;
            // Cast to RoundTextView, with the same consequence for a view of another class.
            RoundTextView threadNumberUnread = ViewBindings.findChildViewById(rootView, id);
            if (threadNumberUnread == null) {
                break missingId;
            }

            id = AppResources.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = AppResources.id.tv_last_time;
            TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = AppResources.id.tvMoreAvatar;
            TextView tvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreAvatar == null) {
                break missingId;
            }

            // Last of the thirty lookups; passing it means every field can be filled.
            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list. The root is passed both
            // as rootView and, through layoutRoot, a second time.
            return new HolderSearchAllThreadMessageDetailBinding((RelativeLayout) rootView,
                    buttonActionCall, buttonActionLabel, buttonActionVideo, contactAvatarText,
                    ivDouble1, ivDouble2, ivQuadruple1, ivQuadruple2, ivQuadruple3, ivQuadruple4,
                    ivTriple1, ivTriple2, ivTriple3, layoutOption, layoutRoot, layoutThreadAvatar,
                    layoutTitle, llAvatarDouble, llAvatarQuadruple, llAvatarTriple, llQuadruple1,
                    llQuadruple2, llTriple2, rlAvatar, rlAvatarGroup, threadAvatar,
                    threadNumberUnread, tvDesc, tvLastTime, tvMoreAvatar, tvTitle);
        }
        // Reached only via a break. The message carries the full resource name, for example
        // package:id/tv_last_time, when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HolderSearchAllThreadMessageDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static HolderSearchAllThreadMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the root's layout parameters fit the parent
        // without adding it. The manual addView then attaches it when asked, which requires a
        // non-null parent.
        View root = inflater.inflate(AppResources.layout.holder_search_all_thread_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
        return rootView;
    }
}
