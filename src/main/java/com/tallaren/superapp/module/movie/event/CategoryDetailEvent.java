/*
 * Carries a category sub-tab, as SubtabInfo, together with two flags, deleteAll and scrollToTop,
 * that both start false. Every field has a setter, so one event object can be changed after
 * construction.
 */
package com.tallaren.superapp.module.movie.event;

import com.tallaren.superapp.model.tabMovie.SubtabInfo;

public class CategoryDetailEvent {
    SubtabInfo tabInfo;
    boolean deleteAll, scrollToTop;

    public CategoryDetailEvent(SubtabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public SubtabInfo getTabInfo() {
        return tabInfo;
    }

    public boolean isDeleteAll() {
        return deleteAll;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public void setDeleteAll(boolean deleteAll) {
        this.deleteAll = deleteAll;
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    public void setTabInfo(SubtabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }
}
