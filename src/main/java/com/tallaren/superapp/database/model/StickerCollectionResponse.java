/*
 * Gson target for a sticker-list reply: a result code, the collections, and a StoreInfo block
 * naming the store and listing collection ids that are new, disabled or deleted. Only getters are
 * provided.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerCollectionResponse {

    @SerializedName("code")
    int code = -1;

    /**
     * Left null when the key is absent, so code iterating it has to handle null.
     */
    @SerializedName("stickerCollection")
    ArrayList<StickerCollection> stickerCollection;

    @SerializedName("storeInfo")
    StoreInfo storeInfo;

    public int getCode() {
        return code;
    }

    public ArrayList<StickerCollection> getStickerCollection() {
        return stickerCollection;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public class StoreInfo {
        @SerializedName("storeName")
        String storeName;

        @SerializedName("storeIcon")
        String storeIcon;

        @SerializedName("storeAvatar")
        String storeAvatar;

        @SerializedName("storeNumber")
        int storeNumber;

        @SerializedName("newCollections")
        ArrayList<Integer> newCollections;

        /**
         * The Java names differ from the keys: removedCollections reads "disabledCollections" and
         * hiddenCollections reads "deletedCollections".
         */
        @SerializedName("disabledCollections")
        ArrayList<Integer> removedCollections;

        @SerializedName("deletedCollections")
        ArrayList<Integer> hiddenCollections;

        public ArrayList<Integer> getHiddenCollections() {
            return hiddenCollections;
        }

        public ArrayList<Integer> getNewCollections() {
            return newCollections;
        }

        public ArrayList<Integer> getRemovedCollections() {
            return removedCollections;
        }

        public String getStoreAvatar() {
            return storeAvatar;
        }

        public String getStoreIcon() {
            return storeIcon;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getStoreNumber() {
            return storeNumber;
        }
    }
}
