/*
 * Reports a chosen menu item's action tag and attached object.
 */
package com.tallaren.superapp.ui.dialog;

public interface BottomSheetListener {
    void onItemClick(int actionTag, Object obj);
}
