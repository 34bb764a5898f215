/*
 * Holds the destination of a bank transfer: an account number, a bank code stored in the bankName
 * field, and the holder's name. The constructor stores all three, then rejects an empty account
 * number or bank code with a RuntimeException. The holder name is not checked.
 */
package com.obritec.sdk;

import android.support.annotation.Keep;

import com.obritec.sdk.text.StringUtils;

@Keep
public class BpPayTarget {
    private String bankAccount;
    private String bankName;
    private String bankUsername;

    /**
     * @param bankAccount  Số tài khoản chuyển
     * @param bankName     Mã ngân hàng chuyển
     * @param bankUsername Tên tổ chức/cá nhân chuyển
     */
    public BpPayTarget(String bankAccount, String bankName, String bankUsername) {
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.bankUsername = bankUsername;
        // The setters below skip these checks, so they can later clear a value the constructor
        // required.
        if (StringUtils.isEmpty(bankAccount)) {
            throw new RuntimeException("Bank Account Number cannot be empty");
        } else if (StringUtils.isEmpty(bankName)) {
            throw new RuntimeException("Bank Code cannot be empty");
        }
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public String getBankCode() {
        return this.bankName;
    }

    public String getBankUsername() {
        return this.bankUsername;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankUsername(String bankUsername) {
        this.bankUsername = bankUsername;
    }
}
