/*
 * Merchant response mapped by Gson; it extends BaseRes. Annotated fields take their server key
 * names. supportedBanks, needNameBanks and methods start as empty lists rather than null. The
 * boolean getters turn integer flags into true or false.
 */
package com.obritec.sdk.model.server.res;

import com.obritec.sdk.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Merchant extends BaseRes {
    public String needNameBank;
    public int loginByMsisdn;
    public String serviceCode;
    /**
     * The annotation value must match the server key exactly as written for this field to be
     * filled.
     */
    @SerializedName(value = "lstBankSuppoted")
    public String lstBankSupported;
    @SerializedName(value = "merchant_code")
    public String id;
    public List<String> supportedBanks = new ArrayList<>();
    @SerializedName(value = "merchant_name")
    public String name;
    public List<String> needNameBanks = new ArrayList<>();
    @SerializedName(value = "icon_url")
    public String imageUrl;
    public List<PaymentMethod> methods = new ArrayList<>();
    @SerializedName(value = "payment_type")
    public int paymentType;
    @SerializedName(value = "require_login")
    public int isNeedLogin;
    @SerializedName(value = "package_name")
    public String packageName;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<PaymentMethod> getMethods() {
        return methods;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the value 1 counts as needing login.
     */
    public boolean isNeedLogin() {
        return isNeedLogin == 1;
    }

    /**
     * True only when loginByMsisdn is 0; any other value, including 1, gives false.
     */
    public boolean isOnlyExternalAccSupport() {
        return loginByMsisdn == 0;
    }
}
