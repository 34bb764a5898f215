/*
 * Serializable description of one box in the video pager. It holds a type code, a title, an id,
 * the box's items, an extra object, and flags for a divider line and a "view all" control. Holders
 * read the type to choose how to show the box (BoxVideoHolder hides its title for
 * TYPE_CHANNEL_LIST). They copy the items out of getList().
 */
package com.tallaren.superapp.module.video.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoPagerModel implements Serializable {
    private static final long serialVersionUID = -3662759050854304941L;
    public static final int TYPE_SUGGEST_LIST = 1;
    public static final int TYPE_CHANNEL_LIST = 2;
    public static final int TYPE_NEW_VIDEO_LIST = 3;
    public static final int TYPE_FRIEND_LIST = 4;

    public static final int TYPE_HEADER_LIST_VIDEO = 5;

    public static final int TYPE_VIDEO_NORMAL = 6;

    public static final int TYPE_VIDEO_SHORT = 7;

    public static final int TYPE_VIDEO_BANNER = 7;

    public static final int TYPE_DEFAULT_VIDEO = 100;
    public static final int TYPE_HOT_VIDEO = 101;
    public static final int TYPE_RECOMMENDED_VIDEO = 102;
    public static final int TYPE_VIDEO_FOLLOW = 103;
    public static final int TYPE_NEW_VIDEO = 104;

    private String title;
    private int type;
    private String id;
    /**
     * Holds untyped items. No setter exists, so items are added through the list returned by
     * getList().
     */
    private ArrayList<Object> list;
    private Object object;
    private boolean showLine;
    private boolean showViewAll;

    private long currentTime;


    public String getId() {
        return id;
    }

    /**
     * Creates the list on first access so callers never get null. The live field is returned, so
     * callers that add to it change the model itself.
     */
    public ArrayList<Object> getList() {
        if (list == null) list = new ArrayList<Object>();
        return list;
    }

    public Object getObject() {
        return object;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public boolean isShowViewAll() {
        return showViewAll;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setShowViewAll(boolean showViewAll) {
        this.showViewAll = showViewAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
