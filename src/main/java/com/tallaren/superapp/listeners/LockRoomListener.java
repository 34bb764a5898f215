/*
 * Declares room lock and stranger spam callbacks, carrying ids, a time and an msisdn.
 */
package com.tallaren.superapp.listeners;

public interface LockRoomListener {
    void notifyLockRoom(int stateLock, int mLongroomId, long time);

    void notifySpamStranger(int roomId, String msisdn);
}
