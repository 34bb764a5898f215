/*
 * Lists a channel's or category's videos as cards with thumbnail, view count and an optional paid
 * badge. setItems supplies the activity, list and listener together, and refreshes. Taps on a card
 * or its more button go to the ShortVideoChannelListener with the item and its position.
 * setChannel decides whether the paid badge is managed, and checkChannelOrCate stores a type
 * value.
 */
package com.tallaren.superapp.newui2023.videoshort.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.HolderShortVideoChannelBinding;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui2023.videoshort.ShortVideoChannelListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class ShortVideoChannelAdapter extends RecyclerView.Adapter<ShortVideoChannelAdapter.ShortVideoChannelHolder> {
    /**
     * Null until setItems is called, so getItemCount returns 0 and nothing binds before then.
     */
    private ArrayList<Video> videoData;
    BaseSlidingFragmentActivity activity;
    private ShortVideoChannelListener listener;
    private int type;
    /**
     * When null or not the user's own channel, onBindViewHolder leaves the paid badge visibility
     * as the layout or last bind set it.
     */
    private Channel mChannel;

    public void checkChannelOrCate(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (videoData == null) {
            return 0;
        }
        return videoData.size();
    }

    public void setChannel(Channel mChannel) {
        this.mChannel = mChannel;
    }

    /**
     * Must be called before any bind, because onBindViewHolder uses activity for Glide and string
     * lookups; the list is kept by reference.
     */
    public void setItems(BaseSlidingFragmentActivity activity, ArrayList<Video> videoData,
                         ShortVideoChannelListener listener) {
        this.activity = activity;
        this.videoData = videoData;
        this.listener = listener;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ShortVideoChannelAdapter.ShortVideoChannelHolder holder, @SuppressLint("RecyclerView") int position) {
        Video data = videoData.get(position);
        // Any exception while binding is printed and swallowed, so one bad item leaves a partly
        // filled card rather than stopping the list.
        try {
            Glide.with(activity).load(data.getImagePath()).placeholder(R.drawable.ic_videos_default).centerCrop().into(holder.binding.img);
            holder.binding.tvTime.setText(String.format(activity.getString(R.string.video_views), Utilities.getTotalView(data.getTotalView())));
            // Paid status is shown only to the channel owner: visible for paid videos, gone
            // otherwise.
            if (mChannel != null && mChannel.isMyChannel()) {
                if (data.isPaid()) {
                    holder.binding.ivPaid.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.ivPaid.setVisibility(View.GONE);
                }
            }
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps are ignored.
                    if (listener != null) {
                        // position is the value captured at bind time, which is why the
                        // RecyclerView lint check is suppressed on the parameter.
                        listener.onClickVideo(data, position);
                    }
                }
            });
            holder.binding.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickMore(data, position);
                    }
                }
            });

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ShortVideoChannelAdapter.ShortVideoChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShortVideoChannelHolder(HolderShortVideoChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ShortVideoChannelHolder extends RecyclerView.ViewHolder {
        private final HolderShortVideoChannelBinding binding;

        public ShortVideoChannelHolder(HolderShortVideoChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
