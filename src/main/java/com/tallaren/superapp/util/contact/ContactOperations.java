/*
 * Builds a list of ContentProviderOperation inserts that create one raw contact in the contacts
 * provider and attach data rows to it: a name, phone numbers and custom chat, voice-call and
 * video-call action rows. Nothing is written here; each call only appends an operation to the
 * shared mBatchOperation. The four-argument constructor queues the raw-contact insert first and
 * records its position. For a contact created that way, every data insert back-references that
 * position, so the provider fills in the new raw contact id when the batch runs. One ContentValues
 * object is reused: each add method clears it, fills it, queues one insert through addInsertOp and
 * returns this, so calls chain.
 */
package com.tallaren.superapp.util.contact;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.PhoneNumber;

@SuppressLint("NewApi")
public class ContactOperations {
    /**
     * Supplied by the caller, so operations from several ContactOperations objects can sit in the
     * same batch; that is why the back reference is an absolute position and not zero.
     */
    private final BatchOperation mBatchOperation;
    /**
     * Position in mBatchOperation of this contact's RawContacts insert; it stays 0 when the
     * two-argument constructor is used.
     */
    private int mBackReference;
    /**
     * Builder of the most recently queued operation; each use builds and adds it straight away.
     */
    private ContentProviderOperation.Builder mBuilder;

    /**
     * Scratch values for the row being built; each add method that writes a data row clears it
     * first, so columns never carry over from one row to the next.
     */
    private final ContentValues mValues = new ContentValues();

    /**
     * Raw contact id written into rows when the contact is not new, in place of a back reference.
     */
    private long mRawContactId;


    /**
     * Only the first data insert after construction allows a yield point; addInsertOp then sets
     * this to false, so the contact's later rows run without yielding between them.
     */
    private boolean mYield = true;
    /**
     * Chooses between back-referencing the queued raw-contact insert and writing mRawContactId.
     */
    private boolean mIsNewContact;

    public ContactOperations(Context context, String userId, String accountName,
                             BatchOperation batchOpeartion) {
        this(context, batchOpeartion);
        // Read before the add below, so it is the position the raw-contact insert will take; for
        // example, a batch already holding 5 operations gives 5.
        mBackReference = mBatchOperation.size();
        mIsNewContact = true;
        // The raw contact is tied to this app's sync account type and the given account name; the
        // first add call clears these values from mValues again.
        mValues.put(ContactsContract.RawContacts.ACCOUNT_TYPE, SyncAdapterColumns.ACCOUNT_TYPE);
        mValues.put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
        mBuilder = newInsertCpo(ContactsContract.RawContacts.CONTENT_URI,
                true).withValues(mValues);
        mBatchOperation.add(mBuilder.build());
    }

