package com.tallaren.superapp.ui.photoview;

import android.view.View;

/** Listener types of a PhotoView's gestures. */
public class PhotoViewAttacher {
    /** A single tap on a PhotoView. */
    public interface OnPhotoTapListener {
        /** A tap on the picture, at x and y as shares (0..1) of the shown picture's width and height. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the picture. */
        void onOutsidePhotoTap();
    }
}
