/*
 * Gson-mapped base for API responses holding a numeric code and an optional error object.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbsResultData implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("error")
    private ErrorMessage error;

    public int getCode() {
        return code;
    }

    public ErrorMessage getError() {
        return error;
    }

    /**
     * A null error, as when the response has no error field, yields false rather than throwing.
     */
    public boolean isWrongToken() {
        if (error != null)
            return error.isWrongtoken();
        else
            return false;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }
}
