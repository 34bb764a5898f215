/*
 * Serializable user with a public id and a name; the no-argument constructor leaves the name null
 * and the id 0.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public long id;
    private String nameUser;

    public UserInfo() {
    }

    public UserInfo(String nameUser) {
        this.nameUser = nameUser;
    }

    public long getId() {
        return id;
    }

    public String getNameUser() {
        return nameUser;
    }
}
