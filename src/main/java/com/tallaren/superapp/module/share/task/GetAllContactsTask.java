/*
 * Builds one list for choosing a share target: visible joined message threads first, then phone
 * contacts whose number has no type 0 thread already listed. The work runs on a background thread,
 * while the listener hears the start and receives the list on the main thread. Optional
 * comparators, set before execute, order threads and contacts separately. When both groups have
 * entries, one empty ContactProvisional splits them, and every real entry is wrapped with state 1.
 */
package com.tallaren.superapp.module.share.task;

import android.os.AsyncTask;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.share.listener.GetAllContactsListener;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class GetAllContactsTask extends AsyncTask<Void, Void, ArrayList<ContactProvisional>> {
	private final String TAG = "GetAllContactsTask";
	private WeakReference<ApplicationController> mApplication;
	private GetAllContactsListener listener;
	/**
	 * Raw types: each is applied to its own list, ThreadMessage or PhoneNumber, and a mismatch
	 * shows up only as an exception caught during sorting.
	 */
	private Comparator comparatorThreadMessages;
	private Comparator comparatorContacts;

	public GetAllContactsTask(ApplicationController application) {
		mApplication = new WeakReference<>(application);
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onPrepareGetAllContacts();
		}
	}

	public void setComparatorContacts(Comparator comparatorContacts) {
		this.comparatorContacts = comparatorContacts;
	}

	public void setComparatorThreadMessages(Comparator comparatorThreadMessages) {
		this.comparatorThreadMessages = comparatorThreadMessages;
	}

	public void setListener(GetAllContactsListener listener) {
		this.listener = listener;
	}

	@Override
	protected ArrayList<ContactProvisional> doInBackground(Void... params) {
		// Unlike the image tasks, the result is never null; it is simply empty when no data is
		// available.
		ArrayList<ContactProvisional> result = new ArrayList<>();
		if (Utilities.notNull(mApplication)) {
			String myNumber = mApplication.get().getReengAccountBusiness().getJidNumber();
			MessageBusiness messageBusiness = mApplication.get().getMessageBusiness();
			// Copies of the business lists are sorted, so the shared lists keep their order.
			ArrayList<ThreadMessage> listThreadMessages = new ArrayList<>();
			if (Utilities.notEmpty(messageBusiness.getThreadMessageArrayList())) {
				listThreadMessages.addAll(messageBusiness.getThreadMessageArrayList());
			}
			ContactBusiness contactBusiness = mApplication.get().getContactBusiness();
			ArrayList<PhoneNumber> listContactPhone = new ArrayList<>();
			if (Utilities.notEmpty(contactBusiness.getListNumberAlls())) {
				listContactPhone.addAll(contactBusiness.getListNumberAlls());
			}
			// Used as a set of solo numbers from type 0 threads; the value 1 carries no meaning.
			Map<String, Integer> listThreadKeys = new HashMap<>();
			// set when threads were added, so an empty entry separates them from the contacts
			boolean addItem = false;
			if (Utilities.notEmpty(listThreadMessages)) {
				if (comparatorThreadMessages != null) {
					try {
						Collections.sort(listThreadMessages, comparatorThreadMessages);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				for (ThreadMessage item : listThreadMessages) {
					// Only threads that are ready to show, joined and not hidden qualify, and only
					// type 0 threads with a solo number suppress a matching contact below.
					if (item != null && item.isReadyShow() && item.isJoined() && item.getHiddenThread() != 1) {
						ContactProvisional para = new ContactProvisional();
						para.setContact(item);
						para.setState(1);
						result.add(para);
						addItem = true;
						if (item.getThreadType() == 0 && Utilities.notEmpty(item.getSoloNumber())) {
							listThreadKeys.put(item.getSoloNumber(), 1);
						}
					}
				}
				listThreadMessages.clear();
			}

			if (Utilities.notEmpty(listContactPhone)) {
				if (comparatorContacts != null) {
					try {
						Collections.sort(listContactPhone, comparatorContacts);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				for (PhoneNumber phoneNumber : listContactPhone) {
					// Contacts without a contact id or number, already shown as a thread, or
					// matching the account's own number are skipped.
					if (phoneNumber != null && phoneNumber.getContactId() != null) {
						String item = phoneNumber.getJidNumber();
						if (Utilities.notEmpty(item) && !listThreadKeys.containsKey(item) && !item.equals(myNumber)) {
							// Example: threads A and B, then contacts C and D give [A, B, empty,
							// C, D]; if no contact passes, no separator is added.
							if (addItem) {
								result.add(new ContactProvisional());
								addItem = false;
							}
							ContactProvisional para = new ContactProvisional();
							para.setContact(phoneNumber);
							para.setState(1);
							result.add(para);
						}
					}
				}
				listContactPhone.clear();
			}
			listThreadKeys.clear();

		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<ContactProvisional> result) {
		if (listener != null) {
			listener.onFinishedGetAllContacts(result);
		}
	}
}
