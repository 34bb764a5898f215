/*
 * Shows one channel as an avatar with its name and a status view that marks new videos. A tap on
 * the root item clears the new-video flag, refreshes the status view, saves the channel through
 * ChannelRepository, and then tells the listener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.base.utils.ImageUtils;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.AvatarBinder;
import com.tallaren.superapp.R;

public class ChannelCircleHolder extends BaseMultiTypeAdapter.BaseChannelHolder {
    @BindView(R.id.iv_channel)
    ImageView ivChannel;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    private AvatarBinder listener;
    private Channel channel;

    public ChannelCircleHolder(LayoutInflater layoutInflater, ViewGroup parent, ChannelCircleListener listener) {
        super(layoutInflater.inflate(R.layout.item_channel_header, parent, false));
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * channel must be non-null. It is kept so that the click handler acts on the last bound
     * channel.
     */
    public void bindChannel(Channel channel) {
        this.channel = channel;
        tvChannel.setText(channel.getName());
        ImageUtils.loadAvatar(ivChannel, channel.getUrlImage());
        updateStatus();
    }

    private void updateStatus() {
        if (channel != null) {
            // The status view is visible only while the channel reports a new video.
            if (channel.isHaveNewVideo()) {
                vStatus.setVisibility(View.VISIBLE);
            } else {
                vStatus.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.root_item)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.root_item) {
            // The flag is cleared and saved before the listener runs, so the listener sees the
            // channel already marked. A tap before any bind throws, because channel is still null.
            channel.setHaveNewVideo(false);
            updateStatus();
            ChannelRepository.getInstance().updateChannel(channel);
            if (listener != null) {
                listener.onClickChannel(channel);
            }
        }
    }

    public interface ChannelCircleListener extends AvatarBinder {
    }
}
