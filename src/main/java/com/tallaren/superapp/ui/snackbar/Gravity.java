/*
 * Placement choices for CustomSnackBar.setGravity, each with a lowercase name.
 */
package com.tallaren.superapp.ui.snackbar;

public enum Gravity {

    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center");

    public String VALUE;

    Gravity(String dataValue) {
        VALUE = dataValue;
    }

}
