/*
 * Holds the values of a like-video request in nine String fields that the constructor fills and
 * toString prints. No field is read or changed anywhere else in the class. Values such as action
 * and likedTime are kept exactly as passed, with no parsing or checks.
 */
package com.tallaren.superapp.module.rVideo.network.request;

public class LikeVideoRequest {
    private String msisdn;
    private String timestamp;
    private String security;
    private String action;
    private String videoId;
    private String userInfo;
    private String videoInfo;
    private String channelInfo;
    private String likedTime;

    /**
     * All nine parameters are String, so the compiler cannot catch arguments passed in the wrong
     * order.
     */
    public LikeVideoRequest(String msisdn, String timestamp, String security, String action, String videoId, String userInfo, String videoInfo, String channelInfo, String likedTime) {
        this.msisdn = msisdn;
        this.timestamp = timestamp;
        this.security = security;
        this.action = action;
        this.videoId = videoId;
        this.userInfo = userInfo;
        this.videoInfo = videoInfo;
        this.channelInfo = channelInfo;
        this.likedTime = likedTime;
    }

    @Override
    public String toString() {
        // Prints each field as name='value' in declaration order, with null fields shown as
        // 'null'.
        return "LikeVideoRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", security='" + security + '\'' +
                ", action='" + action + '\'' +
                ", videoId='" + videoId + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", videoInfo='" + videoInfo + '\'' +
                ", channelInfo='" + channelInfo + '\'' +
                ", likedTime='" + likedTime + '\'' +
                '}';
    }
}
