/*
 * Holds one voucher bill as read by Gson from JSON: voucher id, money amounts, date, order code,
 * payment method, image path and the phone numbers of user and staff. Amounts are boxed Double, so
 * a key absent from the JSON leaves the field null rather than 0. Gson can build it through the
 * empty constructor, and code can fill every field at once through the fourteen-argument
 * constructor.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class BillVoucherModel {

    /**
     * JSON keys are snake_case (user_voucher_id, net_total, tax_include and so on) while fields
     * are camelCase; the annotation alone links each pair.
     */
    @SerializedName("user_voucher_id")
    private String userVoucherId;

    /**
     * Seven money fields follow as Double; reading one into a primitive double unboxes it and
     * throws NullPointerException when the JSON lacked that key.
     */
    @SerializedName("net_total")
    private Double netTotal;

    @SerializedName("total")
    private Double total;

    @SerializedName("tax_include")
    private Double taxInclude;

    @SerializedName("tax")
    private Double tax;

    @SerializedName("discount")
    private Double discount;

    @SerializedName("change")
    private Double change;

    @SerializedName("receive")
    private Double receive;

    /**
     * Unlike the snake_case keys around them, formattedDate and orderCode are camelCase in the
     * JSON as well.
     */
    @SerializedName("formattedDate")
    private String formattedDate;

    @SerializedName("orderCode")
    private String orderCode;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("image_path")
    private String imagePath;

    /**
     * The keys spell phonenumber as one lowercase word, for both user and staff.
     */
    @SerializedName("user_phonenumber")
    private String userPhoneNumber;

    @SerializedName("staff_phonenumber")
    private String staffPhoneNumber;

    /**
     * Leaves every field null; Gson can use this constructor when deserializing.
     */
    public BillVoucherModel() {
    }

    /**
     * Getters return the boxed value as stored, null included, with no default applied.
     */
    public Double getChange() {
        return change;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Double getNetTotal() {
        return netTotal;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Double getReceive() {
        return receive;
    }

    public String getStaffPhoneNumber() {
        return staffPhoneNumber;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTaxInclude() {
        return taxInclude;
    }

    public Double getTotal() {
        return total;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    public void setChange(Double change) {
        this.change = change;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNetTotal(Double netTotal) {
        this.netTotal = netTotal;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReceive(Double receive) {
        this.receive = receive;
    }

    public void setStaffPhoneNumber(String staffPhoneNumber) {
        this.staffPhoneNumber = staffPhoneNumber;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTaxInclude(Double taxInclude) {
        this.taxInclude = taxInclude;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public void setUserVoucherId(String userVoucherId) {
        this.userVoucherId = userVoucherId;
    }

    /**
     * Arguments follow field order, with seven Doubles in a row from netTotal to receive, so
     * swapping two of them still compiles and stores the amounts in the wrong fields.
     */
    public BillVoucherModel(String userVoucherId, Double netTotal, Double total, Double taxInclude, Double tax, Double discount, Double change, Double receive, String formattedDate, String orderCode, String paymentMethod, String imagePath, String userPhoneNumber, String staffPhoneNumber) {
        this.userVoucherId = userVoucherId;
        this.netTotal = netTotal;
        this.total = total;
        this.taxInclude = taxInclude;
        this.tax = tax;
        this.discount = discount;
        this.change = change;
        this.receive = receive;
        this.formattedDate = formattedDate;
        this.orderCode = orderCode;
        this.paymentMethod = paymentMethod;
        this.imagePath = imagePath;
        this.userPhoneNumber = userPhoneNumber;
        this.staffPhoneNumber = staffPhoneNumber;
    }
}
