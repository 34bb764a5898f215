/*
 * A user tagged in a post. The constructor takes the tag name, display name and number, and a
 * contact name can be added later with setContactName. OnClickTag passes the number and name to
 * whatever handles a click on a tag.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class TagLordeNix implements Serializable {
    private String contactName;
    private String msisdn;
    private String name;
    private String tagName;

    public TagLordeNix(String tagName, String name, String msisdn) {
        this.tagName = tagName;
        this.name = name;
        this.msisdn = msisdn;
    }

    public TagLordeNix() {
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public String getTagName() {
        return tagName;
    }

    public interface OnClickTag {
        void OnClickUser(String msisdn, String name);
    }
}
