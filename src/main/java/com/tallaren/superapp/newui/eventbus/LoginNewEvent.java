/*
 * Mutable message holding a phone number, a region code and two ints, code and type. The three
 * constructors fill progressively fewer fields. Any int left out keeps Java's default of 0, so a
 * receiver cannot tell a passed 0 from an omitted one. Setters let a holder change any field after
 * construction.
 */
package com.tallaren.superapp.newui.eventbus;

public class LoginNewEvent {
    String phoneNumber, regionCode;
    int code;
    int type;

    public int getCode() {
        return code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LoginNewEvent(String phoneNumber, String regionCode, int code, int type) {
        this.phoneNumber = phoneNumber;
        this.regionCode = regionCode;
        this.code = code;
        this.type = type;
    }

    /**
     * Leaves type at 0.
     */
    public LoginNewEvent(String phoneNumber, String regionCode, int code) {
        this.phoneNumber = phoneNumber;
        this.regionCode = regionCode;
        this.code = code;
    }
    /**
     * Leaves both code and type at 0.
     */
    public LoginNewEvent(String phoneNumber, String regionCode) {
        this.phoneNumber = phoneNumber;
        this.regionCode = regionCode;
    }
}
