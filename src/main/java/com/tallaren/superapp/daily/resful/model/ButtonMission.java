/*
 * Holds the button of one mission: label, url, deeplink, numeric id and enabled flag; a Mission
 * keeps one in buttonMission.
 */
package com.tallaren.superapp.daily.resful.model;

public class ButtonMission {
    private String buttonName;
    private String url;
    private long id;
    private boolean enable;

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Read through getDeeplink; unlike the other fields it has no setter here.
     */
    private String deeplink;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
