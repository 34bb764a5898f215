/*
 * Contact record pairing a phone-book entry (contact id, msisdn, name, image) with an app user id,
 * where a positive user id marks the contact as an app user. getMsisdn and getName replace a null
 * field with "" in place, so after the first read that field is no longer null.
 */
package com.tallaren.superapp.base.model;

import com.tallaren.superapp.base.utils.Utilities;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private static final long serialVersionUID = 8696522447450461026L;

    private long id;
    private long contactId;
    private long userId;
    private String msisdn;
    private String name;
    private String image;

    public long getContactId() {
        return contactId;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMsisdn() {
        if (msisdn == null) {
            msisdn = "";
        }
        return msisdn;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    /**
     * Passes the raw fields, which can still be null if getMsisdn or getName was never called.
     */
    public String getNameUser() {
        return Utilities.getUsername(name, msisdn);
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Zero or negative means the contact is not an app user.
     */
    public boolean isUserKeeng() {
        return userId > 0;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", contactId=" + contactId +
                ", userId=" + userId +
                ", msisdn='" + msisdn + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
