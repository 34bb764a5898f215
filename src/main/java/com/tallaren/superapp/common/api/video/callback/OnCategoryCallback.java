/*
 * Receives the result of a category request: a success with categories and ad entries, an error
 * message, or completion.
 */
package com.tallaren.superapp.common.api.video.callback;

import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.model.tab_video.Category;

import java.util.ArrayList;

public interface OnCategoryCallback {
    void onGetCategoriesComplete();

    void onGetCategoriesError(String error);

    void onGetCategoriesSuccess(ArrayList<Category> result, ArrayList<AdsRegisterVip> adsList);
}
