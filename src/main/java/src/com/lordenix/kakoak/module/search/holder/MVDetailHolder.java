/*
 * Shows one media item in search results: its name, its description (hidden when empty) and a
 * cover loaded from the server's image base URL joined to the item's image path. The layout may
 * lack some views, so each optional one is null-checked before use. Taps on the row and on the
 * more icon reach the listener only if it implements MoreClickCallback, and only after an item has
 * been bound.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.media.MediaItem;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.search.listener.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.lordenix.kakoak.module.search.query.SearchHelper;
import com.tallaren.superapp.R;

public class MVDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    /**
     * Read once from ServerConfig. The cover URL is this prefix concatenated directly with the
     * image path, with no separator added between them.
     */
    private String imageBaseUrl;
    private SearchCallbacks.SearchItemListener listener;
    private MediaItem item;
    private String keyword;
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;

    public MVDetailHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(view);
        this.listener = listener;
        imageBaseUrl = ServerConfig.getInstance(activity).getImageBaseUrl();
        // Type 5 forces the root to the fixed width from SearchHelper.getRelatedItemWidth(), while
        // other types keep the layout's width. This relies on viewRoot already being bound when
        // the constructor runs.
        if (type == 5) {
            int w = SearchHelper.getRelatedItemWidth();
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = w;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }

    public void bindData(Object item, int position, String keyword) {
        this.keyword = keyword;
        if (item instanceof MediaItem) {
            this.item = (MediaItem) item;

            // The view-all label is always hidden for media rows.
            if (tvViewAll != null) tvViewAll.setVisibility(View.GONE);

            if (tvTitle != null) {
                tvTitle.setText(this.item.getName());
            }

            if (tvDescription != null) {
                tvDescription.setText(this.item.getDescription());
                // Empty or null descriptions collapse the line with GONE, so it takes no space.
                tvDescription.setVisibility(TextUtils.isEmpty(this.item.getDescription())
                        ? View.GONE : View.VISIBLE);
            }

            ImageLoader.loadVideoCover(imageBaseUrl + this.item.getImagePath(), ivCover);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        if (listener instanceof SearchCallbacks.MoreClickCallback && item != null)
            ((SearchCallbacks.MoreClickCallback) listener).onClickMediaItem(item);
    }

    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
        // Dispatched through the base listener interface, although the check still requires a
        // MoreClickCallback.
        if (listener instanceof SearchCallbacks.MoreClickCallback && item != null)
            listener.onClickMore(item);
    }
}
