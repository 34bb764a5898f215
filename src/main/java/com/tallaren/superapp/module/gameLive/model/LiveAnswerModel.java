/*
 * Serializable Gson model for one answer choice of a live question. It maps the JSON keys id,
 * questionID, title and is_true onto plain getters and setters and has no logic of its own.
 */
package com.tallaren.superapp.module.gameLive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveAnswerModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("id")
    private int               id;

    @Expose
    @SerializedName("questionID")
    private int               questionID;

    @Expose
    @SerializedName("title")
    private String            title;

    /**
     * Kept as an int, as it arrives in JSON, not as a boolean; nothing in this class gives its
     * values a meaning.
     */
    @Expose
    @SerializedName("is_true")
    private int               is_true;

    public int getId() {
        return id;
    }

    public int getIs_true() {
        return is_true;
    }

    public int getQuestionID() {
        return questionID;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_true(int is_true) {
        this.is_true = is_true;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "LiveAnswerModel{" +
                "id=" + id +
                ", questionID=" + questionID +
                ", title='" + title + '\'' +
                ", is_true=" + is_true +
                '}';
    }
}
