/*
 * Result that holds a list of comment models in data and is serializable through its base; getData
 * returns the stored list.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.module.rVideo.model.RCommentModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RRestCommentListModel extends RAbsResultData {
    private ArrayList<RCommentModel> data;

    public ArrayList<RCommentModel> getData() {
        return data;
    }
}
