/*
 * Keeps the app's in-memory address book: device contacts and their phone numbers, merged with
 * presence and profile data from the server, plus a separate store of numbers that are not
 * contacts. Data comes from the local database or the device contacts provider into mListContacts
 * and mListNumbers, and initArrayListPhoneNumber then rebuilds the derived lists, the section
 * index and the two number lookups that most other methods read. Incoming XMPP presences and
 * server info replies update the matching PhoneNumber objects, copy the change to every entry
 * sharing the number, persist it through the data sources and announce it through ListenerHelper.
 * Syncing diffs the device book against what is stored and reports added and removed numbers to
 * the server, saving failed removals in preferences for a later retry. init must run before
 * anything else, and initContact must finish before the presence and lookup methods can find
 * contacts.
 */
package com.tallaren.superapp.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Process;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.datasource.ContactDataSource;
import com.tallaren.superapp.database.datasource.NonContactDataSource;
import com.tallaren.superapp.database.datasource.NumberDataSource;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.SectionCharecter;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.GroupAvatarHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.notification.ReengNotificationManager;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.util.contactintergation.ContactsSyncAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQInfo;
import org.jivesoftware.smack.packet.Member;
import org.jivesoftware.smack.packet.Presence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactBusiness {
    /**
     * Also serves as the shared lock object for mListNonContacts and mListNumberAlls in the
     * synchronized (TAG) blocks below.
     */
    private static final String TAG = "ContactBusiness";
    private ApplicationController mApplication;
    /**
     * The same object as mApplication, kept as a plain Context for resources and the content
     * resolver.
     */
    private Context mContext;
    private ReengAccountBusiness mAccountBusiness;
    private ContactDataSource mContactDataSource;
    private NumberDataSource mNumberDataSource;
    private NonContactDataSource mNonContactDataSource;
    /**
     * Every valid phone number loaded from the device or database, one entry per stored phone row,
     * so the same number can appear several times under different contacts.
     */
    private ArrayList<PhoneNumber> mListNumbers;
    /**
     * Derived lists that only initArrayListPhoneNumber fills: favourites, the supported numbers
     * with letter headers, and numbers passing the number's own operator check. They are null
     * until the first rebuild.
     */
    private ArrayList<PhoneNumber> mListNumberFavorites, mListNumberSupport, mListNumberViettel;
    /**
     * Contacts that have at least one number, each holding its own number entries; null until
     * initContact runs and again after clearMemoryDataContact.
     */
    private ArrayList<Contact> mListContacts;
    /**
     * Snapshot of the contacts as loaded from or first written to the database; syncContactList
     * diffs the device book against this list rather than against mListContacts.
     */
    private ArrayList<Contact> mListContactDB = new ArrayList<>();
    /**
     * Numbers flagged as app users, replaced on each rebuild and returned by the matching getter.
     */
    private ArrayList<PhoneNumber> mListNumberUseLordeNix = new ArrayList<>();
    /**
     * Number-to-single-entry lookup behind getPhoneNumberFromNumber; when several entries share a
     * number only one is kept. initArrayListPhoneNumber, syncPhoneNumberList and
     * removeListPhoneNumberByContactId replace it wholesale, and new entries are put into it
     * directly.
     */
    private HashMap<String, PhoneNumber> mHashMap = new HashMap<>();
    /**
     * isContactReady is set once initContact has loaded lists; insertContact is raised while
     * insertNewContactLastId runs.
     */
    private boolean isContactReady = false, insertContact = false;
    /**
     * syncContact is true while a device sync runs, and the queryPhoneNumberInfo worker waits for
     * it to clear; isArrayReady becomes true after the first rebuild of the derived lists.
     */
    private boolean syncContact = false, isArrayReady = false;
    /**
     * Background worker started by queryPhoneNumberInfo; the worker clears this field when it ends
     * so a later call can start another.
     */
    private Thread threadGetContact;
    /**
     * Display list of all numbers: supported numbers under letter headers, then a count row and
     * the other numbers; read and written under the TAG lock.
     */
    private ArrayList<PhoneNumber> mListNumberAlls;
    /**
     * Name and position of each header row in mListNumberAlls, for a section index.
     */
    private ArrayList<SectionCharecter> mListSectionCharAlls;
    /**
     * Number-to-all-entries lookup: every entry that shares a number, across contacts; built by
     * setHashmapPhone and rebuilt on first use when empty.
     */
    private HashMap<String, ArrayList<PhoneNumber>> mHashmapPhone;
    /**
     * isNewInsertDB marks that initContact imported from the device rather than the database;
     * isInitArrayList is true while initArrayListPhoneNumber rebuilds, and updateContactInfo waits
     * on it.
     */
    private boolean isNewInsertDB = false, isInitArrayList = false;
    private PhoneNumber mPhoneNumber;
    /**
     * Count of supported numbers from the last rebuild; stays -1 until initArrayListPhoneNumber
     * has run once.
     */
    private int sizeContactSupport = -1;
    private PhoneNumberUtil mPhoneUtil;
    /**
     * Preferences holding the JSON array of numbers whose server removal failed.
     */
    private SharedPreferences mPref;
    /**
     * Cache of non-contact records, filled from the database on demand by getExistNonContact and
     * guarded by the TAG lock.
     */
    private List<NonContact> mListNonContacts = new ArrayList<>();

    /**
     * Stores the application only; the data sources, parser and preferences stay null until init
     * is called, so init must run before any other method.
     */
    public ContactBusiness(ApplicationController applicationController) {
        mApplication = applicationController;
        mContext = mApplication;
    }

    /**
     * Fetches the shared phone parser, the account business and the three database singletons, and
     * opens the private preferences file used for the failed-removal list.
     */
    public void init() {
        mPhoneUtil = mApplication.getPhoneUtil();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mContactDataSource = ContactDataSource.getInstance(mApplication);
        mNumberDataSource = NumberDataSource.getInstance(mApplication);
        mNonContactDataSource = NonContactDataSource.getInstance(mApplication);
        mPref = mContext.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    /*****************************************
     * update non contact
     *************************************/
    public void updateContactAfterReceiverPresence(Presence presence) {
        // Applies one XMPP presence to every address-book entry with the sender's number, or to
        // the non-contact record when no entry has it. The local part before '@' of the sender
        // address is the number key, and an empty key stops here. The first entry is edited as the
        // model and its fields are then copied to the others, so all entries for one number end up
        // with the same presence data.
        String senderQuery = presence.getFrom();
        String senderThread = senderQuery.split("@")[0].trim();
        if (TextUtils.isEmpty(senderThread))
            return;
        ArrayList<PhoneNumber> list = getListPhoneNumberFromNumber(senderThread);
        // Numbers outside the address book go to the non-contact path, which stores and announces
        // the change itself.
        if (list == null || list.isEmpty()) {
            Log.d(TAG, "updateContactAfterReceiverPresence---> null");
            mApplication.logDebugContent("updateContactAfterReceiverPresence---> null: " + senderThread);
            updateNonContactAfterReceivedPresence(senderThread, presence);
        } else {
            PhoneNumber phoneNumber = list.get(0);
            String operatorPresence = null;
            boolean isReeng = phoneNumber.isReeng();
            // needCheckState asks for a rebuild of the derived lists, needUpdateToDB for a
            // database write, and needSendIqGetInfo for a server info request about a number that
            // has just become an app user.
            boolean needCheckState = false;
            boolean needUpdateToDB = false;
            boolean needSendIqGetInfo = false;
            boolean isChangeOper = false;
            boolean isChangePreKey = false;
            Presence.Type typePresence = presence.getType();
            Presence.SubType subTypePresence = presence.getSubType();
            if (typePresence == Presence.Type.available) {
                // A number not yet flagged as an app user whose presence carries state "1" is
                // treated as newly registered: state 1 is set, the lists are rebuilt and its
                // profile is requested from the server.
                if (!isReeng && "1".equals(presence.getState())) {
                    phoneNumber.setNewRegister(true);
                    phoneNumber.setState(1);
                    needCheckState = true;
                    needSendIqGetInfo = true;
                    operatorPresence = senderThread;
                }

                // Status, avatar and operator changes ask for a database write; online, last-seen
                // and platform changes stay in memory unless another flag forces a write.
                if (subTypePresence == Presence.SubType.change_status) {
                    phoneNumber.setStatus(presence.getStatus());
                    needUpdateToDB = true;
                } else if (subTypePresence == Presence.SubType.change_avatar) {
                    mApplication.getAvatarBusiness().clearCacheAvatar(phoneNumber);
                    GroupAvatarHelper.getInstance(mApplication).changeInfoAvatarGroup(phoneNumber.getJidNumber());
                    phoneNumber.setLastChangeAvatar(presence.getLastAvatar());
                    needUpdateToDB = true;
                } else if (subTypePresence == Presence.SubType.remove_avatar) {
                    phoneNumber.setLastChangeAvatar(null);
                    needUpdateToDB = true;
                } else {
                    if (subTypePresence == Presence.SubType.invisible) {
                        phoneNumber.setLastOnline(System.currentTimeMillis());
                        phoneNumber.setOnline(false);
                    } else if (subTypePresence == Presence.SubType.available) {
                        phoneNumber.setOnline(true);
                    } else if (subTypePresence == Presence.SubType.new_user) {
                        phoneNumber.setOnline(true);
                    } else if (subTypePresence == Presence.SubType.change_permission) {
                        int permission = presence.getPermission();
                        if (permission != -1) {
                            phoneNumber.setPermission(permission);
                        }
                    } else if (subTypePresence == Presence.SubType.background) {
                        // For a background presence the last-seen time is shifted by the server
                        // duration from getSVDurationLastSeen when that is non-zero: a timestamp
                        // of 1000 with a duration of 50 gives 1050, and a timestamp of 0 falls
                        // back to the current time. With a zero duration the timestamp is used as
                        // sent.
                        long svDurationLastSeen = TimeHelper.getSVDurationLastSeen(presence.getNowSv());
                        if (svDurationLastSeen != 0) {
                            if (presence.getTimeStamp() == 0) {
                                phoneNumber.setLastSeen(TimeHelper.getCurrentTime());
                            } else {
                                phoneNumber.setLastSeen(presence.getTimeStamp() + svDurationLastSeen);
                            }
                        } else {
                            phoneNumber.setLastSeen(presence.getTimeStamp());
                        }

                        if (!TextUtils.isEmpty(presence.getOperator())) {
                            phoneNumber.setOperator(presence.getOperator());
                            phoneNumber.setOperatorPresence(presence.getOperator());
                        }
                        phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                        if (!TextUtils.isEmpty(presence.getStatePresence())) {
                            // Integer.valueOf parses the presence state text, so a non-numeric
                            // value throws out of this method.
                            phoneNumber.setStatePresence(Integer.valueOf(presence.getStatePresence()));
                        }
                        if (presence.getPreKey() != null) {
                            phoneNumber.setPreKey(presence.getPreKey());
                        }
                    } else if (subTypePresence == Presence.SubType.foreground) {
                        // A last-seen of 0 is what getLastSeenFromPhoneNumber shows as online.
                        phoneNumber.setLastSeen(0);
                        if (!TextUtils.isEmpty(presence.getOperator())) {
                            phoneNumber.setOperator(presence.getOperator());
                            phoneNumber.setOperatorPresence(presence.getOperator());
                        }
                        phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                        if (!TextUtils.isEmpty(presence.getStatePresence())) {
                            phoneNumber.setStatePresence(Integer.valueOf(presence.getStatePresence()));
                        }
                        if (presence.getPreKey() != null) {
                            phoneNumber.setPreKey(presence.getPreKey());
                        }
                    } else if (subTypePresence == Presence.SubType.client_info) {
                        phoneNumber.setOnline(true);
                    } else if (subTypePresence == Presence.SubType.change_operator) {
                        phoneNumber.setOperator(presence.getOperator());
                        phoneNumber.setOperatorPresence(presence.getOperator());
                        needUpdateToDB = true;
                    } else if (subTypePresence == Presence.SubType.change_platform) {
                        phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                    }
                }
            } else if (typePresence == Presence.Type.unavailable) {
                // A deactivated account is reset to state 2 with avatar and status cleared, gender
                // set to 1 and the new-register flag dropped.
                if (subTypePresence == Presence.SubType.deactive) {
                    phoneNumber.setState(2);
                    phoneNumber.setLastChangeAvatar(null);
                    phoneNumber.setStatus(null);
                    phoneNumber.setNewRegister(false);
                    phoneNumber.setGender(1);
                    needCheckState = true;
                } else {
                    // Any other unavailable presence from a number not yet flagged as an app user
                    // is handled like a new registration, as in the available branch.
                    if (!isReeng) {
                        phoneNumber.setNewRegister(true);
                        phoneNumber.setState(1);
                        needCheckState = true;
                        needSendIqGetInfo = true;
                        operatorPresence = senderThread;
                    }

                    phoneNumber.setOnline(false);
                    phoneNumber.setLastOnline(presence.getTimeStamp());
                    // Last-seen is only filled while it is unknown (-1) or still at the online
                    // value 0, so a time already set by a background presence is kept.
                    if (phoneNumber.getLastSeen() == 0 || phoneNumber.getLastSeen() == -1) {
                        if (TimeHelper.getSVDurationLastSeen(presence.getTimeStamp()) != 0) {
                            phoneNumber.setLastSeen(TimeHelper.getCurrentTime());
                        } else {
                            phoneNumber.setLastSeen(presence.getTimeStamp());
                        }
                    }
                }
            } else {
                // Presence types other than available and unavailable change nothing and notify no
                // one.
                mApplication.logDebugContent("presence type khac: " + typePresence.name());
                return;
            }
            // The status, possibly null here, is queued on the application's decode queue before
            // the change is shown.
            mApplication.getQueueDecodeEmo().addTask(phoneNumber.getStatus());
            boolean isReeng2 = phoneNumber.isReeng();
            String oper = phoneNumber.getOperator();
            // Copies the model's fields to every entry for the number, including the model itself.
            // A difference in the app-user flag between an entry and the model forces a rebuild;
            // operator and pre-key are only replaced, and counted as a change, on entries that
            // already hold a different non-empty value.
            for (PhoneNumber favorite : list) {
                if ((favorite.isReeng() && !isReeng2) || (!favorite.isReeng() && isReeng2)) {
                    needCheckState = true;
                }
                favorite.setLastChangeAvatar(phoneNumber.getLastChangeAvatar());
                favorite.setStatus(phoneNumber.getStatus());
                favorite.setState(phoneNumber.getState());
                favorite.setNewRegister(phoneNumber.isNewRegister());
                favorite.setOnline(phoneNumber.isOnline());
                favorite.setLastSeen(phoneNumber.getLastSeen());
                favorite.setLastOnline(phoneNumber.getLastOnline());
                favorite.setPermission(phoneNumber.getPermission());
                if (!TextUtils.isEmpty(favorite.getOperator()) && !favorite.getOperator().equals(oper)) {
                    favorite.setOperator(oper);
                    isChangeOper = true;
                }
                if (!TextUtils.isEmpty(favorite.getPreKey()) && !favorite.getPreKey().equals(phoneNumber.getPreKey())) {
                    favorite.setPreKey(phoneNumber.getPreKey());
                    isChangePreKey = true;
                }
            }
            // The rebuild moves the number between the supported and other sections and refreshes
            // both lookups.
            if (needCheckState) {
                initArrayListPhoneNumber();
            }
            ArrayList<PhoneNumber> listChange = new ArrayList<>();
            listChange.add(phoneNumber);
            // Listeners get only the model entry, not every copy.
            ListenerHelper.getInstance().onPresenceChanged(listChange);
            if (needUpdateToDB || needCheckState || isChangeOper || isChangePreKey) {
                // The whole list for the number is written, since every entry was updated in
                // memory.
                mNumberDataSource.updateListPhoneNumber(list, false);
            }
            if (needSendIqGetInfo && operatorPresence != null && operatorPresence.length() > 0) {
                // The reply to this request is applied through updateContactInfo when it arrives.
                getInfoNewUser(operatorPresence);
            }
        }
    }

    /**
     * Shows a notification about the given number for an avatar change, or for a status change
     * when the status is non-empty. The user's own number and numbers reported as blocked produce
     * nothing.
     */
    private void notifyPresence(PhoneNumber phoneNumber, Presence presence) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if (myNumber != null && myNumber.equals(phoneNumber.getJidNumber())) {
            return;
        }
        if (mApplication.getBlockContactBusiness().isBlockNumber(phoneNumber.getJidNumber())) {
            return;
        }
        Resources res = mApplication.getResources();
        Presence.SubType subTypePresence = presence.getSubType();
        if (subTypePresence == Presence.SubType.change_avatar) {
            String content = String.format(mApplication.getResources().getString(R.string.msg_change_avatar_notification),
                    phoneNumber.getName());
            ReengNotificationManager.getInstance(mApplication).drawPresenceNotification(mApplication, phoneNumber, content);
        } else if (subTypePresence == Presence.SubType.change_status && !TextUtils.isEmpty(phoneNumber.getStatus())) {
            String content = String.format(res.getString(R.string.msg_change_status_notification), phoneNumber.getName());
            ReengNotificationManager.getInstance(mApplication).drawPresenceNotification(mApplication, phoneNumber, content);
        }
    }

    /**
     * Applies a batch of contact info carried in a presence as JSON of the form
     * {"contacts":[...]}, each item keyed by "cmsisdn". An empty payload is acknowledged at once;
     * a payload arriving before contacts are loaded is dropped without acknowledgement. After a
     * successful parse the changed entries are announced, the lists rebuilt and written, and an
     * acknowledgement IQ is sent; a JSON error is logged and skips the acknowledgement.
     */
    public void updateContactAfterReceiverPresenceV3(Presence presence) {
        Log.d(TAG, "updateContactAfterReceiverPresenceV3");
        String contactInfo = presence.getContactInfo();
        if (TextUtils.isEmpty(contactInfo)) {
            sendIQAfterResponseContactInfo();
            return;
        }
        if (!isContactReady()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(contactInfo);
            if (jsonObject.has("contacts")) {
                JSONArray jsonArray = jsonObject.getJSONArray("contacts");
                ArrayList<PhoneNumber> listChanged = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    int size = jsonArray.length();
                    JSONObject item;
                    for (int i = 0; i < size; i++) {
                        item = jsonArray.getJSONObject(i);
                        ArrayList<PhoneNumber> list = updatePhoneNumberV3(item);
                        if (list != null) {
                            listChanged.addAll(list);
                        }
                    }
                }
                if (!listChanged.isEmpty()) {// changed items -> update UI
                    ListenerHelper.getInstance().onPresenceChanged(listChanged);
                }
                // The rebuild runs whenever the "contacts" key is present, even when no entry
                // changed.
                initArrayListPhoneNumber();
                mNumberDataSource.updateListPhoneNumber(listChanged, false);
            }
            sendIQAfterResponseContactInfo();
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Sends an IQ of type SET named "contactInfo" as the acknowledgement; nothing is sent while
     * the XMPP manager is not available.
     */
    public void sendIQAfterResponseContactInfo() {
        Log.d(TAG, "sendIQAfterResponseContactInfo");
        XMPPManager xmppManager = mApplication.getXmppManager();
        if (xmppManager == null) return;
        IQ iq = new IQInfo("contactInfo");
        iq.setType(IQ.Type.SET);
        xmppManager.sendXmppPacket(iq);
    }

    /**
     * Reads one contact-info JSON item and applies the fields it carries to every entry with its
     * number, returning those entries, or null when the number is absent or unknown. Integer
     * fields use -1 for absent and string fields are skipped when missing or empty, so an item
     * only changes what it carries.
     */
    private ArrayList<PhoneNumber> updatePhoneNumberV3(JSONObject itemJson) throws JSONException {
        String msisdn;
        int state = -1;
        String status;
        int gender = -1;
        String birthdayString;
        String lAvatar;
        int permission = -1;
        String name;
        String operator;
        int desktop = -1;
        String preKey;
        msisdn = itemJson.has("cmsisdn") ? itemJson.getString("cmsisdn") : null;
        if (itemJson.has("state")) state = itemJson.getInt("state");
        status = itemJson.has("status") ?
                itemJson.getString("status") : null;
        if (itemJson.has("gender")) gender = itemJson.getInt("gender");
        birthdayString = itemJson.has("birthdayStr") ?
                itemJson.getString("birthdayStr") : null;
        lAvatar = itemJson.has("lavatar") ?
                itemJson.getString("lavatar") : null;
        // An avatar value of "0" is read as no avatar and leaves the stored one untouched.
        if (lAvatar != null && "0".equals(lAvatar)) lAvatar = null;
        String cover = itemJson.has("cover") ?
                itemJson.getString("cover") : null;
        String coverId = itemJson.has("coverSId") ?
                itemJson.getString("coverSId") : null;
        String albums = itemJson.has("albums") ?
                itemJson.getString("albums") : null;
        if (itemJson.has("permission")) permission = itemJson.getInt("permission");
        name = itemJson.has("name") ?
                itemJson.getString("name") : null;
        operator = itemJson.has("opr") ?
                itemJson.getString("opr") : null;
        // optInt gives 0 when "desktop" is absent, and this value is applied to every entry
        // unconditionally, unlike the other fields.
        desktop = itemJson.optInt("desktop");
        preKey = itemJson.has("e2e_prekey") ?
                itemJson.getString("e2e_prekey") : null;

        // A missing "cmsisdn" gives a null number, for which getListPhoneNumberFromNumber returns
        // null.
        ArrayList<PhoneNumber> list = getListPhoneNumberFromNumber(msisdn);
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (PhoneNumber phoneNumber : list) {
            if (state != -1) phoneNumber.setState(state);
            if (gender != -1) phoneNumber.setGender(gender);
            if (!TextUtils.isEmpty(status)) phoneNumber.setStatus(status);
            if (!TextUtils.isEmpty(lAvatar)) phoneNumber.setLastChangeAvatar(lAvatar);
            if (!TextUtils.isEmpty(birthdayString)) phoneNumber.setBirthdayString(birthdayString);
            if (!TextUtils.isEmpty(cover)) phoneNumber.setCoverUrl(cover);
            if (!TextUtils.isEmpty(coverId)) phoneNumber.setCoverUrl(coverId);
            if (!TextUtils.isEmpty(albums)) phoneNumber.setAlbumString(albums);
            if (permission != -1) phoneNumber.setPermission(permission);
            if (!TextUtils.isEmpty(name)) phoneNumber.setNickName(name);
            if (!TextUtils.isEmpty(operator)) phoneNumber.setOperator(operator);
            phoneNumber.setUsingDesktop(desktop);
            if (!TextUtils.isEmpty(preKey)) phoneNumber.setPreKey(preKey);
            Log.d(TAG, "updatePhoneNumberV3 item: " + phoneNumber.toString());
        }
        return list;
    }

    /**
     * Applies a presence from a number outside the address book to its non-contact record. A
     * record in state 4 is left as is. Otherwise a temporary PhoneNumber is built from the record,
     * or from the bare number when there is none, updated with the same rules as the contact path,
     * and stored through insertOrUpdateNonContact, which updates the record or inserts a new one.
     */
    private void updateNonContactAfterReceivedPresence(String senderThread, Presence presence) {
        NonContact nonContact = getExistNonContact(senderThread);
        if (nonContact != null && nonContact.getState() == 4) {
            return;
        }
        PhoneNumber phoneNumber;
        if (nonContact != null) {
            phoneNumber = createPhoneNumberFromNonContact(nonContact);
        } else {
            phoneNumber = new PhoneNumber();
            phoneNumber.setJidNumber(senderThread);
        }
        Presence.Type typePresence = presence.getType();
        Presence.SubType subTypePresence = presence.getSubType();
        if (typePresence == Presence.Type.available) {
            // The contact state carried in the presence (cState) sets state 0 or 1; other values
            // keep the current state.
            if (presence.getcState() == 0) {
                phoneNumber.setState(0);
            } else if (presence.getcState() == 1) {
                phoneNumber.setState(1);
            }
            //update status, avatar, last online...
            if (subTypePresence == Presence.SubType.change_status) {
                phoneNumber.setStatus(presence.getStatus());
            } else if (subTypePresence == Presence.SubType.change_avatar) {
                phoneNumber.setLastChangeAvatar(presence.getLastAvatar());
            } else if (subTypePresence == Presence.SubType.remove_avatar) {
                phoneNumber.setLastChangeAvatar(null);
            } else {
                if (subTypePresence == Presence.SubType.invisible) {
                    phoneNumber.setLastOnline(System.currentTimeMillis());
                    phoneNumber.setOnline(false);
                } else if (subTypePresence == Presence.SubType.available) {
                    phoneNumber.setOnline(true);
                } else if (subTypePresence == Presence.SubType.new_user) {
                    phoneNumber.setOnline(true);
                } else if (subTypePresence == Presence.SubType.background) {
                    long svDurationLastSeen = TimeHelper.getSVDurationLastSeen(presence.getNowSv());
                    if (svDurationLastSeen != 0) {
                        if (presence.getTimeStamp() == 0) {
                            phoneNumber.setLastSeen(TimeHelper.getCurrentTime());
                        } else {
                            phoneNumber.setLastSeen(presence.getTimeStamp() + svDurationLastSeen);
                        }
                    } else {
                        phoneNumber.setLastSeen(presence.getTimeStamp());
                    }
                    if (!TextUtils.isEmpty(presence.getOperator())) {
                        phoneNumber.setOperator(presence.getOperator());
                        phoneNumber.setOperatorPresence(presence.getOperator());
                    }
                    phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                    if (!TextUtils.isEmpty(presence.getStatePresence())) {
                        phoneNumber.setStatePresence(Integer.valueOf(presence.getStatePresence()));
                    }
                    if (presence.getPreKey() != null) {
                        phoneNumber.setPreKey(presence.getPreKey());
                    }
                } else if (subTypePresence == Presence.SubType.foreground) {
                    phoneNumber.setLastSeen(0);
                    if (!TextUtils.isEmpty(presence.getOperator())) {
                        phoneNumber.setOperator(presence.getOperator());
                        phoneNumber.setOperatorPresence(presence.getOperator());
                    }
                    phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                    if (!TextUtils.isEmpty(presence.getStatePresence())) {
                        phoneNumber.setStatePresence(Integer.valueOf(presence.getStatePresence()));
                    }
                    if (presence.getPreKey() != null) {
                        phoneNumber.setPreKey(presence.getPreKey());
                    }
                } else if (subTypePresence == Presence.SubType.client_info) {
                    phoneNumber.setOnline(true);
                } else if (subTypePresence == Presence.SubType.change_operator) {
                    phoneNumber.setOperator(presence.getOperator());
                    phoneNumber.setOperatorPresence(presence.getOperator());
                } else if (subTypePresence == Presence.SubType.change_platform) {
                    phoneNumber.setUsingDesktop(presence.getUsingDesktop());
                    // The platform change here also takes the pre-key, which the contact path does
                    // not.
                    if (presence.getPreKey() != null) {
                        phoneNumber.setPreKey(presence.getPreKey());
                    }
                }
            }
            // Operator, platform, presence state and pre-key are copied straight onto the cached
            // record; insertOrUpdateNonContact below copies the other server fields, and an
            // operator or pre-key only when non-empty.
            if (nonContact != null) {
                nonContact.setOperator(phoneNumber.getOperator());
                nonContact.setOperatorPresence(phoneNumber.getOperatorPresence());
                nonContact.setUsingDesktop(phoneNumber.getUsingDesktop());
                nonContact.setStatePresence(phoneNumber.getStatePresence());
                if (!TextUtils.isEmpty(phoneNumber.getPreKey())) {
                    nonContact.setPreKey(phoneNumber.getPreKey());
                }
            }
        } else if (typePresence == Presence.Type.unavailable) {
            if (subTypePresence == Presence.SubType.deactive) {
                phoneNumber.setState(2);
                phoneNumber.setLastChangeAvatar(null);
                phoneNumber.setStatus(null);
                phoneNumber.setGender(1);
            } else {
                phoneNumber.setOnline(false);
                // Unlike the contact path, every unavailable presence other than deactive sets
                // state 1 here.
                phoneNumber.setState(1);
                phoneNumber.setLastOnline(presence.getTimeStamp());
                if (phoneNumber.getLastSeen() == 0 || phoneNumber.getLastSeen() == -1) {
                    if (TimeHelper.getSVDurationLastSeen(presence.getTimeStamp()) != 0) {
                        phoneNumber.setLastSeen(TimeHelper.getCurrentTime());
                    } else {
                        phoneNumber.setLastSeen(presence.getTimeStamp());
                    }
                }
            }
        }
        // isManualRequest false leaves the stored last-request time unchanged.
        insertOrUpdateNonContact(phoneNumber, false);
        Log.d(TAG, "lastSeen: " + phoneNumber.getLastSeen() + " state: " + phoneNumber.getState());
        ArrayList<PhoneNumber> list = new ArrayList<>();
        list.add(phoneNumber);
        ListenerHelper.getInstance().onPresenceChanged(list);
    }

    /*****************************************
     * end update non contact
     *************************************/
    public synchronized void initContact() {
        // Loads contacts and numbers into memory, preferring the database and falling back to the
        // device book when either database query returns null. Synchronized on this object, so it
        // never overlaps syncContact or a list rebuild. Every path ends with isContactReady true,
        // and the derived lists are rebuilt whenever data was found.
        long start = System.currentTimeMillis();
        ArrayList<Contact> listContacts = mContactDataSource.getAllContact();
        Log.d(TAG, "[] load all contact from db take: " + (System.currentTimeMillis() - start) + " have: ");
        long startPhone = System.currentTimeMillis();
        ArrayList<PhoneNumber> listPhone = mNumberDataSource.getAllPhoneNumber();
        Log.d(TAG, "[] load all phone number from db take: " + (System.currentTimeMillis() - startPhone) + " have: ");
        if (listContacts != null && listPhone != null) {//load from db
            mListContactDB = new ArrayList<>(listContacts);
            for (PhoneNumber phone : listPhone) {
                // Statuses of app users are queued on the decode queue ahead of display.
                if (phone.isReeng() && phone.getStatus() != null) {
                    mApplication.getQueueDecodeEmo().addTask(phone.getStatus());
                }
            }
            // mergeContact attaches numbers to their contacts and drops contacts without numbers.
            ArrayList<Contact> mergeList = mergeContact(listContacts, listPhone);
            setListContacs(mergeList);
            setListNumbers(listPhone);
            initArrayListPhoneNumber();
            isContactReady = true;
        } else {//load from phone
            // Device import: contacts and numbers are merged, written to both tables with raw
            // numbers and ASCII names filled in, then kept in memory.
            ArrayList<Contact> listContactPhone = getListContactFromDevice();
            ArrayList<PhoneNumber> listNumberPhone = getListNumberFromDevice();
            if (listContactPhone != null && listNumberPhone != null) {
                String regionCode = mAccountBusiness.getRegionCode();
                ArrayList<Contact> mergeList = mergeContact(listContactPhone, listNumberPhone);
                mContactDataSource.insertListContact(mergeList);
                updateRawNumberAndNameUnicode(listNumberPhone, regionCode);
                mNumberDataSource.insertListPhoneNumber(listNumberPhone, mPhoneUtil, regionCode);
                // syncContact checks isContactReady first, and this path sets the lists and the
                // ready flag only after it returns, so on a first load syncContact returns at that
                // check.
                syncContact();
                setListContacs(mergeList);
                mListContactDB = new ArrayList<>(mergeList);
                setListNumbers(listNumberPhone);
                initArrayListPhoneNumber();
                isNewInsertDB = true;
                isContactReady = true;
            } else {
                // Both sources gave nothing: empty lists are kept so isContactReady still becomes
                // true and callers see an empty book.
                setListContacs(new ArrayList<Contact>());
                setListNumbers(new ArrayList<PhoneNumber>());
                mListContactDB = new ArrayList<>();
                isContactReady = true;
            }
        }
    }

    /**
     * Runs the pending server work of checkUpdateInfo; called from the queryPhoneNumberInfo
     * worker.
     */
    private void getInfoAllPhoneNumber() {
        checkUpdateInfo();
    }

    /**
     * Drops both in-memory lists, which makes isContactReady false until they are set again.
     */
    public void clearMemoryDataContact() {
        mListContacts = null;
        mListNumbers = null;
    }

    public ArrayList<Contact> getListContacs() {
        return mListContacts;
    }

    public ArrayList<PhoneNumber> getListNumbers() {
        return mListNumbers;
    }

    /**
     * Builds up to five recent one-to-one chat partners, newest first. Partners come from solo
     * threads (type 0) that are ready to show and are not strangers; each resolves to its contact
     * entry, else to a copy of its non-contact record, else to a placeholder named by the number,
     * and records in state 4 are skipped. Returns null when there are no threads at all and an
     * empty list when none qualify.
     */
    public ArrayList<PhoneNumber> getRecentPhoneNumber() {
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        if (messageBusiness.getThreadMessageArrayList() == null || messageBusiness.getThreadMessageArrayList().isEmpty())
            return null;
        ContactBusiness contactBusiness = mApplication.getContactBusiness();
        ArrayList<ThreadMessage> threads = new ArrayList<>();
        ArrayList<PhoneNumber> list = new ArrayList<>();
        for (ThreadMessage thread : messageBusiness.getThreadMessageArrayList()) {
            if (thread.getThreadType() == 0 && thread.isReadyShow(messageBusiness)) {
                threads.add(thread);
            }
        }
        if (threads.isEmpty()) return list;
        Collections.sort(threads, ComparatorHelper.getComparatorThreadMessageByLastTime());  // sort by last time
        int count = 0;
        for (ThreadMessage thread : threads) {
            if (thread.getThreadType() == 0 && !thread.isStranger()) {
                PhoneNumber phoneNumber = contactBusiness.getPhoneNumberFromNumber(thread.getSoloNumber());
                if (phoneNumber == null) {
                    NonContact nonContact = getExistNonContact(thread.getSoloNumber());
                    if (nonContact != null) {
                        if (nonContact.getState() != 4)
                            phoneNumber = createPhoneNumberFromNonContact(nonContact);
                        else
                            continue;
                        // Contact id "-1" marks entries that are not in the address book.
                        phoneNumber.setContactId("-1");
                    } else {
                        phoneNumber = new PhoneNumber();
                        phoneNumber.setJidNumber(thread.getSoloNumber());
                        phoneNumber.setName(thread.getSoloNumber());
                        phoneNumber.setContactId("-1");
                    }
                }
                if (phoneNumber != null) {
                    list.add(phoneNumber);
                    count++;
                    // Stops after the fifth entry.
                    if (count >= 5) return list;
                }
            }
        }
        return list;
    }

    public boolean isSyncContact() {
        return syncContact;
    }

    public void setSyncContact(boolean syncContact) {
        this.syncContact = syncContact;
    }

    /**
     * Reads the display list under the TAG lock, the same lock setListNumberAll takes.
     */
    public ArrayList<PhoneNumber> getListNumberAlls() {
        synchronized (TAG) {
            return mListNumberAlls;
        }
    }

    public void setListNumberAll(ArrayList<PhoneNumber> mListNumberAll) {
        synchronized (TAG) {
            this.mListNumberAlls = mListNumberAll;
        }
    }

    /**
     * Inserts letter header rows into a list already sorted by ASCII name and returns the new
     * list. Each header is a PhoneNumber built with a null first argument, the upper-cased letter
     * and -2. A name starting with a digit or printable symbol between '!' and '~' belongs to '#'.
     * A header is added when a later name starts with a different character: "anh", "binh", "bao"
     * gives A, anh, B, binh, bao. Errors are logged and the rows built so far are returned.
     */
    public ArrayList<PhoneNumber> sortNumberByName(ArrayList<PhoneNumber> list) {
        ArrayList<PhoneNumber> listSort = new ArrayList<>();
        if (list == null || list.size() <= 0) return listSort;
        try {
            int size = list.size();
            String start = list.get(0).getNameUnicode();
            char firstChar = start.charAt(0);
            // The first header uses the first name's character, so a list that starts with a digit
            // or symbol opens with a '#' header.
            if (firstChar < 'A' && firstChar >= ('!') || (firstChar > 'Z' && firstChar < 'a') || (firstChar > 'z' && firstChar <= '~')) {
                firstChar = '#';
            }
            listSort.add(new PhoneNumber(null, String.valueOf(firstChar).toUpperCase(), -2));// add first item section
            PhoneNumber phoneNumber;
            String name;
            for (int i = 0; i < size; i++) {
                phoneNumber = list.get(i);
                name = phoneNumber.getNameUnicode();
                if (name != null && name.length() > 0) {
                    char secondChar = name.charAt(0);
                    if (secondChar < 'A' && secondChar >= ('!') ||
                            (secondChar > 'Z' && secondChar < 'a') ||
                            (secondChar > 'z' && secondChar <= '~')) {
                        firstChar = '#';
                    } else if (secondChar != firstChar) {
                        // At index 0 the first header already exists, so none is added.
                        if (i > 0) {
                            firstChar = name.charAt(0);
                            listSort.add(new PhoneNumber(null, String.valueOf(firstChar).toUpperCase(), -2));
                        }
                    }
                }
                listSort.add(phoneNumber);
            }
        } catch (Exception e) {
            Log.e(TAG, "sortNumberByName", e);
        }
        return listSort;
    }

    /**
     * True only when both lists exist and a load has set the flag; clearMemoryDataContact makes it
     * false again.
     */
    public boolean isContactReady() {
        return mListContacts != null && mListNumbers != null && isContactReady;
    }

    /**
     * True once a rebuild has produced the display and favourite lists.
     */
    public boolean isInitArrayListReady() {
        return isArrayReady && mListNumberAlls != null && mListNumberFavorites != null;
    }

    /**
     * Starts at most one background worker, which polls every 200 ms until no device sync is
     * running and then runs checkUpdateInfo. The worker clears threadGetContact in finally, so a
     * call made while it runs does nothing and a later call starts a new one.
     */
    public void queryPhoneNumberInfo() {
        Log.d(TAG, "get all info ");
        if (threadGetContact == null) {
            threadGetContact = new Thread() {
                @Override
                public void run() {
                    try {
                        while (isSyncContact()) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                Log.e(TAG, "InterruptedException", e);
                            }
                        }
                        getInfoAllPhoneNumber();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    } finally {
                        threadGetContact = null;
                    }
                }
            };
            threadGetContact.start();
        }
    }

    /**
     * Writes one contact and its numbers to the database, with raw numbers derived from the
     * account's region; memory is not touched.
     */
    public void insertContactToDB(Contact contact, ArrayList<PhoneNumber> listPhone) {
        String regionCode = mAccountBusiness.getRegionCode();
        mContactDataSource.insertContact(contact);
        mNumberDataSource.insertListPhoneNumber(listPhone, mPhoneUtil, regionCode);
    }

    /**
     * Picks up a contact just added on the device by taking the row with the highest contact id,
     * and adds it to memory when it has numbers and is not yet in the database. Numbers new to the
     * book inherit last-seen from any non-contact record and are sent to the server; numbers
     * already known copy the server fields of the existing entry. Nothing is written to the
     * database here. Returns null when the contact has no numbers or is already stored, and the
     * blank Contact from the start when the provider has no contacts.
     */
    public synchronized Contact insertNewContactLastId() {
        Cursor cursorContact = null;
        Cursor cursorPhone = null;
        try {
            setInsertContact(true);
            Contact contact = new Contact();
            String[] projection = new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.STARRED};
            String[] projectionPhone = new String[]{Phone.NUMBER, Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.STARRED};
            ContentResolver cr = mContext.getContentResolver();
            // Sorted by _ID ascending, so moveToLast lands on the highest id.
            cursorContact = cr.query(Contacts.CONTENT_URI,
                    projection, null, null, Contacts._ID);
            if (cursorContact != null && cursorContact.getCount() > 0) {
                cursorContact.moveToLast();
                contact = getContactFromCursor(cursorContact);
                String contactId = contact.getContactId();
                String selection = Phone.CONTACT_ID + " = ?";
                String[] selectionArgs = new String[]{contact.getContactId()};
                cursorPhone = cr.query(Phone.CONTENT_URI,
                        projectionPhone, selection, selectionArgs, null);
                // getListNumberFromCursor also closes cursorPhone when it finishes.
                ArrayList<PhoneNumber> listNumberPhone = getListNumberFromCursor(cursorPhone);
                if (listNumberPhone == null || listNumberPhone.isEmpty()) {// no phone number
                    setInsertContact(false);
                    return null;
                }
                Contact contactFromDB = mContactDataSource.getContactFromId(contactId);
                if (contactFromDB != null) {// already stored
                    setInsertContact(false);
                    return null;
                }
                contact.setListNumbers(listNumberPhone);
                getListContacs().add(contact);
                getListNumbers().addAll(listNumberPhone);
                ArrayList<PhoneNumber> listChanged = new ArrayList<>();
                for (PhoneNumber phoneNumber : listNumberPhone) {
                    // mHashMap still reflects the book before this contact, which separates
                    // numbers new to the book from numbers another contact already has.
                    if (!mHashMap.containsKey(phoneNumber.getJidNumber())) {
                        NonContact exist = getExistNonContact(phoneNumber.getJidNumber());
                        if (exist != null) {
                            phoneNumber.setLastSeen(exist.getLastSeen());
                        }
                        listChanged.add(phoneNumber);
                    } else {
                        updateValueNewPhoneFromOldPhone(phoneNumber, mHashMap.get(phoneNumber.getJidNumber()));
                    }
                }
                String regionCode = mAccountBusiness.getRegionCode();
                // The raw number recomputed here from the parsed phone replaces the one copied
                // from an existing entry.
                updateRawNumberAndNameUnicode(listNumberPhone, regionCode);
                for (PhoneNumber phoneNumber : listNumberPhone) {
                    mHashMap.put(phoneNumber.getJidNumber(), phoneNumber);
                }
                // notify
                initArrayListPhoneNumber();
                // Only numbers new to the book are added on the server; nothing is removed here.
                updateListInfoToServer(listChanged, null);
            }
            setInsertContact(false);
            return contact;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursorContact);
            closeCursor(cursorPhone);
        }
        return null;
    }

    /**
     * Sets or clears the favourite flag of a contact and all its numbers on a background thread,
     * writing both tables and the device STARRED column. ContentObserverBusiness is given action
     * 1008 before the provider write. An unknown contact id makes getContactFromContactId return
     * null, and the resulting exception is caught and logged, so nothing changes.
     */
    public void changeFavorite(final String contactId, final boolean value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    Contact currentContact = getContactFromContactId(contactId);
                    ContentObserverBusiness.getInstance(mContext).setAction(1008);
                    int favorite = value ? 1 : 0;
                    currentContact.setFavorite(favorite);
                    ArrayList<PhoneNumber> listNumbers = currentContact.getListNumbers();
                    if (listNumbers != null && !listNumbers.isEmpty()) {
                        for (PhoneNumber phoneNumber : listNumbers) {
                            phoneNumber.setFavorite(favorite);
                        }
                    }
                    mContactDataSource.updateContact(currentContact);
                    mNumberDataSource.updateListPhoneNumber(listNumbers, false);

                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Contacts.STARRED, value);
                    mContext.getContentResolver().update(Contacts.CONTENT_URI,
                            values, "_ID=?", new String[]{contactId});
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                }
            }
        }).start();
    }

    /**
     * Filters a list by free text and returns a new list, or the input itself when the query is
     * empty. The query is converted to ASCII and split on whitespace, and every word must occur in
     * the ASCII name, the number or the raw number, so words combine as AND. Entries with a null
     * contact id, such as header rows, never match. For "an b", "tran binh" and "binh an" both
     * match, but only "tran binh" contains "an b" and so comes first.
     */
    public ArrayList<PhoneNumber> contactSearchList(String query, ArrayList<PhoneNumber> list) {
        query = TextHelper.getInstant().convertUnicodeToAscci(query.trim());
        if (query != null && query.length() > 0) {
            String[] arraySearch = query.split("\\s+");
            ArrayList<PhoneNumber> listSearch = new ArrayList<>(list);
            for (String queryElement : arraySearch) {
                if (queryElement.trim().length() > 0) {
                    ArrayList<PhoneNumber> listStillMatch = new ArrayList<>();
                    for (PhoneNumber number : listSearch) {
                        if (number.getContactId() != null) {
                            String name = number.getNameUnicode();
                            String phone = number.getJidNumber();
                            // A number starting with 0 is also tried with that 0 replaced by
                            // "+84"; other numbers are tried against their stored raw number.
                            String rawPhone = phone.startsWith("0") ? "+84" + phone.substring(1) : number.getRawNumber();
                            if (name.contains(queryElement) || phone.contains(queryElement) || (rawPhone != null && rawPhone.contains(queryElement))) {
                                listStillMatch.add(number);
                            }
                        }
                    }
                    listSearch = listStillMatch;
                }
            }
            if (!listSearch.isEmpty()) {
                // names containing the whole query first
                ArrayList<PhoneNumber> listStart = new ArrayList<>();
                ArrayList<PhoneNumber> listMiddle = new ArrayList<>();
                for (PhoneNumber number : listSearch) {
                    if (number.getNameUnicode() != null && number.getNameUnicode().contains(query)) {
                        listStart.add(number);
                    } else {
                        listMiddle.add(number);
                    }
                }
                listStart.addAll(listMiddle);
                listSearch = listStart;
            }
            return listSearch;

        }
        return list;
    }

    /**
     * Finds a non-contact record by number, first in the memory cache, then in the database; a
     * database hit is added to the cache so the next call finds it in memory. Runs under the TAG
     * lock and returns null for an empty number or when neither source has it.
     */
    public NonContact getExistNonContact(String number) {
        synchronized (TAG) {
            if (TextUtils.isEmpty(number)) return null;
            for (NonContact nonContact : mListNonContacts) {
                if (number.equals(nonContact.getJidNumber())) {
                    return nonContact;
                }
            }
            NonContactDataSource nonContactDataSource = mNonContactDataSource;
            if (nonContactDataSource != null) {
                NonContact nonContact = nonContactDataSource.getNonContactFromNumber(number);
                if (nonContact != null) {
                    Log.d(TAG, "getNonContactFromDB");
                    mListNonContacts.add(nonContact);
                    return nonContact;
                }
            }
        }
        return null;
    }

    /**
     * Copies server info from a PhoneNumber into an existing record and returns the same record.
     * State, status, avatar, gender, nickname and birthday are always overwritten, even with null;
     * last-online, last-seen and permission are skipped when -1, follow state when -2, and
     * operator and pre-key when empty.
     */
    public NonContact updateOldNonContactFromPhoneNumber(NonContact oldNonContact, PhoneNumber phoneNumber) {
        oldNonContact.setState(phoneNumber.getState());
        oldNonContact.setStatus(phoneNumber.getStatus());
        oldNonContact.setLAvatar(phoneNumber.getLastChangeAvatar());
        oldNonContact.setGender(phoneNumber.getGender());
        oldNonContact.setNickName(phoneNumber.getNickName());
        if (phoneNumber.getLastOnline() != -1) {
            oldNonContact.setLastOnline(phoneNumber.getLastOnline());
        }
        if (phoneNumber.getLastSeen() != -1) {
            oldNonContact.setLastSeen(phoneNumber.getLastSeen());
        }
        oldNonContact.setBirthDayString(phoneNumber.getBirthdayString());
        if (phoneNumber.getPermission() != -1) {
            oldNonContact.setPermission(phoneNumber.getPermission());
        }
        if (phoneNumber.getStateFollow() != -2) {
            oldNonContact.setStateFollow(phoneNumber.getStateFollow());
        }
        if (!TextUtils.isEmpty(phoneNumber.getOperator())) {
            oldNonContact.setOperator(phoneNumber.getOperator());
        }
        if (!TextUtils.isEmpty(phoneNumber.getPreKey())) {
            oldNonContact.setPreKey(phoneNumber.getPreKey());
        }
        return oldNonContact;
    }

    /**
     * Skips the database call for an empty list.
     */
    public void updateListNonContact(ArrayList<NonContact> list) {
        if (!list.isEmpty()) {
            mNonContactDataSource.updateListNonContact(list);
        }
    }

    public void updateNonContact(NonContact nonContact) {
        mNonContactDataSource.updateNonContact(nonContact);
    }

    /**
     * Removes the record from the database and from the cache; an unknown number does nothing.
     */
    public void deleteNonContact(String number) {
        Log.d(TAG, "deleteNonContact");
        NonContact nonContact = getExistNonContact(number);
        if (nonContact != null) {
            mNonContactDataSource.deleteNonContact(nonContact);
            mListNonContacts.remove(nonContact);
        }

    }

    /**
     * Builds a new record from a PhoneNumber's server fields without storing it.
     */
    public NonContact createNonContactFromPhoneNumber(PhoneNumber phoneNumber) {
        return new NonContact(phoneNumber.getJidNumber(), phoneNumber.getState(), phoneNumber.getStatus(),
                phoneNumber.getLastChangeAvatar(), phoneNumber.getGender(), phoneNumber.getLastOnline(),
                phoneNumber.getLastSeen(), phoneNumber.getBirthdayString(), phoneNumber.getNickName(), phoneNumber.getStateFollow(),
                phoneNumber.getOperator(), phoneNumber.getPreKey());
    }

    /**
     * Builds a display entry from a record; the raw number serves as both name and ASCII name, so
     * the number itself is shown and searchable.
     */
    public PhoneNumber createPhoneNumberFromNonContact(NonContact nonContact) {
        PhoneNumber number = new PhoneNumber();
        number.setJidNumber(nonContact.getJidNumber());
        number.setName(nonContact.getRawNumber(mApplication));
        number.setNameUnicode(nonContact.getRawNumber(mApplication));
        number.setState(nonContact.getState());
        number.setStatus(nonContact.getStatus());
        number.setLastChangeAvatar(nonContact.getLAvatar());
        number.setGender(nonContact.getGender());
        number.setLastOnline(nonContact.getLastOnline());
        number.setLastSeen(nonContact.getLastSeen());
        number.setBirthdayString(nonContact.getBirthDayString());
        number.setPermission(nonContact.getPermission());
        number.setOperator(nonContact.getOperator());
        number.setPreKey(nonContact.getPreKey());
        return number;
    }

    /**
     * Builds placeholder entries for numbers with no contact: raw number as name and ASCII name,
     * contact id "-1" and a null id. Returns null for a null or empty list.
     */
    public ArrayList<PhoneNumber> createListPhoneNumberDefault(ArrayList<String> listNumber) {
        if (listNumber == null || listNumber.isEmpty()) return null;
        ArrayList<PhoneNumber> list = new ArrayList<>();
        String rawNumber = null;
        for (String number : listNumber) {
            PhoneNumber phoneNumber = new PhoneNumber();
            phoneNumber.setJidNumber(number);
            rawNumber = PhoneNumberHelper.getInstant().getRawNumber(mApplication, number);
            phoneNumber.setRawNumber(rawNumber);
            phoneNumber.setName(rawNumber);
            phoneNumber.setNameUnicode(rawNumber);
            phoneNumber.setContactId("-1");
            phoneNumber.setId(null);
            list.add(phoneNumber);
        }
        return list;
    }

    /**
     * Fills the raw number and ASCII name of each entry in place. The raw number comes from the
     * parsed phone object when present, else from the number key; an empty name is replaced by the
     * raw number before conversion, so every entry gets a searchable name.
     */
    public void updateRawNumberAndNameUnicode(ArrayList<PhoneNumber> listNumber, String regionCode) {
        Phonenumber.PhoneNumber phoneNumberProtocol;
        String rawNumber;
        for (PhoneNumber phoneNumber : listNumber) {
            phoneNumberProtocol = phoneNumber.getPhoneProtocol();
            rawNumber = null;
            if (phoneNumberProtocol != null) {
                rawNumber = PhoneNumberHelper.getInstant().getRawNumber(mPhoneUtil, phoneNumberProtocol, regionCode);
            } else {
                rawNumber = phoneNumber.getJidNumber();
            }
            phoneNumber.setRawNumber(rawNumber);
            String name = phoneNumber.getName();
            if (TextUtils.isEmpty(name)) {
                name = rawNumber;
                phoneNumber.setName(name);
            }
            phoneNumber.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(phoneNumber.getName()));
        }
    }

    /**
     * Stores a new pre-key for the sender of a resource address, keyed by the part before '@'. The
     * entry held in the single-entry lookup is changed and written to the database; otherwise an
     * existing non-contact record is updated, and unknown numbers are ignored.
     */
    public void updateE2EContact(String jidResource, String preKey) {
        String sender = jidResource.split("@")[0].trim();
        if (TextUtils.isEmpty(sender)) return;
        PhoneNumber phoneNumber = getPhoneNumberFromNumber(sender);
        if (phoneNumber != null) {
            phoneNumber.setPreKey(preKey);
            ArrayList<PhoneNumber> list = new ArrayList<>();
            list.add(phoneNumber);
            mNumberDataSource.updateListPhoneNumber(list, false);
        } else {
            NonContact nonContact = getExistNonContact(sender);
            if (nonContact != null) {
                nonContact.setPreKey(preKey);
                updateNonContact(nonContact);
            }
        }
    }

    /**
     * Copies the pre-key of an edited entry into the entry held in the single-entry lookup, in
     * memory only.
     */
    public void updateContactEdit(PhoneNumber phone) {
        if (phone != null && Utilities.notEmpty(phone.getJidNumber())) {
            PhoneNumber phoneNumberFromNumber = mHashMap.get(phone.getJidNumber());
            if (phoneNumberFromNumber != null) {
                phoneNumberFromNumber.setPreKey(phone.getPreKey());
                mHashMap.put(phoneNumberFromNumber.getJidNumber(), phoneNumberFromNumber);
            }
        }
    }

    /**
     * Runs updateStateNonContactGroupMember on an AsyncTask; a null or empty member list does
     * nothing.
     */
    public void updateStateNonContactAfterChangedGroup(final ArrayList<Member> listMembers) {
        if (listMembers == null || listMembers.isEmpty()) return;
        new AsyncTask<ArrayList<Member>, Void, Void>() {
            @Override
            protected Void doInBackground(ArrayList<Member>... arrayLists) {
                updateStateNonContactGroupMember(arrayLists[0]);
                return null;
            }
        }.execute(listMembers);
    }

    /**
     * Records group members who are not in the address book as non-contacts. Each member number is
     * passed through PrefixChangeNumberHelper and replaced when it returns a new number; the
     * user's own number and contact numbers are skipped. Known records get the member's nickname,
     * new ones are inserted with state 1, and inserts go to the database and the cache under the
     * TAG lock.
     */
    private void updateStateNonContactGroupMember(ArrayList<Member> listMembers) {
        ArrayList<NonContact> listUpdate = new ArrayList<>();
        ArrayList<NonContact> listInsert = new ArrayList<>();
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        for (Member member : listMembers) {
            String jid = member.getJid();
            String newNumber = PrefixChangeNumberHelper.getInstant(mApplication).convertNewPrefix(jid);
            if (newNumber != null) jid = newNumber;
            if ((myNumber != null && myNumber.equals(jid))) continue;
            if (getPhoneNumberFromNumber(jid) != null) continue;
            NonContact nonContact = getExistNonContact(jid);
            if (nonContact != null) {
                nonContact.setNickName(member.getNickName());
                listUpdate.add(nonContact);
            } else {
                nonContact = new NonContact();
                nonContact.setJidNumber(jid);
                nonContact.setState(1);
                nonContact.setNickName(member.getNickName());
                listInsert.add(nonContact);
            }
        }
        Log.d(TAG, "updateStateNonContactGroupMember - insert: " + listInsert.size() + " updateSize: " + listUpdate.size());
        if (!listInsert.isEmpty()) {
            synchronized (TAG) {
                mNonContactDataSource.insertListNonContact(listInsert);
                mListNonContacts.addAll(listInsert);
            }
        }
        if (!listUpdate.isEmpty()) {
            mNonContactDataSource.updateListNonContact(listUpdate);
        }
    }

    /*****************************************************
     * sync contact
     ******************************/
    public synchronized void syncContact() {
        // Reconciles memory and the database with the current device book. Synchronized on this
        // object and wrapped in the syncContact flag, which the queryPhoneNumberInfo worker waits
        // on; every exit clears the flag. It returns early until contacts are loaded, and it does
        // not rebuild the derived lists itself.
        Log.d(TAG, "syncContact: ");
        setSyncContact(true);
        if (!isContactReady()) {
            setSyncContact(false);
            return;
        }
        ArrayList<Contact> listContacsOld = getListContacs();
        ArrayList<PhoneNumber> listNumberOld = getListNumbers();
        long start = System.currentTimeMillis();

        ArrayList<Contact> listContacsPhone = getListContactFromDevice();
        ArrayList<PhoneNumber> listNumbersPhone = getListNumberFromDevice();

        Log.d(TAG, "[perform] load contact and phone from device take: " + (System.currentTimeMillis() - start) + " - have: ");
        ArrayList<Contact> listContactFromPhone = mergeContact(listContacsPhone, listNumbersPhone);
        if (listContactFromPhone.isEmpty()) {// nothing in the address book -> clear everything
            mContactDataSource.deleteAllTable();
            mNumberDataSource.deleteAllTable();
            setListContacs(new ArrayList<Contact>());
            setListNumbers(new ArrayList<PhoneNumber>());
            // With the lists now empty, the reply of setInfoAllPhoneNumber reaches
            // updateContactInfo, which does nothing while mListNumbers is empty.
            setInfoAllPhoneNumber();
            setSyncContact(false);
            return;
        }
        // Memory can be empty after a wipe; then every device number is also sent to the server as
        // an addition.
        if (listContacsOld == null || listContacsOld.isEmpty() || listNumberOld == null || listNumberOld.isEmpty()) {
            // nothing in memory -> insert all
            String regionCode = mAccountBusiness.getRegionCode();
            mContactDataSource.insertListContact(listContactFromPhone);
            updateRawNumberAndNameUnicode(listNumbersPhone, regionCode);
            mNumberDataSource.insertListPhoneNumber(listNumbersPhone, mPhoneUtil, regionCode);
            setListContacs(listContactFromPhone);
            setListNumbers(listNumbersPhone);
            setSyncContact(false);
            updateListInfoToServer(listNumbersPhone, null);
        } else {// already loaded -> only sync
            // Contacts are diffed against the database snapshot mListContactDB, numbers against
            // the in-memory list.
            syncContactList(mListContactDB, listContactFromPhone);
            syncPhoneNumberList(listNumberOld, listNumbersPhone);
            setSyncContact(false);
        }
    }

    /**
     * Diffs device contacts against stored ones by contact id, applies updates, inserts and
     * deletes, then makes the device list the in-memory list. Duplicate ids in the stored list are
     * queued for deletion, and unchanged contacts keep their stored ASCII name. When 200 or more
     * contacts are to be removed the table is cleared and the merged list reinserted instead: 250
     * removals give one delete-all and one insert in place of row deletes.
     */
    private void syncContactList(ArrayList<Contact> listContactDB, ArrayList<Contact> listContactFromPhone) {
        HashMap<String, Contact> hashMapDB = new HashMap<>();
        ArrayList<Contact> listRemoved = new ArrayList<>();
        for (Contact contact : listContactDB) {
            if (hashMapDB.containsKey(contact.getContactId())) {
                listRemoved.add(contact);
            } else {
                hashMapDB.put(contact.getContactId(), contact);
            }
        }
        HashMap<String, Contact> hashMapPhone = getHashMapContactById(listContactFromPhone);
        ArrayList<Contact> listUpdate = new ArrayList<>();
        ArrayList<Contact> listInsert = new ArrayList<>();
        ArrayList<Contact> listMerge = new ArrayList<>();

        //sort by id: update + insert
        for (Map.Entry<String, Contact> entry : hashMapPhone.entrySet()) {
            String contactId = entry.getKey();
            Contact contact = entry.getValue();
            if (hashMapDB.containsKey(contactId)) {
                Contact contactDB = hashMapDB.get(contactId);
                // equalsValues decides whether a stored row needs rewriting.
                if (!contact.equalsValues(contactDB)) {
                    listUpdate.add(contact);
                } else {
                    contact.setNameUnicode(contactDB.getNameUnicode());
                }
            } else {
                listInsert.add(contact);
            }
            listMerge.add(contact);
        }
        //sort by id: delete
        for (Map.Entry<String, Contact> entry : hashMapDB.entrySet()) {
            String contactId = entry.getKey();
            Contact contact = entry.getValue();
            if (!hashMapPhone.containsKey(contactId)) {
                listRemoved.add(contact);
            }
        }
        if (listRemoved.size() >= 200) {
            mContactDataSource.deleteAllTable();
            mContactDataSource.insertListContact(listMerge);
        } else {
            mContactDataSource.updateListContact(listUpdate);
            mContactDataSource.deleteListContact(listRemoved);
            mContactDataSource.insertListContact(listInsert);
        }

        setListContacs(listMerge);
    }

    /**
     * Diffs device number rows against the in-memory ones by phone row id, writes the result, and
     * reports to the server only numbers that appeared in or vanished from the whole book. A row
     * keeps server fields when its number already existed in any row: if number X moves from
     * deleted row 5 to new row 9, row 9 copies row 5's info and X is neither added nor removed on
     * the server. The device list becomes mListNumbers and its number lookup replaces mHashMap.
     */
    private void syncPhoneNumberList(ArrayList<PhoneNumber> listPhoneDB, ArrayList<PhoneNumber> listPhoneFromPhone) {
        Log.i(TAG, "syncPhoneNumberList");
        HashMap<String, PhoneNumber> hashMapDB = getHashMapNumberById(listPhoneDB);
        HashMap<String, PhoneNumber> hashMapPhone = getHashMapNumberById(listPhoneFromPhone);
        ArrayList<PhoneNumber> listUpdate = new ArrayList<>();
        ArrayList<PhoneNumber> listInsert = new ArrayList<>();
        ArrayList<PhoneNumber> listDeleteDB = new ArrayList<>();
        ArrayList<PhoneNumber> listMerge = new ArrayList<>();
        ArrayList<PhoneNumber> listChangeJid = new ArrayList<>();
        // Number to device entry for the new book; it becomes mHashMap at the end.
        HashMap<String, PhoneNumber> mHashMapTemp = new HashMap<>();

        //sort by id: update + insert
        for (Map.Entry<String, PhoneNumber> entry : hashMapPhone.entrySet()) {
            String phoneId = entry.getKey();
            PhoneNumber phoneNumberPhone = entry.getValue();
            if (hashMapDB.containsKey(phoneId)) {
                PhoneNumber phoneDB = hashMapDB.get(phoneId);
                // Same row and same number: server fields carry over and the row is rewritten only
                // when it no longer equals the stored one. Same row with a different number goes
                // to listChangeJid.
                if (phoneDB.getJidNumber() != null && phoneDB.getJidNumber().equals(phoneNumberPhone.getJidNumber())) {
                    updateValueNewPhoneFromOldPhone(phoneNumberPhone, phoneDB);
                    if (!phoneNumberPhone.equals(phoneDB)) {
                        listUpdate.add(phoneNumberPhone);
                    }
                } else {
                    listChangeJid.add(phoneNumberPhone);
                }
            } else {
                listInsert.add(phoneNumberPhone);
            }
            listMerge.add(phoneNumberPhone);
            mHashMapTemp.put(phoneNumberPhone.getJidNumber(), phoneNumberPhone);
        }
        //sort by id: delete
        HashMap<String, PhoneNumber> mHashMapTempDB = new HashMap<>();
        // mHashMapTempDB collects old entries by number, from rows that survive and from deleted
        // rows whose number lives on elsewhere, as sources of server fields.
        for (Map.Entry<String, PhoneNumber> entry : hashMapDB.entrySet()) {
            String phoneId = entry.getKey();
            PhoneNumber number = entry.getValue();
            if (!hashMapPhone.containsKey(phoneId)) {
                listDeleteDB.add(number);
            } else {
                mHashMapTempDB.put(number.getJidNumber(), number);
            }
        }

        // deleted rows whose number no longer exists in the device book are removed on the server
        ArrayList<PhoneNumber> listRemove = new ArrayList<>();
        if (!listDeleteDB.isEmpty()) {
            for (PhoneNumber phoneNumber : listDeleteDB) {
                if (!mHashMapTemp.containsKey(phoneNumber.getJidNumber())) {
                    listRemove.add(phoneNumber);
                } else {
                    mHashMapTempDB.put(phoneNumber.getJidNumber(), phoneNumber);
                }
            }
        }
        // numbers changed on the device
        ArrayList<PhoneNumber> listAdd = new ArrayList<>();
        // Changed and new rows whose number was known before copy its server fields; only numbers
        // new to the book are queued as additions.
        if (!listChangeJid.isEmpty()) {
            for (PhoneNumber phone : listChangeJid) {
                if (!mHashMapTempDB.containsKey(phone.getJidNumber())) {
                    listAdd.add(phone);
                } else {
                    updateValueNewPhoneFromOldPhone(phone, mHashMapTempDB.get(phone.getJidNumber()));
                }
            }
        }
        if (!listInsert.isEmpty()) {
            for (PhoneNumber phone : listInsert) {
                if (!mHashMapTempDB.containsKey(phone.getJidNumber())) {
                    listAdd.add(phone);
                } else {
                    updateValueNewPhoneFromOldPhone(phone, mHashMapTempDB.get(phone.getJidNumber()));
                }
            }
        }
        String regionCode = mAccountBusiness.getRegionCode();
        // Database writes run as updates, changed numbers, deletes, then inserts, with raw numbers
        // and ASCII names filled for the whole merged list just before the insert.
        mNumberDataSource.updateListPhoneNumber(listUpdate, true);
        mNumberDataSource.updateListPhoneNumber(listChangeJid, true);
        mNumberDataSource.deleteListPhoneNumber(listDeleteDB);
        updateRawNumberAndNameUnicode(listMerge, regionCode);
        mNumberDataSource.insertListPhoneNumber(listInsert, mPhoneUtil, regionCode);
        // Replacing mHashMap here makes number lookups use the new book before the next rebuild.
        mHashMap = mHashMapTemp;
        setListNumbers(listMerge);
        updateListInfoToServer(listAdd, listRemove);
    }

    /**
     * Carries server-side fields from a stored entry to a fresh device entry, keeping the fresh
     * entry's name, ids and favourite flag. The avatar name and ASCII name are derived from the
     * fresh name, so a renamed contact is searched and sorted by its new name.
     */
    private void updateValueNewPhoneFromOldPhone(PhoneNumber phone, PhoneNumber contactDB) {
        phone.setStatus(contactDB.getStatus());
        phone.setLastChangeAvatar(contactDB.getLastChangeAvatar());
        phone.setLastOnline(contactDB.getLastOnline());
        phone.setState(contactDB.getState());
        phone.setOnline(contactDB.isOnline());
        phone.setLastSeen(contactDB.getLastSeen());
        phone.setNewRegister(contactDB.isNewRegister());
        phone.setAddRoster(contactDB.getAddRoster());
        phone.setGender(contactDB.getGender());
        phone.setRawNumber(contactDB.getRawNumber());
        phone.setAvatarName(phone.getName());
        phone.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(phone.getName()));
        phone.setBirthdayString(contactDB.getBirthdayString());
        phone.setCoverUrl(contactDB.getCoverUrl());
        phone.setCoverId(contactDB.getCoverId());
        phone.setAlbumString(contactDB.getAlbumString());
        phone.setPermission(contactDB.getPermission());
        phone.setNickName(contactDB.getNickName());
        phone.setOperator(contactDB.getOperator());
        phone.setPreKey(contactDB.getPreKey());
    }

    /**
     * Applies one server info record to every entry sharing its number and returns the entries
     * that changed. Last-online and last-seen are taken unless -1; online is always taken and
     * never counts as a change. State, gender, status and avatar are compared including null, so a
     * null status or avatar from the server clears the stored one, while birthday, nickname,
     * operator and pre-key only replace when non-null. An entry not yet marked as added to the
     * roster is marked and counts as changed even if all else matches.
     */
    private ArrayList<PhoneNumber> updateItemContactInfo(PhoneNumber phoneInfo, ArrayList<PhoneNumber> listSameNumber) {
        ArrayList<PhoneNumber> listChanged = new ArrayList<>();
        int state = phoneInfo.getState();
        int gender = phoneInfo.getGender();
        String status = phoneInfo.getStatus();
        String lastChangeAvatar = phoneInfo.getLastChangeAvatar();
        String birthdayString = phoneInfo.getBirthdayString();
        int permission = phoneInfo.getPermission();
        String nickName = phoneInfo.getNickName();
        long lastOnline = phoneInfo.getLastOnline();
        long lastSeen = phoneInfo.getLastSeen();
        boolean online = phoneInfo.isOnline();
        String operator = phoneInfo.getOperator();
        String preKey = phoneInfo.getPreKey();
        for (PhoneNumber phone : listSameNumber) {
            int oldState = phone.getState();
            int oldGender = phone.getGender();
            String oldStatus = phone.getStatus();
            String oldLastChangeAvatar = phone.getLastChangeAvatar();
            String oldBirthdayString = phone.getBirthdayString();
            int oldPermission = phone.getPermission();
            String oldNickName = phone.getNickName();
            String oldOperator = phone.getOperator();
            String oldPreKey = phone.getPreKey();
            int addRoster = phone.getAddRoster();
            if (lastOnline != -1) {
                phone.setLastOnline(lastOnline);
            }
            phone.setOnline(online);
            if (lastSeen != -1) {
                phone.setLastSeen(lastSeen);
            }
            boolean changed = false;
            if (state != oldState) {
                phone.setState(state);
                // A change to state 1 also raises the new-register flag.
                if (state == 1) {
                    phone.setNewRegister(true);
                }
                changed = true;
            }
            if (gender != oldGender) {
                phone.setGender(gender);
                changed = true;
            }
            if (status != null && oldStatus == null || status == null && oldStatus != null
                    || status != null && !status.equals(oldStatus)) {
                phone.setStatus(status);
                mApplication.getQueueDecodeEmo().addTask(phoneInfo.getStatus());
                changed = true;
            }
            if (lastChangeAvatar != null && oldLastChangeAvatar == null
                    || lastChangeAvatar == null && oldLastChangeAvatar != null
                    || lastChangeAvatar != null && !lastChangeAvatar.equals(oldLastChangeAvatar)) {
                phone.setLastChangeAvatar(lastChangeAvatar);
                changed = true;
            }
            if (birthdayString != null && !birthdayString.equals(oldBirthdayString)) {
                phone.setBirthdayString(birthdayString);
                changed = true;
            }
            if (addRoster != 1) {
                phone.setAddRoster(1);
                changed = true;
            }
            if (permission != -1 && permission != oldPermission) {
                phone.setPermission(permission);
                changed = true;
            }
            if (nickName != null && !nickName.equals(oldNickName)) {
                phone.setNickName(nickName);
                changed = true;
            }
            if (operator != null && !operator.equals(oldOperator)) {
                phone.setOperator(operator);
                changed = true;
            }
            if (preKey != null && !preKey.equals(oldPreKey)) {
                phone.setPreKey(preKey);
                changed = true;
            }
            if (changed) {
                listChanged.add(phone);
            }
        }
        return listChanged;
    }

    /**
     * Applies server info records to the address book, writes the changed entries on a new thread,
     * then rebuilds the lists or only signals a roster change. It first blocks the calling thread,
     * polling every 200 ms, while a rebuild runs, so the lookup is not read half built. Duplicate
     * records are dropped through a HashSet and numbers not in the book are ignored; nothing
     * happens when the book or the input is empty.
     */
    public void updateContactInfo(ArrayList<PhoneNumber> listInfo) {
        // wait until the lists are rebuilt
        while (isInitArrayList) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Log.e(TAG, "InterruptedException", e);
            }
        }
        ArrayList<PhoneNumber> listNumbers = getListNumbers();
        final ArrayList<PhoneNumber> listUpdate = new ArrayList<>();
        if (listNumbers != null && !listNumbers.isEmpty() && listInfo != null && !listInfo.isEmpty()) {
            if (mHashmapPhone == null || mHashmapPhone.isEmpty()) {
                setHashmapPhone(mListNumbers, false);
            }
            for (PhoneNumber phoneInfo : new HashSet<>(listInfo)) {
                String jidNumber = phoneInfo.getJidNumber();
                if (mHashmapPhone.containsKey(jidNumber)) {
                    ArrayList<PhoneNumber> listChanged = updateItemContactInfo(phoneInfo, mHashmapPhone.get(jidNumber));
                    if (listChanged != null && !listChanged.isEmpty()) {
                        listUpdate.addAll(listChanged);
                    }
                }
            }
            // The write thread starts even when no entry changed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mNumberDataSource.updateListPhoneNumber(listUpdate, true);
                }
            }).start();
            if (!listUpdate.isEmpty()) {
                initArrayListPhoneNumber();
            } else {
                ListenerHelper.getInstance().onRosterChanged();
            }
        }
    }

    /**
     * Attaches numbers to their contacts by contact id and returns only contacts with at least one
     * number; numbers whose contact is missing are dropped. The order follows HashMap iteration
     * and is not sorted. For contacts 1 and 2 and numbers with contact ids 1, 1 and 3, the result
     * is contact 1 holding two numbers.
     */
    private ArrayList<Contact> mergeContact(ArrayList<Contact> listContacs, ArrayList<PhoneNumber> listNumbers) {
        ArrayList<Contact> listMerge = new ArrayList<>();
        HashMap<String, Contact> hashMapContact = getHashMapContactById(listContacs);
        HashMap<String, ArrayList<PhoneNumber>> hashMapNumber = getHashMapNumberByContactId(listNumbers);
        for (Map.Entry<String, ArrayList<PhoneNumber>> entry : hashMapNumber.entrySet()) {
            String contactId = entry.getKey();
            if (hashMapContact.containsKey(contactId)) {
                Contact contact = hashMapContact.get(contactId);
                ArrayList<PhoneNumber> listNumber = entry.getValue();
                contact.setListNumbers(listNumber);
                listMerge.add(contact);
            }
        }
        return listMerge;
    }

    /*****************************************
     * get contact, phonenumber from phone
     *************************************/
    @SuppressLint("Range")
    public ArrayList<Contact> getListContactFromDevice() {
        // Reads every device contact that has a phone number (HAS_PHONE_NUMBER = 1). Never returns
        // null: a failed query gives an empty list, and an error part-way gives the contacts read
        // so far.
        Cursor cursor = null;
        ArrayList<Contact> listContact = new ArrayList<>();
        try {
            String[] projection = new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.STARRED,
                    Contacts.HAS_PHONE_NUMBER};
            String selection = Contacts.HAS_PHONE_NUMBER + " = 1";
            ContentResolver cr = mContext.getContentResolver();
            cursor = cr.query(Contacts.CONTENT_URI,
                    projection, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Contact contact = getContactFromCursor(cursor);
                    listContact.add(contact);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getListContactFromPhone", e);
        } finally {
            closeCursor(cursor);
        }
        return listContact;
    }

    /**
     * Reads every phone row from the device book, keeping only numbers that parse as valid for the
     * account's region. Column indexes are looked up once and passed to the index-based
     * getNumberFromCursor overload. Never returns null.
     */
    public ArrayList<PhoneNumber> getListNumberFromDevice() {
        Cursor cursor = null;
        ArrayList<PhoneNumber> listPhone = new ArrayList<>();
        try {
            ContentResolver cr = mContext.getContentResolver();
            cursor = cr.query(Phone.CONTENT_URI,
                    new String[]{Phone.NUMBER, Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.STARRED}, null, null, null);
            if (cursor != null) {
                int columntNumber = cursor.getColumnIndex(Phone.NUMBER);
                int columntId = cursor.getColumnIndex(Phone._ID);
                int columntContactId = cursor.getColumnIndex(Phone.CONTACT_ID);
                int columntName = cursor.getColumnIndex(Phone.DISPLAY_NAME);
                int columntFavorite = cursor.getColumnIndex(Phone.STARRED);
                while (cursor.moveToNext()) {
                    PhoneNumber phoneNumber = getNumberFromCursor(cursor, mAccountBusiness.getRegionCode(), columntNumber, columntId, columntContactId, columntName, columntFavorite);
                    if (phoneNumber != null)
                        listPhone.add(phoneNumber);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return listPhone;
    }

    /**
     * Converts all rows of a phone cursor into entries, skipping empty and invalid numbers, and
     * closes the cursor when done.
     */
    public ArrayList<PhoneNumber> getListNumberFromCursor(Cursor cursor) {
        String regionCode = mAccountBusiness.getRegionCode();
        ArrayList<PhoneNumber> list = new ArrayList<>();
        try {
            if (cursor != null) {
                PhoneNumber phoneNumber;
                while (cursor.moveToNext()) {
                    phoneNumber = getNumberFromCursor(cursor, regionCode);
                    if (phoneNumber != null)
                        list.add(phoneNumber);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "getListNumberFromCursor", ex);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * Builds an entry from the current phone row, looking columns up by name. The number is parsed
     * for the region, and when valid its E.164 form is turned into the number key by
     * PhoneNumberHelper; empty or invalid numbers give null, the invalid ones being logged.
     */
    @SuppressLint("Range")
    private PhoneNumber getNumberFromCursor(Cursor cursor, String regionCode) {
        String id, contactId, number;
        Phonenumber.PhoneNumber phoneProtocol;
        String name;
        int favorite;
        PhoneNumber phoneNumber = new PhoneNumber();
        number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
        if (TextUtils.isEmpty(number)) return null;
        phoneProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mPhoneUtil, number, regionCode);
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(mPhoneUtil, phoneProtocol)) {
            String jidNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                    mPhoneUtil.format(phoneProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            id = cursor.getString(cursor.getColumnIndex(Phone._ID));
            contactId = cursor.getString(cursor.getColumnIndex(Phone.CONTACT_ID));
            name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
            phoneNumber.setJidNumber(jidNumber);
            phoneNumber.setId(id);
            phoneNumber.setContactId(contactId);
            phoneNumber.setPhoneProtocol(phoneProtocol);
            phoneNumber.setName(name);
            favorite = cursor.getInt(cursor.getColumnIndex(Phone.STARRED));
            phoneNumber.setFavorite(favorite);
        } else {
            Log.i(TAG, "phone invalid: " + number);
            return null;
        }
        return phoneNumber;
    }

    /**
     * Same conversion as the other overload, with column indexes supplied by the caller so
     * getColumnIndex is not repeated for each row.
     */
    private PhoneNumber getNumberFromCursor(Cursor cursor, String regionCode, int columnNumber, int columnId,
                                            int columnContactId, int columnName, int columnFavorite) {
        PhoneNumber phoneNumber = new PhoneNumber();
        String number = cursor.getString(columnNumber);
        if (TextUtils.isEmpty(number)) return null;
        Phonenumber.PhoneNumber phoneProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mPhoneUtil, number, regionCode);
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(mPhoneUtil, phoneProtocol)) {
            phoneNumber.setJidNumber(PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                    mPhoneUtil.format(phoneProtocol, PhoneNumberUtil.PhoneNumberFormat.E164)));
            phoneNumber.setId(cursor.getString(columnId));
            phoneNumber.setContactId(cursor.getString(columnContactId));
            phoneNumber.setPhoneProtocol(phoneProtocol);
            phoneNumber.setName(cursor.getString(columnName));
            phoneNumber.setFavorite(cursor.getInt(columnFavorite));
            return phoneNumber;
        }
        return null;
    }

    /**
     * Indexes contacts by id; for duplicate ids the later contact wins.
     */
    private HashMap<String, Contact> getHashMapContactById(ArrayList<Contact> list) {
        HashMap<String, Contact> map = new HashMap<>();
        for (Contact contact : list) {
            map.put(contact.getContactId(), contact);
        }
        return map;
    }

    /**
     * Groups numbers by contact id, keeping row order within each group.
     */
    private HashMap<String, ArrayList<PhoneNumber>> getHashMapNumberByContactId(ArrayList<PhoneNumber> list) {
        HashMap<String, ArrayList<PhoneNumber>> map = new HashMap<>();
        for (PhoneNumber number : list) {
            ArrayList<PhoneNumber> listNumber;
            if (map.containsKey(number.getContactId())) {
                listNumber = map.get(number.getContactId());
            } else {
                listNumber = new ArrayList<>();
                map.put(number.getContactId(), listNumber);
            }
            listNumber.add(number);
        }
        return map;
    }

    /**
     * Indexes numbers by phone row id; for duplicate ids the later one wins.
     */
    private HashMap<String, PhoneNumber> getHashMapNumberById(ArrayList<PhoneNumber> list) {
        HashMap<String, PhoneNumber> map = new HashMap<>();
        for (PhoneNumber number : list) {
            map.put(number.getId(), number);
        }
        return map;
    }

    /**
     * Builds a Contact from the current row with id, display name and starred flag; callers attach
     * the numbers.
     */
    @SuppressLint("Range")
    private Contact getContactFromCursor(Cursor cursor) {
        Contact contact = new Contact();
        String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));
        String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
        int favorite = cursor.getInt(cursor.getColumnIndex(Contacts.STARRED));
        contact.setContactID(id);
        contact.setName(name);
        contact.setFavorite(favorite);
        return contact;
    }

    /**
     * Linear search of the in-memory contacts; null for an empty id, a missing list or no match.
     */
    public Contact getContactFromContactId(String contactId) {
        if (contactId == null || contactId.length() <= 0) return null;
        ArrayList<Contact> list = getListContacs();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (Contact contact : list) {
            if (contact.getContactId().equals(contactId)) {
                return contact;
            }
        }
        return null;
    }

    /**
     * Reads the contact at the intent's data URI and its phone rows. Never returns null: when the
     * URI gives no row or a query fails, the result is a blank Contact or one without numbers.
     */
    public Contact getContactFromIntentData(Intent intent) {
        Contact contact = new Contact();
        Cursor cursorContact = null;
        Cursor cursorPhone = null;
        try {
            Uri uri = intent.getData();
            String[] projection = new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.STARRED};
            String[] projectionPhone = new String[]{Phone.NUMBER, Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.STARRED};
            ContentResolver cr = mContext.getContentResolver();
            cursorContact = cr.query(uri, projection, null, null, null);
            if (cursorContact != null && cursorContact.getCount() > 0) {
                cursorContact.moveToFirst();
                contact = getContactFromCursor(cursorContact);
                String[] selectionArgs = new String[]{contact.getContactId()};
                cursorPhone = cr.query(Phone.CONTENT_URI, projectionPhone,
                        Phone.CONTACT_ID + " = ?", selectionArgs, null);
                contact.setListNumbers(getListNumberFromCursor(cursorPhone));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursorContact);
            closeCursor(cursorPhone);
        }
        return contact;
    }

    /**
     * Refreshes an in-memory contact after it was edited on the device and returns it, or deletes
     * it and returns null when it has no numbers left. New numbers take server fields from old
     * ones with the same number, and the database is rewritten on a background AsyncTask. In
     * memory the contact's rows are swapped, and only numbers that appeared in or left the whole
     * book are reported to the server.
     */
    public Contact updateContactFromIntentData(Intent intent, Contact contact) {
        if (contact == null) {
            return null;
        }
        ArrayList<PhoneNumber> listOldNumbers = contact.getListNumbers();
        Contact newContact = getContactFromIntentData(intent);
        ArrayList<PhoneNumber> listNewNumbers = newContact.getListNumbers();
        if (listNewNumbers != null && !listNewNumbers.isEmpty()) {
            ArrayList<PhoneNumber> listMerge = updateValueNewListFromOldList(listOldNumbers, listNewNumbers);
            ArrayList<PhoneNumber> listRemoved = new ArrayList<>(listOldNumbers);
            // removeAll uses PhoneNumber.equals, so these two lists hold the numbers removed from
            // and added to this contact.
            listRemoved.removeAll(listNewNumbers);
            ArrayList<PhoneNumber> listAdded = new ArrayList<>(listNewNumbers);
            listAdded.removeAll(listOldNumbers);
            updateValueOldContactFromNewContact(contact, newContact);
            updateRawNumberAndNameUnicode(listMerge, mAccountBusiness.getRegionCode());
            new UpdateContactDBAsyncTask(contact, listOldNumbers, listMerge)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // mHashMap still holds the old book here, so an added number already used by another
            // contact copies that entry's fields and is not sent as an addition.
            ArrayList<PhoneNumber> listAdd = new ArrayList<>();
            for (PhoneNumber phoneNumber : listAdded) {
                if (!mHashMap.containsKey(phoneNumber.getJidNumber())) {
                    listAdd.add(phoneNumber);
                } else {
                    updateValueNewPhoneFromOldPhone(phoneNumber, mHashMap.get(phoneNumber.getJidNumber()));
                }
            }
            // Removing the contact's old rows rebuilds mHashMap from the remaining rows before the
            // merged rows are put back.
            removeListPhoneNumberByContactId(contact.getContactId(), getListNumbers());
            contact.setListNumbers(listMerge);
            getListNumbers().addAll(listMerge);
            if (!listMerge.isEmpty()) {
                for (PhoneNumber phoneNumber : listMerge) {
                    mHashMap.put(phoneNumber.getJidNumber(), phoneNumber);
                }
            }
            // Checked after the merged rows are back, so a number still on this contact or on
            // another one is not removed on the server.
            ArrayList<PhoneNumber> listRemove = new ArrayList<>();
            for (PhoneNumber phoneNumber : listRemoved) {
                if (!mHashMap.containsKey(phoneNumber.getJidNumber())) {
                    listRemove.add(phoneNumber);
                }
            }
            updateListInfoToServer(listAdd, listRemove);
        } else {
            deleteContact(contact.getContactId());
            contact = null;
        }
        return contact;
    }

    /**
     * Linear search by phone row id; null for an empty id, a missing list or no match.
     */
    public PhoneNumber getPhoneNumberFromPhoneId(String phoneId) {
        if (phoneId == null || phoneId.length() <= 0) return null;
        ArrayList<PhoneNumber> list = getListNumbers();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (PhoneNumber phoneNumber : list) {
            if (phoneNumber.getId().equals(phoneId)) {
                return phoneNumber;
            }
        }
        return null;
    }

    /**
     * Returns all entries that share a number, across contacts, building the lookup on first use;
     * null for an empty number, an empty book or an unknown number.
     */
    public ArrayList<PhoneNumber> getListPhoneNumberFromNumber(String number) {
        if (number == null || number.length() <= 0) return null;
        ArrayList<PhoneNumber> list = getListNumbers();
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (mHashmapPhone == null || mHashmapPhone.isEmpty()) {
            setHashmapPhone(mListNumbers, false);
        }
        return mHashmapPhone.get(number);
    }

    /**
     * Returns the single entry kept for a number, or null when the lookup is empty or the number
     * is empty or unknown.
     */
    public PhoneNumber getPhoneNumberFromNumber(String number) {
        if (mHashMap == null || mHashMap.isEmpty() || TextUtils.isEmpty(number)) return null;
        return mHashMap.get(number);
    }

    /**
     * Collects the entries of one contact; null when the list is null or empty.
     */
    private ArrayList<PhoneNumber> getListPhoneNumberByContactId(String contactId, ArrayList<PhoneNumber> list) {
        if (list == null || list.isEmpty()) return null;
        ArrayList<PhoneNumber> listResult = new ArrayList<>();
        for (PhoneNumber phoneNumber : list) {
            if (contactId.equals(phoneNumber.getContactId())) {
                listResult.add(phoneNumber);
            }
        }
        return listResult;
    }

    /**
     * Removes one contact's rows from the list in place and replaces mHashMap with a lookup of the
     * rows that remain. The index steps back after each removal: for rows a(c1), b(c2), c(c1) and
     * contact c1, a and c are removed and the lookup holds only b.
     */
    public void removeListPhoneNumberByContactId(String contactId, ArrayList<PhoneNumber> list) {
        if (list == null || list.isEmpty()) return;
        HashMap<String, PhoneNumber> hashMap = new HashMap<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PhoneNumber phoneNumber = list.get(i);
            String jidNumber = phoneNumber.getJidNumber();
            if (phoneNumber.getContactId().equals(contactId)) {
                list.remove(i);
                i--;
                size--;
            } else {
                hashMap.put(jidNumber, phoneNumber);
            }
        }
        mHashMap = hashMap;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Retries pending server work for an active account: failed removals saved in preferences,
     * then numbers not yet sent to the server roster. More than 100 saved removals are discarded
     * instead of retried.
     */
    public void checkUpdateInfo() {
        Log.d(TAG, "check  update info ");
        ReengAccount account = mAccountBusiness.getCurrentAccount();
        if (account == null || !account.isActive()) return;
        ArrayList<String> listRemoveFail = getListRemoveFail();
        if (listRemoveFail != null && !listRemoveFail.isEmpty()) {
            if (listRemoveFail.size() > 100) {
                removeListSharePref();
            } else {
                removeInfoListPhoneNumber(listRemoveFail, true);
            }
        }
        ArrayList<PhoneNumber> listContactNotInfo = mNumberDataSource.getPhoneNumberUnSendRoster();
        if (listContactNotInfo != null && !listContactNotInfo.isEmpty()) {
            addInfoListPhoneNumber(listContactNotInfo);
        }
    }

    /**
     * Reads the saved failed-removal numbers from a JSON array in preferences; null when nothing
     * is saved or the text cannot be parsed.
     */
    private ArrayList<String> getListRemoveFail() {
        String listString = mPref.getString("pref_contact_list_remove_fail", null);
        if (TextUtils.isEmpty(listString)) return null;
        ArrayList<String> listNumber = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(listString);
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                listNumber.add(jsonArray.get(i).toString());
            }
            return listNumber;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Clears the saved list, after which getListRemoveFail returns null.
     */
    private void removeListSharePref() {
        mPref.edit().putString("pref_contact_list_remove_fail", "").apply();
    }

    /**
     * Merges numbers into the saved failed-removal list through a set, so duplicates collapse;
     * nothing is written when the new list is empty.
     */
    private void addListRemoveFail(ArrayList<String> list) {
        HashSet<String> set = new HashSet<>();
        ArrayList<String> listOld = getListRemoveFail();
        if (listOld != null && !listOld.isEmpty()) {
            set.addAll(listOld);
        }
        if (list != null && !list.isEmpty()) {
            set.addAll(list);
            JSONArray listRemoveshare = new JSONArray();
            for (String item : set) {
                listRemoveshare.put(item);
            }
            mPref.edit().putString("pref_contact_list_remove_fail", listRemoveshare.toString()).apply();
        }
    }

    /**
     * Deletes a contact's number rows and then its contact row on a background thread; an empty id
     * does nothing.
     */
    private class DeleteContactDBAsyncTask extends AsyncTask<Void, Void, Void> {
        private String contactId;

        public DeleteContactDBAsyncTask(String contactId) {
            this.contactId = contactId;
        }

        @Override
        protected Void doInBackground(Void... arrayLists) {
            if (!TextUtils.isEmpty(contactId)) {
                mNumberDataSource.deleteListPhoneNumberByContactId(contactId);
                mContactDataSource.deleteContact(contactId);
            }
            return null;
        }
    }

    /**
     * Rewrites a contact in the database on a background thread: old number rows are deleted
     * before the merged ones are inserted, then the contact row is updated.
     */
    private class UpdateContactDBAsyncTask extends AsyncTask<Void, Void, Void> {
        private Contact oldContact;
        private ArrayList<PhoneNumber> listOldNumber;
        private ArrayList<PhoneNumber> listNewNumbers;

        public UpdateContactDBAsyncTask(Contact contact, ArrayList<
                PhoneNumber> listOldNumber, ArrayList<PhoneNumber> listNewNumbers) {
            this.oldContact = contact;
            this.listOldNumber = listOldNumber;
            this.listNewNumbers = listNewNumbers;
        }

        @Override
        protected Void doInBackground(Void... arrayLists) {
            String regionCode = mAccountBusiness.getRegionCode();
            mNumberDataSource.deleteListPhoneNumber(listOldNumber);
            mNumberDataSource.insertListPhoneNumber(listNewNumbers, mPhoneUtil, regionCode);
            mContactDataSource.updateContact(oldContact);
            return null;
        }
    }

    /*******************
     * edit contact
     ******************************/
    public boolean deleteContactDBAndDevices(String contactId) {
        // Deletes the contact's raw contacts from the device provider in one batch and, on
        // success, removes it from memory, the server and the database through deleteContact.
        // Returns false when the batch fails, leaving memory unchanged.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        boolean deleteSuccess = true;
        ContentResolver cr = mContext.getContentResolver();
        ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.Data.CONTACT_ID + " = ?", new String[]{contactId}).build());
        try {
            cr.applyBatch(ContactsContract.AUTHORITY, ops);
            ops.clear();
            deleteContact(contactId);
            return true;
        } catch (OperationApplicationException e) {
            deleteSuccess = false;
            Log.e(TAG, "OperationApplicationException", e);
        } catch (RemoteException e) {
            deleteSuccess = false;
            Log.e(TAG, "RemoteException", e);
        }
        return deleteSuccess;
    }

    /**
     * Removes a contact from memory, schedules its database delete, and removes on the server only
     * numbers no other contact still has. The rows are collected before
     * removeListPhoneNumberByContactId rebuilds mHashMap, so if number X belongs to both c1 and
     * c2, deleting c1 leaves X in the lookup and X stays on the server.
     */
    private void deleteContact(String contactId) {
        ArrayList<PhoneNumber> listDelete = getListPhoneNumberByContactId(contactId, getListNumbers());
        Contact contact = getContactFromContactId(contactId);
        removeListPhoneNumberByContactId(contactId, getListNumbers());
        // numbers no longer used by any other contact are removed on the server
        ArrayList<PhoneNumber> listPhone = new ArrayList<>();
        if (listDelete != null) {
            for (PhoneNumber phoneNumber : listDelete) {
                if (!mHashMap.containsKey(phoneNumber.getJidNumber())) {
                    listPhone.add(phoneNumber);
                }
            }
        }
        updateListInfoToServer(null, listPhone);
        getListContacs().remove(contact);
        DeleteContactDBAsyncTask asyn = new DeleteContactDBAsyncTask(contactId);
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Only the name and favourite flag come from the device copy; numbers are handled separately.
     */
    private void updateValueOldContactFromNewContact(Contact oldContact, Contact newContact) {
        oldContact.setName(newContact.getName());
        oldContact.setFavorite(newContact.getFavorite());
    }

    /**
     * Returns the new numbers, one per number key, each carrying server fields from an old entry
     * with the same number. An empty or null old or new list gives an empty result.
     */
    private ArrayList<PhoneNumber> updateValueNewListFromOldList(ArrayList<PhoneNumber> listOld, ArrayList<PhoneNumber> listNew) {
        ArrayList<PhoneNumber> listMerge = new ArrayList<>();
        if (listOld == null || listOld.isEmpty() || listNew == null || listNew.isEmpty()) {
            return listMerge;
        }
        PhoneNumber oldPHone, newPhone;
        HashMap<String, PhoneNumber> hashMapOld = new HashMap<>();
        for (PhoneNumber phone : listOld) {
            hashMapOld.put(phone.getJidNumber(), phone);
        }
        HashMap<String, PhoneNumber> hashMapNew = new HashMap<>();
        for (PhoneNumber phone : listNew) {
            hashMapNew.put(phone.getJidNumber(), phone);
        }
        for (Map.Entry<String, PhoneNumber> entry : hashMapNew.entrySet()) {
            String nameNumber = entry.getKey();
            newPhone = entry.getValue();
            if (hashMapOld.containsKey(nameNumber)) {
                oldPHone = hashMapOld.get(nameNumber);
                updateValueNewPhoneFromOldPhone(newPhone, oldPHone);
            }
            listMerge.add(newPhone);
        }
        return listMerge;
    }

    public PhoneNumber getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public ArrayList<PhoneNumber> getListNumberFavorites() {
        return mListNumberFavorites;
    }

    public ArrayList<SectionCharecter> getListSectionCharAlls() {
        return mListSectionCharAlls;
    }

    /**
     * Opens the device's insert-contact screen pre-filled with the name and a number formatted for
     * saving, or asks for WRITE_CONTACTS when it was declined. ContentObserverBusiness gets action
     * 1002 before launch and -1 when the launch fails, and the result returns with request code
     * 1002.
     */
    public void navigateToAddContact(BaseSlidingFragmentActivity activity, String number, String name) {
        // returns true when the permission is declined
        if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.WRITE_CONTACTS, 7);
        } else {
            String numberAddContact = PhoneNumberHelper.getInstant().formatNumberBeforeSaveContact(mApplication.getPhoneUtil(), number, mApplication.getReengAccountBusiness().getRegionCode());
            try {
                ContentObserverBusiness.getInstance(activity).setAction(1002);
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                }
                if (!TextUtils.isEmpty(numberAddContact)) {
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, numberAddContact);
                }
                intent.putExtra("finishActivityOnSaveCompleted", true);
                activity.setActivityForResult(true);
                activity.setTakePhotoAndCrop(true);
                activity.startActivityForResult(intent, 1002, true);
            } catch (Exception e) {
                activity.showToast(R.string.e667_device_not_support_function);
                Log.e(TAG, "Exception", e);
                ContentObserverBusiness.getInstance(activity).setAction(-1);
            }
        }
    }

    /**
     * Shows a new-user notification for a contact number when the setting allows it, the number is
     * not the user's own and app data is ready. When getInfo is false the info request is started
     * and the calling thread sleeps 1500 ms so the reply can arrive first. A content containing
     * "%1$s" is formatted with the name; otherwise the name is prefixed, so " joined" gives "Name
     * joined".
     */
    public void notifyNewUser(String msisdn, String content, boolean getInfo) {
        if (TextUtils.isEmpty(msisdn)) return;
        SettingBusiness settingBusiness = SettingBusiness.getInstance(mApplication);
        if (settingBusiness == null || !settingBusiness.getPrefSettingNotifyNewUser())
            return;
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if ((myNumber != null && myNumber.equals(msisdn))) return;
        if (mApplication.isDataReady()) {
            if (!getInfo) {// info not received yet -> request it from the server
                getInfoNewUser(msisdn);
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    Log.e(TAG, "Exception", e);
                }
            }
            PhoneNumber phoneNew = getPhoneNumberFromNumber(msisdn);
            if (phoneNew != null) {
                ReengNotificationManager.getInstance(mApplication).drawNewUserNotification(mApplication, phoneNew, phoneNew.getJidNumber(),
                        content.contains("%1$s") ? String.format(content, phoneNew.getName()) : phoneNew.getName() + content);
            }
        }
    }

    /**
     * Normalises the friend's number to the number key and shows an SMS suggestion only when it
     * parses as valid; empty input and the user's own number are ignored.
     */
    public void notifySuggestSms(String friendNumber, String messageContent) {
        if (TextUtils.isEmpty(friendNumber) || TextUtils.isEmpty(messageContent)) return;
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if ((myNumber != null && myNumber.equals(friendNumber))) return;
        Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(
                mApplication.getPhoneUtil(), friendNumber, mApplication.getReengAccountBusiness().getRegionCode());
        if (phoneNumberProtocol != null) {
            friendNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(mApplication.getPhoneUtil()
                    .format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            if (PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.getPhoneUtil(), phoneNumberProtocol)) {
                ReengNotificationManager.getInstance(mApplication).drawSuggestSmsNotification(mApplication, friendNumber, messageContent);
            }
        }
    }

    /**
     * Builds the last-seen text for a number, or null while XMPP is not connected. For app users a
     * last-seen of 0 shows online and -1 shows nothing; otherwise the age is now minus last-seen,
     * and an age from -30000 to 120000 gives the short offline text, so last-seen 950000 at time
     * 1000000 is an age of 50000 and gives that text. Numbers that are not app users go through
     * getFakeLastSeen.
     */
    public String getLastSeenFromPhoneNumber(PhoneNumber phoneNumber) {
        Resources res = mContext.getResources();
        String textPresence = null;
        // need connect
        if (mApplication.getXmppManager().isConnected()) {
            if (phoneNumber.isReeng()) {
                if (phoneNumber.getLastSeen() == 0) {//online
                    textPresence = res.getString(R.string.online);
                } else if (phoneNumber.getLastSeen() == -1) {
                    textPresence = null;
                } else {
                    long timeLastSeen = TimeHelper.getCurrentTime() - phoneNumber.getLastSeen();
                    if (timeLastSeen >= -30000 && timeLastSeen <= 120000) {
                        textPresence = res.getString(R.string.offline_one_minute);
                    } else if (isFakeLastSeenViettel(phoneNumber, timeLastSeen)) {
                        textPresence = res.getString(R.string.fake_last_seen_month);
                    } else {
                        // Older ages are formatted by TimeHelper into the offline text.
                        textPresence = String.format(res.getString(R.string.offline), TimeHelper.formatTimeLastSeen(phoneNumber.getLastSeen(), res, timeLastSeen));
                    }
                }
            } else {
                textPresence = getFakeLastSeen(res, phoneNumber, null);
            }
        }
        return textPresence;
    }

    /**
     * True only when both the account and the number pass the operator check and the age exceeds
     * 2592000000.
     */
    private boolean isFakeLastSeenViettel(PhoneNumber phoneNumber, long timeLastSeen) {
        // 30 days
        return mAccountBusiness.isViettel() && phoneNumber.isViettel() && (timeLastSeen > 2592000000L);
    }

    /**
     * Gives the fixed last-seen message for numbers outside state 4 when both the account and the
     * number pass the operator check, else null; myNumber is not read.
     */
    private String getFakeLastSeen(Resources res, PhoneNumber friend, String myNumber) {
        if (!(friend.getState() == 4)) {
            if (mAccountBusiness.isViettel() && friend.isViettel()) {
                return res.getString(R.string.message_fake_lastseen);
            }
        }
        return null;
    }

    /**
     * Birthday text from the contact entry, else from the non-contact record, else an empty
     * string.
     */
    public String getFriendBirthdayStr(String phoneNumber) {
        PhoneNumber phone = getPhoneNumberFromNumber(phoneNumber);
        String birthdayStr;
        if (phone != null) {
            birthdayStr = phone.getBirthdayString();
        } else {
            NonContact nonContact = getExistNonContact(phoneNumber);
            birthdayStr = nonContact != null ? nonContact.getBirthDayString() : "";
        }
        return birthdayStr;
    }

    /**
     * Builds a picker list of non-favourite numbers: app users first, in list order under a header
     * row named by the upper-cased app name with a null contact id, then the others passed through
     * sortNumberByName for letter headers.
     */
    public ArrayList<PhoneNumber> getListNonFavorite() {
        ArrayList<PhoneNumber> listNumberSupport = new ArrayList<>();
        if (getListContacs().isEmpty() || getListNumbers().isEmpty()) return listNumberSupport;
        ArrayList<PhoneNumber> listFreedom = new ArrayList<>();
        for (PhoneNumber phoneNumber : mListNumbers) {
            if (phoneNumber.getFavorite() == 0) {
                if (phoneNumber.isReeng()) {
                    listFreedom.add(phoneNumber);
                } else {
                    listNumberSupport.add(phoneNumber);
                }
            }
        }
        listNumberSupport = sortNumberByName(listNumberSupport);
        if (!listFreedom.isEmpty()) {
            PhoneNumber sectionFreedom = new PhoneNumber();
            sectionFreedom.setName(mContext.getResources().
                    getString(R.string.app_name).toUpperCase());
            sectionFreedom.setContactId(null);
            listFreedom.add(0, sectionFreedom);
        }
        listNumberSupport.addAll(0, listFreedom);
        return listNumberSupport;
    }

    /**
     * Joins group member names with ", " in list order; an index error ends the text early.
     */
    public String getListNameOfListNumber(ArrayList<String> listNumber) {
        if (listNumber == null || listNumber.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        builder.append(mApplication.getMessageBusiness().getFriendNameOfGroup(listNumber.get(0)));
        int size = listNumber.size();
        for (int i = 1; i < size; i++) {
            try {
                builder.append(", ");
                builder.append(mApplication.getMessageBusiness().getFriendNameOfGroup(listNumber.get(i)));
            } catch (IndexOutOfBoundsException e) {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Joins member names like the other overload, optionally with the user first as the "you"
     * string. With isMeFirst the caller's list is changed: myNumber is removed once and inserted
     * at index 0, so it is added when it was absent and the list grows by one.
     */
    public String getListNameOfListNumber(ArrayList<String> listNumber, String myNumber, boolean isMeFirst) {
        if (listNumber == null || listNumber.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        if (isMeFirst) {
            listNumber.remove(myNumber);
            listNumber.add(0, myNumber);
            builder.append(mApplication.getResources().getString(R.string.you));
        } else {
            builder.append(mApplication.getMessageBusiness().getFriendNameOfGroup(listNumber.get(0)));
        }
        int size = listNumber.size();
        for (int i = 1; i < size; i++) {
            builder.append(", ");
            builder.append(mApplication.getMessageBusiness().getFriendNameOfGroup(listNumber.get(i)));
        }
        return builder.toString();
    }

    /**
     * Runs ContactsSyncAdapter.fetchAndSaveContacts on the thread pool; failures are printed and
     * otherwise ignored.
     */
    public void mergeContact() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ContactsSyncAdapter adapter = new ContactsSyncAdapter(mApplication, true);
                try {
                    adapter.fetchAndSaveContacts(mApplication.getContentResolver());
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /*******************
     * set info contact
     ******************************/
    private void addInfoListPhoneNumber(final ArrayList<PhoneNumber> listPhone) {
        // Sends numbers to the server as additions. On reply every in-memory number is marked as
        // added to the roster, the returned info is applied through updateContactInfo, listeners
        // hear that the sync finished, and the send state of the sent numbers is written on an
        // AsyncTask. Errors are only logged; nothing is retried here.
        ContactRequestHelper.getInstance(mApplication).addInfoListPhoneNumber(listPhone, new ContactRequestHelper.onResponseContact() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error add contact: " + errorCode);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> listMayBeExitXmppServer) {
                updateStateRosterInMem();
                updateContactInfo(listMayBeExitXmppServer);
                ListenerHelper.getInstance().syncContactNotify();
                // notify done, update db
                new StateSendRosterAsyncTask().execute(listPhone);
                handleSyncContactFromAddPhonenumber(listPhone);
            }
        });
        addOptionLordeNixToListContact(listPhone);
    }

    public void addOptionLordeNixToListContact(ArrayList<PhoneNumber> listPhone) {
    }

    /**
     * Marks every in-memory number as added to the roster, not only those in the last request.
     */
    private void updateStateRosterInMem() {
        ArrayList<PhoneNumber> listNumbers = mListNumbers;
        if (listNumbers != null) {
            for (PhoneNumber phoneNumber : listNumbers) {
                phoneNumber.setAddRoster(1);
            }
        }
    }

    /**
     * Looks the sent numbers up in the current book and only logs how many are found.
     */
    private void handleSyncContactFromAddPhonenumber(ArrayList<PhoneNumber> list) {
        ArrayList<PhoneNumber> listNewContact = new ArrayList<>();
        for (PhoneNumber phone : list) {
            PhoneNumber phoneNumberFromNumber = getPhoneNumberFromNumber(phone.getJidNumber());
            if (phoneNumberFromNumber != null) {
                listNewContact.add(phoneNumberFromNumber);
            }
        }
        Log.i(TAG, "update list phonumber: " + listNewContact.size());
    }

    /**
     * Writes the roster send state for a list of numbers on a background thread.
     */
    public class StateSendRosterAsyncTask extends AsyncTask<ArrayList<PhoneNumber>, Void, Void> {

        @Override
        protected Void doInBackground(ArrayList<PhoneNumber>... queries) {
            mNumberDataSource.updateListStateSendRoster(queries[0]);
            return null;
        }
    }

    /**
     * Returns the numbers that have no contact entry; null for null or empty input.
     */
    public ArrayList<String> getListNumberUnknownFromMembersGroup(ArrayList<String> listNumber) {
        if (listNumber == null || listNumber.isEmpty())
            return null;
        ArrayList<String> listRequestInfo = new ArrayList<>();
        for (String number : listNumber) {
            PhoneNumber phoneNumber = getPhoneNumberFromNumber(number);
            if (phoneNumber == null) { //-> is unknown
                listRequestInfo.add(number);
            }
        }
        return listRequestInfo;
    }

    /**
     * Requests server info for numbers, stores the reply as non-contact records and announces it.
     * The callback runs only on a reply, never on an error.
     */
    public void getInfoListNumber(ArrayList<String> listNumber, final ContactRequestHelper.onResponse callBack) {
        if (listNumber == null || listNumber.isEmpty())
            return;
        ContactRequestHelper.getInstance(mApplication).getInfoContactsFromNumbers(listNumber, new ContactRequestHelper.onResponseInfoContactsListener() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error get info list number: " + errorCode);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> listInfo) {
                if (listInfo != null && !listInfo.isEmpty()) {
                    Log.i(TAG, "---------S11--------- insertOrUpdateListNonContact");
                    insertOrUpdateListNonContact(listInfo);
                    ListenerHelper.getInstance().onPresenceChanged(listInfo);
                }
                if (callBack != null) callBack.onResponse();
            }
        });
    }

    /**
     * Requests info for one number and applies the reply to contact entries through
     * updateContactInfo, which ignores numbers outside the book.
     */
    public void getInfoNewUser(String number) {
        ArrayList<String> listPhone = new ArrayList<>();
        listPhone.add(number);
        ContactRequestHelper.getInstance(mApplication).getInfoContactsFromNumbers(listPhone, new ContactRequestHelper.onResponseInfoContactsListener() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error get info new user: " + errorCode);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> lisRosters) {
                updateContactInfo(lisRosters);
            }
        });
    }

    /**
     * Shows a cached non-contact record at once, then requests fresh info unless the record
     * reports it has not timed out. A reply is stored with the blocked check and announced from
     * the stored record. An empty reply stores the number with state 0 as a manual request, which
     * records its last-request time.
     */
    public void getInfoNumber(final String number) {
        NonContact existNonContact = getExistNonContact(number);
        if (existNonContact != null) {
            ArrayList<PhoneNumber> listChanged = new ArrayList<>();
            listChanged.add(createPhoneNumberFromNonContact(existNonContact));
            ListenerHelper.getInstance().onPresenceChanged(listChanged);
            if (!existNonContact.isTimeOutGetInfo()) {
                return;
            }
        }
        ArrayList<String> listPhone = new ArrayList<>();
        listPhone.add(number);
        ContactRequestHelper.getInstance(mApplication).getInfoContactsFromNumbers(listPhone, new ContactRequestHelper.onResponseInfoContactsListener() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error get info: " + errorCode);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> lisRosters) {
                if (lisRosters != null && !lisRosters.isEmpty()) {
                    PhoneNumber result = lisRosters.get(0);
                    insertOrUpdateNonContact(result, true, true);
                    NonContact nonContact = getExistNonContact(result.getJidNumber());
                    if (nonContact != null) {
                        Log.d(TAG, "lastSeen: " + nonContact.getLastSeen() + " state: " + nonContact.getState());
                        ArrayList<PhoneNumber> listChanged = new ArrayList<>();
                        listChanged.add(createPhoneNumberFromNonContact(nonContact));
                        ListenerHelper.getInstance().onPresenceChanged(listChanged);
                    }
                } else {
                    PhoneNumber unknowPhonenumber = new PhoneNumber();
                    unknowPhonenumber.setJidNumber(number);
                    unknowPhonenumber.setState(0);
                    insertOrUpdateNonContact(unknowPhonenumber, true);
                }
            }
        });
    }

    /*******************
     * remove info contact
     ******************************/
    private void removeInfoListPhoneNumber(final ArrayList<String> listPhone, final boolean deletePref) {
        // Asks the server to drop numbers. deletePref marks a retry of the saved list: its success
        // clears the saved list and its failure keeps it. A fresh removal that fails is added to
        // the saved list for checkUpdateInfo to retry.
        ContactRequestHelper.getInstance(mApplication).removeInfoListPhoneNumber(listPhone, new ContactRequestHelper.onResponseContact() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error remove contact: " + errorCode);
                if (!deletePref) {
                    addListRemoveFail(listPhone);
                }
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> responses) {
                if (deletePref) {
                    removeListSharePref();
                }
            }
        });
    }

    /**
     * Asks the server to take the whole book; on reply every in-memory number is marked as added,
     * the returned info is applied and all rows are marked as sent in the database.
     */
    public void setInfoAllPhoneNumber() {
        ContactRequestHelper.getInstance(mApplication).setInfoAllPhoneNumber(new ContactRequestHelper.onResponseSetContactListener() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "Error set all contact: " + errorCode);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> listInsert) {
                updateStateRosterInMem();
                updateContactInfo(listInsert);
                mNumberDataSource.updateAllStateSendRoster();
            }
        });
    }

    /**
     * Sends additions and removals to the server, removals as number keys, only for a valid
     * account. Synchronized on this object, the monitor of the synchronized methods; Java monitors
     * are reentrant, so calls from inside syncContact do not block.
     */
    private void updateListInfoToServer(ArrayList<PhoneNumber> listAdd, ArrayList<PhoneNumber> listRemove) {
        synchronized (this) {
            if (!mAccountBusiness.isValidAccount()) return;
            Log.d(TAG, "updateListInfor: listAdd: ");
            if (listAdd != null && !listAdd.isEmpty()) {
                Log.d(TAG, "updateListInfor: listAdd: " + listAdd.size());
                addInfoListPhoneNumber(listAdd);
            }

            if (listRemove != null && !listRemove.isEmpty()) {
                Log.d(TAG, "updateListInfor: listRemove: != null");
                ArrayList<String> listRemoveString = new ArrayList<>();
                for (PhoneNumber phone : listRemove) {
                    listRemoveString.add(phone.getJidNumber());
                }
                removeInfoListPhoneNumber(listRemoveString, false);
            } else {
                Log.d(TAG, "updateListInfor: listRemove: == null");
            }
        }
    }

    /**
     * Stores server info for several numbers as non-contact records: existing records are updated
     * in one batch, new ones inserted in one batch and added to the cache under the TAG lock.
     */
    public void insertOrUpdateListNonContact(ArrayList<PhoneNumber> list) {
        ArrayList<NonContact> listUpdateNonContact = new ArrayList<>();
        ArrayList<NonContact> listInsertNonContact = new ArrayList<>();
        NonContact oldNonContact;
        for (PhoneNumber phone : list) {
            oldNonContact = getExistNonContact(phone.getJidNumber());
            if (oldNonContact != null) {
                oldNonContact = updateOldNonContactFromPhoneNumber(oldNonContact, phone);
                listUpdateNonContact.add(oldNonContact);
            } else {
                oldNonContact = createNonContactFromPhoneNumber(phone);
                listInsertNonContact.add(oldNonContact);
            }
        }
        if (!listInsertNonContact.isEmpty()) {
            synchronized (TAG) {
                mNonContactDataSource.insertListNonContact(listInsertNonContact);
                mListNonContacts.addAll(listInsertNonContact);
            }
        }
        if (!listUpdateNonContact.isEmpty()) {
            mNonContactDataSource.updateListNonContact(listUpdateNonContact);
        }
    }

    /**
     * update state and, for a manual request, set time last request to now
     */
    public void insertOrUpdateNonContact(PhoneNumber phoneNumber, boolean isManualRequest) {
        // Delegates with checkBlocked false.
        insertOrUpdateNonContact(phoneNumber, isManualRequest, false);
    }

    /**
     * Stores one number's info in its non-contact record, updating or inserting. With checkBlocked
     * and state 4, status, name and nickname are replaced by the system-block strings before
     * storing. The stranger store is updated from the same data, and a manual request also records
     * the current time as the last request.
     */
    public void insertOrUpdateNonContact(PhoneNumber phoneNumber, boolean isManualRequest, boolean checkBlocked) {
        String number = phoneNumber.getJidNumber();
        if (checkBlocked && phoneNumber.getState() == 4) {
            phoneNumber.setStatus(mContext.getResources().getString(R.string.system_block_status));
            phoneNumber.setName(mContext.getResources().getString(R.string.system_block_name));
            phoneNumber.setNickName(mContext.getResources().getString(R.string.system_block_name));
        }
        NonContact oldNonContact = getExistNonContact(number);
        mApplication.getStrangerBusiness().updateStateBlockStrangerNumber(phoneNumber, oldNonContact, checkBlocked);
        if (oldNonContact != null) {
            oldNonContact = updateOldNonContactFromPhoneNumber(oldNonContact, phoneNumber);
            if (isManualRequest) {//set time last request
                oldNonContact.setTimeLastRequest(TimeHelper.getCurrentTime());
            }
            mNonContactDataSource.updateNonContact(oldNonContact);
        } else {
            insertNonContact(phoneNumber, isManualRequest);
        }
    }

    /**
     * Inserts a record built from the entry into the database and the cache; requestInfo sets its
     * last-request time to now.
     */
    public void insertNonContact(PhoneNumber phoneNumber, boolean requestInfo) {
        NonContact newNonContact = createNonContactFromPhoneNumber(phoneNumber);
        if (requestInfo) {//set time last request
            newNonContact.setTimeLastRequest(TimeHelper.getCurrentTime());
        }
        mNonContactDataSource.insertNonContact(newNonContact);
        synchronized (TAG) {
            mListNonContacts.add(newNonContact);
        }
    }

    /**
     * Only solo threads (type 0) have a state; other threads give -1.
     */
    public int getCStateMessage(ThreadMessage message) {
        if (message.getThreadType() == 0) {
            return getCStateMessage(message.getSoloNumber());
        }
        return -1;
    }


    /**
     * Looks the number up as a contact first and only then as a non-contact.
     */
    public int getCStateMessage(String msisdn) {
        PhoneNumber phoneNumber = getPhoneNumberFromNumber(msisdn);
        NonContact nonContact = null;
        if (phoneNumber == null) {
            nonContact = getExistNonContact(msisdn);
        }
        return getCStateMessage(phoneNumber, nonContact);
    }

    /**
     * @return 1 when the number is a registered user, 0 when it is not,
     * -1 when the number is unknown or its info was never requested
     */
    public int getCStateMessage(PhoneNumber phoneNumber, NonContact nonContact) {
        // A contact entry decides alone, even when a record is also passed.
        boolean showLoadingNonContact = false;
        if (phoneNumber != null) {
            if (phoneNumber.getState() != 1) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (nonContact != null && nonContact.getTimeLastRequest() != -1) {
                if (nonContact.getState() == 1) {
                    showLoadingNonContact = true;
                }
                if (showLoadingNonContact) {
                    return 1;
                }
                return 0;
            }
        }
        return -1;
    }

    /**
     * Creates the cache only when it is null; existing records are kept.
     */
    public void initNonContact() {
        if (mListNonContacts == null) {
            mListNonContacts = new ArrayList<>();
        }
    }

    public int getSizeContactSupport() {
        return sizeContactSupport;
    }

    public ArrayList<PhoneNumber> getListNumberViettel() {
        return mListNumberViettel;
    }

    public ArrayList<PhoneNumber> getListNumberSupport() {
        return mListNumberSupport;
    }

    public ArrayList<PhoneNumber> getListNumberUseLordeNix() {
        return mListNumberUseLordeNix;
    }

    public boolean isInsertContact() {
        return insertContact;
    }

    public void setInsertContact(boolean insertContact) {
        this.insertContact = insertContact;
    }

    /**
     * Rebuilds every derived list and both lookups from mListNumbers, then notifies listeners. A
     * call made while a rebuild runs returns at once through isInitArrayList, and synchronized
     * serialises it with initContact and syncContact. The all-entries lookup keeps every entry,
     * while the display list keeps one entry per distinct PhoneNumber, sorted by name.
     */
    public synchronized void initArrayListPhoneNumber() {
        Log.d(TAG, "initArrayListPhoneNumber");
        if (isInitArrayList) {
            return;
        }
        isInitArrayList = true;
        Log.d(TAG, "initArrayListPhoneNumber set true");
        ArrayList<PhoneNumber> listUseLordeNix = new ArrayList<>();// app users
        ArrayList<PhoneNumber> listFavorit = new ArrayList<>();
        ArrayList<PhoneNumber> listNonSupport = new ArrayList<>();
        ArrayList<PhoneNumber> listSupport = new ArrayList<>();
        ArrayList<PhoneNumber> listViettel = new ArrayList<>();
        // The operator check on numbers only counts for an active account.
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        boolean isViettel;
        if (account != null && account.isActive()) {
            isViettel = mApplication.getReengAccountBusiness().isViettel();
        } else {
            isViettel = false;
        }
        // The all-entries lookup is rebuilt before the empty-book check, so it is current even
        // when there is nothing to show.
        setHashmapPhone(mListNumbers, true);
        if (getListContacs() == null || getListContacs().isEmpty()
                || getListNumbers() == null || getListNumbers().isEmpty()) {
            // An empty book sets the display and favourite lists to one shared empty list, sets
            // the supported count to 0 and still marks the lists ready.
            mListNumberAlls = mListNumberFavorites = new ArrayList<>();
            isArrayReady = true;
            ListenerHelper.getInstance().onContactChanged();
            isInitArrayList = false;
            sizeContactSupport = 0;
            mListNumberUseLordeNix = new ArrayList<>();
            return;
        }
        long start = System.currentTimeMillis();
        // Duplicates are removed through PhoneNumber's equals and hashCode, which also discards
        // the list order before sorting.
        ArrayList<PhoneNumber> listTmp = removeDuplicatePhone(mListNumbers);
        int size = listTmp.size();
        // A comparator failure is caught and leaves the list in its unsorted order.
        try {
            Collections.sort(listTmp, ComparatorHelper.getComparatorNumberByName());
        } catch (IllegalArgumentException e) {//Comparison method violates its general contract!
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, PhoneNumber> hashMapMsisdn = new HashMap<>();
        PhoneNumber phoneNumber;
        for (int i = 0; i < size; i++) {
            phoneNumber = listTmp.get(i);
            // App users are supported; other numbers are supported only when both the account and
            // the number pass the operator check. The operator list and favourites are filled
            // independently of that split.
            if (phoneNumber.isReeng()) {
                listUseLordeNix.add(phoneNumber);
                listSupport.add(phoneNumber);
            } else if (isViettel && phoneNumber.isViettel()) {
                listSupport.add(phoneNumber);
            } else {
                listNonSupport.add(phoneNumber);
            }
            if (phoneNumber.isViettel()) {
                listViettel.add(phoneNumber);
            }
            if (phoneNumber.getFavorite() == 1) {
                listFavorit.add(phoneNumber);
            }
            // For a number in several contacts the last sorted entry wins in the single-entry
            // lookup.
            hashMapMsisdn.put(phoneNumber.getJidNumber(), phoneNumber);
        }
        mHashMap = hashMapMsisdn;
        listSupport = sortNumberByName(listSupport);
        int sizeNonSupport = listNonSupport.size();
        // Counted before header rows are added: 10 distinct numbers with 3 unsupported give 7.
        sizeContactSupport = size - sizeNonSupport;
        // The unsupported section opens with one row of section type -3 whose name shows the
        // unsupported count; the unsupported numbers follow in name order without letter headers.
        if (!listNonSupport.isEmpty()) {
            PhoneNumber notSupport = new PhoneNumber();
            notSupport.setName(String.format(mContext.getResources().getString(R.string.row_not_support),
                    sizeNonSupport));
            notSupport.setContactId(null);
            notSupport.setSectionType(-3);
            listNonSupport.add(0, notSupport);
        }
        // Final order: supported letter sections, then the count row and the unsupported numbers;
        // header positions are taken from this list.
        listNonSupport.addAll(0, listSupport);
        mListSectionCharAlls = getListSectionCharByListPhone(listNonSupport);
        setListNumberAll(listNonSupport);
        mListNumberFavorites = listFavorit;
        mListNumberSupport = listSupport;
        mListNumberViettel = listViettel;
        mListNumberUseLordeNix = listUseLordeNix;
        isArrayReady = true;
        isInitArrayList = false;
        // initContactListComplate receives the supported count before onContactChanged fires.
        ListenerHelper.getInstance().initContactListComplate(sizeContactSupport);
        Log.d(TAG, "init arrayList take: " + (System.currentTimeMillis() - start));
        ListenerHelper.getInstance().onContactChanged();
    }

    /**
     * Rebuilds only the favourite list from mListNumbers, skipping rows without a contact id.
     */
    public synchronized void initFavoriteListPhoneNumber() {
        ArrayList<PhoneNumber> listFavorite = new ArrayList<>();
        for (PhoneNumber phoneNumber : mListNumbers) {
            if (phoneNumber.getContactId() != null && phoneNumber.getFavorite() == 1) {
                listFavorite.add(phoneNumber);
            }
        }
        mListNumberFavorites = listFavorite;
    }

    public boolean isNewInsertDB() {
        return isNewInsertDB;
    }

    public void setNewInsertDB(boolean newInsertDB) {
        isNewInsertDB = newInsertDB;
    }

    public void setListContacs(ArrayList<Contact> listContacs) {
        this.mListContacts = listContacs;
    }

    public void setListNumbers(ArrayList<PhoneNumber> listNumbers) {
        this.mListNumbers = listNumbers;
    }

    public void setListNumberUseLordeNix(ArrayList<PhoneNumber> listNumberUseLordeNix) {
        this.mListNumberUseLordeNix = listNumberUseLordeNix;
    }

    /**
     * Records the name and position of every row whose id is null as a section entry; empty for
     * null or empty input.
     */
    public ArrayList<SectionCharecter> getListSectionCharByListPhone(ArrayList<PhoneNumber> listPhone) {
        ArrayList<SectionCharecter> listSectionChars = new ArrayList<>();
        if (listPhone == null || listPhone.isEmpty()) {
            return listSectionChars;
        }
        PhoneNumber friend;
        int size = listPhone.size();
        for (int i = 0; i < size; i++) {
            friend = listPhone.get(i);
            if (friend.getId() == null) {// section header
                SectionCharecter sectionCharecter = new SectionCharecter();
                sectionCharecter.setCharAt(listPhone.get(i).getName());
                sectionCharecter.setPosition(i);
                listSectionChars.add(sectionCharecter);
            }
        }
        return listSectionChars;
    }

    /**
     * Builds the all-entries lookup: each non-empty number maps to every entry carrying it, in
     * list order. A null list sets the lookup to null; blockUI is not read.
     */
    private void setHashmapPhone(ArrayList<PhoneNumber> listNumbers, boolean blockUI) {
        if (listNumbers == null) {
            mHashmapPhone = null;
            return;
        }
        HashMap<String, ArrayList<PhoneNumber>> hashMap = new HashMap<>();
        for (PhoneNumber phone : listNumbers) {
            String msisdn = phone.getJidNumber();
            if (!TextUtils.isEmpty(msisdn)) {
                ArrayList<PhoneNumber> listNumber;
                if (hashMap.containsKey(msisdn)) {
                    listNumber = hashMap.get(msisdn);
                } else {
                    listNumber = new ArrayList<>();
                    hashMap.put(msisdn, listNumber);
                }
                listNumber.add(phone);
            }
        }
        mHashmapPhone = hashMap;
    }

    /**
     * Deduplicates through a HashSet, so the returned order is not the input order.
     */
    public ArrayList<PhoneNumber> removeDuplicatePhone(ArrayList<PhoneNumber> list) {
        HashSet<PhoneNumber> hashSet = new HashSet<>(list);
        return new ArrayList<>(hashSet);
    }

    /**
     * Resolves group members to contact entries or placeholder entries, deduplicates them and
     * sorts by name. Null or empty input gives an empty list.
     */
    public ArrayList<PhoneNumber> getListPhoneNumbersFromMemberGroup(ArrayList<String> listMembers) {
        ArrayList<String> listStrangerNumber = new ArrayList<>();
        if (listMembers != null && !listMembers.isEmpty()) {
            ArrayList<PhoneNumber> results = new ArrayList<>();
            for (String member : listMembers) {
                PhoneNumber oldInfo = getPhoneNumberFromNumber(member);
                if (oldInfo != null) {
                    results.add(oldInfo);
                } else {
                    listStrangerNumber.add(member);
                }
            }
            ArrayList<PhoneNumber> listUnKnow = createListPhoneNumberDefault(listStrangerNumber);
            if (listUnKnow != null) results.addAll(listUnKnow);
            HashSet<PhoneNumber> hashSet = new HashSet<>(results);
            ArrayList<PhoneNumber> sorted = new ArrayList<>(hashSet);
            Collections.sort(sorted, ComparatorHelper.getComparatorNumberByName());
            return sorted;
        }
        return new ArrayList<>();
    }

    /**
     * Resolves numbers to contact entries, then to stranger entries named by the stranger's friend
     * name, then to placeholders. Placeholders are appended after all resolved entries, so the
     * result is not in input order.
     */
    public ArrayList<PhoneNumber> getListPhoneNumberFormListNumber(ArrayList<String> listNumber) {
        ArrayList<PhoneNumber> listPhone = new ArrayList<>();
        PhoneNumber phoneNumber;
        ArrayList<String> listRequest = new ArrayList<>();
        for (String number : listNumber) {
            phoneNumber = getPhoneNumberFromNumber(number);
            if (phoneNumber != null) {
                listPhone.add(phoneNumber);
            } else {
                StrangerPhoneNumber stranger = mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(number);
                if (stranger != null) {
                    phoneNumber = new PhoneNumber();
                    phoneNumber.setJidNumber(number);
                    phoneNumber.setRawNumber(PhoneNumberHelper.getInstant().getRawNumber(mApplication, number));
                    phoneNumber.setName(stranger.getFriendName());
                    phoneNumber.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(stranger.getFriendName()));
                    phoneNumber.setContactId("-1");
                    phoneNumber.setId(null);
                    listPhone.add(phoneNumber);
                } else {
                    listRequest.add(number);
                }
            }
        }
        if (listRequest.size() > 0) {
            ArrayList<PhoneNumber> listDefault = createListPhoneNumberDefault(listRequest);
            listPhone.addAll(listDefault);
        }
        return listPhone;
    }
}
