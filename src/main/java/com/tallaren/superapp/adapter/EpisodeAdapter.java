/*
 * Shows a list of video episodes, each rendered as a chapter label whose background and text color
 * mark whether it is playing. Row views come from EpisodeHolder, which binds a Video from the
 * shared item list. A click on a row goes back through the holder to the adapter, which passes the
 * Video to the listener registered by setOnItemEpisodeListener.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.App;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV3;

import java.util.ArrayList;

public class EpisodeAdapter extends BaseAdapterV3 {
    private OnItemEpisodeListener onItemEpisodeListener;

    public EpisodeAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Called by EpisodeHolder.onViewClicked; it is silently ignored while no listener is set.
     */
    private void onItemEpisodeClicked(Video video) {
        if (onItemEpisodeListener != null)
            onItemEpisodeListener.onItemEpisodeClicked(video);
    }

    public void setOnItemEpisodeListener(OnItemEpisodeListener onItemEpisodeListener) {
        this.onItemEpisodeListener = onItemEpisodeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same episode holder.
        return new EpisodeHolder(layoutInflater, parent);
    }

    static class EpisodeHolder extends ViewHolder {
        Video video;

        TextView tvEpisode;

        EpisodeHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_episode, parent, false));
        }

        @Override
        public void bindData(ArrayList<Object> objects, int position) {
            super.bindData(objects, position);

            Object object = objects.get(position);
            if (object instanceof Video) {
                video = (Video) object;

                tvEpisode.setText(video.getChapter());

                // A playing episode gets the pressed background with white text, and other
                // episodes get the normal background and the video text color.
                tvEpisode.setBackgroundResource(video.isPlaying() ? AppResources.drawable.xml_background_episode_press : AppResources.drawable.xml_background_episode);

                tvEpisode.setTextColor(video.isPlaying() ?
                        App.getInstance().getBaseContext().getResources().getColor(AppResources.color.white) :
                        App.getInstance().getBaseContext().getResources().getColor(AppResources.color.videoV5TextColor));
            } else {
                // Cleared for non-Video items so a recycled holder does not report a click on an
                // earlier episode.
                video = null;
            }
        }

        /**
         * Only forwards the click when the owning adapter is an EpisodeAdapter and a Video is
         * bound.
         */
        public void onViewClicked() {
            if (baseAdapter instanceof EpisodeAdapter && video != null) {
                ((EpisodeAdapter) baseAdapter).onItemEpisodeClicked(video);
            }
        }
    }

    public interface OnItemEpisodeListener {
        void onItemEpisodeClicked(Video video);
    }
}
