/*
 * Two callbacks asking for more replies to a comment or more comments on a video, each carrying
 * the Video and identifying strings.
 */
package com.tallaren.superapp.newui.interfaces;

import com.tallaren.superapp.model.tab_video.Video;

public interface IClickMoreComment {
    void onClickMoreReply(String videoId, String userMail, String topID,
                          Video mVideo, String commentId, String fromNumber);

    public void onClickMoreComment(String number, String siteName, String videoId, Video mVideo,
                                   String marketInfo, String taskContent, long timeTask);
}
