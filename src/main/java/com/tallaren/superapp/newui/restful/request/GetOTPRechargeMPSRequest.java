/*
 * Plain holder for msisdn, packageStarId and tokenMd5, filled through the three-argument
 * constructor since there is no empty one. It has no serialization annotations and is not
 * Serializable, so a Gson-style mapper would use the field names as keys.
 */
package com.tallaren.superapp.newui.restful.request;

public class GetOTPRechargeMPSRequest {
    private String msisdn;
    private int packageStarId;
    private String tokenMd5;

    public GetOTPRechargeMPSRequest(String msisdn, int packageStarId, String tokenMd5) {
        this.msisdn = msisdn;
        this.packageStarId = packageStarId;
        this.tokenMd5 = tokenMd5;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getPackageStarId() {
        return packageStarId;
    }

    public String getTokenMd5() {
        return tokenMd5;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPackageStarId(int packageStarId) {
        this.packageStarId = packageStarId;
    }

    public void setTokenMd5(String tokenMd5) {
        this.tokenMd5 = tokenMd5;
    }
}
