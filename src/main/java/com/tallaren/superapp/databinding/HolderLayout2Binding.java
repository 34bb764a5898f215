/*
 * Gives typed access to the views of the holder_layout_2 layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up the RecyclerView and the two AppCompatTextView
 * children by ID and, only when all three are found, creates the binding through the private
 * constructor. The public final fields are therefore never null on a returned binding.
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

public final class HolderLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvListVideo;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HolderLayout2Binding(@NonNull LinearLayout rootView,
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
  public static HolderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.holder_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rcv_list_video;
      // Lookups run in this order, and the first null ends the chain. If tv_see_all and tv_title
      // are both absent, only tv_see_all is reported.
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

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new HolderLayout2Binding((LinearLayout) rootView, rcvListVideo, tvSeeAll, tvTitle);
    }
    // This line is reached only through a break, so id still holds the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
