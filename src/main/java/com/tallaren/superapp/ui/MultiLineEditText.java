package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/*
 * EditText that integrates emoticons (and auto multi-line behavior)
 */
public class MultiLineEditText extends EmoEditText {

    private static final String TAG = "MultiLineEditText";
    private boolean multiLineEnabled = false;
    private int multiLineFlags;

    public MultiLineEditText(Context context) {
        super(context);
    }

    public MultiLineEditText(Context context, AttributeSet _attrs) {
        super(context, _attrs);
    }

    public MultiLineEditText(Context context, AttributeSet _attrs, int style) {
        super(context, _attrs, style);
    }

    /**
     * Has effect only when enabled is true. flags are IME option bits added when they overlap the
     * current editor action.
     */
    public void setEditerAction(boolean enabled, int flags) {
        multiLineEnabled = enabled;
        this.multiLineFlags = flags;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection is returned as is. Only outAttrs changes, before the keyboard reads it.
        InputConnection conn = super.onCreateInputConnection(outAttrs);

        // Set multi-line flags if necessary
        if (multiLineEnabled) {
            // Toggle off action
            int action = outAttrs.imeOptions & 0xFF;
            if ((multiLineFlags & action) != 0) {
                // XOR clears exactly the action bits, then flags are OR-ed in.
                outAttrs.imeOptions ^= action;
                outAttrs.imeOptions |= multiLineFlags;
            }

            // Toggle off no enter action
            if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                // Without this flag the keyboard shows the editor action on the enter key instead
                // of inserting a newline.
                outAttrs.imeOptions &= (~EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            }
        }
        return conn;
    }

}
