/*
 * Declares callbacks for page visibility and page selection, plus a search-closing check that
 * returns a boolean.
 */
package com.tallaren.superapp.listeners;

public interface HomeContactsInterface {
    void onPageStateVisible(boolean visible);

    boolean checkCloseSearch();

    void setCurrentPage(int currentPage);
}
