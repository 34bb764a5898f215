/*
 * Registration request sent in two stages. The six-argument constructor sets cmd to OTP_REGISTER
 * and sets otp and otp_trans_id to null explicitly. The eight-argument constructor sets cmd to
 * REGISTER and fills the OTP pair. Both store the ppin argument in pin.
 */
package com.obritec.sdk.model.server.req;

public class Register extends BaseReq {

    public String sender_msisdn;
    public String bankcode;
    public String customer_name;
    public String bank_account;
    public String identifier;
    public String otp;
    public String otp_trans_id;
    public String pin;

    public Register(String sender_msisdn, String bankcode,
                    String customer_name, String bank_account, String identifier,
                    String ppin) {
        cmd = "OTP_REGISTER";
        this.sender_msisdn = sender_msisdn;
        this.bankcode = bankcode;
        this.customer_name = customer_name;
        this.bank_account = bank_account;
        this.identifier = identifier;
        // These null assignments mark the OTP_REGISTER stage; only the REGISTER constructor puts
        // values here.
        this.otp = null;
        this.otp_trans_id = null;
        this.pin = ppin;
    }

    public Register(String sender_msisdn, String bankcode,
                    String customer_name, String bank_account, String identifier,
                    String otp, String otp_trans_id, String ppin) {
        cmd = "REGISTER";
        this.sender_msisdn = sender_msisdn;
        this.bankcode = bankcode;
        this.customer_name = customer_name;
        this.bank_account = bank_account;
        this.identifier = identifier;
        this.otp = otp;
        this.otp_trans_id = otp_trans_id;
        this.pin = ppin;
    }
}
