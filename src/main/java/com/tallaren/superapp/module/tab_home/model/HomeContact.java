/*
 * Holds one contact entry for the home tab: an optional ThreadMessage, a viewAll flag and
 * lastTime. Both constructors set lastTime to the current epoch milliseconds. The no-argument form
 * leaves threadMessage null, so readers must handle an entry without a thread.
 */
package com.tallaren.superapp.module.tab_home.model;

import com.tallaren.superapp.database.model.ThreadMessage;

public class HomeContact {
    ThreadMessage threadMessage;
    boolean viewAll;
    /**
     * Millisecond timestamp that changes after construction only through setLastTime.
     */
    long lastTime;

    public HomeContact() {
        this.lastTime = System.currentTimeMillis();
    }

    public HomeContact(ThreadMessage threadMessage) {
        this.threadMessage = threadMessage;
        this.lastTime = System.currentTimeMillis();
    }

    public long getLastTime() {
        return lastTime;
    }

    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setThreadMessage(ThreadMessage threadMessage) {
        this.threadMessage = threadMessage;
    }

    public void setViewAll(boolean viewAll) {
        this.viewAll = viewAll;
    }
}
