/*
 * Binds the views of the include_loading_view_v5 layout to typed fields, so callers can reach them
 * without doing their own id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind finds each required child and throws an exception naming the first id it cannot find.
 * Otherwise it hands every view to the private constructor, so a returned binding always has all
 * of its fields set. The root is a LinearLayout that is also exposed as emptyLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class IncludeLoadingViewV5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final AppCompatImageView emptyRetryButton;

  @NonNull
  public final TextView emptyRetryText1;

  @NonNull
  public final TextView emptyRetryText2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private IncludeLoadingViewV5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar emptyProgress,
      @NonNull AppCompatImageView emptyRetryButton, @NonNull TextView emptyRetryText1,
      @NonNull TextView emptyRetryText2, @NonNull TextView emptyText,
      @NonNull AppCompatImageView imgType, @NonNull RelativeLayout loadingProgress,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyProgress = emptyProgress;
    this.emptyRetryButton = emptyRetryButton;
    this.emptyRetryText1 = emptyRetryText1;
    this.emptyRetryText2 = emptyRetryText2;
    this.emptyText = emptyText;
    this.imgType = imgType;
    this.loadingProgress = loadingProgress;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingViewV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingViewV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // rather than the parent. The parent is still used to build the root's layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.include_loading_view_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingViewV5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The root itself serves as emptyLayout. The cast comes before any lookup, so a root that is
      // not a LinearLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_progress;
      // The target type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException on assignment instead of reaching the null check.
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = R.id.empty_retry_button;
      AppCompatImageView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryButton == null) {
        break missingId;
      }

      id = R.id.empty_retry_text1;
      TextView emptyRetryText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText1 == null) {
        break missingId;
      }

      id = R.id.empty_retry_text2;
      TextView emptyRetryText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText2 == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.imgType;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      RelativeLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new IncludeLoadingViewV5Binding((LinearLayout) rootView, emptyLayout, emptyProgress,
          emptyRetryButton, emptyRetryText1, emptyRetryText2, emptyText, imgType, loadingProgress,
          tvEmptyDesc, tvEmptyTitle);
    }
    // Every break follows an assignment to id, so id holds the first missing view. getResourceName
    // turns it into the package:type/entry form for the message, for example one ending in
    // id/empty_progress when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
