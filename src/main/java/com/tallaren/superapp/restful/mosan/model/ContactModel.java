/*
 * Carries one contact's id, name and mobile number as public, serializable string fields.
 */
package com.tallaren.superapp.restful.mosan.model;

import java.io.Serializable;

public class ContactModel implements Serializable {
    public String id;
    public String name;
    public String mobileNumber;
}
