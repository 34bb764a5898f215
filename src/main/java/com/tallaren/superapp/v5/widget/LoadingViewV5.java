/*
 * Shows one of four states for a screen's data (loading, error, empty or loaded) inside a
 * LinearLayout built from an inflated layout with a progress bar, title and description texts, two
 * retry texts, a retry button and a type image. Each show method sets the visibility of every
 * child, so no part of an earlier state is left showing, and makes the container visible;
 * showLoadedSuccess instead hides the container. The empty states read categoryId, set beforehand
 * through setCategoryId, to swap in category-specific text and an image. Retry clicks go to a
 * caller-supplied listener on the button.
 */
package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.helper.NetworkHelper;

public class LoadingViewV5 extends LinearLayout {
    /**
     * These child views stay null in edit mode, because initView then skips inflation; that is why
     * most accesses below check for null first.
     */
    ProgressBar progressLoading;
    TextView tvEmpty;
    TextView tvEmptyDesc;
    TextView tvEmptyRetry1;
    TextView tvEmptyRetry2;
    AppCompatImageView btnRetry;
    AppCompatImageView imgType;

    /**
     * The empty string matches no case in showEmptyTypeImage, so until setCategoryId is called the
     * empty state keeps its generic title and sets no image.
     */
    private String categoryId = "";

    /**
     * Each constructor passes its arguments to the matching LinearLayout constructor and then
     * builds the children through initView.
     */
    public LoadingViewV5(Context context) {
        super(context);
        initView(context);
    }

