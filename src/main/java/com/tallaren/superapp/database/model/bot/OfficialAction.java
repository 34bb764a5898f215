/*
 * Serializable state for one official account's bot: its id, a keyword list to match input
 * against, the currently offered actions and a requesting flag.
 */
package com.tallaren.superapp.database.model.bot;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficialAction implements Serializable {
    private ArrayList<Action> currentActions;
    private String officialId;
    private boolean optionRequesting;
    private ArrayList<String> keyword;

    public OfficialAction(String officialId, ArrayList<String> keyword, ArrayList<Action> currentActions) {
        this.officialId = officialId;
        this.keyword = keyword;
        this.currentActions = currentActions;
    }

    public OfficialAction() {
    }

    public void setCurrentActions(ArrayList<Action> currentActions) {
        this.currentActions = currentActions;
    }

    /**
     * Exact, case-sensitive match through ArrayList.contains, which uses equals; a null keyword
     * list yields false instead of throwing.
     */
    public boolean isExistKeyword(String keyword) {
        return this.keyword != null && this.keyword.contains(keyword);
    }

    public String getOfficialId() {
        return officialId;
    }

    /**
     * optionRequesting can be set, but no method in this class reads it.
     */
    public void setOptionRequesting(boolean optionRequesting) {
        this.optionRequesting = optionRequesting;
    }
}
