/*
 * Serializable placeholder describing an empty search result with a title, a name and a search
 * type code.
 */
package com.tallaren.superapp.module.search.model;

import java.io.Serializable;

public class NotFound implements Serializable {
    private String title;
    private String name;
    /**
     * Plain int code; this class gives it no meaning of its own.
     */
    private int searchType;

    public NotFound() {
    }

    public NotFound(String title, String name, int searchType) {
        this.title = title;
        this.name = name;
        this.searchType = searchType;
    }

    /**
     * Leaves name null and searchType at 0, the same as the no-argument constructor does for those
     * fields.
     */
    public NotFound(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
