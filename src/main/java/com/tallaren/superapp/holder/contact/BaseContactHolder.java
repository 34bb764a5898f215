/*
 * Base for contact-list row holders, carrying per-row display settings (type, avatar-only flag,
 * list size, focused number) that callers write and read through plain accessors; nothing in this
 * class acts on them.
 */
package com.tallaren.superapp.holder.contact;

import android.view.View;

import com.tallaren.superapp.holder.BaseViewHolder;

public abstract class BaseContactHolder extends BaseViewHolder {
    /**
     * Starts at -1, so a holder whose type was never set reads -1 from getType rather than 0.
     */
    private int type = -1;
    private boolean isOnlyShowAvatar = false;
    private int sizeList = 0;
    private String numberFocus;
    private boolean isDifferCharWithPreview = false;

    public BaseContactHolder(View view) {
        super(view);
    }

    public String getNumberFocus() {
        return numberFocus;
    }

    public int getSizeList() {
        return sizeList;
    }


    public int getType() {
        return type;
    }

    public boolean isOnlyShowAvatar() {
        return isOnlyShowAvatar;
    }

    public void setNumberFocus(String numberFocus) {
        this.numberFocus = numberFocus;
    }

    public void setOnlyShowAvatar(boolean onlyShowAvatar) {
        isOnlyShowAvatar = onlyShowAvatar;
    }

    public void setSizeList(int sizeList) {
        this.sizeList = sizeList;
    }

    public void setType(int type) {
        this.type = type;
    }

}
