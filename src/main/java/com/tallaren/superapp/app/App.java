package com.tallaren.superapp.app;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Volley request queue that the music and self-care screens share, with the application as
 * its context. Requests are tagged with their path so that a screen can cancel its own.
 */
public class App {
    private static App mInstance;
    private final ApplicationController mApplication;
    private RequestQueue mRequestQueue;

    private App(ApplicationController application) {
        mApplication = application;
    }

    public static synchronized App getInstance() {
        if (mInstance == null) {
            mInstance = new App(ApplicationController.self());
        }
        return mInstance;
    }

    public Context getBaseContext() {
        return mApplication;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mApplication);
        }
        return mRequestQueue;
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
