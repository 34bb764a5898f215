/*
 * Payment request built in two stages. The seven-argument constructor sets cmd to OTPPAY and
 * leaves otp and otp_trans_id null. The nine-argument constructor sets cmd to PAY, repeats the
 * same seven values and adds the OTP code and its transaction id.
 */
package com.obritec.sdk.model.server.req;

public class Payment extends BaseReq {
    public String sender_msisdn;
    public String bankcode;
    public String service_code;
    public String trans_amount;
    public String vtbank_source_money;
    public String pin;
    public String order_id;
    /**
     * Only the nine-argument PAY constructor sets this and otp_trans_id; after the OTPPAY
     * constructor both stay null.
     */
    public String otp;
    public String otp_trans_id;

    public Payment(String sender_msisdn, String bankcode,
                   String service_code, String trans_amount,
                   String vtbank_source_money, String pin, String order_id) {
        cmd = "OTPPAY";
        this.sender_msisdn = sender_msisdn;
        this.bankcode = bankcode;
        this.service_code = service_code;
        this.trans_amount = trans_amount;
        this.vtbank_source_money = vtbank_source_money;
        this.pin = pin;
        this.order_id = order_id;
    }

    public Payment(String sender_msisdn, String bankcode,
                   String service_code, String trans_amount,
                   String vtbank_source_money, String pin, String order_id,
                   String otp, String otp_trans_id) {
        cmd = "PAY";
        this.sender_msisdn = sender_msisdn;
        this.bankcode = bankcode;
        this.service_code = service_code;
        this.trans_amount = trans_amount;
        this.vtbank_source_money = vtbank_source_money;
        this.pin = pin;
        this.order_id = order_id;
        this.otp = otp;
        this.otp_trans_id = otp_trans_id;
    }

}
