/*
 * Callback that hands a clicked Donate object to its implementer.
 */
package com.tallaren.superapp.newui.interfaces;

import com.tallaren.superapp.module.livestream.model.Donate;

public interface ClickDonateListener {

    void onClickStarPackage(Donate packageStar);
}
