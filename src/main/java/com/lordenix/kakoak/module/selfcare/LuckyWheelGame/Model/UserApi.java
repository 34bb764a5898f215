/*
 * Bundles the caller's identity for an API request: msisdn, a boxed Long timestamp, a client type,
 * a revision and a security string. There are no Gson annotations, so Gson would use the field
 * names themselves as keys. Only msisdn is private; the other four are package-private and also
 * reachable through their accessors.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import java.io.Serializable;

public class UserApi  implements Serializable {
    public UserApi() {

    }

    public UserApi(String msisdn, Long timestamp, String clientType, String revision, String security) {
        this.msisdn = msisdn;
        this.timestamp = timestamp;
        this.clientType = clientType;
        this.revision = revision;
        this.security = security;
    }

    private String msisdn;
    /**
     * Boxed, so it and getTimestamp can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    Long timestamp;
    String clientType;
    String revision;
    String security;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }
}