    /**
     * Adds the caller_is_syncadapter=true query parameter, so the provider treats the write as
     * coming from a sync adapter.
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(
                ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

    /**
     * Queues one Data insert from the current mValues, which the caller must already have filled,
     * MIMETYPE included. The raw contact id comes either from mRawContactId or from the back
     * reference, never both.
     */
    private void addInsertOp() {
        if (!mIsNewContact) {
            mValues.put(ContactsContract.Data.RAW_CONTACT_ID, mRawContactId);
        }
        mBuilder = newInsertCpo(addCallerIsSyncAdapterParameter(
                ContactsContract.Data.CONTENT_URI), mYield);
        mBuilder.withValues(mValues);
        if (mIsNewContact) {
            // new raw contact: reference the id produced by the earlier insert in this batch
            mBuilder
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            mBackReference);
        }
        mYield = false;
        mBatchOperation.add(mBuilder.build());
    }

    /**
     * Static factory for a new raw contact; the result is ready for chained add calls.
     */
    public static ContactOperations createNewContact(Context context,
                                                     String userId, String accountName, BatchOperation batchOpeartion) {
        return new ContactOperations(context, userId, accountName,
                batchOpeartion);
    }

    /**
     * Operations for an existing contact: nothing is queued, mIsNewContact stays false, and rows
     * take RAW_CONTACT_ID from mRawContactId.
     */
    public ContactOperations(Context context, BatchOperation batchOpeartion) {
        mBatchOperation = batchOpeartion;
    }

    /**
     * Formats a label with a plus-prefixed number; for example, "Call" and 123 give "Call (+123)".
     * Which overload the action methods use depends on the type that getJidNumber returns.
     */
    private static String joinUserId2Label(String userId, long friendPhoneNumber) {
        return userId + " (+" + friendPhoneNumber + ")";
    }

    /**
     * Helper for callers that delete rows; like the inserts, its URI is marked as a sync-adapter
     * call.
     */
    public static ContentProviderOperation.Builder newDeleteCpo(Uri uri,
                                                                boolean yield) {
        return ContentProviderOperation.newDelete(
                addCallerIsSyncAdapterParameter(uri)).withYieldAllowed(yield);
    }

    private static ContentProviderOperation.Builder newInsertCpo(Uri uri,
                                                                 boolean yield) {
        return ContentProviderOperation.newInsert(
                addCallerIsSyncAdapterParameter(uri)).withYieldAllowed(yield);
    }

    /**
     * Queues an AggregationExceptions update with TYPE_KEEP_TOGETHER that gives this contact's
     * raw-contact insert as RAW_CONTACT_ID2 by back reference. Its URI gets no sync-adapter
     * parameter, and yield is off, so it stays in the same run as the rows before it.
     */
    public ContactOperations addAggExceptions() {
        mBatchOperation.add(ContentProviderOperation
                .newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
                .withYieldAllowed(false)
                .withValue(
                        ContactsContract.AggregationExceptions.TYPE,
                        ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
                .withValueBackReference(
                        ContactsContract.AggregationExceptions.RAW_CONTACT_ID2,
                        mBackReference).build());
        return this;
    }

    /**
     * Adds one custom chat-action row. data1 to data5 are the generic data columns, read back
     * under MIME_LORDENIX_CHAT. A null phoneNumber adds nothing, though mValues is still cleared.
     */
    public ContactOperations addChatAction(Context context, PhoneNumber phoneNumber) {
        mValues.clear();
        if (phoneNumber != null) {
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA1,
                    // StructuredName.DATA1 = data1: jid number
                    phoneNumber.getJidNumber());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA2,
                    // data2: name
                    context.getResources().getString(AppResources.string.app_name));
            // For example, a message string "Message" and number "123" give the label "Message
            // (123)".
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA3,
                    // data3: label = name + (number)
                    joinUserId2Label(context.getResources().getString(AppResources.string.message), phoneNumber.getJidNumber()));
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA4,
                    // data4: phone friend contactId
                    phoneNumber.getContactId());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA5,
                    // data5: phone friend id
                    phoneNumber.getId());
            mValues.put(ContactsContract.Data.MIMETYPE,
                    // MIMETYPE is action
                    SyncAdapterColumns.MIME_LORDENIX_CHAT);
            addInsertOp();
        }
        return this;
    }

    /**
     * Adds a StructuredName row whose DATA1, the display name column, is name; a null or empty
     * name queues nothing.
     */
    public ContactOperations addName(String name) {
        mValues.clear();
        if (!TextUtils.isEmpty(name)) {
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA1,
                    name);
            // This literal is the StructuredName content item type.
            mValues.put(ContactsContract.Data.MIMETYPE,
                    "vnd.android.cursor.item/name");
        }
        // mValues has entries only when the branch above ran, so this check matches the isEmpty
        // test.
        if (mValues.size() > 0) {
            addInsertOp();
        }
        return this;
    }

    /**
     * Adds a Phone row; type is a Phone.TYPE code such as Phone.TYPE_MOBILE. A null or empty
     * number queues nothing.
     */
    public ContactOperations addPhone(String phoneNumber, int type) {
        mValues.clear();
        if (!TextUtils.isEmpty(phoneNumber)) {
            mValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
            mValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, type);
            // This literal is the Phone content item type.
            mValues.put(ContactsContract.Data.MIMETYPE,
                    "vnd.android.cursor.item/phone_v2"
            );
            addInsertOp();
        }
        return this;

    }


    /**
     * Same row layout as addChatAction, with the video label and MIME_LORDENIX_CALL_VIDEO.
     */
    public ContactOperations addVideocallAction(Context context, PhoneNumber phoneNumber) {
        // A null phoneNumber queues nothing here either.
        mValues.clear();
        if (phoneNumber != null) {
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA1,
                    // StructuredName.DATA1 = data1: jid number
                    phoneNumber.getJidNumber());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA2,
                    // data2: name
                    context.getResources().getString(AppResources.string.app_name));
            // For example, a video string "Video" and number "123" give "Video (123)".
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA3,
                    // data3: label = name + (number)
                    joinUserId2Label(context.getResources().getString(AppResources.string.video), phoneNumber.getJidNumber()));
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA4,
                    // data4: phone friend contactId
                    phoneNumber.getContactId());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA5,
                    // data5: phone friend id
                    phoneNumber.getId());
            mValues.put(ContactsContract.Data.MIMETYPE,
                    // MIMETYPE is action
                    SyncAdapterColumns.MIME_LORDENIX_CALL_VIDEO);
            addInsertOp();
        }
        return this;
    }

    /**
     * Same row layout as addChatAction, with the call label and MIME_LORDENIX_CALL.
     */
    public ContactOperations addVoicecallAction(Context context, PhoneNumber phoneNumber) {
        // A null phoneNumber queues nothing.
        mValues.clear();
        if (phoneNumber != null) {
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA1,
                    // StructuredName.DATA1 = data1: jid number
                    phoneNumber.getJidNumber());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA2,
                    // data2: name
                    context.getResources().getString(AppResources.string.app_name));
            // For example, a call string "Call" and number "123" give "Call (123)".
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA3,
                    // data3: label = name + (number)
                    joinUserId2Label(context.getResources().getString(AppResources.string.call), phoneNumber.getJidNumber()));
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA4,
                    // data4: phone friend contactId
                    phoneNumber.getContactId());
            mValues.put(
                    ContactsContract.CommonDataKinds.StructuredName.DATA5,
                    // data5: phone friend id
                    phoneNumber.getId());
            mValues.put(ContactsContract.Data.MIMETYPE,
                    // MIMETYPE is action
                    SyncAdapterColumns.MIME_LORDENIX_CALL);
            addInsertOp();
        }
        return this;
    }


    /**
     * Plain label with the number in parentheses; for example, "Call" and "123" give "Call (123)".
     */
    private static String joinUserId2Label(String label, String number) {
        return label + " (" + number + ")";
    }

}
