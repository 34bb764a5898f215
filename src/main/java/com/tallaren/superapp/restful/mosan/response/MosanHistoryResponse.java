/*
 * Wraps a history reply: Gson reads status and message, and maps the JSON array under result into
 * a list of History.
 */
package com.tallaren.superapp.restful.mosan.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.restful.mosan.model.History;

import java.io.Serializable;
import java.util.List;

public class MosanHistoryResponse implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * Null when result is missing and empty when the array is empty, so callers should handle both
     * cases.
     */
    @SerializedName("result")
    private List<History> history;
    @SerializedName("message")
    private String message;

    public List<History> getHistory() {
        return history;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
