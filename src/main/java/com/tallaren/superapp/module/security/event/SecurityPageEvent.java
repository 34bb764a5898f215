/*
 * Mutable message describing a change to the security page: switching to a tab by position, select
 * mode, select-all, the number of selected items and a delete request. FirewallSettingFragment
 * posts it on the default EventBus with only selectTab and positionTab set, leaving the rest at
 * false or 0.
 */
package com.tallaren.superapp.module.security.event;

public class SecurityPageEvent {
    private boolean selectTab;
    private int positionTab;
    private int tabId;
    private boolean isSelectMode;
    private boolean selectAll;
    private int sizeSelected;
    private boolean delete;

    public int getPositionTab() {
        return positionTab;
    }

    public int getSizeSelected() {
        return sizeSelected;
    }

    public int getTabId() {
        return tabId;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public boolean isSelectTab() {
        return selectTab;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setPositionTab(int positionTab) {
        this.positionTab = positionTab;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Writes the isSelectMode field, which isSelectMode() reads back; the parameter name differs
     * from the field's.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public void setSelectTab(boolean selectTab) {
        this.selectTab = selectTab;
    }

    public void setSizeSelected(int sizeSelected) {
        this.sizeSelected = sizeSelected;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
