/*
 * Shows video episodes in a BaseListAdapter list, with each chapter label and a highlight on the
 * episode that is playing. EpisodeHolder binds the Video at its position. On a click it passes
 * that Video to the adapter's listener through dispatchEpisodeSelected. An item that is not a
 * Video leaves the holder without a video, so clicks on it do nothing.
 */
package com.lordenix.kakoak.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.app.AnalyticsTracker;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseListAdapter;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class EpisodeAdapter extends BaseListAdapter {

    /**
     * Optional receiver of episode clicks; while it is null, clicks are dropped.
     */
    private OnEpisodeSelectedListener listener;

    public EpisodeAdapter(Activity context) {
        super(context);
    }

    public void setListener(OnEpisodeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets an EpisodeHolder; this adapter creates no other kind of row.
        return new EpisodeHolder(inflater, parent);
    }

    private void dispatchEpisodeSelected(Video video) {
        if (listener != null) {
            listener.onEpisodeSelected(video);
        }
    }

    public interface OnEpisodeSelectedListener {
        void onEpisodeSelected(Video video);
    }

    static class EpisodeHolder extends BaseViewHolder {
        @BindView(R.id.tv_episode)
        TextView tvEpisode;

        Video video;

        EpisodeHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_episode, parent, false));
        }

        @Override
        public void bind(ArrayList<Object> data, int position) {
            super.bind(data, position);
            Object o = data.get(position);
            if (o instanceof Video) {
                video = (Video) o;
                tvEpisode.setText(video.getChapter());
                // A playing episode gets the pressed background and white text; the others get the
                // normal background and videoV5TextColor. Colors are read through the context held
                // by AnalyticsTracker.
                tvEpisode.setBackgroundResource(video.isPlaying()?
                        R.drawable.xml_background_episode_press: R.drawable.xml_background_episode);

                int textColor =  video.isPlaying()?
                        AnalyticsTracker.getInstance().getContext().getResources().getColor(com.brirodor.R.color.white)
                        : AnalyticsTracker.getInstance().getContext().getResources().getColor(R.color.videoV5TextColor);
                tvEpisode.setTextColor(textColor);
            } else {
                // Clearing video keeps a recycled holder from dispatching a video it bound
                // earlier.
                video = null;
            }
        }

        @OnClick(R.id.tv_episode)
        public void onViewClicked() {
            // The check skips dispatch when the holder belongs to another adapter type or holds no
            // Video.
            if (adapter instanceof EpisodeAdapter && video != null) {
                ((EpisodeAdapter) adapter).dispatchEpisodeSelected(video);
            }
        }
    }
}
