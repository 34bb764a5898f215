/*
 * Shows a playlist row whose cover is either one image or a two-by-two grid, depending on how many
 * image URLs the item carries. The constructor attaches the click handlers and can force the root
 * width. bind stores the item in data. For a HomeItem, or a HomeItem inside a ContentItem, it
 * fills the texts and calls bindCoverImages, which picks the single or grid layout before loading
 * the images. Taps report whatever data the latest bind stored.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.listener.ItemActionListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.helper.ImageLoader;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class MusicPlaylistDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_total_view)
    TextView tvTotalView;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.button_option)
    View btnOption;

    @BindView(R.id.layout_image)
    View viewImage;
    @BindView(R.id.layout_left_image)
    View viewLeftImage;
    @BindView(R.id.layout_right_image)
    View viewRightImage;
    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_bottom_left)
    ImageView ivBottomLeft;
    @BindView(R.id.iv_bottom_right)
    ImageView ivBottomRight;

    /**
     * Null until the first bind, so taps before that do nothing. Item types other than HomeItem
     * and ContentItem are stored but not drawn.
     */
    private Object data;

    public MusicPlaylistDetailHolder(View itemView, Activity activity, final ItemActionListener listener, int widthDp) {
        super(itemView);
        bindListeners(listener);

        // Zero or a negative value keeps the width from the layout. A positive value is written
        // straight into LayoutParams.width, which the framework reads as pixels. viewRoot needs no
        // null check here because its binding is required.
        if (widthDp > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = widthDp;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }

    private void bindListeners(final ItemActionListener listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onItemClick(data, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onOptionClick(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The two show methods are counterparts that give ivCover and the grid container opposite
     * visibility, so a recycled row switching between layouts never shows both.
     */
    private void showSingleImage() {
        if (ivCover != null) {
            ivCover.setVisibility(View.VISIBLE);
        }

        if (viewImage != null) {
            viewImage.setVisibility(View.GONE);
        }
    }

    /**
     * The four corner images and both column containers are made visible here explicitly, since
     * nothing else in this holder sets them.
     */
    private void showGridImages() {
        if (ivCover != null) {
            ivCover.setVisibility(View.GONE);
        }

        if (viewImage != null) {
            viewImage.setVisibility(View.VISIBLE);
        }

        if (ivTopLeft != null) {
            ivTopLeft.setVisibility(View.VISIBLE);
        }

        if (ivTopRight != null) {
            ivTopRight.setVisibility(View.VISIBLE);
        }

        if (ivBottomLeft != null) {
            ivBottomLeft.setVisibility(View.VISIBLE);
        }

        if (ivBottomRight != null) {
            ivBottomRight.setVisibility(View.VISIBLE);
        }

        if (viewLeftImage != null) {
            viewLeftImage.setVisibility(View.VISIBLE);
        }

        if (viewRightImage != null) {
            viewRightImage.setVisibility(View.VISIBLE);
        }
    }

    private void bindCoverImages(HomeItem item) {
        ArrayList<String> imageUrls = item.getImageUrls();
        if (ListUtils.isNotEmpty(imageUrls)) {
            int size = imageUrls.size();
            // Four or more URLs use the grid and take only the first four. Fewer than four, for
            // example two, show just the first URL as a single cover.
            if (size >= 4) {
                showGridImages();
                ImageLoader.loadTopLeftImage(ivTopLeft, imageUrls.get(0));
                ImageLoader.loadTopRightImage(ivTopRight, imageUrls.get(1));
                // The third URL goes to the bottom-right image and the fourth to the bottom-left.
                ImageLoader.loadBottomRightImage(ivBottomRight, imageUrls.get(2));
                ImageLoader.loadBottomLeftImage(ivBottomLeft, imageUrls.get(3));
            } else {
                showSingleImage();
                ImageLoader.loadImage(imageUrls.get(0), ivCover);
            }
        } else {
            // No image URLs
            showSingleImage();
            // A null or empty list still goes through showSingleImage, so a grid left by an
            // earlier item is hidden.
            ImageLoader.loadImage("", ivCover);
        }
    }

    private void bindPlaylistItem(HomeItem item) {
        if (tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }

        if (tvDesc != null) {
            if (TextUtils.isEmpty(item.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(item.getDescription());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }

        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }

        // The option button is hidden for every playlist bound here, so its click handler can only
        // run if something else makes it visible again.
        if (btnOption != null) {
            btnOption.setVisibility(View.GONE);
        }

        bindCoverImages(item);
    }

    @Override
    public void bind(Object item, int position) {
        this.data = item;
        if (item instanceof HomeItem) {
            HomeItem homeItem = (HomeItem) item;
            bindPlaylistItem(homeItem);
        } else if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            if (contentItem.getItem() instanceof HomeItem) {
                HomeItem homeItem = (HomeItem) contentItem.getItem();
                bindPlaylistItem(homeItem);
            }
        }
    }
}
