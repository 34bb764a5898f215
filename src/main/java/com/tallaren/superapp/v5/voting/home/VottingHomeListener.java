/*
 * Declares one callback that receives the tapped banner's VottingModel.
 */
package com.tallaren.superapp.v5.voting.home;

import com.tallaren.superapp.v5.voting.model.VottingModel;

public interface VottingHomeListener {
    void onClickBanner(VottingModel banner);
}
