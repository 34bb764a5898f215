/*
 * Describes one sticker collection or, after setStickerStoreFromJsonObject, the sticker store
 * entry, filled either by Gson through the annotated keys or by the two JSON setter methods.
 * Server timestamps sit beside local ones so isUpdateCollection can tell whether a newer server
 * version exists, while the other fields hold local state such as download flags, local id and
 * stickiness time. Identity rests on serverId alone: equals and hashCode ignore every other field.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerCollection implements Serializable {
    @SerializedName("collectionId")
    private int serverId;

    private int collectionState;

    @SerializedName("modifyItem")
    private long lastServerUpdate;

    private long lastLocalUpdate;

    @SerializedName("numberSticker")
    private int numberSticker;

    @SerializedName("collectionName")
    private String collectionName;

    @SerializedName("collectionAvatar")
    private String collectionIconPath;

    @SerializedName("collectionPreview")
    private String collectionPreviewPath;

    @SerializedName("type")
    private int collectionType;

    /**
     * Kept as an int like isSticky below; isDefault() and isSticky() return the raw int rather
     * than a boolean.
     */
    @SerializedName("general")
    private int isDefault;

    private boolean isDownloading = false;

    private long localId;

    @SerializedName("order")
    private int order;

    @SerializedName("prefix")
    private String collectionPrefix;

    @SerializedName("tick")
    private int isSticky;

    private long lastSticky = 0;

    @SerializedName("modifyDate")
    private long lastInfoUpdate;

    private boolean isNew;

    private boolean isStickerStore;

    private boolean isDownloaded;

    public boolean isNew() {
        return isNew;
    }

    public int getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(int collectionState) {
        this.collectionState = collectionState;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getCollectionPreviewPath() {
        return collectionPreviewPath;
    }

    public void setCollectionPreviewPath(String collectionPreviewPath) {
        this.collectionPreviewPath = collectionPreviewPath;
    }

    public String getCollectionPrefix() {
        return collectionPrefix;
    }

    public void setCollectionPrefix(String collectionPrefix) {
        this.collectionPrefix = collectionPrefix;
    }

    public long getLastInfoUpdate() {
        return lastInfoUpdate;
    }

    public void setLastInfoUpdate(long lastInfoUpdate) {
        this.lastInfoUpdate = lastInfoUpdate;
    }

    public int isSticky() {
        return isSticky;
    }

    public long getLastSticky() {
        return lastSticky;
    }

    public void setLastSticky(long lastSticky) {
        this.lastSticky = lastSticky;
    }

    public void setIsSticky(int isSticky) {
        this.isSticky = isSticky;
    }

    public StickerCollection() {

    }

    /**
     * Example: lastLocalUpdate 100 and lastServerUpdate 200 give true; equal values give false, so
     * storing the server time into lastLocalUpdate makes this stop reporting an update.
     */
    public boolean isUpdateCollection() {
        // -1 marks a disabled collection
        if (collectionState == -1) {
            return false;
        }
        return lastLocalUpdate < lastServerUpdate;
    }

    public long getLastLocalUpdate() {
        return lastLocalUpdate;
    }

    public void setLastLocalUpdate(long lastLocalUpdate) {
        this.lastLocalUpdate = lastLocalUpdate;
    }

    public long getLastServerUpdate() {
        return lastServerUpdate;
    }

    public void setLastServerUpdate(long lastServerUpdate) {
        this.lastServerUpdate = lastServerUpdate;
    }

    public boolean isStickerStore() {
        return isStickerStore;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public int getNumberSticker() {
        return numberSticker;
    }

    public void setNumberSticker(int numberSticker) {
        this.numberSticker = numberSticker;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public String getCollectionIconPath() {
        return collectionIconPath;
    }

    public int isDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setCollectionIconPath(String collectionIconPath) {
        this.collectionIconPath = collectionIconPath;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    /**
     * Reads six keys, the same names Gson uses for these fields; getInt and getString throw
     * JSONException when a key is missing or not convertible, and fields assigned before the throw
     * keep their new values. Timestamps, order, prefix and the local fields are left untouched.
     */
    public void setDataFromJsonObject(JSONObject jsonObject) throws JSONException {
        serverId = jsonObject.getInt("collectionId");
        collectionName = jsonObject.getString("collectionName");
        numberSticker = jsonObject.getInt("numberSticker");
        collectionIconPath = jsonObject.getString("collectionAvatar");
        collectionType = jsonObject.getInt("type");
        collectionPreviewPath = jsonObject.getString("collectionPreview");
    }

    /**
     * Reads the store's own keys, storeName and storeNumber, and flags the object as the store;
     * serverId and the other fields stay as they were.
     */
    public void setStickerStoreFromJsonObject(JSONObject jsonObject) throws JSONException {
        collectionName = jsonObject.getString("storeName");
        numberSticker = jsonObject.getInt("storeNumber");
        isStickerStore = true;
    }

    @Override
    public String toString() {
        // Omits collectionState, lastServerUpdate, collectionPreviewPath, order, isDownloading,
        // lastSticky, isNew and isStickerStore.
        return "StickerCollection: \n localId: " + localId + "\n serverId: " + serverId + " \n collectionName: "
                + collectionName + "\n numberSticker: " + numberSticker + "\n collectionAvatar" + collectionIconPath + "\n type: " +
                collectionType + "\n isDownload: " + isDownloaded + "\n isDefault: " + isDefault + " \n lastLocalUpdate: "
                + lastLocalUpdate + " \n collectionPrefix: " + collectionPrefix + " \n isSticky: " + isSticky + " \n lastInfoUpdate " + lastInfoUpdate;
    }

    /**
     * serverId stays 0 here, so all collections built this way are equal to each other and to any
     * collection whose serverId is 0.
     */
    public StickerCollection(String name, int numberSticker) {
        this.collectionName = name;
        this.numberSticker = numberSticker;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a StickerCollection.
        Class classInstance = obj.getClass();
        if (StickerCollection.class != classInstance) {
            return false;
        }
        StickerCollection stickerCollection = (StickerCollection) obj;
        // The int id is widened to long only for this comparison; the outcome matches a plain int
        // compare.
        long otherServerId = stickerCollection.getServerId();
        return (serverId == otherServerId);
    }

    @Override
    public int hashCode() {
        // Uses serverId alone, as equals does, so equal objects always share a hash code.
        return serverId;
    }
}
