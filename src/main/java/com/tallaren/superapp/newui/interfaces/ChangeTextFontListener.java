/*
 * Callback that passes on the font URL string a user chose.
 */
package com.tallaren.superapp.newui.interfaces;

public interface ChangeTextFontListener {
    void onClickFont(String fontUrl);
}
