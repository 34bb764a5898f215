/*
 * Binds the dialog_bottom_chat_option layout, a LinearLayout root holding a text field, a
 * RecyclerView, a dismiss button, six image views, five RelativeLayout containers and two plain
 * views. Callers either inflate through one of the inflate overloads, which pass the layout root
 * to bind, or call bind on a root they already have. bind finds all sixteen children by id in one
 * labeled block, in alphabetical order of their id names. It throws a NullPointerException naming
 * the first one it cannot find and sets up no listeners or content.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogBottomChatOptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as plain View, like bottomChatOptionTopDivider, so bind applies no cast and any view
     * type under the id works.
     */
    public final View bottomChatOptionBottomPadding;

    public final EditText bottomChatOptionEdt;

    public final AppCompatImageView bottomChatOptionLocation;

    public final AppCompatImageView bottomChatOptionOpenCamera;

    public final AppCompatImageView bottomChatOptionOpenGallery;

    /**
     * Only the view reference is bound; no adapter or layout manager is attached here, so the
     * caller must set them before the list can show items.
     */
    public final RecyclerView bottomChatOptionRecyclerView;

    public final AppCompatImageView bottomChatOptionShareContact;

    public final AppCompatImageView bottomChatOptionShareFile;

    public final View bottomChatOptionTopDivider;

    public final AppCompatImageView bottomChatOptionVoiceMail;

    /**
     * If a view of another type carries btn_dismiss, bind fails with ClassCastException rather
     * than the missing-view NullPointerException.
     */
    public final Button btnDismiss;

    /**
     * The five RelativeLayout fields are separate views from the image views above. bind looks
     * them up after btn_dismiss, last of all the children.
     */
    public final RelativeLayout layoutCamera;

    public final RelativeLayout layoutContact;

    public final RelativeLayout layoutLibrary;

    public final RelativeLayout layoutLocation;

    public final RelativeLayout layoutShareFile;

    /**
     * Parameters are positional, and five image-view parameters in a row share one type. Swapping
     * two of them here or in bind still compiles but binds the wrong views, so keep this order
     * identical to the call in bind.
     */
    private DialogBottomChatOptionBinding(LinearLayout rootView,
            View bottomChatOptionBottomPadding, EditText bottomChatOptionEdt,
            AppCompatImageView bottomChatOptionLocation,
            AppCompatImageView bottomChatOptionOpenCamera,
            AppCompatImageView bottomChatOptionOpenGallery,
            RecyclerView bottomChatOptionRecyclerView,
            AppCompatImageView bottomChatOptionShareContact,
            AppCompatImageView bottomChatOptionShareFile,
            View bottomChatOptionTopDivider,
            AppCompatImageView bottomChatOptionVoiceMail, Button btnDismiss,
            RelativeLayout layoutCamera, RelativeLayout layoutContact,
            RelativeLayout layoutLibrary, RelativeLayout layoutLocation,
            RelativeLayout layoutShareFile) {
        this.rootView = rootView;
        this.bottomChatOptionBottomPadding = bottomChatOptionBottomPadding;
        this.bottomChatOptionEdt = bottomChatOptionEdt;
        this.bottomChatOptionLocation = bottomChatOptionLocation;
        this.bottomChatOptionOpenCamera = bottomChatOptionOpenCamera;
        this.bottomChatOptionOpenGallery = bottomChatOptionOpenGallery;
        this.bottomChatOptionRecyclerView = bottomChatOptionRecyclerView;
        this.bottomChatOptionShareContact = bottomChatOptionShareContact;
        this.bottomChatOptionShareFile = bottomChatOptionShareFile;
        this.bottomChatOptionTopDivider = bottomChatOptionTopDivider;
        this.bottomChatOptionVoiceMail = bottomChatOptionVoiceMail;
        this.btnDismiss = btnDismiss;
        this.layoutCamera = layoutCamera;
        this.layoutContact = layoutContact;
        this.layoutLibrary = layoutLibrary;
        this.layoutLocation = layoutLocation;
        this.layoutShareFile = layoutShareFile;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Sixteen lookups in sequence share one id variable. Each break jumps past the return to the
     * throw below, with id holding the lookup that failed. Because later lookups are skipped, a
     * layout missing both btn_dismiss and layout_camera reports only btn_dismiss.
     */
    public static DialogBottomChatOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.bottom_chat_option_bottom_padding;
            // No cast here: the padding view is kept as a plain View.
            View bottomChatOptionBottomPadding = ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionBottomPadding == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_edt;
            EditText bottomChatOptionEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionEdt == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_location;
            // Each AppCompatImageView cast throws ClassCastException if a view of another type
            // carries this id, which is reported differently from a missing id.
            AppCompatImageView bottomChatOptionLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionLocation == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_open_camera;
            AppCompatImageView bottomChatOptionOpenCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionOpenCamera == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_open_gallery;
            AppCompatImageView bottomChatOptionOpenGallery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionOpenGallery == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_recycler_view;
            // Cast to the androidx RecyclerView class; any other view class under this id fails
            // here.
            RecyclerView bottomChatOptionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionRecyclerView == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_share_contact;
            AppCompatImageView bottomChatOptionShareContact = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionShareContact == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_share_file;
            AppCompatImageView bottomChatOptionShareFile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionShareFile == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_top_divider;
            // Kept as a plain View with no cast, like the bottom padding view.
            View bottomChatOptionTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionTopDivider == null) {
                break missingId;
            }

            id = AppResources.id.bottom_chat_option_voice_mail;
            AppCompatImageView bottomChatOptionVoiceMail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatOptionVoiceMail == null) {
                break missingId;
            }

            // The lookups move here from the bottom_chat_option_ ids to the btn_ and layout_ ids,
            // keeping the alphabetical order of the id names.
            id = AppResources.id.btn_dismiss;
            Button btnDismiss = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = AppResources.id.layout_camera;
            RelativeLayout layoutCamera = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = AppResources.id.layout_contact;
            RelativeLayout layoutContact = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContact == null) {
                break missingId;
            }

            id = AppResources.id.layout_library;
            RelativeLayout layoutLibrary = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLibrary == null) {
                break missingId;
            }

            id = AppResources.id.layout_location;
            RelativeLayout layoutLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = AppResources.id.layout_share_file;
            RelativeLayout layoutShareFile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutShareFile == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list. The root is cast to
            // LinearLayout only now, after every child has been found.
            return new DialogBottomChatOptionBinding((LinearLayout) rootView,
                    bottomChatOptionBottomPadding, bottomChatOptionEdt, bottomChatOptionLocation,
                    bottomChatOptionOpenCamera, bottomChatOptionOpenGallery,
                    bottomChatOptionRecyclerView, bottomChatOptionShareContact,
                    bottomChatOptionShareFile, bottomChatOptionTopDivider,
                    bottomChatOptionVoiceMail, btnDismiss, layoutCamera, layoutContact,
                    layoutLibrary, layoutLocation, layoutShareFile);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBottomChatOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBottomChatOptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind. When
        // attachToParent is true, the root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.dialog_bottom_chat_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
