/*
 * Lists episodes for the player's episode picker and highlights the row at currentPosition. Video
 * items get VideoEpisodePlayerHolder rows, built with the listener and movie flag that are current
 * at creation time; all other items get an empty holder. setCurrentPosition only stores the index,
 * so the caller must refresh the affected rows for the highlight to move.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.holder.VideoEpisodePlayerHolder;
import com.tallaren.superapp.ui.tabvideo.listener.ChooseEpisodeListener;

public class VideoEpisodePlayerAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    private static final int TYPE_NORMAL = 1;
    private ChooseEpisodeListener listener;
    private boolean isMovies;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int currentPosition = -1;

    public VideoEpisodePlayerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof Video) {
            return TYPE_NORMAL;
        }

        return -1;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setListener(ChooseEpisodeListener listener) {
        this.listener = listener;
    }

    public void setMovies(boolean movies) {
        isMovies = movies;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The flag is true only for the row whose position equals currentPosition. For example,
        // with currentPosition 2, rows 0, 1 and 3 are bound with false.
        if (holder instanceof VideoEpisodePlayerHolder) {
            ((VideoEpisodePlayerHolder) holder).bindData(getItem(position), position, currentPosition == position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_NORMAL) {
            return new VideoEpisodePlayerHolder(layoutInflater.inflate(AppResources.layout.holder_video_episode_player, parent, false), activity, listener, isMovies);
        }

        return new EmptyHolder(layoutInflater, parent);
    }

}
