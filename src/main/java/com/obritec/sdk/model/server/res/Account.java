/*
 * Account response mapped by Gson through the SerializedName keys; it extends Otp. Several fields
 * arrive as delimited strings, and the getters split them on demand. Gift banks and gift money
 * sources are split on commas. getVttAccount splits vttInfo on '#' and '-' and pairs each entry
 * with the VTT entry of banks to build VttSourceAccount items. getVttCardNumber parses vttInfo
 * once and keeps the result in trueAccNumber.
 */
package com.obritec.sdk.model.server.res;

import com.obritec.sdk.model.VttSourceAccount;
import com.obritec.sdk.text.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Account extends Otp {

    @SerializedName(value = "sender_msisdn")
    private String phone;
    @SerializedName(value = "vtbank_info")
    private String vttInfo;

    /**
     * haveBp returns true only when this is exactly 1.
     */
    @SerializedName(value = "is_bankplus")
    private int isHaveBp;

    @SerializedName(value = "VTT_SRC_SUPPORT_LIXI")
    private String giftMoneySources;

    @SerializedName(value = "BANK_SUPPORT_LIXI")
    private String giftBanks;

    @SerializedName(value = "lst_bank_supported")
    private String supportedBanks;
    @SerializedName(value = "listVttPackNotSupportGift")
    String notSupportPacks;
    @SerializedName(value = "account_info")
    private List<AccountInfo> banks;

    // cache
    private String trueAccNumber;

    /**
     * In getVttAccount, only entries whose prefix before '-' is in this list become source
     * accounts; other prefixes are skipped.
     */
    private static final List<String> ALLOWED_VTT_SOURCE = Arrays.asList(
            "VTT", "BMC", "MB");

    public class AccountInfo {
        @SerializedName(value = "identifier")
        private String id;
        @SerializedName(value = "customer_name")
        private String name;
        @SerializedName(value = "bankcode")
        private String bankCode;
        @SerializedName(value = "active_status")
        private String activeStatus;
        @SerializedName(value = "pin_status")
        private String pinStatus;
        private String pack;

        public String getActiveStatus() {
            return activeStatus;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPack() {
            return pack;
        }

        public String getPinStatus() {
            return pinStatus;
        }

    }

    public List<AccountInfo> getBanks() {
        return banks;
    }

    public String getFormattedPhone() {
        return StringUtils.formatPhone(phone);
    }

    /**
     * Splits on commas on every call, so "A,B" gives [A, B]. The list is fixed-size because it is
     * backed by the split array. giftBanks must be non-null here.
     */
    public List<String> getGiftBanks() {
        return Arrays.asList(giftBanks.split(","));
    }

    public List<String> getGiftMoneySources() {
        return Arrays.asList(giftMoneySources.split(","));
    }

    public int getIsHaveBp() {
        return isHaveBp;
    }

    public String getNotSupportPacks() {
        return notSupportPacks;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneHeadZero() {
        return StringUtils.formatPhone(StringUtils.addHeadZero(phone));
    }

    public String getSupportedBanks() {
        return supportedBanks;
    }

    /**
     * Returns an empty list when vttInfo is empty or when banks holds no entry with bank code VTT.
     * banks must be non-null whenever vttInfo has text.
     */
    public List<VttSourceAccount> getVttAccount() {
        List<VttSourceAccount> sources = new ArrayList<>();

        if (StringUtils.isEmpty(vttInfo)) {
            return sources;
        }

        AccountInfo vtt = null;

        for (AccountInfo b : banks) {
            if (b.bankCode.equals("VTT")) {
                vtt = b;
                break;
            }
        }

        if (vtt == null) {
            return sources;
        }

        // entries are "source-number" pairs separated by '#'
        String[] vttAccounts = vttInfo.split("#");

        for (String v : vttAccounts) {
            String[] tvc = v.split("-");

            // For vttInfo "VTT-123#XYZ-456", the first entry gives source type VTT and number 123.
            // The second entry is skipped because XYZ is not allowed. An entry with an allowed
            // prefix must contain '-' so that tvc[1] exists.
            if (ALLOWED_VTT_SOURCE.contains(tvc[0])) {
                VttSourceAccount s = new VttSourceAccount();
                s.bankCode = "VTT";
                s.sourceType = tvc[0];
                s.accountNumber = tvc[1];
                s.accountInfo = vtt;
                s.pack = vtt.getPack();
                s.isVtt = true;
                s.formattedNumber = StringUtils.formatAccountNumber(tvc[1]);
                sources.add(s);
            }
        }

        return sources;
    }

    public String getVttCardNumber() {
        if (StringUtils.isEmpty(vttInfo)) {
            return null;
        }
        if (trueAccNumber == null) {
            // Takes the part of the whole vttInfo after the first '-' and before any next '-'; for
            // example, "VTT-123" gives "123".
            trueAccNumber = vttInfo.split("-")[1];
        }
        return trueAccNumber;
    }

    public boolean haveBp() {
        return isHaveBp == 1;
    }

    public void setBanks(List<AccountInfo> banks) {
        this.banks = banks;
    }

    public void setGiftBanks(String giftBanks) {
        this.giftBanks = giftBanks;
    }

    public void setGiftMoneySources(String giftMoneySources) {
        this.giftMoneySources = giftMoneySources;
    }
}
