/*
 * Keeps an in-memory list of grouped call history entries backed by a database data source,
 * records new calls, searches history and contacts, and wraps three call-out HTTP requests. One
 * lazily created instance starts out holding only the newest stored entry. loadAllData then
 * replaces that list on a background thread, after which listeners get onReady and, on later
 * changes, onDataChanged. Each new call runs through an AsyncTask that either merges the call
 * detail into the newest entry or starts a new one, then stores the detail under that entry's id.
 * Search narrows the list by each keyword, puts whole-phrase name matches first, and appends
 * matching contacts behind a header item.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.datasource.CallHistoryDataSource;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.database.model.call.CallHistoryDetail;
import com.tallaren.superapp.database.model.call.CallSubscription;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CallHistoryHelper {
    private static final String TAG = CallHistoryHelper.class.getSimpleName();
    private static CallHistoryHelper mInstance;
    /**
     * Listeners for the ready and changed events. Copy-on-write lets the notify loops iterate over
     * a snapshot, so a listener can add or remove itself during a callback without breaking the
     * loop.
     */
    private CopyOnWriteArrayList<CallHistoryChangeListener> callHistoryReadiesListener = new CopyOnWriteArrayList<>();
    private ApplicationController mApplication;
    private CallHistoryDataSource mCallHistoryDataSource;
    /**
     * The insert task treats index 0 as the newest entry: init seeds it there, and new entries are
     * added at index 0. getFirstCallHistory reads that slot to choose the entry a new call may
     * merge into.
     */
    private ArrayList<CallHistory> mCallHistories = new ArrayList<>();
    private LoadDataThread mLoadDataThread;
    /**
     * isLoading is true only while LoadDataThread runs. Once isReady turns true, nothing in this
     * class sets it back to false. resetData clears the list but leaves isReady as it is.
     */
    private boolean isLoading = false;
    private boolean isReady = false;
    private Resources mRes;
    private static final String TAG_GET_REMAIN = "get_remain_call";
    private static final String TAG_SET_USER_FREE = "set_user_free";

    /**
     * Seeds the list with the newest stored entry, so a call arriving before the full load can
     * still be merged into it.
     */
    private CallHistoryHelper(ApplicationController app) {
        this.mApplication = app;
        this.mCallHistoryDataSource = CallHistoryDataSource.getInstance(app);
        this.mRes = mApplication.getResources();
        init();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, bound to the
     * application singleton.
     */
    public static synchronized CallHistoryHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CallHistoryHelper(ApplicationController.self());
        }
        return mInstance;
    }

    /**
     * If the table is empty the list stays empty, so the first recorded call creates a fresh
     * entry.
     */
    private void init() {
        CallHistory latestCallHistory = mCallHistoryDataSource.getFirstCallHistory();
        if (latestCallHistory != null) {
            mCallHistories.add(latestCallHistory);
        }
    }

    /**
     * Returns true when a new detail must start its own entry instead of merging into the given
     * one. That happens when the friend number is null or different, the day differs, or exactly
     * one side is a missed call (state 3). Example: the newest entry is a missed call from A
     * today. An answered call from A today differs in missed state, so it gets a new entry.
     * Another missed call from A today returns false and is merged.
     */
    private boolean isDifferentCallHistory(CallHistory history, CallHistoryDetail historyDetail) {
        if (history.getFriendNumber() != null && history.getFriendNumber()
                .equals(historyDetail.getFriendNumber())) {
            if (!TimeHelper.checkSameDay(history.getCallTime(), historyDetail.getCallTime())) {
                return true;
            }
            // call state 3: missed call
            if (history.getCallState() == 3 &&
                    historyDetail.getCallState() != 3) {
                return true;
            }
            if (history.getCallState() != 3 &&
                    historyDetail.getCallState() == 3) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null on an empty list, which makes the insert task create a new entry instead of
     * merging.
     */
    private CallHistory getFirstCallHistory() {
        if (mCallHistories.isEmpty()) {
            return null;
        }
        return mCallHistories.get(0);
    }

    /**
     * Does nothing until isReady is set, so changes made before the full load finishes reach no
     * listener.
     */
    private void notifyCallHistoryChanged() {
        if (!isReady()) {
            return;
        }
        if (callHistoryReadiesListener == null || callHistoryReadiesListener.isEmpty()) {
            Log.i(TAG, "no listener call historyChanged");
            return;
        }
        for (CallHistoryChangeListener mListener : callHistoryReadiesListener) {
            mListener.onDataChanged();
        }
    }

    /**
     * Runs on the load thread, and before isReady is set. Inside onReady, isReady() still returns
     * false and any onDataChanged from that moment is suppressed.
     */
    private void notifyCallHistoryReady() {
        if (callHistoryReadiesListener == null || callHistoryReadiesListener.isEmpty()) {
            return;
        }
        for (CallHistoryChangeListener mListener : callHistoryReadiesListener) {
            mListener.onReady();
        }
    }

    /**
     * The contains check keeps a listener from being registered twice, so it gets one callback per
     * event.
     */
    public void addCallHistoryListener(CallHistoryChangeListener listener) {
        if (!callHistoryReadiesListener.contains(listener)) {
            callHistoryReadiesListener.add(listener);
        }
    }

    public void removeCallHistoryListener(CallHistoryChangeListener listener) {
        callHistoryReadiesListener.remove(listener);
    }

    /**
     * Swaps in every stored entry at once, signals ready, then clears the flags and the thread
     * reference so loadAllData sees a finished state.
     */
    private class LoadDataThread extends Thread {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            isLoading = true;
            // This is a reference swap: the seeded list is discarded, not merged, and the loaded
            // list becomes the one getCallHistories hands out.
            mCallHistories = mCallHistoryDataSource.getAllCallHistory();
            Log.i(TAG, "[perform] initData take: " + (System.currentTimeMillis() - start));
            notifyCallHistoryReady();
            isLoading = false;
            isReady = true;
            mLoadDataThread = null;
        }
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Replaces the list with an empty one but keeps isReady. A later loadAllData therefore returns
     * early, and searches show no history until new calls are inserted.
     */
    public void resetData() {
        mCallHistories = new ArrayList<>();
    }

    /**
     * Returns at once if the data is loaded or a load is underway. Otherwise it starts
     * LoadDataThread at Thread.MAX_PRIORITY / 2, which is 10 / 2 = 5.
     */
    public void loadAllData() {
        Log.d(TAG, "[perform] initData");
        if (isReady()) {
            return;
        }
        if (isLoading) {
            return;
        }
        mLoadDataThread = null;
        mLoadDataThread = new LoadDataThread();
        mLoadDataThread.setPriority(Thread.MAX_PRIORITY / 2);

        if (mLoadDataThread != null) {
            mLoadDataThread.start();
        }
    }

    /**
     * Deletes the row from the database before the in-memory copy. ArrayList.remove(Object)
     * matches by equals, and listeners are then told, if the data is ready.
     */
    public void deleteCallHistory(CallHistory callHistory) {
        if (callHistory == null) {
            return;
        }
        mCallHistoryDataSource.deleteHistory(callHistory);
        if (!mCallHistories.isEmpty())
            mCallHistories.remove(callHistory);
        notifyCallHistoryChanged();
    }

    /**
     * Returns the live list, not a copy. The insert task adds to it through this getter, and any
     * caller that modifies it changes the helper's state.
     */
    public ArrayList<CallHistory> getCallHistories() {
        return mCallHistories;
    }

    /**
     * Linear scan of the in-memory list only. A negative id, or an entry not yet loaded, gives
     * null.
     */
    public CallHistory getCallHistoryById(long id) {
        if (id < 0)
            return null;
        if (!mCallHistories.isEmpty()) {
            for (CallHistory call : mCallHistories) {
                if (call.getId() == id)
                    return call;
            }
        }
        return null;
    }

    /**
     * Reads details straight from the database, so this works before the full load as well.
     */
    public ArrayList<CallHistoryDetail> getListHistoryDetailById(long id) {
        return mCallHistoryDataSource.getCallHistoryDetailByCallId(id);
    }

    /**
     * Screen width in pixels minus a fixed dimension. For example, a 1080 px screen and a 200 px
     * dimension give 880 px.
     */
    public int getNameHistoryWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int disWidth = (int) (mRes.getDimension(R.dimen.call_div_size_enable_video));
        return screenWidth - disWidth;
    }

    /**
     * AsyncTask.execute runs tasks one after another on the default serial executor. Each insert
     * therefore sees the entry that the previous insert created or updated.
     */
    private class InsertHistoryAsyncTask extends AsyncTask<CallHistoryDetail, Void, Void> {
        @Override
        protected Void doInBackground(CallHistoryDetail... mCallHistoryDetail) {
            CallHistoryDetail callHistoryDetail = mCallHistoryDetail[0];
            CallHistory callHistory = getFirstCallHistory();
            // Starts a new entry when there is no newest entry, or when isDifferentCallHistory
            // rejects merging into it.
            if (callHistory == null || isDifferentCallHistory(callHistory, callHistoryDetail)) {
                callHistory = new CallHistory(callHistoryDetail, 1);
                mCallHistoryDataSource.insertCallHistory(callHistory);
                // The new entry goes into memory only after the full load. Before that, it exists
                // only in the database.
                if (isReady()) {
                    getCallHistories().add(0, callHistory);
                } else if (isLoading) {
                    Log.d(TAG, "insert callHistory when loading data ??");
                }
            } else {
                // Merges the detail into the newest entry and saves the updated entry, with no new
                // row.
                callHistory.updateValueFromHistoryDetail(callHistoryDetail);
                mCallHistoryDataSource.updateCallHistory(callHistory);
            }
            // Links the detail to the entry's id as the object holds it after the insert or
            // update, so the detail must be stored after that step.
            callHistoryDetail.setCallId(callHistory.getId());
            mCallHistoryDataSource.insertCallHistoryDetail(callHistoryDetail);
            return null;
        }

        /**
         * Runs on the main thread after the database work, so listeners get onDataChanged on the
         * main thread.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            notifyCallHistoryChanged();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Example: isSender true with callState 3 stores a detail with direction 1 and missed state.
     * The database work runs off the calling thread.
     */
    public void insertNewCallHistoryDetail(String fsNumber, String fsName, int callType, int callState, boolean isSender, long callTime, int duration) {
        // direction: 1 = outgoing, 2 = incoming
        CallHistoryDetail historyDetail = new CallHistoryDetail(fsNumber, fsName, callType, callState, isSender ? 1 : 2,
                callTime, duration);
        new InsertHistoryAsyncTask().execute(historyDetail);
    }

    /**
     * Resolves a display name in this order: phone contact name, then the stranger's saved name
     * (or a hidden form of the number if that name is empty), then the raw number. It matches when
     * the ASCII form of that name, or the friend number itself, contains the keyword. The caller
     * has already converted the keyword to ASCII.
     */
    private boolean isContainHistory(CallHistory history, String keyword) {
        String friendJid = history.getFriendNumber();
        PhoneNumber friendPhone = mApplication.getContactBusiness().getPhoneNumberFromNumber(friendJid);
        String name;
        boolean isContact = false;
        if (friendPhone != null) { // save in phone contact
            isContact = true;
            name = friendPhone.getName();
        } else {// ko co trong phone book
            StrangerPhoneNumber nonContact = mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(friendJid);
            if (nonContact != null) { // stranger phone number
                name = TextUtils.isEmpty(nonContact.getFriendName()) ? Utilities.hidenPhoneNumber(friendJid) : nonContact.getFriendName();
            } else {
                name = PhoneNumberHelper.getInstant().getRawNumber(mApplication, friendJid);
            }
        }
        String nameFillKeyword = TextHelper.getInstant().convertUnicodeToAscci(name);
        if (isContact && nameFillKeyword != null && nameFillKeyword.contains(keyword)) {
            return true;
        }
        if (nameFillKeyword != null && nameFillKeyword.contains(keyword)) {
            return true;
        }
        return friendJid.contains(keyword);
    }

    /**
     * Used for an empty search. It returns every contact that has a contact id and whose jid
     * number is not the friend number of any history entry, so people already listed above are not
     * repeated.
     */
    private ArrayList<PhoneNumber> contactSearchListWithContentSearchEmpty(ArrayList<CallHistory> callHistories) {
        ArrayList<PhoneNumber> listSearchAll = mApplication.getContactBusiness().getListNumberAlls();
        if (listSearchAll == null || listSearchAll.isEmpty()) {
            return new ArrayList<>();
        }
        // A HashSet turns each exclusion check into a constant-time lookup instead of a scan of
        // the history list.
        HashSet<String> setNumbers = new HashSet<>();
        for (CallHistory callHistory : callHistories) {
            String rawNumber = callHistory.getFriendNumber();
            setNumbers.add(rawNumber);
        }
        ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>(listSearchAll);
        ArrayList<PhoneNumber> arrayListComparator = new ArrayList<>();
        for (PhoneNumber phone : phoneNumbers) {
            if (phone.getContactId() == null) {
                continue;
            }
            if (setNumbers.contains(phone.getJidNumber())) {
                continue;
            }
            arrayListComparator.add(phone);
        }
        return arrayListComparator;
    }

    /**
     * Each non-blank keyword narrows the previous result, so a contact must match every keyword. A
     * contact passes a keyword when it has a contact id, is not already in the history results,
     * and its unicode name, jid or derived number contains the keyword. A jid starting with "0" is
     * rewritten for matching, so "0912" becomes "+84912". After filtering, contacts whose name
     * holds the whole search phrase move to the front, keeping their relative order.
     */
    private ArrayList<PhoneNumber> contactSearchList(String[] keywords, String keySearches, ArrayList<CallHistory> callHistories) {
        ArrayList<PhoneNumber> listSearchAll = mApplication.getContactBusiness().getListNumberAlls();
        if (listSearchAll == null || listSearchAll.isEmpty()) {
            return new ArrayList<>();
        }
        HashSet<String> setNumbers = new HashSet<>();
        for (CallHistory callHistory : callHistories) {
            String rawNumber = callHistory.getFriendNumber();
            setNumbers.add(rawNumber);
        }
        ArrayList<PhoneNumber> listSearchResult = new ArrayList<>(listSearchAll);
        // This aliases the copy at first. Each keyword pass then builds a new list, so the copy
        // itself is never modified.
        ArrayList<PhoneNumber> listSearchContactCorrect = listSearchResult;
        for (String key : keywords) {
            if (key.trim().length() > 0) {
                ArrayList<PhoneNumber> listSearchContactCharacter = new ArrayList<>();
                for (PhoneNumber phone : listSearchContactCorrect) {
                    if (phone.getContactId() == null) {
                        continue;
                    }
                    String characterCorrect = phone.getNameUnicode();
                    String jid = phone.getJidNumber();
                    String phoneNumber;
                    if (jid.startsWith("0")) {
                        phoneNumber = "+84" + jid.substring(1);
                    } else {
                        phoneNumber = phone.getRawNumber();
                    }
                    if (setNumbers.contains(phone.getJidNumber()) || (!characterCorrect.contains(key) && !jid.contains(key) && (phoneNumber == null || !phoneNumber.contains(key)))) {
                        continue;
                    }
                    listSearchContactCharacter.add(phone);
                }
                listSearchContactCorrect = listSearchContactCharacter;
            }
        }
        if (!listSearchContactCorrect.isEmpty()) {
            ArrayList<PhoneNumber> listCompare = new ArrayList<>();
            ArrayList<PhoneNumber> listCompareKeyword = new ArrayList<>();
            for (PhoneNumber phone : listSearchContactCorrect) {
                if (phone.getNameUnicode() != null && keySearches != null
                        && phone.getNameUnicode().contains(keySearches)) {
                    listCompareKeyword.add(phone);
                } else {
                    listCompare.add(phone);
                }
            }
            listCompareKeyword.addAll(listCompare);
            listSearchContactCorrect = listCompareKeyword;
        }
        return listSearchContactCorrect;
    }

    /**
     * Returns a mixed list: CallHistory items first, then PhoneNumber items. A header PhoneNumber,
     * named from R.string.contact with a null contact id, comes before the contacts only when both
     * sections are non-empty. Real contacts always carry a contact id, so the header can be told
     * apart that way. An empty list comes back while app data or history is not ready.
     */
    public ArrayList<Object> searchCallHistory(String keySearch, boolean isHaveContact) {
        if (!mApplication.isDataReady() || !isReady()) {
            return new ArrayList<>();
        }
        ArrayList<Object> result = new ArrayList<>();
        keySearch = keySearch.trim();
        String keySearchCorrect = TextHelper.getInstant().convertUnicodeToAscci(keySearch);
        if (keySearchCorrect.isEmpty()) {
            if (!mCallHistories.isEmpty()) {
                result.addAll(mCallHistories);
            }
            // With an empty key, contacts are appended only when isHaveContact is set. The
            // non-empty branch below appends them regardless.
            if (isHaveContact) {
                ArrayList<PhoneNumber> listContact = contactSearchListWithContentSearchEmpty(mCallHistories);
                if (!mCallHistories.isEmpty() && !(listContact == null || listContact.isEmpty())) {
                    PhoneNumber contactPhone = new PhoneNumber();
                    contactPhone.setName(mRes.getString(R.string.contact));
                    contactPhone.setContactId(null);
                    listContact.add(0, contactPhone);
                }
                result.addAll(listContact);
            }
        } else {
            //bat dau search trong callHistory
            ArrayList<CallHistory> listSearchResult = new ArrayList<>(mCallHistories);
            // Splits on any run of whitespace, so "ann   lee" becomes ["ann", "lee"]. An entry
            // must match both words, in any order.
            String[] keywords = keySearchCorrect.split("\\s+");
            for (String key : keywords) {
                if (key.trim().length() > 0) {
                    ArrayList<CallHistory> listSearchCharacter = new ArrayList<>();
                    for (CallHistory callHistory : listSearchResult) {
                        if (isContainHistory(callHistory, key)) {
                            listSearchCharacter.add(callHistory);
                        }
                    }
                    listSearchResult = listSearchCharacter;
                }
            }
            // A stable split: entries whose friend name contains the whole phrase "ann lee" move
            // ahead of those that matched the words only separately.
            if (!listSearchResult.isEmpty()) {
                ArrayList<CallHistory> listCompare = new ArrayList<>();
                ArrayList<CallHistory> listCompareKeyword = new ArrayList<>();
                for (CallHistory callHistory : listSearchResult) {
                    String name = mApplication.getMessageBusiness().getFriendName(callHistory.getFriendNumber());
                    String nameCorrect = TextHelper.getInstant().convertUnicodeToAscci(name);
                    if (nameCorrect != null && nameCorrect.contains(keySearchCorrect)) {
                        listCompareKeyword.add(callHistory);
                    } else {
                        listCompare.add(callHistory);
                    }
                }
                listCompareKeyword.addAll(listCompare);
                listSearchResult = listCompareKeyword;
            }
            // Contacts are searched against the filtered history results, so only numbers actually
            // shown are excluded from the contact section.
            ArrayList<PhoneNumber> listContact = contactSearchList(keywords, keySearchCorrect, listSearchResult);
            if (!listSearchResult.isEmpty() && !(listContact == null || listContact.isEmpty())) {
                PhoneNumber contactPhone = new PhoneNumber();
                contactPhone.setName(mRes.getString(R.string.contact));
                contactPhone.setContactId(null);
                listContact.add(0, contactPhone);
            }
            result.addAll(listSearchResult);
            result.addAll(listContact);
        }
        return result;
    }

    public interface CallHistoryChangeListener {
        void onReady();

        void onDataChanged();
    }

    /**
     * Fails at once with the generic error for an invalid account. Otherwise it calls onSuccess
     * only when the response has code 200, a data object, and a non-null Gson-parsed
     * CallSubscription. Every other outcome, including parse exceptions and HTTP failures, reports
     * the same generic error string.
     */
    public void requestGetCallOutRemain(final GetCallOutRemainListener listener) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError(mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        PhoneApi.getInstance().requestGetCallOutRemain(mApplication, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(TAG, "requestGetCallOutRemain onResponse : " + response);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject json = parser.parse(response).getAsJsonObject();
                    // Defaults to -1, so a response without a code is treated as an error.
                    int code = -1;
                    if (json.has("code")) {
                        code = json.get("code").getAsInt();
                    }
                    JsonObject data = null;
                    if (json.has("data")) {
                        data = json.getAsJsonObject("data");
                    }
                    if (code == 200 && data != null) {
                        Gson gson = new Gson();
                        CallSubscription callSubscription = gson.fromJson(data, CallSubscription.class);
                        if (callSubscription != null)
                            listener.onSuccess(callSubscription);
                        else {
                            listener.onError(mRes.getString(R.string.e601_error_but_undefined));
                        }
                    } else {
                        listener.onError(mRes.getString(R.string.e601_error_but_undefined));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(mRes.getString(R.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Log.e(TAG, "VolleyError" + error);
                listener.onError(mRes.getString(R.string.e601_error_but_undefined));
            }
        });
    }

    /**
     * Silent when the account is invalid, the code is not 200, the balance is missing or empty, or
     * the request fails. On success it stores the balance string in preferences and then sends a
     * SubTabCallEvent carrying the same value.
     */
    public void getRemainTime() {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            return;
        }
        PhoneApi.getInstance().getRemainTime(mApplication, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(TAG, "requestRemainTime onResponse : " + response);
                try {
                    JSONObject jSon = new JSONObject(response);
                    // A missing code defaults to 0, which falls to the default branch and does
                    // nothing.
                    int code = jSon.optInt("code", 0);
                    switch (code) {
                        case 200:
                            String timeRemain = jSon.optString("balance", "");
                            if (TextUtils.isEmpty(timeRemain)) {
                                return;
                            }
                            mApplication.getPref().edit().putString("PREF_TIME_CALLOUT_REMAIN", timeRemain).apply();
                            TabMobileFragment.SubTabCallEvent event = new TabMobileFragment.SubTabCallEvent();
                            event.setTimeRemain(timeRemain);
                            EventBus.getDefault().n(event);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Log.e(TAG, "VolleyError" + error);
            }
        });
    }

    /**
     * Passes the server's desc text to the listener for both success (code 200) and error. If desc
     * is absent, the generic error string is used instead. A missing code defaults to -1 and
     * counts as an error.
     */
    public void requestSetCallOutFromCalloutGuide(String number, String packageId, String callback, final SetCallOutFreeUserListener listener) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError(mRes.getString(R.string.e601_error_but_undefined));
            return;
        }
        PhoneApi.getInstance().requestSetCallOutFromCalloutGuide(mApplication, number, packageId, callback, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.i(TAG, "requestSetCallOutFromCalloutGuide" + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    int code = responseObject.optInt("code", -1);
                    String desc = responseObject.optString("desc", mRes.getString(R.string.e601_error_but_undefined));
                    if (code == 200) {
                        listener.onSuccess(desc);
                    } else {
                        listener.onError(desc);
                    }
                } catch (Exception e) {
                    listener.onError(mRes.getString(R.string.e601_error_but_undefined));
                    Log.e(TAG, e);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Log.e(TAG, "VolleyError" + error);
                listener.onError(mRes.getString(R.string.e601_error_but_undefined));
            }
        });
    }

    /**
     * Callback for requestGetCallOutRemain. onError always receives the generic error string.
     */
    public interface GetCallOutRemainListener {
        void onSuccess(CallSubscription callSubscription);

        void onError(String error);
    }


    /**
     * Callback for requestSetCallOutFromCalloutGuide. Both methods can receive text supplied by
     * the server.
     */
    public interface SetCallOutFreeUserListener {
        void onSuccess(String msg);

        void onError(String error);
    }
}
