/*
 * Tag-completion text field that can force a chosen IME action onto the keyboard's enter key.
 * setEditerAction stores the switch and action, and onCreateInputConnection applies them to the
 * EditorInfo when the keyboard connects, so they take effect on the next connection. It also
 * resolves drop-down backgrounds through ContextCompat when Version.hasM() is true.
 */
package com.tallaren.superapp.ui.chatviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

public class MultiLineEdittextTag extends TagsCompletionView{
    private final static String TAG = MultiLineEdittextTag.class.getSimpleName();
    private boolean mIsSend = false;
    private int mActionEditerInfo;

    public MultiLineEdittextTag(Context context) {
        super(context);
    }

    public MultiLineEdittextTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEdittextTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (mIsSend) {
            int imeOptions = outAttrs.imeOptions;
            int imeActionId = imeOptions & EditorInfo.IME_MASK_ACTION;
            // If the current action bits share any bit with the configured action, XOR clears them
            // and OR sets the configured one. Current 6 and configured 4 share bit 4, giving
            // action 4; current 2 and configured 4 share none, so nothing changes.
            if ((imeActionId & mActionEditerInfo) != 0) {
                outAttrs.imeOptions = imeOptions ^ imeActionId | mActionEditerInfo;
            }
            // Multi-line text views normally set this flag, which makes enter insert a newline.
            // Clearing it lets the keyboard show the action instead.
            if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                outAttrs.imeOptions = outAttrs.imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
            }
        }
        return connection;
    }

    @Override
    public void setDropDownBackgroundResource(int id) {
        if (Version.hasM()) {
            setDropDownBackgroundDrawable(ContextCompat.getDrawable(getContext(), id));
        } else {
            super.setDropDownBackgroundResource(id);
        }
    }

    public void setEditerAction(boolean isSend, int actionEditerInfo) {
        this.mIsSend = isSend;
        mActionEditerInfo = actionEditerInfo;
    }

}
