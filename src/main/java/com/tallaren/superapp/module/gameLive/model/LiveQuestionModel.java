/*
 * Serializable Gson model for one live-game question: id, game id, number, title, start and stop
 * times, prize, and the answer choices as LiveAnswerModel items. Three more fields, isCorrect,
 * isWinPrize and questionCorrect, carry no Gson annotations and change only through their setters.
 * DialogGameResult reads the number to pick its heading and the title when sharing.
 */
package com.tallaren.superapp.module.gameLive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveQuestionModel implements Serializable {

    @Expose
    @SerializedName("id")
    private int                        id;

    @Expose
    @SerializedName("gameID")
    private int                        gameID;

    @Expose
    @SerializedName("number")
    private int                        number;

    @Expose
    @SerializedName("title")
    private String                     title;

    @Expose
    @SerializedName("timeStart")
    private long                       timeStart;

    @Expose
    @SerializedName("timeStop")
    private long                       timeStop;

    /**
     * Starts empty so getListAnswer returns a list even when the JSON omits listAnswer.
     * setListAnswer replaces the reference and may store null.
     */
    @Expose
    @SerializedName("listAnswer")
    private ArrayList<LiveAnswerModel> listAnswer = new ArrayList<>();

    @Expose
    @SerializedName("prize")
    private int                        prize;
    
    /**
     * Default to false, false and 0 on each new instance.
     */
    private boolean 		isCorrect = false;
    private boolean 		isWinPrize = false;
    private int		 		questionCorrect = 0;

    
    
    public int getGameID() {
        return gameID;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list, not a copy, so callers that edit it change this question.
     */
    public ArrayList<LiveAnswerModel> getListAnswer() {
        return listAnswer;
    }

    public int getNumber() {
        return number;
    }

    public int getPrize() {
        return prize;
    }

    public int getQuestionCorrect() {
		return questionCorrect;
	}

	public long getTimeStart() {
        return timeStart;
    }

    public long getTimeStop() {
        return timeStop;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCorrect() {
		return isCorrect;
	}

	public boolean isWinPrize() {
		return isWinPrize;
	}

	public void setCorrect(boolean isCorrect) {
		this.isCorrect = isCorrect;
	}

	public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListAnswer(ArrayList<LiveAnswerModel> listAnswer) {
        this.listAnswer = listAnswer;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQuestionCorrect(int questionCorrect) {
		this.questionCorrect = questionCorrect;
	}

	public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWinPrize(boolean isWinPrize) {
		this.isWinPrize = isWinPrize;
	}
    

    /**
     * Covers the JSON-mapped fields except prize, and leaves out the three unannotated fields.
     */
    @Override
	public String toString() {
		return "LiveQuestionModel{id=" + id + ", gameID=" + gameID
				+ ", number=" + number + ", title='" + title + "', timeStart="
				+ timeStart + ", timeStop=" + timeStop + ", listAnswer="
				+ listAnswer + "}";
	}

}
