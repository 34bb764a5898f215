/*
 * Wraps the views of layout ab_guest_book_crop in typed, non-null fields. Instances come only from
 * bind, reached directly or through either inflate overload. inflate creates the view tree,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first ID it could not find. The root
 * RelativeLayout is kept privately and returned by getRoot, and the same object is also exposed as
 * abDetail.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class AbGuestBookCropBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a layout whose
     * root has another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView abBackBtn;

    @NonNull
    public final TextView abCropActionText;

    @NonNull
    public final AppCompatImageView abCropCircle;

    @NonNull
    public final AppCompatImageView abCropRec;

    /**
     * Refers to the same object as rootView, not to a separate child, because bind takes it by
     * casting the root rather than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout abDetail;

    @NonNull
    public final EllipsisTextView abTitle;

    /**
     * Private, so every instance comes from bind and every field has already passed its null
     * check.
     */
    private AbGuestBookCropBinding(@NonNull RelativeLayout rootView,
                                   @NonNull AppCompatImageView abBackBtn, @NonNull TextView abCropActionText,
                                   @NonNull AppCompatImageView abCropCircle, @NonNull AppCompatImageView abCropRec,
                                   @NonNull RelativeLayout abDetail, @NonNull EllipsisTextView abTitle) {
        this.rootView = rootView;
        this.abBackBtn = abBackBtn;
        this.abCropActionText = abCropActionText;
        this.abCropCircle = abCropCircle;
        this.abCropRec = abCropRec;
        this.abDetail = abDetail;
        this.abTitle = abTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbGuestBookCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbGuestBookCropBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so parent only supplies layout params for the root;
        // attaching is done separately below so that bind still receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(AppResources.layout.ab_guest_book_crop, parent, false);
        // A true attachToParent requires a non-null parent, since parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbGuestBookCropBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = AppResources.id.ab_back_btn;
            // findChildViewById searches only the root's descendants and casts the match to the
            // declared type, so a view of another class under this ID throws ClassCastException
            // here.
            AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (abBackBtn == null) {
                break missingId;
            }

            id = AppResources.id.ab_crop_action_text;
            TextView abCropActionText = ViewBindings.findChildViewById(rootView, id);
            if (abCropActionText == null) {
                break missingId;
            }

            id = AppResources.id.ab_crop_circle;
            AppCompatImageView abCropCircle = ViewBindings.findChildViewById(rootView, id);
            if (abCropCircle == null) {
                break missingId;
            }

            id = AppResources.id.ab_crop_rec;
            AppCompatImageView abCropRec = ViewBindings.findChildViewById(rootView, id);
            if (abCropRec == null) {
                break missingId;
            }

            // No lookup is needed because this field is the root itself, which findChildViewById
            // would never match since it skips the root.
            RelativeLayout abDetail = (RelativeLayout) rootView;

            id = AppResources.id.ab_title;
            EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
            if (abTitle == null) {
                break missingId;
            }

            return new AbGuestBookCropBinding((RelativeLayout) rootView, abBackBtn, abCropActionText,
                    abCropCircle, abCropRec, abDetail, abTitle);
        }
        // id still holds the ID tried last, so the message names the missing view; for example, a
        // missing ab_crop_circle gives a name of the form <package>:id/ab_crop_circle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
