/*
 * Bundles the identity values that SOService calls take as query parameters, except languageCode,
 * in one Serializable object. It has no Gson annotations, so any JSON mapping would use the field
 * names as they stand.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import java.io.Serializable;

public class UserApi implements Serializable {

    private String msisdn;
    /**
     * A boxed Long, so it may be null; passing getTimestamp() straight to an SOService method,
     * whose timestamp is a primitive long, throws NullPointerException when it is null.
     */
    Long timestamp;
    String clientType;
    String revision;
    String security;

    public UserApi() {
    }

    public String getClientType() {
        return clientType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRevision() {
        return revision;
    }

    public String getSecurity() {
        return security;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public UserApi(String msisdn,
                   Long timestamp,
                   String clientType,
                   String revision,
                   String security){

        this.msisdn = msisdn;
        this.timestamp = timestamp;
        this.clientType = clientType;
        this.revision = revision;
        this.security = security;
    }
}
