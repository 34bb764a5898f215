/*
 * Renders one episode tile in a horizontal episode picker and reports taps back by position. The
 * constructor fixes the tile width from Utilities.getWidthVideoEpisode and installs a click
 * listener that reads the position field. The three-argument bindData then fills title,
 * description and cover for a Video and colours the text by selection state. Binding and clicking
 * share that position field, so a tap reports whichever position was bound last.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.listener.ChooseEpisodeListener;
import com.tallaren.superapp.util.Utilities;

public class VideoEpisodePlayerHolder  extends BaseAdapter.ViewHolder {
    private final String TAG = VideoEpisodePlayerHolder.class.getSimpleName();

    View viewRoot;
    ImageView ivCover;
    TextView tvTitle;
    TextView tvDescription;

    private int position;
    private Resources resources;
    private ChooseEpisodeListener listener;
    /**
     * Fixed per holder: true shows the chapter label as the description, false shows the channel
     * name.
     */
    private boolean isMovies;

    public VideoEpisodePlayerHolder(View view, Activity activity, ChooseEpisodeListener listener, boolean isMovies) {
        super(view);
        viewRoot = view.findViewById(R_2.id.layout_root);
        this.ivCover = view.findViewById(R_2.id.iv_cover);
        this.tvTitle = view.findViewById(R_2.id.tv_title);
        this.tvDescription = view.findViewById(R_2.id.tv_description);
        resources = activity.getResources();
        this.listener = listener;
        this.isMovies = isMovies;

        int widthVideoEpisode = Utilities.getWidthVideoEpisode();

        // Only the width is overridden; the height stays as the layout defines it.
        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
        layoutParams.width = widthVideoEpisode;
        viewRoot.setLayoutParams(layoutParams);
        viewRoot.requestLayout();

        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Every tap from this holder passes false; position is the value stored by the
                    // most recent bindData call.
                    listener.clickEpisode(position, false);
                }
            }
        });
    }

    @Override
    public void bindData(Object o, int position) {
        this.position = position;
    }

    public void bindData(Object o, int position, boolean selected) {
        viewRoot.setSelected(selected);
        this.position = position;
        // A non-Video item leaves the text and cover untouched, but selection state and position
        // are still applied above.
        Video episode = (o instanceof Video) ? (Video) o : null;
        if (episode != null) {
            if (tvTitle != null) {
                tvTitle.setText(episode.getTitle());
                tvTitle.setTextColor(resources.getColor(selected ? R_2.color.bg_kakoak : R_2.color.title_video_episode));
            }

            if (tvDescription != null) {
                // Starts empty so that a movie episode with no chapter ends up hidden below.
                String tvContent = "";
                if (isMovies) {
                    if (Utilities.notEmpty(episode.getChapter())) {
                        tvContent = resources.getString(R_2.string.episode_movies, episode.getChapter());
                    }
                } else {
                    tvContent = episode.getChannelName();
                }

                tvDescription.setText(tvContent);
                tvDescription.setTextColor(resources.getColor(selected ? R_2.color.bg_kakoak : R_2.color.desc_video_episode));
                // INVISIBLE rather than GONE keeps the description's space, e.g. for a movie with
                // an empty chapter.
                tvDescription.setVisibility(TextUtils.isEmpty(tvContent) ? View.INVISIBLE : View.VISIBLE);
            }
            ImageBusiness.setVideoEpisode(ivCover, episode.getImagePath());
        }
    }
}
