/*
 * Binds one banner row: setElement stores the BannerLordeNix and calls one of two draw methods,
 * chosen by isImage(). Each draw method sets the avatar, label and image views to VISIBLE or GONE,
 * in both directions. Whichever kind was drawn before on the same views is therefore hidden again.
 */
package com.tallaren.superapp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Draws one BannerLordeNix row either as a full-width image or as avatar, label, title and
 * description, depending on isImage().
 */
public class ThreadBannerViewHolder extends BaseViewHolder {

    private ApplicationController mApplication;

    private CircleImageView mImgThreadAvatar;
    private AspectImageView mImgImageBanner;
    private TextView mTvwTitle;
    private EllipsisTextView mTvwDesc;
    private View mViewAvatar;
    private View mViewLabel;
    /**
     * The banner last passed to setElement. Both draw methods read from it, so they work only
     * after that call has set it.
     */
    private BannerLordeNix mBanner;
    private FrameLayout layout_ads;

    public ThreadBannerViewHolder(View view, ApplicationController app) {
        super(view);
        mApplication = app;
        mViewAvatar = view.findViewById(AppResources.id.layout_thread_avatar);
        mViewLabel = view.findViewById(AppResources.id.thread_banner_label);
        mImgThreadAvatar = (CircleImageView) view.findViewById(AppResources.id.thread_avatar);
        mTvwTitle = (TextView) view.findViewById(AppResources.id.thread_name);
        mTvwDesc = (EllipsisTextView) view.findViewById(AppResources.id.thread_last_content);
        mImgImageBanner = (AspectImageView) view.findViewById(AppResources.id.thread_banner_image);
    }

    private void drawBannerLabelDetail() {
        mViewAvatar.setVisibility(View.VISIBLE);
        mViewLabel.setVisibility(View.VISIBLE);
        mImgImageBanner.setVisibility(View.GONE);
        mTvwTitle.setText(mBanner.getTitle());
        String content = mBanner.getDesc();
        // getDesc() must not return null, because hashCode() is called on it before the view
        // receives it; a null description throws NullPointerException.
        mTvwDesc.setEmoticon(mApplication, content, content.hashCode(), content);
        // The icon is loaded through the avatar business into the circular avatar view, not
        // through the image loader that image banners use.
        mApplication.getAvatarBusiness().setLogoOtherApp(mImgThreadAvatar, mBanner.getIcon());
    }

    private void drawImageBannerDetail() {
        mViewAvatar.setVisibility(View.GONE);
        mViewLabel.setVisibility(View.GONE);
        mImgImageBanner.setVisibility(View.VISIBLE);
        // Loads getImage() into the aspect image view and passes banner_inbox_default as the
        // default drawable.
        ImageLoaderManager.getInstance(mApplication).displayImageBanner(mBanner.getImage(), mImgImageBanner, AppResources.drawable.banner_inbox_default);
    }

    @Override
    public void setElement(Object obj) {
        // obj must be a BannerLordeNix, or this cast throws ClassCastException.
        mBanner = (BannerLordeNix) obj;
        if (mBanner.isImage())
            drawImageBannerDetail();
        else
            drawBannerLabelDetail();
    }
}
