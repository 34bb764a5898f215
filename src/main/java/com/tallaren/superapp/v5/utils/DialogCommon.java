/*
 * Builds a full-screen dialog with an optional title, a message that may be plain, spannable or
 * HTML, and zero to three buttons laid out according to which labels are set. The chained setters
 * must be called before the dialog is first shown, since onCreate reads the fields only then. It
 * finds the views, fills them in drawDetail, and then wires the buttons. Links in an HTML message
 * go to the listener's onClickHyperLink, and a tap on any button closes the dialog.
 */
package com.tallaren.superapp.v5.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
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

    private BaseSlidingFragmentActivity activity;
    private static final String TAG = DialogCommon.class.getSimpleName();
    private String msg;
    private SpannableStringBuilder msgSpannable;
    private Object object;
    private DialogInterface listener;
    private View vTwo, vThree;
    private String title;
    private String lbCancel;
    private String lbAction1;
    private String lbAction2;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvAction;
    private TextView tvTwoFirst;
    private TextView tvTwoSecond;
    private TextView tvThreeFirst;
    private TextView tvThreeSecond;
    private TextView tvThreeThird;
    /**
     * Read only for msg; a spannable message is never parsed as HTML.
     */
    private boolean containHtml;

    /**
     * cancelable is applied at once and controls whether back or cancel gestures close the dialog.
     */
    public DialogCommon(BaseSlidingFragmentActivity mActivity, boolean cancelable) {
        super(mActivity, AppResources.style.DialogFullscreen);
        this.activity = mActivity;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_common);
        findComponentViews();
        // drawDetail needs the views found first, and setListener needs them too, so this order is
        // required.
        drawDetail();
        setListener();
    }

    private void findComponentViews() {
        tvTitle = findViewById(AppResources.id.tvTitleDialog);
        tvMessage = findViewById(AppResources.id.tvMessageDialog);
        tvAction = findViewById(AppResources.id.tvAction);
        tvTwoFirst = findViewById(AppResources.id.tvTwoFirst);
        tvTwoSecond = findViewById(AppResources.id.tvTwoSecond);
        tvThreeFirst = findViewById(AppResources.id.tvFirst);
        tvThreeSecond = findViewById(AppResources.id.tvSecond);
        tvThreeThird = findViewById(AppResources.id.tvThird);
        vTwo = findViewById(AppResources.id.clTwoAction);
        vThree = findViewById(AppResources.id.llThreeAction);
    }

    private void drawDetail() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A spannable message takes priority over msg. With neither set, the message view is
        // hidden.
        if (msgSpannable != null) {
            tvMessage.setText(msgSpannable);
        } else if (!TextUtils.isEmpty(msg)) {
            if (containHtml) {
                setTextViewHTML(tvMessage, msg);
            } else {
                tvMessage.setText(msg);
            }
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // Buttons depend on which labels are set. action1 alone gives one button. action1 with
        // cancel gives a two-button row, cancel first. All three give a three-button row ordered
        // action1, action2, cancel. Without action1 no buttons appear, even if cancel or action2
        // is set, and action2 is dropped when cancel is empty.
        if (!TextUtils.isEmpty(lbAction1) ) {
            if(!TextUtils.isEmpty(lbCancel)){
                if (!TextUtils.isEmpty(lbAction2)){
                    tvAction.setVisibility(View.GONE);
                    vTwo.setVisibility(View.GONE);
                    vThree.setVisibility(View.VISIBLE);
                    tvThreeFirst.setText(lbAction1);
                    tvThreeSecond.setText(lbAction2);
                    tvThreeThird.setText(lbCancel);
                } else{
                    tvAction.setVisibility(View.GONE);
                    vTwo.setVisibility(View.VISIBLE);
                    vThree.setVisibility(View.GONE);
                    tvTwoFirst.setText(lbCancel);
                    tvTwoSecond.setText(lbAction1);
                }
            }else{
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

    private void setListener() {
        tvAction.setOnClickListener(this);
        tvTwoFirst.setOnClickListener(this);
        tvTwoSecond.setOnClickListener(this);
        tvThreeFirst.setOnClickListener(this);
        tvThreeSecond.setOnClickListener(this);
        tvThreeThird.setOnClickListener(this);
    }


    /**
     * Parses the HTML and swaps every URLSpan for a ClickableSpan, so a tapped link reaches the
     * listener instead of opening the URL. LinkMovementMethod is what makes the spans react to
     * taps.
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
     * The new span keeps the old one's start, end and flags, so it covers the same text. The
     * URLSpan is then removed so only the listener handles the tap, and with no listener set the
     * tap does nothing.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickHyperLink(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
    }

    /**
     * Each setter only stores its value for onCreate to read and returns this so calls can be
     * chained.
     */
    public DialogCommon setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogCommon setMessageSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    public DialogCommon setObject(Object object) {
        this.object = object;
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

    public DialogCommon setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogCommon setLabelCancel(String lbCancel) {
        this.lbCancel = lbCancel;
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
}
