/*
 * Shows a full-screen dialog with an optional title, a message placed above or below, one text
 * input and up to two buttons. Chained setters only store values. onCreate inflates the layout and
 * looks up the views, then drawDetail applies the stored settings, focuses the input and shows the
 * keyboard, and only after that are the click and text listeners attached. While the user types,
 * onTextChanged decides again whether the positive button is enabled and cuts the text back to
 * maxLength. A button click hands the trimmed text (positive) or null (negative) to the matching
 * listener, then dismisses when autoDismiss is set.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.util.Log;

public class DialogEditText extends Dialog implements View.OnClickListener, TextWatcher {

    private DismissListener dismissListener;
    /**
     * onClick reads this to decide whether a button click dismisses. The constructor's autoDismiss
     * argument only goes to setCancelable, so this stays true unless setAutoDismiss changes it.
     */
    private boolean autoDismiss = true;
    /**
     * Guards the truncation in onTextChanged. True means the next over-limit change came from the
     * user and gets cut; false means it is the echo of our own setText.
     */
    private boolean setTextFlag = true;
    protected EditText mEdtInput;
    private int currentSelection;
    /**
     * When true and a message is set, the message goes into the top text view instead of the lower
     * one.
     */
    private boolean contentTop = false;

    public DialogEditText setContentTop(boolean contentTop) {
        this.contentTop = contentTop;
        return this;
    }

    public DialogEditText setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    private String label;

    private String msg;

    private String oldContent;

    private String textHint;

    /**
     * Zero or below means no limit, because onTextChanged only acts when maxLength > 0.
     */
    private int maxLength = -1;

    /**
     * -1 keeps the raw input type chosen from multiLine. Any other value is applied afterwards
     * with setInputType and replaces it.
     */
    private int inputType = -1;

    private String positiveLabel;

    private String negativeLabel;

    private PositiveListener<String> positiveListener;

    private NegativeListener<String> negativeListener;

    private BaseSlidingFragmentActivity activity;

    /**
     * When true, the positive button is enabled only for non-empty input that differs from
     * oldContent; see enablePositiveButton.
     */
    private boolean checkEnable = false;

    private boolean multiLine = false;

    public DialogEditText setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
        return this;
    }

    private boolean isSelectAll = false;

    public DialogEditText setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        return this;
    }

    public DialogEditText setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    private TextView mTvwTitle, mTvwMessage, mTvwMessageTop;

    protected Button mBtnPositive, mBtnNegative;

    public DialogEditText setCheckEnable(boolean check) {
        this.checkEnable = check;
        return this;
    }

    public DialogEditText(BaseSlidingFragmentActivity activity, boolean autoDismiss) {
        super(activity, AppResources.style.DialogFullscreen);
        this.activity = activity;
        setCancelable(autoDismiss);
    }

    public DialogEditText setLabel(String label) {
        this.label = label;
        return this;
    }

    public DialogEditText setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public DialogEditText setInputType(int type) {
        this.inputType = type;
        return this;
    }

    public DialogEditText setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogEditText setOldContent(String oldContent) {
        this.oldContent = oldContent;
        return this;
    }

    public DialogEditText setTextHint(String textHint) {
        this.textHint = textHint;
        return this;
    }

    public DialogEditText setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public DialogEditText setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public DialogEditText setPositiveListener(PositiveListener<String> positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * Runs once from onCreate, after the views are looked up, so settings changed after the dialog
     * is first created are not redrawn. An empty or null label, message or button label hides its
     * view, and an empty hint clears the hint.
     */
    private void drawDetail() {
        if (multiLine) {
            mEdtInput.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mEdtInput.setSingleLine(false);
            mEdtInput.setMaxLines(10);
        } else {
            mEdtInput.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mEdtInput.setSingleLine(true);
        }
        if (inputType != -1) {
            mEdtInput.setInputType(inputType);
        }
        if (TextUtils.isEmpty(label)) {
            mTvwTitle.setVisibility(View.GONE);
        } else {
            mTvwTitle.setVisibility(View.VISIBLE);
            mTvwTitle.setText(label);
        }
        if (TextUtils.isEmpty(msg)) {
            mTvwMessageTop.setVisibility(View.GONE);
            mTvwMessage.setVisibility(View.GONE);
        } else {
            if (contentTop) {
                mTvwMessageTop.setVisibility(View.VISIBLE);
                mTvwMessage.setVisibility(View.GONE);
                mTvwMessageTop.setText(msg);
            } else {
                mTvwMessageTop.setVisibility(View.GONE);
                mTvwMessage.setVisibility(View.VISIBLE);
                mTvwMessage.setText(msg);
            }
        }
        if (TextUtils.isEmpty(textHint)) {
            mEdtInput.setHint("");
        } else {
            mEdtInput.setHint(textHint);
        }
        // The prefilled text is set before setListener attaches the watcher, so it does not run
        // onTextChanged. The cursor goes to the end, or the whole text is selected.
        if (!TextUtils.isEmpty(oldContent)) {
            mEdtInput.setText(oldContent);
            if (isSelectAll) {
                mEdtInput.selectAll();
            } else {
                mEdtInput.setSelection(oldContent.length());
            }
        }
        if (TextUtils.isEmpty(negativeLabel)) {
            mBtnNegative.setVisibility(View.GONE);
        } else {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negativeLabel);
        }
        if (TextUtils.isEmpty(positiveLabel)) {
            mBtnPositive.setVisibility(View.GONE);
        } else {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(positiveLabel);
        }
        mEdtInput.requestFocus();
        InputMethodUtils.showSoftKeyboard(activity, mEdtInput);
        // Checked with empty input rather than oldContent. With checkEnable set, the positive
        // button therefore starts disabled even when text is prefilled, and enables only after an
        // edit.
        enablePositiveButton("");
    }

    /**
     * Example with checkEnable true and oldContent "Ann": "" disables, "Ann" disables, "Anna"
     * enables. With oldContent empty, any non-empty input enables. With checkEnable false the
     * button is always enabled.
     */
    private void enablePositiveButton(String input) {
        if (checkEnable) {
            if (TextUtils.isEmpty(input)) {
                mBtnPositive.setEnabled(false);
            } else if (TextUtils.isEmpty(oldContent)) {
                mBtnPositive.setEnabled(true);
            } else if (input.equals(oldContent)) {
                mBtnPositive.setEnabled(false);
            } else {
                mBtnPositive.setEnabled(true);

            }
        } else {
            mBtnPositive.setEnabled(true);
        }
    }

    public DialogEditText setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    private void findComponentViews() {
        mTvwTitle = (TextView) findViewById(AppResources.id.dialog_title);
        mEdtInput = (EditText) findViewById(AppResources.id.dialog_input);
        mTvwMessage = (TextView) findViewById(AppResources.id.dialog_message);
        mTvwMessageTop = (TextView) findViewById(AppResources.id.dialog_message_top);
        mBtnNegative = (Button) findViewById(AppResources.id.dialog_button_negative);
        mBtnPositive = (Button) findViewById(AppResources.id.dialog_button_positive);
    }

    private void setListener() {
        mBtnPositive.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);
        mEdtInput.addTextChangedListener(this);

    }

    /**
     * Hides the keyboard while the input is still attached, then dismisses, then notifies
     * dismissListener, so the listener runs after the window is gone.
     */
    @Override
    public void dismiss() {
        Log.d("DialogEditText", "dismiss");
        InputMethodUtils.hideSoftKeyboard(mEdtInput, activity);
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The negative listener always receives null, and the positive listener receives the trimmed
     * input. When autoDismiss is true the dialog dismisses whether or not a listener is set.
     */
    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == AppResources.id.dialog_button_negative) {
            if (negativeListener != null) {
                negativeListener.onNegative(null);
            }
        } else if (arg0.getId() == AppResources.id.dialog_button_positive) {
            if (positiveListener != null) {
                String input = mEdtInput.getText().toString().trim();
                positiveListener.onPositive(input);
            }
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView. drawDetail needs the views found
        // by findComponentViews. setListener comes last so the prefilled text does not reach the
        // watcher.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_edit_text);
        findComponentViews();
        drawDetail();
        setListener();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The enable check uses the trimmed text, but the length limit below counts untrimmed
        // characters, spaces included.
        enablePositiveButton(charSequence.toString().trim());
        if (maxLength > 0) {
            // Example: maxLength 10, 12 characters typed, cursor at 12. A toast is shown, the
            // cursor is clamped to 10, and the text is replaced by its first 10 characters. That
            // setText re-enters here at length 10, shows the toast again and flips the flag back
            // to true. Reaching exactly maxLength also runs this branch and rewrites the same
            // text.
            if (charSequence.toString().length() >= maxLength) {
                String toast = String.format(activity.getResources().getString(AppResources.string.toast_type_max_length), maxLength);
                activity.showToast(toast);
                // Truncating re-enters this callback; the flag skips the nested call
                if (setTextFlag) {
                    setTextFlag = false;
                    currentSelection = mEdtInput.getSelectionEnd();
                    if (currentSelection > maxLength) {
                        currentSelection = maxLength;
                    }
                    mEdtInput.setText(charSequence.subSequence(0, maxLength));
                    mEdtInput.setSelection(currentSelection);
                } else {
                    setTextFlag = true;
                }
            }
        }
    }
}
