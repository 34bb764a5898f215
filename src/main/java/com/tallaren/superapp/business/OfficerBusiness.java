/*
 * Keeps an in-memory cache of official accounts backed by OfficerDataSource: the full list, a map
 * by server id for quick lookup, and a sticky subset made of accounts with state 2. init must run
 * before initOfficerAccountList, which loads the list from the database and builds the map and
 * sticky list. Insert and update paths write to the database and keep the list and map in step,
 * and processConfigOfficerAccount rebuilds the map and sticky list and notifies listeners. The
 * class also holds room-tab and tab-name lists and declares the callback interfaces for room and
 * account requests.
 */
package com.tallaren.superapp.business;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.datasource.OfficerDataSource;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ListenerHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class OfficerBusiness {
    private static final String TAG = "OfficerBusiness";
    private ApplicationController mApplicationController;
    private ArrayList<OfficerAccount> mOfficerAccountList; // offical account
    private ArrayList<OfficerAccount> mOfficerAccountSv; // all account
    private ArrayList<OfficerAccount> mStickyOfficerAccounts; // sticky account
    private OfficerDataSource mOfficerDataSource;
    private HashMap<String, OfficerAccount> hashMapOfficer; // uu tien hash tra nhanh
    private ArrayList<OfficerAccount> mListRoomTab;// danh sách các phòng

    /**
     * Lazily creates an empty list, so callers never get null.
     */
    public ArrayList<OfficerAccount> getmListRoomTab() {
        if (mListRoomTab == null) {
            mListRoomTab = new ArrayList<OfficerAccount>();
        }
        return mListRoomTab;
    }

    public void setmListRoomTab(ArrayList<OfficerAccount> mListRoomTab) {
        this.mListRoomTab = mListRoomTab;
    }

    private ArrayList<String> mTabName;

    /**
     * Same lazy creation as getmListRoomTab, never returns null.
     */
    public ArrayList<String> getTabName() {
        if (mTabName == null) {
            mTabName = new ArrayList<>();
        }
        return mTabName;
    }

    public void setmTabName(ArrayList<String> mTabName) {
        this.mTabName = mTabName;
    }


    public OfficerBusiness(ApplicationController app) {
        this.mApplicationController = app;
    }

    /**
     * Must be called before initOfficerAccountList or any insert, update or delete, since they all
     * use the data source.
     */
    public void init() {
        mOfficerDataSource = OfficerDataSource.getInstance(mApplicationController);
    }

    /**
     * Resets the server account list to empty, and treats a null result from the database as an
     * empty list.
     */
    public void initOfficerAccountList() {
        mOfficerAccountSv = new ArrayList<>();
        mStickyOfficerAccounts = new ArrayList<>();
        mOfficerAccountList = mOfficerDataSource.getAllOfficalAccount();
        if (mOfficerAccountList == null) {
            mOfficerAccountList = new ArrayList<>();
        }
        hashMapOfficer = new HashMap<>();
        for (OfficerAccount accountOb : mOfficerAccountList) {
            hashMapOfficer.put(accountOb.getServerId(), accountOb);
            // State 2 marks an account as sticky, so it is also placed in mStickyOfficerAccounts.
            if (accountOb.getState() == 2)
                mStickyOfficerAccounts.add(accountOb);
        }
    }

    public ArrayList<OfficerAccount> getOfficerAccountSv() {
        return mOfficerAccountSv;
    }

    public void setOfficerAccountSv(ArrayList<OfficerAccount> mOfficerAccountSv) {
        this.mOfficerAccountSv = mOfficerAccountSv;
    }

    // thêm 1 bản ghi mới cho oa entity
    private OfficerAccount insertOfficerAccount(String serverId, String name, String avatarUrl, int type, int number, int state) {
        // A non-negative id counts as a successful insert; otherwise null is returned and nothing
        // is cached. The sticky list is not updated here.
        OfficerAccount entry = mOfficerDataSource.createAccount(serverId, name, avatarUrl, type, number, state);
        if (entry.getId() >= 0) {
            mOfficerAccountList.add(entry);
            if (hashMapOfficer == null) {
                hashMapOfficer = new HashMap<>();
            }
            hashMapOfficer.put(entry.getServerId(), entry);
            return entry;
        } else {
            return null;
        }
    }

    private void processConfigOfficerAccount(ArrayList<OfficerAccount> arrays) {
        if (arrays == null || arrays.isEmpty()) return;
        ArrayList<OfficerAccount> listUpdate = new ArrayList<>();
        // list insert
        ArrayList<OfficerAccount> listInsert = new ArrayList<>();
        for (OfficerAccount ob : arrays) {
            OfficerAccount en = getOfficerAccountByServerId(ob.getServerId());
            if (en != null) {
                String name = ob.getName();
                String url = ob.getAvatarUrl();
                int type = ob.getState();
                // An existing account is updated when a non-empty incoming name or avatar differs,
                // or when the incoming state is 2 and differs; once any condition holds, all three
                // incoming values are copied onto the cached account.
                if ((!TextUtils.isEmpty(name) && !name.equals(en.getName()))
                        || (!TextUtils.isEmpty(url) && !url.equals(en.getAvatarUrl()))
                        || (type == 2 && type != en.getState())) {
                    en.setName(name);
                    en.setAvatarUrl(url);
                    en.setState(type);
                    listUpdate.add(en);
                }
            } else {
                listInsert.add(ob);
            }
        }
        boolean needProcess = false;
        if (!listUpdate.isEmpty()) {
            needProcess = true;
            mOfficerDataSource.updateListOfficerAccount(listUpdate);
        }
        if (!listInsert.isEmpty()) {
            needProcess = true;
            mOfficerDataSource.insertListOfficerAccount(listInsert);
            mOfficerAccountList.addAll(listInsert);
            for (OfficerAccount en : listInsert) {
                hashMapOfficer.put(en.getServerId(), en);
            }
        }
        if (needProcess) {
            // The map and sticky list are rebuilt from the full list rather than patched, so
            // accounts whose state changed show up correctly in the sticky list.
            HashMap<String, OfficerAccount> newMap = new HashMap<>();
            ArrayList<OfficerAccount> newList = new ArrayList<>(); // list sticky
            for (OfficerAccount account : mOfficerAccountList) {
                newMap.put(account.getServerId(), account);
                if (account.getState() == 2)
                    newList.add(account);
            }
            // thay đổi các list
            hashMapOfficer = newMap;
            mStickyOfficerAccounts = newList;
            ListenerHelper.getInstance().onStickyOfficerAccountChange();
        }
    }

    /**
     * Removes the account from the database, the list and the map; the sticky list is left as it
     * is.
     */
    private void removeOfficerAccount(OfficerAccount account) {
        // remove from database
        mOfficerDataSource.deleteOfficerAccount(account.getId());
        // remove from array
        mOfficerAccountList.remove(account);
        // remove from hashmap
        if (hashMapOfficer != null) {
            hashMapOfficer.remove(account.getServerId());
        }

    }

    // update
    public void updateOfficerAccount(OfficerAccount account) {
        mOfficerDataSource.updateOfficalAccount(account);
    }

    /**
     * A new record gets type 1, and the caller's type is passed as the number argument. For an
     * existing account only name and avatar are updated, and state is ignored.
     */
    public void insertOrUpdateOfficerAccount(String serverId, String name, String avatar, int type, int state) {
        OfficerAccount account = getOfficerAccountByServerId(serverId);
        if (account == null) {
            insertOfficerAccount(serverId, name, avatar, 1, type, state);
        } else {
            String oldName = account.getName();
            String oldUrl = account.getAvatarUrl();
            if ((!TextUtils.isEmpty(name) && !name.equals(oldName))
                    || (!TextUtils.isEmpty(avatar) && !avatar.equals(oldUrl))) {
                account.setName(name);
                account.setAvatarUrl(avatar);
                updateOfficerAccount(account);
            }
        }
    }

    /**
     * Returns null before the cache is loaded, when it is empty, or for a null server id.
     */
    public OfficerAccount getOfficerAccountByServerId(String serverId) {
        if (hashMapOfficer != null && !hashMapOfficer.isEmpty() && serverId != null)
            return hashMapOfficer.get(serverId);
        else
            return null;
    }

    /**
     * True once initOfficerAccountList has run, or once an insert has created the map.
     */
    public boolean isDataReady() {
        return mOfficerAccountList != null && hashMapOfficer != null;
    }

    public String getOfficerAvatarByServerId(String serverId) {
        OfficerAccount accountOb = getOfficerAccountByServerId(serverId);
        if (accountOb != null) {
            return accountOb.getAvatarUrl();
        }
        return null;
    }

    /**
     * Null until initOfficerAccountList has run.
     */
    public ArrayList<OfficerAccount> getStickyOfficerAccounts() {
        return mStickyOfficerAccounts;
    }

    /**
     * Callback interfaces through which the results of room and account requests are reported to
     * callers.
     */
    public interface RequestReportRoomListener {
        void onResponse();

        void onError(int code);
    }

    public interface RequestLeaveRoomChatListener {
        void onResponseLeaveRoomChat();

        void onErrorLeave(int code, String des);
    }

    public interface RequestFollowRoomChatListener {
        void onErrorFollow(int errorCode, String errorDesc);
        void onResponseFollowRoomChat(ThreadMessage roomChatOb);
    }

    public interface RequestOfficerResponseListener {
        void onError(int errorCode, String errorDesc);

        void onResponse(ArrayList<OfficerAccount> list);
    }

    public interface RequestListRoomTAbResponseListener {
        void onError(int errorCode, String errorDesc);

        void onResponse(ArrayList<OfficerAccount> list);
    }
}
