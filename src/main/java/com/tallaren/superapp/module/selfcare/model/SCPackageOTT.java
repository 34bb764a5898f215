/*
 * Holds one package from a JSON response: id, name, expiry text, and two nested SCOTTModel values
 * read from the call and sms keys, each with a name, value and unit. Gson fills every field, and
 * there are only getters, so instances are read-only after parsing.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCPackageOTT implements Serializable {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageExpire")
    private String packageExpire;

    /**
     * The call key is stored as callout and sms below as smsout. Either stays null when its key is
     * absent.
     */
    @SerializedName("call")
    private SCOTTModel callout;

    @SerializedName("sms")
    private SCOTTModel smsout;

    public SCOTTModel getCallout() {
        return callout;
    }

    public String getPackageExpire() {
        return packageExpire;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public SCOTTModel getSmsout() {
        return smsout;
    }

    /**
     * Embeds each nested object's own toString, printing "null" for a missing one.
     */
    @Override
    public String toString() {
        return "SCPackageOTT{" +
                "packageId='" + packageId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageExpire='" + packageExpire + '\'' +
                ", callout=" + callout +
                ", smsout=" + smsout +
                '}';
    }

    /**
     * Being an inner (non-static) class, each instance is tied to an enclosing SCPackageOTT. value
     * and unit are kept as separate Strings, so any combined display is built by the caller.
     */
    public class SCOTTModel {
        @SerializedName("name")
        private String name;

        @SerializedName("value")
        private String value;

        @SerializedName("unit")
        private String unit;

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "SCOTTModel{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }
}
