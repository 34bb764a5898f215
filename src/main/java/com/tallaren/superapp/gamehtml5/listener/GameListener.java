/*
 * Callback contract that adds a game-tap event to the slider-banner click callback it extends.
 */
package com.tallaren.superapp.gamehtml5.listener;

import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.listeners.OnClickSliderBanner;

public interface GameListener extends OnClickSliderBanner{
    void onClickGame(Game game);
}
