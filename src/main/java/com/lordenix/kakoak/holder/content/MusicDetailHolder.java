/*
 * Shows one music row in a list and reports taps on it to an ItemActionListener. The constructor
 * attaches the click handlers once and reads the image base URL. Each later bind call stores the
 * item in data and fills the title, description and cover from a HomeItem, a HomeItem wrapped in a
 * ContentItem, or a MediaItem. The handlers read data at tap time, so they report the item from
 * the most recent bind along with the current adapter position.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.model.MediaItem;
import com.lordenix.kakoak.listener.ItemActionListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.helper.ImageLoader;
import com.tallaren.superapp.R;

public class MusicDetailHolder extends RecyclerViewHelper.BaseViewHolder {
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
    @BindView(R.id.layout_root)
    View viewRoot;

    /**
     * Set on every bind, even for types no branch handles. It stays null until the first bind, so
     * taps before then are ignored.
     */
    protected Object data;
    /**
     * Read once in the constructor, so a later change to the server config is not seen by holders
     * that already exist.
     */
    private String imageBaseUrl;

    public MusicDetailHolder(View itemView, Activity activity, final ItemActionListener listener) {
        super(itemView);
        bindListeners(listener);
        this.imageBaseUrl = ServerConfig.getInstance(activity).getImageBaseUrl();
    }

    /**
     * A view missing from the layout simply gets no handler, and a null listener turns both
     * handlers into no-ops.
     */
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

    private void bindItem(HomeItem item) {
        if (tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }

        if (tvDesc != null) {
            // An empty or null description hides the view instead of showing a blank line. The
            // VISIBLE branch is needed because a recycled row may have been hidden by an earlier
            // item.
            if (TextUtils.isEmpty(item.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(item.getDescription());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }

        // Total views and date are hidden for every item type this holder binds.
        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(item.getImageUrl(), ivCover);
    }

    @Override
    public void bind(Object item, int position) {
        this.data = item;
        if (item instanceof HomeItem) {
            HomeItem homeItem = (HomeItem) item;
            bindItem(homeItem);
        } else if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            // A ContentItem wrapping anything other than a HomeItem still becomes data, but it
            // leaves the views as the previous bind left them.
            if (contentItem.getItem() instanceof HomeItem) {
                HomeItem homeItem = (HomeItem) contentItem.getItem();
                bindItem(homeItem);
            }
        } else if (item instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) item;

            if (tvTitle != null) {
                tvTitle.setText(mediaItem.getTitle());
            }

            if (tvDesc != null) {
                if (TextUtils.isEmpty(mediaItem.getDescription())) {
                    tvDesc.setVisibility(View.GONE);
                } else {
                    tvDesc.setText(mediaItem.getDescription());
                    tvDesc.setVisibility(View.VISIBLE);
                }
            }

            if (tvTotalView != null) {
                tvTotalView.setVisibility(View.GONE);
            }

            if (tvDatetime != null) {
                tvDatetime.setVisibility(View.GONE);
            }

            // The path is appended to the base URL with no separator, so a base of 'img/' and a
            // path of 'a.jpg' load 'img/a.jpg'.
            String imagePath = imageBaseUrl + mediaItem.getImagePath();
            ImageLoader.loadImage(imagePath, ivCover);
        }
    }
}
