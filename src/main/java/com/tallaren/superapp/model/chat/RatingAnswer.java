/*
 * Serializable holder of one rating answer: its text, a numeric id that stays 0 until set, and a
 * type string, each read and written through plain accessors.
 */
package com.tallaren.superapp.model.chat;

import java.io.Serializable;

public class RatingAnswer implements Serializable {
    private String content;
    private int id;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
