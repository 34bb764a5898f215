/*
 * Holds an msisdn and a tokenMd5, the same pair as GetOTPRechargeMPSRequest without packageStarId.
 * The only constructor takes both values, and setters can replace either afterwards.
 */
package com.tallaren.superapp.newui.restful.request;

public class GetOTPRechargeMosanResquest {
    private String msisdn;
    private String tokenMd5;

    public GetOTPRechargeMosanResquest(String msisdn, String tokenMd5) {
        this.msisdn = msisdn;
        this.tokenMd5 = tokenMd5;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTokenMd5() {
        return tokenMd5;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setTokenMd5(String tokenMd5) {
        this.tokenMd5 = tokenMd5;
    }
}
