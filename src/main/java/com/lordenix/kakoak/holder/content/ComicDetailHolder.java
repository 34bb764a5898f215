/*
 * Shows one comic tile in a RecyclerView list, binding a HomeItem, or a ContentItem that wraps a
 * HomeItem, into a title and cover image. The constructor attaches the root click handler once.
 * bindData stores the bound object, and the handler passes it with the current adapter position to
 * onComicClick. setSourceType chooses how the cover is loaded, and it must be called before
 * bindData for that bind to use it.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.callback.ComicActionListener;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.utils.ImageLoader;
import com.tallaren.superapp.R;

public class ComicDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Object object;
    /**
     * This is read at bind time, not at construction, so changing it affects only later binds.
     */
    private int sourceType;

    public ComicDetailHolder(View view, Activity activity, final ComicActionListener listener) {
        super(view);
        bindClickListeners(listener);
    }

    public ComicDetailHolder setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    private void bindClickListeners(final ComicActionListener listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (object != null && listener != null) {
                        listener.onComicClick(object, getAdapterPosition());
                    }
                }
            });
        }
    }

    private void bindHomeItem(HomeItem homeItem) {
        if (tvTitle != null) tvTitle.setText(homeItem.getTitle());
        // A sourceType of exactly 26 loads through loadComicCover. Every other value, including
        // the default 0, uses loadComicImage.
        if (sourceType == 26) {
            ImageLoader.loadComicCover(ivCover, homeItem.getImage());
        } else {
            ImageLoader.loadComicImage(ivCover, homeItem.getImage());
        }
    }

    @Override
    public void bindData(Object object, int position) {
        this.object = object;
        // A ContentItem whose content is not a HomeItem updates no views but still becomes the
        // click target.
        if (object instanceof HomeItem) {
            bindHomeItem((HomeItem) object);
        } else if (object instanceof ContentItem) {
            if (((ContentItem) object).getContent() instanceof HomeItem) {
                bindHomeItem(((HomeItem) ((ContentItem) object).getContent()));
            }
        }

    }
}
