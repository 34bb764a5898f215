/*
 * Reads a reply's "data" object into a CurrentStarNumber holding a channel id, a record id, a star
 * total and a user id. It has no setters, so only deserialization fills the values.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

public class CurrentStarNumberResponse extends BaseResponse {

    @SerializedName("data")
    private CurrentStarNumber data;

    public CurrentStarNumber getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class CurrentStarNumber {

        @SerializedName("channelId")
        private long channelId;

        @SerializedName("id")
        private long id;

        @SerializedName("totalStar")
        private long totalStar;

        @SerializedName("userId")
        private String userId;

        public long getChannelId() {
            return channelId;
        }

        public long getId() {
            return id;
        }

        public long getTotalStar() {
            return totalStar;
        }

        public String getUserId() {
            return userId;
        }
    }
}
