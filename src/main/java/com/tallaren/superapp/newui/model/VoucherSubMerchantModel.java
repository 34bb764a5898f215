/*
 * Holds one voucher as parsed from JSON by Gson. Each field is bound to a wire key through
 * @SerializedName, so renaming a Java field keeps parsing intact, but changing a key string breaks
 * it. Keys missing from the payload leave int fields at 0 and object fields null. Getters and
 * setters read and write the fields directly with no checks. The full constructor and toNewVoucher
 * build a copy that shares the same sub-merchant list, and Java serialization of a voucher with
 * entries also needs SubMerchantModel to be serializable.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherSubMerchantModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("id_merchant")
    private int idMerchant;
    @SerializedName("status")
    private int status;
    @SerializedName("name")
    private String name;
    @SerializedName("quantity")
    private int quantity;
    /**
     * Unlike most keys here, this one and startDate and endDate are camelCase, and the string must
     * match the payload exactly.
     */
    @SerializedName("curAmount")
    private int curAmount;
    @SerializedName("point")
    private int point;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("desc")
    private String desc;
    @SerializedName("image")
    private String image;
    @SerializedName("note")
    private String note;
    @SerializedName("is_exchanged")
    private int isExchanged;
    /**
     * Boxed Double, so an absent or null amount stays null, and callers that unbox it into a
     * double will throw NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("unit")
    private String unit;
    /**
     * Null when the key is absent; otherwise Gson fills an ArrayList of SubMerchantModel from the
     * JSON array.
     */
    @SerializedName("sub_merchants")
    private ArrayList<SubMerchantModel> subMerchants;
    @SerializedName("user_voucher_id")
    private String userVoucherId;
    @SerializedName("exchanged_date")
    private String exchangedDate;
    @SerializedName("used_date")
    private String usedDate;
    @SerializedName("merchant_name")
    private String merchantName;

    public Double getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public int getCurAmount() {
        return curAmount;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExchangedDate() {
        return exchangedDate;
    }

    public int getId() {
        return id;
    }

    public int getIdMerchant() {
        return idMerchant;
    }

    public String getImage() {
        return image;
    }

    public int getIsExchanged() {
        return isExchanged;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getPoint() {
        return point;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this voucher and any
     * copy made by toNewVoucher.
     */
    public ArrayList<SubMerchantModel> getSubMerchants() {
        return subMerchants;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurAmount(int curAmount) {
        this.curAmount = curAmount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExchangedDate(String exchangedDate) {
        this.exchangedDate = exchangedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdMerchant(int idMerchant) {
        this.idMerchant = idMerchant;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsExchanged(int isExchanged) {
        this.isExchanged = isExchanged;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show here
     * too.
     */
    public void setSubMerchants(ArrayList<SubMerchantModel> subMerchants) {
        this.subMerchants = subMerchants;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setUserVoucherId(String userVoucherId) {
        this.userVoucherId = userVoucherId;
    }

    /**
     * Assigns all 21 fields in declaration order. toNewVoucher calls it by position, so reordering
     * parameters of the same type, such as startDate and endDate, would still compile and silently
     * swap values.
     */
    public VoucherSubMerchantModel(int id, String code, int idMerchant, int status, String name, int quantity, int curAmount, int point, String startDate, String endDate, String desc, String image, String note, int isExchanged, Double amount, String unit, ArrayList<SubMerchantModel> subMerchants, String userVoucherId, String exchangedDate, String usedDate, String merchantName) {
        this.id = id;
        this.code = code;
        this.idMerchant = idMerchant;
        this.status = status;
        this.name = name;
        this.quantity = quantity;
        this.curAmount = curAmount;
        this.point = point;
        this.startDate = startDate;
        this.endDate = endDate;
        this.desc = desc;
        this.image = image;
        this.note = note;
        this.isExchanged = isExchanged;
        this.amount = amount;
        this.unit = unit;
        this.subMerchants = subMerchants;
        this.userVoucherId = userVoucherId;
        this.exchangedDate = exchangedDate;
        this.usedDate = usedDate;
        this.merchantName = merchantName;
    }

    @Override
    public String toString() {
        // Labelled SCVoucherModel and leaves out userVoucherId, exchangedDate, usedDate and
        // merchantName. The list prints through ArrayList.toString, which calls toString on each
        // SubMerchantModel.
        return "SCVoucherModel{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", idMerchant=" + idMerchant +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", quantity=" + quantity +
                ", curAmount=" + curAmount +
                ", point=" + point +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", note='" + note + '\'' +
                ", isExchanged=" + isExchanged +
                ", amount=" + amount +
                ", unit=" + unit +
                ", subMerchant=" + subMerchants +
                '}';
    }
    /**
     * Shallow copy: int, Double and String fields carry over, but subMerchants is the same
     * ArrayList. Edits to its entries show in both objects, while setters on the copy leave the
     * original untouched.
     */
    public VoucherSubMerchantModel toNewVoucher(){
        return new VoucherSubMerchantModel(id,code,idMerchant,status,name,quantity,curAmount,point,startDate,endDate,desc,image,note,isExchanged,amount,unit,subMerchants,userVoucherId,exchangedDate,usedDate,merchantName);
    }
}
