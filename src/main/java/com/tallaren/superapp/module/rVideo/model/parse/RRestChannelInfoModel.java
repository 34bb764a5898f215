/*
 * Result that carries one channel in data plus a message string; both are read through getters and
 * stay null until set.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.model.tab_video.Channel;

public class RRestChannelInfoModel extends RAbsResultData {
    private Channel data;
    private String message;

    public Channel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
