/*
 * Binds the dialog_rating layout under a CardView root to two text-view buttons, a
 * SimpleRatingBar, a quality text and a title text. It also exposes the root card a second time as
 * mediaCardView. inflate builds the view tree and passes the root to bind. bind resolves five
 * child ids in order and either returns the binding or throws naming the first missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ratingbar.SimpleRatingBar;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  /**
   * Holds the same object as rootView because bind assigns the root to it. Changes made through
   * either field affect one card.
   */
  @NonNull
  public final CardView mediaCardView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTitle;

  private DialogRatingBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull CardView mediaCardView,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView tvQuality, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.mediaCardView = mediaCardView;
    this.ratingBar = ratingBar;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each child lookup, and a null result breaks out with that id kept for the
    // error message. For example, if btnCancel and btnDone resolve but ratingBar does not,
    // ratingBar is named and the two text views are never looked up.
    missingId: {
      id = AppResources.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root card itself is exposed as the media card.
      CardView mediaCardView = (CardView) rootView;

      // The cast to mediaCardView above does not change id, so the id this lookup sets is the next
      // one that can be reported.
      id = AppResources.id.ratingBar;
      // The view with this id must be the app's SimpleRatingBar or a subclass for the assignment
      // to hold.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = AppResources.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the rootView and mediaCardView arguments are the same cast root, so a non-CardView
      // root fails with ClassCastException at the earlier cast, before any later lookup runs.
      return new DialogRatingBinding((CardView) rootView, btnCancel, btnDone, mediaCardView,
          ratingBar, tvQuality, tvTitle);
    }
    // Maps the numeric id of the missing child to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
