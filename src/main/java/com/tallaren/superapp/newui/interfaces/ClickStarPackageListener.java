/*
 * Callback handing the clicked PackageStar to whoever implements it.
 */
package com.tallaren.superapp.newui.interfaces;

import com.tallaren.superapp.module.livestream.model.PackageStar;

public interface ClickStarPackageListener {

    void onClickStarPackage(PackageStar packageStar);
}
