/*
 * Binds the holder_search_all_channel_submit_detail layout, whose LinearLayout root contains a
 * subscribe control, a cover image and two text views. inflate creates the tree and forwards its
 * root to bind, which also accepts a root inflated elsewhere. bind resolves four children and
 * casts the root, building the holder only if every child is found. The first child not found is
 * named in the thrown exception. rootView and layoutRoot are one object.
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

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class HolderSearchAllChannelSubmitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubscribeChannelLayout buttonSubscribe;

  /**
   * RoundedImageView comes from the com.makeramen roundedimageview library; the lookup needs the
   * iv_cover view to be of that type.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvNumberFollow;

  @NonNull
  public final TextView tvTitle;

  private HolderSearchAllChannelSubmitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SubscribeChannelLayout buttonSubscribe, @NonNull RoundedImageView ivCover,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvNumberFollow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.tvNumberFollow = tvNumberFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllChannelSubmitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllChannelSubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.holder_search_all_channel_submit_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllChannelSubmitDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still holding the failing id for the message below.
    missingId: {
      id = R.id.button_subscribe;
      // Searched among rootView's descendants only; null if the id is absent or rootView is not a
      // ViewGroup.
      SubscribeChannelLayout buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a wrong root type is reported as a missing
      // button_subscribe or iv_cover if either is absent, and only otherwise as
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_number_follow;
      TextView tvNumberFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new HolderSearchAllChannelSubmitDetailBinding((LinearLayout) rootView, buttonSubscribe,
          ivCover, layoutRoot, tvNumberFollow, tvTitle);
    }
    // Gives the package:type/name string for the failing id; an id unknown to these resources
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
