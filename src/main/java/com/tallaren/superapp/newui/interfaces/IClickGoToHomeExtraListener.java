/*
 * Callback for a next-button click that passes along a tab string.
 */
package com.tallaren.superapp.newui.interfaces;

public interface IClickGoToHomeExtraListener {

    void onClickNextButton(String tab);
}
