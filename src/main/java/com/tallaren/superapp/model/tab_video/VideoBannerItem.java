/*
 * Serializable banner entry holding an id, type, image, title, deeplink, order, active flag,
 * position and aspect ratio, plus a nested list of child entries of the same type. Each field
 * starts at a non-null default, so a freshly built item has no null fields. Two items are equal
 * when their ids match, whatever their other fields hold. clone builds a new item field by field
 * and shares the child list with the source.
 */
package com.tallaren.superapp.model.tab_video;

import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoBannerItem implements Serializable {
    /**
     * Starts as an empty string, not null, and is the only field that equals compares.
     */
    private String id = "";
    private Integer itemType = 0;
    private String itemImage = "";
    private String itemTitle = "";
    private String deeplink = "";
    private Integer iorder = 0;
    private Integer active = 0;
    private Integer position = 0;
    /**
     * Used as the ratio whenever setAspectRatio is never called.
     */
    private Float aspectRatio = 1.78f;
    /**
     * Children nest as the same type, so one banner can hold a tree of sub-banners.
     */
    private List<VideoBannerItem> listSubItems = new ArrayList<>();

    public VideoBannerItem() {
    }

    /**
     * Matching rests on id alone: two items with the same id but different titles or images are
     * equal. getClass is compared rather than instanceof, so a subclass instance never equals a
     * plain VideoBannerItem.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        VideoBannerItem object = (VideoBannerItem) obj;
        return Utilities.equals(id, object.id);
    }

    public Integer getActive() {
        return active;
    }

    /**
     * Returns the boxed field unboxed as a primitive float; the setter also takes a primitive, so
     * it cannot store null.
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getId() {
        return id;
    }

    public Integer getIorder() {
        return iorder;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Integer getItemType() {
        return itemType;
    }

    public List<VideoBannerItem> getListSubItems() {
        return listSubItems;
    }

    public Integer getPosition() {
        return position;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIorder(Integer iorder) {
        this.iorder = iorder;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setListSubItems(List<VideoBannerItem> listSubItems) {
        this.listSubItems = listSubItems;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Creates a new item through the no-arg constructor and copies each field by hand instead of
     * calling super.clone. Strings and boxed numbers are immutable, so sharing them is harmless.
     * The child list is the same object, though: adding to the clone's list also adds to the
     * original's.
     */
    @Override
    public VideoBannerItem clone() {
        try {
            VideoBannerItem obj = new VideoBannerItem();
            obj.id = this.id;
            obj.itemType = this.itemType;
            obj.itemImage = this.itemImage;
            obj.itemTitle = this.itemTitle;
            obj.deeplink = this.deeplink;
            obj.iorder = this.iorder;
            obj.active = this.active;
            obj.position = this.position;
            obj.listSubItems = this.listSubItems;
            obj.aspectRatio = this.aspectRatio;
            return obj;
        } catch (Exception ex) {
            return this;
        }
    }
}
