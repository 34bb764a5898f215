package com.tallaren.superapp.module.selfcare.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;

/**
 * Overlay with progress, error, empty and sign-in states. Each load method sets the visibility of
 * every child it relies on, so the methods can be called in any order.
 */
public class LoadingViewSC extends LinearLayout {
    private View progressLayout;
    private TextView errorText, errorSubtext;
    private TextView emptyText;
    private View emptyLayout;
    private TextView btnRetry;
    private View errorLayout;
    private LinearLayout mainLayout;
    private ImageView iconView;

    public LoadingViewSC(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoadingViewSC(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public LoadingViewSC(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Skipped in the layout editor, where the child fields stay null.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.layout_loading_sc, this, true);
            progressLayout = findViewById(R.id.progress_bar_layout);
            errorText = (TextView) findViewById(R.id.loadingerror);
            errorSubtext = (TextView) findViewById(R.id.loadingerror_subtext);
            emptyText = (TextView) findViewById(R.id.loading_empty);
            emptyLayout = findViewById(R.id.empty_layout);
            btnRetry = (TextView) findViewById(R.id.btn_retry);
            errorLayout = findViewById(R.id.loading_error_layout);
            mainLayout = (LinearLayout) findViewById(R.id.layout_main);
            iconView = (ImageView) findViewById(R.id.icon);
        }
    }

    public void loadBegin() {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(VISIBLE);
        // Resets the error text and retry label that loadLogin may have replaced, so a later
        // error state starts from the defaults.
        errorText.setText(getContext().getResources().getString(R.string.e601_error_but_undefined));
        btnRetry.setText(getContext().getResources().getString(R.string.retry));
        errorText.setVisibility(GONE);
        errorSubtext.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
        iconView.setVisibility(GONE);
    }

    public void loadEmpty() {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        errorSubtext.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        btnRetry.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.mipmap.ic_launcher);
        // The string resource may contain markup, which is why Html.fromHtml is used.
        errorText.setText(Html.fromHtml(getResources().getString(R.string.pull_to_load_more_no_result)));
    }

    /**
     * Empty state with the given message in place of the default one.
     */
    public void loadEmpty(String message) {
        loadEmpty();
        if (!TextUtils.isEmpty(message)) errorText.setText(message);
    }

    public void loadError() {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
        errorSubtext.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        btnRetry.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.mipmap.ic_launcher);
    }

    /**
     * iconView and emptyLayout keep their last visibility. Nothing is shown while this container
     * is GONE.
     */
    public void loadFinish() {
        setVisibility(GONE);
        progressLayout.setVisibility(GONE);
        errorText.setVisibility(GONE);
        errorSubtext.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
    }

    public void loadLogin(String mess) {
        setVisibility(VISIBLE);
        // Forces a white background on the main layout. None of the other load methods reset it.
        mainLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        progressLayout.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.mipmap.ic_launcher);
        errorText.setVisibility(VISIBLE);
        errorSubtext.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        btnRetry.setVisibility(VISIBLE);
        // A null or empty message keeps the error text that is already set.
        if (!TextUtils.isEmpty(mess)) {
            errorText.setText(mess);
        }
        btnRetry.setText(Html.fromHtml(getResources().getString(R.string.sign_in)));
    }

    public void setLoadingErrorListener(View.OnClickListener listener) {
        // A null listener is ignored, so an earlier listener stays attached. setBtnRetryListener
        // follows the same rule.
        if (listener != null) {
            errorText.setOnClickListener(listener);
        }
    }

    public void setBtnRetryListener(View.OnClickListener listener) {
        if (listener != null) {
            btnRetry.setOnClickListener(listener);
        }
    }
}
