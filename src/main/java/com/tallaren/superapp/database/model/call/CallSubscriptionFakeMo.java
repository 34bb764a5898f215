/*
 * Serializable set of four strings (cmd, confirmation text, description and label) exposed through
 * getters, with no setters.
 */
package com.tallaren.superapp.database.model.call;

import java.io.Serializable;

public class CallSubscriptionFakeMo implements Serializable {
    private String cmd;
    private String confirm;
    private String desc;
    private String label;

    public String getCmd() {
        return cmd;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }
}
