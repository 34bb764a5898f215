/*
 * Converts subscriber numbers from old four-digit prefixes to new three-digit ones, and carries
 * the change into device contacts, chat threads, message senders, stored messages and non-contact
 * records. A lazily created singleton loads two preference entries when it is built: the time a
 * prompt was last shown for each thread, and a set of numbers. A background scan marks each
 * convertible PhoneNumber with its new number. Confirmation dialogs then, once WRITE_CONTACTS is
 * granted, run the rewrite path. That path edits contacts through the contacts provider, updates
 * threads and messages, and posts start and finish events on EventBus. Every prefix mapping is
 * read from the config business at call time, not from the arrays declared here.
 */
package com.tallaren.superapp.helper;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.ThreadListFragmentRecycleView;
import com.tallaren.superapp.ui.dialog.DialogChangePrefixNumber;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * chuyen doi dau so thue bao (dau so cu 0163... -> dau so moi 032...)
 * update contact : update phone number in contact
 * update threadchat
 * update list message
 */


public class PrefixChangeNumberHelper {
    private static final String TAG = PrefixChangeNumberHelper.class.getSimpleName();
    /**
     * Single shared instance created by getInstant; the ApplicationController passed on that first
     * call is the one kept for the life of the process.
     */
    private static PrefixChangeNumberHelper mInstant;
    private ApplicationController mApp;
    /**
     * Set to true when updateAllContactAndThreadChat starts and set back to false in its
     * onPostExecute, so it is true for the whole time the background rewrite runs.
     */
    private boolean isUpdating;
    /**
     * Old prefixes, 21 entries, each four digits long. Because PREFIX_NEW holds three-digit
     * prefixes, a converted number is one character shorter: an 11-digit old number becomes the
     * 10-digit form that getOldNumber expects.
     */
    public static final String[] PREFIX_OLD = {
            "0120",
            "0121",
            "0122",
            "0126",
            "0128",
            "0123",
            "0124",
            "0125",
            "0127",
            "0129",
            "0162",
            "0163",
            "0164",
            "0165",
            "0166",
            "0167",
            "0168",
            "0169",
            "0186",
            "0188",
            "0199",
    };
    /**
     * New prefixes, 21 entries, each three digits long; see PREFIX_OLD for the length rule.
     */
    public static final String[] PREFIX_NEW = {
            "070",
            "079",
            "077",
            "076",
            "078",
            "083",
            "084",
            "085",
            "081",
            "082",
            "032",
            "033",
            "034",
            "035",
            "036",
            "037",
            "038",
            "039",
            "056",
            "058",
            "059",
    };

    /**
     * Maps a thread id to the last time a change-prefix dialog was shown for it. It is filled from
     * preferences in the constructor, and saveShowInDay writes it back in full each time it
     * changes.
     */
    private HashMap<Integer, ThreadShowDialog> listShow = new HashMap<>();
    /**
     * Numbers recorded by saveListNumber and checked by isSendBroadcast. It is kept as a set so
     * repeated numbers are stored once, and it is persisted as a JSON array through Gson.
     */
    private HashSet<String> listNumberSendBroadcast = new HashSet<>();

    /**
     * Working fields for the background loop in updateAllContactAndThreadChat. They are
     * overwritten for each changed number, so after a run they hold the values of the last number
     * processed.
     */
    ArrayList<ThreadMessage> containThread;
    CopyOnWriteArrayList<ReengMessage> listAllMsg;
    CopyOnWriteArrayList<ReengMessage> listMsg;
    String newNumb;
    String oldNumb;
    PhoneNumber phoneNumber;

