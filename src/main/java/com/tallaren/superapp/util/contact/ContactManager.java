/*
 * Mirrors the app's contacts into the Android contacts provider under the app's own account type,
 * so they show chat and call actions. createAccount registers that account and turns on automatic
 * sync. syncContacts replaces each user's raw contact and queues the new rows in a BatchOperation,
 * which is executed at 50 or more operations and again at the end. deleteContacts and the two
 * deleteALLAccount methods remove entries and accounts. Most entry points return early unless
 * Version.hasN() is true, but syncContacts does not check it.
 */
package com.tallaren.superapp.util.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@SuppressLint("NewApi")
public class ContactManager {
    private static final String TAG = "ContactManager";
    private ApplicationController mApp;
    /**
     * Captured once at construction; addContact uses it to decide whether users flagged isViettel
     * get a contact.
     */
    private boolean isAccountViettel;

    public ContactManager(ApplicationController mApplication) {
        mApp = mApplication;
        isAccountViettel = mApp.getReengAccountBusiness().isViettel();
    }

    static String getTag() {
        return TAG;
    }

    /**
     * @return: ton tai tai khoan
     */
    public static boolean isExistAccount(Context context, String accountId) {
        // Below that version the result is false even if a matching account exists; a null context
        // or empty id also gives false.
        if (!Version.hasN()) {
            return false;
        }
        boolean isExist = false;
        if (context == null || TextUtils.isEmpty(accountId)) {

        } else {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager
                    .getAccountsByType("com.viettel.mocha");
            if (accounts != null && accounts.length > 0) {
                for (Account account : accounts) {
                    // Exact, case-sensitive match on the account name; the first hit ends the
                    // search.
                    if (account != null && accountId.equals(account.name)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }
        return isExist;
    }

    public void createAccount(String accountId) {
        if (!Version.hasN()) {
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // An existing account is left as it is, so repeated calls create at most one.
        if (isExistAccount(mApp, accountId)) {

        } else {
            Account account = new Account(accountId, "com.viettel.mocha");
            // The account is added with no password or user data. The sync calls then enable
            // automatic contact sync for this account and turn on the global sync switch.
            AccountManager.get(mApp).addAccountExplicitly(account, null, null);
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
            ContentResolver.setMasterSyncAutomatically(true);
        }
    }

    public void deleteALLAccount() {
        if (!Version.hasN()) {
            return;
        }
        try {
            Account[] accounts = AccountManager.get(mApp).getAccountsByType("com.viettel.mocha");
            if (accounts != null && accounts.length > 0) {
                for (Account account : accounts) {
                    if (account != null && !TextUtils.isEmpty(account.name)) {
                        // removeAccountExplicitly removes each account synchronously, without the
                        // callback used by the Activity overload. An exception stops the loop, and
                        // accounts already removed stay removed.
                        AccountManager.get(mApp).removeAccountExplicitly(new Account(account.name, "com.viettel.mocha"));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception deleteallaccount", e);
        }
    }

    public void syncContacts(String accountId, List<PhoneNumber> users) {
        // Contact ids already handled in this call, so a contact id repeated in users is synced
        // only once.
        HashSet<String> usersSync = new HashSet<String>();
        Log.i(TAG, "syncContacts");
        if (TextUtils.isEmpty(accountId)) {
            Log.i(TAG, "syncContacts parameter is null");
            return;
        } else if (users == null || users.size() == 0) {
            Log.i(TAG, "syncContacts users is null");
            return;
        } else {
            ContentResolver resolver = mApp.getContentResolver();
            BatchOperation batchOperation = new BatchOperation(mApp, resolver);
            long rawContactId = 0L;

            for (PhoneNumber user : users) {
                Log.i(TAG, "user: " + user.toString());
                // Users without a jid number or contact id are skipped.
                if (TextUtils.isEmpty(user.getJidNumber())
                        || TextUtils.isEmpty(user.getContactId())) {

                } else if (usersSync.contains(user.getContactId())) {

                } else {
                    // -1 means no data row of this account has data4 equal to the contact id.
                    rawContactId = getRawContact(resolver, accountId, user.getContactId());
                    if (-1 == rawContactId) {
                        //not exist contact
                    } else {
                        // update raw contact by delete and add
                        deleteContact(mApp, accountId, user);
                    }
                    // The delete is applied at once through its own applyBatch, while the add is
                    // only queued. This way the old raw contact is gone before the new rows are
                    // inserted when the batch executes.
                    addContact(mApp, accountId, user, batchOperation);
                    usersSync.add(user.getContactId());

                    // size counts queued operations, and each added user contributes several, so
                    // the batch runs after whichever user brings it to 50 or more.
                    if (batchOperation.size() >= 50) {
                        batchOperation.execute();
                    }
                }
            }
            // Sends whatever is left after the last threshold flush.
            batchOperation.execute();
        }
    }

    /**
     * Static synchronized, so concurrent calls run one at a time on the class lock. The lookup
     * here uses the jid number, not the contact id.
     */
    public static synchronized void deleteContacts(Context context, String accountId, List<PhoneNumber> users) {
        if (!Version.hasN()) {
            return;
        }
        if (context == null || TextUtils.isEmpty(accountId)) {
            Log.i(TAG, "deleteContacts parameter is null");
        } else if (users == null || users.size() == 0) {
            Log.i(TAG, "deleteContacts users is null");
        } else {
            long rawContactId = 0L;
            ContentResolver resolver = context.getContentResolver();
            BatchOperation batchOperation = new BatchOperation(context, resolver);
            for (PhoneNumber user : users) {
                rawContactId = getRawContact(resolver, accountId, user.getJidNumber());
                // Each user queues one delete, so the batch runs after every 50 users and once
                // more at the end.
                deleteContact(context, rawContactId, batchOperation);

                if (batchOperation.size() >= 50) {
                    batchOperation.execute();
                }
            }
            batchOperation.execute();
        }
    }

    public void deleteALLAccount(Activity activity) {
        if (!Version.hasN()) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            AccountManager am = AccountManager.get(activity);
            Account[] accounts = am.getAccountsByType("com.viettel.mocha");
            if (accounts != null && accounts.length > 0) {
                for (Account account : accounts) {
                    if (account != null && !TextUtils.isEmpty(account.name)) {
                        // Passing the activity lets the system show any removal UI from the
                        // account's authenticator. The callback only logs the finished future.
                        AccountManager.get(activity).removeAccount(new Account(account.name, "com.viettel.mocha"), activity, new AccountManagerCallback<Bundle>() {
                            @Override
                            public void run(AccountManagerFuture<Bundle> future) {
                                Log.i(ContactManager.getTag(), " delete account callback: " + future.toString());
                            }
                        }, null);

                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception deleteallaccount", e);
        }
    }

    @SuppressLint("Range")
    private static long getRawContact(ContentResolver resolver, String accountId, String jid) {
        long rawContact = -1;
        // Matches Data rows by account type, account name and data4 equal to jid, and returns the
        // _id of the first row. If there is no row, or the query throws and the exception is
        // logged, it returns -1.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{"_id"},
                "account_type=? AND account_name=? AND data4=?",
                new String[]{"com.viettel.mocha", accountId, jid},
                null);
        try {
            if (cursor.moveToFirst()) {
                rawContact = cursor.getLong(cursor.getColumnIndex("_id"));
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rawContact;
    }

    /**
     * Looks up the first Data row of this account whose contact_id is the user's contact id, and
     * deletes its raw contact right away, outside any BatchOperation. Only that one raw contact is
     * removed, even if several rows match. Exceptions are logged and not rethrown.
     */
    @SuppressLint("Range")
    public void deleteContact(Context context, String accountId, PhoneNumber user) {
        if (!Version.hasN()) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{"raw_contact_id"},
                "(account_type NOT NULL AND account_type =? ) AND (account_name NOT NULL AND account_name =? ) AND contact_id=?",
                new String[]{"com.viettel.mocha", accountId, user.getContactId()},
                null);
        try {
            if (cursor.moveToFirst()) {
                long rawContactIdR = cursor.getLong(cursor.getColumnIndex("raw_contact_id"));
                Log.d(TAG, "rawContactId: " + rawContactIdR);
                ArrayList<ContentProviderOperation> operationsR = new ArrayList<>();
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newDelete(ContactsContract.RawContacts.CONTENT_URI);
                // Selecting on RawContacts by _id deletes exactly the raw contact found above.
                operationsR.add(builder.withSelection("_id = ?", new String[]{String.valueOf(rawContactIdR)}).build());
                resolver.applyBatch(ContactsContract.AUTHORITY, operationsR);
            }
        } catch (Exception e) {

            Log.e(TAG, "Exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void deleteContact(Context context, long rawContactId,
                                      BatchOperation batchOperation) {
        if (!Version.hasN()) {
            return;
        }
        // Only queues the delete; it takes effect when the caller executes the batch.
        batchOperation.add(ContactOperations.newDeleteCpo(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                true).build());
    }

    /**
     * Users flagged isReeng get a name plus chat, voice call and video call actions. Users flagged
     * isViettel get a name plus chat and voice call, but only when isAccountViettel is true.
     * Anyone else is only logged. Because syncContacts has already deleted the old raw contact
     * before calling this, those users end up with no entry. Each chain queues its rows into
     * batchOperation and ends with addAggExceptions.
     */
    private void addContact(Context context, String accountId, PhoneNumber user,
                            BatchOperation batchOperation) {
        if (user.isReeng()) {
            ContactOperations.createNewContact(
                    context, user.getJidNumber(), accountId, batchOperation).addName(user.getName())
                    .addChatAction(context, user)
                    .addVoicecallAction(context, user)
                    .addVideocallAction(context, user)
                    .addAggExceptions();
        } else if (user.isViettel()) {
            if (isAccountViettel) {
                ContactOperations.createNewContact(
                        context, user.getJidNumber(), accountId, batchOperation).addName(user.getName())
                        .addChatAction(context, user)
                        .addVoicecallAction(context, user)
                        .addAggExceptions();
            } else {
                Log.i(TAG, "jid: " + user.getJidNumber() + "!mocha" + ", isViettel" + ", !isAccountViettel");
            }
        } else {
            Log.i(TAG, "jid: " + user.getJidNumber() + "!mocha va !isViettel");
        }
    }
}
