/*
 * Two-step contact search callback: a prepare signal first, then the results together with the key
 * they were searched for.
 */
package com.tallaren.superapp.module.search.listener;

import java.util.ArrayList;

public interface SearchContactsListener {
    void onPrepareSearchContacts();

    void onFinishedSearchContacts(String keySearch, ArrayList<Object> listResult);
}
