/*
 * One top-up amount button: its value, fixed by the constructor, and a check flag that starts
 * false and is changed by setIscheck.
 */
package com.tallaren.superapp.model.mosan;

import java.io.Serializable;

public class ValueButtonTopUp implements Serializable {
    private boolean ischeck;
    private String valueButton;

    public ValueButtonTopUp(String valueButton) {
        this.valueButton = valueButton;
    }

    /**
     * Leaves valueButton null, and no setter can change it later.
     */
    public ValueButtonTopUp() {
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getValueButton() {
        return valueButton;
    }
}
