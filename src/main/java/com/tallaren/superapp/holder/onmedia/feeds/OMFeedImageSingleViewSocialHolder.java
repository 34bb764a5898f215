/*
 * Binds an OnMedia social feed item with one image into an aspect-ratio image view. The first
 * image's ratio is clamped to between 0.5 and 2 for the view's aspect. The image is loaded from
 * getImgUrl() called without the application argument, at its stored target size when both targets
 * are non-zero and at 640 by 360 otherwise. A null or empty image list falls back to a 1.78 aspect
 * and an empty URL.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.view.View;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OMFeedImageSingleViewSocialHolder extends OMFeedBaseViewHolder {
    private static final String TAG = "OMFeedImageSingleViewSocialHolder";
    private AspectImageView mImgContent;
    private ProgressLoading mProgress;
    private Resources mRes;
    private ApplicationController mApp;
    private FeedModelOnMedia feedModel;

    public OMFeedImageSingleViewSocialHolder(View convertView, ApplicationController app) {
        super(convertView, app);
        mApp = app;
        mImgContent = (AspectImageView) convertView.findViewById(R_2.id.img_media_item);
        mProgress = (ProgressLoading) convertView.findViewById(R_2.id.progress_loading_img);
        mRes = mApp.getResources();
    }

    @Override
    public void setElement(Object element) {
        long time = System.currentTimeMillis();
        this.feedModel = (FeedModelOnMedia) element;
        setBaseElements(element);

        ArrayList<FeedContent.ImageContent> listImg = feedModel.getFeedContent().getListImage();
        if (listImg != null && !listImg.isEmpty()) {
            float ratioView;
            // Clamp example: 2.5 becomes 2, 0.4 becomes 0.5, and 1.0 stays as it is.
            if (listImg.get(0).getRatioImage() > 2) {
                ratioView = 2;
            } else if (listImg.get(0).getRatioImage() < 0.5f) {
                ratioView = 0.5f;
            } else {
                ratioView = listImg.get(0).getRatioImage();
            }
            mImgContent.setAspect(ratioView);
            FeedContent.ImageContent image = listImg.get(0);
            // Unlike the non-social single holder, a known target size is passed through; for
            // example, a stored 480 by 270 target is requested as 480 and 270.
            if (image.getWidthTarget() == 0 || image.getHeightTarget() == 0) {
                mApp.getImageProfileBusiness().displayImageSingleFeed(mImgContent, listImg.get(0).getImgUrl(), mProgress, 640, 360);
            } else {
                mApp.getImageProfileBusiness().displayImageSingleFeed(mImgContent, listImg.get(0).getImgUrl(), mProgress, image.getWidthTarget(), image.getHeightTarget());
            }
            Log.i(TAG,"ImageSocial: "+ listImg.get(0).getImgUrl());
            // A listener is still set on every non-empty bind, so it replaces any click handler
            // left on the view from an earlier bind.
            mImgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener is looked up, but social images open nothing on click
                    if (getOnMediaHolderListener() != null) {
                    }
                }
            });
            Log.i(TAG, "-------OnMedia---------setElement take: " + (System.currentTimeMillis() - time) + " url: " + feedModel.getFeedContent().getUrl());
        } else {
            // The empty path sets no listener and writes no bind-duration log.
            mImgContent.setAspect(1.78f);
            mApp.getImageProfileBusiness().displayImageSingleFeed(mImgContent, "", mProgress, 640, 360);
        }
    }

}
