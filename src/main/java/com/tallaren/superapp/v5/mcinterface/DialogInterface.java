/*
 * Callbacks for dialog events: two action buttons, cancel, and a tapped link's URL.
 */
package com.tallaren.superapp.v5.mcinterface;

public interface DialogInterface {

    public void onClickAction1();

    public void onClickAction2();

    public void onClickCancel();

    public void onClickHyperLink(String url);

}
