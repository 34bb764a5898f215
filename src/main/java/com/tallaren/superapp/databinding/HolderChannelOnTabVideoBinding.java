/*
 * Exposes the cover image, cover container and title text of one inflated row as typed fields, so
 * callers skip repeated view lookups. Callers either call inflate, which builds the layout and
 * passes it to bind, or hand an existing view straight to bind. bind finds each required child and
 * passes them to the private constructor, so every field is set once and is never null. getRoot
 * returns the RelativeLayout that bind received, and layoutRoot refers to that same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderChannelOnTabVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private HolderChannelOnTabVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCover, @NonNull RelativeLayout layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChannelOnTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChannelOnTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // parameters from the parent without adding the view. Attaching happens only in the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_channel_on_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChannelOnTabVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      RelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast rather than searched for, so id is not reassigned
      // here. If the root is not a RelativeLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderChannelOnTabVideoBinding((RelativeLayout) rootView, ivCover, layoutCover,
          layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
