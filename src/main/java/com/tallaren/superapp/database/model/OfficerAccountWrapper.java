/*
 * Serializable holder of a list of OfficerAccount; the getter returns the field itself, not a
 * copy.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficerAccountWrapper implements Serializable {
    private ArrayList<OfficerAccount> listOfficerAccounts;

    public ArrayList<OfficerAccount> getListOfficerAccounts() {
        return listOfficerAccounts;
    }
}
