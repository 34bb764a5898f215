package com.tallaren.superapp.newui.model;

import android.graphics.Bitmap;

/**
 * Phone contact holding name, number and avatar Bitmap, ordered by name, with a public isInvited
 * flag that starts false.
 */
public class Contact implements Comparable<Contact> {
    private String name;
    private String phoneNumber;
    private Bitmap avatar;
    public boolean isInvited = false;

    public Contact(String name, String phoneNumber, Bitmap avatar) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.avatar = avatar;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int compareTo(Contact another) {
        // Uses String.compareTo, so ordering is case-sensitive with uppercase before lowercase,
        // and it throws NullPointerException if either name is null.
        return this.name.compareTo(another.name);
    }

    /**
     * Setting name to a non-null string keeps compareTo from throwing on contacts built this way.
     */
    public Contact() {
        this.name = "";
    }
}
