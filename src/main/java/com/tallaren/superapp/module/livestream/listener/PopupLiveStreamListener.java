/*
 * Callback contract that a live-stream popup uses to hand user actions back to its host:
 * full-screen toggling, sharing, liking, commenting, subscribing, quality, back and dismissal.
 */
package com.tallaren.superapp.module.livestream.listener;

import com.tallaren.superapp.model.tab_video.Channel;

public interface PopupLiveStreamListener {
    public void onFullScreen(boolean isFullScreen);
    public void shareVideo();
    public void onBack();
    public void likeVideo();
    public void commentVideo();
    public void subscriberChannel(Channel channel);
    public void qualityVideo();
    public void switchComment();
    public void dismissPopup();
}
