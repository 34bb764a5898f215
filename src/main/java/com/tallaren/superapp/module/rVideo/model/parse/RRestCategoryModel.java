/*
 * Result that wraps a list of categories in data; getData returns that stored list, or null when
 * unset.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.model.tab_video.Category;

import java.util.ArrayList;

public class RRestCategoryModel extends RAbsResultData {
    private ArrayList<Category> data;

    public ArrayList<Category> getData() {
        return data;
    }
}
