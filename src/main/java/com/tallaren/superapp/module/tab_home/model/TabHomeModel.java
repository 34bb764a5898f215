/*
 * Holds one home-tab entry as a serializable bean: an int type code (the TYPE_ constants below
 * give the named codes), a single payload object or a list of payload objects, an id, a title and
 * a creation timestamp.
 */
package com.tallaren.superapp.module.tab_home.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TabHomeModel implements Serializable {
    /**
     * The codes are not declared in numeric order and none of them is 0, the default of type, so a
     * model whose setType was never called matches none of these constants.
     */
    public static final int TYPE_FEATURE = 3;
    public static final int TYPE_SLIDER_BANNER = 2;
    public static final int TYPE_QUICK_CONTACT = 4;

    public static final int TYPE_BOX_VIDEO = 5;
    public static final int TYPE_BOX_MUSIC = 6;
    public static final int TYPE_BOX_MOVIE = 7;
    public static final int TYPE_BOX_NEWS = 8;
    public static final int TYPE_BOX_COMIC = 9;
    public static final int TYPE_BOX_TIIN = 10;

    public static final int TYPE_LARGE_VIDEO = 11;
    public static final int TYPE_BOX_GRID_VIDEO = 12;
    public static final int TYPE_GRID_VIDEO = 13;
    public static final int TYPE_LARGE_MOVIE = 14;
    public static final int TYPE_BOX_GRID_MOVIE = 15;
    public static final int TYPE_GRID_MOVIE = 16;
    public static final int TYPE_LARGE_MUSIC = 17;
    public static final int TYPE_BOX_GRID_MUSIC = 18;
    public static final int TYPE_GRID_MUSIC = 19;
    public static final int TYPE_LARGE_NEWS = 20;
    public static final int TYPE_BOX_GRID_NEWS = 21;
    public static final int TYPE_GRID_NEWS = 22;
    public static final int TYPE_LARGE_TIIN = 23;
    public static final int TYPE_BOX_GRID_TIIN = 24;
    public static final int TYPE_GRID_TIIN = 25;
    public static final int TYPE_LARGE_COMIC = 26;
    public static final int TYPE_BOX_GRID_COMIC = 27;
    public static final int TYPE_GRID_COMIC = 28;
    public static final int TYPE_BOX_GRID_CHANNEL = 29;
    public static final int TYPE_GRID_CHANNEL = 30;

    /**
     * A fixed serialVersionUID keeps instances written by Java serialization readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 5713481711408798602L;

    private int type;
    /**
     * Both object and list hold plain Object values, so readers must know which concrete class
     * goes with the entry's type and cast to it.
     */
    private Object object;
    private ArrayList<Object> list;
    private String id;
    private String title;
    /**
     * Set when the instance is created and changed only by setCurrentTime; no getter exists, so
     * toString is the only place it is read.
     */
    private long currentTime = System.currentTimeMillis();

    public TabHomeModel() {

    }

    public Object getObject() {
        return object;
    }

    public String getId() {
        return id;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Creates the list on first call and returns the same instance afterwards, so it never returns
     * null and callers add items straight into it; until this runs, toString prints list=null.
     */
    public ArrayList<Object> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Restamps currentTime with the present wall-clock time in milliseconds.
     */
    public void setCurrentTime() {
        this.currentTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "TabHomeModel{" +
                "type=" + type +
                ", object=" + object +
                ", list=" + list +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", currentTime=" + currentTime +
                '}';
    }
}
