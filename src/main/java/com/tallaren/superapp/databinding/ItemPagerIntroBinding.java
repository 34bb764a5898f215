/*
 * Wraps item_pager_intro, a LinearLayout with a SquareImageView and two text views, in a holder
 * with one typed field for each. Both inflate overloads end in bind, which looks up ivThumb,
 * tvFirstLine and tvSecondLine in that order. bind either returns the holder or throws, naming the
 * first id missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.SquareImageView;

public final class ItemPagerIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project image view type. The layout element at ivThumb must be a SquareImageView or a
   * subclass, since bind assigns it to that type.
   */
  @NonNull
  public final SquareImageView ivThumb;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  private ItemPagerIntroBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView ivThumb,
      @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root to a container later, if
    // at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only affects layout params; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_pager_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Three lookups in order. If ivThumb is present but both text views are absent, tvFirstLine is
    // the one reported.
    missingId: {
      id = AppResources.id.ivThumb;
      SquareImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = AppResources.id.tvFirstLine;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = AppResources.id.tvSecondLine;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      // All three children are non-null here. The cast requires the layout's root to be a
      // LinearLayout.
      return new ItemPagerIntroBinding((LinearLayout) rootView, ivThumb, tvFirstLine, tvSecondLine);
    }
    // getResourceName turns the failed id into its full name so the exception says which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
