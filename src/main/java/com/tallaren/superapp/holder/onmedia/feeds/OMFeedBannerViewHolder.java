/*
 * Binds a banner feed item: an image loaded at the holder's width and height, a caption that can
 * show emoticons, and a click on the whole row that sends the content's left deeplink to the
 * holder listener. getWidthHeight measures the image after layout by posting to the caption view.
 * It derives the height from a 1.78 width-to-height ratio, applies that height to the layout
 * params and, when asked, reloads the image at that size. width and height are fields shared with
 * setElement.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.view.View;
import android.widget.LinearLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;

public class OMFeedBannerViewHolder extends OMFeedBaseViewHolder {
    private static final String TAG = OMFeedBannerViewHolder.class.getSimpleName();
    private View itemView;
    private AspectImageView mImgBanner;
    private ApplicationController mApp;
    private FeedModelOnMedia mFeed;
    private EllipsisTextView mTvwContent;
    private int width, height;

    public OMFeedBannerViewHolder(View convertView, ApplicationController app) {
        super(convertView, app);
        this.mApp = app;
        itemView = convertView;
        mImgBanner = convertView.findViewById(R.id.img_onmedia_banner);
        mTvwContent = convertView.findViewById(R.id.tvw_content_banner);

    }

    @Override
    public void setElement(Object obj) {
        mFeed = (FeedModelOnMedia) obj;
        Log.i(TAG, " setElement width: " + width + " height: " + height);
        ImageLoaderManager.getInstance(mApp).displayImageFeedsWithListener(mImgBanner, mFeed.getFeedContent().getImageUrl(), width, height);
        String content = mFeed.getFeedContent().getItemName();
        // The text's hashCode is passed as the emoticon key; a null item name would throw
        // NullPointerException at this call.
        mTvwContent.setEmoticon(mApp, content, content.hashCode(), content);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deeplink is read at click time, so it comes from the feed bound most
                // recently.
                String deeplink = mFeed.getFeedContent().getLeftDeeplink();
                OMFeedBannerViewHolder.this.getOnMediaHolderListener().onDeepLinkClick(mFeed, deeplink);
            }
        });
    }

    private void getWidthHeight(final boolean isSetImage) {
        // Posting delays the read until the view has been laid out, when getWidth returns the real
        // width instead of 0.
        mTvwContent.post(new Runnable() {
            @Override
            public void run() {
                width = mImgBanner.getWidth();
                // The cast requires the image's parent to be a LinearLayout; any other parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mImgBanner.getLayoutParams();
                // setup width and height
                height = (int) (width / 1.78f);
                Log.i(TAG, "width: " + width + " height: " + height);
                layout.width = width;
                layout.height = height;
                mImgBanner.setLayoutParams(layout);
                // Only when asked does it reload the image at the measured size; otherwise only
                // the view's size changes.
                if (isSetImage)
                    ImageLoaderManager.getInstance(mApp).displayImageFeedsWithListener(mImgBanner, mFeed.getFeedContent().getImageUrl(), width, height);

            }
        });


    }


}
