/*
 * Hosts one of five contact list fragments, chosen once from the "data_frag" intent extra, and
 * implements the callbacks those fragments raise. It remembers whether contacts permission was
 * held at creation and starts a contact reload the first time it sees the permission granted,
 * either on resume or in a permission result. Callbacks launch the system contact editor (request
 * code 1003), the add-contact flow, or ChooseContactActivity with action types 24 and 25, or they
 * open a chat. onActivityResult uses the returned data for codes 24 and 1003, and it clears the
 * CountManager pending-request marker for 1002 and 1003 on both the OK and the cancelled path.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.CountManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactData;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.listener.ContactFragmentListener;
import com.lordenix.kakoak.fragment.contact.ContactListFragment;
import com.lordenix.kakoak.fragment.contact.ContactWithActionFragment;
import com.lordenix.kakoak.fragment.contact.ListFriendLordeNixFragment;
import com.lordenix.kakoak.fragment.contact.OfficerListFragment;
import com.lordenix.kakoak.fragment.contact.SocialFriendFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ContactListActivity extends BaseSlidingFragmentActivity implements ContactFragmentListener,
		OfficerListFragment.OnContactSelectedListener{

	private final String tag = ContactListActivity.class.getSimpleName();
	private String pendingPhone;

	private ApplicationController application;
	private ContactManager contactManager;
	/**
	 * Captured at the end of onCreate. onResume and onRequestPermissionsResult flip it to true and
	 * start the reload only on a change from false to granted, so the reload runs once per grant.
	 */
	private boolean hasContactsPermission;

	/**
	 * Stays -1 only when the intent has no extras; with extras but no "data_frag" key, getInt
	 * gives 0. Both values fall through to the plain contact list.
	 */
	private int actionType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug(tag, " onCreate ... ");
		super.onCreate(savedInstanceState);
		application = (ApplicationController) getApplicationContext();
		contactManager = application.getChatManager();
		setWhiteStatusBar();
		setContentView(R.layout.activity_detail);
		initViews();
		initToolbar();
		// Reads actionType and so must run before onCaptureImage uses it.
		onSelectFromGallery();
        // The fragment is placed only on a fresh start; after recreation the fragment manager
        // restores the previous one.
        if (savedInstanceState == null){
            onCaptureImage();
        }
		hasContactsPermission = PermissionHelper.checkContactsPermission(this);
	}

	private void onCaptureImage() {
		// Maps 3 to the officer list, 4 to social friends, 5 to contacts with actions, 6 to the
		// friend list and any other value to the contact list.
		if(actionType == 3)
			showOfficerList(false);
		else if (actionType == 4)
			showSocialFriend();
		else if (actionType == 5)
			showContactWithAction();
		else if (actionType == 6)
			showFriendLordeNix();
		else
			showContactList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// check permission
		if (!hasContactsPermission && PermissionHelper.isContactsPermissionGranted(getApplicationContext())) {
			hasContactsPermission = true;
			application.startReloadContactThread();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 104 is handled; other codes are left to the superclass.
		if (requestCode == 104) {
			if (PermissionHelper.isContactsPermissionGranted(getApplicationContext())) {
				hasContactsPermission = true;
				application.startReloadContactThread();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		Logger.info(tag, "onDestroy: ");
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(tag, "requestCode: " + requestCode + " resultCode: "
				+ resultCode);
		setActivityForResult(false);
		setDestroyPending(false);
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			case 24:
				String phoneIdStrangerOpen = data.getStringExtra("phone_id");
				ContactModel contactModel = contactManager.getContactById(phoneIdStrangerOpen);
				// Marks as updated the contact whose "phone_id" came back from
				// ChooseContactActivity, which onInviteRequested launched with code 24.
				contactManager.updateContactState(contactModel.getNumber(), true);

				Logger.info(tag, "requestCode: " + requestCode
						+ " phoneId: " + phoneIdStrangerOpen);
				break;
			case 1002:
				CountManager.getInstance(this).setPendingRequest(-1);
				break;
			case 1003:
				// The editor result is applied only when onProfileClick stored an id; in that case
				// the contact data, the contact list and the message threads are refreshed in that
				// order before the marker is cleared.
				if (pendingPhone != null) {
					ContactData contact = contactManager.getContactData(pendingPhone);
					contactManager.updateContactData(data, contact);
					contactManager.refreshContacts();
					application.getMessageManager().refreshThreads();
					CountManager.getInstance(this).setPendingRequest(-1);
				}
				break;

			default:
				break;
			}
		} else {
			Logger.info(tag, "DATA null: ");
			// Results that were cancelled or have no data still clear the pending-request marker.
			switch (requestCode) {
				case 1002:
					CountManager.getInstance(this).setPendingRequest(-1);
					break;
				case 1003:
					CountManager.getInstance(this).setPendingRequest(-1);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		Logger.info(tag, "onDestroy: ");
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		boolean closedSearch = false;
		// Back first closes an open search in ContactListFragment; the default back action runs
		// only when closeSearch reports that nothing was closed.
		if (f != null && f instanceof ContactListFragment) {
			closedSearch = ((ContactListFragment) f).closeSearch();
		}
		Logger.info(tag, "CloseSearch" + closedSearch);
		if (!closedSearch)
			super.onBackPressed();
	}

    private void onSelectFromGallery() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
			actionType = data.getInt("data_frag");
        }
    }
	private void initViews(){}

	private void initToolbar() {
		setToolBar(findViewById(R.id.tool_bar));
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onProfileClick(String phone) {
		// Without WRITE_CONTACTS the permission is requested with code 6 and nothing is launched.
		if (PermissionHelper.isPermissionDenied(this, Manifest.permission.WRITE_CONTACTS)) {
			PermissionHelper.requestPermission(this, Manifest.permission.WRITE_CONTACTS, 6);
		} else {
			// The value is used as the contact id both in the editor URI and in getContactData
			// when the 1003 result arrives.
			pendingPhone = phone;
			CountManager.getInstance(this).setPendingRequest(1003);
			Intent intent = new Intent(Intent.ACTION_EDIT);
			Uri uri = Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + phone);
			intent.setData(uri);
			intent.putExtra(ContactsContract.Intents.Insert.FINISH_ACTIVITY_ON_SAVE_COMPLETED, true);
			setActivityForResult(true);
			// Unlike ContactDetailActivity, this also sets the destroy-pending flag;
			// onActivityResult clears both flags.
			setDestroyPending(true);
			openActivityForResult(intent, 1003, true);
		}
	}

	@Override
	public void onToggleScreen() {
		application.getChatManager().openAddContact(this, null, null);
	}

	@Override
	public void onInviteRequested() {
		Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
		Bundle bundle = new Bundle();
		// The action type matches the request code 24 whose result is handled in onActivityResult.
		bundle.putInt("action_type", 24);
		intent.putExtras(bundle);
		openActivityForResult(intent, 24, true);
	}

	@Override
	public void onMessageClick(String memberOfGroup) {
		// The list is empty when no member is given, and ChooseContactActivity receives it as
		// "list_member".
		ArrayList<String> listMember = new ArrayList<>();
		if (memberOfGroup != null) {
			listMember.add(memberOfGroup);
		}
		Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("list_member", listMember);
		bundle.putInt("action_type", 25);
		intent.putExtras(bundle);
		// Results for code 25 fall into the default branch, so this activity ignores them.
		openActivityForResult(intent, 25, true);
	}

	@Override
	public void onContactSelected(ChatThread mThread) {
		ChatNavigator.openChat(ContactListActivity.this, mThread);
	}

	//////////////////////////// contact page

	private void showContactList() {
		Fragment fragment = ContactListFragment.newInstance();
		replaceFragment(fragment, R.id.fragment_container, false, false);
	}
	private void showContactWithAction() {
		Fragment fragment = ContactWithActionFragment.newInstance();
		replaceFragment(fragment, R.id.fragment_container, false, false);
	}

	private void showFriendLordeNix() {
		Fragment fragment = ListFriendLordeNixFragment.newInstance();
		replaceFragment(fragment, R.id.fragment_container, false, false);
	}

	private void showSocialFriend() {
		Fragment fragment = SocialFriendFragment.newInstance();
		// The only fragment placed with (false, true) as the replaceFragment flags.
		replaceFragment(fragment, R.id.fragment_container, false, true);
	}

	/**
	 * The flag is passed as both replaceFragment arguments; the only caller passes false.
	 */
	private void showOfficerList(boolean getFirtData) {
		Fragment fragment = OfficerListFragment.newInstance(1);
		replaceFragment(fragment, R.id.fragment_container, getFirtData, getFirtData);
	}
}
