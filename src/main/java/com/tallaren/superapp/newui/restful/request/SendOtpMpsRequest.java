/*
 * Plain holder for msisdn, name, avatar, packageStarId, otp, requestIdCp and tokenMd5, set through
 * the seven-argument constructor with no empty alternative and no serialization annotations. Its
 * layout mirrors SendOtpMosanRequest position for position except that the sixth argument is
 * requestIdCp instead of pin, and since otp and requestIdCp are adjacent Strings, swapped
 * arguments compile without complaint.
 */
package com.tallaren.superapp.newui.restful.request;

public class SendOtpMpsRequest {
    private String msisdn;
    private String name;
    private String avatar;
    private int packageStarId;
    private String otp;
    /**
     * Passed in by the caller and held unchanged; this class neither generates nor checks it.
     */
    private String requestIdCp;
    private String tokenMd5;

    public SendOtpMpsRequest(String msisdn, String name, String avatar, int packageStarId, String otp, String requestIdCp, String tokenMd5) {
        this.msisdn = msisdn;
        this.name = name;
        this.avatar = avatar;
        this.packageStarId = packageStarId;
        this.otp = otp;
        this.requestIdCp = requestIdCp;
        this.tokenMd5 = tokenMd5;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public String getOtp() {
        return otp;
    }

    public int getPackageStarId() {
        return packageStarId;
    }

    public String getRequestIdCp() {
        return requestIdCp;
    }

    public String getTokenMd5() {
        return tokenMd5;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPackageStarId(int packageStarId) {
        this.packageStarId = packageStarId;
    }

    public void setRequestIdCp(String requestIdCp) {
        this.requestIdCp = requestIdCp;
    }

    public void setTokenMd5(String tokenMd5) {
        this.tokenMd5 = tokenMd5;
    }
}
