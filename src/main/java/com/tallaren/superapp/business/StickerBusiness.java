/*
 * Holds the app's sticker collections, their sticker items and the recently used stickers in
 * memory, mirrors them into StickerDataSource, and syncs the collection list with the server. init
 * must run first because it sets the data source. loadAllSticker then fills the shared lists in
 * order: collections, then items and the per-collection item map, then the recent list and the
 * enabled and sticky lists. A server fetch goes through processGetCollectionResponse, which merges
 * collections, applies the hidden and removed states, rebuilds the enabled lists and stores the
 * ids flagged as new in a preference. The default collection is downloaded by
 * DownloadStickerAsynctask, which reports back through this class's callback methods; a failed
 * download is retried.
 */
package com.tallaren.superapp.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.datasource.StickerDataSource;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerCollectionResponse;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.network.fileTransfer.DownloadGifAsyncTask;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.task.DownloadStickerAsynctask;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the download callback so that progress and the result of the default collection
 * download come back here, where the in-progress flag and the retry counter are kept.
 */
public class StickerBusiness implements DownloadStickerAsynctask.DownloadStickerCallBack {
    private static final String TAG = "StickerBusiness";
    /**
     * Cap on the in-memory recent list; initStickerRecent trims to it and
     * insertOrUpdateIfExistStickerRecent evicts one entry before adding when the list is full.
     */
    private static final int RECENT_MAX_SIZE = 20;

    private ApplicationController mApplicationController;
    private StickerDataSource mStickerDataSource;
    private List<StickerCollection> allStickerCollection;//all sticker collection
    private List<StickerCollection> listStickerCollectionEnable;//all show and not pending remove sticker collection
    private List<StickerCollection> listStickyStickerCollection;//sticky sticker collection
    private List<StickerItem> allStickerItem;//all sticker item
    /**
     * Items grouped by collection id. initHashMapStickerItem rebuilds it in full from
     * allStickerItem, so every change to allStickerItem here is followed by that rebuild to keep
     * the two in step.
     */
    private HashMap<Integer, ArrayList<StickerItem>> hashMapStickerItem;
    private StickerCollection defaultCollection;
    /**
     * Server ids of collections flagged as new. The same ids are stored in the preference
     * "new_stickers_from_server_v2" as a JSON array string and reloaded from it.
     */
    private List<Integer> newStickerList;
    private ArrayList<StickerItem> listRecentSticker = new ArrayList<>();
    /**
     * Time of the last collection fetch, loaded in init with -1 when absent, and checked so that
     * unforced fetches run at most once a day.
     */
    private long lastTimeGetCollectionInfo;
    private SharedPreferences mPref;
    /**
     * Set while a default collection download runs; onPreExecute sets it and onPostExecute clears
     * it.
     */
    private boolean isDownloadingDefaultCollection;
    /**
     * Failed default collection downloads counted by onPostExecute to limit retries.
     */
    private int failCount = 0;

    /**
     * Collection ids with a pending download, tracked for getPositionStickerWhenResume.
     */
    private HashSet<Integer> currentDownloadIds = new HashSet<>();

    public StickerBusiness(ApplicationController applicationController) {
        this.mApplicationController = applicationController;
        // Private preferences that hold the fetch timestamp, the forced-fetch flag and the
        // new-collection ids.
        mPref = mApplicationController.getSharedPreferences("com.viettel.reeng.app",
                Context.MODE_PRIVATE);
    }

    /**
     * Must run before any method that reaches mStickerDataSource, since that field stays null
     * until this call.
     */
    public void init() {
        mStickerDataSource = StickerDataSource.getInstance(mApplicationController);
        lastTimeGetCollectionInfo = mPref.getLong("TIMESTAMP_GET_LIST_STICKER", -1);

    }

    /**
     * The set is recreated if null, so adding an id works even when the field was cleared.
     */
    public void addCollectionId(int collectionId) {
        if (currentDownloadIds == null)
            currentDownloadIds = new HashSet<>();
        currentDownloadIds.add(collectionId);
    }

    /**
     * The id is removed only when the set exists and has entries; an absent id is ignored.
     */
    public void removeCollectionId(int collectionId) {
        if (currentDownloadIds != null && !currentDownloadIds.isEmpty())
            currentDownloadIds.remove(collectionId);
    }

    /**
     * Returns 3 when any download id is pending and clears the set at the same time, so a second
     * call returns -1 until new ids are added. With no ids pending it returns -1.
     */
    public int getPositionStickerWhenResume() {
        if (currentDownloadIds != null && !currentDownloadIds.isEmpty()) {
            currentDownloadIds = new HashSet<>();
            return 3;
        }
        return -1;
    }


