/*
 * Holds one voucher record decoded from JSON through Gson's @SerializedName keys, some of them
 * snake_case such as id_merchant and is_exchanged, mapped onto camelCase fields. The only
 * constructor takes every field, and toNewVoucher calls it to produce a separate instance with the
 * same values. Getters and setters store and return values unchecked, and toString prints every
 * field.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoucherModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    /**
     * Decoding follows the annotation string, not the field name, so the field can be renamed
     * while the key must stay "id_merchant".
     */
    @SerializedName("id_merchant")
    private int idMerchant;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("name")
    private String name;
    /**
     * quantity and curAmount are independent ints; nothing here keeps curAmount within quantity.
     */
    @SerializedName("quantity")
    private int quantity;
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
    /**
     * Int flag read from "is_exchanged"; it is never converted to a boolean, so any integer is
     * kept as given.
     */
    @SerializedName("is_exchanged")
    private int isExchanged;

    /**
     * Takes fourteen parameters in field order, and neighbouring ones share types (quantity,
     * curAmount, point; startDate, endDate, desc, image, note), so a call with two of them swapped
     * still compiles.
     */
    public VoucherModel(int id, String code, int idMerchant, int status, String name, int quantity, int curAmount, int point, String startDate, String endDate, String desc, String image, String note, int isExchanged) {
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

    @Override
    public String toString() {
        // Output starts with the label SCVoucherModel, and string fields are wrapped in quotes, so
        // a null field prints as 'null'.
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
                '}';
    }

    /**
     * Copies every field into a new instance through the full constructor, so a later setter call
     * on either object leaves the other untouched, while the String fields point to the same
     * immutable objects. Example: calling setPoint(50) on the copy leaves the original's point
     * unchanged.
     */
    public VoucherModel toNewVoucher() {
        return new VoucherModel(
                this.id,
                this.code,
                this.idMerchant,
                this.status, this.name,
                this.quantity,
                this.curAmount,
                this.point,
                this.startDate,
                this.endDate,
                this.desc,
                this.image,
                this.note,
                this.isExchanged
        );
    }

}
