/*
 * Shows a dialog that asks for an amount of points to convert, with an optional title, an optional
 * message and two buttons that are hidden when their label is empty. The setters return the dialog
 * for chaining and must be called before it is first shown, because onCreate reads the fields only
 * once. The text watcher enables the positive button only while the trimmed input is not empty,
 * and it unchecks the use-all box on any edit. Checking that box fills in the total point count
 * with the watcher detached, so the box stays checked. A button click dismisses the dialog when
 * auto-dismiss is on, which hides the keyboard and then notifies the dismiss listener.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.AccumulatePointHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.util.Log;

/**
 * Title (optional) Message (optional) Input (require) Negative Label
 * (optional) Positive Label (optional)
 */

public class DialogConvertSpointToVtPlus extends Dialog implements
        View.OnClickListener, TextWatcher {

    protected Button mBtnNegative, mBtnPositive;
    protected EditText mEdtInput;

    private BaseSlidingFragmentActivity activity;
    private String label, msg, negativeLabel, positiveLabel;
    private int currentSelection;
    private PositiveListener<String> positiveListener;
    private NegativeListener<String> negativeListener;
    private DismissListener dismissListener;
    private boolean isSelectAll = false;
    private boolean autoDismiss = true;
    private TextView mTvwTitle, mTvwMessageTop;
    private CheckBox cbUseAllSpoint;

    /**
     * status goes to setCancelable, so false stops the back key and outside touches from closing
     * the dialog.
     */
    public DialogConvertSpointToVtPlus(BaseSlidingFragmentActivity activity,
                                       boolean status) {
        super(activity);
        this.activity = activity;
        setCancelable(status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_convert_spoint_to_vtplus);
        // Views must be looked up first, because drawDetail and setListener use these fields
        // directly.
        findComponentViews();
        drawDetail();
        setListener();
    }

    /**
     * Each setter only stores its value. A change made after the dialog has been created is not
     * shown, since drawDetail runs once from onCreate.
     */
    public DialogConvertSpointToVtPlus setLabel(String label) {
        this.label = label;
        return this;
    }

    public DialogConvertSpointToVtPlus setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogConvertSpointToVtPlus setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public DialogConvertSpointToVtPlus setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public DialogConvertSpointToVtPlus setPositiveListener(
            PositiveListener<String> positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public DialogConvertSpointToVtPlus setNegativeListener(
            NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public DialogConvertSpointToVtPlus setDismissListener(DismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public DialogConvertSpointToVtPlus setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        return this;
    }

    public DialogConvertSpointToVtPlus setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    private void drawDetail() {
        // A null or empty label hides the title, and the same rule applies to the message and to
        // each button below.
        if (TextUtils.isEmpty(label)) {
            mTvwTitle.setVisibility(View.GONE);
        } else {
            mTvwTitle.setVisibility(View.VISIBLE);
            mTvwTitle.setText(label);
        }
        if (TextUtils.isEmpty(msg)) {
            mTvwMessageTop.setVisibility(View.GONE);
        } else {
            mTvwMessageTop.setText(msg);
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
        // The input starts empty, so the positive button starts disabled.
        enablePositiveButton("");
    }

    private void setListener() {
        mBtnPositive.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);
        mEdtInput.addTextChangedListener(this);
        cbUseAllSpoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the checked case does anything here; unchecking the box leaves the current
                // amount as it is.
                if (b) {
                    // fill in the total point without triggering the text watcher
                    mEdtInput.removeTextChangedListener(DialogConvertSpointToVtPlus.this);
                    String myPoint = AccumulatePointHelper.getInstance(ApplicationController.self()).getTotalPoint();
                    mEdtInput.setText(myPoint);
                    // Moves the cursor to the end of the filled value, so further typing appends
                    // to it.
                    mEdtInput.setSelection(myPoint.length());
                    // The watcher is detached at this point, so the button state has to be updated
                    // by hand.
                    enablePositiveButton(myPoint);

                    // Reattached so that later typing is checked again and clears the checkbox.
                    mEdtInput.addTextChangedListener(DialogConvertSpointToVtPlus.this);
                }
            }
        });
    }

    private void findComponentViews() {
        mTvwTitle = (TextView) findViewById(AppResources.id.dialog_title);
        mEdtInput = (EditText) findViewById(AppResources.id.dialog_input);
        cbUseAllSpoint = (CheckBox) findViewById(AppResources.id.cb_convert_all);
        mTvwMessageTop = (TextView) findViewById(AppResources.id.dialog_message_top);
        mBtnNegative = (Button) findViewById(AppResources.id.dialog_button_negative);
        mBtnPositive = (Button) findViewById(AppResources.id.dialog_button_positive);
    }

    @Override
    public void onClick(View view) {
        view.getId();

        // Either button dismisses the dialog when autoDismiss is true; when it is false, a click
        // has no effect here.
        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        Log.d("DialogConvertSpointToVtPlus", "dismiss");
        // The keyboard is hidden before the window closes, and the dismiss listener runs only
        // after super.dismiss returns.
        InputMethodUtils.hideSoftKeyboard(mEdtInput, activity);
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so input that is only spaces, such as "  ", becomes "" and keeps
        // the button disabled.
        enablePositiveButton(s.toString().trim());
        // Any typed change clears the use-all box, because the amount may no longer match the
        // total. This is why the checkbox handler detaches the watcher before it sets the text.
        cbUseAllSpoint.setChecked(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void enablePositiveButton(String s) {
        // For example, "" disables the button and gives it the text_disable colour, while "100"
        // enables it with the bg_kakoak colour.
        if (TextUtils.isEmpty(s)) {
            mBtnPositive.setEnabled(false);
            mBtnPositive.setTextColor(ContextCompat.getColor(activity, AppResources.color.text_disable));
        } else {
            mBtnPositive.setEnabled(true);
            mBtnPositive.setTextColor(ContextCompat.getColor(activity, AppResources.color.bg_kakoak));
        }

    }

}
