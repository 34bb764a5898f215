/*
 * Runs a contact and chat search on a worker thread. doInBackground copies the chat threads and
 * the LordeNix phone-number list, normalises the query, and sends it to one of three searches:
 * digits, text or no key. Each search sorts its candidates into ranked buckets, builds
 * ContactProvisional rows with the matched part in bold, sorts each bucket with an optional
 * injected comparator, and appends the buckets in rank order. A per-search map of solo-thread
 * numbers already listed is used to leave the same contacts out of the contact pass. Message-text
 * hits from MessageBusiness are appended last, and onPostExecute hands the list and the normalised
 * key to the listener.
 */
package com.tallaren.superapp.module.search.task;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.module.search.listener.SearchContactsListener;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.model.CreateThreadChat;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * AsyncTask that takes the raw query as its first argument and produces a mixed list of
 * ContactProvisional, CreateThreadChat and message-search objects. Call the setters before
 * execute, because doInBackground reads those fields on the worker thread.
 */
public class SearchContactsTask extends AsyncTask<String, Void, ArrayList<Object>> {
    private final String TAG = "SearchContactsTask";

    /**
     * Held weakly and dereferenced with get() at each use, so every step that touches resources or
     * business objects needs the application to still be reachable during the run.
     */
    private WeakReference<ApplicationController> mApplication;
    private SearchContactsListener listener;
    /**
     * Sizes of the two copied source lists, written by doInBackground on each run before any
     * search narrows or clears them.
     */
    private int totalContacts;
    private int totalMessages;
    /**
     * Wall-clock time in milliseconds at which the latest doInBackground began.
     */
    private long startTime;
    /**
     * When true, every search path skips threads whose isJoined() is false. Contacts from the
     * LordeNix list are not affected by this flag.
     */
    private boolean checkJoined = false;
    /**
     * Read only by searchWithDigits. When true, and the normalised number is not a key in either
     * number map, a CreateThreadChat row for that number is appended after all other contact rows.
     */
    private boolean hasCreateNewThread = false;
    /**
     * Recomputed at the start of each doInBackground from the hidden-thread pin check.
     * searchWithDigits uses it to keep threads with getHiddenThread() == 1 even when neither their
     * name nor their number matches.
     */
    private boolean isShowHiddenThread = false;
    /**
     * Trimmed, US-locale lowercased query, or empty when the argument was null. It is set in
     * doInBackground and passed back through onPostExecute.
     */
    private String keySearch;
    /**
     * Optional order applied to the split parts of a name before word matching. Each query word
     * claims the first unused part that it prefixes, so this order decides which part gets bolded.
     */
    private Comparator<String> comparatorName;
    /**
     * Optional order for the query words in searchWithText. It is applied only when there are two
     * or more words, and the words are then matched greedily in this order.
     */
    private Comparator<String> comparatorKeySearch;
    /**
     * Optional order used for the digit search's exact-name, group and hidden buckets, for the
     * text search's first three buckets, and for the thread rows of the empty-key search. If a
     * sort throws, the stack trace is printed and the bucket is still appended.
     */
    private Comparator<Object> comparatorMessage;
    /**
     * Optional order for the remaining buckets: number, prefix and contains hits in the digit
     * search, contact prefix and word hits in the text search, and contact rows when there is no
     * key.
     */
    private Comparator<Object> comparatorContact;

    /**
     * Only the application is supplied here. The listener, comparators and flags come from the
     * setters.
     */
    public SearchContactsTask(ApplicationController mApplication1) {
        mApplication = new WeakReference<>(mApplication1);
    }

