/*
 * Serializable summary row of call history that mirrors one CallHistoryDetail and adds a count.
 * The detail constructor copies the friend and owner numbers, type, state, direction, time and
 * duration through updateValueFromHistoryDetail, then stores count. Calling
 * updateValueFromHistoryDetail later overwrites those seven fields with another detail's values
 * and leaves count and id alone, so callers that fold a new call into an existing row must change
 * count themselves.
 */
package com.tallaren.superapp.database.model.call;

import java.io.Serializable;

public class CallHistory implements Serializable {
    private int callDirection;
    private int callState;
    private long callTime;
    private int callType;
    private int count;
    private int duration;
    private String friendNumber;
    /**
     * id is never taken from a detail, so it stays 0 until setId runs, and rows and details keep
     * separate id values.
     */
    private long id;
    private String ownerNumber;

    public CallHistory(CallHistoryDetail detail, int count) {
        updateValueFromHistoryDetail(detail);
        this.count = count;
    }

    public CallHistory() {
    }

    public int getCallDirection() {
        return callDirection;
    }

    public void setCallDirection(int callDirection) {
        this.callDirection = callDirection;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(String friendNumber) {
        this.friendNumber = friendNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public void setOwnerNumber(String ownerNumber) {
        this.ownerNumber = ownerNumber;
    }

    /**
     * The history row shows its latest call: number, type, state, direction, time and duration.
     */
    public void updateValueFromHistoryDetail(CallHistoryDetail detail) {
        // detail is dereferenced at once, so a null detail throws NullPointerException, including
        // when it is passed to the constructor.
        this.friendNumber = detail.getFriendNumber();
        this.ownerNumber = detail.getOwnerNumber();
        this.callType = detail.getCallType();
        this.callState = detail.getCallState();
        this.callDirection = detail.getCallDirection();
        this.callTime = detail.getCallTime();
        this.duration = detail.getDuration();
    }
}
