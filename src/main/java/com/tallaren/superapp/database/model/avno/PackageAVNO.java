/*
 * Serializable, mutable description of one AVNO package: id, title, description, price and minutes
 * text, an image url and colour index, status and inUse ints, and lists of DeeplinkItem and
 * FakeMOItem buttons and of numbers. The four-argument constructor sets only id, title, desc and
 * status. Every other field, including all three lists, stays null or zero until its setter runs.
 * Getters hand back the stored lists themselves, so callers share them rather than copy them.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageAVNO implements Serializable {
    /**
     * alert has a getter but no setter or constructor argument, so objects built by either
     * constructor report null for it.
     */
    private String alert;
    private ArrayList<DeeplinkItem> deeplinkItems;
    private String desc;
    private ArrayList<FakeMOItem> fakeMOItems;
    private int id;
    private String imgUrl;
    private int inUse;
    private int indexColor;
    private ArrayList<String> listNumber;
    /**
     * maxNumb can be written through setMaxNumb, but no method in this class reads it back.
     */
    private int maxNumb;
    private String minutes;
    /**
     * numbInString is kept separately from listNumber; no method derives one from the other, so
     * callers using both must keep them consistent.
     */
    private String numbInString;
    private String price;
    private int status;
    private String title;

    public PackageAVNO(int id, String title, String desc, int status) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.status = status;
    }

    public PackageAVNO() {
    }

    public String getAlert() {
        return alert;
    }

    public ArrayList<DeeplinkItem> getDeeplinkItems() {
        return deeplinkItems;
    }

    public void setDeeplinkItems(ArrayList<DeeplinkItem> deeplinkItems) {
        this.deeplinkItems = deeplinkItems;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<FakeMOItem> getFakeMOItems() {
        return fakeMOItems;
    }

    public void setFakeMOItems(ArrayList<FakeMOItem> fakeMOItems) {
        this.fakeMOItems = fakeMOItems;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIndexColor() {
        return indexColor;
    }

    public void setIndexColor(int indexColor) {
        this.indexColor = indexColor;
    }

    public int getInUse() {
        return inUse;
    }

    public void setInUse(int inUse) {
        this.inUse = inUse;
    }

    public ArrayList<String> getListNumber() {
        return listNumber;
    }

    public void setListNumber(ArrayList<String> listNumber) {
        this.listNumber = listNumber;
    }

    public void setMaxNumb(int maxNumb) {
        this.maxNumb = maxNumb;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getNumbInString() {
        return numbInString;
    }

    public void setNumbInString(String numbInString) {
        this.numbInString = numbInString;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * status has a getter but no setter, so only the four-argument constructor gives it a value
     * other than zero.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
