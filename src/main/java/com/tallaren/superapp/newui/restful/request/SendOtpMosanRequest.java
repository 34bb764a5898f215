/*
 * Carries msisdn, name, avatar, packageStarId, otp, pin and tokenMd5 in one plain object, built
 * only through its seven-argument constructor. Compared with SendOtpMpsRequest it has pin where
 * that class has requestIdCp; the other six fields and their constructor positions match, so
 * moving between the two types means changing only the sixth argument.
 */
package com.tallaren.superapp.newui.restful.request;

public class SendOtpMosanRequest {
    private String msisdn;
    private String name;
    private String avatar;
    private int packageStarId;
    /**
     * otp and pin are Strings, so leading zeros survive; no format or length check is made here.
     */
    private String otp;
    private String pin;
    private String tokenMd5;

    public SendOtpMosanRequest(String msisdn, String name, String avatar, int packageStarId, String otp, String pin, String tokenMd5) {
        this.msisdn = msisdn;
        this.name = name;
        this.avatar = avatar;
        this.packageStarId = packageStarId;
        this.otp = otp;
        this.pin = pin;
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

    public String getPin() {
        return pin;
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

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTokenMd5(String tokenMd5) {
        this.tokenMd5 = tokenMd5;
    }
}
