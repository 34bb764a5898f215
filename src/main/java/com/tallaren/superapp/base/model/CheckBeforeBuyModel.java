/*
 * Pre-purchase check data parsed with Gson from the JSON keys named in @SerializedName: an item's
 * download flag and price, ringtone and RBT code and price, subscription package text, and the
 * user's VIP flag. Callers read the int flags through boolean predicates rather than as raw
 * numbers. The song_list array serves two roles: it is the list that decides downloadability and
 * the source of the ringtone item, which is its first element.
 */
package com.tallaren.superapp.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckBeforeBuyModel implements Serializable {
    private static final long serialVersionUID = -4341682650383776135L;
    /**
     * These initializers are the defaults kept when a key is missing from the JSON, because Gson
     * builds the object through the implicit no-arg constructor.
     */
    @SerializedName("item_type")
    public int itemType = 0;
    @SerializedName("item_id")
    public int itemId = 0;// id
    @SerializedName("downloadable")
    public int downloadable = 0;// co tai bai hat hay ko
    @SerializedName("download_price")
    public int downloadPrice = 0;// gia tien tai
    @SerializedName("song_list")
    public ArrayList<AllModel> itemList;

    public ArrayList<AllModel> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<AllModel> itemList) {
        this.itemList = itemList;
    }

    @SerializedName("song_rbt_code")
    public String rbtCode = "";//ma cai rbt
    @SerializedName("song_rbt_price")
    public int rbtPrice = 0;// gia tien rbt
    @SerializedName("song_ringtone_url")
    public String ringtoneUrl = "";//link tai ringtone
    @SerializedName("sub_name")
    public String subName;//ten goi cuoc
    /**
     * Has no getter or setter and is not printed by toString.
     */
    @SerializedName("is_sv")
    public int is_sv;
    @SerializedName("sub_type")
    public int subType;
    @SerializedName("sub_price_first")
    public String subPriceFirst  ="";//mo ta cuoc
    @SerializedName("song_ringtone_mess")
    public String ringtoneMessage  ="";//mo ta ringtone
    /**
     * Private and read only through isVip and isNonVip; a value other than 0 or 1 makes both
     * return false.
     */
    @SerializedName("user_is_vip")
    private int userIsVip = 0; //0: khong phai vip, 1: vip

    public int getDownloadPrice() {
        return downloadPrice;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getRbtCode() {
        return rbtCode;
    }

    public int getRbtPrice() {
        return rbtPrice;
    }

    public String getRingtoneMessage() {
        return ringtoneMessage;
    }

    public String getRingtoneUrl() {
        return ringtoneUrl;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubPriceFirst() {
        return subPriceFirst;
    }

    public int getSubType() {
        return subType;
    }

    public void setDownloadPrice(int downloadPrice) {
        this.downloadPrice = downloadPrice;
    }

    public void setDownloadable(int downloadable) {
        this.downloadable = downloadable;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRbtCode(String rbtCode) {
        this.rbtCode = rbtCode;
    }

    public void setRbtPrice(int rbtPrice) {
        this.rbtPrice = rbtPrice;
    }

    public void setRingtoneMessage(String ringtoneMessage) {
        this.ringtoneMessage = ringtoneMessage;
    }

    public void setRingtoneUrl(String ringtoneUrl) {
        this.ringtoneUrl = ringtoneUrl;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubPriceFirst(String subPriceFirst) {
        this.subPriceFirst = subPriceFirst;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }


    /**
     * subName, is_sv and subType are not included in this text.
     */
    @Override
    public String toString() {
        return "CheckBeforeBuyModel{" +
                "itemType=" + itemType +
                ", itemId=" + itemId +
                ", downloadable=" + downloadable +
                ", downloadPrice=" + downloadPrice +
                ", itemList=" + itemList +
                ", rbtCode='" + rbtCode + '\'' +
                ", rbtPrice=" + rbtPrice +
                ", ringtoneUrl='" + ringtoneUrl + '\'' +
                ", subPriceFirst='" + subPriceFirst + '\'' +
                ", ringtoneMessage='" + ringtoneMessage + '\'' +
                ", userIsVip=" + userIsVip +
                '}';
    }

    /**
     * All three conditions must hold; for example downloadable=1 with an empty or absent song_list
     * gives false.
     */
    public boolean isDownloadable() {
        return downloadable == 1 && itemList != null && !itemList.isEmpty() ;
    }

    /**
     * Zero or a negative price counts as free, so a missing download_price key (default 0) also
     * reads as free.
     */
    public boolean isFreeDownload() {
        return downloadPrice <= 0;
    }

    public boolean isVip() {
        return userIsVip == 1;
    }

    public boolean isNonVip() {
        return userIsVip == 0;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a JSON null code reads as not RBT.
     */
    public boolean isRBT() {
        return !TextUtils.isEmpty(rbtCode);
    }

    /**
     * Returns null for a null or empty list, so callers must check before use.
     */
    public AllModel getRingToneItem() {
        if (itemList == null || itemList.isEmpty()) {
            return null;
        } else {
            return itemList.get(0);
        }
    }

    /**
     * Returns the same list reference as getItemList, not a copy.
     */
    public ArrayList<AllModel> getSongList() {
        return itemList;
    }
}
