/*
 * Describes one movie subtab or category selection as a serializable bean of ids and display
 * flags. It is built either empty or from a MovieKind, whose type string becomes the category id
 * and whose title becomes the category name. countryId, eventId, parentId, subtabId and typeFilmId
 * have only getters, so they get values only through deserialization or reflection.
 */
package com.tallaren.superapp.model.tabMovie;

import java.io.Serializable;

public class SubtabInfo implements Serializable {
    private String categoryId;
    private String categoryName;
    private String countryId;
    private String eventId;
    private boolean mustLoadData;
    private String parentId;
    private boolean showCategoryDetail;
    private boolean subtab;
    private String subtabId;
    private boolean tabHome;
    private int type;
    private String typeFilmId;

    /**
     * Maps MovieKind.type to categoryId and MovieKind.title to categoryName, and turns on
     * showCategoryDetail. subtab, tabHome, mustLoadData and type keep their false or 0 defaults
     * until the setters change them.
     */
    public SubtabInfo(MovieKind movieKind) {
        this.categoryId = movieKind.getType();
        this.categoryName = movieKind.getTitle();
        this.showCategoryDetail = true;
    }

    /**
     * Leaves every field at null, false or 0, for callers to fill through the setters.
     */
    public SubtabInfo() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isMustLoadData() {
        return mustLoadData;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isShowCategoryDetail() {
        return showCategoryDetail;
    }

    public boolean isSubtab() {
        return subtab;
    }

    public void setSubtab(boolean subtab) {
        this.subtab = subtab;
    }

    public String getSubtabId() {
        return subtabId;
    }

    public boolean isTabHome() {
        return tabHome;
    }

    public void setTabHome(boolean tabHome) {
        this.tabHome = tabHome;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeFilmId() {
        return typeFilmId;
    }
}
