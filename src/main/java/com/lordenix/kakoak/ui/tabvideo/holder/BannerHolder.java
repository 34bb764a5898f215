/*
 * Shows a video banner with a cover image and up to two sub-item buttons, and each button opens
 * its own deeplink through DeepLinkRouter. A tap on the content area opens the banner's deeplink.
 * bindData takes a BannerData, stores its VideoBannerItem in banner, sizes the content area from
 * the banner's aspect ratio, and fills the buttons from the sub-item list. The content-area
 * handler reads banner at click time, and the button handlers are replaced on each bind, so taps
 * act on the most recent bind.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.common.utils.image.ImageLoader;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.tab_video.VideoBannerItem;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.List;

public class BannerHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    /**
     * The constructor casts its activity argument to this type, so it must be given a
     * BaseSlidingFragmentActivity or it throws ClassCastException.
     */
    BaseSlidingFragmentActivity activity;
    VideoBannerItem banner;

    public BannerHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.holder_banner_video_hot, parent, false));
        this.activity = (BaseSlidingFragmentActivity) activity;
        // banner is still null at this point, so this call changes nothing. The real sizing
        // happens in bindData.
        updateImageSize();
        layoutContent.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Taps are ignored until a banner with a non-empty deeplink is bound.
                if (banner != null && ListUtils.hasText(banner.getDeeplink())) {
                    DeepLinkRouter.getInstance().handleDeepLink(BannerHolder.this.activity, banner.getDeeplink(), "", null);
                }
            }
        });
    }

    /**
     * Sets the content area's width to the shorter screen side and its height to that side divided
     * by the aspect ratio. For example, a 1080 by 1920 screen with a ratio of 2.0 gives 1080 by
     * 540. Any exception, such as missing layout params, is printed and the size is left as it
     * was.
     */
    private void updateImageSize() {
        if (banner!=null) {
            try {
                float min = Math.min((float) ScreenUtils.getScreenWidth(activity), (float) ScreenUtils.getScreenHeight(activity));
                float h = min / banner.getAspectRatio();
                ViewGroup.LayoutParams params = layoutContent.getLayoutParams();
                params.width = (int) min;
                params.height = (int) h;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindData(Object data, int position) {
        super.bindData(data, position);
        if (data instanceof BannerData) {
            // The payload is cast to VideoBannerItem, so a BannerData holding any other type
            // throws ClassCastException here.
            banner = (VideoBannerItem) ((BannerData) data).getData();
            updateImageSize();
            // Both buttons start disabled and are enabled only for sub-items that are actually
            // present. This keeps an earlier bind from leaving an empty slot clickable.
            btnLeft.setEnabled(false);
            btnRight.setEnabled(false);
            if (banner != null) {
                ImageLoader.loadImage(banner.getItemImage(), ivCover);

                List<VideoBannerItem> listSubItems = banner.getListSubItems();
                if (ListUtils.isNotEmpty(listSubItems)) {
                    // With two or more sub-items, the first two fill the left and right buttons
                    // and the rest are ignored. A null entry hides its button but keeps its space.
                    if (listSubItems.size() >= 2) {
                        VideoBannerItem left = listSubItems.get(0);
                        VideoBannerItem right = listSubItems.get(1);
                        if (left == null) {
                            btnLeft.setVisibility(View.INVISIBLE);
                        } else {
                            btnLeft.setEnabled(true);
                            btnLeft.setVisibility(View.VISIBLE);
                            btnLeft.setText(left.getItemTitle());
                            // The listener is replaced on every bind and captures this bind's
                            // sub-item, so a recycled holder opens the deeplink of the banner now
                            // shown.
                            btnLeft.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View view) {
                                    if (left != null && ListUtils.hasText(left.getDeeplink())) {
                                        DeepLinkRouter.getInstance().handleDeepLink(BannerHolder.this.activity, left.getDeeplink(), "", null);
                                    }
                                }
                            });
                        }

                        if (right == null) {
                            btnRight.setVisibility(View.INVISIBLE);
                        } else {
                            btnRight.setEnabled(true);
                            btnRight.setVisibility(View.VISIBLE);
                            btnRight.setText(right.getItemTitle());
                            btnRight.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View view) {
                                    if (right != null && ListUtils.hasText(right.getDeeplink())) {
                                        DeepLinkRouter.getInstance().handleDeepLink(BannerHolder.this.activity, right.getDeeplink(), "", null);
                                    }
                                }
                            });
                        }
                    } else {
                        // With a single sub-item, it goes to the right button and the left button
                        // is hidden.
                        btnLeft.setVisibility(View.INVISIBLE);

                        VideoBannerItem right = listSubItems.get(0);
                        if (right == null) {
                            btnRight.setVisibility(View.INVISIBLE);
                        } else {
                            btnRight.setEnabled(true);
                            btnRight.setVisibility(View.VISIBLE);
                            btnRight.setText(right.getItemTitle());
                            btnRight.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View view) {
                                    if (right != null && ListUtils.hasText(right.getDeeplink())) {
                                        DeepLinkRouter.getInstance().handleDeepLink(BannerHolder.this.activity, right.getDeeplink(), "", null);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // With no sub-items, both buttons are hidden but still take up their space.
                    btnLeft.setVisibility(View.INVISIBLE);
                    btnRight.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
