/*
 * Hosts one of several contact list screens, chosen by the "data_frag" intent extra, and serves as
 * their callback host. Its callbacks open the system editor to add or edit a contact, or open a
 * contact chooser to pick a favourite or invite friends. Results come back through
 * `onActivityResult`, which applies contact edits and favourites and resets the content observer
 * action. The activity also tracks the contact permission and reloads contacts once when it
 * changes to granted, either from the permission callback or on resume.
 */
package com.tallaren.superapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.contact.ContactListFragment;
import com.tallaren.superapp.fragment.contact.ContactWithActionFragment;
import com.tallaren.superapp.fragment.contact.ListFriendLordeNixFragment;
import com.tallaren.superapp.fragment.contact.OfficerListFragment;
import com.tallaren.superapp.fragment.contact.SocialFriendFragment;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.ContactListInterface;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ContactListActivity extends BaseSlidingFragmentActivity implements
        ContactListInterface, OfficerListFragment.OnFragmentInteractionListener {

    // CONTACT Business
    private ApplicationController mApplication;
    private ContactBusiness mContactBusiness;
    /**
     * Screen selector from the intent; it stays -1 without extras, which shows the plain contact
     * list.
     */
    private int fragment = -1;
    /**
     * Contact id handed to the system editor; a 1003 result is ignored while it is null.
     */
    private String mContactIdEdit;

    private final String TAG = ContactListActivity.class.getSimpleName();

    /**
     * Reloading happens only when this changes from false to true, so repeated resumes do not
     * reload contacts again.
     */
    private boolean isAllowContactPermission = false;

    private void findComponentViews() {

    }

    private void setComponentViews() {
        //get tool bar
        setToolBar(findViewById(AppResources.id.tool_bar));
    }

    /**
     * Only the intent is read; this value is not written to saved state.
     */
    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fragment = bundle.getInt("data_frag");
        }

    }

    /**
     * The mapping is 3 for the officer list, 4 for social requests, 5 for contacts with actions, 6
     * for the friend list, and anything else for the contact list.
     */
    private void displayFragment() {
        if (fragment == 3) {
            displayOfficerListFragment(false);
        } else if (fragment == 4) {
            displaySocialRequestFragment();
        } else if(fragment == 5){
            displayContactListWithActionFragment();
        }  else if(fragment == 6) {
            displayFriendLordeNixFragment();
        } else {
            displayContactListFragment();
        }
    }

    private void displayContactListWithActionFragment() {
        Fragment fragment = ContactWithActionFragment.newInstance();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    private void displaySocialRequestFragment() {
        Fragment fragment = SocialFriendFragment.newInstance();
        // Only this screen is added with the second flag set.
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, true);
    }

    private void displayFriendLordeNixFragment() {
        Fragment fragment = ListFriendLordeNixFragment.create();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    private void displayOfficerListFragment(boolean animation) {
        OfficerListFragment fragment = OfficerListFragment.newInstance(1);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, animation, animation);
    }

    private void displayContactListFragment() {
        ContactListFragment fragment = ContactListFragment.newInstance();
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        mApplication = (ApplicationController) getApplicationContext();
        mContactBusiness = mApplication.getContactBusiness();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_detail);
        findComponentViews();
        setComponentViews();
        getData();
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            displayFragment();
        }

        // Records the permission state at creation for the checks in `onResume` and the permission
        // callback.
        if (!PermissionHelper.checkPermissionContact(this)) {
            isAllowContactPermission = false;
        } else {
            isAllowContactPermission = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void addNewContactActivity() {
        ContactBusiness businessContact = mApplication.getContactBusiness();
        // Null name and number open an empty add-contact form.
        businessContact.navigateToAddContact(this, null, null);
    }

    @Override
    public void editContactActivity(String id) {
        if (PermissionHelper.declinedPermission(this, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(this,
                    Manifest.permission.WRITE_CONTACTS,
                    6);
        } else {
            mContactIdEdit = id;
            ContentObserverBusiness.getInstance(this).setAction(1003);
            Intent myIntent = new Intent(Intent.ACTION_EDIT);
            myIntent.setData(Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + id));
            myIntent.putExtra("finishActivityOnSaveCompleted", true);
            setActivityForResult(true);
            // Unlike the detail screen, this path also sets the take-photo flag; both flags are
            // cleared at the start of `onActivityResult`.
            setTakePhotoAndCrop(true);
            startActivityForResult(myIntent, 1003, true);
        }
    }

    @Override
    public void navigateToAddFavarite() {
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle data = new Bundle();
        // The action type 24 matches the request code handled by the favourite case in
        // `onActivityResult`.
        data.putInt("action_type", 24);
        intent.putExtras(data);
        startActivityForResult(intent, 24, true);
    }

    @Override
    public void navigateToInviteFriendActivity(String phoneNumber) {
        // A null number gives an empty preselected member list.
        ArrayList<String> listMember = new ArrayList<>();
        if (phoneNumber != null) {
            listMember.add(phoneNumber);
        }
        Intent intent = new Intent(getApplicationContext(), ChooseContactActivity.class);
        Bundle data = new Bundle();
        data.putStringArrayList("list_member", listMember);
        data.putInt("action_type", 25);
        intent.putExtras(data);
        startActivityForResult(intent, 25, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode: " + requestCode + " resultCode: " + resultCode);
        setActivityForResult(false);
        setTakePhotoAndCrop(false);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data only resets the observer action for the two contact
        // requests.
        if (resultCode != RESULT_OK || data == null) {
            Log.d(TAG, "DATA null: " + "" + "");
            if (requestCode == 1002 ||
                    requestCode == 1003) {
                ContentObserverBusiness.getInstance(this).setAction(-1);
            }
            return;
        }
        switch (requestCode) {
            case 1002:
                ContentObserverBusiness.getInstance(this).setAction(-1);
                break;

            case 1003:
                // update data after the contact was edited
                if (mContactIdEdit == null) {
                    return;
                }
                // The contact is looked up by the id stored in `editContactActivity` before the
                // edit launched.
                Contact contact = mContactBusiness.getContactFromContactId(mContactIdEdit);

                // apply the edited data and refresh the phone number list
                mContactBusiness.updateContactFromIntentData(data, contact);
                mContactBusiness.initArrayListPhoneNumber();
                mApplication.getMessageBusiness().updateThreadStrangerAfterSyncContact();

                ContentObserverBusiness.getInstance(this).setAction(-1);
                break;

            case 24:
                // The chosen phone id is resolved to its contact, which is marked as a favourite.
                String phoneId = data.getStringExtra("phone_id");
                PhoneNumber phone = mContactBusiness.getPhoneNumberFromPhoneId(phoneId);
                mContactBusiness.changeFavorite(phone.getContactId(), true);
                Log.d(TAG, "requestCode: " + requestCode + " phoneId: " + phoneId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A contact list fragment can consume the back press, for example to close its search;
        // only when it returns false does the activity handle it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container);
        boolean isDestroySearch = false;
        if (fragment != null && fragment instanceof ContactListFragment) {
            isDestroySearch = ((ContactListFragment) fragment).backPressListener();
        }
        Log.d(TAG, "CloseSearch" + isDestroySearch);
        if (!isDestroySearch) super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onDestroy: ");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void navigateToThreadDetail(ThreadMessage threadMessage) {
        NavigateActivityHelper.navigateToChatDetail(this, threadMessage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 104 the permission is checked again, and contacts are reloaded only if it is
        // now held.
        if (requestCode == 104) {
            if (PermissionHelper.onlyCheckPermissionContact(getApplicationContext())) {
                isAllowContactPermission = true;
                mApplication.reLoadContactAfterPermissionsResult();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers the permission being granted elsewhere, such as system settings, while this
        // screen was in the background.
        if (!isAllowContactPermission && PermissionHelper.onlyCheckPermissionContact(getApplicationContext())) {
            isAllowContactPermission = true;
            mApplication.reLoadContactAfterPermissionsResult();
        }
    }
}
