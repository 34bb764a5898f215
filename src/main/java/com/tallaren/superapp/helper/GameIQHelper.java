/*
 * Turns game data from presence packets into IQGameEvent objects and posts them on the default
 * EventBus. Each event carries the game id, the player count and the viewer count. A shared
 * instance comes from getInstant.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.app.ApplicationController;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Presence;

/**
 * Handles game data from presence packets and posts it as IQGameEvent.
 */

public class GameIQHelper {
    private static final String TAG = GameIQHelper.class.getSimpleName();
    public static final long DURATION_ANIM = 500;
    private ApplicationController mApp;
    private static GameIQHelper mInstant;

    public GameIQHelper(ApplicationController app) {
        this.mApp = app;
    }

    /**
     * Lazily creates one shared instance. The app passed on the first call is kept and later
     * arguments are ignored. The constructor is public, so other instances can still be made.
     */
    public static synchronized GameIQHelper getInstant(ApplicationController app) {
        if (mInstant == null) mInstant = new GameIQHelper(app);
        return mInstant;
    }

    /**
     * EventBus.post delivers to subscribers according to their thread mode; posting itself happens
     * on the calling thread.
     */
    public void processViewerPlayerIncoming(Presence presence) {
        String idGame = presence.getIdGameSub();
        long playerNumber = presence.getPlayNumb();
        long viewerNumber = presence.getWatchNumb();
        EventBus.getDefault().post(new IQGameEvent(idGame, playerNumber, viewerNumber));
    }

    /**
     * Immutable holder in practice. The fields are package-private and are set only by the
     * constructor.
     */
    public static class IQGameEvent {
        String idGame;
        long playNumb;
        long viewNumb;

        public IQGameEvent(String idGame, long playNumb, long viewNumb) {
            this.idGame = idGame;
            this.playNumb = playNumb;
            this.viewNumb = viewNumb;
        }

        public String getIdGame() {
            return idGame;
        }

        public long getPlayNumb() {
            return playNumb;
        }

        public long getViewNumb() {
            return viewNumb;
        }

        @Override
        public String toString() {
            return "IQGameEvent{" +
                    "idGame='" + idGame + '\'' +
                    ", playNumb=" + playNumb +
                    ", viewNumb=" + viewNumb +
                    '}';
        }
    }
}
