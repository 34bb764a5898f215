/*
 * Suggestion result nested as grouped.type.groups, where each Group holds a groupValue and a
 * doclist whose docs are SearchModel items. Reaching the items means walking grouped, type,
 * groups, doclist and docs, and any of these may be null.
 */
package com.tallaren.superapp.base.network.restpaser;

import com.tallaren.superapp.base.model.SearchModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RestSearchSuggest extends AbsResultData {
    public Grouped grouped;

    public static class DocList implements Serializable {
        public ArrayList<SearchModel> docs;
    }

    public static class Group implements Serializable {
        public DocList doclist;
        public String groupValue;
    }

    public static class Grouped implements Serializable {
        public Type type;
    }

    public static class Type implements Serializable {
        public ArrayList<Group> groups;
    }
}
