/*
 * A ConstraintLayout that inflates its own child layout, with a title, an action button and a
 * container that CustomSnackBar animates. The setters blank the title when given empty or
 * non-positive input, and hide the action button in the same cases. Every setter skips its work
 * when the target view was not found in the inflated layout.
 */
package com.tallaren.superapp.ui.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallaren.superapp.AppResources;

public class CustomSnackBarView extends ConstraintLayout {

    private View constraintView;

    private TextView tvTitle;
    private TextView btnSubmit;

    public CustomSnackBarView(Context context) {
        super(context);
        init();
    }

    public CustomSnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSnackBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view, so the looked-up children are descendants of it. Each lookup
        // yields null if the id is absent.
        inflate(getContext(), AppResources.layout.view_custom_snackbar, this);

        constraintView = findViewById(AppResources.id.snack_constraint);

        tvTitle = findViewById(AppResources.id.tv_title);
        btnSubmit = findViewById(AppResources.id.button_submit);

    }

    public View getConstraintView() {
        return this.constraintView;
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText("");
            } else {
                tvTitle.setText(title);
            }
        }
    }

    public void setTitle(@StringRes int resId) {
        if (tvTitle != null) {
            // A non-positive id is taken as "no text" instead of being looked up.
            if (resId <= 0) {
                tvTitle.setText("");
            } else {
                tvTitle.setText(resId);
            }
        }
    }

    public void setButtonActionListener(OnClickListener onClickListener) {
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(onClickListener);
        }
    }

    public void setButtonAction(String actionTitle) {
        if (btnSubmit != null) {
            // An empty title hides the button entirely, so GONE frees its space in the constraint
            // layout.
            if (TextUtils.isEmpty(actionTitle)) {
                btnSubmit.setVisibility(View.GONE);
                btnSubmit.setText("");
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText(actionTitle);
            }
        }
    }

    public void setButtonAction(@StringRes int resId) {
        if (btnSubmit != null) {
            // Same rule as the text overload, with a non-positive id meaning no action.
            if (resId <= 0) {
                btnSubmit.setVisibility(View.GONE);
                btnSubmit.setText("");
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText(resId);
            }
        }
    }
}
