/*
 * Overlay inflated from a data-binding layout; each load method switches its parts on and off, and
 * the error text and retry button share one click listener.
 */
package com.tallaren.superapp.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.LayoutLoadingBinding;

/**
 * Loading overlay (layout layout_loading): loadBegin shows the progress (optionally with another
 * progress drawable), loadError the error text (a tap on it goes to the error listener),
 * loadFinish hides the overlay.
 */
public class LoadingView extends LinearLayout {
    private final LayoutLoadingBinding binding;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void loadBegin() {
        // Resets the overlay to progress only: the error, empty, retry and icon parts are hidden
        // on every begin.
        setVisibility(VISIBLE);
        binding.progressBarLayout.setVisibility(VISIBLE);
        binding.loadingErrorLayout.setVisibility(GONE);
        binding.loadingerror.setVisibility(GONE);
        binding.loadingerrorSubtext.setVisibility(GONE);
        binding.emptyLayout.setVisibility(GONE);
        binding.btnRetry.setVisibility(GONE);
        binding.icon.setVisibility(GONE);
    }

    public void loadBegin(int progressDrawable) {
        // The drawable is set before loadBegin so the progress shows with it from the start; an
        // unknown resource id throws.
        binding.emptyProgress.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), progressDrawable));
        loadBegin();
    }

    /**
     * Progress with the app's logo above it.
     */
    public void loadBeginLordeNix() {
        loadBegin();
        // Runs the plain begin first, since loadBegin hides the icon.
        binding.icon.setImageResource(R.mipmap.ic_launcher);
        binding.icon.setVisibility(VISIBLE);
    }

    public void loadFinish() {
        // Only the root is hidden; the parts keep their last state until the next begin or error
        // call.
        setVisibility(GONE);
    }

    public void loadError(String message) {
        setVisibility(VISIBLE);
        // The retry button, subtext and icon are not touched here and keep what the previous call
        // set.
        binding.progressBarLayout.setVisibility(GONE);
        binding.emptyLayout.setVisibility(GONE);
        binding.loadingErrorLayout.setVisibility(VISIBLE);
        binding.loadingerror.setVisibility(VISIBLE);
        // A null or empty message falls back to the e601_error_but_undefined string.
        binding.loadingerror.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.e601_error_but_undefined) : message);
    }

    public void setLoadingErrorListener(View.OnClickListener listener) {
        binding.loadingerror.setOnClickListener(listener);
        binding.btnRetry.setOnClickListener(listener);
    }
}
