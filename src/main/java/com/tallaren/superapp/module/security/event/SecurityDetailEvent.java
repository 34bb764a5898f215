/*
 * Mutable carrier of selection commands (select all, deselect all, cancel selection) and a
 * reload-data flag for one tab. Each field stays false or 0 until its setter is called.
 */
package com.tallaren.superapp.module.security.event;

public class SecurityDetailEvent {
    private boolean selectAll;
    private boolean deSelectAll;
    private boolean cancelSelect;
    /**
     * Names the tab the flags apply to; an unset id reads as 0, like a real tab id of 0.
     */
    private int tabId;
    private boolean reloadData;

    public int getTabId() {
        return tabId;
    }

    public boolean isCancelSelect() {
        return cancelSelect;
    }

    public boolean isDeSelectAll() {
        return deSelectAll;
    }

    public boolean isReloadData() {
        return reloadData;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setCancelSelect(boolean cancelSelect) {
        this.cancelSelect = cancelSelect;
    }

    public void setDeSelectAll(boolean deSelectAll) {
        this.deSelectAll = deSelectAll;
    }

    public void setReloadData(boolean reloadData) {
        this.reloadData = reloadData;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
