/*
 * One question: id, content, an int canUseHeart flag, its AnswerIQ answers and a questInx index
 * that callers can set. getListResponse returns the stored list itself, so changing an answer's
 * stat through that list changes this question.
 */
package com.tallaren.superapp.database.model.viettelIQ;

import java.io.Serializable;
import java.util.List;

public class QuestionIQ implements Serializable {
    private int canUseHeart;
    private String content;
    private String id;
    private List<AnswerIQ> listResponse;
    private long questInx;

    public int getCanUseHeart() {
        return canUseHeart;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public List<AnswerIQ> getListResponse() {
        return listResponse;
    }

    public long getQuestInx() {
        return questInx;
    }

    public void setQuestInx(long questInx) {
        this.questInx = questInx;
    }
}