    public LoadingViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingViewV5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from the constructors, where this view has no parent yet, so getRootView() returns
     * this view and the lookups find the children just inflated into it (attachToRoot is true).
     */
    public void initView(Context context) {
        // The layout editor preview runs in edit mode; skipping inflation there leaves every child
        // field null.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(AppResources.layout.include_loading_view_v5, this, true);

            progressLoading = getRootView().findViewById(AppResources.id.empty_progress);
            tvEmpty = getRootView().findViewById(AppResources.id.tvEmptyTitle);
            tvEmptyDesc = getRootView().findViewById(AppResources.id.tvEmptyDesc);
            tvEmptyRetry1 = getRootView().findViewById(AppResources.id.empty_retry_text1);
            tvEmptyRetry2 = getRootView().findViewById(AppResources.id.empty_retry_text2);
            btnRetry = getRootView().findViewById(AppResources.id.empty_retry_button);
            imgType = getRootView().findViewById(AppResources.id.imgType);
        }
    }

    /**
     * Picks the title, the description and the image for the known category ids; any other id
     * leaves the title and the image exactly as the caller left them. The description is made
     * visible only here, because both empty-state callers hide it first.
     */
    private void showEmptyTypeImage() {
        if (getContext() == null) return;
        // category ids: "-4" watching, "-6" saved for later, "-5"/"-7"/"-8" liked
        switch (categoryId) {
            case "-4":
                if (tvEmpty != null)
                    tvEmpty.setText(Html.fromHtml(getContext().getString(AppResources.string.no_watching_film)));
                if (tvEmptyDesc != null) {
                    tvEmptyDesc.setVisibility(VISIBLE);
                    tvEmptyDesc.setText(Html.fromHtml(getContext().getString(AppResources.string.no_watching_film_desc)));
                }
                showTypeImage(AppResources.drawable.ic_empty_film);
                break;
            case "-6":
                if (tvEmpty != null)
                    tvEmpty.setText(Html.fromHtml(getContext().getString(AppResources.string.no_saved_film)));
                if (tvEmptyDesc != null) {
                    tvEmptyDesc.setVisibility(VISIBLE);
                    tvEmptyDesc.setText(Html.fromHtml(getContext().getString(AppResources.string.no_saved_film_desc)));
                }
                showTypeImage(AppResources.drawable.ic_empty_film_later);
                break;
            case "-5":
            case "-7":
            case "-8":
                if (tvEmpty != null)
                    tvEmpty.setText(Html.fromHtml(getContext().getString(AppResources.string.no_liked_film)));
                if (tvEmptyDesc != null) {
                    tvEmptyDesc.setVisibility(VISIBLE);
                    tvEmptyDesc.setText(Html.fromHtml(getContext().getString(AppResources.string.no_liked_film_desc)));
                }
                showTypeImage(AppResources.drawable.ic_empty_film_fav);
                break;
        }
    }

    /**
     * Needs imgType to be inflated, so it only works outside edit mode.
     */
    public void showTypeImage(int Id) {
        imgType.setVisibility(VISIBLE);
        imgType.setImageResource(Id);
    }

    //region loading view
    public void showLoading() {
        // The container is shown again here because showLoadedSuccess hides the whole view, not
        // just its children.
        setVisibility(VISIBLE);

        if (progressLoading != null) {
            progressLoading.setVisibility(VISIBLE);
        }

        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }

        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }

        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(GONE);
        }

        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }

        if (btnRetry != null) {
            btnRetry.setVisibility(View.GONE);
        }

        if (imgType != null) {
            imgType.setVisibility(GONE);
        }
    }

    /**
     * The error text depends on connectivity: tvEmptyRetry1 is shown when online and tvEmptyRetry2
     * when offline. tvEmptyRetry1 keeps any text set by an earlier showLoadedError(String) call.
     */
    public void showLoadedError() {
        setVisibility(VISIBLE);
        if (btnRetry != null) {
            btnRetry.setVisibility(VISIBLE);
        }
        if (imgType != null) {
            imgType.setVisibility(GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        // With no context to check the network, this falls back to the online message.
        if (getContext() != null) {
            if (NetworkHelper.isConnectInternet(getContext())) {
                if (tvEmptyRetry1 != null) {
                    tvEmptyRetry1.setVisibility(VISIBLE);
                }
                if (tvEmptyRetry2 != null) {
                    tvEmptyRetry2.setVisibility(GONE);
                }
            } else {
                if (tvEmptyRetry1 != null) {
                    tvEmptyRetry1.setVisibility(GONE);
                }
                if (tvEmptyRetry2 != null) {
                    tvEmptyRetry2.setVisibility(VISIBLE);
                }
            }
        } else {
            if (tvEmptyRetry1 != null) {
                tvEmptyRetry1.setVisibility(VISIBLE);
            }
            if (tvEmptyRetry2 != null) {
                tvEmptyRetry2.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the given message in tvEmptyRetry1 whatever the connectivity. The text stays set, so a
     * later no-argument showLoadedError while online shows this message again.
     */
    public void showLoadedError(String error) {
        setVisibility(VISIBLE);
        if (btnRetry != null) {
            btnRetry.setVisibility(VISIBLE);
        }
        if (imgType != null) {
            imgType.setVisibility(GONE);
        }
        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setText(error);
            tvEmptyRetry1.setVisibility(VISIBLE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }
    }

    /**
     * Also swaps the retry button image for errorRes, which must name a drawable resource. No
     * other method restores the image, so it stays in place for every later error state.
     */
    public void showLoadedError(String error, int errorRes) {
        setVisibility(VISIBLE);
        if (btnRetry != null) {
            btnRetry.setVisibility(VISIBLE);
            if (getContext() != null) {
                btnRetry.setImageDrawable(getContext().getResources().getDrawable(errorRes));
            }
        }

        imgType.setVisibility(GONE);

        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setText(error);
            tvEmptyRetry1.setVisibility(VISIBLE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }
    }

    /**
     * The title is reset to the no-data string on each call, and showEmptyTypeImage may then
     * replace it. For example, with categoryId "-6" the title becomes no_saved_film, the
     * description appears and the image is ic_empty_film_later.
     */
    public void showLoadedEmpty() {
        setVisibility(VISIBLE);
        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(VISIBLE);
            // This is the int overload of setText, so the string resource is looked up in the
            // view's context.
            tvEmpty.setText(AppResources.string.no_data);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(GONE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }
        if (btnRetry != null) {
            btnRetry.setVisibility(GONE);
        }
        showEmptyTypeImage();
    }

    /**
     * For ids "-4" to "-8" that showEmptyTypeImage recognizes, the category title replaces
     * textEmpty. For example, after setCategoryId("-4"), showLoadedEmpty("x") shows
     * no_watching_film, so textEmpty appears only for other ids.
     */
    public void showLoadedEmpty(String textEmpty) {
        setVisibility(VISIBLE);
        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(VISIBLE);
            tvEmpty.setText(textEmpty);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(GONE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }
        if (btnRetry != null) {
            btnRetry.setVisibility(GONE);
        }
        showEmptyTypeImage();
    }


    /**
     * Hides the container as well, so the next show method has to make it visible again, and each
     * of them does.
     */
    public void showLoadedSuccess() {
        setVisibility(GONE);
        if (progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }
        if (tvEmptyDesc != null) {
            tvEmptyDesc.setVisibility(GONE);
        }
        if (tvEmptyRetry1 != null) {
            tvEmptyRetry1.setVisibility(GONE);
        }
        if (tvEmptyRetry2 != null) {
            tvEmptyRetry2.setVisibility(GONE);
        }
        if (btnRetry != null) {
            btnRetry.setVisibility(GONE);
        }
        if (imgType != null) {
            imgType.setVisibility(GONE);
        }
    }

    /**
     * Only the retry button gets the listener, not the retry texts. The call does nothing in edit
     * mode, where the button was never found.
     */
    public void setOnClickRetryListener(OnClickListener listener) {
        if (btnRetry != null) {
            btnRetry.setOnClickListener(listener);
        }
    }
    //endregion

    public void setCategoryId(String categoryId) {
        // Read only when an empty state is shown, so set it before calling showLoadedEmpty. A null
        // value would make the switch on the string throw a NullPointerException.
        this.categoryId = categoryId;
    }
}
