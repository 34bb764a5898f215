/*
 * Status panel that inflates its own layout and switches between loading, empty, retry and hidden
 * states by toggling the visibility of its child views. showEmpty first writes a generic no-data
 * title. updateEmptyText may then replace the title, description and image according to the
 * category id set earlier through setCategoryId. showRetry picks one of two retry messages from
 * the network state reported by NetworkUtils.
 */
package com.lordenix.kakoak.v5.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordenix.kakoak.helper.NetworkUtils;
import com.tallaren.superapp.R;

/**
 * Loading View
 */
public class LoadingViewV5 extends LinearLayout {
    /**
     * These stay null when the view is built in edit mode, which is why every state method checks
     * them.
     */
    ProgressBar progressBar;
    TextView titleText, descText;
    TextView retryText1;
    TextView retryText2;
    AppCompatImageView retryButton, typeImage;
    /**
     * An empty id matches no case in updateEmptyText and leaves the generic no-data text.
     */
    private String categoryId = "";

    public LoadingViewV5(Context context) {
        super(context);
        inflateViews(context);
    }

    public LoadingViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public LoadingViewV5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public void inflateViews(Context context) {
        // Layout previews skip inflation and show an empty layout.
        if (isInEditMode())
            return;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_loading_view_v5, this, true);
        // The view is not yet attached during construction, so getRootView() returns this view and
        // the lookups search the layout just inflated.
        progressBar = getRootView().findViewById(R.id.empty_progress);
        titleText = getRootView().findViewById(R.id.tvEmptyTitle);
        descText = getRootView().findViewById(R.id.tvEmptyDesc);
        retryText1 = getRootView().findViewById(R.id.empty_retry_text1);
        retryText2 = getRootView().findViewById(R.id.empty_retry_text2);
        retryButton = getRootView().findViewById(R.id.empty_retry_button);
        typeImage = (AppCompatImageView) getRootView().findViewById(R.id.imgType);
    }

    /**
     * Does nothing when the retry button is null, as in edit mode.
     */
    public void setOnClickRetryListener(View.OnClickListener listener) {
        if (retryButton != null) retryButton.setOnClickListener(listener);
    }

    /**
     * Only the progress bar stays visible.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        if (progressBar != null) progressBar.setVisibility(VISIBLE);
        if (titleText != null) titleText.setVisibility(GONE);
        if (descText != null) descText.setVisibility(GONE);
        if (retryText1 != null) retryText1.setVisibility(GONE);
        if (retryText2 != null) retryText2.setVisibility(GONE);
        if (retryButton != null) retryButton.setVisibility(GONE);
        if (typeImage != null) typeImage.setVisibility(GONE);
    }

    /**
     * typeImage is left as it was, so for ids without a case it keeps its previous visibility and
     * picture.
     */
    public void showEmpty() {
        setVisibility(VISIBLE);
        if (titleText != null) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(R.string.no_data);
        }
        if (descText != null) {
            descText.setVisibility(GONE);
        }
        if (progressBar != null) progressBar.setVisibility(GONE);
        if (retryText1 != null) retryText1.setVisibility(GONE);
        if (retryText2 != null) retryText2.setVisibility(GONE);
        if (retryButton != null) retryButton.setVisibility(GONE);
        // Must run after the generic title is set so that the category text can overwrite it.
        updateEmptyText();
    }


    public void hideAll() {
        // Hides the panel itself as well as every child.
        setVisibility(GONE);
        if (progressBar != null) progressBar.setVisibility(GONE);
        if (titleText != null) titleText.setVisibility(GONE);
        if (descText != null) descText.setVisibility(GONE);
        if (retryText1 != null) retryText1.setVisibility(GONE);
        if (retryText2 != null) retryText2.setVisibility(GONE);
        if (retryButton != null) retryButton.setVisibility(GONE);
        if (typeImage != null) typeImage.setVisibility(GONE);
    }

    public void showRetry() {
        setVisibility(VISIBLE);
        if (retryButton != null) retryButton.setVisibility(VISIBLE);
        if (typeImage != null) typeImage.setVisibility(GONE);
        if (progressBar != null) progressBar.setVisibility(GONE);
        if (titleText != null) titleText.setVisibility(GONE);
        if (descText != null) descText.setVisibility(GONE);
        if (getContext() != null) {
            // Connected shows retryText1 and offline shows retryText2; without a context the
            // connected message is used.
            if (NetworkUtils.isConnected(getContext())) {
                if (retryText1 != null) retryText1.setVisibility(VISIBLE);
                if (retryText2 != null) retryText2.setVisibility(GONE);
            } else {
                if (retryText1 != null) retryText1.setVisibility(GONE);
                if (retryText2 != null) retryText2.setVisibility(VISIBLE);
            }
        } else {
            if (retryText1 != null) retryText1.setVisibility(VISIBLE);
            if (retryText2 != null) retryText2.setVisibility(GONE);
        }
    }

    /**
     * Must not be null: updateEmptyText switches on this string, and a switch on a null String
     * throws NullPointerException.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Makes the image visible as well as setting it.
     */
    public void setEmptyImage(int resId) {
        typeImage.setVisibility(VISIBLE);
        typeImage.setImageResource(resId);
    }

    private void updateEmptyText() {
        if (getContext() == null) return;
        switch (categoryId) {
            // Html.fromHtml renders the markup inside these string resources.
            case "-6":
                if (titleText != null)
                    titleText.setText(Html.fromHtml(getContext().getString(R.string.no_saved_film)));
                if (descText != null) {
                    descText.setVisibility(VISIBLE);
                    descText.setText(Html.fromHtml(getContext().getString(R.string.no_saved_film_desc)));
                }
                setEmptyImage(R.drawable.ic_empty_film_later);
                break;
            case "-4":
                if (titleText != null)
                    titleText.setText(Html.fromHtml(getContext().getString(R.string.no_watching_film)));
                if (descText != null) {
                    descText.setVisibility(VISIBLE);
                    descText.setText(Html.fromHtml(getContext().getString(R.string.no_watching_film_desc)));
                }
                setEmptyImage(R.drawable.ic_empty_film);
                break;
            // Ids -7, -8 and -5 share the liked-film text and image.
            case "-7":
            case "-8":
            case "-5":
                if (titleText != null)
                    titleText.setText(Html.fromHtml(getContext().getString(R.string.no_liked_film)));
                if (descText != null) {
                    descText.setVisibility(VISIBLE);
                    descText.setText(Html.fromHtml(getContext().getString(R.string.no_liked_film_desc)));
                }
                setEmptyImage(R.drawable.ic_empty_film_fav);
                break;
            // Other ids keep the no-data title, a hidden description and the image unchanged.
            default:
                break;
        }
    }
}
