/*
 * Builds the video search page as stacked sections, each row holding a header and its own nested
 * RecyclerView. The row position picks the section directly: 0 is channels in a horizontal list, 1
 * is short videos in a horizontal list and 2 is livestream results in a vertical list. Positions
 * other than 0, 1 and 2 match no case and bind nothing. The row count comes from
 * VideoSearchModel.getDataNum(), and setModels swaps the whole model and rebinds every section.
 */
package com.tallaren.superapp.newui.adapter.video;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemHomeSearchBinding;
import com.tallaren.superapp.newui.adapter.homesearch.inneritems.HomeSearchShortListAdapter;
import com.tallaren.superapp.newui.model.VideoSearchModel;

public class VideoSearchNewAdapter extends RecyclerView.Adapter<VideoSearchNewAdapter.VideoSearchHolder> {
    /**
     * onBindViewHolder compares these constants to the adapter position; getItemViewType is not
     * overridden, so every row inflates the same layout.
     */
    private static final int TYPE_CHANNEL = 0;

    private static final int TYPE_SHORT = 1;
    private static final int TYPE_VIDEO = 2;
    private VideoSearchModel models;
    private BaseSlidingFragmentActivity activity;

    public VideoSearchNewAdapter(VideoSearchModel models, BaseSlidingFragmentActivity activity) {
        this.models = models;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null model yields no sections at all.
        return models == null ? 0 : models.getDataNum();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setModels(VideoSearchModel models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSearchHolder holder, int position) {
        switch (position) {
            case TYPE_CHANNEL: {
                // A new nested adapter and layout manager are built on every bind, so rebinding a
                // section after setModels fully replaces its nested list with the model's current
                // data.
                VideoSearchChannelListAdapter videoSearchChannelListAdapter = new VideoSearchChannelListAdapter(models.getChannels(),activity);
                videoSearchChannelListAdapter.setChannelsMainHomes(models.getChannels());
                // The header is hidden when the list is null or empty; the nested list is still
                // attached, and VideoSearchChannelListAdapter then reports zero items.
                if (models.getChannels() == null) {
                    holder.binding.category.setVisibility(View.GONE);
                } else if (models.getChannels().size() == 0) {
                    holder.binding.category.setVisibility(View.GONE);
                } else
                    holder.binding.category.setVisibility(View.VISIBLE);
                String categoryText = activity.getResources().getString(R.string.search_tab_channel);
                holder.binding.category.setText(categoryText);
                holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.binding.searchData.setAdapter(videoSearchChannelListAdapter);
                break;
            }
            case TYPE_SHORT: {
                HomeSearchShortListAdapter videoSearchChannelListAdapter = new HomeSearchShortListAdapter(models.getShortVideo(),activity);
                videoSearchChannelListAdapter.setVideoMainHomes(models.getShortVideo());
                String categoryText = "Short video";
                holder.binding.category.setText(categoryText);
                // Shorts use the same null-or-empty rule for the header; their title is a fixed
                // text rather than a string resource.
                if (models.getShortVideo() == null) {
                    holder.binding.category.setVisibility(View.GONE);
                } else if (models.getShortVideo().size() == 0) {
                    holder.binding.category.setVisibility(View.GONE);
                } else {
                    holder.binding.category.setVisibility(View.VISIBLE);
                }
                holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
                holder.binding.searchData.setAdapter(videoSearchChannelListAdapter);
                break;
            }
            case TYPE_VIDEO: {
                TVideoSearchVideoListAdapter videoSearchChannelListAdapter = new TVideoSearchVideoListAdapter(models.getVideos(),activity);
                videoSearchChannelListAdapter.setVideoMainHomes(models.getVideos());
                if (models.getVideos() == null) {
                    holder.binding.category.setVisibility(View.GONE);
                } else if (models.getVideos().size() == 0) {
                    holder.binding.category.setVisibility(View.GONE);
                } else {
                    holder.binding.category.setVisibility(View.VISIBLE);
                }
                // The videos section is titled with the live_stream string because its adapter
                // shows LivestreamModel rows.
                String categoryText = activity.getResources().getString(R.string.live_stream);
                holder.binding.category.setText(categoryText);
                // Vertical orientation stacks the livestream rows down the page, unlike the two
                // horizontal sections above.
                holder.binding.searchData.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false));
                holder.binding.searchData.setAdapter(videoSearchChannelListAdapter);
                break;
            }
        }


    }

    @NonNull
    @Override
    public VideoSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoSearchHolder(ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class VideoSearchHolder extends RecyclerView.ViewHolder {
        ItemHomeSearchBinding binding;

        public VideoSearchHolder(@NonNull ItemHomeSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
