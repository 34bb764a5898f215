/*
 * Exposes the image, container and two text views of the layout_sc_loyalty_welcome layout as typed
 * fields. inflate parses the layout and delegates to bind. bind requires all four children and the
 * RelativeLayout root before it constructs the instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class LayoutScLoyaltyWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBGAvatar;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutScLoyaltyWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBGAvatar, @NonNull ConstraintLayout layoutImage,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBGAvatar = ivBGAvatar;
    this.layoutImage = layoutImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScLoyaltyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScLoyaltyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching gives the root that container's layout params;
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sc_loyalty_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScLoyaltyWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups go in field order, and a null result leaves the block with id identifying the
    // missing view.
    missingId: {
      id = R.id.ivBGAvatar;
      ImageView ivBGAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBGAvatar == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root of any class other than RelativeLayout
      // fails this cast.
      return new LayoutScLoyaltyWelcomeBinding((RelativeLayout) rootView, ivBGAvatar, layoutImage,
          tvDescription, tvTitle);
    }
    // With several views absent, only the first in lookup order is named; for example,
    // tvDescription is reported ahead of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
