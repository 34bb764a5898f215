/*
 * Single callback receiving the picked contact and its position in the list.
 */
package com.tallaren.superapp.module.share.listener;

import com.tallaren.superapp.module.search.model.ContactProvisional;

public interface ShareContentListener {
	void onShareToContact(ContactProvisional contact, int position);
}
