/*
 * Keeps a recent-seen list of up to 20 content ids, persisted in SharedPrefs under the key passed
 * to the constructor, with the most recently seen id at the end. filterList uses that list to move
 * seen items out of an input list while keeping at least five items in it.
 */
package com.tallaren.superapp.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.model.Filterable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterContentSeenUtil {
    private static final int MAX_SIZE = 20;
    private static final int MIN_ITEM = 5;
    private SharedPrefs sharedPref;
    private List<String> listIdContentSeen;
    private String keyLog;
    private String keySharePref;
    private Gson gson;

    public FilterContentSeenUtil(String key) {
        sharedPref = SharedPrefs.getInstance();
        keySharePref = key;
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Later methods treat a null list as empty.
        this.listIdContentSeen = (List<String>) sharedPref.get(keySharePref, type);
        gson = new Gson();
        if ("cache_ids_video_seen".equals(keySharePref)) {
            keyLog = "video cache: ";
        } else if ("cache_ids_tiin_seen".equals(keySharePref)) {
            keyLog = "tiin cache: ";
        } else {
            keyLog = "net_news cache: ";
        }
    }

    /**
     * A repeated id is moved to the end instead of being duplicated. A new id added to a full list
     * evicts index 0, the oldest, so the size stays at 20. The whole list is written back after
     * each call.
     */
    public void addContentSeen(String id) {
        if (listIdContentSeen == null) {
            listIdContentSeen = new ArrayList<>();
        }
        if (listIdContentSeen.contains(id)) {
            listIdContentSeen.remove(id);
        } else if (listIdContentSeen.size() >= MAX_SIZE) {
            listIdContentSeen.remove(0);
        }

        listIdContentSeen.add(id);
        sharedPref.put(keySharePref, listIdContentSeen);
    }

    public boolean checkExist(String id) {
        return listIdContentSeen != null && listIdContentSeen.contains(id);
    }

    /**
     * Mutates and returns the same list. Inputs of five or fewer items are returned untouched.
     */
    public <O extends Filterable> ArrayList<O> filterList(ArrayList<O> mangInput) {
        if (listIdContentSeen == null
                || mangInput == null
                || mangInput.isEmpty()
                || mangInput.size() <= MIN_ITEM) {
            return mangInput;
        }
        ArrayList<O> list = new ArrayList<>();
        // Scanning from the end keeps indexes valid while removing, and it leaves the removed
        // items in reverse input order.
        for (int i = mangInput.size() - 1; i >= 0; i--) {
            if (listIdContentSeen.contains(mangInput.get(i).getIdFilter())) {
                list.add(mangInput.remove(i));
            }
        }
        // For example, with 8 inputs of which 6 are seen, 2 remain. Walking the removed list
        // backwards appends the earliest seen items first until 5 items remain, so 3 are restored.
        if (mangInput.size() < MIN_ITEM) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (mangInput.size() != MIN_ITEM) {
                    mangInput.add(list.get(i));
                } else {
                    break;
                }
            }
        }
        return mangInput;
    }
}