    /**
     * Rebuilds a collection's items from the info.json in its storage folder and hands them to
     * processStickerInfoAfterGetFileConfig. Every failure is logged and swallowed. A missing file
     * does nothing. A read error leaves contentFile null, so the JSON parse below throws and the
     * outer catch logs it.
     */
    public void getStickerInfoFromFile(final int collectionId) {
        try {
            String filePathContent = Config.Storage.REENG_STORAGE_FOLDER + "/.Sticker/"+collectionId+"/";
            File fileContent = new File(filePathContent, "info.json");
            if (fileContent.exists()) {
                FileInputStream file = null;
                String contentFile = null;
                try {
                    file = new FileInputStream(fileContent);
                    FileChannel fc = file.getChannel();
                    // Maps the whole file read-only, then decodes it with the platform default
                    // charset into one string.
                    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    contentFile = Charset.defaultCharset().decode(bb).toString();
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                } finally {
                    if (file != null) {
                        file.close();
                    }
                }
                Log.d(TAG, "get file content: " + contentFile);
                JSONObject stickerCollectionJson = new JSONObject(contentFile);
                if (stickerCollectionJson.has("stickerCollection")) {
                    JSONArray stickerCollectionArray = stickerCollectionJson.getJSONArray("stickerCollection");
                    if (stickerCollectionArray != null && stickerCollectionArray.length() > 0) {
                        // Only the first element of the stickerCollection array is used; any
                        // further elements are ignored.
                        JSONObject jsonObject = stickerCollectionArray.getJSONObject(0);
                        StickerCollection defaultCollection = new StickerCollection();
                        defaultCollection.setDataFromJsonObject(jsonObject);
                        ArrayList<StickerItem> listSticker = new ArrayList<>();
                        JSONArray stickers = jsonObject.getJSONArray("stickers");
                        if (stickers != null && stickers.length() > 0) {
                            int length = stickers.length();
                            for (int j = 0; j < length; j++) {
                                JSONObject jsonObjectItem = stickers.getJSONObject(j);
                                StickerItem item = new StickerItem();
                                // Each item gets this collection id and folder path and is marked
                                // downloaded, because its files already sit in that folder.
                                item.setDataFromJsonObject(jsonObjectItem,collectionId,filePathContent);
                                item.setDownloadImg(true);
                                item.setDownloadVoice(true);
                                listSticker.add(item);
                            }
                        }
                        processStickerInfoAfterGetFileConfig(collectionId,listSticker);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    /**
     * get avabile Sticker in server
     *
     * @param isForce
     */
    public void getStickerCollectionFromServer(boolean isForce) {
        // A forced call records a pending-force flag in preferences. While that flag is true,
        // later unforced calls are treated as forced, so the once-a-day skip below does not apply
        // to them.
        if (isForce) {
            mPref.edit().putBoolean("PREF_FORCE_GET_STICKER_NOT_DONE", true).apply();
        } else {
            boolean forceGetStickerNotDone = mPref.getBoolean("PREF_FORCE_GET_STICKER_NOT_DONE", false);
            if (forceGetStickerNotDone) {
                isForce = true;
            }
        }

        // skip when already fetched today, unless forced
        if (TimeHelper.checkTimeInDay(lastTimeGetCollectionInfo) && !isForce) {
            return;
        } else {
            // Failures are only logged. On success, a Gson syntax error is caught and logged. Any
            // other exception from processing leaves onSuccess, as its throws clause allows.
            PhoneApi.getInstance().getStickerCollectionFromServer(mApplicationController, new HttpCallBack() {
                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Log.e(TAG, "Error:" + message);
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    try {
                        Log.d(TAG, "onResponse: " + response);
                        processGetCollectionResponse(response);
                    } catch (JsonSyntaxException jsonEx) {
                        Log.e(TAG, "JsonSyntaxException", jsonEx);
                    }
                }
            });
        }


    }

    /**
     * xu ly danh sach collection sticker server tra ve
     */
    private void processGetCollectionResponse(String response) throws JsonSyntaxException {
        // Only a parsed response with code 200 is processed; any other code, or a null parse,
        // changes nothing.
        StickerCollectionResponse object = new Gson().fromJson(response, StickerCollectionResponse.class);
        if (object != null && 200 == object.getCode()) {
            List<StickerCollection> newCollectionList = object.getStickerCollection();
            // Merging comes first so that newly received collections are already in
            // allStickerCollection when the hidden and removed states are applied and the enabled
            // lists are rebuilt.
            mergeListCollection(allStickerCollection, newCollectionList);

            StickerCollectionResponse.StoreInfo storeInfo = object.getStoreInfo();
            processHiddenAndRemovedCollections(storeInfo);

            initListCollectionEnable();
            // The new-collection ids are read from a second, org.json parse of the raw response.
            // If it has no storeInfo object, the lookup throws here, and newStickerList and its
            // preference stay as they were.
            try {
                JSONObject jsonObject = new JSONObject(response);
                getNewStickerListFromJson(jsonObject);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }
    }

    /**
     * xu ly ann va removed do server tra ve
     *
     * @param storeInfo
     */
    private void processHiddenAndRemovedCollections(StickerCollectionResponse.StoreInfo storeInfo) {
        // Gives every local collection a state from the server lists: -2 when removed, -1 when
        // hidden, 0 otherwise. Removed wins, so an id in both lists gets -2. Only collections
        // whose state actually changed are written to the database. Null storeInfo or no local
        // collections means no work.
        if (storeInfo == null) {
            return;
        }
        if (allStickerCollection == null || allStickerCollection.isEmpty()) {
            return;
        }
        ArrayList<Integer> hiddenCollections = storeInfo.getHiddenCollections();
        ArrayList<Integer> removedCollections = storeInfo.getRemovedCollections();
        ArrayList<StickerCollection> listUpdateCollection = new ArrayList<>();
        for (StickerCollection sc : allStickerCollection) {
            if (sc == null) {
                continue;
            }
            if (removedCollections != null && removedCollections.contains(sc.getServerId())) {//nam trong deleted
                if (sc.getCollectionState() != -2) {//state hien tai != state
                    sc.setCollectionState(-2);
                    listUpdateCollection.add(sc);
                }
            } else if (hiddenCollections != null && hiddenCollections.contains(sc.getServerId())) {//nam trong hidden
                if (sc.getCollectionState() != -1) {//state hien tai != state
                    sc.setCollectionState(-1);
                    listUpdateCollection.add(sc);
                }
            } else {//khong nam trong deleted va hidden
                if (sc.getCollectionState() != 0) {//state hien tai != state
                    sc.setCollectionState(0);
                    listUpdateCollection.add(sc);
                }
            }
        }
        mStickerDataSource.updateListStickerCollection(listUpdateCollection);
    }

    /**
     * xu ly thong tin sticker collection
     *
     * @param newStickerCollection
     */
    private void processStickerInfoAfterGetFileConfig(int collectionId, ArrayList<StickerItem> newStickerCollection) {
        // Reconciles the stored items of one collection with the items read from its file. With no
        // stored items, all new items are inserted and indexed. Otherwise items missing from the
        // file are deleted, items present only in the file are inserted, and stored items not
        // fully downloaded are refreshed. Matching relies on StickerItem's equals and hashCode.
        if (collectionId < 0) {
            return;
        }
        if (newStickerCollection == null || newStickerCollection.isEmpty()) {
            return;
        }
        ArrayList<StickerItem> oldListItem = hashMapStickerItem.get(collectionId);

        if (oldListItem == null || oldListItem.isEmpty()) {
            mStickerDataSource.insertListStickerItem(newStickerCollection);
            allStickerItem.addAll(newStickerCollection);
            initHashMapStickerItem(allStickerItem);
            return;
        }
        HashSet<StickerItem> setOld = new HashSet<>(oldListItem);
        HashSet<StickerItem> setNew = new HashSet<>(newStickerCollection);

        // Set differences. For example, old items {1,2,3} and new items {2,3,4} give 1 to delete
        // and 4 to insert.
        setOld.removeAll(setNew);//danh sach can xoa
        setNew.removeAll(new HashSet<>(oldListItem));//danh sach can insert

        if (!setOld.isEmpty()) {
            ArrayList<StickerItem> listItemDelete = new ArrayList<>(setOld);
            allStickerItem.removeAll(listItemDelete);
            mStickerDataSource.deleteListStickerItem(listItemDelete);
        }
        // The map is rebuilt only at the end, so this is the collection's list as it was before
        // the deletions above.
        ArrayList<StickerItem> listUpdateItem = hashMapStickerItem.get(collectionId);
        if (listUpdateItem != null && !listUpdateItem.isEmpty()) {
            ArrayList<StickerItem> listUpdate = new ArrayList<>();
            for (StickerItem item : listUpdateItem) {
                // Only items still missing an image or a voice file are refreshed from the file
                // data.
                if (!(item.isDownloadImg() && item.isDownloadVoice()))
                    listUpdate.add(updateStickerValues(item, newStickerCollection));
            }
            if (!listUpdate.isEmpty()) {
                mStickerDataSource.updateListStickerItem(listUpdate);
            }
        }
        if (!setNew.isEmpty()) {
            ArrayList<StickerItem> listItemInsert = new ArrayList<>(setNew);
            mStickerDataSource.insertListStickerItem(listItemInsert);
            allStickerItem.addAll(listItemInsert);
        }
        initHashMapStickerItem(allStickerItem);

    }

    /**
     * Finds the new item with the same item id and copies its image and voice paths into the old
     * item, marking both files downloaded. If the new list is null or empty, both flags are
     * cleared instead. If no id matches, the old item is returned unchanged.
     */
    private StickerItem updateStickerValues(StickerItem oldItem, ArrayList<StickerItem> newList) {
        if (newList != null && !newList.isEmpty()) {
            for (StickerItem item : newList) {
                if (item.getItemId() == oldItem.getItemId()) {
                    oldItem.setDownloadImg(true);
                    oldItem.setDownloadVoice(true);
                    oldItem.setImagePath(item.getImagePath());
                    oldItem.setVoicePath(item.getVoicePath());
                }
            }
        } else {
            oldItem.setDownloadImg(false);
            oldItem.setDownloadVoice(false);
        }
        return oldItem;
    }

    /**
     * get all enabled sticker collections
     *
     * @return
     */
    public List<StickerCollection> getAllEnabledStickerCollection() {
        return listStickerCollectionEnable;
    }


    /**
     * ham init cac thuoc tinh da duoc luu
     *
     * @param allStickerCollection              list old collection get tu database
     * @param listStickerCollectionFromResponse list new collection get ve
     */
    public void mergeListCollection(List<StickerCollection> allStickerCollection,
                                    List<StickerCollection> listStickerCollectionFromResponse) {
        // Merges a server list into the local one in three cases. With nothing local, the server
        // list itself becomes the local list and is inserted. With an empty server list, every
        // local collection gets state -1. Otherwise properties are updated for collections that
        // exist on both sides, and server-only collections are inserted. The parameter shadows the
        // field; processGetCollectionResponse passes the field, so both name the same list there.
        if (allStickerCollection == null || allStickerCollection.isEmpty()) {
            if (listStickerCollectionFromResponse == null || listStickerCollectionFromResponse.isEmpty()) {
                return;
            }
            this.allStickerCollection = listStickerCollectionFromResponse;
            for (StickerCollection sc : listStickerCollectionFromResponse) {
                // A sticky collection that is not downloaded gets the current time as its last
                // sticky time, which the sticky list is sorted by.
                if (sc.isSticky() == 1 && !sc.isDownloaded()) {
                    sc.setLastSticky(TimeHelper.getCurrentTime());
                }
                sc.setIsNew(true);
                // Local update is set one past the server value so that the item-update check in
                // updatePropertiesOfCollections stays false. For example, server 10 gives local
                // 11, and 11 < 10 does not trigger until the server value passes 11.
                sc.setLastLocalUpdate(sc.getLastServerUpdate() + 1);
                sc.setLastInfoUpdate(sc.getLastInfoUpdate() + 1); // True để đồng bộ item
                // A default collection found among the new server entries is remembered and its
                // download starts at once.
                if (sc.isDefault() == 1) {
                    defaultCollection = sc;
                    startDownloadDefaultCollection();
                }
            }
            mStickerDataSource.insertListStickerCollection(listStickerCollectionFromResponse);
            return;
        } else if (listStickerCollectionFromResponse == null || listStickerCollectionFromResponse.isEmpty()) {
            for (StickerCollection collection : allStickerCollection) {
                collection.setCollectionState(-1);
            }
            mStickerDataSource.updateListStickerCollection(allStickerCollection);
            return;
        }

        // Ids that exist only locally, computed so they can be taken out of the server set below.
        HashSet<StickerCollection> localCollection = new HashSet<>(allStickerCollection);
        HashSet<StickerCollection> serverCollection = new HashSet<>(listStickerCollectionFromResponse);

        //tìm ra danh sách can delete ben local
        localCollection.removeAll(serverCollection);
        //tìm ra danh sách can insert ben local
        HashSet<StickerCollection> setNew = new HashSet<>(listStickerCollectionFromResponse);
        HashSet<StickerCollection> localCollection2 = new HashSet<>(allStickerCollection);
        setNew.removeAll(new HashSet<>(localCollection2));
        //tìm ra danh sách intersection ben local
        HashSet<StickerCollection> hashSetIntersection = new HashSet<>(listStickerCollectionFromResponse);
        hashSetIntersection.removeAll(localCollection);

        if (!hashSetIntersection.isEmpty()) {
            //cap nhat thong tin sticker
            updatePropertiesOfCollections(hashSetIntersection);
        }
        // New entries are prepared the same way as in the empty-local case, then appended to the
        // field and inserted into the database.
        if (!setNew.isEmpty()) {
            List<StickerCollection> insertList = new ArrayList<>(setNew);
            for (StickerCollection collection : insertList) {
                if (collection.isSticky() == 1 && !collection.isDownloaded()) {
                    collection.setLastSticky(TimeHelper.getCurrentTime());
                }
                collection.setIsNew(true);
                collection.setLastLocalUpdate(collection.getLastServerUpdate() + 1);
                collection.setLastInfoUpdate(collection.getLastInfoUpdate() + 1); // True để đồng bộ item
            }
            this.allStickerCollection.addAll(insertList);
            mStickerDataSource.insertListStickerCollection(insertList);
        }
    }

    /**
     * check property noi tai dung cap nhat
     *
     * @param collectionIntersection
     */
    private void updatePropertiesOfCollections(HashSet<StickerCollection> collectionIntersection) {
        // Looks up each server collection's local object by server id and changes that local
        // object in place. Each changed collection is written back once, in a single batch at the
        // end.
        HashMap<Integer, StickerCollection> mapCollection = new HashMap<>();
        for (StickerCollection stickerCollection : allStickerCollection) {
            mapCollection.put(stickerCollection.getServerId(), stickerCollection);
        }
        StickerCollection localCollection;
        List<StickerCollection> listUpdateCollection = new ArrayList<>();
        boolean isChange;
        boolean isNeedUpdateItem;
        for (StickerCollection stickerCollection : collectionIntersection) {
            isChange = false;
            isNeedUpdateItem = false;
            localCollection = mapCollection.get(stickerCollection.getServerId());
            if (localCollection == null) {
                continue;
            }
            // Any difference in attributes copies them over. copyAttribute stores the server
            // update value plus one, and the next check may then put it back to the server value.
            // For example, copy sets 11 from server 10, and if the item update is needed, the
            // check sets it back to 10.
            if (isDifferentAttributeCollection(localCollection, stickerCollection)) {//co su khac biet thi copy
                copyAttribute(localCollection, stickerCollection);
                isChange = true;
            }
            // The local item version is behind the server's, so this collection's items are
            // flagged for refresh.
            if (localCollection.getLastLocalUpdate() < stickerCollection.getLastServerUpdate()) {//cot item can update
                Log.i(TAG, "need to update item of collection " + localCollection.getServerId());
                localCollection.setLastServerUpdate(stickerCollection.getLastServerUpdate());
                isNeedUpdateItem = true;
            }

            // A default collection that is already downloaded is downloaded again only when its
            // items changed. One that is not downloaded always starts a download. In both cases
            // the local update is first set one past the server value.
            if (localCollection.isDefault() == 1) {
                defaultCollection = localCollection;
                if (localCollection.isDownloaded()) {
                    if (isNeedUpdateItem) {
                        defaultCollection.setLastLocalUpdate(stickerCollection.getLastServerUpdate() + 1);
                        startDownloadDefaultCollection();
                    }
                } else {
                    defaultCollection.setLastLocalUpdate(stickerCollection.getLastServerUpdate() + 1);
                    startDownloadDefaultCollection();
                }
            }
            if (isChange) {
                listUpdateCollection.add(localCollection);
            } else {

                // A default collection whose only change is in its items is not saved here; its
                // item refresh goes through the download instead.
                if (isNeedUpdateItem && localCollection.isDefault() != 1) {
                    listUpdateCollection.add(localCollection);
                }
            }
        }
        if (!listUpdateCollection.isEmpty()) {
            mStickerDataSource.updateListStickerCollection(listUpdateCollection);
        }
    }

    /**
     * Returns true when the local copy is behind on either version or differs in sticky, default,
     * count, order or any of the three strings. A null string from the server does not count as a
     * difference.
     */
    private boolean isDifferentAttributeCollection(StickerCollection localCollection,
                                                   StickerCollection stickerCollection) {
        if (localCollection.getLastServerUpdate() < stickerCollection.getLastServerUpdate()) {
            return true;
        }
        if (localCollection.getLastInfoUpdate() < stickerCollection.getLastInfoUpdate()) {
            return true;
        }
        if (localCollection.isSticky() != stickerCollection.isSticky()) {
            return true;
        }
        if (localCollection.isDefault() != stickerCollection.isDefault()) {
            return true;
        }
        if (localCollection.getNumberSticker() != stickerCollection.getNumberSticker()) {
            return true;
        }
        if (stickerCollection.getCollectionName() != null &&
                !stickerCollection.getCollectionName().equals(localCollection.getCollectionName())) {
            return true;
        }
        if (stickerCollection.getCollectionPreviewPath() != null &&
                !stickerCollection.getCollectionPreviewPath().equals(localCollection.getCollectionPreviewPath())) {
            return true;
        }
        if (stickerCollection.getCollectionIconPath() != null &&
                !stickerCollection.getCollectionIconPath().equals(localCollection.getCollectionIconPath())) {
            return true;
        }
        if (localCollection.getOrder() != stickerCollection.getOrder()) {
            return true;
        }
        return false;
    }

    private void copyAttribute(StickerCollection localCollection, StickerCollection stickerCollection) {
        // A collection that turns sticky and is not downloaded gets the current time as its last
        // sticky time, which moves it in the sticky list order.
        if (localCollection.isSticky() == 0 && stickerCollection.isSticky() == 1) {
            if (!localCollection.isDownloaded()) {
                localCollection.setLastSticky(TimeHelper.getCurrentTime());
            }
        }
        localCollection.setIsSticky(stickerCollection.isSticky());
        localCollection.setIsDefault(stickerCollection.isDefault());
        // Both versions are stored as the server value plus one.
        localCollection.setLastInfoUpdate(stickerCollection.getLastInfoUpdate() + 1);
        localCollection.setLastServerUpdate(stickerCollection.getLastServerUpdate() + 1);//cap nhat thong tin sticker
        localCollection.setCollectionName(stickerCollection.getCollectionName());
        localCollection.setCollectionPreviewPath(stickerCollection.getCollectionPreviewPath());
        localCollection.setCollectionIconPath(stickerCollection.getCollectionIconPath());
        localCollection.setNumberSticker(stickerCollection.getNumberSticker());
        localCollection.setOrder(stickerCollection.getOrder());
    }


    /**
     * Linear search by server id over all collections. Returns the first match, or null when the
     * list is null, empty or has no match; null entries are skipped.
     */
    public StickerCollection getStickerCollectionFromStoreById(long serverId) {
        if (allStickerCollection != null && !allStickerCollection.isEmpty()) {
            for (StickerCollection stickerCollection : allStickerCollection) {
                if (stickerCollection == null) {
                    continue;
                }
                if (stickerCollection.getServerId() == serverId) {
                    return stickerCollection;
                }
            }
        }
        return null;
    }

    /**
     * Loads all items from the database and indexes them by collection. Any downloaded collection
     * that has no items yet gets generated items, so allStickerCollection must already be loaded,
     * as loadAllSticker does.
     */
    public void initStickerItem() {
        allStickerItem = mStickerDataSource.getAllStickerItem();
        hashMapStickerItem = new HashMap<>();
        if (!(allStickerItem == null || allStickerItem.isEmpty())) {
            initHashMapStickerItem(allStickerItem);
        }
        //check co sticker nao co fileconfig nhung chua insert vao db thi insert no vao
        if (!(allStickerCollection == null || allStickerCollection.isEmpty())) {
            List<StickerCollection> listInsert = new ArrayList<>();
            for (StickerCollection sc : allStickerCollection) {
                if (sc.isDownloaded() && !hashMapStickerItem.containsKey(sc.getServerId())) {
                    listInsert.add(sc);
                }
            }
            if (!listInsert.isEmpty()) {
                createAndInsertStickerItemsByListCollection(listInsert);
            }
        }

    }

    /**
     * Creates items numbered 1 to the collection's sticker count, with paths inside its storage
     * folder. For example, collection 12 with 3 stickers gives items 1 to 3 and the image path
     * ".Sticker/12/1.png". A count of zero gives no items, and no insert happens.
     */
    private void createAndInsertStickerItemsByListCollection(List<StickerCollection> listInsert ) {
        List<StickerItem> itemList = new ArrayList<>();
        for (StickerCollection collection:listInsert) {
            for (int i = 1;i<=collection.getNumberSticker();i++){
                StickerItem item = new StickerItem();
                item.setItemId(i);
                item.setCollectionId(collection.getServerId());
                String  filePathContent = Config.Storage.REENG_STORAGE_FOLDER + "/.Sticker/"+collection.getServerId()+"/";
                item.setImagePath(filePathContent+i+".png");
                item.setVoicePath(filePathContent+i+".mp3");
                item.setDownloadImg(true);
                item.setDownloadVoice(true);
                itemList.add(item);
            }
        }
        if (!itemList.isEmpty()) {
            mStickerDataSource.insertListStickerItem(itemList);
            allStickerItem.addAll(itemList);
            initHashMapStickerItem(allStickerItem);
        }

    }


    /**
     * Groups items by collection id and keeps their order from the source list. The new map
     * replaces the field only when it is complete.
     */
    private void initHashMapStickerItem(List<StickerItem> allStickerItem) {
        HashMap<Integer, ArrayList<StickerItem>> subItem = new HashMap<>();
        for (StickerItem temp : allStickerItem) {
            int id = temp.getCollectionId();
            ArrayList<StickerItem> listItemInHash;
            if (subItem.containsKey(id)) {
                listItemInHash = subItem.get(id);
            } else {
                listItemInHash = new ArrayList<>();
                subItem.put(id, listItemInHash);
            }
            listItemInHash.add(temp);
        }
        hashMapStickerItem = subItem;
    }

    /**
     * Needs hashMapStickerItem to be set, which initStickerItem does. Returns null when the
     * collection or the item id is absent.
     */
    public StickerItem getStickerItem(int stickerCollectionId, int stickerItemId) {
        if (hashMapStickerItem.get(stickerCollectionId) != null && !hashMapStickerItem.get(stickerCollectionId).isEmpty()) {
            for (StickerItem item : hashMapStickerItem.get(stickerCollectionId)) {
                if (item.getItemId() == stickerItemId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The order matters: initStickerItem and initListCollectionEnable both walk
     * allStickerCollection, so it is loaded first.
     */
    public void loadAllSticker() {
        // load list stikcercollection
        allStickerCollection = mStickerDataSource.getAllStickerCollection();
        //load list stickeritem
        initStickerItem();
        // load list recent
        initStickerRecent();
        // list sticker collection enable
        initListCollectionEnable();
        getNewStickerFromPref();
    }

    /**
     * Returns null for an empty or null string and for an empty array; malformed JSON throws
     * JSONException.
     */
    public ArrayList<StickerItem> parserJsonSticker(String stickers) throws JSONException {
        if (TextUtils.isEmpty(stickers)) {
            return null;
        }
        JSONArray jsonArray = new JSONArray(stickers);
        ArrayList<StickerItem> list = new ArrayList<>();
        if (jsonArray.length() > 0) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                StickerItem item = new StickerItem();
                item.setDataFromJsonObject(jsonObject);
                list.add(item);
            }
            return list;
        }
        return null;
    }

    //lay tat ca sticker recent tu db
    private ArrayList<StickerItem> getAllStickerRecentFromDB() {
        return mStickerDataSource.getAllStickerRecent();
    }

    /**
     * Builds the in-memory recent list. Entries whose collection id is -1, 47 or 73 are deleted
     * from the database and dropped. The rest are sorted with the recent comparator and cut to
     * RECENT_MAX_SIZE; for example, 25 kept entries leave the first 20. Entries past the cap stay
     * in the database.
     */
    private void initStickerRecent() {
        ArrayList<StickerItem> listToDeleteRecent = new ArrayList<>();
        ArrayList<StickerItem> listSticker = getAllStickerRecentFromDB();
        ArrayList<StickerItem> listRecentDontContainQuickReply = new ArrayList<>();
        ArrayList<StickerItem> listRecentContainQuickReply = new ArrayList<>();
        for (StickerItem item : listSticker) {
            if (item.getCollectionId() == -1 ||
                    item.getCollectionId() == 47 ||
                    item.getCollectionId() == 73) {
                listToDeleteRecent.add(item);
            } else {
                listRecentContainQuickReply.add(item);
            }
        }
        if (!listToDeleteRecent.isEmpty()) {
            mStickerDataSource.removeListStickerRecent(listToDeleteRecent);
        }

        // With nothing kept, the recent list becomes a new empty list.
        if (listRecentContainQuickReply.isEmpty()) {
            listRecentSticker = listRecentDontContainQuickReply;
        } else {
            listRecentSticker = new ArrayList<>();
            Collections.sort(listRecentContainQuickReply, ComparatorHelper.getComparatorStickerRecent());
            if (listRecentContainQuickReply.size() >= RECENT_MAX_SIZE) {
                listRecentSticker.addAll(listRecentContainQuickReply.subList(0, RECENT_MAX_SIZE));
            } else {
                int countSticker = RECENT_MAX_SIZE - listRecentContainQuickReply.size();
                listRecentDontContainQuickReply.removeAll(listRecentContainQuickReply);
                if (!listRecentDontContainQuickReply.isEmpty()) {
                    if (listRecentDontContainQuickReply.size() > countSticker) {
                        listRecentSticker.addAll(listRecentDontContainQuickReply.subList(0, countSticker));
                    } else {
                        listRecentSticker.addAll(listRecentDontContainQuickReply);
                    }
                }
                listRecentSticker.addAll(0, listRecentContainQuickReply);
            }
        }
    }


    public ArrayList<StickerItem> getListRecentSticker() {
        return listRecentSticker;
    }

    /**
     * Reloads the new ids from preferences, then removes each id whose collection is no longer
     * marked new. The returned list is the newStickerList field itself, so the removal also
     * changes the field. For example, stored [5,8] with collection 5 not new returns [8].
     */
    public ArrayList<Integer> getStickersNew() {
        getNewStickerFromPref();
        ArrayList<Integer> removeList = (ArrayList<Integer>) newStickerList;
        for (StickerCollection entry : allStickerCollection) {
            if (isNewListContainId(entry.getServerId()) && !entry.isNew()) {
                removeList.remove(removeList.indexOf(entry.getServerId()));
            }
        }
        return removeList;
    }

    /**
     * Missing preference reads as an empty array. On a parse error newStickerList keeps its
     * previous value, because it is reassigned only after parsing succeeds.
     */
    private void getNewStickerFromPref() {
        String listNew = mPref.getString("new_stickers_from_server_v2", "[]");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(listNew);
            int length = jsonArray.length();
            newStickerList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                int value = jsonArray.optInt(i);
                newStickerList.add(value);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Replaces newStickerList and saves the server's newCollections array to the preference; a
     * missing or empty array saves "[]" and leaves the list empty.
     */
    private void getNewStickerListFromJson(JSONObject jsonObject) throws Exception {
        JSONObject storeInfo = jsonObject.optJSONObject("storeInfo");
        JSONArray newListJson = storeInfo.optJSONArray("newCollections");
        newStickerList = new ArrayList<>();
        if (newListJson == null || newListJson.length() == 0) {
            mPref.edit().putString("new_stickers_from_server_v2", "[]").apply();
            return;
        }
        mPref.edit().putString("new_stickers_from_server_v2", newListJson.toString()).apply();
        int length = newListJson.length();
        for (int i = 0; i < length; i++) {
            int value = newListJson.optInt(i);
            newStickerList.add(value);
        }

    }

    /**
     * Linear scan of newStickerList, which must already be loaded.
     */
    private boolean isNewListContainId(int id) {
        for (int temp : newStickerList) {
            if (temp == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a GIF download only when the message status is 5 or 2, and sets status 6 before
     * starting. A repeated call on the same message then sees 6 and starts no second task.
     */
    public void checkAndDownLoadGifFile(ReengMessage message) {
        if (message.getStatus() == 5 || message.getStatus() == 2) {
            message.setStatus(6);
            DownloadGifAsyncTask downloadGifAsyncTask = new DownloadGifAsyncTask(mApplicationController, message);
            downloadGifAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Inserts into the database, appends to the list and then rebuilds the whole index, so the new
     * item can be found by getStickerItem and getListStickerItemByCollectionId.
     */
    public void insertNewStickerItem(StickerItem stickerItem) {
        mStickerDataSource.insertStickerItem(stickerItem);
        allStickerItem.add(stickerItem);
        initHashMapStickerItem(allStickerItem);
    }

    /**
     * Only the database row is written; the lists and the map are not touched here.
     */
    public void updateStickerItem(StickerItem stickerItem) {
        mStickerDataSource.updateStickerItem(stickerItem);
    }

    /**
     * Filters the enabled list. Default collections never reach that list, so they are not
     * returned.
     */
    public List<StickerCollection> getAllDowloadedSticker() {
        List<StickerCollection> listDownloaded = new ArrayList<>();
        for (StickerCollection stickerCollection : listStickerCollectionEnable) {
            if (stickerCollection.isDownloaded()) {
                listDownloaded.add(stickerCollection);
            }
        }
        return listDownloaded;
    }


    /**
     * lay list sticker chua download ve hoac  da co update
     *
     * @return
     */
    public List<StickerCollection> getAllNotDowloadSticker() {
        List<StickerCollection> listDownloaded = new ArrayList<>();
        for (StickerCollection stickerCollection : listStickerCollectionEnable) {
            if (!stickerCollection.isDownloaded() || stickerCollection.isUpdateCollection()) {
                listDownloaded.add(stickerCollection);
            }
        }
        return listDownloaded;
    }

    /**
     * filter allcollection
     */
    private void initListCollectionEnable() {
        List<StickerCollection> list = new ArrayList<>();
        listStickyStickerCollection = new ArrayList<>();
        for (StickerCollection stickerCollection : allStickerCollection) {
            if (stickerCollection.isDefault() == 0) {
                if (stickerCollection.getCollectionState() != -2 &&
                        (stickerCollection.getCollectionState() == 0 ||
                                stickerCollection.getCollectionState() == -1 && stickerCollection.isDownloaded())) {
                    list.add(stickerCollection);
                    if (stickerCollection.isSticky() == 1 || stickerCollection.isDownloaded()) {
                        listStickyStickerCollection.add(stickerCollection);
                    }
                }
            } else {
                defaultCollection = stickerCollection;
            }
        }
        Collections.sort(listStickyStickerCollection, ComparatorHelper.getComparatorStickerCollectionByLastSticky());
        Collections.sort(list, ComparatorHelper.getComparatorStickerCollectionByOrder());
        listStickerCollectionEnable = list;
    }

    /**
     * lay listStickerItem theo collectionId
     *
     * @param collectionId
     * @return
     */
    public ArrayList<StickerItem> getListStickerItemByCollectionId(int collectionId) {
        ArrayList<StickerItem> listSticker;
        // Builds the index if it is missing, so lookups work before initStickerItem has run as
        // long as allStickerItem is set.
        if (hashMapStickerItem == null) {
            initHashMapStickerItem(allStickerItem);
        }
        // Id -1 returns a fresh list of the default quick-reply stickers. Other ids return the
        // map's own list, sorted in place, or a new empty list when the id has no items.
        if (collectionId == -1) {
            listSticker = new ArrayList<>(Arrays.asList(EmoticonUtils.getQuickReplyStickerDefault()));
        } else {
            listSticker = hashMapStickerItem.get(collectionId);
            if (listSticker != null && !listSticker.isEmpty()) {
                Collections.sort(listSticker, ComparatorHelper.getComparatorStickerItem());
            } else {
                listSticker = new ArrayList<>();
            }
        }
        return listSticker;
    }

    /**
     * Records use of a sticker in the recent list. Returns false, recording nothing, for
     * collection ids -1, 73 and 47. An existing entry has its time refreshed: it is inserted if
     * its recent time is -1, updated otherwise. A new entry is inserted; when the list already
     * holds RECENT_MAX_SIZE entries, its last entry is first deleted from the database and the
     * list. The list is then re-sorted.
     */
    public boolean insertOrUpdateIfExistStickerRecent(int stickerItemId, int stickerCollectionId) {
        if (stickerCollectionId == -1 ||
                stickerCollectionId == 73 ||
                stickerCollectionId == 47) {
            return false;
        }
        StickerItem item = new StickerItem();
        item.setCollectionId(stickerCollectionId);
        item.setItemId(stickerItemId);
        StickerItem itemExist = getExistStickerRecent(item);
        if (itemExist != null) {
            if (itemExist.getRecentTime() == -1) {
                itemExist.setRecentTime(TimeHelper.getCurrentTime());
                insertStickerRecent(itemExist);
            } else {
                itemExist.setRecentTime(TimeHelper.getCurrentTime());
                mStickerDataSource.updateStickerRecent(itemExist);
            }
        } else {

            item.setRecentTime(TimeHelper.getCurrentTime());
            //khong trung nhau se insert
            insertStickerRecent(item);//insert va set id sticker
            if (listRecentSticker.size() >= RECENT_MAX_SIZE) {
                StickerItem stickerItemDelete = listRecentSticker.get(listRecentSticker.size() - 1);
                mStickerDataSource.removeStickerRecent(stickerItemDelete);
                listRecentSticker.remove(stickerItemDelete);
            }
            listRecentSticker.add(item);
        }
        Collections.sort(listRecentSticker, ComparatorHelper.getComparatorStickerRecent());
        return true;
    }

    /**
     * Matches by StickerItem.equals against the in-memory recent list only.
     */
    private StickerItem getExistStickerRecent(StickerItem item) {
        if (listRecentSticker == null || listRecentSticker.isEmpty()) {
            return null;
        }
        for (StickerItem stickerItem : listRecentSticker) {
            if (stickerItem.equals(item))
                return stickerItem;
        }
        return null;
    }

    private void insertStickerRecent(StickerItem stickerItem) {
        // The database id is copied onto the item only when the insert does not return -1.
        long idInsert = mStickerDataSource.insertStickerRecent(stickerItem);
        if (idInsert != -1) {
            stickerItem.setId(idInsert);
        }
    }


    /**
     * Linear search by server id that skips null entries and returns null when nothing matches.
     */
    public StickerCollection getStickerCollectionById(long id) {
        if (allStickerCollection != null && !allStickerCollection.isEmpty()) {
            for (StickerCollection entry : allStickerCollection) {
                if (entry != null && entry.getServerId() == id) {
                    return entry;
                }
            }
        }
        return null;
    }

    // kiem tra db co id cua collection khong
    private long isDbContainId(int collectionId) {
        // Returns the local id of the first collection with this server id, or -1 when there is
        // none.
        for (StickerCollection collection : allStickerCollection) {
            if (collection.getServerId() == collectionId)
                return collection.getLocalId();
        }
        return -1;
    }

    /**
     * A known server id reuses the stored local id and updates the row. An unknown one is
     * inserted, and gets state -1 first when it is not downloaded.
     */
    public void insertOrUpdate(StickerCollection collection) {
        long checkContain = isDbContainId(collection.getServerId());
        if (checkContain != -1) {
            collection.setLocalId(checkContain);
            updateStickerCollection(collection);
        } else {
            if (!collection.isDownloaded()) {
                collection.setCollectionState(-1);
            }
            insertStickerCollection(collection);
        }
    }

    public void insertStickerCollection(StickerCollection collection) {
        mStickerDataSource.insertStickerCollection(collection);
        // After the insert, the in-memory lists are reloaded from the database.
        updateStickerCollectionEnable(collection);
    }

    public void updateStickerCollection(StickerCollection collection) {
        mStickerDataSource.updateStickerCollection(collection);
        // Reloads every collection from the database and rebuilds the enabled lists.
        // allStickerCollection becomes a new list, so references taken from it earlier no longer
        // follow later changes.
        allStickerCollection = mStickerDataSource.getAllStickerCollection();
        initListCollectionEnable();
    }

    public void updateStickerCollectionEnable(StickerCollection collection) {
        // The argument is not read; the whole list is reloaded from the database.
        allStickerCollection = mStickerDataSource.getAllStickerCollection();
        initListCollectionEnable();
    }

    public String getGifFilePath(String url, String gifLink) {
        // The path uses only the file name taken from url, inside the .Gif folder under storage.
        String fileName = FileHelper.getFileNameFromPath(url);
        return Config.Storage.REENG_STORAGE_FOLDER + "/.Gif" + "/" + fileName;
    }

    @Override
    public void onPreExecute(StickerCollection collection) {
        String text = "download default sticker onPreExecute";
        Log.i(TAG, text);
        isDownloadingDefaultCollection = true;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        String text = "download default sticker onProgressUpdate";
        Log.i(TAG, text);
    }

    @Override
    public void onPostExecute(Boolean b, StickerCollection stickerCollection) {
        isDownloadingDefaultCollection = false;
        if (!b) {
            failCount++;
            if (failCount < 3) {
                startDownloadDefaultCollection();
            }
        }
    }

    public boolean isDownloadingDefaultCollection() {
        return isDownloadingDefaultCollection;
    }

    public StickerCollection getDefaultCollection() {
        return defaultCollection;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startDownloadDefaultCollection() {
        if (!NetworkHelper.isConnectInternet(mApplicationController)) {
            return;
        }
        DownloadStickerAsynctask downloadGifAsyncTask = new DownloadStickerAsynctask(mApplicationController, defaultCollection, false, this);
        downloadGifAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public List<StickerCollection> getListStickyStickerCollection() {
        return listStickyStickerCollection;
    }

    /**
     * Marks a collection as not downloaded, not sticky in time order and new, then saves it and
     * reloads the lists. The pending-download id is removed only for collections that are neither
     * sticky nor default.
     */
    public void deleteStickerCollection(StickerCollection stickerCollection) {
        //cập nhật lại không tải và thành sticker mới
        if (stickerCollection.isSticky() != 1 && stickerCollection.isDefault() != 1) {
            mApplicationController.getStickerBusiness().removeCollectionId(stickerCollection.getServerId());
        }
        stickerCollection.setDownloaded(false);
        stickerCollection.setLastSticky(0);
        stickerCollection.setIsNew(true);
        updateStickerCollection(stickerCollection);
    }
}
