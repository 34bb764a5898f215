/*
 * Serializable triple of label, description and url strings; nothing in the class changes them
 * after construction.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class ConfirmFakeMO implements Serializable {
    private String desc;
    private String label;
    private String url;

    /**
     * Parameters run label, desc, url, which is not the order the fields are declared in.
     */
    public ConfirmFakeMO(String label, String desc, String url) {
        this.label = label;
        this.desc = desc;
        this.url = url;
    }

    public ConfirmFakeMO() {
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
