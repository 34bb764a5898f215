/*
 * Serializable record of a single call: friend and owner numbers, friend name, call type, state
 * and direction ints, call time as a long, duration as an int, plus a callId and a row id. The
 * seven-argument constructor fills everything except ownerNumber, callId and id, which stay null
 * or 0 until their setters run. CallHistory.updateValueFromHistoryDetail reads the number, type,
 * state, direction, time and duration fields from this class.
 */
package com.tallaren.superapp.database.model.call;

import java.io.Serializable;

public class CallHistoryDetail implements Serializable {
    private int callDirection;
    /**
     * callId and id are separate longs with independent setters; setting one does not affect the
     * other.
     */
    private long callId;
    private int callState;
    private long callTime;
    private int callType;
    private int duration;
    private String friendNumber;
    private long id;
    private String ownerNumber;
    /**
     * friendName is assigned only by the constructor and has no getter, so it is not copied into
     * CallHistory.
     */
    private String friendName;

    public CallHistoryDetail(String friendNumber, String friendName, int callType, int callState, int callDirection, long callTime, int duration) {
        this.friendNumber = friendNumber;
        this.friendName = friendName;
        this.callType = callType;
        this.callState = callState;
        this.callDirection = callDirection;
        this.callTime = callTime;
        this.duration = duration;
    }

    public CallHistoryDetail() {
    }

    public int getCallDirection() {
        return callDirection;
    }

    public void setCallDirection(int callDirection) {
        this.callDirection = callDirection;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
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

    /**
     * id has a setter but no getter in this class.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public void setOwnerNumber(String ownerNumber) {
        this.ownerNumber = ownerNumber;
    }
}
