/*
 * Two callbacks: a banner click, and a movie click identified by int id.
 */
package com.tallaren.superapp.newui.interfaces;

public interface MainHomeInterface {

    void clickOpenBanner();

    void clickMovieDetail(int id);

}
