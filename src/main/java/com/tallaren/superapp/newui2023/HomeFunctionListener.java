/*
 * Callback through which the home function grid reports the tapped HomeFunctionModel.
 */
package com.tallaren.superapp.newui2023;

import com.tallaren.superapp.newui.model.HomeFunctionModel;

public interface HomeFunctionListener {
    public void onClickItemFunction(HomeFunctionModel data);
}
