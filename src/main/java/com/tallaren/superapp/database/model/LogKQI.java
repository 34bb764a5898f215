/*
 * Log record of four strings: content, type, info and comment. The constructor takes them in that
 * order, unlike the field order, and only info has a setter.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class LogKQI implements Serializable {
    private String comment;
    private String content;
    private String info;
    private String type;

    public LogKQI(String content, String type, String info, String comment) {
        this.content = content;
        this.type = type;
        this.info = info;
        this.comment = comment;
    }

    public LogKQI() {
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }
}
