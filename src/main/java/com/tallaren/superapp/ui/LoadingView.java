/*
 * Each public state method maps to one call of show, which picks the visible parts and always
 * makes the view itself visible; only showLoadedSuccess hides the whole view instead. The view is
 * in the loading state as soon as it is built.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.IncludeLoadingViewV5Binding;
import com.tallaren.superapp.listeners.OnSingleClickListener;

/**
 * Loading state of a list (layout include_loading_view_v5): loading shows the progress; loaded
 * success hides the whole view; empty shows the empty text; error shows the retry button and
 * texts, whose click goes to the retry listener.
 */
public class LoadingView extends FrameLayout {
    private final IncludeLoadingViewV5Binding binding;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachment to this FrameLayout, so the included layout becomes its child.
        binding = IncludeLoadingViewV5Binding.inflate(LayoutInflater.from(context), this, true);
        showLoading();
    }

    private void show(boolean progress, boolean empty, boolean error) {
        // Needed because showLoadedSuccess hides the whole view, and any later state must make it
        // visible again.
        setVisibility(VISIBLE);
        binding.emptyProgress.setVisibility(progress ? VISIBLE : GONE);
        binding.loadingProgress.setVisibility(progress ? VISIBLE : GONE);
        binding.emptyText.setVisibility(empty ? VISIBLE : GONE);
        binding.emptyRetryButton.setVisibility(error ? VISIBLE : GONE);
        binding.emptyRetryText1.setVisibility(error ? VISIBLE : GONE);
        binding.emptyRetryText2.setVisibility(error ? VISIBLE : GONE);
        // The title, description and type image are hidden in every state.
        binding.tvEmptyTitle.setVisibility(GONE);
        binding.tvEmptyDesc.setVisibility(GONE);
        binding.imgType.setVisibility(GONE);
    }

    public void showLoading() {
        show(true, false, false);
    }

    public void showLoadedSuccess() {
        setVisibility(GONE);
    }

    public void showLoadedEmpty() {
        show(false, true, false);
        // The default text is set only when the view has none, so text already present is kept.
        if (binding.emptyText.getText().length() == 0) binding.emptyText.setText(R.string.uibase_no_data);
    }

    public void showLoadedError() {
        show(false, false, true);
        // The same rule applies to both retry texts.
        if (binding.emptyRetryText1.getText().length() == 0) binding.emptyRetryText1.setText(R.string.uibase_load_error);
        if (binding.emptyRetryText2.getText().length() == 0) binding.emptyRetryText2.setText(R.string.uibase_retry);
    }

    public void setOnClickRetryListener(OnSingleClickListener listener) {
        // The same listener goes on the button and on both texts, so a tap on any of them retries.
        binding.emptyRetryButton.setOnClickListener(listener);
        binding.emptyRetryText1.setOnClickListener(listener);
        binding.emptyRetryText2.setOnClickListener(listener);
    }
}
