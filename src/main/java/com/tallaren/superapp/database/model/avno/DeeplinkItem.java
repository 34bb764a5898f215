/*
 * Serializable button description: a label, a target url and an integer stateButton, set once by
 * the constructor, plus a nextLabel that alone can be changed later through its setter.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class DeeplinkItem implements Serializable {
    private String label;
    private String nextLabel;
    private int stateButton;
    private String url;

    public DeeplinkItem(String label, String url, int stateButton) {
        this.label = label;
        this.url = url;
        this.stateButton = stateButton;
    }

    /**
     * Leaves label, url and nextLabel null and stateButton zero.
     */
    public DeeplinkItem() {
    }

    public String getLabel() {
        return label;
    }

    public String getNextLabel() {
        return nextLabel;
    }

    public void setNextLabel(String nextLabel) {
        this.nextLabel = nextLabel;
    }

    public int getStateButton() {
        return stateButton;
    }

    public String getUrl() {
        return url;
    }
}
