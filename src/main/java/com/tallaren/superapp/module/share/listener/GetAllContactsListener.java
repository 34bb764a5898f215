/*
 * Callbacks fired before and after building the combined list of threads and contacts.
 */
package com.tallaren.superapp.module.share.listener;

import com.tallaren.superapp.module.search.model.ContactProvisional;

import java.util.ArrayList;

public interface GetAllContactsListener {
	void onPrepareGetAllContacts();
	void onFinishedGetAllContacts(ArrayList<ContactProvisional> result);
}
