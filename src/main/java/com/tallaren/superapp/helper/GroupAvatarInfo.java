/*
 * Carries one group avatar request from requestGenGroupAvatar to the worker thread: the thread
 * whose members are joined, the target view, the width, the tile count and a force flag. dispose
 * drops only the view reference once the request is handled.
 */
package com.tallaren.superapp.helper;

import android.widget.ImageView;

import com.tallaren.superapp.database.model.ThreadMessage;

public class GroupAvatarInfo {
    private ImageView mImgGroupAvatar;
    /**
     * When true, the worker regenerates even if the token check reports nothing new.
     */
    private boolean isForceToGenerate;
    /**
     * Passed to JoinBitmaps as the width of the joined image.
     */
    private int viewWith;
    /* so luong anh can join */
    private int groupSize;
    // khong bi clear trong dispose
    private ThreadMessage threadMessage;

    public GroupAvatarInfo(ThreadMessage message) {
        this.threadMessage = message;
    }

    /**
     * bo tham chieu toi view anh
     */
    public void dispose() {
        mImgGroupAvatar = null;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public ImageView getImgGroupAvatar() {
        return mImgGroupAvatar;
    }

    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    public int getViewWith() {
        return viewWith;
    }

    public boolean isForceToGenerate() {
        return isForceToGenerate;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public void setImgGroupAvatar(ImageView mImgGroupAvatar) {
        this.mImgGroupAvatar = mImgGroupAvatar;
    }

    public void setIsForceToGenerate(boolean isForceToGenerate) {
        this.isForceToGenerate = isForceToGenerate;
    }

    public void setViewWith(int viewWith) {
        this.viewWith = viewWith;
    }
}
