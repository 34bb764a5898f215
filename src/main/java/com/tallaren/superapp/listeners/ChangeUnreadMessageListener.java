/*
 * Declares a single callback that receives an unread message count as an int.
 */
package com.tallaren.superapp.listeners;

public interface ChangeUnreadMessageListener {
    void onChangeUnreadMessage(int numberUnreadMessage);
}
