/*
 * Holds one rating question, its list of answers and an error code and message, with Gson mapping
 * the JSON keys "Question", "ASW", "desc" and "errorCode" onto fields. The isCheck flag has no
 * @SerializedName, so Gson maps it by its own field name. toString flattens the question, answers
 * and flag into one delimited string.
 */
package com.tallaren.superapp.common.api.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.model.chat.RatingAnswer;

import java.io.Serializable;
import java.util.List;

public class RatingResponse implements Serializable {

    @SerializedName("Question")
    private String question; // Nội dung câu hỏi
    @SerializedName("desc")
    private String desc; // Nội dung thông báo
    @SerializedName("ASW")
    private List<RatingAnswer> ratingAnswers;  // Danh sách các câu trả lời
    @SerializedName("errorCode")
    private int code; // Mã lỗi

    /**
     * Selection flag that toString writes as "1" when true and "0" when false.
     */
    private boolean isCheck;

    public RatingResponse(int code, String desc, String question, List<RatingAnswer> ratingAnswers) {
        this.code = code;
        this.desc = desc;
        this.question = question;
        this.ratingAnswers = ratingAnswers;
    }

    public RatingResponse() {

    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getQuestion() {
        return question;
    }

    public List<RatingAnswer> getRatingAnswers() {
        return ratingAnswers;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRatingAnswers(List<RatingAnswer> ratingAnswers) {
        this.ratingAnswers = ratingAnswers;
    }

    @Override
    public String toString() {
        // The answers list must be non-null, because the loop and the size check both dereference
        // it. For example, question "Q" with no answers and isCheck false gives
        // "QAnswerListnullAnswerList0".
        StringBuilder answers = new StringBuilder();
        for (RatingAnswer item : getRatingAnswers()) {
            answers.append(item.toString());
        }
        // An empty list writes the literal text "null" so the section between the two "AnswerList"
        // markers is never blank.
        if (getRatingAnswers().size() == 0) {
            answers.append("null");
        }
        return getQuestion() + "AnswerList" + answers + "AnswerList" + (isCheck ? "1" : "0");
    }


}
