/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.tallaren.superapp.ui;

public interface PopupListener {
    void dismissPopup();
}
