/*
 * Keeps one process-wide STOMP connection for the live game and turns its traffic into EventBus
 * events. connectWebSocket opens a connection and, once the connection reports OPENED, subscribes
 * to the game topic. Each topic message is then parsed into a LiveMessageModel and posted.
 * Lifecycle changes are posted as SocketEvent objects, with code 1 for opened, 4 for error and 3
 * for closed. The other public methods forward to the current StompClient and do nothing while no
 * client exists, so connectWebSocket has to run first.
 */
package com.tallaren.superapp.module.gameLive.socket;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.module.gameLive.GameLiveActivity;
import com.tallaren.superapp.module.gameLive.model.LiveMessageModel;
import com.tallaren.superapp.module.gameLive.socket.stomp.Stomp;
import com.tallaren.superapp.module.gameLive.socket.stomp.StompClient;
import com.tallaren.superapp.module.gameLive.socket.stomp.dto.StompMessage;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

    private static final String TAG = "SocketManager";
    /**
     * Null until the first connectWebSocket call, and replaced on every later call.
     */
    StompClient mWebSocketClient;

    private SocketManager() {
    }

    /**
     * The holder class is loaded on first access, so the single instance is created lazily, and
     * JVM class initialization makes that creation thread-safe.
     */
    public static SocketManager getInstance() {
        return SocketManager.SingletonHelper.getInstance2();
    }

    @SuppressLint("LogNotTimber")
    private void onReceiveMessage(StompMessage msg) {
        try {
            JSONObject object = new JSONObject(msg.getPayload());
            LiveMessageModel liveMessage = new Gson().fromJson(object.toString(), LiveMessageModel.class);
            EventBus.getDefault().post(liveMessage);
            if (liveMessage.getType() != 6) {
                LogFileSaver.getInstance().writeLog("Game Live Message: " + msg.getPayload());
                ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_MESSAGE", "Game Live Message: " + msg.getPayload());
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException", e);
        }
    }

    private void unsubscriber() {
        if (mWebSocketClient != null) {
            mWebSocketClient.unsubscribePath("/topic/gameTH");
        }
    }

    public void disconnect() {
        if (mWebSocketClient != null) {
            mWebSocketClient.disconnect();
        }
    }

    public StompClient getWebSocketClient() {
        return mWebSocketClient;
    }

    /**
     * Returns false while no client has been created.
     */
    public boolean isConnected() {
        if (mWebSocketClient != null) {
            return mWebSocketClient.isConnected();
        }
        return false;
    }

    public void reconnect() {
        if (mWebSocketClient != null) {
            mWebSocketClient.reconnect();
        }
    }

    public void sendMessage(String message) {
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
        }
    }

    @SuppressLint({"LogNotTimber", "CheckResult"})
    public void connectWebSocket(GameLiveActivity activity, String serverUrl) {
        Log.e(TAG, "connectWebSocket url: " + serverUrl);
        // Creates a fresh client over OkHttp for serverUrl and stores it, so the forwarding
        // methods act on this client.
        mWebSocketClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, serverUrl);
        mWebSocketClient.connect();
        mWebSocketClient.lifecycle().subscribe(lifecycleEvent -> {
            switch (lifecycleEvent.getType()) {
                case OPENED:
                    Log.d(TAG, "Stomp connection opened");

                    // The topic subscription is only made after the connection has opened.
                    mWebSocketClient.topic("/topic/gameTH")
                            .subscribe(topicMessage -> {
                                Log.i(TAG, "Received message: " + topicMessage.getPayload());
                                onReceiveMessage(topicMessage);
                            });

                    LogFileSaver.getInstance().writeLog("Game Live: Stomp connection opened");
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_MESSAGE", "Game Live: Stomp connection opened");
                    EventBus.getDefault().post(new SocketEvent(1));

                    break;

                case ERROR:
                    Log.e(TAG, "Stomp connection error", lifecycleEvent.getException());
                    // On an error, the same client is asked to reconnect right away, before the
                    // error is logged and reported and SocketEvent 4 is posted.
                    mWebSocketClient.reconnect();
                    LogFileSaver.getInstance().writeLog("Game Live: Stomp connection error");
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_MESSAGE", "Game Live: Stomp connection error");
                    EventBus.getDefault().post(new SocketEvent(4));
                    break;

                case CLOSED:
                    Log.d(TAG, "Stomp connection closed");
                    LogFileSaver.getInstance().writeLog("Game Live: Stomp connection closed");
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_MESSAGE", "Game Live: Stomp connection closed");
                    // A close posts SocketEvent 3 without reconnecting, so any reconnect is left
                    // to listeners or to reconnect().
                    EventBus.getDefault().post(new SocketEvent(3));
                    break;
            }
        });
    }


    private static class SingletonHelper {
        private static final SocketManager INSTANCE = new SocketManager();

        public static SocketManager getInstance2() {
            return INSTANCE;
        }
    }
}
