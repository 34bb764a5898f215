/*
 * Binds the activity_feedback_v5 layout, rooted in a CoordinatorLayout, to typed references for
 * its app bar, toolbar, text input, recycler and text views. inflate expands the layout and
 * forwards its root to bind. bind checks each required id in a fixed order and builds the binding
 * only when all are found; otherwise it throws with the first missing id's resource name.
 * Instances hold no shared state, and each call produces references into the tree it was given.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;

public final class ActivityFeedbackV5Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Edit field found by its own id, separate from txtLayoutFeedback; bind requires both to be
     * present.
     */
    @NonNull
    public final TextInputEditText edtInputFeedback;

    @NonNull
    public final AppCompatImageView icBackToolbar;

    @NonNull
    public final RecyclerView recyclerViewImageFeedback;

    /**
     * androidx.appcompat Toolbar rather than the platform widget; the layout's toolbar view must
     * be this class, or the generic assignment from findChildViewById throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvPleaseFeedback;

    @NonNull
    public final AppCompatTextView tvSend;

    @NonNull
    public final AppCompatTextView tvSendImageFeedback;

    @NonNull
    public final TextInputLayout txtLayoutFeedback;

    @NonNull
    public final AppCompatTextView txtTitleToolbar;

    /**
     * Private, so instances come only from bind after every view has been found; it stores
     * references and does no checks of its own.
     */
    private ActivityFeedbackV5Binding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TextInputEditText edtInputFeedback,
            @NonNull AppCompatImageView icBackToolbar,
            @NonNull RecyclerView recyclerViewImageFeedback, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvPleaseFeedback, @NonNull AppCompatTextView tvSend,
            @NonNull AppCompatTextView tvSendImageFeedback,
            @NonNull TextInputLayout txtLayoutFeedback,
            @NonNull AppCompatTextView txtTitleToolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.edtInputFeedback = edtInputFeedback;
        this.icBackToolbar = icBackToolbar;
        this.recyclerViewImageFeedback = recyclerViewImageFeedback;
        this.toolbar = toolbar;
        this.tvPleaseFeedback = tvPleaseFeedback;
        this.tvSend = tvSend;
        this.tvSendImageFeedback = tvSendImageFeedback;
        this.txtLayoutFeedback = txtLayoutFeedback;
        this.txtTitleToolbar = txtTitleToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackV5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackV5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root, not parent, is returned; parent
        // only shapes layout params before the optional addView.
        View root = inflater.inflate(R.layout.activity_feedback_v5, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackV5Binding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // A single exit for failures: any null lookup breaks out, skips the constructor call and
        // leaves id set to that view's id.
        missingId: {
            id = R.id.appBar;
            // appBar is checked first and txtTitleToolbar last; if both tvSend and toolbar were
            // absent, toolbar is reported because it is checked earlier.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.edtInputFeedback;
            TextInputEditText edtInputFeedback = ViewBindings.findChildViewById(rootView, id);
            if (edtInputFeedback == null) {
                break missingId;
            }

            id = R.id.icBackToolbar;
            AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
            if (icBackToolbar == null) {
                break missingId;
            }

            id = R.id.recyclerViewImageFeedback;
            RecyclerView recyclerViewImageFeedback = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewImageFeedback == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPleaseFeedback;
            AppCompatTextView tvPleaseFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvPleaseFeedback == null) {
                break missingId;
            }

            id = R.id.tvSend;
            AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvSendImageFeedback;
            AppCompatTextView tvSendImageFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvSendImageFeedback == null) {
                break missingId;
            }

            id = R.id.txtLayoutFeedback;
            TextInputLayout txtLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutFeedback == null) {
                break missingId;
            }

            id = R.id.txtTitleToolbar;
            AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleToolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new ActivityFeedbackV5Binding((CoordinatorLayout) rootView, appBar,
                    edtInputFeedback, icBackToolbar, recyclerViewImageFeedback, toolbar,
                    tvPleaseFeedback, tvSend, tvSendImageFeedback, txtLayoutFeedback,
                    txtTitleToolbar);
        }
        // For example, a missing txtLayoutFeedback leaves id at R.id.txtLayoutFeedback, and the
        // message ends with a name ending in id/txtLayoutFeedback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
