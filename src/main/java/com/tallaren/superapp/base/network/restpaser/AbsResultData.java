/*
 * Base type for parsed API results that carry an optional "error" object from the JSON. It lets
 * callers check for a wrong-token error and show a toast with the server's message or a default
 * text.
 */
package com.tallaren.superapp.base.network.restpaser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.restful.ErrorMessage;

import java.io.Serializable;

public class AbsResultData implements Serializable {
    private static final long serialVersionUID = -5702141301177401541L;
    @SerializedName("error")
    private ErrorMessage error;

    public ErrorMessage getError() {
        return error;
    }

    /**
     * False when the response had no error object.
     */
    public boolean isWrongToken() {
        if (error != null) {
            return error.isWrongtoken();
        }
        return false;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void showErrorMessage(Context context) {
        // Without a context nothing is shown.
        if (context == null) return;
        // The server text is used only when it is non-empty and the error is not a wrong token.
        // Every other case, including a null error, shows the default message.
        if (error != null && !TextUtils.isEmpty(error.getMessage()) && !isWrongToken()) {
            ToastUtils.makeText(context, error.getMessage());
        } else {
            ToastUtils.makeText(context, R.string.error_message_default);
        }
    }
}
