/*
 * A ConstraintLayout that inflates a snackbar layout into itself and offers setters for a title,
 * an optional action button and that button's click listener. All three constructors call
 * initViews, so the child views are looked up once when the view is built. Each setter first
 * checks that its child was found, so a layout without that id makes the call do nothing instead
 * of failing.
 */
package com.lordenix.kakoak.ui.snackbar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.R;

public class CustomSnackBarView extends ConstraintLayout {

    private View constraintView;
    private TextView titleView;
    private TextView submitButton;

    public CustomSnackBarView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CustomSnackBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomSnackBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with this view as the attached root, so the findViewById calls below search the
     * children just added; any id the layout lacks leaves its field null.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_custom_snackbar, this);

        constraintView = findViewById(R.id.snack_constraint);
        titleView = findViewById(R.id.tv_title);
        submitButton = findViewById(R.id.button_submit);
    }

    public void setTitle(@Nullable String title) {
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setText("");
            } else {
                titleView.setText(title);
            }
        }
    }

    /**
     * A zero or negative id counts as no title and clears the text instead of being resolved as a
     * resource; for example, passing 0 shows an empty title.
     */
    public void setTitle(@StringRes int title) {
        if (titleView != null) {
            if (title <= 0) {
                titleView.setText("");
            } else {
                titleView.setText(title);
            }
        }
    }

    /**
     * An empty or null label hides the button with GONE, so it takes no space, and clears its
     * text; any other label makes it visible again, so one view can switch between having and
     * lacking an action.
     */
    public void setButtonAction(@Nullable String text) {
        if (submitButton != null) {
            if (TextUtils.isEmpty(text)) {
                submitButton.setVisibility(GONE);
                submitButton.setText("");
            } else {
                submitButton.setVisibility(VISIBLE);
                submitButton.setText(text);
            }
        }
    }

    /**
     * Follows the same rule as the String overload but tests the id: zero or below hides and
     * clears the button, and a positive id shows it with that string.
     */
    public void setButtonAction(@StringRes int string) {
        if (submitButton != null) {
            if (string <= 0) {
                submitButton.setVisibility(GONE);
                submitButton.setText("");
            } else {
                submitButton.setVisibility(VISIBLE);
                submitButton.setText(string);
            }
        }
    }

    public void setButtonActionListener(@Nullable OnClickListener buttonActionListener) {
        if (submitButton != null) {
            submitButton.setOnClickListener(buttonActionListener);
        }
    }

    /**
     * Returns the container looked up in initViews, or null if the layout has no view with that
     * id.
     */
    public View getConstraintView() {
        return constraintView;
    }
}
