/*
 * Binds an OnMedia feed item that holds several images into one of four grid layouts, chosen by
 * how many images it has, and makes each cell report its index when tapped. setElement stores the
 * model and its image list in fields, then picks a layout. Each setViewX method hides the other
 * grids and fills the cells; the first time an image is shown, it also computes a target size with
 * setWidthHeight and caches it on that image. The paired setViewXListener method then attaches
 * click handlers that read the stored model at tap time. Five or more images share the five-cell
 * layout, and for more than five an overlay shows how many are left out.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.ui.imageview.SquareImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OMFeedImageAlbumViewHolder extends OMFeedBaseViewHolder {
    private static final String TAG = "OMFeedImageAlbumViewHolder";
    private ApplicationController mApp;
    private ImageProfileBusiness mImageProfileBusiness;
    /**
     * Pixel offset read from resources in the constructor and subtracted from both screen
     * dimensions whenever setWidthHeight sizes an image.
     */
    private int padding;
    /**
     * Image list of the bound model, stored by setElement; setViewQuintupleAndMore reads its size
     * to compute the overflow count.
     */
    private ArrayList<FeedContent.ImageContent> listImg;
    /**
     * mViewMore is the overflow overlay; only setViewQuintuple hides it and only
     * setViewQuintupleAndMore shows it, the other layouts leave it as it was.
     */
    private View mViewDouble, mViewTriple, mViewQuadruple, mViewQuintuple, mViewMore;
    private SquareImageView mImgDoubleFirst, mImgDoubleSecond;
    private ImageView mImgTripleFirst, mImgTripleSecond, mImgTripleThird;
    private ImageView mImgQuadrupleFirst, mImgQuadrupleSecond, mImgQuadrupleThird, mImgQuadrupleFour;
    private SquareImageView mImgQuintupleFirst, mImgQuintupleSecond, mImgQuintupleThird, mImgQuintupleFour, mImgQuintupleFive;
    private TextView mTvwNumberMore;
    /**
     * Bound model, replaced on every setElement; the click lambdas read this field when tapped, so
     * they report whichever model was bound last.
     */
    private FeedModelOnMedia feedModel;

    public OMFeedImageAlbumViewHolder(View convertView, ApplicationController app) {
        super(convertView, app);
        mApp = app;
        mImageProfileBusiness = app.getImageProfileBusiness();
        Resources resource = mApp.getResources();
        // Read once here, so every size this holder computes uses this same offset.
        padding = resource.getDimensionPixelOffset(R_2.dimen.margin_more_content_5);
        mViewDouble = convertView.findViewById(R_2.id.layout_img_double);
        mViewTriple = convertView.findViewById(R_2.id.layout_img_triple);
        mViewQuadruple = convertView.findViewById(R_2.id.layout_img_quadruple);
        mViewQuintuple = convertView.findViewById(R_2.id.layout_img_quintuple_and_more);
        mViewMore = convertView.findViewById(R_2.id.layout_img_more);
        mImgDoubleFirst = (SquareImageView) convertView.findViewById(R_2.id.img_double_first);
        mImgDoubleSecond = (SquareImageView) convertView.findViewById(R_2.id.img_double_second);
        mImgTripleFirst = (ImageView) convertView.findViewById(R_2.id.img_triple_first);
        mImgTripleSecond = (ImageView) convertView.findViewById(R_2.id.img_triple_second);
        mImgTripleThird = (ImageView) convertView.findViewById(R_2.id.img_triple_third);
        mImgQuadrupleFirst = (ImageView) convertView.findViewById(R_2.id.img_quadruple_first);
        mImgQuadrupleSecond = (ImageView) convertView.findViewById(R_2.id.img_quadruple_second);
        mImgQuadrupleThird = (ImageView) convertView.findViewById(R_2.id.img_quadruple_third);
        mImgQuadrupleFour = (ImageView) convertView.findViewById(R_2.id.img_quadruple_four);
        mImgQuintupleFirst = (SquareImageView) convertView.findViewById(R_2.id.img_quintuple_first);
        mImgQuintupleSecond = (SquareImageView) convertView.findViewById(R_2.id.img_quintuple_second);
        mImgQuintupleThird = (SquareImageView) convertView.findViewById(R_2.id.img_quintuple_third);
        mImgQuintupleFour = (SquareImageView) convertView.findViewById(R_2.id.img_quintuple_four);
        mImgQuintupleFive = (SquareImageView) convertView.findViewById(R_2.id.img_quintuple_five);
        mTvwNumberMore = (TextView) convertView.findViewById(R_2.id.tvw_img_five_more);

    }

    /**
     * Two-image layout: hides the other three grids and loads both thumbnails at the first image's
     * target size.
     */
    private void setViewDouble() {
        mViewDouble.setVisibility(View.VISIBLE);
        mViewTriple.setVisibility(View.GONE);
        mViewQuadruple.setVisibility(View.GONE);
        mViewQuintuple.setVisibility(View.GONE);

        FeedContent.ImageContent image = feedModel.getFeedContent().getListImage().get(0);
        // A zero width target means no size has been cached on this image yet; setWidthHeight
        // writes the result back onto the ImageContent, so later binds of the same model skip the
        // computation.
        if (image.getWidthTarget() == 0) {
            setWidthHeight(1.0f, true, padding, image);
        }
        mImageProfileBusiness.displayImageProfileForFeed(mImgDoubleFirst, feedModel.getFeedContent().getListImage().get(0).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgDoubleSecond, feedModel.getFeedContent().getListImage().get(1).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
    }

    /**
     * Cell i reports index i, which matches the position of its image in the list.
     */
    private void setViewDoubleListener() {
        mImgDoubleFirst.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 0);
            }
        });

        mImgDoubleSecond.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 1);
            }
        });
    }

    /**
     * Three-image layout: the first image is sized at ratio 0.5, twice as tall as wide, and the
     * second at 1.0, and the third cell reuses the second image's size.
     */
    private void setViewTriple() {
        mViewDouble.setVisibility(View.GONE);
        mViewTriple.setVisibility(View.VISIBLE);
        mViewQuadruple.setVisibility(View.GONE);
        mViewQuintuple.setVisibility(View.GONE);

        FeedContent.ImageContent image1 = feedModel.getFeedContent().getListImage().get(0);
        FeedContent.ImageContent image23 = feedModel.getFeedContent().getListImage().get(1);
        // Worked example for ratio 0.5 on a 1920-pixel-tall screen with a 20-pixel offset: the
        // height of 1900 is capped to 640, and the width becomes round(640 * 0.5) = 320.
        if (image1.getWidthTarget() == 0) {
            setWidthHeight(0.5f, true, padding, image1);
        }
        if (image23.getWidthTarget() == 0) {
            setWidthHeight(1.0f, true, padding, image23);
        }
        mImageProfileBusiness.displayImageProfileForFeed(mImgTripleFirst, feedModel.getFeedContent().getListImage().get(0).getThumbUrl(mApp), image1.getWidthTarget(), image1.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgTripleSecond, feedModel.getFeedContent().getListImage().get(1).getThumbUrl(mApp), image23.getWidthTarget(), image23.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgTripleThird, feedModel.getFeedContent().getListImage().get(2).getThumbUrl(mApp), image23.getWidthTarget(), image23.getHeightTarget());
    }

    private void setViewTripleListener() {
        mImgTripleFirst.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 0);
            }

        });

        mImgTripleSecond.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 1);
            }
        });

        mImgTripleThird.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 2);
            }
        });
    }

    /**
     * Four-image layout: the first image is sized at ratio 0.33 and the second at 1.0, and cells
     * three and four reuse the second image's size.
     */
    private void setViewQuadruple() {
        mViewDouble.setVisibility(View.GONE);
        mViewTriple.setVisibility(View.GONE);
        mViewQuadruple.setVisibility(View.VISIBLE);
        mViewQuintuple.setVisibility(View.GONE);

        FeedContent.ImageContent image1 = feedModel.getFeedContent().getListImage().get(0);
        FeedContent.ImageContent image2 = feedModel.getFeedContent().getListImage().get(1);
        // Ratio 0.33 takes the height branch of setWidthHeight: with the height capped to 640, the
        // width is round(640 * 0.33) = round(211.2) = 211.
        if (image1.getWidthTarget() == 0) {
            setWidthHeight(0.33f, true, padding, image1);
        }
        if (image2.getWidthTarget() == 0) {
            setWidthHeight(1.0f, true, padding, image2);
        }
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuadrupleFirst, feedModel.getFeedContent().getListImage().get(0).getThumbUrl(mApp), image1.getWidthTarget(), image1.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuadrupleSecond, feedModel.getFeedContent().getListImage().get(1).getThumbUrl(mApp), image2.getWidthTarget(), image2.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuadrupleThird, feedModel.getFeedContent().getListImage().get(2).getThumbUrl(mApp), image2.getWidthTarget(), image2.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuadrupleFour, feedModel.getFeedContent().getListImage().get(3).getThumbUrl(mApp), image2.getWidthTarget(), image2.getHeightTarget());
    }

    private void setViewQuadrupleListener() {
        mImgQuadrupleFirst.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 0);
            }
        });

        mImgQuadrupleSecond.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 1);
            }
        });

        mImgQuadrupleThird.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 2);
            }
        });

        mImgQuadrupleFour.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 3);
            }
        });
    }

    /**
     * Five-cell layout: hides the other grids and the overflow overlay, then loads the first five
     * thumbnails, all at the first image's cached square size. It reads up to position 4, so the
     * list must hold at least five images.
     */
    private void setViewQuintuple() {
        mViewDouble.setVisibility(View.GONE);
        mViewTriple.setVisibility(View.GONE);
        mViewQuadruple.setVisibility(View.GONE);
        mViewQuintuple.setVisibility(View.VISIBLE);
        mViewMore.setVisibility(View.GONE);

        FeedContent.ImageContent image = feedModel.getFeedContent().getListImage().get(0);
        if (image.getWidthTarget() == 0) {
            setWidthHeight(1.0f, true, padding, image);
        }
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuintupleFirst, feedModel.getFeedContent().getListImage().get(0).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuintupleSecond, feedModel.getFeedContent().getListImage().get(1).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuintupleThird, feedModel.getFeedContent().getListImage().get(2).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuintupleFour, feedModel.getFeedContent().getListImage().get(3).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
        mImageProfileBusiness.displayImageProfileForFeed(mImgQuintupleFive, feedModel.getFeedContent().getListImage().get(4).getThumbUrl(mApp), image.getWidthTarget(), image.getHeightTarget());
    }

    private void setViewQuintupleListener() {

        mImgQuintupleFirst.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 0);
            }
        });

        mImgQuintupleSecond.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 1);
            }
        });

        mImgQuintupleThird.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 2);
            }
        });

        mImgQuintupleFour.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 3);
            }
        });

        mImgQuintupleFive.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 4);
            }
        });
    }

    /**
     * Reuses the five-cell layout and its listeners, then shows the overlay. The order matters
     * because setViewQuintuple hides mViewMore, so the overlay has to be made visible after that
     * call.
     */
    private void setViewQuintupleAndMore() {
        setViewQuintuple();
        setViewQuintupleListener();
        mViewMore.setVisibility(View.VISIBLE);

        // Counts the images that get no cell of their own; for example, a list of 8 images shows
        // +3.
        int morePhoto = listImg.size() - 5;
        mTvwNumberMore.setText("+" + morePhoto);

        // Tapping the overlay reports index 4, the same index as the fifth cell.
        mViewMore.setOnClickListener(v -> {
            if (getOnMediaHolderListener() != null) {
                getOnMediaHolderListener().onClickImageItem(feedModel, 4);
            }
        });
    }

    @Override
    public void setElement(Object element) {
        // Start time for the bind-duration log at the end of this method.
        long time = System.currentTimeMillis();
        // The cast assumes every element bound here is a FeedModelOnMedia. The field must be set
        // before any layout method runs, because each of them reads it.
        this.feedModel = (FeedModelOnMedia) element;
        setBaseElements(element);

        FeedContent content = feedModel.getFeedContent();
        // listImg must also be stored before the branch below, because setViewQuintupleAndMore
        // reads its size.
        listImg = content.getListImage();
        int sizeImg = listImg.size();
        // Sizes 2 through 5 each map to their own layout; every other size falls to the five-plus
        // layout.
        if (sizeImg == 2) {
            setViewDouble();
            setViewDoubleListener();
        } else if (sizeImg == 3) {
            setViewTriple();
            setViewTripleListener();
        } else if (sizeImg == 4) {
            setViewQuadruple();
            setViewQuadrupleListener();
        } else if (sizeImg == 5) {
            setViewQuintuple();
            setViewQuintupleListener();
        } else {
            setViewQuintupleAndMore();
        }

        Log.i(TAG, "-------OnMedia---------setElement take: " + (System.currentTimeMillis() - time) + " url: "+content.getUrl());
    }

    /**
     * @param ratioImageParent width / height
     * @param landscape true: maxWidth_360, maxHeight_640; false: maxWidth_720, maxHeight_1280
     * @param padding padding of view application
     * @param item image whose target width and height are set
     */
    public void setWidthHeight(float ratioImageParent, boolean landscape, int padding, FeedContent.ImageContent item) {
        // Starts from the screen size minus padding on both axes; one axis is then capped and the
        // other is derived from the ratio.
        int width = mApp.getWidthPixels() - padding;
        int height = mApp.getHeightPixels() - padding;
        int maxWidth = 360;
        int maxHeight = 640;
        // Every caller in this class passes landscape as true, so the 360 by 640 caps are the ones
        // that apply.
        if (!landscape) {
            maxWidth = 720;
            maxHeight = 1280;
        }

        // Ratio of 1 or more: the width is capped and the height derived from it. For example,
        // ratio 1.0 on a 1080-pixel-wide screen with padding 20 gives width min(1060, 360) = 360
        // and height 360.
        if (ratioImageParent >= 1) { // ảnh chiều rộng
            if (width > maxWidth) {
                width = maxWidth;
            }
            height = Math.round(width / ratioImageParent);
        } else {
            // Ratio below 1: the height is capped instead and the width follows from it, so the
            // height never ends above maxHeight.
            if (height > maxHeight) {
                height = maxHeight;
            }
            width = Math.round(height * ratioImageParent);
        }
        Log.i(TAG, "setWidthHeight: width - " + width + " height - " + height);
        // The results are stored on the image itself, which is what lets the zero-width checks in
        // the layout methods act as a cache.
        item.setWidthTarget(width);
        item.setHeightTarget(height);
    }


}
