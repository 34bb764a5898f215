/*
 * A Runnable that does one of two jobs, chosen by mode. Mode 0 tells a RepeatingScheduler to run
 * and reschedule itself, and any other mode clears a WebTaskHolder's web view. The type of the
 * target must match the mode, or the cast throws ClassCastException.
 */
package com.zalrobex.min.sdk;

import android.webkit.WebView;

import tasks.WebTaskHolder;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;


    public TaskRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((RepeatingScheduler) this.target).runAndReschedule();
                return;
            default: {
                WebTaskHolder holder = (WebTaskHolder) this.target;
                WebView webView = (WebView) holder.webView;
                // The null check lets this run when no view is held, and the reference is cleared
                // either way, so running it again does no harm.
                if (webView != null) {
                    webView.loadUrl("about:blank");
                }
                holder.webView = null;
                return;
            }
        }
    }
}
