/*
 * Holds the values of a channel create-or-update request. The constructor copies its eight String
 * arguments into the matching private fields, and toString, the only member that reads them back,
 * prints them all. Arguments are stored unchecked, so null or empty values pass through unchanged.
 */
package com.tallaren.superapp.module.rVideo.network.request;

public class CreateAndUpdateChannelRequest {
    private String channelName;
    private String channelDesc;
    private String channelAvatar;
    private String msisdn;
    private String clientType;
    private String revision;
    private String timestamp;
    private String security;

    /**
     * Channel fields come first here and timestamp and security come last, unlike the other
     * request classes. Every parameter is a String, so callers must match this order by position.
     */
    public CreateAndUpdateChannelRequest(String channelName, String channelDesc, String channelAvatar, String msisdn, String clientType, String revision, String timestamp, String security) {
        this.channelName = channelName;
        this.channelDesc = channelDesc;
        this.channelAvatar = channelAvatar;
        this.msisdn = msisdn;
        this.clientType = clientType;
        this.revision = revision;
        this.timestamp = timestamp;
        this.security = security;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each as name='value', with a null field shown as
        // 'null'.
        return "CreateAndUpdateChannelRequest{" +
                "channelName='" + channelName + '\'' +
                ", channelDesc='" + channelDesc + '\'' +
                ", channelAvatar='" + channelAvatar + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", clientType='" + clientType + '\'' +
                ", revision='" + revision + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", security='" + security + '\'' +
                '}';
    }
}
