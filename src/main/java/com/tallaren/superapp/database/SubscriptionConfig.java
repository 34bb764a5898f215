/*
 * Holds six strings, cmd, cmdCancel, confirm, reconfirm, title and unVip, each with a getter and a
 * setter that store and return the value unchanged. Nothing checks the values, and each field
 * stays null until its setter runs.
 */
package com.tallaren.superapp.database;

public class SubscriptionConfig {

    private String cmd;
    private String cmdCancel;
    private String confirm;
    private String reconfirm;
    private String title;
    private String unVip;

    public String getCmd() {
        return cmd;
    }

    public String getCmdCancel() {
        return cmdCancel;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getReconfirm() {
        return reconfirm;
    }

    public String getTitle() {
        return title;
    }

    public String getUnVip() {
        return unVip;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCmdCancel(String cmdCancel) {
        this.cmdCancel = cmdCancel;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setReconfirm(String reconfirm) {
        this.reconfirm = reconfirm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnVip(String unVip) {
        this.unVip = unVip;
    }
}
