/*
 * Wraps an inflated feedback dialog layout whose root is a CardView and hands out typed references
 * to its views. Callers get an instance from inflate, which builds the layout and then calls bind,
 * or from bind on a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * stops at the first absent one, throwing an error that names that id. Because the constructor is
 * private and every lookup is checked for null before it runs, a returned instance never holds a
 * null looked-up view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogRatingFeedbackBinding implements ViewBinding {

    /**
     * Root of the layout. getRoot returns it typed as CardView, and the same object is also
     * exposed as mediaCardView.
     */
    private final CardView rootView;

    public final TextView btnCancel;

    public final TextView btnDone;

    public final RadioButton cbFeedback1;

    public final RadioButton cbFeedback2;

    public final RadioButton cbFeedback3;

    public final EditText edContent;

    public final LinearLayout layoutContent;

    public final CardView mediaCardView;

    public final RadioGroup rdGroup;

    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind; it stores each argument unchanged in the final
     * fields.
     */
    private DialogRatingFeedbackBinding(
            CardView rootView,
            TextView btnCancel,
            TextView btnDone,
            RadioButton cbFeedback1,
            RadioButton cbFeedback2,
            RadioButton cbFeedback3,
            EditText edContent,
            LinearLayout layoutContent,
            CardView mediaCardView,
            RadioGroup rdGroup,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.cbFeedback1 = cbFeedback1;
        this.cbFeedback2 = cbFeedback2;
        this.cbFeedback3 = cbFeedback3;
        this.edContent = edContent;
        this.layoutContent = layoutContent;
        this.mediaCardView = mediaCardView;
        this.rdGroup = rdGroup;
        this.tvTitle = tvTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static DialogRatingFeedbackBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below. id is
        // assigned before each lookup so that, after a break, it still holds the id that was not
        // found.
        missingId:
        {
            id = AppResources.id.btnCancel;
            // findChildViewById searches only the views below rootView. A view of another type
            // under this id fails here with ClassCastException rather than with the missing-view
            // error.
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = AppResources.id.btnDone;
            TextView btnDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = AppResources.id.cbFeedback1;
            RadioButton cbFeedback1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (cbFeedback1 == null) {
                break missingId;
            }

            id = AppResources.id.cbFeedback2;
            RadioButton cbFeedback2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (cbFeedback2 == null) {
                break missingId;
            }

            id = AppResources.id.cbFeedback3;
            RadioButton cbFeedback3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (cbFeedback3 == null) {
                break missingId;
            }

            id = AppResources.id.edContent;
            EditText edContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = AppResources.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // The root itself is the media card, so it is cast rather than looked up, since a
            // lookup skips the root's own id. The cast throws ClassCastException if the root is
            // not a CardView.
            CardView mediaCardView = (CardView) rootView;

            id = AppResources.id.rdGroup;
            RadioGroup rdGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rdGroup == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRatingFeedbackBinding(
                    (CardView) rootView,
                    btnCancel,
                    btnDone,
                    cbFeedback1,
                    cbFeedback2,
                    cbFeedback3,
                    edContent,
                    layoutContent,
                    mediaCardView,
                    rdGroup,
                    tvTitle);
        }
        // Example: if btnCancel is found but btnDone is not, id still holds
        // AppResources.id.btnDone, and the message ends with that id's full name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogRatingFeedbackBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogRatingFeedbackBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit it; attaching is
        // done by hand below, so with attachToParent true the parent must not be null. Because
        // addView runs before bind, a failing bind leaves the view already added to the parent.
        View root = inflater.inflate(AppResources.layout.dialog_rating_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
