/*
 * Binds the popup_fragment_upload_song layout: no and yes AppCompatButtons, a RelativeLayout
 * progress container, a ProgressBar, a plain View, and four AppCompatTextViews for description,
 * percent, status and title, under a RelativeLayout root. inflate turns the layout into a root
 * view and passes it to bind, which resolves nine children in order and returns a binding only
 * when all of them exist. The root has no public field here; getRoot is the only path to it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PopupFragmentUploadSongBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final AppCompatButton btnYes;

    @NonNull
    public final RelativeLayout layoutProgress;

    /**
     * Bound as plain View, so a view of any class carrying line_horz_two passes the lookup.
     */
    @NonNull
    public final View lineHorzTwo;

    /**
     * A separate lookup from layoutProgress; bind finds each one independently in the root's
     * subtree, so nothing here requires one to sit inside the other.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvPercent;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    private PopupFragmentUploadSongBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
            @NonNull RelativeLayout layoutProgress, @NonNull View lineHorzTwo,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.layoutProgress = layoutProgress;
        this.lineHorzTwo = lineHorzTwo;
        this.progressBar = progressBar;
        this.tvDesc = tvDesc;
        this.tvPercent = tvPercent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFragmentUploadSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFragmentUploadSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params but attaching is left to the explicit addView
        // below; calling with attachToParent true and no parent fails there.
        View root = inflater.inflate(AppResources.layout.popup_fragment_upload_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFragmentUploadSongBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        // A break leaves the block with id still naming the view that failed, so the single error
        // path after the block serves all nine lookups.
        missingId: {
            id = AppResources.id.btn_no;
            AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = AppResources.id.btn_yes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = AppResources.id.layout_progress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_horz_two;
            View lineHorzTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineHorzTwo == null) {
                break missingId;
            }

            // Lookups stop at the first failure; e.g. if progress_bar is absent, the four lookups
            // before it succeed, this break fires, and tv_desc through tv_title are never
            // searched.
            id = AppResources.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = AppResources.id.tv_percent;
            AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = AppResources.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a RelativeLayout throws
            // ClassCastException here rather than the missing-view error.
            return new PopupFragmentUploadSongBinding((RelativeLayout) rootView, btnNo, btnYes,
                    layoutProgress, lineHorzTwo, progressBar, tvDesc, tvPercent, tvStatus, tvTitle);
        }
        // getResourceName yields a package:type/name string for the message, and the exception
        // thrown is a NullPointerException carrying that text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