    /**
     * Handles numeric keys, or keys that doInBackground has reduced to digits. Threads, then
     * LordeNix contacts, are filtered, and each survivor lands in the first rank it meets: name
     * equals key, number equals key, name starts with key, number starts with key, number contains
     * key, then (threads only) a group member number contains the key, then hidden threads.
     * Results are appended in that rank order and both input lists are cleared. Matched numbers go
     * into two maps that gate the CreateThreadChat row and keep contacts already listed through a
     * thread out of the direct contact match.
     */
    private void searchWithDigits(ArrayList<Object> listSearchResult, String keySearchTmp, ArrayList<ThreadMessage> listMessages, ArrayList<PhoneNumber> listNumberUseLordeNix) {
        // The raw key is kept only for the log line below. The search itself uses the stripped
        // key, which is replaced by the helper's phone-number form whenever that form is
        // non-empty.
        String oldKeySearch = keySearchTmp;
        String strippedKeySearch = SearchUtils.getKeySearchChat(keySearchTmp);
        String keySearchTmpChange = PhoneNumberHelper.getInstant().getPhoneNumberFromText(mApplication.get(), strippedKeySearch);
        if (Utilities.notEmpty(keySearchTmpChange)) {
            keySearchTmp = keySearchTmpChange;
        } else {
            keySearchTmp = strippedKeySearch;
        }
        Log.d(TAG, "searchWithDigits oldKeySearch: " + oldKeySearch + ", keySearch: " + keySearchTmp);
        // One bucket per rank, appended later in the order declared here. The bucket names
        // describe their rank only loosely; for example, listNameContains receives number-contains
        // hits.
        ArrayList<Object> listNameEqual = new ArrayList<>();
        ArrayList<Object> listNumberEqual = new ArrayList<>();
        ArrayList<Object> listNameStartWith = new ArrayList<>();
        ArrayList<Object> listNumberStartWith = new ArrayList<>();
        ArrayList<Object> listNameContains = new ArrayList<>();
        ArrayList<Object> listNameContainsGroup = new ArrayList<>();
        ArrayList<Object> listHidden = new ArrayList<>();
        // Kiem tra xem contact nao da dc serve search trong chat, tranh viec ten ve messages va ca mess thread cung hien con thi ve name
        Map<String, Integer> mapNumberContact = new HashMap<>();
        // Filled only during the contact pass and read only by the CreateThreadChat check.
        // mapNumberContact, which is filled from threads, also filters the contact pass.
        Map<String, Integer> mapJidNumberContact = new HashMap<>();

        // The first pass narrows the threads to candidates, and the second pass below sorts each
        // candidate into a bucket.
        if (Utilities.notEmpty(listMessages)) {
            ArrayList<ThreadMessage> listMessageTmp = new ArrayList<>();
            for (ThreadMessage msg : listMessages) {
                if (msg != null) {
                    // With checkJoined false, every non-null thread is examined.
                    if (!checkJoined || msg.isJoined()) {
                        String name = msg.getThreadName();
                        // Null names and numbers become empty strings so that the contains and
                        // equals calls below cannot fail on null.
                        if (name == null) {
                            name = "";
                        } else {
                            name = name.trim();
                        }

                        String number = msg.getSoloNumber();
                        if (number == null) {
                            number = "";
                        }

                        // Group threads (type 1) pass this filter whatever their name, because
                        // their member numbers are examined only in the second pass. Example: key
                        // "456" keeps a solo thread with number "0123456789", and it also keeps
                        // every group thread.
                        if (name.contains(keySearchTmp) || number.contains(keySearchTmp) || msg.getThreadType() == 1) {
                            listMessageTmp.add(msg);
                        } else if (isShowHiddenThread && msg.getHiddenThread() == 1) {
                            listMessageTmp.add(msg);
                        }
                    }
                }
            }
            // Clears the per-run copy handed in by doInBackground, not the list held by
            // MessageBusiness. The surviving threads carry on in listMessageTmp.
            listMessages.clear();

            // Each candidate goes into exactly one bucket, chosen by the first test it passes in
            // this else chain. A solo thread whose name equals the key is therefore not also
            // counted as a number match.
            for (ThreadMessage msg : listMessageTmp) {
                String nameTmp = msg.getThreadName();
                if (nameTmp == null) {
                    nameTmp = "";
                } else {
                    nameTmp = nameTmp.trim();
                }
                int type = msg.getThreadType();
                String numberTmp = msg.getSoloNumber();
                if (numberTmp == null) {
                    numberTmp = "";
                }
                // Exact name match. indexOf returns 0 here, so the bold span covers the whole
                // name, and the number becomes the plain description.
                if (nameTmp.equals(keySearchTmp)) {
                    // listNameEqual
                    int lenName = nameTmp.length();
                    ContactProvisional contactProvisional = new ContactProvisional();
                    contactProvisional.setContact(msg);
                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                    int indexKeyStartName = nameTmp.indexOf(keySearchTmp);
                    int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                    // Keeps setSpan within the text. With name "12345" and key "12345" the span
                    // runs from 0 to 5, which fits the length of 5.
                    if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                    }
                    contactProvisional.setTitleSpannable(builderTmp);
                    contactProvisional.setDescription(numberTmp);
                    listNameEqual.add(contactProvisional);

                    //Kiem tra xem contact nao da dc serve search trong chat
                    if (type == 0 && Utilities.notEmpty(numberTmp)) {
                        mapNumberContact.put(numberTmp, 1);
                    }
                } else {
                    // The number-based ranks require a solo thread (type 0) whose isStranger() is
                    // false. Strangers can still match through the name tests above and below.
                    if (type == 0 && !msg.isStranger() && numberTmp.equals(keySearchTmp)) {
                        // listNumberEqual
                        int lenNumber = numberTmp.length();
                        ContactProvisional contactProvisional = new ContactProvisional();
                        contactProvisional.setContact(msg);
                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(numberTmp);
                        int indexKeyStartNumber = numberTmp.indexOf(keySearchTmp);
                        int indexKeyEndNumnber = indexKeyStartNumber + keySearchTmp.length();
                        if (lenNumber > 0 && indexKeyEndNumnber <= lenNumber && indexKeyStartNumber >= 0 && indexKeyEndNumnber >= 0) {
                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartNumber, indexKeyEndNumnber, 0);
                        }
                        contactProvisional.setTitle(nameTmp);
                        // For number hits, the name is the plain title and the number, with the
                        // key in bold, is the description. Name hits swap the two.
                        contactProvisional.setDescriptionSpannable(builderTmp);
                        listNumberEqual.add(contactProvisional);
                        //Kiem tra xem contact nao da dc serve search trong chat
                        mapNumberContact.put(numberTmp, 1);
                    } else {
                        // Name prefix, reached only when neither exact test matched. For example,
                        // name "123 Street" with key "123" bolds characters 0 to 3.
                        if (nameTmp.startsWith(keySearchTmp)) {
                            // listNameStartWith
                            int lenName = nameTmp.length();
                            ContactProvisional contactProvisional = new ContactProvisional();
                            contactProvisional.setContact(msg);
                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                            int indexKeyStartName = nameTmp.indexOf(keySearchTmp);
                            int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                            if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                            }
                            contactProvisional.setTitleSpannable(builderTmp);
                            contactProvisional.setDescription(numberTmp);
                            listNameStartWith.add(contactProvisional);
                            //Kiem tra xem contact nao da dc serve search trong chat
                            if (type == 0 && Utilities.notEmpty(numberTmp)) {
                                mapNumberContact.put(numberTmp, 1);
                            }
                        } else {
                            // Number prefix. Key "0123" against "0123456789" gives indexOf 0, so
                            // characters 0 to 4 are bolded.
                            if (type == 0 && !msg.isStranger() && numberTmp.startsWith(keySearchTmp)) {
                                // listNumberStartWith
                                int lenNumber = numberTmp.length();
                                ContactProvisional contactProvisional = new ContactProvisional();
                                contactProvisional.setContact(msg);
                                SpannableStringBuilder builderTmp = new SpannableStringBuilder(numberTmp);
                                int indexKeyStartNumber = numberTmp.indexOf(keySearchTmp);
                                int indexKeyEndNumber = indexKeyStartNumber + keySearchTmp.length();
                                if (lenNumber > 0 && indexKeyEndNumber <= lenNumber && indexKeyStartNumber >= 0 && indexKeyEndNumber >= 0) {
                                    builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartNumber, indexKeyEndNumber, 0);
                                }
                                contactProvisional.setTitle(nameTmp);
                                contactProvisional.setDescriptionSpannable(builderTmp);
                                listNumberStartWith.add(contactProvisional);
                                //Kiem tra xem contact nao da dc serve search trong chat
                                mapNumberContact.put(numberTmp, 1);
                            } else {
                                // The number contains the key past its start. Key "456" in
                                // "0123456789" gives indexOf 4 and end 7, so "456" is bolded.
                                if (type == 0 && !msg.isStranger() && numberTmp.contains(keySearchTmp)) {
                                    // listNameContains
                                    int lenName = numberTmp.length();
                                    ContactProvisional contactProvisional = new ContactProvisional();
                                    contactProvisional.setContact(msg);
                                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(numberTmp);
                                    int indexKeyStartName = numberTmp.indexOf(keySearchTmp);
                                    int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                                    if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                    }
                                    contactProvisional.setTitle(nameTmp);
                                    contactProvisional.setDescriptionSpannable(builderTmp);
                                    listNameContains.add(contactProvisional);
                                    //Kiem tra xem contact nao da dc serve search trong chat
                                    mapNumberContact.put(numberTmp, 1);
                                } else {
                                    // Group threads that matched no name test are searched through
                                    // their members' numbers, and only the first member number
                                    // that contains the key is used.
                                    if (type == 1) {
                                        boolean hasContain = false;
                                        String memberNumber = "";
                                        ArrayList<String> listPhoneNumber = msg.getPhoneNumbers();
                                        // Empty member numbers are skipped, and the loop stops at
                                        // the first hit.
                                        for (String phoneNumber : listPhoneNumber) {
                                            if (Utilities.notEmpty(phoneNumber)) {
                                                if (phoneNumber.contains(keySearchTmp)) {
                                                    hasContain = true;
                                                    memberNumber = phoneNumber;
                                                    break;
                                                }
                                            }
                                        }
                                        if (hasContain) {
                                            //contains GROUP
                                            ContactProvisional contactProvisional = new ContactProvisional();
                                            contactProvisional.setContact(msg);
                                            // The description is the group_member string formatted
                                            // with that member number. The bold span is found by
                                            // searching the formatted text for the key.
                                            String messageGroup = mApplication.get().getResources().getString(R_2.string.group_member, memberNumber);
                                            int lenNumber = messageGroup.length();
                                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(messageGroup);
                                            int indexKeyStartNumber = messageGroup.indexOf(keySearchTmp);
                                            int indexKeyEndNumber = indexKeyStartNumber + keySearchTmp.length();
                                            if (lenNumber > 0 && indexKeyEndNumber <= lenNumber && indexKeyStartNumber >= 0 && indexKeyEndNumber >= 0) {
                                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartNumber, indexKeyEndNumber, 0);
                                            }
                                            contactProvisional.setTitle(nameTmp);
                                            contactProvisional.setDescriptionSpannable(builderTmp);
                                            listNameContainsGroup.add(contactProvisional);
                                        } else {
                                            // A group with no member hit is listed only when
                                            // hidden-thread mode is on and the group itself is
                                            // hidden.
                                            if (isShowHiddenThread && msg.getHiddenThread()==1) {
                                                ContactProvisional contactProvisional = new ContactProvisional();
                                                contactProvisional.setContact(msg);
                                                SpannableStringBuilder builderTmp = new SpannableStringBuilder(numberTmp);
                                                contactProvisional.setTitle(nameTmp);
                                                contactProvisional.setDescriptionSpannable(builderTmp);
                                                listHidden.add(contactProvisional);

                                                if (type == 0 && Utilities.notEmpty(numberTmp)) {
                                                    mapNumberContact.put(numberTmp, 1);
                                                }
                                            }
                                        }
                                    } else {
                                        // A solo thread reaches this point after failing every
                                        // rank, for example when its name contains the key only in
                                        // the middle, or when the stranger rule blocked the number
                                        // ranks. It is listed only as a hidden thread in
                                        // hidden-thread mode, with the number shown without
                                        // highlight.
                                        if (isShowHiddenThread && msg.getHiddenThread() == 1) {
                                            ContactProvisional contactProvisional = new ContactProvisional();
                                            contactProvisional.setContact(msg);
                                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(numberTmp);
                                            contactProvisional.setTitle(nameTmp);
                                            contactProvisional.setDescriptionSpannable(builderTmp);
                                            listHidden.add(contactProvisional);

                                            if (type == 0 && Utilities.notEmpty(numberTmp)) {
                                                mapNumberContact.put(numberTmp, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            listMessageTmp.clear();
        }
        // The contact pass runs after the thread pass, so mapNumberContact already holds the
        // solo-thread numbers listed above.
        if (Utilities.notEmpty(listNumberUseLordeNix)) {
            ArrayList<PhoneNumber> listTmp = new ArrayList<>();
            for (PhoneNumber number : listNumberUseLordeNix) {
                if (number != null) {
                    String name = number.getName();
                    if (name == null) {
                        name = "";
                    } else {
                        name = name.trim();
                    }

                    String number2 = number.getJidNumber();
                    if (number2 == null) {
                        number2 = "";
                    }
                    // A contact is a candidate when it has a jid number that no listed solo thread
                    // has already shown, and its trimmed name or jid number contains the key. The
                    // trimmed name is written back onto the PhoneNumber object itself.
                    if (Utilities.notEmpty(number2) && !mapNumberContact.containsKey(number2)
                            && (name.contains(keySearchTmp) || number2.contains(keySearchTmp))) {
                        number.setName(name);
                        listTmp.add(number);
                    } else {
                        // Fallback for keys that start with "+" and are longer than three
                        // characters. A jid number starting with "0" is rewritten as "+84"
                        // followed by the rest; otherwise getRawNumber() is tried. Example: key
                        // "+84901" with jid "0901234567" gives "+84901234567", which contains the
                        // key.
                        if (keySearchTmp.startsWith("+") && keySearchTmp.length() > 3) {
                            String number3 = "";
                            if (number2.startsWith("0")) {
                                number3 = "+84" + number2.substring(1);
                            } else {
                                number3 = number.getRawNumber();
                            }
                            if (Utilities.notEmpty(number3)) {
                                if (number3.contains(keySearchTmp)) {
                                    number.setName(name);
                                    listTmp.add(number);
                                }
                            }
                        }
                    }
                }
            }
            // Clears the per-run copy from doInBackground. The candidates carry on in listTmp.
            listNumberUseLordeNix.clear();

            // Uses the same rank order as the thread pass, but every hit records its jid number in
            // mapJidNumberContact, and there is no stranger or group rule.
            for (PhoneNumber number : listTmp) {
                if (number != null) {
                    String number2 = number.getJidNumber();
                    String nameTmp = number.getName();
                    if (nameTmp == null) {
                        nameTmp = "";
                    } else {
                        nameTmp = nameTmp.trim();
                    }
                    // When a contact's name equals a digit key, its jid is still recorded, so a
                    // key that equals that jid produces no CreateThreadChat row.
                    if (nameTmp.equals(keySearchTmp)) {
                        // listNameEqual
                        int lenName = nameTmp.length();
                        ContactProvisional contactProvisional = new ContactProvisional();
                        contactProvisional.setContact(number);
                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                        int indexKeyStartName = nameTmp.indexOf(keySearchTmp);
                        int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                        if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                        }
                        contactProvisional.setTitleSpannable(builderTmp);
                        contactProvisional.setDescription(number2);
                        listNameEqual.add(contactProvisional);

                        //Kiem tra xem contact nao da dc serve search trong chat
                        mapJidNumberContact.put(number2, 1);
                    } else {
                        // Reached only when the name is not an exact match, so each contact is
                        // counted once.
                        if (number2.equals(keySearchTmp)) {
                            // listNumberEqual
                            int lenJidNumber = number2.length();
                            ContactProvisional contactProvisional = new ContactProvisional();
                            contactProvisional.setContact(number);
                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(number2);
                            int indexKeyStartJidNumber = number2.indexOf(keySearchTmp);
                            int indexKeyEndJidNumber = indexKeyStartJidNumber + keySearchTmp.length();
                            if (lenJidNumber > 0 && indexKeyEndJidNumber <= lenJidNumber && indexKeyStartJidNumber >= 0 && indexKeyEndJidNumber >= 0) {
                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartJidNumber, indexKeyEndJidNumber, 0);
                            }
                            contactProvisional.setTitle(nameTmp);
                            contactProvisional.setDescriptionSpannable(builderTmp);
                            listNumberEqual.add(contactProvisional);
                            //Kiem tra xem contact nao da dc serve search trong chat
                            mapJidNumberContact.put(number2, 1);
                        } else {
                            if (nameTmp.startsWith(keySearchTmp)) {
                                // listNameStartWith
                                int lenName = nameTmp.length();
                                ContactProvisional contactProvisional = new ContactProvisional();
                                contactProvisional.setContact(number);
                                SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                int indexKeyStartName = nameTmp.indexOf(keySearchTmp);
                                int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                                if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                    builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                }
                                contactProvisional.setTitleSpannable(builderTmp);
                                contactProvisional.setDescription(number2);
                                listNameStartWith.add(contactProvisional);
                                //Kiem tra xem contact nao da dc serve search trong chat
                                mapJidNumberContact.put(number2, 1);
                            } else {
                                if (number2.startsWith(keySearchTmp)) {
                                    // listNumberStartWith
                                    int lenJidNumber = number2.length();
                                    ContactProvisional contactProvisional = new ContactProvisional();
                                    contactProvisional.setContact(number);
                                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(number2);
                                    int indexKeyStartJidNumber = number2.indexOf(keySearchTmp);
                                    int indexKeyEndJidNumber = indexKeyStartJidNumber + keySearchTmp.length();
                                    if (lenJidNumber > 0 && indexKeyEndJidNumber <= lenJidNumber && indexKeyStartJidNumber >= 0 && indexKeyEndJidNumber >= 0) {
                                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartJidNumber, indexKeyEndJidNumber, 0);
                                    }
                                    contactProvisional.setTitle(nameTmp);
                                    contactProvisional.setDescriptionSpannable(builderTmp);
                                    listNumberStartWith.add(contactProvisional);
                                    //Kiem tra xem contact nao da dc serve search trong chat
                                    mapJidNumberContact.put(number2, 1);
                                } else {
                                    // The jid contains the key somewhere; this uses the same span
                                    // arithmetic as the thread pass.
                                    if (number2.contains(keySearchTmp)) {
                                        // listNameContains
                                        int lenName = number2.length();
                                        ContactProvisional contactProvisional = new ContactProvisional();
                                        contactProvisional.setContact(number);
                                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(number2);
                                        int indexKeyStartName = number2.indexOf(keySearchTmp);
                                        int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                                        if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                        }
                                        contactProvisional.setTitle(nameTmp);
                                        contactProvisional.setDescriptionSpannable(builderTmp);
                                        listNameContains.add(contactProvisional);
                                        //Kiem tra xem contact nao da dc serve search trong chat
                                        mapJidNumberContact.put(number2, 1);
                                    } else {
                                        // Last rank for keys starting with "+", repeating the
                                        // rewrite used in the filter. The description shows the
                                        // local jid, so the bold span searches it for the key
                                        // minus its first three characters. Example: key "+84901"
                                        // gives "901", which is found at 1 in "0901234567" and
                                        // bolds characters 1 to 4.
                                        if (keySearchTmp.startsWith("+") && keySearchTmp.length() > 3) {
                                            int lenJidNumber = number2.length();
                                            String number3 = "";
                                            if (number2.startsWith("0")) {
                                                number3 = "+84" + number2.substring(1);
                                            } else {
                                                number3 = number.getRawNumber();
                                            }
                                            if (Utilities.notEmpty(number3)) {
                                                if (number3.contains(keySearchTmp)) {
                                                    // The enclosing length test keeps substring(3)
                                                    // within range.
                                                    String keySearchLocal = keySearchTmp.substring(3);
                                                    // listNameContains
                                                    ContactProvisional contactProvisional = new ContactProvisional();
                                                    contactProvisional.setContact(number);
                                                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(number2);
                                                    int indexKeyStartJidNumber = number2.indexOf(keySearchLocal);
                                                    int indexKeyEndJidNumber = indexKeyStartJidNumber + keySearchLocal.length();
                                                    if (lenJidNumber > 0 && indexKeyEndJidNumber <= lenJidNumber && indexKeyStartJidNumber >= 0 && indexKeyEndJidNumber >= 0) {
                                                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartJidNumber, indexKeyEndJidNumber, 0);
                                                    }
                                                    contactProvisional.setTitle(nameTmp);
                                                    contactProvisional.setDescriptionSpannable(builderTmp);
                                                    listNameContains.add(contactProvisional);
                                                    //Kiem tra xem contact nao da dc serve search trong chat
                                                    mapJidNumberContact.put(number2, 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            listNumberUseLordeNix.clear();
        }
        // Buckets are appended in rank order, and each is sorted first when its comparator is set.
        // A sort failure prints the stack trace, and the bucket is still appended.
        if (Utilities.notEmpty(listNameEqual)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameEqual, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameEqual);
            listNameEqual.clear();
        }
        // This bucket can hold both threads and contacts, and it is sorted with comparatorContact,
        // unlike the exact-name bucket above.
        if (Utilities.notEmpty(listNumberEqual)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNumberEqual, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNumberEqual);
            listNumberEqual.clear();
        }
        if (Utilities.notEmpty(listNameStartWith)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNameStartWith, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameStartWith);
            listNameStartWith.clear();
        }
        if (Utilities.notEmpty(listNumberStartWith)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNumberStartWith, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNumberStartWith);
            listNumberStartWith.clear();
        }
        if (Utilities.notEmpty(listNameContains)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNameContains, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameContains);
            listNameContains.clear();
        }
        // Group-member and hidden rows are threads only, and they use comparatorMessage.
        if (Utilities.notEmpty(listNameContainsGroup)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameContainsGroup, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameContainsGroup);
            listNameContainsGroup.clear();
        }
        if (Utilities.notEmpty(listHidden)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listHidden, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listHidden);
            listHidden.clear();
        }

        //listCreateNewThread
        if (hasCreateNewThread) {
            if (!mapNumberContact.containsKey(keySearchTmp) && !mapJidNumberContact.containsKey(keySearchTmp)) {
                if (PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.get(), keySearchTmp)) {
                    if (listSearchResult == null) {
                        listSearchResult = new ArrayList<>();
                    }
                    CreateThreadChat createThreadChat = new CreateThreadChat();
                    createThreadChat.setName(keySearchTmp);
                    createThreadChat.setKeySearchChat(keySearchTmp);
                    listSearchResult.add(createThreadChat);
                }
            }
        }

        mapNumberContact.clear();
        mapJidNumberContact.clear();
    }

    /**
     * Handles keys that contain letters. The key is matched both as typed and after
     * convertUnicodeForSearch ("unmarked"), as a whole and word by word. Threads, then contacts,
     * are filtered and sorted into exact, unmarked exact, prefix, unmarked prefix and word-prefix
     * ranks. They are appended as exact, unmarked exact, thread prefix and word hits, then contact
     * prefix and word hits. A name kept by the filter can still end in no bucket when none of
     * these tests match.
     */
    private void searchWithText(ArrayList<Object> listSearchResult, String keySearchTmp, ArrayList<ThreadMessage> listMessages, ArrayList<PhoneNumber> listNumberUseLordeNix) {
        Log.d(TAG, "searchWithText: " + keySearchTmp);
        ArrayList<Object> listNameEqual = new ArrayList<>();
        ArrayList<Object> listNameEqualUnmark = new ArrayList<>();
        ArrayList<Object> listNameStartWith = new ArrayList<>();
        ArrayList<Object> listNameStartWithUnmark = new ArrayList<>();
        // Kiem tra xem contact nao da dc serve search trong chat, tranh viec ten ve messages va ca mess thread cung hien con thi ve name
        Map<String, Integer> mapNumberContact = new HashMap<>();
        // remainContent is the unmarked, lowercased, trimmed key. Splitting it at every character
        // that is not an ASCII letter or digit gives the words; for example, "red fox" gives
        // ["red", "fox"]. Adjacent separators leave empty words, which the contains checks accept
        // and the word matching skips.
        String keySearchUnmark = TextHelper.convertUnicodeForSearch(keySearchTmp);
        String remainContent = keySearchUnmark.toLowerCase(Locale.US).trim();
        String[] splitKeySearch = remainContent.split("[^\\dA-Za-z]");
        List<String> listKeySearch = new ArrayList<>(Arrays.asList(splitKeySearch));
        Log.d(TAG, "listKeySearch: " + listKeySearch);
        // Word order matters because the word matcher below lets each word claim the first free
        // name part that it prefixes.
        if (listKeySearch.size() > 1 && comparatorKeySearch != null) {
            Collections.sort(listKeySearch, comparatorKeySearch);
            Log.d(TAG, "listKeySearch: " + listKeySearch);
        }
        // A thread is a candidate when its unmarked lowercase name contains the whole key, or
        // contains every word somewhere, in any order.
        if (Utilities.notEmpty(listMessages)) {
            ArrayList<ThreadMessage> listMessageTmp = new ArrayList<>();
            for (ThreadMessage msg : listMessages) {
                if (msg != null) {
                    if (!checkJoined || msg.isJoined()) {
                        String name = TextHelper.convertUnicodeForSearch(msg.getThreadName());
                        name = name.toLowerCase(Locale.US).trim();
                        // Containment of the whole key is tested first, and the word loop runs
                        // only when that fails.
                        if (name.contains(remainContent)) {
                            listMessageTmp.add(msg);
                        } else {
                            boolean flag = true;
                            for (String keyTmp : listKeySearch) {
                                if (keyTmp != null && !name.contains(keyTmp)) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {
                                listMessageTmp.add(msg);
                            }
                        }
                    }
                }
            }
            listMessages.clear();
            for (ThreadMessage msg : listMessageTmp) {
                // The rank tests compare the original name with keySearchTmp, which doInBackground
                // has already lowercased, and compare the unmarked name with remainContent.
                String nameTmp = msg.getThreadName().trim();
                int lenName = nameTmp.length();
                String nameTmpLower = nameTmp.toLowerCase(Locale.US);
                // Threads whose trimmed name is empty are dropped here.
                if (Utilities.notEmpty(nameTmpLower)) {
                    String soloNumber = "";
                    // Only a solo thread's number is recorded, so group threads do not keep
                    // contacts out.
                    if (msg.getThreadType() == 0 && Utilities.notEmpty(msg.getSoloNumber())) {
                        soloNumber = msg.getSoloNumber();
                    }
                    String nameUnmarkTmp = TextHelper.convertUnicodeForSearch(nameTmp);
                    String nameUnmarkTmpLower = nameUnmarkTmp.toLowerCase(Locale.US);
                    // Exact match with marks kept. The span is found in the lowercased name and
                    // applied to the original; for example, name "Blue" with key "blue" bolds
                    // characters 0 to 4.
                    if (nameTmpLower.equalsIgnoreCase(keySearchTmp)) {
                        // listNameEqual
                        ContactProvisional contactProvisional = new ContactProvisional();
                        contactProvisional.setContact(msg);
                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                        int indexKeyStartName = nameTmpLower.indexOf(keySearchTmp);
                        int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                        if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                        }
                        contactProvisional.setTitleSpannable(builderTmp);
                        listNameEqual.add(contactProvisional);
                        if (Utilities.notEmpty(soloNumber)) {
                            mapNumberContact.put(soloNumber, 1);
                        }
                    } else {
                        // Exact match after removing marks. The span index comes from the unmarked
                        // lowercase name and is applied to the original name, and the lenName
                        // check keeps it within range.
                        if (nameUnmarkTmpLower.equalsIgnoreCase(remainContent)) {
                            // listNameEqualUnmark
                            ContactProvisional contactProvisional = new ContactProvisional();
                            contactProvisional.setContact(msg);
                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                            int indexKeyStartName = nameUnmarkTmpLower.indexOf(remainContent);
                            int indexKeyEndName = indexKeyStartName + remainContent.length();
                            if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                            }
                            contactProvisional.setTitleSpannable(builderTmp);
                            listNameEqualUnmark.add(contactProvisional);
                            if (Utilities.notEmpty(soloNumber)) {
                                mapNumberContact.put(soloNumber, 1);
                            }
                        } else {
                            // Prefix with marks kept. It is tested before the unmarked prefix, and
                            // both tests put the thread in listNameStartWith, with spans from
                            // different strings.
                            if (nameTmpLower.startsWith(keySearchTmp)) {
                                // listNameStartWith
                                ContactProvisional contactProvisional = new ContactProvisional();
                                contactProvisional.setContact(msg);
                                SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                int indexKeyStartName = nameTmpLower.indexOf(keySearchTmp);
                                int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                                if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                    builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                }
                                contactProvisional.setTitleSpannable(builderTmp);
                                listNameStartWith.add(contactProvisional);
                                if (Utilities.notEmpty(soloNumber)) {
                                    mapNumberContact.put(soloNumber, 1);
                                }
                            } else {
                                // Prefix tested on the key and name as converted by
                                // convertUnicodeForSearch, both lowercased.
                                if (nameUnmarkTmpLower.startsWith(remainContent)) {
                                    // listNameStartWith
                                    ContactProvisional contactProvisional = new ContactProvisional();
                                    contactProvisional.setContact(msg);
                                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                    int indexKeyStartName = nameUnmarkTmpLower.indexOf(remainContent);
                                    int indexKeyEndName = indexKeyStartName + remainContent.length();
                                    if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                    }
                                    contactProvisional.setTitleSpannable(builderTmp);
                                    listNameStartWith.add(contactProvisional);

                                    if (Utilities.notEmpty(soloNumber)) {
                                        mapNumberContact.put(soloNumber, 1);
                                    }
                                } else {
                                    // Word-prefix rank. The name is split into parts, and the test
                                    // admits several parts, or a single part that differs from the
                                    // whole unmarked name. A single part equal to the name is left
                                    // to the prefix tests above.
                                    List<String> listName = SearchUtils.getListSplitName(nameUnmarkTmp);
                                    boolean hasMatchContent = false;
                                    int lenNameList = listName.size();
                                    if (lenNameList > 1 || (lenNameList == 1 && !nameUnmarkTmpLower.equalsIgnoreCase(listName.get(0)))) {
                                        if (comparatorName != null && lenNameList > 1) {
                                            Collections.sort(listName, comparatorName);
                                        }
                                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                        // Each non-empty query word must prefix some unused part.
                                        // The matched part is removed so that two words cannot
                                        // share it, and a word with no match fails the whole name.
                                        // Example: with parts ["red", "fox"] from "red fox" and
                                        // words ["f", "r"], "f" claims "fox" (bold 4 to 5) and "r"
                                        // claims "red" (bold 0 to 1).
                                        for (String key : listKeySearch) {
                                            if (Utilities.notEmpty(key)) {
                                                boolean flagTmp = false;
                                                for (String nameTmpEach : listName) {
                                                    if (Utilities.notEmpty(nameTmpEach)) {
                                                        if (nameTmpEach.startsWith(key)) {
                                                            flagTmp = true;
                                                            // The start comes from the part's first occurrence
                                                            // in the unmarked name, and the length comes from
                                                            // the word, so only the typed prefix of that part is
                                                            // bolded.
                                                            int indexKeyStartName = nameUnmarkTmpLower.indexOf(nameTmpEach);
                                                            int indexKeyEndName = indexKeyStartName + key.length();
                                                            if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                                            }
                                                            // Removing an item during the for-each is followed
                                                            // at once by break, so the loop does not advance
                                                            // over the changed list.
                                                            listName.remove(nameTmpEach);
                                                            break;
                                                        }
                                                    }
                                                }
                                                // hasMatchContent ends true only if at least one
                                                // non-empty word was tested and every one of them
                                                // matched. A key made only of empty words leaves it
                                                // false.
                                                if (!flagTmp) {
                                                    hasMatchContent = false;
                                                    break;
                                                } else {
                                                    hasMatchContent = true;
                                                }
                                            }
                                        }
                                        // If any word failed, no row is added and the partly
                                        // styled builder is discarded.
                                        if (hasMatchContent) {
                                            ContactProvisional contactProvisional = new ContactProvisional();
                                            contactProvisional.setContact(msg);
                                            contactProvisional.setTitleSpannable(builderTmp);
                                            listNameStartWith.add(contactProvisional);
                                            if (Utilities.notEmpty(soloNumber)) {
                                                mapNumberContact.put(soloNumber, 1);
                                            }
                                        }
                                    }
                                    // Runs when the name-part attempt failed or was not tried. It
                                    // retries with the parts from getListSplitKey, using the same
                                    // greedy matching and the same bucket.
                                    if (!hasMatchContent) {
                                        List<String> listNameKey = SearchUtils.getListSplitKey(nameUnmarkTmp);
                                        lenNameList = listNameKey.size();
                                        if (lenNameList > 1 || (lenNameList == 1 && !nameUnmarkTmpLower.equalsIgnoreCase(listNameKey.get(0)))) {
                                            if (comparatorName != null && lenNameList > 1) {
                                                Collections.sort(listNameKey, comparatorName);
                                            }
                                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                            for (String key : listKeySearch) {
                                                if (Utilities.notEmpty(key)) {
                                                    boolean flagTmp = false;
                                                    for (String nameTmpEach : listNameKey) {
                                                        if (Utilities.notEmpty(nameTmpEach)) {
                                                            if (nameTmpEach.startsWith(key)) {
                                                                flagTmp = true;
                                                                int indexKeyStartName = nameUnmarkTmpLower.indexOf(nameTmpEach);
                                                                int indexKeyEndName = indexKeyStartName + key.length();
                                                                if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                                                    builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                                                }
                                                                listNameKey.remove(nameTmpEach);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (!flagTmp) {
                                                        hasMatchContent = false;
                                                        break;
                                                    } else {
                                                        hasMatchContent = true;
                                                    }
                                                }
                                            }
                                            if (hasMatchContent) {
                                                ContactProvisional contactProvisional = new ContactProvisional();
                                                contactProvisional.setContact(msg);
                                                contactProvisional.setTitleSpannable(builderTmp);
                                                listNameStartWith.add(contactProvisional);
                                                if (Utilities.notEmpty(soloNumber)) {
                                                    mapNumberContact.put(soloNumber, 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            listMessageTmp.clear();
        }
        // The contact pass runs after the thread pass, so mapNumberContact holds the numbers of
        // solo threads already listed. Contacts without a jid number are skipped.
        if (Utilities.notEmpty(listNumberUseLordeNix)) {
            ArrayList<PhoneNumber> listTmp = new ArrayList<>();
            for (PhoneNumber number : listNumberUseLordeNix) {
                if (number != null) {
                    String number2 = number.getJidNumber();
                    if (Utilities.notEmpty(number2)) {
                        if (!mapNumberContact.containsKey(number2)) {
                            // Same containment filter as for threads: the whole unmarked key, or
                            // every word somewhere in the unmarked lowercase name.
                            String nameTmp = TextHelper.convertUnicodeForSearch(number.getName());
                            nameTmp = nameTmp.toLowerCase(Locale.US).trim();
                            boolean flagTmp = true;
                            if (nameTmp.contains(remainContent)) {
                                listTmp.add(number);
                            } else {
                                for (String key : listKeySearch) {
                                    if (key != null && !nameTmp.contains(key)) {
                                        flagTmp = false;
                                        break;
                                    }
                                }
                                if (flagTmp) {
                                    listTmp.add(number);
                                }
                            }
                        }
                    }
                }
            }
            listNumberUseLordeNix.clear();
            for (PhoneNumber number : listTmp) {
                // Same ranks as for threads, but prefix and word hits go to
                // listNameStartWithUnmark, which is appended after the thread prefix bucket.
                // Contact prefix hits therefore follow thread prefix hits.
                String nameTmp = number.getName().trim();
                int lenName = nameTmp.length();
                String nameTmpLower = nameTmp.toLowerCase(Locale.US);
                String nameUnmarkTmp = TextHelper.convertUnicodeForSearch(nameTmp);
                String nameUnmarkTmpLower = nameUnmarkTmp.toLowerCase(Locale.US);
                if (nameTmpLower.equalsIgnoreCase(keySearchTmp)) {
                    // listNameEqual
                    ContactProvisional contactProvisional = new ContactProvisional();
                    contactProvisional.setContact(number);
                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                    int indexKeyStartName = nameTmpLower.indexOf(keySearchTmp);
                    int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                    if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                    }
                    contactProvisional.setTitleSpannable(builderTmp);
                    listNameEqual.add(contactProvisional);
                } else {
                    if (nameUnmarkTmpLower.equalsIgnoreCase(remainContent)) {
                        // listNameEqualUnmark
                        ContactProvisional contactProvisional = new ContactProvisional();
                        contactProvisional.setContact(number);
                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                        int indexKeyStartName = nameUnmarkTmpLower.indexOf(remainContent);
                        int indexKeyEndName = indexKeyStartName + remainContent.length();
                        if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                        }
                        contactProvisional.setTitleSpannable(builderTmp);
                        listNameEqualUnmark.add(contactProvisional);
                    } else {
                        if (nameTmpLower.startsWith(keySearchTmp)) {
                            // listNameStartWithUnmark
                            ContactProvisional contactProvisional = new ContactProvisional();
                            contactProvisional.setContact(number);
                            SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                            int indexKeyStartName = nameTmpLower.indexOf(keySearchTmp);
                            int indexKeyEndName = indexKeyStartName + keySearchTmp.length();
                            if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                            }
                            contactProvisional.setTitleSpannable(builderTmp);
                            listNameStartWithUnmark.add(contactProvisional);
                        } else {
                            if (nameUnmarkTmpLower.startsWith(remainContent)) {
                                // listNameStartWithUnmark
                                ContactProvisional contactProvisional = new ContactProvisional();
                                contactProvisional.setContact(number);
                                SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                int indexKeyStartName = nameUnmarkTmpLower.indexOf(remainContent);
                                int indexKeyEndName = indexKeyStartName + remainContent.length();
                                if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                    builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                }
                                contactProvisional.setTitleSpannable(builderTmp);
                                listNameStartWithUnmark.add(contactProvisional);
                            } else {
                                // match each search word against the start of a name part
                                List<String> listName = SearchUtils.getListSplitName(nameUnmarkTmp);
                                boolean hasMatchContent = false;
                                int lenNameList = listName.size();
                                if (lenNameList > 1 || (lenNameList == 1 && !nameUnmarkTmpLower.equalsIgnoreCase(listName.get(0)))) {
                                    if (comparatorName != null && lenNameList > 1) {
                                        Collections.sort(listName, comparatorName);
                                    }
                                    SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                    for (String key : listKeySearch) {
                                        if (Utilities.notEmpty(key)) {
                                            boolean flagTmp = false;
                                            for (String nameTmpEach : listName) {
                                                if (nameTmpEach.startsWith(key)) {
                                                    flagTmp = true;
                                                    int indexKeyStartName = nameUnmarkTmpLower.indexOf(nameTmpEach);
                                                    int indexKeyEndName = indexKeyStartName + key.length();
                                                    if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                                        builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                                    }
                                                    listName.remove(nameTmpEach);
                                                    break;
                                                }
                                            }
                                            if (!flagTmp) {
                                                hasMatchContent = false;
                                                break;
                                            } else {
                                                hasMatchContent = true;
                                            }
                                        }
                                    }
                                    if (hasMatchContent) {
                                        ContactProvisional contactProvisional = new ContactProvisional();
                                        contactProvisional.setContact(number);
                                        contactProvisional.setTitleSpannable(builderTmp);
                                        listNameStartWithUnmark.add(contactProvisional);
                                    }
                                }
                                if (!hasMatchContent) {
                                    List<String> listNameKey = SearchUtils.getListSplitKey(nameUnmarkTmp);
                                    lenNameList = listNameKey.size();
                                    if (lenNameList > 1 || (lenNameList == 1 && !nameUnmarkTmpLower.equalsIgnoreCase(listNameKey.get(0)))) {
                                        if (comparatorName != null && lenNameList > 1) {
                                            Collections.sort(listNameKey, comparatorName);
                                        }
                                        SpannableStringBuilder builderTmp = new SpannableStringBuilder(nameTmp);
                                        for (String key : listKeySearch) {
                                            if (Utilities.notEmpty(key)) {
                                                boolean flagTmp = false;
                                                for (String nameTmpEach : listNameKey) {
                                                    if (nameTmpEach.startsWith(key)) {
                                                        flagTmp = true;
                                                        int indexKeyStartName = nameUnmarkTmpLower.indexOf(nameTmpEach);
                                                        int indexKeyEndName = indexKeyStartName + key.length();
                                                        if (lenName > 0 && indexKeyEndName <= lenName && indexKeyStartName >= 0 && indexKeyEndName >= 0) {
                                                            builderTmp.setSpan(new StyleSpan(Typeface.BOLD), indexKeyStartName, indexKeyEndName, 0);
                                                        }
                                                        listNameKey.remove(nameTmpEach);
                                                        break;
                                                    }
                                                }
                                                if (!flagTmp) {
                                                    hasMatchContent = false;
                                                    break;
                                                } else {
                                                    hasMatchContent = true;
                                                }
                                            }
                                        }
                                        if (hasMatchContent) {
                                            ContactProvisional contactProvisional = new ContactProvisional();
                                            contactProvisional.setContact(number);
                                            contactProvisional.setTitleSpannable(builderTmp);
                                            listNameStartWithUnmark.add(contactProvisional);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            listTmp.clear();
        }
        // Append order: exact matches from threads and contacts, unmarked exact matches, thread
        // prefix and word hits, then contact prefix and word hits. Only the last of these uses
        // comparatorContact.
        if (Utilities.notEmpty(listNameEqual)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameEqual, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameEqual);
            listNameEqual.clear();
        }
        if (Utilities.notEmpty(listNameEqualUnmark)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameEqualUnmark, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameEqualUnmark);
            listNameEqualUnmark.clear();
        }
        if (Utilities.notEmpty(listNameStartWith)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameStartWith, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameStartWith);
            listNameStartWith.clear();
        }
        if (Utilities.notEmpty(listNameStartWithUnmark)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNameStartWithUnmark, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameStartWithUnmark);
            listNameStartWithUnmark.clear();
        }
        mapNumberContact.clear();
    }

    /**
     * Used when the key is empty or has no letters or digits. Every thread (only joined threads
     * when checkJoined is set) becomes a row titled by its name. It is followed by every contact
     * with a jid number that no listed solo thread already shows. Nothing is highlighted, and no
     * descriptions are set.
     */
    private void searchWithoutKey(ArrayList<Object> listSearchResult, ArrayList<ThreadMessage> listMessages, ArrayList<PhoneNumber> listNumberUseLordeNix) {
        Log.d(TAG, "searchWithoutKey");
        ArrayList<Object> listNameEqual = new ArrayList<>();
        ArrayList<Object> listNumberEqual = new ArrayList<>();

        // Kiem tra xem contact nao da dc serve search trong chat, tranh viec ten ve messages va ca mess thread cung hien con thi ve name
        Map<String, Integer> mapNumberContact = new HashMap<>();

        // Threads come first so that they fill mapNumberContact for the contact filter below.
        if (Utilities.notEmpty(listMessages)) {
            for (ThreadMessage msg : listMessages) {
                if (msg != null) {
                    if (!checkJoined || msg.isJoined()) {
                        //listNameEqual
                        ContactProvisional contactProvisional = new ContactProvisional();
                        contactProvisional.setContact(msg);
                        contactProvisional.setTitle(msg.getThreadName());
                        listNameEqual.add(contactProvisional);
                        //Kiem tra xem contact nao da dc serve search trong chat
                        if (msg.getThreadType() == 0 && Utilities.notEmpty(msg.getSoloNumber())) {
                            mapNumberContact.put(msg.getSoloNumber(), 1);
                        }
                    }
                }
            }
            listMessages.clear();
        }
        if (Utilities.notEmpty(listNumberUseLordeNix)) {
            for (PhoneNumber number : listNumberUseLordeNix) {
                if (number != null) {
                    String number2 = number.getJidNumber();
                    if (Utilities.notEmpty(number2)) {
                        // A contact whose jid number equals a listed solo thread's number is left
                        // out, so that person appears once, as the thread.
                        if (!mapNumberContact.containsKey(number2)) {
                            //listNumberEqual
                            ContactProvisional contactProvisional = new ContactProvisional();
                            contactProvisional.setContact(number);
                            contactProvisional.setTitle(number.getName());
                            listNumberEqual.add(contactProvisional);
                        }
                    }
                }
            }
            listNumberUseLordeNix.clear();
        }
        // Thread rows, sorted with comparatorMessage, come before contact rows, sorted with
        // comparatorContact.
        if (Utilities.notEmpty(listNameEqual)) {
            if (comparatorMessage != null) {
                try {
                    Collections.sort(listNameEqual, comparatorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNameEqual);
            listNameEqual.clear();
        }
        if (Utilities.notEmpty(listNumberEqual)) {
            if (comparatorContact != null) {
                try {
                    Collections.sort(listNumberEqual, comparatorContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchResult.addAll(listNumberEqual);
            listNumberEqual.clear();
        }
        mapNumberContact.clear();
    }

    /**
     * Notifies the listener on the UI thread before the background work starts.
     */
    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onPrepareSearchContacts();
        }
    }

    /**
     * Runs on the worker thread. It copies the thread and contact lists, normalises the key, sets
     * hidden-thread mode and sends the key to one of the three searches. It then appends the
     * results of MessageBusiness.searchMessageText(). If the application reference check fails, it
     * returns an empty list.
     */
    @Override
    protected ArrayList<Object> doInBackground(String... params) {
        startTime = System.currentTimeMillis();
        ArrayList<Object> mListContacts = new ArrayList<>();
        boolean showHiddenThread = false;
        String strTmp = "";
        // Only the first argument is read, so execute must be given at least one string. A null
        // string is treated as empty below.
        keySearch = params[0];
        if (Utilities.notNull(mApplication)) {
            MessageBusiness messageBusiness = mApplication.get().getMessageBusiness();
            ArrayList<ThreadMessage> listMessages = new ArrayList<>();
            // These are working copies. The searches filter and clear them, which leaves the
            // business objects' own lists unchanged.
            if (Utilities.notEmpty(messageBusiness.getThreadMessageArrayList())) {
                listMessages.addAll(messageBusiness.getThreadMessageArrayList());
            }
            ContactBusiness contactBusiness = mApplication.get().getContactBusiness();
            ArrayList<PhoneNumber> listNumberUseLordeNix = new ArrayList<>();
            if (Utilities.notEmpty(contactBusiness.getListNumberUseLordeNix())) {
                listNumberUseLordeNix.addAll(contactBusiness.getListNumberUseLordeNix());
            }
            // Recorded before any search clears the copies.
            totalMessages = listMessages.size();
            totalContacts = listNumberUseLordeNix.size();

            String strKeySearch;
            if (keySearch == null) {
                keySearch = "";
            } else {
                // Lowercasing with Locale.US keeps the case mapping the same whatever the device
                // language is.
                keySearch = keySearch.trim().toLowerCase(Locale.US);
            }
            //neu key search ve pin hide thread thi hien
            strKeySearch = EncryptUtil.encryptSHA256(keySearch);
            String pinHide = mApplication.get().getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");

            if (!TextUtils.isEmpty(strKeySearch) && strKeySearch.equals(pinHide)) {
                showHiddenThread = true;
            }
            isShowHiddenThread = showHiddenThread;
            // keySearchTmp is the unmarked key with every character that is not an ASCII letter or
            // digit removed. It decides whether any search key remains and whether the key counts
            // as digits.
            strTmp = TextHelper.convertUnicodeForSearch(keySearch);
            String keySearchTmp = strTmp.replaceAll("[^\\dA-Za-z]", "");
            Log.d(TAG, "search keySearch: " + keySearch + ", keySearchTmp: " + keySearchTmp);
            // Routing, traced: "0901234" is all digits and goes to searchWithDigits unchanged.
            // "+8490" goes there with its plus kept. "090 123" becomes "090123" and goes there
            // stripped. "red" goes to searchWithText with the lowercase key. "!!!" leaves
            // keySearchTmp empty and goes to searchWithoutKey, as an empty key does.
            if (!TextUtils.isEmpty(keySearch) && !TextUtils.isEmpty(keySearchTmp)) {
                String keySearchStartWithPlus = "";
                if (keySearch.startsWith("+")) {
                    keySearchStartWithPlus = keySearch.substring(1);
                }
                Log.d(TAG, "keySearchStartWithPlus: " + keySearchStartWithPlus);
                if (TextUtils.isDigitsOnly(keySearch)) {
                    searchWithDigits(mListContacts, keySearch, listMessages, listNumberUseLordeNix);
                } else {
                    if (!TextUtils.isEmpty(keySearchStartWithPlus) && TextUtils.isDigitsOnly(keySearchStartWithPlus)) {
                        searchWithDigits(mListContacts, keySearch, listMessages, listNumberUseLordeNix);
                    } else if (TextUtils.isDigitsOnly(keySearchTmp)) {
                        searchWithDigits(mListContacts, keySearchTmp, listMessages, listNumberUseLordeNix);
                    } else {
                        searchWithText(mListContacts, keySearch, listMessages, listNumberUseLordeNix);
                    }
                }
            } else {
                searchWithoutKey(mListContacts, listMessages, listNumberUseLordeNix);
            }
            // Message-content results are appended after every contact row, whichever search ran.
            mListContacts.addAll(messageBusiness.searchMessageText());
        }
        return mListContacts;
    }

    /**
     * Must be set before execute, because all three searches read it on the worker thread.
     */
    public void setCheckJoined(boolean checkJoined) {
        this.checkJoined = checkJoined;
    }

    /**
     * Order for name parts in the text search's word matching, applied only when a name has more
     * than one part.
     */
    public void setComparatorNameUnmark(Comparator<String> comparatorName) {
        this.comparatorName = comparatorName;
    }

    /**
     * Order for the query words in the text search, applied only when there is more than one word.
     */
    public void setComparatorKeySearchUnmark(Comparator<String> comparatorKeySearch) {
        this.comparatorKeySearch = comparatorKeySearch;
    }

    /**
     * Order for the thread-oriented buckets. Leaving it null keeps those buckets in insertion
     * order.
     */
    public void setComparatorThreadMessages(Comparator<Object> comparatorMessage) {
        this.comparatorMessage = comparatorMessage;
    }

    /**
     * Order for the contact-oriented buckets. Leaving it null keeps those buckets in insertion
     * order.
     */
    public void setComparatorContacts(Comparator<Object> comparatorContact) {
        this.comparatorContact = comparatorContact;
    }

    /**
     * Enables the CreateThreadChat row of the digit search.
     */
    public void setHasCreateNewThread(boolean hasCreateNewThread) {
        this.hasCreateNewThread = hasCreateNewThread;
    }

    /**
     * Used by onPreExecute and onPostExecute. Leaving it null disables both callbacks.
     */
    public void setListener(SearchContactsListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the UI thread with the list from doInBackground and the normalised key, not the raw
     * argument.
     */
    @Override
    protected void onPostExecute(ArrayList<Object> listSearchResult) {
        if (listener != null) {
            listener.onFinishedSearchContacts(keySearch, listSearchResult);
        }
    }
}
