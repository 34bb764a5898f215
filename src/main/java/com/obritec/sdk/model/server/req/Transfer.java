/*
 * Transfer request whose cmd depends on the stage and on whether a pay target is given. The
 * ten-argument constructor builds the OTP stage. The twelve-argument constructor chains to it,
 * then switches cmd to the final stage and adds the OTP pair. gift and giftOtp reuse the
 * ten-argument constructor with no receiver phone, sender bank or target, then overwrite cmd.
 */
package com.obritec.sdk.model.server.req;

import com.obritec.sdk.BpPayTarget;

public class Transfer extends BaseReq {
    public String sender_msisdn;
    public String receiver_msisdn;
    public String bankcode;
    public String receiver_bankcode;
    public String receiver_account_number;
    public String vtbank_source_money;
    public String pin;
    public String order_id;
    public String trans_amount;
    public String receiver_name;
    public String otp;
    public String otp_trans_id;

    /**
     * With a null target, receiver_bankcode takes the sourceBank argument and cmd stays
     * OTP_TRANSFER_MOBILE. With a target, the target's bank code and account number replace it and
     * cmd becomes OTP_MONEY_TRANSER_INSIDE.
     */
    public Transfer(String senderPhone, String bcUserPhone, String bankCode,
                    String sourceBank, BpPayTarget target, String vttSource,
                    String pin, String orderId, String amount, String receiverName) {
        cmd = "OTP_TRANSFER_MOBILE";
        this.sender_msisdn = senderPhone;
        this.receiver_msisdn = bcUserPhone;
        this.bankcode = bankCode;
        this.receiver_bankcode = sourceBank;

        if (target != null) {
            this.receiver_account_number = target.getBankAccount();
            this.receiver_bankcode = target.getBankCode();
            cmd = "OTP_MONEY_TRANSER_INSIDE";
        }

        this.vtbank_source_money = vttSource;
        this.pin = pin;
        this.order_id = orderId;
        this.trans_amount = amount;
        this.receiver_name = receiverName;
    }

    /**
     * Arguments map by position, not by name: receiverBank fills bankcode, and senderVar fills
     * receiver_bankcode unless a target overrides it.
     */
    public Transfer(String senderPhone, String receiverPhone,
                    String receiverBank, String senderVar, BpPayTarget target,
                    String sourceMoney, String pin, String otp,
                    String otp_trans_id, String orderId, String transAmount,
                    String receiverName) {
        this(senderPhone, receiverPhone, receiverBank, senderVar, target,
                sourceMoney, pin, orderId, transAmount, receiverName);
        // cmd is set again here because the chained constructor already set the OTP-stage value.
        // For example, a null target gives TRANSFER_MOBILE.
        cmd = target == null ? "TRANSFER_MOBILE" : "MONEY_TRANSER_INSIDE";
        this.otp = otp;
        this.otp_trans_id = otp_trans_id;
    }

    /**
     * Final gift stage: cmd becomes MAKE_LIXI and the OTP pair is attached. receiverBank lands in
     * bankcode, and receiver_bankcode stays null.
     */
    public static Transfer gift(String senderPhone, String receiverBank,
                                String sourceMoney, String pin, String orderId, String transAmount,
                                String otp, String otp_trans_id) {
        Transfer transfer = new Transfer(senderPhone, null, receiverBank, null,
                null, sourceMoney, pin, orderId, transAmount, null);
        transfer.cmd = "MAKE_LIXI";
        transfer.otp = otp;
        transfer.otp_trans_id = otp_trans_id;
        return transfer;
    }

    /**
     * OTP stage of a gift: cmd becomes OTP_MAKE_LIXI and otp and otp_trans_id stay null.
     */
    public static Transfer giftOtp(String senderPhone, String receiverBank,
                                   String sourceMoney, String pin, String orderId, String transAmount) {
        Transfer transfer = new Transfer(senderPhone, null, receiverBank, null,
                null, sourceMoney, pin, orderId, transAmount, null);
        transfer.cmd = "OTP_MAKE_LIXI";
        return transfer;
    }
}
