/*
 * Holds the values of a video comment request in eight private String fields. The constructor
 * fills the fields, and this class never changes them afterwards. toString is the only member that
 * reads them back. Arguments are stored without checks, so null or empty strings are kept as
 * given.
 */
package com.tallaren.superapp.module.rVideo.network.request;

public class CommentVideoRequest {
    private String msisdn;
    private String timestamp;
    private String security;
    private String content;
    private String contentId;
    private String userInfo;
    private String videoInfo;
    private String channelInfo;

    public CommentVideoRequest(String msisdn, String timestamp, String security, String content, String contentId, String userInfo, String videoInfo, String channelInfo) {
        this.msisdn = msisdn;
        this.timestamp = timestamp;
        this.security = security;
        this.content = content;
        this.contentId = contentId;
        this.userInfo = userInfo;
        this.videoInfo = videoInfo;
        this.channelInfo = channelInfo;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name='value'. A null field prints as the word
        // null inside the quotes.
        return "CommentVideoRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", security='" + security + '\'' +
                ", content='" + content + '\'' +
                ", contentId='" + contentId + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", videoInfo='" + videoInfo + '\'' +
                ", channelInfo='" + channelInfo + '\'' +
                '}';
    }
}
