package com.tallaren.superapp.ui.view.tab_video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.LayoutSubscribeChannelBinding;
import com.tallaren.superapp.model.tab_video.Channel;

/**
 * Subscribe button of a channel (layout layout_subscribe_channel). It shows "Subscribe" or
 * "Subscribed" from the channel's follow state. A tap on an app channel (one with an Android
 * package) opens the app through onOpenApp; on any other channel it flips the follow state and
 * reports it through onSub.
 */
public class SubscribeChannelLayout extends FrameLayout {
    private final LayoutSubscribeChannelBinding binding;
    private Channel channel;
    private SubscribeChannelListener subscribeChannelListener;

    public SubscribeChannelLayout(Context context) {
        this(context, null);
    }

    public SubscribeChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutSubscribeChannelBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(v -> onClickSubscribe());
    }

    public void setSubscribeChannelListener(SubscribeChannelListener listener) {
        this.subscribeChannelListener = listener;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        bindState();
    }

    private void bindState() {
        boolean followed = channel != null && channel.isFollow();
        setSelected(followed);
        binding.tvSubscriptionsChannel.setText(followed ? R.string.uibase_subscribed : R.string.uibase_subscribe);
    }

    private void onClickSubscribe() {
        if (channel == null) return;
        if (!TextUtils.isEmpty(channel.getPackageAndroid())) {
            if (subscribeChannelListener != null) subscribeChannelListener.onOpenApp(channel, channel.isFollow());
            return;
        }
        channel.setFollow(!channel.isFollow());
        bindState();
        if (subscribeChannelListener != null) subscribeChannelListener.onSub(channel);
    }

    public interface SubscribeChannelListener {
        void onOpenApp(Channel channel, boolean isFollow);

        /**
         * The follow state of the channel was flipped; some screens take it as onSubscribe.
         */
        default void onSub(Channel channel) {
            onSubscribe(channel);
        }

        default void onSubscribe(Channel channel) {
        }
    }
}
