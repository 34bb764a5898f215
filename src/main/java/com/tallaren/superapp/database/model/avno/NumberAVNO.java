/*
 * Serializable offer of a number with its price and an alert text, all stored as strings and
 * readable only through getters.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class NumberAVNO implements Serializable {
    private String alert;
    private String number;
    private String price;

    /**
     * Parameters run number, price, alert, which is the reverse of the field declaration order.
     */
    public NumberAVNO(String number, String price, String alert) {
        this.number = number;
        this.price = price;
        this.alert = alert;
    }

    public NumberAVNO() {
    }

    public String getAlert() {
        return alert;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
