/*
 * Result that holds one video in data, null until set.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.model.tab_video.Video;

public class RRestVideoInfoModel extends RAbsResultData {
    private Video data;

    public Video getData() {
        return data;
    }
}
