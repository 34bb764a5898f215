/*
 * Holds one subscriber account record parsed by Gson from @SerializedName keys, plus a list of
 * BalanceModel balances. After parsing, only msisdn and balances can be changed. Two getters fill
 * gaps: getFull_name falls back to the app's current account name and caches it, and
 * BalanceModel.getUnit falls back to a unit derived from the balance type id. Both classes
 * implement Serializable.
 */
package com.tallaren.superapp.module.selfcare.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SCAccount implements Serializable {
    private static final String TAG = "SCAccount";
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("product_code")
    private String product_code;
    /**
     * Kept as an int, so a missing key leaves 0.
     */
    @Expose
    @SerializedName("service_type")
    private int service_type;
    @Expose
    @SerializedName("sub_id")
    private String sub_id;
    @Expose
    @SerializedName("district_code")
    private String district_code;
    @Expose
    @SerializedName("full_address")
    private String full_address;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("id_no")
    private String id_no;
    @Expose
    @SerializedName("id_type")
    private String id_type;
    @Expose
    @SerializedName("province_code")
    private String province_code;
    @Expose
    @SerializedName("cust_id")
    private String cust_id;
    @Expose
    @SerializedName("telecom_service")
    private String telecom_service;
    /**
     * An int status read alongside the separate string act_status_bit; a missing key leaves 0.
     */
    @Expose
    @SerializedName("act_status")
    private int act_status;
    @Expose
    @SerializedName("act_status_bit")
    private String act_status_bit;
    @Expose
    @SerializedName("actived_date")
    private String actived_date;

    private ArrayList<BalanceModel> balances = new ArrayList<BalanceModel>();

    public int getAct_status() {
        return act_status;
    }

    public String getAct_status_bit() {
        return act_status_bit;
    }

    public String getActived_date() {
        return actived_date;
    }

    public ArrayList<BalanceModel> getBalances() {
        return balances;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getFull_name() {
        // A null or empty name is replaced by the current account's name and written back into
        // full_name, so later calls and toString return the cached value. The lookup chain needs
        // ApplicationController.self() and its current account to be available.
        if (TextUtils.isEmpty(full_name)) {
            full_name = ApplicationController.self().getReengAccountBusiness().getCurrentAccount().getName();
        }
        return full_name;
    }

    public String getGender() {
        return gender;
    }

    public String getId_no() {
        return id_no;
    }

    public String getId_type() {
        return id_type;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public int getService_type() {
        return service_type;
    }

    public String getSub_id() {
        return sub_id;
    }

    public String getTelecom_service() {
        return telecom_service;
    }

    public void setBalances(ArrayList<BalanceModel> balances) {
        this.balances = balances;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public String toString() {
        return "SCAccount{" +
                "msisdn='" + msisdn + '\'' +
                ", product_code='" + product_code + '\'' +
                ", service_type='" + service_type + '\'' +
                ", sub_id='" + sub_id + '\'' +
                ", district_code='" + district_code + '\'' +
                ", full_address='" + full_address + '\'' +
                ", full_name='" + full_name + '\'' +
                ", gender='" + gender + '\'' +
                ", id_no='" + id_no + '\'' +
                ", id_type='" + id_type + '\'' +
                ", province_code='" + province_code + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", telecom_service='" + telecom_service + '\'' +
                '}';
    }

    /**
     * This is an inner class, so each instance holds a reference to its enclosing SCAccount, and
     * Java serialization writes that account along with it. JSON keys differ from field names; for
     * example, "expireTime" fills expired_date.
     */
    public class BalanceModel implements Serializable {
        @Expose
        @SerializedName("balanceTypeId")
        private int id;
        @Expose
        @SerializedName("balance")
        private String balance;
        @Expose
        @SerializedName("expireTime")
        private String expired_date;
        @Expose
        @SerializedName("balanceName")
        private String name;
        @Expose
        @SerializedName("unit")
        private String unit;
        @Expose
        @SerializedName("priority")
        private int priority;

        public String getBalance() {
            return balance;
        }

        public String getExpired_date() {
            return expired_date;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            // If unit is null or empty, the result of SCUtils.getUnitBalance(id) is returned but
            // not stored. It is recomputed on each call, and toString still shows the empty unit.
            if (TextUtils.isEmpty(unit)) {
                return SCUtils.getUnitBalance(id);
            }
            return unit;
        }


        @Override
        public String toString() {
            return "BalanceModel{" +
                    "id='" + id + '\'' +
                    ", balance='" + balance + '\'' +
                    ", name='" + name + '\'' +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }
}
