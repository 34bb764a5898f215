/*
 * Plain serializable holder for a contact's id, mobile number and name.
 */
package com.tallaren.superapp.newui.selfcare.resful.model;

import java.io.Serializable;

public class ContactModel implements Serializable {
    public String id;
    public String mobileNumber;
    public String name;
}
