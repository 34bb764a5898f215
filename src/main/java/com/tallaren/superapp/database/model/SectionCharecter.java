/*
 * Pairs a section label, "#" by default, with an int position starting at 0; both are plain
 * mutable fields with no checks.
 */
package com.tallaren.superapp.database.model;

public class SectionCharecter {
    private static final String TAG = SectionCharecter.class.getSimpleName();
    private String charAt = "#";
    private int position = 0;

    public String getCharAt() {
        return charAt;
    }

    public int getPosition() {
        return position;
    }

    public void setCharAt(String charAt) {
        this.charAt = charAt;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }
}
