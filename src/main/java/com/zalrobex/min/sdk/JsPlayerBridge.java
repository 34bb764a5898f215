/*
 * Receives player callbacks from JavaScript running in a WebView and forwards them to the
 * PlayerListener, turning raw values into typed ones first. Numeric error and state codes are
 * matched against each enum's getCode. Quality names go through NetworkTypeResolver2.fromName.
 */
package com.zalrobex.min.sdk;

import android.webkit.JavascriptInterface;

public final class JsPlayerBridge {

    public final PlayerListener listener;
    public final EventVisitor playerHolder;

    public JsPlayerBridge(PlayerListener listener, EventVisitor playerHolder) {
        this.listener = listener;
        this.playerHolder = playerHolder;
    }

    @JavascriptInterface
    public final void onApiChange() {
        listener.onApiChange();
    }

    @JavascriptInterface
    public final void onError(int errorCode) {
        PlayerErrorCode.converter.getClass();
        PlayerErrorCode[] values = PlayerErrorCode.values();
        PlayerErrorCode playerErrorCode = null;
        // Linear search in declaration order, where the first constant whose getCode equals
        // errorCode wins. A code no constant uses, for example 999 if unassigned, becomes
        // PlayerErrorCode.Unknown, so the listener never receives null.
        for (PlayerErrorCode entry : values) {
            if (entry.getCode() == errorCode) {
                playerErrorCode = entry;
                break;
            }
        }
        if (playerErrorCode == null) {
            playerErrorCode = PlayerErrorCode.Unknown;
        }
        listener.onError(playerErrorCode);
    }

    @JavascriptInterface
    public final void onPlaybackQualityChange(String quality) {
        // A null quality from the page throws NullPointerException here, before any conversion or
        // listener call.
        quality.getClass();
        PlaybackQuality.converter.getClass();
        PlaybackQuality jsPlayerQuality = NetworkTypeResolver2.fromName(quality);
        listener.onPlaybackQualityChange(jsPlayerQuality);
    }

    @JavascriptInterface
    public final void onProgressChanged(int elapsedSeconds, float durationSeconds) {
        ((VideoPlayer) ((PlayerHolder) playerHolder.target).player).getClass();
    }

    @JavascriptInterface
    public final void onReady() {
        listener.onReady();
    }

    @JavascriptInterface
    public final void onStateChange(int stateCode) {
        PlayerState.converter.getClass();
        PlayerState[] values = PlayerState.values();
        PlayerState playerState = null;
        // Same lookup as onError: an unmatched state code falls back to PlayerState.Unknown.
        for (PlayerState entry : values) {
            if (entry.getCode() == stateCode) {
                playerState = entry;
                break;
            }
        }
        if (playerState == null) {
            playerState = PlayerState.Unknown;
        }
        listener.onStateChange(playerState);
    }
}
