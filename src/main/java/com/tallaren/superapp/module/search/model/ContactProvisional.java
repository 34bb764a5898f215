/*
 * Wraps one contact search hit, either a ThreadMessage or a PhoneNumber, together with its display
 * text, highlighted spans and a UI state code. getName and getPhoneNumber read from whichever type
 * the contact holds, so callers need not cast it themselves.
 */
package com.tallaren.superapp.module.search.model;

import android.text.Spannable;

import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;

import java.util.Random;

public class ContactProvisional  {
    /**
     * Values for state; setState accepts any int and does not check it against these.
     */
    public static final int SEND = 1;
    public static final int UNDO = 2;
    public static final int SENT = 3;
    public static final int RETRY = 4;
    public static final int OPEN_CHAT = 5;
    private String key;
    private String title;
    private String description;
    private Spannable titleSpannable;
    private Spannable descriptionSpannable;
    private Object contact;// thread message or phone number
    private int state;

    /**
     * The key is the digits of nanoTime followed by one random digit from 0 to 9; for example,
     * 987654321 and 4 give "9876543214".
     */
    public ContactProvisional() {
        key = "" + System.nanoTime() + new Random().nextInt(10);

    }

    public Object getContact() {
        return contact;
    }

    public String getDescription() {
        return description;
    }

    public Spannable getDescriptionSpannable() {
        return descriptionSpannable;
    }

    public String getKey() {
        return key;
    }

    /**
     * A null contact, or one of any other type, yields an empty string rather than null.
     */
    public String getName() {
        if (contact instanceof ThreadMessage) {
            return ((ThreadMessage) contact).getThreadName();
        } else if (contact instanceof PhoneNumber) {
            return ((PhoneNumber) contact).getName();
        }
        return "";
    }

    /**
     * Thread contacts give their solo number and phone contacts give their jid number.
     */
    public String getPhoneNumber() {
        if (contact instanceof ThreadMessage) {
            return ((ThreadMessage) contact).getSoloNumber();
        } else if (contact instanceof PhoneNumber) {
            return ((PhoneNumber) contact).getJidNumber();
        }
        return "";
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public Spannable getTitleSpannable() {
        return titleSpannable;
    }

    public void setContact(Object contact) {
        this.contact = contact;
    }

    /**
     * Overloads are chosen at compile time, but all three store the same field, so a ThreadMessage
     * passed through the Object overload still works with getName.
     */
    public void setContact(ThreadMessage contact) {
        this.contact = contact;
    }

    public void setContact(PhoneNumber contact) {
        this.contact = contact;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionSpannable(Spannable descriptionSpannable) {
        this.descriptionSpannable = descriptionSpannable;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSpannable(Spannable titleSpannable) {
        this.titleSpannable = titleSpannable;
    }

    @Override
    public String toString() {
        // The key and state are left out of this text.
        return "ContactProvisional{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", titleSpannable=" + titleSpannable +
                ", descriptionSpannable=" + descriptionSpannable +
                ", contact=" + contact +
                '}';
    }
}
