package com.zalrobex.min.sdk;

/** The final result that a measurement task reports through PingCallback.onResult. */
public interface ResultEvent {
}
