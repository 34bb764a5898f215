/*
 * Holds a search term with an integer source and the time in milliseconds when the term was last
 * set; only setKeySearch stamps that time.
 */
package com.tallaren.superapp.module.search.event;

public class KeySearchChangeEvent {
    /**
     * thoi gian
     */
    private long currentTime;
    /**
     * noi dung ma nguoi dung tim kiem
     */
    private String keySearch;
    private int source;

    public long getCurrentTime() {
        return currentTime;
    }

    public String getKeySearch() {
        return keySearch;
    }

    public int getSource() {
        return source;
    }

    /**
     * Stamps currentTime before storing the term, so calling setSource alone never changes the
     * recorded time.
     */
    public void setKeySearch(String keySearch) {
        this.currentTime = System.currentTimeMillis();
        this.keySearch = keySearch;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "KeySearchChangeEvent{" +
                "keySearch='" + keySearch + '\'' +
                ", source=" + source +
                ", currentTime=" + currentTime +
                '}';
    }
}
