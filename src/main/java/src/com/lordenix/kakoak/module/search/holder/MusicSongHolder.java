/*
 * Shows one song in search results: its name, its description (hidden when empty) and a cover
 * image. The cover URL is the server's image base URL joined directly to the item's image path.
 * Row and more taps reach the listener only when it implements MoreClickCallback and an item has
 * been bound.
 */
package com.lordenix.kakoak.module.search.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.media.MediaItem;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.search.listener.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.tallaren.superapp.R;

public class MusicSongHolder extends RecyclerViewHelper.BaseViewHolder {
    /**
     * Fetched once per holder from ServerConfig, then used as the prefix of every cover URL.
     */
    private String imageBaseUrl;
    private SearchCallbacks.SearchItemListener listener;
    private MediaItem item;
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    public MusicSongHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(view);
        this.listener = listener;
        imageBaseUrl = ServerConfig.getInstance(activity).getImageBaseUrl();
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Object item, int position, boolean checkPlaying, String keyword) {
        if (item instanceof MediaItem) {
            this.item = (MediaItem) item;

            if (tvTitle != null) {
                tvTitle.setText(this.item.getName());
            }

            if (tvDescription != null) {
                tvDescription.setText(this.item.getDescription());
                // A null or empty description collapses the line, so the title stands alone.
                tvDescription.setVisibility(TextUtils.isEmpty(this.item.getDescription())
                        ? View.GONE : View.VISIBLE);
            }

            // The integer argument is passed unchanged to ImageLoader.loadSongCover along with the
            // URL and target view.
            ImageLoader.loadSongCover(imageBaseUrl + this.item.getImagePath(), ivCover,
                    19);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // Row taps hand the MediaItem to onClickMediaItem and need a MoreClickCallback listener.
        if (listener instanceof SearchCallbacks.MoreClickCallback && item != null)
            ((SearchCallbacks.MoreClickCallback) listener).onClickMediaItem(item);
    }

    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
        // Goes through the base interface method, although the check still requires a
        // MoreClickCallback.
        if (listener instanceof SearchCallbacks.MoreClickCallback && item != null)
            listener.onClickMore(item);
    }
}
