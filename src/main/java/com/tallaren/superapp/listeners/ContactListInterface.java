/*
 * Declares contact-list navigation hooks taking a ThreadMessage, a phone string, an invite type or
 * nothing.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.ThreadMessage;

public interface ContactListInterface {
    void navigateToThreadDetail(ThreadMessage threadMessage);

    void addNewContactActivity();

    void editContactActivity(String phone);

    void navigateToInviteFriendActivity(String type);

    void navigateToAddFavarite();
}
