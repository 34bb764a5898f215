package com.zalrobex.min.sdk;

/** Receives the final result of a measurement task (SharePlusHolder kind 6 hands it to its result callback). */
public interface PingCallback {
    void onResult(ResultEvent result);
}
