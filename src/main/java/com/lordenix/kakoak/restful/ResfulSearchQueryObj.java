/*
 * Gson model for a grouped search response, nested as grouped, then type, then a list of groups,
 * each with a doclist whose docs are SearchQuery records. Each getter returns its field as parsed,
 * so a key missing from the JSON yields null at that level, and callers must check each step on
 * the way down.
 */
package com.lordenix.kakoak.restful;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.database.model.SearchQuery;

import java.util.ArrayList;

public class ResfulSearchQueryObj {
    public Grouped getGrouped() {
        return grouped;
    }

    @SerializedName("grouped")
    private Grouped grouped;

    public class Grouped {
        @SerializedName("type")
        private GroupList type;

        public GroupList getType() {
            return type;
        }
    }

    public class GroupList {
        @SerializedName("groups")
        private ArrayList<Group> groups;

        public ArrayList<Group> getGroups() {
            return groups;
        }
    }

    public class Group {
        @SerializedName("doclist")
        private DocList doclist;

        public DocList getDocList() {
            return doclist;
        }
    }

    public class DocList {
        @SerializedName("docs")
        private ArrayList<SearchQuery> docs;

        public ArrayList<SearchQuery> getDocs() {
            return docs;
        }
    }

}
