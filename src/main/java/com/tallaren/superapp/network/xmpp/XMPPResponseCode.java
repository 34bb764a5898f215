/*
 * Holds one response as an integer code, a text description and an untyped payload, each set and
 * read through plain accessors with no checks.
 */
package com.tallaren.superapp.network.xmpp;

public class XMPPResponseCode {
    private int code;
    private String description;
    private Object contain;

    public int getCode() {
        return code;
    }

    public Object getContain() {
        return contain;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContain(Object contain) {
        this.contain = contain;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
