/*
 * Holds the outer part of a payment response read by Gson: service and partner codes, response
 * code, response description and time, a free-text description, and the transaction detail in
 * result as an SCPaymentMosanResult. Values are read only through getters.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

public class SCPaymentMosan {

    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("partnerCode")
    private String partnerCode;
    /**
     * The response code is text, so callers compare it as a String, and for example "00" and "0"
     * are not equal.
     */
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseDescription")
    private String responseDescription;
    /**
     * result is null when the response has no result key, so check it before reading its fields.
     */
    @SerializedName("result")
    private SCPaymentMosanResult result;
    @SerializedName("description")
    private String description;
    /**
     * The response time is kept as text and is never parsed here.
     */
    @SerializedName("responseTime")
    private String responseTime;


    /**
     * 
     * @return
     *     The serviceCode
     */
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * 
     * @return
     *     The partnerCode
     */
    public String getPartnerCode() {
        return partnerCode;
    }

    /**
     * 
     * @return
     *     The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @return
     *     The responseDescription
     */
    public String getResponseDescription() {
        return responseDescription;
    }

    /**
     * 
     * @return
     *     The result
     */
    public SCPaymentMosanResult getResult() {
        return result;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    public String getResponseTime() {
        return responseTime;
    }
}
