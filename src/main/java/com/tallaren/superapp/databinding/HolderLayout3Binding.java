/*
 * Binds the holder_layout_3 layout the same way as its list-plus-two-labels counterpart: a
 * RecyclerView and two AppCompatTextView children under a LinearLayout root. Either inflate
 * overload inflates the layout and calls bind. bind returns a binding only after every lookup
 * succeeds, so callers can read rcvListVideo, tvSeeAll and tvTitle without null checks.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvListVideo;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HolderLayout3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvListVideo, @NonNull AppCompatTextView tvSeeAll,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rcvListVideo = rcvListVideo;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params. The
    // addView call below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.holder_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLayout3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rcv_list_video;
      // Checks run rcv_list_video, then tv_see_all, then tv_title. With rcv_list_video missing,
      // the error names it even if the others are missing too.
      RecyclerView rcvListVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      AppCompatTextView tvSeeAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three locals passed their null checks. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new HolderLayout3Binding((LinearLayout) rootView, rcvListVideo, tvSeeAll, tvTitle);
    }
    // id holds the failing lookup's ID. getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
