package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

/**
 * Serializable entry holding a label, description, cmd string, content and integer stateButton
 * fixed at construction, plus an optional ConfirmFakeMO attached afterwards through
 * setConfirmFakeMO.
 */
public class FakeMOItem implements Serializable {
    private String cmd;
    private ConfirmFakeMO confirmFakeMO;
    private String content;
    private String label;
    private int stateButton;
    /**
     * desc is stored by the constructor, but no getter in this class returns it.
     */
    private String desc;

    public FakeMOItem(String label, String desc, String cmd, String content, int stateButton) {
        this.label = label;
        this.desc = desc;
        this.cmd = cmd;
        this.content = content;
        this.stateButton = stateButton;
    }

    public FakeMOItem() {
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Returns null until setConfirmFakeMO has run, because neither constructor assigns this field.
     */
    public ConfirmFakeMO getConfirmFakeMO() {
        return confirmFakeMO;
    }

    public void setConfirmFakeMO(ConfirmFakeMO confirmFakeMO) {
        this.confirmFakeMO = confirmFakeMO;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public int getStateButton() {
        return stateButton;
    }
}
