/*
 * Describes one coin package choice: a star count read by Gson from the level_star key, a price
 * held as an int but exposed as a String, and a selection flag that starts false.
 */
package com.tallaren.superapp.module.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCoin implements Serializable {
    private int price;
    private boolean isSelected;
    @SerializedName("level_star")
    private long number;

    public GetCoin(int number, String price) {
        this.price = (int) this.number;
        this.isSelected = false;
        this.number = number;
        this.price = Integer.parseInt(price);
        this.isSelected = false;
    }
    public GetCoin(int number) {
        this.price = (int) this.number;
        this.isSelected = false;
        this.number = number;
    }

    public long getNumber() {
        return number;
    }

    /**
     * Converts the stored int to its decimal string, so 5000 comes back as "5000".
     */
    public String getPrice() {
        return String.valueOf(price);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a whole number, such as
     * "12.5" or "", so callers must pass digits only.
     */
    public void setPrice(String price) {
        this.price = Integer.parseInt(price);
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
