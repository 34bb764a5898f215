/*
 * Holds an invite message, the application and the message's duration as read at construction; the
 * Timer field is transient, so serialization skips it.
 */
package com.tallaren.superapp.helper.message;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;

import java.io.Serializable;
import java.util.Timer;

public class CountDownInviteMusic implements Serializable {
    private static final String TAG = "CountDownInviteMusic";
    private transient Timer mCountDownTimer;
    private int duration;
    private ReengMessage mReengMessage;
    private ApplicationController mApp;

    public CountDownInviteMusic(ReengMessage message, ApplicationController app) {
        mReengMessage = message;
        this.mApp = app;
        // duration is a snapshot and does not follow later setDuration calls on the message.
        duration = mReengMessage.getDuration();
    }
}
