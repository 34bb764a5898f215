/*
 * One home-tab setting: the tab, its display fields and a state number. Only state can be changed
 * after construction.
 */
package com.tallaren.superapp.model.setting;

import com.tallaren.superapp.helper.home.TabHomeHelper;

import java.io.Serializable;

public class ConfigTabHomeItem implements Serializable, Cloneable {
    private String color;
    private String desc;
    private TabHomeHelper.HomeTab homeTab;
    private String id;
    private String imgMore;
    private String link;
    private String name;
    private int state;

    public ConfigTabHomeItem(TabHomeHelper.HomeTab homeTab, int state) {
        this.homeTab = homeTab;
        this.state = state;
    }

    /**
     * color, desc, id, imgMore, link and name have no setters here, so this form leaves them null
     * as far as this class goes.
     */
    public ConfigTabHomeItem() {
    }

    @Override
    public ConfigTabHomeItem clone() {
        try {
            return (ConfigTabHomeItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached in practice: the class implements Cloneable, so super.clone does not
            // throw.
            throw new AssertionError(e);
        }
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public TabHomeHelper.HomeTab getHomeTab() {
        return homeTab;
    }

    public String getId() {
        return id;
    }

    public String getImgMore() {
        return imgMore;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
