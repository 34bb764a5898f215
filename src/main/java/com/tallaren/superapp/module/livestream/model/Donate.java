/*
 * Describes one donation option: id, name, image, star amount, two prices and a discount, filled
 * by Gson through the SerializedName keys. Only the prices, the discount and the selection flag
 * have setters, so the other fields change only through deserialization.
 */
package com.tallaren.superapp.module.livestream.model;

import com.google.gson.annotations.SerializedName;

public class Donate {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("amountStar")
    private int amountStar;
    @SerializedName("priceMosan")
    private double priceMosan;
    @SerializedName("discount")
    private double discount;
    @SerializedName("priceWallet")
    private double priceWallet;
    /**
     * Has no SerializedName, but Gson still maps a JSON key named selected onto it because the
     * field is not transient; it defaults to false and setSelected changes it.
     */
    private boolean selected;

    /**
     * Leaves every field at its Java default (0, null, false) until Gson or a setter fills it.
     */
    public Donate() {

    }

    public int getAmountStar() {
        return amountStar;
    }

    public double getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPriceMosan() {
        return priceMosan;
    }

    public double getPriceWallet() {
        return priceWallet;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPriceMosan(double priceMosan) {
        this.priceMosan = priceMosan;
    }

    public void setPriceWallet(double priceWallet) {
        this.priceWallet = priceWallet;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
