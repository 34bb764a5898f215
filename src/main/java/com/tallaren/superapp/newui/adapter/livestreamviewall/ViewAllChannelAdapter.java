/*
 * Shows channels in a list, each with avatar, name, subscriber and video counts, a live indicator
 * and a follow toggle. Items come from the BaseAdapter parent through getItem, and each row is
 * drawn by the inner holder's bindData, which uses the adapter's activity. Tapping a row opens the
 * channel's info screen. Tapping the follow button reports the channel to the
 * SubscribeChannelListener given at construction, then flips the channel's follow flag, changes
 * its follower count by one and redraws the row. The shown count is updated locally, not reloaded.
 */
package com.tallaren.superapp.newui.adapter.livestreamviewall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemViewAllChannelBinding;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public class ViewAllChannelAdapter extends BaseAdapter<ViewAllChannelAdapter.VideoSearchChannelListHolder, Channel> {
    /**
     * Passed on to every holder; it receives the channel on each follow tap.
     */
    SubscribeChannelLayout.SubscribeChannelListener subscribeListener;

    public ViewAllChannelAdapter(Activity activity, SubscribeChannelLayout.SubscribeChannelListener subscribeListener) {
        super(activity);
        this.subscribeListener = subscribeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // All items share one row layout.
        return 0;
    }

    @Override
    public VideoSearchChannelListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewAllChannelAdapter.VideoSearchChannelListHolder(ItemViewAllChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), subscribeListener);
    }

    @Override
    public void onBindViewHolder(VideoSearchChannelListHolder holder, int i) {
        holder.bindData(getItem(i), i);
    }

    /**
     * Declared non-static, so bindData can use the adapter's activity and call notifyItemChanged.
     */
    public class VideoSearchChannelListHolder extends ViewHolder {

        ItemViewAllChannelBinding binding;
        SubscribeChannelLayout.SubscribeChannelListener subscribeListener;

        public VideoSearchChannelListHolder(ItemViewAllChannelBinding binding, SubscribeChannelLayout.SubscribeChannelListener subscribeListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.subscribeListener = subscribeListener;

        }

        @Override
        public void bindData(Object object, int position) {
            final Channel channel = (Channel) object;
            // With a URL, Glide shows the default avatar until the image loads; without one the
            // default is set directly.
            if (channel.getUrlImage() != null) {
                Glide.with((Activity) activity)
                        .load(channel.getUrlImage())
                        .placeholder(AppResources.drawable.df_channel_avatar)
                        .centerCrop()
                        .into(binding.ivChannelAvatar);
            } else {
                binding.ivChannelAvatar.setImageResource(AppResources.drawable.df_channel_avatar);
            }
            binding.tvNumberSubscriptions.setText(String.format(activity.getString(AppResources.string.people_subscription), ("" + channel.getNumFollow())));
            // Counts of 0 and 1 use the singular string and 2 or more the plural one, each with
            // the count as argument.
            if (channel.getNumVideo() <= 1) {
                binding.tvNumberVideo.setText(activity.getString(AppResources.string.music_total_video, channel.getNumVideo()));
            } else {
                binding.tvNumberVideo.setText(activity.getString(AppResources.string.music_total_videos, channel.getNumVideo()));
            }
            binding.tvChannelName.setText(channel.getName());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is cast to BaseSlidingFragmentActivity here and to Activity for
                    // Glide, so the adapter must be built with an activity of that type.
                    ApplicationController.self().getApplicationComponent().providesUtils().openChannelInfo(((BaseSlidingFragmentActivity) activity), channel);
                }
            });
            // Followed channels get orange text on the v2 background with the follow_channel text,
            // and others get white text on the other background. Both branches clear compound
            // drawables, so a recycled row shows none.
            if (channel.isFollow()) {
                binding.tvSubscriptionsChannel.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, AppResources.drawable.xml_bg_episode_press_new_v2));
                binding.tvSubscriptionsChannel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, AppResources.color.new_ui_orange));
                binding.tvSubscriptionsChannel.setText(AppResources.string.onmedia_follow_channel);
                binding.tvSubscriptionsChannel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvSubscriptionsChannel.setCompoundDrawablePadding(16);
            } else {
                binding.tvSubscriptionsChannel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, AppResources.color.white));
                binding.tvSubscriptionsChannel.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, AppResources.drawable.xml_bg_episode_press_new));
                binding.tvSubscriptionsChannel.setText(AppResources.string.ls_follow);
                binding.tvSubscriptionsChannel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvSubscriptionsChannel.setCompoundDrawablePadding(16);
            }
            // Live channels get a main-colour ring of width 2 around the avatar and the live icon;
            // other channels get a zero-width transparent stroke and no icon.
            if (!channel.isStatusLive()) {
                binding.layoutAvatar.setStroke(androidx.core.content.ContextCompat.getColor(activity, AppResources.color.transparent), 0);
                binding.ivStateLive.setVisibility(View.GONE);
            } else {
                binding.layoutAvatar.setStroke(androidx.core.content.ContextCompat.getColor(activity, AppResources.color.v5_main_color), 2);
                binding.ivStateLive.setVisibility(View.VISIBLE);
            }
            // The listener is called before the flag flips, so it sees the channel's previous
            // follow state. Example: a channel that is not followed and has 10 followers becomes
            // followed with 11, and a second tap returns it to 10. The row is redrawn at the
            // position it was bound with.
            binding.tvSubscriptionsChannel.setOnClickListener(v -> {
                subscribeListener.onSub(channel);
                channel.setFollow(!channel.isFollow());
                if (channel.isFollow()) {
                    channel.setNumFollow(channel.getNumFollow() + 1);
                } else {
                    channel.setNumFollow(channel.getNumFollow() - 1);
                }
                notifyItemChanged(position);
            });
        }
    }
}
