/*
 * Holds the values of a create-video request in ten private fields that the constructor sets once.
 * categoryId is the only int, and the rest are strings stored as given without checks. toString is
 * the only member that reads the fields back.
 */
package com.tallaren.superapp.module.rVideo.network.request;

public class CreateVideoRequest {
    private String msisdn;
    private String timestamp;
    private String security;
    private int categoryId;
    private String videoTitle;
    private String videoDesc;
    private String imageUrl;
    private String videoUrl;
    private String clientType;
    private String revision;

    /**
     * Nine Strings and one int are taken by position, so swapping two adjacent String arguments
     * still compiles but stores the values in the wrong fields.
     */
    public CreateVideoRequest(String msisdn, String timestamp, String security, int categoryId, String videoTitle, String videoDesc, String imageUrl, String videoUrl, String clientType, String revision) {
        this.msisdn = msisdn;
        this.timestamp = timestamp;
        this.security = security;
        this.categoryId = categoryId;
        this.videoTitle = videoTitle;
        this.videoDesc = videoDesc;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.clientType = clientType;
        this.revision = revision;
    }

    @Override
    public String toString() {
        // categoryId is quoted like the string fields, so an id of 5 prints as categoryId='5'. A
        // null string field prints as 'null'.
        return "CreateVideoRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", security='" + security + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoDesc='" + videoDesc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", clientType='" + clientType + '\'' +
                ", revision='" + revision + '\'' +
                '}';
    }
}
