/*
 * Two callbacks, one before a contact search runs and one with its string and resulting list.
 */
package com.tallaren.superapp.module.share.listener;

import com.tallaren.superapp.module.search.model.ContactProvisional;

import java.util.ArrayList;

public interface SearchContactsListener {
	void onPrepareSearchContacts();
	void onFinishedSearchContacts(String content, ArrayList<ContactProvisional> result);
}
