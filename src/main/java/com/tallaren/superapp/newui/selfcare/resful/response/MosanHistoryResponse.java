/*
 * Gson-mapped response body that holds a message text, an integer status and a list of History
 * records. The list is read from the JSON key "result", so the field name differs from the name on
 * the wire.
 */
package com.tallaren.superapp.newui.selfcare.resful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.selfcare.resful.model.History;

import java.io.Serializable;
import java.util.List;

public class MosanHistoryResponse implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    /**
     * Maps the JSON "result" array to this list; the list stays null when the key is absent.
     */
    @SerializedName("result")
    private List<History> history;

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
