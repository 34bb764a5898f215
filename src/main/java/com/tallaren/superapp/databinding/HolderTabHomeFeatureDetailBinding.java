/*
 * Binds a small row whose root is a LinearLayout holding a round cover image and a title text, so
 * callers can set both after inflating. Both inflate overloads pass the new root to bind, which
 * finds the two children by id. bind uses the root itself for layoutLine01, so that field and
 * getRoot return the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderTabHomeFeatureDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView ivCover01;

  public final LinearLayout layoutLine01;

  public final AppCompatTextView tvTitle01;

  private HolderTabHomeFeatureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCover01, @NonNull LinearLayout layoutLine01,
      @NonNull AppCompatTextView tvTitle01) {
    this.rootView = rootView;
    this.ivCover01 = ivCover01;
    this.layoutLine01 = layoutLine01;
    this.tvTitle01 = tvTitle01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTabHomeFeatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTabHomeFeatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_tab_home_feature_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTabHomeFeatureDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover_01;
      CircleImageView ivCover01 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover01 == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break the block; if the root is not a
      // LinearLayout, the cast throws ClassCastException before tv_title_01 is checked.
      LinearLayout layoutLine01 = (LinearLayout) rootView;

      id = R.id.tv_title_01;
      AppCompatTextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      return new HolderTabHomeFeatureDetailBinding((LinearLayout) rootView, ivCover01, layoutLine01,
          tvTitle01);
    }
    // id is the id of the view that was not found, either iv_cover_01 or tv_title_01, and
    // getResourceName turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