    public PrefixChangeNumberHelper(ApplicationController context) {
        mApp = context;

        // The stored value is a JSON array of objects with "idThread" and "time" keys, the same
        // shape that saveShowInDay writes.
        String dataThreadShow = mApp.getPref().getString("PREF_SHOW_DIALOG_THREAD_CHAT_CHANGE_PREFIX", "");
        Log.i(TAG, "dataThreadShow: " + dataThreadShow);
        if (!TextUtils.isEmpty(dataThreadShow)) {
            try {
                JSONArray jsa = new JSONArray(dataThreadShow);
                // An entry that is not an object is skipped. If parsing throws partway through,
                // the entries read before the error stay in listShow and the exception is only
                // logged.
                for (int i = 0; i < jsa.length(); i++) {
                    JSONObject item = jsa.optJSONObject(i);
                    if (item != null) {
                        int idThread = item.optInt("idThread");
                        long time = item.optLong("time");
                        listShow.put(idThread, new ThreadShowDialog(idThread, time));
                        Log.i(TAG, "idThread: " + idThread + " time: " + time);
                    }
                }
            } catch (Exception ex) {
                Log.i(TAG, "Exception", ex);
            }
        }

        String dataListNumberSendBroadcast = mApp.getPref().getString("PREF_LIST_NUMBER_SEND_BROADCAST_CHANGE_PREFIX", "");
        Log.i(TAG, "dataListNumberSendBroadcast: " + dataListNumberSendBroadcast);
        // When the preference is empty, the empty HashSet from the field initializer is kept.
        // Otherwise Gson rebuilds the set from the JSON array written by saveListNumber.
        if (!TextUtils.isEmpty(dataListNumberSendBroadcast)) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashSet<String>>() {
            }.getType();
            listNumberSendBroadcast = gson.fromJson(dataListNumberSendBroadcast, type);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. A later call ignores
     * its context argument.
     */
    public static synchronized PrefixChangeNumberHelper getInstant(ApplicationController context) {
        if (mInstant == null) {
            mInstant = new PrefixChangeNumberHelper(context);
        }
        return mInstant;
    }

    /**
     * Returns null for empty input, when prefix change is disabled in config, or when config says
     * the number needs no change. Otherwise the first four characters are swapped using the config
     * old-to-new map. Example: if config maps "0163" to "033", then "01631234567" becomes
     * "0331234567". replaceFirst replaces the first match, which is the leading prefix.
     */
    public String convertNewPrefix(String oldNumber) {
        if (TextUtils.isEmpty(oldNumber)) return null;
        if (mApp.getConfigBusiness().isDisableChangePrefix()) return null;
        if (mApp.getConfigBusiness().needChangePrefix(oldNumber)) {
            String prefix = oldNumber.substring(0, 4);
            String replace = mApp.getConfigBusiness().getHashChangeNumberOld2New().get(prefix);
            return oldNumber.replaceFirst(prefix, replace);
        }
        return null;
    }

    /**
     * get old number from new number(config)
     * */
    public String getOldNumber(String newNumber) {
        if (TextUtils.isEmpty(newNumber)) return null;
        if (mApp.getConfigBusiness().isDisableChangePrefix()) return null;
        // Only 10-character numbers are considered, which matches the length an old 11-digit
        // number has after conversion. Any other length returns null.
        if (newNumber.length() == 10) {
            String prefix = newNumber.substring(0, 3);
            if (mApp.getConfigBusiness().getHashChangeNumberNew2Old().containsKey(prefix)) {
                String replace = mApp.getConfigBusiness().getHashChangeNumberNew2Old().get(prefix);
                // The rebuilt number is checked with needChangePrefix again, so only an old number
                // that config still treats as convertible is returned. Example: "0331234567" with
                // "033" mapped back to "0163" gives "01631234567", which is returned only if that
                // check passes.
                String numberOld = newNumber.replaceFirst(prefix, replace);
                if (mApp.getConfigBusiness().needChangePrefix(numberOld)) {
                    return numberOld;
                }
            }
        }
        return null;
    }

    /**
     * Same reverse mapping as getOldNumber, including the disable flag and the 10-character rule,
     * but without the final needChangePrefix check. Any new prefix found in the map yields an old
     * number.
     */
    public String getOldNumberWithoutConfig(String newNumber) {
        if (TextUtils.isEmpty(newNumber)) return null;
        if (mApp.getConfigBusiness().isDisableChangePrefix()) return null;
        if (newNumber.length() == 10) {
            String prefix = newNumber.substring(0, 3);
            if (mApp.getConfigBusiness().getHashChangeNumberNew2Old().containsKey(prefix)) {
                String replace = mApp.getConfigBusiness().getHashChangeNumberNew2Old().get(prefix);
                String numberOld = newNumber.replaceFirst(prefix, replace);
                return numberOld;
            }
        }
        return null;
    }

    /**
     * true if the dialog for this thread was already shown within the current day
     */
    public boolean hasShowInDay(int idThread) {
        return listShow.containsKey(idThread) && TimeHelper.checkTimeInDay(listShow.get(idThread).getTimeShow());
    }

    /**
     * True only if the exact string is in the persisted set; no prefix conversion is applied
     * before the lookup.
     */
    public boolean isSendBroadcast(String phone) {
        if (listNumberSendBroadcast.contains(phone)) {
            return true;
        }
        return false;
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    // truong hop chinh sua thanh vien nhom (them xoa sua)
    public void processEditMember(HashMap<String, String> listChangeContact, HashMap<String, String> listChangeNonContact, ThreadMessage mThread) {
        Log.i(TAG, "-------PREFIX-----processEditMember");
        String oldNumb;
        String newNumb;
        ArrayList<String> members = mThread.getPhoneNumbers();
        if (members != null && !members.isEmpty()) {
            for (int j = 0; j < members.size(); j++) {
                oldNumb = members.get(j);
                if (listChangeContact != null && !listChangeContact.isEmpty() && listChangeContact.containsKey(oldNumb)) {
                    newNumb = listChangeContact.get(oldNumb);
                    members.set(j, newNumb);
                } else if (listChangeNonContact != null && !listChangeNonContact.isEmpty() && listChangeNonContact.containsKey(oldNumb)) {
                    newNumb = listChangeNonContact.get(oldNumb);
                    members.set(j, newNumb);
                }
            }
        }
        ArrayList<String> admins = mThread.getAdminNumbers();
        if (admins != null && !admins.isEmpty()) {
            for (int j = 0; j < admins.size(); j++) {
                oldNumb = admins.get(j);
                if (listChangeContact != null && !listChangeContact.isEmpty() && listChangeContact.containsKey(oldNumb)) {
                    newNumb = listChangeContact.get(oldNumb);
                    admins.set(j, newNumb);
                } else if (listChangeNonContact != null && !listChangeNonContact.isEmpty() && listChangeNonContact.containsKey(oldNumb)) {
                    newNumb = listChangeNonContact.get(oldNumb);
                    admins.set(j, newNumb);
                }
            }
        }
        if (listChangeNonContact != null && !listChangeNonContact.isEmpty()) {
            ArrayList<NonContact> listUpdateNonContact = new ArrayList<>();
            for (Map.Entry<String, String> entry : listChangeNonContact.entrySet()) {
                oldNumb = entry.getKey();
                newNumb = entry.getValue();
                // Only non-contacts that already exist under the old number are updated; mapped
                // numbers with no stored record are skipped.
                NonContact nonContact = mApp.getContactBusiness().getExistNonContact(oldNumb);
                if (nonContact != null) {
                    nonContact.setJidNumber(newNumb);
                    listUpdateNonContact.add(nonContact);
                }
            }
            if (!listUpdateNonContact.isEmpty()) {
                mApp.getContactBusiness().updateListNonContact(listUpdateNonContact);
            }
        }
        mThread.setSoloNumberAndNumberSearchGroup();
    }

    // truong hop ds thread co chua jid cu
    private ArrayList<ThreadMessage> findAllThreadContainJid(String jid, CopyOnWriteArrayList<ThreadMessage> listThreadMessages) {
        ArrayList<ThreadMessage> listResult = new ArrayList<>();
        if (listThreadMessages != null && !listThreadMessages.isEmpty()) {
            for (ThreadMessage threadMessage : listThreadMessages) {
                String searchGroup = threadMessage.getNumberSearchGroup();
                String solo = threadMessage.getSoloNumber();
                if (searchGroup.contains(jid)) {
                    listResult.add(threadMessage);
                } else if (solo.equals(jid)) {
                    listResult.add(threadMessage);
                }
            }
        }
        return listResult;
    }

    /**
     * Merges the new numbers into the set, so duplicates collapse, and rewrites the whole set to
     * preferences as JSON.
     */
    public void saveListNumber(ArrayList<String> listNewNumber) {
        listNumberSendBroadcast.addAll(listNewNumber);

        String data = new Gson().toJson(listNumberSendBroadcast);
        mApp.getPref().edit().putString("PREF_LIST_NUMBER_SEND_BROADCAST_CHANGE_PREFIX", data).apply();
    }

    /**
     * check cac phan can cap nhat
     */
    public void showDialogConfirmChangePrefixContact(final BaseSlidingFragmentActivity activity, final boolean showDialogEmpty) {

        // The scan runs on the thread-pool executor. The number list is first copied into a
        // CopyOnWriteArrayList, so the loop walks a fixed snapshot even if the contact list
        // changes meanwhile.
        new AsyncTask<Void, Void, ArrayList<PhoneNumber>>() {
            @Override
            protected ArrayList<PhoneNumber> doInBackground(Void... voids) {
                ArrayList<PhoneNumber> changedNumbers = new ArrayList<>();
                CopyOnWriteArrayList<PhoneNumber> allNumber = new CopyOnWriteArrayList<>(mApp.getContactBusiness().getListNumberAlls());
                Log.i(TAG, "----PREFIX------- all number: " + allNumber.size());
                for (PhoneNumber number : allNumber) {
                    // Entries with an empty id are skipped and never offered for conversion.
                    if (TextUtils.isEmpty(number.getId())) {
                        continue;
                    }
                    String oldNumber = number.getJidNumber();
                    String newNumber = convertNewPrefix(oldNumber);
                    if (newNumber != null) {
                        // The new number is stored on the shared PhoneNumber object itself.
                        // updateAllContactAndThreadChat and the dialog list later read it back
                        // through getNewNumber.
                        number.setNewNumber(newNumber);
                        changedNumbers.add(number);
                        Log.i(TAG, "------PREFIX-----" + newNumber + " phone: " + number.toString());
                    }
                }
                return changedNumbers;
            }

            @Override
            protected void onPostExecute(ArrayList<PhoneNumber> changedNumbers) {
                super.onPostExecute(changedNumbers);
                // The check time is stored whether or not anything was found, so an empty scan
                // also counts as shown.
                mApp.getPref().edit().putLong("PREF_SHOW_DIALOG_CHANGE_PREFIX", System.currentTimeMillis()).apply();
                if (changedNumbers.isEmpty()) {
                    // With nothing to convert, the "all contacts updated" message is shown only
                    // when the caller asked for it through showDialogEmpty; otherwise the method
                    // ends quietly.
                    if (showDialogEmpty) {
                        showDialogUpdatedAllContact(activity);
                    }
                    return;
                }
                ArrayList<Object> listSelected = new ArrayList<>();
                for (PhoneNumber entry : changedNumbers) {
                    listSelected.add(entry);
                }
                showDialogConfirmChangePrefixContact(activity, listSelected, changedNumbers);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds a one-item confirmation dialog and shows it on the UI thread, unless the activity is
     * finishing. The thread id is recorded as shown for the day only when the dialog is actually
     * shown.
     */
    private void showDialogSoloNumber(String message, String title, PhoneNumber phoneNumber, String newNumber, BaseSlidingFragmentActivity activity, EditContactSuccess listener, int idThread) {
        ArrayList<Object> listSelected = new ArrayList<>();
        listSelected.add(phoneNumber);
        DialogChangePrefixNumber dialogConfirm = new DialogChangePrefixNumber(activity, true, listSelected);
        dialogConfirm.setMessage(message);
        dialogConfirm.setTitle(title);
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                // When write permission has been declined, only the permission request (code 6) is
                // made and the contact is not touched; the user has to confirm again after
                // granting it.
                if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.WRITE_CONTACTS, 6);
                } else {
                    activity.showLoadingDialog("", R.string.loading);
                    // Runs the provider update inline. The listener then always receives a single
                    // old-to-new entry, with success taken from updateContactNumber, and a null
                    // non-contact map.
                    boolean result2 = updateContactNumber(phoneNumber.getJidNumber(), phoneNumber.getContactId(), newNumber);
                    HashMap<String, String> listChange = new HashMap<>();
                    listChange.put(phoneNumber.getJidNumber(), newNumber);
                    listener.onEditContact(result2, listChange, null);
                }
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.setCurrentPrefixDialog(dialogConfirm);
                    dialogConfirm.show();
                    saveShowInDay(idThread);
                }
            }
        });
    }

    /**
     * Message built from the contact's name; used when the stored contact still has the old
     * number.
     */
    public void showDialogFriendChangePrefix(PhoneNumber entry, String newNumber, BaseSlidingFragmentActivity activity, EditContactSuccess listener, int idThread) {
        String label = String.format(activity.getResources()
                .getString(R.string.change_prefix_msg_contact_update_old), entry.getName());
        showDialogSoloNumber(label, "", entry, newNumber, activity, listener, idThread);
    }

    /**
     * Message built from the entry's new number and name, so getNewNumber must already be set on
     * the entry.
     */
    public void showDialogFriendNewNumber(PhoneNumber entry, String newNumber, BaseSlidingFragmentActivity activity, EditContactSuccess listener, int idThread) {
        String label = String.format(activity.getResources()
                .getString(R.string.change_prefix_msg_contact_update_new), entry.getNewNumber(), entry.getName());
        showDialogSoloNumber(label, "", entry, newNumber, activity, listener, idThread);
    }

    /**
     * Uses a fixed title with an empty message instead of a formatted label.
     */
    public void showDialogFriendNewNumberDeeplink(PhoneNumber entry, String newNumber, BaseSlidingFragmentActivity activity, EditContactSuccess listener, int idThread) {
        String label = "";
        String title = activity.getResources().getString(R.string.title_update_contact_new);
        showDialogSoloNumber(label, title, entry, newNumber, activity, listener, idThread);
    }

    /**
     * An empty map returns before any dialog is built. One entry uses the single-change text; more
     * entries use the count-formatted text, for example "3" for three entries.
     */
    public void showDialogGroupChangePrefix(final HashMap<String, PhoneNumber> listChange, final HashMap<String, String> listChangeNonContact, final BaseSlidingFragmentActivity activity, final EditContactSuccess listener, int idThread) {
        if (listChange.isEmpty()) {
            return;
        }
        ArrayList<Object> listSelected = new ArrayList<>();
        for (Map.Entry<String, PhoneNumber> entry : listChange.entrySet()) {
            listSelected.add(entry.getValue());
        }
        Resources res = activity.getResources();
        String label;
        if (listSelected.size() == 1) {
            label = res.getString(R.string.change_prefix_msg_group_single_change);
        } else {
            label = String.format(res.getString(R.string.change_prefix_msg_group), listSelected.size());
        }
        DialogChangePrefixNumber dialogConfirm = new DialogChangePrefixNumber(activity, true, listSelected);
        dialogConfirm.setMessage(label);
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.WRITE_CONTACTS, 6);
                } else {
                    activity.showLoadingDialog("", R.string.loading);
                    // Success is reported when at least one contact was rewritten. The non-contact
                    // map is passed to the listener unchanged, for the caller to apply, for
                    // example through processEditMember.
                    HashMap<String, String> listResult = processEditListContact(listChange, activity);
                    listener.onEditContact(!listResult.isEmpty(), listResult, listChangeNonContact);
                }
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.setCurrentPrefixDialog(dialogConfirm);
                    dialogConfirm.show();
                    saveShowInDay(idThread);
                }
            }
        });
    }

    /**
     * The caller's listener is attached directly, so no permission check or contact write happens
     * here; the caller decides what a confirm does.
     */
    public void showDialogNonContactChangePrefix(final NonContact number, final BaseSlidingFragmentActivity activity, final PositiveListener<Object> listener, int idThread) {
        String label = String.format(activity
                .getResources().getString(R.string.change_prefix_msg_contact_update_old), number.getJidNumber());
        ArrayList<Object> listSelected = new ArrayList<>();
        listSelected.add(number);
        DialogChangePrefixNumber dialogConfirm = new DialogChangePrefixNumber(activity, true, listSelected);
        dialogConfirm.setMessage(label);
        dialogConfirm.setPositiveListener(listener);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.setCurrentPrefixDialog(dialogConfirm);
                    dialogConfirm.show();
                    saveShowInDay(idThread);
                }
            }
        });
    }

    /**
     * Each entry is written through updateContactNumber using its stored new number. Only entries
     * that report success are added to the result, keyed by old jid with the new number as value,
     * so a partial failure yields a smaller map.
     */
    private HashMap<String, String> processEditListContact(HashMap<String, PhoneNumber> listChange, BaseSlidingFragmentActivity activity) {
        HashMap<String, String> listResult = new HashMap<>();
        for (Map.Entry<String, PhoneNumber> entry : listChange.entrySet()) {
            PhoneNumber phoneNumber = entry.getValue();
            boolean result = updateContactNumber(phoneNumber.getJidNumber(), phoneNumber.getContactId(), phoneNumber.getNewNumber());
            if (result) {
                listResult.put(phoneNumber.getJidNumber(), phoneNumber.getNewNumber());
            }
        }
        return listResult;
    }

    /**
     * Value holder for a number change. The state constants tell the cases apart, and the
     * one-argument constructor leaves every number and record null.
     */
    public static class ChangeNumberObject {
        public static final int STATE_NON_CONTACT = 0;
        public static final int STATE_FRIEND_NEED_CHANGE = 1;
        public static final int STATE_FRIEND_CHANGED = 2;
        public static final int STATE_AUTO_UPDATE_VIEW = 3;
        int state;
        String oldNumber;
        String newNumber;
        PhoneNumber phoneNumber;
        /**
         * Filled only through setNonContact, never by either constructor.
         */
        NonContact nonContact;

        public ChangeNumberObject(int state, String oldNumber, String newNumber, PhoneNumber phoneNumber) {
            this.state = state;
            this.oldNumber = oldNumber;
            this.newNumber = newNumber;
            this.phoneNumber = phoneNumber;
        }

        public ChangeNumberObject(int state) {
            this.state = state;
        }

        public String getNewNumber() {
            return newNumber;
        }

        public NonContact getNonContact() {
            return nonContact;
        }

        public String getOldNumber() {
            return oldNumber;
        }

        public PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }

        public int getState() {
            return state;
        }

        public void setNonContact(NonContact nonContact) {
            this.nonContact = nonContact;
        }
    }

    /**
     * An id of -1 means there is no thread, so nothing is recorded. Otherwise the entry's time
     * becomes now, and the whole map is serialised back to the preference that the constructor
     * reads.
     */
    private void saveShowInDay(int idThread) {
        if (idThread == -1) return;
        if (listShow.containsKey(idThread)) {
            listShow.remove(idThread);
        }
        listShow.put(idThread, new ThreadShowDialog(idThread, System.currentTimeMillis()));

        JSONArray jsa = new JSONArray();
        try {
            for (Map.Entry<Integer, ThreadShowDialog> entry : listShow.entrySet()) {
                ThreadShowDialog threadShowDialog = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("idThread", threadShowDialog.getThreadId());
                item.put("time", threadShowDialog.getTimeShow());
                jsa.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsa: " + jsa.toString());
        mApp.getPref().edit().putString("PREF_SHOW_DIALOG_THREAD_CHAT_CHANGE_PREFIX", jsa.toString()).apply();
    }


    /**
     * Reads every phone row of the given contact and normalises each stored number with
     * libphonenumber, using the current account's region, to E.164 and then to jid form. Only rows
     * whose jid equals oldNumber are passed to updateContact, which applies its own provider
     * batch.
     */
    private boolean updateContactNumber(String oldNumber, String contactId, String newNumber) {
        ContentResolver contentResolver = mApp.getContentResolver();
        Cursor pCur = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone._ID,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE
                },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{String.valueOf(contactId)}, null);
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
        ContentProviderResult[] resultUpdate = null;
        if (pCur != null) {
            while (pCur.moveToNext()) {
                try {
                    String id = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String type = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String _id = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    String phoneNumJid = null;

                    ReengAccount account = mApp.getReengAccountBusiness().getCurrentAccount();
                    // A row whose number cannot be parsed leaves phoneNumJid null, so that row is
                    // not updated.
                    Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mApp.getPhoneUtil(), number, account.getRegionCode());
                    if (phoneNumberProtocol != null) {
                        String numberE164 = mApp.getPhoneUtil().format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164);
                        phoneNumJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(numberE164);
                    }

                    if (phoneNumJid != null && phoneNumJid.equals(oldNumber)) {
                        updateContact(id, newNumber, type, _id);
                    }
                } catch (Exception e) {
                    Log.f(TAG, "Exception updateContact: " + oldNumber + " newNumb" + newNumber);
                }

            }
            // The value this method returns comes only from this applyBatch call: true when it
            // returns a non-empty result array, false when it throws or the cursor was null.
            try {
                resultUpdate = contentResolver.applyBatch(ContactsContract.AUTHORITY, contentProviderOperations);
            } catch (Exception e) {
                Log.f(TAG, "Exception ContentProviderResult updateContact: " + oldNumber + " newNumb" + newNumber);
            }
            pCur.close();
        }

        if (resultUpdate != null && resultUpdate.length > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void showDialogUpdatedAllContact(BaseSlidingFragmentActivity activity) {
        DialogMessage dialogMessage = new DialogMessage(activity, true);
        dialogMessage.setMessage(activity.getResources().getString(R.string.updated_all_contact));
        dialogMessage.setLabel(activity.getResources().getString(R.string.change_prefix_title));
        dialogMessage.show();
    }

    /**
     * Starts the full rewrite. It sets isUpdating, shows a loading dialog, and posts
     * ChangePrefixContact(false) before the background work starts; onPostExecute posts
     * ChangePrefixContact(true) when it ends. Listeners can use this pair to bracket the update.
     */
    public void updateAllContactAndThreadChat(ArrayList<PhoneNumber> changedNumbers, BaseSlidingFragmentActivity activity) {
        Log.i(TAG, "----PREFIX------- updateAllContactAndThreadChat : " + mApp.getConfigBusiness().getRegexPrefixChangeNumb());
        isUpdating = true;
        activity.showLoadingDialog("", R.string.loading_prefix);
        // notify that the prefix update has started
        EventBus.getDefault().post(new ThreadListFragmentRecycleView.ChangePrefixContact(false));
        new AsyncTask<ArrayList<PhoneNumber>, Void, HashSet<ThreadMessage>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected HashSet<ThreadMessage> doInBackground(ArrayList<PhoneNumber>... params) {
                ArrayList<PhoneNumber> changedNumbers = params[0];
                HashSet<ThreadMessage> listUpdateThread = new HashSet<>();
                // The thread list is copied once, before the loop, and every changed number is
                // searched against that same snapshot.
                CopyOnWriteArrayList<ThreadMessage> listThread = new CopyOnWriteArrayList<>(mApp.getMessageBusiness().getAllThreadMessages(false, false));
                for(int i = 0; i < changedNumbers.size(); i++) {
                    PhoneNumber number = changedNumbers.get(i);
                    oldNumb = number.getJidNumber();
                    newNumb = number.getNewNumber();
                    boolean result = updateContactNumber(oldNumb, number.getContactId(), newNumb);
                    // The jid on the PhoneNumber is switched to the new number even when the
                    // contact write reports failure; only the thread and message updates depend on
                    // the result.
                    number.setJidNumber(newNumb);
                    if (result) {
                        containThread = findAllThreadContainJid(oldNumb, listThread);
                        // khi gap thread nao co chua so cu thi se sua va cap nhat lai
                        // buoc 1: cap nhat lai danh sach tin nhan
                        for (ThreadMessage mThread : containThread) {
                            try {
                                listMsg = mThread.getAllMessages();
                                listAllMsg = new CopyOnWriteArrayList<>();
                                // Senders equal to the old jid are renamed in place, and every
                                // message is copied into a fresh list that replaces the thread's
                                // list.
                                for (ReengMessage messnew : listMsg) {
                                    String numSend = messnew.getSender();
                                    if (oldNumb.equals(numSend)) {
                                        messnew.setSender(newNumb);
                                    }
                                    listAllMsg.add(messnew);
                                }
                                mThread.setAllMessages(listAllMsg);
                                processEditMember(oldNumb, newNumb, mThread);
                            } catch (Exception ex) {
                                Log.e(TAG, "-------PREFIX-----ex: " + ex.toString());
                            }
                            listUpdateThread.add(mThread);
                        }
                        // cap nhat database
                        int updated = mApp.getMessageBusiness().updateListMessageChangeNumberDB(oldNumb, newNumb);
                        Log.i(TAG, "-------PREFIX-----updated: " + updated);
                    }
                }
                return listUpdateThread;
            }

            @Override
            protected void onPostExecute(HashSet<ThreadMessage> listThreadResult) {
                super.onPostExecute(listThreadResult);
                Log.i(TAG, "-------PREFIX-----onPostExecute: " + listThreadResult.size());
                // Thread listeners are notified only when at least one thread was touched. The
                // flag reset, the finish event and the contact sync happen in every case.
                if (!listThreadResult.isEmpty()) {
                    ListenerHelper.getInstance().onUpdateAllThread(listThreadResult);
                }
                isUpdating = false;
                EventBus.getDefault().post(new ThreadListFragmentRecycleView.ChangePrefixContact(true));
                mApp.getContactBusiness().syncContact();
                if (activity != null) {
                    activity.hideLoadingDialog();
                    activity.showToast(activity.getResources().getString(R.string.change_prefix_update_success));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, changedNumbers);
    }

    /**
     * Shows the bulk confirmation for numbers found by the background scan. The label rule is the
     * same as in the group dialog. Unlike the per-thread dialogs, it records nothing in listShow.
     */
    public void showDialogConfirmChangePrefixContact(final BaseSlidingFragmentActivity activity, final ArrayList<Object> listSelected, final ArrayList<PhoneNumber> changedNumbers) {
        Resources res = activity.getResources();
        String label;
        if (listSelected.size() == 1) {
            label = res.getString(R.string.change_prefix_msg_group_single_change);
        } else {
            label = String.format(res.getString(R.string.change_prefix_msg_group), listSelected.size());
        }
        DialogChangePrefixNumber dialogConfirm = new DialogChangePrefixNumber(activity, true, listSelected);
        dialogConfirm.setMessage(label);
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                // When permission has been declined, only the request is made; the update starts
                // on a later confirm once permission is granted.
                if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.WRITE_CONTACTS, 6);
                } else {
                    updateAllContactAndThreadChat(changedNumbers, activity);
                }
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.setCurrentPrefixDialog(dialogConfirm);
                    dialogConfirm.show();
                }
            }
        });
    }


    /**
     * Selects exactly one data row by contact id, phone mimetype, row _ID and phone type, and sets
     * its NUMBER column in a single-operation batch. Provider errors are printed rather than
     * thrown, so the caller cannot tell whether the write succeeded.
     */
    void updateContact(String contactId, String numberNew, String phoneTypeConstant, String phoneId) {
        ContentResolver cr = mApp.getContentResolver();
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND " +
                ContactsContract.Data.MIMETYPE + " = ? AND " +
                ContactsContract.CommonDataKinds.Phone._ID + " = ? AND " +
                ContactsContract.CommonDataKinds.Phone.TYPE + " = ? ";

        String[] params = new String[]{contactId,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                phoneId,
                String.valueOf(phoneTypeConstant)
        };

        Cursor rs = cr.query(ContactsContract.Data.CONTENT_URI, null, where,
                params, null);
        ArrayList<ContentProviderOperation> cpos = new ArrayList<>();
        // The update operation is added whenever the query returns a cursor, whether or not the
        // cursor holds any rows.
        if (rs != null) {
            cpos.add(ContentProviderOperation
                    .newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, numberNew)
                    .build());
        }
        rs.close();
        try {
            cr.applyBatch(ContactsContract.AUTHORITY, cpos);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Record of when a dialog was shown for a thread. The SerializedName keys match the "idThread"
     * and "time" keys that saveShowInDay writes and the constructor reads by hand.
     */
    public class ThreadShowDialog implements Serializable {
        @SerializedName("idThread")
        int threadId;
        @SerializedName("time")
        long timeShow;

        public ThreadShowDialog(int threadId, long timeShow) {
            this.threadId = threadId;
            this.timeShow = timeShow;
        }

        public int getThreadId() {
            return threadId;
        }

        public long getTimeShow() {
            return timeShow;
        }

        public void setThreadId(int threadId) {
            this.threadId = threadId;
        }

        public void setTimeShow(long timeShow) {
            this.timeShow = timeShow;
        }
    }

    /**
     * Single-number form of the edit. Every member or admin entry equal to oldNumb becomes
     * newNumb, and a stored non-contact under oldNumb is re-keyed and saved on its own. The
     * thread's derived fields are recomputed after the lists change.
     */
    public void processEditMember(String oldNumb, String newNumb, ThreadMessage mThread) {
        Log.i(TAG, "-------PREFIX-----processEditMember");
        ArrayList<String> members = mThread.getPhoneNumbers();
        if (members != null && !members.isEmpty()) {
            for (int j = 0; j < members.size(); j++) {
                String phoneNum = members.get(j);
                if (oldNumb.equals(phoneNum)) {
                    members.set(j, newNumb);
                }
            }
        }
        ArrayList<String> admins = mThread.getAdminNumbers();
        if (admins != null && !admins.isEmpty()) {
            for (int j = 0; j < admins.size(); j++) {
                String phoneNum = admins.get(j);
                if (oldNumb.equals(phoneNum)) {
                    admins.set(j, newNumb);
                }
            }
        }
        NonContact nonContact = mApp.getContactBusiness().getExistNonContact(oldNumb);
        if (nonContact != null) {
            nonContact.setJidNumber(newNumb);
            mApp.getContactBusiness().updateNonContact(nonContact);
        }
        mThread.setSoloNumberAndNumberSearchGroup();
    }

    /**
     * success, the old-to-new map of contacts actually rewritten, and the non-contact map passed
     * through from the caller, which is null for single-contact dialogs.
     */
    public interface EditContactSuccess {
        void onEditContact(boolean success, HashMap<String, String> listChangeContact, HashMap<String, String> listChangeNonContact);
    }

    public interface UpdateListThread  {
        void onUpdateListThread(HashSet<ThreadMessage> listUpdate);
    }

    public interface UpdateThreadChat {
        void onUpdateThreadChat(int idThread);
    }
}
