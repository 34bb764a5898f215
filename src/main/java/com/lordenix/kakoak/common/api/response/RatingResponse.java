/*
 * Holds a rating question and its answer choices read from JSON, together with a result code, a
 * description and a local checked flag, and flattens them into one string in toString.
 */
package com.lordenix.kakoak.common.api.response;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.model.chat.RatingAnswer;

import java.io.Serializable;
import java.util.List;

public class RatingResponse implements Serializable {

    /**
     * Has no serialized-name annotation; toString writes its value as 1 or 0.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The JSON key "errorCode" fills this field.
     */
    @SerializedName("errorCode")
    private int code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("Question")
    private String question;
    @SerializedName("ASW")
    private List<RatingAnswer> ratingAnswers;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<RatingAnswer> getRatingAnswers() {
        return ratingAnswers;
    }

    public void setRatingAnswers(List<RatingAnswer> ratingAnswers) {
        this.ratingAnswers = ratingAnswers;
    }

    public RatingResponse(int code, String desc, String question, List<RatingAnswer> ratingAnswers) {
        this.code = code;
        this.desc = desc;
        this.question = question;
        this.ratingAnswers = ratingAnswers;
    }

    public RatingResponse() {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each answer's own string is appended in order, and an empty list writes "null" instead.
        // For question "Q", no answers and isCheck false, the result is
        // "QAnswerListnullAnswerList0".
        for (RatingAnswer ratingAnswer : getRatingAnswers()) {
            builder.append(ratingAnswer.toString());
        }
        if(getRatingAnswers().size()==0){
            builder.append("null");
        }
        return getQuestion()+"AnswerList"+builder+"AnswerList"+(isCheck?"1":"0");
    }
}
