/*
 * Groups the game screen's callback interfaces under one outer type, so each is referenced as
 * Listener.X. FontDownloadCallback pairs a success call carrying a key and path with a failure
 * call carrying the exception.
 */
package com.tallaren.superapp.gamehtml5.listener;

import com.tallaren.superapp.gamehtml5.model.Game;

public interface Listener {
    interface GameListener {
        void onGameItemClick(Game game);
    }
    interface SCGameListener {
        void onSCGameClick(Game game);
        void onSeeAllGames();
    }
    interface FontDownloadCallback {
        void onFontDownloadComplete(String key, String path);
        void onFontDownloadFail(Exception e);
    }

    interface LoadMoreGameListener {
        void onLoadMoreGame(String category, int totalGames, int offset);
    }
}
