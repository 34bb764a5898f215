/*
 * Callbacks for actions on a video: avatar, comment, share and full-screen taps, a click by item
 * position, a like with a status string, and a follow with an author id and a boolean.
 */
package com.tallaren.superapp.kakoak.video.ultils.listener;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

public interface VideoNewListener {
    void avatarClick(Channel channel);

    void commentClick(Video video);

    void followClick(String authorId, boolean isFollow);

    void fullScreenClick(Video video, int position);

    void itemClick(int position);

    void likeClick(Video video, String status);

    void shareClick(Video video);
}
