/*
 * Holds the dialog's texts, flags and listeners in fields. The chained setters fill them, and
 * onCreate reads them once to set visibility, text and click handlers on the dialog_confirm views.
 * The message is parsed as HTML when asked for or when a hyperlink listener is set; linkify then
 * sends its URL spans to that listener. Both button handlers pass the same entry to their listener
 * and call the overridden dismiss(), which notifies the dismiss listener after closing.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tallaren.superapp.R;

/**
 * Confirm dialog with an optional title, a message and a negative and a positive button (layout
 * dialog_confirm). A button click hands the entry to its listener, then dismisses the dialog; in
 * force-update mode the positive button leaves it open and there is no negative button. The
 * setters chain and must be called before show(), because the views are filled in onCreate.
 */
public class DialogConfirm extends Dialog {
    private String label;
    private String msg;
    private String positiveLabel;
    private String negativeLabel;
    /**
     * Object handed back unchanged to the positive or negative listener, so the caller can tell
     * what was confirmed.
     */
    private Object entry;
    /**
     * Parse msg as HTML. A hyperlink listener also turns this on in onCreate.
     */
    private boolean useHtml = false;
    private boolean oneButton = false;
    private boolean forceUpdate = false;
    /**
     * 0 means keep the colours from the layout.
     */
    private int buttonTextColor = 0;
    private PositiveListener positiveListener;
    private NegativeListener negativeListener;
    private DismissListener dismissListener;
    private HyperlinkListener hyperlinkListener;

    public DialogConfirm(Context context, boolean cancelable) {
        super(context, R.style.DialogFullscreen);
        setCancelable(cancelable);
    }

    public DialogConfirm setLabel(String label) {
        this.label = label;
        return this;
    }

    public DialogConfirm setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogConfirm setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public DialogConfirm setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public DialogConfirm setEntry(Object entry) {
        this.entry = entry;
        return this;
    }

    public DialogConfirm setUseHtml(boolean useHtml) {
        this.useHtml = useHtml;
        return this;
    }

    public DialogConfirm setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public DialogConfirm setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public DialogConfirm setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Links in the (HTML) message go to this listener instead of a browser.
     */
    public DialogConfirm setHyperLinkListener(HyperlinkListener hyperlinkListener) {
        this.hyperlinkListener = hyperlinkListener;
        return this;
    }

    public DialogConfirm setButtonTextColor(int color) {
        this.buttonTextColor = color;
        return this;
    }

    /**
     * A forced update cannot be cancelled or declined.
     */
    public DialogConfirm setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Only ever turns cancelling off. setForceUpdate(false) leaves cancelable as it is.
        if (forceUpdate) setCancelable(false);
        return this;
    }

    public DialogConfirm setOneButton() {
        this.oneButton = true;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView tvLabel = findViewById(R.id.dialog_confirm_label);
        TextView tvMessage = findViewById(R.id.dialog_confirm_message);
        Button btnNegative = findViewById(R.id.dialog_confirm_button_negative);
        Button btnPositive = findViewById(R.id.dialog_confirm_button_positive);
        View checkBox = findViewById(R.id.dialog_confirm_check_box);
        // The layout may have a check box, and this dialog never shows it.
        if (checkBox != null) checkBox.setVisibility(View.GONE);
        if (TextUtils.isEmpty(label)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(label);
        }
        if (TextUtils.isEmpty(msg)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            // With useHtml alone, linkify returns the parsed text unchanged, and with no movement
            // method its links do not react to taps.
            tvMessage.setText(useHtml || hyperlinkListener != null ? linkify(Html.fromHtml(msg)) : msg);
            // Without LinkMovementMethod the ClickableSpans from linkify would receive no clicks.
            if (hyperlinkListener != null) tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The negative button and its divider are hidden together. An empty negative label alone
        // is enough to hide them.
        boolean noNegative = oneButton || forceUpdate || TextUtils.isEmpty(negativeLabel);
        btnNegative.setVisibility(noNegative ? View.GONE : View.VISIBLE);
        View verticalDivider = findViewById(R.id.dialog_confirm_vertical_divider);
        if (verticalDivider != null) verticalDivider.setVisibility(noNegative ? View.GONE : View.VISIBLE);
        btnNegative.setText(negativeLabel);
        // An empty positive label falls back to the R.string.ok text.
        btnPositive.setText(TextUtils.isEmpty(positiveLabel) ? getContext().getString(R.string.ok) : positiveLabel);
        if (buttonTextColor != 0) {
            btnNegative.setTextColor(buttonTextColor);
            btnPositive.setTextColor(buttonTextColor);
        }
        btnNegative.setOnClickListener(v -> {
            if (negativeListener != null) negativeListener.onNegative(entry);
            dismiss();
        });
        // In force-update mode the dialog stays open, so the positive listener can run again on
        // each tap.
        btnPositive.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onPositive(entry);
            if (!forceUpdate) dismiss();
        });
    }

    /**
     * Replaces each URLSpan with a ClickableSpan over the same range that passes the span's URL to
     * hyperlinkListener. Text without links comes back with no spans changed.
     */
    private CharSequence linkify(CharSequence html) {
        if (hyperlinkListener == null) return html;
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            // The URLSpan is removed so a tap reaches only the listener and does not also open the
            // link.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    hyperlinkListener.onClickHyperLink(span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Every button path goes through here, so dismissListener runs after each close done by
     * dismiss().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) dismissListener.onDismiss();
    }
}
