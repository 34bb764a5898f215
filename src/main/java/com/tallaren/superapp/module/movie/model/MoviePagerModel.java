/*
 * Holds one section of the movie pager: a type code from the TYPE_ constants, an id and title, a
 * list of items, flags for a divider line and a view-all link, and optional attached object and
 * sub-tab info. Plain getters and setters carry the state, and only the list is built on demand.
 */
package com.tallaren.superapp.module.movie.model;

import com.tallaren.superapp.model.tabMovie.SubtabInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class MoviePagerModel implements Serializable {
    /**
     * Section type codes meant for setType run from 2 to 10 with no 0 or 1, so a new instance
     * whose type is still 0 matches none of them.
     */
    public static final int TYPE_SLIDER_BANNER = 2;
    public static final int TYPE_BOX_CONTENT = 3;
    public static final int TYPE_BOX_HOT = 4;
    public static final int TYPE_BOX_WATCHED = 5;
    public static final int TYPE_LARGE_ITEM = 6;
    public static final int TYPE_BOX_GRID_ITEM = 7;
    public static final int TYPE_GRID_ITEM = 8;
    public static final int TYPE_WATCHED_ITEM = 9;
    public static final int TYPE_ADS = 10;
    /**
     * Pins the stream version so deserialization checks against this value instead of one computed
     * from the class shape.
     */
    private static final long serialVersionUID = -1718647155488830119L;
    private String id;
    private String title;
    private ArrayList<Object> list;
    private int type;
    /**
     * Stamped with the wall-clock millisecond time at which the instance is created.
     */
    private long currentTime = System.currentTimeMillis();
    private boolean showLine;
    private boolean showViewAll;
    private Object object;
    private SubtabInfo subtabInfo;

    public String getId() {
        return id;
    }

    public ArrayList<Object> getList() {
        // Created on first call so callers can add items without a null check; with no list
        // setter, this is how the list gets filled.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public Object getObject() {
        return object;
    }

    public SubtabInfo getSubtabInfo() {
        return subtabInfo;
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

    public void setSubtabInfo(SubtabInfo subtabInfo) {
        this.subtabInfo = subtabInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
