/*
 * A dialog that shows an optional title, a message and zero to three buttons. Its setters only
 * store values, and `onCreate` reads them once, so configuration must happen before the dialog is
 * first shown. The message can be plain text, a `Spanned`, or HTML whose links are rebuilt so that
 * taps call `DialogInterface.onClickHyperLink`. Which labels are set decides whether the single,
 * two-button or three-button layout appears. Every button dismisses the dialog.
 */
package com.tallaren.superapp.v5.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.v5.mcinterface.DialogInterface;

public class DialogCommon extends Dialog implements View.OnClickListener {
    private static final String TAG = DialogCommon.class.getSimpleName();
    private BaseSlidingFragmentActivity activity;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvAction;
    private TextView tvTwoFirst;
    private TextView tvTwoSecond;
    private TextView tvThreeFirst;
    private TextView tvThreeSecond;
    private TextView tvThreeThird;
    private View vTwo;
    private View vThree;
    private String title;
    private String msg;
    private String lbAction1;
    private String lbAction2;
    private String lbCancel;
    private boolean containHtml;
    private DialogInterface listener;
    private Spanned messageSpan;
    private Object object;

    /**
     * `isCancelable` decides whether back press and outside touches may close the dialog.
     */
    public DialogCommon(BaseSlidingFragmentActivity context, boolean isCancelable) {
        super(context, AppResources.style.DialogFullscreen);
        this.activity = context;
        this.setCancelable(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_common);
        findComponentViews();
        drawDetail();
        setListener();
    }

    private void drawDetail() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Precedence: `containHtml` wins and renders `msg` even if a span is set. Next comes
        // `messageSpan`, then plain `msg`. If both are empty, the message view is hidden.
        if (!TextUtils.isEmpty(msg) || messageSpan != null) {
            if (containHtml) {
                setTextViewHTML(tvMessage, msg);
            } else if (messageSpan != null) {
                tvMessage.setText(messageSpan);
            } else {
                tvMessage.setText(msg);
            }
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // Button layout. Without `lbAction1` no buttons show. `lbAction1` alone gives one button.
        // Adding `lbCancel` gives two buttons, action then cancel. Also adding `lbAction2` gives
        // three: action1, action2, cancel. `lbAction2` without `lbCancel` is ignored, so the
        // single button shows.
        if (!TextUtils.isEmpty(lbAction1)) {
            if (!TextUtils.isEmpty(lbCancel)) {
                if (!TextUtils.isEmpty(lbAction2)) {
                    tvAction.setVisibility(View.GONE);
                    vTwo.setVisibility(View.GONE);
                    vThree.setVisibility(View.VISIBLE);
                    tvThreeFirst.setText(lbAction1);
                    tvThreeSecond.setText(lbAction2);
                    tvThreeThird.setText(lbCancel);
                } else {
                    tvAction.setVisibility(View.GONE);
                    vTwo.setVisibility(View.VISIBLE);
                    vThree.setVisibility(View.GONE);
                    tvTwoFirst.setText(lbAction1);
                    tvTwoSecond.setText(lbCancel);
                }
            } else {
                tvAction.setVisibility(View.VISIBLE);
                vTwo.setVisibility(View.GONE);
                vThree.setVisibility(View.GONE);
                tvAction.setText(lbAction1);
            }
        } else {
            tvAction.setVisibility(View.GONE);
            vTwo.setVisibility(View.GONE);
            vThree.setVisibility(View.GONE);
        }
    }

    private void findComponentViews() {
        tvTitle = (TextView) findViewById(AppResources.id.tvTitleDialog);
        tvMessage = (TextView) findViewById(AppResources.id.tvMessageDialog);
        tvAction = (TextView) findViewById(AppResources.id.tvAction);
        tvTwoFirst = (TextView) findViewById(AppResources.id.tvTwoFirst);
        tvTwoSecond = (TextView) findViewById(AppResources.id.tvTwoSecond);
        tvThreeFirst = (TextView) findViewById(AppResources.id.tvFirst);
        tvThreeSecond = (TextView) findViewById(AppResources.id.tvSecond);
        tvThreeThird = (TextView) findViewById(AppResources.id.tvThird);
        vTwo = (View) findViewById(AppResources.id.clTwoAction);
        vThree = (View) findViewById(AppResources.id.llThreeAction);
    }

    private void setListener() {
        tvAction.setOnClickListener(this);
        tvTwoFirst.setOnClickListener(this);
        tvTwoSecond.setOnClickListener(this);
        tvThreeFirst.setOnClickListener(this);
        tvThreeSecond.setOnClickListener(this);
        tvThreeThird.setOnClickListener(this);
    }

    /**
     * Every button does the same thing and simply closes the dialog; which view was clicked does
     * not change the outcome.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        dismiss();
    }

    public DialogCommon setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogCommon setMessage(String message) {
        this.msg = message;
        return this;
    }


    public DialogCommon setLabelAction1(String lbAction1) {
        this.lbAction1 = lbAction1;
        return this;
    }

    public DialogCommon setLabelAction2(String lbAction2) {
        this.lbAction2 = lbAction2;
        return this;
    }

    public DialogCommon setLabelCancel(String lbCancel) {
        this.lbCancel = lbCancel;
        return this;
    }

    public DialogCommon setContainHtml(boolean containHtml) {
        this.containHtml = containHtml;
        return this;
    }

    public DialogCommon setDialogListener(DialogInterface listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained.
     */
    public void setMessageSpan(Spanned messageSpan) {
        this.messageSpan = messageSpan;
    }

    public DialogCommon setObject(Object object) {
        this.object = object;
        return this;
    }

    /**
     * Each `URLSpan` produced by `Html.fromHtml` is replaced with a `ClickableSpan`.
     * `LinkMovementMethod` is needed for the text view to deliver taps to those spans.
     */
    public void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The start, end and flags are read before the `URLSpan` is removed, so the new span covers
     * exactly the same text. `listener` is checked at tap time, and when it is null the link does
     * nothing.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickHyperLink(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
