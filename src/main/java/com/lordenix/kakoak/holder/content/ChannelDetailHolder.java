/*
 * Shows one channel tile in a RecyclerView list, binding a HomeItem, a ContentItem that wraps a
 * HomeItem, or a Channel into a cover, title and description. The constructor reads resources from
 * the activity, attaches the click handlers once and may fix the root width. bindData runs on
 * every bind and stores the object in item. The handlers read item and getAdapterPosition at click
 * time, so they report the object that was bound last. formatFollowers turns a channel's follower
 * count into the description text.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.callback.ItemActionListener4;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.utils.ImageLoader;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class ChannelDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.button_option)
    View btnOption;

    /**
     * When this is null, formatFollowers falls back to the bare number.
     */
    private Resources resources;
    private Object item;

    public ChannelDetailHolder(View view, Activity activity, final ItemActionListener4 listener, int widthItem) {
        super(view);
        resources = activity.getResources();
        bindClickListeners(listener);
        // A widthItem of zero or less keeps the layout's width, while a positive value is applied
        // in pixels.
        if (widthItem > 0) {
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = widthItem;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }

    private void bindClickListeners(final ItemActionListener4 listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Clicks before the first bindData, or with no listener given, do nothing.
                    if (item != null && listener != null) {
                        listener.onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (item != null && listener != null) {
                        listener.onItemOptionClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }

    private void bindHomeItem(HomeItem homeItem) {
        if (tvTitle != null) tvTitle.setText(homeItem.getTitle());
        if (tvDesc != null) {
            tvDesc.setText(homeItem.getDescription());
        }
        ImageLoader.loadChannelImage(homeItem.getImage(), ivCover);
    }

    @Override
    public void bindData(Object object, int position) {
        this.item = object;
        // Branches are tried in order. A ContentItem whose content is not a HomeItem, or an object
        // of any other type, still becomes item but changes no views.
        if (object instanceof HomeItem) {
            bindHomeItem((HomeItem) object);
        } else if (object instanceof ContentItem) {
            if (((ContentItem) object).getContent() instanceof HomeItem) {
                bindHomeItem(((HomeItem) ((ContentItem) object).getContent()));
            }
        } else if (object instanceof Channel) {
            Channel channel = (Channel) object;
            if (tvTitle != null) {
                tvTitle.setText(channel.getName());
            }
            if (tvDesc != null) {
                tvDesc.setText(formatFollowers(channel.getNumFollow()));
                // The description is hidden for zero or negative counts, where formatFollowers
                // returns an empty string anyway.
                tvDesc.setVisibility(channel.getNumFollow() > 0 ? View.VISIBLE : View.GONE);
            }
            ImageLoader.loadChannelImage(channel.getUrlImage(), ivCover);
        }
    }

    private String formatFollowers(long count) {
        if (count <= 0) {
            return "";
        }
        if (resources != null) {
            // Example: a count of 1 uses the singular resource with the literal "1". A count of 2
            // or more uses the plural resource, with the count formatted by
            // ListUtils.formatNumber.
            if (count == 1) {
                return String.format(resources.getString(R.string.onmedia_follower), "1");
            } else {
                String textFollowers = resources.getString(R.string.onmedia_followers);
                return String.format(textFollowers, ListUtils.formatNumber(count));
            }
        } else {
            return String.valueOf(count);
        }
    }

}
