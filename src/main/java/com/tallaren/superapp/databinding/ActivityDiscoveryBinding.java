/*
 * Binds the activity_discovery layout to typed references. inflate expands the layout and passes
 * its root to bind. bind looks up each required child by id, reuses the root itself as
 * layoutDiscoveryDetail, and throws naming the first missing id. Each instance holds references
 * into one view tree and shares nothing with other instances.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ReengRelativeLayout;
import com.tallaren.superapp.ui.TextureVideoView;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ActivityDiscoveryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AspectImageView imgThumbContentDiscovery;

    /**
     * Not a looked-up child: bind assigns the root view here, so this field and getRoot always
     * refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutDiscoveryDetail;

    @NonNull
    public final ReengRelativeLayout layoutInfo;

    @NonNull
    public final RelativeLayout layoutVideo;

    @NonNull
    public final TextureVideoView texturevideo;

    @NonNull
    public final TextView tvRead;

    /**
     * Typed as plain View, so callers get no widget-specific methods through this field without a
     * cast.
     */
    @NonNull
    public final View viewNext;

    @NonNull
    public final View viewPrevious;

    @NonNull
    public final RelativeLayout viewProgressLoadingVideo;

    private ActivityDiscoveryBinding(@NonNull RelativeLayout rootView,
            @NonNull AspectImageView imgThumbContentDiscovery,
            @NonNull RelativeLayout layoutDiscoveryDetail, @NonNull ReengRelativeLayout layoutInfo,
            @NonNull RelativeLayout layoutVideo, @NonNull TextureVideoView texturevideo,
            @NonNull TextView tvRead, @NonNull View viewNext, @NonNull View viewPrevious,
            @NonNull RelativeLayout viewProgressLoadingVideo) {
        this.rootView = rootView;
        this.imgThumbContentDiscovery = imgThumbContentDiscovery;
        this.layoutDiscoveryDetail = layoutDiscoveryDetail;
        this.layoutInfo = layoutInfo;
        this.layoutVideo = layoutVideo;
        this.texturevideo = texturevideo;
        this.tvRead = tvRead;
        this.viewNext = viewNext;
        this.viewPrevious = viewPrevious;
        this.viewProgressLoadingVideo = viewProgressLoadingVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated layout itself; parent, when given, only
        // informs layout params until the optional addView below.
        View root = inflater.inflate(R.layout.activity_discovery, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiscoveryBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // Any null lookup breaks out of this block to the exception code, with id still set to the
        // view that was missing.
        missingId: {
            id = R.id.img_thumb_content_discovery;
            // Checked first, so if several views are absent, the error names
            // img_thumb_content_discovery before any later id.
            AspectImageView imgThumbContentDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbContentDiscovery == null) {
                break missingId;
            }

            // No lookup and no change to id here: the root itself is used, and the cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout layoutDiscoveryDetail = (RelativeLayout) rootView;

            id = R.id.layout_info;
            ReengRelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_video;
            RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.texturevideo;
            TextureVideoView texturevideo = ViewBindings.findChildViewById(rootView, id);
            if (texturevideo == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.view_next;
            View viewNext = ViewBindings.findChildViewById(rootView, id);
            if (viewNext == null) {
                break missingId;
            }

            id = R.id.view_previous;
            View viewPrevious = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevious == null) {
                break missingId;
            }

            id = R.id.view_progress_loading_video;
            RelativeLayout viewProgressLoadingVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressLoadingVideo == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once through
            // layoutDiscoveryDetail; this line is reached only after every lookup succeeded.
            return new ActivityDiscoveryBinding((RelativeLayout) rootView,
                    imgThumbContentDiscovery, layoutDiscoveryDetail, layoutInfo, layoutVideo,
                    texturevideo, tvRead, viewNext, viewPrevious, viewProgressLoadingVideo);
        }
        // Turns the leftover numeric id into its resource name for the error; for example, a
        // missing view_next gives a name ending in id/view_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
