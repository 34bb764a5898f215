/*
 * Serializable Gson model of one sub merchant, holding an address, id, owning merchant id, name,
 * owner paper type and staff total. With no constructor declared, Gson and callers use the
 * implicit no-argument one.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubMerchantModel implements Serializable {
    @SerializedName("address")
    private String address;
    /**
     * Every field, including id, id_merchant and total_staff, is a String, so numeric comparison
     * or counting needs parsing first. An absent key leaves null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("id_merchant")
    private String idMerchant;
    @SerializedName("name")
    private String name;
    @SerializedName("owner_id_paper_type")
    private String ownerIdPaperType;
    @SerializedName("total_staff")
    private String totalStaff;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getIdMerchant() {
        return idMerchant;
    }

    public String getName() {
        return name;
    }

    public String getOwnerIdPaperType() {
        return ownerIdPaperType;
    }

    public String getTotalStaff() {
        return totalStaff;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdMerchant(String idMerchant) {
        this.idMerchant = idMerchant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerIdPaperType(String ownerIdPaperType) {
        this.ownerIdPaperType = ownerIdPaperType;
    }

    public void setTotalStaff(String totalStaff) {
        this.totalStaff = totalStaff;
    }
}
