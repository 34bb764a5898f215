/*
 * Shows a channel as a round avatar with its name and a new-video dot. bind loads the image
 * through ImageUtils directly, without the placeholder mode used by ChannelNormalHolder. A tap on
 * the root clears the new-video flag, saves the channel and reports an avatar click.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.base.utils.ImageUtils;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.AvatarBinder;
import com.tallaren.superapp.R;

public class TopChannelDetailHolder extends BaseMultiTypeAdapter.BaseChannelHolder {

    @BindView(R.id.iv_channel)
    CircleImageView ivChannel;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_channel)
    TextView tvChannel;

    private Channel channel;
    /**
     * May be null; clicks still clear and save the flag, and only the callback is skipped.
     */
    private AvatarBinder listener;

    public TopChannelDetailHolder(LayoutInflater inflater, ViewGroup parent, AvatarBinder listener) {
        super(inflater.inflate(R.layout.holder_top_channel_detail, parent, false));
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(Channel channel) {
        // Stored before updateNewVideoStatus runs, because that method reads the field.
        this.channel = channel;
        tvChannel.setText(channel.getName());
        ImageUtils.load(ivChannel, channel.getUrlImage());
        updateNewVideoStatus();
    }

    private void updateNewVideoStatus() {
        if (channel != null) {
            if (channel.isHaveNewVideo()) {
                vStatus.setVisibility(View.VISIBLE);
            } else {
                vStatus.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.root_item)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_item:
                // The flag is cleared and the dot hidden before ChannelRepository.update, so the
                // saved channel already has no new video marked.
                channel.setHaveNewVideo(false);
                updateNewVideoStatus();
                ChannelRepository.getInstance().update(channel);
                if (listener != null) {
                    listener.onAvatarClick(channel);
                }
                break;
        }
    }
}
