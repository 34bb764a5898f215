/*
 * Binds a reply dialog layout rooted at a ConstraintLayout to nine typed child views, among them a
 * MultiLineEdittextTag text field, a CardView, a nested ConstraintLayout and three ImageViews.
 * inflate builds AppResources.layout.dialog_reply_story and passes the root to bind; bind can also
 * wrap a root inflated elsewhere. Each id is checked in field order, and the first one missing
 * stops bind with a NullPointerException naming it, so callers never get a partial binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;

public final class DialogReplyStoryBinding implements ViewBinding {

    /**
     * Root of the layout, returned typed as ConstraintLayout by getRoot; it is a different object
     * from loutBottomView.
     */
    private final ConstraintLayout rootView;

    public final ImageView btnSend;

    public final CardView cardView;

    public final LinearLayout constraintLayout2;

    /**
     * Typed as the app's own MultiLineEdittextTag class, so the view under this id must be that
     * class or a subclass, or the cast in bind fails.
     */
    public final MultiLineEdittextTag edtReplyStatus;

    public final ImageView imgTypeStatus;

    /**
     * A nested ConstraintLayout with its own id, found below the root and never the root itself.
     */
    public final ConstraintLayout loutBottomView;

    public final ImageView storyThumb;

    public final TextView tvStoryOwnerName;

    public final TextView tvTypeStatus;

    /**
     * Private, so instances come only from bind, which has checked every argument except the root
     * for null.
     */
    private DialogReplyStoryBinding(
            ConstraintLayout rootView,
            ImageView btnSend,
            CardView cardView,
            LinearLayout constraintLayout2,
            MultiLineEdittextTag edtReplyStatus,
            ImageView imgTypeStatus,
            ConstraintLayout loutBottomView,
            ImageView storyThumb,
            TextView tvStoryOwnerName,
            TextView tvTypeStatus) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.cardView = cardView;
        this.constraintLayout2 = constraintLayout2;
        this.edtReplyStatus = edtReplyStatus;
        this.imgTypeStatus = imgTypeStatus;
        this.loutBottomView = loutBottomView;
        this.storyThumb = storyThumb;
        this.tvStoryOwnerName = tvStoryOwnerName;
        this.tvTypeStatus = tvTypeStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogReplyStoryBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw, skipping the constructor.
        // id always holds the id of the lookup that was just tried.
        missingId:
        {
            id = AppResources.id.btn_send;
            ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = AppResources.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResources.id.constraintLayout2;
            LinearLayout constraintLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = AppResources.id.edt_reply_status;
            // The cast to MultiLineEdittextTag throws ClassCastException if the layout puts a
            // plain EditText or another view under this id.
            MultiLineEdittextTag edtReplyStatus = (MultiLineEdittextTag) ViewBindings.findChildViewById(rootView, id);
            if (edtReplyStatus == null) {
                break missingId;
            }

            id = AppResources.id.img_type_status;
            ImageView imgTypeStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTypeStatus == null) {
                break missingId;
            }

            id = AppResources.id.loutBottomView;
            ConstraintLayout loutBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (loutBottomView == null) {
                break missingId;
            }

            id = AppResources.id.story_thumb;
            ImageView storyThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (storyThumb == null) {
                break missingId;
            }

            id = AppResources.id.tv_story_owner_name;
            TextView tvStoryOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoryOwnerName == null) {
                break missingId;
            }

            id = AppResources.id.tv_type_status;
            TextView tvTypeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeStatus == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new DialogReplyStoryBinding(
                    (ConstraintLayout) rootView,
                    btnSend,
                    cardView,
                    constraintLayout2,
                    edtReplyStatus,
                    imgTypeStatus,
                    loutBottomView,
                    storyThumb,
                    tvStoryOwnerName,
                    tvTypeStatus);
        }
        // Example: if btn_send and cardView are found but constraintLayout2 is not, id holds
        // AppResources.id.constraintLayout2, and the message ends with that id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogReplyStoryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    public static DialogReplyStoryBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is given to the inflater as false and honoured by hand below, so with
        // attachToParent true the parent must be non-null. A failing bind happens after addView,
        // leaving the view attached.
        View root = inflater.inflate(AppResources.layout.dialog_reply_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
