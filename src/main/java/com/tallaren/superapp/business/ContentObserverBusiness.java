/*
 * Watches the phone contacts data through a ContentObserver and, on each change, starts a
 * background task picked by the mAction mode: insert the newest contact, resync all contacts,
 * rebuild the favorite list, or do nothing. One shared instance comes from getInstance, and
 * registerContactObserver must be called before any change is seen. Each task type keeps at most
 * one running instance, cancelling the previous one before starting another. The favorite-list
 * task sets mAction to -1 when it ends, so later changes fall back to the default full sync.
 */
package com.tallaren.superapp.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.util.Log;

public class ContentObserverBusiness {
	private final String TAG = ContentObserverBusiness.class.getSimpleName();
	private ApplicationController mApplication;
	private Context mContext;
	private ContactBusiness mContactBusiness;
	/**
	 * Mode set by callers through setAction and read on every change; 0 and -1 both match no case,
	 * so they lead to a full sync.
	 */
	private int mAction = 0;
	private ContactContentObserver mContactContentObserver;
	private InsertNewContactAsyncTask mInsertAsyncTask;
	private SyncContactAsyncTask mSyncAsyncTask;
	private InitFavoriteListAsyncTask mInitAsyncTask;
	private static ContentObserverBusiness mInstance;

	public ContentObserverBusiness(Context context) {
		this.mContext = context;
		mApplication = (ApplicationController) context.getApplicationContext();
		mContactBusiness = mApplication.getContactBusiness();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the context passed on
	 * the first call is the one kept for all later calls.
	 */
	public static synchronized ContentObserverBusiness getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ContentObserverBusiness(context);
		}
		return mInstance;
	}

	/**
	 * register content observer on phone contacts
	 */
	public void registerContactObserver() {
		// The observer is built once and reused across repeated register and unregister calls.
		if (mContactContentObserver == null) {
			mContactContentObserver = new ContactContentObserver(new Handler());
			Log.i(TAG, "registerContactProvider---contactProvider == null");
		}
		// Without WRITE_CONTACTS granted, the observer exists but is never registered, so onChange
		// never fires; passing true also reports changes under descendant URIs.
		if (PermissionHelper.allowedPermission(mApplication, "android.permission.WRITE_CONTACTS")) {
			mContext.getContentResolver().registerContentObserver(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true,
					mContactContentObserver);
		}
	}

	/**
	 * unregister content observer
	 */
	public void unRegisterContactObserver() {
		if (mContactContentObserver != null) {
			Log.i(TAG, "unRegisterContactProvider---contactProvider != null");
			mContext.getApplicationContext().getContentResolver()
					.unregisterContentObserver(mContactContentObserver);
		}
	}

	public int getAction() {
		return mAction;
	}

	public void setAction(int action) {
		mAction = action;
	}

	public class ContactContentObserver extends ContentObserver {
		private final String TAG = ContactContentObserver.class.getSimpleName();

		public ContactContentObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			Log.d(TAG," onChange selfChange: -> " + selfChange + " mAction = " + mAction);
			// For example, after setAction(1002) a change inserts only the newest contact, after
			// setAction(1003) or 1004 changes are ignored, and after setAction(1008) the favorite
			// list is rebuilt.
			switch (mAction) {
				case 1002:
					insertNewContact();
					break;
				case 1003:
				case 1004:
					// do nothing here
					break;
				case 1008:
					initFavoriteList();
					break;
				default:
					syncContact();
					break;
			}
			super.onChange(selfChange);
		}

		@Override
		@TargetApi(16)
		public void onChange(boolean selfChange, Uri uri) {
			super.onChange(selfChange, uri);
		}
	}

	private void initFavoriteList() {
		// cancel(true) may interrupt the earlier task, so only the latest change's rebuild is
		// expected to finish.
		if (mInitAsyncTask != null) {
			mInitAsyncTask.cancel(true);
			mInitAsyncTask = null;
		}
		mInitAsyncTask = new InitFavoriteListAsyncTask();
		mInitAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * async task adding the newly inserted contact
	 */
	@TargetApi(11)
	private void insertNewContact() {
		// Skipped entirely while isInsertContact returns true, so changes during that time start
		// no new task.
		if (!mContactBusiness.isInsertContact()) {
			if (mInsertAsyncTask != null) {
				mInsertAsyncTask.cancel(true);
				mInsertAsyncTask = null;
			}
			mInsertAsyncTask = new InsertNewContactAsyncTask();
			mInsertAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * async task sync contact
	 */
	private void syncContact() {
		// A sync starts only when contacts are ready and isSyncContact is false; otherwise the
		// change is dropped, not queued.
		if (mContactBusiness.isContactReady() && !mContactBusiness.isSyncContact()) {
			if (mSyncAsyncTask != null) {
				mSyncAsyncTask.cancel(true);
				mSyncAsyncTask = null;
			}
			mSyncAsyncTask = new SyncContactAsyncTask();
			mSyncAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private class SyncContactAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Log.d(TAG, " SyncContact sync: -> ");
			// The phone number list and stranger threads are refreshed only after the sync call
			// returns, in that order.
			mContactBusiness.syncContact();
			mContactBusiness.initArrayListPhoneNumber();
			mApplication.getMessageBusiness().updateThreadStrangerAfterSyncContact();
			return null;
		}
	}

	private class InsertNewContactAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			Log.d(TAG, "insertNewContactLastId->: ");
			Contact newContact = mContactBusiness.insertNewContactLastId();
			// A null result means there is no new contact, so nothing is updated or stored.
			if (newContact != null) {
				mApplication.getMessageBusiness().updateThreadStrangerAfterSyncContact();
				mContactBusiness.insertContactToDB(newContact, newContact.getListNumbers());
			}
			return null;
		}
	}

	private class InitFavoriteListAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			mContactBusiness.initFavoriteListPhoneNumber();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			ListenerHelper.getInstance().onContactChanged();
			// onPostExecute runs on the main thread after the listeners are told; resetting the
			// mode here makes later changes trigger the default sync.
			mAction = -1;
			super.onPostExecute(result);
		}
	}
}
