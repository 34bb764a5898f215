/*
 * Mutable serializable note tied to a chat thread. It holds the note text, a numeric id, a
 * timestamp, and the thread's jid, name, avatar, type and a stranger id. Every field has a plain
 * getter and setter with no checks, so null strings and any int or long values are stored as
 * given.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class NoteMessageItem implements Serializable {
    private String content;
    private long id;
    /**
     * Accessors keep the underscore spelling, such as getStranger_id and setThread_jid, so callers
     * must use those exact names.
     */
    private String stranger_id;
    private String thread_avatar;
    private String thread_jid;
    private String thread_name;
    /**
     * Stored as a raw int; no range or set of allowed values is enforced here.
     */
    private int thread_type;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStranger_id() {
        return stranger_id;
    }

    public void setStranger_id(String stranger_id) {
        this.stranger_id = stranger_id;
    }

    public String getThread_avatar() {
        return thread_avatar;
    }

    public void setThread_avatar(String thread_avatar) {
        this.thread_avatar = thread_avatar;
    }

    public String getThread_jid() {
        return thread_jid;
    }

    public void setThread_jid(String thread_jid) {
        this.thread_jid = thread_jid;
    }

    public String getThread_name() {
        return thread_name;
    }

    public void setThread_name(String thread_name) {
        this.thread_name = thread_name;
    }

    public int getThread_type() {
        return thread_type;
    }

    public void setThread_type(int thread_type) {
        this.thread_type = thread_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
