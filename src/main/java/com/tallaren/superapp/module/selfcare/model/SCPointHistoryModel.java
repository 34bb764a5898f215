/*
 * Holds one entry of a point history read by Gson: record and account ids, creation date, transfer
 * type and its display name, amount, transferring user, status, product id and name, a type code,
 * and the point kind with its name and expiry date. Every field has a getter and a setter, and all
 * carry @Expose, so the class still parses under a Gson instance that drops fields without that
 * annotation. Codes such as transferType, status and type are plain ints whose meanings are not
 * defined in this class.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCPointHistoryModel implements Serializable {
    /**
     * hisId and vtAccId are long, so ids above the int limit of 2147483647 still parse.
     */
    @SerializedName("hisId")
    @Expose
    private long hisId;

    @SerializedName("vtAccId")
    @Expose
    private long vtAccId;

    /**
     * The creation date stays a String, and no date parsing happens here.
     */
    @SerializedName("createDate")
    @Expose
    private String createDate;

    /**
     * transferTypeName carries a readable label for this int, so a screen can show the label
     * without mapping the code itself.
     */
    @SerializedName("transferType")
    @Expose
    private int transferType;

    /**
     * A float keeps about seven significant digits. 123456789 is stored as 123456792, and 12345678
     * prints as 1.2345678E7 through toString.
     */
    @SerializedName("amount")
    @Expose
    private float amount;

    @SerializedName("userTransfer")
    @Expose
    private String userTransfer;

    /**
     * status, productId, type and pointId are ints, and a missing key leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("transferTypeName")
    @Expose
    private String transferTypeName;

    @SerializedName("pointId")
    @Expose
    private int pointId;

    @SerializedName("pointName")
    @Expose
    private String pointName;

    /**
     * The expiry date is kept as received, like createDate.
     */
    @SerializedName("pointExpireDate")
    @Expose
    private String pointExpireDate;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getHisId() {
        return hisId;
    }

    public String getPointExpireDate() {
        return pointExpireDate;
    }

    public int getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getTransferTypeName() {
        return transferTypeName;
    }

    public int getType() {
        return type;
    }

    public String getUserTransfer() {
        return userTransfer;
    }

    public long getVtAccId() {
        return vtAccId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHisId(long hisId) {
        this.hisId = hisId;
    }

    public void setPointExpireDate(String pointExpireDate) {
        this.pointExpireDate = pointExpireDate;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setTransferTypeName(String transferTypeName) {
        this.transferTypeName = transferTypeName;
    }

    public void setUserTransfer(String userTransfer) {
        this.userTransfer = userTransfer;
    }

    public void setVtAccId(long vtAccId) {
        this.vtAccId = vtAccId;
    }

    /**
     * Prints every field, with amount, userTransfer and productName placed in a different order
     * from their declarations.
     */
    @Override
    public String toString() {
        return "SCPointHistoryModel{" +
                "hisId=" + hisId +
                ", vtAccId=" + vtAccId +
                ", createDate='" + createDate + '\'' +
                ", amount=" + amount +
                ", userTransfer='" + userTransfer + '\'' +
                ", transferType=" + transferType +
                ", status=" + status +
                ", productName='" + productName + '\'' +
                ", productId=" + productId +
                ", transferTypeName='" + transferTypeName + '\'' +
                ", pointId=" + pointId +
                ", pointName='" + pointName + '\'' +
                ", pointExpireDate='" + pointExpireDate + '\'' +
                '}';
    }
}
