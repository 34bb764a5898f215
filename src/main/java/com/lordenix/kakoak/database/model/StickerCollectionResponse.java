/*
 * Maps a sticker store reply from JSON into a result code, store details listing deleted and
 * disabled collection numbers, and the list of sticker collections.
 */
package com.lordenix.kakoak.database.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerCollectionResponse {

    /**
     * Stays -1 when the reply has no "code" key.
     */
    @SerializedName("code")
    int code = -1;

    @SerializedName("storeInfo")
    StoreInfo storeInfo;

    @SerializedName("stickerCollection")
    ArrayList<StickerCollection> stickerCollection;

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

        /**
         * Each list stays null when its key is absent from the reply.
         */
        @SerializedName("deletedCollections")
        ArrayList<Integer> deletedCollections;

        @SerializedName("disabledCollections")
        ArrayList<Integer> disabledCollections;


        public ArrayList<Integer> getDeletedCollections() {
            return deletedCollections;
        }

        public ArrayList<Integer> getDisabledCollections() {
            return disabledCollections;
        }
    }
}
