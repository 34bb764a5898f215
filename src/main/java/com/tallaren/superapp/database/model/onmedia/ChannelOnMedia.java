/*
 * Channel subclass adding read-only avatar and cover image URLs; neither has a setter, so both
 * stay null unless written elsewhere.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.model.tab_video.Channel;

public class ChannelOnMedia extends Channel {
    private String avatarUrl;
    private String coverUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
