/*
 * Serializable Gson model for one live-game message: its type and state codes, a total number, the
 * question it carries, the server time, a prize, and the winner list under the JSON key result. It
 * is a plain holder, and nothing here gives the type or state codes a meaning.
 */
package com.tallaren.superapp.module.gameLive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveMessageModel implements Serializable {

    @Expose
    @SerializedName("type")
    private int                  type;

    @Expose
    @SerializedName("totalNumber")
    private int                  totalNumber;

    @Expose
    @SerializedName("question")
    private LiveQuestionModel    question;

    @Expose
    @SerializedName("timeServer")
    private long                 timeServer;

    @Expose
    @SerializedName("prize")
    private int                  prize;

    /**
     * Read from the JSON key result. Because the class has a no-argument constructor, Gson runs
     * this initializer, so a message without that key still returns an empty, non-null list.
     */
    @Expose
    @SerializedName("result")
    private List<WinnerModel>        msisdnLucky = new ArrayList<>();

    @Expose
    @SerializedName("state")
    private int                  state;

    /**
     * Returns the stored list itself, so changes made by the caller alter this message.
     */
    public List<WinnerModel> getMsisdnLucky() {
        return msisdnLucky;
    }

    /**
     * prize and the winner list have no setters here and are filled only by deserialization.
     */
    public int getPrize() {
        return prize;
    }

    public LiveQuestionModel getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }

    public long getTimeServer() {
        return timeServer;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getType() {
        return type;
    }

    public void setQuestion(LiveQuestionModel question) {
        this.question = question;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeServer(long timeServer) {
        this.timeServer = timeServer;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LiveMessageModel{" +
                "type=" + type +
                ", totalNumber=" + totalNumber +
                ", question=" + question +
                ", timeServer=" + timeServer +
                ", prize=" + prize +
                ", msisdnLucky=" + msisdnLucky +
                ", state=" + state +
                '}';
    }
}
