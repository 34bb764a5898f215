/*
 * Declares tab callbacks for reselection, visibility changes and search text updates.
 */
package com.tallaren.superapp.listeners;

public interface ContactsTabInterface {
    void onTabReselected();

    void onPageStateVisible(boolean visible);

    void onSearchChange(String content);
}
