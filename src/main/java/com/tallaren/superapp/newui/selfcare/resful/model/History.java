/*
 * Holds one transaction record that Gson fills from a history response, matching JSON keys by
 * @SerializedName. Missing keys leave numbers at 0 and Strings at null. itemType has no
 * annotation, so Gson would still fill it from a JSON key named itemType if one existed. Otherwise
 * it stays 0 until setItemType is called, which lets the caller tag records after parsing.
 * toString combines type and itemType for a short label.
 */
package com.tallaren.superapp.newui.selfcare.resful.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class History implements Serializable {

    /**
     * The id is a long, so values above the int range keep their exact digits.
     */
    @SerializedName("transactionId")
    private long transactionId;

    @SerializedName("type")
    private String type;

    @SerializedName("amount")
    private float amount;

    @SerializedName("commission")
    private float commission;

    @SerializedName("fee")
    private float fee;

    @SerializedName("discount")
    private float discount;

    /**
     * totalAmount is read as sent and is not recomputed here from amount, fee, commission or
     * discount.
     */
    @SerializedName("totalAmount")
    private float totalAmount;

    @SerializedName("status")
    private float status;

    @SerializedName("createdDate")
    private String createdDate;

    /**
     * Integer direction from the JSON. This class gives no meaning to its values.
     */
    @SerializedName("direction")
    private int direction;

    @SerializedName("senderName")
    private String senderName;

    @SerializedName("senderPhone")
    private String senderPhone;

    @SerializedName("receiverName")
    private String receiverName;

    @SerializedName("receiverPhone")
    private String receiverPhone;

    /**
     * This field is not tied to any server key, so the caller sets it after parsing.
     */
    private int itemType;

    public History() {
    }

    /**
     * Sets only the nine transaction fields. direction, itemType and the sender and receiver
     * fields keep their defaults of 0 or null.
     */
    public History(long transactionId, String type, float amount, float commission, float fee, float discount, float totalAmount, float status, String createdDate) {
        this.transactionId = transactionId;
        this.type = type;
        this.amount = amount;
        this.commission = commission;
        this.fee = fee;
        this.discount = discount;
        this.totalAmount = totalAmount;
        this.status = status;
        this.createdDate = createdDate;
    }

    public float getAmount() {
        return amount;
    }

    public float getCommission() {
        return commission;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDirection() {
        return direction;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFee() {
        return fee;
    }

    public int getItemType() {
        return itemType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public float getStatus() {
        return status;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setStatus(float status) {
        this.status = status;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Joins type and itemType with a dash. For example, type "A" with itemType 2 gives "A-2", and
     * a null type gives "null-0" when itemType was never set.
     */
    @Override
    public String toString() {
        return getType() + "-" +getItemType();
    }
}
