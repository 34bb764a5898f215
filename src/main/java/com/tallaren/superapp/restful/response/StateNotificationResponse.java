/*
 * Extends BaseResponse with a single object under data, read into the nested StateNotification and
 * its four string fields.
 */
package com.tallaren.superapp.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.restful.response.BaseResponse;

public class StateNotificationResponse extends BaseResponse {

    /**
     * Null when data is absent, so check it before calling its getters.
     */
    @SerializedName("data")
    private StateNotification data;

    public StateNotification getData() {
        return data;
    }

    /**
     * A non-static inner class with getters only. status is kept as a string rather than a number,
     * and the JSON key oa_id fills oaId.
     */
    public class StateNotification{
        @SerializedName("id")
        private String id;
        @SerializedName("oa_id")
        private String oaId;
        @SerializedName("msisdn")
        private String msisdn;
        @SerializedName("status")
        private String status;

        public String getId() {
            return id;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getOaId() {
            return oaId;
        }

        public String getStatus() {
            return status;
        }
    }
}
