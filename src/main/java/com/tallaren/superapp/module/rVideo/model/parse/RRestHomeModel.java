/*
 * Result that holds the list of home models in data; getData hands back that same list, or null
 * when unset.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.module.rVideo.model.RHomeModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RRestHomeModel extends RAbsResultData {
    private ArrayList<RHomeModel> data;

    public ArrayList<RHomeModel> getData() {
        return data;
    }
}
