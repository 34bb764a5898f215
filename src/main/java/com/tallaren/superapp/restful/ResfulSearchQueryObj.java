/*
 * Gson model of a grouped search response, nested as grouped, type, groups, doclist, docs, with
 * each docs array parsed into SearchQuery objects.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.database.model.SearchQuery;

import java.util.ArrayList;

public class ResfulSearchQueryObj {
    @SerializedName("grouped")
    private Grouped grouped;

    public class Grouped {
        @SerializedName("type")
        private ResType type;

        public ResType getType() {
            return type;
        }
    }

    public class Groups {
        @SerializedName("doclist")
        private DocList doclists;

        public DocList getDoclists() {
            return doclists;
        }
    }

    public class DocList {
        @SerializedName("docs")
        private ArrayList<SearchQuery> resSearchQuerys;

        public ArrayList<SearchQuery> getResSearchQuerys() {
            return resSearchQuerys;
        }
    }

    public class ResType {
        @SerializedName("groups")
        private ArrayList<Groups> groups;

        public ArrayList<Groups> getGroups() {
            return groups;
        }
    }

    /**
     * Results sit at getGrouped().getType().getGroups(), then each group's
     * getDoclists().getResSearchQuerys(); a level absent from the JSON stays null, so callers must
     * check each step.
     */
    public Grouped getGrouped() {
        return grouped;
    }
}
