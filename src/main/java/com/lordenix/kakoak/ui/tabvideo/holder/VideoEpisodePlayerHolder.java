/*
 * Shows one episode in a player's episode list: a cover image, a title and a description line,
 * highlighted when selected. The constructor stretches the root to the full screen width.
 * bindVideo fills the views from a Video and colours the title and description according to
 * whether the item is selected. The stored position, kept current by bindVideo and updatePosition,
 * is what a tap reports to the EpisodeListener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.utils.ImageDisplayUtils;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.listener.EpisodeListener;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class VideoEpisodePlayerHolder extends RecyclerViewHelper.BaseViewHolder {
    private final String tag = "VideoEpisodePlayerHolder";
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    private int position;
    private Resources resources;
    private EpisodeListener listener;
    /**
     * Chooses the description: chapter text when true, channel name when false.
     */
    private boolean showChapter;

    /**
     * viewRoot is read here, so it must already be bound when this constructor runs. The root is
     * forced to the full screen width whatever the parent's layout says.
     */
    public VideoEpisodePlayerHolder(View itemView, Activity activity, EpisodeListener listener, boolean isShowChapter) {
        super(itemView);
        resources = activity.getResources();
        this.listener = listener;
        showChapter = isShowChapter;
        int width = ListUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
        layoutParams.width = width;
        viewRoot.setLayoutParams(layoutParams);
        viewRoot.requestLayout();
    }

    @Override
    public void updatePosition(Object data, int position) {
        // Only the index is refreshed, so a moved item reports its new position without rebinding
        // its views.
        this.position = position;
    }

    /**
     * Data that is not a Video only updates the selected state and the position. The binding looks
     * up the title, description and cover as optional views, so each one is null-checked.
     */
    public void bindVideo(Object data, int position, boolean itemSelected) {
        viewRoot.setSelected(itemSelected);
        this.position = position;
        if (data instanceof Video) {
            Video video = (Video) data;

            if (tvTitle != null) {
                tvTitle.setText(video.getTitle());
                tvTitle.setTextColor(resources.getColor(itemSelected ? R.color.bg_kakoak : R.color.title_video_episode));
            }
            if (tvDescription != null) {
                String des = "";
                // In chapter mode, an empty chapter leaves the description empty; it does not fall
                // back to the channel name.
                if (showChapter) {
                    if (ListUtils.isNotEmpty(video.getChapter())) {
                        des = resources.getString(R.string.episode_movies, video.getChapter());
                    }
                } else {
                    des = video.getChannelName();
                }
                tvDescription.setText(des);
                tvDescription.setTextColor(resources.getColor(itemSelected ? R.color.bg_kakoak : R.color.desc_video_episode));
                // INVISIBLE rather than GONE keeps the line's space when there is no description.
                tvDescription.setVisibility(TextUtils.isEmpty(des) ? View.INVISIBLE : View.VISIBLE);
            }

            ImageDisplayUtils.display(ivCover, video.getImagePath());
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        if (listener != null)
            listener.onItemClick(position, false);
    }
}
