/*
 * Callback carrying the number string of the entry whose invite was clicked.
 */
package com.tallaren.superapp.newui.interfaces;

public interface ClickInvite {
    public void onClickInvite(String number);
}
